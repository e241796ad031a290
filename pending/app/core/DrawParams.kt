/*
 * Holds a drawing position and size together with the TextDecorationDrawable to draw.
 */
package app.core

class DrawParams(val x: Int, val y: Int, val width: Int, val height: Int,
                      val drawer: TextDecorationDrawable)
