/*
 * A stateless LayoutTypeProvider that always reports LayoutType.SIMPLE, so any one instance serves
 * every screen that uses it.
 */
package renderers;

import app.layouts.LayoutType;
import app.layouts.LayoutTypeProvider;

/**
 * The renderer that LayoutManager registers for a screen whose declaration is SIMPLE_FIXED.
 */
public final class SimpleLayoutRenderer implements LayoutTypeProvider {

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.SIMPLE;
    }
}
