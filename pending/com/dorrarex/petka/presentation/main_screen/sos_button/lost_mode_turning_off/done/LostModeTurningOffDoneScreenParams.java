/*
 * Describes the parameters of the lost-mode-off done screen as a stateless singleton that can be
 * serialized. Equality depends only on type, and the hash is fixed, so any instance stands in for
 * INSTANCE. The serializer is created lazily and cached.
 */
package com.dorrarex.petka.presentation.main_screen.sos_button.lost_mode_turning_off.done;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import app.core.Lifecycle2;

@Serializable
public final class LostModeTurningOffDoneScreenParams implements Lifecycle2 {
   public static final LostModeTurningOffDoneScreenParams INSTANCE = new LostModeTurningOffDoneScreenParams();
   /**
    * In PUBLICATION mode, racing first calls may each run the initializer, but only one result is
    * kept and returned from then on.
    */
   public static final Lazy cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
         LostModeTurningOffDoneComponentScreenParams$1.INSTANCE);

   /**
    * Any instance of this class equals any other, which keeps equals consistent with the constant
    * hashCode.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LostModeTurningOffDoneScreenParams)) {
         return false;
      } else {
         LostModeTurningOffDoneScreenParams params = (LostModeTurningOffDoneScreenParams) other;
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return 1169915361;
   }

   public final KSerializer serializer() {
      return (KSerializer) cachedSerializer.getValue();
   }

   /**
    * Returns a fixed name string rather than any field values, since the class has no fields.
    */
   @Override
   public final String toString() {
      return "LostModeTurningOffDoneComponentScreenParams";
   }
}
