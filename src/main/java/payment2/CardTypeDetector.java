/*
 * Maps the leading characters of a card number to a CardBrand by walking a hand-written decision
 * tree of nested switch statements, one nesting level per character position. detectBrand is the
 * only entry point and keeps no state of its own. Each level first checks that the sequence is
 * long enough and then reads the next character. It returns a brand as soon as the prefix read so
 * far decides one, or UNKNOWN when a character matches no branch or the input ends before a
 * decision. At most the first ten characters are ever read, and characters after the deciding
 * position are never examined.
 */
package payment2;

import static payment2.CardBrand.AMERICAN_EXPRESS;
import static payment2.CardBrand.DISCOVER;
import static payment2.CardBrand.DISCOVER_DINERS;
import static payment2.CardBrand.EFTPOS;
import static payment2.CardBrand.INTERAC;
import static payment2.CardBrand.JCB;
import static payment2.CardBrand.MASTER_CARD;
import static payment2.CardBrand.SQUARE_CAPITAL_CARD;
import static payment2.CardBrand.SQUARE_GIFT_CARD_V2;
import static payment2.CardBrand.UNION_PAY;
import static payment2.CardBrand.UNKNOWN;
import static payment2.CardBrand.VISA;

/**
 * Detects the card brand from the leading digits of a card number.
 */
public class CardTypeDetector {

    /**
     * Returns the brand fixed by the shortest prefix the tree recognises, so callers may pass a
     * full number or only its first few characters. Only the characters '0' to '9' are matched at
     * the positions the tree inspects. A leading space, dash or letter therefore yields UNKNOWN,
     * while anything after the deciding position is ignored: "4abc" returns VISA. The result
     * depends on length as well as content: "51" returns MASTER_CARD but "5" returns UNKNOWN,
     * because the first digit alone does not settle that branch.
     */
    public static CardBrand detectBrand(CharSequence cc) {
        // A null input returns UNKNOWN instead of throwing, so callers can pass an unset field
        // directly.
        if (cc == null) {
            return UNKNOWN;
        }

        int len;

        // The length is read once and reused by every guard below. On each path, every charAt(i)
        // is preceded by a check of len < i + 1 that returns UNKNOWN first, so no read goes past
        // the end. Any new branch must keep this guard-then-read order or charAt will throw
        // IndexOutOfBoundsException on short input.
        len = cc.length();

        // An empty sequence cannot match any branch; returning here keeps charAt(0) below within
        // range.
        if (len < 1) {
            return UNKNOWN;
        }

        // The first character picks one of six subtrees, for '2' through '7'. Every other first
        // character, including '0', '1', '8', '9' and non-digits, falls to the final default and
        // returns UNKNOWN.
        switch (cc.charAt(0)) {
            // Under a leading '2', only MASTER_CARD can result, and only for four-character
            // prefixes from 2221 through 2720 inclusive. Shorter forms such as 23 to 26, 223 to
            // 229, 270 and 271 decide earlier because every longer number they start also lies
            // inside that range.
            case '2':
                // A lone "2" returns UNKNOWN, because every MASTER_CARD prefix in this subtree
                // needs at least two characters.
                if (len < 2) {
                    return UNKNOWN;
                }
                switch (cc.charAt(1)) {
                    // Second characters '3' to '6' settle the brand at two characters. "25"
                    // returns MASTER_CARD without reading further, since every number from 2300 to
                    // 2699 lies inside the range.
                    case '3':
                    case '4':
                    case '5':
                    case '6':
                        return MASTER_CARD;
                    // "22" sits on the lower edge of the range, so a third character is needed to
                    // tell 2221 and above from 2220 and below.
                    case '2':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        // Third characters '3' to '9' put the number at 2230 or above, so
                        // MASTER_CARD is returned at three characters.
                        switch (cc.charAt(2)) {
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                return MASTER_CARD;
                            // "222" needs a fourth character: '1' to '9' give MASTER_CARD, so
                            // "2221" matches. "2220" reaches the default and returns UNKNOWN,
                            // which makes 2221 the lowest accepted prefix.
                            case '2':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '1':
                                    case '2':
                                    case '3':
                                    case '4':
                                    case '5':
                                    case '6':
                                    case '7':
                                    case '8':
                                    case '9':
                                        return MASTER_CARD;
                                    default:
                                        return UNKNOWN;
                                }
                            // Third characters '0' and '1' after "22", as in "2205" or "2215",
                            // fall below the range and return UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // "27" sits on the upper edge. "270" and "271" decide at three characters,
                    // while "272" needs a fourth.
                    case '7':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            case '0':
                            case '1':
                                return MASTER_CARD;
                            // After "272" only a fourth '0' is accepted: "2720" returns
                            // MASTER_CARD and "2721" returns UNKNOWN, so 2720 is the highest
                            // accepted prefix.
                            case '2':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '0') {
                                    return UNKNOWN;
                                }
                                return MASTER_CARD;
                            // Third characters '3' to '9' after "27" lie above the range and
                            // return UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // Second characters '0', '1', '8', '9' and non-digits after '2' return
                    // UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // Under a leading '3', the second character splits the cases. It gives
            // AMERICAN_EXPRESS for 34 and 37. It gives DISCOVER_DINERS for 30 with selected third
            // digits, and for 36, 38 and 39. It gives JCB for selected 35 prefixes and the single
            // seven-character prefix under 33. A lone "3" returns UNKNOWN.
            case '3':
                if (len < 2) {
                    return UNKNOWN;
                }
                switch (cc.charAt(1)) {
                    // "34" and "37" decide at two characters; for example "371449" returns
                    // AMERICAN_EXPRESS after reading only "37".
                    case '4':
                    case '7':
                        return AMERICAN_EXPRESS;
                    // "30" needs a third character, because only some of 300 to 309 are accepted.
                    case '0':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // Third characters '0' to '5' give DISCOVER_DINERS at three
                            // characters, so "3056" matches after reading "305".
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                                return DISCOVER_DINERS;
                            // "309" is accepted only when the fourth character is '5': "3095"
                            // returns DISCOVER_DINERS, while "3094" and a bare "309" return
                            // UNKNOWN.
                            case '9':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '5') {
                                    return UNKNOWN;
                                }
                                return DISCOVER_DINERS;
                            // "306", "307" and "308" return UNKNOWN here, unlike the 36 and 38
                            // two-character prefixes handled below.
                            default:
                                return UNKNOWN;
                        }
                    // "36", "38" and "39" need no further characters and return DISCOVER_DINERS.
                    case '6':
                    case '8':
                    case '9':
                        return DISCOVER_DINERS;
                    // Under "35", the JCB prefixes run from 3528 to 3589. So "352" needs a fourth
                    // character, while 353 to 358 decide at three.
                    case '5':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // Only 3528 and 3529 are accepted under "352"; for example "3527"
                            // returns UNKNOWN.
                            case '2':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '8':
                                    case '9':
                                        return JCB;
                                    default:
                                        return UNKNOWN;
                                }
                            // Third characters '3' to '8' give JCB at three characters, so "3566"
                            // matches after reading "356".
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                                return JCB;
                            // "350", "351" and "359" return UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // Under "33" exactly one path leads to a brand: the seven-character prefix
                    // 3337100 returns JCB. Each position is guarded and compared in turn. A
                    // mismatch anywhere, as in "3338", or an input that stops early, as in
                    // "333710", returns UNKNOWN.
                    case '3':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(2) != '3') {
                            return UNKNOWN;
                        }
                        if (len < 4) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(3) != '7') {
                            return UNKNOWN;
                        }
                        if (len < 5) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(4) != '1') {
                            return UNKNOWN;
                        }
                        if (len < 6) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(5) != '0') {
                            return UNKNOWN;
                        }
                        if (len < 7) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(6) != '0') {
                            return UNKNOWN;
                        }
                        return JCB;
                    // Second characters '1', '2' and non-digits after '3' return UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // A leading '4' returns VISA from the first character alone. No length guard is needed
            // because the empty case already returned, and this is the only branch that decides at
            // one character.
            case '4':
                return VISA;
            // Under a leading '5', prefixes 51 to 55 and 57 give MASTER_CARD at two characters.
            // The 56 and 58 subtrees mostly give MASTER_CARD but carve out specific INTERAC
            // prefixes. The 50 subtree holds INTERAC prefixes only, and a second digit of '9'
            // returns UNKNOWN.
            case '5':
                if (len < 2) {
                    return UNKNOWN;
                }
                switch (cc.charAt(1)) {
                    // "51" to "55" decide MASTER_CARD at two characters; "5425" is settled after
                    // reading "54".
                    case '1':
                    case '2':
                    case '3':
                    case '4':
                    case '5':
                        return MASTER_CARD;
                    // Under "56", every outcome is MASTER_CARD except the single prefix 561066,
                    // which returns INTERAC. Length guards still apply, so "56" alone returns
                    // UNKNOWN, whereas "560" returns MASTER_CARD.
                    case '6':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // "560" returns MASTER_CARD at three characters.
                            case '0':
                                return MASTER_CARD;
                            // "561" must be read further to rule out 561066. Each shorter form of
                            // that path, such as "561" or "5610", returns UNKNOWN from its length
                            // guard rather than MASTER_CARD.
                            case '1':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                // A fourth character other than '0' leaves the 561066 path, and
                                // the default returns MASTER_CARD; for example "5612" matches.
                                switch (cc.charAt(3)) {
                                    case '0':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "5610", a fifth character other than '6' returns
                                        // MASTER_CARD through the default, as "56100" does.
                                        switch (cc.charAt(4)) {
                                            case '6':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                // The sixth character decides between the two
                                                // brands: "561066" returns INTERAC, while "561067"
                                                // or "561060" returns MASTER_CARD.
                                                switch (cc.charAt(5)) {
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return MASTER_CARD;
                                                }
                                            default:
                                                return MASTER_CARD;
                                        }
                                    default:
                                        return MASTER_CARD;
                                }
                            // Third characters '2' to '9' return MASTER_CARD at three characters,
                            // so "5678" matches after "567".
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                return MASTER_CARD;
                            // The default also returns MASTER_CARD. Any third character after "56"
                            // other than '0' or '1', digit or not, gives MASTER_CARD once three
                            // characters are present.
                            default:
                                return MASTER_CARD;
                        }
                    // Under "50", no MASTER_CARD prefix exists. Only listed six- or
                    // seven-character prefixes return INTERAC, and every other path returns
                    // UNKNOWN. For example "500235" returns INTERAC, while "500236" and "5002"
                    // return UNKNOWN.
                    case '0':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // "500" leads to two six-character prefixes: 500235 through the fourth
                            // character '2', and 500766 through '7'.
                            case '0':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    // Fifth and sixth characters must be exactly '3' then '5'. A
                                    // guard before each read returns UNKNOWN for "50023".
                                    case '2':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    // Fifth and sixth characters must both be '6', so only
                                    // "500766" matches.
                                    case '7':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '6') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "501" leads to six prefixes, selected by the fourth character:
                            // 501004 and 501012 under '0', 501118 and 501119 under '1', and 501777
                            // and 501793 under '7'.
                            case '1':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '0':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "5010", the fifth character chooses which sixth
                                        // character is required: '0' needs '4' and '1' needs '2'.
                                        switch (cc.charAt(4)) {
                                            case '0':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '4') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '1':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '2') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    // After "5011", the fifth character must be '1' and the sixth
                                    // either '8' or '9'. "501118" and "501119" match, while
                                    // "501117" returns UNKNOWN.
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '1') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(5)) {
                                            case '8':
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '7':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "5017", a fifth '7' requires a sixth '7' and a
                                        // fifth '9' requires a sixth '3'.
                                        switch (cc.charAt(4)) {
                                            case '7':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '7') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '9':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '3') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // "502" gives three prefixes: 502117 and 502135 under a fourth '1',
                            // and 502257 under a fourth '2'.
                            case '2':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '1':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '7') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '3':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '5') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '2':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '5') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '7') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "503" has a single path: the fourth, fifth and sixth characters must
                            // be '8', '8', '6' to reach INTERAC with "503886".
                            case '3':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '8') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '8') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '6') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            // "504" holds the largest group under 50. The fourth character picks
                            // '1', '5', '6', '7' or '8', and each then requires specific fifth and
                            // sixth characters, giving prefixes such as 504195, 504549, 504661,
                            // 504721 and 504890.
                            case '4':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '9') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '5':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "5045", three fifth characters are accepted, each
                                        // tied to one sixth: 504549, 504552 and 504593.
                                        switch (cc.charAt(4)) {
                                            case '4':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '9') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '5':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '2') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '9':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '3') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '6':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '1') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "5047", four fifth characters are accepted, each
                                        // tied to one sixth: 504708, 504721, 504742 and 504795.
                                        switch (cc.charAt(4)) {
                                            case '0':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '8') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '2':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '1') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '4':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '2') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '9':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '5') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '8':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '9') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        // After "50489", either '0' or '9' in the sixth place
                                        // returns INTERAC; other digits return UNKNOWN.
                                        switch (cc.charAt(5)) {
                                            case '0':
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // "507" continues only through a fourth '6'. The fifth character then
                            // separates the 50760 and 50761 groups, which need up to seven
                            // characters.
                            case '7':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '6') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(4)) {
                                    case '0':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        // After "50760", a sixth '0' decides at six characters, so
                                        // "507600" returns INTERAC. Sixth characters '1' to '9'
                                        // need a seventh from '0' to '6': "5076015" returns
                                        // INTERAC, "5076017" returns UNKNOWN, and "507601" alone
                                        // returns UNKNOWN at the length guard.
                                        switch (cc.charAt(5)) {
                                            case '0':
                                                return INTERAC;
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                            case '5':
                                            case '6':
                                            case '7':
                                            case '8':
                                            case '9':
                                                if (len < 7) {
                                                    return UNKNOWN;
                                                }
                                                switch (cc.charAt(6)) {
                                                    case '0':
                                                    case '1':
                                                    case '2':
                                                    case '3':
                                                    case '4':
                                                    case '5':
                                                    case '6':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    // After "50761", the sixth character must be '0' and the
                                    // seventh '0' to '6'. This accepts 5076100 through 5076106 and
                                    // rejects "5076107".
                                    case '1':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '0') {
                                            return UNKNOWN;
                                        }
                                        if (len < 7) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(6)) {
                                            case '0':
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                            case '5':
                                            case '6':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // Third characters '5', '6', '8', '9' and non-digits after "50" return
                            // UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // "57" returns MASTER_CARD at two characters.
                    case '7':
                        return MASTER_CARD;
                    // Under "58", "580" and most of "581" give MASTER_CARD. Scattered
                    // six-character prefixes under 581 to 589 give INTERAC, and a few run to nine
                    // or ten characters.
                    case '8':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // "580" returns MASTER_CARD at three characters.
                            case '0':
                                return MASTER_CARD;
                            case '1':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    // Fourth characters '0', '1', '2' and '7' after "581" return
                                    // MASTER_CARD at four characters. Fourth characters '3', '6'
                                    // and '8' need more characters, and '4', '5' and '9' return
                                    // UNKNOWN.
                                    case '0':
                                    case '1':
                                    case '2':
                                    case '7':
                                        return MASTER_CARD;
                                    // Under "5813", fifth characters '0' to '2' return
                                    // MASTER_CARD. "58133" needs a sixth character, and "58135"
                                    // accepts only a sixth '3'.
                                    case '3':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '0':
                                            case '1':
                                            case '2':
                                                return MASTER_CARD;
                                            case '3':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                // The sixth character splits the brand: "581330" to
                                                // "581338" return MASTER_CARD, while "581339"
                                                // returns INTERAC.
                                                switch (cc.charAt(5)) {
                                                    case '0':
                                                    case '1':
                                                    case '2':
                                                    case '3':
                                                    case '4':
                                                    case '5':
                                                    case '6':
                                                    case '7':
                                                    case '8':
                                                        return MASTER_CARD;
                                                    case '9':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '5':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '3') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            // "58134" and "58136" to "58139" return UNKNOWN.
                                            default:
                                                return UNKNOWN;
                                        }
                                    // After "5816", the fifth character must be '2' and the sixth
                                    // '6', '7' or '8', so 581626 to 581628 return INTERAC.
                                    case '6':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '2') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(5)) {
                                            case '6':
                                            case '7':
                                            case '8':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    // After "5818", the fifth character picks a path. '0', '2' and
                                    // '8' each require one sixth character, giving 581809, 581828
                                    // and 581889, while '9' starts a longer chain.
                                    case '8':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '0':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '9') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '2':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '8') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '8':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '9') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            // The "58189" path runs to nine characters and accepts
                                            // only "581890225". An input such as "58189022"
                                            // returns UNKNOWN at the final length guard.
                                            case '9':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '0') {
                                                    return UNKNOWN;
                                                }
                                                if (len < 7) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(6) != '2') {
                                                    return UNKNOWN;
                                                }
                                                if (len < 8) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(7) != '2') {
                                                    return UNKNOWN;
                                                }
                                                if (len < 9) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(8) != '5') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    // Fourth characters '4', '5' and '9' after "581" return
                                    // UNKNOWN.
                                    default:
                                        return UNKNOWN;
                                }
                            // "582" needs a fourth '1'. Then a fifth '6' or '3' must be followed
                            // by a sixth '3', giving 582163 and 582133.
                            case '2':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '1') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(4)) {
                                    case '6':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '3') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '3':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '3') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "583" needs a fourth '3'. Then a fifth '5' requires a sixth '9' and
                            // a fifth '6' requires a sixth '0', giving 583359 and 583360.
                            case '3':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '3') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(4)) {
                                    case '5':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '9') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '6':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '0') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "585" accepts 585831 through a fourth '8' and 585956 through a
                            // fourth '9'; each later character is a single fixed value.
                            case '5':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '8':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '1') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '9':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '5') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '6') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "588" branches on the fourth character: '6' leads to 588609 and
                            // 588654, '8' to 588833 and two ten-character prefixes, and '9' to
                            // 588903 and 588988.
                            case '8':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '6':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '0':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '9') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '5':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '4') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '8':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '3':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '3') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            // After "58889", the chain requires "0", "0", "7"
                                            // before the ninth character picks one of two endings.
                                            case '9':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '0') {
                                                    return UNKNOWN;
                                                }
                                                if (len < 7) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(6) != '0') {
                                                    return UNKNOWN;
                                                }
                                                if (len < 8) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(7) != '7') {
                                                    return UNKNOWN;
                                                }
                                                if (len < 9) {
                                                    return UNKNOWN;
                                                }
                                                // The ninth character selects the tenth: '0'
                                                // requires '8' and '5' requires '9'. This accepts
                                                // "5888900708" and "5888900759". charAt(9) here is
                                                // the deepest read in the method, so at most ten
                                                // characters are ever examined.
                                                switch (cc.charAt(8)) {
                                                    case '0':
                                                        if (len < 10) {
                                                            return UNKNOWN;
                                                        }
                                                        if (cc.charAt(9) != '8') {
                                                            return UNKNOWN;
                                                        }
                                                        return INTERAC;
                                                    case '5':
                                                        if (len < 10) {
                                                            return UNKNOWN;
                                                        }
                                                        if (cc.charAt(9) != '9') {
                                                            return UNKNOWN;
                                                        }
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '9':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        // After "5889", a fifth '0' requires a sixth '3' and a
                                        // fifth '8' requires a sixth '8', giving 588903 and
                                        // 588988.
                                        switch (cc.charAt(4)) {
                                            case '0':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '3') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '8':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '8') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // "589" gives four prefixes: 589251 and 589297 under '2', 589542 under
                            // '5', and 589781 under '7'.
                            case '9':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '2':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '5':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '1') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '9':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '7') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '5':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '4') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '2') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '1') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // Third characters '4', '6', '7' and non-digits after "58" return
                            // UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // "59", "56" is handled above, so this default covers "59" and non-digit
                    // second characters after '5', all returning UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // Under a leading '6', the subtree mixes the most brands. It returns DISCOVER for
            // 6011, 644 to 649 and 65, UNION_PAY for ranges under 62, MASTER_CARD for 67 and 6390,
            // and EFTPOS for 637204. It also returns INTERAC for many six-character prefixes under
            // 60, 62 and 63.
            case '6':
                if (len < 2) {
                    return UNKNOWN;
                }
                switch (cc.charAt(1)) {
                    // Under "60", the only short decision is 6011 for DISCOVER. Every other
                    // accepted path is an exact six-character INTERAC prefix under 600, 601, 603
                    // or 606.
                    case '0':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // "600" has one path, requiring '8', '7', '6' in order to reach
                            // "600876".
                            case '0':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '8') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '7') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '6') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            case '1':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    // "6011" returns DISCOVER at four characters, so any number
                                    // starting 6011 matches. "6010" returns UNKNOWN through the
                                    // default.
                                    case '1':
                                        return DISCOVER;
                                    // Fourth characters '6' to '9' after "601" each lead to one
                                    // six-character INTERAC prefix: 601688, 601725, 601887 and
                                    // 601962.
                                    case '6':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '8') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '2') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '8':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '7') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '9':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '2') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "603" gives five prefixes: 603164, 603210, 603214, 603269, 603682
                            // and 603683 by the fourth character '1', '2' or '6'.
                            case '3':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '6') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '4') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '2':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '1':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                // After "60321", either '0' or '4' in the sixth
                                                // place returns INTERAC, so "603212" returns
                                                // UNKNOWN.
                                                switch (cc.charAt(5)) {
                                                    case '0':
                                                    case '4':
                                                        return INTERAC;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '6':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '9') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '6':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        // After "60368", either '2' or '3' in the sixth place
                                        // returns INTERAC.
                                        switch (cc.charAt(5)) {
                                            case '2':
                                            case '3':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // "606" accepts 606089 through a fourth '0' and 606357 through a
                            // fourth '3'.
                            case '6':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '0':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '8') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '9') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '3':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '5') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '7') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // Third characters '2', '4', '5', '7' to '9' and non-digits after "60"
                            // return UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // Under "62", UNION_PAY covers 624 to 626 and most of 622 and 628. INTERAC
                    // appears as exact prefixes such as 623423, 621749 and 622122, and as short
                    // ranges under 629.
                    case '2':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // "623" has one path requiring '4', '2', '3' to reach "623423".
                            case '3':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '4') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '2') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '3') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            // "624" to "626" return UNION_PAY at three characters.
                            case '4':
                            case '5':
                            case '6':
                                return UNION_PAY;
                            // "629" needs a fourth '4'. The fifth character then sets the allowed
                            // sixth: "62944" accepts '1' to '9' and "62945" accepts '0' to '4'. So
                            // "629446" returns INTERAC while "629440" and "629455" return UNKNOWN.
                            case '9':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '4') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(4)) {
                                    case '4':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(5)) {
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                            case '5':
                                            case '6':
                                            case '7':
                                            case '8':
                                            case '9':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '5':
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(5)) {
                                            case '0':
                                            case '1':
                                            case '2':
                                            case '3':
                                            case '4':
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // "622" splits on the fourth character. '0' leads to the single
                            // INTERAC prefix 622033, '1' and '9' need more characters, and '2' to
                            // '8' return UNION_PAY at four characters.
                            case '2':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '0':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '3') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    // After "6221", fifth characters '3' to '9' return UNION_PAY
                                    // and '2' needs a sixth. "62210" and "62211" return UNKNOWN.
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '2':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                // The sixth character chooses between brands.
                                                // "622122" returns INTERAC and "622126" to "622129"
                                                // return UNION_PAY, while "622120", "622121" and
                                                // "622123" to "622125" return UNKNOWN.
                                                switch (cc.charAt(5)) {
                                                    case '2':
                                                        return INTERAC;
                                                    case '6':
                                                    case '7':
                                                    case '8':
                                                    case '9':
                                                        return UNION_PAY;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            case '3':
                                                return UNION_PAY;
                                            case '4':
                                                return UNION_PAY;
                                            case '5':
                                                return UNION_PAY;
                                            case '6':
                                                return UNION_PAY;
                                            case '7':
                                                return UNION_PAY;
                                            case '8':
                                                return UNION_PAY;
                                            case '9':
                                                return UNION_PAY;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '2':
                                        return UNION_PAY;
                                    case '3':
                                        return UNION_PAY;
                                    case '4':
                                        return UNION_PAY;
                                    case '5':
                                        return UNION_PAY;
                                    case '6':
                                        return UNION_PAY;
                                    case '7':
                                        return UNION_PAY;
                                    case '8':
                                        return UNION_PAY;
                                    // After "6229", fifth characters '0' and '1' return UNION_PAY
                                    // and '2' needs a sixth from '0' to '5'. "622925" matches,
                                    // while "622926" and "62293" return UNKNOWN.
                                    case '9':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '0':
                                            case '1':
                                                return UNION_PAY;
                                            case '2':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                switch (cc.charAt(5)) {
                                                    case '3':
                                                    case '2':
                                                    case '1':
                                                    case '0':
                                                    case '5':
                                                    case '4':
                                                        return UNION_PAY;
                                                    default:
                                                        return UNKNOWN;
                                                }
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // After "628", fourth characters '2' to '8' return UNION_PAY. A fourth
                            // '0' leads only to the INTERAC prefixes 628042 and 628068, and "6281"
                            // and "6289" return UNKNOWN.
                            case '8':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '2':
                                    case '3':
                                    case '4':
                                    case '5':
                                    case '6':
                                    case '7':
                                    case '8':
                                        return UNION_PAY;
                                    case '0':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '4':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '2') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '6':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '8') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    default:
                                        return UNKNOWN;
                                }
                            // "621" has one path requiring '7', '4', '9' to reach "621749".
                            case '1':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '7') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '4') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '9') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            // "627" accepts 627135 through a fourth '1' and 627740 through a
                            // fourth '7'.
                            case '7':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                switch (cc.charAt(3)) {
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '5') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '7':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '4') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '0') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    default:
                                        return UNKNOWN;
                                }
                            // "620" and non-digit third characters after "62" return UNKNOWN.
                            default:
                                return UNKNOWN;
                        }
                    // Under "63", the third character picks the path. '7' leads to the only EFTPOS
                    // prefix, '9' mixes MASTER_CARD and INTERAC, '6' leads to a single INTERAC
                    // prefix, and every other third character returns UNKNOWN.
                    case '3':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            // EFTPOS requires the exact six characters "637204"; "63720" alone
                            // returns UNKNOWN at the length guard.
                            case '7':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '2') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '0') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '4') {
                                    return UNKNOWN;
                                }
                                return EFTPOS;
                            case '9':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                // After "639", a fourth '0' returns MASTER_CARD at four
                                // characters. A fourth '1' leads to 639133, and a fourth '2' leads
                                // to 639207, 639221 or 639261 depending on the fifth character.
                                switch (cc.charAt(3)) {
                                    case '2':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        switch (cc.charAt(4)) {
                                            case '0':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '7') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '2':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '1') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            case '6':
                                                if (len < 6) {
                                                    return UNKNOWN;
                                                }
                                                if (cc.charAt(5) != '1') {
                                                    return UNKNOWN;
                                                }
                                                return INTERAC;
                                            default:
                                                return UNKNOWN;
                                        }
                                    case '1':
                                        if (len < 5) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(4) != '3') {
                                            return UNKNOWN;
                                        }
                                        if (len < 6) {
                                            return UNKNOWN;
                                        }
                                        if (cc.charAt(5) != '3') {
                                            return UNKNOWN;
                                        }
                                        return INTERAC;
                                    case '0':
                                        return MASTER_CARD;
                                    default:
                                        return UNKNOWN;
                                }
                            // "636" has one path requiring '1', '2', '9' to reach "636129".
                            case '6':
                                if (len < 4) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(3) != '1') {
                                    return UNKNOWN;
                                }
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '2') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '9') {
                                    return UNKNOWN;
                                }
                                return INTERAC;
                            default:
                                return UNKNOWN;
                        }
                    // "65" returns DISCOVER at two characters.
                    case '5':
                        return DISCOVER;
                    // Under "64", third characters '4' to '9' return DISCOVER, while "640" to
                    // "643" return UNKNOWN.
                    case '4':
                        if (len < 3) {
                            return UNKNOWN;
                        }
                        switch (cc.charAt(2)) {
                            case '9':
                            case '8':
                            case '7':
                            case '6':
                            case '5':
                            case '4':
                                return DISCOVER;
                            default:
                                return UNKNOWN;
                        }
                    // "67" returns MASTER_CARD at two characters.
                    case '7':
                        return MASTER_CARD;
                    // "61", "66", "68", "69" and non-digit second characters after '6' return
                    // UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // Under a leading '7', only "77" continues. Three six-character prefixes are accepted:
            // 771227 returns SQUARE_CAPITAL_CARD, and 778273 and 778332 return
            // SQUARE_GIFT_CARD_V2.
            case '7':
                if (len < 2) {
                    return UNKNOWN;
                }
                if (cc.charAt(1) != '7') {
                    return UNKNOWN;
                }
                if (len < 3) {
                    return UNKNOWN;
                }
                // The third character picks between the single SQUARE_CAPITAL_CARD path under '1'
                // and the two SQUARE_GIFT_CARD_V2 paths under '8'.
                switch (cc.charAt(2)) {
                    case '1':
                        if (len < 4) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(3) != '2') {
                            return UNKNOWN;
                        }
                        if (len < 5) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(4) != '2') {
                            return UNKNOWN;
                        }
                        if (len < 6) {
                            return UNKNOWN;
                        }
                        if (cc.charAt(5) != '7') {
                            return UNKNOWN;
                        }
                        return SQUARE_CAPITAL_CARD;
                    case '8':
                        if (len < 4) {
                            return UNKNOWN;
                        }
                        // After "778", the fourth character selects which fixed fifth and sixth
                        // characters are required: '2' needs "73" and '3' needs "32".
                        switch (cc.charAt(3)) {
                            case '2':
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '7') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '3') {
                                    return UNKNOWN;
                                }
                                return SQUARE_GIFT_CARD_V2;
                            case '3':
                                if (len < 5) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(4) != '3') {
                                    return UNKNOWN;
                                }
                                if (len < 6) {
                                    return UNKNOWN;
                                }
                                if (cc.charAt(5) != '2') {
                                    return UNKNOWN;
                                }
                                return SQUARE_GIFT_CARD_V2;
                            default:
                                return UNKNOWN;
                        }
                    // Third characters after "77" other than '1' and '8' return UNKNOWN.
                    default:
                        return UNKNOWN;
                }
            // First characters '0', '1', '8', '9' and any non-digit, such as a leading space,
            // return UNKNOWN without reading further.
            default:
                return UNKNOWN;
        }
    }
}
