package app.core

/**
 * The companion app link (RssManagerImpl) as the remote security client's listener and the account
 * modules' builder see it.
 */
interface DependencyHolder
