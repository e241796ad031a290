/*
 * Pairs a native result code with optional failure details for an account-existence session.
 */
package app.core

import com.dorrarex.platform.components.myk.core.data.AccountExistenceSessionImpl
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

internal class NativeResultFailure(
    val resultCode: ResultNative,
    failureDetails: AccountExistenceSessionImpl?,
) {
    /**
     * Stores the constructor argument unchanged, exposed under the wider holder type.
     */
    val failureDetails: AccountExistenceSessionHolder? = failureDetails
}
