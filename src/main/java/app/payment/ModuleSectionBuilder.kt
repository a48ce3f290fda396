/*
 * Builds a fixed screen layout from local settings and locally constructed modules. inflate
 * inflates a simple fragment binding and appends up to three sections to its content container, in
 * a fixed order. First comes a preorder call-to-action card when preorder is enabled, then an
 * awards carousel when loyalty is enabled, and always a locations view, each followed by a small
 * spacer. The private factory methods build the Module and ModuleItem objects, and the
 * ModuleViewFactory turns them into views.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import app.activity.feed.PepperRepository
import app.activity.feed.PreferencesStore
import app.layouts.LayoutTypeProvider
import app.modules.ModuleView
import app.modules.ModuleViewFactory
import app.ui.binding.V4SimpleFragmentBinding
import com.elnono.tenants.blueowlcoffee.R
import com.elnono.tenants.tenantname.managers.TenantSettingsManager
import com.elnono.tenants.tenantname.ui.customViews.v4.CTAItemView
import com.dorvono.peppersdk.model.view.BannerSize
import com.dorvono.peppersdk.model.view.Display
import com.dorvono.peppersdk.model.view.ItemType
import com.dorvono.peppersdk.model.view.Module
import com.dorvono.peppersdk.model.view.ModuleItem
import com.dorvono.peppersdk.model.view.ModuleType
import java.util.UUID

class ModuleSectionBuilder(
    private val configDataManager: TenantSettingsManager,
    private val storageHelper: PreferencesStore,
    private val sdkHelper: PepperRepository,
    private val resourceManager: LocalizedResources
) : LayoutEngine {
    /**
     * Both flags are read once at construction, so a later settings change only takes effect for a
     * new builder.
     */
    private val preorderEnabled = configDataManager.isPreOrderEnabled
    private val carouselEnabled = configDataManager.isLoyaltyEnabled

    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        screenLayoutInformation: LayoutTypeProvider,
        checkIntegrity: Int,
        moduleItemFactory: ModuleViewFactory
    ): View {
        // container must be non-null, or the !! throws NullPointerException. Its context is also
        // used for the spacers.
        val context = container!!.context
        // attachToRoot is false, so the returned root is not added to container here.
        val binding = V4SimpleFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        val content = binding.content

        if (preorderEnabled) {
            val ctaModule = createPreorderCtaModule()
            val ctaItemView = moduleItemFactory.createCtaItem(ctaModule, createPreorderCtaItem(), content) as CTAItemView
            // When a simple_preorder_image mipmap exists, the card gets height 0 and weight 1, so
            // in a vertical LinearLayout it fills the space the fixed-height sections leave.
            // Without the mipmap, the card has the fixed v4_static_item_height.
            ctaItemView.layoutParams = if (resourceManager.hasMipmapByName("simple_preorder_image")) {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                ).apply {
                    weight = 1f
                }
            } else {
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    resourceManager.getDimensionPixelSize(R.dimen.v4_static_item_height).toInt()
                )
            }.apply {
                // These side margins apply in both branches, because this apply runs on whichever
                // params object the if expression produced.
                leftMargin = resourceManager.getDimensionPixelSize(R.dimen.default_margin_small).toInt()
                rightMargin = resourceManager.getDimensionPixelSize(R.dimen.default_margin_small).toInt()
            }
            ctaItemView.setImage(resourceManager.getMipmapByName("simple_preorder_image"))
            // Each inflate sets a fresh random id taken from a UUID's hash, so the view has an id
            // without a declared resource id.
            ctaItemView.id = UUID.randomUUID().hashCode()
            content.addView(ctaItemView)
            content.addView(createSpacer(context))
        }

        if (carouselEnabled) {
            val carousel = inflater.inflate(
                R.layout.v4_inc_module_carousel,
                content,
                false
            ) as ModuleView
            // Binds the carousel to a locally built AWARDS module with an empty item list. The
            // ModuleView also receives the stores and settings it is given to fill itself.
            carousel.bindModule(
                createAwardsModule(), moduleItemFactory, storageHelper, sdkHelper,
                configDataManager
            )
            // The carousel's container view, not the ModuleView itself, is what goes into content.
            val carouselView = carousel.container
            carouselView.id = UUID.randomUUID().hashCode()
            content.addView(carouselView)
            content.addView(createSpacer(context))
        }

        // Added unconditionally, with the fixed item height and the same side margins as the
        // preorder card.
        val locationsView = moduleItemFactory.createSimpleLocationView(content)
        locationsView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            resourceManager.getDimensionPixelSize(R.dimen.v4_static_item_height).toInt()
        ).apply {
            leftMargin = resourceManager.getDimensionPixelSize(R.dimen.default_margin_small).toInt()
            rightMargin = resourceManager.getDimensionPixelSize(R.dimen.default_margin_small).toInt()
        }
        content.addView(locationsView)
        // A spacer also follows the last section.
        content.addView(createSpacer(context))

        return root
    }

    /**
     * Module arguments are positional. This one is an AWARDS module with a DOUBLE banner and no
     * items.
     */
    private fun createAwardsModule(): Module {
        return Module(
            "",
            0,
            ModuleType.AWARDS,
            null,
            Display(BannerSize.DOUBLE),
            null,
            listOf(),
            null
        )
    }

    /**
     * Its item list holds its own CTA item. inflate passes a second, separately created instance
     * built from the same string.
     */
    private fun createPreorderCtaModule(): Module {
        return Module(
            "",
            0,
            ModuleType.PRIMARY_ACTION,
            null,
            Display(BannerSize.SINGLE),
            null,
            listOf(createPreorderCtaItem()),
            null
        )
    }

    private fun createPreorderCtaItem(): ModuleItem {
        // Each call builds a new PREORDER item titled with the localized CTA string.
        return ModuleItem(resourceManager.getString( R.string.simple_layout_pre_order_cta), ItemType.PREORDER, 0)
    }

    /**
     * A zero-width Space whose height equals the small default margin, used as the vertical gap
     * after each section.
     */
    private fun createSpacer(context: Context): Space {
        val space = Space(context)
        space.layoutParams = ViewGroup.LayoutParams(
            0,
            resourceManager.getDimensionPixelSize(R.dimen.default_margin_small).toInt()
        )
        return space
    }
}
