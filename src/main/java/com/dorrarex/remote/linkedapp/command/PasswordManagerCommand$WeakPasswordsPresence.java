/*
 * Tri-state presence flag, so Unknown can be reported instead of yes or no.
 */
package com.dorrarex.remote.linkedapp.command;

public enum PasswordManagerCommand$WeakPasswordsPresence { Present, Absent, Unknown }
