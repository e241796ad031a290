/*
 * MykRegionsResult that wraps a ResultNative; toString prints Error(error=...) instead of the
 * class name.
 */
package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

data class NativeError(val error: ResultNative) : MykRegionsResult {
    override fun toString(): String = "Error(error=$error)"
}
