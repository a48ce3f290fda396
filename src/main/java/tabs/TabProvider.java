/*
 * Dagger factory that returns a new Tab on every get, while the factory itself is one shared
 * instance kept in Holder.
 */
package tabs;

import dagger.internal.Factory;

public final class TabProvider implements Factory<Tab> {
    @Override
    public Tab get() {
        return createTab();
    }

    public static Tab createTab() {
        return new Tab();
    }

    public static TabProvider getInstance() {
        return Holder.getInstance();
    }

    /**
     * Holder is initialised on first use, so INSTANCE is built on the first getInstance call.
     */
    public static final class Holder {
        public static final TabProvider INSTANCE = new TabProvider();

        public static TabProvider getInstance() {
            return INSTANCE;
        }
    }
}
