/*
 * Holds the card type and a resource id for one payment-method card. The type is fixed, while the
 * id can be replaced through setLayoutId.
 */
package com.talrono.judokit.android.ui.paymentmethods.components;

import com.talrono.judokit.android.R;
import com.talrono.judokit.android.ui.paymentmethods.model.CardViewModel;
import com.talrono.judokit.android.ui.paymentmethods.model.CardViewType;

public class PayByBankCardViewModel implements CardViewModel {
  private final CardViewType type;
  private int layoutId;

  public PayByBankCardViewModel(CardViewType type, int layoutId) {
    this.type = type;
    this.layoutId = layoutId;
  }

  @Override
  public int getLayoutId() {
    return layoutId;
  }

  @Override
  public CardViewType getType() {
    return type;
  }

  @Override
  public void setLayoutId(int layoutId) {
    this.layoutId = layoutId;
  }

  public PayByBankCardViewModel() {
    // Defaults to the PAY_BY_BANK type and the view id R.id.payByBankCardView.
    this(CardViewType.PAY_BY_BANK, R.id.payByBankCardView);
  }
}
