/*
 * Card brand constants; ordinal() and values() follow this declaration order, with UNKNOWN last.
 */
package payment2;

/**
 * The card brands that CardTypeDetector tells apart by a card number's leading digits.
 */
public enum CardBrand {
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    JCB,
    UNION_PAY,
    INTERAC,
    EFTPOS,
    SQUARE_GIFT_CARD_V2,
    SQUARE_CAPITAL_CARD,
    UNKNOWN
}
