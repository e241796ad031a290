/*
 * Holds a set of BaseListener services as an AgreementsProvider.
 */
package app.core

class ServiceSetHolder(
  val services: Set<BaseListener>
) : AgreementsProvider
