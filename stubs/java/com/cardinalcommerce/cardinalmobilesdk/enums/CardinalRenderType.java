// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalRenderType {
    OTP, SINGLE_SELECT, MULTI_SELECT, OOB, HTML
}
