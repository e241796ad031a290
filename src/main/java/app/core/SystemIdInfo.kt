/*
 * Links a work spec id and generation to an assigned system id.
 */
package app.core

data class SystemIdInfo(
  val workSpecId:String,
  val generation:Int,
  val systemId:Int
)
