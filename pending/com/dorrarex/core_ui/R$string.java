/*
 * Holds two string resource ids, resolved through getString for the current locale.
 */
package com.dorrarex.core_ui;

public final class R$string {
    public static int boost_protection_hovering_button_text = 2131886262;
    public static int mid_term_boost_protection_stories_button_text = 2131886783;

    private R$string() {
    }
}
