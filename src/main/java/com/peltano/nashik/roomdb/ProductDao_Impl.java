/*
 * Stores, removes and reads ProductFest rows in a Room database by implementing ProductDao. Each
 * write method opens a transaction on the shared RoomDatabase and passes the entity to one of two
 * statement adapters built in the constructor. It commits only if the adapter returns without
 * throwing. The two read methods return LiveData driven by the database's invalidation tracker, so
 * their cursor-to-object mapping runs again whenever the productfest table changes, and the new
 * list is pushed to observers. The column list of the insert statement, the bind indexes and both
 * read mappings have to stay in step with one another.
 */
package com.peltano.nashik.roomdb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.peltano.nashik.model.ProductFest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Every statement, transaction and invalidation tracker in this class goes through this
  // database, and both adapters are bound to it in the constructor.
  private final RoomDatabase db;

  // Holds the INSERT OR REPLACE statement that insert and insertAll share.
  private final EntityInsertionAdapter<ProductFest> __insertionAdapterOfProductFest;

  // Holds the delete-by-fldProdId statement that delete uses.
  private final EntityDeletionOrUpdateAdapter<ProductFest> __deletionAdapterOfProductFest;

  // Both adapters are built once here, so their statements can be reused across calls instead of
  // being rebuilt for each write.
  public ProductDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfProductFest = new EntityInsertionAdapter<ProductFest>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that when a new row clashes with an existing row on a unique or
        // primary-key constraint, SQLite removes the old row and writes the new one instead of
        // failing. Re-inserting a product that clashes therefore overwrites all 39 columns. The 39
        // placeholders line up one-to-one with the column list, and bind fills them by position.
        return "INSERT OR REPLACE INTO `ProductFest` (`fldProdId`,`fldItemDetailId`,`fldWebCode`,`fldProdCode`,`fldProdName`,`fldTherapaticGroup`,`fldDgroupId`,`fldCatId`,`fldCompId`,`fldScheduleId`,`fldUnitMesure`,`fldVat`,`fldRate`,`fldMrp`,`fldNpr`,`fldNPTR`,`fldRMPercent`,`fldVPTR`,`fldDMfg`,`fldPMfg`,`fldBoxPack`,`fldCasePack`,`fldSchemeGiven`,`fldIcCode`,`fldProdStatus`,`fldBrchId`,`fldLoca`,`fldLocn`,`fldNewUptoDate`,`fldCreatedBy`,`fldUpdatedBy`,`fldCreatedDate`,`fldUpdatedDate`,`wvmrp`,`cGSTPer`,`sGSTPer`,`iGSTPer`,`gCESSPer`,`hsn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders are filled in column order: index 1 is fldProdId and index 39 is hsn. Adding,
      // removing or reordering a column means shifting every later index together with the column
      // list in createQuery.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFest value) {
        // fldProdId is the only value bound here without a null check.
        stmt.bindLong(1, value.fldProdId);
        // When a text field is null it is bound as SQL NULL, not as an empty string, and getString
        // in the read methods gives null back, so null survives a round trip.
        if (value.fldItemDetailId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.fldItemDetailId);
        }
        if (value.fldWebCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fldWebCode);
        }
        if (value.fldProdCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.fldProdCode);
        }
        if (value.fldProdName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.fldProdName);
        }
        if (value.fldTherapaticGroup == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.fldTherapaticGroup);
        }
        if (value.fldDgroupId == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.fldDgroupId);
        }
        if (value.fldCatId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.fldCatId);
        }
        if (value.fldCompId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fldCompId);
        }
        if (value.fldScheduleId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.fldScheduleId);
        }
        if (value.fldUnitMesure == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.fldUnitMesure);
        }
        if (value.fldVat == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.fldVat);
        }
        if (value.fldRate == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.fldRate);
        }
        if (value.fldMrp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.fldMrp);
        }
        if (value.fldNpr == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.fldNpr);
        }
        if (value.fldNPTR == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.fldNPTR);
        }
        if (value.fldRMPercent == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.fldRMPercent);
        }
        if (value.fldVPTR == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.fldVPTR);
        }
        if (value.fldDMfg == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.fldDMfg);
        }
        if (value.fldPMfg == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.fldPMfg);
        }
        if (value.fldBoxPack == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.fldBoxPack);
        }
        if (value.fldCasePack == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.fldCasePack);
        }
        if (value.fldSchemeGiven == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.fldSchemeGiven);
        }
        if (value.fldIcCode == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.fldIcCode);
        }
        if (value.fldProdStatus == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.fldProdStatus);
        }
        if (value.fldBrchId == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.fldBrchId);
        }
        if (value.fldLoca == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.fldLoca);
        }
        if (value.fldLocn == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.fldLocn);
        }
        if (value.fldNewUptoDate == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.fldNewUptoDate);
        }
        if (value.fldCreatedBy == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.fldCreatedBy);
        }
        if (value.fldUpdatedBy == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.fldUpdatedBy);
        }
        if (value.fldCreatedDate == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.fldCreatedDate);
        }
        if (value.fldUpdatedDate == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.fldUpdatedDate);
        }
        if (value.wvmrp == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.wvmrp);
        }
        if (value.cGSTPer == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.cGSTPer);
        }
        if (value.sGSTPer == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.sGSTPer);
        }
        if (value.iGSTPer == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.iGSTPer);
        }
        if (value.gCESSPer == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.gCESSPer);
        }
        // hsn is the last column and must stay at the 39th placeholder to match createQuery.
        if (value.hsn == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.hsn);
        }
      }
    };
    this.__deletionAdapterOfProductFest = new EntityDeletionOrUpdateAdapter<ProductFest>(db) {
      @Override
      public String createQuery() {
        // Only fldProdId picks the row to delete. Every other field of the passed object is
        // ignored, so a partly filled ProductFest with the right id still removes the stored row.
        // If no row has that id, nothing is deleted and no error is raised.
        return "DELETE FROM `ProductFest` WHERE `fldProdId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFest value) {
        // Binds the single placeholder of the DELETE.
        stmt.bindLong(1, value.fldProdId);
      }
    };
  }

  // Runs one insert inside a transaction, so the write is kept only if it completes.
  @Override
  public void insert(final ProductFest product) {
    // This is Room's guard against calling this blocking method from inside a coroutine-based
    // transaction on the same database.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfProductFest.insert(product);
      // Marking success before endTransaction is what makes endTransaction commit. If the insert
      // throws, this line is skipped and the finally block rolls the write back.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The whole list goes in under one transaction. With three products where the second fails, none
  // of the three is kept. An empty list commits a transaction that writes nothing.
  @Override
  public void insertAll(final List<ProductFest> product) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The list overload runs the same cached statement once per element, rebinding it each time.
      __insertionAdapterOfProductFest.insert(product);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // The delete runs in its own transaction, so either it is committed or, on an exception, rolled
  // back in the finally block.
  @Override
  public void delete(final ProductFest product) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the DELETE and returns the number of rows removed, which this method does not
      // use.
      __deletionAdapterOfProductFest.handle(product);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  // Returns at once without querying. The query runs later on Room's background executor when the
  // LiveData becomes active, and again after each change to productfest.
  @Override
  public LiveData<List<ProductFest>> getAll() {
    // The lower-case table name matches the `ProductFest` table because SQLite table names are
    // case-insensitive.
    final String _sql = "SELECT * FROM productfest";
    // The query object comes from Room's pool with zero arguments. It lives as long as the
    // LiveData and is shared by every re-run of call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which table's changes should re-run call. The false flag
    // means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"productfest"}, false, new Callable<List<ProductFest>>() {
      @Override
      public List<ProductFest> call() throws Exception {
        // Here false asks DBUtil not to copy the cursor into memory first, and null passes no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop, because SELECT * does not
          // fix the column order. A renamed or missing column throws here rather than reading the
          // wrong column.
          final int _cursorIndexOfFldProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdId");
          final int _cursorIndexOfFldItemDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemDetailId");
          final int _cursorIndexOfFldWebCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldWebCode");
          final int _cursorIndexOfFldProdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdCode");
          final int _cursorIndexOfFldProdName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdName");
          final int _cursorIndexOfFldTherapaticGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "fldTherapaticGroup");
          final int _cursorIndexOfFldDgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupId");
          final int _cursorIndexOfFldCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCatId");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldScheduleId");
          final int _cursorIndexOfFldUnitMesure = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUnitMesure");
          final int _cursorIndexOfFldVat = CursorUtil.getColumnIndexOrThrow(_cursor, "fldVat");
          final int _cursorIndexOfFldRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRate");
          final int _cursorIndexOfFldMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "fldMrp");
          final int _cursorIndexOfFldNpr = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNpr");
          final int _cursorIndexOfFldNPTR = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNPTR");
          final int _cursorIndexOfFldRMPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRMPercent");
          final int _cursorIndexOfFldVPTR = CursorUtil.getColumnIndexOrThrow(_cursor, "fldVPTR");
          final int _cursorIndexOfFldDMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDMfg");
          final int _cursorIndexOfFldPMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldPMfg");
          final int _cursorIndexOfFldBoxPack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBoxPack");
          final int _cursorIndexOfFldCasePack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCasePack");
          final int _cursorIndexOfFldSchemeGiven = CursorUtil.getColumnIndexOrThrow(_cursor, "fldSchemeGiven");
          final int _cursorIndexOfFldIcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldIcCode");
          final int _cursorIndexOfFldProdStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdStatus");
          final int _cursorIndexOfFldBrchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBrchId");
          final int _cursorIndexOfFldLoca = CursorUtil.getColumnIndexOrThrow(_cursor, "fldLoca");
          final int _cursorIndexOfFldLocn = CursorUtil.getColumnIndexOrThrow(_cursor, "fldLocn");
          final int _cursorIndexOfFldNewUptoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNewUptoDate");
          final int _cursorIndexOfFldCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCreatedBy");
          final int _cursorIndexOfFldUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUpdatedBy");
          final int _cursorIndexOfFldCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCreatedDate");
          final int _cursorIndexOfFldUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUpdatedDate");
          final int _cursorIndexOfWvmrp = CursorUtil.getColumnIndexOrThrow(_cursor, "wvmrp");
          final int _cursorIndexOfCGSTPer = CursorUtil.getColumnIndexOrThrow(_cursor, "cGSTPer");
          final int _cursorIndexOfSGSTPer = CursorUtil.getColumnIndexOrThrow(_cursor, "sGSTPer");
          final int _cursorIndexOfIGSTPer = CursorUtil.getColumnIndexOrThrow(_cursor, "iGSTPer");
          final int _cursorIndexOfGCESSPer = CursorUtil.getColumnIndexOrThrow(_cursor, "gCESSPer");
          final int _cursorIndexOfHsn = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<ProductFest> _result = new ArrayList<ProductFest>(_cursor.getCount());
          // The cursor starts before the first row, so the loop visits each row once and stops
          // when moveToNext returns false.
          while(_cursor.moveToNext()) {
            final ProductFest _item;
            _item = new ProductFest();
            _item.fldProdId = _cursor.getInt(_cursorIndexOfFldProdId);
            // getString returns null for a NULL column, which matches the nulls that bind writes.
            _item.fldItemDetailId = _cursor.getString(_cursorIndexOfFldItemDetailId);
            _item.fldWebCode = _cursor.getString(_cursorIndexOfFldWebCode);
            _item.fldProdCode = _cursor.getString(_cursorIndexOfFldProdCode);
            _item.fldProdName = _cursor.getString(_cursorIndexOfFldProdName);
            _item.fldTherapaticGroup = _cursor.getString(_cursorIndexOfFldTherapaticGroup);
            _item.fldDgroupId = _cursor.getString(_cursorIndexOfFldDgroupId);
            _item.fldCatId = _cursor.getString(_cursorIndexOfFldCatId);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldScheduleId = _cursor.getString(_cursorIndexOfFldScheduleId);
            _item.fldUnitMesure = _cursor.getString(_cursorIndexOfFldUnitMesure);
            _item.fldVat = _cursor.getString(_cursorIndexOfFldVat);
            _item.fldRate = _cursor.getString(_cursorIndexOfFldRate);
            _item.fldMrp = _cursor.getString(_cursorIndexOfFldMrp);
            _item.fldNpr = _cursor.getString(_cursorIndexOfFldNpr);
            _item.fldNPTR = _cursor.getString(_cursorIndexOfFldNPTR);
            _item.fldRMPercent = _cursor.getString(_cursorIndexOfFldRMPercent);
            _item.fldVPTR = _cursor.getString(_cursorIndexOfFldVPTR);
            _item.fldDMfg = _cursor.getString(_cursorIndexOfFldDMfg);
            _item.fldPMfg = _cursor.getString(_cursorIndexOfFldPMfg);
            _item.fldBoxPack = _cursor.getString(_cursorIndexOfFldBoxPack);
            _item.fldCasePack = _cursor.getString(_cursorIndexOfFldCasePack);
            _item.fldSchemeGiven = _cursor.getString(_cursorIndexOfFldSchemeGiven);
            _item.fldIcCode = _cursor.getString(_cursorIndexOfFldIcCode);
            _item.fldProdStatus = _cursor.getString(_cursorIndexOfFldProdStatus);
            _item.fldBrchId = _cursor.getString(_cursorIndexOfFldBrchId);
            _item.fldLoca = _cursor.getString(_cursorIndexOfFldLoca);
            _item.fldLocn = _cursor.getString(_cursorIndexOfFldLocn);
            _item.fldNewUptoDate = _cursor.getString(_cursorIndexOfFldNewUptoDate);
            _item.fldCreatedBy = _cursor.getString(_cursorIndexOfFldCreatedBy);
            _item.fldUpdatedBy = _cursor.getString(_cursorIndexOfFldUpdatedBy);
            _item.fldCreatedDate = _cursor.getString(_cursorIndexOfFldCreatedDate);
            _item.fldUpdatedDate = _cursor.getString(_cursorIndexOfFldUpdatedDate);
            _item.wvmrp = _cursor.getString(_cursorIndexOfWvmrp);
            _item.cGSTPer = _cursor.getString(_cursorIndexOfCGSTPer);
            _item.sGSTPer = _cursor.getString(_cursorIndexOfSGSTPer);
            _item.iGSTPer = _cursor.getString(_cursorIndexOfIGSTPer);
            _item.gCESSPer = _cursor.getString(_cursorIndexOfGCESSPer);
            _item.hsn = _cursor.getString(_cursorIndexOfHsn);
            _result.add(_item);
          }
          // The invalidation tracker hands this list to the LiveData, which passes it to active
          // observers.
          return _result;
        } finally {
          // The cursor is closed on success and on an exception, so each refresh frees its cursor.
          _cursor.close();
        }
      }

      // The statement cannot be released after each call, because call runs again on every table
      // change. It goes back to the pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The search text is bound once, when this method is called. Searching for a different term
  // needs a new call, which returns a separate LiveData.
  @Override
  public LiveData<List<ProductFest>> searchProducts(final String name) {
    // For example, name "para" builds the pattern '%para%', which matches both "Paracetamol" and
    // "Xpara", since SQLite's LIKE ignores ASCII case by default. An empty string gives '%%',
    // which matches every row whose fldProdName is not NULL. A % or _ inside name acts as a
    // wildcard because nothing escapes it.
    final String _sql = "SELECT * FROM productfest WHERE fldProdName like '%' || ? || '%'";
    // One argument slot is reserved for the single placeholder in the LIKE pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // With a null name the concatenation evaluates to NULL, and LIKE NULL is never true, so the
    // resulting list is empty.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Change tracking works as in getAll: call runs again with the same bound name whenever
    // productfest changes.
    return db.getInvalidationTracker().createLiveData(new String[]{"productfest"}, false, new Callable<List<ProductFest>>() {
      @Override
      public List<ProductFest> call() throws Exception {
        // Each run reuses the statement with the name that was bound when the method was called.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // This mapping repeats getAll column for column, so any column change must be made in
          // both methods and in bind.
          final int _cursorIndexOfFldProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdId");
          final int _cursorIndexOfFldItemDetailId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldItemDetailId");
          final int _cursorIndexOfFldWebCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldWebCode");
          final int _cursorIndexOfFldProdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdCode");
          final int _cursorIndexOfFldProdName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdName");
          final int _cursorIndexOfFldTherapaticGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "fldTherapaticGroup");
          final int _cursorIndexOfFldDgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupId");
          final int _cursorIndexOfFldCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCatId");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldScheduleId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldScheduleId");
          final int _cursorIndexOfFldUnitMesure = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUnitMesure");
          final int _cursorIndexOfFldVat = CursorUtil.getColumnIndexOrThrow(_cursor, "fldVat");
          final int _cursorIndexOfFldRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRate");
          final int _cursorIndexOfFldMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "fldMrp");
          final int _cursorIndexOfFldNpr = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNpr");
          final int _cursorIndexOfFldNPTR = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNPTR");
          final int _cursorIndexOfFldRMPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRMPercent");
          final int _cursorIndexOfFldVPTR = CursorUtil.getColumnIndexOrThrow(_cursor, "fldVPTR");
          final int _cursorIndexOfFldDMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDMfg");
          final int _cursorIndexOfFldPMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldPMfg");
          final int _cursorIndexOfFldBoxPack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBoxPack");
          final int _cursorIndexOfFldCasePack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCasePack");
          final int _cursorIndexOfFldSchemeGiven = CursorUtil.getColumnIndexOrThrow(_cursor, "fldSchemeGiven");
          final int _cursorIndexOfFldIcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldIcCode");
          final int _cursorIndexOfFldProdStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdStatus");
          final int _cursorIndexOfFldBrchId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBrchId");
          final int _cursorIndexOfFldLoca = CursorUtil.getColumnIndexOrThrow(_cursor, "fldLoca");
          final int _cursorIndexOfFldLocn = CursorUtil.getColumnIndexOrThrow(_cursor, "fldLocn");
          final int _cursorIndexOfFldNewUptoDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNewUptoDate");
          final int _cursorIndexOfFldCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCreatedBy");
          final int _cursorIndexOfFldUpdatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUpdatedBy");
          final int _cursorIndexOfFldCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCreatedDate");
          final int _cursorIndexOfFldUpdatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUpdatedDate");
          final int _cursorIndexOfWvmrp = CursorUtil.getColumnIndexOrThrow(_cursor, "wvmrp");
          final int _cursorIndexOfCGSTPer = CursorUtil.getColumnIndexOrThrow(_cursor, "cGSTPer");
          final int _cursorIndexOfSGSTPer = CursorUtil.getColumnIndexOrThrow(_cursor, "sGSTPer");
          final int _cursorIndexOfIGSTPer = CursorUtil.getColumnIndexOrThrow(_cursor, "iGSTPer");
          final int _cursorIndexOfGCESSPer = CursorUtil.getColumnIndexOrThrow(_cursor, "gCESSPer");
          final int _cursorIndexOfHsn = CursorUtil.getColumnIndexOrThrow(_cursor, "hsn");
          // Presized to the number of matching rows. When no product matches, the list is empty
          // rather than null.
          final List<ProductFest> _result = new ArrayList<ProductFest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductFest _item;
            _item = new ProductFest();
            // Every matched row becomes a new ProductFest, and all 39 columns are copied whatever
            // the search term was.
            _item.fldProdId = _cursor.getInt(_cursorIndexOfFldProdId);
            _item.fldItemDetailId = _cursor.getString(_cursorIndexOfFldItemDetailId);
            _item.fldWebCode = _cursor.getString(_cursorIndexOfFldWebCode);
            _item.fldProdCode = _cursor.getString(_cursorIndexOfFldProdCode);
            _item.fldProdName = _cursor.getString(_cursorIndexOfFldProdName);
            _item.fldTherapaticGroup = _cursor.getString(_cursorIndexOfFldTherapaticGroup);
            _item.fldDgroupId = _cursor.getString(_cursorIndexOfFldDgroupId);
            _item.fldCatId = _cursor.getString(_cursorIndexOfFldCatId);
            _item.fldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldScheduleId = _cursor.getString(_cursorIndexOfFldScheduleId);
            _item.fldUnitMesure = _cursor.getString(_cursorIndexOfFldUnitMesure);
            _item.fldVat = _cursor.getString(_cursorIndexOfFldVat);
            _item.fldRate = _cursor.getString(_cursorIndexOfFldRate);
            _item.fldMrp = _cursor.getString(_cursorIndexOfFldMrp);
            _item.fldNpr = _cursor.getString(_cursorIndexOfFldNpr);
            _item.fldNPTR = _cursor.getString(_cursorIndexOfFldNPTR);
            _item.fldRMPercent = _cursor.getString(_cursorIndexOfFldRMPercent);
            _item.fldVPTR = _cursor.getString(_cursorIndexOfFldVPTR);
            _item.fldDMfg = _cursor.getString(_cursorIndexOfFldDMfg);
            _item.fldPMfg = _cursor.getString(_cursorIndexOfFldPMfg);
            _item.fldBoxPack = _cursor.getString(_cursorIndexOfFldBoxPack);
            _item.fldCasePack = _cursor.getString(_cursorIndexOfFldCasePack);
            _item.fldSchemeGiven = _cursor.getString(_cursorIndexOfFldSchemeGiven);
            _item.fldIcCode = _cursor.getString(_cursorIndexOfFldIcCode);
            _item.fldProdStatus = _cursor.getString(_cursorIndexOfFldProdStatus);
            _item.fldBrchId = _cursor.getString(_cursorIndexOfFldBrchId);
            _item.fldLoca = _cursor.getString(_cursorIndexOfFldLoca);
            _item.fldLocn = _cursor.getString(_cursorIndexOfFldLocn);
            _item.fldNewUptoDate = _cursor.getString(_cursorIndexOfFldNewUptoDate);
            _item.fldCreatedBy = _cursor.getString(_cursorIndexOfFldCreatedBy);
            _item.fldUpdatedBy = _cursor.getString(_cursorIndexOfFldUpdatedBy);
            _item.fldCreatedDate = _cursor.getString(_cursorIndexOfFldCreatedDate);
            _item.fldUpdatedDate = _cursor.getString(_cursorIndexOfFldUpdatedDate);
            _item.wvmrp = _cursor.getString(_cursorIndexOfWvmrp);
            _item.cGSTPer = _cursor.getString(_cursorIndexOfCGSTPer);
            _item.sGSTPer = _cursor.getString(_cursorIndexOfSGSTPer);
            _item.iGSTPer = _cursor.getString(_cursorIndexOfIGSTPer);
            _item.gCESSPer = _cursor.getString(_cursorIndexOfGCESSPer);
            _item.hsn = _cursor.getString(_cursorIndexOfHsn);
            _result.add(_item);
          }
          // The tracker sends this list to observers in place of the previous search result.
          return _result;
        } finally {
          // The cursor is closed on every path, including a failed column lookup.
          _cursor.close();
        }
      }

      // The bound search argument is released with the statement when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
