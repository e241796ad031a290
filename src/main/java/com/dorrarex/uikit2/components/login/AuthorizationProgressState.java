/*
 * Five authorization progress states, plus a package-private string resource id for the default
 * progress subtitle.
 */
package com.dorrarex.uikit2.components.login;

import com.dorrarex.strings.R;

public enum AuthorizationProgressState {
    CONNECTION_TO_MY_KASPERSKY, CREATING_MYK_ACCOUNT, REQUESTING_LICENSE, CHECKING_LICENSE, WITHOUT_DESCRIPTION;

    static final int DEFAULT_PROGRESS_SUBTITLE = R.string.uikit2_signin_2fa_progress_dialog_default_message;
}
