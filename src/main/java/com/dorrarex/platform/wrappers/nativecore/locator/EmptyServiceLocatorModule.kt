package com.dorrarex.platform.wrappers.nativecore.locator

import app.core.LocatorServiceBinding

/** A module of the service locator that holds nothing of its own. */
object EmptyServiceLocatorModule : LocatorServiceBinding
