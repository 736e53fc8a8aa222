/*
 * Lists festival products in a RecyclerView, colours each row by its availability code, and turns
 * a tap into a guarded hand-off to the add-product screen. A tap first counts the selected
 * customer's rows in tbl_order and stops at 30. It then checks whether this product is already in
 * that customer's order. If it is not, rows coded 2 or 3 ask for confirmation, and the tap goes on
 * through checkGiftScheme to add_product_to_cart, which starts ActFestAddProductCompany with the
 * product's fields as extras. The customer id and login type are read again from the "preferences"
 * shared preferences on each use, and static ClassGlobal fields are set before the launch.
 */
package com.peltano.nashik.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActFestAddProductCompany;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemProductFestBinding;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.model.ProductFest1;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.util.ArrayList;
import java.util.List;

public class FestProductListAdapter2
        extends RecyclerView.Adapter<FestProductListAdapter2.MyViewHolder> {

    private static final String TAG = "FestProductListAdapter";

    /**
     * Held by reference, not copied; binding and clicks read items from it by position.
     */
    List<ProductFest1> productList;
    private Activity activity;
    /**
     * Set to true once a tap reaches add_product_to_cart.
     */
    boolean flgAdd = false;
    /**
     * Login type code from shared preferences, "" when absent. It is read again before each use,
     * so a change made after construction is still picked up.
     */
    private String login_type_1;
    /**
     * Each query creates a new handler and closes it afterwards, so this field only ever holds the
     * most recent one.
     */
    private ClassDatabaseHandler dbHandler;
    /**
     * Availability code "1", "2" or "3" that is sent to the add screen as the productAvailability
     * extra.
     */
    public String productAvailability;

    /**
     * The list is stored as given, and login_type_1 starts from the saved preference.
     */
    public FestProductListAdapter2(Activity activity, List<ProductFest1> productList) {
        this.activity = activity;
        this.productList = productList;
        SharedPreferences prefs_customer =
                activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        login_type_1 = prefs_customer.getString("login_type_1", "");
    }

    /**
     * Null-safe size of the list: 0 when productList is null.
     */
    public int getCount() {
        if (productList != null)
            return productList.size();
        else
            return 0;
    }

    /**
     * Returns the position itself, boxed, not the product at that position.
     */
    public Object getItem(int location) {
        return location;
    }

    /**
     * The position doubles as the id, so ids follow positions when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final ListItemProductFestBinding binding =
                ListItemProductFestBinding.inflate(LayoutInflater.from(parent.getContext())
                        , parent
                        , false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ProductFest1 product = productList.get(position);

        // Codes other than 1, 2 and 3 (for example 0) keep the row1 colour.
        int textColor = holder.itemView.getResources().getColor(R.color.row1);
        if (product.availability == 1) {
            textColor = holder.itemView.getResources().getColor(R.color.green);
        } else if (product.availability == 2) {
            textColor = holder.itemView.getResources().getColor(R.color.blue);
        } else if (product.availability == 3) {
            textColor = holder.itemView.getResources().getColor(R.color.red);
        }

        // Holders are reused, so every bind sets the colour again on all the views collected in
        // the holder.
        for (TextView textView : holder.textViews) {
            textView.setTextColor(textColor);
        }

        holder.binding.txtCompanyName.setText(product.fldProdName);
        holder.binding.txtPacking.setText(product.fldUnitMesure);
        holder.binding.tvCasePacking.setText(product.fldCasePack);
        holder.binding.tvBoxPacking.setText(product.fldBoxPack);
        // Only the literal text "null" is replaced by "-". A Java null in fldCompName throws
        // NullPointerException here.
        String mfg_comp = (product.fldCompName.equals("null")) ? "-" : product.fldCompName;
        holder.binding.txtMfgCompany.setText(mfg_comp);
        holder.binding.txtRate.setText(product.fldRate);
        holder.binding.txtMrp.setText(product.mrp);

        holder.binding.tvNprOrNptr.setText("NPTR");
        holder.binding.txtNptr.setText(product.nptr);

        holder.binding.txtRmPercentage.setText(product.rMPercentage);
        String scheme = product.scheme;
        holder.binding.txtScheme.setText(scheme);
        // isVisible is true when there is no scheme, and that hides the scheme row. Any non-empty
        // scheme shows it.
        boolean isVisible = (scheme == null || scheme.isEmpty());
        holder.binding.trScheme.setVisibility((isVisible) ? View.GONE : View.VISIBLE);

        // A new listener is created on each bind and captures this bind's position. Its fields
        // keep their values across clicks on the same row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            // Number of tbl_order rows that matched on the last query. If the query throws, the
            // count from an earlier click on this row is kept.
            int tblcnt_product_id;
            // Captured at bind time and read by checkGiftScheme and add_product_to_cart. onClick
            // reads the list again for its own local product.
            private ProductFest1 product = productList.get(position);
            private String product_id;
            // Gains one Order for each matching row on every click and is not cleared between
            // clicks.
            ArrayList<Order> total_product_id = new ArrayList<Order>();

            @Override
            public void onClick(View v) {
                final ProductFest1 product = productList.get(position);

                // With 29 saved rows the tap goes ahead; with 30 or more it shows the limit dialog
                // instead.
                if (getCustomerOrderItemsCount() < 30) {
                    //region checking product already exist in tbl_order

                    try {
                        dbHandler = new ClassDatabaseHandler(activity);
                        SQLiteDatabase db = dbHandler.getWritableDatabase();

                        product_id = String.valueOf(product.fldProdId);
                        // "" when no customer is saved, and the query then matches rows whose
                        // fld_customer_id is "".
                        String customer_id = getSelectedCustomerId();

                        // The bound parameters restrict the match to this product and this
                        // customer.
                        Cursor c =
                                db.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ?" +
                                        " and fld_customer_id = ?", new String[]{product_id, customer_id});

                        tblcnt_product_id = (c == null) ? 0 : c.getCount();
                        if (c.moveToFirst()) {
                            do {
                                // The int read is the fld_id column, and it is stored as the
                                // Order's product id.
                                int product_id = c.getInt(0);

                                Order order_model = new Order();
                                order_model.setProduct_id(product_id);

                                total_product_id.add(order_model);
                            } while (c.moveToNext());
                        }
                        c.close();
                        db.close();
                        dbHandler.close();
                    } catch (SQLiteException e) {
                        Log.e(TAG, "onClick: ", e);
                    }
                    //endregion checking product already exist in tbl_order

                    if (tblcnt_product_id > 0) {
                        // The OK button only dismisses the dialog, so nothing is added.
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Product Already Added in Cart...!!!")
                                .setCancelable(false)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
                    } else {
                        // Code 1 and any unlisted code go straight on. Codes 2 and 3 first ask the
                        // user, and "No" dismisses the dialog without adding anything.
                        switch (product.availability) {
                            default://available
                                productAvailability = "1";
                                checkGiftScheme(productAvailability);
                                break;
                            case 2://not available in current
                                productAvailability = "2";
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage("Selected Product is not available in current " +
                                        "branch. Would you like " +
                                        "to continue?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        checkGiftScheme(productAvailability);
                                                    }
                                                })
                                        .setNegativeButton("No", null)
                                        .show();
                                break;
                            case 3://not available in any
                                productAvailability = "3";
                                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                                builder2.setMessage("Selected Product not available in any " +
                                        "branch. Would you like" +
                                        " to continue?")
                                        .setCancelable(false)
                                        .setPositiveButton("Yes",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        checkGiftScheme(productAvailability);
                                                    }
                                                })
                                        .setNegativeButton("No", null)
                                        .show();
                                break;
                        }
                    }
                } else {
                    // Reached when the customer already has 30 or more order rows.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("You can give order of 30 Products only at once..!")
                            .setCancelable(false)
                            .setPositiveButton("Ok", null)
                            .show();
                }
            }

            // If a field parsed here does not hold a number, the sums are skipped and the add
            // screen still opens.
            // Example: buy 10, free 2, rate 100 gives taxable 1000, qty 12 and avg rate 83.33. GST
            // 12 adds 10.00, and with MRP 150 the net rate is 56.67 and the margin 37.78%. Buy
            // plus free of 0 gives NaN or Infinity.
            void checkGiftScheme(String productAvailability) {
                // The product used here is the one captured when the listener was built, not the
                // local one in onClick.
                String fldGiftPhoto = product.fldGiftPhoto;

                String fldProductPhoto = product.fldProductPhoto;

                String scheme = product.scheme;

                String fldProductCategory = product.fldProductCategory;

                String fldNetRate = product.fldNetRate;

                String fldBuyQty = product.fldBuyQty;

                String fldFreeqty = product.fldFreeqty;

                String fldGiftDetails = product.fldGiftDetails;

                String fldUnitMesure = product.fldUnitMesure;

                String fld_case_pack = product.fldCasePack;

                String fld_box_pack = product.fldBoxPack;

                String fldRate = product.fldRate;
                String mrp = product.mrp;
                String gst = product.gst;

                try {
                    // Buy quantity times rate gives the taxable value. Dividing it by buy plus
                    // free quantity spreads that value over every unit received.
                    Double total_taxable_value = Double.parseDouble(fldBuyQty) *
                            Double.parseDouble(fldRate);
                    Double total_qty = Double.parseDouble(fldBuyQty) +
                            Double.parseDouble(fldFreeqty);
                    Double avg_rate = total_taxable_value / total_qty;

                    // GST is applied as a percentage of the average rate.
                    Double avg_gst = avg_rate * (Double.parseDouble(gst) / 100);

                    // Net rate is MRP minus average rate and GST, and the margin is that net rate
                    // as a percentage of MRP.
                    Double net_rate = Double.parseDouble(mrp) - (avg_rate + avg_gst);
                    Double net_margin = (net_rate / Double.parseDouble(mrp) * 100);
                    fldNetRate = String.valueOf(net_rate);
                    String fldNetMargin = String.valueOf(net_margin);
                } catch (NumberFormatException | NullPointerException e) {
                    Log.w(TAG, "checkGiftScheme: ", e);
                }

                add_product_to_cart();
            }

            void add_product_to_cart() {
                // Exact "AVAILABLE" gives "1", "NOT AVAILABLE" in any case gives "3", and any
                // other text gives "2". This replaces the code set in onClick, so the extra
                // follows stockVar. A null stockVar throws.
                if (product.stockVar.equals("AVAILABLE")) {
                    productAvailability = "1";
                } else if (product.stockVar.equalsIgnoreCase("NOT AVAILABLE")) {
                    productAvailability = "3";
                } else {
                    productAvailability = "2";
                }

                flgAdd = true;

                // Read again so the order placer matches the login saved at tap time.
                SharedPreferences prefs_customer =
                        activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
                login_type_1 = prefs_customer.getString("login_type_1", "");

                // Any code other than "2", "3" or "4" leaves ClassGlobal.order_placed_by as it
                // was.
                switch (login_type_1) {
                    case "2":
                        ClassGlobal.order_placed_by = "company";
                        break;
                    case "3":
                        ClassGlobal.order_placed_by = "admin";
                        break;
                    case "4":
                        ClassGlobal.order_placed_by = "salesman";
                        break;
                }

                Intent intent = new Intent(activity, ActFestAddProductCompany.class);
                // Static flag shared with other screens; it is set to 1 on every launch from this
                // adapter.
                ClassGlobal.record_i_or_u = 1;
                // Every extra comes from the product object as it is stored, including netRate and
                // netMargin.
                intent.putExtra("product_id", String.valueOf(product.fldProdId));
                intent.putExtra("product_name", product.fldProdName);
                intent.putExtra("mfg_company", product.fldCompName);
                intent.putExtra("rate", product.fldRate);
                intent.putExtra("mrp", product.mrp);
                intent.putExtra("packing", product.fldUnitMesure);
                intent.putExtra("scheme", product.scheme);
                intent.putExtra("vat", product.vat);
                intent.putExtra("stock_quantity", product.stockQuantity);
                intent.putExtra("schemeName", product.fldProductType);
                intent.putExtra("netRate", product.fldNetRate);
                intent.putExtra("schedule", product.fldSchedule);
                intent.putExtra("giftDetail", product.fldGiftDetails);
                intent.putExtra("giftPhoto", product.fldGiftPhoto);
                intent.putExtra("fld_case_pack", product.fldCasePack);
                intent.putExtra("fld_box_pack", product.fldBoxPack);
                intent.putExtra("productPhoto", product.fldProductPhoto);
                intent.putExtra("productSchemeCategory", product.fldProductCategory);
                intent.putExtra("cd", product.fldCd);
                intent.putExtra("buyQuantity", product.fldBuyQty);
                intent.putExtra("netMargin", product.fldNetMargin);
                intent.putExtra("freeQuantity", product.fldFreeqty);

                intent.putExtra("validTill", String.valueOf(product.fldValidTill));
                intent.putExtra("productAvailability", productAvailability);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * Unlike getCount, this throws if productList is null.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Counts every tbl_order row for the saved customer, whatever the product. Returns 0 when the
     * query throws, and the finally block closes the database in both cases.
     */
    public int getCustomerOrderItemsCount() {
        String customer_id = getSelectedCustomerId();

        dbHandler = new ClassDatabaseHandler(activity);
        SQLiteDatabase db = dbHandler.getWritableDatabase();
        int count = 0;
        try {
            Cursor c = db.rawQuery("SELECT * FROM tbl_order where fld_customer_id = ?",
                    new String[]{customer_id});
            if (c != null) {
                count = c.getCount();
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
            dbHandler.close();
        }
        return count;
    }

    /**
     * Also refreshes login_type_1 as a side effect. Returns "" when no cust_id is saved.
     */
    private String getSelectedCustomerId() {
        SharedPreferences prefs_customer =
                activity.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        login_type_1 = prefs_customer.getString("login_type_1", "");
        return prefs_customer.getString("cust_id", "");
    }

    /**
     * Holds the binding and a fixed array of ten text views, so a bind can recolour them in one
     * loop.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView[] textViews;
        ListItemProductFestBinding binding;

        public MyViewHolder(ListItemProductFestBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
            textViews = new TextView[]{
                    binding.txtCompanyName,
                    binding.txtPacking,
                    binding.txtMfgCompany,
                    binding.txtRate,
                    binding.txtMrp,
                    binding.txtNptr,
                    binding.txtRmPercentage,
                    binding.txtScheme,
                    binding.tvBoxPacking,
                    binding.tvCasePacking
            };
        }
    }
}
