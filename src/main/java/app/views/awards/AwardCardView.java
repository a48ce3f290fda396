/*
 * Builds a card that shows an award's stamp progress: a header row with a large count, a title and
 * a subtitle, above a two-row stamp area. setUpWithAward picks one of two layouts, either a count
 * with small stamps in one row or a title with large stamps split across both rows, and rebuilds
 * the stamp views on each call. startAnimation waits until every StampImageView reports it is
 * prepared, then starts them one by one. While attached, the view listens on the EventBus for
 * updates to the same award, merges them, rebuilds, and replays the animation if it had already
 * run.
 */
package app.views.awards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.UiDecorator;
import app.util.AppExtensionsKt;
import app.util2.AwardFormatter;
import app.util2.CardCopyFormatter;
import app.util2.FontLoader;

import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.squareup.picasso.Picasso;
import com.dorvono.peppersdk.model.awards.Award;

import events.AppEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.rxkotlin.DisposableKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import views.CountTextView;

import androidx.core.widget.TextViewCompat;

@SuppressLint("ViewConstructor")
public final class AwardCardView
        extends AwardBaseView
{

    // Delay between the starts of consecutive stamp animations, in milliseconds
    private static final long STAMP_DELAY_DURATION = 175L;

    /**
     * Set once startAnimation runs, so that onAwardUpdated knows to replay the stamp animation
     * after rebuilding.
     */
    public boolean animationStarted;
    public final DisplayMetrics displayMetrics;

    /**
     * Padding sizes in pixels, converted from 12dp and 16dp with the screen density.
     */
    public final float paddingSmall;
    public final float paddingLarge;

    /**
     * Text sizes converted from sp to pixels, which is why they are later applied with unit 0
     * (pixels) rather than as sp.
     */
    public final float countTextSize;
    public final float titleTextSizeSmall;
    public final float titleTextSizeLarge;
    public final float subtitleTextSize;

    /**
     * Stamp heights and gaps in pixels; the gaps are derived from the heights in the constructor.
     */
    public final int stampHeight;
    public final int stampHeightLarge;
    public final int stampSpacing;
    public final int stampSpacingLarge;

    /**
     * Holds the stamp animation subscriptions; it is cleared when the view leaves the window.
     */
    public final CompositeDisposable disposables;

    public final EventBus eventBus;

    public final LinearLayout headerRow;
    public final TextView countView;
    public final TextView cardTitleView;
    public final TextView cardSubtitleView;

    /**
     * Bottom section holding the two stamp rows, which addStampViews fills.
     */
    public final LinearLayout stampsContainer;
    public final LinearLayout stampsRowOne;
    public final LinearLayout stampsRowTwo;

    
    /**
     * Builds the whole view tree once; later calls to setUpWithAward change only contents,
     * visibility, padding and weights.
     */
    public AwardCardView(Context context, EventBus eventBus, UiDecorator uiDecorator)
    {
        super(context, uiDecorator);

        this.eventBus = eventBus;

        disposables = new CompositeDisposable();

        displayMetrics = context.getResources().getDisplayMetrics();

        paddingSmall = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                displayMetrics
        );
        paddingLarge = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                displayMetrics
        );

        countTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                160,
                displayMetrics
        );
        titleTextSizeSmall = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                36,
                displayMetrics
        );
        titleTextSizeLarge = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                36,
                displayMetrics
        );
        subtitleTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                28,
                displayMetrics
        );

        stampHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                26,
                displayMetrics
        );
        stampHeightLarge = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                46,
                displayMetrics
        );
        // The gaps come from integer division, e.g. at density 2 a 26dp stamp is 52px with a gap
        // of 52/7 = 7px, and a 46dp stamp is 92px with a gap of 92/8 = 11px.
        stampSpacing = this.stampHeight / 7;
        stampSpacingLarge = this.stampHeightLarge / 8;

        ViewGroup.LayoutParams contentParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(contentParams);

        uiDecorator.styleMaterialCard(this);

        getContentView().setPadding(
                (int) paddingSmall,
                (int) paddingSmall,
                (int) paddingSmall,
                (int) paddingSmall
        );

        headerRow = new LinearLayout(context);
        headerRow.setOrientation(LinearLayout.HORIZONTAL);
        headerRow.setGravity(Gravity.CENTER_VERTICAL);

        // Height 0 is a placeholder: setUpWithAward replaces these params with weighted
        // LinearLayout.LayoutParams, so that header and stamps share the height.
        getContentView().addView(
                headerRow,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
        );

        countView = new CountTextView(context);
        FontLoader.applyCustomFont(context, countView);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, because countTextSize is already in pixels.
        countView.setTextSize(0, countTextSize);
        ((CountTextView) countView).setGravity(Gravity.CENTER_VERTICAL);
        countView.setTextColor(uiDecorator.getPalette().getAnchorTextColour());
        ((CountTextView) countView).setLetterSpacing(-0.08f);
        // Right padding of paddingLarge / 2 (8dp) separates the count from the title column.
        countView.setPadding(
                0,
                0,
                (int) (paddingLarge / 2),
                0
        );

        headerRow.addView(
                countView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        cardTitleView = new CustomFontTextView(context);
        ((CustomFontTextView) cardTitleView).setGravity(Gravity.CENTER_VERTICAL);
        cardTitleView.setTextColor(uiDecorator.getPalette().getAnchorTextColour());
        // Starts in the single-line title mode; setUpWithAward switches the mode for each award.
        setTitleTextSize(false);

        cardSubtitleView = new CustomFontTextView(context);
        cardSubtitleView.setTextSize(0, subtitleTextSize);
        // Autosize runs from a quarter of the subtitle size up to its full size, in pixels (unit
        // 0). The int cast applies before the division, e.g. 56px gives a range of 14 to 56px.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                cardSubtitleView,
                (int) subtitleTextSize / 4,
                (int) subtitleTextSize,
                1,
                0
        );
        ((CustomFontTextView) cardSubtitleView).setGravity(Gravity.CENTER_VERTICAL);
        cardSubtitleView.setTextColor(uiDecorator.getPalette().getAnchorTextColour());

        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setGravity(Gravity.CENTER_VERTICAL);
        textContainer.setOrientation(LinearLayout.VERTICAL);

        // Height 0 with weight 1 for both labels splits the text column evenly between title and
        // subtitle.
        textContainer.addView(
                cardTitleView,

                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0,
                        1f
                )
        );
        textContainer.addView(
                cardSubtitleView,
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        0,
                        1f
                )
        );

        headerRow.addView(
                textContainer,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        stampsContainer = new LinearLayout(context);
        stampsContainer.setOrientation(LinearLayout.VERTICAL);
        stampsContainer.setGravity(Gravity.BOTTOM);
        // Clipping is turned off here and on both rows so that stamps may draw beyond their
        // parents' bounds.
        stampsContainer.setClipChildren(false);
        stampsContainer.setClipToPadding(false);

        // Also height 0, replaced by a weight in setUpWithAward.
        getContentView().addView(
                stampsContainer,
                ViewGroup.LayoutParams.MATCH_PARENT,
                0
        );

        stampsRowOne = new LinearLayout(context);
        stampsRowOne.setClipToPadding(false);
        stampsRowOne.setClipChildren(false);
        stampsRowOne.setOrientation(LinearLayout.HORIZONTAL);
        stampsRowOne.setGravity(Gravity.CENTER_VERTICAL);

        stampsContainer.addView(
                stampsRowOne,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );

        stampsRowTwo = new LinearLayout(context);
        stampsRowTwo.setClipToPadding(false);
        stampsRowTwo.setClipChildren(false);
        stampsRowTwo.setOrientation(LinearLayout.HORIZONTAL);
        stampsRowTwo.setGravity(Gravity.CENTER_VERTICAL);

        stampsContainer.addView(
                stampsRowTwo,
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
        );
    }

    /**
     * True gives the title unlimited lines sized from titleTextSizeLarge; false gives one line
     * sized from titleTextSizeSmall. In both modes autosize spans a quarter to twice the base size
     * in pixels, e.g. a 72px base gives 18 to 144px.
     */
    private final void setTitleTextSize(boolean small)
    {
        if (small)
        {
            cardTitleView.setTextSize(0, titleTextSizeLarge);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    cardTitleView,
                    (int) titleTextSizeLarge / 4,
                    (int) titleTextSizeLarge * 2,
                    1,
                    0
            );
            cardTitleView.setMaxLines(Integer.MAX_VALUE);
        }
        else
        {
            cardTitleView.setTextSize(0, titleTextSizeSmall);

            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                    cardTitleView,
                    (int) titleTextSizeSmall / 4,
                    (int) titleTextSizeSmall * 2,
                    1,
                    0
            );

            cardTitleView.setMaxLines(1);
        }
    }

    /**
     * Static target for the method reference in startAnimation; it runs one stamp's animation.
     */
    public static final void startStampAnimation(StampImageView it)
    {
        it.animateStamp();
    }

    @Override
    public void onVisible()
    {
        startAnimation();
    }

    public void startAnimation()
    {
        // Recorded first so that a later award update replays the sequence.
        animationStarted = true;
        // Gathers the children of both rows into one sequence through interleaveSorted. Spacers
        // and the progress hint label are among them and are filtered out below.
        Iterable<?> stamps = AppExtensionsKt.interleaveSorted(
                AppExtensionsKt.getChildren(stampsRowOne),
                AppExtensionsKt.getChildren(stampsRowTwo)
        );

        List<StampImageView> animatableStampImages = new ArrayList<>();
        for (Object stamp : stamps)
        {
            if (stamp instanceof StampImageView)
            {
                animatableStampImages.add((StampImageView) stamp);
            }
        }

        // One preparation Completable per stamp, in the same order as animatableStampImages. With
        // no stamps the list is empty, concat completes at once and nothing is animated.
        Collection<Completable> preparationCallbacks = new ArrayList<>(animatableStampImages.size());
        for (StampImageView stampImage : animatableStampImages)
        {
            preparationCallbacks.add(stampImage.getPreparationsCompleteCallback());
        }

        // Once every stamp is prepared, start them one after another
        Disposable subscription = Completable.concat(preparationCallbacks)
                .andThen(Observable.fromIterable(animatableStampImages))
                .zipWith(
                        Observable.interval(0L, STAMP_DELAY_DURATION, TimeUnit.MILLISECONDS),
                        (stamp, tick) -> stamp
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AwardCardView::startStampAnimation);
        // The interval starts ticking when the chain is subscribed, not when preparation ends. Zip
        // pairs stamp n with tick n, so stamps whose ticks have already passed start at once, and
        // later ones follow 175 ms apart. observeOn is needed because interval emits on RxJava's
        // computation scheduler.
        DisposableKt.plusAssign(disposables, subscription);
    }

    @Override
    public void onAttachedToWindow()
    {
        // Registering only while attached limits onAwardUpdated to that period. Pairing this with
        // unregister on detach keeps registration balanced, since EventBus rejects registering the
        // same subscriber twice.
        super.onAttachedToWindow();
        eventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        eventBus.unregister(this);
        // Disposes the animation subscriptions, so stamps not yet started never start; clear
        // leaves the container usable for the next startAnimation.
        disposables.clear();
    }

    /**
     * Ignores events for other awards or when no award is set; Objects.equals also treats two null
     * ids as equal.
     */
    @Subscribe
    public final void onAwardUpdated(AppEvents.AwardEvent event)
    {
        Award existingAward = getAward();

        if ((existingAward != null) && Objects.equals(event.award.getId(), existingAward.getId()))
        {
            // Re-merge
            AwardFormatter.INSTANCE.mergePoints(existingAward, event.award);
            // Rebuilds from the held award after mergePoints has updated it, which removes and
            // recreates every stamp view.
            setUpWithAward(existingAward);

            // Replays only if the animation had run before, so a card that was never visible stays
            // idle.
            if (animationStarted)
            {
                startAnimation();
            }
        }
    }

    /**
     * Adds totalCount stamps, dealing them round-robin across parentViews, e.g. 5 stamps over two
     * rows puts indices 0, 2 and 4 in the first row and 1 and 3 in the second. The first
     * activeCount stamps are set up active. parentViews must not be empty when totalCount > 0,
     * since i % 0 throws ArithmeticException.
     */
    public final void addStampViews(
            Award award,
            boolean largeStamp,
            int totalCount,
            int activeCount,
            ViewGroup... parentViews
    )
    {
        for (int i = 0; i < totalCount; i++)
        {
            ViewGroup parentView = parentViews[(i % parentViews.length)];
            Context context = getContext();
            StampImageView stampImage = new StampImageView(context, 1, 1);
            boolean isActive = i < activeCount;
            stampImage.setUpStamp(award, isActive);
            // Width -2 is WRAP_CONTENT; the height picks the large or small stamp size.
            parentView.addView(
                    stampImage,
                    -2,
                    largeStamp
                            ? stampHeightLarge
                            : stampHeight
            );
            Context context1 = getContext();
            View spacer = new View(context1);
            // A zero-height spacer of the matching gap width follows every stamp, including the
            // last.
            parentView.addView(
                    spacer,
                    largeStamp
                            ? stampSpacingLarge
                            : stampSpacing,
                    0
            );
        }
    }

    /**
     * The counts from AwardFormatter decide the layout: completedStamps above 0 chooses the count
     * layout, and 0 or less chooses the title layout.
     */
    @Override
    public void setUpWithAward(Award award)
    {
        super.setUpWithAward(award);

        AwardFormatter formatter = AwardFormatter.INSTANCE;

        // redemptionCount is used as the number of stamps drawn, and remainderPoints as how many
        // of them are active.
        int redemptionCount = formatter.getRedemptionCount(award);
        int completedStamps = formatter.getAvailableStamps(award);
        int remainderPoints = formatter.getPointsRemainder(award);

        String stampImageUrl;
        if (award.getVisualisation() == null)
        {
            stampImageUrl = null;
        }
        else
        {
            stampImageUrl = award.getVisualisation().getStampImageUrl();
        }

        // Prefetches the stamp image into Picasso's cache with no target, and skips null or blank
        // URLs.
        if ((stampImageUrl != null) && (!StringsKt.isBlank(stampImageUrl)))
        {
            Picasso
                    .get()
                    .load(stampImageUrl)
                    .fetch();
        }

        TextView[] contentTextViews = {
                cardTitleView,
                cardSubtitleView,
                countView
        };
        for (TextView textView : contentTextViews)
        {
            // The text colour comes from the visualisation, with white as the fallback passed to
            // parseColorOr.
            int textColor = AppExtensionsKt.parseColorOr(
                    award.getVisualisation() == null
                            ? null
                            : award.getVisualisation().getTextColor(),
                    Color.WHITE
            );
            textView.setTextColor(textColor);
        }

        // Count layout: big number, multi-line title with the available-card copy, no subtitle,
        // and a 0.75/0.25 split between header and stamps.
        if (completedStamps > 0)
        {
            countView.setText(String.valueOf(completedStamps));
            AppExtensionsKt.setVisibleOrGone(countView, true);
            setTitleTextSize(true);
            cardTitleView.setText(
                    CardCopyFormatter.format(
                        award.getVisualisation() == null
                            ? null
                            : award.getVisualisation().getAvailableCardCopy(),
                            completedStamps
                    )
            );
            AppExtensionsKt.setVisibleOrGone(cardSubtitleView, false);
            headerRow.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    0.75f
            ));
            stampsContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    0.25f
            ));

            // A null hint becomes empty, so the isBlank checks below hide row one and skip the
            // hint label.
            String hintCopy = award.getVisualisation() == null
                    ? null
                    : award.getVisualisation().getNextCardProgressCopy();
            if (hintCopy == null)
            {
                hintCopy = "";
            }

            AppExtensionsKt.setVisibleOrGone(
                    stampsRowOne,
                    !StringsKt.isBlank(hintCopy)
            );
            // Both rows are emptied before refilling, so repeated calls such as those from
            // onAwardUpdated don't stack stamps.
            stampsRowOne.removeAllViews();

            AppExtensionsKt.setVisibleOrGone(stampsRowTwo, true);
            stampsRowTwo.removeAllViews();

            // Clears the offset that the title layout leaves on row two.
            stampsRowOne.setPadding(0, 0, 0, 0);
            stampsRowTwo.setPadding(0, 0, 0, 0);

            if (!StringsKt.isBlank(hintCopy))
            {
                Context context = getContext();
                CustomFontTextView progressHintText = new CustomFontTextView(context);
                progressHintText.setTextColor(
                        AppExtensionsKt.parseColorOr(
                                award.getVisualisation() == null
                                    ? null
                                    : award.getVisualisation().getTextColor(),
                                Color.WHITE
                        )
                );
                progressHintText.setText(hintCopy);
                // setTextSize(float) takes sp, unlike the pixel sizes used elsewhere; the bottom
                // padding below is paddingSmall / 4, which is 3dp.
                progressHintText.setTextSize(16f);
                progressHintText.setPadding(0,
                        0,
                        0,
                        (int) (paddingSmall / 4));
                stampsRowOne.addView(
                        progressHintText,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }

            // Small stamps, all placed in row two.
            addStampViews(
                    award,
                    false,
                    redemptionCount,
                    remainderPoints,
                    stampsRowTwo
            );
        }
        else
        {
            // Title layout: count hidden, single-line title and subtitle shown, and header and
            // stamps splitting the height evenly.
            countView.setText((String) null);
            AppExtensionsKt.setVisibleOrGone(countView, false);
            setTitleTextSize(false);
            cardTitleView.setText(award.getTitle());

            cardSubtitleView.setText(
                    award.getVisualisation() == null
                            ? null
                            : award.getVisualisation().getSubtitleText()
            );
            AppExtensionsKt.setVisibleOrGone(cardSubtitleView, true);

            headerRow.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    0.5f
            ));
            stampsContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0,
                    0.5f
            ));

            AppExtensionsKt.setVisibleOrGone(stampsRowOne, true);
            stampsRowOne.removeAllViews();

            AppExtensionsKt.setVisibleOrGone(stampsRowTwo, true);
            stampsRowTwo.removeAllViews();

            stampsRowOne.setPadding(0, 0, 0, 0);
            // Row two is shifted by half a large stamp plus its gap, so stamps dealt across both
            // rows sit staggered, e.g. (92 + 11) / 2 = 51px at density 2.
            stampsRowTwo.setPadding(
                    (stampHeightLarge + stampSpacingLarge) / 2,
                    0,
                    0,
                    0
            );

            // Large stamps alternate between row one and row two.
            addStampViews(
                    award,
                    true,
                    redemptionCount,
                    remainderPoints,
                    stampsRowOne,
                    stampsRowTwo
            );
        }
    }
}
