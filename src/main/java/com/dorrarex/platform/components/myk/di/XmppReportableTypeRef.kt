/*
 * Its type builds the Reportable key in the XMPP factory.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ObjectSerializer
import app.core.Reportable

class XmppReportableTypeRef : ObjectSerializer<Reportable>()
