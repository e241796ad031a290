package app.core

import com.dorrarex.platform.wrappers.myk.core.account.info.MykAccountInfoWrapper

/**
 * Serializes MykAccountInfoWrapper and is visible only within its module. The Int constructor
 * ignores its argument.
 */
internal class AccountInfoHolder : ObjectSerializer<MykAccountInfoWrapper> {
    constructor() : super()

    constructor(i: Int) : super()
}
