/*
 * Subclasses BaseKsConnectService and only delegates onCreate to its base class.
 */
package com.dorrarex.petka.data.rss.client

import com.dorrarex.remote.security_service.BaseKsConnectService

class KsConnectService : BaseKsConnectService() {
    override fun onCreate() {
        super.onCreate()
    }
}
