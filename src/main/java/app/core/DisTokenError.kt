/*
 * An error outcome carrying a token result code, printed as Error(resultCode=…).
 */
package app.core

import com.dorrarex.platform.components.myk.core.domain.models.MykDisTokenResult

data class DisTokenError(val resultCode: MykDisTokenResult.ResultCode) : DisTokenResult {
    override fun toString(): String = "Error(resultCode=$resultCode)"
}
