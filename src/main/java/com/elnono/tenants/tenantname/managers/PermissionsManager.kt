/*
 * Runs runtime permission requests for one activity. checkAndRequest finds the ungranted
 * permissions and either shows a rationale dialog first or asks the platform at once, and every
 * request is recorded in shared preferences. For requests made without a rationale, it keeps the
 * settings-dialog text under the request code. When a PermissionResultEvent with that code arrives
 * and a permission counts as permanently denied, it offers to open the app's system settings. The
 * instance registers on the event bus when it is created and unregisters when the activity is
 * destroyed.
 */
package com.elnono.tenants.tenantname.managers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.injection3.BaseActivity
import com.elnono.tenants.blueowlcoffee.R
import events.AppEvents.PermissionResultEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.concurrent.atomic.AtomicBoolean

class PermissionsManager(
    private val activity: BaseActivity<*,*,*>,
    private val eventBus: EventBus
) {

    private val preferences = activity.getSharedPreferences("permission_requests", Context.MODE_PRIVATE)
    /**
     * True while one of this manager's two dialogs is showing, so at most one of them is visible
     * at a time.
     */
    private val requestPending: AtomicBoolean = AtomicBoolean(false)
    /**
     * Maps a request code to the title and body of the settings dialog for that request; an entry
     * is removed when its result event arrives.
     */
    private val pendingRequests = HashMap<Int, Pair<String,String>>()

    init {
        eventBus.register(this)

        // Ties the bus registration to the activity, so events stop reaching the manager after
        // ON_DESTROY.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                eventBus.unregister(this@PermissionsManager)
                activity.lifecycle.removeObserver(this)
            }
        })
    }

    /**
     * True only if every given permission is granted; with no permissions it returns true.
     */
    fun hasAllPermissions(context: Context, vararg permissions: String): Boolean {
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    /**
     * Whether a permission has ever been requested for this app.
     */
    fun wasRequested(permission: String) = preferences.getBoolean(permission, false)

    fun markRequested(permissions: List<String>) {
        val editor = preferences.edit()
        permissions.forEach { editor.putBoolean(it, true).apply() }
        editor.apply()
    }

    fun openAppSettings(activity: Activity) {
        val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
        appSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT)
        appSettingsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(appSettingsIntent)
    }

    /**
     * Returns whether all permissions have been granted.
     * If one or more permissions need to be requested, shows a rationale dialog if
     * a rationale should be shown for any of them.
     * If the rationale dialog is confirmed or no rationale is needed,
     * requests permission.
     */
    fun checkAndRequest(activity: Activity,
                        permissions: List<String>,
                        rationaleDialogTitle: String,
                        rationaleDialogBody: String,
                        settingsDialogTitle: String,
                        settingsDialogBody: String,
                        requestCode: Int): Boolean {

        // Each permission is checked alone; for example, for [CAMERA, LOCATION] with only CAMERA
        // granted, this list ends up holding [LOCATION].
        val missingPermissions = ArrayList<String>()
        permissions.forEach { permission ->
            if (!hasAllPermissions(activity, permission)) {
                missingPermissions.add(permission)
            }
        }

        val hasAllPermissions = missingPermissions.isEmpty()

        if (!hasAllPermissions) {
            var showRationale = missingPermissions.any { shouldShowRationale(activity, it) }

            if (showRationale) {
                // The request runs only after the user taps OK, and it asks for the full
                // permissions list; if another dialog is already showing, the rationale is skipped
                // and nothing is requested.
                showRationale(activity, rationaleDialogTitle, rationaleDialogBody) {
                    requestNow(activity, requestCode, permissions)
                }
            } else {
                // Only this branch stores the settings-dialog text, so only requests made without
                // a rationale can lead to the permanently-denied dialog.
                pendingRequests[requestCode] = Pair(settingsDialogTitle, settingsDialogBody)
                requestNow(activity, requestCode, missingPermissions)
            }
        }

        return hasAllPermissions
    }

    /**
     * Marking each permission as requested lets isPermanentlyDenied tell a never-asked permission
     * from a blocked one.
     */
    private fun requestNow(activity: Activity, requestCode: Int, permissions: List<String>) {
        ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), requestCode)
        markRequested(permissions)
    }

    fun shouldShowRationale(activity: Activity, permission: String) =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /**
     * The platform reports no rationale both before the first request and after the user blocks
     * further prompts, and wasRequested separates these two cases, so a permission counts only if
     * it was asked for before, is still missing and needs no rationale.
     */
    fun isPermanentlyDenied(activity: Activity, permission: String) =
        wasRequested(permission) && !hasAllPermissions(activity, permission) && !shouldShowRationale(activity, permission)

    private fun showRationale(activity: Activity, title: String, message: String, okListener: () -> Unit) {
        // Only the first caller builds the dialog; any call made while a dialog is showing returns
        // with no effect.
        if (this.requestPending.compareAndSet(false, true)) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.button_ok)) { dialog, _ ->
                    dialog.dismiss()
                    requestPending.set(false)
                    okListener()
                }
                .setOnDismissListener { requestPending.set(false) }
                .show()
        }
    }

    @Subscribe
    fun onRequestPermissionResultEvent(event: PermissionResultEvent) {
        if (pendingRequests.containsKey(event.requestCode)) {
            val request = pendingRequests.remove(event.requestCode) ?: return

            val hasAllPermissions = hasAllPermissions(activity, *event.permissions)

            if (hasAllPermissions) {
                return
            } else {

                // The dialog appears only if at least one of the event's permissions is
                // permanently denied; a plain refusal returns without showing anything.
                val permanentlyDenied = event.permissions
                    .firstOrNull { isPermanentlyDenied(activity, it) } ?: return

                showPermanentlyDeniedDialog(activity, request.first, request.second)
            }
        }
    }

    private fun showPermanentlyDeniedDialog(activity: Activity, title: String, message: String) {
        if (this.requestPending.compareAndSet(false, true)) {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.permission_permanently_denied_btn)) { dialog, _ ->
                    dialog.dismiss()
                    requestPending.set(false)
                    openAppSettings(activity)
                }
                .setOnDismissListener { requestPending.set(false) }
                .setOnCancelListener { requestPending.set(false) }
                .create()
                .show()
        }
    }
}
