package app.core

import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeUiModel

/**
 * Both constructors delegate to the no-argument GenericBase constructor.
 */
class SecretCodeStoreFactory : GenericBase<SecretCodeUiModel> {
    constructor() : super()

    constructor(i: Int) : super()
}
