/*
 * A debug screen on BaseFragment whose binding is inflated through bindingInflater. initViews
 * shows the installed version name and wires two buttons: one opens the flag-override dialog and
 * the other dumps the injected tenant settings as JSON.
 */
package app.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.injection2.AbstractInjectableFragment
import app.injection3.BaseFragment
import app.ui.binding.FragmentDebugBinding
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.google.gson.GsonBuilder
import injection.ConfigSettingsDialogFragment
import javax.inject.Inject

/**
 * The debug screen, opened by AppNavigator.showPoints() once DebugConfirmationDialog lets it
 * through. It shows the app version, opens the feature-flag overrides and shows the tenant
 * settings the app runs with.
 */
class DebugFragment : BaseFragment<Any, AbstractInjectableFragment, FragmentDebugBinding>() {

    /**
     * Set by injection. Reading it before that throws, and only the settings button click reads
     * it.
     */
    @Inject
    lateinit var configDataManager: TenantSettingsManager

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDebugBinding =
        FragmentDebugBinding::inflate

    override val screenName = "fragDebug"

    override val toolbarTitle: Any? = null

    override fun initViews() {
        with(binding) {
            val context = requireContext()
            appVersionTv.text = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            // The dialog is shown on the child manager, so it belongs to this fragment.
            debugSettingsBtn.setOnClickListener {
                ConfigSettingsDialogFragment.newInstance()
                    .show(childFragmentManager, ConfigSettingsDialogFragment.TAG)
            }
            // The settings are serialized again at each click, so the dialog shows their current
            // values, pretty-printed over several lines.
            viewRuntimeSettingsBtn.setOnClickListener {
                AlertDialog.Builder(context)
                    .setMessage(GsonBuilder().setPrettyPrinting().create().toJson(configDataManager.settings))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
    }

    companion object {
        fun newInstance() = DebugFragment()
    }
}
