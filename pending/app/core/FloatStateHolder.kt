/*
 * Float value property delegating get to j() and set to l().
 */
package app.core

import androidx.compose.runtime.o0

interface FloatStateHolder :
  ComposeState,
  MutableState<Float> {
  override var value: Float
    get() = (this as o0).j()
    set(value) {(this as o0).l(value) }
}
