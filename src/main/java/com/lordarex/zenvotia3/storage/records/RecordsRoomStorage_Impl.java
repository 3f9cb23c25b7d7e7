/*
 * Reads and writes rows of the records table through Room, and joins each record with its
 * attachment rows when a caller asks for them. Writes go either through the two entity adapters,
 * which share __bindRecord, or through __write, which binds arguments with __bindArgs and runs one
 * statement in a transaction. Reads build a pooled statement with __query and run it through __get
 * for coroutine callers or through __observe for LiveData. A CursorReader then turns the cursor
 * into the result, and readers that need attachments call __withAttachments for a second query on
 * the same thread. One DatabaseConverters instance serializes every bound UUID and DateTime and
 * parses them back when reading.
 */
package com.lordarex.zenvotia3.storage.records;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lordarex.zenvotia3.database.DatabaseConverters;
import com.lordarex.zenvotia3.model.Attachment;
import com.lordarex.zenvotia3.model.Record;
import com.lordarex.zenvotia3.model.RecordWithAttachments;
import com.lordarex.zenvotia3.model.Stats;
import com.lordarex.zenvotia3.storage.records.model.MinMaxRecordDates;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room-backed storage for the records table, in the form Room generates for RecordsRoomStorage.
 * The timeline holds the records that are neither deleted, trashed nor pending deletion, newest
 * date first. A RecordWithAttachments carries every attachment row of its record.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordsRoomStorage_Impl extends RecordsRoomStorage {
  // Shared WHERE fragment for every timeline query and for the stats. A row belongs to the
  // timeline only when all three flags are 0, so a record in the trash, marked deleted or awaiting
  // deletion is left out; editing this string changes all those queries at once.
  private static final String TIMELINE = "r_is_deleted = 0 AND r_is_in_trash = 0 AND r_pending_delete = 0";

  // The database that every statement, query and transaction of this class goes through.
  private final RoomDatabase __db;

  // Writes through INSERT OR REPLACE. In SQLite a row that clashes on a unique or primary key
  // constraint is removed and the new row takes its place, so inserting an existing record
  // overwrites it instead of failing.
  private final EntityInsertionAdapter<Record> __insertionAdapterOfRecord;

  // Updates the row whose r_uuid equals the record's uuid. The first 15 placeholders set every
  // column and the 16th is the WHERE key.
  private final EntityDeletionOrUpdateAdapter<Record> __updateAdapterOfRecord;

  // The same converter instance is used for binding and for reading, so what its serialize methods
  // write must be what its deserialize methods read back.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  public RecordsRoomStorage_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecord = new EntityInsertionAdapter<Record>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `records` (`r_uuid`,`r_remote_id`,`r_date`,`r_content_version`,`r_content_json`,`r_normalized_content`,`r_created_at`,`r_updated_at`,`r_pending_change`,`r_pending_delete`,`r_pending_state`,`r_is_in_trash`,`r_is_deleted`,`r_morning_mood`,`r_evening_mood`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Record value) {
        __bindRecord(stmt, value);
      }
    };
    this.__updateAdapterOfRecord = new EntityDeletionOrUpdateAdapter<Record>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR REPLACE `records` SET `r_uuid` = ?,`r_remote_id` = ?,`r_date` = ?,`r_content_version` = ?,`r_content_json` = ?,`r_normalized_content` = ?,`r_created_at` = ?,`r_updated_at` = ?,`r_pending_change` = ?,`r_pending_delete` = ?,`r_pending_state` = ?,`r_is_in_trash` = ?,`r_is_deleted` = ?,`r_morning_mood` = ?,`r_evening_mood` = ? WHERE `r_uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Record value) {
        __bindRecord(stmt, value);
        // Placeholder 16 takes the same uuid as column 1, so the uuid column is rewritten with its
        // own value and the row keeps its key.
        __bind(stmt, 16, __databaseConverters.serializeUuid(value.getUuid()));
      }
    };
  }

  // Binds the 15 columns in the order of the insert's column list. A null is stored as SQL NULL.
  private void __bindRecord(SupportSQLiteStatement stmt, Record value) {
    __bind(stmt, 1, __databaseConverters.serializeUuid(value.getUuid()));
    __bind(stmt, 2, value.getId());
    __bind(stmt, 3, __databaseConverters.serializeTime(value.getDate()));
    // These values are passed straight to bindLong, so unlike the text and mood columns they have
    // no NULL form.
    stmt.bindLong(4, value.getContentVersion());
    __bind(stmt, 5, value.getContentJson());
    __bind(stmt, 6, value.getNormalizedContent());
    __bind(stmt, 7, __databaseConverters.serializeTime(value.getCreatedAt()));
    __bind(stmt, 8, __databaseConverters.serializeTime(value.getUpdatedAt()));
    stmt.bindLong(9, value.getPendingChange());
    stmt.bindLong(10, value.getPendingDelete());
    stmt.bindLong(11, value.getPendingState());
    // Booleans are stored as 1 or 0, and the TIMELINE filter compares the flags against 0.
    stmt.bindLong(12, value.isInTrash() ? 1 : 0);
    stmt.bindLong(13, value.isDeleted() ? 1 : 0);
    // A missing mood stays NULL rather than 0. The stats rely on this, because SUM and COUNT skip
    // NULLs and so a day without a mood does not lower the average.
    __bind(stmt, 14, value.getMorningMood() == null ? null : value.getMorningMood().longValue());
    __bind(stmt, 15, value.getEveningMood() == null ? null : value.getEveningMood().longValue());
  }

  // Sends a null to bindNull and only a real string to bindString.
  private static void __bind(SupportSQLiteProgram stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Java picks this overload for Long values such as remote ids and moods, and the String one for
  // serialized values.
  private static void __bind(SupportSQLiteProgram stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  // ---- writes ----

  @Override
  public Object insert(final Record obj, final Continuation<? super Long> continuation) {
    // Returns the row id that insertAndReturnId reports for the written row. Because the statement
    // runs inside a transaction, a failure rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfRecord.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<? extends Record> obj,
      final Continuation<? super Unit> continuation) {
    // All records go in one transaction. If any insert throws, setTransactionSuccessful is never
    // reached and endTransaction rolls back the whole list.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecord.insert(obj);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Record obj, final Continuation<? super Integer> continuation) {
    // handle returns the number of rows the UPDATE changed, so 0 means no row had this uuid.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfRecord.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateAll(final List<? extends Record> entities,
      final Continuation<? super Integer> continuation) {
    // handleMultiple runs the update once per record and adds up the changed rows. As with
    // insertAll, one failure rolls back every update in the list.
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfRecord.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Compiles the statement, binds the arguments in order (String, number, DateTime or UUID) and
  // runs it in a transaction. The result is the number of rows changed, or Unit for a method that
  // returns nothing.
  private Object __write(final String _sql, final Object[] args, final boolean returnsCount,
      final Continuation continuation) {
    // The statement is compiled and bound before the transaction begins, and only
    // executeUpdateDelete runs inside it. For example, deleteId returns 1 for a uuid that has a
    // row and 0 for an unknown one.
    return CoroutinesRoom.execute(__db, true, new Callable<Object>() {
      @Override
      public Object call() throws Exception {
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        __bindArgs(_stmt, args);
        __db.beginTransaction();
        try {
          final int _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // returnsCount picks the result form, so one helper serves methods declared to return
          // Integer and those returning Unit.
          return returnsCount ? (Object) _result : Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Placeholders are 1-based, so args[0] goes to the first ?. UUID and DateTime arguments go
  // through the converters, and any Number, such as an Integer mood or a Long remote id, is bound
  // as a long. A null matches no instanceof test, reaches the String branch and is bound as NULL,
  // while an argument of any other type fails the String cast.
  private void __bindArgs(SupportSQLiteProgram stmt, Object[] args) {
    for (int i = 0; i < args.length; i++) {
      final Object arg = args[i];
      if (arg instanceof UUID) {
        __bind(stmt, i + 1, __databaseConverters.serializeUuid((UUID) arg));
      } else if (arg instanceof DateTime) {
        __bind(stmt, i + 1, __databaseConverters.serializeTime((DateTime) arg));
      } else if (arg instanceof Number) {
        __bind(stmt, i + 1, ((Number) arg).longValue());
      } else {
        __bind(stmt, i + 1, (String) arg);
      }
    }
  }

  // Builds an IN list with one placeholder per value. For example, the head "SELECT r_uuid FROM
  // records WHERE r_remote_id IN (", size 3 and tail ")" give "... IN (?,?,?)".
  private static String __in(String head, int size, String tail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(head);
    StringUtil.appendPlaceholders(_stringBuilder, size);
    _stringBuilder.append(tail);
    return _stringBuilder.toString();
  }

  @Override
  public Object deleteId(final UUID id, final Continuation<? super Integer> continuation) {
    // Runs the same statement as delete(UUID) but asks for the count, so the caller learns whether
    // a row was removed (1) or not (0).
    return __write("DELETE FROM records WHERE r_uuid = ?", new Object[]{id}, true, continuation);
  }

  @Override
  public Object delete(final UUID uuid, final Continuation<? super Unit> continuation) {
    return __write("DELETE FROM records WHERE r_uuid = ?", new Object[]{uuid}, false, continuation);
  }

  @Override
  public Object delete(final long recordId, final Continuation<? super Unit> continuation) {
    // Matches on the remote id, not the local uuid. A row whose r_remote_id is NULL never equals a
    // bound value, so such rows are not removed.
    return __write("DELETE FROM records WHERE r_remote_id = ?", new Object[]{recordId}, false, continuation);
  }

  @Override
  public Object delete(final List<Long> remoteIds, final Continuation<? super Unit> continuation) {
    // toArray yields Long objects, which the Number branch of __bindArgs binds. The IN list gets
    // as many placeholders as the list has ids.
    return __write(__in("DELETE FROM records WHERE r_remote_id IN (", remoteIds.size(), ")"), remoteIds.toArray(), false, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    // Removes every record row, whatever its flags are.
    return __write("DELETE FROM records", new Object[0], false, continuation);
  }

  @Override
  public Object updatePendingChange(final UUID uuid, final int state,
      final Continuation<? super Unit> continuation) {
    // Binds state as it is given. The mood updates set the flag to 1, and getPendingRecords
    // selects the rows where it equals 1.
    return __write("UPDATE records SET r_pending_change = ? WHERE r_uuid = ?", new Object[]{state, uuid}, false, continuation);
  }

  // A mood change is a change of the record, so it is marked for upload like other edits.
  @Override
  public Object updateMorningMood(final UUID recordUuid, final int mood,
      final Continuation<? super Unit> continuation) {
    return __write("UPDATE records SET r_morning_mood = ?, r_pending_change = 1 WHERE r_uuid = ?", new Object[]{mood, recordUuid}, false, continuation);
  }

  @Override
  public Object updateEveningMood(final UUID recordUuid, final int mood,
      final Continuation<? super Unit> continuation) {
    return __write("UPDATE records SET r_evening_mood = ?, r_pending_change = 1 WHERE r_uuid = ?", new Object[]{mood, recordUuid}, false, continuation);
  }

  // The row stays until sync has removed it on the server; getDeletedRecords hands it over.
  @Override
  public Object markRecordAsDeleted(final UUID uuid, final Continuation<? super Unit> continuation) {
    // Setting r_is_deleted takes the record out of the timeline, getNotDeletedRecords and
    // getPendingRecords at once, while getDeletedRecords selects it by that same flag.
    return __write("UPDATE records SET r_is_deleted = 1, r_pending_delete = 1 WHERE r_uuid = ?", new Object[]{uuid}, false, continuation);
  }

  @Override
  public Object markRecordsWithPendingUploadAttachmentsAsPendingUpload(
      final Continuation<? super Integer> continuation) {
    // The subquery lists the record uuid of every attachment in the PENDING_UPLOAD state. Through
    // IN, a record with several such attachments is updated once, so the returned number counts
    // records, not attachments.
    return __write("UPDATE records SET r_pending_change = 1 WHERE r_uuid IN (SELECT a_r_uuid FROM attachments WHERE a_pending_state = ?)",
        new Object[]{__databaseConverters.serializeAttachmentPendingState(Attachment.PendingState.PENDING_UPLOAD)}, true, continuation);
  }

  // ---- reads ----

  private interface CursorReader<T> {
    /**
     * Turns an open cursor, positioned before its first row, into one result. It does not close
     * the cursor; __get and __observe do that.
     */
    T read(Cursor cursor);
  }

  private RoomSQLiteQuery __query(String _sql, Object... args) {
    // acquire reserves a pooled statement sized to args.length, so the number of arguments must
    // equal the number of placeholders in the SQL. Whoever runs the statement releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, args.length);
    __bindArgs(_statement, args);
    return _statement;
  }

  // Reads with attachments run in a transaction, so records and attachments are one snapshot.
  private <T> Object __get(final RoomSQLiteQuery _statement, final boolean inTransaction,
      final CursorReader<T> reader, final Continuation<? super T> continuation) {
    // The cancellation signal is handed to CoroutinesRoom together with the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, inTransaction, _cancellationSignal, new Callable<T>() {
      @Override
      public T call() throws Exception {
        // When inTransaction is false no transaction is opened, and only the cursor and the
        // statement are cleaned up.
        if (inTransaction) __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final T _result = reader.read(_cursor);
            if (inTransaction) __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor and the statement are freed whether the reader returns or throws. A
            // released statement is not used again, so every getter call builds a new one.
            _cursor.close();
            _statement.release();
          }
        } finally {
          if (inTransaction) __db.endTransaction();
        }
      }
    }, continuation);
  }

  private <T> LiveData<T> __observe(final RoomSQLiteQuery _statement, final String[] tables,
      final CursorReader<T> reader) {
    // The LiveData reruns the callable whenever a watched table changes. Watching both tables
    // makes tables.length > 1 true, and Room then reads inside one transaction, as __get does for
    // reads with attachments.
    return __db.getInvalidationTracker().createLiveData(tables, tables.length > 1, new Callable<T>() {
      @Override
      public T call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Unlike __get, a run does not release the statement: the same bound statement serves
          // every recomputation and is released in finalize once the callable is collected.
          return reader.read(_cursor);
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

  // Tables whose changes refresh a LiveData that reads record rows only.
  private static final String[] RECORDS = new String[]{"records"};

  // Used when the reader or the SQL touches attachments, so that a change to an attachment also
  // refreshes the LiveData.
  private static final String[] RECORDS_AND_ATTACHMENTS = new String[]{"records", "attachments"};

  private final CursorReader<List<Record>> __records = new CursorReader<List<Record>>() {
    @Override
    public List<Record> read(Cursor cursor) {
      return __readRecords(cursor);
    }
  };

  // Reads every row and keeps the first, or gives null for an empty cursor. It is used with
  // queries that match by key or end in LIMIT 1.
  private final CursorReader<Record> __firstRecord = new CursorReader<Record>() {
    @Override
    public Record read(Cursor cursor) {
      final List<Record> _result = __readRecords(cursor);
      return _result.isEmpty() ? null : _result.get(0);
    }
  };

  // Loads the attachments inside the same callable. Under __get with inTransaction true, or under
  // __observe watching both tables, both queries therefore see one state.
  private final CursorReader<List<RecordWithAttachments>> __recordsWithAttachments = new CursorReader<List<RecordWithAttachments>>() {
    @Override
    public List<RecordWithAttachments> read(Cursor cursor) {
      return __withAttachments(__readRecords(cursor));
    }
  };

  private final CursorReader<RecordWithAttachments> __firstRecordWithAttachments = new CursorReader<RecordWithAttachments>() {
    @Override
    public RecordWithAttachments read(Cursor cursor) {
      final List<RecordWithAttachments> _result = __withAttachments(__readRecords(cursor));
      return _result.isEmpty() ? null : _result.get(0);
    }
  };

  // Reads column 0 of each row, so it fits any query whose first column is r_uuid.
  private final CursorReader<List<UUID>> __uuids = new CursorReader<List<UUID>>() {
    @Override
    public List<UUID> read(Cursor cursor) {
      final List<UUID> _result = new ArrayList<UUID>(cursor.getCount());
      while (cursor.moveToNext()) {
        _result.add(__databaseConverters.deserializeUuid(cursor.isNull(0) ? null : cursor.getString(0)));
      }
      return _result;
    }
  };

  // Gives null when the query returns no row, as for an unknown uuid, or when column 0 is NULL, as
  // for a record with no mood yet.
  private final CursorReader<Integer> __firstInteger = new CursorReader<Integer>() {
    @Override
    public Integer read(Cursor cursor) {
      return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
    }
  };

  // An aggregate such as MAX over no rows still yields one row holding NULL, which this turns into
  // null.
  private final CursorReader<DateTime> __firstTime = new CursorReader<DateTime>() {
    @Override
    public DateTime read(Cursor cursor) {
      return cursor.moveToFirst() && !cursor.isNull(0) ? __databaseConverters.deserializeTime(cursor.getString(0)) : null;
    }
  };

  @Override
  public Object getRecord(final UUID uuid, final Continuation<? super Record> continuation) {
    return __get(__query("SELECT * FROM records WHERE r_uuid = ?", uuid), false, __firstRecord, continuation);
  }

  // A record stands for its day, so the date is matched by day.
  @Override
  public Object getRecord(final DateTime date, final Continuation<? super Record> continuation) {
    // Only deleted rows are excluded, so a trashed or pending-delete record of that day is still
    // found. date() reduces both times to the day, and a value date() cannot read becomes NULL and
    // matches nothing.
    return __get(__query("SELECT * FROM records WHERE date(r_date) = date(?) AND r_is_deleted = 0 LIMIT 1", date), false, __firstRecord, continuation);
  }

  @Override
  public Object getRecordWithAttachments(final UUID uuid,
      final Continuation<? super RecordWithAttachments> continuation) {
    // Unlike getRecord, this read runs in a transaction because the reader issues a second query
    // for the attachments.
    return __get(__query("SELECT * FROM records WHERE r_uuid = ?", uuid), true, __firstRecordWithAttachments, continuation);
  }

  @Override
  public Object getRecordWithAttachments(final DateTime date,
      final Continuation<? super RecordWithAttachments> continuation) {
    return __get(__query("SELECT * FROM records WHERE date(r_date) = date(?) AND r_is_deleted = 0 LIMIT 1", date), true, __firstRecordWithAttachments, continuation);
  }

  @Override
  public Object getRecordWithAttachments(final long remoteId,
      final Continuation<? super RecordWithAttachments> continuation) {
    // A record without a remote id cannot match, since NULL never equals the bound value.
    return __get(__query("SELECT * FROM records WHERE r_remote_id = ?", remoteId), true, __firstRecordWithAttachments, continuation);
  }

  @Override
  public LiveData<RecordWithAttachments> observeRecordWithAttachments(final UUID recordUuid) {
    return __observe(__query("SELECT * FROM records WHERE r_uuid = ?", recordUuid), RECORDS_AND_ATTACHMENTS, __firstRecordWithAttachments);
  }

  @Override
  public Object getLastUpdatedAtRemote(final Continuation<? super DateTime> continuation) {
    // Only records with a remote id take part. With none, MAX yields NULL and the result is null.
    return __get(__query("SELECT MAX(r_updated_at) FROM records WHERE r_remote_id IS NOT NULL"), false, __firstTime, continuation);
  }

  @Override
  public Object getNotDeletedRecords(final Continuation<? super List<Record>> continuation) {
    // Only r_is_deleted is tested, so trashed and pending-delete rows are included.
    return __get(__query("SELECT * FROM records WHERE r_is_deleted = 0"), false, __records, continuation);
  }

  @Override
  public Object getRecordsForTimeline(final Continuation<? super List<Record>> continuation) {
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY r_date DESC"), false, __records, continuation);
  }

  @Override
  public Object getRecordsForTimeline(final int limit,
      final Continuation<? super List<Record>> continuation) {
    // limit is bound as a number through __bindArgs. For example, 10 gives the ten newest timeline
    // records.
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY r_date DESC LIMIT ?", limit), false, __records, continuation);
  }

  @Override
  public LiveData<List<Record>> observeRecordsForTimeline() {
    // Watches the records table only, matching a reader that does not load attachments.
    return __observe(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY r_date DESC"), RECORDS, __records);
  }

  @Override
  public Object getRecordsForTimelineWithAttachments(
      final Continuation<? super List<RecordWithAttachments>> continuation) {
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY r_date DESC"), true, __recordsWithAttachments, continuation);
  }

  @Override
  public LiveData<List<RecordWithAttachments>> observeRecordsForTimelineWithAttachments() {
    return __observe(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY r_date DESC"), RECORDS_AND_ATTACHMENTS, __recordsWithAttachments);
  }

  // Both bounds are days: a record counts when its day lies from startDate's day up to and
  // including endDate's day.
  @Override
  public Object getTimelineRecordsInRange(final DateTime startDate, final DateTime endDate,
      final Continuation<? super List<Record>> continuation) {
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " AND date(r_date) >= date(?) AND date(r_date) <= date(?) ORDER BY r_date DESC", startDate, endDate), false, __records, continuation);
  }

  @Override
  public LiveData<List<Record>> observeTimelineRecordsInRange(final DateTime startDate,
      final DateTime endDate) {
    return __observe(__query("SELECT * FROM records WHERE " + TIMELINE + " AND date(r_date) >= date(?) AND date(r_date) <= date(?) ORDER BY r_date DESC", startDate, endDate), RECORDS, __records);
  }

  // The pattern is a LIKE pattern over the normalized text, e.g. %good%day%.
  @Override
  public LiveData<List<RecordWithAttachments>> observeTimelineRecordsWithContentText(
      final String pattern) {
    // Only r_normalized_content is searched, not r_content_json. The attachments table is watched
    // because each result carries its attachments.
    return __observe(__query("SELECT * FROM records WHERE " + TIMELINE + " AND r_normalized_content LIKE ? ORDER BY r_date DESC", pattern), RECORDS_AND_ATTACHMENTS, __recordsWithAttachments);
  }

  @Override
  public LiveData<Integer> observeRecordMorningMood(final UUID recordUuid) {
    // The records table is watched, so the value follows updateMorningMood and any other write to
    // the row.
    return __observe(__query("SELECT r_morning_mood FROM records WHERE r_uuid = ?", recordUuid), RECORDS, __firstInteger);
  }

  @Override
  public LiveData<Integer> observeRecordEveningMood(final UUID recordUuid) {
    return __observe(__query("SELECT r_evening_mood FROM records WHERE r_uuid = ?", recordUuid), RECORDS, __firstInteger);
  }

  @Override
  public Object getLatestRecord(final Continuation<? super Record> continuation) {
    // Gives the newest timeline record by date, or null when the timeline is empty.
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY r_date DESC LIMIT 1"), false, __firstRecord, continuation);
  }

  @Override
  public Object getRecordsFromStartDate(final DateTime startDate,
      final Continuation<? super List<Record>> continuation) {
    // Sorts oldest first, unlike the other timeline reads. The start day itself is included
    // because the comparison is >=.
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " AND date(r_date) >= date(?) ORDER BY r_date ASC", startDate), false, __records, continuation);
  }

  @Override
  public Object findRecordWithNearestDate(final DateTime date,
      final Continuation<? super Record> continuation) {
    // julianday turns both times into day numbers, and the record with the smallest absolute gap
    // on either side wins. For example, with records on the 1st and the 5th and the date the 4th,
    // the gaps are 3 and 1, so the 5th is returned.
    return __get(__query("SELECT * FROM records WHERE " + TIMELINE + " ORDER BY ABS(julianday(r_date) - julianday(?)) LIMIT 1", date), false, __firstRecord, continuation);
  }

  @Override
  public Object getRecordsByIds(final List<Long> remoteIds,
      final Continuation<? super List<Record>> continuation) {
    // Each remote id gets its own placeholder through __in. Ids with no row yield nothing, so the
    // list can be shorter than remoteIds.
    return __get(__query(__in("SELECT * FROM records WHERE r_remote_id IN (", remoteIds.size(), ")"), remoteIds.toArray()), false, __records, continuation);
  }

  @Override
  public Object getRemoteRecordsUUIDs(final List<Long> remoteIds,
      final Continuation<? super List<UUID>> continuation) {
    // There is no ORDER BY, so the uuids come back in SQLite's row order, not in the order of
    // remoteIds.
    return __get(__query(__in("SELECT r_uuid FROM records WHERE r_remote_id IN (", remoteIds.size(), ")"), remoteIds.toArray()), false, __uuids, continuation);
  }

  @Override
  public Object getRecordUuid(final Long recordRemoteId, final Continuation<? super UUID> continuation) {
    // Reuses __uuids and keeps its first element, or null when no row has this remote id.
    return __get(__query("SELECT r_uuid FROM records WHERE r_remote_id = ?", recordRemoteId), false, new CursorReader<UUID>() {
      @Override
      public UUID read(Cursor cursor) {
        final List<UUID> _result = __uuids.read(cursor);
        return _result.isEmpty() ? null : _result.get(0);
      }
    }, continuation);
  }

  // The timeline's uuids, with the given record kept even when it has left the timeline.
  @Override
  public Object getRecordsForSwipeableRecordDetail(final UUID uuid,
      final Continuation<? super List<UUID>> continuation) {
    return __get(__query("SELECT r_uuid FROM records WHERE (" + TIMELINE + ") OR r_uuid = ? ORDER BY r_date DESC", uuid), false, __uuids, continuation);
  }

  @Override
  public Object getMinMaxRecordDates(final Continuation<? super MinMaxRecordDates> continuation) {
    // An aggregate without GROUP BY returns exactly one row, so moveToFirst succeeds. With an
    // empty timeline both columns are NULL and deserializeTime receives null.
    return __get(__query("SELECT MIN(r_date), MAX(r_date) FROM records WHERE " + TIMELINE), false, new CursorReader<MinMaxRecordDates>() {
      @Override
      public MinMaxRecordDates read(Cursor cursor) {
        cursor.moveToFirst();
        return new MinMaxRecordDates(
            __databaseConverters.deserializeTime(cursor.isNull(0) ? null : cursor.getString(0)),
            __databaseConverters.deserializeTime(cursor.isNull(1) ? null : cursor.getString(1)));
      }
    }, continuation);
  }

  @Override
  public Object getRecordDates(final Continuation<? super List<DateTime>> continuation) {
    // The IS NOT NULL filter is what lets the reader call getString without a null check.
    return __get(__query("SELECT r_date FROM records WHERE " + TIMELINE + " AND r_date IS NOT NULL ORDER BY r_date DESC"), false, new CursorReader<List<DateTime>>() {
      @Override
      public List<DateTime> read(Cursor cursor) {
        final List<DateTime> _result = new ArrayList<DateTime>(cursor.getCount());
        while (cursor.moveToNext()) {
          _result.add(__databaseConverters.deserializeTime(cursor.getString(0)));
        }
        return _result;
      }
    }, continuation);
  }

  @Override
  public Object getRecordsWithAttachments(
      final Continuation<? super List<RecordWithAttachments>> continuation) {
    // Returns every not deleted record with its attachments, trashed ones included, newest first,
    // in one transaction.
    return __get(__query("SELECT * FROM records WHERE r_is_deleted = 0 ORDER BY r_date DESC"), true, __recordsWithAttachments, continuation);
  }

  @Override
  public Object getPendingRecords(final Continuation<? super List<Record>> continuation) {
    // Rows already marked deleted are left out here and are read through getDeletedRecords
    // instead.
    return __get(__query("SELECT * FROM records WHERE r_pending_change = 1 AND r_is_deleted = 0"), false, __records, continuation);
  }

  @Override
  public Object getDeletedRecords(final Continuation<? super List<Record>> continuation) {
    // Selects by r_is_deleted only, so the list holds every record that markRecordAsDeleted has
    // flagged and that is still stored.
    return __get(__query("SELECT * FROM records WHERE r_is_deleted = 1"), false, __records, continuation);
  }

  // The newest not deleted record from the given day on; RecordsRoomStorage keeps it only when it
  // is dated that day.
  @Override
  public LiveData<RecordWithAttachments> _observeTodayRecord(final DateTime date) {
    // Example: with the date on the 3rd and records on the 2nd and 3rd, the 3rd is returned. With
    // only the 2nd there is no row, and the value is null.
    return __observe(__query("SELECT * FROM records WHERE r_is_deleted = 0 AND date(r_date) >= date(?) ORDER BY r_date DESC LIMIT 1", date), RECORDS_AND_ATTACHMENTS, __firstRecordWithAttachments);
  }

  @Override
  public Object _getTodayRecord(final DateTime date,
      final Continuation<? super RecordWithAttachments> continuation) {
    // Same query as _observeTodayRecord, read once inside a transaction because the attachments
    // are loaded too.
    return __get(__query("SELECT * FROM records WHERE r_is_deleted = 0 AND date(r_date) >= date(?) ORDER BY r_date DESC LIMIT 1", date), true, __firstRecordWithAttachments, continuation);
  }

  // Totals over the timeline, the share of its records with a live attachment (0 to 1) and the
  // average mood of each week, both moods of a day counted. The week bounds are days, inclusive.
  // The streak, word and chart fields are left to RecordsManager.
  private static final String STATS = "SELECT"
      + " (SELECT COUNT(*) FROM records WHERE " + TIMELINE + ") AS totalEntries,"
      + " (SELECT MIN(r_date) FROM records WHERE " + TIMELINE + ") AS journalStartDateTime,"
      + " (SELECT CAST(COUNT(DISTINCT a_r_uuid) AS REAL) / NULLIF((SELECT COUNT(*) FROM records WHERE " + TIMELINE + "), 0) FROM attachments JOIN records ON r_uuid = a_r_uuid WHERE " + TIMELINE + " AND a_pending_delete = 0) AS recordsWithAttachmentPercentage,"
      + " (SELECT ROUND((IFNULL(SUM(r_morning_mood), 0) + IFNULL(SUM(r_evening_mood), 0)) * 1.0 / NULLIF(COUNT(r_morning_mood) + COUNT(r_evening_mood), 0)) FROM records WHERE " + TIMELINE + " AND date(r_date) BETWEEN date(?) AND date(?)) AS averageMoodLastWeek,"
      + " (SELECT ROUND((IFNULL(SUM(r_morning_mood), 0) + IFNULL(SUM(r_evening_mood), 0)) * 1.0 / NULLIF(COUNT(r_morning_mood) + COUNT(r_evening_mood), 0)) FROM records WHERE " + TIMELINE + " AND date(r_date) BETWEEN date(?) AND date(?)) AS averageMoodThisWeek";

  // Columns are read by position, 0 to 4, in the order STATS lists them, so reordering its
  // subqueries means changing these indexes. The outer SELECT has no FROM and so yields one row. A
  // NULL share, which NULLIF produces on an empty timeline, becomes 0.0, and a week without any
  // mood leaves its average null.
  private final CursorReader<Stats> __stats = new CursorReader<Stats>() {
    @Override
    public Stats read(Cursor cursor) {
      final Stats _result = new Stats();
      if (cursor.moveToFirst()) {
        _result.setTotalEntries(cursor.getInt(0));
        _result.setJournalStartDateTime(__databaseConverters.deserializeTime(cursor.isNull(1) ? null : cursor.getString(1)));
        // Example: of 4 timeline records, 2 have at least one attachment not pending deletion, so
        // COUNT(DISTINCT a_r_uuid) is 2 and the share is 2.0 / 4 = 0.5. A record with three such
        // attachments still counts once.
        _result.setRecordsWithAttachmentPercentage(cursor.isNull(2) ? 0.0 : cursor.getDouble(2));
        // Example: morning moods 3 and 4 and evening moods 5 and NULL give (7 + 5) / 3 = 4.0,
        // rounded to 4. COUNT skips the NULL, so the missing mood is not counted as 0.
        _result.setAverageMoodLastWeek(cursor.isNull(3) ? null : cursor.getInt(3));
        _result.setAverageMoodThisWeek(cursor.isNull(4) ? null : cursor.getInt(4));
      }
      return _result;
    }
  };

  @Override
  public Object getStats(final DateTime lastWeekStart, final DateTime lastWeekEnd,
      final DateTime thisWeekStart, final DateTime thisWeekEnd,
      final Continuation<? super Stats> continuation) {
    // The four dates fill the four placeholders in their order in STATS, last week's bounds first
    // and then this week's. The read runs in a transaction so every subquery sees the same state
    // of both tables.
    return __get(__query(STATS, lastWeekStart, lastWeekEnd, thisWeekStart, thisWeekEnd), true, __stats, continuation);
  }

  @Override
  public LiveData<Stats> observeStats(final DateTime lastWeekStart, final DateTime lastWeekEnd,
      final DateTime thisWeekStart, final DateTime thisWeekEnd) {
    // Watches both tables because the attachment share reads the attachments table.
    return __observe(__query(STATS, lastWeekStart, lastWeekEnd, thisWeekStart, thisWeekEnd), RECORDS_AND_ATTACHMENTS, __stats);
  }

  // ---- cursors ----

  private List<Record> __readRecords(Cursor _cursor) {
    // Columns are looked up by name, so any SELECT * over records works whatever the column order.
    // A query returning only some columns, such as SELECT r_uuid, would throw here.
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "r_uuid");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "r_remote_id");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_date");
    final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "r_content_version");
    final int _cursorIndexOfContentJson = CursorUtil.getColumnIndexOrThrow(_cursor, "r_content_json");
    final int _cursorIndexOfNormalizedContent = CursorUtil.getColumnIndexOrThrow(_cursor, "r_normalized_content");
    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "r_created_at");
    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "r_updated_at");
    final int _cursorIndexOfPendingChange = CursorUtil.getColumnIndexOrThrow(_cursor, "r_pending_change");
    final int _cursorIndexOfPendingDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "r_pending_delete");
    final int _cursorIndexOfPendingState = CursorUtil.getColumnIndexOrThrow(_cursor, "r_pending_state");
    final int _cursorIndexOfIsInTrash = CursorUtil.getColumnIndexOrThrow(_cursor, "r_is_in_trash");
    final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "r_is_deleted");
    final int _cursorIndexOfMorningMood = CursorUtil.getColumnIndexOrThrow(_cursor, "r_morning_mood");
    final int _cursorIndexOfEveningMood = CursorUtil.getColumnIndexOrThrow(_cursor, "r_evening_mood");
    final List<Record> _result = new ArrayList<Record>(_cursor.getCount());
    // The cursor starts before its first row, so moveToNext visits each row once. The constructor
    // arguments follow the column order of __bindRecord.
    while (_cursor.moveToNext()) {
      _result.add(new Record(
          __databaseConverters.deserializeUuid(_cursor.isNull(_cursorIndexOfUuid) ? null : _cursor.getString(_cursorIndexOfUuid)),
          _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
          __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate)),
          _cursor.getInt(_cursorIndexOfContentVersion),
          _cursor.isNull(_cursorIndexOfContentJson) ? null : _cursor.getString(_cursorIndexOfContentJson),
          _cursor.isNull(_cursorIndexOfNormalizedContent) ? null : _cursor.getString(_cursorIndexOfNormalizedContent),
          __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getString(_cursorIndexOfCreatedAt)),
          __databaseConverters.deserializeTime(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getString(_cursorIndexOfUpdatedAt)),
          _cursor.getInt(_cursorIndexOfPendingChange),
          _cursor.getInt(_cursorIndexOfPendingDelete),
          _cursor.getInt(_cursorIndexOfPendingState),
          _cursor.getInt(_cursorIndexOfIsInTrash) != 0,
          _cursor.getInt(_cursorIndexOfIsDeleted) != 0,
          _cursor.isNull(_cursorIndexOfMorningMood) ? null : _cursor.getInt(_cursorIndexOfMorningMood),
          _cursor.isNull(_cursorIndexOfEveningMood) ? null : _cursor.getInt(_cursorIndexOfEveningMood)));
    }
    return _result;
  }

  // The relation: one query for the attachments of all given records, grouped by a_r_uuid.
  private List<RecordWithAttachments> __withAttachments(List<Record> records) {
    // Every record gets an empty list up front, so a record without attachments ends with an empty
    // list, not null.
    final HashMap<UUID, List<Attachment>> _map = new HashMap<UUID, List<Attachment>>();
    final Object[] _keys = new Object[records.size()];
    for (int i = 0; i < records.size(); i++) {
      _keys[i] = records.get(i).getUuid();
      _map.put(records.get(i).getUuid(), new ArrayList<Attachment>());
    }
    // With no records no attachment query runs.
    if (!records.isEmpty()) {
      // The UUID keys are bound through __bindArgs, so they are serialized the same way as the
      // r_uuid values bound elsewhere in this class.
      final RoomSQLiteQuery _statement = __query(__in("SELECT * FROM attachments WHERE a_r_uuid IN (", _keys.length, ")"), _keys);
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        for (Attachment _item : __readAttachments(_cursor)) {
          // Each attachment goes into the list of the record whose uuid equals its a_r_uuid,
          // matched through UUID equality in the map.
          _map.get(_item.getRecordUuid()).add(_item);
        }
      } finally {
        _cursor.close();
        _statement.release();
      }
    }
    final List<RecordWithAttachments> _result = new ArrayList<RecordWithAttachments>(records.size());
    // The output keeps the order of records, so the caller's ORDER BY carries over to the result.
    for (Record _record : records) {
      _result.add(new RecordWithAttachments(_record, _map.get(_record.getUuid())));
    }
    return _result;
  }

  private List<Attachment> __readAttachments(Cursor _cursor) {
    // Uses the same lookup by name as __readRecords, so every listed column must be in the cursor,
    // as SELECT * over attachments provides.
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "a_uuid");
    final int _cursorIndexOfRemoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "a_remote_id");
    final int _cursorIndexOfRecordUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "a_r_uuid");
    final int _cursorIndexOfSectionOrItemUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "a_section_uuid");
    final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "a_mime_type");
    final int _cursorIndexOfLocalUri = CursorUtil.getColumnIndexOrThrow(_cursor, "a_local_uri");
    final int _cursorIndexOfLocalThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "a_local_thumb_uri");
    final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "a_url");
    final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "a_thumb_url");
    final int _cursorIndexOfDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "a_dimensions");
    final int _cursorIndexOfThumbDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "a_thumb_dimensions");
    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "a_size");
    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "a_duration");
    final int _cursorIndexOfPendingChange = CursorUtil.getColumnIndexOrThrow(_cursor, "a_pending_change");
    final int _cursorIndexOfPendingDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "a_pending_delete");
    final int _cursorIndexOfPendingState = CursorUtil.getColumnIndexOrThrow(_cursor, "a_pending_state");
    final int _cursorIndexOfSquareThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "a_square_thumb_url");
    final int _cursorIndexOfSquareThumbDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "a_square_thumb_dimensions");
    final int _cursorIndexOfLocalSquareThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "a_local_square_thumb_uri");
    final int _cursorIndexOfRotationDegrees = CursorUtil.getColumnIndexOrThrow(_cursor, "a_rotation_degrees");
    final int _cursorIndexOfLargeThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "a_large_thumb_url");
    final int _cursorIndexOfLargeThumbDimensions = CursorUtil.getColumnIndexOrThrow(_cursor, "a_large_thumb_dimensions");
    final int _cursorIndexOfLocalLargeThumbUri = CursorUtil.getColumnIndexOrThrow(_cursor, "a_local_large_thumb_uri");
    final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // Nullable text columns go through __string, so a NULL reaches the converters as null.
      _result.add(new Attachment(
          __databaseConverters.deserializeUuid(__string(_cursor, _cursorIndexOfUuid)),
          _cursor.isNull(_cursorIndexOfRemoteId) ? null : _cursor.getLong(_cursorIndexOfRemoteId),
          __databaseConverters.deserializeUuid(__string(_cursor, _cursorIndexOfRecordUuid)),
          __databaseConverters.deserializeUuid(__string(_cursor, _cursorIndexOfSectionOrItemUuid)),
          __string(_cursor, _cursorIndexOfMimeType),
          __databaseConverters.deserializeUri(__string(_cursor, _cursorIndexOfLocalUri)),
          __databaseConverters.deserializeUri(__string(_cursor, _cursorIndexOfLocalThumbUri)),
          __string(_cursor, _cursorIndexOfUrl),
          __string(_cursor, _cursorIndexOfThumbUrl),
          __databaseConverters.deserializeDimensions(__string(_cursor, _cursorIndexOfDimensions)),
          __databaseConverters.deserializeDimensions(__string(_cursor, _cursorIndexOfThumbDimensions)),
          _cursor.getLong(_cursorIndexOfSize),
          _cursor.getLong(_cursorIndexOfDuration),
          _cursor.getInt(_cursorIndexOfPendingChange),
          _cursor.getInt(_cursorIndexOfPendingDelete),
          __databaseConverters.deserializeAttachmentPendingState(_cursor.getInt(_cursorIndexOfPendingState)),
          __string(_cursor, _cursorIndexOfSquareThumbUrl),
          __databaseConverters.deserializeDimensions(__string(_cursor, _cursorIndexOfSquareThumbDimensions)),
          __databaseConverters.deserializeUri(__string(_cursor, _cursorIndexOfLocalSquareThumbUri)),
          _cursor.getInt(_cursorIndexOfRotationDegrees),
          __string(_cursor, _cursorIndexOfLargeThumbUrl),
          __databaseConverters.deserializeDimensions(__string(_cursor, _cursorIndexOfLargeThumbDimensions)),
          __databaseConverters.deserializeUri(__string(_cursor, _cursorIndexOfLocalLargeThumbUri))));
    }
    return _result;
  }

  // Shared null check for text columns: a NULL gives null, anything else gives the stored string.
  private static String __string(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  // Empty because this class creates its converters in its own field, so none has to be supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
