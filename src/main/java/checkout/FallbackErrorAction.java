package checkout;

import al.m_2;

import app.mvp.CheckoutView;

import pk.s_2;

import zk.l_2;

/**
 * Shows a PepperError's own message, or the fallback string resource when the error has no
 * message.
 */
public final class FallbackErrorAction extends m_2 implements l_2 {
    public final Throwable throwable;
    public final CheckoutPresenter presenter;
    public final int fallbackErrorMessage;

    public FallbackErrorAction(Throwable throwable, CheckoutPresenter presenter, int fallbackErrorMessage) {
        super(1);
        this.throwable = throwable;
        this.presenter = presenter;
        this.fallbackErrorMessage = fallbackErrorMessage;
    }

    public final void showOnView(CheckoutView $this$runOnView) {
        al.l_2.g($this$runOnView, "$this$runOnView");
        String message = this.throwable.getMessage();
        // Only a null message triggers the fallback; an empty message is shown as it is.
        if (message == null) {
            message = CheckoutPresenter.access$getResourceManager$p(presenter).getString(fallbackErrorMessage);
            al.l_2.f(message, "resourceManager.getString(fallbackErrorMessage)");

        }

        $this$runOnView.showError(message);
    }

    @Override
    public Object invoke(Object view) {
        showOnView((CheckoutView) view);
        return s_2.a;
    }
}
