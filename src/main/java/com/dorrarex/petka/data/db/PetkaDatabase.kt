/*
 * Declares the DAO accessors of the Room database and runs Room's create and open steps for it.
 * onOpened stores the connection and starts the invalidation tracker before the open callbacks
 * run, so those callbacks can already use the database. When mCallbacks is null, both hooks skip
 * the callbacks.
 */
package com.dorrarex.petka.data.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.core.BreedsDao as BreedDao
import app.core.KtagsDao as KtagDao
import app.core.LostKtagsDao as LostPetsNotificationDao
import app.core.NotificationDataSource
import app.core.PetsDao as PetDao
import app.core.KtagsLocationsDao as PetsDao

abstract class PetkaDatabase : RoomDatabase() {

    abstract fun getPetDao(): PetDao

    abstract fun getKtagDao(): KtagDao

    abstract fun getBreedDao(): BreedDao

    abstract fun getLostPetsNotificationDao(): LostPetsNotificationDao

    abstract fun getUserNotificationDao(): NotificationDataSource

    abstract fun getKtagLocationDao(): PetsDao

    /** Room's part on create and open, as its generated code does: callbacks, and the change tracker on open. */
    internal fun onCreated(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    internal fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }
}
