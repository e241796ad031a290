/*
 * Declares an interface with no methods, so it serves only as a type that connection listeners can
 * implement.
 */
package com.dorrarex.platform.components.bletags.core.connection;

public interface ConnectionListener {
}
