/*
 * Builds logger factory functions that ignore the tag and combine each requested level with a
 * fixed minimum through LogLevel.merge.
 */
package app.core

import ru.drabeno.core.logger.common.LogLevel

object LoggerFactoryFunction {
    fun LoggerFactory.loggerFactoryFunctionWithMinLevel(minLevel: LogLevel): (tag: String, level: LogLevel) -> Logger {
        return { _: String, lv: LogLevel -> LoggerWithLevel(LogBuilder(), minLevel.merge(lv)) }
    }

}
