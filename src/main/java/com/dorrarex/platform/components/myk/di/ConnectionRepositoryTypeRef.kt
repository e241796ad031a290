/*
 * Its type builds the MykRepository key in the connection factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.MykRepository
import app.core.ObjectSerializer

class ConnectionRepositoryTypeRef : ObjectSerializer<MykRepository>()
