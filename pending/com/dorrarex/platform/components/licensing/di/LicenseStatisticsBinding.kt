/*
 * Creates the LicenseValidator by pulling seven dependencies from the container and passing them
 * to LicenseStatisticsInteractorImpl. Every lookup takes the same three steps: it instantiates a
 * type-token subclass, standardizes that token's superType, and pairs the result with a raw class
 * in a ClassTypeKey. Six of the resolved values stay as instance returned them until the
 * constructor call casts them. A binding of the wrong type therefore fails there with
 * ClassCastException, not at lookup.
 */
package com.dorrarex.platform.components.licensing.di

import app.core.AuthComponentProvider
import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.HardwareIdSource3
import app.core.LicenseNotifier
import app.core.LicenseRepository
import app.core.LicenseSchedule
import app.core.LicenseValidator
import app.core.LicensingConfiguration
import app.core.TypeTokens
import com.dorrarex.platform.components.licensing.domain.LicenseStatisticsInteractorImpl
import com.dorrarex.platform.wrappers.ksn.statistics.lin.KsnStatisticsLinWrapper
import app.core.container
import app.core.instance

internal object LicenseStatisticsBinding : (BindingContext) -> LicenseValidator {
    override fun invoke(configurator: BindingContext): LicenseValidator {
        val context = configurator
        // Each dependency is resolved from the container by its generic type token and raw class.
        val repositoryClass = LicenseRepository::class.java
        // The token and the raw class for each key are chosen on separate lines, so changing only
        // one of them changes which binding is requested.
        val repositoryReference = LicenseInfoTypeToken(0)
        val repositoryToken = TypeTokens.standardize(repositoryReference.superType)
        // Lookups run in sequence, so if one throws, the later dependencies are never resolved and
        // no validator is built.
        val repository = context.container().instance(ClassTypeKey(repositoryToken, repositoryClass), null)
        val configurationClass = LicensingConfiguration::class.java
        val configurationReference = StorageTypeTokenAlt()
        val configurationToken = TypeTokens.standardize(configurationReference.superType)
        val configuration = context.container().instance(ClassTypeKey(configurationToken, configurationClass), null)
        val statisticsClass = KsnStatisticsLinWrapper::class.java
        val statisticsReference = StatisticsTypeToken()
        val statisticsToken = TypeTokens.standardize(statisticsReference.superType)
        val statistics = context.container().instance(ClassTypeKey(statisticsToken, statisticsClass), null)
        val notifierClass = LicenseNotifier::class.java
        val notifierReference = SettingsTypeToken(0)
        val notifierToken = TypeTokens.standardize(notifierReference.superType)
        val notifier = context.container().instance(ClassTypeKey(notifierToken, notifierClass), null)
        val hardwareIdSourceClass = HardwareIdSource3::class.java
        val hardwareIdSourceReference = NotifierTypeToken()
        val hardwareIdSourceToken = TypeTokens.standardize(hardwareIdSourceReference.superType)
        val hardwareIdSource = context.container().instance(ClassTypeKey(hardwareIdSourceToken, hardwareIdSourceClass), null)
        val scheduleClass = LicenseSchedule::class.java
        val scheduleReference = ScheduleTypeToken()
        val scheduleToken = TypeTokens.standardize(scheduleReference.superType)
        val schedule = context.container().instance(ClassTypeKey(scheduleToken, scheduleClass), null)
        val authComponentProviderClass = AuthComponentProvider::class.java
        val authComponentProviderReference = EventTypeToken()
        val authComponentProviderToken = TypeTokens.standardize(authComponentProviderReference.superType)
        // Unlike the other six, this result is cast at once, so a mismatch here fails before the
        // interactor is constructed.
        val authComponentProvider = context.container().instance(ClassTypeKey(authComponentProviderToken, authComponentProviderClass), null) as AuthComponentProvider
        val validator = LicenseStatisticsInteractorImpl(repository as LicenseRepository, configuration as LicensingConfiguration, statistics as KsnStatisticsLinWrapper, notifier as LicenseNotifier, hardwareIdSource as HardwareIdSource3, schedule as LicenseSchedule, authComponentProvider)
        return validator
    }
}
