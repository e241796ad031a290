/*
 * Sealed set of unchecked, message-less failure cases; RssManagerImpl throws KisaNotInstalled,
 * KisaNotConfigured and KisaNotStarted from it.
 */
package com.dorrarex.petka.data.rss.client

sealed class RssManagerException : RuntimeException() {
    class SomethingWrong : RssManagerException()
    class KisaNotStarted : RssManagerException()
    class ProtocolOutdated : RssManagerException()
    class KisaOutdated : RssManagerException()
    class KisaNotInstalled : RssManagerException()
    class KisaNotConfigured : RssManagerException()
    class UserUnauthorized : RssManagerException()
}
