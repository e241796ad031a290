/*
 * Holds a progress step index, a title id and a finished flag as an immutable value with
 * field-by-field equality, hashing and a readable string form.
 */
package app.core;

public final class ProgressBarInfo {
   public final int stepIndex;
   public final boolean finished;
   public final int titleId;

   /**
    * The constructor takes titleId before finished, while the fields and toString list finished
    * first, so callers must follow the constructor's order.
    */
   public ProgressBarInfo(int stepIndex, int titleId, boolean finished) {
      this.stepIndex = stepIndex;
      this.finished = finished;
      this.titleId = titleId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof ProgressBarInfo) {
            ProgressBarInfo info = (ProgressBarInfo)other;
            // All three fields must match; null or any other type gives false.
            if (this.stepIndex != info.stepIndex) {
               return false;
            }

            if (this.finished != info.finished) {
               return false;
            }

            if (this.titleId != info.titleId) {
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
      // Hash is (stepIndex*31 + hash(finished))*31 + titleId; step 2, not finished (1237), title 5
      // gives (62 + 1237)*31 + 5 = 40274.
      int hash = Integer.hashCode(this.stepIndex) * 31;
      int combined = (hash + Boolean.hashCode(this.finished)) * 31;
      return Integer.hashCode(this.titleId) + combined;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ProgressBarInfo(stepIndex=");
      builder.append(this.stepIndex);
      builder.append(", finished=");
      builder.append(this.finished);
      builder.append(", titleId=");
      return builder.append(this.titleId).append(")").toString();
   }
}
