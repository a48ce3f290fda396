/*
 * Holds the nonce and reference returned by client-side 3-D Secure authentication; ThreeDSData
 * reads the reference as the challenge reference.
 */
package com.dorvono.peppersdk.model.order;

public class ThreeDSClientAuth {

    private final String nonce;
    private final String reference;

    public ThreeDSClientAuth(String nonce, String reference) {
        this.nonce = nonce;
        this.reference = reference;
    }

    public String getNonce() {
        return nonce;
    }

    public String getReference() {
        return reference;
    }
}
