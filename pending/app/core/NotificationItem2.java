/*
 * Read-only view of a notification: id, type, date, timestamp and read state.
 */
package app.core;

import com.dorrarex.petka.domain.models.NotificationType;

import java.util.Date;

public interface NotificationItem2 {
    Date getDate();

    String getId();

    long getTimestamp();

    NotificationType getType();

    boolean isRead();
}
