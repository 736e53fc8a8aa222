/*
 * Stores and reads product rows in the SQLite table generic_products through Room. Writes go
 * through three blocking paths: single insert, batch insert and delete-everything. Each runs in
 * its own transaction on the shared RoomDatabase. Reads return LiveData lists ordered by
 * fldProdName: the whole table, names containing a string, or names starting with a string. All
 * three readers register generic_products with the database's invalidation tracker, so writes that
 * change the table make active observers query again and receive a fresh list. The 40-column order
 * used by the insert must agree with the column names the readers look up by name.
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

import com.peltano.nashik.model.ProductFest1;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements GenericProductDao over one RoomDatabase. It keeps no per-call state in fields; the
 * only reusable pieces are the insert and delete statement holders set up in the constructor.
 * Write methods block the calling thread. Read methods return at once and do their work only when
 * the returned LiveData is observed.
 */
@SuppressWarnings("unchecked")
public final class GenericProductDao_Impl implements GenericProductDao {
  /**
   * The database every method works through. It supplies the transactions, the query used by the
   * readers and the invalidation tracker that re-runs the readers after writes.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and the per-entity bind mapping. Both insert and
   * insertAll go through it, so single and batch inserts write the same 40 columns in the same
   * way.
   */
  private final EntityInsertionAdapter<ProductFest1> __insertionAdapterOfProductFest1;

  /**
   * Reusable DELETE statement for deleteAll. Each acquire must be paired with a release, which
   * deleteAll does in its finally block so the statement is returned even when the delete throws.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets up the two statement holders. Their SQL text is requested through createQuery when a
   * statement is acquired, so nothing is compiled here.
   */
  public GenericProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductFest1 = new EntityInsertionAdapter<ProductFest1>(__db) {
      @Override
      public String createQuery() {
        // Under OR REPLACE, a row that collides with an existing row on the primary key or a
        // unique constraint removes that row first. Re-inserting a product with the same key
        // therefore overwrites all 40 columns instead of failing. Fields left null in the new
        // entity become NULL; they do not keep the old values. The placeholders are filled by
        // position in bind, so placeholder n always receives the value for the n-th column named
        // here.
        return "INSERT OR REPLACE INTO `generic_products` (`stockQuantity`,`fldProdId`,`fldProdCode`,`fldProdName`,`fldBoxPack`,`fldCompId`,`fldCompName`,`fldNikName`,`fldUnitMesure`,`fldDgroupId`,`fldDgroupName`,`fldRate`,`vat`,`mrp`,`fldCasePack`,`fldDgroupInfo`,`fldPMfg`,`fldCatName`,`fldImage`,`fldGiftPhoto`,`fldProductType`,`fldProductCategory`,`fldNetRate`,`fldGiftDetails`,`fldBuyQty`,`fldValidTill`,`fldCd`,`fldNetMargin`,`fldFreeqty`,`therapeuticCategory`,`gst`,`fldProductPhoto`,`fldSchedule`,`rMPercentage`,`nptr`,`fldNpr`,`scheme`,`stockVar`,`stockOrder`,`stockInBranch`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled statement by placeholder index. Each text field is
      // checked for null and bound as NULL, otherwise as TEXT. Numeric-looking values such as
      // fldRate, vat, mrp and gst are therefore stored as strings. fldProdId, fldDgroupId and
      // stockOrder are bound with bindLong and have no null branch. If a column is moved in the
      // INSERT list but its bind line is not moved, values land in the wrong columns without any
      // error.
      @Override
      public void bind(SupportSQLiteStatement stmt, ProductFest1 entity) {
        // Placeholder 1 is stockQuantity, the first column in the INSERT list. A null field
        // becomes SQL NULL, not the text "null", so the readers get null back.
        if (entity.stockQuantity == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.stockQuantity);
        }
        // fldProdId goes to placeholder 2 as an INTEGER with no null check. The readers read it
        // back with getInt.
        stmt.bindLong(2, entity.fldProdId);
        if (entity.fldProdCode == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, entity.fldProdCode);
        }
        if (entity.fldProdName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.fldProdName);
        }
        if (entity.fldBoxPack == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.fldBoxPack);
        }
        if (entity.fldCompId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.fldCompId);
        }
        if (entity.fldCompName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.fldCompName);
        }
        if (entity.fldNikName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.fldNikName);
        }
        if (entity.fldUnitMesure == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, entity.fldUnitMesure);
        }
        // fldDgroupId at placeholder 10 is the second integer column. Like fldProdId, it is bound
        // with bindLong and has no null branch.
        stmt.bindLong(10, entity.fldDgroupId);
        if (entity.fldDgroupName == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.fldDgroupName);
        }
        // Price and tax fields starting here are bound as TEXT. Any SQL comparison or ORDER BY on
        // them compares strings, so "9" sorts after "10".
        if (entity.fldRate == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.fldRate);
        }
        if (entity.vat == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.vat);
        }
        if (entity.mrp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.mrp);
        }
        if (entity.fldCasePack == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.fldCasePack);
        }
        if (entity.fldDgroupInfo == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.fldDgroupInfo);
        }
        if (entity.fldPMfg == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.fldPMfg);
        }
        if (entity.fldCatName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, entity.fldCatName);
        }
        if (entity.fldImage == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.fldImage);
        }
        if (entity.fldGiftPhoto == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.fldGiftPhoto);
        }
        if (entity.fldProductType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.fldProductType);
        }
        if (entity.fldProductCategory == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.fldProductCategory);
        }
        if (entity.fldNetRate == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.fldNetRate);
        }
        if (entity.fldGiftDetails == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.fldGiftDetails);
        }
        if (entity.fldBuyQty == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.fldBuyQty);
        }
        if (entity.fldValidTill == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.fldValidTill);
        }
        if (entity.fldCd == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.fldCd);
        }
        if (entity.fldNetMargin == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.fldNetMargin);
        }
        if (entity.fldFreeqty == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, entity.fldFreeqty);
        }
        if (entity.therapeuticCategory == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.therapeuticCategory);
        }
        if (entity.gst == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.gst);
        }
        if (entity.fldProductPhoto == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.fldProductPhoto);
        }
        if (entity.fldSchedule == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, entity.fldSchedule);
        }
        if (entity.rMPercentage == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, entity.rMPercentage);
        }
        if (entity.nptr == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, entity.nptr);
        }
        if (entity.fldNpr == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, entity.fldNpr);
        }
        if (entity.scheme == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, entity.scheme);
        }
        if (entity.stockVar == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, entity.stockVar);
        }
        // stockOrder at placeholder 39 is the third and last integer column. stockInBranch at 40
        // closes the list, matching the 40 question marks in createQuery.
        stmt.bindLong(39, entity.stockOrder);
        // Same null-or-text rule as the other string fields. Leaving out any placeholder here
        // would leave that column's previous binding in the reused statement for the next row.
        if (entity.stockInBranch == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, entity.stockInBranch);
        }
      }
    };
    // DELETE with no WHERE clause empties generic_products. The query text never changes, so one
    // compiled statement can be shared by every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM generic_products";
        return _query;
      }
    };
  }

  /**
   * Writes one product in its own transaction on the calling thread. The transaction commits only
   * if the insert returns normally and setTransactionSuccessful is reached. If the insert throws,
   * endTransaction in the finally block rolls the write back and the exception reaches the caller.
   */
  @Override
  public void insert(ProductFest1 product) {
    // Room's guard against calling this blocking method from the coroutine context of a suspending
    // transaction. It throws instead of letting the write run outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductFest1.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths. It commits if the transaction was marked successful and rolls back
      // otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the whole list inside one transaction, so the batch is all or nothing. If the third of
   * five products fails, the first two are rolled back as well. The adapter rebinds one compiled
   * statement for each product in list order. If two products in the list share a key, OR REPLACE
   * keeps the later one.
   */
  @Override
  public void insertAll(List<ProductFest1> products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list still opens and commits a transaction that writes nothing.
      __insertionAdapterOfProductFest1.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row from generic_products in one transaction. The shared statement is acquired
   * before the transaction starts and released only after endTransaction, so it goes back to its
   * holder whether the delete succeeds or throws. Deleting from an already empty table is not an
   * error.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. The value is discarded here, so
      // callers cannot tell how many products were deleted.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction. The statement must not be handed to another deleteAll
      // call while this transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns a LiveData of every product sorted by fldProdName. Nothing is queried during this
   * call. The query runs later, when the LiveData becomes active, and again whenever
   * generic_products is invalidated, for example by insert, insertAll or deleteAll here.
   */
  @Override
  public LiveData<List<ProductFest1>> getAll() {
    // Unless the column declares another collation, SQLite sorts TEXT in binary order. Uppercase
    // names then come before lowercase ones ("Zinc" before "aspirin"), and rows whose name is NULL
    // come first.
    final String _sql = "SELECT * FROM generic_products ORDER BY fldProdName ASC";
    // Takes a pooled query object with zero bind arguments. It stays checked out for the whole
    // life of the LiveData and goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming generic_products ties invalidation to that table. The false flag means the callable
    // is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"generic_products"}, false, new Callable<List<ProductFest1>>() {
      @Override
      public List<ProductFest1> call() throws Exception {
        // Each run opens a new cursor over the table's current contents. A null cancellation
        // signal is passed, so a query that has started cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, so each row
          // needs only index reads. getColumnIndexOrThrow fails the whole run if the table lacks
          // any of these columns.
          final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
          final int _cursorIndexOfFldProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdId");
          final int _cursorIndexOfFldProdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdCode");
          final int _cursorIndexOfFldProdName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdName");
          final int _cursorIndexOfFldBoxPack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBoxPack");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompName");
          final int _cursorIndexOfFldNikName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNikName");
          final int _cursorIndexOfFldUnitMesure = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUnitMesure");
          final int _cursorIndexOfFldDgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupId");
          final int _cursorIndexOfFldDgroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupName");
          final int _cursorIndexOfFldRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRate");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfFldCasePack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCasePack");
          final int _cursorIndexOfFldDgroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupInfo");
          final int _cursorIndexOfFldPMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldPMfg");
          final int _cursorIndexOfFldCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCatName");
          final int _cursorIndexOfFldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fldImage");
          final int _cursorIndexOfFldGiftPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fldGiftPhoto");
          final int _cursorIndexOfFldProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductType");
          final int _cursorIndexOfFldProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductCategory");
          final int _cursorIndexOfFldNetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNetRate");
          final int _cursorIndexOfFldGiftDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fldGiftDetails");
          final int _cursorIndexOfFldBuyQty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBuyQty");
          final int _cursorIndexOfFldValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "fldValidTill");
          final int _cursorIndexOfFldCd = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCd");
          final int _cursorIndexOfFldNetMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNetMargin");
          final int _cursorIndexOfFldFreeqty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldFreeqty");
          final int _cursorIndexOfTherapeuticCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "therapeuticCategory");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfFldProductPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductPhoto");
          final int _cursorIndexOfFldSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "fldSchedule");
          final int _cursorIndexOfRMPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "rMPercentage");
          final int _cursorIndexOfNptr = CursorUtil.getColumnIndexOrThrow(_cursor, "nptr");
          final int _cursorIndexOfFldNpr = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNpr");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfStockVar = CursorUtil.getColumnIndexOrThrow(_cursor, "stockVar");
          final int _cursorIndexOfStockOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stockOrder");
          final int _cursorIndexOfStockInBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "stockInBranch");
          // Pre-sized to the row count. An empty table yields an empty list, never null.
          final List<ProductFest1> _result = new ArrayList<ProductFest1>(_cursor.getCount());
          // Each row becomes a new ProductFest1, so every emission hands observers new objects
          // instead of updating the previous list.
          while(_cursor.moveToNext()) {
            final ProductFest1 _item;
            _item = new ProductFest1();
            final String _tmpStockQuantity;
            // getString returns null for a NULL column, so string fields that bind stored as NULL
            // come back as null.
            _tmpStockQuantity = _cursor.getString(_cursorIndexOfStockQuantity);
            _item.stockQuantity = _tmpStockQuantity;
            // Read with getInt. On Android's SQLite cursor, a NULL in this column reads back as 0.
            _item.fldProdId = _cursor.getInt(_cursorIndexOfFldProdId);
            final String _tmpFldProdCode;
            _tmpFldProdCode = _cursor.getString(_cursorIndexOfFldProdCode);
            _item.fldProdCode = _tmpFldProdCode;
            final String _tmpFldProdName;
            _tmpFldProdName = _cursor.getString(_cursorIndexOfFldProdName);
            _item.fldProdName = _tmpFldProdName;
            final String _tmpFldBoxPack;
            _tmpFldBoxPack = _cursor.getString(_cursorIndexOfFldBoxPack);
            _item.fldBoxPack = _tmpFldBoxPack;
            final String _tmpFldCompId;
            _tmpFldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldCompId = _tmpFldCompId;
            final String _tmpFldCompName;
            _tmpFldCompName = _cursor.getString(_cursorIndexOfFldCompName);
            _item.fldCompName = _tmpFldCompName;
            final String _tmpFldNikName;
            _tmpFldNikName = _cursor.getString(_cursorIndexOfFldNikName);
            _item.fldNikName = _tmpFldNikName;
            final String _tmpFldUnitMesure;
            _tmpFldUnitMesure = _cursor.getString(_cursorIndexOfFldUnitMesure);
            _item.fldUnitMesure = _tmpFldUnitMesure;
            _item.fldDgroupId = _cursor.getInt(_cursorIndexOfFldDgroupId);
            final String _tmpFldDgroupName;
            _tmpFldDgroupName = _cursor.getString(_cursorIndexOfFldDgroupName);
            _item.fldDgroupName = _tmpFldDgroupName;
            final String _tmpFldRate;
            _tmpFldRate = _cursor.getString(_cursorIndexOfFldRate);
            _item.fldRate = _tmpFldRate;
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            _item.vat = _tmpVat;
            final String _tmpMrp;
            _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
            _item.mrp = _tmpMrp;
            final String _tmpFldCasePack;
            _tmpFldCasePack = _cursor.getString(_cursorIndexOfFldCasePack);
            _item.fldCasePack = _tmpFldCasePack;
            final String _tmpFldDgroupInfo;
            _tmpFldDgroupInfo = _cursor.getString(_cursorIndexOfFldDgroupInfo);
            _item.fldDgroupInfo = _tmpFldDgroupInfo;
            final String _tmpFldPMfg;
            _tmpFldPMfg = _cursor.getString(_cursorIndexOfFldPMfg);
            _item.fldPMfg = _tmpFldPMfg;
            final String _tmpFldCatName;
            _tmpFldCatName = _cursor.getString(_cursorIndexOfFldCatName);
            _item.fldCatName = _tmpFldCatName;
            final String _tmpFldImage;
            _tmpFldImage = _cursor.getString(_cursorIndexOfFldImage);
            _item.fldImage = _tmpFldImage;
            final String _tmpFldGiftPhoto;
            _tmpFldGiftPhoto = _cursor.getString(_cursorIndexOfFldGiftPhoto);
            _item.fldGiftPhoto = _tmpFldGiftPhoto;
            final String _tmpFldProductType;
            _tmpFldProductType = _cursor.getString(_cursorIndexOfFldProductType);
            _item.fldProductType = _tmpFldProductType;
            final String _tmpFldProductCategory;
            _tmpFldProductCategory = _cursor.getString(_cursorIndexOfFldProductCategory);
            _item.fldProductCategory = _tmpFldProductCategory;
            final String _tmpFldNetRate;
            _tmpFldNetRate = _cursor.getString(_cursorIndexOfFldNetRate);
            _item.fldNetRate = _tmpFldNetRate;
            final String _tmpFldGiftDetails;
            _tmpFldGiftDetails = _cursor.getString(_cursorIndexOfFldGiftDetails);
            _item.fldGiftDetails = _tmpFldGiftDetails;
            final String _tmpFldBuyQty;
            _tmpFldBuyQty = _cursor.getString(_cursorIndexOfFldBuyQty);
            _item.fldBuyQty = _tmpFldBuyQty;
            final String _tmpFldValidTill;
            _tmpFldValidTill = _cursor.getString(_cursorIndexOfFldValidTill);
            _item.fldValidTill = _tmpFldValidTill;
            final String _tmpFldCd;
            _tmpFldCd = _cursor.getString(_cursorIndexOfFldCd);
            _item.fldCd = _tmpFldCd;
            final String _tmpFldNetMargin;
            _tmpFldNetMargin = _cursor.getString(_cursorIndexOfFldNetMargin);
            _item.fldNetMargin = _tmpFldNetMargin;
            final String _tmpFldFreeqty;
            _tmpFldFreeqty = _cursor.getString(_cursorIndexOfFldFreeqty);
            _item.fldFreeqty = _tmpFldFreeqty;
            final String _tmpTherapeuticCategory;
            _tmpTherapeuticCategory = _cursor.getString(_cursorIndexOfTherapeuticCategory);
            _item.therapeuticCategory = _tmpTherapeuticCategory;
            final String _tmpGst;
            _tmpGst = _cursor.getString(_cursorIndexOfGst);
            _item.gst = _tmpGst;
            final String _tmpFldProductPhoto;
            _tmpFldProductPhoto = _cursor.getString(_cursorIndexOfFldProductPhoto);
            _item.fldProductPhoto = _tmpFldProductPhoto;
            final String _tmpFldSchedule;
            _tmpFldSchedule = _cursor.getString(_cursorIndexOfFldSchedule);
            _item.fldSchedule = _tmpFldSchedule;
            final String _tmpRMPercentage;
            _tmpRMPercentage = _cursor.getString(_cursorIndexOfRMPercentage);
            _item.rMPercentage = _tmpRMPercentage;
            final String _tmpNptr;
            _tmpNptr = _cursor.getString(_cursorIndexOfNptr);
            _item.nptr = _tmpNptr;
            final String _tmpFldNpr;
            _tmpFldNpr = _cursor.getString(_cursorIndexOfFldNpr);
            _item.fldNpr = _tmpFldNpr;
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            _item.scheme = _tmpScheme;
            final String _tmpStockVar;
            _tmpStockVar = _cursor.getString(_cursorIndexOfStockVar);
            _item.stockVar = _tmpStockVar;
            // stockOrder is read with getInt, like fldProdId and fldDgroupId. The other 37 fields
            // are read as strings.
            _item.stockOrder = _cursor.getInt(_cursorIndexOfStockOrder);
            final String _tmpStockInBranch;
            _tmpStockInBranch = _cursor.getString(_cursorIndexOfStockInBranch);
            _item.stockInBranch = _tmpStockInBranch;
            // Rows are appended in cursor order, which the ORDER BY clause fixes as ascending
            // fldProdName.
            _result.add(_item);
          }
          // The list is built fresh on each run and handed to the LiveData, which delivers it to
          // observers.
          return _result;
        } finally {
          // Closes the cursor on every exit, including when a column lookup throws, so a failing
          // run does not keep it open.
          _cursor.close();
        }
      }

      // Returns the pooled query once the garbage collector reclaims this callable. That happens
      // only after the LiveData holding it is unreachable; until then the statement stays checked
      // out.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of products whose fldProdName contains query anywhere, sorted by name. The
   * argument is bound once, here. The same bound statement is reused on every re-run, so each
   * returned LiveData is tied to one search string, and a new search needs a new call.
   */
  @Override
  public LiveData<List<ProductFest1>> searchProducts(String query) {
    // The pattern is built in SQL as '%' || query || '%'. For query "cet" it becomes '%cet%',
    // matching both "Paracetamol" and "Cetirizine", because SQLite's LIKE ignores case for ASCII
    // letters. An empty query gives '%%', which matches every row with a non-null name. Any % or _
    // inside query acts as a wildcard, since it is passed through unchanged.
    final String _sql = "SELECT * FROM generic_products WHERE fldProdName like '%' || ? || '%' ORDER BY fldProdName ASC";
    // Pooled query with one bind argument. As in getAll, it is returned to the pool only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query is bound as SQL NULL. Concatenating NULL yields NULL, and LIKE NULL is never
    // true, so the LiveData then always emits an empty list.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Bound as plain text, so the search string is never spliced into the SQL itself.
      _statement.bindString(_argIndex, query);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"generic_products"}, false, new Callable<List<ProductFest1>>() {
      @Override
      public List<ProductFest1> call() throws Exception {
        // Re-runs after each invalidation with the same bound string. The row mapping below is the
        // same as getAll's; only the WHERE clause differs, so a change to the entity's columns has
        // to be made in all three readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
          final int _cursorIndexOfFldProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdId");
          final int _cursorIndexOfFldProdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdCode");
          final int _cursorIndexOfFldProdName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdName");
          final int _cursorIndexOfFldBoxPack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBoxPack");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompName");
          final int _cursorIndexOfFldNikName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNikName");
          final int _cursorIndexOfFldUnitMesure = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUnitMesure");
          final int _cursorIndexOfFldDgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupId");
          final int _cursorIndexOfFldDgroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupName");
          final int _cursorIndexOfFldRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRate");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfFldCasePack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCasePack");
          final int _cursorIndexOfFldDgroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupInfo");
          final int _cursorIndexOfFldPMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldPMfg");
          final int _cursorIndexOfFldCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCatName");
          final int _cursorIndexOfFldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fldImage");
          final int _cursorIndexOfFldGiftPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fldGiftPhoto");
          final int _cursorIndexOfFldProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductType");
          final int _cursorIndexOfFldProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductCategory");
          final int _cursorIndexOfFldNetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNetRate");
          final int _cursorIndexOfFldGiftDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fldGiftDetails");
          final int _cursorIndexOfFldBuyQty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBuyQty");
          final int _cursorIndexOfFldValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "fldValidTill");
          final int _cursorIndexOfFldCd = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCd");
          final int _cursorIndexOfFldNetMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNetMargin");
          final int _cursorIndexOfFldFreeqty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldFreeqty");
          final int _cursorIndexOfTherapeuticCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "therapeuticCategory");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfFldProductPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductPhoto");
          final int _cursorIndexOfFldSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "fldSchedule");
          final int _cursorIndexOfRMPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "rMPercentage");
          final int _cursorIndexOfNptr = CursorUtil.getColumnIndexOrThrow(_cursor, "nptr");
          final int _cursorIndexOfFldNpr = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNpr");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfStockVar = CursorUtil.getColumnIndexOrThrow(_cursor, "stockVar");
          final int _cursorIndexOfStockOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stockOrder");
          final int _cursorIndexOfStockInBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "stockInBranch");
          // When nothing matches, an empty list is emitted, not null.
          final List<ProductFest1> _result = new ArrayList<ProductFest1>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductFest1 _item;
            _item = new ProductFest1();
            final String _tmpStockQuantity;
            _tmpStockQuantity = _cursor.getString(_cursorIndexOfStockQuantity);
            _item.stockQuantity = _tmpStockQuantity;
            _item.fldProdId = _cursor.getInt(_cursorIndexOfFldProdId);
            final String _tmpFldProdCode;
            _tmpFldProdCode = _cursor.getString(_cursorIndexOfFldProdCode);
            _item.fldProdCode = _tmpFldProdCode;
            final String _tmpFldProdName;
            _tmpFldProdName = _cursor.getString(_cursorIndexOfFldProdName);
            _item.fldProdName = _tmpFldProdName;
            final String _tmpFldBoxPack;
            _tmpFldBoxPack = _cursor.getString(_cursorIndexOfFldBoxPack);
            _item.fldBoxPack = _tmpFldBoxPack;
            final String _tmpFldCompId;
            _tmpFldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldCompId = _tmpFldCompId;
            final String _tmpFldCompName;
            _tmpFldCompName = _cursor.getString(_cursorIndexOfFldCompName);
            _item.fldCompName = _tmpFldCompName;
            final String _tmpFldNikName;
            _tmpFldNikName = _cursor.getString(_cursorIndexOfFldNikName);
            _item.fldNikName = _tmpFldNikName;
            final String _tmpFldUnitMesure;
            _tmpFldUnitMesure = _cursor.getString(_cursorIndexOfFldUnitMesure);
            _item.fldUnitMesure = _tmpFldUnitMesure;
            _item.fldDgroupId = _cursor.getInt(_cursorIndexOfFldDgroupId);
            final String _tmpFldDgroupName;
            _tmpFldDgroupName = _cursor.getString(_cursorIndexOfFldDgroupName);
            _item.fldDgroupName = _tmpFldDgroupName;
            final String _tmpFldRate;
            _tmpFldRate = _cursor.getString(_cursorIndexOfFldRate);
            _item.fldRate = _tmpFldRate;
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            _item.vat = _tmpVat;
            final String _tmpMrp;
            _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
            _item.mrp = _tmpMrp;
            final String _tmpFldCasePack;
            _tmpFldCasePack = _cursor.getString(_cursorIndexOfFldCasePack);
            _item.fldCasePack = _tmpFldCasePack;
            final String _tmpFldDgroupInfo;
            _tmpFldDgroupInfo = _cursor.getString(_cursorIndexOfFldDgroupInfo);
            _item.fldDgroupInfo = _tmpFldDgroupInfo;
            final String _tmpFldPMfg;
            _tmpFldPMfg = _cursor.getString(_cursorIndexOfFldPMfg);
            _item.fldPMfg = _tmpFldPMfg;
            final String _tmpFldCatName;
            _tmpFldCatName = _cursor.getString(_cursorIndexOfFldCatName);
            _item.fldCatName = _tmpFldCatName;
            final String _tmpFldImage;
            _tmpFldImage = _cursor.getString(_cursorIndexOfFldImage);
            _item.fldImage = _tmpFldImage;
            final String _tmpFldGiftPhoto;
            _tmpFldGiftPhoto = _cursor.getString(_cursorIndexOfFldGiftPhoto);
            _item.fldGiftPhoto = _tmpFldGiftPhoto;
            final String _tmpFldProductType;
            _tmpFldProductType = _cursor.getString(_cursorIndexOfFldProductType);
            _item.fldProductType = _tmpFldProductType;
            final String _tmpFldProductCategory;
            _tmpFldProductCategory = _cursor.getString(_cursorIndexOfFldProductCategory);
            _item.fldProductCategory = _tmpFldProductCategory;
            final String _tmpFldNetRate;
            _tmpFldNetRate = _cursor.getString(_cursorIndexOfFldNetRate);
            _item.fldNetRate = _tmpFldNetRate;
            final String _tmpFldGiftDetails;
            _tmpFldGiftDetails = _cursor.getString(_cursorIndexOfFldGiftDetails);
            _item.fldGiftDetails = _tmpFldGiftDetails;
            final String _tmpFldBuyQty;
            _tmpFldBuyQty = _cursor.getString(_cursorIndexOfFldBuyQty);
            _item.fldBuyQty = _tmpFldBuyQty;
            final String _tmpFldValidTill;
            _tmpFldValidTill = _cursor.getString(_cursorIndexOfFldValidTill);
            _item.fldValidTill = _tmpFldValidTill;
            final String _tmpFldCd;
            _tmpFldCd = _cursor.getString(_cursorIndexOfFldCd);
            _item.fldCd = _tmpFldCd;
            final String _tmpFldNetMargin;
            _tmpFldNetMargin = _cursor.getString(_cursorIndexOfFldNetMargin);
            _item.fldNetMargin = _tmpFldNetMargin;
            final String _tmpFldFreeqty;
            _tmpFldFreeqty = _cursor.getString(_cursorIndexOfFldFreeqty);
            _item.fldFreeqty = _tmpFldFreeqty;
            final String _tmpTherapeuticCategory;
            _tmpTherapeuticCategory = _cursor.getString(_cursorIndexOfTherapeuticCategory);
            _item.therapeuticCategory = _tmpTherapeuticCategory;
            final String _tmpGst;
            _tmpGst = _cursor.getString(_cursorIndexOfGst);
            _item.gst = _tmpGst;
            final String _tmpFldProductPhoto;
            _tmpFldProductPhoto = _cursor.getString(_cursorIndexOfFldProductPhoto);
            _item.fldProductPhoto = _tmpFldProductPhoto;
            final String _tmpFldSchedule;
            _tmpFldSchedule = _cursor.getString(_cursorIndexOfFldSchedule);
            _item.fldSchedule = _tmpFldSchedule;
            final String _tmpRMPercentage;
            _tmpRMPercentage = _cursor.getString(_cursorIndexOfRMPercentage);
            _item.rMPercentage = _tmpRMPercentage;
            final String _tmpNptr;
            _tmpNptr = _cursor.getString(_cursorIndexOfNptr);
            _item.nptr = _tmpNptr;
            final String _tmpFldNpr;
            _tmpFldNpr = _cursor.getString(_cursorIndexOfFldNpr);
            _item.fldNpr = _tmpFldNpr;
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            _item.scheme = _tmpScheme;
            final String _tmpStockVar;
            _tmpStockVar = _cursor.getString(_cursorIndexOfStockVar);
            _item.stockVar = _tmpStockVar;
            _item.stockOrder = _cursor.getInt(_cursorIndexOfStockOrder);
            final String _tmpStockInBranch;
            _tmpStockInBranch = _cursor.getString(_cursorIndexOfStockInBranch);
            _item.stockInBranch = _tmpStockInBranch;
            _result.add(_item);
          }
          // Results keep the name order from the ORDER BY clause, just as in getAll.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release path as in getAll: the query goes back to the pool only when this callable is
      // collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of products whose fldProdName starts with query, sorted by name. As in
   * searchProducts, the argument is bound once and fixed for the life of the returned LiveData.
   */
  @Override
  public LiveData<List<ProductFest1>> searchProductsByAlphabets(String query) {
    // Only a trailing % is appended, so this is a prefix match. Query "par" becomes 'par%', which
    // matches "Paracetamol" but not "Sparfloxacin"; searchProducts would match both. A one-letter
    // query such as "a" lists every name beginning with A or a, since LIKE ignores ASCII case. An
    // empty query becomes '%' and lists every non-null name.
    final String _sql = "SELECT * FROM generic_products WHERE fldProdName like ? || '%' ORDER BY fldProdName ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null query makes the whole pattern NULL here too, so nothing matches and the list is
    // empty.
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Registered on the same table as the other readers, so the same writes that refresh getAll
    // also refresh this prefix search.
    return __db.getInvalidationTracker().createLiveData(new String[]{"generic_products"}, false, new Callable<List<ProductFest1>>() {
      @Override
      public List<ProductFest1> call() throws Exception {
        // Each run queries again with the same bound prefix. A product inserted later whose name
        // has that prefix shows up on the next emission.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStockQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "stockQuantity");
          final int _cursorIndexOfFldProdId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdId");
          final int _cursorIndexOfFldProdCode = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdCode");
          final int _cursorIndexOfFldProdName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProdName");
          final int _cursorIndexOfFldBoxPack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBoxPack");
          final int _cursorIndexOfFldCompId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompId");
          final int _cursorIndexOfFldCompName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCompName");
          final int _cursorIndexOfFldNikName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNikName");
          final int _cursorIndexOfFldUnitMesure = CursorUtil.getColumnIndexOrThrow(_cursor, "fldUnitMesure");
          final int _cursorIndexOfFldDgroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupId");
          final int _cursorIndexOfFldDgroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupName");
          final int _cursorIndexOfFldRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldRate");
          final int _cursorIndexOfVat = CursorUtil.getColumnIndexOrThrow(_cursor, "vat");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfFldCasePack = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCasePack");
          final int _cursorIndexOfFldDgroupInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "fldDgroupInfo");
          final int _cursorIndexOfFldPMfg = CursorUtil.getColumnIndexOrThrow(_cursor, "fldPMfg");
          final int _cursorIndexOfFldCatName = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCatName");
          final int _cursorIndexOfFldImage = CursorUtil.getColumnIndexOrThrow(_cursor, "fldImage");
          final int _cursorIndexOfFldGiftPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fldGiftPhoto");
          final int _cursorIndexOfFldProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductType");
          final int _cursorIndexOfFldProductCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductCategory");
          final int _cursorIndexOfFldNetRate = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNetRate");
          final int _cursorIndexOfFldGiftDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "fldGiftDetails");
          final int _cursorIndexOfFldBuyQty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldBuyQty");
          final int _cursorIndexOfFldValidTill = CursorUtil.getColumnIndexOrThrow(_cursor, "fldValidTill");
          final int _cursorIndexOfFldCd = CursorUtil.getColumnIndexOrThrow(_cursor, "fldCd");
          final int _cursorIndexOfFldNetMargin = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNetMargin");
          final int _cursorIndexOfFldFreeqty = CursorUtil.getColumnIndexOrThrow(_cursor, "fldFreeqty");
          final int _cursorIndexOfTherapeuticCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "therapeuticCategory");
          final int _cursorIndexOfGst = CursorUtil.getColumnIndexOrThrow(_cursor, "gst");
          final int _cursorIndexOfFldProductPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "fldProductPhoto");
          final int _cursorIndexOfFldSchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "fldSchedule");
          final int _cursorIndexOfRMPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "rMPercentage");
          final int _cursorIndexOfNptr = CursorUtil.getColumnIndexOrThrow(_cursor, "nptr");
          final int _cursorIndexOfFldNpr = CursorUtil.getColumnIndexOrThrow(_cursor, "fldNpr");
          final int _cursorIndexOfScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "scheme");
          final int _cursorIndexOfStockVar = CursorUtil.getColumnIndexOrThrow(_cursor, "stockVar");
          final int _cursorIndexOfStockOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "stockOrder");
          final int _cursorIndexOfStockInBranch = CursorUtil.getColumnIndexOrThrow(_cursor, "stockInBranch");
          // Sized to the number of matching rows. No match gives an empty list.
          final List<ProductFest1> _result = new ArrayList<ProductFest1>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProductFest1 _item;
            _item = new ProductFest1();
            final String _tmpStockQuantity;
            _tmpStockQuantity = _cursor.getString(_cursorIndexOfStockQuantity);
            _item.stockQuantity = _tmpStockQuantity;
            _item.fldProdId = _cursor.getInt(_cursorIndexOfFldProdId);
            final String _tmpFldProdCode;
            _tmpFldProdCode = _cursor.getString(_cursorIndexOfFldProdCode);
            _item.fldProdCode = _tmpFldProdCode;
            final String _tmpFldProdName;
            _tmpFldProdName = _cursor.getString(_cursorIndexOfFldProdName);
            _item.fldProdName = _tmpFldProdName;
            final String _tmpFldBoxPack;
            _tmpFldBoxPack = _cursor.getString(_cursorIndexOfFldBoxPack);
            _item.fldBoxPack = _tmpFldBoxPack;
            final String _tmpFldCompId;
            _tmpFldCompId = _cursor.getString(_cursorIndexOfFldCompId);
            _item.fldCompId = _tmpFldCompId;
            final String _tmpFldCompName;
            _tmpFldCompName = _cursor.getString(_cursorIndexOfFldCompName);
            _item.fldCompName = _tmpFldCompName;
            final String _tmpFldNikName;
            _tmpFldNikName = _cursor.getString(_cursorIndexOfFldNikName);
            _item.fldNikName = _tmpFldNikName;
            final String _tmpFldUnitMesure;
            _tmpFldUnitMesure = _cursor.getString(_cursorIndexOfFldUnitMesure);
            _item.fldUnitMesure = _tmpFldUnitMesure;
            _item.fldDgroupId = _cursor.getInt(_cursorIndexOfFldDgroupId);
            final String _tmpFldDgroupName;
            _tmpFldDgroupName = _cursor.getString(_cursorIndexOfFldDgroupName);
            _item.fldDgroupName = _tmpFldDgroupName;
            final String _tmpFldRate;
            _tmpFldRate = _cursor.getString(_cursorIndexOfFldRate);
            _item.fldRate = _tmpFldRate;
            final String _tmpVat;
            _tmpVat = _cursor.getString(_cursorIndexOfVat);
            _item.vat = _tmpVat;
            final String _tmpMrp;
            _tmpMrp = _cursor.getString(_cursorIndexOfMrp);
            _item.mrp = _tmpMrp;
            final String _tmpFldCasePack;
            _tmpFldCasePack = _cursor.getString(_cursorIndexOfFldCasePack);
            _item.fldCasePack = _tmpFldCasePack;
            final String _tmpFldDgroupInfo;
            _tmpFldDgroupInfo = _cursor.getString(_cursorIndexOfFldDgroupInfo);
            _item.fldDgroupInfo = _tmpFldDgroupInfo;
            final String _tmpFldPMfg;
            _tmpFldPMfg = _cursor.getString(_cursorIndexOfFldPMfg);
            _item.fldPMfg = _tmpFldPMfg;
            final String _tmpFldCatName;
            _tmpFldCatName = _cursor.getString(_cursorIndexOfFldCatName);
            _item.fldCatName = _tmpFldCatName;
            final String _tmpFldImage;
            _tmpFldImage = _cursor.getString(_cursorIndexOfFldImage);
            _item.fldImage = _tmpFldImage;
            final String _tmpFldGiftPhoto;
            _tmpFldGiftPhoto = _cursor.getString(_cursorIndexOfFldGiftPhoto);
            _item.fldGiftPhoto = _tmpFldGiftPhoto;
            final String _tmpFldProductType;
            _tmpFldProductType = _cursor.getString(_cursorIndexOfFldProductType);
            _item.fldProductType = _tmpFldProductType;
            final String _tmpFldProductCategory;
            _tmpFldProductCategory = _cursor.getString(_cursorIndexOfFldProductCategory);
            _item.fldProductCategory = _tmpFldProductCategory;
            final String _tmpFldNetRate;
            _tmpFldNetRate = _cursor.getString(_cursorIndexOfFldNetRate);
            _item.fldNetRate = _tmpFldNetRate;
            final String _tmpFldGiftDetails;
            _tmpFldGiftDetails = _cursor.getString(_cursorIndexOfFldGiftDetails);
            _item.fldGiftDetails = _tmpFldGiftDetails;
            final String _tmpFldBuyQty;
            _tmpFldBuyQty = _cursor.getString(_cursorIndexOfFldBuyQty);
            _item.fldBuyQty = _tmpFldBuyQty;
            final String _tmpFldValidTill;
            _tmpFldValidTill = _cursor.getString(_cursorIndexOfFldValidTill);
            _item.fldValidTill = _tmpFldValidTill;
            final String _tmpFldCd;
            _tmpFldCd = _cursor.getString(_cursorIndexOfFldCd);
            _item.fldCd = _tmpFldCd;
            final String _tmpFldNetMargin;
            _tmpFldNetMargin = _cursor.getString(_cursorIndexOfFldNetMargin);
            _item.fldNetMargin = _tmpFldNetMargin;
            final String _tmpFldFreeqty;
            _tmpFldFreeqty = _cursor.getString(_cursorIndexOfFldFreeqty);
            _item.fldFreeqty = _tmpFldFreeqty;
            final String _tmpTherapeuticCategory;
            _tmpTherapeuticCategory = _cursor.getString(_cursorIndexOfTherapeuticCategory);
            _item.therapeuticCategory = _tmpTherapeuticCategory;
            final String _tmpGst;
            _tmpGst = _cursor.getString(_cursorIndexOfGst);
            _item.gst = _tmpGst;
            final String _tmpFldProductPhoto;
            _tmpFldProductPhoto = _cursor.getString(_cursorIndexOfFldProductPhoto);
            _item.fldProductPhoto = _tmpFldProductPhoto;
            final String _tmpFldSchedule;
            _tmpFldSchedule = _cursor.getString(_cursorIndexOfFldSchedule);
            _item.fldSchedule = _tmpFldSchedule;
            final String _tmpRMPercentage;
            _tmpRMPercentage = _cursor.getString(_cursorIndexOfRMPercentage);
            _item.rMPercentage = _tmpRMPercentage;
            final String _tmpNptr;
            _tmpNptr = _cursor.getString(_cursorIndexOfNptr);
            _item.nptr = _tmpNptr;
            final String _tmpFldNpr;
            _tmpFldNpr = _cursor.getString(_cursorIndexOfFldNpr);
            _item.fldNpr = _tmpFldNpr;
            final String _tmpScheme;
            _tmpScheme = _cursor.getString(_cursorIndexOfScheme);
            _item.scheme = _tmpScheme;
            final String _tmpStockVar;
            _tmpStockVar = _cursor.getString(_cursorIndexOfStockVar);
            _item.stockVar = _tmpStockVar;
            // Read with getInt like the other two integer columns; every remaining field is read
            // as a string.
            _item.stockOrder = _cursor.getInt(_cursorIndexOfStockOrder);
            final String _tmpStockInBranch;
            _tmpStockInBranch = _cursor.getString(_cursorIndexOfStockInBranch);
            _item.stockInBranch = _tmpStockInBranch;
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is released even if mapping a row throws.
          _cursor.close();
        }
      }

      // Returns the pooled query when this callable is collected, the same as in the other two
      // readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
