/*
 * Its superType keys the argument lookup in ConfiguratorOfOneArg.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.ObjectSerializer

class ConfiguratorOneArgTypeToken : ObjectSerializer<Any>()
