/*
 * Type token with RuntimeEnvironment as its type argument; Int constructor ignores its value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ObjectSerializer
import app.core.RuntimeEnvironment

class MykMain6TypeTokenB() : ObjectSerializer<RuntimeEnvironment>() {
    constructor(i: Int) : this()
}
