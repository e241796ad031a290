/*
 * Three-valued limit state, with Unknown beside Reached and NotReached.
 */
package com.dorrarex.remote.linkedapp.command;

public enum PasswordManagerCommand$LimitState { Reached, NotReached, Unknown }
