/*
 * Captures RenewalPolicy for the renewal store factory's policy lookup.
 */
package com.dorrarex.platform.components.myk.auth.di

import app.core.GenericBase
import app.core.RenewalPolicy

class RenewalPolicyTypeToken : GenericBase<RenewalPolicy>()
