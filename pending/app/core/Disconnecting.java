/*
 * Immutable connection state recording when disconnecting began, as an elapsedRealtime timestamp;
 * ConnectionStates supplies its description and connected check.
 */
package app.core;

import android.os.SystemClock;

@SerializableState
public final class Disconnecting implements GattConnection {
    public static final DisconnectingCompanion Companion = new DisconnectingCompanion();

    public final long elapsedTime;

    // Deserialization constructor: bit 0 of the mask marks elapsedTime as present.
    public Disconnecting(int mask, long elapsedTime) {
        // Without the flag the passed value is discarded and the current time is taken instead, so
        // a restored state looks freshly started.
        if ((mask & 1) == 0) {
            this.elapsedTime = SystemClock.elapsedRealtime();
        } else {
            this.elapsedTime = elapsedTime;
        }
    }

    @Override
    public final long getElapsedTime() {
        return this.elapsedTime;
    }

    public Disconnecting() {
        long now;
        now = SystemClock.elapsedRealtime();
        this.elapsedTime = now;
    }

    @Override
    public final String describe() {
        return ConnectionStates.describeState(this);
    }

    /**
     * True only if this object is also an ActiveConnection.
     */
    @Override
    public final boolean isActive() {
        return (Object) this instanceof ActiveConnection;
    }

    /**
     * Two instances are equal only when their timestamps match exactly, so states created at
     * different moments differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Disconnecting)) {
            return false;
        }
        Disconnecting other = (Disconnecting) o;
        return this.elapsedTime == other.elapsedTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.elapsedTime);
    }

    @Override
    public final boolean isConnected() {
        return ConnectionStates.isConnectedState(this);
    }

    @Override
    public final String toString() {
        return DataClassSupport.appendLongAndClose(new StringBuilder("Disconnecting(elapsedTime="), this.elapsedTime, ")");
    }
}
