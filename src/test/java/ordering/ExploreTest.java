package ordering;

import com.dorvono.peppersdk.model.order.OrderScenario;
import com.dorvono.peppersdk.model.locations.Location;
import com.elnono.tenants.tenantname.features.preorder_oc2.main.PreOrderOC2Activity;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() throws Exception {
        Ordering o = new Ordering();
        try {
            Location loc = new com.google.gson.Gson().fromJson("{\"_id\":\"loc-stpauls\"}", Location.class);
            Activity a = o.open(PreOrderOC2Activity.Companion.createIntent(o.driver.app(), OrderScenario.PREORDER, loc, null, null, null));
            System.out.println("TEXTS " + o.texts());
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) System.out.println("FRAG " + f);
            androidx.recyclerview.widget.RecyclerView rv = (androidx.recyclerview.widget.RecyclerView) start.AppDriver.findByIdName(a, "menuItemsList");
            System.out.println("RV " + rv.getAdapter() + " count " + (rv.getAdapter()==null? -1 : rv.getAdapter().getItemCount()) + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " lm=" + rv.getLayoutManager());
            dump(a.getWindow().getDecorView(), "");
        } finally { o.stop(); }
    }
    static void dump(android.view.View v, String ind) {
        String id = ""; try { if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) {}
        System.out.println("V " + ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility()==0?"":" HIDDEN") + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }
}
