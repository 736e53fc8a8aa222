/*
 * Shows the order lines kept in the local tbl_order table as a cart and sends them to the server.
 * onCreate reads the login type and user from the "preferences" store, links CartAdapter to
 * cartList and calls refreshCustomers. For staff logins, refreshCustomers fills customerList from
 * readCartCustomers and settles selectedCustomerId; refreshCart then loads that customer's lines
 * through readCart and redraws the totals with showTotals. Check out validates the delivery choice
 * and runs PlaceOrderTask, which posts the lines built by cartToJson and removes them with
 * clearCart once the server replies "success". Every step shares selectedCustomerId, which stays
 * null for a customer login so that each query spans the whole table.
 */
package com.peltano.nashik;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.customer.ActCustomerSubDashboard;
import com.peltano.nashik.customer.ActGiveOrder;
import com.peltano.nashik.databinding.ListCartItemBinding;
import com.peltano.nashik.databinding.XmlProductInCartBinding;
import com.peltano.nashik.model.CustomerOrderSpinner;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cart of the local tbl_order lines. A customer (login type 1) sees all lines; admin and
 * salesman (types 3 and 4) pick one held customer order in spCustomer. Lines can be edited (through
 * ActAddProduct) or deleted, and check out sends the chosen customer's lines to place_order and
 * then removes them from tbl_order. The static members are shared with the company and festival
 * carts.
 */
public class ActProductInCart extends Activity implements View.OnClickListener {

    /**
     * Delivery options as shown, and the codes the server stores (ActCustomerOrderDetails maps the
     * codes back to these texts).
     */
    public static final String[] DELIVERY_OPTIONS = {"Select Delivery Option", "Pick From Office", "Door Delievery", "Transport", "Other"};
    /**
     * Parallel to DELIVERY_OPTIONS by index, so spinner position 2 sends "door_del". Both arrays
     * must keep the same length and order. Index 0 maps to an empty code, which isDeliveryValid
     * never lets through.
     */
    public static final String[] DELIVERY_CODES = {"", "pick_office", "door_del", "transport", "other"};

    /**
     * Customer shown before an edit. ActAddProduct starts a new cart after the update, which opens
     * on this customer again.
     */
    private static String editCustomerId = null;

    private XmlProductInCartBinding binding;
    private TextView txt_header, txt_count;
    private ClassDatabaseHandler db_1;
    private String login_type_1, user_id;
    /**
     * Stays null for a customer login, so readCart, cartToJson and clearCart then cover every line
     * in tbl_order. For staff it holds the customer picked in spCustomer.
     */
    private String selectedCustomerId = null;
    /**
     * The same list object is handed to CartAdapter, so refreshCart refills it in place with clear
     * then addAll. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<Order> cartList = new ArrayList<>();
    /**
     * Indexed like the spinner positions, which onItemSelected relies on to map a position back to
     * a customer id.
     */
    private ArrayList<CustomerOrderSpinner> customerList = new ArrayList<>();
    private CartAdapter adapter;
    private ClassConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlProductInCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("My Cart");
        txt_count = (TextView) findViewById(R.id.txt_count);

        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = prefs.getString("login_type_1", "");
        user_id = prefs.getString("user_id", "");

        db_1 = new ClassDatabaseHandler(this);
        cd = new ClassConnectionDetector(this);

        // The listener goes to the adapter, so each row's edit and delete buttons call back into
        // this activity with that row's Order.
        adapter = new CartAdapter(this, cartList, new CartListener() {
            @Override
            public void onEdit(Order order) {
                editCustomerId = selectedCustomerId;
                // Any value other than 1 opens ActAddProduct on the saved line. Its update starts
                // a new cart, so this one closes.
                ClassGlobal.record_i_or_u = 2;
                Intent i = new Intent(ActProductInCart.this, ActAddProduct.class);
                i.putExtra("product_id", String.valueOf(order.getProduct_id()));
                i.putExtra("quantity", String.valueOf(order.getQuantity()));
                startActivity(i);
                finish();
            }

            @Override
            public void onDelete(Order order) {
                // After a delete the customers are reread rather than only the lines. The deleted
                // line may have been the selected customer's last one, which drops that customer
                // from the spinner or closes the cart.
                confirmDelete(ActProductInCart.this, order, new Runnable() {
                    @Override
                    public void run() {
                        refreshCustomers();
                    }
                });
            }
        });
        binding.listCart.setAdapter(adapter);

        setDeliveryOptions(this, binding.spinnerDelieveryOption, binding.etOtherTransport);

        binding.btnBack.setOnClickListener(this);
        binding.btnContinuesShopping.setOnClickListener(this);
        binding.btnCheckOut.setOnClickListener(this);

        // A customer orders for himself, so there is only one order to show.
        if (login_type_1.equals("1")) {
            binding.spCustomer.setVisibility(View.GONE);
        } else {
            String custId = prefs.getString("cust_id", "");
            // A pending edit takes precedence over the stored cust_id, so the cart reopens on the
            // customer whose line was edited.
            selectedCustomerId = editCustomerId != null ? editCustomerId : custId;
        }
        // Cleared once read, so a later, unrelated cart does not reopen on an old customer.
        editCustomerId = null;
        binding.spCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes customerList, which is the list behind the spinner's
                // adapter.
                selectedCustomerId = customerList.get(position).getFld_customer_id();
                refreshCart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        refreshCustomers();
    }

    /**
     * Lists the customers that have lines in tbl_order and keeps the current one selected when it
     * still has lines. With no lines left the cart closes.
     */
    private void refreshCustomers() {
        // For a customer login the spinner is hidden and selectedCustomerId stays null.
        // refreshCart therefore loads the whole table, and an empty result closes the cart.
        if (login_type_1.equals("1")) {
            refreshCart();
            if (cartList.size() == 0) {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
                dialogOnBackPress();
            }
            return;
        }
        customerList.clear();
        customerList.addAll(readCartCustomers(db_1));
        if (customerList.size() == 0) {
            Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            dialogOnBackPress();
            return;
        }
        // Falls back to position 0 when the previous customer no longer has lines. Example:
        // customers A and B with B selected; after B's last line is deleted only A is read, no
        // entry matches, and A at position 0 becomes selected. At most one entry can match,
        // because the query groups by customer id.
        int position = 0;
        for (int i = 0; i < customerList.size(); i++) {
            if (customerList.get(i).getFld_customer_id().equals(selectedCustomerId)) {
                position = i;
            }
        }
        // Reassigned so that it matches what the spinner will show, including in the fallback
        // case.
        selectedCustomerId = customerList.get(position).getFld_customer_id();
        ArrayAdapter<CustomerOrderSpinner> customerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, customerList);
        customerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCustomer.setAdapter(customerAdapter);
        binding.spCustomer.setSelection(position);
        // Called directly, so the shown lines match selectedCustomerId without waiting on the
        // spinner's selection listener.
        refreshCart();
    }

    /**
     * Rereads the selected customer's lines from the database and refills cartList in place so the
     * adapter sees them. It then redraws the quantity, the amount and the line count.
     */
    private void refreshCart() {
        cartList.clear();
        cartList.addAll(readCart(db_1, selectedCustomerId));
        adapter.notifyDataSetChanged();
        showTotals(cartList, binding.txtQty, binding.txtTotal, txt_count);
    }

    @Override
    public void onClick(View v) {
        // The checks run in order: an empty cart, then the delivery choice (which shows its own
        // toast), then the connection. The order is posted only when all of them pass.
        if (v.getId() == R.id.btn_check_out) {
            if (cartList.size() == 0) {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            } else if (isDeliveryValid(this, binding.spinnerDelieveryOption, binding.etOtherTransport)) {
                if (cd.isConnectingToInternet()) {
                    new PlaceOrderTask().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.btn_back || v.getId() == R.id.btnContinuesShopping) {
            dialogOnBackPress();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through dialogOnBackPress, so it takes the same path as the
        // back and continue-shopping buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ActGiveOrder closes when it opens the cart, so a customer goes back to a new one. The staff
     * order screens stay open under the cart.
     */
    protected void dialogOnBackPress() {
        if (login_type_1.equals("1")) {
            startActivity(new Intent(ActProductInCart.this, ActGiveOrder.class));
        }
        finish();
    }

    /**
     * Posts the shown order to place_order. On "success" its lines leave tbl_order.
     */
    class PlaceOrderTask extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        /**
         * These are filled on the UI thread in onPreExecute, since they read views and the
         * database. doInBackground uses only these strings.
         */
        String customerId, branchId, deliveryOption, otherDelivery, orderDetails;
        /**
         * They start empty, so a null reply or a thrown exception leaves status unequal to
         * "success" and onPostExecute shows the error toast.
         */
        String status = "", orderNo = "", message = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Not cancellable: a cancelled task would keep lines the server has already stored.
            dialog = ClassGlobal.showProgressDialog(ActProductInCart.this);
            // A customer orders under his own user id, while staff send the selected customer.
            customerId = login_type_1.equals("1") ? user_id : selectedCustomerId;
            // The branch comes from the first line; onClick has already ensured that cartList is
            // not empty. A null or empty value falls back to branch_id from preferences.
            branchId = cartList.get(0).getBranchId();
            if (branchId == null || branchId.length() == 0) {
                branchId = getSharedPreferences("preferences", MODE_PRIVATE).getString("branch_id", "");
            }
            // The spinner position maps through DELIVERY_CODES; isDeliveryValid has already
            // rejected position 0.
            deliveryOption = DELIVERY_CODES[binding.spinnerDelieveryOption.getSelectedItemPosition()];
            otherDelivery = binding.etOtherTransport.getText().toString().trim();
            // Reads with selectedCustomerId, so a customer login (null) sends every line in
            // tbl_order.
            orderDetails = cartToJson(db_1, selectedCustomerId);
        }

        @Override
        protected String doInBackground(String... params) {
            String url = ClassGlobal.base_url + "/place_order";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("user_id", user_id));
                nameValuePairs.add(new BasicNameValuePair("login_type", login_type_1));
                // Customers are sent as "customer", while staff use ClassGlobal.order_placed_by.
                nameValuePairs.add(new BasicNameValuePair("order_placed_by", login_type_1.equals("1") ? "customer" : ClassGlobal.order_placed_by));
                nameValuePairs.add(new BasicNameValuePair("cust_id", customerId));
                nameValuePairs.add(new BasicNameValuePair("branch_id", branchId));
                nameValuePairs.add(new BasicNameValuePair("delivery_option", deliveryOption));
                nameValuePairs.add(new BasicNameValuePair("other_delivery", otherDelivery));
                nameValuePairs.add(new BasicNameValuePair("order_details", orderDetails));

                ServiceHandler sh = new ServiceHandler();
                // The reply is read with optString, so a missing status, order_no or message key
                // gives an empty string rather than an exception.
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (jsonStr != null) {
                    JSONObject json = new JSONObject(jsonStr);
                    status = json.optString("status");
                    orderNo = json.optString("order_no");
                    message = json.optString("message");
                } else {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The result is unused; onPostExecute works from the fields set here.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Dismissing is skipped once the activity is destroyed, since the task can finish
            // after the screen has gone.
            if (dialog != null && dialog.isShowing() && !isDestroyed()) {
                dialog.dismiss();
            }
            if (status.equals("success")) {
                // Lines are removed only after the server reports success, and only for the
                // customer that was sent. Other held orders stay in tbl_order.
                clearCart(db_1, selectedCustomerId);
                ClassGlobal.showSuccessDialog(ActProductInCart.this, "Order Placed Successfully..!! Order No : " + orderNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (login_type_1.equals("1")) {
                            Intent intent = new Intent(ActProductInCart.this, ActCustomerSubDashboard.class);
                            // The flags clear the task, so the dashboard becomes its root and Back
                            // cannot return to the emptied cart.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (readCartCustomers(db_1).size() > 0) {
                            // Other held orders stay in the cart.
                            refreshCustomers();
                        } else {
                            finish();
                        }
                    }
                });
            } else {
                // Shows the server's message when there is one, and a fixed error text otherwise.
                Toast.makeText(getApplicationContext(), message.length() > 0 ? message : "Error In Placing Order..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the cart lines of one customer, or every line when customerId is null.
     */
    public static ArrayList<Order> readCart(ClassDatabaseHandler handler, String customerId) {
        ArrayList<Order> list = new ArrayList<>();
        SQLiteDatabase db = handler.getWritableDatabase();
        try {
            // A null customerId selects the whole table; otherwise the id is bound as a query
            // parameter.
            Cursor cursor = customerId == null
                    ? db.rawQuery("SELECT * FROM tbl_order", null)
                    : db.rawQuery("SELECT * FROM tbl_order where fld_customer_id = ?", new String[]{customerId});
            // moveToFirst returns false on an empty result, so no Order is built and an empty list
            // is returned.
            if (cursor.moveToFirst()) {
                do {
                    Order order = new Order();
                    order.setKey_id(cursor.getInt(cursor.getColumnIndex(ClassDatabaseHandler.KEY_ID)));
                    order.setProduct_id(cursor.getInt(cursor.getColumnIndex(ClassDatabaseHandler.KEY_PRODUCT_ID)));
                    order.setProduct_name(cursor.getString(cursor.getColumnIndex(ClassDatabaseHandler.KEY_PRODUCT_NAME)));
                    order.setCompany_name(cursor.getString(cursor.getColumnIndex(ClassDatabaseHandler.KEY_COMPANY_NAME)));
                    order.setMrp(cursor.getFloat(cursor.getColumnIndex(ClassDatabaseHandler.KEY_MRP)));
                    order.setRate(cursor.getFloat(cursor.getColumnIndex(ClassDatabaseHandler.KEY_RATE)));
                    order.setQuantity(cursor.getInt(cursor.getColumnIndex(ClassDatabaseHandler.KEY_QUANTITY)));
                    order.setPacking(cursor.getString(cursor.getColumnIndex(ClassDatabaseHandler.KEY_PACKING)));
                    order.setTotal(cursor.getFloat(cursor.getColumnIndex(ClassDatabaseHandler.KEY_TOTAL)));
                    order.setFree(cursor.getInt(cursor.getColumnIndex(ClassDatabaseHandler.KEY_FREE)));
                    order.setRemark(cursor.getString(cursor.getColumnIndex(ClassDatabaseHandler.KEY_REMARK)));
                    order.setScheme(cursor.getString(cursor.getColumnIndex(ClassDatabaseHandler.KEY_SCHEME)));
                    order.setCustomerId(cursor.getString(cursor.getColumnIndex(ClassDatabaseHandler.KEY_CUSTOMER_ID)));
                    // The branch id read here feeds PlaceOrderTask, which takes it from the first
                    // line.
                    order.setBranchId(cursor.getString(cursor.getColumnIndex("fld_branch_id")));
                    list.add(order);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * One entry per customer with lines in tbl_order.
     */
    public static ArrayList<CustomerOrderSpinner> readCartCustomers(ClassDatabaseHandler handler) {
        ArrayList<CustomerOrderSpinner> list = new ArrayList<>();
        SQLiteDatabase db = handler.getWritableDatabase();
        try {
            // GROUP BY gives one row per fld_customer_id. SQLite takes the name and branch columns
            // from one row of each group, so the lines of one customer are expected to carry the
            // same name and branch.
            Cursor cursor = db.rawQuery("SELECT fld_customer_name, fld_customer_id, fld_branch_id FROM tbl_order group by fld_customer_id", null);
            if (cursor.moveToFirst()) {
                do {
                    // A null customer id becomes an empty string, so the equals comparisons in
                    // refreshCustomers never meet a null.
                    String custId = cursor.getString(1);
                    list.add(new CustomerOrderSpinner(cursor.getString(0), custId == null ? "" : custId, cursor.getString(2)));
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * The lines as a JSON array, one object per row with the tbl_order column names as keys.
     */
    public static String cartToJson(ClassDatabaseHandler handler, String customerId) {
        JSONArray array = new JSONArray();
        SQLiteDatabase db = handler.getWritableDatabase();
        try {
            Cursor cursor = customerId == null
                    ? db.rawQuery("SELECT * FROM tbl_order", null)
                    : db.rawQuery("SELECT * FROM tbl_order where fld_customer_id = ?", new String[]{customerId});
            if (cursor.moveToFirst()) {
                do {
                    JSONObject line = new JSONObject();
                    // Every column is copied as text and SQL NULL becomes "", so a line without a
                    // branch gives "fld_branch_id":"". The keys follow the table's columns, so any
                    // column in tbl_order is sent.
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        line.put(cursor.getColumnName(i), cursor.isNull(i) ? "" : cursor.getString(i));
                    }
                    array.put(line);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An empty selection yields "[]".
        return array.toString();
    }

    /**
     * Removes the placed lines of one customer, or all lines when customerId is null.
     */
    public static void clearCart(ClassDatabaseHandler handler, String customerId) {
        SQLiteDatabase db = handler.getWritableDatabase();
        // Null matches the whole-table case of readCart, so a customer login clears every line.
        if (customerId == null) {
            db.delete("tbl_order", null, null);
        } else {
            db.delete("tbl_order", ClassDatabaseHandler.KEY_CUSTOMER_ID + " = ?", new String[]{customerId});
        }
    }

    /**
     * Asks before removing a single line by its row key, so other lines of the same product or
     * customer are kept. The dialog cannot be dismissed by Back or an outside touch. onDeleted
     * runs only after Yes and after the delete, while No does nothing.
     */
    public static void confirmDelete(final Activity activity, final Order order, final Runnable onDeleted) {
        new AlertDialog.Builder(activity)
                .setMessage("Are you sure you want to delete " + order.getProduct_name() + "?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Uses its own handler and closes the database after the single delete.
                        SQLiteDatabase db = new ClassDatabaseHandler(activity).getWritableDatabase();
                        db.delete("tbl_order", ClassDatabaseHandler.KEY_ID + " = ?", new String[]{String.valueOf(order.getKey_id())});
                        db.close();
                        Toast.makeText(activity, "Product Deleted Successfully..!!!", Toast.LENGTH_SHORT).show();
                        onDeleted.run();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Total quantity, amount as the order screens show it ("123.46/-") and the line count.
     */
    public static void showTotals(List<Order> lines, TextView txtQty, TextView txtTotal, TextView txtCount) {
        // Sums total and quantity over the given lines. Example: line totals 100.0 and 23.456 give
        // 123.456; times 100 that is 12345.6, which rounds to 12346, and dividing by 100.0 shows
        // "123.46/-". A whole sum prints as a double, so 50 shows "50.0/-".
        float total = 0;
        int quantity = 0;
        for (Order order : lines) {
            total += order.getTotal();
            quantity += order.getQuantity();
        }
        txtQty.setText(String.valueOf(quantity));
        txtTotal.setText(Math.round(total * 100.0) / 100.0 + "/-");
        // The count view is optional; callers without one pass null.
        if (txtCount != null) {
            txtCount.setText("( " + lines.size() + " )");
        }
    }

    /**
     * The other-delivery text is asked for only when "Other" is chosen.
     */
    public static void setDeliveryOptions(Context context, Spinner spinner, final EditText etOther) {
        ArrayAdapter<String> optionAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, DELIVERY_OPTIONS);
        optionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(optionAdapter);
        // Hidden at first to match the initial position 0. The listener then shows it only for the
        // "other" code.
        etOther.setVisibility(View.GONE);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etOther.setVisibility(DELIVERY_CODES[position].equals("other") ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Position 0 is the prompt and -1 means nothing is selected, so both fail. For "Other", text
     * of only spaces counts as empty after trim. Each failure shows its own toast and returns
     * false, while position 2, for example, passes with no text needed.
     */
    public static boolean isDeliveryValid(Context context, Spinner spinner, EditText etOther) {
        if (spinner.getSelectedItemPosition() <= 0) {
            Toast.makeText(context, "Please Select Delivery Option..!!", Toast.LENGTH_SHORT).show();
            return false;
        } else if (DELIVERY_CODES[spinner.getSelectedItemPosition()].equals("other") && etOther.getText().toString().trim().length() == 0) {
            Toast.makeText(context, "Please Enter Other Delivery Details..!!", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Lets CartAdapter pass row clicks back to its owner without knowing the activity.
     */
    public interface CartListener {
        void onEdit(Order order);

        void onDelete(Order order);
    }

    /**
     * Rows of list_cart_item: product, packing, MRP, quantity (+ free), scheme, edit and delete.
     */
    public static class CartAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * Kept by reference, so changes to the caller's list show after notifyDataSetChanged.
         */
        private List<Order> lines;
        private CartListener listener;

        public CartAdapter(Context context, List<Order> lines, CartListener listener) {
            this.inflater = LayoutInflater.from(context);
            this.lines = lines;
            this.listener = listener;
        }

        @Override
        public int getCount() {
            return lines.size();
        }

        @Override
        public Object getItem(int position) {
            return lines.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows are identified by position only; the Order's key id is not used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListCartItemBinding holder;
            // Reuses a recycled row's binding from its tag and inflates only when there is none.
            if (convertView == null) {
                holder = ListCartItemBinding.inflate(inflater, parent, false);
                convertView = holder.getRoot();
                convertView.setTag(holder);
            } else {
                holder = (ListCartItemBinding) convertView.getTag();
            }
            final Order order = lines.get(position);
            holder.txtProductName.setText(order.getProduct_name());
            holder.txtPacking.setText(order.getPacking());
            holder.txtMrp.setText(String.valueOf(order.getMrp()));
            // Free units follow the quantity. For example, quantity 10 with 2 free shows "10 + 2",
            // while no free units shows just "10".
            holder.txtQty.setText(order.getFree() > 0 ? order.getQuantity() + " + " + order.getFree() : String.valueOf(order.getQuantity()));
            String scheme = order.getScheme() == null ? "" : order.getScheme();
            holder.txtScheme.setText(scheme);
            holder.trScheme.setVisibility(scheme.length() == 0 ? View.GONE : View.VISIBLE);
            // The click listeners are set on every bind, so a recycled row acts on the Order now
            // shown in it.
            holder.imgEditProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEdit(order);
                }
            });
            holder.imgDeleteProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDelete(order);
                }
            });
            return convertView;
        }
    }
}
