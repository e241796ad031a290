/*
 * Builds, when the class loads, a table from sound-playing operation states to case numbers,
 * SUCCESS 1, FAIL 2 and SOUND_STOPPED 3, indexed by ordinal.
 */
package app.core;

import com.dorrarex.platform.components.bletags.localsearch.api.data.KtagSoundPlayingOperationState;

public abstract class SoundStateMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] states = new int[KtagSoundPlayingOperationState.values().length];
      // A constant missing at runtime throws NoSuchFieldError, which is caught so only its entry
      // stays 0.
      try {
         states[KtagSoundPlayingOperationState.SUCCESS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[KtagSoundPlayingOperationState.FAIL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         states[KtagSoundPlayingOperationState.SOUND_STOPPED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = states;
   }
}
