/*
 * Enumerates the two scan types a scanner command can select.
 */
package com.dorrarex.remote.linkedapp.command;

public enum AvScannerCommand$ScanType {
    Quick,
    Full,
}
