/*
 * Its superType keys the second argument lookup in ConfiguratorOfTwoArgs.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class ConfiguratorTwoArgSecondTypeToken : ObjectSerializer<Any>()
