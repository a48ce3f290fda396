/*
 * LayoutEngine for bespoke screens that ignores the layout information and the module factory and
 * just inflates defaultLayoutId.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.layouts.LayoutTypeProvider;
import app.modules.ModuleViewFactory;

public final class DefaultLayoutEngine implements LayoutEngine {

    @Override
    public View inflate(final LayoutInflater inflater, final ViewGroup container,
                                       final LayoutTypeProvider screenLayoutInformation,
                                       final int defaultLayoutId,
                                       final ModuleViewFactory moduleItemFactory) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(screenLayoutInformation, "screenLayoutInformation");
        Intrinsics.checkNotNullParameter(moduleItemFactory, "moduleItemFactory");
        // attachToRoot is false, so the container only supplies layout params and the caller must
        // add the returned view itself.
        View view = inflater.inflate(defaultLayoutId, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(defaultLayoutId, container, false)");
        return view;
    }
}
