/*
 * Builds and runs the SQLite database behind AppDatabase through the Room library.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates three
 * tables (records, attachments, guides), and the helper factory from the configuration wraps that
 * callback. createInvalidationTracker registers the same three tables so observers learn of
 * writes, and clearAllTables empties them in one transaction. Each of the three DAO accessors
 * builds its storage object on first use, bound to this database, and caches it in a volatile
 * field, so concurrent callers share one instance. Attachments point at records through a foreign
 * key with ON DELETE CASCADE, which only takes effect because onOpen turns foreign key enforcement
 * on for the connection.
 */
package com.lordarex.zenvotia3.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lordarex.zenvotia3.storage.attachments.AttachmentsRoomStorage;
import com.lordarex.zenvotia3.storage.attachments.AttachmentsRoomStorage_Impl;
import com.lordarex.zenvotia3.storage.guides.GuidesRoomStorage;
import com.lordarex.zenvotia3.storage.guides.GuidesRoomStorage_Impl;
import com.lordarex.zenvotia3.storage.records.RecordsRoomStorage;
import com.lordarex.zenvotia3.storage.records.RecordsRoomStorage_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete AppDatabase whose open helper, invalidation tracker and DAO instances all come from the
 * methods below; the three DAO fields start null and are filled on first request.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached records DAO; volatile so that the unlocked null check in recordsDao sees a fully
  // constructed instance published by another thread.
  private volatile RecordsRoomStorage _recordsRoomStorage;

  // Cached attachments DAO returned by mediaDao, guarded the same way.
  private volatile AttachmentsRoomStorage _attachmentsRoomStorage;

  // Cached guides DAO returned by guidesDao, guarded the same way.
  private volatile GuidesRoomStorage _guidesRoomStorage;

  // RoomDatabase calls this once during init with the builder's configuration; table creation,
  // migration checks and validation do not happen here but later, when the returned helper
  // actually opens the database file.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 7 is the schema version this code expects. RoomOpenHelper compares the string stored in
    // room_master_table with the two strings passed after the delegate when an existing file is
    // opened, and a mismatch makes the open fail instead of reading tables of an unknown shape.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // r_uuid is the text primary key; the pending_* and is_* columns plus content version,
        // JSON and normalized content are NOT NULL, while remote id, date, the two timestamps and
        // both mood columns may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `records` (`r_uuid` TEXT NOT NULL, `r_remote_id` INTEGER, `r_date` TEXT, `r_content_version` INTEGER NOT NULL, `r_content_json` TEXT NOT NULL, `r_normalized_content` TEXT NOT NULL, `r_created_at` TEXT, `r_updated_at` TEXT, `r_pending_change` INTEGER NOT NULL, `r_pending_delete` INTEGER NOT NULL, `r_pending_state` INTEGER NOT NULL, `r_is_in_trash` INTEGER NOT NULL, `r_is_deleted` INTEGER NOT NULL, `r_morning_mood` INTEGER, `r_evening_mood` INTEGER, PRIMARY KEY(`r_uuid`))");
        // Every attachment row must name a records row through a_r_uuid, and deleting that record
        // deletes its attachments by cascade. Three columns carry SQL defaults, so an insert that
        // omits them stores the JSON text with first and second set to 0, or a rotation of 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`a_uuid` TEXT NOT NULL, `a_remote_id` INTEGER, `a_r_uuid` TEXT NOT NULL, `a_section_uuid` TEXT, `a_mime_type` TEXT NOT NULL, `a_local_uri` TEXT, `a_local_thumb_uri` TEXT, `a_url` TEXT, `a_thumb_url` TEXT, `a_dimensions` TEXT NOT NULL, `a_thumb_dimensions` TEXT NOT NULL, `a_size` INTEGER NOT NULL, `a_duration` INTEGER NOT NULL, `a_pending_change` INTEGER NOT NULL, `a_pending_delete` INTEGER NOT NULL, `a_pending_state` INTEGER NOT NULL, `a_square_thumb_url` TEXT, `a_square_thumb_dimensions` TEXT NOT NULL DEFAULT '{\"first\":0,\"second\":0}', `a_local_square_thumb_uri` TEXT, `a_rotation_degrees` INTEGER NOT NULL DEFAULT 0, `a_large_thumb_url` TEXT, `a_large_thumb_dimensions` TEXT NOT NULL DEFAULT '{\"first\":0,\"second\":0}', `a_local_large_thumb_uri` TEXT, PRIMARY KEY(`a_uuid`), FOREIGN KEY(`a_r_uuid`) REFERENCES `records`(`r_uuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // g_remote_id is TEXT here, unlike the INTEGER remote ids of records and attachments;
        // language, title, short title and short description are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `guides` (`g_uuid` TEXT NOT NULL, `g_remote_id` TEXT, `g_content_version` INTEGER NOT NULL, `g_content_json` TEXT NOT NULL, `g_local_inserted_at` TEXT, `g_server_updated_at` TEXT, `g_local_updated_at` TEXT, `g_lang` TEXT NOT NULL, `g_title` TEXT NOT NULL, `g_short_title` TEXT NOT NULL, `g_short_description` TEXT NOT NULL, `g_is_featured` INTEGER NOT NULL, `g_is_seen` INTEGER NOT NULL, `g_is_published` INTEGER NOT NULL, `g_is_deleted` INTEGER NOT NULL, `g_server_created_at` TEXT, PRIMARY KEY(`g_uuid`))");
        // Records the schema string in one row with a fixed id; INSERT OR REPLACE keeps it a
        // single row even when createAllTables runs again after dropAllTables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '971d69a51f34c9741807b94cc740be34')");
      }

      // Used when a destructive migration is allowed: drops all three tables, then tells each
      // registered callback, after which RoomOpenHelper rebuilds the schema with createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `records`");
        db.execSQL("DROP TABLE IF EXISTS `attachments`");
        db.execSQL("DROP TABLE IF EXISTS `guides`");
        // mCallbacks is read once into a local and may be null when the builder registered no
        // callbacks, hence the null check here and in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs only for a newly created database file, after createAllTables, and passes the event
      // on to each registered callback.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Called before migrations run; DBUtil removes the triggers Room uses to keep FTS tables in
      // sync, so migration steps can alter tables freely.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the live database. Tables are checked in the order records, attachments, guides, and the
      // first mismatch returns an invalid result whose message prints both forms, so a problem in
      // records hides any later ones. RoomOpenHelper treats an invalid result as a failed create
      // or migration.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRecords = new HashMap<String, TableInfo.Column>(15);
        // Arguments are name, declared type, NOT NULL flag, position in the primary key (1 for
        // r_uuid, 0 for every other column) and default value; a change to any of them in
        // createAllTables must be mirrored here or validation fails.
        _columnsRecords.put("r_uuid", new TableInfo.Column("r_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_remote_id", new TableInfo.Column("r_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_date", new TableInfo.Column("r_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_content_version", new TableInfo.Column("r_content_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_content_json", new TableInfo.Column("r_content_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_normalized_content", new TableInfo.Column("r_normalized_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_created_at", new TableInfo.Column("r_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_updated_at", new TableInfo.Column("r_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_pending_change", new TableInfo.Column("r_pending_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_pending_delete", new TableInfo.Column("r_pending_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_pending_state", new TableInfo.Column("r_pending_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_is_in_trash", new TableInfo.Column("r_is_in_trash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_is_deleted", new TableInfo.Column("r_is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_morning_mood", new TableInfo.Column("r_morning_mood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecords.put("r_evening_mood", new TableInfo.Column("r_evening_mood", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // records declares no foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecords = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecords = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecords = new TableInfo("records", _columnsRecords, _foreignKeysRecords, _indicesRecords);
        // Reads the actual columns, foreign keys and indices of the table from the open database
        // for comparison.
        final TableInfo _existingRecords = TableInfo.read(db, "records");
        if (!_infoRecords.equals(_existingRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "records(com.lordarex.zenvotia3.model.Record).\n"
                  + " Expected:\n" + _infoRecords + "\n"
                  + " Found:\n" + _existingRecords);
        }
        final HashMap<String, TableInfo.Column> _columnsAttachments = new HashMap<String, TableInfo.Column>(23);
        _columnsAttachments.put("a_uuid", new TableInfo.Column("a_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_remote_id", new TableInfo.Column("a_remote_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_r_uuid", new TableInfo.Column("a_r_uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_section_uuid", new TableInfo.Column("a_section_uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_mime_type", new TableInfo.Column("a_mime_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_local_uri", new TableInfo.Column("a_local_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_local_thumb_uri", new TableInfo.Column("a_local_thumb_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_url", new TableInfo.Column("a_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_thumb_url", new TableInfo.Column("a_thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_dimensions", new TableInfo.Column("a_dimensions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_thumb_dimensions", new TableInfo.Column("a_thumb_dimensions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_size", new TableInfo.Column("a_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_duration", new TableInfo.Column("a_duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_pending_change", new TableInfo.Column("a_pending_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_pending_delete", new TableInfo.Column("a_pending_delete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_pending_state", new TableInfo.Column("a_pending_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_square_thumb_url", new TableInfo.Column("a_square_thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the same SQL literal, quotes included, that createAllTables
        // writes, so both places must change together.
        _columnsAttachments.put("a_square_thumb_dimensions", new TableInfo.Column("a_square_thumb_dimensions", "TEXT", true, 0, "'{\"first\":0,\"second\":0}'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_local_square_thumb_uri", new TableInfo.Column("a_local_square_thumb_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_rotation_degrees", new TableInfo.Column("a_rotation_degrees", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_large_thumb_url", new TableInfo.Column("a_large_thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_large_thumb_dimensions", new TableInfo.Column("a_large_thumb_dimensions", "TEXT", true, 0, "'{\"first\":0,\"second\":0}'", TableInfo.CREATED_FROM_ENTITY));
        _columnsAttachments.put("a_local_large_thumb_uri", new TableInfo.Column("a_local_large_thumb_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttachments = new HashSet<TableInfo.ForeignKey>(1);
        // Argument order is referenced table, ON DELETE action, ON UPDATE action, child columns,
        // parent columns, matching the CASCADE and NO ACTION clauses of the attachments CREATE
        // statement.
        _foreignKeysAttachments.add(new TableInfo.ForeignKey("records", "CASCADE", "NO ACTION", Arrays.asList("a_r_uuid"), Arrays.asList("r_uuid")));
        final HashSet<TableInfo.Index> _indicesAttachments = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttachments = new TableInfo("attachments", _columnsAttachments, _foreignKeysAttachments, _indicesAttachments);
        final TableInfo _existingAttachments = TableInfo.read(db, "attachments");
        if (!_infoAttachments.equals(_existingAttachments)) {
          return new RoomOpenHelper.ValidationResult(false, "attachments(com.lordarex.zenvotia3.model.Attachment).\n"
                  + " Expected:\n" + _infoAttachments + "\n"
                  + " Found:\n" + _existingAttachments);
        }
        final HashMap<String, TableInfo.Column> _columnsGuides = new HashMap<String, TableInfo.Column>(16);
        _columnsGuides.put("g_uuid", new TableInfo.Column("g_uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_remote_id", new TableInfo.Column("g_remote_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_content_version", new TableInfo.Column("g_content_version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_content_json", new TableInfo.Column("g_content_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_local_inserted_at", new TableInfo.Column("g_local_inserted_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_server_updated_at", new TableInfo.Column("g_server_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_local_updated_at", new TableInfo.Column("g_local_updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_lang", new TableInfo.Column("g_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_title", new TableInfo.Column("g_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_short_title", new TableInfo.Column("g_short_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_short_description", new TableInfo.Column("g_short_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_is_featured", new TableInfo.Column("g_is_featured", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_is_seen", new TableInfo.Column("g_is_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_is_published", new TableInfo.Column("g_is_published", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_is_deleted", new TableInfo.Column("g_is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuides.put("g_server_created_at", new TableInfo.Column("g_server_created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuides = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuides = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuides = new TableInfo("guides", _columnsGuides, _foreignKeysGuides, _indicesGuides);
        final TableInfo _existingGuides = TableInfo.read(db, "guides");
        if (!_infoGuides.equals(_existingGuides)) {
          return new RoomOpenHelper.ValidationResult(false, "guides(com.lordarex.zenvotia3.model.Guide).\n"
                  + " Expected:\n" + _infoGuides + "\n"
                  + " Found:\n" + _existingGuides);
        }
        // Reached only when all three tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "971d69a51f34c9741807b94cc740be34", "4795e0efa68e6dcccba614dc3463435f");
    // The file name comes from the configuration; a null name gives an in-memory database, as with
    // the platform SQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory set on the Room builder chooses the SQLite implementation; the callbacks above
    // run inside whatever helper it returns.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables observers may watch; there are no FTS shadow tables and no
  // views, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "records","attachments","guides");
  }

  // Deletes every row from all three tables in one transaction, then checkpoints the write-ahead
  // log and vacuums to shrink the file. assertNotMainThread throws on the main thread unless the
  // builder allowed main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks until commit, so the delete order cannot trip a constraint
      // partway through; by commit all three tables are empty, so no reference can dangle.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `records`");
      _db.execSQL("DELETE FROM `attachments`");
      _db.execSQL("DELETE FROM `guides`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception and rolls back unless setTransactionSuccessful
      // was reached, so the checkpoint and VACUUM below also run after a failed delete.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, letting
  // RoomDatabase match them against converter instances supplied to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RecordsRoomStorage.class, RecordsRoomStorage_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttachmentsRoomStorage.class, AttachmentsRoomStorage_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuidesRoomStorage.class, GuidesRoomStorage_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs or auto-migrations are declared, so upgrades to version 7 rely on
  // migrations added to the builder, or on dropAllTables if the builder allows destructive
  // fallback.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the first read returns a cached instance without taking the lock. Only
  // when it is still null does the thread lock this database and check again, so two threads
  // racing on first use still share one RecordsRoomStorage_Impl. mediaDao and guidesDao repeat
  // this pattern on the same monitor.
  @Override
  public RecordsRoomStorage recordsDao() {
    if (_recordsRoomStorage != null) {
      return _recordsRoomStorage;
    } else {
      synchronized(this) {
        if(_recordsRoomStorage == null) {
          _recordsRoomStorage = new RecordsRoomStorage_Impl(this);
        }
        return _recordsRoomStorage;
      }
    }
  }

  @Override
  public AttachmentsRoomStorage mediaDao() {
    if (_attachmentsRoomStorage != null) {
      return _attachmentsRoomStorage;
    } else {
      synchronized(this) {
        if(_attachmentsRoomStorage == null) {
          _attachmentsRoomStorage = new AttachmentsRoomStorage_Impl(this);
        }
        return _attachmentsRoomStorage;
      }
    }
  }

  @Override
  public GuidesRoomStorage guidesDao() {
    if (_guidesRoomStorage != null) {
      return _guidesRoomStorage;
    } else {
      synchronized(this) {
        if(_guidesRoomStorage == null) {
          _guidesRoomStorage = new GuidesRoomStorage_Impl(this);
        }
        return _guidesRoomStorage;
      }
    }
  }
}
