/*
 * Produces ProgressDialogHelper instances for injection from an activity provider and a
 * UiDecorator provider. get() reads both providers on each call and constructs a new helper, so
 * each helper looks up its own copy of the generic title and gets its own main-thread Handler.
 */
package app.payment;

import app.injection3.BaseActivity;
import app.theme.UiDecorator;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Factory for {@link ProgressDialogHelper}
 */
public final class ProgressDialogHelperFactory implements Factory<ProgressDialogHelper> {
    public final Provider<BaseActivity<?, ?, ?>> activityProvider;
    public final Provider<UiDecorator> decoratorProvider;

    public ProgressDialogHelperFactory(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                       Provider<UiDecorator> decoratorProvider) {
        this.activityProvider = activityProvider;
        this.decoratorProvider = decoratorProvider;
    }

    @Override
    public ProgressDialogHelper get() {
        // Activity first, then decorator, matching the helper's constructor.
        return newInstance(activityProvider.get(), decoratorProvider.get());
    }

    public static ProgressDialogHelperFactory create(Provider<BaseActivity<?, ?, ?>> activityProvider,
                                                     Provider<UiDecorator> decoratorProvider) {
        return new ProgressDialogHelperFactory(activityProvider, decoratorProvider);
    }

    public static ProgressDialogHelper newInstance(BaseActivity<?, ?, ?> activity,
                                                   UiDecorator decorator) {
        return new ProgressDialogHelper(activity, decorator);
    }
}
