package app.core

import com.dorrarex.platform.components.myk.auth.main.secretcode.ui.SecretCodeUiModel

/**
 * Both constructors delegate to the no-argument Store constructor.
 */
class SecretCodeStoreFactory : Store<SecretCodeUiModel> {
    constructor() : super()

    constructor(i: Int) : super()
}
