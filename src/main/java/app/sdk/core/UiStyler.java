package app.sdk.core;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.cardinalcommerce.shared.cs.userinterfaces.uielements.CCAButton;
import com.cardinalcommerce.shared.cs.userinterfaces.uielements.CCAEditText;
import com.cardinalcommerce.shared.cs.userinterfaces.uielements.CCATextView;

import resources.Colors;
import resources.Drawables;
import resources.Strings;
import resources.ViewIds;
import widgets.TintableCheckBox;
import widgets.TintableRadioButton;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization.ButtonType;
import com.cardinalcommerce.shared.userinterfaces.ButtonCustomization;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;

/**
 * Applies UI customization to the SDK's views.
 */
public class UiStyler {

    public static final Logger log = Logger.getInstance();

    /**
     * Loads a typeface from the app's assets.
     *
     * @param fontFileName The filename of the font in the assets folder
     * @param activity The activity context
     * @return The loaded Typeface, or null if loading failed
     */
    public static Typeface loadTypeface(String fontFileName, Activity activity) {
        // createFromAsset throws when the asset is missing or unreadable. The error is logged
        // under 13201 and null tells callers to keep the current typeface.
        try {
            return Typeface.createFromAsset(activity.getAssets(), fontFileName);
        } catch (Exception e) {
            log.logError(String.valueOf(13201L), e.getMessage(), null);
            return null;
        }
    }

    /**
     * Styles the specific toolbar passed to it.
     */
    public static void styleToolbar(Toolbar toolbar, UiCustomization uiConfig, Activity activity) {
        // Setting the toolbar according to the supplied info
        uiConfig.getToolbarCustomization();
        toolbar.setTitle(Strings.toolbar_title);
        // The view is looked up in the activity's layout, not inside the toolbar. It must exist
        // there and be a CCATextView, or this throws.
        CCATextView toolbarTextView = (CCATextView) activity.findViewById(ViewIds.toolbar_text_view);
        toolbarTextView.setCCAText(activity.getResources().getString(Strings.toolbar_text));
        toolbarTextView.setTextColor(activity.getResources().getColor(Colors.toolbar_text_color));
    }

    /**
     * Styles the specific button passed to it.
     */
    public static void styleButton(CCAButton button, ButtonCustomization buttonTextStyle, Activity activity) {
        // Setting button text color
        if (buttonTextStyle.getTextColor() != null) {
            // Color.parseColor throws IllegalArgumentException for strings it cannot parse. Colors
            // must be like "#RRGGBB" or "#AARRGGBB".
            button.setTextColor(Color.parseColor(buttonTextStyle.getTextColor()));
        }
        
        // Setting button text size
        if (buttonTextStyle.getTextFontSize() > 0) {
            // setTextSize(float) takes scaled pixels (sp). A size of zero or less keeps the
            // current size.
            button.setTextSize(buttonTextStyle.getTextFontSize());
        }
        
        // Setting button typeface
        if (buttonTextStyle.getTextFontName() != null) {
            Typeface buttonTypeface = loadTypeface(buttonTextStyle.getTextFontName(), activity);
            if (buttonTypeface != null) {
                button.setTypeface(buttonTypeface);
            }
        }
        
        // Create a background drawable
        GradientDrawable backgroundDrawable = new GradientDrawable();

        if (buttonTextStyle.getBackgroundColor() != null) {
            backgroundDrawable.setColor(Color.parseColor(buttonTextStyle.getBackgroundColor()));
        }
        
        if (buttonTextStyle.getCornerRadius() > 0) {
            // GradientDrawable takes the radius in pixels, not dp.
            backgroundDrawable.setCornerRadius(buttonTextStyle.getCornerRadius());
        }
        
        // Apply the background to the button
        button.setBackground(backgroundDrawable);
    }

    /**
     * Styles the specific EditText passed to it.
     */
    public static void styleEditText(CCAEditText editText, UiCustomization uiConfig, Activity activity) {
        // Unlike the other methods, a null uiConfig is accepted here. Background and text color
        // come from fixed resources either way.
        if (uiConfig != null) {
            uiConfig.getTextBoxCustomization();
        }
        // Setting the style as per global theme
        editText.setBackgroundResource(Drawables.edit_text_background);
        editText.setTextColor(activity.getResources().getColor(Colors.edit_text_color));
    }

    /**
     * Styles the specific TextView passed to it.
     * 
     * This method applies custom styling to the TextView including text color,
     * text size, typeface, and background color/shape.
     */
    public static void styleTextView(CCATextView textView, ButtonCustomization textStyle, Activity activity) {
        // Setting text color
        if (textStyle.getTextColor() != null) {
            textView.setTextColor(Color.parseColor(textStyle.getTextColor()));
        }
        
        // Setting text size
        if (textStyle.getTextFontSize() > 0) {
            textView.setTextSize(textStyle.getTextFontSize());
        }
        
        // Setting typeface
        if (textStyle.getTextFontName() != null) {
            Typeface textTypeface = loadTypeface(textStyle.getTextFontName(), activity);
            if (textTypeface != null) {
                textView.setTypeface(textTypeface);
            }
        }
        // Alpha 00 makes this fully transparent, and setBackground below supersedes it anyway.
        textView.setBackgroundColor(Color.parseColor("#00FF0000"));
        
        // Create a background drawable
        GradientDrawable backgroundDrawable = new GradientDrawable();
        
        // Setting background color
        if (textStyle.getBackgroundColor() != null) {
            backgroundDrawable.setColor(Color.parseColor(textStyle.getBackgroundColor()));
        }
        
        // Setting corner radius
        if (textStyle.getCornerRadius() > 0) {
            backgroundDrawable.setCornerRadius(textStyle.getCornerRadius());
        }
        
        // Setting the background to the TextView
        textView.setBackground(backgroundDrawable);
    }

    /**
     * Styles the specific CancelText passed to it.
     */
    public static void styleCancelText(CCATextView cancelText, UiCustomization uiConfig, Activity activity) {
        // A null cancelText is skipped, but a null uiConfig throws. The CANCEL style goes through
        // the text-view path, so the view also gets a drawable background.
        if (cancelText != null) {
            if (uiConfig.getButtonCustomization(ButtonType.CANCEL) != null) {
                styleTextView(cancelText, uiConfig.getButtonCustomization(ButtonType.CANCEL), activity);
            }
        }
    }

    /**
     * Method styles the checkbox passed to it.
     */
    public static void styleCheckBox(TintableCheckBox checkBox, UiCustomization uiConfig, Activity activity) {
        uiConfig.getLabelCustomization();
        // Below API 21 the checkbox receives no tint at all.
        if (Build.VERSION.SDK_INT >= 21) {
            // ColorStateList uses the first spec that matches. Unchecked takes the VERIFY
            // background color or the default, and checked takes dark gray.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}
            };

            ColorStateList colorStateList = new ColorStateList(states,
                    new int[]{
                            uiConfig.getButtonCustomization(ButtonType.VERIFY) != null && uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor() != null ? Color.parseColor(uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor()) :
                                    activity.getResources().getColor(Colors.default_button_color),
                            Color.DKGRAY});
            checkBox.setButtonTintList(colorStateList);

            //checkbox drawable
            Drawable checkBoxDrawable = Build.VERSION.SDK_INT < 23
                    ? CompoundButtonCompat.getButtonDrawable(checkBox)
                    : checkBox.getButtonDrawable();
            Drawable mutableDrawable = DrawableCompat.wrap(checkBoxDrawable);
            if (uiConfig.getButtonCustomization(ButtonType.VERIFY) != null && uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor() != null) {
                DrawableCompat.setTint(mutableDrawable, Color.parseColor(uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor()));
                checkBox.setButtonTintList(colorStateList);
            } else {
                DrawableCompat.setTint(mutableDrawable, activity.getResources().getColor(Colors.default_button_color));
            }
        }
    }
    /**
     * Method styles the radio button passed to it.
     */
    public static void styleRadioButton(TintableRadioButton radioButton, UiCustomization uiConfig, Activity activity) {
        uiConfig.getLabelCustomization();
        if (Build.VERSION.SDK_INT >= 21) {
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked}
            };
            // Both states receive the same color, so unlike the checkbox, checked and unchecked
            // share one tint.
            radioButton.setButtonTintList(new ColorStateList(states, new int[]{
                    uiConfig.getButtonCustomization(ButtonType.VERIFY) != null && uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor() != null ? Color.parseColor(uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor()) :
                            activity.getResources().getColor(Colors.default_button_color),
                    uiConfig.getButtonCustomization(ButtonType.VERIFY) != null && uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor() != null ? Color.parseColor(uiConfig.getButtonCustomization(ButtonType.VERIFY).getBackgroundColor()) :
                            activity.getResources().getColor(Colors.default_button_color)}));
        }
    }

    /**
     * Styles the header text view based on the provided UI configuration.
     * 
     * @param headerText The TextView to be styled as the header
     * @param uiConfig The UI configuration containing header style information
     * @param activity The activity context
     */
    public static void styleHeader(CCATextView headerText, UiCustomization uiConfig, Activity activity) {
        // Dereferences uiConfig, so a null uiConfig throws here.
        uiConfig.getLabelCustomization();
    }

    /**
     * Styles the footer text view based on the provided UI configuration.
     * 
     * @param footerText The TextView to be styled as the footer
     * @param uiConfig The UI configuration containing footer style information
     * @param activity The activity context
     */
    public static void styleFooter(CCATextView footerText, UiCustomization uiConfig, Activity activity) {
        uiConfig.getLabelCustomization();
    }
}
