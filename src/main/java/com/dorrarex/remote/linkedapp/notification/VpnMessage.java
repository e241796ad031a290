/*
 * Notification carrying one VPN event: turned on, turned off, or limit reached.
 */
package com.dorrarex.remote.linkedapp.notification;

public class VpnMessage extends NotificationMessage {
    /**
     * Тип уведомления
     */
    public final Type type;

    public VpnMessage(Type type) {
        this.type = type;
    }

    public enum Type {
        VpnOn,
        VpnOff,
        LimitReached,
    }

}
