/*
 * Scale provider fixed at density 1 and font scale 1, whatever the device.
 */
package app.core;

public final class UnitDensity implements ScaleProvider {
    @Override
    public final float getDensity() {
        return 1f;
    }

    @Override
    public final float getFontScale() {
        return 1f;
    }
}
