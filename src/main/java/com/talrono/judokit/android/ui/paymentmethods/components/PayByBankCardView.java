/*
 * CardView that inflates the pay_by_bank_card_view layout and attaches it as its own child when
 * built. The one- and two-argument constructors chain to the three-argument one with null
 * attributes and default style 0.
 */
package com.talrono.judokit.android.ui.paymentmethods.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.talrono.judokit.android.JudoExtensionsKt;
import com.talrono.judokit.android.R;

public final class PayByBankCardView extends CardView {

  public PayByBankCardView(Context context) {
    this(context, null);
  }

  public PayByBankCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PayByBankCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    JudoExtensionsKt.inflate(this, R.layout.pay_by_bank_card_view, true);
  }

}
