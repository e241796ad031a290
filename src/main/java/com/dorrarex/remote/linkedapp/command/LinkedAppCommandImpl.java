/*
 * Enumerates six linked-app command kinds; the constants carry no data.
 */
package com.dorrarex.remote.linkedapp.command;

public enum LinkedAppCommandImpl {
    AvScanner,
    AvUpdateBases,
    PasswordManager,
    SafeKids,
    Migration,
    KisaJpMigration
}
