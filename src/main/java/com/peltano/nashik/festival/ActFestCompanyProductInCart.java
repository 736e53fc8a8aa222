/*
 * Shows the festival cart, which is held per customer, and posts one customer's order to the
 * festival server. Customers with lines in tbl_order fill spCustomer. Picking one sets
 * selectedCustomerId, and refreshCart loads that customer's lines into cartList, which the shared
 * cart adapter draws. onResume rebuilds the whole customer list, so edits made in
 * ActFestEditProduct and deletes appear when the screen shows again. Check out runs
 * PlaceOrderTask, which takes its inputs on the main thread and posts them in the background. On
 * success it clears that customer's lines, then moves to the next held order or closes.
 */
package com.peltano.nashik.festival;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.XmlFestCompanyProductInCartBinding;
import com.peltano.nashik.model.CustomerOrderSpinner;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Cart of the company user's festival (Mahotsav) orders from ActSalesmanFestPlaceOrder2. Each
 * customer with lines in tbl_order is a held order, picked in spCustomer. Lines are edited in
 * ActFestEditProduct or deleted; check out sends the picked customer's lines to the festival
 * server's placeOrder and removes them from tbl_order.
 */
public class ActFestCompanyProductInCart extends Activity implements View.OnClickListener {

    private XmlFestCompanyProductInCartBinding binding;
    private TextView txt_header, txt_count;
    private ClassDatabaseHandler dbh;
    private String user_id;
    /**
     * This key is shared by the spinner, refreshCart and PlaceOrderTask. After refreshCustomers it
     * always names a customer that is in the list.
     */
    private String selectedCustomerId;
    /**
     * Cleared and refilled in place, never reassigned, because the adapter was built on this same
     * list object and learns of changes only through notifyDataSetChanged.
     */
    private ArrayList<Order> cartList = new ArrayList<>();
    /**
     * Also refilled in place. A new ArrayAdapter wraps it on each refresh, and the positions the
     * spinner listener gets index into it.
     */
    private ArrayList<CustomerOrderSpinner> customerList = new ArrayList<>();
    private ActProductInCart.CartAdapter adapter;
    private ClassConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlFestCompanyProductInCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("My Cart");
        txt_count = (TextView) findViewById(R.id.txt_count);

        // user_id is sent as compUserId with each order.
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        user_id = prefs.getString("user_id", "");
        // The customer chosen on the order screen; Hold Order empties it, and the first held
        // order is shown.
        selectedCustomerId = prefs.getString("cust_id", "");

        dbh = new ClassDatabaseHandler(this);
        cd = new ClassConnectionDetector(this);

        // Edit and delete come back through this listener; the adapter itself only draws rows from
        // cartList.
        adapter = new ActProductInCart.CartAdapter(this, cartList, new ActProductInCart.CartListener() {
            @Override
            public void onEdit(Order order) {
                // Any value other than 1 makes ActFestEditProduct load the saved line; it closes
                // after the update and onResume shows the change.
                ClassGlobal.record_i_or_u = 2;
                Intent i = new Intent(ActFestCompanyProductInCart.this, ActFestEditProduct.class);
                // Both values go as String extras, not numbers, so the receiving screen must read
                // them with getStringExtra.
                i.putExtra("product_id", String.valueOf(order.getProduct_id()));
                i.putExtra("quantity", String.valueOf(order.getQuantity()));
                startActivity(i);
            }

            @Override
            public void onDelete(Order order) {
                // After a confirmed delete the whole customer list is reloaded, not just the
                // lines. Removing a customer's last line drops that customer, and an empty cart
                // closes the screen.
                ActProductInCart.confirmDelete(ActFestCompanyProductInCart.this, order, new Runnable() {
                    @Override
                    public void run() {
                        refreshCustomers();
                    }
                });
            }
        });
        binding.listCart.setAdapter(adapter);

        binding.spCustomer.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes customerList, the list behind the spinner's current adapter.
                selectedCustomerId = customerList.get(position).getFld_customer_id();
                refreshCart();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.btnBack.setOnClickListener(this);
        binding.btnCheckOut.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load also happens here, not in onCreate, so coming back from
        // ActFestEditProduct shows what tbl_order holds now.
        refreshCustomers();
    }

    private void refreshCustomers() {
        customerList.clear();
        customerList.addAll(ActProductInCart.readCartCustomers(dbh));
        // With no held orders left there is nothing to show, so the screen closes. The
        // get(position) below needs a non-empty list.
        if (customerList.size() == 0) {
            Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Keeps the current customer if it still has lines, else falls back to the first entry.
        // Example: after Hold Order cust_id is "", nothing matches, position stays 0 and the first
        // held order shows. With customers [A, B] and B selected, position becomes 1.
        int position = 0;
        for (int i = 0; i < customerList.size(); i++) {
            if (customerList.get(i).getFld_customer_id().equals(selectedCustomerId)) {
                position = i;
            }
        }
        // Rewrites the id, so a customer that is gone is replaced by the one actually shown.
        selectedCustomerId = customerList.get(position).getFld_customer_id();
        ArrayAdapter<CustomerOrderSpinner> customerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, customerList);
        customerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spCustomer.setAdapter(customerAdapter);
        binding.spCustomer.setSelection(position);
        refreshCart();
    }

    private void refreshCart() {
        cartList.clear();
        cartList.addAll(ActProductInCart.readCart(dbh, selectedCustomerId));
        adapter.notifyDataSetChanged();
        // Totals are recomputed from the freshly loaded lines each time, so they follow every edit
        // or delete.
        ActProductInCart.showTotals(cartList, binding.txtQty, binding.txtTotal, txt_count);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_check_out) {
            // Nothing to send on an empty list. This check also keeps cartList non-empty, as
            // cartList.get(0) in PlaceOrderTask needs.
            if (cartList.size() == 0) {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            } else if (cd.isConnectingToInternet()) {
                new PlaceOrderTask().execute();
            } else {
                Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ActSalesmanFestPlaceOrder2 stays open under the cart.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Posts the shown order; a true "status" removes its lines from tbl_order.
     */
    class PlaceOrderTask extends AsyncTask<String, Void, String> {
        /**
         * The result fields are written in doInBackground and read in onPostExecute, which
         * AsyncTask runs after it on the main thread.
         */
        ProgressDialog dialog;
        String customerId, branchId, otherTransport, orderDetails;
        boolean status = false;
        String orderNo = "", message = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ClassGlobal.showProgressDialog(ActFestCompanyProductInCart.this);
            // Inputs are copied here on the main thread, because the background step must not read
            // views. customerId stays fixed even if the spinner changes while the request is out,
            // so the lines cleared later are the ones that were sent.
            customerId = selectedCustomerId;
            // The branch of the first line stands for the whole order.
            branchId = cartList.get(0).getBranchId();
            otherTransport = binding.etOtherTransport.getText().toString().trim();
            orderDetails = ActProductInCart.cartToJson(dbh, customerId);
        }

        @Override
        protected String doInBackground(String... params) {
            String url = ClassGlobal.BASE_URL_FESTIVAL + "placeOrder";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<>();
                nameValuePairs.add(new BasicNameValuePair("compUserId", user_id));
                nameValuePairs.add(new BasicNameValuePair("customerId", customerId));
                // A null branch goes as an empty value rather than the text "null".
                nameValuePairs.add(new BasicNameValuePair("branchId", branchId == null ? "" : branchId));
                nameValuePairs.add(new BasicNameValuePair("otherTransport", otherTransport));
                nameValuePairs.add(new BasicNameValuePair("orderDetails", orderDetails));

                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (jsonStr != null) {
                    JSONObject json = new JSONObject(jsonStr);
                    // optBoolean gives false when "status" is missing or not boolean-like, so such
                    // a reply counts as a failure.
                    status = json.optBoolean("status");
                    orderNo = json.optString("result");
                    message = json.optString("message");
                } else {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e) {
                // Any failure, bad JSON included, leaves status false and message empty, so the
                // generic error toast shows.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // isDestroyed keeps the code from dismissing the dialog of an activity that was torn
            // down while the request ran.
            if (dialog != null && dialog.isShowing() && !isDestroyed()) {
                dialog.dismiss();
            }
            if (status) {
                // Clears by the customer captured before the post, not by the one picked now.
                ActProductInCart.clearCart(dbh, customerId);
                ClassGlobal.showSuccessDialog(ActFestCompanyProductInCart.this, "Order Placed Successfully..!! Order No : " + orderNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Other held orders stay in the cart.
                        if (ActProductInCart.readCartCustomers(dbh).size() > 0) {
                            refreshCustomers();
                        } else {
                            finish();
                        }
                    }
                });
            } else {
                // Shows the server's message when it sends one, otherwise a generic text.
                Toast.makeText(getApplicationContext(), message.length() > 0 ? message : "Error In Placing Order..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
