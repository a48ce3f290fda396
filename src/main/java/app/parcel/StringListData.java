/*
 * Holds the string list that StringListCreator reads, set once by the constructor.
 */
package app.parcel;

import java.util.List;

/**
 * What StringListCreator reads from a parcel: the string list of field 1.
 */
public final class StringListData {
   public final List<String> list;

   public StringListData(List<String> list) {
      this.list = list;
   }
}
