/*
 * Three modes, with NotSelected standing apart from Child and Parent.
 */
package com.dorrarex.remote.linkedapp.command;

public enum SafeKidsCommand$Mode { Child, Parent, NotSelected }
