/*
 * Adapts a compose node to ValueProviderScope: density and font scale are read from the node, and
 * float values keyed by ValueKey are written into a map the node holds.
 */
package app.core;

public final class NodeMeasureAdapter implements ValueProviderScope {
    public final androidx.compose.ui.node.m node;

    public NodeMeasureAdapter(androidx.compose.ui.node.m node) {
        this.node = node;
    }

    public final void drawDelegate(ValueKey key, float value) {
        androidx.compose.ui.node.m node = this.node;
        FloatValueMap current = node.j;
        FloatValueMap values = current;
        // The map is created only on the first write and stored back on the node, so later calls
        // reuse it.
        if (current == null) {
            values = new FloatValueMap();
            node.j = values;
        }
        values.set(value, key);
    }

    @Override
    public final float getDensity() {
        return this.node.b();
    }

    @Override
    public final float getFontScale() {
        return this.node.c0();
    }
}
