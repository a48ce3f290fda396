/*
 * Reads an ItemData from a SafeParcel-encoded Parcel, decoding fields by id between the object
 * header and the end position that header records.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String firstString = null;
      String secondString = null;

      // Field 1 is the number, fields 2 and 3 are strings; other fields are skipped.
      int number;
      int nextNumber;
      // Each pass reads one field header. If an id appears more than once the last value wins, and
      // absent fields leave number at 0 and the strings null.
      for(number = 0; parcel.dataPosition() < end; number = nextNumber) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  SafeParcelReader.skipUnknownField(parcel, header);
                  nextNumber = number;
               } else {
                  secondString = SafeParcelReader.createString(parcel, header);
                  nextNumber = number;
               }
            } else {
               firstString = SafeParcelReader.createString(parcel, header);
               nextNumber = number;
            }
         } else {
            nextNumber = SafeParcelReader.readInt(parcel, header);
         }
      }

      // Throws if reading stopped anywhere other than the recorded end, so a length that does not
      // match the fields is rejected.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ItemData(number, firstString, secondString);
   }

   @Override
   public final Object[] newArray(int size) {
      // Typed as ItemData so that typed array reads from a Parcel get the right element type.
      return new ItemData[size];
   }
}
