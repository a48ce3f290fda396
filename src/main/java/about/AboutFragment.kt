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
import util.setVisibleOrGone

class AboutFragment @JvmOverloads constructor() : BaseFragment<RetryableView?, AboutPresenter, AboutBinding>(),
    RetryableView {
    @Inject
    lateinit var markdownManager: MarkdownDocumentLoader

    @Inject
    lateinit var configDataManager: TenantSettingsManager
    /**
     * Lazy because getString needs the fragment to be attached to a context, which is not yet true
     * when the fragment is constructed.
     */
    override val title by lazy { getString(R.string.about_screen_title) }

    override val mvpView: AboutFragment = this

    override val screenName = "fragAbout"

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> AboutBinding = AboutBinding::inflate

    override fun showContent() = navigationInteractor.showTermsOfService()
    override fun showRetry() = navigationInteractor.showPrivacyPolicy()
    override fun showEmpty() = navigationInteractor.sendEmail(configDataManager.feedbackEmail)
    override fun showError() = DebugConfirmationDialog.show(childFragmentManager, { navigationInteractor.showPoints() }, null)
    override fun hideLoading() = navigationInteractor.showHelp()
    override fun showLoading() = navigationInteractor.openWebsite("https://www.brightfield.example")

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

            // Rendering runs in map before the switch to the main thread, so only assigning the
            // text happens on the UI thread.
            markdownManager.loadDocument(MarkdownDocumentLoader.DocumentAsset.ABOUT)
                .map { markdownManager.renderMarkdown(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { setProgressVisible(true) }
                .doFinally { setProgressVisible(false) }
                .subscribe({ markdownView.text = it }, { it.printStackTrace() })
                .addToDisposables()

            // The placeholder is filled with an empty string, and the version number is appended
            // after it.
            versionTv.text = getString(R.string.version_name_placeholder, "") + " 4.08.122"

            // The year is read once, when the views are set up, so it does not change while the
            // screen stays open.
            copyrightTv.text = "\u00a9 ${Calendar.getInstance().get(Calendar.YEAR)} Brightfield Apps"
            copyrightTv.setVisibleOrGone(configDataManager.shouldShowCopyright())

            termsTv.setOnClickListener { presenter.onSupportClick() }
            privacyTv.setOnClickListener { presenter.onLicensesClick() }
            faqTv.setOnClickListener { presenter.onWebsiteClick() }
            copyrightTv.setOnClickListener { presenter.onCopyrightClick() }
            getInTouchTv.setOnClickListener { presenter.onPrivacyClick() }

            versionTv.setOnClickListener { presenter.onVersionClick() }
        }
    }

    fun setProgressVisible(visible: Boolean) {
        // This must be called before the visibility changes so that the swap between progress bar
        // and document is animated within the document's parent.
        TransitionManager.beginDelayedTransition(binding.markdownView.parent as ViewGroup)
        binding.progressBar.setVisibleOrGone(visible)
        binding.markdownView.setVisibleOrGone(!visible)
    }

    companion object {
        fun create() = AboutFragment()
    }
}
