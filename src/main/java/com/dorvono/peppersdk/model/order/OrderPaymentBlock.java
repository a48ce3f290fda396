package com.dorvono.peppersdk.model.order;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;
import java.util.Map;

/**
 * Request payload describing one payment against an order. Fields are read by the serializer
 * through their annotations, so field names can change but the ApiField keys are the wire
 * contract. Instances come only from the static factories, which fix the type string.
 */
public class OrderPaymentBlock {


    @Expose
    @SerializedName("type")
    private final String type;

    @Expose
    @SerializedName("amount")
    private final Double amount;

    @Expose
    @SerializedName("auth")
    private final PaymentAuthBlock auth;

    @Expose
    @SerializedName("itemIds")
    private final List<Integer> itemIds;

    @Expose
    @SerializedName("splits")
    private final Integer splitCount;

    @Expose
    @SerializedName("wallet")
    private final Map<String, Object> wallet;

    /**
     * Single constructor behind every factory. A null argument leaves that field null rather than
     * substituting a default.
     */
    private OrderPaymentBlock(final String pType,
                              final Double pAmount,
                              final List<Integer> pItemIds,
                              final Integer pSplitCount,
                              final String pNonce,
                              final Map<String, Object> pWalletData,
                              final ThreeDSData pThreeDSData) {
        this.type = pType;
        this.amount = pAmount;
        // the auth block is only sent when there is a nonce or 3-D Secure data
        this.auth = (pNonce != null || pThreeDSData != null) ? new PaymentAuthBlock(pNonce, pThreeDSData) : null;
        this.itemIds = pItemIds;
        this.splitCount = pSplitCount;
        this.wallet = pWalletData;
    }

    /**
     * @param pAmount payment amount
     * @return card payment block for the given {@code pAmount}.
     */
    public static OrderPaymentBlock createCardPayment(double pAmount) {
        return createCardPayment(pAmount, null, null);
    }

    /**
     * @param pAmount payment amount
     * @param pNonce  payment nonce
     * @return Google Pay payment block for the given {@code pAmount} with {@code pNonce}.
     */
    public static OrderPaymentBlock createGPayPayment(double pAmount,
                                                      final String pNonce) {
        return createGPayPayment(pAmount, null, null, pNonce);
    }

    /**
     * @param pAmount payment amount
     * @param pNonce  payment nonce
     * @return pay by bank payment block for the given {@code pAmount} with {@code pNonce}.
     */
    public static OrderPaymentBlock createPBBPayment(double pAmount,
                                                     final String pNonce) {
        return createPBBPayment(pAmount, null, null, pNonce);
    }

    /**
     * @param pAmount      payment amount
     * @param pNonce       payment nonce
     * @param pThreeDSData 3-D Secure data
     * @return card payment block for the given {@code pAmount} with {@code pNonce}.
     */
    public static OrderPaymentBlock createCardPayment(double pAmount,
                                                      final String pNonce,
                                                      final ThreeDSData pThreeDSData) {
        return createCardPayment(pAmount, null, null, pNonce, pThreeDSData);
    }

    /**
     * @param pAmount     payment amount
     * @param pWalletData wallet data
     * @return Google Pay payment block for the given {@code pAmount} with {@code pWalletData}.
     */
    public static OrderPaymentBlock createGPayPayment(double pAmount,
                                                      final Map<String, Object> pWalletData) {
        return createGPayPayment(pAmount, null, null, pWalletData);
    }

    /** Creates PAY_BY_BANK payment block
     *
     * @param pAmount  payment amount
     * @param pItemIds in case of non-null, specifies a list of payment applied items
     * @param pSplits  the total number of splits
     * @param pNonce   payment nonce
     * @return pay by bank payment block for the given {@code pAmount} with {@code pNonce}.
     */
    public static OrderPaymentBlock createPBBPayment(double pAmount,
                                                     final List<Integer> pItemIds,
                                                     final Integer pSplits,
                                                     final String pNonce) {
        // Pay by bank never carries wallet or 3-D Secure data; the auth block is present only when
        // the nonce is non-null.
        return new OrderPaymentBlock("PAY_BY_BANK", pAmount, pItemIds, pSplits, pNonce, null, null);
    }

    /**
     * @param pAmount      payment amount
     * @param pItemIds     the item ids included into this payment
     * @param pSplits      the total number of splits
     * @param pThreeDSData 3-D Secure data
     * @return card payment block for the given {@code pAmount} with the given collection of {@code pItemIds} and {@code pSplits}.
     */
    public static OrderPaymentBlock createCardPayment(double pAmount,
                                                      final List<Integer> pItemIds,
                                                      final Integer pSplits,
                                                      final ThreeDSData pThreeDSData) {
        return new OrderPaymentBlock("CARD_ON_FILE", pAmount, pItemIds, pSplits, null, null, pThreeDSData);
    }

    /**
     * @param pAmount  payment amount
     * @param pItemIds the item ids included into this payment
     * @param pSplits  the total number of splits
     * @param pNonce   payment nonce
     * @return Google Pay payment block for the given {@code pAmount} with {@code pNonce}.
     */
    public static OrderPaymentBlock createGPayPayment(double pAmount,
                                                      final List<Integer> pItemIds,
                                                      final Integer pSplits,
                                                      final String pNonce) {
        // The wallet argument is null, so the payment is described by the nonce alone.
        return createGPayPayment(pAmount, pItemIds, pSplits, pNonce, null);
    }

    /**
     * @param pAmount      payment amount
     * @param pItemIds     the item ids included into this payment
     * @param pSplits      the total number of splits
     * @param pNonce       payment nonce
     * @param pThreeDSData 3-D Secure data
     * @return card payment block for the given {@code pAmount} with {@code pNonce} and the given collection of {@code pItemIds} and {@code pSplits}.
     */
    public static OrderPaymentBlock createCardPayment(double pAmount,
                                                      final List<Integer> pItemIds,
                                                      final Integer pSplits,
                                                      final String pNonce,
                                                      final ThreeDSData pThreeDSData) {
        // The most general card factory; every other card overload ends here with "CARD_ON_FILE".
        return new OrderPaymentBlock("CARD_ON_FILE", pAmount, pItemIds, pSplits, pNonce, null, pThreeDSData);
    }

    /**
     * @param pAmount     payment amount
     * @param pItemIds    the item ids included into this payment
     * @param pSplits     the total number of splits
     * @param pWalletData wallet data
     * @return Google Pay payment block for the given {@code pAmount} with {@code pWalletData}.
     */
    public static OrderPaymentBlock createGPayPayment(double pAmount,
                                                      final List<Integer> pItemIds,
                                                      final Integer pSplits,
                                                      Map<String, Object> pWalletData) {
        // The nonce argument is null, so the auth block is omitted and the wallet map alone
        // identifies the payment.
        return createGPayPayment(pAmount, pItemIds, pSplits, null, pWalletData);
    }

    /**
     * @param pAmount     payment amount
     * @param pItemIds    the item ids included into this payment
     * @param pSplits     the total number of splits
     * @param pNonce      payment nonce
     * @param pWalletData wallet data
     * @return Google Pay payment block for the given {@code pAmount}, {@code pNonce}, {@code pWalletData} and given collection of {@code pItemIds} and {@code pSplits}.
     */
    public static OrderPaymentBlock createGPayPayment(double pAmount,
                                                      final List<Integer> pItemIds,
                                                      final Integer pSplits,
                                                      final String pNonce,
                                                      final Map<String, Object> pWalletData) {
        // The most general Google Pay factory. The 3-D Secure argument is always null here, so an
        // auth block appears only for a non-null nonce, and nonce and wallet data may both be
        // sent.
        return new OrderPaymentBlock("GOOGLEPAY", pAmount, pItemIds, pSplits, pNonce, pWalletData, null);
    }

    /**
     * Nested "auth" object; either field may be null, but the outer constructor never builds one
     * with both null.
     */
    public static class PaymentAuthBlock {

        @Expose
        @SerializedName("nonce")
        private final String nonce;

        @Expose
        @SerializedName("threeDSecureData")
        private final ThreeDSData threeDSData;

        private PaymentAuthBlock(final String pNonce,
                                 final ThreeDSData pThreeDSData) {
            this.nonce = pNonce;
            this.threeDSData = pThreeDSData;
        }
    }
}
