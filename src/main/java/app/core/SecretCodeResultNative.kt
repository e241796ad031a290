/*
 * Pairs a native result with the optional secret code options that came with it.
 */
package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

data class SecretCodeResultNative(
    val result: ResultNative,
    val secretCodeOptions: SecretCodeOptionsNative?
) {

    /**
     * The text names the options field secretCodeOptionsNative, not its property name.
     */
    override fun toString(): String =
        "SecretCodeResultNative(result=$result, secretCodeOptionsNative=$secretCodeOptions)"
}
