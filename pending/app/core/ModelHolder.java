/*
 * Holds one ModelState reference that is fixed at construction.
 */
package app.core;

public final class ModelHolder {
    public final ModelState model;

    public ModelHolder(ModelState model) {
        this.model = model;
    }
}
