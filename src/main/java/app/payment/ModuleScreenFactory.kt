/*
 * Builds a screen through the LayoutEngine inflate call and keeps it live afterwards. inflate must
 * come first: it stores the inflater and module view factory that every later rebuild reads, and
 * fills blocks. A refresh redraws the same container, so a block's position and margin stay put.
 * Loads share one CompositeDisposable, and bus registration follows the root's attachment.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import app.activity.feed.PepperRepository
import app.activity.feed.PreferencesStore
import app.layouts.LayoutManager
import app.layouts.LayoutTypeProvider
import app.modules.ModuleView
import app.modules.ModuleViewFactory
import app.theme.ModuleSection
import app.theme.TemplatedUiSettings
import com.dorvono.peppersdk.model.view.Module
import com.dorvono.peppersdk.model.view.ModuleType
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAListenerFactory
import events.AppEvents
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Builds a templated (V4) screen from the modules that the layout fetcher registered for it: the
 * screen's own layout, then one block per module, in the given order, in a scrolling vertical
 * container. Each block is the module's title row (with its secondary action) and its view.
 * While the screen is attached, a module whose type the bus asks to refresh is loaded again
 * through the layout fetcher and its block is rebuilt in place.
 */
class ModuleScreenFactory(
    private val storageHelper: PreferencesStore,
    private val ctaListenerFactory: CTAListenerFactory,
    private val templatedUiSettings: TemplatedUiSettings,
    private val sdkProvider: PepperRepository,
    private val layoutFetcher: LayoutManager,
    private val eventBus: EventBus,
    private val configDataManager: TenantSettingsManager
) : LayoutEngine {

    /**
     * One entry per module, in screen order. Each pair holds the module a block currently shows
     * and the container it draws into; only the module half is ever replaced.
     */
    private val blocks = mutableListOf<Pair<Module, LinearLayout>>()
    private val disposables = CompositeDisposable()
    /**
     * Both are set by inflate before any block is bound, which is why createModuleView can assert
     * them with !!.
     */
    private var inflater: LayoutInflater? = null
    private var moduleItemFactory: ModuleViewFactory? = null

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        screenLayoutInformation: LayoutTypeProvider,
        defaultLayoutId: Int,
        moduleItemFactory: ModuleViewFactory
    ): View {
        this.inflater = inflater
        this.moduleItemFactory = moduleItemFactory
        val context = inflater.context
        // attachToRoot is false. The root is returned, and the caller adds it to the hierarchy.
        val root = inflater.inflate(defaultLayoutId, container, false) as ViewGroup
        // A ScrollView takes a single child, so every block goes into this one vertical layout
        // inside it.
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val scroll = ScrollView(context)
        scroll.addView(content)
        root.addView(scroll, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

        // A layout that is not a ModuleSection, or has no module list, gives an empty list. The
        // screen then keeps its default layout and an empty scroll area.
        val modules = (screenLayoutInformation as? ModuleSection)?.modules.orEmpty()
        for (module in modules) {
            val block = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            bindBlock(block, module)
            blocks.add(module to block)
            content.addView(block, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = margin(context) })
        }

        // Refreshes are wanted only while the screen is shown; detaching also drops pending loads.
        root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // EventBus throws when an already registered object is registered again, and the
                // same root can be attached more than once, so the check comes first.
                if (!eventBus.isRegistered(this@ModuleScreenFactory)) eventBus.register(this@ModuleScreenFactory)
            }

            override fun onViewDetachedFromWindow(v: View) {
                eventBus.unregister(this@ModuleScreenFactory)
                // clear disposes loads still running, so none rebinds a block while the screen is
                // off. Unlike dispose, it leaves the composite usable after the next attachment.
                disposables.clear()
            }
        })
        return root
    }

    /**
     * The layout fetcher marks the cached modules of the type dirty on the same event (it
     * registered first), so loading them again fetches them afresh.
     */
    @Subscribe
    fun onRefreshModuleOfType(event: AppEvents.OpenModuleEvent) {
        // An index loop, because the success callback writes the loaded module back into blocks at
        // the same position.
        for (index in blocks.indices) {
            val (module, block) = blocks[index]
            // Every block of the event's type reloads, so two modules of one type both refresh.
            if (module.type != event.type) continue
            // Results are moved to the main thread because bindBlock changes views.
            disposables.add(layoutFetcher.loadModule(module.id, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loaded ->
                    blocks[index] = loaded to block
                    bindBlock(block, loaded)
                }, Throwable::printStackTrace))
        }
    }

    private fun bindBlock(block: LinearLayout, module: Module) {
        // Emptying the container first lets a refresh redraw it in place without a second header
        // or module view.
        block.removeAllViews()
        createHeader(block.context, module)?.let { block.addView(it) }
        block.addView(createModuleView(module, block))
    }

    /**
     * Locations show the map, the music module its card; every other type is a carousel that
     * fills itself from the module.
     */
    private fun createModuleView(module: Module, parent: ViewGroup): View {
        val factory = moduleItemFactory!!
        return when (module.type) {
            ModuleType.LOCATIONS -> factory.createMapView(module, parent)
            ModuleType.SECRET_DJ -> factory.createSecretDjCard(parent)
            else -> {
                // Inflated against the block for its layout params but not attached; the
                // carousel's own container is what gets added.
                val carousel = inflater!!.inflate(R.layout.v4_inc_module_carousel, parent, false) as ModuleView
                carousel.bindModule(module, factory, storageHelper, sdkProvider, configDataManager)
                carousel.container
            }
        }
    }

    /**
     * The module's title in the anchor title colour, and its secondary action (when enabled) in
     * the tint colour; no row when the module has neither.
     */
    private fun createHeader(context: Context, module: Module): View? {
        // An action counts only when it is enabled and the module has a type; otherwise the header
        // behaves as if it had none.
        val action = module.secondaryAction?.takeIf { it.isEnabled && module.type != null }
        // For example, a blank title with a disabled action returns null, and bindBlock then adds
        // only the module view.
        if (module.title.isNullOrEmpty() && action == null) return null
        val margin = margin(context)
        val header = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(margin, margin, margin, margin)
        }
        val title = TextView(context).apply {
            text = module.title
            setTextColor(templatedUiSettings.anchorTitleColour)
        }
        // Zero width with weight 1 lets the title take whatever space the action leaves, which
        // keeps the action at the row's end.
        header.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        if (action != null) {
            val actionView = TextView(context).apply {
                text = action.title
                setTextColor(templatedUiSettings.tintColour)
                setOnClickListener(ctaListenerFactory.createSecondaryActionListener(module.type, action.action))
            }
            header.addView(actionView)
        }
        return header
    }

    private fun margin(context: Context): Int =
        context.resources.getDimensionPixelSize(R.dimen.default_margin_small)
}
