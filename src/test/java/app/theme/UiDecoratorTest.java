/*
 * Checks that UiDecorator colours views from the UIProperties that UiSettingsProvider reads from
 * the "ui_settings" preferences file, and that it falls back to the tenant's colour resources when
 * that file is empty. Each test writes or clears the preferences before it calls the helper,
 * because the helper asks the provider for its settings as soon as it builds it. The decorator
 * then styles fresh TextViews, and the test compares their text colours and the decorator's
 * background colour with what was stored or with the default resources.
 */
package app.theme;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.dorvono.peppersdk.model.view.UIProperties;
import com.elnono.tenants.tenantname.managers.UiSettingsProvider;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.payment.LocalizedResources;

/**
 * The screens are styled in the tenant's template colours: those stored from the last layout the
 * server sent, else the app's defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UiDecoratorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds the provider over the application's preferences, with Gson for the stored JSON, and
     * hands the settings it returns at that moment to UiDecorator.
     */
    private UiDecorator decoratorFromStoredSettings() {
        UiSettingsProvider provider = new UiSettingsProvider(app, new Gson(), new LocalizedResources(app));
        return new UiDecorator(provider.getSettings(), new LocalizedResources(app));
    }

    @Test
    public void storedTemplateColoursStyleTheViews() {
        // The title (#fafafa) and body (#eeeeee) values differ from every other value, so those
        // two assertions show which field each style reads; #101010 is passed twice, so the button
        // and background checks cannot tell those two fields apart.
        UIProperties stored = new UIProperties("#c49020", "#101010", "#fafafa", "#eeeeee", "#101010", "#c49020", true);
        // The JSON goes under "ui_props", the entry the provider reads back. commit() writes
        // synchronously, so the value is in place before the helper builds the provider.
        app.getSharedPreferences("ui_settings", Context.MODE_PRIVATE).edit()
                .putString("ui_props", new Gson().toJson(stored)).commit();

        UiDecorator decorator = decoratorFromStoredSettings();
        TextView title = new TextView(app);
        TextView body = new TextView(app);
        TextView button = new TextView(app);
        decorator.styleTitle(title);
        decorator.styleText(body);
        decorator.styleButton(button);

        assertEquals(Color.parseColor("#fafafa"), title.getCurrentTextColor());
        assertEquals(Color.parseColor("#eeeeee"), body.getCurrentTextColor());
        assertEquals(Color.parseColor("#101010"), button.getCurrentTextColor());
        assertEquals(Color.parseColor("#101010"), decorator.getBackgroundColor());
    }

    @Test
    public void withoutStoredSettingsTheDefaultThemeApplies() {
        // Clearing the file removes "ui_props", which is the case in which the provider must fall
        // back to the defaults.
        app.getSharedPreferences("ui_settings", Context.MODE_PRIVATE).edit().clear().commit();

        UiDecorator decorator = decoratorFromStoredSettings();
        TextView button = new TextView(app);
        decorator.styleButton(button);

        // The expected colours are read from the same resources the defaults come from, not
        // written as literals, so the check still holds if the palette changes.
        assertEquals(app.getResources().getColor(com.elnono.tenants.blueowlcoffee.R.color.uiProperties_primaryActionTextColour),
                button.getCurrentTextColor());
        assertEquals(app.getResources().getColor(com.elnono.tenants.blueowlcoffee.R.color.uiProperties_anchorBackgroundColour),
                decorator.getBackgroundColor());
    }
}
