/*
 * Singleton that chains layout modifiers onto a given modifier: either a vertical alignment
 * element or a weight element.
 */
package app.core;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import kotlin.ranges.RangesKt;

public final class WeightModifierFactory implements ScaleEffectProvider {
    public static final WeightModifierFactory INSTANCE = new WeightModifierFactory();

    @Override
    public final UiModifier applyEffect(UiModifier params, VerticalAlignment verticalAlignment) {
        return params.then(new VerticalAlignElement(verticalAlignment));
    }

    @Override
    public final UiModifier applyScale(UiModifier params, float scale, boolean fillMaxTest) {
        // The weight must be above zero, so 0, negative values and NaN all throw. Positive
        // infinity is capped to Float.MAX_VALUE.
        if (scale > 0.0d) {
            return params.then(new LayoutWeightElement(RangesKt.coerceAtMost(scale, Float.MAX_VALUE), fillMaxTest));
        }
        throw new IllegalArgumentException(StringConcat.of("invalid weight ", scale, "; must be greater than zero").toString());
    }
}
