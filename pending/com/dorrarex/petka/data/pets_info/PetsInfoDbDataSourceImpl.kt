package com.dorrarex.petka.data.pets_info

import app.core.BreedsDao
import app.core.DispatchersProvider
import app.core.NetworkConfig
import app.core.PetEntity
import app.core.PetsDao
import app.core.PetsInfoDbDataSource
import kotlinx.coroutines.withContext

class PetsInfoDbDataSourceImpl constructor(
    private val breedsDao: BreedsDao,
    private val petsDao: PetsDao,
    val networkConfig: NetworkConfig,
    private val dispatchersProvider: DispatchersProvider
) : PetsInfoDbDataSource {

    override suspend fun insertOrUpdatePets(pets: List<PetEntity>) {
        // Runs the DAO write on the IO dispatcher, so callers may call this from the main thread.
        withContext(dispatchersProvider.io) {
            petsDao.insertOrUpdatePets(pets)
        }
    }

}
