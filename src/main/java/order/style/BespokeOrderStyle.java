/*
 * A stateless provider that always answers LayoutType.BESPOKE.
 */
package order.style;

import app.layouts.LayoutType;
import app.layouts.LayoutTypeProvider;

/**
 * The layout of a screen that the template gives no renderer: the screen's own layout resource.
 */
public final class BespokeOrderStyle implements LayoutTypeProvider {

    @Override
    public LayoutType getLayoutType() {
        return LayoutType.BESPOKE;
    }
}
