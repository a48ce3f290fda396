/*
 * Supplies one TemplatedUiSettings built from UI properties that are stored as JSON in shared
 * preferences, or from resource defaults when nothing is stored. The properties and the settings
 * are both created lazily on first use. Every setUiProperties call on the settings writes the new
 * properties back, and the current properties are also saved whenever the app as a whole goes to
 * the background.
 */
package com.elnono.tenants.tenantname.managers

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.gson.Gson
import com.elnono.tenants.blueowlcoffee.R
import com.dorvono.peppersdk.model.view.UIProperties
import app.payment.LocalizedResources
import app.theme.TemplatedUiSettings
import app.util.putJsonOrRemove

class UiSettingsProvider(
    context: Context,
    val gson: Gson,
    val resourceManager: LocalizedResources
) {
    companion object {
        private const val PREFERENCE_UI_PROPS = "ui_props"
    }

    private val uiSettingsCache: SharedPreferences = context
        .getSharedPreferences("ui_settings", Context.MODE_PRIVATE)

    /**
     * Because this observes the process lifecycle, saving runs when the whole app stops, not when
     * a single screen does.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : androidx.lifecycle.LifecycleObserver {
            @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
            fun onStop() {
                saveSettings()
            }
        })
    }

    private val uiProperties: UIProperties by lazy {
        loadProperties()
    }

    /**
     * Without this, the delegated private property would get a JVM getter named getSettings, which
     * would clash with the public getSettings() below.
     */
    @get:JvmName("lazySettings")
    private val settings: TemplatedUiSettings by lazy {
        createSettings(getDefaultProperties())
    }

    private fun loadProperties(): UIProperties {
        // Stored JSON is used only when the key exists and holds a non-null string. The defaults
        // format each ARGB color as eight hex digits, so opaque red 0xFFFF0000 becomes
        // "#FFFF0000".
        return uiSettingsCache
            .takeIf { it.contains(PREFERENCE_UI_PROPS) }
            ?.getString(PREFERENCE_UI_PROPS, null)
            ?.let {
                gson.fromJson(it, UIProperties::class.java)!!
            }
            ?: UIProperties(
                String.format("#%08X", resourceManager.getColor(R.color.uiProperties_tintColour)),
                String.format("#%08X", resourceManager.getColor(R.color.uiProperties_anchorBackgroundColour)),
                String.format("#%08X", resourceManager.getColor(R.color.uiProperties_anchorTitleTextColour)),
                String.format("#%08X", resourceManager.getColor(R.color.uiProperties_anchorTextColour)),
                String.format("#%08X", resourceManager.getColor(R.color.uiProperties_primaryActionTextColour)),
                String.format("#%08X", resourceManager.getColor(R.color.uiProperties_primaryActionBackgroundColour)),
                resourceManager.getBoolean(R.bool.uiProperties_useRoundedCorners)
            )
    }

    fun createSettings(properties: UIProperties) : TemplatedUiSettings {
        // This subclass saves every property change right away instead of waiting for the next
        // ON_STOP.
        return object : TemplatedUiSettings(properties) {
            override fun setUiProperties(uiProperties: UIProperties) {
                super.setUiProperties(uiProperties)

                saveProperties(uiProperties)
            }
        }
    }

    fun getDefaultProperties(): UIProperties {
        return uiProperties
    }

    fun getSettings(): TemplatedUiSettings {
        return settings
    }

    /**
     * Calling getSettings() here creates the settings from the loaded properties if they have not
     * been used yet.
     */
    private fun saveSettings() {
        uiSettingsCache
            .edit()
            .putJsonOrRemove(
                gson,
                PREFERENCE_UI_PROPS,
                getSettings().getUiProperties()
            )
            .apply()
    }

    private fun saveProperties(properties: UIProperties) {
        uiSettingsCache
            .edit()
            .putJsonOrRemove(
                gson,
                PREFERENCE_UI_PROPS,
                properties
            )
            .apply()
    }
}
