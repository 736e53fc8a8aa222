/*
 * Manages the app's local SQLite database: a table of order lines and an offline product table.
 * onCreate builds both tables. A version change runs onUpgrade, which drops only the order table
 * and rebuilds it. addOrder inserts one order line with all its fields, and updateOrder rewrites
 * the editable fields of the lines that share a product id. Each write opens the writable database
 * and closes it again before returning.
 */
package com.peltano.nashik.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.peltano.nashik.model.Order;

public class ClassDatabaseHandler  extends SQLiteOpenHelper {

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices with an older database.
     */
    private static final int DATABASE_VERSION = 9;

    private static final String DATABASE_NAME = "DB_D_VIJAY";

    private static final String TABLE_ORDER       = "tbl_order";

    public static final String KEY_ID            = "fld_id";
    public static final String KEY_PRODUCT_ID    = "fld_product_id";
    public static final String KEY_PRODUCT_NAME  = "fld_product_name";
    public static final String KEY_COMPANY_NAME  = "fld_company_name";
    public static final String KEY_MRP           = "fld_mrp";
    public static final String KEY_RATE          = "fld_rate";
    public static final String KEY_QUANTITY      = "fld_quantity";
    public static final String KEY_PACKING       = "fld_packing";
    public static final String KEY_TOTAL         = "fld_total";
    public static final String KEY_FREE          = "fld_free";
    public static final String KEY_REMARK        = "fld_remark";
    public static final String KEY_SCHEME        = "fld_scheme";
    public static final String KEY_REGULAR_RATE  = "fld_Regular_rate";
    public static final String KEY_SPECIAL_SCHEME_NAME     = "fld_special_scheme_name";
    public static final String KEY_BUY_QUANTITY  = "fld_buy_quantity";
    public static final String KEY_FREE_QUANTITY  = "fld_free_quantity";
    public static final String KEY_STOCK  = "fld_stock";
    public static final String KEY_PRODUCT_AVAILABILITY  = "fld_product_availability";
    public static final String KEY_CUSTOMER_NAME  = "fld_customer_name";
    public static final String KEY_CUSTOMER_ID  = "fld_customer_id";
    public static final String KEY_GIFT_DETAILS  = "fld_gift_details";

    /**
     * Stored through addOrder from the order's branch id; unlike most keys it is private, so other
     * classes cannot name this column.
     */
    private static final String KEY_CUSTOMER_BRANCH_ID    = "fld_branch_id";

    private static final String KEY_VAT_RATE = "fld_vat_rate";
    public static final String KEY_BOX_PACK   ="fld_box_pack";
    public static final String KEY_CASE_PACK   ="fld_case_pack";

    public ClassDatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        // fld_id is an INTEGER PRIMARY KEY, so SQLite assigns it as the row id on insert; it is
        // never set by addOrder.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ORDER +
                "(" +
                KEY_ID + " INTEGER PRIMARY KEY," +
                KEY_PRODUCT_ID + " INTEGER," +
                KEY_PRODUCT_NAME + " TEXT," +
                KEY_COMPANY_NAME + " TEXT," +
                KEY_MRP + " FLOAT," +
                KEY_RATE + " FLOAT," +
                KEY_QUANTITY + " INTEGER," +
                KEY_PACKING + " TEXT, " +
                KEY_TOTAL + " FLOAT, " +
                KEY_FREE + " INTEGER, " +
                KEY_REMARK + " TEXT, " +
                KEY_SCHEME + " TEXT, " +
                KEY_REGULAR_RATE + " FLOAT, " +
                KEY_SPECIAL_SCHEME_NAME + " TEXT, " +
                KEY_BUY_QUANTITY + " INTEGER, " +
                KEY_FREE_QUANTITY + " INTEGER, " +
                KEY_STOCK + " INTEGER, " +
                KEY_PRODUCT_AVAILABILITY + " TEXT, " +
                KEY_CUSTOMER_ID + " TEXT, " +
                KEY_CUSTOMER_NAME + " TEXT, " +
                KEY_CUSTOMER_BRANCH_ID + " TEXT, " +
                KEY_GIFT_DETAILS + " TEXT, " +
                KEY_BOX_PACK + " TEXT, " +
                KEY_CASE_PACK + " TEXT" +
                ")");
        // The offline product list read by the quote form's product search and the older product
        // screens (ActProductInfo, ActListCompanywiseProduct, ActShowProductDatabase), which read
        // it by column position.
        db.execSQL("CREATE TABLE IF NOT EXISTS tbl_product (fld_id INTEGER PRIMARY KEY, product_id TEXT,"
                + " comp_id TEXT, prod_name TEXT, dgroup_id INTEGER, packing TEXT, comp_name TEXT, dgroup_name TEXT,"
                + " schedule TEXT, mrp TEXT, npr TEXT, rate TEXT, prod_code TEXT, box_pack TEXT, case_pack TEXT,"
                + " cat_name TEXT, dgroup_info TEXT, shelf_location TEXT, vat TEXT, item_detail_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
       // Only the order table is dropped, so saved order lines are lost on upgrade, while
       // tbl_product survives because onCreate uses IF NOT EXISTS.
       db.execSQL("DROP TABLE IF EXISTS " + TABLE_ORDER);
        onCreate(db);
    }

    /**
     * Copies every order field except fld_id into a new row; calling it twice for the same product
     * adds two rows rather than merging them.
     */
    public void addOrder(Order order) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PRODUCT_ID, order.product_id);
        values.put(KEY_PRODUCT_NAME, order.product_name);
        values.put(KEY_COMPANY_NAME, order.company_name);
        values.put(KEY_MRP, order.mrp);
        values.put(KEY_RATE, order.rate);
        values.put(KEY_QUANTITY, order.quantity);
        values.put(KEY_PACKING, order.packing);
        values.put(KEY_TOTAL, order.total);
        values.put(KEY_FREE, order.free);
        values.put(KEY_REMARK, order.remark);
        values.put(KEY_SCHEME, order.scheme);
        values.put(KEY_REGULAR_RATE, order.regular_rate);
        values.put(KEY_SPECIAL_SCHEME_NAME, order.getSpecialSchemeName());
        values.put(KEY_BUY_QUANTITY, order.getBuyQuantity());
        values.put(KEY_FREE_QUANTITY, order.getFreeQuantity());
        values.put(KEY_GIFT_DETAILS, order.getGiftDetails());

        values.put(KEY_STOCK, order.getStock());

        values.put(KEY_CUSTOMER_ID, order.getCustomerId());
        values.put(KEY_CUSTOMER_NAME, order.getCustomerName());
        values.put(KEY_CUSTOMER_BRANCH_ID, order.getBranchId());

        values.put(KEY_PRODUCT_AVAILABILITY, order.getProductAvailability());
        values.put(KEY_BOX_PACK, order.getBoxPack());
        values.put(KEY_CASE_PACK, order.getCasePack());

        db.insert(TABLE_ORDER, null, values);
        // Closing after each call means every add or update reopens the database.
        db.close();
    }

    /**
     * Changes only quantity, total, rate, free, remark and availability; name, scheme, stock and
     * customer columns keep their inserted values.
     */
    public void updateOrder(Order order) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_QUANTITY, order.quantity);
        values.put(KEY_TOTAL, order.total);
        values.put(KEY_RATE, order.rate);
        values.put(KEY_FREE, order.free);
        values.put(KEY_REMARK, order.remark);
        values.put(KEY_PRODUCT_AVAILABILITY, order.getProductAvailability());
        // Matches on product id alone, so every row for that product is changed, for example the
        // same product saved for two customers.
        db.update(TABLE_ORDER, values, KEY_PRODUCT_ID + "=" + order.product_id, null);
        db.close();
    }

}
