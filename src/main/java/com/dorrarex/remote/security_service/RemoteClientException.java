package com.dorrarex.remote.security_service;

/** A failure of the remote security client (not installed, not bound, interrupted). */
public class RemoteClientException extends RuntimeException {
    public RemoteClientException(String message) {
        super(message);
    }

    public RemoteClientException(Throwable cause) {
        super(cause);
    }

    public static void rethrowAsRuntimeException(String message) {
        throw new RemoteClientException(message);
    }

    public static void rethrowAsRuntimeException(Throwable cause) {
        throw new RemoteClientException(cause);
    }
}
