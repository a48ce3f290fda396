// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.cardinalmobilesdk.models;

public enum CardinalActionCode {
    SUCCESS, NOACTION, FAILURE, ERROR, CANCEL, TIMEOUT
}
