package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** The last error the account client reported for the account. */
data class MykAccountError(val result: ResultNative)
