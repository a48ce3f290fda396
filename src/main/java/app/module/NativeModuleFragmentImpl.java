/*
 * Module controller whose initialization step does nothing.
 */
package app.module;

public final class NativeModuleFragmentImpl extends ModuleFragmentBase  {
    @Override
    public void onInitialize() {
    }
}
