package app.ui.decor;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item decoration that adds spacing between items.
 */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final float spacing;

    public final int orientation;

    public final boolean includeEdge;

    /**
     * Creates a new item decoration.
     *
     * @param spacing     The spacing.
     * @param orientation The orientation.
     * @param includeEdge Whether to include the edge.
     */
    public SpacingItemDecoration(float spacing, int orientation, boolean includeEdge) {
        this.spacing = spacing;
        this.orientation = orientation;
        this.includeEdge = includeEdge;
    }

    /**
     * Creates a new item decoration.
     *
     * @param context     The context.
     * @param spacing     The spacing in dp.
     * @param orientation The orientation.
     * @param includeEdge Whether to include the edge.
     */
    public SpacingItemDecoration(Context context, int spacing, int orientation, boolean includeEdge) {
        // Spacing arrives in dp and is converted once here; 8 dp on a density of 2 is 16 pixels.
        this(toPixels(context, spacing), orientation, includeEdge);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.getItemOffsets(outRect, view, parent, state);

        // With no items there is no last position to compare against, so no offsets are set.
        if (state.getItemCount() == 0) {
            return;
        }

        final int position = parent.getChildViewHolder(view).getBindingAdapterPosition();

        // Add start-edge space based on orientation and edge inclusion.
        if (position != 0 || includeEdge) {
            // The first item gets the full spacing, others half, so two neighbours together add up
            // to one full gap; spacing 16 gives 8 on each side between items.
            applyStartOffset(outRect, (int) (position == 0 ? spacing : spacing / 2));
        }

        // Add end-edge space based on orientation and edge inclusion.
        if (position == state.getItemCount() - 1 && !includeEdge) {
            // Without edge inclusion the last item gets no end offset here, leaving its end edge
            // without spacing.
            return;
        }

        // Half spacing at inner ends pairs with the next item's half start spacing to form one
        // full gap.
        applyEndOffset(outRect, (int) (position == state.getItemCount() - 1 ? spacing : spacing / 2));
    }

    /**
     * Applies the end offset to the rect.
     *
     * @param outRect    The rect.
     * @param sizePixels The size in pixels.
     */
    public final void applyEndOffset(Rect outRect, int sizePixels) {
        // Orientations other than horizontal and vertical leave the rect untouched.
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.right = sizePixels;
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = sizePixels;
        }
    }

    /**
     * Applies the start offset to the rect.
     *
     * @param outRect    The rect.
     * @param sizePixels The size in pixels.
     */
    public final void applyStartOffset(Rect outRect, int sizePixels) {
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.left = sizePixels;
        } else if (orientation == RecyclerView.VERTICAL) {
            outRect.top = sizePixels;
        }
    }

    /**
     * Converts a dp value to pixels.
     *
     * @param context The context.
     * @param pixels  The value in dp.
     */
    private static float toPixels(Context context, int pixels) {
        Intrinsics.checkNotNullParameter(context, "context");
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, pixels, context.getResources().getDisplayMetrics());
    }
}
