package app.core

import com.dorrarex.platform.wrappers.myk.core.session.AccountExistenceSessionNative
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** A created account existence session, or why none was. */
class AccountExistenceCreateResult(
    val result: ResultNative,
    val session: AccountExistenceSessionNative?,
) {
    override fun toString(): String = "AccountExistenceCreateResult(result=$result, session=$session)"
}
