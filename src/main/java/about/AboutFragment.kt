package about

import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.ViewGroup
import app.injection3.BaseFragment
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.MarkdownDocumentLoader
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import app.ui.binding.AboutBinding
import app.debug.DebugConfirmationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import javax.inject.Inject
import app.util.setVisibleOrGone

class AboutFragment @JvmOverloads constructor() : BaseFragment<RetryableView, AboutPresenter, AboutBinding>(),
    RetryableView {
    @Inject
    lateinit var markdownManager: MarkdownDocumentLoader

    @Inject
    lateinit var configDataManager: TenantSettingsManager
    override val toolbarTitle by lazy { getString(R.string.about_screen_title) }

    override val view2: AboutFragment = this

    override val screenName = "fragAbout"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AboutBinding = AboutBinding::inflate

    override fun showContent() = navigationCallback.showTermsOfService()
    override fun showRetry() = navigationCallback.showPrivacyPolicy()
    override fun showEmpty() = navigationCallback.sendEmail(configDataManager.feedbackEmail)
    override fun showError() = DebugConfirmationDialog.show(childFragmentManager, { navigationCallback.showPoints() }, null)
    override fun hideLoading() = navigationCallback.showHelp()
    override fun showLoading() = navigationCallback.openBrowser("https://www.brightfield.example", null)

    override fun initViews() {
        with(binding) {
            with(uiDecorator) {
                decorateProgressBar(progressBar)
                decorateText(markdownView)
                decorateText(versionTv)
                decorateText(faqTv)
                decorateText(getInTouchTv)
                decorateText(copyrightTv)
                decorateText(termsTv)
                decorateText(privacyTv)
                controlsContainer.setBackgroundColor(colors.backgroundColor)
                decorateDivider(divider1)
                decorateDivider(divider2)
            }

            // The markdown is rendered in map before observeOn, so rendering runs on whatever
            // thread loadDocument emits on, and only the text assignment is moved to the main
            // thread. doOnSubscribe shows the spinner, and doFinally hides it after success, error
            // or disposal alike. Errors are only printed, so markdownView keeps whatever text it
            // had.
            markdownManager.loadDocument(MarkdownDocumentLoader.DocumentAsset.ABOUT)
                .map { markdownManager.renderMarkdown(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setProgressVisible(true) }
                .doFinally { setProgressVisible(false) }
                .subscribe({ markdownView.text = it }, { it.printStackTrace() })
                .addToDisposables()

            // Formats the version resource with an empty argument, then appends a fixed version
            // number to the result.
            versionTv.text = getString(R.string.version_name_placeholder, "") + " 4.08.122"

            copyrightTv.text = "\u00a9 ${Calendar.getInstance().get(Calendar.YEAR)} Brightfield Apps"
            copyrightTv.setVisibleOrGone(configDataManager.shouldShowCopyright())

            // Each listener only calls a presenter method, so what a tap does depends on the
            // presenter.
            termsTv.setOnClickListener { presenter.onShowRetry() }
            privacyTv.setOnClickListener { presenter.onShowContent() }
            faqTv.setOnClickListener { presenter.onShowError() }
            copyrightTv.setOnClickListener { presenter.onShowEmpty() }
            getInTouchTv.setOnClickListener { presenter.onShowLoading() }

            versionTv.setOnClickListener { presenter.onRetry() }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // Starts a delayed transition on the markdown view's parent so the swap animates.
        // progressBar and markdownView always get opposite visibility, so only one of them is
        // shown.
        TransitionManager.beginDelayedTransition(binding.markdownView.parent as ViewGroup)
        binding.progressBar.setVisibleOrGone(visible)
        binding.markdownView.setVisibleOrGone(!visible)
    }

    companion object {
        fun create() = AboutFragment()
    }
}
