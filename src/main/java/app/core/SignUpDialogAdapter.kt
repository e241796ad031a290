/*
 * GenericBase specialized to MykSsoSignUpExecutor; both constructors call the same super
 * constructor and ignore the Int.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.sso.signup.ui.MykSsoSignUpExecutor

public class SignUpDialogAdapter : GenericBase<MykSsoSignUpExecutor> {
    constructor() : super()

    constructor(i: Int) : super()
}
