// Stand-in for the Cardinal Mobile SDK (com.cardinalcommerce:cardinalmobilesdk, 3-D Secure), which no
// registry here serves. Only the members that the app calls.
package com.cardinalcommerce.shared.userinterfaces;

/** Look of the challenge screens; the stand-in shows none, so it holds nothing. */
public class UiCustomization {
}
