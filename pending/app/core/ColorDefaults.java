/*
 * Exposes one static, shared RgbaColor instance as the default color.
 */
package app.core;

public abstract class ColorDefaults {
    public static final RgbaColor defaultColor = new RgbaColor(0.1f, 0.1f, 0.0f, 1.0f);
}
