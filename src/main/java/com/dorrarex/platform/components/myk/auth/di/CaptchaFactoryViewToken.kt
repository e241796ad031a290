/*
 * Internal token typed on CaptchaExecutor, visible only within its module; the Int constructor
 * ignores its argument.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import com.dorrarex.platform.components.myk.auth.main.captcha.ui.CaptchaExecutor

internal class CaptchaFactoryViewToken() : ObjectSerializer<CaptchaExecutor>()
{
    constructor(unused: Int) : this()
}
