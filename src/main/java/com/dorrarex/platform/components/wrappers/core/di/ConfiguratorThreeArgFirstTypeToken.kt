/*
 * Its superType keys the first argument lookup in ConfiguratorOfThreeArgs.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class ConfiguratorThreeArgFirstTypeToken : ObjectSerializer<Any>()
