/*
 * Allocates a Boolean array of nulls with one slot per receiver flow.
 */
package com.dorrarex.petka.domain

import kotlinx.coroutines.flow.Flow

private fun Array<Flow<Boolean>>.newBooleanArray(): Array<Boolean?> {
    return arrayOfNulls<Boolean>(size = size)
}
