/*
 * Notification message holding a single document count, fixed at construction in a public final
 * field.
 */
package com.dorrarex.remote.linkedapp.notification.kpm_stats;

import com.dorrarex.remote.linkedapp.notification.NotificationMessage;

/**
 * Количество документов.
 */
public class DocumentsCountMessage extends NotificationMessage {
    public final int documentsCount;

    public DocumentsCountMessage(int documentsCount) {
        this.documentsCount = documentsCount;
    }
}
