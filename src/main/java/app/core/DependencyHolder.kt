package app.core

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The companion app link (RssManagerImpl) as the remote security client's listener and the account
 * modules' builder see it.
 */
interface DependencyHolder {
    /** Whether a send to the companion app is under way; the start resets it. */
    var sendInProgress: AtomicBoolean?
}
