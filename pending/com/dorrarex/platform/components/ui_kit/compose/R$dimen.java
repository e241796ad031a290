/*
 * Holds one integer identifier in a static field; instances cannot be created.
 */
package com.dorrarex.platform.components.ui_kit.compose;

public final class R$dimen {
    public static int phone_max_content_width = 2131166051;

    private R$dimen() {
    }
}
