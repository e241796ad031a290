/*
 * Token typed on FormCommunication for AutoLoginExecutorBinding's form lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.FormCommunication
import app.core.ObjectSerializer

class AutoLoginViewFormToken() : ObjectSerializer<FormCommunication>()
{
    constructor(unused: Int) : this()
}
