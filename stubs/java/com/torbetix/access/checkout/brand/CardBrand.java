// Stand-in for the Access Checkout Android SDK (com.torbetix.access.checkout), which no registry
// serves. Only the members that the app and the tree's copies of the SDK's classes call.
package com.torbetix.access.checkout.brand;

/** A card brand as the SDK names it ("visa", "mastercard", "amex", ...). */
public final class CardBrand {
    private final String name;

    public CardBrand(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CardBrand && name.equals(((CardBrand) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "CardBrand(name=" + name + ")";
    }
}
