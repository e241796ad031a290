/*
 * A Kotlin observable property that, after each change, writes the new float into its owner's bag.
 * The key is its own name if one is set, otherwise the Kotlin property name. Mode 0 stores and
 * reads the value wrapped in a ThumbAnimationState, while mode 1 stores and reads a plain boxed
 * float. A NaN is never written, so the bag keeps whatever entry it had before.
 */
package app.core;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class ObservableFloatProperty extends ObservableProperty {
    public int mode;
    public final ConstrainScope owner;

    public final String name;

    public ObservableFloatProperty(final ConstrainScope owner, final float initialValue, final int mode) {
        // Any mode other than 1 becomes 0, so mode 5, for example, acts as mode 0; with no name
        // given, the key is the Kotlin property name.
        this(owner, initialValue, null, mode == 1 ? 1 : 0);
    }

    public ObservableFloatProperty(final ConstrainScope owner, final float initialValue, final String name) {
        // This named form always uses mode 0, the wrapped value.
        this(owner, initialValue, name, 0);
    }

    public ObservableFloatProperty(final ConstrainScope owner, final float initialValue, final String name, final int mode) {
        // mode 1 holds a plain float, any other mode holds a wrapped value
        super(mode != 1 ? new ThumbAnimationState(initialValue) : (Object) initialValue);

        this.mode = mode;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final void afterChange(final KProperty property, final Object oldValue, final Object newValue) {
        switch (this.mode) {
            case 0: {
                // In mode 0 the new value must be a ThumbAnimationState, or the cast throws.
                final float newV = ((ThumbAnimationState) newValue).value;

                // A NaN skips the write, leaving any earlier entry under this key unchanged.
                if (!Float.isNaN(newV)) {
                    final PropertyBag bg = this.owner.bag;
                    // A name given to the constructor takes precedence over the Kotlin property
                    // name.
                    final String key = this.name == null ? property.getName() : this.name;
                    bg.put(key, new FloatStateValue(newV));
                }
            }

            break;

            default: {
                // Any Number is accepted and turned into a float with floatValue.
                final float newV = ((Number) newValue).floatValue();

                if (!Float.isNaN(newV)) {
                    final PropertyBag bg = this.owner.bag;
                    final String key = this.name == null ? property.getName() : this.name;
                    bg.put(key, new FloatStateValue(newV));
                }
            }

            break;
        }
    }
}
