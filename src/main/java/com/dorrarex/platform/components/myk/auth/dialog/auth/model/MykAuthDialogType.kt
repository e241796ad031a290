package com.dorrarex.platform.components.myk.auth.dialog.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A progress or result dialog of the wizard. */
@Serializable
sealed interface MykAuthDialogType

/** The licences were checked (or, for a purchase, the licence was bought). */
@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType.LicenseReady")
data class LicenseReady(val isPurchaseLicense: Boolean) : MykAuthDialogType

/** An error dialog of the wizard. */
@Serializable
sealed interface MykAuthErrorDialogType

/** An error the account servers answered with this code; isAlternative picks the alternative strings. */
@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthErrorDialogType.Unknown")
data class MykAuthErrorDialogTypeUnknown(val errorCode: Int, val isAlternative: Boolean) : MykAuthErrorDialogType

/** Signed in (with a new account: isSignUp); the dialog says the connection succeeded (the UI kit's Success). */
@Serializable
@SerialName("com.dorrarex.platform.components.myk.auth.dialog.auth.model.MykAuthDialogType.Success")
data class MykAuthSuccessDialogType(val isSignUp: Boolean) : MykAuthDialogType
