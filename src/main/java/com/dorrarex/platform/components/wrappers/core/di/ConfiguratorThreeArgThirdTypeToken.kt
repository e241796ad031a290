/*
 * Its superType keys the third argument lookup in ConfiguratorOfThreeArgs.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class ConfiguratorThreeArgThirdTypeToken : ObjectSerializer<Any>()
