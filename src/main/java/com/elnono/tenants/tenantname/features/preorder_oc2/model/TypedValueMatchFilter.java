/*
 * Predicate that finds the preorder filter with a given attribute type, group id and filter id.
 * All three must match, and invoke casts its argument to PreorderFilter.
 */
package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import kotlin.jvm.internal.Lambda;

import app.order.model.PreorderFilter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TypedValueMatchFilter extends Lambda implements Function1 {
   public final AttributeType type;
   public final String groupId;
   public final String filterId;

   public TypedValueMatchFilter(AttributeType type, String groupId, String filterId) {
      super(1);
      this.type = type;
      this.groupId = groupId;
      this.filterId = filterId;
   }

   @Override
   public Object invoke(Object item) {
      return this.matches((PreorderFilter) item);
   }

   public final boolean matches(PreorderFilter it) {
      Intrinsics.checkNotNullParameter(it, "it");
      boolean result;
      // The type is compared by reference, and the id checks run only when the types agree. For
      // the ids, areEqual counts null on both sides as equal, so a null groupId matches a filter
      // whose group id is also null.
      if (it.getType() == this.type) {
         if (Intrinsics.areEqual(it.getGroupId(), this.groupId) && Intrinsics.areEqual(it.getFilterId(), this.filterId)) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }
}
