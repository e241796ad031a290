/*
 * Its superType keys the second argument lookup in WrapperTwoArgProvider.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class WrapperTwoArgSecondTypeToken : ObjectSerializer<Any>()
