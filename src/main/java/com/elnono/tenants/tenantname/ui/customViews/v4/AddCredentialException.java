/*
 * Marker error that lets the loyalty flow skip its toast when adding a phone credential fails.
 */
package com.elnono.tenants.tenantname.ui.customViews.v4;

public final class AddCredentialException extends RuntimeException {
}
