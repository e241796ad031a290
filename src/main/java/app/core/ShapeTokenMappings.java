/*
 * Builds, when the class loads, a table from Material 3 shape key tokens to switch case numbers 1
 * to 11, indexed by each token's ordinal.
 */
package app.core;

import androidx.compose.material3.tokens.ShapeKeyTokens;

public abstract class ShapeTokenMappings {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The array has one slot per token, so any token not listed below, or whose constant is
      // missing at runtime, keeps the value 0.
      int[] tokens = new int[ShapeKeyTokens.values().length];
      // Each store has its own try, so a NoSuchFieldError from one missing constant skips only
      // that entry and the rest are still filled.
      try {
         // Numbers follow the listed order, not ordinal order: CornerExtraLarge is 1 and
         // CornerSmall is 11 whatever their ordinals are.
         tokens[ShapeKeyTokens.CornerExtraLarge.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerExtraLargeTop.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerExtraSmall.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerExtraSmallTop.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerFull.ordinal()] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerLarge.ordinal()] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerLargeEnd.ordinal()] = 7;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerLargeTop.ordinal()] = 8;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerMedium.ordinal()] = 9;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerNone.ordinal()] = 10;
      } catch (NoSuchFieldError e) {
      }
      try {
         tokens[ShapeKeyTokens.CornerSmall.ordinal()] = 11;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = tokens;
   }
}
