/*
 * Notification message that carries one RegistrationData value, fixed at construction and returned
 * unchanged by its getter.
 */
package com.dorrarex.remote.linkedapp.notification.registration;

import app.core.RegistrationData;
import com.dorrarex.remote.linkedapp.notification.NotificationMessage;

public class RegistrationEventMessage extends NotificationMessage {

    static final long serialVersionUID = 0L;

    private final RegistrationData mRegistrationData;

    public RegistrationEventMessage(RegistrationData registrationData) {
        this.mRegistrationData = registrationData;
    }

    public RegistrationData getRegistrationData() {
        return mRegistrationData;
    }
}
