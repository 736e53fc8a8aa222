/*
 * Persists and reads three SQLite tables, Assets, AssetsData and AssetsDetail, through Room. List
 * inserts replace rows by key, single-statement updates set audit flags, status and dates, and two
 * methods empty AssetsData and AssetsDetail. Each write borrows a statement that is compiled once
 * per instance, runs it inside its own transaction and gives the statement back in a finally
 * block. Reads come in two forms: LiveData queries that rerun whenever Room reports a change to
 * the table they watch, and plain list queries that run once on the calling thread. AssetsDetail
 * rows are looked up by QR number, by inward details id, or by company and branch pair.
 */
package com.peltano.nashik.roomdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltano.nashik.model.AssetsDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one Room database and nine reusable statements: three insertion adapters and six shared
 * update or delete statements, all created in the constructor and kept for the life of the
 * instance. A SharedSQLiteStatement keeps one compiled statement and hands it to one caller at a
 * time, so the acquire and release pairing in each write method is what lets later calls reuse it.
 */
@SuppressWarnings("unchecked")
public final class AssetDao_Impl implements AssetDao {
  /**
   * Every statement, transaction and query in this class goes through this database, and the same
   * instance is passed to each adapter and statement so their SQL is compiled against it.
   */
  private final RoomDatabase __db;

  /**
   * Writes Assets rows with INSERT OR REPLACE; only insertAll uses it.
   */
  private final EntityInsertionAdapter<Assets> __insertionAdapterOfAssets;

  /**
   * Writes AssetsData rows for insertAllAssetData; its eleven bound values follow the column order
   * in its SQL.
   */
  private final EntityInsertionAdapter<AssetsData> __insertionAdapterOfAssetsData;

  /**
   * Writes AssetsDetail rows for insertAllAssetDetails, with thirteen bound values in the column
   * order of its SQL.
   */
  private final EntityInsertionAdapter<AssetsDetail> __insertionAdapterOfAssetsDetail;

  /**
   * Sets the audited flag of AssetsData rows by inward details id. This and the five statements
   * below have SQL whose text never changes and only their bound values differ between calls,
   * which is why one compiled statement per query can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAssetData;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAsset;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAssetAfterUploadData;

  /**
   * Resets audited to 0 on AssetsData rows for a company and branch pair; the 0 is written in the
   * SQL, so only the two ids are bound.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAssetDataAudited;

  /**
   * Empties AssetsData; this class has no matching statement that clears Assets.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssetsData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAssetsDetail;

  /**
   * Only records the database and builds the adapter and statement objects. The SQL in each
   * createQuery is compiled the first time that object is acquired, not here, so constructing the
   * class touches no table.
   */
  public AssetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssets = new EntityInsertionAdapter<Assets>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through. For example, an
        // Assets with fldAssetId 0 is inserted with a NULL id, which SQLite replaces with the next
        // rowid when the column is an INTEGER PRIMARY KEY. With fldAssetId 7 the value 7 is
        // written and, through OR REPLACE, any existing row 7 is deleted before the new one goes
        // in.
        return "INSERT OR REPLACE INTO `Assets` (`fldAssetId`,`fldAssetName`,`fldAssetQty`,`audited`,`balance`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Assets value) {
        // The id is always bound, through bindLong and with no null check; its value then passes
        // through the nullif in the SQL.
        stmt.bindLong(1, value.getFldAssetId());
        // Android's bindString rejects a null value with an IllegalArgumentException, so each
        // nullable string column is checked first and bound as SQL NULL instead. The same pattern
        // repeats for every string column in all three adapters.
        if (value.getFldAssetName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFldAssetName());
        }
        if (value.getFldAssetQty() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFldAssetQty());
        }
        if (value.getAudited() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAudited());
        }
        if (value.getBalance() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBalance());
        }
      }
    };
    // Built like the Assets adapter, but most values come from public fields rather than getters,
    // and the id again goes through nullif(?, 0).
    this.__insertionAdapterOfAssetsData = new EntityInsertionAdapter<AssetsData>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AssetsData` (`fldAssetId`,`fldInwardDetailsId`,`fldQuantity`,`fldInwardMasterId`,`fldCompName`,`fldBranchName`,`fldItemName`,`fldCompId`,`fldBranchId`,`fldAssetCatName`,`audited`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetsData value) {
        // Placeholder 1 is the id, placeholders 2 to 10 are the nine string fields in the SQL
        // column order, and 11 is audited. If a column moves in the SQL and its bind call does not
        // move with it, the value is written into the wrong column.
        stmt.bindLong(1, value.getFldAssetId());
        if (value.fldInwardDetailsId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fldInwardDetailsId);
        }
        if (value.fldQuantity == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fldQuantity);
        }
        if (value.fldInwardMasterId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fldInwardMasterId);
        }
        if (value.fldCompName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fldCompName);
        }
        if (value.fldBranchName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fldBranchName);
        }
        if (value.fldItemName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fldItemName);
        }
        if (value.fldCompId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fldCompId);
        }
        if (value.fldBranchId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fldBranchId);
        }
        if (value.fldAssetCatName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fldAssetCatName);
        }
        // audited is bound as a plain number with no null check, so every inserted AssetsData row
        // gets an integer flag, which updateAssetData or updateAssetDataAudited can later
        // overwrite.
        stmt.bindLong(11, value.audited);
      }
    };
    // Same shape for AssetsDetail: the id goes through nullif, ten nullable strings fill positions
    // 2 to 11, and status and date follow as numbers.
    this.__insertionAdapterOfAssetsDetail = new EntityInsertionAdapter<AssetsDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AssetsDetail` (`id`,`fldInwardItemId`,`fldAssetQrNo`,`fldInwardDetailsId`,`fldItemName`,`fldAssetsCateName`,`fldAssetsCateId`,`fldItemMasterId`,`fldCompId`,`fldBranchId`,`asset_status`,`status`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetsDetail value) {
        // As with the other adapters, an id of 0 reaches the table as NULL.
        stmt.bindLong(1, value.getId());
        if (value.fldInwardItemId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fldInwardItemId);
        }
        if (value.fldAssetQrNo == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fldAssetQrNo);
        }
        if (value.fldInwardDetailsId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fldInwardDetailsId);
        }
        if (value.fldItemName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fldItemName);
        }
        if (value.fldAssetsCateName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fldAssetsCateName);
        }
        if (value.fldAssetsCateId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fldAssetsCateId);
        }
        if (value.fldItemMasterId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fldItemMasterId);
        }
        if (value.fldCompId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fldCompId);
        }
        if (value.fldBranchId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fldBranchId);
        }
        if (value.asset_status == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.asset_status);
        }
        // status and date are bound without null checks. status is the value that updateAsset,
        // updateAssetAfterUploadData and the status=1 query read or change, and date is the long
        // that updateAsset writes alongside it.
        stmt.bindLong(12, value.status);
        stmt.bindLong(13, value.date);
      }
    };
    // Statements are kept as fields so their compiled form survives between calls.
    this.__preparedStmtOfUpdateAssetData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A NULL inward details id never matches here, because NULL = NULL is not true in SQL, so
        // such a call updates no row. Every row that shares the id is updated, not just one.
        String _query = "UPDATE AssetsData SET audited=? WHERE fldInwardDetailsId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAsset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status and date are set together on every row that carries the QR number. The
        // placeholder order is status, date, QR number, which differs from the parameter order of
        // updateAsset.
        String _query = "UPDATE AssetsDetail SET status=?,date=? WHERE fldAssetQrNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAssetAfterUploadData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only status has a placeholder; date keeps the audit time. The rows touched are every
        // AssetsDetail row for the given company and branch pair.
        String _query = "UPDATE AssetsDetail SET status=? WHERE fldCompId=? And fldBranchId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAssetDataAudited = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No row with a NULL company or branch id can match, so those rows keep their audited
        // value.
        String _query = "UPDATE AssetsData SET audited=0 WHERE fldCompId=? And fldBranchId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAssetsData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every AssetsData row is removed. executeUpdateDelete
        // reports how many, but deleteAllAssetsData ignores that count.
        String _query = "DELETE FROM AssetsData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAssetsDetail = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every AssetsDetail row; this class never clears the Assets table.
        String _query = "DELETE FROM AssetsDetail";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Assets> data) {
    // Room's guard against mixing this blocking call with a suspending transaction; it throws
    // instead of running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure on any row skips
      // setTransactionSuccessful and endTransaction rolls back the rows already written. For
      // example, if the third of three assets throws, none of the three remains. An empty list
      // inserts nothing and commits an empty transaction. Two entries with the same nonzero id
      // leave only the later one, because OR REPLACE deletes the first.
      __insertionAdapterOfAssets.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally runs on success and on failure; without it the transaction would
      // stay open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAssetData(List<AssetsData> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule as insertAll: AssetsData rows with a repeated nonzero id keep
      // only the last one written, and one failing row undoes the whole list.
      __insertionAdapterOfAssetsData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllAssetDetails(List<AssetsDetail> assetsDetails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // AssetsDetail rows follow the same pattern: one transaction for the whole list, rolled back
      // if any row throws.
      __insertionAdapterOfAssetsDetail.insert(assetsDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAssetData(int audited, String fldInwardDetailsId) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled UPDATE. If another thread holds it, Room compiles a fresh
    // statement for this call instead of waiting.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssetData.acquire();
    int _argIndex = 1;
    // Bind indexes are 1-based and follow the placeholders: audited is 1 and the inward details id
    // is 2.
    _stmt.bindLong(_argIndex, audited);
    _argIndex = 2;
    // A null id is bound as SQL NULL rather than passed to bindString; the WHERE then matches
    // nothing and the call changes no row.
    if (fldInwardDetailsId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fldInwardDetailsId);
    }
    // The single UPDATE runs in a transaction so that, when the transaction ends, Room's
    // invalidation tracker notices the AssetsData change and LiveData queries on that table, such
    // as getAudited, rerun.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, but the value is discarded, so a
      // caller cannot tell an update of zero rows from one of many.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction hands the compiled statement back for reuse. Without it the
      // cached statement would stay marked busy, and every later call would compile its own.
      __preparedStmtOfUpdateAssetData.release(_stmt);
    }
  }

  @Override
  public void updateAsset(int status, String fldAssetQrNo, long date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAsset.acquire();
    int _argIndex = 1;
    // status goes to placeholder 1 and date to 2, even though date is the last parameter, because
    // the SQL lists status and date before the QR number. For example, updateAsset(1, code, t)
    // runs SET status=1, date=t WHERE fldAssetQrNo=code.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, date);
    _argIndex = 3;
    // A null QR number matches no row.
    if (fldAssetQrNo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fldAssetQrNo);
    }
    // Runs in its own transaction, so observers of AssetsDetail such as getAuditedDataStatusCount
    // are notified when it ends.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAsset.release(_stmt);
    }
  }

  /**
   * This updates status for every AssetsDetail row of one company and branch pair.
   */
  @Override
  public void updateAssetAfterUploadData(int status, String fldCompId, String fldBranchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssetAfterUploadData.acquire();
    int _argIndex = 1;
    // Only status is bound as a number; the company and branch ids are strings. If either is null,
    // no row matches, since a comparison with NULL is never true.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (fldCompId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fldCompId);
    }
    _argIndex = 3;
    if (fldBranchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fldBranchId);
    }
    // Ending this transaction is what makes LiveData queries on AssetsDetail recompute and pick up
    // the new status.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAssetAfterUploadData.release(_stmt);
    }
  }

  @Override
  public void updateAssetDataAudited(String fldCompId, String fldBranchId) {
    // There are only two placeholders, company then branch, because the new audited value 0 is
    // written into the SQL itself.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssetDataAudited.acquire();
    int _argIndex = 1;
    if (fldCompId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fldCompId);
    }
    _argIndex = 2;
    if (fldBranchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fldBranchId);
    }
    __db.beginTransaction();
    try {
      // After this runs, getAssetCompanyAndBranch for the same pair delivers rows whose audited is
      // 0 once its LiveData reruns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAssetDataAudited.release(_stmt);
    }
  }

  @Override
  public void deleteAllAssetsData() {
    // Acquires and releases like the updates even though nothing is bound; the statement text has
    // no placeholders.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAssetsData.acquire();
    __db.beginTransaction();
    try {
      // Removes all rows in one statement. The transaction makes observers of AssetsData, such as
      // getAudited, rerun and see the emptied table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAssetsData.release(_stmt);
    }
  }

  @Override
  public void deleteAllAssetsDetail() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAssetsDetail.acquire();
    __db.beginTransaction();
    try {
      // Same as deleteAllAssetsData but for AssetsDetail; queries watching AssetsDetail rerun
      // after the transaction ends.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAssetsDetail.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Assets>> getAllAssets() {
    // SQLite table names ignore case, so 'assets' reads the Assets table that insertAll writes to.
    final String _sql = "SELECT * FROM assets";
    // Borrows a pooled query object sized for zero arguments. It stays tied to this LiveData and
    // is released only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list tells Room which table changes should make the LiveData recompute, and false
    // means the query is not wrapped in a transaction. The Callable runs on Room's query executor
    // while the LiveData has active observers, and again after each change to the listed table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"assets"}, false, new Callable<List<Assets>>() {
      @Override
      public List<Assets> call() throws Exception {
        // Runs the query: false asks for the cursor as returned rather than a copied one, and null
        // means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run instead of being assumed from
          // SELECT *; a missing column throws IllegalArgumentException rather than reading the
          // wrong one.
          final int _cursorIndexOfFldAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetId");
          final int _cursorIndexOfFldAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetName");
          final int _cursorIndexOfFldAssetQty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetQty");
          final int _cursorIndexOfAudited = CursorUtil.getColumnIndexOrThrow(_cursor, "audited");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          // getCount sizes the list up front; an empty table yields an empty list, never null.
          final List<Assets> _result = new ArrayList<Assets>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpFldAssetName;
            _tmpFldAssetName = _cursor.getString(_cursorIndexOfFldAssetName);
            final String _tmpFldAssetQty;
            _tmpFldAssetQty = _cursor.getString(_cursorIndexOfFldAssetQty);
            // Assets is built from name and quantity, and id, audited and balance are set
            // afterwards. Every column except the id is read as a string, matching how insertAll
            // bound them.
            final Assets _item = new Assets(_tmpFldAssetName,_tmpFldAssetQty);
            final int _tmpFldAssetId;
            _tmpFldAssetId = _cursor.getInt(_cursorIndexOfFldAssetId);
            _item.setFldAssetId(_tmpFldAssetId);
            final String _tmpAudited;
            _tmpAudited = _cursor.getString(_cursorIndexOfAudited);
            _item.setAudited(_tmpAudited);
            final String _tmpBalance;
            _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
            _item.setBalance(_tmpBalance);
            _result.add(_item);
          }
          // The finally closes the cursor whether mapping succeeds or throws. The query object
          // itself is kept, because the LiveData will run it again.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same RoomSQLiteQuery is reused for every rerun of this LiveData, so it cannot be
      // released after one call; it goes back to Room's pool only when the Callable is garbage
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AssetsData>> getAudited() {
    // Returns every AssetsData row whatever its audited value; nothing here filters on audited.
    final String _sql = "SELECT * FROM AssetsData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssetsData"}, false, new Callable<List<AssetsData>>() {
      @Override
      public List<AssetsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFldAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetId");
          final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
          final int _cursorIndexOfFldQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fldQuantity");
          final int _cursorIndexOfFldInwardMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardMasterId");
          final int _cursorIndexOfFldCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompName");
          final int _cursorIndexOfFldBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchName");
          final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
          final int _cursorIndexOfFldAssetCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetCatName");
          final int _cursorIndexOfAudited = CursorUtil.getColumnIndexOrThrow(_cursor, "audited");
          final List<AssetsData> _result = new ArrayList<AssetsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetsData _item;
            _item = new AssetsData();
            // fldAssetId and audited are read as ints and the other nine columns as strings,
            // mirroring the types the insertion adapter binds.
            _item.fldAssetId = _cursor.getInt(_cursorIndexOfFldAssetId);
            _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
            _item.fldQuantity = _cursor.getString(_cursorIndexOfFldQuantity);
            _item.fldInwardMasterId = _cursor.getString(_cursorIndexOfFldInwardMasterId);
            _item.fldCompName = _cursor.getString(_cursorIndexOfFldCompName);
            _item.fldBranchName = _cursor.getString(_cursorIndexOfFldBranchName);
            _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
            _item.fldAssetCatName = _cursor.getString(_cursorIndexOfFldAssetCatName);
            _item.audited = _cursor.getInt(_cursorIndexOfAudited);
            _result.add(_item);
          }
          return _result;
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

  @Override
  public LiveData<List<AssetsData>> getAssetCompanyAndBranch(String fldCompId,
      String fldBranchId) {
    // Both ids are compared with =, so a null company or branch id always yields an empty list.
    final String _sql = "SELECT * FROM AssetsData  WHERE fldCompId=? And fldBranchId=?";
    // The two arguments are bound once, here, before the LiveData is built, so every rerun after
    // an AssetsData change uses the same company and branch values.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fldCompId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldCompId);
    }
    _argIndex = 2;
    if (fldBranchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldBranchId);
    }
    // Watches AssetsData, so updateAssetDataAudited or updateAssetData on this pair's rows makes
    // it recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssetsData"}, false, new Callable<List<AssetsData>>() {
      @Override
      public List<AssetsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFldAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetId");
          final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
          final int _cursorIndexOfFldQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fldQuantity");
          final int _cursorIndexOfFldInwardMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardMasterId");
          final int _cursorIndexOfFldCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompName");
          final int _cursorIndexOfFldBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchName");
          final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
          final int _cursorIndexOfFldAssetCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetCatName");
          final int _cursorIndexOfAudited = CursorUtil.getColumnIndexOrThrow(_cursor, "audited");
          final List<AssetsData> _result = new ArrayList<AssetsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetsData _item;
            _item = new AssetsData();
            _item.fldAssetId = _cursor.getInt(_cursorIndexOfFldAssetId);
            _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
            _item.fldQuantity = _cursor.getString(_cursorIndexOfFldQuantity);
            _item.fldInwardMasterId = _cursor.getString(_cursorIndexOfFldInwardMasterId);
            _item.fldCompName = _cursor.getString(_cursorIndexOfFldCompName);
            _item.fldBranchName = _cursor.getString(_cursorIndexOfFldBranchName);
            _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
            _item.fldAssetCatName = _cursor.getString(_cursorIndexOfFldAssetCatName);
            _item.audited = _cursor.getInt(_cursorIndexOfAudited);
            _result.add(_item);
          }
          return _result;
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

  @Override
  public LiveData<List<AssetsData>> getAuditedCount(String fldInwardDetailsId) {
    // Returns the full matching rows, not a number, so any count has to come from the size of the
    // delivered list. For example, three AssetsData rows with inward details id X give a list of
    // size three.
    final String _sql = "SELECT * FROM AssetsData  WHERE fldInwardDetailsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fldInwardDetailsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldInwardDetailsId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssetsData"}, false, new Callable<List<AssetsData>>() {
      @Override
      public List<AssetsData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFldAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetId");
          final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
          final int _cursorIndexOfFldQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "fldQuantity");
          final int _cursorIndexOfFldInwardMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardMasterId");
          final int _cursorIndexOfFldCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompName");
          final int _cursorIndexOfFldBranchName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchName");
          final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
          final int _cursorIndexOfFldAssetCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetCatName");
          final int _cursorIndexOfAudited = CursorUtil.getColumnIndexOrThrow(_cursor, "audited");
          final List<AssetsData> _result = new ArrayList<AssetsData>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetsData _item;
            _item = new AssetsData();
            _item.fldAssetId = _cursor.getInt(_cursorIndexOfFldAssetId);
            _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
            _item.fldQuantity = _cursor.getString(_cursorIndexOfFldQuantity);
            _item.fldInwardMasterId = _cursor.getString(_cursorIndexOfFldInwardMasterId);
            _item.fldCompName = _cursor.getString(_cursorIndexOfFldCompName);
            _item.fldBranchName = _cursor.getString(_cursorIndexOfFldBranchName);
            _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
            _item.fldAssetCatName = _cursor.getString(_cursorIndexOfFldAssetCatName);
            _item.audited = _cursor.getInt(_cursorIndexOfAudited);
            _result.add(_item);
          }
          return _result;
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

  @Override
  public LiveData<List<AssetsDetail>> getAuditedDataDetails(String fldInwardDetailsId) {
    // Filters AssetsDetail, not AssetsData, by the inward details id, so it lists the individual
    // detail rows stored under that id.
    final String _sql = "SELECT * FROM AssetsDetail WHERE fldInwardDetailsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fldInwardDetailsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldInwardDetailsId);
    }
    // Watches AssetsDetail, so any write to that table, whether from the detail inserts,
    // updateAsset or deleteAllAssetsDetail, makes it recompute.
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssetsDetail"}, false, new Callable<List<AssetsDetail>>() {
      @Override
      public List<AssetsDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFldInwardItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardItemId");
          final int _cursorIndexOfFldAssetQrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetQrNo");
          final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
          final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
          final int _cursorIndexOfFldAssetsCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateName");
          final int _cursorIndexOfFldAssetsCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateId");
          final int _cursorIndexOfFldItemMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemMasterId");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
          final int _cursorIndexOfAssetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_status");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<AssetsDetail> _result = new ArrayList<AssetsDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetsDetail _item;
            _item = new AssetsDetail();
            final int _tmpId;
            // id comes through the setter while the other columns are public fields. status is an
            // int and date a long, so a date written by updateAsset reads back without narrowing.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.fldInwardItemId = _cursor.getString(_cursorIndexOfFldInwardItemId);
            _item.fldAssetQrNo = _cursor.getString(_cursorIndexOfFldAssetQrNo);
            _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
            _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
            _item.fldAssetsCateName = _cursor.getString(_cursorIndexOfFldAssetsCateName);
            _item.fldAssetsCateId = _cursor.getString(_cursorIndexOfFldAssetsCateId);
            _item.fldItemMasterId = _cursor.getString(_cursorIndexOfFldItemMasterId);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
            _item.asset_status = _cursor.getString(_cursorIndexOfAssetStatus);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _result.add(_item);
          }
          return _result;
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

  @Override
  public LiveData<List<AssetsDetail>> getAuditedDataStatusCount(String fldInwardDetailsId) {
    // status=1 is fixed in the SQL, so only detail rows whose status is exactly 1 are listed.
    // After updateAsset or updateAssetAfterUploadData sets any other status, the row drops out of
    // this list on the next rerun.
    final String _sql = "SELECT * FROM AssetsDetail WHERE status=1 And fldInwardDetailsId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (fldInwardDetailsId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldInwardDetailsId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssetsDetail"}, false, new Callable<List<AssetsDetail>>() {
      @Override
      public List<AssetsDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFldInwardItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardItemId");
          final int _cursorIndexOfFldAssetQrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetQrNo");
          final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
          final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
          final int _cursorIndexOfFldAssetsCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateName");
          final int _cursorIndexOfFldAssetsCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateId");
          final int _cursorIndexOfFldItemMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemMasterId");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
          final int _cursorIndexOfAssetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_status");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<AssetsDetail> _result = new ArrayList<AssetsDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetsDetail _item;
            _item = new AssetsDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.fldInwardItemId = _cursor.getString(_cursorIndexOfFldInwardItemId);
            _item.fldAssetQrNo = _cursor.getString(_cursorIndexOfFldAssetQrNo);
            _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
            _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
            _item.fldAssetsCateName = _cursor.getString(_cursorIndexOfFldAssetsCateName);
            _item.fldAssetsCateId = _cursor.getString(_cursorIndexOfFldAssetsCateId);
            _item.fldItemMasterId = _cursor.getString(_cursorIndexOfFldItemMasterId);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
            _item.asset_status = _cursor.getString(_cursorIndexOfAssetStatus);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _result.add(_item);
          }
          return _result;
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

  @Override
  public LiveData<List<AssetsDetail>> getAuditedStatusDetails(int status, String fldAssetQrNo) {
    // Both status and QR number must match. For example, status 1 with QR code Q returns the rows
    // with that code whose status is currently 1, and an empty list once updateAsset changes it.
    final String _sql = "SELECT * FROM AssetsDetail WHERE status=? And fldAssetQrNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // status is bound as a long into placeholder 1 and the QR number into 2, in the SQL's order.
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    if (fldAssetQrNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldAssetQrNo);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"AssetsDetail"}, false, new Callable<List<AssetsDetail>>() {
      @Override
      public List<AssetsDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFldInwardItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardItemId");
          final int _cursorIndexOfFldAssetQrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetQrNo");
          final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
          final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
          final int _cursorIndexOfFldAssetsCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateName");
          final int _cursorIndexOfFldAssetsCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateId");
          final int _cursorIndexOfFldItemMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemMasterId");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
          final int _cursorIndexOfAssetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_status");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final List<AssetsDetail> _result = new ArrayList<AssetsDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetsDetail _item;
            _item = new AssetsDetail();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _item.fldInwardItemId = _cursor.getString(_cursorIndexOfFldInwardItemId);
            _item.fldAssetQrNo = _cursor.getString(_cursorIndexOfFldAssetQrNo);
            _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
            _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
            _item.fldAssetsCateName = _cursor.getString(_cursorIndexOfFldAssetsCateName);
            _item.fldAssetsCateId = _cursor.getString(_cursorIndexOfFldAssetsCateId);
            _item.fldItemMasterId = _cursor.getString(_cursorIndexOfFldItemMasterId);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
            _item.asset_status = _cursor.getString(_cursorIndexOfAssetStatus);
            _item.status = _cursor.getInt(_cursorIndexOfStatus);
            _item.date = _cursor.getLong(_cursorIndexOfDate);
            _result.add(_item);
          }
          return _result;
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

  /**
   * Runs once and returns the rows directly instead of through LiveData. The caller gets the
   * result at once but must call it off the main thread, where Room rejects queries unless the
   * database allows them.
   */
  @Override
  public List<AssetsDetail> checkQRCode(String fldAssetQrNo, String fldCompId, String fldBranchId) {
    // All three values must match. An empty list means the QR number is not in AssetsDetail for
    // that company and branch, and more than one row means the code appears more than once for the
    // pair.
    final String _sql = "SELECT * FROM AssetsDetail WHERE fldAssetQrNo=? And fldCompId=? And fldBranchId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (fldAssetQrNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldAssetQrNo);
    }
    _argIndex = 2;
    if (fldCompId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldCompId);
    }
    _argIndex = 3;
    if (fldBranchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldBranchId);
    }
    // The guard comes after binding because binding only fills the query object and touches no
    // connection.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFldInwardItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardItemId");
      final int _cursorIndexOfFldAssetQrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetQrNo");
      final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
      final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
      final int _cursorIndexOfFldAssetsCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateName");
      final int _cursorIndexOfFldAssetsCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateId");
      final int _cursorIndexOfFldItemMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemMasterId");
      final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
      final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
      final int _cursorIndexOfAssetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<AssetsDetail> _result = new ArrayList<AssetsDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AssetsDetail _item;
        _item = new AssetsDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.fldInwardItemId = _cursor.getString(_cursorIndexOfFldInwardItemId);
        _item.fldAssetQrNo = _cursor.getString(_cursorIndexOfFldAssetQrNo);
        _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
        _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
        _item.fldAssetsCateName = _cursor.getString(_cursorIndexOfFldAssetsCateName);
        _item.fldAssetsCateId = _cursor.getString(_cursorIndexOfFldAssetsCateId);
        _item.fldItemMasterId = _cursor.getString(_cursorIndexOfFldItemMasterId);
        _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
        _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
        _item.asset_status = _cursor.getString(_cursorIndexOfAssetStatus);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Unlike the LiveData queries, this query object is used once, so it goes back to the pool
      // as soon as the cursor closes. Doing this in finally means a mapping failure does not keep
      // it out of the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AssetsDetail> getAllAuditedDataToSync(String fldCompId, String fldBranchId) {
    // Reads every detail row for the pair with no status filter, so rows of any status are
    // returned; these are the same rows updateAssetAfterUploadData changes when it sets status.
    final String _sql = "SELECT * FROM AssetsDetail WHERE fldCompId=? And fldBranchId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (fldCompId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldCompId);
    }
    _argIndex = 2;
    if (fldBranchId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fldBranchId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFldInwardItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardItemId");
      final int _cursorIndexOfFldAssetQrNo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetQrNo");
      final int _cursorIndexOfFldInwardDetailsId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldInwardDetailsId");
      final int _cursorIndexOfFldItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemName");
      final int _cursorIndexOfFldAssetsCateName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateName");
      final int _cursorIndexOfFldAssetsCateId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldAssetsCateId");
      final int _cursorIndexOfFldItemMasterId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemMasterId");
      final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
      final int _cursorIndexOfFldBranchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBranchId");
      final int _cursorIndexOfAssetStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "asset_status");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<AssetsDetail> _result = new ArrayList<AssetsDetail>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AssetsDetail _item;
        _item = new AssetsDetail();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _item.fldInwardItemId = _cursor.getString(_cursorIndexOfFldInwardItemId);
        _item.fldAssetQrNo = _cursor.getString(_cursorIndexOfFldAssetQrNo);
        _item.fldInwardDetailsId = _cursor.getString(_cursorIndexOfFldInwardDetailsId);
        _item.fldItemName = _cursor.getString(_cursorIndexOfFldItemName);
        _item.fldAssetsCateName = _cursor.getString(_cursorIndexOfFldAssetsCateName);
        _item.fldAssetsCateId = _cursor.getString(_cursorIndexOfFldAssetsCateId);
        _item.fldItemMasterId = _cursor.getString(_cursorIndexOfFldItemMasterId);
        _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
        _item.fldBranchId = _cursor.getString(_cursorIndexOfFldBranchId);
        _item.asset_status = _cursor.getString(_cursorIndexOfAssetStatus);
        _item.status = _cursor.getInt(_cursorIndexOfStatus);
        _item.date = _cursor.getLong(_cursorIndexOfDate);
        _result.add(_item);
      }
      // The list is fully built before it is returned, and the cursor is closed in finally, so no
      // row data stays tied to the database.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
