/*
 * A one-argument callback that, given the receipt view, opens an email for one captured action.
 * The subject is the tenant name plus " receipt", and the body comes from the presenter's
 * buildReceiptBody. invoke casts its argument to ReceiptView and returns Unit, so it fits where a
 * Kotlin one-argument function is expected.
 */
package app.actiondetails;

import com.dorvono.peppersdk.model.events.Action;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShowReceiptEmailAction extends Lambda implements Function1 {
  public final Action $action;
  public final ActionReceiptPresenter this$0;

  public ShowReceiptEmailAction(Action action, ActionReceiptPresenter presenter) {
    super(1);
    this.$action = action;
    this.this$0 = presenter;
  }

  public final void sendEmailTo(@NotNull ReceiptView $this$runOnView) {
    Intrinsics.checkNotNullParameter($this$runOnView, "$this$runOnView");
    String tenantName = this.$action.getTenantName();
    // A missing tenant name leaves the subject as just " receipt".
    $this$runOnView.showEmail(Intrinsics.stringPlus(tenantName == null ? "" : tenantName, " receipt"), ActionReceiptPresenter.access$receiptBodyFor(this.this$0, this.$action));
  }

  @Override
  public Object invoke(Object view) {
    this.sendEmailTo((ReceiptView)view);
    return Unit.INSTANCE;
  }
}
