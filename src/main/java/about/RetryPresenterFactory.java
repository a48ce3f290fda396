/*
 * Dagger factory for RetryPresenter: get builds a new presenter on every call, while create hands
 * out one shared factory.
 */
package about;

import dagger.internal.Factory;

public final class RetryPresenterFactory implements Factory<RetryPresenter> {
    @Override
    public RetryPresenter get() {
        return newPresenter();
    }

    public static RetryPresenterFactory create() {
        return Holder.get();
    }

    public static RetryPresenter newPresenter() {
        return new RetryPresenter();
    }

    /**
     * Holder's static field is created when the class first loads, on the first create call.
     */
    public static final class Holder {
        public static final RetryPresenterFactory INSTANCE = new RetryPresenterFactory();

        public static RetryPresenterFactory get() {
            return Holder.INSTANCE;
        }
    }
}
