/*
 * Dagger factory that builds a new NativeModuleFragmentImpl on each get, while the factory itself
 * is one shared instance kept in a nested holder.
 */
package app.module;

import dagger.internal.Factory;

public final class NativeModuleFragmentFactory implements Factory<NativeModuleFragmentImpl> {

    @Override
    public NativeModuleFragmentImpl get() {
        return create();
    }

    public static NativeModuleFragmentFactory getInstance() {
        return NativeModuleFragmentFactory.SingletonHolder.getInstance();
    }

    public static final class SingletonHolder {
        public static final NativeModuleFragmentFactory INSTANCE = new NativeModuleFragmentFactory();

        public static NativeModuleFragmentFactory getInstance() {
            return INSTANCE;
        }
    }

    /**
     * No dependencies are needed, so creating the controller is a plain construction.
     */
    public static NativeModuleFragmentImpl create() {
        NativeModuleFragmentImpl impl = new NativeModuleFragmentImpl();

        return impl;
    }

}
