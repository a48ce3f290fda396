/*
 * Draws an award stamp inside an aspect-ratio image view, fades it in once, and can place it at a
 * random rotation and offset. setUpStamp stores the award and the stamped flag, then calls
 * prepareStamp. prepareStamp publishes a drawable supplier to a BehaviorSubject: an outline
 * placeholder for unstamped awards, a filled default circle when no image URL is set, or a
 * supplier the Picasso target sends once the image load ends. The subscription made on attach
 * hands each supplier to onStampImageReady, which installs a one-shot AnimationDrawable, completes
 * preparationsComplete and starts any animation that animateStamp had deferred.
 */
package app.views.awards;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;

import app.util.AppExtensionsKt;
import app.util.OffsetDrawable;

import com.elnono.tenants.tenantname.ui.customViews.AspectRatioImageView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.awards.Visualisation;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.subjects.CompletableSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.random.Random;
import kotlin.text.StringsKt;

public final class StampImageView extends AspectRatioImageView {

    static {
        new Companion(null);
    }

    /**
     * Holds the subscription made in onAttachedToWindow.
     */
    public final CompositeDisposable disposables;
    /**
     * 16 dp in pixels (32 px at density 2.0); stroke width, padding and the random offset range
     * are all derived from it.
     */
    public final float baseSize;
    public int strokeW;
    /**
     * A BehaviorSubject keeps the latest supplier, so a supplier published while the view is
     * detached is still delivered when onAttachedToWindow subscribes.
     */
    public final io.reactivex.subjects.BehaviorSubject<Function0<Drawable>> stampImageReadyPublisher;
    /**
     * Kept in a field because Picasso holds targets weakly, and a target with no other reference
     * could be collected before the load ends.
     */
    public final Target stampTarget;
    public final CompletableSubject preparationsComplete;
    /**
     * Set when animateStamp runs before any drawable exists, so onStampImageReady starts the
     * animation itself.
     */
    public boolean animationPending;
    public Integer colorOverride;
    public boolean stamped;
    public Award award;
    /**
     * Once true, onStampImageReady ignores further suppliers, so an animated stamp is never
     * replaced.
     */
    public boolean animated;

    public StampImageView(Context context, int widthRatio, int heightRatio) {
        super(context, widthRatio, heightRatio);
        Intrinsics.checkNotNullParameter(context, "context");
        this.disposables = new CompositeDisposable();
        this.baseSize = TypedValue.applyDimension(1, 16, getContext().getResources().getDisplayMetrics());
        // With baseSize 32 px, the stroke is 3 px (3.2 truncated).
        this.strokeW = (int) (this.baseSize / 10);
        io.reactivex.subjects.BehaviorSubject<Function0<Drawable>> subject = io.reactivex.subjects.BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create<(() -> Drawable)>()");
        this.stampImageReadyPublisher = subject;
        this.stampTarget = new Target() {
            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                StampImageView.getStampImageReadyPublisher(StampImageView.this).onNext(new ErrorStampSupplier(StampImageView.this));
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                Unit unit;
                // A null bitmap publishes the empty supplier, which draws the same default circle
                // as the error path.
                if (bitmap == null) {
                    unit = null;
                } else {
                    final StampImageView stampImageView = StampImageView.this;
                    StampImageView.getStampImageReadyPublisher(stampImageView).onNext(new BitmapStampSupplier(stampImageView, bitmap));
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    StampImageView.getStampImageReadyPublisher(StampImageView.this).onNext(new EmptyStampSupplier(StampImageView.this));
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        CompletableSubject completeSubject = CompletableSubject.create();
        Intrinsics.checkNotNullExpressionValue(completeSubject, "create()");
        this.preparationsComplete = completeSubject;
        // A sixth of baseSize: 5 px for 32 px (5.33 truncated).
        int padding = (int) (this.baseSize / 6);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * These static accessors let the separate supplier classes and the subscription lambda reach
     * the view's private members.
     */
    public static final Drawable defaultStampDrawable(StampImageView view) {
        return view.getDefaultStampDrawable();
    }

    public static final io.reactivex.subjects.BehaviorSubject getStampImageReadyPublisher(StampImageView view) {
        return view.stampImageReadyPublisher;
    }

    public static final Drawable placeholderStampDrawable(StampImageView view) {
        return view.getStampPlaceholderDrawable();
    }

    /**
     * Shape 1 is OVAL; this circle is both filled and outlined in the stamp color.
     */
    private final Drawable getDefaultStampDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(ColorStateList.valueOf(getStampColor()));
        gradientDrawable.setStroke(getStrokeW(), getStampColor());
        return gradientDrawable;
    }

    /**
     * The upper bound is exclusive, so the rotation is 0 to 359 degrees.
     */
    private final int getRandomRotation() {
        return Random.Default.nextInt(0, 360);
    }

    // Random offset within a third of the base size in either direction
    private final float getRandomTranslation() {
        Random.Default random = Random.Default;
        float f = this.baseSize;
        // Both bounds are truncated to int and the upper one is exclusive: for baseSize 32 px, the
        // offset is an integer from -10 to 9.
        return (float) random.nextInt((int) ((-f) / 3.0f), (int) (f / 3.0f));
    }

    /**
     * colorOverride wins when set. Otherwise the award's stampColor goes to parseColorOr with
     * fallback -1 (opaque white), and a missing award or visualisation passes null.
     */
    private final int getStampColor() {
        int color;
        Integer override = this.colorOverride;
        if (override == null) {
            Award award = this.award;
            Visualisation visualisation = award == null ? null : award.getVisualisation();
            color = AppExtensionsKt.parseColorOr(visualisation == null ? null : visualisation.getStampColor(), -1);
        } else {
            color = override;
        }
        return color;
    }

    /**
     * An oval with a stroke and no fill, used as the placeholder image and as the background.
     */
    private final Drawable getStampPlaceholderDrawable() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(1);
        gradientDrawable.setStroke(getStrokeW(), getStampColor());
        return gradientDrawable;
    }

    public static final void handleStampImageReady(StampImageView view, Function0 stampSupplier) {
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullExpressionValue(stampSupplier, "it");
        view.onStampImageReady(stampSupplier);
    }

    public static final void printStampError(Throwable e) {
        e.printStackTrace();
    }

    public final io.reactivex.Completable getPreparationsCompleteCallback() {
        return this.preparationsComplete;
    }

    public final int getStrokeW() {
        return this.strokeW;
    }

    public final void prepareStamp() {
        Award award = this.award;
        // Without an award, nothing is published and the background is left unchanged.
        if (award == null) {
            return;
        }
        // An unstamped award gets only the outline as its image; animateStamp also returns early
        // for unstamped views.
        if (!this.stamped) {
            final class PlaceholderStampSupplier extends Lambda<Drawable> implements Function0<Drawable> {
                @Override
                public final Drawable invoke() {
                    return StampImageView.placeholderStampDrawable(StampImageView.this);
                }

                public PlaceholderStampSupplier() {
                    super(0);
                }
            }
            this.stampImageReadyPublisher.onNext(new PlaceholderStampSupplier());
        } else {
            Visualisation visualisation = award.getVisualisation();
            String stampImageUrl;
            if (visualisation == null) {
                stampImageUrl = null;
            } else {
                stampImageUrl = visualisation.getStampImageUrl();
            }
            // A null or whitespace-only URL uses the default circle and skips the network load.
            if (stampImageUrl == null || StringsKt.isBlank(stampImageUrl)) {
                final class DefaultStampSupplier extends Lambda<Drawable> implements Function0<Drawable> {
                    @Override
                    public final Drawable invoke() {
                        return StampImageView.defaultStampDrawable(StampImageView.this);
                    }

                    public DefaultStampSupplier() {
                        super(0);
                    }
                }
                this.stampImageReadyPublisher.onNext(new DefaultStampSupplier());
            } else {
                // The result arrives later through stampTarget as a bitmap, empty or error
                // supplier.
                Picasso.get().load(stampImageUrl).into(this.stampTarget);
            }
        }
        // Reached on every path that has an award, so the outline sits behind whatever image is
        // set later.
        setBackground(getStampPlaceholderDrawable());
    }

    public final boolean isAnimated() {
        return this.animated;
    }

    public final void onStampImageReady(Function0<? extends Drawable> function0) {
        if (!this.animated) {
            // OffsetDrawable lets the random translation shift only the drawable, while
            // setRotation below turns the whole view.
            OffsetDrawable offsetDrawable = new OffsetDrawable(function0.invoke());
            // Two 0 ms frames, transparent then the stamp; with the 250 ms enter fade and one-shot
            // mode, starting it fades the stamp in once and leaves it on the last frame.
            AnimationDrawable animationDrawable = new AnimationDrawable();
            animationDrawable.addFrame(new ColorDrawable(0), 0);
            animationDrawable.addFrame(offsetDrawable, 0);
            animationDrawable.setEnterFadeDuration(250);
            animationDrawable.setOneShot(true);
            setImageDrawable(animationDrawable);
            Award award = this.award;
            Visualisation visualisation = null;
            if (award != null) {
                visualisation = award.getVisualisation();
            }
            if (visualisation != null && visualisation.isRandomiseStampPositions()) {
                setRotation(getRandomRotation());
                offsetDrawable.setOffset(getRandomTranslation(), getRandomTranslation());
            }
            // A CompletableSubject terminates on the first onComplete, so later calls notify no
            // one again.
            this.preparationsComplete.onComplete();
            // Starts a deferred animation now that an Animatable drawable is installed.
            if (this.animationPending) {
                animateStamp();
            }
        }
    }

    public final void setColorOverride(Integer colorOverride) {
        this.colorOverride = colorOverride;
    }

    /**
     * Stores both values before prepareStamp reads them. Calling it again publishes a new
     * supplier, which is ignored if the stamp has already animated.
     */
    public final void setUpStamp(Award award, boolean stamped) {
        Intrinsics.checkNotNullParameter(award, "award");
        this.award = award;
        this.stamped = stamped;
        prepareStamp();
    }

    // Starts the stamp animation, or defers it until the stamp image is ready
    public final void animateStamp() {
        // A drawable that exists but is not Animatable is left alone and not marked pending; with
        // no drawable yet, the start is deferred to onStampImageReady.
        if (this.stamped) {
            Drawable drawable = getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
                this.animationPending = false;
                this.animated = true;
            } else if (drawable == null) {
                this.animationPending = true;
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        CompositeDisposable disposables = this.disposables;
        StampImageView view = this;
        // Subscribing replays the latest supplier held by the subject, and an error ends the
        // subscription after its stack trace is printed.
        Disposable subscription = this.stampImageReadyPublisher.subscribe(it -> handleStampImageReady(view, it), e -> printStampError(e));
        Intrinsics.checkNotNullExpressionValue(subscription, "stampImageReadyPublisher.subscribe({ onStampImageReady(it) }, { it.printStackTrace() })");
        DisposableKt.plusAssign(disposables, subscription);
    }

    @Override
    public void onDetachedFromWindow() {
        // clear disposes the subscription but, unlike dispose, leaves the container able to accept
        // a new one on the next attach.
        this.disposables.clear();
        super.onDetachedFromWindow();
    }

    public final void setStrokeW(int strokeW) {
        this.strokeW = strokeW;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
