/*
 * Builds the SQLite open helper for PetkaDatabase, lists the seven observed tables and hands out
 * the DAOs. Each DAO is created on its first getter call and then reused for the life of this
 * instance. clearAllTables empties all seven tables in one transaction and then compacts the file.
 * No auto-migrations or type converters are declared.
 */
package com.dorrarex.petka.data.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.core.BreedsDao as BreedDao
import app.core.KtagsDao as KtagDao
import app.core.KtagsDaoImpl as KtagDaoImpl
import app.core.LostKtagsDao as LostPetsNotificationDao
import app.core.LostKtagsDaoImpl as LostPetsNotificationDaoImpl
import app.core.NotificationDao
import app.core.NotificationDataSource
import app.core.PetsDao as PetDao
import app.core.PetkaDatabaseOpenDelegate
import app.core.KtagsLocationsDao as PetsDao

@Suppress("ktlint")
internal class PetkaDatabase_Impl : PetkaDatabase() {
  /**
   * Kotlin lazy is synchronized by default, so concurrent first calls still create only one DAO
   * instance.
   */
  private val _petDao: Lazy<PetDao> = lazy {
    PetDao(this)
  }

  private val _ktagDao: Lazy<KtagDaoImpl> = lazy {
    KtagDaoImpl(this)
  }

  private val _breedDao: Lazy<BreedDao> = lazy {
    BreedDao(this)
  }

  private val _ktagLocationDao: Lazy<PetsDao> = lazy {
    PetsDao(this)
  }

  private val _userNotificationDao: Lazy<NotificationDao> = lazy {
    NotificationDao(this)
  }

  private val _lostPetsNotificationDao: Lazy<LostPetsNotificationDaoImpl> = lazy {
    LostPetsNotificationDaoImpl(this)
  }

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper receives the config, a PetkaDatabaseOpenDelegate bound to this database and
    // two fixed strings. The file name comes from config.name, and the configured factory builds
    // the concrete helper.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, PetkaDatabaseOpenDelegate(this, 1, 1),
        "a9802f7e0015ecbda349f92bb3d724f0", "9211d202cfabe66cfded07a28febaf85")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
    .name(config.name)
    .callback(_openCallback)
    .build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Empty, so no automatic migrations are supplied.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so only the seven named tables are tracked for change
    // notifications. A new table must be added to this list before its observers get notified.
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "breeds", "ktags", "pets", "ktags_locations", "user_notifications", "lost_pets_notifications", "lost_ktags_locations")
  }

  public override fun clearAllTables() {
    // Rejects main-thread calls because the deletes and the VACUUM run synchronously on the
    // writable database.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `breeds`")
      _db.execSQL("DELETE FROM `ktags`")
      _db.execSQL("DELETE FROM `pets`")
      _db.execSQL("DELETE FROM `ktags_locations`")
      _db.execSQL("DELETE FROM `user_notifications`")
      _db.execSQL("DELETE FROM `lost_pets_notifications`")
      _db.execSQL("DELETE FROM `lost_ktags_locations`")
      super.setTransactionSuccessful()
    } finally {
      // Runs even if a delete fails, so the transaction is always closed. Without
      // setTransactionSuccessful, the deletes roll back.
      super.endTransaction()
      // Fully checkpoints the write-ahead log. VACUUM then runs only outside any enclosing
      // transaction, because SQLite rejects VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    // Each DAO type maps to an empty list because none of them needs a type converter.
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(PetDao::class.java, emptyList())
    _typeConvertersMap.put(KtagDao::class.java, emptyList())
    _typeConvertersMap.put(BreedDao::class.java, emptyList())
    _typeConvertersMap.put(PetsDao::class.java, emptyList())
    _typeConvertersMap.put(NotificationDataSource::class.java, emptyList())
    _typeConvertersMap.put(LostPetsNotificationDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getPetDao(): PetDao = _petDao.value

  public override fun getKtagDao(): KtagDao = _ktagDao.value

  public override fun getBreedDao(): BreedDao = _breedDao.value

  public override fun getLostPetsNotificationDao(): LostPetsNotificationDao = _lostPetsNotificationDao.value

  public override fun getUserNotificationDao(): NotificationDataSource = _userNotificationDao.value

  public override fun getKtagLocationDao(): PetsDao = _ktagLocationDao.value
}
