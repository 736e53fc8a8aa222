/*
 * Defines the Room database for five tables (ProductFest, generic_products, Assets, AssetsData and
 * AssetsDetail) and hands out the DAO objects that use them. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and checks those tables at schema version 3. Room
 * then calls the delegate hooks as the file is created, migrated or opened. onOpen stores the live
 * connection in mDatabase and starts the invalidation tracker, which watches the same five table
 * names listed in createInvalidationTracker. clearAllTables empties all five tables in one
 * transaction. The three DAO accessors each build one DAO instance on first use and share this
 * database object with it.
 */
package com.peltano.nashik.roomdb;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Stays null until productDao() is first called, then holds the one shared instance. Because the
  // field is volatile, a thread that sees it non-null without taking the lock also sees a fully
  // built object.
  private volatile ProductDao _productDao;

  // Filled lazily by genericProductDao() under the same volatile and double-check rules as
  // _productDao.
  private volatile GenericProductDao _genericProductDao;

  // Filled lazily by assetsDao() under the same rules as _productDao.
  private volatile AssetDao _assetDao;

  // Room calls this once to get the helper that opens the SQLite file. The helper does not open
  // the file here; the callback below runs only when a readable or writable database is first
  // requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 passed to Delegate is the schema version. When a file on disk has a different version,
    // RoomOpenHelper runs migrations or drops and recreates the tables, depending on the
    // configuration. The first hash string passed at the end must equal the value written into
    // room_master_table by createAllTables; a file holding a different value at the same version
    // is treated as a schema mismatch.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // fldProdId is the only NOT NULL column and the sole primary key, so inserting a row with
        // an existing fldProdId conflicts. All other fields, including prices and tax percentages,
        // are nullable TEXT. Any change here must be matched by the ProductFest entries in
        // onValidateSchema, or every open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductFest` (`fldProdId` INTEGER NOT NULL, `fldItemDetailId` TEXT, `fldWebCode` TEXT, `fldProdCode` TEXT, `fldProdName` TEXT, `fldTherapaticGroup` TEXT, `fldDgroupId` TEXT, `fldCatId` TEXT, `fldCompId` TEXT, `fldScheduleId` TEXT, `fldUnitMesure` TEXT, `fldVat` TEXT, `fldRate` TEXT, `fldMrp` TEXT, `fldNpr` TEXT, `fldNPTR` TEXT, `fldRMPercent` TEXT, `fldVPTR` TEXT, `fldDMfg` TEXT, `fldPMfg` TEXT, `fldBoxPack` TEXT, `fldCasePack` TEXT, `fldSchemeGiven` TEXT, `fldIcCode` TEXT, `fldProdStatus` TEXT, `fldBrchId` TEXT, `fldLoca` TEXT, `fldLocn` TEXT, `fldNewUptoDate` TEXT, `fldCreatedBy` TEXT, `fldUpdatedBy` TEXT, `fldCreatedDate` TEXT, `fldUpdatedDate` TEXT, `wvmrp` TEXT, `cGSTPer` TEXT, `sGSTPer` TEXT, `iGSTPer` TEXT, `gCESSPer` TEXT, `hsn` TEXT, PRIMARY KEY(`fldProdId`))");
        // Besides the fldProdId key, fldDgroupId and stockOrder are also INTEGER NOT NULL, so rows
        // must supply both. The notNull flags in onValidateSchema mirror these three columns
        // exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `generic_products` (`stockQuantity` TEXT, `fldProdId` INTEGER NOT NULL, `fldProdCode` TEXT, `fldProdName` TEXT, `fldBoxPack` TEXT, `fldCompId` TEXT, `fldCompName` TEXT, `fldNikName` TEXT, `fldUnitMesure` TEXT, `fldDgroupId` INTEGER NOT NULL, `fldDgroupName` TEXT, `fldRate` TEXT, `vat` TEXT, `mrp` TEXT, `fldCasePack` TEXT, `fldDgroupInfo` TEXT, `fldPMfg` TEXT, `fldCatName` TEXT, `fldImage` TEXT, `fldGiftPhoto` TEXT, `fldProductType` TEXT, `fldProductCategory` TEXT, `fldNetRate` TEXT, `fldGiftDetails` TEXT, `fldBuyQty` TEXT, `fldValidTill` TEXT, `fldCd` TEXT, `fldNetMargin` TEXT, `fldFreeqty` TEXT, `therapeuticCategory` TEXT, `gst` TEXT, `fldProductPhoto` TEXT, `fldSchedule` TEXT, `rMPercentage` TEXT, `nptr` TEXT, `fldNpr` TEXT, `scheme` TEXT, `stockVar` TEXT, `stockOrder` INTEGER NOT NULL, `stockInBranch` TEXT, PRIMARY KEY(`fldProdId`))");
        // AUTOINCREMENT makes SQLite hand out fldAssetId values that are never reused, even after
        // rows are deleted. Inserting with id 0 or null lets SQLite assign the next value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Assets` (`fldAssetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fldAssetName` TEXT, `fldAssetQty` TEXT, `audited` TEXT, `balance` TEXT)");
        // Here audited is INTEGER NOT NULL, while the column of the same name in Assets is
        // nullable TEXT. Code that moves values between the two tables must convert between them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssetsData` (`fldAssetId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fldInwardDetailsId` TEXT, `fldQuantity` TEXT, `fldInwardMasterId` TEXT, `fldCompName` TEXT, `fldBranchName` TEXT, `fldItemName` TEXT, `fldCompId` TEXT, `fldBranchId` TEXT, `fldAssetCatName` TEXT, `audited` INTEGER NOT NULL)");
        // The unique index rejects a second AssetsData row with the same non-null
        // fldInwardDetailsId. SQLite treats NULLs as distinct in a unique index, so many rows may
        // leave it null. The index name must match the Index entry in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AssetsData_fldInwardDetailsId` ON `AssetsData` (`fldInwardDetailsId`)");
        // status and date are INTEGER NOT NULL, so each insert must supply both; the other columns
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AssetsDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fldInwardItemId` TEXT, `fldAssetQrNo` TEXT, `fldInwardDetailsId` TEXT, `fldItemName` TEXT, `fldAssetsCateName` TEXT, `fldAssetsCateId` TEXT, `fldItemMasterId` TEXT, `fldCompId` TEXT, `fldBranchId` TEXT, `asset_status` TEXT, `status` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // Each QR number can appear on only one AssetsDetail row. What a duplicate insert does
        // (fail, ignore or replace) depends on the conflict strategy of the DAO query doing the
        // write.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AssetsDetail_fldAssetQrNo` ON `AssetsDetail` (`fldAssetQrNo`)");
        // room_master_table lives alongside the app tables but is not dropped by dropAllTables or
        // cleared by clearAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, so recreating the tables
        // overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13314214082e6a06cef2daf3ebc44504')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs during destructive migration before createAllTables rebuilds the schema; all rows
        // in the five tables are lost. The unique indexes go away together with their tables.
        _db.execSQL("DROP TABLE IF EXISTS `ProductFest`");
        _db.execSQL("DROP TABLE IF EXISTS `generic_products`");
        _db.execSQL("DROP TABLE IF EXISTS `Assets`");
        _db.execSQL("DROP TABLE IF EXISTS `AssetsData`");
        _db.execSQL("DROP TABLE IF EXISTS `AssetsDetail`");
        // mCallbacks stays null when no callback was registered on the builder, so it is checked
        // before iterating. The callbacks run after all drops have finished.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only when the database file is new, after createAllTables has built the schema. It
      // is not called on later opens, so one-time seeding belongs in these callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step and after onValidateSchema has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored and the tracker started before user callbacks run. A callback
        // that reads or writes through this database therefore finds an open connection, and its
        // writes are tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. The five tables here declare no FTS tables, so there may be
      // no such triggers to drop, but the call is harmless.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo for each table from the entity definitions and compares it
      // with what TableInfo.read finds in the file. The tables are checked in a fixed order, and
      // the first mismatch returns at once, so later tables are not inspected. The failure message
      // names the table and its model class and prints both versions. For example, a file whose
      // generic_products lacks stockOrder fails at the second check, and Assets is never read.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 39 equals the number of ProductFest columns put below. Each Column takes
        // the name, the declared type, whether it is NOT NULL, its position in the primary key (0
        // when not part of it), a default value and where the definition came from.
        final HashMap<String, TableInfo.Column> _columnsProductFest = new HashMap<String, TableInfo.Column>(39);
        // notNull is true and the key position is 1, matching `fldProdId` INTEGER NOT NULL with
        // PRIMARY KEY(`fldProdId`) in createAllTables.
        _columnsProductFest.put("fldProdId", new TableInfo.Column("fldProdId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldItemDetailId", new TableInfo.Column("fldItemDetailId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldWebCode", new TableInfo.Column("fldWebCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldProdCode", new TableInfo.Column("fldProdCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldProdName", new TableInfo.Column("fldProdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldTherapaticGroup", new TableInfo.Column("fldTherapaticGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldDgroupId", new TableInfo.Column("fldDgroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldCatId", new TableInfo.Column("fldCatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldCompId", new TableInfo.Column("fldCompId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldScheduleId", new TableInfo.Column("fldScheduleId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldUnitMesure", new TableInfo.Column("fldUnitMesure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldVat", new TableInfo.Column("fldVat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldRate", new TableInfo.Column("fldRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldMrp", new TableInfo.Column("fldMrp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldNpr", new TableInfo.Column("fldNpr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldNPTR", new TableInfo.Column("fldNPTR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldRMPercent", new TableInfo.Column("fldRMPercent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldVPTR", new TableInfo.Column("fldVPTR", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldDMfg", new TableInfo.Column("fldDMfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldPMfg", new TableInfo.Column("fldPMfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldBoxPack", new TableInfo.Column("fldBoxPack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldCasePack", new TableInfo.Column("fldCasePack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldSchemeGiven", new TableInfo.Column("fldSchemeGiven", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldIcCode", new TableInfo.Column("fldIcCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldProdStatus", new TableInfo.Column("fldProdStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldBrchId", new TableInfo.Column("fldBrchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldLoca", new TableInfo.Column("fldLoca", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldLocn", new TableInfo.Column("fldLocn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldNewUptoDate", new TableInfo.Column("fldNewUptoDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldCreatedBy", new TableInfo.Column("fldCreatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldUpdatedBy", new TableInfo.Column("fldUpdatedBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldCreatedDate", new TableInfo.Column("fldCreatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("fldUpdatedDate", new TableInfo.Column("fldUpdatedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("wvmrp", new TableInfo.Column("wvmrp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("cGSTPer", new TableInfo.Column("cGSTPer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("sGSTPer", new TableInfo.Column("sGSTPer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("iGSTPer", new TableInfo.Column("iGSTPer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("gCESSPer", new TableInfo.Column("gCESSPer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductFest.put("hsn", new TableInfo.Column("hsn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ProductFest declares no foreign keys and no indexes, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductFest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductFest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductFest = new TableInfo("ProductFest", _columnsProductFest, _foreignKeysProductFest, _indicesProductFest);
        // Reads the live column, key and index layout of the table from the open file, for
        // comparison with the expected TableInfo.
        final TableInfo _existingProductFest = TableInfo.read(_db, "ProductFest");
        // A failing result makes Room refuse to open the database, with this text in the error.
        if (! _infoProductFest.equals(_existingProductFest)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductFest(com.peltano.nashik.model.ProductFest).\n"
                  + " Expected:\n" + _infoProductFest + "\n"
                  + " Found:\n" + _existingProductFest);
        }
        // The capacity of 40 equals the column count of generic_products.
        final HashMap<String, TableInfo.Column> _columnsGenericProducts = new HashMap<String, TableInfo.Column>(40);
        _columnsGenericProducts.put("stockQuantity", new TableInfo.Column("stockQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldProdId", new TableInfo.Column("fldProdId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldProdCode", new TableInfo.Column("fldProdCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldProdName", new TableInfo.Column("fldProdName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldBoxPack", new TableInfo.Column("fldBoxPack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldCompId", new TableInfo.Column("fldCompId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldCompName", new TableInfo.Column("fldCompName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldNikName", new TableInfo.Column("fldNikName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldUnitMesure", new TableInfo.Column("fldUnitMesure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This column and stockOrder below are the two non-key columns with notNull true. They
        // match the NOT NULL integers in the CREATE statement.
        _columnsGenericProducts.put("fldDgroupId", new TableInfo.Column("fldDgroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldDgroupName", new TableInfo.Column("fldDgroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldRate", new TableInfo.Column("fldRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("vat", new TableInfo.Column("vat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("mrp", new TableInfo.Column("mrp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldCasePack", new TableInfo.Column("fldCasePack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldDgroupInfo", new TableInfo.Column("fldDgroupInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldPMfg", new TableInfo.Column("fldPMfg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldCatName", new TableInfo.Column("fldCatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldImage", new TableInfo.Column("fldImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldGiftPhoto", new TableInfo.Column("fldGiftPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldProductType", new TableInfo.Column("fldProductType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldProductCategory", new TableInfo.Column("fldProductCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldNetRate", new TableInfo.Column("fldNetRate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldGiftDetails", new TableInfo.Column("fldGiftDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldBuyQty", new TableInfo.Column("fldBuyQty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldValidTill", new TableInfo.Column("fldValidTill", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldCd", new TableInfo.Column("fldCd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldNetMargin", new TableInfo.Column("fldNetMargin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldFreeqty", new TableInfo.Column("fldFreeqty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("therapeuticCategory", new TableInfo.Column("therapeuticCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("gst", new TableInfo.Column("gst", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldProductPhoto", new TableInfo.Column("fldProductPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldSchedule", new TableInfo.Column("fldSchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("rMPercentage", new TableInfo.Column("rMPercentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("nptr", new TableInfo.Column("nptr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("fldNpr", new TableInfo.Column("fldNpr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("scheme", new TableInfo.Column("scheme", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("stockVar", new TableInfo.Column("stockVar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("stockOrder", new TableInfo.Column("stockOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenericProducts.put("stockInBranch", new TableInfo.Column("stockInBranch", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenericProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenericProducts = new HashSet<TableInfo.Index>(0);
        // The expected table name is the SQL name generic_products, while the failure message
        // below names the model class instead.
        final TableInfo _infoGenericProducts = new TableInfo("generic_products", _columnsGenericProducts, _foreignKeysGenericProducts, _indicesGenericProducts);
        final TableInfo _existingGenericProducts = TableInfo.read(_db, "generic_products");
        if (! _infoGenericProducts.equals(_existingGenericProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "generic_products(com.peltano.nashik.model.ProductFest1).\n"
                  + " Expected:\n" + _infoGenericProducts + "\n"
                  + " Found:\n" + _existingGenericProducts);
        }
        // Assets has five columns, with fldAssetId as its autoincrement primary key.
        final HashMap<String, TableInfo.Column> _columnsAssets = new HashMap<String, TableInfo.Column>(5);
        _columnsAssets.put("fldAssetId", new TableInfo.Column("fldAssetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("fldAssetName", new TableInfo.Column("fldAssetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("fldAssetQty", new TableInfo.Column("fldAssetQty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected as nullable TEXT here, unlike audited in AssetsData, which is expected as
        // INTEGER NOT NULL.
        _columnsAssets.put("audited", new TableInfo.Column("audited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssets.put("balance", new TableInfo.Column("balance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssets = new TableInfo("Assets", _columnsAssets, _foreignKeysAssets, _indicesAssets);
        final TableInfo _existingAssets = TableInfo.read(_db, "Assets");
        if (! _infoAssets.equals(_existingAssets)) {
          return new RoomOpenHelper.ValidationResult(false, "Assets(com.peltano.nashik.roomdb.Assets).\n"
                  + " Expected:\n" + _infoAssets + "\n"
                  + " Found:\n" + _existingAssets);
        }
        // Eleven columns, plus one unique index checked below.
        final HashMap<String, TableInfo.Column> _columnsAssetsData = new HashMap<String, TableInfo.Column>(11);
        _columnsAssetsData.put("fldAssetId", new TableInfo.Column("fldAssetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldInwardDetailsId", new TableInfo.Column("fldInwardDetailsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldQuantity", new TableInfo.Column("fldQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldInwardMasterId", new TableInfo.Column("fldInwardMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldCompName", new TableInfo.Column("fldCompName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldBranchName", new TableInfo.Column("fldBranchName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldItemName", new TableInfo.Column("fldItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldCompId", new TableInfo.Column("fldCompId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldBranchId", new TableInfo.Column("fldBranchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsData.put("fldAssetCatName", new TableInfo.Column("fldAssetCatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull true matches `audited` INTEGER NOT NULL in the CREATE statement.
        _columnsAssetsData.put("audited", new TableInfo.Column("audited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetsData = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index must match the one made in createAllTables by name, uniqueness and
        // column list; a rename on either side alone fails validation.
        final HashSet<TableInfo.Index> _indicesAssetsData = new HashSet<TableInfo.Index>(1);
        _indicesAssetsData.add(new TableInfo.Index("index_AssetsData_fldInwardDetailsId", true, Arrays.asList("fldInwardDetailsId")));
        final TableInfo _infoAssetsData = new TableInfo("AssetsData", _columnsAssetsData, _foreignKeysAssetsData, _indicesAssetsData);
        final TableInfo _existingAssetsData = TableInfo.read(_db, "AssetsData");
        if (! _infoAssetsData.equals(_existingAssetsData)) {
          return new RoomOpenHelper.ValidationResult(false, "AssetsData(com.peltano.nashik.roomdb.AssetsData).\n"
                  + " Expected:\n" + _infoAssetsData + "\n"
                  + " Found:\n" + _existingAssetsData);
        }
        // Thirteen columns, with id as the autoincrement key.
        final HashMap<String, TableInfo.Column> _columnsAssetsDetail = new HashMap<String, TableInfo.Column>(13);
        _columnsAssetsDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldInwardItemId", new TableInfo.Column("fldInwardItemId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldAssetQrNo", new TableInfo.Column("fldAssetQrNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldInwardDetailsId", new TableInfo.Column("fldInwardDetailsId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldItemName", new TableInfo.Column("fldItemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldAssetsCateName", new TableInfo.Column("fldAssetsCateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldAssetsCateId", new TableInfo.Column("fldAssetsCateId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldItemMasterId", new TableInfo.Column("fldItemMasterId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldCompId", new TableInfo.Column("fldCompId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("fldBranchId", new TableInfo.Column("fldBranchId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("asset_status", new TableInfo.Column("asset_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // status and date are the two non-key NOT NULL integers in AssetsDetail.
        _columnsAssetsDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetsDetail.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetsDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssetsDetail = new HashSet<TableInfo.Index>(1);
        // Expects the unique index on fldAssetQrNo created in createAllTables.
        _indicesAssetsDetail.add(new TableInfo.Index("index_AssetsDetail_fldAssetQrNo", true, Arrays.asList("fldAssetQrNo")));
        final TableInfo _infoAssetsDetail = new TableInfo("AssetsDetail", _columnsAssetsDetail, _foreignKeysAssetsDetail, _indicesAssetsDetail);
        final TableInfo _existingAssetsDetail = TableInfo.read(_db, "AssetsDetail");
        if (! _infoAssetsDetail.equals(_existingAssetsDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "AssetsDetail(com.peltano.nashik.model.AssetsDetail).\n"
                  + " Expected:\n" + _infoAssetsDetail + "\n"
                  + " Found:\n" + _existingAssetsDetail);
        }
        // Reached only when all five tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing runs after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "13314214082e6a06cef2daf3ebc44504", "55c6c015c47c95d6fc076d0519e9b536");
    // The helper configuration uses the database name and context from Room's configuration, and
    // the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory chosen on the Room builder creates the actual helper; nothing is opened until a
    // database is first requested from it.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Only the five listed
    // tables are watched, and observers of a table left off this list would not be told of its
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProductFest","generic_products","Assets","AssetsData","AssetsDetail");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database object rather than on _db directly, so
      // Room's own transaction bookkeeping is kept.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter.
      // room_master_table is left untouched, so the stored hash survives.
      _db.execSQL("DELETE FROM `ProductFest`");
      _db.execSQL("DELETE FROM `generic_products`");
      _db.execSQL("DELETE FROM `Assets`");
      _db.execSQL("DELETE FROM `AssetsData`");
      _db.execSQL("DELETE FROM `AssetsDetail`");
      // Without this mark, endTransaction rolls back and all five tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed and rolled back on
      // failure.
      super.endTransaction();
      // The FULL checkpoint writes logged pages back into the main file before VACUUM, so the
      // space freed by the deletes can be reclaimed. The returned cursor is closed at once because
      // its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When this method was called inside an outer
      // transaction, that transaction is still open here, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Uses double-checked locking, so concurrent first calls still end up with a single
  // ProductDao_Impl, and later calls return it without locking.
  @Override
  public ProductDao productDao() {
    // Fast path: once the field is set, no lock is taken.
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have created the DAO between
        // the first check and acquiring the lock; without this check, two instances could be
        // built.
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Same lazy, single-instance scheme as productDao, guarded by the same monitor on this object.
  @Override
  public GenericProductDao genericProductDao() {
    if (_genericProductDao != null) {
      return _genericProductDao;
    } else {
      synchronized(this) {
        if(_genericProductDao == null) {
          _genericProductDao = new GenericProductDao_Impl(this);
        }
        return _genericProductDao;
      }
    }
  }

  // Same lazy, single-instance scheme as productDao; the method name assetsDao differs from the
  // field name _assetDao.
  @Override
  public AssetDao assetsDao() {
    if (_assetDao != null) {
      return _assetDao;
    } else {
      synchronized(this) {
        if(_assetDao == null) {
          _assetDao = new AssetDao_Impl(this);
        }
        return _assetDao;
      }
    }
  }
}
