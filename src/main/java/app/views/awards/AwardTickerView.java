/*
 * Shows an award as a vertical stack of a title and two TickerView rows inside the base view's
 * content container. The constructor builds and styles the three rows once. setUpWithAward sets
 * the title, the alignment and the text color from the award's Visualisation, and fills both
 * tickers without animation. onVisible then calls refreshTickers, which rolls both tickers to the
 * values AwardFormatter returns for the current award.
 */
package app.views.awards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import app.payment.LocalizedResources;
import app.theme.UiDecorator;
import com.robinhood.ticker.TickerUtils;
import app.util.AppExtensionsKt;
import app.util2.AwardFormatter;
import app.util2.CurrencyFormatter;
import app.util2.FontLoader;

import com.elnono.tenants.tenantname.ui.customViews.CustomFontTextView;
import com.robinhood.ticker.TickerView;
import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.awards.Visualisation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ViewConstructor")
public final class AwardTickerView extends AwardBaseView {

    static {
        new Companion(null);
    }

    public final LocalizedResources resourceManager;

    public final TextView titleView;

    public final TickerView primaryTicker;

    public final TickerView secondaryTicker;

    public final float horizontalPadding;

    public final float verticalPadding;

    public AwardTickerView(Context context, UiDecorator uiDecorator, LocalizedResources resourceManager) {
        super(context, uiDecorator);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        this.resourceManager = resourceManager;
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        CurrencyFormatter.getCurrencySymbol(resources);
        // Unit 1 is dip, so padding scales with screen density: at density 2.0, 12 dp becomes 24
        // px and 16 dp becomes 32 px, and each value is truncated to int when applied.
        float applyDimension = TypedValue.applyDimension(1, 12, context.getResources().getDisplayMetrics());
        this.horizontalPadding = applyDimension;
        this.verticalPadding = TypedValue.applyDimension(1, 16, context.getResources().getDisplayMetrics());
        getContentView().setPadding((int) applyDimension, (int) this.verticalPadding, (int) this.horizontalPadding, (int) this.verticalPadding);
        // Gravity 17 is CENTER; setUpWithAward replaces it with the award's vertical alignment.
        getContentView().setGravity(17);
        this.titleView = new CustomFontTextView(context);
        ((CustomFontTextView) this.titleView).setTextSize(38.0f);
        ((CustomFontTextView) this.titleView).setGravity(16);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the rows span the container
        // and stack in the order they are added: title, primary, secondary.
        getContentView().addView(this.titleView, -1, -2);
        this.primaryTicker = new TickerView(context);
        // Unit 2 is sp, so the ticker text follows the user's font scale; this row uses 24 sp and
        // the secondary row uses 18 sp.
        this.primaryTicker.setTextSize(TypedValue.applyDimension(2, 24, context.getResources().getDisplayMetrics()));
        this.primaryTicker.setTypeface(FontLoader.getCustomTypeface(context));
        this.primaryTicker.setGravity(16);
        this.primaryTicker.setAnimationDuration(1000L);
        // Only the digit character list is supplied, so digits scroll during the one-second
        // animation while other characters change without rolling.
        this.primaryTicker.setCharacterLists(TickerUtils.provideNumberList());
        this.primaryTicker.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        getContentView().addView(this.primaryTicker, -1, -2);
        this.secondaryTicker = new TickerView(context);
        this.secondaryTicker.setTextSize(TypedValue.applyDimension(2, 18, context.getResources().getDisplayMetrics()));
        this.secondaryTicker.setTypeface(FontLoader.getCustomTypeface(context));
        this.secondaryTicker.setGravity(16);
        this.secondaryTicker.setAnimationDuration(1000L);
        this.secondaryTicker.setCharacterLists(TickerUtils.provideNumberList());
        this.secondaryTicker.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        getContentView().addView(this.secondaryTicker, -1, -2);
    }

    @Override
    public void onVisible() {
        // Each time the view becomes visible, the tickers animate again toward the current
        // formatted values.
        refreshTickers();
    }

    /**
     * Does nothing while getAward returns null. Passing true to setText makes each ticker roll
     * from its current text to the new text.
     */
    public void refreshTickers() {
        Award award = getAward();
        if (award != null) {
            this.primaryTicker.setText(AwardFormatter.INSTANCE.getSubtitle(award, this.resourceManager), true);
            this.secondaryTicker.setText(AwardFormatter.INSTANCE.getSubtitleTwo(award, this.resourceManager), true);
        }
    }

    @Override
    public void setUpWithAward(Award award) {
        int gravity;
        Visualisation.TextAlignment textAlignment;
        Intrinsics.checkNotNullParameter(award, "award");
        super.setUpWithAward(award);
        this.titleView.setText(award.getTitle());
        Visualisation visualisation = award.getVisualisation();
        // Each Visualisation field falls back on its own: a missing visualisation or a null
        // alignment becomes CENTER, and parseColorOr gets -16777216 (opaque black) as its fallback
        // color.
        String textColor = null;
        if (visualisation == null) {
            textAlignment = null;
        } else {
            textAlignment = visualisation.getTextAlignment();
        }
        if (textAlignment == null) {
            textAlignment = Visualisation.TextAlignment.CENTER;
        }
        Visualisation visualisation2 = award.getVisualisation();
        Visualisation.VerticalAlignment verticalAlignment = null;
        if (visualisation2 == null) {
            verticalAlignment = null;
        } else {
            verticalAlignment = visualisation2.getVerticalAlignment();
        }
        if (verticalAlignment == null) {
            verticalAlignment = Visualisation.VerticalAlignment.CENTER;
        }
        Visualisation visualisation3 = award.getVisualisation();
        if (visualisation3 != null) {
            textColor = visualisation3.getTextColor();
        }
        int parseColorOr = AppExtensionsKt.parseColorOr(textColor, -16777216);
        // LEFT maps to 8388627 (START plus CENTER_VERTICAL), RIGHT to 8388629 (END plus
        // CENTER_VERTICAL), and CENTER or any other value to 17. The result is applied to all
        // three rows.
        switch (textAlignment) {
            case LEFT:
                gravity = 8388627;
                break;
            case RIGHT:
                gravity = 8388629;
                break;
            default:
                gravity = 17;
                break;
        }
        this.titleView.setGravity(gravity);
        this.primaryTicker.setGravity(gravity);
        this.secondaryTicker.setGravity(gravity);
        // This gravity places the whole stack in the container: TOP is 49 (TOP plus
        // CENTER_HORIZONTAL), CENTER is 17 and BOTTOM is 81 (BOTTOM plus CENTER_HORIZONTAL). Any
        // other enum value throws NoWhenBranchMatchedException.
        switch (verticalAlignment) {
            case TOP:
                gravity = 49;
                break;
            case CENTER:
                gravity = 17;
                break;
            case BOTTOM:
                gravity = 81;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        getContentView().setGravity(gravity);
        this.titleView.setTextColor(parseColorOr);
        this.primaryTicker.setTextColor(parseColorOr);
        this.secondaryTicker.setTextColor(parseColorOr);
        // false sets the text at once without rolling, so the tickers start from these values and
        // refreshTickers later animates them to the getSubtitle and getSubtitleTwo results.
        this.primaryTicker.setText(AwardFormatter.INSTANCE.getSubtitleUnbound(award, this.resourceManager), false);
        this.secondaryTicker.setText(AwardFormatter.INSTANCE.getSubtitleTwoUnbound(award, this.resourceManager), false);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
