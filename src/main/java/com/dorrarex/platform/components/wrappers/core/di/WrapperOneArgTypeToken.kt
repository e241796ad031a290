/*
 * Its superType keys the argument lookup in WrapperOneArgProvider.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class WrapperOneArgTypeToken : ObjectSerializer<Any>()
