/*
 * Its type builds the core configuration key in the account info factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ComponentsMykCoreConfiguration
import app.core.ObjectSerializer

class AccountConfigurationTypeRef : ObjectSerializer<ComponentsMykCoreConfiguration>()
