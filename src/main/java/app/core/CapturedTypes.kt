package app.core

/*
 * The types that the DI type tokens in app.core capture and that nothing else names: each token
 * (`class CachedStateHolder : ObjectSerializer<CachedState>()` and the like) keys a binding by its
 * type argument, so the type is all it needs. Written from the tokens, with no members: no file
 * calls one.
 */
interface AdvertisingInfoSource
interface BoundComponent
interface BoundService
interface BufferItem
interface CachedState
interface ComponentState
interface ConfigState
interface CoreConfig
interface DelegateEntry
interface DelegateState
interface DelegateValue
interface EntryItem
interface ErrorDialogState
interface HeldItem
interface HeldState
interface InjectedComponent
interface InjectedDependency
interface InjectedValue
interface ListItem
interface ListModel
interface LocatedService
interface LostModeState
interface ObjectWrapper2
interface PrimaryModel
interface SecondaryModel
interface ProviderStore
interface RequestStore
interface LicenseStore
interface StoreDependency
interface RecordItem
interface Recyclable
interface ReferencedValue
interface RenderState
interface RetainedValue
interface SerializedModel
interface SerializedState
interface ServiceDependency
interface SettingsState
interface SlotResultData
interface TaskPayload
interface TextSelectionItem
interface SavedState
interface Item
