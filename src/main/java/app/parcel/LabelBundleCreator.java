/*
 * Rebuilds a LabelBundle from a safe-parcel. The object header gives the position where the object
 * ends, and field headers are read one by one until that position.
 */
package app.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a LabelBundle as LabelBundle.writeToParcel writes it: the label in field 2, the extras in
 * field 3; other fields are skipped.
 */
public final class LabelBundleCreator implements Parcelable.Creator<LabelBundle> {
   @Override
   public final LabelBundle createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // A field that is absent from the parcel stays null in the result.
      String label = null;
      Bundle extras = null;
      while (parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId == 2) {
            label = SafeParcelReader.createString(parcel, header);
         } else if (fieldId == 3) {
            extras = SafeParcelReader.createBundle(parcel, header);
         } else {
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }
      // Throws unless reading stopped exactly at the end position the header gave, so a malformed
      // length is reported here.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new LabelBundle(label, extras);
   }

   @Override
   public final LabelBundle[] newArray(int size) {
      return new LabelBundle[size];
   }
}
