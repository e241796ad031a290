/*
 * Builds a set of locator modules from module specs that all share one native service locator
 * pointer, and runs their configuration in dependency order. Construction first calls the native
 * init and then rejects specs that share a module key. Module instances are created lazily, on the
 * first read of the spec-to-module map, which happens in graph checking or lookup.
 * configureModules checks the graph for duplicate module classes, unknown required keys and
 * cycles, then runs phase 1 for every module before phase 2 for any. getModule returns the one
 * created module matching a type.
 */
package com.dorrarex.platform.wrappers.nativecore.common.locator.impl

import app.core.CoreConfigurator
import app.core.LocatorPointer
import app.core.LocatorServiceBinding
import app.core.ModularServiceLocator
import app.core.ModuleDependency
import app.core.ModuleSpec
import app.core.ServiceLocatorInstance
import com.dorrarex.platform.wrappers.nativecore.locator.MobileServiceLocatorNativeInstance
import com.dorrarex.platform.wrappers.nativecore.logger.WrappersLogger

public class DefaultModularServiceLocator(
    private val serviceLocatorNativeInstance: ServiceLocatorInstance,
    moduleSpecs: Collection<ModuleSpec>
) : ModularServiceLocator {
    private val logger = WrappersLogger.getInstance()
    private val moduleSpecs = moduleSpecs
    /**
     * Each spec's factory gets the same native pointer. Any failure, including the cast below, is
     * wrapped in an IllegalStateException that names the spec class. If this initializer throws,
     * the Kotlin lazy stores nothing and runs it again on the next access.
     */
    private val specToModuleMap = lazy {
        val map = mutableMapOf<ModuleSpec, LocatorServiceBinding>()
        for (spec in moduleSpecs) {
            try {
                // Only a MobileServiceLocatorNativeInstance exposes nativePointer, so any other
                // ServiceLocatorInstance fails here with a ClassCastException.
                val mobileInstance = serviceLocatorNativeInstance as MobileServiceLocatorNativeInstance
                map[spec] = spec.moduleFactory(
                    LocatorPointer(nativePointer = mobileInstance.nativePointer)
                )
            } catch (t: Throwable) {
                throw IllegalStateException(
                    "Failed create service locator module for module spec:" +
                            spec::class.java.name,
                    t
                )
            }
        }

        checkNotDuplicateModulesClass(map)

        map
    }

    /**
     * Backed by native code, so the matching native library must already be loaded when an
     * instance is constructed.
     */
    private external fun init()

    init {
        init()

        // Specs are grouped by key so that every spec in a clash is reported. For example, A and B
        // with key K and C with key L give [A, B], and require throws IllegalArgumentException.
        val modulesByKey = mutableMapOf<ModuleDependency, MutableCollection<ModuleSpec>>()

        for (spec in moduleSpecs) {
            modulesByKey.getOrPut(spec.moduleKey) {
                mutableListOf()
            }.add(spec)
        }

        val modulesWithSameKey = modulesByKey
            .filter { it.value.size > 1 }
            .values
            .flatten()

        require(modulesWithSameKey.isEmpty()) {
            buildString {
                appendLine("Found module specs with same module keys.")
                for (spec in modulesWithSameKey) {
                    appendLine("\t${spec::class.java.name} { key = ${spec.moduleKey} }")
                }
            }
        }
    }

    /**
     * runCatching turns every failure, including the graph checks, into Result.failure instead of
     * throwing. Phase 1 completes for all modules first, so phase 2 registrations can rely on
     * every pure dependency being present.
     */
    override fun configureModules(): Result<Unit> = runCatching {
        checkModulesGraph()

        forEachModuleInDependencyOrder { module ->
            logger.log(
                simpleClassName,
                "configureModules phase 1: ${module::class.simpleName}"
            )

            module.phase1RegisterPureDependencies(
                locatorNativePointer = LocatorPointer(
                    (serviceLocatorNativeInstance as MobileServiceLocatorNativeInstance)
                        .nativePointer
                )
            )
        }

        forEachModuleInDependencyOrder { module ->
            logger.log(
                simpleClassName,
                "configureModules phase 2: ${module::class.simpleName}"
            )

            module.phase2RegisterDependentDependencies(
                locatorNativePointer = LocatorPointer(
                    (serviceLocatorNativeInstance as MobileServiceLocatorNativeInstance)
                        .nativePointer
                )
            )
        }
    }

    /**
     * Reading specToModuleMap.value here forces creation of every module, so factory failures
     * surface at this point.
     */
    fun checkModulesGraph() {
        logger.log(simpleClassName, "checkModulesGraph start")

        checkNotDuplicateModulesClass(specToModuleMap.value)

        // Only required keys are checked here, because missing optional keys are skipped during
        // traversal. For example, a spec requiring X and Y where only X exists yields spec to [Y].
        val modulesWithUnknownRequiredDependencies = moduleSpecs
            .map { moduleSpec ->
                moduleSpec to moduleSpec.requiredModules.filter { key ->
                    moduleSpecs.none { it.moduleKey == key }
                }
            }
            .flatMap { it.second.map { key -> it.first to key } }
            .groupBy({ it.first }, { it.second })

        check(modulesWithUnknownRequiredDependencies.none()) {
            buildString {
                appendLine("Some module specs require unknown modules.")
                for ((spec, requiredModules) in modulesWithUnknownRequiredDependencies) {
                    appendLine(
                        "\t${spec::class.java.name} require unknown modules " +
                                "[${requiredModules.joinToString()}]"
                    )
                }
            }
        }

        // The constructor has already rejected duplicate keys, so associateBy loses no spec.
        val modulesByKey = moduleSpecs.associateBy { it.moduleKey }

        // Each spec enumerates every dependency path that starts at itself, and a path that ends
        // back at its start is a cycle. For example, A requiring B and B requiring A yields [A, B]
        // and then [A, B, A], which is reported.
        val modulesWithCyclicRequired = moduleSpecs.flatMap { initialSpec ->
            getDependenciesStackSequence(initialSpec, modulesByKey, initialStack = listOf(initialSpec))
                .filter { it.first() == it.last() }
        }

        check(modulesWithCyclicRequired.none()) {
            "Found module specs with dependencies cycles.\n" +
                    modulesWithCyclicRequired.joinToString("\n") { specStack ->
                        "\t[${specStack.joinToString(" -> ") { it::class.java.name }}]"
                    }
        }

        logger.log(simpleClassName, "checkModulesGraph end")
    }

    /**
     * Paths are produced lazily, one list per edge followed. Required keys use getValue, which
     * would throw for an unknown key; the earlier check rules that out. Optional keys with no spec
     * are dropped.
     */
    private fun getDependenciesStackSequence(
        spec: ModuleSpec,
        keyToSpecMap: Map<ModuleDependency, ModuleSpec>,
        initialStack: List<ModuleSpec>
    ): Sequence<List<ModuleSpec>> = sequence {
        for (currentInitial in (
                spec.requiredModules.map { keyToSpecMap.getValue(it) } +
                spec.optionalModules.mapNotNull { keyToSpecMap[it] }
        )) {
            val currentStack =  initialStack + currentInitial
            yield(currentStack)

            if (!initialStack.contains(currentInitial)) {
                // a dependency already on the stack closes a cycle, so it is not descended into
                yieldAll(getDependenciesStackSequence(currentInitial, keyToSpecMap, currentStack))
            }
        }
    }

    /**
     * Depth-first and post-order, so every dependency's configurator runs before its dependents'.
     * For example, when A requires B, B is handled before A. It relies on an acyclic graph, which
     * configureModules verifies beforehand.
     */
    override fun forEachModuleInDependencyOrder(function: (CoreConfigurator) -> Unit) {
        val modulesByKey = moduleSpecs.associateBy { it.moduleKey }

        fun visitModule(
            processed: MutableSet<ModuleDependency>,
            currentModule: ModuleSpec
        ) {
            if (!processed.contains(currentModule.moduleKey)) {
                val requiredDependencies = currentModule.requiredModules
                    .map { modulesByKey.getValue(it) }

                val optionalDependencies = currentModule.optionalModules
                    .mapNotNull { modulesByKey[it] }

                (requiredDependencies + optionalDependencies).forEach { dependency ->
                    visitModule(processed, dependency)
                }

                // configuratorFactory is invoked once per module on each traversal.
                function(currentModule.configuratorFactory())

                // Marking the key after the call prevents a second visit when several modules
                // share a dependency.
                processed.add(currentModule.moduleKey)
            }
        }

        val processed = mutableSetOf<ModuleDependency>()

        for (module in moduleSpecs) {
            visitModule(processed, module)
        }
    }

    /**
     * Reading the map creates the modules if needed. singleOrNull gives null for both zero and
     * multiple matches, cast passes null through, and error then lists every known module class.
     */
    override fun <T> getModule(moduleType: Class<T>): T {
        val found = specToModuleMap.value.values
            .filter { moduleType.isInstance(it) }
            .singleOrNull()

        return moduleType.cast(found) ?: error(
            "Not found service locator module with type:${moduleType.name}, " +
                    "known modules:[${specToModuleMap.value.values
                        .map { it::class.java }
                        .joinToString { it.name }
                    }]"
        )
    }

    private companion object {
        /**
         * Used as the log tag.
         */
        private val simpleClassName = DefaultModularServiceLocator::class.simpleName

        /**
         * Groups specs by the runtime class of the module each one produced. Two specs whose
         * factories return the same class fail the check and are named together.
         */
        private fun checkNotDuplicateModulesClass(
            map: MutableMap<ModuleSpec, LocatorServiceBinding>
        ) {
            val duplicatedTypes = map.entries
                .groupBy({ it.value::class.java }, { it.key })
                .filter { it.value.size > 1 }

            check(duplicatedTypes.none()) {
                buildString {
                    appendLine("Found modules with same class.")
                    for ((type, specs) in duplicatedTypes) {
                        appendLine(
                            "\t${type.name} created by " +
                                    "[${specs.joinToString { it::class.java.name }}]"
                        )
                    }
                }
            }
        }
    }
}
