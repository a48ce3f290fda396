/*
 * Final concrete subclass whose onInitialize hook does nothing.
 */
package app.injection2;

public final class InjectableFragment
        extends AbstractInjectableFragment
{
    @Override
    public void onInitialize() {
    }
}
