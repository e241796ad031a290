/*
 * Holds the app icon's mipmap id, resolved per screen density by Android.
 */
package com.dorrarex.core_ui;

public final class R$mipmap {
    public static int app_icon = 2131689472;

    private R$mipmap() {
    }
}
