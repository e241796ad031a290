/*
 * Adds row-layout modifiers: a validated weight element and a vertical-alignment element, each
 * appended to the incoming modifier chain with then.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import kotlin.ranges.RangesKt;

public final class LayoutScopeImpl implements LayoutScope2, ScaleEffectProvider {

    @Override
    public final Modifier2 applyScale(Modifier2 modifier2, float f, boolean z) {
        // Written as !(f > 0) so NaN is rejected as well; for example 0, -1.5 and NaN all throw.
        if (!(f > 0.0d)) {
            throw new IllegalArgumentException(ComposeUpdater.concat("invalid weight ", f, "; must be greater than zero").toString());
        }
        // Positive infinity passes the check and is capped at Float.MAX_VALUE. z is passed through
        // to the weight element unchanged.
        return modifier2.then(new LayoutWeightElement(RangesKt.coerceAtMost(f, Float.MAX_VALUE), z));
    }

    @Override
    public final Modifier2 applyEffect(Modifier2 modifier2, VerticalAlignment2 verticalAlignment2) {
        return modifier2.then(new VerticalAlignElement(verticalAlignment2));
    }
}
