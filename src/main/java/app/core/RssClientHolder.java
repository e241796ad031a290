/*
 * Holds one RssManagerImpl, passed in at construction, as a final field.
 */
package app.core;

import com.dorrarex.petka.data.rss.client.RssManagerImpl;

public final class RssClientHolder {
    public final RssManagerImpl client;

    public RssClientHolder(RssManagerImpl rssManagerImpl) {
        this.client = rssManagerImpl;
    }
}
