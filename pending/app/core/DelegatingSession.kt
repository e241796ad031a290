/*
 * SessionBase that forwards every SessionDelegate member to the given delegate.
 */
package app.core

class DelegatingSession(call: io.ktor.client.call.a, val delegate: SessionDelegate) :
    SessionBase, SessionDelegate by delegate
