/*
 * Keeps keyed saved state and turns it into a Bundle on demand through savedStateProvider. On each
 * call, every registered provider is asked for its state, which is checked against ALLOWED_TYPES.
 * The value then goes to the key's SavedStateListener if one is registered, otherwise into
 * savedValues, and any flow for that key gets the new value. The returned Bundle holds savedValues
 * as two parallel lists under "keys" and "values".
 */
package app.core

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import androidx.core.os.bundleOf
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow

class SavedStateHandleImpl {
    private val savedValues: MutableMap<String, Any?> = mutableMapOf()
    private val savedStateProviders: MutableMap<String, SavedStateProvider> = mutableMapOf()
    private val savedStateListeners: MutableMap<String, Any> = mutableMapOf()
    private val savedStateFlows: MutableMap<String, MutableStateFlow<Any?>> = mutableMapOf()

    val savedStateProvider: SavedStateProvider = SavedStateProvider {
        // toMap iterates a copy, so providers added or removed during provideState do not disturb
        // this pass.
        savedStateProviders.toMap().forEach { (key, provider) ->
            val savedState = provider.provideState()
            savedState.checkForbiddenType()
            // A value handed to a listener is not put into savedValues, so it is absent from the
            // returned Bundle.
            when (val storedListener = savedStateListeners[key]) {
                is SavedStateListener -> {
                    storedListener.onSavedValue(savedState)
                }

                else -> {
                    savedValues[key] = savedState
                }
            }
            savedStateFlows[key]?.value = savedState
        }
        // Both lists come from the same map, so the key at index i belongs to the value at index
        // i.
        bundleOf(
            "keys" to savedValues.keys.map { it },
            "values" to savedValues.values.map { it }
        )
    }

    constructor()
    constructor(initialState: HashMap<String, Any?>) {
        // Initial values are copied as they are, without the type check.
        savedValues.putAll(initialState)
    }

    companion object {
        private val ALLOWED_TYPES = arrayOf(
            Boolean::class.java,
            BooleanArray::class.java,
            Double::class.java,
            DoubleArray::class.java,
            Int::class.java,
            IntArray::class.java,
            Long::class.java,
            LongArray::class.java,
            String::class.java,
            Array<String>::class.java,
            Binder::class.java,
            Bundle::class.java,
            Byte::class.java,
            ByteArray::class.java,
            Char::class.java,
            CharArray::class.java,
            CharSequence::class.java,
            Array<CharSequence>::class.java,
            ArrayList::class.java,
            Float::class.java,
            FloatArray::class.java,
            Parcelable::class.java,
            Array<Parcelable>::class.java,
            Serializable::class.java,
            Short::class.java,
            ShortArray::class.java,
            SparseArray::class.java,
            Size::class.java,
            SizeF::class.java
        )

        private fun Any?.checkForbiddenType() {
            // Null is always accepted.
            if (this == null) return
            // isInstance accepts any value that is an instance of a listed class or interface, so
            // every Parcelable or Serializable object passes.
            ALLOWED_TYPES.any { it.isInstance(this@checkForbiddenType) }.let { result ->
                if (!result) {
                    throw IllegalArgumentException(
                        "Can't put value with type ${this::class.java} into saved state"
                    )
                }
            }
        }
    }
}
