/*
 * Screen side of receipts; showEmail receives a subject and a plain-text body.
 */
package app.actiondetails;

import app.injection3.BaseView;

import org.jetbrains.annotations.NotNull;

public interface ReceiptView extends BaseView {
  void showEmail(@NotNull String subject, @NotNull String content);
}
