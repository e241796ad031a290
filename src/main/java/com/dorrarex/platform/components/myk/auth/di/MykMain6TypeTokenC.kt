/*
 * Type token with AutoLoginComponentFactory2 as its type argument; its Int constructor ignores the
 * value.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.AutoLoginComponentFactory2
import app.core.ObjectSerializer

class MykMain6TypeTokenC() : ObjectSerializer<AutoLoginComponentFactory2>() {
    constructor(i: Int) : this()
}
