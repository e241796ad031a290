package app.core

import com.dorrarex.platform.wrappers.nativecore.result.ResultNative

/** Told of registration and account creation failures and of account (licence) status changes. */
interface AccountCreationListener {
    fun onRegistrationFailed(errorCode: ResultNative)

    fun onAccountCreationFailed(errorCode: ResultNative)

    fun onAccountStatusChanged(isActivated: Boolean, expirationDate: DateTime)

    fun onAccountStatusChangedFinally(isActivated: Boolean, expirationDate: DateTime)
}
