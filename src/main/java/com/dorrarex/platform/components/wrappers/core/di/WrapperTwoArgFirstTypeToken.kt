/*
 * Its superType keys the first argument lookup in WrapperTwoArgProvider.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class WrapperTwoArgFirstTypeToken : ObjectSerializer<Any>()
