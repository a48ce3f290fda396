package app.layouts;

import app.payment.ModuleScreenFactory;
import app.payment.ModuleSectionBuilder;

public enum LayoutType {
    BESPOKE(Class.class),
    V4(ModuleScreenFactory.class),
    SIMPLE(ModuleSectionBuilder.class);

    /**
     * The class argument is accepted here but never stored.
     */
    LayoutType(final Class constructor) {

    }
}
