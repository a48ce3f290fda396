package app.localization;

import al.l_2;
import al.m_2;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

import pk.f_2;
import pk.h_2;

import zk.a_2;

/**
 * ContextWrapper extension for replacing LocalizedResources in context
 */
public final class LocalizedContextWrapper extends ContextWrapper {
    /**
     * Built on first use so the base resources are read only after the wrapper is attached.
     */
    public final f_2 resourcesLazy;

    public LocalizedContextWrapper(Context context) {
        super(context);
        l_2.g(context,"context");

        // Wraps the base resources lazily on first access
        final class ResourcesInitializer extends m_2<LocalizedResources> implements a_2<LocalizedResources> {
            public ResourcesInitializer() {
                super(0);
            }

            @Override
            public LocalizedResources invoke() {
                // super.getResources() is called here so the base resources are wrapped; calling
                // the overridden getter would recurse into this lazy value.
                Resources resources = LocalizedContextWrapper.super.getResources();
                l_2.f(resources,"super.getResources()");
                return new LocalizedResources(resources);
            }
        }
        resourcesLazy = h_2.b(new ResourcesInitializer());
    }

    public final LocalizedResources getLocalizedResources() {
        return (LocalizedResources) resourcesLazy.getValue();
    }

    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        l_2.g(overrideConfiguration,"overrideConfiguration");
        // The override configuration is not applied; the new wrapper is built over this one so the
        // result still serves localized strings.
        return new LocalizedContextWrapper(this);
    }

    @Override
    public Resources getResources() {
        return getLocalizedResources();
    }
}
