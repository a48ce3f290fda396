/*
 * Declares an injector for MarkdownFragment, with a factory type that creates one per fragment
 * instance.
 */
package app.injection2;

import dagger.android.AndroidInjector;

import app.markdown.MarkdownFragment;

public interface ThirdActivitySubcomponent
        extends AndroidInjector<MarkdownFragment>
{
    interface Builder
            extends AndroidInjector.Factory<MarkdownFragment>
    {}
}
