/*
 * Two operations, each returning a Modifier2 built from the one it is given.
 */
package app.core;

public interface PainterModifier {
    public Modifier2 applyAlpha(Modifier2 modifier, float alpha, boolean shouldPaint);
    public Modifier2 applyEffect(Modifier2 modifier, AlignmentVertical alignment);
}
