/*
 * Unchecked wrapper that carries another Throwable as its cause, so it can pass through methods
 * without checked-exception declarations.
 */
package com.dorrarex.remote.security_service;

public class ReconnectableBaseRemoteService$UncheckedInterruptedException extends RuntimeException {
   public ReconnectableBaseRemoteService$UncheckedInterruptedException(Throwable cause) {
      super(cause);
   }
}
