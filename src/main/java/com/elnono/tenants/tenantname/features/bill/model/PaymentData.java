/*
 * Bundles the method-specific data that submitPayment gathers before it submits a bill payment: a
 * Google Pay result, a pay-by-bank result and 3DS device data, with each payment path setting one
 * field and leaving the others null.
 */
package com.elnono.tenants.tenantname.features.bill.model;

import com.elnono.tenants.tenantname.payment.gpay.GooglePayManager;
import com.elnono.tenants.tenantname.payment.paybybank.PayByBankManager;
import com.dorvono.peppersdk.model.order.ThreeDSDeviceData;

public final class PaymentData {
        public final GooglePayManager.GooglePayPaymentResult googlePay;
        public final PayByBankManager.PBBPaymentSuccess payByBank;
        public final ThreeDSDeviceData deviceData;

        public PaymentData(GooglePayManager.GooglePayPaymentResult googlePay, PayByBankManager.PBBPaymentSuccess payByBank,
                        ThreeDSDeviceData deviceData) {
                this.googlePay = googlePay;
                this.payByBank = payByBank;
                this.deviceData = deviceData;
        }

        /**
         * Set only by the card and free payment paths.
         */
        public final ThreeDSDeviceData getDeviceData() {
                return deviceData;
        }

        public final GooglePayManager.GooglePayPaymentResult getGPayData() {
                return googlePay;
        }

        public final PayByBankManager.PBBPaymentSuccess getPbbData() {
                return payByBank;
        }
}
