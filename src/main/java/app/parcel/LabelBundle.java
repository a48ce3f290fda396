/*
 * A SafeParcelable pair of a label and a Bundle. writeToParcel stores the label under field id 2
 * and the extras under id 3, and CREATOR rebuilds instances from a Parcel.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LabelBundle extends AbstractSafeParcelable {
   public static final Parcelable.Creator<LabelBundle> CREATOR = new LabelBundleCreator();

   public Bundle extras;

   public String label;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
      // With writeNull false, a null value writes no field at all, so a reader must treat a
      // missing id as null.
      SafeParcelWriter.writeString(parcel, 2, this.label, false);
      SafeParcelWriter.writeBundle(parcel, 3, this.extras, false);
      // Back-fills the object's length at headerPosition, which readers use to find where the
      // object ends.
      SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
   }

   public LabelBundle() {
   }

   public LabelBundle(String label, Bundle extras) {
      this.label = label;
      this.extras = extras;
   }
}
