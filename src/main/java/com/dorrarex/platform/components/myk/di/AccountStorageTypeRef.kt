/*
 * Its type builds the MykStorage key in the account info factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykStorage
import app.core.ObjectSerializer

class AccountStorageTypeRef : ObjectSerializer<MykStorage>()
