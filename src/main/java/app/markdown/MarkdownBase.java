/*
 * Abstract controller base for the markdown screen, fixing BaseController's type argument to
 * Object.
 */
package app.markdown;

import app.injection3.BaseController;

public abstract class MarkdownBase extends BaseController<Object> {
}
