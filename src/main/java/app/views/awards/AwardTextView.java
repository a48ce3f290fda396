/*
 * Shows an award as up to three stacked text labels, a title and two subtitles, all starting fully
 * transparent. setUpWithAward hides blank labels and applies the visualisation's colour and
 * alignments. onLayout caps each label's height as a share of the content height, and onVisible
 * fades the visible labels in one after another.
 */
package app.views.awards;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.UiDecorator;
import app.util.AppExtensionsKt;

import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.awards.Visualisation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.text.StringsKt;

import androidx.core.widget.TextViewCompat;

@SuppressLint("ViewConstructor")
public final class AwardTextView
        extends AwardBaseView
{

    /**
     * 12dp horizontal and 16dp vertical padding in pixels, applied to the content view.
     */
    public final float horizontalPadding;
    public final float verticalPadding;

    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView subtitleTwoView;

    
    public AwardTextView(Context context, UiDecorator uiDecorator)
    {
        super(context, uiDecorator);

        horizontalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12,
                context.getResources().getDisplayMetrics()
        );
        verticalPadding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                16,
                context.getResources().getDisplayMetrics()
        );
        getContentView().setPadding((int) horizontalPadding, (int) verticalPadding, (int) horizontalPadding, (int) verticalPadding);
        getContentView().setGravity(Gravity.CENTER);

        titleView = new CustomFontTextView(context);
        ((CustomFontTextView) titleView).setTextSize(38);
        // Autosize runs between 12 and 38 in unit 2, TypedValue.COMPLEX_UNIT_SP; the subtitles
        // follow the same scheme with smaller ranges.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(titleView, 12, 38, 1, 2);
        ((CustomFontTextView) titleView).setGravity(Gravity.CENTER_VERTICAL);
        getContentView().addView(titleView, -1, -2);

        subtitleView = new CustomFontTextView(context);
        ((CustomFontTextView) subtitleView).setTextSize(24);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(subtitleView, 8, 24, 1, 2);
        ((CustomFontTextView) subtitleView).setGravity(Gravity.CENTER_VERTICAL);
        getContentView().addView(subtitleView, -1, -2);

        // The second subtitle is a plain AppCompatTextView rather than the custom-font view.
        subtitleTwoView = new AppCompatTextView(context);
        ((CustomFontTextView) subtitleView).setTextSize(18);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(subtitleTwoView, 6, 18, 1, 2);
        ((AppCompatTextView) subtitleTwoView).setGravity(Gravity.CENTER_VERTICAL);
        getContentView().addView(subtitleTwoView, -1, -2);

        ((CustomFontTextView) titleView).setAlpha(0f);
        ((CustomFontTextView) subtitleView).setAlpha(0f);
        ((AppCompatTextView) subtitleTwoView).setAlpha(0f);
    }

    // Fades the visible labels in one after another
    @Override
    public void onVisible()
    {
        startAnimation();
    }

    public void startAnimation()
    {
        // Only visible labels take part, so a gone label leaves no gap in the sequence; each one
        // is reset to transparent so that a replay starts from 0.
        Iterable<TextView> views = Arrays.asList(titleView, subtitleView, subtitleTwoView);
        List<TextView> visibleViews = new ArrayList<>();

        for (TextView view : views)
        {
            if (AppExtensionsKt.isVisible(view))
            {
                visibleViews.add(view);
            }
        }

        for (TextView label : visibleViews)
        {
            label.setAlpha(0f);
        }

        Collection<Animator> animators = new ArrayList<>(visibleViews.size());

        int index = 0;

        for (TextView label : visibleViews)
        {
            ObjectAnimator animator = ObjectAnimator.ofFloat(label, "alpha", 0f, 1f);
            // The delay grows by 714 ms per label: with three visible labels they start at 0, 714
            // and 1428 ms.
            animator.setStartDelay(index * 714L);
            animators.add(animator);
            index++;
        }

        // The set's 500 ms duration applies to every fade, so a third label is fully shown at 1928
        // ms.
        AnimatorSet animatorSet = new AnimatorSet().setDuration(500L);
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);
        // Recomputed only when the layout bounds changed; the inner height excludes the content
        // view's top and bottom padding.
        if (changed)
        {
            int contentHeight = getContentView().getHeight()
                    - getContentView().getPaddingTop()
                    - getContentView().getPaddingBottom();
            applyMaxHeights(contentHeight);
        }
    }

    /**
     * Gives the title half of contentHeight and each subtitle a quarter, using integer division,
     * e.g. 401px gives 200, 100 and 100.
     */
    public final void applyMaxHeights(int contentHeight)
    {
        titleView.setMaxHeight(contentHeight * 2 / 4);
        subtitleView.setMaxHeight(contentHeight * 1 / 4);
        subtitleTwoView.setMaxHeight(contentHeight * 1 / 4);
    }

    @Override
    public void setUpWithAward(Award award)
    {
        super.setUpWithAward(award);

        // Labels with blank text are gone, which also leaves them out of startAnimation.
        AppExtensionsKt.setVisibleOrGone(
                titleView,
                !StringsKt.isBlank(award.getTitle())
        );
        titleView.setText(award.getTitle());

        String subtitleText = award.getVisualisation() == null
                ? null
                : award.getVisualisation().getSubtitleText();
        AppExtensionsKt.setVisibleOrGone(
                subtitleView,
                !(subtitleText == null || StringsKt.isBlank(subtitleText))
        );
        subtitleView.setText(
                award.getVisualisation() == null
                        ? null
                        : award.getVisualisation().getSubtitleText()
        );

        String subtitleTwoText = award.getVisualisation() == null
                ? null
                : award.getVisualisation().getSubtitleTwoText();
        AppExtensionsKt.setVisibleOrGone(
                subtitleTwoView,
                !(subtitleTwoText == null || StringsKt.isBlank(subtitleTwoText))
        );
        subtitleTwoView.setText(
                award.getVisualisation() == null
                        ? null
                        : award.getVisualisation().getSubtitleTwoText()
        );

        // A missing visualisation or alignment defaults to CENTER, both horizontally and
        // vertically.
        Visualisation.TextAlignment alignment;
        if (award.getVisualisation() == null)
        {
            alignment = null;
        }
        else
        {
            alignment = award.getVisualisation().getTextAlignment();
        }
        if (alignment == null)
        {
            alignment = Visualisation.TextAlignment.CENTER;
        }

        Visualisation.VerticalAlignment verticalAlign;
        if (award.getVisualisation() == null)
        {
            verticalAlign = null;
        }
        else
        {
            verticalAlign = award.getVisualisation().getVerticalAlignment();
        }
        if (verticalAlign == null)
        {
            verticalAlign = Visualisation.VerticalAlignment.CENTER;
        }

        // The colour falls back to black here, unlike the white that AwardCardView uses.
        int color = AppExtensionsKt.parseColorOr(
                award.getVisualisation() == null
                        ? null
                        : award.getVisualisation().getTextColor(),
                Color.BLACK
        );
        int gravity;
        // LEFT and RIGHT align the text to start or end; any other value centres it.
        switch (alignment)
        {
            case LEFT:
                gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                break;
            case RIGHT:
                gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                break;
            default:
                gravity = Gravity.CENTER;
                break;
        }

        TextView[] contentTextViews = {
                titleView,
                subtitleView,
                subtitleTwoView
        };
        for (TextView textView : contentTextViews)
        {
            textView.setGravity(gravity);
            textView.setTextColor(color);
        }

        int verticalGravity;
        // Vertical alignment positions the label stack inside the content view. Null has already
        // become CENTER, so only an unlisted constant reaches the throw.
        switch (verticalAlign)
        {
            case TOP:
                verticalGravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case CENTER:
                verticalGravity = Gravity.CENTER;
                break;
            case BOTTOM:
                verticalGravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        getContentView().setGravity(verticalGravity);
    }
}
