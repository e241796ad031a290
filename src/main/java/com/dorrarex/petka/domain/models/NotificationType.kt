/*
 * Kinds of notifications, each carrying an integer code from 0 to 6 in declaration order.
 */
package com.dorrarex.petka.domain.models

public enum class NotificationType(public val `value`: Int) {
  TAG_BATTERY_LOW(value = 0),
  USER_LOST_PET_SPOTTED(value = 1),
  TAG_CONNECTED(value = 2),
  TAG_DISCONNECTED(value = 3),
  LOST_PET_SPOTTED(value = 4),
  LOST_PET_FOUND(value = 5),
  USER_LOST_PET_FOUND(value = 6),
}
