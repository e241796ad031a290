/*
 * Builds lookup tables when the class loads that turn Android Paint style, cap and join values
 * into small switch case numbers, each table indexed by the constant's ordinal. Entries never set
 * stay 0, which stands for no listed case.
 */
package app.core;

import android.graphics.Paint;

public abstract class PaintEnumMappings {
   public static final int[] $EnumSwitchMapping$0;
   public static final int[] $EnumSwitchMapping$1;
   public static final int[] $EnumSwitchMapping$2;

   static {
      // Only STROKE is set, so FILL and FILL_AND_STROKE both read 0 here.
      int[] styles = new int[Paint.Style.values().length];
      try {
         // Each store has its own try, so a constant missing at runtime throws NoSuchFieldError
         // for that entry alone, which stays 0 while the rest of the table is still filled.
         styles[Paint.Style.STROKE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$0 = styles;
      int[] caps = new int[Paint.Cap.values().length];
      try {
         // Caps are numbered in the order BUTT, ROUND, SQUARE, so caps[Paint.Cap.ROUND.ordinal()]
         // is 2.
         caps[Paint.Cap.BUTT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         caps[Paint.Cap.ROUND.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         caps[Paint.Cap.SQUARE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$1 = caps;
      int[] joins = new int[Paint.Join.values().length];
      try {
         // Joins are numbered MITER 1, BEVEL 2, ROUND 3, independent of their ordinals.
         joins[Paint.Join.MITER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         joins[Paint.Join.BEVEL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         joins[Paint.Join.ROUND.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
      $EnumSwitchMapping$2 = joins;
   }
}
