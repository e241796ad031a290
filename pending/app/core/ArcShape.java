/*
 * Starts a shape path from the product of both percentages, then adds one straight line.
 */
package app.core;

public final class ArcShape extends ActionIcons {
    @Override
    public final void buildPath(float widthPercent, float heightPercent, ShapePathBuilder path) {
        float limit = heightPercent * widthPercent;

        path.start(limit, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double height = heightPercent;
        double width = widthPercent;
        // sin 90° is 1 and sin 0° is 0, so width 0.5 and height 0.4 end the line at (0.2, 0).
        path.lineTo((float) (sin * height * width), (float) (Math.sin(Math.toRadians(0.0f)) * height * width));
    }
}
