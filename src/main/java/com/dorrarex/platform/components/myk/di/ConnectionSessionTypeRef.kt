/*
 * Its type builds the SessionRepository key in the connection factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import app.core.SessionRepository

class ConnectionSessionTypeRef : ObjectSerializer<SessionRepository>()
