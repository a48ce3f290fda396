/*
 * Lets an implementer report which LayoutType its screen should use.
 */
package app.layouts;

public interface LayoutTypeProvider {
    LayoutType getLayoutType();
}
