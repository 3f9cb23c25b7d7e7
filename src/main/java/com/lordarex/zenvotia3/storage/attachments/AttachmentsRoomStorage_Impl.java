/*
 * Stores Attachment rows in the attachments table of a Room database and reads them back,
 * implementing the abstract queries of AttachmentsRoomStorage. Writes use three entity adapters
 * built in the constructor (insert-or-replace, delete by a_uuid, update by a_uuid) and three
 * shared single-purpose statements, and each write runs inside a database transaction. Reads
 * acquire a pooled RoomSQLiteQuery, walk a Cursor and rebuild each Attachment column by column.
 * One DatabaseConverters instance, shared by every adapter and query, turns UUIDs, Uris, dimension
 * pairs, pending states and dates into column values and back. Suspending methods hand their work
 * to CoroutinesRoom.execute, the two observe methods return LiveData that re-queries when its
 * tables change, and deleteAll runs on the caller's thread. Deletion has two steps:
 * setPendingDelete flags a row, five of the read queries skip flagged rows, and
 * deleteAllPendingDelete later removes every flagged row.
 */
package com.lordarex.zenvotia3.storage.attachments;

import android.database.Cursor;
import android.net.Uri;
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
import com.lordarex.zenvotia3.model.Attachment;
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentStats;
import com.lordarex.zenvotia3.storage.attachments.model.AttachmentWithDate;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Final subclass that backs each abstract storage method with hand-written SQL and bindings. The
 * 23 attachment columns are spelled out separately in the insert list, the update SET list, both
 * bind methods and every cursor lookup below. A change to one column must therefore be made in all
 * of those places together, or reads and writes will disagree about which value sits where.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttachmentsRoomStorage_Impl extends AttachmentsRoomStorage {
  // Database that every adapter, shared statement and query here is compiled against and that
  // every transaction is opened on. It also supplies the invalidation tracker that drives the two
  // LiveData methods.
  private final RoomDatabase __db;

  // Writes a whole Attachment with INSERT OR REPLACE. An insert that conflicts with an existing
  // row on a unique constraint therefore replaces that row instead of failing. Used by insert and
  // insertAll.
  private final EntityInsertionAdapter<Attachment> __insertionAdapterOfAttachment;

  // Deletes by a_uuid alone. Only the attachment's converted UUID is bound, so every other field
  // of the object passed to delete is ignored.
  private final EntityDeletionOrUpdateAdapter<Attachment> __deletionAdapterOfAttachment;

  // Rewrites all 23 columns of the row whose a_uuid matches the object's UUID. Used by update and
  // updateAll.
  private final EntityDeletionOrUpdateAdapter<Attachment> __updateAdapterOfAttachment;

  // Shared compiled statement that removes every row with a_pending_delete = 1. It is acquired and
  // released around each use so that one compiled copy can be reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPendingDelete;

  // Shared statement that flags one attachment, chosen by a_uuid, as pending delete without
  // removing its row.
  private final SharedSQLiteStatement __preparedStmtOfSetPendingDelete;

  // Shared statement that overwrites only a_rotation_degrees for one a_uuid and leaves every other
  // column as it was.
  private final SharedSQLiteStatement __preparedStmtOfSetRotation;

  // Single converter instance used by every bind and every cursor read in this class. Each
  // serialize method must stay the exact inverse of its deserialize partner. Otherwise an
  // Attachment written through an adapter would read back with different field values.
  private final DatabaseConverters __databaseConverters = new DatabaseConverters();

  // Does no database work itself. Each adapter and shared statement only returns its SQL from
  // createQuery, and Room calls that method when the statement is first acquired, so compiling is
  // deferred until first use.
  public AttachmentsRoomStorage_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insertion adapter shared by insert and insertAll. Its bind method below defines the mapping
    // from Attachment fields to the 23 insert placeholders.
    this.__insertionAdapterOfAttachment = new EntityInsertionAdapter<Attachment>(__db) {
      @Override
      protected String createQuery() {
        // Column order here fixes the bind indices in bind below: the nth column name takes
        // placeholder n. So a_uuid is 1, a_size is 12, a_rotation_degrees is 20 and
        // a_local_large_thumb_uri is 23. Adding a column means adding its name, one more ? and a
        // bind call at the matching index.
        return "INSERT OR REPLACE INTO `attachments` (`a_uuid`,`a_remote_id`,`a_r_uuid`,`a_section_uuid`,`a_mime_type`,`a_local_uri`,`a_local_thumb_uri`,`a_url`,`a_thumb_url`,`a_dimensions`,`a_thumb_dimensions`,`a_size`,`a_duration`,`a_pending_change`,`a_pending_delete`,`a_pending_state`,`a_square_thumb_url`,`a_square_thumb_dimensions`,`a_local_square_thumb_uri`,`a_rotation_degrees`,`a_large_thumb_url`,`a_large_thumb_dimensions`,`a_local_large_thumb_uri`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 23 from the Attachment in the same order as the column list in
      // createQuery. Each nullable reference field is bound as SQL NULL when absent, and with
      // bindString or bindLong otherwise.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Attachment value) {
        final String _tmp;
        // The UUID goes through the converter first, and the null test is made on the converter's
        // string result. Whatever serializeUuid returns for this value therefore decides between
        // bindNull and bindString.
        _tmp = __databaseConverters.serializeUuid(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        // The remote id is a boxed Long. A null value becomes SQL NULL, and any other value is
        // unboxed into bindLong. The read side keeps it nullable the same way.
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteId());
        }
        final String _tmp_1;
        // Placeholder 3 is a_r_uuid. The per-record queries filter on this column and the
        // photo-grid query joins records on it, so the value stored here decides which record an
        // attachment is found under.
        _tmp_1 = __databaseConverters.serializeUuid(value.getRecordUuid());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        // Placeholder 4 holds the section-or-item UUID in a_section_uuid.
        // observeAttachmentsForRecordSection filters on this column and
        // getAttachmentsPerRecordSections groups by it.
        _tmp_2 = __databaseConverters.serializeUuid(value.getSectionOrItemUuid());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // The mime type is stored as plain text. observePhotoGridAttachments later keeps only rows
        // whose value starts with image or video, so a null mime type keeps an attachment out of
        // that list, because NULL LIKE never evaluates to true.
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final String _tmp_3;
        // Placeholders 6, 7, 19 and 23 are the four local Uri columns (main, thumb, square thumb,
        // large thumb). All four are written through serializeUri and read back through
        // deserializeUri.
        _tmp_3 = __databaseConverters.serializeUri(value.getLocalUri());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __databaseConverters.serializeUri(value.getLocalThumbUri());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        // Remote URLs are stored as plain strings without a converter. Placeholder 8 holds the
        // full URL and 9 the thumb URL, and the read side copies both back unchanged.
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbUrl());
        }
        final String _tmp_5;
        // Each dimension pair is flattened to one text column by serializeDimensions. The read
        // side rebuilds a Pair<Integer,Integer> from that text, so both converter methods must
        // agree on the format.
        _tmp_5 = __databaseConverters.serializeDimensions(value.getDimensions());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __databaseConverters.serializeDimensions(value.getThumbDimensions());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        // Size and duration are bound straight with bindLong and no null branch. This matches the
        // read side, which takes them with getLong into primitive long fields.
        stmt.bindLong(12, value.getSize());
        stmt.bindLong(13, value.getDuration());
        // a_pending_change is written from the object as given. No query in this class filters or
        // changes it.
        stmt.bindLong(14, value.getPendingChange());
        // a_pending_delete is written from the object, so inserting an Attachment also writes its
        // flag. The queries in this class compare this column with 1 or 0, and setPendingDelete
        // sets it to 1.
        stmt.bindLong(15, value.getPendingDelete());
        // The pending state is bound as the integer that serializeAttachmentPendingState returns
        // for it. getPendingAttachmentsForRecordWithState binds the output of the same converter
        // for its comparison, so both sides depend on this one mapping.
        stmt.bindLong(16, __databaseConverters.serializeAttachmentPendingState(value.getPendingState()));
        // Placeholders 17 to 19 hold the square-thumb trio of URL, dimensions and local Uri. Each
        // uses the same null-or-value pattern as its full-size counterpart.
        if (value.getSquareThumbUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSquareThumbUrl());
        }
        final String _tmp_7;
        _tmp_7 = __databaseConverters.serializeDimensions(value.getSquareThumbDimensions());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __databaseConverters.serializeUri(value.getLocalSquareThumbUri());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        // Rotation is placeholder 20. setRotation writes this column on its own, and
        // getAttachmentsWithRotationPending selects rows where it is not 0.
        stmt.bindLong(20, value.getRotationDegrees());
        // Placeholders 21 to 23 hold the large-thumb trio of URL, dimensions and local Uri. They
        // are bound like the square-thumb trio at 17 to 19.
        if (value.getLargeThumbUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLargeThumbUrl());
        }
        final String _tmp_9;
        _tmp_9 = __databaseConverters.serializeDimensions(value.getLargeThumbDimensions());
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_9);
        }
        final String _tmp_10;
        // Placeholder 23 closes the list. The number of bind calls in this method must match the
        // 23 placeholders produced by createQuery.
        _tmp_10 = __databaseConverters.serializeUri(value.getLocalLargeThumbUri());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
      }
    };
    this.__deletionAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
      @Override
      protected String createQuery() {
        // Only a_uuid appears in the WHERE clause. An object whose other fields are stale still
        // deletes the stored row that has its UUID.
        return "DELETE FROM `attachments` WHERE `a_uuid` = ?";
      }

      // Binds the converted UUID at index 1 only. If the converter returns null, the WHERE clause
      // compares with NULL, which under SQL rules matches no row, so nothing is deleted and the
      // count is 0.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Attachment value) {
        final String _tmp;
        _tmp = __databaseConverters.serializeUuid(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
      }
    };
    this.__updateAdapterOfAttachment = new EntityDeletionOrUpdateAdapter<Attachment>(__db) {
      @Override
      protected String createQuery() {
        // Sets every column from the object, a_uuid included, and finds the row through the 24th
        // placeholder. Both the SET value and the WHERE value for a_uuid are bound from
        // value.getUuid(), so the key is rewritten to itself. OR REPLACE means that if the new
        // values clash with another row on a unique constraint, SQLite deletes that other row
        // instead of failing.
        return "UPDATE OR REPLACE `attachments` SET `a_uuid` = ?,`a_remote_id` = ?,`a_r_uuid` = ?,`a_section_uuid` = ?,`a_mime_type` = ?,`a_local_uri` = ?,`a_local_thumb_uri` = ?,`a_url` = ?,`a_thumb_url` = ?,`a_dimensions` = ?,`a_thumb_dimensions` = ?,`a_size` = ?,`a_duration` = ?,`a_pending_change` = ?,`a_pending_delete` = ?,`a_pending_state` = ?,`a_square_thumb_url` = ?,`a_square_thumb_dimensions` = ?,`a_local_square_thumb_uri` = ?,`a_rotation_degrees` = ?,`a_large_thumb_url` = ?,`a_large_thumb_dimensions` = ?,`a_local_large_thumb_uri` = ? WHERE `a_uuid` = ?";
      }

      // Placeholders 1 to 23 are bound exactly as in the insertion adapter. Keep the two bind
      // methods identical when a column changes, or inserts and updates will store fields at
      // different positions.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Attachment value) {
        final String _tmp;
        _tmp = __databaseConverters.serializeUuid(value.getUuid());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getRemoteId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getRemoteId());
        }
        final String _tmp_1;
        _tmp_1 = __databaseConverters.serializeUuid(value.getRecordUuid());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __databaseConverters.serializeUuid(value.getSectionOrItemUuid());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getMimeType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMimeType());
        }
        final String _tmp_3;
        _tmp_3 = __databaseConverters.serializeUri(value.getLocalUri());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __databaseConverters.serializeUri(value.getLocalThumbUri());
        if (_tmp_4 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_4);
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getThumbUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbUrl());
        }
        final String _tmp_5;
        _tmp_5 = __databaseConverters.serializeDimensions(value.getDimensions());
        if (_tmp_5 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_5);
        }
        final String _tmp_6;
        _tmp_6 = __databaseConverters.serializeDimensions(value.getThumbDimensions());
        if (_tmp_6 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_6);
        }
        // Primitive fields are bound in the update exactly as in the insert. An update therefore
        // writes the object's current size, duration, pending values and rotation over the stored
        // ones.
        stmt.bindLong(12, value.getSize());
        stmt.bindLong(13, value.getDuration());
        stmt.bindLong(14, value.getPendingChange());
        // The update also writes a_pending_delete from the object. After an update, the stored
        // flag is whatever the passed object holds.
        stmt.bindLong(15, value.getPendingDelete());
        stmt.bindLong(16, __databaseConverters.serializeAttachmentPendingState(value.getPendingState()));
        if (value.getSquareThumbUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSquareThumbUrl());
        }
        final String _tmp_7;
        _tmp_7 = __databaseConverters.serializeDimensions(value.getSquareThumbDimensions());
        if (_tmp_7 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_7);
        }
        final String _tmp_8;
        _tmp_8 = __databaseConverters.serializeUri(value.getLocalSquareThumbUri());
        if (_tmp_8 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_8);
        }
        stmt.bindLong(20, value.getRotationDegrees());
        if (value.getLargeThumbUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLargeThumbUrl());
        }
        final String _tmp_9;
        _tmp_9 = __databaseConverters.serializeDimensions(value.getLargeThumbDimensions());
        if (_tmp_9 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = __databaseConverters.serializeUri(value.getLocalLargeThumbUri());
        if (_tmp_10 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_10);
        }
        // Index 24 is the WHERE a_uuid argument, bound from the same getUuid call pattern as index
        // 1. For that reason this adapter cannot move a row to a new UUID; it only rewrites the
        // row that already has it.
        final String _tmp_11;
        _tmp_11 = __databaseConverters.serializeUuid(value.getUuid());
        if (_tmp_11 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_11);
        }
      }
    };
    // Removes every flagged row at once, whatever record it belongs to. This is the second step of
    // deletion, after setPendingDelete.
    this.__preparedStmtOfDeleteAllPendingDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attachments WHERE a_pending_delete = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetPendingDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting the flag to 1 hides the row from queries that require a_pending_delete = 0.
        // getDeletedAttachmentsIds and getAttachmentsPendingDelete still see the row until
        // deleteAllPendingDelete removes it.
        final String _query = "UPDATE attachments SET a_pending_delete = 1 WHERE a_uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRotation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the rotation and placeholder 2 is the UUID, which is the order
        // setRotation binds them in.
        final String _query = "UPDATE attachments SET a_rotation_degrees = ? WHERE a_uuid = ?";
        return _query;
      }
    };
  }

  // Suspends while Room runs the insert. The Long delivered to the continuation is the SQLite row
  // id that insertAndReturnId returns for the inserted row.
  @Override
  public Object insert(final Attachment it,
      final Continuation<? super Long> continuation) {
    // Passing true makes CoroutinesRoom run the callable on Room's transaction context. The
    // explicit begin and end calls inside still wrap the single statement in a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert commits only when setTransactionSuccessful has run before endTransaction. If
        // insertAndReturnId throws, the finally still ends the transaction without the success
        // mark, so the insert is rolled back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the object through the insertion adapter's bind and runs the
          // statement.
          final Long _result = __insertionAdapterOfAttachment.insertAndReturnId(it);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list inside one transaction. Either every row is written, or none is if any
  // bind or insert throws. Entries that conflict on a unique constraint follow INSERT OR REPLACE,
  // so a later entry replaces an earlier one. An empty list commits an empty transaction.
  @Override
  public Object insertAll(final List<? extends Attachment> urls,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert with a list acquires the adapter's statement once, then binds and executes it
          // for each element in list order before releasing it.
          __insertionAdapterOfAttachment.insert(urls);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows removed, which is 0 when no row has this attachment's UUID. _total
  // starts at 0 and adds the count returned by the adapter.
  @Override
  public Object delete(final Attachment it, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle binds the UUID through the deletion adapter and runs the DELETE, returning the
          // number of rows it affected.
          _total +=__deletionAdapterOfAttachment.handle(it);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns the number of rows changed, which is 0 when no stored row has the attachment's UUID.
  // Unlike insert, update never creates a row.
  @Override
  public Object update(final Attachment it, final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfAttachment.handle(it);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // handleMultiple runs the update once per element and sums the affected rows. For a list of
  // three attachments where one UUID has no stored row, the result is 2. All updates share one
  // transaction, so an exception part way through rolls back the earlier ones as well.
  @Override
  public Object updateAll(final List<? extends Attachment> urls,
      final Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__updateAdapterOfAttachment.handleMultiple(urls);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every row flagged a_pending_delete = 1. A caller that needs the remote ids of those
  // rows, for example from getDeletedAttachmentsIds, must read them before this runs, because
  // afterwards the rows are gone.
  @Override
  public Object deleteAllPendingDelete(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // acquire hands back the cached compiled statement when it is free, and compiles a fresh
        // one when another caller holds it. Every acquire must be followed by the release in the
        // outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPendingDelete.acquire();
        try {
          // The transaction opens inside the try that owns the statement. Whether execution
          // succeeds, throws or fails to commit, the statement is still released.
          __db.beginTransaction();
          try {
            // The number of rows affected by executeUpdateDelete is discarded. The caller only
            // learns that the call finished, through Unit.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllPendingDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Marks the row rather than removing it. Calling this twice for the same UUID leaves the flag at
  // 1, and a UUID with no stored row changes nothing but still completes with Unit.
  @Override
  public Object setPendingDelete(final UUID uuid,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction opens, so its
        // parameter is already set when executeUpdateDelete runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetPendingDelete.acquire();
        int _argIndex = 1;
        final String _tmp;
        // The UUID is converted with the same serializeUuid used by the adapters. The WHERE clause
        // therefore compares against the stored form of a_uuid.
        _tmp = __databaseConverters.serializeUuid(uuid);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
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
          __preparedStmtOfSetPendingDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  // Stores rotationDgrees as given, with no normalising. For example, 450 is stored as 450, and 0
  // takes the attachment off the list returned by getAttachmentsWithRotationPending.
  @Override
  public Object setRotation(final UUID attachmentUUID, final int rotationDgrees,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Uses the shared rotation statement. As in setPendingDelete, acquire comes first, binding
        // second, and the release sits in the outer finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetRotation.acquire();
        int _argIndex = 1;
        // The int widens to long for bindLong. Arguments follow the order of the SQL: rotation at
        // index 1, then the UUID at index 2.
        _stmt.bindLong(_argIndex, rotationDgrees);
        _argIndex = 2;
        final String _tmp;
        _tmp = __databaseConverters.serializeUuid(attachmentUUID);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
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
          __preparedStmtOfSetRotation.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns every attachment of one record, including rows flagged for delete. Rows come back in
  // whatever order SQLite yields them, since the query has no ORDER BY.
  @Override
  public Object getAttachmentsForRecord(final UUID recordUUID,
      final Continuation<? super List<Attachment>> continuation) {
    final String _sql = "SELECT * FROM attachments WHERE a_r_uuid = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object with room for one argument. The finally
    // after the cursor is read releases it back to the pool, so it must not be touched after that
    // point.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    // The record UUID is bound on the caller's thread before the callable is scheduled. The
    // callable only reads the already-bound statement.
    _tmp = __databaseConverters.serializeUuid(recordUUID);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // A fresh signal is created for each call and handed to CoroutinesRoom.execute together with
    // the callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the callable as a plain read on Room's query context, without a
    // transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        // With false for maybeCopy, the cursor is returned as it is rather than copied. The
        // finally below must therefore close it, even when a converter throws part way through.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per query, not by position, so the column order of
          // SELECT * does not matter. If a column is missing, getColumnIndexOrThrow throws before
          // any row is read.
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
          // The list is presized to the cursor's row count. A record with no attachments yields an
          // empty list, never null.
          final List<Attachment> _result = new ArrayList<Attachment>(_cursor.getCount());
          // One Attachment is built per row, in cursor order. Each text column is read as a
          // nullable String and then passed to its converter.
          while (_cursor.moveToNext()) {
            final Attachment _item;
            final String _tmp_1;
            // isNull decides between null and getString. The result goes to deserializeUuid, which
            // produces the attachment's own UUID.
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid;
            _tmpUuid = __databaseConverters.deserializeUuid(_tmp_1);
            final Long _tmpRemoteId;
            // The remote id stays nullable by boxing into Long, so a NULL column reads back as
            // null rather than as a number.
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            final UUID _tmpRecordUuid;
            // The record UUID is rebuilt with deserializeUuid, the inverse of the serializeUuid
            // call at placeholder 3 of the insert.
            _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
            }
            final UUID _tmpSectionOrItemUuid;
            _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_3);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final Uri _tmpLocalUri;
            _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLocalThumbUri);
            }
            final Uri _tmpLocalThumbUri;
            _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_5);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDimensions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDimensions);
            }
            final Pair<Integer,Integer> _tmpDimensions;
            // The dimension text becomes a Pair<Integer,Integer> through deserializeDimensions.
            // The same pattern repeats for the thumb, square-thumb and large-thumb dimensions.
            _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpThumbDimensions;
            _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_7);
            final long _tmpSize;
            // Size and duration are read with getLong, and the pending and rotation fields with
            // getInt, straight into primitives without an isNull check.
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpPendingChange;
            _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
            final int _tmpPendingDelete;
            _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPendingState);
            final Attachment.PendingState _tmpPendingState;
            // The stored integer is mapped back to an Attachment.PendingState by the converter
            // that is the partner of the one used at placeholder 16.
            _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_8);
            final String _tmpSquareThumbUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
              _tmpSquareThumbUrl = null;
            } else {
              _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpSquareThumbDimensions;
            _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
            }
            final Uri _tmpLocalSquareThumbUri;
            _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_10);
            final int _tmpRotationDegrees;
            // The rotation comes back as an int, matching setRotation's int parameter.
            _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
            final String _tmpLargeThumbUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
              _tmpLargeThumbUrl = null;
            } else {
              _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpLargeThumbDimensions;
            _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
            }
            final Uri _tmpLocalLargeThumbUri;
            _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_12);
            // The constructor arguments follow the 23-column order of the insert statement.
            // Swapping two arguments of the same type here, such as the thumb and square-thumb
            // URLs, would still compile but mix up the fields.
            _item = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both happen in the finally, so an
          // exception from a converter still frees them both.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Narrows the per-record list to one pending state and leaves out rows flagged for delete. For
  // example, a record whose attachments are in states A, A and B, with one of the A rows flagged,
  // returns just the unflagged A row when queried with A.
  @Override
  public Object getPendingAttachmentsForRecordWithState(final UUID uuid,
      final Attachment.PendingState pendingState,
      final Continuation<? super List<Attachment>> continuation) {
    final String _sql = "SELECT * FROM attachments WHERE a_r_uuid = ? AND a_pending_state = ? AND a_pending_delete = 0";
    // Two arguments: the record UUID at index 1 and the integer form of the pending state at index
    // 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __databaseConverters.serializeUuid(uuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    _argIndex = 2;
    // The enum is bound through serializeAttachmentPendingState, the same converter the adapters
    // use at placeholder 16, so the comparison is made against the stored form.
    _statement.bindLong(_argIndex, __databaseConverters.serializeAttachmentPendingState(pendingState));
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        // Reads and maps rows exactly as getAttachmentsForRecord does. A change to the Attachment
        // columns needs the same edit in this loop and in every other full-row loop of this class.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final Attachment _item;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid;
            _tmpUuid = __databaseConverters.deserializeUuid(_tmp_1);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            final UUID _tmpRecordUuid;
            _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
            }
            final UUID _tmpSectionOrItemUuid;
            _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_3);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final Uri _tmpLocalUri;
            _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLocalThumbUri);
            }
            final Uri _tmpLocalThumbUri;
            _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_5);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDimensions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDimensions);
            }
            final Pair<Integer,Integer> _tmpDimensions;
            _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpThumbDimensions;
            _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_7);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpPendingChange;
            _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
            final int _tmpPendingDelete;
            // a_pending_delete is still read here even though the WHERE clause fixes it at 0, so
            // every Attachment returned carries pendingDelete 0.
            _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPendingState);
            final Attachment.PendingState _tmpPendingState;
            _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_8);
            final String _tmpSquareThumbUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
              _tmpSquareThumbUrl = null;
            } else {
              _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpSquareThumbDimensions;
            _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
            }
            final Uri _tmpLocalSquareThumbUri;
            _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_10);
            final int _tmpRotationDegrees;
            _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
            final String _tmpLargeThumbUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
              _tmpLargeThumbUrl = null;
            } else {
              _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpLargeThumbDimensions;
            _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
            }
            final Uri _tmpLocalLargeThumbUri;
            _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_12);
            _item = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            _result.add(_item);
          }
          // An empty list is returned when the record has no unflagged attachments in the
          // requested state.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns LiveData instead of suspending. The query runs when the LiveData has an active
  // observer, and runs again whenever the invalidation tracker reports a write to the attachments
  // table. Flagged rows are excluded, so an attachment drops out of the observed list as soon as
  // setPendingDelete marks it, before it is removed.
  @Override
  public LiveData<List<Attachment>> observeAttachmentsForRecordSection(final UUID sectionUUID) {
    final String _sql = "SELECT * FROM attachments WHERE a_section_uuid = ? AND a_pending_delete = 0";
    // The statement is bound once here and reused by every rerun of the callable. For that reason
    // it is released in finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __databaseConverters.serializeUuid(sectionUUID);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // The table array lists only attachments, so writes to other tables do not refresh this
    // LiveData. Passing false means reruns are not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachments"}, false, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        // Each rerun opens a new cursor on the same bound statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final Attachment _item;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid;
            _tmpUuid = __databaseConverters.deserializeUuid(_tmp_1);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            final UUID _tmpRecordUuid;
            _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
            }
            final UUID _tmpSectionOrItemUuid;
            _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_3);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final Uri _tmpLocalUri;
            _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLocalThumbUri);
            }
            final Uri _tmpLocalThumbUri;
            _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_5);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDimensions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDimensions);
            }
            final Pair<Integer,Integer> _tmpDimensions;
            _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpThumbDimensions;
            _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_7);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpPendingChange;
            _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
            final int _tmpPendingDelete;
            // The WHERE clause keeps only rows with a_pending_delete = 0, so the value read here
            // is 0 for every observed attachment.
            _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPendingState);
            final Attachment.PendingState _tmpPendingState;
            _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_8);
            final String _tmpSquareThumbUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
              _tmpSquareThumbUrl = null;
            } else {
              _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpSquareThumbDimensions;
            _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
            }
            final Uri _tmpLocalSquareThumbUri;
            _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_10);
            final int _tmpRotationDegrees;
            _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
            final String _tmpLargeThumbUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
              _tmpLargeThumbUrl = null;
            } else {
              _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpLargeThumbDimensions;
            _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
            }
            final Uri _tmpLocalLargeThumbUri;
            _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_12);
            // Built with the same 23-argument order as the other full-row reads.
            _item = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. Releasing the statement in this place would leave the
          // next rerun without its query.
          _cursor.close();
        }
      }

      // Returns the pooled statement to the pool when the garbage collector finalizes this
      // callable, which can only happen after the LiveData holding it is unreachable. When that
      // happens is up to the collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads only the remote ids of flagged rows, in no set order. A flagged attachment with no
  // remote id adds a null element, so the list can contain nulls, and its size always equals the
  // number of flagged rows.
  @Override
  public Object getDeletedAttachmentsIds(final Continuation<? super List<Long>> continuation) {
    final String _sql = "SELECT a_remote_id FROM attachments WHERE a_pending_delete = 1";
    // Zero arguments, so the pooled query carries no bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // Column 0 is the only selected column, a_remote_id, so it is read by position rather
            // than looked up by name.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Counts a record's unflagged attachments per section. For example, a record with section S1
  // holding 3 attachments (1 of them flagged) and section S2 holding 2 gives the entries (2, S1)
  // and (2, S2). A section whose attachments are all flagged does not appear, and rows with a NULL
  // a_section_uuid are grouped together into one entry.
  @Override
  public Object getAttachmentsPerRecordSections(final UUID recordUuid,
      final Continuation<? super List<AttachmentStats>> continuation) {
    final String _sql = "SELECT COUNT(*) as a_count, a_section_uuid FROM attachments WHERE a_r_uuid = ? AND a_pending_delete = 0 GROUP BY a_section_uuid";
    // One argument, the record UUID, bound in its serialized form.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __databaseConverters.serializeUuid(recordUuid);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AttachmentStats>>() {
      @Override
      public List<AttachmentStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // There is one element per group, and the order is not fixed because the query has no
          // ORDER BY.
          final List<AttachmentStats> _result = new ArrayList<AttachmentStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentStats _item;
            final int _tmpCount;
            // Column 0 is a_count from COUNT(*), which is never NULL, so getInt is used without an
            // isNull check.
            _tmpCount = _cursor.getInt(0);
            final String _tmpSectionOrItemUuid;
            // Column 1 is a_section_uuid. It is passed to AttachmentStats as the raw stored string
            // and, unlike in the entity reads, is not turned back into a UUID.
            if (_cursor.isNull(1)) {
              _tmpSectionOrItemUuid = null;
            } else {
              _tmpSectionOrItemUuid = _cursor.getString(1);
            }
            _item = new AttachmentStats(_tmpCount,_tmpSectionOrItemUuid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns full rows for every flagged attachment across all records. This is the set that
  // deleteAllPendingDelete would remove if it ran now.
  @Override
  public Object getAttachmentsPendingDelete(final Continuation<? super List<Attachment>> continuation) {
    // Matches the value 1 exactly, which is the value setPendingDelete writes.
    final String _sql = "SELECT * FROM attachments WHERE a_pending_delete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final Attachment _item;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid;
            _tmpUuid = __databaseConverters.deserializeUuid(_tmp);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            final UUID _tmpRecordUuid;
            _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
            }
            final UUID _tmpSectionOrItemUuid;
            _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_2);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final Uri _tmpLocalUri;
            _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocalThumbUri);
            }
            final Uri _tmpLocalThumbUri;
            _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_4);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDimensions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDimensions);
            }
            final Pair<Integer,Integer> _tmpDimensions;
            _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpThumbDimensions;
            _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpPendingChange;
            _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
            final int _tmpPendingDelete;
            // Given the WHERE clause, every Attachment built here carries pendingDelete 1.
            _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPendingState);
            final Attachment.PendingState _tmpPendingState;
            _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_7);
            final String _tmpSquareThumbUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
              _tmpSquareThumbUrl = null;
            } else {
              _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpSquareThumbDimensions;
            _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
            }
            final Uri _tmpLocalSquareThumbUri;
            _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_9);
            final int _tmpRotationDegrees;
            _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
            final String _tmpLargeThumbUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
              _tmpLargeThumbUrl = null;
            } else {
              _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
            }
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpLargeThumbDimensions;
            _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
            }
            final Uri _tmpLocalLargeThumbUri;
            _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_11);
            // Same 23-argument construction as the other reads. Rows arrive in no set order.
            _item = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observes image and video attachments on live records, each paired with its record's date and
  // ordered from the latest r_date down. Records that are deleted, in trash or flagged for delete
  // are left out, and so are attachments that are themselves flagged.
  @Override
  public LiveData<List<AttachmentWithDate>> observePhotoGridAttachments() {
    // LIKE 'image%' is a prefix match that SQLite treats as case-insensitive for ASCII by default,
    // so image/jpeg and IMAGE/PNG pass while application/pdf and a NULL mime type do not. The
    // inner JOIN drops attachments whose a_r_uuid matches no r_uuid. ORDER BY r_date DESC sorts by
    // the stored column values.
    final String _sql = "SELECT attachments.*, r_date FROM attachments JOIN records ON r_uuid = a_r_uuid WHERE r_is_deleted = 0 AND r_is_in_trash = 0 AND a_pending_delete = 0 AND r_pending_delete = 0 AND (a_mime_type LIKE 'video%' OR a_mime_type LIKE 'image%') ORDER BY r_date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched. Flagging an attachment, moving a record to trash or changing a
    // record's date all make the query run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attachments","records"}, false, new Callable<List<AttachmentWithDate>>() {
      @Override
      public List<AttachmentWithDate> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
          // r_date comes from the records table through the join. Its index is looked up by name,
          // like the attachment columns.
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "r_date");
          final List<AttachmentWithDate> _result = new ArrayList<AttachmentWithDate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AttachmentWithDate _item;
            final Attachment _tmpAttachment;
            // The Attachment is set to null only when all 23 of its columns are NULL on this row.
            // If even one column holds a value, the full object is built, with each NULL column
            // mapped exactly as in the other reads. A row with only a_uuid set still yields an
            // Attachment.
            if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfRemoteId) && _cursor.isNull(_cursorIndexOfRecordUuid) && _cursor.isNull(_cursorIndexOfSectionOrItemUuid) && _cursor.isNull(_cursorIndexOfMimeType) && _cursor.isNull(_cursorIndexOfLocalUri) && _cursor.isNull(_cursorIndexOfLocalThumbUri) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfThumbUrl) && _cursor.isNull(_cursorIndexOfDimensions) && _cursor.isNull(_cursorIndexOfThumbDimensions) && _cursor.isNull(_cursorIndexOfSize) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfPendingChange) && _cursor.isNull(_cursorIndexOfPendingDelete) && _cursor.isNull(_cursorIndexOfPendingState) && _cursor.isNull(_cursorIndexOfSquareThumbUrl) && _cursor.isNull(_cursorIndexOfSquareThumbDimensions) && _cursor.isNull(_cursorIndexOfLocalSquareThumbUri) && _cursor.isNull(_cursorIndexOfRotationDegrees) && _cursor.isNull(_cursorIndexOfLargeThumbUrl) && _cursor.isNull(_cursorIndexOfLargeThumbDimensions) && _cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmpAttachment = null;
            } else {
              final UUID _tmpUuid;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfUuid)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfUuid);
              }
              _tmpUuid = __databaseConverters.deserializeUuid(_tmp);
              final Long _tmpRemoteId;
              if (_cursor.isNull(_cursorIndexOfRemoteId)) {
                _tmpRemoteId = null;
              } else {
                _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
              }
              final UUID _tmpRecordUuid;
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfRecordUuid);
              }
              _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_1);
              final UUID _tmpSectionOrItemUuid;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
              }
              _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_2);
              final String _tmpMimeType;
              if (_cursor.isNull(_cursorIndexOfMimeType)) {
                _tmpMimeType = null;
              } else {
                _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
              }
              final Uri _tmpLocalUri;
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfLocalUri)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfLocalUri);
              }
              _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_3);
              final Uri _tmpLocalThumbUri;
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfLocalThumbUri);
              }
              _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_4);
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final String _tmpThumbUrl;
              if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
                _tmpThumbUrl = null;
              } else {
                _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
              }
              final Pair<Integer,Integer> _tmpDimensions;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDimensions)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getString(_cursorIndexOfDimensions);
              }
              _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_5);
              final Pair<Integer,Integer> _tmpThumbDimensions;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfThumbDimensions);
              }
              _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
              final long _tmpSize;
              _tmpSize = _cursor.getLong(_cursorIndexOfSize);
              final long _tmpDuration;
              _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
              final int _tmpPendingChange;
              _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
              final int _tmpPendingDelete;
              _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
              final Attachment.PendingState _tmpPendingState;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfPendingState);
              _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_7);
              final String _tmpSquareThumbUrl;
              if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
                _tmpSquareThumbUrl = null;
              } else {
                _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
              }
              final Pair<Integer,Integer> _tmpSquareThumbDimensions;
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
              }
              _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_8);
              final Uri _tmpLocalSquareThumbUri;
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
              }
              _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_9);
              final int _tmpRotationDegrees;
              _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
              final String _tmpLargeThumbUrl;
              if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
                _tmpLargeThumbUrl = null;
              } else {
                _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
              }
              final Pair<Integer,Integer> _tmpLargeThumbDimensions;
              final String _tmp_10;
              if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
              }
              _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_10);
              final Uri _tmpLocalLargeThumbUri;
              final String _tmp_11;
              if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
                _tmp_11 = null;
              } else {
                _tmp_11 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
              }
              _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_11);
              // Constructed with the same argument order as everywhere else, inside the branch
              // taken when at least one attachment column is non-null.
              _tmpAttachment = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            }
            final DateTime _tmpDate;
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfDate);
            }
            // The date text becomes a DateTime through deserializeTime. A NULL r_date reaches the
            // converter as null.
            _tmpDate = __databaseConverters.deserializeTime(_tmp_12);
            // Each element pairs the attachment, which may be null after the check above, with its
            // record's date.
            _item = new AttachmentWithDate(_tmpAttachment,_tmpDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the statement on finalization, following the same scheme as
      // observeAttachmentsForRecordSection: the single bound statement lives as long as the
      // callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches the attachments whose UUIDs are in the list, flagged rows included. UUIDs with no
  // stored row are skipped, and repeating a UUID in the list does not repeat its row. The result
  // can therefore be shorter than the input and follows no set order.
  @Override
  public Object getAttachments(final List<UUID> attachmentUUIDs,
      final Continuation<? super List<Attachment>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The SQL text depends on the list size, so it is assembled on each call instead of being held
    // as a constant.
    _stringBuilder.append("SELECT * FROM attachments WHERE a_uuid IN (");
    final int _inputSize = attachmentUUIDs.size();
    // Adds one ? per element, separated by commas. For three UUIDs the SQL ends in IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the element count, so every placeholder has a binding slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // _argIndex starts at 1 and advances once per element, so element k (counting from 0) binds to
    // placeholder k+1. A UUID whose converted form is null is bound as NULL, which an IN
    // comparison never matches.
    for (UUID _item : attachmentUUIDs) {
      final String _tmp;
      _tmp = __databaseConverters.serializeUuid(_item);
      if (_tmp == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _tmp);
      }
      _argIndex ++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The bound statement is captured by the callable and read on Room's query context.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            // _item_1 is named this way so it does not clash with _item, the loop variable used
            // for binding above.
            final Attachment _item_1;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid;
            _tmpUuid = __databaseConverters.deserializeUuid(_tmp_1);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            final UUID _tmpRecordUuid;
            _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
            }
            final UUID _tmpSectionOrItemUuid;
            _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_3);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final Uri _tmpLocalUri;
            _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_4);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfLocalThumbUri);
            }
            final Uri _tmpLocalThumbUri;
            _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_5);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfDimensions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDimensions);
            }
            final Pair<Integer,Integer> _tmpDimensions;
            _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpThumbDimensions;
            _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_7);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpPendingChange;
            _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
            final int _tmpPendingDelete;
            _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfPendingState);
            final Attachment.PendingState _tmpPendingState;
            _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_8);
            final String _tmpSquareThumbUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
              _tmpSquareThumbUrl = null;
            } else {
              _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
            }
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpSquareThumbDimensions;
            _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_9);
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
            }
            final Uri _tmpLocalSquareThumbUri;
            _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_10);
            final int _tmpRotationDegrees;
            _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
            final String _tmpLargeThumbUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
              _tmpLargeThumbUrl = null;
            } else {
              _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
            }
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpLargeThumbDimensions;
            _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_11);
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
            }
            final Uri _tmpLocalLargeThumbUri;
            _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_12);
            _item_1 = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor and the pooled statement are freed in the finally even if a conversion
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists attachments with a non-zero rotation that are not flagged and whose record is not
  // flagged for delete. Calling setRotation with 0 takes an attachment off this list.
  @Override
  public Object getAttachmentsWithRotationPending(
      final Continuation<? super List<Attachment>> continuation) {
    // The subquery collects the r_uuid of every record with r_pending_delete = 1. An attachment of
    // such a record is left out even when its own flag is 0.
    final String _sql = "SELECT * FROM attachments WHERE a_rotation_degrees != 0 AND a_pending_delete = 0 AND a_r_uuid NOT IN (SELECT r_uuid FROM records WHERE r_pending_delete = 1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attachment>>() {
      @Override
      public List<Attachment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            final Attachment _item;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfUuid);
            }
            final UUID _tmpUuid;
            _tmpUuid = __databaseConverters.deserializeUuid(_tmp);
            final Long _tmpRemoteId;
            if (_cursor.isNull(_cursorIndexOfRemoteId)) {
              _tmpRemoteId = null;
            } else {
              _tmpRemoteId = _cursor.getLong(_cursorIndexOfRemoteId);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            final UUID _tmpRecordUuid;
            _tmpRecordUuid = __databaseConverters.deserializeUuid(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSectionOrItemUuid)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfSectionOrItemUuid);
            }
            final UUID _tmpSectionOrItemUuid;
            _tmpSectionOrItemUuid = __databaseConverters.deserializeUuid(_tmp_2);
            final String _tmpMimeType;
            if (_cursor.isNull(_cursorIndexOfMimeType)) {
              _tmpMimeType = null;
            } else {
              _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            }
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLocalUri)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLocalUri);
            }
            final Uri _tmpLocalUri;
            _tmpLocalUri = __databaseConverters.deserializeUri(_tmp_3);
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLocalThumbUri)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLocalThumbUri);
            }
            final Uri _tmpLocalThumbUri;
            _tmpLocalThumbUri = __databaseConverters.deserializeUri(_tmp_4);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpThumbUrl;
            if (_cursor.isNull(_cursorIndexOfThumbUrl)) {
              _tmpThumbUrl = null;
            } else {
              _tmpThumbUrl = _cursor.getString(_cursorIndexOfThumbUrl);
            }
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDimensions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDimensions);
            }
            final Pair<Integer,Integer> _tmpDimensions;
            _tmpDimensions = __databaseConverters.deserializeDimensions(_tmp_5);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfThumbDimensions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpThumbDimensions;
            _tmpThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_6);
            final long _tmpSize;
            _tmpSize = _cursor.getLong(_cursorIndexOfSize);
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final int _tmpPendingChange;
            _tmpPendingChange = _cursor.getInt(_cursorIndexOfPendingChange);
            final int _tmpPendingDelete;
            _tmpPendingDelete = _cursor.getInt(_cursorIndexOfPendingDelete);
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfPendingState);
            final Attachment.PendingState _tmpPendingState;
            _tmpPendingState = __databaseConverters.deserializeAttachmentPendingState(_tmp_7);
            final String _tmpSquareThumbUrl;
            if (_cursor.isNull(_cursorIndexOfSquareThumbUrl)) {
              _tmpSquareThumbUrl = null;
            } else {
              _tmpSquareThumbUrl = _cursor.getString(_cursorIndexOfSquareThumbUrl);
            }
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfSquareThumbDimensions)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfSquareThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpSquareThumbDimensions;
            _tmpSquareThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_8);
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLocalSquareThumbUri)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLocalSquareThumbUri);
            }
            final Uri _tmpLocalSquareThumbUri;
            _tmpLocalSquareThumbUri = __databaseConverters.deserializeUri(_tmp_9);
            final int _tmpRotationDegrees;
            // The rotation read here is non-zero, because of the WHERE clause.
            _tmpRotationDegrees = _cursor.getInt(_cursorIndexOfRotationDegrees);
            final String _tmpLargeThumbUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbUrl)) {
              _tmpLargeThumbUrl = null;
            } else {
              _tmpLargeThumbUrl = _cursor.getString(_cursorIndexOfLargeThumbUrl);
            }
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfLargeThumbDimensions)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLargeThumbDimensions);
            }
            final Pair<Integer,Integer> _tmpLargeThumbDimensions;
            _tmpLargeThumbDimensions = __databaseConverters.deserializeDimensions(_tmp_10);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLocalLargeThumbUri)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLocalLargeThumbUri);
            }
            final Uri _tmpLocalLargeThumbUri;
            _tmpLocalLargeThumbUri = __databaseConverters.deserializeUri(_tmp_11);
            _item = new Attachment(_tmpUuid,_tmpRemoteId,_tmpRecordUuid,_tmpSectionOrItemUuid,_tmpMimeType,_tmpLocalUri,_tmpLocalThumbUri,_tmpUrl,_tmpThumbUrl,_tmpDimensions,_tmpThumbDimensions,_tmpSize,_tmpDuration,_tmpPendingChange,_tmpPendingDelete,_tmpPendingState,_tmpSquareThumbUrl,_tmpSquareThumbDimensions,_tmpLocalSquareThumbUri,_tmpRotationDegrees,_tmpLargeThumbUrl,_tmpLargeThumbDimensions,_tmpLocalLargeThumbUri);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Runs on the calling thread, unlike the suspending methods, and returns the number of rows
  // deleted. It removes rows by remote id, matching the values that getDeletedAttachmentsIds
  // returns.
  @Override
  public int deleteAll(final List<Long> toDelete) {
    // Room's check against blocking calls made from a suspending transaction's context outside
    // that transaction. It throws instead of running the delete there.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attachments WHERE a_remote_id IN (");
    final int _inputSize = toDelete.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled from the database on each call, because its placeholder count
    // depends on the list size. It is not one of the shared statements.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : toDelete) {
      // A null id is bound as NULL, which IN never matches, so null entries copied from
      // getDeletedAttachmentsIds delete nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction opens only after binding. endTransaction in the finally commits when
    // setTransactionSuccessful has run, and rolls back if executeUpdateDelete throws.
    __db.beginTransaction();
    try {
      // The number of rows deleted can be less than the list size when some ids are null, repeated
      // or not stored.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Reports no converters that must be supplied from outside. This class builds its own
  // DatabaseConverters in a field initialiser.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
