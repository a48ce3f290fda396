/*
 * Fragment that shows rendered markdown in a text view with clickable links. The title and loaded
 * document come from a "type" argument, and a "content" argument, when present, is rendered
 * instead of loading that document. Rendering runs on a computation thread and results are applied
 * on the main thread. A progress bar is shown between subscribe and finish, and errors are only
 * printed. markdownManager must be injected through MarkdownFragmentInjector before the views are
 * initialised, since both load paths dereference it.
 */
package app.markdown;

import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.injection3.BaseFragment;
import app.injection3.BaseView;
import app.ui.binding.FragmentMarkdownBinding;
import app.util.AppExtensionsKt;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class MarkdownFragment extends BaseFragment<Object, MarkdownBase, FragmentMarkdownBinding> implements BaseView {
    /**
     * Builds fragments with their arguments already set.
     */
    public static final Companion companion;

    /**
     * Returned by getView2.
     */
    public final MarkdownFragment self;

    /**
     * Assigned by MarkdownFragmentInjector and null until then.
     */
    public MarkdownDocumentLoader markdownManager;

    /**
     * Returned as the screen name.
     */
    public final String fragmentTag;
    /**
     * Evaluated by TitleProvider on the first toolbar title request and reused afterwards; it
     * holds null for types without a title.
     */
    public final Lazy titleLazy;

    public MarkdownFragment() {
        this.self = this;
        fragmentTag = "fragMarkdown:" + this.getMarkdownType();
        titleLazy = LazyKt.lazy(new TitleProvider());
    }

    @Override
    public String getToolbarTitle() {
        return (String)titleLazy.getValue();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentMarkdownBinding> getBindingInflater() {
        return MarkdownFragmentInflater.INSTANCE;
    }

    @Override
    public void initViews() {
        final FragmentMarkdownBinding binding = this.getBinding();

        this.getUiDecorator().styleContainer(binding.containerLayout);
        this.getUiDecorator().tintProgressBar(binding.progressBar);
        this.getUiDecorator().styleTextView(binding.markdownView);

        // LinkMovementMethod lets taps on links inside the rendered text be handled.
        binding.markdownView.setMovementMethod(LinkMovementMethod.getInstance());

        String contentArgument = this.getContentArgument();

        // Content passed in the arguments is shown as is; otherwise the document for the type is loaded.
        Unit result;
        if (contentArgument == null) {
            result = null;
        } else {
            this.loadContent(contentArgument);
            result = Unit.INSTANCE;
        }

        if (result == null) {
            this.loadMarkdown();
        }

    }

    private static final void onContentLoadFailed(MarkdownFragment fragment, Throwable it) {
        fragment.onMarkdownLoadError(it);
    }

    private static final Spanned wrapContentAsMarkdown(MarkdownFragment fragment, String content) {
        return fragment.getMarkdownManager().renderMarkdown(content);
    }

    private static final void onContentLoadStarted(MarkdownFragment fragment, Disposable it) {
        fragment.onProgressChanged(true);
    }

    private static final void onContentLoadFinished(MarkdownFragment fragment) {
        fragment.onProgressChanged(false);
    }

    private static final void onContentLoaded(MarkdownFragment fragment, Spanned it) {
        fragment.onMarkdownLoaded((CharSequence)it);
    }

    /**
     * Renders the given string on a computation thread and sets it on the main thread. Progress is
     * turned on at subscribe and off in doFinally, which runs after success, error or disposal. A
     * failure is passed to onMarkdownLoadError.
     */
    public final void loadContent(String content) {
        Disposable disposable = Single.fromCallable(() -> {
            return wrapContentAsMarkdown(MarkdownFragment.this, content);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe((subscribe) -> {
            MarkdownFragment.onContentLoadStarted(MarkdownFragment.this, subscribe);
        }).doFinally(() -> {
            MarkdownFragment.onContentLoadFinished(MarkdownFragment.this);
        }).subscribe((markDownDocument) -> {
            MarkdownFragment.onContentLoaded(MarkdownFragment.this, markDownDocument);
        }, (error) -> {
            MarkdownFragment.onContentLoadFailed(MarkdownFragment.this, error);
        });
        this.addDisposable2(disposable);
    }

    public final void loadMarkdown() {
        // Same pipeline as loadContent, except the text first comes from the loader's document for
        // the current type before it is rendered.
        Disposable disposable = this.getMarkdownManager().loadDocument(this.getMarkdownType()).map(document -> {
            return wrapAsMarkdown(MarkdownFragment.this, document);
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(subscribe -> {
            onLoadStarted(MarkdownFragment.this, subscribe);
        }).doFinally(() -> {
            onLoadFinished(MarkdownFragment.this);
        }).subscribe((spanned) -> {
            onMarkdownLoaded2(MarkdownFragment.this, spanned);
        }, error -> {
            onMarkdownLoadFailed(MarkdownFragment.this, error);
        });

        this.addDisposable2(disposable);
    }

    /**
     * Falls back to NONE when there are no arguments or no "type" entry, so callers never receive
     * null.
     */
    public final MarkdownDocumentLoader.DocumentAsset getMarkdownType() {
        final Bundle arguments = this.getArguments();
        MarkdownDocumentLoader.DocumentAsset asType = (MarkdownDocumentLoader.DocumentAsset) (arguments == null ? null : arguments.getSerializable("type"));

        return asType == null ? MarkdownDocumentLoader.DocumentAsset.NONE : asType;
    }

    /**
     * Must run on the main thread because it touches a view; both loaders observe on the main
     * thread before calling it.
     */
    public final void onMarkdownLoaded(CharSequence markdownText) {
        ((FragmentMarkdownBinding)this.getBinding()).markdownView.setText(markdownText);
    }

    /**
     * Null when there are no arguments or no "content" string. Companion always stores the key,
     * but the value it stores may be null.
     */
    public final String getContentArgument() {
        Bundle arguments = this.getArguments();
        return arguments == null ? null : arguments.getString("content");
    }

    private static final void setProgressVisible(MarkdownFragment fragment, boolean visible) {
        {
            ProgressBar binding = ((FragmentMarkdownBinding)fragment.getBinding()).progressBar;
            AppExtensionsKt.setVisibleOrGone(binding, visible);
        }
    }

    /**
     * Posting to the container runs the visibility change on the UI thread, so this can be called
     * from any thread.
     */
    public final void onProgressChanged(boolean isVisible) {
        ((FragmentMarkdownBinding)this.getBinding()).containerLayout.post(() -> {
            setProgressVisible(MarkdownFragment.this, isVisible);
        });
    }

    public final MarkdownDocumentLoader getMarkdownManager() {
        return this.markdownManager;
    }

    /**
     * Only prints the stack trace and leaves the view text unchanged.
     */
    public final void onMarkdownLoadError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Used by loadMarkdown and does the same as wrapContentAsMarkdown.
     */
    private static Spanned wrapAsMarkdown(MarkdownFragment fragment, String it) {
        return fragment.getMarkdownManager().renderMarkdown(it);
    }

    private static void onLoadStarted(MarkdownFragment fragment, Disposable subscribe) {
        fragment.onProgressChanged(true);
    }

    private static void onLoadFinished(MarkdownFragment fragment) {
        fragment.onProgressChanged(false);
    }

    private static void onMarkdownLoaded2(MarkdownFragment fragment, Spanned it) {
        fragment.onMarkdownLoaded(it);
    }

    private static void onMarkdownLoadFailed(MarkdownFragment fragment, Throwable it) {
        fragment.onMarkdownLoadError(it);
    }

    @Override
    public MarkdownFragment getView2() {
        return self;
    }

    @Override
    public String getScreenName() {
        return fragmentTag;
    }

    static {
        companion = new Companion();
    }

    // Resolves the toolbar title from the markdown type.
    private final class TitleProvider extends Lambda<String> implements Function0<String> {
        @Override
        public final String invoke() {
            final String title;
            // getMarkdownType never returns null, so the switch always has a value. Each listed
            // type maps to its own string resource, and NONE or any other type gives a null title.
            switch (getMarkdownType()) {
                case ASSET_PRIVACY:
                    title = MarkdownFragment.this.getString(R.string.markdown_screen_title_privacy);
                    break;
                case ASSET_FAQ:
                    title = MarkdownFragment.this.getString(R.string.markdown_screen_title_help);
                    break;
                case ASSET_TERMS:
                    title = MarkdownFragment.this.getString(R.string.markdown_screen_title_t_c);
                    break;
                case OPENING_TIMES:
                    title = MarkdownFragment.this.getString(R.string.markdown_screen_title_opening_times);
                    break;
                case NONE:
                default:
                    title = null;
            }
            return title;
        }

        TitleProvider() {
            // Declares an arity of 0 for the Kotlin Lambda base class.
            super(0);
        }
    }

    public static final class Companion {
        /**
         * For example, passing ASSET_FAQ with null content loads the FAQ document under the help
         * title, while passing non-null content renders that text directly.
         */
        public final MarkdownFragment newInstance(MarkdownDocumentLoader.DocumentAsset type, String content) {
            // Sized for the two entries stored below.
            Bundle args = new Bundle(2);
            args.putSerializable("type", type);
            args.putString("content", content);
            MarkdownFragment fragment = new MarkdownFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
