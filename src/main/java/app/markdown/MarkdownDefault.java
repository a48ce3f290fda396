/*
 * Concrete MarkdownBase whose onInitialize is empty, so it adds no behaviour.
 */
package app.markdown;

public final class MarkdownDefault extends MarkdownBase {

    @Override
    public void onInitialize() {
    }
}
