/*
 * Immutable value holder for a stored payment card: ten public final fields, getters, value-based
 * equals and hashCode, and a toString. The second constructor fills defaults for the last three
 * fields and delegates to the first. The first constructor is the only place fields are assigned
 * and the only null check, which is on provider. equals and hashCode cover the same ten fields, so
 * cards built from equal arguments behave as the same key in hash maps and sets.
 */
package card;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reprezintă informații despre un card.
 */
public final class SavedCard {
    public final String last4;
    public final String type;
    public final String expires;
    public final String clientToken;

    /**
     * Never null, because the main constructor checks it; equals compares it by reference, which
     * is enough for enum constants.
     */
    public final CardProvider provider;
    public final String methodType;
    public final String consumerId;
    public final String consumerReference;
    public final String cardId;
    public final String token;

    public SavedCard(String last4, String type, String expires, String clientToken, CardProvider provider, String methodType, String consumerId, String consumerReference, String cardId, String token) {
        // provider is the only parameter rejected when null. hashCode depends on this, since it
        // calls provider.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.last4 = last4;
        this.type = type;
        this.expires = expires;
        this.clientToken = clientToken;
        this.provider = provider;
        this.methodType = methodType;
        this.consumerId = consumerId;
        this.consumerReference = consumerReference;
        this.cardId = cardId;
        this.token = token;
    }


    // Default-argument constructor: bits 0x80, 0x100 and 0x200 of the mask leave
    // consumerReference, cardId and token as null.
    public SavedCard(String last4, String type, String expires, String clientToken, CardProvider provider, String methodType, String consumerId, String consumerReference, String cardId, String token, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits below 0x80 are never tested, so the first seven arguments pass through unchanged
        // whatever the mask holds. For example, a mask of 0x300 nulls cardId and token but keeps
        // consumerReference.
        this(last4, type, expires, clientToken, provider, methodType, consumerId,
                (defaultsMask & 0x80) != 0 ? null : consumerReference,
                (defaultsMask & 0x100) != 0 ? null : cardId,
                (defaultsMask & 0x200) != 0 ? null : token);
    }

    public final String getLast4() {
        return last4;
    }

    public final String getCardId() {
        return cardId;
    }

    public final String getClientToken() {
        return clientToken;
    }

    public final String getConsumerReference() {
        return consumerReference;
    }

    public final CardProvider getProvider() {
        return provider;
    }

    public final String getMethodType() {
        return methodType;
    }

    public final String getExpires() {
        return expires;
    }

    public final String getConsumerId() {
        return consumerId;
    }

    public final String getToken() {
        return token;
    }


    public final String getType() {
        return type;
    }


    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise fields are compared in declaration
        // order and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof SavedCard)) {
                return false;
            } else {
                SavedCard card = (SavedCard) other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a
                // field that is null on both cards matches.
                if (!Intrinsics.areEqual(this.last4, card.last4)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.type, card.type)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.expires, card.expires)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.clientToken, card.clientToken)) {
                    return false;
                } else if (this.provider != card.provider) {
                    return false;
                } else if (!Intrinsics.areEqual(this.methodType, card.methodType)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.consumerId, card.consumerId)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.consumerReference, card.consumerReference)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.cardId, card.cardId)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.token, card.token);
                }
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares with multiplier 31, and a null string
        // contributes 0. For example, a card whose fields are all null except provider hashes to
        // provider.hashCode() times 31 to the fifth, one factor for each of the five fields after
        // provider.
        int result = this.last4 == null ? 0 : this.last4.hashCode();
        result = result * 31 + (this.type == null ? 0 : this.type.hashCode());
        result = result * 31 + (this.expires == null ? 0 : this.expires.hashCode());
        result = result * 31 + (this.clientToken == null ? 0 : this.clientToken.hashCode());
        result = result * 31 + this.provider.hashCode();
        result = result * 31 + (this.methodType == null ? 0 : this.methodType.hashCode());
        result = result * 31 + (this.consumerId == null ? 0 : this.consumerId.hashCode());
        result = result * 31 + (this.consumerReference == null ? 0 : this.consumerReference.hashCode());
        result = result * 31 + (this.cardId == null ? 0 : this.cardId.hashCode());
        result = result * 31 + (this.token != null ? this.token.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists all ten fields in declaration order, tokens included; the prefix text is a fixed
        // literal, not derived from the class name.
        return "AbstractCard(last4=" + this.last4 + ", type=" + this.type + ", expires=" + this.expires + ", clientToken=" + this.clientToken + ", provider=" + this.provider + ", methodType=" + this.methodType + ", consumerId=" + this.consumerId + ", consumerReference=" + this.consumerReference + ", cardId=" + this.cardId + ", token=" + this.token + ")";
    }

    /**
     * The string given to each constant is not stored, so JUDO carries no retrievable "TALRONO"
     * value here.
     */
    public enum CardProvider {
        STRIPE("STRIPE"),
        JUDO("TALRONO"),
        BRAINTREE("BRAINTREE"),
        SQUARE("SQUARE"),
        TORBETIX("TORBETIX");

        CardProvider(String s) {
        }

        /**
         * Builds a new array on each call in declaration order, so changes a caller makes to it do
         * not carry over to later calls.
         */
        public static final CardProvider[] getAll() {
            return new CardProvider[]{STRIPE, JUDO, BRAINTREE, SQUARE, TORBETIX};
        }
    }
}
