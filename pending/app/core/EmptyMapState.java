/*
 * Measurement result that reports priority 0, version 0 and an empty value map, and whose
 * clearState does nothing.
 */
package app.core;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMapState implements MeasureResult {
    public final Map values;

    /**
     * Every branch assigns an empty map, so the state argument has no effect; for example, 1 and 7
     * give the same result.
     */
    public EmptyMapState(int state) {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    values = MapsKt.emptyMap();
                } else {
                    values = MapsKt.emptyMap();
                }
            } else {
                values = MapsKt.emptyMap();
            }
        } else {
            values = MapsKt.emptyMap();
        }
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final int getVersion() {
        return 0;
    }

    @Override
    public final Map getValues() {
        return values;
    }

    @Override
    public final void clearState() {
    }
}
