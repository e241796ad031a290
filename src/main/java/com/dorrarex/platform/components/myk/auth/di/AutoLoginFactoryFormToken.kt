/*
 * Token typed on FormCommunication, used for the store's form lookup in AutoLoginStoreBinding.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.FormCommunication
import app.core.ObjectSerializer

class AutoLoginFactoryFormToken() : ObjectSerializer<FormCommunication>()
{
    constructor(unused: Int) : this()
}
