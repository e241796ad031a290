/*
 * Its superType keys the first argument lookup in ConfiguratorOfTwoArgs.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class ConfiguratorTwoArgFirstTypeToken : ObjectSerializer<Any>()
