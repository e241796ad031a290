/*
 * Unchecked exception with no message or cause of its own.
 */
package com.dorrarex.remote.security_service;

public class ReconnectableBaseRemoteService$RpcTimeoutException extends RuntimeException {
}
