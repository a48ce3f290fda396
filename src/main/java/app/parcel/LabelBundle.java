package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelWriter;
import safeparcel.ParcelableBase;

public final class LabelBundle extends ParcelableBase {
   public static final Parcelable.Creator<LabelBundle> CREATOR = new LabelBundleCreator();

   public Bundle extras;

   public String label;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The position from beginHeader must go to finishHeader, with every field write between the
      // two. Field ids 2 and 3 form the parcel layout.
      int headerPosition = ParcelWriter.beginHeader(parcel);
      ParcelWriter.writeString(parcel, 2, this.label, false);
      ParcelWriter.writeBundle(parcel, 3, this.extras, false);
      ParcelWriter.finishHeader(parcel, headerPosition);
   }

   public LabelBundle() {
   }

   public LabelBundle(String label, Bundle extras) {
      this.label = label;
      this.extras = extras;
   }
}
