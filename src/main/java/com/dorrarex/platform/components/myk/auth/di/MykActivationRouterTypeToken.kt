/*
 * Type token for ActivationRouter; constructing it with any Int is the same as using the
 * no-argument form.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.ActivationRouter
import app.core.ObjectSerializer

class MykActivationRouterTypeToken() : ObjectSerializer<ActivationRouter>() {
    constructor(i: Int) : this()
}
