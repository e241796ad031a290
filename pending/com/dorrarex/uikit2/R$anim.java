/*
 * Holds two animation resource IDs as non-final static int fields.
 */
package com.dorrarex.uikit2;

public final class R$anim {
  public static int circle_rotation = 0x7f01001a;

  public static int slide_up = 0x7f010034;

  private R$anim() {
  }
}
