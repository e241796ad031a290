/*
 * Helpers over the Compose runtime: a shift computation, two ways to keep one ComposableLambdaImpl
 * in the composer's remembered slot and refresh its block, and a check of whether an old recompose
 * scope matches a new one.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.jvm.internal.Lambda

object ComposableUtils {

    /**
     * Shifts i left by three times the last decimal digit of sourceInformation, plus one; for
     * sourceInformation 12 the shift is 7, so i = 1 gives 128.
     */
    fun computeSlot(i: Int, sourceInformation: Int): Int =
        (i shl (((sourceInformation % 10) * 3) + 1))

    private val composableMarker: Any = Any()

    fun rememberComposableLambda(
        composer: Composer, key: Int, tracked: Boolean, block: Lambda<*>
    ): ComposableLambdaImpl {
        val composerImpl = composer as ComposerImpl
        // The group is keyed by the lambda key rotated by one bit
        composerImpl.W(Integer.rotateLeft(key, 1), composableMarker)
        val result = composerImpl.rememberedValue().let {
            // The first pass stores a new lambda, and later passes reuse the stored instance and
            // only swap in the new block, so its identity stays stable.
            if (it === Composer.Empty) {
                ComposableLambdaImpl(key, block, tracked).also(composerImpl::updateRememberedValue)
            } else {
                (it as ComposableLambdaImpl).also { lambda -> lambda.update(block) }
            }
        }
        composerImpl.q(false)

        return result
    }

    /**
     * Unlike rememberComposableLambda, W and q are not called, tracked is always true, and
     * update(block) also runs on a freshly created lambda.
     */
    inline fun rememberComposableLambdaCached(
        key: Int, block: Function<*>, composer: Composer
    ): ComposableLambdaImpl =
        (composer as ComposerImpl).run {
            rememberedValue().let {
                if (it === Composer.Empty) {
                    ComposableLambdaImpl(key, block, true).also { this.updateRememberedValue(it) }
                } else {
                    it as ComposableLambdaImpl
                }
            }
                .also { it.update(block) }
        }

    fun isSnapshotStateEquivalent(oldValue: RecomposeScope?, newValue: RecomposeScopeImpl): Boolean =
        oldValue == null || (oldValue is RecomposeScopeImpl &&
            (!oldValue.valid || oldValue == newValue || oldValue.anchor == newValue.anchor))
}
