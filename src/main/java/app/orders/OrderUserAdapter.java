/*
 * Binds a list of OrderUser items to rows that each show one user's avatar. Every bind builds an
 * initials drawable in the colors of the UiDecorator's avatar style. It hands that drawable, with
 * an avatar URL made from the user id, to ImageLoader. DiffUtil treats items as the same when
 * their user ids are equal, and getItemId derives ids from the same user id. Each holder inflates
 * its row through InflateBindingFunction and keeps the avatar ImageView.
 */
package app.orders;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.DiffUtil;

import app.images.InitialsDrawable;
import app.theme.UiDecorator;
import base.BaseAdapter;
import base.BaseViewHolder;
import app.ui.binding.BillUserItemBinding;
import app.util2.ImageLoader;

import com.elnono.tenants.tenantname.managers.AvatarManager;
import com.dorvono.peppersdk.model.order.OrderUser;

import kotlin.text.StringsKt;

import com.squareup.picasso.Transformation;

public final class OrderUserAdapter extends BaseAdapter<OrderUser, OrderUserAdapter.OrderUserViewHolder> {
    static {
        new ConstructorMarker(null);
    }

    public static final DiffUtil.ItemCallback<OrderUser> DIFF_CALLBACK = new DiffUtil.ItemCallback<OrderUser>() {
        @Override
        public boolean areItemsTheSame(OrderUser oldItem, OrderUser newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Intrinsics.areEqual is null-safe, so two users whose ids are both null also count as
            // the same item.
            return Intrinsics.areEqual(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(OrderUser oldItem, OrderUser newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Contents always compare equal, so a user who keeps the same id but changes name is
            // not rebound through a diff.
            return true;
        }
    };

    public final UiDecorator uiDecorator;

    public static final class ConstructorMarker {
        public ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

    // Builds a round drawable with the user's initials, shown while the avatar loads or when it fails.
    public final Drawable createAvatarPlaceholder(OrderUser orderUser) {
        String firstName = orderUser.getFirstName();
        String str = "";
        // Takes one character of each name, and a null or empty name adds nothing. For example,
        // "Ana" and "Lee" give "AL", null and "Lee" give "L", and two nulls give an empty string.
        if (firstName == null || (firstName = StringsKt.take(firstName, 1)) == null) {
            firstName = str;
        }
        String lastName = orderUser.getLastName();
        if (lastName != null) {
            String lastInitial = StringsKt.take(lastName, 1);
            if (lastInitial != null) {
                str = lastInitial;
            }
        }
        String initials = Intrinsics.stringPlus(firstName, str);
        // The text and a border of width 2 use the style's foreground color, and the round fill
        // uses its background color. The style is read again on each call.
        return InitialsDrawable.Companion.builder().beginConfig().textColor(this.uiDecorator.getAvatarStyle().getForegroundColor()).borderWidth(2).borderColor(this.uiDecorator.getAvatarStyle().getForegroundColor()).endConfig().buildRound(initials, this.uiDecorator.getAvatarStyle().getBackgroundColor());
    }

    @Override
    public void onBindViewHolder(OrderUserViewHolder orderUserViewHolder, int position) {
        Intrinsics.checkNotNullParameter(orderUserViewHolder, "holder");
        OrderUser user = getItem(position);
        Intrinsics.checkNotNullExpressionValue(user, "item");
        Drawable createAvatarPlaceholder = createAvatarPlaceholder(user);
        ImageView userImage = orderUserViewHolder.getUserImage();
        AvatarManager.AvatarUrlBuilder avatarUrlBuilder = AvatarManager.URL_BUILDER;
        String userId = user.getUserId();
        // A null user id fails here with an exception before any image load starts.
        Intrinsics.checkNotNullExpressionValue(userId, "item.userId");
        // The same drawable instance is passed in two argument positions, and a new one is built
        // on every bind.
        ImageLoader.loadImageWithDefaults(userImage, avatarUrlBuilder.avatarUrlFor(userId), true, false, null, createAvatarPlaceholder, new Transformation[0], null, false, createAvatarPlaceholder, 408, null);
    }

    @Override
    public OrderUserViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new OrderUserViewHolder(viewGroup);
    }

    public static final class OrderUserViewHolder extends BaseViewHolder<BillUserItemBinding> {
        public final ImageView userImage;

        public OrderUserViewHolder(ViewGroup parent) {
            super(parent, InflateBindingFunction.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Caching the view once here spares onBindViewHolder from going through the binding on
            // each bind.
            ImageView imageView = getBinding().userImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.userIv");
            this.userImage = imageView;
        }

        public final ImageView getUserImage() {
            return this.userImage;
        }
    }

    @Override
    public long getItemId(int position) {
        // Widens the String hash of the user id to long, so two different ids with equal hashes
        // share an item id. A null id throws NullPointerException.
        return getItem(position).getUserId().hashCode();
    }

    public OrderUserAdapter(UiDecorator uiDecorator) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
    }
}
