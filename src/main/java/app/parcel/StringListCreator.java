/*
 * Rebuilds a StringListData from a SafeParcel-encoded Parcel, taking the string list from field 1.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Stays null when field 1 is absent. A repeated field 1 replaces the earlier list.
      ArrayList<String> list = null;

      // Field 1 holds the string list; any other field is skipped.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         if (SafeParcelReader.getFieldId(header) != 1) {
            SafeParcelReader.skipUnknownField(parcel, header);
         } else {
            list = SafeParcelReader.createStringList(parcel, header);
         }
      }

      // Throws if the fields did not end exactly at the end position recorded in the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new StringListData(list);
   }

   @Override
   public final Object[] newArray(int size) {
      return new StringListData[size];
   }
}
