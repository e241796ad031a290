package app.core

/*
 * Other names the DI type tokens use for the type-capture base GenericBase (as ObjectSerializer, hn9
 * and TypeReference are): PhotoHolder, NavigationHolder, SessionHolder2 (Holder), ValueHolderA..F
 * (GenericTypeReference), ObjectHolder8 (TypeToken), ObjectSerializer3, ObjectSerializerBase
 * (BaseObjectSerializer).
 */
typealias Holder<T> = GenericBase<T>
typealias GenericTypeReference<T> = GenericBase<T>
typealias TypeToken<T> = GenericBase<T>
typealias BaseObjectSerializer<T> = GenericBase<T>
