/*
 * Holds one immutable menu action (id, image resource, title, description, clickable flag) that
 * can travel through an Android Parcel and be compared by value. writeToParcel and CREATOR write
 * and read the five fields in one fixed order, so the two must change together. equals, hashCode
 * and toString cover the same five fields.
 */
package app.menu;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ActionSummary implements Parcelable {

   public final String actionId;
   public final int imageResource;
   public final String title;
   public final String description;

   public final boolean isClickable;
   public static final Creator<ActionSummary> CREATOR = new Creator<ActionSummary>()
   {
      public ActionSummary createFromParcel(Parcel parcel) {
         // Reads in exactly the order writeToParcel writes; the clickable flag comes back from an
         // int, and any non-zero value means true.
         return new ActionSummary(parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
      }

      public ActionSummary[] newArray(int size) {
         return new ActionSummary[size];
      }
   };

   /**
    * Stores each argument as given, with no null checks.
    */
   public ActionSummary(String actionId, int imageResource, String title, String description, boolean isClickable) {
      super();

      this.actionId = actionId;
      this.imageResource = imageResource;
      this.title = title;
      this.description = description;
      this.isClickable = isClickable;
   }

   public final String getActionId() {
      return this.actionId;
   }

   public final int getImageResource() {
      return this.imageResource;
   }

   public final String getTitle() {
      return this.title;
   }

   public final boolean isClickable() {
      return this.isClickable;
   }

   public final String getDescription() {
      return this.description;
   }

   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ActionSummary)) {
         return false;
      }
      ActionSummary otherActionSummary = (ActionSummary) other;
      if (!Intrinsics.areEqual(this.actionId, otherActionSummary.actionId)) {
         return false;
      }
      if (this.imageResource != otherActionSummary.imageResource) {
         return false;
      }
      if (!Intrinsics.areEqual(this.title, otherActionSummary.title)) {
         return false;
      }
      if (!Intrinsics.areEqual(this.description, otherActionSummary.description)) {
         return false;
      }
      return this.isClickable == otherActionSummary.isClickable;
   }

   public int hashCode() {
      // Unlike equals, which compares through null-tolerant areEqual, this calls hashCode on
      // actionId, title and description directly, so all three must be non-null here.
      int result = this.actionId.hashCode();
      result = 31 * result + this.imageResource;
      result = 31 * result + this.title.hashCode();
      result = 31 * result + this.description.hashCode();
      result = 31  * result + (this.isClickable ? 1 : 0);

      return result;
   }

   public String toString() {
      return "ActionSummary(actionId=" + this.actionId + ", imageResource=" + this.imageResource + ", title=" + this.title + ", description=" + this.description + ", isClickable=" + this.isClickable + ")";
   }

   /**
    * The boolean is written as an int, 1 for clickable and 0 otherwise, to match the read in
    * CREATOR; flags is not consulted.
    */
   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.actionId);
      out.writeInt(this.imageResource);
      out.writeString(this.title);
      out.writeString(this.description);
      out.writeInt(this.isClickable ? 1 : 0);
   }


}
