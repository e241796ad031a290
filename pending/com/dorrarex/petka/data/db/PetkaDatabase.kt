package com.dorrarex.petka.data.db

import androidx.room.RoomDatabase
import app.core.BreedDao
import app.core.KtagDao
import app.core.LostPetsNotificationDao
import app.core.NotificationDataSource
import app.core.PetDao
import app.core.PetsDao

/**
 * Each getter exposes one DAO. The implementation builds each DAO on first call and returns that
 * same instance afterwards.
 */
abstract class PetkaDatabase : RoomDatabase() {

    abstract fun getPetDao(): PetDao

    abstract fun getKtagDao(): KtagDao

    abstract fun getBreedDao(): BreedDao

    abstract fun getLostPetsNotificationDao(): LostPetsNotificationDao

    abstract fun getUserNotificationDao(): NotificationDataSource

    abstract fun getKtagLocationDao(): PetsDao
}
