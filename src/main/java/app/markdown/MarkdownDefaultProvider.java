/*
 * Dagger factory for MarkdownDefault. create() always returns the one shared factory, while each
 * get() or newInstance() builds a new controller.
 */
package app.markdown;

import dagger.internal.Factory;

public final class MarkdownDefaultProvider implements Factory<MarkdownDefault> {
    public static MarkdownDefaultProvider create() {
        return MarkdownDefaultProvider.SingletonHolder.INSTANCE;
    }

    public static MarkdownDefault newInstance() {
        return new MarkdownDefault();
    }

    @Override
    public MarkdownDefault get() {
        return newInstance();
    }

    /**
     * The JVM creates INSTANCE when this holder class is first loaded, which happens on the first
     * create() call.
     */
    public static final class SingletonHolder {
        public static final MarkdownDefaultProvider INSTANCE = new MarkdownDefaultProvider();
    }
}
