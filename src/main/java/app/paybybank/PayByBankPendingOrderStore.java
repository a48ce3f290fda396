package app.paybybank;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.elnono.tenants.blueowlcoffee.R;

public final class PayByBankPendingOrderStore {
   public static final PayByBankPendingOrderStore INSTANCE = new PayByBankPendingOrderStore();

   public final String getPendingOrderId(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("pay_by_bank_cache", 0);
      // Returns null when no id has been saved, or after clearPendingOrderId has removed it.
      return preferences.getString("pending_order_id", null);
   }

   public final void savePendingOrderId(Context context, String pendingOrderId) {
      SharedPreferences preferences = context.getSharedPreferences("pay_by_bank_cache", 0);
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("pending_order_id", pendingOrderId);
      // apply() writes to disk in the background but updates the in-memory preferences at once, so
      // an immediate getPendingOrderId call sees the new id.
      editor.apply();
   }

   public final void clearPendingOrderId(Context context) {
      SharedPreferences preferences = context.getSharedPreferences("pay_by_bank_cache", 0);
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove("pending_order_id");
      editor.apply();
   }

   public final String buildUriScheme(Resources resources) {
      StringBuilder builder = (new StringBuilder()).append(resources.getString(R.string.pay_by_bank_uri_scheme)).append("://");
      String host = resources.getString(R.string.pay_by_bank_uri_host);
      return builder.append(host).toString();
   }
}
