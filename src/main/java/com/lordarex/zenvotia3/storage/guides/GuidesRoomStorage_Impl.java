/*
 * Stores Guide rows in the SQLite table guides through Room. Suspend functions run on Room's
 * coroutine executors, and LiveData reads run again whenever the table changes. Writes use three
 * kinds of statement: adapters that bind all 16 columns through __bindGuide, shared prepared
 * statements that are acquired and released on each call, and IN-list statements built per call
 * for a variable number of ids. One-shot reads go through __getGuides, live reads through
 * __observeGuides, and both turn rows into Guides with __readGuides. UUID and DateTime values
 * cross DatabaseConverters as strings in both directions, so binding and reading must use the same
 * converter.
 */
package com.lordarex.zenvotia3.storage.guides;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lordarex.zenvotia3.database.DatabaseConverters;
import com.lordarex.zenvotia3.model.Guide;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed storage for the guides table, in the form Room generates for GuidesRoomStorage. The
 * SQL of each read is the @Query text of the DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuidesRoomStorage_Impl extends GuidesRoomStorage {
  // Every statement is compiled against this database, and every write runs inside one of its
  // transactions, which endTransaction closes in a finally.
  private final RoomDatabase __db;

  // INSERT OR REPLACE means that a guide conflicting with an existing row on a unique key replaces
  // that row instead of failing.
  private final EntityInsertionAdapter<Guide> __insertionAdapterOfGuide;

  // Binds the 16 SET values and then the uuid again as parameter 17 for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Guide> __updateAdapterOfGuide;

  // Shared statements are compiled once and reused. Each call must acquire one and release it in a
  // finally so the next caller can take it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSeenProp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // The one converter instance used for every uuid and time binding and for reading them back.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  public GuidesRoomStorage_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuide = new EntityInsertionAdapter<Guide>(__db) {
      @Override
      protected String createQuery() {
        // The column order here has to match the bind indices 1 to 16 in __bindGuide, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `guides` (`g_uuid`,`g_remote_id`,`g_content_version`,`g_content_json`,`g_local_inserted_at`,`g_server_updated_at`,`g_local_updated_at`,`g_lang`,`g_title`,`g_short_title`,`g_short_description`,`g_is_featured`,`g_is_seen`,`g_is_published`,`g_is_deleted`,`g_server_created_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Guide value) {
        __bindGuide(stmt, value);
      }
    };
    this.__updateAdapterOfGuide = new EntityDeletionOrUpdateAdapter<Guide>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE applies when the new values clash with another row's unique key: SQLite
        // deletes that other row and then updates this one.
        return "UPDATE OR REPLACE `guides` SET `g_uuid` = ?,`g_remote_id` = ?,`g_content_version` = ?,`g_content_json` = ?,`g_local_inserted_at` = ?,`g_server_updated_at` = ?,`g_local_updated_at` = ?,`g_lang` = ?,`g_title` = ?,`g_short_title` = ?,`g_short_description` = ?,`g_is_featured` = ?,`g_is_seen` = ?,`g_is_published` = ?,`g_is_deleted` = ?,`g_server_created_at` = ? WHERE `g_uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Guide value) {
        __bindGuide(stmt, value);
        // A guide with uuid U binds U at 1 (SET g_uuid) and at 17 (WHERE g_uuid). So only the row
        // that already has U changes, and it keeps U.
        __bindString(stmt, 17, __databaseConverters.serializeUuid(value.getUuid()));
      }
    };
    this.__preparedStmtOfUpdateSeenProp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE guides SET g_is_seen = ? WHERE g_uuid = ?";
      }
    };
    this.__preparedStmtOfDeleteId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM guides WHERE g_uuid = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM guides";
      }
    };
  }

  // Binds the 16 columns in the order of the insert's column list. A null is stored as SQL NULL.
  private void __bindGuide(SupportSQLiteStatement stmt, Guide value) {
    // The uuid becomes the converter's string form; a null from the converter is bound as SQL NULL
    // through __bindString.
    __bindString(stmt, 1, __databaseConverters.serializeUuid(value.getUuid()));
    __bindString(stmt, 2, value.getRemoteId());
    // contentVersion is a primitive int, so it is bound directly with no null check.
    stmt.bindLong(3, value.getContentVersion());
    __bindString(stmt, 4, value.getContentJson());
    __bindString(stmt, 5, __databaseConverters.serializeTime(value.getLocalInsertedAt()));
    __bindString(stmt, 6, __databaseConverters.serializeTime(value.getServerUpdatedAt()));
    __bindString(stmt, 7, __databaseConverters.serializeTime(value.getLocalUpdatedAt()));
    __bindString(stmt, 8, value.getLang());
    __bindString(stmt, 9, value.getTitle());
    __bindString(stmt, 10, value.getShortTitle());
    __bindString(stmt, 11, value.getShortDescription());
    // Booleans are stored as 1 or 0, and __readGuides turns any nonzero value back into true.
    stmt.bindLong(12, value.isFeatured() ? 1 : 0);
    stmt.bindLong(13, value.isSeen() ? 1 : 0);
    stmt.bindLong(14, value.isPublished() ? 1 : 0);
    stmt.bindLong(15, value.isDeleted() ? 1 : 0);
    __bindString(stmt, 16, __databaseConverters.serializeTime(value.getServerCreatedAt()));
  }

  // bindString on Android's SQLite statements throws for a null value, so nulls go to bindNull
  // instead.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Returns the SQLite row id of the inserted row from insertAndReturnId. The true argument runs
  // the callable on Room's transaction executor.
  @Override
  public Object insert(final Guide obj, final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGuide.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every guide in one transaction. If any insert throws, setTransactionSuccessful is
  // skipped, endTransaction rolls back, and none are kept. An empty list commits with no change.
  @Override
  public Object insertAll(final List<? extends Guide> obj,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGuide.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows changed: 1 when a row has the guide's uuid and 0 when none does,
  // since the WHERE clause matches on g_uuid.
  @Override
  public Object update(final Guide obj, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfGuide.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Sums the per-guide counts from handleMultiple. For example, three guides of which two exist in
  // the table give 2.
  @Override
  public Object updateAll(final List<? extends Guide> entities,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfGuide.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // A uuid with no row changes nothing and still returns Unit, so the caller cannot tell whether a
  // row was marked.
  @Override
  public Object updateSeenProp(final UUID uuid, final boolean isSeen,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is bound before the try, and it is released in the outer finally so it
        // goes back to the shared pool even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSeenProp.acquire();
        _stmt.bindLong(1, isSeen ? 1 : 0);
        __bindString(_stmt, 2, __databaseConverters.serializeUuid(uuid));
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateSeenProp.release(_stmt);
        }
      }
    }, continuation);
  }

  // Not a suspend function, so it blocks the caller's thread and returns the number of rows
  // deleted.
  @Override
  public int deleteId(final UUID id) {
    // Throws when called inside a suspending Room transaction, whose thread a blocking call here
    // could not safely use.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteId.acquire();
    __bindString(_stmt, 1, __databaseConverters.serializeUuid(id));
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteId.release(_stmt);
    }
  }

  // Empties the table. The invalidation tracker then sees guides change, so every LiveData from
  // __observeGuides runs its query again.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // The DAO's query removes the rows whose g_remote_id is in the list. An empty list gives "IN ()"
  // and removes none.
  @Override
  public Object delete(final List<String> remoteIds,
      final Continuation<? super Unit> continuation) {
    // Compiled afresh on each call because the number of placeholders follows the list size. For
    // example, ["a","b"] builds "IN (?,?)" and binds a at 1 and b at 2.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM guides WHERE g_remote_id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, remoteIds.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : remoteIds) {
          // A null id is bound as NULL. No row matches it, because a comparison with NULL is never
          // true inside IN.
          __bindString(_stmt, _argIndex, _item);
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Every row in the table, in no particular order.
  @Override
  public LiveData<List<Guide>> observeAllGuides() {
    return __observeGuides(RoomSQLiteQuery.acquire("SELECT * FROM guides", 0));
  }

  // Same SQL as observeAllGuides, but read once.
  @Override
  public Object getAllGuides(final Continuation<? super List<Guide>> continuation) {
    return __getGuides(RoomSQLiteQuery.acquire("SELECT * FROM guides", 0), continuation);
  }

  @Override
  public LiveData<List<Guide>> observePublishedGuides() {
    // Keeps only rows that are featured, published and unseen, newest g_server_created_at first.
    // After updateSeenProp(uuid, true), that guide drops out on the next run.
    return __observeGuides(RoomSQLiteQuery.acquire("SELECT * FROM guides WHERE g_is_featured = 1 AND g_is_published = 1 AND g_is_seen = 0 ORDER BY DATETIME(g_server_created_at) DESC", 0));
  }

  // A text value that DATETIME cannot parse becomes NULL, which SQLite sorts lowest, so in DESC
  // order such rows come last.
  @Override
  public Object getLanguages(final Continuation<? super List<String>> continuation) {
    // DISTINCT collapses repeated languages, so a null g_lang shows up at most once as a null
    // element. An empty table gives an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT DISTINCT g_lang FROM guides", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs the read outside a transaction. The cancellation signal lets a cancelled
    // coroutine stop the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(_cursor.isNull(0) ? null : _cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Like Room's code for a single entity, this returns null when no row has the uuid.
  @Override
  public Object getGuide(final UUID uuid, final Continuation<? super Guide> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM guides WHERE g_uuid = ?", 1);
    // Bound before execute, since the query holds its bindings until Room runs it on its executor.
    __bindString(_statement, 1, __databaseConverters.serializeUuid(uuid));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Guide>() {
      @Override
      public Guide call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guide> _result = __readGuides(_cursor);
          return _result.isEmpty() ? null : _result.get(0);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Builds one placeholder per uuid. For example, three uuids give "IN (?,?,?)" and acquire(...,
  // 3). Rows come back in SQLite's order rather than the list's, uuids with no row are simply
  // missing, and a uuid listed twice still yields its row once.
  @Override
  public Object getGuides(final List<UUID> guidesUUIDs,
      final Continuation<? super List<Guide>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM guides WHERE g_uuid IN (");
    final int _inputSize = guidesUUIDs.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (UUID _item : guidesUUIDs) {
      __bindString(_statement, _argIndex, __databaseConverters.serializeUuid(_item));
      _argIndex ++;
    }
    return __getGuides(_statement, continuation);
  }

  @Override
  public Object getGuidesForTimeline(final Continuation<? super List<Guide>> continuation) {
    // Uses the same SQL constant as observeGuidesForTimeline, so the one-shot and live timeline
    // reads return the same rows.
    return __getGuides(RoomSQLiteQuery.acquire(GuidesRoomStorage.publishedGuidesForTimeline, 0), continuation);
  }

  @Override
  public LiveData<List<Guide>> observeGuidesForTimeline() {
    return __observeGuides(RoomSQLiteQuery.acquire(GuidesRoomStorage.publishedGuidesForTimeline, 0));
  }

  // RoomSQLiteQuery stores its bindings until the query runs, and this overload routes nulls to
  // bindNull just as the statement version does.
  private static void __bindString(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Releases the query after its single run. Each caller must therefore pass a freshly acquired
  // RoomSQLiteQuery and must not reuse it.
  private Object __getGuides(final RoomSQLiteQuery _statement,
      final Continuation<? super List<Guide>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Guide>>() {
      @Override
      public List<Guide> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readGuides(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // The query is released when the callable is collected, since the LiveData re-runs it after
  // every change to the guides table.
  private LiveData<List<Guide>> __observeGuides(final RoomSQLiteQuery _statement) {
    // The callable runs again on every invalidation of guides while the LiveData is active. For
    // that reason the cursor is closed in the finally, but the query is not released there.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guides"}, false, new Callable<List<Guide>>() {
      @Override
      public List<Guide> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readGuides(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Column indexes are looked up by name once per cursor, so the column order of SELECT * does not
  // matter. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
  private List<Guide> __readGuides(Cursor _cursor) {
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "g_uuid");
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "g_remote_id");
    final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "g_content_version");
    final int _cursorIndexOfContentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "g_content_json");
    final int _cursorIndexOfLocalInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "g_local_inserted_at");
    final int _cursorIndexOfServerUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "g_server_updated_at");
    final int _cursorIndexOfLocalUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "g_local_updated_at");
    final int _cursorIndexOfLang = CursorUtil.getColumnIndexOrThrow(_cursor, "g_lang");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "g_title");
    final int _cursorIndexOfShortTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "g_short_title");
    final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "g_short_description");
    final int _cursorIndexOfIsFeatured = CursorUtil.getColumnIndexOrThrow(_cursor, "g_is_featured");
    final int _cursorIndexOfIsSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "g_is_seen");
    final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "g_is_published");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "g_is_deleted");
    final int _cursorIndexOfServerCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "g_server_created_at");
    final List<Guide> _result = new ArrayList<Guide>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final UUID _tmpUuid = __databaseConverters.deserializeUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid));
      final String _tmpRemoteId = _cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getString(_cursorIndexOfRemoteId);
      // Read with no null check because the field is a primitive int.
      final int _tmpContentVersion = _cursor.getInt(_cursorIndexOfContentVersion);
      final String _tmpContentJson = _cursor.isNull(_cursorIndexOfContentJson) ? null : _cursor.getString(_cursorIndexOfContentJson);
      final DateTime _tmpLocalInsertedAt = __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfLocalInsertedAt) ? null : _cursor.getString(_cursorIndexOfLocalInsertedAt));
      final DateTime _tmpServerUpdatedAt = __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfServerUpdatedAt) ? null : _cursor.getString(_cursorIndexOfServerUpdatedAt));
      final DateTime _tmpLocalUpdatedAt = __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfLocalUpdatedAt) ? null : _cursor.getString(_cursorIndexOfLocalUpdatedAt));
      final String _tmpLang = _cursor.isNull(_cursorIndexOfLang) ? null : _cursor.getString(_cursorIndexOfLang);
      final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
      final String _tmpShortTitle = _cursor.isNull(_cursorIndexOfShortTitle) ? null : _cursor.getString(_cursorIndexOfShortTitle);
      final String _tmpShortDescription = _cursor.isNull(_cursorIndexOfShortDescription) ? null : _cursor.getString(_cursorIndexOfShortDescription);
      // Any nonzero stored value reads as true, so 1 becomes true and 0 becomes false.
      final boolean _tmpIsFeatured = _cursor.getInt(_cursorIndexOfIsFeatured) != 0;
      final boolean _tmpIsSeen = _cursor.getInt(_cursorIndexOfIsSeen) != 0;
      final boolean _tmpIsPublished = _cursor.getInt(_cursorIndexOfIsPublished) != 0;
      final boolean _tmpIsDeleted = _cursor.getInt(_cursorIndexOfIsDeleted) != 0;
      final DateTime _tmpServerCreatedAt = __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfServerCreatedAt) ? null : _cursor.getString(_cursorIndexOfServerCreatedAt));
      // The arguments follow the order of Guide's constructor parameters, and changing that
      // constructor means changing this call.
      _result.add(new Guide(_tmpUuid,_tmpRemoteId,_tmpContentVersion,_tmpContentJson,_tmpLocalInsertedAt,_tmpServerUpdatedAt,_tmpLocalUpdatedAt,_tmpLang,_tmpTitle,_tmpShortTitle,_tmpShortDescription,_tmpIsFeatured,_tmpIsSeen,_tmpIsPublished,_tmpIsDeleted,_tmpServerCreatedAt));
    }
    return _result;
  }

  // Room asks for the converter classes that must be given to its builder. The empty list means
  // none, since this class creates its own DatabaseConverters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
