/*
 * Two statuses, AccountOk and AccountError, with no extra data.
 */
package com.dorrarex.uikit2.components.login;

/**
 * Account status
 */
public enum SelectAccountView$AccountStatus {
    AccountOk, AccountError
}
