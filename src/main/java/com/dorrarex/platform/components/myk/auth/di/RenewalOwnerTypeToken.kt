/*
 * Captures RenewalOwner for the renewal store factory's owner lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.RenewalOwner

class RenewalOwnerTypeToken : GenericBase<RenewalOwner>()
