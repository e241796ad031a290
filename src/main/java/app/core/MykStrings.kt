package app.core

import androidx.annotation.StringRes
import com.dorrarex.platform.components.myk.auth.R
import com.dorrarex.platform.components.myk.auth.models.StringsVariant

/** The wizard's texts (string resources), as the sign-in screen and the wizard's dialogs read them from LocalMykStrings. */
class MykStrings(
    @StringRes val signInTitle: Int,
    @StringRes val signInSubtitle: Int,
    @StringRes val emailHint: Int,
    @StringRes val passwordHint: Int,
    @StringRes val signInButton: Int,
    @StringRes val forgotPassword: Int,
    @StringRes val signUp: Int,
    @StringRes val emailEmptyError: Int,
    @StringRes val emailInvalidError: Int,
    @StringRes val badCredentialsError: Int,
    @StringRes val emailAlreadyExistsTitle: Int,
    @StringRes val emailAlreadyExistsText: Int,
    @StringRes val emailAlreadyExistsFirstButton: Int,
    @StringRes val emailAlreadyExistsSecondButton: Int,
    @StringRes val noConnectionTitle: Int,
    @StringRes val noConnectionText: Int,
    @StringRes val mykErrorDialogTitle: Int,
    @StringRes val mykErrorDialogBody: Int,
    @StringRes val mykErrorDialogActionPrimary: Int,
    @StringRes val mykErrorDialogActionSecondary: Int,
    @StringRes val mykErrorDialogTitleAlternative: Int,
    @StringRes val mykErrorDialogBodyAlternative: Int,
    @StringRes val mykErrorDialogActionAlternativePrimary: Int,
    @StringRes val mykErrorDialogActionShowDetails: Int,
)

/** The texts of [variant]; the variants' own wordings are in no file, so every variant reads the wizard's texts. */
fun toStrings(variant: StringsVariant): MykStrings = MykStrings(
    signInTitle = R.string.platform__myk__auth__main__sign_in_title,
    signInSubtitle = R.string.platform__myk__auth__main__sign_in_subtitle,
    emailHint = R.string.platform__myk__auth__main__email_hint,
    passwordHint = R.string.platform__myk__auth__main__password_hint,
    signInButton = R.string.platform__myk__auth__main__sign_in_button,
    forgotPassword = R.string.platform__myk__auth__main__forgot_password,
    signUp = R.string.platform__myk__auth__main__sign_up,
    emailEmptyError = R.string.platform__myk__auth__main__email_empty_error,
    emailInvalidError = R.string.platform__myk__auth__main__email_invalid_error,
    badCredentialsError = R.string.platform__myk__auth__main__bad_credentials_error,
    emailAlreadyExistsTitle = R.string.platform__myk__auth__main__email_already_exists_title,
    emailAlreadyExistsText = R.string.platform__myk__auth__main__email_already_exists_text,
    emailAlreadyExistsFirstButton = R.string.platform__myk__auth__main__email_already_exists_sign_in,
    emailAlreadyExistsSecondButton = R.string.platform__myk__auth__main__email_already_exists_cancel,
    noConnectionTitle = R.string.platform__myk__auth__main__no_connection_title,
    noConnectionText = R.string.platform__myk__auth__main__no_connection_text,
    mykErrorDialogTitle = R.string.platform__myk__auth__main__error_dialog_title,
    mykErrorDialogBody = R.string.platform__myk__auth__main__error_dialog_body,
    mykErrorDialogActionPrimary = R.string.platform__myk__auth__main__try_again,
    mykErrorDialogActionSecondary = R.string.platform__myk__auth__main__close_screen,
    mykErrorDialogTitleAlternative = R.string.platform__myk__auth__main__error_dialog_title,
    mykErrorDialogBodyAlternative = R.string.platform__myk__auth__main__error_dialog_body,
    mykErrorDialogActionAlternativePrimary = R.string.platform__myk__auth__main__try_again,
    mykErrorDialogActionShowDetails = R.string.platform__myk__auth__main__error_dialog_details,
)
