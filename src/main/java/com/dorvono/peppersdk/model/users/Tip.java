/*
 * Represents a tip as a scheme name plus an amount. The scheme is stored as a raw string for Gson
 * and converted back to the TipScheme enum on each read through getScheme. asString formats the
 * tip for display. equals compares the amount and the resolved scheme.
 */
package com.dorvono.peppersdk.model.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Locale;

public class Tip implements Serializable {

    public enum TipScheme {
        ABSOLUTE("ABSOLUTE"),
        PERCENTAGE("PERCENTAGE"),
        /**
         * UNKNOWN has an empty name, so getByName("") matches it inside the loop as well as
         * through the fallback.
         */
        UNKNOWN("");

        private final String name;

        // looks up the scheme by name ignoring case, UNKNOWN if none matches
        public static TipScheme getByName(String name) {
            if (name == null) return UNKNOWN;
            TipScheme [] types = TipScheme.values();
            TipScheme type;
            for (TipScheme type1 : types) {
                type = type1;
                if (type.getName().equalsIgnoreCase(name)) {
                    return type;
                }
            }
            return UNKNOWN;
        }

        private TipScheme(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @Expose @SerializedName("scheme")
    private String scheme;

    @Expose @SerializedName("amount")
    private double amount;

    /**
     * The type must not be null, since its name is read at once.
     */
    public Tip(TipScheme type, double amount) {
        this.scheme = type.getName();
        this.amount = amount;
    }

    public String asString(String currencySymbol) {
        // Only ABSOLUTE puts the symbol first, giving "£12.50" for 12.5 with "£". PERCENTAGE and
        // UNKNOWN both give "12.50%". The decimal separator follows the default locale.
        if (getScheme() == TipScheme.ABSOLUTE) {
            return String.format(Locale.getDefault(), "%s%.2f", currencySymbol, getAmount());
        }
        else {
            return String.format(Locale.getDefault(), "%.2f%s", getAmount(), "%");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Tip) {
            Tip obj = (Tip) o;
            // Doubles are compared with == and schemes by resolved enum, so stored names differing
            // only in case still count as equal.
            if (obj.getAmount() == this.getAmount() && obj.getScheme() == this.getScheme()) {
                return true;
            }
        }
        return false;
    }

    public double getAmount() {
        return amount;
    }

    public TipScheme getScheme() {
        return TipScheme.getByName(scheme);
    }

}
