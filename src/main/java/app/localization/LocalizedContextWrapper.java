/*
 * Android context that hands out LocalizedResources in place of its base resources, so string and
 * plural lookups made through it go to LocalizationManager.
 */
package app.localization;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

/**
 * ContextWrapper extension for replacing LocalizedResources in context
 */
public final class LocalizedContextWrapper extends ContextWrapper {
    /**
     * Holds the LocalizedResources built on first access; Kotlin's default lazy is synchronized,
     * so concurrent first calls share one instance.
     */
    public final Lazy resourcesLazy;

    public LocalizedContextWrapper(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context,"context");

        // Wraps the base resources lazily on first access
        final class ResourcesInitializer extends Lambda<LocalizedResources> implements Function0<LocalizedResources> {
            public ResourcesInitializer() {
                super(0);
            }

            @Override
            public LocalizedResources invoke() {
                // super.getResources is needed because this class's own getResources returns the
                // lazy value and would recurse into it.
                Resources resources = LocalizedContextWrapper.super.getResources();
                Intrinsics.checkNotNullExpressionValue(resources,"super.getResources()");
                return new LocalizedResources(resources);
            }
        }
        resourcesLazy = LazyKt.lazy(new ResourcesInitializer());
    }

    public final LocalizedResources getLocalizedResources() {
        return (LocalizedResources) resourcesLazy.getValue();
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        Intrinsics.checkNotNullParameter(overrideConfiguration,"overrideConfiguration");
        // The override configuration is applied by the base context; the result is wrapped so it
        // still serves localized strings.
        return new LocalizedContextWrapper(super.createConfigurationContext(overrideConfiguration));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through this context uses the wrapped instance, not only string
        // lookups.
        return getLocalizedResources();
    }
}
