package com.dorrarex.uikit2.components.login;

/**
 * Error code for invalid code errors
 */
public enum CaptchaView$CaptchaCodeError {
    CaptchaCodeErrorIncorrect,
    CaptchaCodeErrorCannotVerify
}
