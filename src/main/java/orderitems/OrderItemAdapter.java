/*
 * Binds SplittableOrderItem rows, each showing a title, modifiers, a formatted price, a progress
 * bar and either the claiming user's initials avatar or an empty themed placeholder. The DiffUtil
 * callback matches rows by related ids plus in-item index. It reports a change that only flips
 * selection as the "pending_state_changed" payload, which the payload bind handles by toggling
 * just the progress bar and enabled state. Tapping an available row goes through handleClick to
 * claimItem, which marks the item selected, shows progress and disables the row before calling
 * onItemClick. Holders are styled once by the UiDecorator when created.
 */
package orderitems;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.UiDecorator;
import app.ui.binding.SplittableOrderItemBinding;
import app.util.AppExtensionsKt;
import app.util2.CurrencyFormatter;
import app.util2.ImageLoader;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.dorvono.peppersdk.model.order.OrderUser;

import app.images.InitialsDrawable;

import image.circle.CircleCropTransformation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import com.squareup.picasso.Transformation;
import kotlin.collections.CollectionsKt;

import order.model.SplittableOrderItem;

public final class OrderItemAdapter extends BaseAdapter<SplittableOrderItem, OrderItemAdapter.ItemViewHolder> {

    /**
     * Theme source: its templated UI settings give the anchor text and background colours used by
     * both avatar builders, and it styles each holder's texts and progress bar in
     * onCreateViewHolder.
     */
    public final UiDecorator decorator;
    /**
     * Compared with a claimer's user id in createAvatarDrawable to choose the inverted colour
     * scheme for the current user's own claims.
     */
    public final String currentUserId;
    /**
     * May be null; then every row is bound disabled with no click listener, and claimItem returns
     * early.
     */
    public final Function1<SplittableOrderItem, Unit> onItemClick;
    /**
     * When true, onBindViewHolder fades unavailable rows through applyDimming; when false, alpha
     * is never set here.
     */
    public final boolean dimInactive;

    static {
        new SyntheticConstructorMarker(null);
    }

    public static final DiffUtil.ItemCallback<SplittableOrderItem> diffCallback = new DiffUtil.ItemCallback<>() {
        @Override
        public boolean areContentsTheSame(SplittableOrderItem oldItem, SplittableOrderItem newItem) {
            // Content equality also needs the same selection state, so a selection flip alone
            // still counts as a change and reaches getChangePayload.
            return Intrinsics.areEqual(oldItem, newItem) && oldItem.isSelected() == newItem.isSelected();
        }

        @Override
        public boolean areItemsTheSame(SplittableOrderItem oldItem, SplittableOrderItem newItem) {
            // Row identity is the related ids, compared with sameElements, plus the index within
            // the item, so a row stays matched while its content or claim changes.
            return AppExtensionsKt.sameElements(oldItem.getRelatedIds(), newItem.getRelatedIds()) && oldItem.getInItemIndex() == newItem.getInItemIndex();
        }

        @Override
        public Object getChangePayload(SplittableOrderItem oldItem, SplittableOrderItem newItem) {
            // Only a change confined to the selection flag gets the payload; any other difference
            // returns null, so the row gets a full bind.
            if (Intrinsics.areEqual(oldItem, newItem) && oldItem.isSelected() != newItem.isSelected()) {
                return "pending_state_changed";
            }
            return null;
        }
    };
    public OrderItemAdapter(UiDecorator uiDecorator, String currentUserId, Function1<? super SplittableOrderItem, Unit> onItemClick, boolean dimInactive) {
        super(diffCallback);
        this.decorator = uiDecorator;
        this.currentUserId = currentUserId;
        this.onItemClick = (Function1<SplittableOrderItem, Unit>) onItemClick;
        this.dimInactive = dimInactive;
    }

    /**
     * Click handler set by onBindViewHolder. It reads the holder's current bindingAdapterPosition
     * rather than the position captured at bind time, because rows can move after binding;
     * NO_POSITION, seen while the holder is being removed or an update is pending, is ignored.
     */
    public static final void handleClick(OrderItemAdapter adapter, ItemViewHolder holder, View v) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        SplittableOrderItem item = adapter.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(holder.bindingAdapterPosition)");
        adapter.claimItem(holder, item);
    }

    /**
     * Avatar for an unclaimed row: an initials drawable with no letters, an anchor-text-coloured
     * border and an anchor-background fill. Unit 1 in applyDimension is
     * TypedValue.COMPLEX_UNIT_DIP, so the border is 1dp converted to pixels and truncated, e.g. 2
     * px at density 2.5.
     */
    public final Drawable createPlaceholder(Resources resources) {
        return InitialsDrawable.Companion.builder()
                .beginConfig()
                .textColor(decorator.getTemplatedUiSettings().getAnchorTextColour())
                .borderWidth((int) TypedValue.applyDimension(1, 1.0f, resources.getDisplayMetrics()))
                .borderColor(decorator.getTemplatedUiSettings().getAnchorTextColour())
                .endConfig()
                .build("", decorator.getTemplatedUiSettings().getAnchorBackgroundColour());
    }

    /**
     * Initials are the first character of the first and last name, each skipped when null: "Ana"
     * with no last name gives "A", and both null give an empty string. For the current user's
     * claims the colours are inverted, with anchor background for text and border on an anchor
     * text fill; other claimers use the placeholder's scheme.
     */
    public final Drawable createAvatarDrawable(OrderUser user, Resources resources) {
        String firstTaken;
        String firstName = user.getFirstName();
        String lastInitial = "";
        String firstInitial = (firstName == null || (firstTaken = StringsKt.take(firstName, 1)) == null) ? "" : firstTaken;
        String lastName = user.getLastName();
        if (lastName != null) {
            String lastTaken = StringsKt.take(lastName, 1);
            if (lastTaken != null) {
                lastInitial = lastTaken;
            }
        }
        String letters = Intrinsics.stringPlus(firstInitial, lastInitial);
        boolean claimedByMe = Intrinsics.areEqual(user.getUserId(), this.currentUserId);

        return InitialsDrawable.Companion.builder()
                .beginConfig()
                .textColor(claimedByMe ? decorator.getTemplatedUiSettings().getAnchorBackgroundColour() : decorator.getTemplatedUiSettings().getAnchorTextColour())
                .borderWidth((int) TypedValue.applyDimension(1, 1.0f, resources.getDisplayMetrics()))
                .borderColor(claimedByMe ? decorator.getTemplatedUiSettings().getAnchorBackgroundColour() : decorator.getTemplatedUiSettings().getAnchorTextColour())
                .endConfig()
                .build(letters, claimedByMe ? decorator.getTemplatedUiSettings().getAnchorTextColour() : decorator.getTemplatedUiSettings().getAnchorBackgroundColour());
    }

    /**
     * An already selected item (a claim in progress), an unavailable item or a missing callback
     * makes this a no-op. The selected flag is set on the item object and the row disabled before
     * the callback runs, so a second tap returns at the first check.
     */
    public final void claimItem(ItemViewHolder holder, SplittableOrderItem item) {
        if (item.isSelected() || !item.isAvailable() || this.onItemClick == null) {
            return;
        }
        item.setSelected(true);
        AppExtensionsKt.setVisibleOrGone(holder.getProgressBar(), true);
        holder.itemView.setEnabled(false);
        this.onItemClick.invoke(item);
    }

    public final void applyDimming(ItemViewHolder holder, boolean available) {
        // Offset added to every base alpha: available rows keep 1.0, 0.7 for modifiers, 1.0 and
        // 1.0; unavailable rows get 0.7, 0.4, 0.7 and 0.7.
        float alpha = available ? 0.0f : -0.3f;
        holder.getProductName().setAlpha(1.0f + alpha);
        holder.getModifiers().setAlpha(0.7f + alpha);
        holder.getUserAvatar().setAlpha(1.0f + alpha);
        holder.getPrice().setAlpha(1.0f + alpha);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SplittableOrderItem item = getItem(position);
        holder.getProductName().setText(item.getTitle());
        holder.getModifiers().setText(item.getSubtitle());
        TextView modifiers = holder.getModifiers();
        String subtitle = item.getSubtitle();
        // Modifiers are hidden when the subtitle is null or matches StringsKt.isBlank.
        AppExtensionsKt.setVisibleOrGone(modifiers, !(subtitle == null || StringsKt.isBlank(subtitle)));
        TextView price = holder.getPrice();
        Resources resources = holder.itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "holder.itemView.resources");
        price.setText(CurrencyFormatter.formatCurrency(resources, item.getPrice()));
        // The progress bar follows the selected flag, so a pending claim stays visible after a
        // full rebind; the enabled state is set further down from availability and the callback
        // only.
        AppExtensionsKt.setVisibleOrGone(holder.getProgressBar(), item.isSelected());
        if (item.getClaimedBy() != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView userAvatar = holder.getUserAvatar();
            // Holders are recycled, so any load still pending on this ImageView from an earlier
            // row is cancelled before this row's avatar is set.
            imageLoader.cancelLoad(userAvatar);
            OrderUser claimedBy = item.getClaimedBy();
            Resources itemResources = holder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(itemResources, "holder.itemView.resources");
            Drawable avatarDrawable = createAvatarDrawable(claimedBy, itemResources);
            ImageView avatarView = holder.getUserAvatar();
            AvatarManager.AvatarUrlBuilder avatarUrlBuilder = AvatarManager.URL_BUILDER;
            String userId = item.getClaimedBy().getUserId();
            Intrinsics.checkNotNullExpressionValue(userId, "item.claimedBy.userId");
            // Loads the image at the claimer's avatar URL, built by AvatarManager.URL_BUILDER from
            // their user id, with a CircleCropTransformation; the initials drawable built above is
            // passed in two of the argument positions.
            ImageLoader.loadImageWithDefaults(avatarView, avatarUrlBuilder.avatarUrlFor(userId), false, false, null, avatarDrawable, new Transformation[]{new CircleCropTransformation()}, null, false, avatarDrawable, 408, null);
        } else {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            ImageView userAvatar = holder.getUserAvatar();
            imageLoader.cancelLoad(userAvatar);
            ImageView avatarView = holder.getUserAvatar();
            Resources itemResources = holder.itemView.getResources();
            Intrinsics.checkNotNullExpressionValue(itemResources, "holder.itemView.resources");
            // No claimer, so the empty themed placeholder is set directly and no URL is loaded.
            avatarView.setImageDrawable(createPlaceholder(itemResources));
        }
        if (this.dimInactive) {
            applyDimming(holder, item.isAvailable());
        }
        // The listener and enabled state are reset on every bind because a recycled holder may
        // carry them from the row bound before; unavailable rows and adapters without a callback
        // end up disabled with no listener.
        if (!item.isAvailable() || this.onItemClick == null) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setEnabled(false);
            return;
        }
        holder.itemView.setOnClickListener(v -> handleClick(this, holder, v));
        holder.itemView.setEnabled(true);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position, List<Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Only the first payload is checked. When it is the selection marker from diffCallback,
        // just the progress bar and enabled state change, leaving text and avatar untouched so no
        // image reload happens; selected rows are disabled and deselected rows re-enabled.
        if (Intrinsics.areEqual(CollectionsKt.getOrNull(list, 0), "pending_state_changed")) {
            boolean selected = getItem(position).isSelected();
            AppExtensionsKt.setVisibleOrGone(holder.getProgressBar(), selected);
            holder.itemView.setEnabled(!selected);
            return;
        }
        // Any other payload list, including an empty one, goes to the superclass implementation.
        super.onBindViewHolder(holder, position, list);
    }

    @Override 
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemViewHolder holder = new ItemViewHolder(parent);
        this.decorator.decorateText(holder.getProductName());
        this.decorator.decorateText(holder.getModifiers());
        this.decorator.decorateText(holder.getPrice());
        this.decorator.decorateProgress(holder.getProgressBar());
        return holder;
    }

    /**
     * Keeps the five views of a SplittableOrderItemBinding, resolved once at construction so every
     * bind reuses them; BaseViewHolder gets ItemBindingInflater to inflate the binding into
     * parent.
     */
    public static final class ItemViewHolder extends BaseViewHolder<SplittableOrderItemBinding> {

        public final TextView price;
        public final TextView modifiers;
        public final TextView productName;
        public final ProgressBar progressBar;
        public final ImageView userAvatar;

        public ItemViewHolder(ViewGroup parent) {
            super(parent, ItemBindingInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            TextView textView = ((SplittableOrderItemBinding) getBinding()).productNameTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.productNameTv");
            this.productName = textView;
            TextView textView2 = ((SplittableOrderItemBinding) getBinding()).productModifiersTv;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.productModifiersTv");
            this.modifiers = textView2;
            ImageView imageView = ((SplittableOrderItemBinding) getBinding()).userIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.userIv");
            this.userAvatar = imageView;
            TextView textView3 = ((SplittableOrderItemBinding) getBinding()).priceTv;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.priceTv");
            this.price = textView3;
            ProgressBar progressBar = ((SplittableOrderItemBinding) getBinding()).progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
            this.progressBar = progressBar;
        }

        public final TextView getPrice() {
            return this.price;
        }

        public final TextView getModifiers() {
            return this.modifiers;
        }

        public final TextView getProductName() {
            return this.productName;
        }

        public final ProgressBar getProgressBar() {
            return this.progressBar;
        }

        public final ImageView getUserAvatar() {
            return this.userAvatar;
        }
    }

    public static final class SyntheticConstructorMarker {
        public SyntheticConstructorMarker() {
        }

        public SyntheticConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Three-argument function object that BaseViewHolder uses to inflate
     * SplittableOrderItemBinding; the single INSTANCE is shared by all holders.
     */
    public static final class ItemBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final ItemBindingInflater INSTANCE = new ItemBindingInflater();

        public final SplittableOrderItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            return SplittableOrderItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // Untyped arguments are cast in the order inflater, parent, attach flag before
            // delegating to inflate.
            return inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public ItemBindingInflater() {
            // Describes the referenced function to the base class: arity 3, declared on
            // SplittableOrderItemBinding, named inflate, with its JVM signature string.
            super(3, SplittableOrderItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/elnono/tenants/tenantname/databinding/RvItemSplittableOrderItemBinding;", 0);
        }
    }
}
