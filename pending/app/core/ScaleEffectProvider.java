package app.core;

/**
 * Declares two Modifier2 transforms: one driven by a vertical alignment, the other by a scale and
 * an enabled switch.
 */
public interface ScaleEffectProvider {
    Modifier2 applyEffect(Modifier2 modifier, VerticalAlignment2 alignment);

    Modifier2 applyScale(Modifier2 modifier, float scale, boolean enabled);
}
