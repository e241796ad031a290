/*
 * String resource identifiers held as static int fields; the private constructor means the class
 * cannot be instantiated.
 */
package com.dorrarex.core_utils;

public final class R$string {
    public static int no_browser_app_toast = 2131886855;
    public static int orange_version = 2131886897;
    public static int time_format_today = 2131887386;
    public static int time_format_yesterday = 2131887387;

    private R$string() {
    }
}
