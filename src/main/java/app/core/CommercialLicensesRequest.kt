package app.core

/** An action of the licences list's store that asks for the commercial licences (RequestCommercialLicenses). */
interface CommercialLicensesRequest
