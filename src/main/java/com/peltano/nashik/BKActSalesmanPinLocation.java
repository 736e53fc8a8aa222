/*
 * Shows a salesman the customers the server returns for his current position and lets him pick
 * one, either from that list or by searching by name, then hands over to ActSalesmanPinLocation_2.
 * On start it registers a GPS-change receiver, asks for Wi-Fi to be switched on, starts the
 * location helpers kept as static fields on ActSalesmanMainDashboard, and builds the screen in
 * init. get_customers reads the latest coordinates and runs fetch_customers_pin, whose rows
 * replace arrayListCustomers for LazyImageLoader_Customer to draw. Typing in the search field is
 * debounced by a Timer that runs fetch_customer_task to fill the drop-down, and
 * flag_fetch_customer stops new searches once a suggestion is picked. Both ways of choosing store
 * the customer's id, name and address in the "prefs" preferences before opening the next screen
 * and finishing this one.
 */
package com.peltano.nashik;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.Model_Customer_Name;
import com.peltano.nashik.salesman.ActSalesmanMainDashboard;
import com.peltano.nashik.salesman.ActSalesmanPinLocation_2;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.GPSTracker;
import com.peltano.nashik.utils.GetLocationUsingGoogleApi;
import com.peltano.nashik.utils.GpsEnabledReceiver;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener for the three footer links; the list rows and the search
 * field get their own listeners in init and the adapter.
 */
public class BKActSalesmanPinLocation extends Activity implements View.OnClickListener {
    ListView lv_customers;
    /**
     * Rows for the nearby-customer list, each a map whose String values sit under cust_id,
     * cust_name, mobile, email, latitude, longitude, PartyName and add1. fetch_customers_pin swaps
     * in a whole new list instead of filling this one, so the adapter must always read this field.
     */
    ArrayList<HashMap<String, Object>> arrayListCustomers;
    /**
     * Read from "user_id" in the "preferences" file during init; both background tasks send it, so
     * it must be set before get_customers runs.
     */
    private String salesman_id;
    /* To get lat, long of salesman */
    double latitude = 0.0, longitude = 0.0;
    ClassConnectionDetector cd;
    private LinearLayout ll_contact_us, ll_about_us, ll_home;
    TextView txt_header;
    private String login_type_1;
    ProgressBar progressbar;
    /**
     * Shared by both background tasks: each resets it at the start of doInBackground and reads it
     * in onPostExecute, so whichever task writes last decides what error is shown.
     */
    Exception exceptionToBeThrown;
    ImageView iv_refresh;
    private LazyImageLoader_Customer adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xml_salesman_pin_location);

        // The receiver is registered before the permission check, so it stays registered even when
        // onCreate returns early below.
        this.registerReceiver(new GpsEnabledReceiver(BKActSalesmanPinLocation.this), new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));
        // Without ACCESS_WIFI_STATE onCreate stops here and init never runs, so no views are bound
        // and no customers are fetched.
        if (ActivityCompat.checkSelfPermission(BKActSalesmanPinLocation.this, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        final WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);

        // Replaces the static tracker on the dashboard class, so the dashboard and this screen
        // share this one instance afterwards.
        ActSalesmanMainDashboard.gpsTracker = new GPSTracker(BKActSalesmanPinLocation.this);

        init();
    }
    /**
     * Replaced on every text change; the field always holds the newest Timer so the next change
     * and onDestroy can cancel the pending search.
     */
    private Timer timer;
    AutoCompleteTextView atv_area_name;
    /**
     * Both hold the same trimmed text; fetch_customer_task sends str_area_name as the search term.
     */
    String str_area_name ,area_name;
     /**
      * The order matters: the timer must exist before the TextWatcher uses it, salesman_id and the
      * list views must be set before get_customers runs at the end, and cd must exist before any
      * network check.
      */
     public void init() {
         timer = new Timer();
         cd = new ClassConnectionDetector(BKActSalesmanPinLocation.this);
         setupLocationServices();
         lv_customers = (ListView) findViewById(R.id.lv_customers);
         arrayListCustomers = new ArrayList<HashMap<String, Object>>();
         SharedPreferences sharedPreferences = getSharedPreferences("preferences", MODE_PRIVATE);
         login_type_1 = sharedPreferences.getString("login_type_1", "");
         txt_header = findViewById(R.id.txt_header);
         txt_header.setText("PIN LOCATION");

         SharedPreferences sharedPreferencesA = getSharedPreferences("preferences", MODE_PRIVATE);
         salesman_id = sharedPreferencesA.getString("user_id", "");

         iv_refresh = findViewById(R.id.iv_refresh1);

         ll_contact_us = findViewById(R.id.ll_contact_us);
         ll_about_us = findViewById(R.id.ll_about_us);
         ll_home = findViewById(R.id.ll_home);

         ll_contact_us.setOnClickListener(this);
         ll_about_us.setOnClickListener(this);
         ll_home.setOnClickListener(this);

         progressbar = findViewById(R.id.progressbar);

         atv_area_name = (AutoCompleteTextView) findViewById(R.id.atv_area_name);

         atv_area_name.addTextChangedListener(new TextWatcher() {
             // Quiet period before a search starts; only the last change within this window
             // reaches the server.
             private final long DELAY = 1000; // milliseconds

             @Override
             public void afterTextChanged(Editable editable) {
                 // Debounce: typing "a" at 0 ms schedules a search for 1000 ms, and typing "b" at
                 // 300 ms cancels it and schedules one for 1300 ms, so only "ab" is searched.
                 timer.cancel();
                 timer = new Timer();
                 // An emptied field, by any keyboard, reopens searching after a pick.
                 if (editable.length() == 0) {
                     flag_fetch_customer = 0;
                 }
                 // After a suggestion is picked the flag is 1, so the setText in onItemClick
                 // reaches the else branch and starts no search.
                 if (flag_fetch_customer == 0) {
                     // perform your asynchronous searching
                     progressbar.setVisibility(View.VISIBLE);

                     timer.schedule(new TimerTask() {

                         @Override
                         public void run() {
                             // Runs on the Timer's own thread; "  Ram " is trimmed to "Ram" before
                             // it is sent.
                             str_area_name = atv_area_name.getText().toString().trim();
                             area_name = atv_area_name.getText().toString().trim();
                             if (cd.isConnectingToInternet()) {
                                 // The inner check repeats the outer one, so its else branch shows
                                 // its toast only if the connection state changes between the two
                                 // calls.
                                 if (cd.isConnectingToInternet()) {
                                     // Each search starts from an empty list. fetch_customer_task
                                     // puts its own results in this field when it finishes.
                                     List_Customer_Name = new ArrayList<>();
                                     // The pool executor lets the search run alongside
                                     // fetch_customers_pin instead of queueing behind it on
                                     // AsyncTask's default serial executor.
                                     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                         new fetch_customer_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                     } else {
                                         new fetch_customer_task().execute();
                                     }
                                 } else {
                                     // Toasts must be shown from the UI thread
                                     runOnUiThread(new Runnable() {
                                         @Override
                                         public void run() {
                                             Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                                         }
                                     });
                                 }
                             } else {
                                 runOnUiThread(new Runnable() {
                                     @Override
                                     public void run() {
                                         Toast.makeText(BKActSalesmanPinLocation.this, "No Internet Connection.!", Toast.LENGTH_SHORT).show();
                                     }
                                 });
                             }
                         }
                     }, DELAY);
                 } else {
                     // Reached while flag_fetch_customer is 1, e.g. right after a pick sets the
                     // chosen name into the field.
                     progressbar.setVisibility(View.GONE);
                 }
             }

             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }

             public void onTextChanged(CharSequence s, int start, int before, int count) {
             }
         });
         // A hardware or key-event delete resets the flag so further typing searches again.
         atv_area_name.setOnKeyListener(new View.OnKeyListener() {
             public boolean onKey(View v, int keyCode, KeyEvent event) {
                 switch (keyCode) {
                     case KeyEvent.KEYCODE_DEL:
                         flag_fetch_customer = 0;
                         break;
                     default:
                         break;

                 }
                 // Returning false leaves the event unconsumed, so the field still deletes the
                 // character.
                 return false;
             }
         });

         // First load of nearby customers, once every view, the adapter's list and salesman_id are
         // ready.
         get_customers();
         iv_refresh.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 get_customers();
             }
         });
     }
    /**
     * Refreshes the nearby list: takes the newest fix if the Google-API helper has one, keeps the
     * location helpers running or recreates them, clears the rows and starts fetch_customers_pin
     * with a fresh adapter.
     */
    public void get_customers() {
        /* Check for internet connection */
        if(cd.isConnectingToInternet()) {
            Handler delayLocationUpdates = new Handler();
            // Without a fix latitude and longitude keep their last values, which are 0.0 before
            // any fix, so the first request may send "0.0" for both.
            if (ActSalesmanMainDashboard.getLocationUsingGoogleApi.canGetLocation()
                    && ActSalesmanMainDashboard.getLocationUsingGoogleApi.getLocation()!=null) {
                latitude = ActSalesmanMainDashboard.getLocationUsingGoogleApi.getLocation().getLatitude();
                longitude = ActSalesmanMainDashboard.getLocationUsingGoogleApi.getLocation().getLongitude();
            }else{
                ActSalesmanMainDashboard.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(BKActSalesmanPinLocation.this, BKActSalesmanPinLocation.this);
            }
            if (ActSalesmanMainDashboard.gpsTracker.canGetLocation) {
                ActSalesmanMainDashboard.gpsTracker.requestLocationUpdates();
            }else{
                ActSalesmanMainDashboard.gpsTracker = new GPSTracker(BKActSalesmanPinLocation.this);
            }
            // Both branches do the same work and differ only in the executor used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                arrayListCustomers.clear();
                new fetch_customers_pin().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                // The adapter is attached right after the task starts and shows the cleared list
                // until onPostExecute swaps in the rows and notifies it.
                adapter = new LazyImageLoader_Customer(BKActSalesmanPinLocation.this);
                lv_customers.setAdapter(adapter);
            } else {
                arrayListCustomers.clear();
                new fetch_customers_pin().execute();

                adapter = new LazyImageLoader_Customer(BKActSalesmanPinLocation.this);
                lv_customers.setAdapter(adapter);
            }
        }else{
            Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        // Each link finishes this screen, so back from the opened screen does not return here.
        if(view.getId()==R.id.ll_home) {
            startActivity(new Intent(BKActSalesmanPinLocation.this, ActSalesmanMainDashboard.class));
            finish();
        } else if (view.getId()==R.id.ll_about_us) {
            startActivity(new Intent(BKActSalesmanPinLocation.this, ActAboutUs.class));
            finish();
        } else if (view.getId()==R.id.ll_contact_us) {
            startActivity(new Intent(BKActSalesmanPinLocation.this, ActContactUs.class));
            finish();
        }
    }

    /**
     * Checks GPS and permissions and starts location updates. The dialogs do not block, so the
     * helper setup at the end runs whatever the user chooses.
     */
    private void setupLocationServices() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // The dialog appears only when both fine and coarse location are denied; either one
            // granted is enough to skip it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(this);
                builder1.setMessage("Please allow location permission from setting and try again..!")
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                getFragmentManager().popBackStack();
                            }
                        });
                android.app.AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        } else if(!ActSalesmanMainDashboard.getLocationUsingGoogleApi.enableGps(this)){
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
            final String message = "Your GPS seems to be disabled, do you want to enable it?";
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    BKActSalesmanPinLocation.this.startActivity(new Intent(action));
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                                    BKActSalesmanPinLocation.this.getFragmentManager().popBackStack();
                                    dialog.cancel();
                                }
                            });
            final android.app.AlertDialog alert = builder.create();
            alert.show();
        }

        // Starts updates on a helper that can already locate, otherwise builds a new helper bound
        // to this activity.
        if (ActSalesmanMainDashboard.getLocationUsingGoogleApi.canGetLocation()) {
            ActSalesmanMainDashboard.getLocationUsingGoogleApi.mRequestLocationUpdates();
        }else{
            ActSalesmanMainDashboard.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(BKActSalesmanPinLocation.this, BKActSalesmanPinLocation.this);
        }
        if (ActSalesmanMainDashboard.gpsTracker.canGetLocation) {
            ActSalesmanMainDashboard.gpsTracker.requestLocationUpdates();
        }else{
            ActSalesmanMainDashboard.gpsTracker = new GPSTracker(BKActSalesmanPinLocation.this);
        }
    }

    /**
     * Not cancelable, so the user must answer: Yes opens the system location settings, No pops the
     * fragment back stack and closes the dialog.
     */
    private void buildAlertMessageNoGps() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        final String message = "Your GPS seems to be disabled, do you want to enable it?";
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                BKActSalesmanPinLocation.this.startActivity(new Intent(action));
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialog, final int id) {
                                BKActSalesmanPinLocation.this.getFragmentManager().popBackStack();
                                dialog.cancel();
                            }
                        });
        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Not cancelable; its only button finishes the activity.
     */
    private void buildAlertMessageGrantPermission() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        final String message = "Please allow location permission from setting and try again..!";
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        final android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default finish does not run and the dashboard
        // is opened in its place.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The pending search's Timer thread would otherwise outlive the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task, leaving a new dashboard as the
     * only one.
     */
    protected void dialogOnBackPress() {
        Intent intent = new Intent(BKActSalesmanPinLocation.this, ActSalesmanMainDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /* Fetching customers list start */
    class fetch_customers_pin extends AsyncTask<String, Void, String> {
        /**
         * Replaced in onPreExecute by the dialog that ProgressDialog.show returns, and set to null
         * once dismissed.
         */
        protected ProgressDialog dialog = new ProgressDialog(BKActSalesmanPinLocation.this);
        ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelable, and cancelling it calls cancel(true), which interrupts the request;
            // onPostExecute is then not called and the list stays as cleared by get_customers.
            dialog = ProgressDialog.show(BKActSalesmanPinLocation.this, "",
                    "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(final DialogInterface dialog) {
                            cancel(true);
                        }
                    });
            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... params) {
            // Cleared first so an error from an earlier run is not reported again.
            exceptionToBeThrown = null;
            String url_get_customer = ClassGlobal.base_url + "/get_customers_after_pin_location";
            try {
                List parameters = new ArrayList<>();
                parameters.add(new BasicNameValuePair("sales_id", salesman_id));
                // The coordinates go as decimal text, e.g. 19.99 becomes "19.99".
                parameters.add(new BasicNameValuePair("latitude", "" + latitude));
                parameters.add(new BasicNameValuePair("longitude", "" + longitude));
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url_get_customer, ServiceHandler.POST, parameters);
                if (jsonStr != null) {
                    try {
                        // The reply must be a JSON array of objects; a missing key throws
                        // JSONException, which stops the loop and keeps the rows parsed before it.
                        JSONArray jArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jArray.length(); i++) {
                            HashMap<String, Object> map = new HashMap<String, Object>();
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            map.put("cust_id", jsonObject.getString("fld_cust_id"));
                            map.put("cust_name", jsonObject.getString("fld_cust_name"));
                            map.put("mobile", jsonObject.getString("fld_mobile"));
                            map.put("email", jsonObject.getString("fld_email"));
                            map.put("latitude", jsonObject.getString("fld_latitude"));
                            map.put("longitude", jsonObject.getString("fld_longitude"));
                            map.put("PartyName", jsonObject.getString("fld_PartyName"));
                            map.put("add1", jsonObject.getString("fld_add1"));
                            rows.add(map);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }

                } else {
                    // A null response leaves the list empty and is reported as an error.
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception ex) {
                // Any other failure, including one from the service call, is kept for
                // onPostExecute instead of crashing the worker thread.
                exceptionToBeThrown = ex;
            }

            // The result is unused; the rows and the error travel through fields.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (exceptionToBeThrown != null) {
                // The toast shows the exception's toString, i.e. its class name and message.
                Toast.makeText(BKActSalesmanPinLocation.this, "" + exceptionToBeThrown, Toast.LENGTH_SHORT).show();
                Log.e("Exception", "" + exceptionToBeThrown);
            }

            /* Hiding dialog after fetching customers list */
            try {
                if ((dialog != null) && dialog.isShowing()) {
                    // Dismissal can throw if the activity's window is already gone;
                    // IllegalArgumentException is dropped and other exceptions are only logged.
                    dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                dialog = null;
            }
            // The list is replaced here on the main thread; the adapter picks it up through the
            // field.
            arrayListCustomers = rows;
            // Created in onPostExecute, so it posts to the main thread; the notify runs one second
            // after the rows are swapped in.
            final Handler delayUpdate = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Reads the adapter field when it runs, so a newer get_customers call in the
                    // meantime means the newer adapter is notified.
                    adapter.notifyDataSetChanged();
                }
            };
            delayUpdate.postDelayed(runnable, 1000);
        }
    }

    /**
     * Draws arrayListCustomers by reading the activity's field each time, never a copy, so it
     * follows every swap made by fetch_customers_pin.
     */
    class LazyImageLoader_Customer extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoader_Customer(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return arrayListCustomers.size();
        }

        public Object getItem(int position) {
            // Returns the position itself, not the row map; callers read rows from
            // arrayListCustomers.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            public TextView tv_customers_name;
            public TableRow tr_customers_pin_location;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            final ViewHolder holder;
            try {
                if (convertView == null) {
                    // Inflated with no parent, so the row is not attached here; the ListView adds
                    // it.
                    vi = inflater.inflate(R.layout.list_item_customers_pin_location, null);
                    holder = new ViewHolder();
                    holder.tv_customers_name = vi.findViewById(R.id.tv_customers_name);
                    holder.tr_customers_pin_location = vi.findViewById(R.id.tr_customers_pin_location);
                    vi.setTag(holder);
                } else {
                    holder = (ViewHolder) vi.getTag();
                }
                // With an empty list the recycled holder is left as it was.
                if (arrayListCustomers.size() > 0) {
                    String name = arrayListCustomers.get(position).get("PartyName").toString();
                    holder.tv_customers_name.setText(name);

                    // Rows alternate colours: position 0 gets row2, position 1 gets row1, position
                    // 2 row2 again.
                    if(position%2==0){
                        holder.tr_customers_pin_location.setBackgroundResource(R.color.row2);
                    }else{
                        holder.tr_customers_pin_location.setBackgroundResource(R.color.row1);
                    }
                }
                // Set on every call because a recycled row may now show a different position; the
                // row is read from the field at click time.
                holder.tv_customers_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String customer_id = arrayListCustomers.get(position).get("cust_id").toString();
                        String customer_name = arrayListCustomers.get(position).get("PartyName").toString();
                        String customer_address = arrayListCustomers.get(position).get("add1").toString();
                        // Uses the "prefs" file, not the "preferences" file holding the login
                        // values; commit writes synchronously so the next screen can read the
                        // customer at once.
                        SharedPreferences sharedPreferences = getSharedPreferences("prefs", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("custId", customer_id);
                        editor.putString("custName", customer_name);
                        editor.putString("custAddress", customer_address);
                        editor.commit();

                        Intent intent = new Intent(BKActSalesmanPinLocation.this, ActSalesmanPinLocation_2.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return vi;
        }
    }
    /**
     * Results of the latest name search; cleared by the Timer before each search and replaced by
     * fetch_customer_task when it finishes.
     */
    private ArrayList<Model_Customer_Name> List_Customer_Name;
    /**
     * Public and static; onItemClick reads it when a suggestion is clicked, so it must match the
     * list in the drop-down.
     */
    public static ArrayAdapter<Model_Customer_Name> arrayadapter_Customer_Name;
    /**
     * The suggestion last picked, copied into "prefs" before leaving the screen.
     */
    String custId, custName, custAddress;
    /**
     * 0 means typing triggers a search. It is set to 1 when a suggestion is chosen, and back to 0
     * by the delete key or once the field is empty.
     */
    int flag_fetch_customer = 0;

    /**
     * Searches customers by the typed name for this salesman and fills the drop-down of
     * atv_area_name.
     */
    class fetch_customer_task extends AsyncTask<String, Void, String> {
        ArrayList<Model_Customer_Name> rows = new ArrayList<Model_Customer_Name>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            exceptionToBeThrown = null;
            String url_get_routes = ClassGlobal.base_url + "/get_customers_for_pin_location";
            try {
                List parameters = new ArrayList<>();
                // Sends the trimmed text captured by the Timer, not the field's current text.
                parameters.add(new BasicNameValuePair("cust_name", str_area_name));
                parameters.add(new BasicNameValuePair("salesman_id", salesman_id));
                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url_get_routes, ServiceHandler.POST, parameters);
                if (jsonStr != null) {
                    try {
                        JSONArray jArray = new JSONArray(jsonStr);
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            // Each match needs cust_id, cust_name and cust_add; one missing key
                            // ends parsing with a JSONException.
                            Model_Customer_Name obj = new Model_Customer_Name(jsonObject.getString("cust_id"),
                                    jsonObject.getString("cust_name"), jsonObject.getString("cust_add"));
                            rows.add(obj);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        exceptionToBeThrown = e;
                    }
                } else {
                    Log.e("JSON Data", "JSON data error!");
                    exceptionToBeThrown = new Exception("JSON data error!");
                }
            } catch (Exception ex) {
                exceptionToBeThrown = ex;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (exceptionToBeThrown != null) {
                Toast.makeText(BKActSalesmanPinLocation.this, "" + exceptionToBeThrown, Toast.LENGTH_SHORT).show();
                Log.e("Exception", "" + exceptionToBeThrown);
            }

            /* Showing matching customers in the drop down */
            List_Customer_Name = rows;
            // An empty list leaves the previous adapter attached to the field.
            if (List_Customer_Name.size() > 0) {
                ArrayList<Model_Customer_Name> cloneList = new ArrayList<Model_Customer_Name>();
                cloneList = List_Customer_Name;
                arrayadapter_Customer_Name = new ArrayAdapter<Model_Customer_Name>(BKActSalesmanPinLocation.this, R.layout.custom_drop_down, List_Customer_Name);
                arrayadapter_Customer_Name.setDropDownViewResource(R.layout.spinner_item);
                // Threshold 1 lets the drop-down show once the field holds one character.
                atv_area_name.setThreshold(1);
                atv_area_name.setAdapter(arrayadapter_Customer_Name);
                try {
                    // Opening the drop-down can fail, e.g. if the activity is closing; the error
                    // is only logged.
                    atv_area_name.showDropDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (exceptionToBeThrown == null) {
                // An empty list from a reply shows this toast; a failure shows only its error.
                Toast.makeText(getApplicationContext(), "No match record found.!", Toast.LENGTH_SHORT).show();
            }
            // Set again on every completion; the listener replaces the previous one and reads the
            // static adapter when a suggestion is clicked.
            atv_area_name.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Index i refers to the adapter shown when the click happens, which is the one
                    // built by the latest search.
                    custName = arrayadapter_Customer_Name.getItem(i).getCust_name();
                    custId = arrayadapter_Customer_Name.getItem(i).getCust_id();
                    custAddress = arrayadapter_Customer_Name.getItem(i).getCust_address();

                     SharedPreferences sharedPreferences =getSharedPreferences("prefs",MODE_PRIVATE);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                     editor.putString("custId",custId);
                    editor.putString("custName",custName);
                    editor.putString("custAddress",custAddress);
                    editor.commit();
                     atv_area_name.clearFocus();
                    // The flag is set before setText, because setText triggers afterTextChanged
                    // and with the flag at 1 no new search is scheduled for the chosen name.
                    flag_fetch_customer =1;
                    atv_area_name.setText(custName);

                    Intent intent = new Intent(BKActSalesmanPinLocation.this, ActSalesmanPinLocation_2.class);
                     startActivity(intent);
                    // The chosen customer travels to ActSalesmanPinLocation_2 only through
                    // "prefs"; the intent carries no extras.
                    finish();
                }
            });
        }
    }
}
