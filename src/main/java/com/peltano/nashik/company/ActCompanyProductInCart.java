/*
 * Loads the current customer's tbl_order lines through ActProductInCart helpers, which also supply
 * the shared adapter, the totals, the delivery options and their validation. Editing hands a line
 * to ActAddProduct and closes, deleting confirms and then reloads, and an empty cart sends the
 * user back to ActCompanyPlaceOrder2. Check out needs a non-empty list, a valid delivery choice
 * and a connection; PlaceOrderTask then builds a multipart form on the UI thread, posts it with
 * OkHttp in the background, and on success clears the customer's lines and opens
 * ActCompanySubDashboard as a new task.
 */
package com.peltano.nashik.company;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ActAddProduct;
import com.peltano.nashik.ActProductInCart;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.XmlCompanyProductInCartBinding;
import com.peltano.nashik.model.Order;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.ClassDatabaseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Cart of a company user's order (ActCompanyPlaceOrder, ActCompanyPlaceOrder2): the tbl_order
 * lines of the customer in preferences cust_id. Check out sends them with the customer details
 * and message saved in the "place_order" preferences, and the picked photo (ClassGlobal.filepath),
 * to place_order_company.
 */
public class ActCompanyProductInCart extends Activity implements View.OnClickListener {

    private XmlCompanyProductInCartBinding binding;
    private TextView txt_header, txt_count;
    private ClassDatabaseHandler db_1;
    /**
     * Read once in onCreate; customerId selects which tbl_order lines are shown, sent and cleared.
     */
    private String customerId, branchId, user_id, login_type_1;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<Order> cartList = new ArrayList<>();
    private ActProductInCart.CartAdapter adapter;
    private ClassConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlCompanyProductInCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("My Cart");
        txt_count = (TextView) findViewById(R.id.txt_count);

        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        customerId = prefs.getString("cust_id", "");
        branchId = prefs.getString("branch_id", "");
        user_id = prefs.getString("user_id", "");
        login_type_1 = prefs.getString("login_type_1", "");

        db_1 = new ClassDatabaseHandler(this);
        cd = new ClassConnectionDetector(this);

        adapter = new ActProductInCart.CartAdapter(this, cartList, new ActProductInCart.CartListener() {
            @Override
            public void onEdit(Order order) {
                // ActAddProduct edits the saved line and then opens a new company cart for login
                // type "2", so this one closes.
                ClassGlobal.record_i_or_u = 2;
                Intent i = new Intent(ActCompanyProductInCart.this, ActAddProduct.class);
                i.putExtra("product_id", String.valueOf(order.getProduct_id()));
                i.putExtra("quantity", String.valueOf(order.getQuantity()));
                startActivity(i);
                finish();
            }

            @Override
            public void onDelete(Order order) {
                ActProductInCart.confirmDelete(ActCompanyProductInCart.this, order, new Runnable() {
                    @Override
                    public void run() {
                        // Reloads from the database after the delete, so removing the last line
                        // triggers the return path in refreshCart.
                        refreshCart();
                    }
                });
            }
        });
        binding.listCart.setAdapter(adapter);

        ActProductInCart.setDeliveryOptions(this, binding.spinnerDelieveryOption, binding.etOtherTransport);

        binding.btnBack.setOnClickListener(this);
        binding.btnCheckOut.setOnClickListener(this);

        refreshCart();
    }

    private void refreshCart() {
        cartList.clear();
        // Rebuilt from tbl_order on each call, so the list matches the saved lines for this
        // customer.
        cartList.addAll(ActProductInCart.readCart(db_1, customerId));
        adapter.notifyDataSetChanged();
        ActProductInCart.showTotals(cartList, binding.txtQty, binding.txtTotal, txt_count);
        // Also runs from onCreate: opening the cart with no lines shows the toast and at once
        // replaces this screen with ActCompanyPlaceOrder2.
        if (cartList.size() == 0) {
            Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            dialogOnBackPress();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_check_out) {
            // Checks run in order: empty cart, then delivery choice, then connection; the task
            // starts only when all three pass.
            if (cartList.size() == 0) {
                Toast.makeText(this, "Your Cart Is Empty", Toast.LENGTH_SHORT).show();
            } else if (ActProductInCart.isDeliveryValid(this, binding.spinnerDelieveryOption, binding.etOtherTransport)) {
                if (cd.isConnectingToInternet()) {
                    new PlaceOrderTask().execute();
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (v.getId() == R.id.btn_back) {
            dialogOnBackPress();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            // Consumes back so the default finish does not run before ActCompanyPlaceOrder2 is
            // started.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ActCompanyPlaceOrder2 closes when it opens the cart, so Back starts it again.
     */
    protected void dialogOnBackPress() {
        startActivity(new Intent(ActCompanyProductInCart.this, ActCompanyPlaceOrder2.class));
        finish();
    }

    /**
     * Multipart POST, so the photo can travel with the order. On "success" the customer's lines
     * leave tbl_order.
     */
    class PlaceOrderTask extends AsyncTask<String, Void, String> {
        ProgressDialog dialog;
        MultipartBody.Builder form;
        /**
         * Filled in doInBackground and read in onPostExecute; status stays "" when the request or
         * the parsing fails, which leads to the generic error toast.
         */
        String status = "", orderNo = "", message = "";

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ClassGlobal.showProgressDialog(ActCompanyProductInCart.this);
            // The form is built here on the UI thread because it reads the spinner and the text
            // field; doInBackground only sends it.
            SharedPreferences order = getSharedPreferences("place_order", MODE_PRIVATE);
            String attachment = order.getString("attachment", "");

            // The delivery code is looked up by spinner position, so DELIVERY_CODES must line up
            // with the options that setDeliveryOptions puts in the spinner.
            form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("user_id", user_id)
                    .addFormDataPart("login_type", login_type_1)
                    .addFormDataPart("order_placed_by", ClassGlobal.order_placed_by)
                    .addFormDataPart("customer_type", String.valueOf(ClassGlobal.customer_type))
                    .addFormDataPart("cust_id", customerId)
                    .addFormDataPart("branch_id", branchId)
                    .addFormDataPart("delivery_option", ActProductInCart.DELIVERY_CODES[binding.spinnerDelieveryOption.getSelectedItemPosition()])
                    .addFormDataPart("other_delivery", binding.etOtherTransport.getText().toString().trim())
                    .addFormDataPart("message", order.getString("message", ""))
                    .addFormDataPart("attachment", attachment)
                    .addFormDataPart("order_details", ActProductInCart.cartToJson(db_1, customerId));
            // ActCompanyPlaceOrder saves these only for a new customer (customer_type 1).
            if (ClassGlobal.customer_type == 1) {
                String[] keys = {"customer_name", "mobile_no", "phone_no", "email_id", "sMan", "city", "address", "landmark"};
                for (String key : keys) {
                    // Missing keys are sent as empty strings rather than left out.
                    form.addFormDataPart(key, order.getString(key, ""));
                }
            }
            // The file part is added only when the attachment name is non-empty and the file still
            // exists; otherwise only the attachment name field goes.
            if (attachment.length() > 0 && ClassGlobal.filepath != null && new File(ClassGlobal.filepath).exists()) {
                File file = new File(ClassGlobal.filepath);
                // Sent under the file's own name with a generic image type.
                form.addFormDataPart("attachment_file", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // A slow reply gets up to two minutes to arrive, after a 30-second limit on
                // connecting.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(2, TimeUnit.MINUTES)
                        .build();
                Request request = new Request.Builder()
                        .url(ClassGlobal.base_url + "/place_order_company")
                        .post(form.build())
                        .build();
                Response response = client.newCall(request).execute();
                // The body can be read only once, so it is kept as a string before the response is
                // closed.
                String jsonStr = response.body() != null ? response.body().string() : null;
                response.close();
                if (jsonStr != null) {
                    // optString gives "" for absent keys, so a reply without status falls to the
                    // error branch.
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
            // The return value is unused; the outcome travels through the three fields.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
            }
            if (status.equals("success")) {
                // Lines are cleared before the dialog shows, so the cart is empty even if the
                // dialog is never confirmed.
                ActProductInCart.clearCart(db_1, customerId);
                ClassGlobal.showSuccessDialog(ActCompanyProductInCart.this, "Order Placed Successfully..!! Order No : " + orderNo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActCompanyProductInCart.this, ActCompanySubDashboard.class);
                        // NEW_TASK with CLEAR_TASK drops the order screens from the back stack, so
                        // back from the dashboard cannot return to this cart.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                // A server message is preferred; an empty one, as after a network failure, gives
                // the generic text.
                Toast.makeText(getApplicationContext(), message.length() > 0 ? message : "Error In Placing Order..!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
