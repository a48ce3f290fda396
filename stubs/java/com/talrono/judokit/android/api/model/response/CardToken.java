// Stand-in for JudoKit (com.talrono.judokit.android), which no registry serves. Only the members that
// the app and the tree's copies of the SDK's classes call.
package com.talrono.judokit.android.api.model.response;

import java.io.Serializable;

public final class CardToken implements Serializable {
    private final int type;
    private final String lastFour;
    private final String endDate;
    private final String token;

    public CardToken(int type, String lastFour, String endDate, String token) {
        this.type = type;
        this.lastFour = lastFour;
        this.endDate = endDate;
        this.token = token;
    }

    public int getType() { return type; }
    public String getLastFour() { return lastFour; }
    public String getEndDate() { return endDate; }
    public String getToken() { return token; }
}
