/*
 * Dagger Android injector for MarkdownFragment; its nested Builder factory creates the injector.
 */
package app.injection;

import app.markdown.MarkdownFragment;

import dagger.android.AndroidInjector;

public interface MarkdownFragmentInjector extends AndroidInjector<MarkdownFragment> {
    interface Builder extends AndroidInjector.Factory<MarkdownFragment> {
    }
}
