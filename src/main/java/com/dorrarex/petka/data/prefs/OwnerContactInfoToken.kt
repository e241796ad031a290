/*
 * A second TypeToken for OwnerContactInfo, the same type as OwnerContactInfoFlowToken.
 */
package com.dorrarex.petka.data.prefs

import app.core.OwnerContactInfo
import com.google.gson.reflect.TypeToken

class OwnerContactInfoToken : TypeToken<OwnerContactInfo>()
