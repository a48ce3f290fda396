/*
 * Models a parsed deep link as one of two immutable Parcelable variants. Each variant carries a
 * location id, a location name and a DeepLinkType source, plus one string of its own: StartOtt
 * adds a delivery location and StartPat a table number. The abstract getters let callers read the
 * shared location fields without knowing which variant they hold. Each variant writes its fields
 * to a Parcel in a fixed order, and its Creator reads them back in that same order, rebuilding the
 * source through DeepLinkType.CREATOR. Equality and hashing cover all four fields.
 */
package app.deeplink;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnono.tenants.tenantname.features.deeplinks.DeepLinkType;

public abstract class DeepLink implements Parcelable {

	public DeepLink() {
	}

	public abstract String getLocationId();

	public abstract String getLocationName();

	public abstract DeepLinkType getSource();

	public static final class StartOtt extends DeepLink {

		/**
		 * Rebuilds instances from a Parcel, so it must read fields in the order writeToParcel
		 * writes them.
		 */
		public static final Parcelable.Creator<StartOtt> CREATOR = new StartOtt.Creator();
		public final String locationId;
		public final String locationName;
		public final DeepLinkType source;
		public final String deliveryLocation;


		/**
		 * All four arguments pass through Intrinsics.checkNotNullParameter before any field is set. hashCode
		 * later calls hashCode on every field, so none of them may be null.
		 */
		public StartOtt(String locationId, String locationName, DeepLinkType source, String deliveryLocation) {
			Intrinsics.checkNotNullParameter(locationId, "locationId");
			Intrinsics.checkNotNullParameter(locationName, "locationName");
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(deliveryLocation, "deliveryLocation");

			this.locationId = locationId;
			this.locationName = locationName;
			this.source = source;
			this.deliveryLocation = deliveryLocation;
		}

		public String getLocationId() {
			return this.locationId;
		}

		public String getLocationName() {
			return this.locationName;
		}

		public DeepLinkType getSource() {
			return this.source;
		}

		public final String getDeliveryLocation() {
			return this.deliveryLocation;
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * The strings are compared with Intrinsics.areEqual, but source is compared by reference.
		 * Equal links must therefore share the same DeepLinkType instance.
		 */
		public boolean equals(Object other) {
			if(this == other) {
				return true;
			} else if(!(other instanceof StartOtt)) {
				return false;
			} else {
				StartOtt otherLink = (StartOtt)other;
				if(!Intrinsics.areEqual(this.getLocationId(), otherLink.getLocationId())) {
					return false;
				} else if(!Intrinsics.areEqual(this.getLocationName(), otherLink.getLocationName())) {
					return false;
				} else if(this.getSource() != otherLink.getSource()) {
					return false;
				} else if(!Intrinsics.areEqual(this.deliveryLocation, otherLink.deliveryLocation)) {
					return false;
				} else {
					return true;
				}
			}
		}

		/**
		 * Combines the four field hashes as ((a*31+b)*31+c)*31+d, with int overflow wrapping. For
		 * example, if every field hash were 1, the result is ((31+1)*31+1)*31+1 = 30784. Links
		 * that are equal share the same source instance, so their hashes also match.
		 */
		public int hashCode() {
			int result = this.getLocationId().hashCode();
			result = (result * 31 + this.getLocationName().hashCode()) * 31 + this.getSource().hashCode();
			result = result * 31 + this.deliveryLocation.hashCode();
			return result;
		}

		/**
		 * The printed prefix is StartOTT, which differs in case from the class name.
		 */
		public String toString() {
			return "StartOTT(locationId=" + this.getLocationId() + ", locationName=" + this.getLocationName() + ", source=" + this.getSource() + ", deliveryLocation=" + this.deliveryLocation + ")";
		}

		/**
		 * Writes locationId, then locationName, then the source's own parcel form, then
		 * deliveryLocation. Creator.createFromParcel reads in exactly this order, so changing one
		 * side without the other would swap fields.
		 */
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeString(this.locationId);
			out.writeString(this.locationName);
			this.source.writeToParcel(out, flags);
			out.writeString(this.deliveryLocation);
		}

		private static final class Creator implements Parcelable.Creator<StartOtt> {
			public final StartOtt createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// If a string read from the parcel is null, the constructor's not-null checks
				// throw instead of building a link.
				return new StartOtt(parcel.readString(), parcel.readString(), DeepLinkType.CREATOR.createFromParcel(parcel), parcel.readString());
			}

			public final StartOtt[] newArray(int size) {
				return new StartOtt[size];
			}
		}
	}

	/**
	 * Same shape and parcel layout as StartOtt, with tableNumber in place of deliveryLocation as
	 * the fourth field.
	 */
	public static final class StartPat extends DeepLink {

		public static final Parcelable.Creator<StartPat> CREATOR = new StartPat.Creator();
		public final String locationId;
		public final String locationName;
		public final DeepLinkType source;
		public final String tableNumber;


		/**
		 * Every argument is checked for null before it is assigned, because hashCode dereferences
		 * all four fields.
		 */
		public StartPat(String locationId, String locationName, DeepLinkType source, String tableNumber) {
			Intrinsics.checkNotNullParameter(locationId, "locationId");
			Intrinsics.checkNotNullParameter(locationName, "locationName");
			Intrinsics.checkNotNullParameter(source, "source");
			Intrinsics.checkNotNullParameter(tableNumber, "tableNumber");

			this.locationId = locationId;
			this.locationName = locationName;
			this.source = source;
			this.tableNumber = tableNumber;
		}

		public String getLocationId() {
			return this.locationId;
		}

		public String getLocationName() {
			return this.locationName;
		}

		public DeepLinkType getSource() {
			return this.source;
		}

		public final String getTableNumber() {
			return this.tableNumber;
		}

		public int describeContents() {
			return 0;
		}

		/**
		 * Strings are compared by value but source by reference, so two links holding equal yet
		 * distinct DeepLinkType objects are unequal.
		 */
		public boolean equals(Object other) {
			if(this == other) {
				return true;
			} else if(!(other instanceof StartPat)) {
				return false;
			} else {
				StartPat otherLink = (StartPat)other;
				if(!Intrinsics.areEqual(this.getLocationId(), otherLink.getLocationId())) {
					return false;
				} else if(!Intrinsics.areEqual(this.getLocationName(), otherLink.getLocationName())) {
					return false;
				} else if(this.getSource() != otherLink.getSource()) {
					return false;
				} else if(!Intrinsics.areEqual(this.tableNumber, otherLink.tableNumber)) {
					return false;
				} else {
					return true;
				}
			}
		}

		public int hashCode() {
			int result = this.getLocationId().hashCode();
			result = (result * 31 + this.getLocationName().hashCode()) * 31 + this.getSource().hashCode();
			// Uses the same 31-multiplier combination as StartOtt.hashCode, with tableNumber as
			// the last term.
			result = result * 31 + this.tableNumber.hashCode();
			return result;
		}

		public String toString() {
			return "StartPAT(locationId=" + this.getLocationId() + ", locationName=" + this.getLocationName() + ", source=" + this.getSource() + ", tableNumber=" + this.tableNumber + ")";
		}

		/**
		 * The field order here must match StartPat.Creator: locationId, locationName, source,
		 * tableNumber.
		 */
		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			out.writeString(this.locationId);
			out.writeString(this.locationName);
			this.source.writeToParcel(out, flags);
			out.writeString(this.tableNumber);
		}

		private static final class Creator implements Parcelable.Creator<StartPat> {
			public final StartPat createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// Reads back in writeToParcel's order; a null string read fails the constructor's
				// checks.
				return new StartPat(parcel.readString(), parcel.readString(), DeepLinkType.CREATOR.createFromParcel(parcel), parcel.readString());
			}

			public final StartPat[] newArray(int size) {
				return new StartPat[size];
			}
		}
	}
}
