/*
 * Immutable measurement result: width, height, a map of lines and a placement function, all fixed
 * in the constructor and handed back by the getters as the same instances, so callers share the
 * map and function.
 */
package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements MeasuredLayout {
    public final int width;
    public final int height;
    public final Map lines;
    public final Function1 placement;

    public MeasureResultImpl(int width, int height, Map lines, Function1 placement, int flags) {
        this.width = width;
        this.height = height;
        this.lines = lines;
        this.placement = placement;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Map getLines() {
        return this.lines;
    }

    @Override
    public final void place() {
    }

    @Override
    public final Function1 getPlacement() {
        return this.placement;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }
}
