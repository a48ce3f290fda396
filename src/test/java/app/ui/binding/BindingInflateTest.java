/*
 * Inflates four generated view bindings through one themed inflater and checks that each bound
 * field is the very view that findViewById returns from the binding's own root. The attachToParent
 * flag decides whether that root joins the shared FrameLayout. Because all inflations use the same
 * parent, the final child count shows that only the attaching call added a view. The last step
 * binds an empty LinearLayout and expects a NullPointerException whose message names the missing
 * id.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elnono.tenants.blueowlcoffee.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The bindings inflate their own layouts and find each bound view there, of the type they bind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflateTest {
    @Test
    public void bindingsInflateTheirLayoutsAndBindTheirViews() {
        // Inflation resolves theme attributes from this wrapper's Theme_MaterialComponents_Light
        // rather than from whatever theme the bare application carries.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);

        // a list row, inflated for a list that adds it itself
        SplittableOrderItemBinding row = SplittableOrderItemBinding.inflate(inflater, parent, false);
        assertNull(row.getRoot().getParent());
        // assertSame rather than assertEquals: the field must hold the exact view instance inside
        // this root, not an equal or copied view.
        assertSame(row.productNameTv, row.getRoot().findViewById(R.id.productNameTv));
        assertSame(row.productModifiersTv, row.getRoot().findViewById(R.id.productModifiersTv));
        assertSame(row.priceTv, row.getRoot().findViewById(R.id.priceTv));
        assertSame(row.userIv, row.getRoot().findViewById(R.id.userIv));
        assertSame(row.progressBar, row.getRoot().findViewById(R.id.progressBar));

        // attached to the parent; the root is the rounded frame that clips the avatar
        BillUserItemBinding user = BillUserItemBinding.inflate(inflater, parent, true);
        // This is the only inflate that passes true, which is why the parent ends up with exactly
        // one child.
        assertSame(parent, user.getRoot().getParent());
        // The field is named userImage but the id is userIv, so the binding maps fields by id and
        // not by field name.
        assertSame(user.userImage, user.getRoot().findViewById(R.id.userIv));

        // a card: counter between the minus and plus buttons
        PlusMinusCounterBinding counter = PlusMinusCounterBinding.inflate(inflater, parent, false);
        assertSame(counter.counter, counter.getRoot().findViewById(R.id.counter));
        assertSame(counter.minusButton, counter.getRoot().findViewById(R.id.minusButton));
        assertSame(counter.plusButton, counter.getRoot().findViewById(R.id.plusButton));

        // a layout that is its one view
        RvItemMenuFilterBinding filter = RvItemMenuFilterBinding.inflate(inflater, parent, false);
        // For a layout of one view, the binding's field and its root are the same object.
        assertSame(filter.getRoot(), filter.filterCb);

        // a view tree without the bound views is refused, naming the first one missing
        try {
            // A bare LinearLayout holds none of the ids, so bind finds nothing for any of them.
            // The expected message names priceTv, which means bind checks priceTv before the other
            // bound ids.
            SplittableOrderItemBinding.bind(new LinearLayout(context));
            // This line runs only if bind returned normally, which would mean it accepted a tree
            // that lacks the bound views.
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/priceTv"));
        }
        // The failed bind adds nothing to the parent, and the detached inflations never join it,
        // so only the user item counts.
        assertEquals(1, parent.getChildCount());
    }
}
