/*
 * Captures the OwnerContactInfo type as a TypeToken for JSON parsing.
 */
package com.dorrarex.petka.data.prefs

import app.core.OwnerContactInfo
import com.google.gson.reflect.TypeToken

class OwnerContactInfoFlowToken : TypeToken<OwnerContactInfo>()
