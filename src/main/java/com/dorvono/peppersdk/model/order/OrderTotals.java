/*
 * Holds the money figures of an order, or of a part of one, with its tax lines, as read from or
 * written to JSON. Instances are immutable: add combines two totals field by field into a new
 * object, and withBalance copies one with only the balance replaced. Tax lines are split by their
 * inclusive flag, with getTaxAdded summing one group and getTaxToAdd the other. Both read through
 * getTaxes, so a missing list counts as empty.
 */
package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class OrderTotals implements Serializable {

    /**
     * Read from either the "cost" or the "itemCost" key; Gson writes it back as "cost".
     */
    @Expose
    @SerializedName(value = "cost", alternate = "itemCost")
    private final double cost;

    @Expose
    @SerializedName("discounts")
    private final double discounts;

    @Expose
    @SerializedName("charges")
    private final double charges;

    @Expose
    @SerializedName("total")
    private final double total;

    @Expose
    @SerializedName("balance")
    private final double balance;

    /**
     * May be null after deserialization when the key is absent; read it through getTaxes, which
     * substitutes an empty list.
     */
    @Expose
    @SerializedName("taxes")
    private final List<TaxPart> taxes;

    @Expose
    @SerializedName("tips")
    private final double tips;

    /**
     * Stored under the "splittableTotal" key rather than the field's own name.
     */
    @Expose
    @SerializedName("splittableTotal")
    private final double splitTotal;

    public OrderTotals(double pCost,
                       double pDiscounts,
                       double pCharges,
                       double pTotal,
                       double pBalance,
                       double pSplittableTotal,
                       List<TaxPart> pTaxes,
                       double pTips) {
        this.cost = pCost;
        this.discounts = pDiscounts;
        this.charges = pCharges;
        this.total = pTotal;
        this.balance = pBalance;
        this.splitTotal = pSplittableTotal;
        this.taxes = pTaxes;
        this.tips = pTips;
    }

    /**
     * Sums every numeric field and concatenates both tax lists without merging lines of the same
     * name, so cost 10 plus cost 5 gives 15, and [VAT 1.0] plus [VAT 0.5] gives two VAT lines.
     * Neither input is changed, and pRawTotal must not be null.
     */
    public OrderTotals add(OrderTotals pRawTotal) {

        final List<TaxPart> resultTaxes = new ArrayList<>();
        resultTaxes.addAll(getTaxes());
        resultTaxes.addAll(pRawTotal.getTaxes());

        return new OrderTotals(this.getCost() + pRawTotal.getCost(),
                this.getDiscounts() + pRawTotal.getDiscounts(),
                this.getCharges() + pRawTotal.getCharges(),
                this.getTotal() + pRawTotal.getTotal(),
                this.getBalance() + pRawTotal.getBalance(),
                this.getSplitTotal() + pRawTotal.getSplitTotal(),
                resultTaxes,
                this.getTips() + pRawTotal.getTips());
    }

    @Override
    public boolean equals(Object pO) {
        if (this == pO) return true;
        if (pO == null || getClass() != pO.getClass()) return false;
        OrderTotals totals = (OrderTotals) pO;
        // Double.compare, unlike ==, treats NaN as equal to itself and 0.0 as different from -0.0;
        // taxes are compared as lists, so their order matters.
        return Double.compare(totals.cost, cost) == 0 && Double.compare(totals.discounts, discounts) == 0 &&
                Double.compare(totals.charges, charges) == 0 && Double.compare(totals.total, total) == 0 &&
                Double.compare(totals.balance, balance) == 0 &&
                Double.compare(totals.splitTotal, splitTotal) == 0 && Objects.equals(taxes, totals.taxes) &&
                Double.compare(totals.tips, tips) == 0;
    }

    public double getBalance() {
        return balance;
    }

    public double getCharges() {
        return charges;
    }

    public double getCost() {
        return cost;
    }

    public double getDiscounts() {
        return discounts;
    }

    public double getSplitTotal() {
        return splitTotal;
    }

    /**
     * Sums only tax lines whose inclusive flag is true: with an inclusive 1.0 line and a
     * non-inclusive 0.5 line this returns 1.0, while getTaxToAdd returns 0.5.
     */
    public double getTaxAdded() {
        double result = 0;

        for (TaxPart taxPart : this.getTaxes()) {
            if (Boolean.TRUE.equals(taxPart.isInclusive())) {
                result += taxPart.getAmount();
            }
        }
        return result;
    }


    public double getTaxToAdd() {
        double result = 0;

        for (TaxPart taxPart : this.getTaxes()) {
            if (Boolean.FALSE.equals(taxPart.isInclusive())) {
                result += taxPart.getAmount();
            }
        }
        return result;
    }


    public List<TaxPart> getTaxes() {
        return this.taxes == null ? Collections.emptyList() : this.taxes;
    }

    public double getTips() {
        return tips;
    }

    public double getTotal() {
        return total;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal totals hash alike.
        return Objects.hash(cost, discounts, charges, total, balance, taxes, splitTotal, tips);
    }

    /**
     * The tax list is copied into a new ArrayList, so the result does not share that list with
     * this instance.
     */
    public OrderTotals withBalance(final double pNewBalance){
        return new OrderTotals(
                this.getCost(),
                this.getDiscounts(),
                this.getCharges(),
                this.getTotal(),
                pNewBalance,
                this.getSplitTotal(),
                new ArrayList<>(this.getTaxes()),
                this.getTips()
        );
    }

    /**
     * All-zero totals with an empty tax list; adding another totals to it yields that totals'
     * figures, so it can seed a running sum.
     */
    public OrderTotals() {
        this(0, 0, 0, 0, 0, 0, Collections.emptyList(), 0);
    }

    /**
     * One named tax amount; its inclusive flag decides whether getTaxAdded or getTaxToAdd counts
     * it.
     */
    public static class TaxPart implements Serializable {

        @Expose
        @SerializedName("amount")
        private final double amount;

        @Expose
        @SerializedName("name")
        private final String name;


        @Expose
        @SerializedName("inclusive")
        private final boolean inclusive;

        public TaxPart(String pName, double pAmount, boolean pInclusive) {
            this.name = pName;
            this.amount = pAmount;
            this.inclusive = pInclusive;
        }

        @Override
        public boolean equals(Object pO) {
            if (this == pO) return true;
            if (pO == null || getClass() != pO.getClass()) return false;
            TaxPart taxPart = (TaxPart) pO;
            return Double.compare(taxPart.amount, amount) == 0 && inclusive == taxPart.inclusive &&
                    Objects.equals(name, taxPart.name);
        }

        public double getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, amount, inclusive);
        }

        public boolean isInclusive() {
            return inclusive;
        }
    }
}
