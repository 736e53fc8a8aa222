/*
 * Binds a list of product rows, each a map from field names to values, to a RecyclerView. Each
 * row's text is coloured by stock status, and its price label reads NPR or NPTR depending on the
 * login type saved in shared preferences. Each row has two entry points, the add button and a tap
 * on the order row. Both first count the customer's rows in the local SQLite table tbl_order
 * against a cap of 30 and check whether this product is already there. Then, after a confirmation
 * for stock outside the current branch, they show a scheme dialog for rows that have a product
 * type, and finally start ActAddProduct with the row's fields as extras. The adapter's String
 * fields are scratch space shared by every bind and click, so the click paths re-read from their
 * own row what they need.
 */
package com.peltano.nashik.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.ListItemProductFestBinding;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stores the list passed to the constructor by reference rather than copying it, so the rows it
 * binds are the caller's own maps.
 */
public class FestProductListAdapter extends RecyclerView.Adapter<FestProductListAdapter.MyViewHolder> {
    private static final String TAG = "FestProductListAdapter";
    /**
     * Set to true by the add-button path just before ActAddProduct starts; the row-tap path leaves
     * it unchanged.
     */
    boolean flgAdd = false;
    private Activity activity;
    private LayoutInflater inflater = null;
    /**
     * Every map must contain every key that is read below, because each value goes through
     * get(...).toString() with no null check. A missing key throws NullPointerException during
     * binding or on click.
     */
    ArrayList<HashMap<String, Object>> myArrayListProduct;
    /**
     * Stock status of the most recently bound or clicked row. Every bind and every click
     * overwrites it, which is why the add-button path reloads it from its own row before it
     * branches on it.
     */
    private String stock_var;
    /**
     * Read from preferences in the constructor, and read again by the add-button path each time it
     * opens the add screen. Later binds use that refreshed value to choose between NPR and NPTR.
     */
    private String login_type_1 ;
    /**
     * Replaced with a new handler by each database access, both the count helper and the duplicate
     * checks in the two click paths.
     */
    private ClassDatabaseHandler db_1;
    /**
     * Like the price fields after it, a scratch holder that the last bind or click overwrote. Its
     * value belongs to no particular row once the call that set it has returned.
     */
    private String prod_name;
    private String str_packing;
    private String comp_name;
    private String rate;
    private String mrp;
    private String npr;
    private String nptr;
    private String rmPercentage;
    private String scheme;
    private String stock_quantity;
    /**
     * Empty string when the preference is missing. Both SQL queries filter tbl_order by this
     * value, so the cart count and the duplicate check are scoped to one customer.
     */
    private String customerId;
    private String customerName;
    boolean isGeneric;
    boolean showGenericOption;
    /**
     * Availability code for the last add-button click or row tap: "1", "2" or "3" as mapped at 391.
     */
    public  String productAvailability;

    /**
     * Reads the login type, customer id and customer name from the "preferences" store once. A
     * customer switch saved later only reaches this adapter if it is rebuilt, apart from
     * login_type_1, which the add path refreshes.
     */
    public FestProductListAdapter(Activity activity, ArrayList<HashMap<String, Object>> myArrayListProduct, boolean isGeneric, boolean showGenericOption) {
        this.activity = activity;
        this.myArrayListProduct = myArrayListProduct;
        this.isGeneric = isGeneric;
        this.showGenericOption = showGenericOption;
        SharedPreferences prefs = activity.getSharedPreferences("preferences", Activity.MODE_PRIVATE);
        login_type_1 = prefs.getString("login_type_1", "");
        customerId = prefs.getString("cust_id", "");
        customerName = prefs.getString("cust_name", "");
    }

    /**
     * Gives the same value as getItemCount.
     */
    public int getCount() {
        return myArrayListProduct.size();
    }

    /**
     * Returns the position itself, boxed, not the row's map.
     */
    public Object getItem(int position) {
        return position;
    }

    /**
     * Uses the position as the id, so a row's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the row through view binding with attachToRoot false, because RecyclerView attaches
     * the returned item view itself.
     */
    @NonNull
    @Override
    public FestProductListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ListItemProductFestBinding binding = ListItemProductFestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FestProductListAdapter.MyViewHolder(binding);
    }

    /**
     * Fills the row's views from the map at this position and installs two fresh click listeners.
     * The listeners capture this position, so a click reads the row that sat here when the holder
     * was last bound.
     */
    @Override
    public void onBindViewHolder(@NonNull final FestProductListAdapter.MyViewHolder holder, int position) {
        // The field binding is skipped for an empty list, but the listeners below are still
        // attached.
        if (myArrayListProduct.size() > 0) {
            {
                stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                // Default colour for any status other than the three handled below, including a
                // blank one.
                int color = holder.itemView.getResources().getColor(R.color.row1);
                // "AVAILABLE" is matched with case, the other two without. For example "available"
                // keeps the default row1 colour, while "other branch" turns blue.
                if (stock_var.equals("AVAILABLE")) {
                    color = holder.itemView.getResources().getColor(R.color.green);
                } else if (stock_var.equalsIgnoreCase("OTHER BRANCH")) {
                    color = holder.itemView.getResources().getColor(R.color.blue);
                } else if (stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                    color = holder.itemView.getResources().getColor(R.color.red);
                }
                // Applies the one colour to all ten text views that the holder collected, so a new
                // text field is coloured only if it is added to that array.
                for (TextView textView : holder.textViews) {
                    textView.setTextColor(color);
                }
            }
            // The product name goes into txtCompanyName, and the manufacturer from fld_comp_name
            // into txtMfgCompany below.
            prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
            holder.binding.txtCompanyName.setText(prod_name);
            str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
            holder.binding.txtPacking.setText(str_packing);
            comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
            holder.binding.tvCasePacking.setText(myArrayListProduct.get(position).get("fld_case_pack").toString());
            holder.binding.tvBoxPacking.setText(myArrayListProduct.get(position).get("fld_box_pack").toString());
            // The literal text "null" shows as a dash; an empty company name shows as empty.
            holder.binding.txtMfgCompany.setText(!comp_name.equals("null") ? comp_name : "-");

            rate = myArrayListProduct.get(position).get("fld_rate").toString();
            holder.binding.txtRate.setText(rate);

            mrp = myArrayListProduct.get(position).get("mrp").toString();
            holder.binding.txtMrp.setText(mrp);

            // Both keys are read on every bind even though only one value is shown, so each row
            // needs both NPTR and fld_npr.
            nptr = myArrayListProduct.get(position).get("NPTR").toString();
            npr = myArrayListProduct.get(position).get("fld_npr").toString();
            // login types "2" and "3" see NPR, all others NPTR
            if (login_type_1 != null && !login_type_1.isEmpty() && (login_type_1.equalsIgnoreCase("3") ||  login_type_1.equalsIgnoreCase("2")))
            {
                // The label view and the value view are switched together, so the caption always
                // names the figure shown beside it.
                holder.binding.tvNprOrNptr.setText("NPR");
                holder.binding.txtNptr.setText(npr);
            } else
            {
                holder.binding.tvNprOrNptr.setText("NPTR");
                holder.binding.txtNptr.setText(nptr);
            }

            rmPercentage = myArrayListProduct.get(position).get("RMPercentage").toString();
            holder.binding.txtRmPercentage.setText(rmPercentage);

            scheme = myArrayListProduct.get(position).get("scheme").toString();
            holder.binding.txtScheme.setText(scheme);

            // Hides the scheme row for an empty scheme or the literal text "null". Any other text,
            // including whitespace, shows the row.
            if (scheme.equals("null") || scheme.equals("") || scheme.length() == 0) {
                holder.binding.trScheme.setVisibility(View.GONE);
            } else {
                holder.binding.trScheme.setVisibility(View.VISIBLE);
            }
        }

        // Add-button flow, in order: cart cap, duplicate check, stock confirmation, optional
        // scheme dialog, then the add screen. The listener's private fields live as long as this
        // listener, which is until the holder is bound again.
        holder.binding.tvAddToCart.setOnClickListener(new View.OnClickListener() {
            private String product_id;
            private int tblcnt_product_id;
            ArrayList<Order> total_product_id = new ArrayList<Order>();

            @Override
            public void onClick(View v) {

                // The cap counts all of the customer's rows in tbl_order, not only this product.
                // With 29 rows the add continues; with 30 or more the limit message shows and
                // nothing else happens.
                if (getCount_tbl_products() < 30) {
                    try {
                        // Opens its own database connection and closes it after the query. The
                        // count helper above has already opened and closed a separate one.
                        db_1 = new ClassDatabaseHandler(activity);
                        SQLiteDatabase dbs1 = db_1.getWritableDatabase();
                        // Refreshes the shared stock_var from this row, because later binds may
                        // have replaced it since this listener was created.
                        stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                        product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                        // Parameterised lookup for the same product for the same customer. The
                        // product id and the customer id are bound as arguments rather than
                        // spliced into the SQL.
                        Cursor cur = dbs1.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ? and fld_customer_id = ?", new String[]{product_id, customerId});
                        // The number of matching rows decides the duplicate check. One or more
                        // matching rows means the product is already in this customer's cart.
                        if (cur == null) tblcnt_product_id = 0;
                        else tblcnt_product_id = cur.getCount();
                        // Collects each matching fld_id into an Order object. The list grows
                        // across clicks on the same listener and is not read in this class.
                        if (cur.moveToFirst()) {
                            do {
                                int product_id = cur.getInt(0);
                                Order order1 = new Order();
                                order1.setProduct_id(product_id);
                                total_product_id.add(order1);
                            } while (cur.moveToNext());
                        }
                        cur.close();
                        dbs1.close();
                    }catch (SQLiteException e)
                    {
                        Log.e(TAG, "onClick: ",e);
                    }


                    // A duplicate ends the flow with a message, and the OK handler does nothing
                    // further.
                    if (tblcnt_product_id > 0) {
                        new AlertDialog.Builder(activity).setMessage("Product Already Added in Cart...!!!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else {

                        // Exact-case match: "OTHER BRANCH" asks for confirmation, while "other
                        // branch" falls to the final else and goes straight on. Setting
                        // productAvailability before showing the dialog lets the Yes handler pass
                        // it on.
                        if (stock_var.equals("OTHER BRANCH")) {
                            productAvailability = "2";
                            // The dialog is not cancelable, so only Yes or No closes it. No has a
                            // null listener and just dismisses, so the add stops there.
                            new AlertDialog.Builder(activity).setMessage("Selected Product is not available in current branch. Would you like to continue?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    checkGiftScheme(productAvailability);

                                }
                            }).setNegativeButton("No", null).show();

                        } else if (stock_var.equals("NOT AVAILABLE")) {
                            productAvailability = "3";
                            new AlertDialog.Builder(activity).setMessage("Selected Product not available in any branch. Would you like to continue?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    checkGiftScheme(productAvailability);

                                }
                            }).setNegativeButton("No", null).show();

                        } else {
                            // Reached for "AVAILABLE" and for any other status text not matched
                            // above, which then continues without a confirmation.
                            productAvailability = "1";
                            checkGiftScheme(productAvailability);
                        }
                    }
                } else {
                    new AlertDialog.Builder(activity).setMessage("You can give order of 30 Products only at once..!").setCancelable(false).setPositiveButton("Ok", null).show();
                }
            }

            // Reads the row's scheme fields and shows the scheme summary dialog, then continues to
            // the add screen. A row with an empty fld_product_type skips the dialog and goes
            // straight to the add. All the listed keys must exist in the map even when the dialog
            // is skipped.
            void checkGiftScheme(String availability) {

                String gift_photo = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                String product_photo = myArrayListProduct.get(position).get("fld_product_photo").toString();
                String productType = myArrayListProduct.get(position).get("fld_product_type").toString();
                String prod_cat = myArrayListProduct.get(position).get("fld_product_category").toString();
                String net_rate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                String schedule = myArrayListProduct.get(position).get("fld_gift_details").toString();
                String buy_qty = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                String valid_till = myArrayListProduct.get(position).get("fld_valid_till").toString();
                String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                String net_margin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                String free_qty = myArrayListProduct.get(position).get("fld_freeqty").toString();
                String gift_details = myArrayListProduct.get(position).get("fld_gift_details").toString();
                String fld_unit_mesure = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                String fld_case_pack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                String fld_box_pack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                String fld_rate = myArrayListProduct.get(position).get("fld_rate").toString();
                String mrp = myArrayListProduct.get(position).get("mrp").toString();
                String gst = myArrayListProduct.get(position).get("GST").toString();
                if (productType.length() > 0) {
                    // The parsing runs after the productType check, so only a product with a
                    // scheme type needs numeric fld_buy_qty, fld_freeqty, fld_rate, GST and mrp.
                    // Empty text or "null" then throws NumberFormatException. Example: buy
                    // 10, free 2, rate 50 gives 500 / 12 = 41.67 per unit. GST 12 adds 5.00, so the
                    // cost is 46.67. With mrp 60, profit is 13.33 and margin is 22.22%. Buy plus free
                    // equal to 0, or mrp 0, gives NaN or Infinity, not an exception.
                    Double total_row_amount = Double.parseDouble(buy_qty) * Double.parseDouble(fld_rate);
                    Double total_firee_case_qty = Double.parseDouble(buy_qty) + Double.parseDouble(free_qty);
                    Double total_per_qty_amount = total_row_amount / total_firee_case_qty;
                    Double current_gst_amount = total_per_qty_amount * (Double.parseDouble(gst) / 100);
                    Double net_profit = Double.parseDouble(mrp) - (total_per_qty_amount + current_gst_amount);
                    Double percentage_net_margin = (net_profit / Double.parseDouble(mrp)) * 100;
                    String strnetprofit = String.valueOf(net_profit);
                    String strper_net_margine = String.valueOf(percentage_net_margin);
                    // The platform's full-screen Material Light theme makes the summary cover the
                    // whole screen instead of showing as a small alert.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                    // Inflated with no parent because AlertDialog supplies the container when
                    // setView is called below.
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_gift_scheme, null);
                    ImageView imgGift = dialogView.findViewById(R.id.imgGift);
                    ImageView imgProduct = dialogView.findViewById(R.id.imgProduct);
                    Button btnClose = dialogView.findViewById(R.id.btnClose);
                    TextView txtSchemeName = dialogView.findViewById(R.id.txtSchemeName);
                    TextView txtProductCategory = dialogView.findViewById(R.id.txtProductCategory);
                    TextView txtGiftName = dialogView.findViewById(R.id.txtGiftName);
                    TextView txtNetRate = dialogView.findViewById(R.id.txtNetRate);
                    TextView txtPacking = dialogView.findViewById(R.id.txtPacking);
                    TextView txtBuyQuantity = dialogView.findViewById(R.id.txtBuyQuantity);
                    TextView txtFreeQuantity = dialogView.findViewById(R.id.txtFreeQuantity);
                    TextView txtGST = dialogView.findViewById(R.id.txtGST);
                    TextView txtProductName = dialogView.findViewById(R.id.txtProductName);
                    TextView txtBoxPack = dialogView.findViewById(R.id.txtBoxPack);
                    TextView txtCasePack = dialogView.findViewById(R.id.txtCasePack);
                    TextView txtRate = dialogView.findViewById(R.id.txtRate);
                    TextView txtMrp = dialogView.findViewById(R.id.txtMrp);
                    TextView txtSpacialRate = dialogView.findViewById(R.id.txtSpacialRate);
                    TextView txtProfit = dialogView.findViewById(R.id.txtProfit);
                    TextView txtMarginPer = dialogView.findViewById(R.id.txtMarginPer);
                    LinearLayout linearScheme = dialogView.findViewById(R.id.linearScheme);
                    LinearLayout linearProductCategory = dialogView.findViewById(R.id.linearProductCategory);
                    LinearLayout linearNetRate = dialogView.findViewById(R.id.linearNetRate);
                    LinearLayout linearGift = dialogView.findViewById(R.id.linearGift);
                    LinearLayout linearPacking = dialogView.findViewById(R.id.linearPacking);
                    LinearLayout linearBuyQuantity = dialogView.findViewById(R.id.linearBuyQuantity);
                    LinearLayout linearFreeQuantity = dialogView.findViewById(R.id.linearFreeQuantity);
                    LinearLayout linearGST = dialogView.findViewById(R.id.linearGST);
                    LinearLayout linearGiftImage = dialogView.findViewById(R.id.linearGiftImage);
                    LinearLayout linearProductImage = dialogView.findViewById(R.id.linearProductImage);

                    LinearLayout linearBoxPack = dialogView.findViewById(R.id.linearBoxPack);
                    LinearLayout linearCasePack = dialogView.findViewById(R.id.linearCasePack);
                    LinearLayout linearRate = dialogView.findViewById(R.id.linearRate);
                    LinearLayout linearMrp = dialogView.findViewById(R.id.linearMrp);
                    LinearLayout linearSpecialRate = dialogView.findViewById(R.id.linearSpecialRate);
                    LinearLayout linearProfit = dialogView.findViewById(R.id.linearProfit);
                    LinearLayout linearMargin = dialogView.findViewById(R.id.linearMargin);
                    // Only four type names change visibility here. Any other non-empty type, and
                    // every row not touched here such as GST or packing, keeps the visibility set
                    // in the dialog layout.
                    switch (productType) {
                        case "Gift Scheme": {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.VISIBLE);
                            linearSpecialRate.setVisibility(View.GONE);
                            break;
                        }
                        // "Special Scheme" and "Near Expiry" share one case by fall-through. They
                        // show net rate and buy and free quantities but no gift or special rate.
                        case "Special Scheme":
                        case "Near Expiry": {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                            break;
                        }
                        // "Special Rate" shows the buy quantity and the special rate, which is
                        // filled from fld_net_rate, and hides the net rate and free quantity.
                        case "Special Rate": {
                            linearNetRate.setVisibility(View.GONE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.GONE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    // The gift image is shown only for "Gift Scheme". Its URL is the shared base
                    // URL in ClassGlobal followed by the stored photo name.
                    if (productType.equals("Gift Scheme")) {
                        String gift_image_url = ClassGlobal.news_images_url + gift_photo;
                        // Uses Picasso's shared instance, resized to 150 by 150 pixels, with the
                        // no_image drawable if loading fails.
                        Picasso.with(activity).load(gift_image_url)
                                .error(R.drawable.no_image).resize(150, 150)
                                .into(imgGift);
                        linearGiftImage.setVisibility(View.VISIBLE);
                    } else {
                        linearGiftImage.setVisibility(View.GONE);
                    }

                    // A missing product photo hides the whole image row instead of showing the
                    // placeholder.
                    if (product_photo == null || product_photo.equals("")) {
                        linearProductImage.setVisibility(View.GONE);
                    } else {
                        String product_image_url = ClassGlobal.news_images_url + product_photo;
                        // Builds a separate Picasso instance for this dialog only so it can attach
                        // a listener, which prints the stack trace of any load failure.
                        Picasso.Builder builder1 = new Picasso.Builder(activity);
                        builder1.listener(new Picasso.Listener() {
                            @Override
                            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                                exception.printStackTrace();
                            }
                        });
                        builder1.build().load(product_image_url)
                                .resize(150, 150)
                                .error(R.drawable.no_image)
                                .into(imgProduct);
                        linearProductImage.setVisibility(View.VISIBLE);
                    }

                    txtSchemeName.setText(productType);
                    txtProductCategory.setText(prod_cat);
                    // Only empty text becomes "NA". The text "null" is shown as it is.
                    txtBuyQuantity.setText(buy_qty.length() > 0 ? buy_qty : "NA");
                    txtFreeQuantity.setText(free_qty.length() > 0 ? free_qty : "NA");
                    txtNetRate.setText(net_rate.length() > 0 ? net_rate : "NA");
                    txtGiftName.setText(gift_details.length() > 0 ? gift_details : "NA");
                    txtPacking.setText(fld_unit_mesure.length() > 0 ? fld_unit_mesure : "NA");

                    // GST is shown with a percent sign appended, for example "12%".
                    txtGST.setText(gst.length() > 0 ? gst + "%" : "NA");
                    txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());
                    txtBoxPack.setText(fld_box_pack.length() > 0 ? fld_box_pack : "NA");
                    txtCasePack.setText(fld_case_pack.length() > 0 ? fld_case_pack : "NA");
                    txtRate.setText(fld_rate.length() > 0 ? fld_rate : "NA");
                    txtMrp.setText(mrp.length() > 0 ? mrp : "NA");
                    txtSpacialRate.setText(net_rate.length() > 0 ? net_rate : "NA");
                    // Formats to two decimals using the device's default locale, so 13.333 shows
                    // as "13.33" and the separator may be a comma. NaN and Infinity print as
                    // words.
                    txtProfit.setText(strnetprofit.length() > 0 ? String.format("%.2f", net_profit) : "NA");
                    txtMarginPer.setText(strper_net_margine.length() > 0 ? String.format("%.2f", percentage_net_margin) + "%" : "NA");
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // Close is the dialog's only button, and it continues to the add screen after
                    // dismissing. Cancelling with Back, which an AlertDialog allows by default,
                    // dismisses without adding.
                    btnClose.setOnClickListener((view -> {
                        alertDialog.dismiss();
                        add_product_to_cart();
                    }));

                    // Tapping an image opens ActZoomImage with an empty product id and the stored
                    // photo name, not the full URL.
                    imgGift.setOnClickListener((view -> {
                        Intent i = new Intent(activity, ActZoomImage.class);
                        i.putExtra("fld_prod_id", "");
                        i.putExtra("productImages", gift_photo);
                        activity.startActivity(i);
                    }));

                    imgProduct.setOnClickListener((view -> {
                        Intent i = new Intent(activity, ActZoomImage.class);
                        i.putExtra("fld_prod_id", "");
                        i.putExtra("productImages", product_photo);
                        activity.startActivity(i);
                    }));

                } else {
                    add_product_to_cart();
                }
            }


            // Maps stock status to the availability code sent to the add screen. Only exact
            // "AVAILABLE" gives "1", "NOT AVAILABLE" in any case gives "3", and everything else
            // gives "2". For example "available" maps to "2".
            void add_product_to_cart() {
                if (stock_var.equals("AVAILABLE")) {
                    productAvailability =  "1";
                } else if(stock_var.equalsIgnoreCase("NOT AVAILABLE")){
                    productAvailability = "3";
                }else
                {
                     productAvailability = "2";
                }
                // Refills the shared scratch fields from this row just before they are packed, so
                // values left by other binds are not sent.
                product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
                rate = myArrayListProduct.get(position).get("fld_rate").toString();
                mrp = myArrayListProduct.get(position).get("mrp").toString();
                scheme = myArrayListProduct.get(position).get("scheme").toString();
                stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();
                flgAdd = true;
                // Re-reads the login type at click time, so a change saved since the adapter was
                // built takes effect here and in later binds.
                SharedPreferences prefs = activity.getSharedPreferences("preferences", Activity.MODE_PRIVATE);
                login_type_1 = prefs.getString("login_type_1", "");
                // Login type "3" records admin and "4" records salesman. Any other type leaves
                // ClassGlobal.order_placed_by as it was.
                if (login_type_1.equals("3")) {
                    ClassGlobal.order_placed_by = "admin";
                } else if (login_type_1.equals("4")) {
                    ClassGlobal.order_placed_by = "salesman";
                }

                Intent intent;
                intent = new Intent(activity, ActAddProduct.class);
                // Sets the shared static record_i_or_u to 1 before the add screen starts.
                ClassGlobal.record_i_or_u = 1;
                // All extras are Strings taken from the row with toString, so numbers arrive as
                // text. The text "null" is passed on unchanged.
                intent.putExtra("product_id", product_id);
                intent.putExtra("product_name", prod_name);
                intent.putExtra("mfg_company", comp_name);
                intent.putExtra("rate", rate);
                intent.putExtra("mrp", mrp);
                intent.putExtra("packing", str_packing);
                intent.putExtra("scheme", scheme);
                intent.putExtra("stock_quantity", stock_quantity);
                intent.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                intent.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                // "schedule" is read from fld_schedule, so rows need that key as well as the ones
                // shown on screen.
                intent.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                intent.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());

                intent.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                intent.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                intent.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());

                intent.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                intent.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                intent.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                intent.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                intent.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                intent.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                intent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                intent.putExtra("productAvailability", productAvailability);
                activity.startActivity(intent);
            }
        });

        // Row-tap entry point. It follows the add-button flow and sets productAvailability from
        // this row's stock_var before the extra is sent at 709. It
        // also leaves order_placed_by and flgAdd untouched, and has no catch around the query, so
        // an SQLiteException from it propagates.
        holder.binding.trGiveOrder.setOnClickListener(new View.OnClickListener() {
            private String product_id;
            private int tblcnt_product_id;
            ArrayList<Order> total_product_id = new ArrayList<Order>();

            @Override
            public void onClick(View v) {
                // Same 30-row cap on the customer's cart as the add-button path.
                if (getCount_tbl_products() < 30) {

                    // The connection is opened and closed around this query, with nothing that
                    // closes it early if the query throws.
                    db_1 = new ClassDatabaseHandler(activity);
                    SQLiteDatabase dbs1 = db_1.getWritableDatabase();
                    // Stores this row's status in the shared field before the branches below read
                    // it.
                    stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                    product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                    // Same customer-scoped duplicate lookup as the add-button path, with the
                    // values bound as arguments.
                    Cursor cur = dbs1.rawQuery("SELECT fld_id FROM tbl_order where fld_product_id = ? and fld_customer_id = ?", new String[]{product_id, customerId});
                    if (cur == null) tblcnt_product_id = 0;
                    else tblcnt_product_id = cur.getCount();

                    if (cur.moveToFirst()) {
                        do {
                            int product_id = cur.getInt(0);
                            Order order1 = new Order();
                            order1.setProduct_id(product_id);
                            total_product_id.add(order1);
                        } while (cur.moveToNext());
                    }
                    cur.close();
                    dbs1.close();
                    // One or more existing rows for this product and customer stops the flow with
                    // the already-in-cart message.
                    if (tblcnt_product_id > 0) {
                        new AlertDialog.Builder(activity).setMessage("Product Already Added in Cart...!!!").setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    } else {

                        // Exact-case "OTHER BRANCH" and "NOT AVAILABLE" ask for confirmation. No
                        // dismisses, and Yes moves to the scheme check.
                        if (stock_var.equals("OTHER BRANCH")) {
                            new AlertDialog.Builder(activity).setMessage("Selected Product is not available in current branch. Would you like to continue?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    checkGiftScheme();
                                }
                            }).setNegativeButton("No", null).show();

                        } else if (stock_var.equals("NOT AVAILABLE")) {
                            new AlertDialog.Builder(activity).setMessage("Selected Product not available in any branch. Would you like to continue?").setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    checkGiftScheme();
                                }
                            }).setNegativeButton("No", null).show();

                        } else {
                            // "AVAILABLE" and any unmatched status go straight on without a
                            // confirmation.
                            checkGiftScheme();
                        }
                    }
                } else {
                    new AlertDialog.Builder(activity).setMessage("You can give order of 30 Products only at once..!").setCancelable(false).setPositiveButton("Ok", null).show();
                }
            }

            // Has the same structure as the add-button version. It builds the summary dialog for
            // rows with a product type and otherwise goes straight to the add screen.
            void checkGiftScheme() {

                String gift_photo = myArrayListProduct.get(position).get("fld_gift_photo").toString();
                String product_photo = myArrayListProduct.get(position).get("fld_product_photo").toString();
                String productType = myArrayListProduct.get(position).get("fld_product_type").toString();
                String prod_cat = myArrayListProduct.get(position).get("fld_product_category").toString();
                String net_rate = myArrayListProduct.get(position).get("fld_net_rate").toString();
                String schedule = myArrayListProduct.get(position).get("fld_gift_details").toString();
                String buy_qty = myArrayListProduct.get(position).get("fld_buy_qty").toString();
                String valid_till = myArrayListProduct.get(position).get("fld_valid_till").toString();
                String cd = myArrayListProduct.get(position).get("fld_cd").toString();
                String net_margin = myArrayListProduct.get(position).get("fld_net_margin").toString();
                String free_qty = myArrayListProduct.get(position).get("fld_freeqty").toString();
                String gift_details = myArrayListProduct.get(position).get("fld_gift_details").toString();
                String fld_unit_mesure = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                String fld_case_pack = myArrayListProduct.get(position).get("fld_case_pack").toString();
                String fld_box_pack = myArrayListProduct.get(position).get("fld_box_pack").toString();
                String fld_rate = myArrayListProduct.get(position).get("fld_rate").toString();
                String mrp = myArrayListProduct.get(position).get("mrp").toString();
                String gst = myArrayListProduct.get(position).get("GST").toString();
                if (productType.length() > 0) {
                    // Uses the same cost, profit and margin formula as the add-button dialog. A
                    // non-numeric field throws NumberFormatException, which nothing in this
                    // listener catches.
                    Double total_row_amount = Double.parseDouble(buy_qty) * Double.parseDouble(fld_rate);
                    Double total_firee_case_qty = Double.parseDouble(buy_qty) + Double.parseDouble(free_qty);
                    Double total_per_qty_amount = total_row_amount / total_firee_case_qty;
                    Double current_gst_amount = total_per_qty_amount * (Double.parseDouble(gst) / 100);
                    Double net_profit = Double.parseDouble(mrp) - (total_per_qty_amount + current_gst_amount);
                    Double percentage_net_margin = (net_profit / Double.parseDouble(mrp)) * 100;
                    String strnetprofit = String.valueOf(net_profit);
                    String strper_net_margine = String.valueOf(percentage_net_margin);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
                    View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_gift_scheme, null);
                    ImageView imgGift = dialogView.findViewById(R.id.imgGift);
                    ImageView imgProduct = dialogView.findViewById(R.id.imgProduct);
                    Button btnClose = dialogView.findViewById(R.id.btnClose);
                    TextView txtSchemeName = dialogView.findViewById(R.id.txtSchemeName);
                    TextView txtProductCategory = dialogView.findViewById(R.id.txtProductCategory);
                    TextView txtGiftName = dialogView.findViewById(R.id.txtGiftName);
                    TextView txtNetRate = dialogView.findViewById(R.id.txtNetRate);
                    TextView txtPacking = dialogView.findViewById(R.id.txtPacking);
                    TextView txtBuyQuantity = dialogView.findViewById(R.id.txtBuyQuantity);
                    TextView txtFreeQuantity = dialogView.findViewById(R.id.txtFreeQuantity);
                    TextView txtGST = dialogView.findViewById(R.id.txtGST);
                    TextView txtProductName = dialogView.findViewById(R.id.txtProductName);
                    TextView txtBoxPack = dialogView.findViewById(R.id.txtBoxPack);
                    TextView txtCasePack = dialogView.findViewById(R.id.txtCasePack);
                    TextView txtRate = dialogView.findViewById(R.id.txtRate);
                    TextView txtMrp = dialogView.findViewById(R.id.txtMrp);
                    TextView txtSpacialRate = dialogView.findViewById(R.id.txtSpacialRate);
                    TextView txtProfit = dialogView.findViewById(R.id.txtProfit);
                    TextView txtMarginPer = dialogView.findViewById(R.id.txtMarginPer);
                    LinearLayout linearScheme = dialogView.findViewById(R.id.linearScheme);
                    LinearLayout linearProductCategory = dialogView.findViewById(R.id.linearProductCategory);
                    LinearLayout linearNetRate = dialogView.findViewById(R.id.linearNetRate);
                    LinearLayout linearGift = dialogView.findViewById(R.id.linearGift);
                    LinearLayout linearPacking = dialogView.findViewById(R.id.linearPacking);
                    LinearLayout linearBuyQuantity = dialogView.findViewById(R.id.linearBuyQuantity);
                    LinearLayout linearFreeQuantity = dialogView.findViewById(R.id.linearFreeQuantity);
                    LinearLayout linearGST = dialogView.findViewById(R.id.linearGST);
                    LinearLayout linearGiftImage = dialogView.findViewById(R.id.linearGiftImage);
                    LinearLayout linearProductImage = dialogView.findViewById(R.id.linearProductImage);

                    LinearLayout linearBoxPack = dialogView.findViewById(R.id.linearBoxPack);
                    LinearLayout linearCasePack = dialogView.findViewById(R.id.linearCasePack);
                    LinearLayout linearRate = dialogView.findViewById(R.id.linearRate);
                    LinearLayout linearMrp = dialogView.findViewById(R.id.linearMrp);
                    LinearLayout linearSpecialRate = dialogView.findViewById(R.id.linearSpecialRate);
                    LinearLayout linearProfit = dialogView.findViewById(R.id.linearProfit);
                    LinearLayout linearMargin = dialogView.findViewById(R.id.linearMargin);
                    // Uses the same visibility table per scheme type as the add-button dialog.
                    // Unknown types keep the layout defaults.
                    switch (productType) {
                        case "Gift Scheme": {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.VISIBLE);
                            linearSpecialRate.setVisibility(View.GONE);
                            break;
                        }
                        case "Special Scheme":
                        case "Near Expiry": {
                            linearNetRate.setVisibility(View.VISIBLE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.VISIBLE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.GONE);
                            break;
                        }
                        case "Special Rate": {
                            linearNetRate.setVisibility(View.GONE);
                            linearBuyQuantity.setVisibility(View.VISIBLE);
                            linearFreeQuantity.setVisibility(View.GONE);
                            linearGift.setVisibility(View.GONE);
                            linearSpecialRate.setVisibility(View.VISIBLE);
                            break;
                        }
                    }

                    // The gift image is loaded only for "Gift Scheme", from the ClassGlobal base
                    // URL plus the stored photo name.
                    if (productType.equals("Gift Scheme")) {
                        String gift_image_url = ClassGlobal.news_images_url + gift_photo;
                        Picasso.with(activity).load(gift_image_url)
                                .error(R.drawable.no_image).resize(150, 150)
                                .into(imgGift);
                        linearGiftImage.setVisibility(View.VISIBLE);
                    } else {
                        linearGiftImage.setVisibility(View.GONE);
                    }

                        // Only empty text hides the product image. Any other text, including
                        // "null", is appended to the base URL and loaded, falling back to
                        // no_image.
                        if (product_photo.equals("")) {
                        linearProductImage.setVisibility(View.GONE);
                    } else {
                        String product_image_url = ClassGlobal.news_images_url + product_photo;
                        // A Picasso instance built for this one dialog prints the stack trace of
                        // any failed load.
                        Picasso.Builder builder1 = new Picasso.Builder(activity);
                        builder1.listener(new Picasso.Listener() {
                            @Override
                            public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                                exception.printStackTrace();
                            }
                        });
                        builder1.build().load(product_image_url)
                                .resize(150, 150)
                                .error(R.drawable.no_image)
                                .into(imgProduct);
                        linearProductImage.setVisibility(View.VISIBLE);
                    }

                    txtSchemeName.setText(productType);
                    txtProductCategory.setText(prod_cat);
                    txtBuyQuantity.setText(buy_qty.length() > 0 ? buy_qty : "NA");
                    txtFreeQuantity.setText(free_qty.length() > 0 ? free_qty : "NA");
                    txtNetRate.setText(net_rate.length() > 0 ? net_rate : "NA");
                    txtGiftName.setText(gift_details.length() > 0 ? gift_details : "NA");
                    txtPacking.setText(fld_unit_mesure.length() > 0 ? fld_unit_mesure : "NA");

                    txtGST.setText(gst.length() > 0 ? gst + "%" : "NA");
                    txtProductName.setText(myArrayListProduct.get(position).get("fld_prod_name").toString());
                    txtBoxPack.setText(fld_box_pack.length() > 0 ? fld_box_pack : "NA");
                    txtCasePack.setText(fld_case_pack.length() > 0 ? fld_case_pack : "NA");
                    txtRate.setText(fld_rate.length() > 0 ? fld_rate : "NA");
                    txtMrp.setText(mrp.length() > 0 ? mrp : "NA");
                    txtSpacialRate.setText(net_rate.length() > 0 ? net_rate : "NA");
                    // Two-decimal text in the default locale. For example a profit of 13.333 shows
                    // as "13.33".
                    txtProfit.setText(strnetprofit.length() > 0 ? String.format("%.2f", net_profit) : "NA");
                    txtMarginPer.setText(strper_net_margine.length() > 0 ? String.format("%.2f", percentage_net_margin) + "%" : "NA");
                    builder.setView(dialogView);
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                    // Closing the summary is the way forward to the add screen. Back cancels
                    // without adding.
                    btnClose.setOnClickListener((view -> {
                        alertDialog.dismiss();
                        add_product_to_cart();
                    }));

                    imgGift.setOnClickListener((view -> {
                        Intent i = new Intent(activity, ActZoomImage.class);
                        i.putExtra("fld_prod_id", "");
                        i.putExtra("productImages", gift_photo);
                        activity.startActivity(i);
                    }));

                    imgProduct.setOnClickListener((view -> {
                        Intent i = new Intent(activity, ActZoomImage.class);
                        i.putExtra("fld_prod_id", "");
                        i.putExtra("productImages", product_photo);
                        activity.startActivity(i);
                    }));

                } else {
                    add_product_to_cart();
                }
            }

            // Reads the status from this row into a local variable instead of the shared
            // stock_var, so the code cannot be changed by other binds. The mapping is the same as
            // the add path: exact "AVAILABLE" gives "1", any-case "NOT AVAILABLE" gives "3", and
            // anything else gives "2".
            void add_product_to_cart() {
                String row_stock_var = myArrayListProduct.get(position).get("stock_var").toString();
                if (row_stock_var.equals("AVAILABLE")) {
                    productAvailability = "1";
                } else if (row_stock_var.equalsIgnoreCase("NOT AVAILABLE")) {
                    productAvailability = "3";
                } else {
                    productAvailability = "2";
                }

                // Refills the shared scratch fields from this row before packing the extras.
                product_id = myArrayListProduct.get(position).get("fld_prod_id").toString();
                prod_name = myArrayListProduct.get(position).get("fld_prod_name").toString();
                str_packing = myArrayListProduct.get(position).get("fld_unit_mesure").toString();
                comp_name = myArrayListProduct.get(position).get("fld_comp_name").toString();
                rate = myArrayListProduct.get(position).get("fld_rate").toString();
                mrp = myArrayListProduct.get(position).get("mrp").toString();
                scheme = myArrayListProduct.get(position).get("scheme").toString();
                stock_quantity = myArrayListProduct.get(position).get("stock_quantity").toString();
                Intent intent = new Intent(activity, ActAddProduct.class);
                // Sets the shared record_i_or_u flag to 1 before the add screen starts, as the add
                // path does.
                ClassGlobal.record_i_or_u = 1;
                intent.putExtra("product_id", product_id);
                intent.putExtra("product_name", prod_name);
                intent.putExtra("mfg_company", comp_name);
                intent.putExtra("rate", rate);
                intent.putExtra("mrp", mrp);
                intent.putExtra("packing", str_packing);
                intent.putExtra("scheme", scheme);

                // Carries the same extras as the add-button path, in a different order, which
                // Intent extras do not depend on.
                intent.putExtra("fld_case_pack", myArrayListProduct.get(position).get("fld_case_pack").toString());
                intent.putExtra("fld_box_pack", myArrayListProduct.get(position).get("fld_box_pack").toString());

                intent.putExtra("stock_quantity", stock_quantity);
                intent.putExtra("schemeName", myArrayListProduct.get(position).get("fld_product_type").toString());
                intent.putExtra("netRate", myArrayListProduct.get(position).get("fld_net_rate").toString());
                intent.putExtra("schedule", myArrayListProduct.get(position).get("fld_schedule").toString());
                intent.putExtra("giftDetail", myArrayListProduct.get(position).get("fld_gift_details").toString());

                intent.putExtra("giftPhoto", myArrayListProduct.get(position).get("fld_gift_photo").toString());
                intent.putExtra("productPhoto", myArrayListProduct.get(position).get("fld_product_photo").toString());
                intent.putExtra("productSchemeCategory", myArrayListProduct.get(position).get("fld_product_category").toString());
                intent.putExtra("cd", myArrayListProduct.get(position).get("fld_cd").toString());
                intent.putExtra("buyQuantity", myArrayListProduct.get(position).get("fld_buy_qty").toString());
                intent.putExtra("netMargin", myArrayListProduct.get(position).get("fld_net_margin").toString());
                intent.putExtra("freeQuantity", myArrayListProduct.get(position).get("fld_freeqty").toString());
                intent.putExtra("productAvailability", productAvailability);
                intent.putExtra("validTill", myArrayListProduct.get(position).get("fld_valid_till").toString());
                activity.startActivity(intent);
            }
        });
    }

    /**
     * RecyclerView sizes the list from this. With zero rows, onBindViewHolder is never called.
     */
    @Override
    public int getItemCount() {
        return myArrayListProduct.size();
    }

    /**
     * Counts every tbl_order row for the current customer, whatever the product, and opens and
     * closes its own handler to do so. Any exception is printed and the count stays 0, which lets
     * the 30-row cap check pass. For example 30 saved rows returns 30 and blocks both click paths.
     */
    public int getCount_tbl_products() {
        db_1 = new ClassDatabaseHandler(activity);
        SQLiteDatabase dbs1 = db_1.getWritableDatabase();
        int cnt_ref_doc_cus_id = 0;
        Cursor cur = null;
        try {
            // Selects all columns only to count rows; getCount on the cursor gives the total.
            cur = dbs1.rawQuery("SELECT * FROM tbl_order where fld_customer_id = ?", new String[]{customerId});
            if (cur != null)
                cnt_ref_doc_cus_id = cur.getCount();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cur != null)
                cur.close();
            dbs1.close();
            db_1.close();
        }
        return cnt_ref_doc_cus_id;
    }

    /**
     * Static nested class, so a holder keeps no reference to the adapter. It holds the row binding
     * and the views that share the stock colour.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ListItemProductFestBinding binding;
        TextView[] textViews;

        public MyViewHolder(ListItemProductFestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Lists the ten text views that onBindViewHolder recolours together. A view left out
            // of this array keeps its layout colour whatever the stock status.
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
