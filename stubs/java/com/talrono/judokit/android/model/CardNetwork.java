// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.model;

/** Card networks with the type codes that Judo's API gives them. */
public enum CardNetwork {
    VISA(1),
    MASTERCARD(2),
    CHINA_UNION_PAY(7),
    AMEX(8),
    JCB(9),
    MAESTRO(10),
    DISCOVER(12),
    DINERS_CLUB(13),
    OTHER(0);

    public static final Companion Companion = new Companion();

    private final int typeId;

    CardNetwork(int typeId) {
        this.typeId = typeId;
    }

    public int getTypeId() {
        return typeId;
    }

    public static final class Companion {
        public CardNetwork withIdentifier(int id) {
            for (CardNetwork network : values()) {
                if (network.typeId == id) {
                    return network;
                }
            }
            return OTHER;
        }
    }
}
