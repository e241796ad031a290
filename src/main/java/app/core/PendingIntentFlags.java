package app.core;

import android.os.Build;

public abstract class PendingIntentFlags {
   // PendingIntent.FLAG_MUTABLE, only needed from Android 12 (API 31) on.
   public static final int MUTABLE_FLAG;

   static {
      int flag;
      if (Build.VERSION.SDK_INT >= 31) {
         flag = 33554432;
      } else {
         // Older releases get 0, a value with no bits set.
         flag = 0;
      }

      MUTABLE_FLAG = flag;
   }
}
