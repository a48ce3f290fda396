/*
 * Inflates a fragment's view by first choosing a LayoutTypeProvider for the fragment's runtime
 * class. The choice comes from TemplatedUiSettings, or falls back to a new BespokeOrderStyle when
 * none is registered. LayoutEngineProvider then maps that provider's layout type to an engine, and
 * the engine does the inflation with the same provider and the caller's layout id and module
 * factory.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.layouts.LayoutTypeProvider;
import app.modules.ModuleViewFactory;
import app.theme.TemplatedUiSettings;
import order.style.BespokeOrderStyle;

public final class FragmentLayoutRenderer {

    public final LayoutEngineProvider layoutEngineProvider;

    public final TemplatedUiSettings templatedUiSettings;

    public FragmentLayoutRenderer(LayoutEngineProvider layoutEngineProvider,
                                  TemplatedUiSettings templatedUiSettings) {
        Intrinsics.checkNotNullParameter(layoutEngineProvider, "layoutEngineProvider");
        Intrinsics.checkNotNullParameter(templatedUiSettings, "templatedUiSettings");
        this.layoutEngineProvider = layoutEngineProvider;
        this.templatedUiSettings = templatedUiSettings;
    }

    public final View inflate(
            final LayoutInflater inflater, ViewGroup container,
            final Fragment fragment, int defaultLayoutId,
            ModuleViewFactory moduleItemFactory
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(moduleItemFactory, "moduleItemFactory");
        LayoutTypeProvider renderer;
        // The lookup is keyed by fragment.getClass(), the concrete runtime class, not a declared
        // supertype.
        if (templatedUiSettings.hasRenderer(fragment.getClass())) {
            LayoutTypeProvider customRenderer = templatedUiSettings.getRenderer(fragment.getClass());
            Intrinsics.checkNotNullExpressionValue(customRenderer, "{\n                templatedUiSettings[fragment.javaClass]\n            }");
            renderer = customRenderer;
        } else {
            // The fallback is rebuilt on each call and is expected to report a layout type that
            // selectLayoutEngine accepts. Otherwise that method throws.
            renderer = new BespokeOrderStyle();
        }
        // The same renderer object both picks the engine and is handed to it, so the engine sees
        // the layout information it was chosen for.
        return layoutEngineProvider.selectLayoutEngine(renderer)
        .inflate(inflater, container, renderer, defaultLayoutId,
                moduleItemFactory);
    }
}
