package app.core

/**
 * Checks scan results of tags before detection uses them (the service data layout is checked by
 * ScanResultValidatorCollector on the detection flow).
 */
interface ScanResultsValidator
