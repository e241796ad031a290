/*
 * Holds one ViewStructure in a public final field that is set at construction.
 */
package app.core;

import android.view.ViewStructure;

public final class StructureWrapper {
    public final ViewStructure structure;

    public StructureWrapper(ViewStructure viewStructure) {
        this.structure = viewStructure;
    }
}
