/*
 * Supplies one shared flow-layout overflow setting of the Clip type, with zeros and nulls passed
 * for the base class's other settings.
 */
package app.core;

import androidx.compose.foundation.layout.FlowLayoutOverflow$OverflowType;

public final class ClipFlowLayout extends OverflowConfig {
   public static final ClipFlowLayout clip = new ClipFlowLayout(FlowLayoutOverflow$OverflowType.Clip);

   public ClipFlowLayout(FlowLayoutOverflow$OverflowType type) {
      super(type, 0, 0, null, null);
   }
}
