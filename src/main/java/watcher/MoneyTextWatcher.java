/*
 * On each edit, keeps only the digits and reads them as hundredths. It then writes the formatted
 * amount back with the cursor at the end and passes the number to the field. The other two
 * TextWatcher callbacks do nothing.
 */
package watcher;

import android.text.Editable;
import android.text.TextWatcher;

import com.elnono.tenants.tenantname.ui.customViews.MoneyEditText;

import java.math.BigDecimal;

/**
 * Reads the digits of a MoneyEditText as an amount in minor units (two decimals), shows it in the
 * field's currency format and reports the amount to the field.
 */
public final class MoneyTextWatcher implements TextWatcher {
   public final MoneyEditText editText;

   public MoneyTextWatcher(MoneyEditText editText) {
      this.editText = editText;
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      StringBuilder digits = new StringBuilder();
      for (char ch : s.toString().toCharArray()) {
         if (Character.isDigit(ch)) {
            digits.append(ch);
         }
      }
      // For example, the text 12.34 gives the digits 1234 and the amount 12.34, and adding a 5 at
      // the end gives 123.45; no digits gives 0.0. BigDecimal moves the decimal point exactly
      // before the conversion to double.
      double amount = digits.length() == 0 ? 0.0 : new BigDecimal(digits.toString()).movePointLeft(2).doubleValue();
      String formatted = MoneyEditText.accessFormatCurrency(editText, amount);
      // Detached while the formatted text is set, so this change does not come back here.
      editText.removeTextChangedListener(this);
      editText.setText(formatted);
      // The cursor goes to the end, so the next digit typed becomes the lowest one.
      editText.setSelection(formatted.length());
      editText.addTextChangedListener(this);
      MoneyEditText.accessUpdateAmount(editText, amount);
   }
}
