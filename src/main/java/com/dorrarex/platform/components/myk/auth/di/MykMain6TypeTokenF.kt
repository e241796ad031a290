/*
 * Type token with WebSsoSettings as its type argument; Int constructor ignores its value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.WebSsoSettings

class MykMain6TypeTokenF() : ObjectSerializer<WebSsoSettings>() {
    constructor(i: Int) : this()
}
