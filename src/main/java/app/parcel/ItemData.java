/*
 * An immutable holder of three values read from a parcel; each final field is set once by the
 * constructor.
 */
package app.parcel;

/**
 * What ItemCreator reads from a parcel: the number of field 1 and the strings of fields 2 and 3.
 */
public final class ItemData {
   public final int number;
   public final String firstString;
   public final String secondString;

   public ItemData(int number, String firstString, String secondString) {
      this.number = number;
      this.firstString = firstString;
      this.secondString = secondString;
   }
}
