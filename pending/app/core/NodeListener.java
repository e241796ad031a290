/*
 * Measuring callback with a per-node measure call and a separate done signal.
 */
package app.core;

public interface NodeListener {
    void onMeasuresDone();

    void measure(LayoutNode node, MeasureRequest event);
}
