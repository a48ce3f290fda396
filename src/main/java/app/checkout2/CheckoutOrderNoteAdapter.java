/*
 * Shows checkout order notes in a recycler list. The shared diff callback treats two notes as the
 * same row when title and description match, and as unchanged when content matches.
 * onCreateViewHolder builds each row and styles its title, content and divider once through the
 * UiDecorator. onBindViewHolder then fills the text, hides blank content, shows a divider between
 * rows and sends row clicks to the optional onItemClick.
 */
package app.checkout2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import base.BaseAdapter;
import base.BaseViewHolder;

import com.elnono.tenants.tenantname.ui.customViews.DefaultFontTextView;

import app.ui.binding.RvItemCheckoutOrderNoteBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;

import app.theme.UiDecorator;

import app.util.AppExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class CheckoutOrderNoteAdapter extends BaseAdapter<CheckoutOrderNote,
        CheckoutOrderNoteAdapter.CheckoutOrderNoteViewHolder> {
    /**
     * Shared by every instance and handed to the base adapter in the constructor.
     */
    public static final DiffUtil.ItemCallback<CheckoutOrderNote> diffCallback;
    /**
     * May be null, since the constructor does not check it; clicks are then ignored.
     */
    public final Function1<CheckoutOrderNote, Unit> onItemClick;
    public final UiDecorator uiDecorator;

    static {
        new Companion(null);
        diffCallback = new DiffUtil
                .ItemCallback<CheckoutOrderNote>() {
            @Override
            public boolean areContentsTheSame(final CheckoutOrderNote oldItem, final CheckoutOrderNote newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Compared with Intrinsics.areEqual, so two null contents count as equal.
                return Intrinsics.areEqual(oldItem.getContent(), newItem.getContent());
            }

            @Override
            public boolean areItemsTheSame(final CheckoutOrderNote oldItem, final CheckoutOrderNote newItem) {
                Intrinsics.checkNotNullParameter(oldItem, "oldItem");
                Intrinsics.checkNotNullParameter(newItem, "newItem");
                // Title and description together identify a row; content alone decides whether it
                // must be redrawn.
                return Intrinsics.areEqual(oldItem.getTitle(), newItem.getTitle()) && Intrinsics.areEqual(oldItem
                        .getDescription(), newItem.getDescription());
            }
        };
    }

    public CheckoutOrderNoteAdapter(final UiDecorator uiDecorator, final Function1<? super CheckoutOrderNote, Unit> onItemClick) {
        super(CheckoutOrderNoteAdapter.diffCallback);
        Intrinsics.checkNotNullParameter(uiDecorator, "uiDecorator");
        this.uiDecorator = uiDecorator;
        this.onItemClick = (Function1<CheckoutOrderNote, Unit>) onItemClick;
    }

    /**
     * Each row's click listener calls this with the adapter and the bound note; it does nothing
     * when no callback was given.
     */
    public static final void handleItemClick(final CheckoutOrderNoteAdapter this$0, final CheckoutOrderNote $item, final View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final Function1<CheckoutOrderNote, Unit> onItemClick = this$0.onItemClick;
        if (onItemClick != null) {
            Intrinsics.checkNotNullExpressionValue($item, "item");
            onItemClick.invoke($item);
        }
    }

    @Override
    public long getItemId(final int position) {
        // The id is the title's hash, so notes with equal titles get equal ids whatever their
        // description or content.
        return this.getItem(position).getTitle().hashCode();
    }

    @Override
    public void onBindViewHolder(final CheckoutOrderNoteViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final CheckoutOrderNote item = this.getItem(position);
        holder.getNoteTitle().setText(item.getTitle());
        holder.getNoteContent().setText(item.getContent());
        final String content = item.getContent();
        // Content that is null or fails the StringsKt.isBlank check is hidden instead of showing an empty
        // line.
        AppExtensionsKt.setVisibleOrGone(holder.getNoteContent(), !(content == null || StringsKt
                .isBlank(content)));
        // Every row but the last shows a divider: with 3 items, positions 0 and 1 show one and
        // position 2 does not.
        AppExtensionsKt.setVisibleOrGone(holder.getDivider(), position < this.getItemCount() - 1);
        // The listener captures the note bound at this moment, so a recycled row reports whichever
        // note it was last bound to.
        holder.itemView.setOnClickListener(v -> CheckoutOrderNoteAdapter.handleItemClick(this, item, v));
    }

    @Override
    public CheckoutOrderNoteViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Styling runs here rather than in onBindViewHolder, so each inflated row is decorated
        // once however often it is rebound.
        final CheckoutOrderNoteViewHolder holder = new CheckoutOrderNoteViewHolder(parent);
        this.uiDecorator.decorateText(holder.getNoteTitle());
        this.uiDecorator.decorateText(holder.getNoteContent());
        this.uiDecorator.decorateView(holder.getDivider());
        return holder;
    }

    /**
     * Keeps the title, content and divider views from the binding, so binding code does not look
     * them up each time.
     */
    public static final class CheckoutOrderNoteViewHolder extends BaseViewHolder<RvItemCheckoutOrderNoteBinding> {
        public final View divider;
        public final TextView noteContent;
        public final TextView noteTitle;

        public CheckoutOrderNoteViewHolder(final ViewGroup parent) {
            // CheckoutOrderNoteInflater.INSTANCE tells the base holder how to inflate this row's
            // binding.
            super(parent, CheckoutOrderNoteInflater.INSTANCE);
            Intrinsics.checkNotNullParameter(parent, "parent");
            final DefaultFontTextView noteTitleTv = this.getBinding().noteTitleTv;
            Intrinsics.checkNotNullExpressionValue(noteTitleTv, "binding.noteTitleTv");
            this.noteTitle = noteTitleTv;
            final DefaultFontTextView noteContentTv = this.getBinding().noteContentTv;
            Intrinsics.checkNotNullExpressionValue(noteContentTv, "binding.noteContentTv");
            this.noteContent = noteContentTv;
            final View divider = this.getBinding().divider;
            Intrinsics.checkNotNullExpressionValue(divider, "binding.divider");
            this.divider = divider;
        }

        public final View getDivider() {
            return this.divider;
        }

        public final TextView getNoteContent() {
            return this.noteContent;
        }

        public final TextView getNoteTitle() {
            return this.noteTitle;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
