/*
 * FrameLayout that inflates a layout holding a PBBAButton into itself. It routes enabled state and
 * clicks to that inner button, which it finds by id pbbaButton on each call.
 */
package com.talrono.judokit.android.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.talrono.judokit.android.JudoExtensionsKt;
import com.talrono.judokit.android.R;
import com.zapp.library.merchant.ui.view.PBBAButton;

public final class PayByBankButton extends FrameLayout {

  public PayByBankButton(final Context context) {
    this(context, null);
  }

  public PayByBankButton(final Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public PayByBankButton(final Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    JudoExtensionsKt.inflate(this, R.layout.pbba_button, true);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Does not call super, so only the inner button's state changes and the frame's own enabled
    // flag stays as it was.
    PBBAButton button = findViewById(R.id.pbbaButton);
    button.setEnabled(enabled);
  }

  @Override
  public void setOnClickListener(View.OnClickListener listener) {
    findViewById(R.id.pbbaButton).setOnClickListener(listener);
  }
}
