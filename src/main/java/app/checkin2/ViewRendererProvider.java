/*
 * Supplies MainFragment's FragmentLayoutRenderer by delegating to
 * PresenterModule.createFragmentLayoutRenderer, which must not return null, or
 * Preconditions.checkNotNull throws a NullPointerException.
 */
package app.checkin2;

import app.payment.FragmentLayoutRenderer;
import app.payment.LayoutEngineProvider;
import app.theme.TemplatedUiSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewRendererProvider {
    public static FragmentLayoutRenderer provideViewRenderer(PresenterModule presenterModule, LayoutEngineProvider layoutEngineProvider, TemplatedUiSettings templatedUiSettings) {
        return Preconditions.checkNotNull(presenterModule.createFragmentLayoutRenderer(layoutEngineProvider, templatedUiSettings));
    }
}
