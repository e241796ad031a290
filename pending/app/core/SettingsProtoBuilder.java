/*
 * Protobuf-lite builder for SettingsProto. Getters and has-checks read directly from the message
 * under construction. Each setter first calls copyOnWrite, so a message already handed out by
 * build() is copied rather than changed.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

public final class SettingsProtoBuilder extends GeneratedMessageLite.Builder implements SettingsProtoOrBuilder {
    public SettingsProtoBuilder() {
        super(SettingsProto.getDefaultInstance());
    }

    @Override
    public final boolean hasSession() {
        return ((SettingsProto) this.instance).hasSession();
    }

    @Override
    public final boolean hasSettings() {
        return ((SettingsProto) this.instance).hasSettings();
    }

    @Override
    public final LimitsInfo getLimits() {
        return ((SettingsProto) this.instance).getLimits();
    }

    @Override
    public final boolean hasLimits() {
        return ((SettingsProto) this.instance).hasLimits();
    }

    @Override
    public final SettingsInfo getSettings() {
        return ((SettingsProto) this.instance).getSettings();
    }

    @Override
    public final SessionInfo getSession() {
        return ((SettingsProto) this.instance).getSession();
    }

    public final void setSessionBuilder(SessionProtoBuilder value) {
        // The passed builder is built right away, so later edits to that builder do not reach this
        // message.
        copyOnWrite();
        SettingsProto.setSessionProto((SettingsProto) this.instance, (SessionProto) value.build());
    }

    /**
     * Unlike setSessionBuilder, this stores a SessionInfo value through a separate static setter.
     */
    public final void setSession(SessionInfo value) {
        copyOnWrite();
        SettingsProto.setSession((SettingsProto) this.instance, value);
    }

    public final void setSettings(SettingsInfo value) {
        copyOnWrite();
        SettingsProto.setSettings((SettingsProto) this.instance, value);
    }

    public final void setLimits(LimitsInfo value) {
        copyOnWrite();
        SettingsProto.setLimits((SettingsProto) this.instance, value);
    }
}
