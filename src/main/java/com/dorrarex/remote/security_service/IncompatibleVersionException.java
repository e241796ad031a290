package com.dorrarex.remote.security_service;

/** The companion app's service is older than the protocol a call needs. */
public class IncompatibleVersionException extends RuntimeException {
    public IncompatibleVersionException(String message) {
        super(message);
    }
}
