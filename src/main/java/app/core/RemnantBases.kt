package app.core

/*
 * The supertypes and callbacks that small classes in app.core extend, implement or call, and that
 * no other file names; each is written from its one user with only what that user calls:
 * AbstractCollector, AbstractDataSource, AbstractStatusHandler, ActionSource, BaseComponent,
 * BaseEntry, BaseHolder, BaseProvider, CompositeSource/ConfigurableSource, ConfigurableSettings,
 * DefaultItemContract, EcMarkerInterface, EmptyHandler, ExtendedMarker, FunctionWrapper(4),
 * ActionClickListener, EntryList, KeyedValue, IdentityTimeFunction, IdentityTransformer,
 * ValidRangeChecker, LongValue, ElementCondition and KeyedBufferReader.
 */
abstract class CollectorBase
interface DataSourceSpec
abstract class StatusHandlerBase
interface SourceBase
abstract class AbstractComponent
abstract class AbstractStateHolder
abstract class HolderBase
interface LoaderBase
interface BaseSource
interface BaseSettings
interface ItemContract
interface MarkerBase
interface EventHandler
interface ReportMarker
interface EntryListener
interface ValueKey

/** Built from a function (FunctionWrapper passes a no-argument one); no file reads it back. */
abstract class FunctionAction(function: () -> Any?)

/** Built from a two-argument function (FunctionWrapper4); no file reads it back. */
abstract class FunctionBase(function: (Any?, Any?) -> Any?)

/** The host whose action a click runs (ActionClickListener). */
interface ActionHost {
    fun onAction()
}

/** A source of time that a [TimeFunction] reads. */
interface ClockSource

/** Maps a time between two clocks; IdentityTimeFunction leaves it as it is. */
abstract class TimeFunction(source: ClockSource, target: ClockSource, mode: Int) {
    abstract fun adjust(j: Long): Long
}

/** The value a [ValueTransformer] takes and gives. */
interface TransformInput

fun interface ValueTransformer {
    fun transform(value: TransformInput): TransformInput
}

/** Checks an int value (ValidRangeChecker accepts 0 to 4). */
fun interface ValueValidator {
    fun isValid(source: Int): Boolean
}

/** Gives one long value (LongValue). */
interface LongProvider {
    val value: Long
}

/** A node that an [ElementChecker] looks at. */
interface ElementNode

/** Checks the node at an index (ElementCondition). */
fun interface ElementChecker {
    fun check(element: ElementNode?, index: Int): Boolean
}

/** A check run when asked (ElementCondition). */
fun interface Condition {
    fun test(): Boolean
}

/** A buffer read from an offset, an int at a time (KeyedBufferReader). */
interface ByteBufferSource {
    var offset: Int

    fun byteBuffer(): java.nio.ByteBuffer

    fun readInt(): Int
}
