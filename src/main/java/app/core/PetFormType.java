/*
 * A pet form option built from a type code: 1 gives a cat option with value 2, and any other code
 * gives a dog option with value 1. Each option has its own string label and selector icon. All of
 * these are fixed in the constructor, and the description is always null.
 */
package app.core;

import com.dorrarex.petka.R;

public final class PetFormType implements ValueOption {
    public final int type;
    public final int value;
    public final int label;
    public final int icon;

    public PetFormType(final int x) {
        this.type = x;

        // For example, type 0 and type 7 both become the dog option; only exactly 1 selects cat.
        switch (x) {
            case 1: {
                this.value = 2;
                this.label = R.string.pet_form_type_cat;
                this.icon = R.drawable.ic_selector_cat;
            }

            break;

            default: {
                this.value = 1;
                this.label = R.string.pet_form_type_dog;
                this.icon = R.drawable.ic_selector_dog;
            }

            break;
        }
    }

    @Override
    public final Integer getIcon() {
        switch (this.type) {
            case 0: {
                return this.icon;
            }
        }

        return this.icon;
    }

    @Override
    public final int getLabel() {
        return this.label;
    }

    @Override
    public final Object getValue() {
        // Both branches return the stored value, boxed as Integer.
        Object v;

        switch (this.type) {
            case 0: {
                v = this.value;
            }

            break;

            default: {
                v = this.value;
            }
        }

        return v;
    }

    @Override
    public final String getDescription() {
        return null;
    }

}
