/*
 * Pairs a native result with the account-existence session it produced, which may be null.
 */
package app.core

import com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

data class AccountExistenceCreateResultNative(
  val result: ResultNative,
  val session: AccountExistenceSessionNative?,
)
