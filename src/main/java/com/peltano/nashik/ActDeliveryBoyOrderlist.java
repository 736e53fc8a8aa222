/*
 * Shows the orders assigned to the signed-in delivery person and lets them mark each one delivered
 * or cancelled with a remark. onCreate checks location settings and permissions, starts updates on
 * two location helpers, then posts the stored user_name to fetch orders; the fetch task parses
 * rows off the main thread and appends them to MyArrList_orders, which the adapter renders. A
 * row's buttons open a remark dialog whose submit copies that row's ids, the remark and a status
 * into activity fields, and confirmed_order_task posts those fields with latitude and longitude.
 * Because the task reads shared fields rather than parameters, they must all be set before it
 * starts, and a "success" reply returns to the dashboard.
 */
package com.peltano.nashik;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.GPSTracker;
import com.peltano.nashik.utils.GetLocationUsingGoogleApi;
import com.peltano.nashik.utils.GpsEnabledReceiver;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the click listener for the three bottom navigation items, dispatched by
 * view id in onClick.
 */
public class ActDeliveryBoyOrderlist extends Activity implements OnClickListener {

    ListView lv_delivery_boy_order;
    private LazyImageLoader_Order adapter;
    /**
     * One map per order, keyed by the JSON field names copied in fetch_deliveryboy_order_task; the
     * adapter and the dialog handlers both index it by list position, so its order must match the
     * rows on screen.
     */
    ArrayList<HashMap<String, Object>> MyArrList_orders = new ArrayList<HashMap<String, Object>>();

    /**
     * These are overwritten each time getView binds a row, so their value between taps is the last
     * row drawn; the submit handlers set them again from the tapped row before any request reads
     * them.
     */
    String fld_order_id, OrderNo;
    LinearLayout ll_home, ll_contact_us, ll_about_us;
    /**
     * Both stay 0.0 until a location is read; the delivered path treats 0 in either one as having
     * no fix yet.
     */
    private double latitude;
    private double longitude;
    /**
     * Request state for confirmed_order_task: the submit handlers fill remark, order_status and
     * InvNo, and the task writes status from the server reply.
     */
    String remark = "", status = "", order_status = "", InvNo = "";
    TextView txt_header;

    ClassConnectionDetector cd;
    /**
     * Shared by both tasks: each doInBackground clears it first and records any failure, and
     * onPostExecute reads it to decide whether to show the error toast.
     */
    Exception exceptionToBeThrown;
    String fld_id;
    String user_name, fld_cust_id;
    /**
     * Static, so every instance of this activity writes the same two fields and a newer instance
     * replaces the helpers an older one created.
     */
    public static GPSTracker gpsTracker;
    public static GetLocationUsingGoogleApi getLocationUsingGoogleApi;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_delivery_boy_order_list);
        cd = new ClassConnectionDetector(getApplicationContext());
        lv_delivery_boy_order = (ListView) findViewById(R.id.lv_delivery_boy_order);

        // Both helpers must exist before setupLocationServices runs, because that method calls
        // enableGps, canGetLocation and requestLocationUpdates on them.
        getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, this);
        gpsTracker = new GPSTracker(this);
        // Listens for PROVIDERS_CHANGED_ACTION so GpsEnabledReceiver hears when a location
        // provider is switched on or off while this screen is open.
        registerReceiver(new GpsEnabledReceiver(this), new IntentFilter(android.location.LocationManager.PROVIDERS_CHANGED_ACTION));
        cd = new ClassConnectionDetector(this);

        // Any dialog shown here returns at once; the location reads and the order fetch below go
        // ahead without waiting for the user's answer.
        setupLocationServices();
        // get lat long using googleApi
        if (getLocationUsingGoogleApi.canGetLocation() && getLocationUsingGoogleApi.getLocation() != null) {
            latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
            longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
        } else {
            getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, this);
        }

        // get lat long using service
        if (gpsTracker.canGetLocation) {
            gpsTracker.requestLocationUpdates();
        } else {
            gpsTracker = new GPSTracker(this);
        }

        // set header text
        txt_header = (TextView) findViewById(R.id.txt_header);
        txt_header.setText("Delivery List");

        // A missing key gives an empty user_name, which is still sent as the "Dman" parameter of
        // the fetch.
        SharedPreferences sharedPreferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        user_name = sharedPreferences.getString("user_name", "");

        ll_home = (LinearLayout) findViewById(R.id.ll_home);
        ll_contact_us = (LinearLayout) findViewById(R.id.ll_contact_us);
        ll_about_us = (LinearLayout) findViewById(R.id.ll_about_us);
        ll_home.setOnClickListener(this);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        // loading order list
        if (cd.isConnectingToInternet()) {
            // From HONEYCOMB on, executeOnExecutor runs the task on the parallel thread pool
            // instead of the serial default; older versions run tasks in parallel through
            // execute().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                MyArrList_orders.clear();
                // The adapter is attached after the task starts but still before its
                // onPostExecute, because that callback runs on the main thread only once onCreate
                // has returned; the list first shows empty and then fills on notifyDataSetChanged.
                new fetch_deliveryboy_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                adapter = new LazyImageLoader_Order(this);
                lv_delivery_boy_order.setAdapter(adapter);
            } else {
                MyArrList_orders.clear();
                new fetch_deliveryboy_order_task().execute();
                adapter = new LazyImageLoader_Order(this);
                lv_delivery_boy_order.setAdapter(adapter);
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {
        // Each item opens its screen and finishes this one, so returning does not land back on
        // this list.
        if (v.getId() == R.id.ll_home) {
            Intent i = new Intent(ActDeliveryBoyOrderlist.this,
                    ActDelieveryBoyDashboard.class);
            startActivity(i);
            finish();
        } else if (v.getId() == R.id.ll_contact_us) {
            Intent i = new Intent(ActDeliveryBoyOrderlist.this, ActContactUs.class);
            startActivity(i);
            finish();
        } else if (v.getId() == R.id.ll_about_us) {
            Intent i = new Intent(ActDeliveryBoyOrderlist.this, ActAboutUs.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run and
        // dialogOnBackPress decides the navigation instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void dialogOnBackPress() {
        Intent i = new Intent(ActDeliveryBoyOrderlist.this,
                ActDelieveryBoyDashboard.class);
        // NEW_TASK with CLEAR_TASK empties the task, leaving the dashboard as its only activity,
        // so back from there cannot reopen this list.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        finish();
    }

    /**
     * Shown when the delivered submit finds the GPS provider off; Yes only opens the system
     * location settings, so the user must come back and submit again.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(ActDeliveryBoyOrderlist.this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Declining leaves the order unsent; the dialog is closed with cancel.
                        getFragmentManager().popBackStack();
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private void buildAlertMessageGrantPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActDeliveryBoyOrderlist.this);
        builder.setMessage("Please allow location permission from setting and try again..!")
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        // Closes the whole list screen, since a delivery cannot be confirmed
                        // without location permission.
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Checks that GPS is on and location permission is held, showing a prompt for whichever is
     * missing, then starts updates on both helpers or rebuilds the ones that cannot get a
     * location.
     */
    private void setupLocationServices() {
        // Check if Location services is enabled
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // getting GPS status
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The prompt appears only when both fine and coarse permission are denied; holding
            // either one skips it.
            if (ContextCompat.checkSelfPermission(ActDeliveryBoyOrderlist.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(ActDeliveryBoyOrderlist.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActDeliveryBoyOrderlist.this);
                builder.setMessage("Please allow location permission from setting and try again..!")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                getFragmentManager().popBackStack();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        } else {
            // The manual settings prompt appears only when enableGps returns false.
            if (!getLocationUsingGoogleApi.enableGps(ActDeliveryBoyOrderlist.this)) {
                // build Alert Message
                final AlertDialog.Builder builder = new AlertDialog.Builder(ActDeliveryBoyOrderlist.this);
                builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                getFragmentManager().popBackStack();
                                dialog.cancel();
                            }
                        });
                final AlertDialog alert = builder.create();
                alert.show();
            }
        }
        // Runs whether or not a prompt was shown above, so updates are requested even while a
        // dialog is still open.
        if (getLocationUsingGoogleApi.canGetLocation()) {
            getLocationUsingGoogleApi.mRequestLocationUpdates();
        } else {
            getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, this);
        }
        if (gpsTracker.canGetLocation) {
            gpsTracker.requestLocationUpdates();
        } else {
            gpsTracker = new GPSTracker(this);
        }
    }

    @SuppressWarnings("deprecation")
    class LazyImageLoader_Order extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;
        /**
         * Scratch fields reused for every row; their values matter only within the getView call
         * that sets them.
         */
        String fld_total, fld_add1, DUpdate, fld_PartyName, fld_add2, fld_mobile;

        public LazyImageLoader_Order(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The row count follows the shared list, which the fetch task fills on the main thread.
         */
        public int getCount() {
            return MyArrList_orders.size();
        }

        /**
         * Returns the position itself rather than the order map, so code that needs a row's data
         * reads MyArrList_orders at that position.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View vi, ViewGroup parent) {
            ViewHolder holder;
            try {
                // A recycled row view already holds its ViewHolder in the tag, so inflating and
                // the findViewById lookups happen only for new views.
                if (vi == null) {
                    vi = inflater.inflate(R.layout.list_item_delivery_boy_order, null);
                    holder = new ViewHolder();
                    holder.ll_order = (LinearLayout) vi.findViewById(R.id.ll_order);
                    holder.tv_name = (TextView) vi.findViewById(R.id.tv_name);
                    holder.tv_address = (TextView) vi.findViewById(R.id.tv_address);
                    holder.tv_contact_no = (TextView) vi.findViewById(R.id.tv_contact_no);
                    holder.tv_rupees = (TextView) vi.findViewById(R.id.tv_rupees);
                    holder.tv_delivery_date = (TextView) vi.findViewById(R.id.tv_delivery_date);
                    holder.iv_order_delievered = (ImageView) vi.findViewById(R.id.iv_order_delievered);
                    holder.iv_order_cancelled = (ImageView) vi.findViewById(R.id.iv_order_cancelled);
                    holder.iv_reorder = (ImageView) vi.findViewById(R.id.iv_reorder);
                    holder.iv_pin_location = (ImageView) vi.findViewById(R.id.iv_pin_location);
                    vi.setTag(holder);
                } else {
                    holder = (ViewHolder) vi.getTag();
                }
                if (MyArrList_orders.size() > 0) {
                    // Each value was stored as a String from getString, so toString returns it
                    // unchanged; a missing key would throw here, and the catch below would return
                    // the row with whatever text it showed before.
                    fld_order_id = MyArrList_orders.get(position).get("fld_order_id").toString();
                    OrderNo = MyArrList_orders.get(position).get("OrderNo").toString();
                    DUpdate = MyArrList_orders.get(position).get("DUpdate").toString();
                    fld_total = MyArrList_orders.get(position).get("fld_total").toString();
                    fld_PartyName = MyArrList_orders.get(position).get("fld_PartyName").toString();
                    fld_add1 = MyArrList_orders.get(position).get("fld_add1").toString();
                    fld_add2 = MyArrList_orders.get(position).get("fld_add2").toString();
                    fld_mobile = MyArrList_orders.get(position).get("fld_mobile").toString();

                    holder.tv_name.setText(fld_PartyName);
                    // The two address parts are joined by one space, e.g. "Plot 4" and "MG Road"
                    // display as "Plot 4 MG Road".
                    holder.tv_address.setText(fld_add1 + " " + fld_add2);
                    holder.tv_contact_no.setText(fld_mobile);
                    // The total is shown as received, with the prefix added, e.g. "450" becomes
                    // "Rs. 450".
                    holder.tv_rupees.setText("Rs. " + fld_total);
                    holder.tv_delivery_date.setText(DUpdate);

                    // Listeners are set again on every bind because recycled views keep the
                    // previous row's listener; the final position captured here ties the dialog to
                    // this row.
                    holder.iv_order_delievered.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            final Dialog dialog = new Dialog(ActDeliveryBoyOrderlist.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.xml_popup_delivery_order);
                            final EditText et_desc = (EditText) dialog.findViewById(R.id.et_desc);
                            Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
                            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
                            btn_cancel.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    dialog.dismiss();
                                }
                            });
                            btn_submit.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The task reads the activity fields rather than parameters,
                                    // so all of them are copied from the tapped row before it can
                                    // be started below.
                                    dialog.dismiss();
                                    order_status = "confirmed";
                                    fld_id = MyArrList_orders.get(position).get("fld_id").toString();
                                    fld_cust_id = MyArrList_orders.get(position).get("fld_cust_id").toString();
                                    fld_order_id = MyArrList_orders.get(position).get("fld_order_id").toString();
                                    OrderNo = MyArrList_orders.get(position).get("OrderNo").toString();
                                    InvNo = MyArrList_orders.get(position).get("InvNo").toString();
                                    // Surrounding spaces are trimmed, and an empty remark is still
                                    // sent as an empty string.
                                    remark = et_desc.getText().toString().trim();

                                    // A permission check comes first, then the GPS provider and
                                    // only then the location fix, so each failure gets its own
                                    // message and no request is sent.
                                    if (ActivityCompat.checkSelfPermission(ActDeliveryBoyOrderlist.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(ActDeliveryBoyOrderlist.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                        buildAlertMessageGrantPermission();
                                    } else {
                                        final LocationManager manager_online = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                        // getting GPS status
                                        if (!manager_online.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                            buildAlertMessageNoGps();
                                        } else {
                                            // Both coordinates must be nonzero, since 0.0 is the
                                            // starting value meaning no fix has been read yet.
                                            if (latitude != 0 && longitude != 0) {
                                                if (cd.isConnectingToInternet()) {
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                                        new confirmed_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                    } else {
                                                        new confirmed_order_task().execute();
                                                    }
                                                } else {
                                                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                // Without a fix the request is not sent; the
                                                // tracker's coordinates are copied in if it has one,
                                                // so a second tap on submit can go through.
                                                Toast.makeText(ActDeliveryBoyOrderlist.this, "Unable to get location. Please Check GPS Connection.!", Toast.LENGTH_SHORT).show();
                                                if (gpsTracker.canGetLocation) {
                                                    latitude = gpsTracker.getLatitude();
                                                    longitude = gpsTracker.getLongitude();
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                            dialog.show();
                        }
                    });
                    // The cancelled path checks only the connection, not permission, GPS or a fix,
                    // so latitude and longitude go out as they are, "0.0" if never set.
                    holder.iv_order_cancelled.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View arg0) {

                            final Dialog dialog = new Dialog(ActDeliveryBoyOrderlist.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.xml_order_cancelled_remark);
                            final EditText et_remark = (EditText) dialog.findViewById(R.id.et_remark);
                            Button btn_submit = (Button) dialog.findViewById(R.id.btn_submit);
                            // Showing before the submit listener is set causes no gap, because a
                            // click can only be handled later on the same main thread.
                            dialog.show();
                            btn_submit.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    order_status = "cancelled";
                                    fld_id = MyArrList_orders.get(position).get("fld_id").toString();
                                    fld_cust_id = MyArrList_orders.get(position).get("fld_cust_id").toString();
                                    fld_order_id = MyArrList_orders.get(position).get("fld_order_id").toString();
                                    OrderNo = MyArrList_orders.get(position).get("OrderNo").toString();
                                    InvNo = MyArrList_orders.get(position).get("InvNo").toString();

                                    remark = et_remark.getText().toString().trim();
                                    if (cd.isConnectingToInternet()) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                            new confirmed_order_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        } else {
                                            new confirmed_order_task().execute();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return vi;
        }

        /**
         * Holds the row's child views, found once per inflated view and reused through the view's
         * tag.
         */
        public class ViewHolder {
            LinearLayout ll_order;
            TextView tv_name, tv_address, tv_contact_no, tv_rupees, tv_delivery_date;
            ImageView iv_order_delievered, iv_order_cancelled, iv_reorder, iv_pin_location;
        }
    }

    /**
     * Fetches the delivery person's orders and appends them to MyArrList_orders, showing a
     * cancelable progress dialog while the request runs.
     */
    class fetch_deliveryboy_order_task extends AsyncTask<String, Void, String> {
        ProgressDialog dialog = new ProgressDialog(ActDeliveryBoyOrderlist.this);
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Back cancels the dialog, which calls cancel(true); AsyncTask then calls onCancelled
            // instead of onPostExecute, so no rows are added and the list stays empty.
            dialog = ProgressDialog.show(ActDeliveryBoyOrderlist.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            cancel(true);
                        }

                    });
            // Touches outside the dialog are ignored, leaving back as the only way to cancel the
            // load.
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Cleared first because the field is shared with confirmed_order_task, whose earlier
            // failure must not make this run show an error.
            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/get_order_for_delivery_boy";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // The only form parameter is the user name from preferences, posted under the key
                // "Dman".
                nameValuePairs.add(new BasicNameValuePair("Dman", user_name));
                // Making a request to url and getting response
                String jsonstr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST,
                        nameValuePairs);
                if (jsonstr != null) {
                    try {
                        new JSONArray(jsonstr);
                        JSONArray jsonArray = new JSONArray(jsonstr);
                        // Each element must hold all eleven keys; getString throws on a missing
                        // one and ends the loop, e.g. with five orders and the third lacking
                        // "InvNo", rows keeps the first two, which are still shown along with the
                        // error toast.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            map.put("fld_id", jsonObject.getString("fld_id"));
                            map.put("fld_order_id", jsonObject.getString("fld_order_id"));
                            map.put("OrderNo", jsonObject.getString("OrderNo"));
                            map.put("DUpdate", jsonObject.getString("DUpdate"));
                            map.put("fld_total", jsonObject.getString("fld_total"));
                            map.put("fld_PartyName", jsonObject.getString("fld_PartyName"));
                            map.put("fld_add1", jsonObject.getString("fld_add1"));
                            map.put("fld_add2", jsonObject.getString("fld_add2"));
                            map.put("fld_mobile", jsonObject.getString("fld_mobile"));
                            map.put("fld_cust_id", jsonObject.getString("fld_cust_id"));
                            map.put("InvNo", jsonObject.getString("InvNo"));
                            // The list the adapter reads from only gets the rows in onPostExecute,
                            // on the main thread, so a layout meanwhile sees it unchanged.
                            rows.add(map);
                        }
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }

            // The outcome travels through rows and exceptionToBeThrown, not through the returned
            // value.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Read into a local before the dialog is dismissed, so the error check below uses this
            // run's result.
            Exception exception = exceptionToBeThrown;

            try {
                // Dismissing throws IllegalArgumentException if the dialog's window is no longer
                // attached, which is ignored here; the dialog reference is cleared either way.
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {

            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            if (exception != null) {
                // Every failure shows the same connection message, including a null reply or a
                // JSON parse error.
                Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
            }
            // Rows are appended rather than replacing the list; onCreate cleared it before
            // starting the task, so it holds only this fetch's orders.
            MyArrList_orders.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts a delivered or cancelled outcome for one order, taking every value from activity
     * fields set by the row dialog just before it starts.
     */
    class confirmed_order_task extends AsyncTask<String, Void, String> {
        ProgressDialog dialog = new ProgressDialog(ActDeliveryBoyOrderlist.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(ActDeliveryBoyOrderlist.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            cancel(true);
                        }

                    });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... arg0) {

            exceptionToBeThrown = null;
            String url = ClassGlobal.base_url + "/confirmed_order_delivery";
            try {
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
                // Parameters are read on the worker thread from shared fields, so a second submit
                // before this one finishes can change what gets posted.
                nameValuePairs.add(new BasicNameValuePair("deliveryBoy", user_name));
                nameValuePairs.add(new BasicNameValuePair("customer_id", fld_cust_id));
                nameValuePairs.add(new BasicNameValuePair("order_id", fld_order_id));
                nameValuePairs.add(new BasicNameValuePair("order_no", OrderNo));
                // Coordinates are sent as String.valueOf of the doubles, e.g. 19.9975 becomes
                // "19.9975" and an unset value becomes "0.0".
                nameValuePairs.add(new BasicNameValuePair("latitude", String.valueOf(latitude)));
                nameValuePairs.add(new BasicNameValuePair("longitude", String.valueOf(longitude)));
                nameValuePairs.add(new BasicNameValuePair("order_status", order_status));
                nameValuePairs.add(new BasicNameValuePair("remark", remark));
                nameValuePairs.add(new BasicNameValuePair("InvNo", InvNo));
                nameValuePairs.add(new BasicNameValuePair("fld_id", fld_id));
                // Making a request to url and getting response
                String jsonstr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                if (jsonstr != null) {
                    try {
                        JSONObject object = new JSONObject(jsonstr);
                        // A reply without a "status" key throws JSONException, leaving status
                        // unchanged and recording the error.
                        status = object.getString("status");
                    } catch (final JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception e) {
                exceptionToBeThrown = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Exception exception = exceptionToBeThrown;

            try {
                if (null != dialog && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {

            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            // status starts as "" and is only set from a parsed response. When no "success" is
            // received, the screen stays as it is; a failed request shows a message.
            if (exception != null) {
                Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
            }
            // Only a "success" reply leaves this screen, opening the dashboard and finishing, so
            // the delivered or cancelled order drops off the list the next time it is loaded.
            if (status.equals("success")) {
                Intent intent = new Intent(ActDeliveryBoyOrderlist.this, ActDelieveryBoyDashboard.class);
                startActivity(intent);
                finish();
            }
        }
    }

}
