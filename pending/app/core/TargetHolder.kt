/*
 * A TargetOption that carries one value of type f as xcode.
 */
package app.core

import org.jetbrains.kotlin.konan.target.f

public class TargetHolder(val xcode: f): TargetOption()
