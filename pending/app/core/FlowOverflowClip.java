/*
 * Provides a shared Clip overflow policy for Compose flow layouts and passes zeros and nulls for
 * the remaining base parameters.
 */
package app.core;

import androidx.compose.foundation.layout.FlowLayoutOverflow$OverflowType;

public final class FlowOverflowClip extends FlowOverflowBase {
    public static final FlowOverflowClip CLIP = new FlowOverflowClip(FlowLayoutOverflow$OverflowType.Clip);

    public FlowOverflowClip(FlowLayoutOverflow$OverflowType type) {
        super(type, 0, 0, null, null);
    }
}
