/*
 * Concrete tab controller whose onInitialize does nothing.
 */
package tabs;

public class Tab extends TabBase {
    @Override
    public void onInitialize() {
    }
}
