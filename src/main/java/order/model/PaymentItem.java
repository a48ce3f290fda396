/*
 * Immutable, Parcelable bill line holding an id, title, price, count, line type, optional nested
 * modifier lines of this same class, an optional awardId and an optional user. The main
 * constructor and copy reject a null id, title or itemType through Kotlin's Intrinsics, which
 * throws NullPointerException. The mask-taking constructor and copy$default fill in omitted
 * arguments before reaching those checks. equals, hashCode and toString cover all eight fields,
 * and writeToParcel and CREATOR must write and read them in exactly the same order.
 */
package order.model;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Parcel;
import android.os.Parcelable;

import com.elnono.tenants.tenantname.features.bill.model.BillLineType;
import com.dorvono.peppersdk.model.order.OrderUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PaymentItem implements Parcelable {

    public final String id;
    public final String title;
    public final double price;
    public final int count;
    public final BillLineType itemType;
    public final List<PaymentItem> modifiers;
    public final String awardId;
    public final OrderUser user;

    public PaymentItem(final String id, final String title, final double price, final int count, 
    	final BillLineType itemType, final List<PaymentItem> modifiers, final String awardId, final OrderUser user) {
	
	Intrinsics.checkNotNullParameter(id, "id");
	Intrinsics.checkNotNullParameter(title, "title");
	Intrinsics.checkNotNullParameter(itemType, "itemType");
	this.id = id;
	this.title = title;
	this.price = price;
	this.count = count;
	this.itemType = itemType;
	this.modifiers = modifiers;
	this.awardId = awardId;
	this.user = user;
    }

    // Applies the default values of the parameters whose bits are set in the mask
    public PaymentItem(final String id, final String title, final double price, final int count,
    	final BillLineType itemType, final List modifiers, final String awardId, final OrderUser user,
    	final int mask, final DefaultConstructorMarker marker) {
	// Bits 8, 0x20, 0x40 and 0x80 map to count, modifiers, awardId and user. The bits for id,
	// title, price and itemType are ignored, so those four are always taken as given. Example:
	// mask 0x28 gives count 1 and null modifiers, with everything else as passed.
	this(id, title, price, (mask & 8) != 0 ? 1 : count, itemType, (mask & 0x20) != 0 ? null : modifiers,
		(mask & 0x40) != 0 ? null : awardId, (mask & 0x80) != 0 ? null : user);
    }

    public final String getId() {
	return id;
    }

    public final String getTitle() {
	return title;
    }

    public final double getPrice() {
	return price;
    }

    public final int getCount() {
	return count;
    }

    public final BillLineType getItemType() {
	return itemType;
    }

    public final List<PaymentItem> getModifiers() {
	return modifiers;
    }

    public final OrderUser getUser() {
	return user;
    }

    // Copies the item, keeping the current value of each field whose bit is set in the mask
    public static PaymentItem copy$default(final PaymentItem item, final String id, final String title,
    	final double price, final int count, final BillLineType itemType, final List modifiers,
    	final String awardId, final OrderUser user, final int mask, final Object unused) {
	// Bit order is id 1, title 2, price 4, count 8, itemType 0x10, modifiers 0x20, awardId 0x40,
	// user 0x80. Example: mask 0xFE keeps every field but id, so only the new id is used. The last
	// parameter is never read.
	return item.copy((mask & 1) != 0 ? item.id : id, (mask & 2) != 0 ? item.title : title,
		(mask & 4) != 0 ? item.price : price, (mask & 8) != 0 ? item.count : count,
		(mask & 0x10) != 0 ? item.itemType : itemType, (mask & 0x20) != 0 ? item.modifiers : modifiers,
		(mask & 0x40) != 0 ? item.awardId : awardId, (mask & 0x80) != 0 ? item.user : user);
    }

    public final PaymentItem copy(final String id, final String title, final double price, final int count,
    	final BillLineType itemType, final List<PaymentItem> modifiers, final String awardId, final OrderUser user) {
	Intrinsics.checkNotNullParameter(id, "id");
	Intrinsics.checkNotNullParameter(title, "title");
	Intrinsics.checkNotNullParameter(itemType, "itemType");
	// The modifiers list is passed by reference, so a copy shares the same list with the original.
	return new PaymentItem(id, title, price, count, itemType, modifiers, awardId, user);
    }

    public static final Parcelable.Creator<PaymentItem> CREATOR = (Parcelable.Creator<PaymentItem>) (new Parcelable.Creator<PaymentItem>() {

	@Override
	public PaymentItem createFromParcel(Parcel parcel) {
	    Intrinsics.checkNotNullParameter(parcel, "parcel");
	    String id = parcel.readString();
	    String title = parcel.readString();
	    double price = parcel.readDouble();
	    int count = parcel.readInt();
	    // itemType must be read between count and the modifiers flag, matching writeToParcel; any
	    // change in order shifts every later read.
	    BillLineType itemType = (BillLineType) BillLineType.CREATOR.createFromParcel(parcel);
	    ArrayList modifiers;
	    // A 0 flag means modifiers were null. Otherwise a size follows, and each modifier is read
	    // recursively through this same CREATOR.
	    if (parcel.readInt() == 0) {
		modifiers = (ArrayList) null;
	    } else {
		int size = parcel.readInt();
		ArrayList list = new ArrayList(size);

		for (int i = 0; i != size; ++i) {
		    list.add(PaymentItem.CREATOR.createFromParcel(parcel));
		}

		modifiers = list;
	    }

	    // awardId and then user are read inside the constructor call, after the modifiers, which
	    // keeps them last, as they were written.
	    return new PaymentItem(id, title, price, count, itemType, (List) modifiers, parcel.readString(), (OrderUser) parcel
		    .readSerializable());
	}

	@Override
	public PaymentItem[] newArray(int i) {
	    return new PaymentItem[i];
	}

    });

    @Override
    public int describeContents() {
	return 0;
    }

    @Override
    public boolean equals(Object o) {
	if (this == o) {
	    return true;
	}
	if (!(o instanceof PaymentItem)) {
	    return false;
	}
	PaymentItem other = (PaymentItem) o;
	if (!Intrinsics.areEqual(id, other.id)) {
	    return false;
	}
	if (!Intrinsics.areEqual(title, other.title)) {
	    return false;
	}
	// Prices are boxed and compared with Double.equals, so NaN equals NaN while 0.0 and -0.0
	// differ.
	if (!Intrinsics.areEqual((Object) price, (Object) other.price)) {
	    return false;
	}
	if (count != other.count) {
	    return false;
	}
	// itemType is compared by reference, not with equals.
	if (itemType != other.itemType) {
	    return false;
	}
	if (!Intrinsics.areEqual(modifiers, other.modifiers)) {
	    return false;
	}
	if (!Intrinsics.areEqual(awardId, other.awardId)) {
	    return false;
	}
	if (!Intrinsics.areEqual(user, other.user)) {
	    return false;
	}
	return true;
    }

    @Override
    public int hashCode() {
	// This is the usual fold that multiplies by 31 between fields, in declaration order.
	// Double.hashCode keeps it consistent with the Double.equals used for price.
	int result = ((((id.hashCode() * 31 + title.hashCode()) * 31 + Double.hashCode(price)) * 31 + count) * 31
		+ itemType.hashCode()) * 31;
	List<PaymentItem> modifiers = this.modifiers;
	// Null optional fields contribute 0 before the next multiplication.
	int result1 = (result + (modifiers == null ? 0 : modifiers.hashCode())) * 31;
	String awardId = this.awardId;
	int result2 = (result1 + (awardId == null ? 0 : awardId.hashCode())) * 31;
	OrderUser user = this.user;
	return result2 + (user != null ? user.hashCode() : 0);
    }

    @Override
    public String toString() {
	return "PaymentItem(id=" + id + ", title=" + title + ", price=" + price + ", count=" + count + ", itemType="
		+ itemType + ", modifiers=" + modifiers + ", awardId=" + awardId + ", user=" + user + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
	Intrinsics.checkNotNullParameter(out, "out");
	out.writeString(id);
	out.writeString(title);
	out.writeDouble(price);
	out.writeInt(count);
	itemType.writeToParcel(out, flags);
	// The 0/1 flag lets CREATOR restore null separately from an empty list; an empty list writes 1
	// and then a size of 0.
	if (this.modifiers == null) {
	    out.writeInt(0);
	} else {
	    out.writeInt(1);
	    out.writeInt(this.modifiers.size());
	    Iterator it = this.modifiers.iterator();
	    while (it.hasNext()) {
		PaymentItem item = (PaymentItem) it.next();
		item.writeToParcel(out, flags);
	    }
	}
	out.writeString(awardId);
	// user goes last through Java serialization and is read back with readSerializable in CREATOR.
	out.writeSerializable(user);
    }
}
