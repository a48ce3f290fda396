package com.elnono.tenants.tenantname.features.preorder_oc2.model;

import al.m_2;

import app.order.model.SelectedFilter;

import zk.l_2;

public final class TypedValueMatchFilter extends m_2 implements l_2 {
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
      return this.matches((SelectedFilter) item);
   }

   /**
    * True only when type, group id and filter id all match; a type mismatch rejects before the ids
    * are compared.
    */
   public final boolean matches(SelectedFilter it) {
      al.l_2.g(it, "it");
      boolean result;
      if (it.getType() == this.type) {
         if (al.l_2.c(it.getGroupId(), this.groupId) && al.l_2.c(it.getFilterId(), this.filterId)) {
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
