/*
 * Represents the loading case of the quick actions state as one stateless singleton that can be
 * serialized. Equality depends only on type, and the hash is fixed, so every instance is
 * interchangeable with INSTANCE. The serializer is created lazily on first use and cached.
 */
package com.dorrarex.petka.presentation.main_screen.quick_actions;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.core.QuickActionsState;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class QuickActionsLoadingState implements QuickActionsState {
   public static final QuickActionsLoadingState INSTANCE = new QuickActionsLoadingState();
   /**
    * In PUBLICATION mode, concurrent first calls may each run the initializer, but only one result
    * is kept and returned from then on.
    */
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, QuickActionsState$Loading$1.INSTANCE);

   /**
    * Any instance of this class equals any other, even one not obtained from INSTANCE, which
    * matches the constant hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof QuickActionsLoadingState)) {
         return false;
      } else {
         QuickActionsLoadingState state = (QuickActionsLoadingState) other;
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return -994452465;
   }

   public final KSerializer serializer() {
      return (KSerializer) cachedSerializer.getValue();
   }

   @Override
   public final String toString() {
      return "Loading";
   }
}
