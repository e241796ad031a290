/*
 * Notification message that carries one PasswordsCheckStatistics in a public final field, stored
 * as the reference passed in, with no null check.
 */
package com.dorrarex.remote.linkedapp.notification.kpm_stats;

import com.dorrarex.remote.linkedapp.notification.NotificationMessage;

/**
 * Статистика проверки паролей
 */
public class PasswordsCheckStatisticsMessage extends NotificationMessage {
    public final PasswordsCheckStatistics passwordsCheckStatistics;

    public PasswordsCheckStatisticsMessage(PasswordsCheckStatistics passwordsCheckStatistics) {
        this.passwordsCheckStatistics = passwordsCheckStatistics;
    }
}
