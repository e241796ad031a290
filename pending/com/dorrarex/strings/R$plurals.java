/*
 * Holds a single mutable int identifier for one quantity-dependent text entry.
 */
package com.dorrarex.strings;

public final class R$plurals {

  private R$plurals() {}

  public static int uikit2_password_condition_length = 2131755012;
}
