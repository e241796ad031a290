package com.dorrarex.remote.linkedapp.notification;

import java.io.Serializable;

/** A notification sent between this app and the linked security app. */
public abstract class NotificationMessage implements Serializable {
}
