/*
 * Member-injection helper that assigns the markdown loader to the fragment's public field, which
 * both of its load paths read.
 */
package app.markdown;

import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;

public final class MarkdownFragmentInjector {
    public static void injectMarkdownManager(MarkdownFragment fragment, MarkdownDocumentLoader markdownLoader) {
        fragment.markdownManager = markdownLoader;
    }
}
