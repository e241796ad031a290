/*
 * Its superType keys the second argument lookup in ConfiguratorOfThreeArgs.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class ConfiguratorThreeArgSecondTypeToken : ObjectSerializer<Any>()
