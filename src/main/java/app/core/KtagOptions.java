/*
 * Holds the double-click and camera-trigger flags as an immutable value with field-by-field
 * equality, hashing and a readable string form.
 */
package app.core;

public final class KtagOptions {
   public final boolean doubleClickEnabled;
   public final boolean cameraTriggerEnabled;

   public KtagOptions(boolean doubleClickEnabled, boolean cameraTriggerEnabled) {
      this.doubleClickEnabled = doubleClickEnabled;
      this.cameraTriggerEnabled = cameraTriggerEnabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof KtagOptions) {
            KtagOptions options = (KtagOptions)other;
            // Equal only when the other object is a KtagOptions with both flags matching; null or
            // any other type gives false.
            if (this.doubleClickEnabled != options.doubleClickEnabled) {
               return false;
            }

            if (this.cameraTriggerEnabled != options.cameraTriggerEnabled) {
               return false;
            }
         } else {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so (true, false) hashes to
      // 1231*31 + 1237 = 39398.
      return Boolean.hashCode(this.doubleClickEnabled) * 31 + Boolean.hashCode(this.cameraTriggerEnabled);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // Output looks like KtagOptions(doubleClickEnabled=true, cameraTriggerEnabled=false).
      builder.append("KtagOptions(doubleClickEnabled=");
      builder.append(this.doubleClickEnabled);
      builder.append(", cameraTriggerEnabled=");
      builder.append(this.cameraTriggerEnabled);
      builder.append(")");
      return builder.toString();
   }
}
