package com.dorrarex.uikit2.components.login;

/**
 * Error code for invalid code errors
 */
public enum SecretCodeView$SmsCodeError {
    SmsCodeErrorIncorrect, SmsCodeErrorAttemptsExceeded, SmsCodeErrorExpired, SmsCodeErrorCannotVerify
}
