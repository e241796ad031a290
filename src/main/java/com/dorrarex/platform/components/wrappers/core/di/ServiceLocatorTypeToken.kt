package com.dorrarex.platform.components.wrappers.core.di

import app.core.ModularServiceLocator
import app.core.ObjectSerializer

// Captures ModularServiceLocator as a generic type for the locator lookup.
class ServiceLocatorTypeToken : ObjectSerializer<ModularServiceLocator>()
