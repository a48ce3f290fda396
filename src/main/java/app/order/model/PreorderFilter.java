/*
 * Value object for one filter selection: an attribute type, a group id and a filter id. Equality
 * and hashing cover all three fields, so instances can be used as set members or map keys. The
 * constructor rejects null for each field.
 */
package app.order.model;

import kotlin.jvm.internal.Intrinsics;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;

public final class PreorderFilter {
    public final String filterId;
    public final String groupId;
    public final AttributeType type;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreorderFilter)) {
            return false;
        }
        PreorderFilter preorderFilter = (PreorderFilter) other;
        // Type is compared by identity, and the two strings by value; the order of the three
        // checks does not change the result.
        if (this.type != preorderFilter.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.groupId, preorderFilter.groupId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterId, preorderFilter.filterId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes with multiplier 31 in the order type, groupId, filterId, over
        // the same fields equals checks. The fields are non-null from the constructor, so no null
        // guard is needed.
        return (((this.type.hashCode() * 31) + this.groupId.hashCode()) * 31) + this.filterId.hashCode();
    }

    @Override
    public String toString() {
        // The printed label is SelectedFilter rather than the class name, so log searches must use
        // that text.
        return "SelectedFilter(type=" + this.type + ", groupId=" + this.groupId + ", filterId=" + this.filterId + ')';
    }

    public final AttributeType getType() {
        return this.type;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getFilterId() {
        return this.filterId;
    }

    public PreorderFilter(AttributeType type, String groupId, String filterId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        this.type = type;
        this.groupId = groupId;
        this.filterId = filterId;
    }
}
