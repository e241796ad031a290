/*
 * Spec holder whose single SizedSpec, built with 7 at class load, is shared by every instance.
 * config goes to the base.
 */
package app.core;

public final class SizedSpecHolder extends BaseSpecHolder {
    public static final SizedSpec spec;

    static {
        spec = new SizedSpec(7);
    }

    public SizedSpecHolder(final SpecConfig config) {
        super(config);
    }
}
