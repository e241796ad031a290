/*
 * Pairs one MaterialCheckBox, fixed at construction, with an extension field that stays null until
 * assigned.
 */
package app.core;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxHolder {
    public final MaterialCheckBox checkBox;
    public CheckBoxExtension extension;

    public CheckBoxHolder(MaterialCheckBox checkBox) {
        this.checkBox = checkBox;
    }
}
