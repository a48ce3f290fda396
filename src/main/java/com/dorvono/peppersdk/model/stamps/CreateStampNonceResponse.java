package com.dorvono.peppersdk.model.stamps;

import annotations.BasePresenter;
import annotations.JsonName;

/**
 * Response holding the key and nonce strings; both stay null if the fields are absent.
 */
public class CreateStampNonceResponse {

    @BasePresenter @JsonName("key")
    private String key;

    @BasePresenter @JsonName("nonce")
    private String nonce;

    public String getKey() {
        return key;
    }

    public String getNonce() {
        return nonce;
    }
}
