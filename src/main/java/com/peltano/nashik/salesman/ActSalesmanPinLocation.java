/*
 * Shows a salesman a list of customers fetched from a server for the device's current coordinates,
 * plus a search box that looks up customers by name as the user types, and passes a chosen
 * customer to ActSalesmanPinLocation_2 through the "prefs" shared preferences. onCreate registers
 * a GPS-provider receiver, turns Wi-Fi on and builds a GPSTracker, then init wires the views and
 * calls get_customers. get_customers reads a fix from the dashboard's static Google API helper
 * into latitude and longitude, then runs fetch_customers_pin, whose rows replace
 * arrayListCustomers for the list adapter. Each keystroke restarts a one-second Timer that runs
 * fetch_customer_task, and flag_fetch_customer blocks new searches after a suggestion is picked
 * until Delete is pressed. Both tasks report failures through the shared exceptionToBeThrown
 * field, which onPostExecute shows as a toast.
 */
package com.peltano.nashik.salesman;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.model.Model_Customer_Name;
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

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the three footer buttons only; the refresh icon, list rows and
 * suggestions use their own listeners.
 */
public class ActSalesmanPinLocation extends Activity implements OnClickListener
{
	/**
	 * Recreated by every get_customers call, and fetch_customers_pin notifies it one second after
	 * swapping in new rows.
	 */
	private LazyImageLoader_Customer adapter;
	ClassConnectionDetector cd;
	/**
	 * Shared by both fetch tasks: doInBackground clears it and records any failure, and
	 * onPostExecute shows it, so both tasks read and write this one field.
	 */
	Exception exceptionToBeThrown;
	private String salesman_id;
	ImageView iv_refresh;
	/**
	 * Replaced on every keystroke so that only the search scheduled last can run; onDestroy
	 * cancels it.
	 */
	private Timer timer;

	private LinearLayout ll_contact_us, ll_about_us, ll_home;
	TextView txt_header;
	private String login_type_1;

	ListView lv_customers;
	ArrayList<HashMap<String, Object>> arrayListCustomers;
	/**
	 * Sent with fetch_customers_pin; they stay 0 until get_customers finds a fix, and they keep
	 * the last fix when a later read fails.
	 */
	double latitude = 0, longitude = 0;

	ProgressBar progressbar;

	AutoCompleteTextView atv_area_name;
	String str_area_name;
	/**
	 * At 0, afterTextChanged schedules a search; picking a suggestion sets it to 1 and the Delete
	 * key sets it back to 0.
	 */
	int flag_fetch_customer = 0;

	String custId, custName, custAddress, area_name;
	/**
	 * Static and rebuilt for each non-empty search result; the suggestion click listener reads the
	 * picked item from it by position.
	 */
	public static ArrayAdapter<Model_Customer_Name> arrayadapter_Customer_Name;
	private ArrayList<Model_Customer_Name> List_Customer_Name;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.xml_salesman_pin_location);

		GpsEnabledReceiver gpsEnabledReceiver = new GpsEnabledReceiver(this);
		registerReceiver(gpsEnabledReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));

		// Without the Wi-Fi state permission onCreate returns here, so init never runs and no
		// views are wired and no data is loaded.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE) != PackageManager.PERMISSION_GRANTED)
		{
			return;
		}
		//Enable Wifi
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(true);

		// Replaces the dashboard's static tracker with one bound to this activity before
		// setupLocationServices and get_customers use it.
		ActSalesmanMainDashboard.gpsTracker = new GPSTracker(this);

		init();
	}

	public void init()
	{
		// Created before the text watcher is attached, because afterTextChanged cancels this timer
		// on the first keystroke.
		timer = new Timer();

		cd = new ClassConnectionDetector(this);

		// Runs before the first load so that the location helpers are started or recreated before
		// get_customers reads a fix.
		setupLocationServices();
		lv_customers = findViewById(R.id.lv_customers);
		arrayListCustomers = new ArrayList<HashMap<String, Object>>();

		SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
		login_type_1 = prefs.getString("login_type_1", "");

		txt_header = findViewById(R.id.txt_header);
		txt_header.setText("PIN LOCATION");
		// Sent as the salesman id with both server requests, and it is an empty string when no
		// user_id is stored.
		salesman_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");

		iv_refresh = findViewById(R.id.iv_refresh1);

		// Footer
		ll_contact_us = findViewById(R.id.ll_contact_us);
		ll_about_us = findViewById(R.id.ll_about_us);
		ll_home = findViewById(R.id.ll_home);
		ll_contact_us.setOnClickListener(this);
		ll_about_us.setOnClickListener(this);
		ll_home.setOnClickListener(this);

		progressbar = findViewById(R.id.progressbar);

		atv_area_name = findViewById(R.id.atv_area_name);
		atv_area_name.addTextChangedListener(new TextWatcher()
		{
			// Milliseconds of quiet before the search runs.
			private final long DELAY = 1000;

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// A cancelled Timer cannot be scheduled again, so a new one is made each time,
				// which also drops the search queued by the previous keystroke.
				timer.cancel();
				timer = new Timer();

				// Skips the search while the flag is 1, that is, when the text was just set from a
				// chosen suggestion.
				if(flag_fetch_customer == 0)
				{
					progressbar.setVisibility(View.VISIBLE);

					// search only after the user has stopped typing for DELAY ms
					timer.schedule(

							new TimerTask()
							{
								@Override
								public void run()
								{
									// This runs on the Timer's thread; str_area_name is the
									// trimmed text that fetch_customer_task sends as cust_name.
									str_area_name = atv_area_name.getText().toString().trim();
									area_name = atv_area_name.getText().toString().trim();

									if (cd.isConnectingToInternet())
									{
										if (cd.isConnectingToInternet())
										{
											// From Honeycomb on, execute() runs tasks one at a
											// time, so the thread-pool executor lets this search
											// run alongside fetch_customers_pin.
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
											{
												new fetch_customer_task().executeOnExecutor(
														AsyncTask.THREAD_POOL_EXECUTOR);
											}
											else
											{
												new fetch_customer_task().execute();
											}

										}
										else
										{
											// Toasts have to be shown on the main thread, and this
											// code runs on the Timer thread.
											runOnUiThread(new Runnable()
											{
												@Override
												public void run()
												{
													Toast.makeText(
															getApplicationContext(),
															"No Internet Connection..!!", Toast.LENGTH_SHORT)
															.show();
												}
											});
										}
									}
									else
									{
										runOnUiThread(new Runnable()
										{
											@Override
											public void run()
											{
												Toast.makeText(
														ActSalesmanPinLocation.this,
														"No Internet Connection.!",
														Toast.LENGTH_SHORT)
														.show();
											}
										});
									}

								} //run()
							},
							DELAY
					);
				}
				else
				{
					progressbar.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {

			}
		});
		atv_area_name.setOnKeyListener(new OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// Any Delete key press re-enables searching after a suggestion was chosen;
				// returning false lets the key still edit the text.
				if(keyCode==KeyEvent.KEYCODE_DEL)
				{
					flag_fetch_customer = 0;
				}
				return false;
			}
		});

		get_customers();

		// Refresh reads a fresh fix and reloads the list in the same way as the first load.
		iv_refresh.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				get_customers();
			}
		});
	}

	/**
	 * Takes the latest fix from the Google API helper when it can; otherwise it recreates that
	 * helper and this request uses the previous coordinates, which are 0,0 on the first run.
	 * Without a connection it only shows a toast and leaves the list as it is.
	 */
	public void get_customers()
	{
		if (cd.isConnectingToInternet())
		{
			Handler handler = new Handler();

			if (ActSalesmanMainDashboard.getLocationUsingGoogleApi.canGetLocation()
					&& ActSalesmanMainDashboard.getLocationUsingGoogleApi.getLocation() != null)
			{
				latitude = ActSalesmanMainDashboard.getLocationUsingGoogleApi.getLocation().getLatitude();
				longitude = ActSalesmanMainDashboard.getLocationUsingGoogleApi.getLocation().getLongitude();
			} else
			{
				ActSalesmanMainDashboard.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(
						ActSalesmanPinLocation.this, ActSalesmanPinLocation.this);
			}

			// The GPSTracker is restarted or recreated here, but its fix is not read; only the
			// Google API helper supplies the coordinates that are sent.
			if (ActSalesmanMainDashboard.gpsTracker.canGetLocation)
			{
				ActSalesmanMainDashboard.gpsTracker.requestLocationUpdates();
			} else
			{
				ActSalesmanMainDashboard.gpsTracker = new GPSTracker(ActSalesmanPinLocation.this);
			}

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			{
				// Cleared before the task starts, so the new adapter shows an empty list until the
				// task's rows arrive.
				arrayListCustomers.clear();
				new fetch_customers_pin().executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);

				adapter = new LazyImageLoader_Customer(this);
				lv_customers.setAdapter(adapter);
			} else
			{
				arrayListCustomers.clear();
				new fetch_customers_pin().execute();

				adapter = new LazyImageLoader_Customer(this);
				lv_customers.setAdapter(adapter);
			}
		} else
		{
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v)
	{
		// Every footer target also finishes this screen, so going back from it does not return
		// here.
		if (v.getId() == R.id.ll_home)
		{
			Intent intent = new Intent(ActSalesmanPinLocation.this, ActSalesmanMainDashboard.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.ll_about_us)
		{
			Intent intent = new Intent(ActSalesmanPinLocation.this, ActAboutUs.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId() == R.id.ll_contact_us)
		{
			Intent intent = new Intent(ActSalesmanPinLocation.this, ActContactUs.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * If the GPS provider is off, it first asks the Google API helper to enable GPS and shows the
	 * settings dialog only when that call returns false. If GPS is on, it warns when location
	 * permission is missing. In both cases it then restarts updates on both shared helpers, or
	 * recreates any helper that cannot get a location.
	 */
	private void setupLocationServices()
	{
		final LocationManager manager = (LocationManager) getSystemService( Context.LOCATION_SERVICE );
		if ( !manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {
			if ( !ActSalesmanMainDashboard.getLocationUsingGoogleApi.enableGps(ActSalesmanPinLocation.this) )
			{
				AlertDialog.Builder builder =
						new AlertDialog.Builder(this);
				builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener()
						{
							public void onClick(final DialogInterface dialog, final int id)
							{
								startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener()
						{
							public void onClick(final DialogInterface dialog, final int id)
							{
								getFragmentManager().popBackStack();
								dialog.cancel();
							}
						});
				final AlertDialog alert = builder.create();
				alert.show();
			}
		}
		else
		{
			// Warns only when both permissions are missing; either one is enough to go on.
			if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
					ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED )
			{
				new AlertDialog.Builder(this)
						.setMessage("Please allow location permission from setting and try again..!")
						.setCancelable(false)
						.setPositiveButton("Ok", new DialogInterface.OnClickListener()
						{
							public void onClick(DialogInterface dialog, int id)
							{
								getFragmentManager().popBackStack();
							}
						})
						.show();
			}
		}

		if ( ActSalesmanMainDashboard.getLocationUsingGoogleApi.canGetLocation() )
		{
			ActSalesmanMainDashboard.getLocationUsingGoogleApi.mRequestLocationUpdates();
		}
		else
		{
			ActSalesmanMainDashboard.getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(
					ActSalesmanPinLocation.this, ActSalesmanPinLocation.this);
		}

		if ( ActSalesmanMainDashboard.gpsTracker.canGetLocation )
		{
			ActSalesmanMainDashboard.gpsTracker.requestLocationUpdates();
		}
		else
		{
			ActSalesmanMainDashboard.gpsTracker = new GPSTracker(ActSalesmanPinLocation.this);
		}
	}

	/**
	 * Offers the same choice as the GPS dialog in setupLocationServices: Yes opens the system
	 * location settings.
	 */
	private void buildAlertMessageNoGps()
	{
		final AlertDialog.Builder builder =
				new AlertDialog.Builder(this);
		builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
				.setCancelable(false)
				.setPositiveButton("Yes", new DialogInterface.OnClickListener()
				{
					public void onClick(final DialogInterface dialog, final int id)
					{
						startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener()
				{
					public void onClick(final DialogInterface dialog, final int id)
					{
						getFragmentManager().popBackStack();
						dialog.cancel();
					}
				});
		final AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Unlike the permission notice in setupLocationServices, the Ok button here closes this
	 * screen.
	 */
	private void buildAlertMessageGrantPermission()
	{
		new AlertDialog.Builder(this)
				.setMessage("Please allow location permission from setting and try again..!")
				.setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						finish();
					}
				})
				.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back is consumed and handled by dialogOnBackPress, so the default back handling never
		// runs.
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			{
				dialogOnBackPress();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	protected void dialogOnBackPress()
	{
		Intent intent = new Intent(ActSalesmanPinLocation.this, ActSalesmanMainDashboard.class);
		// NEW_TASK together with CLEAR_TASK removes every activity in the task, so the dashboard
		// becomes the only screen on it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

	@Override
	protected void onDestroy()
	{
		// Stops a pending search so that no task starts after this screen is gone.
		timer.cancel();
		// Only this screen reads fixes from the dashboard's shared helpers; it starts them again
		// in setupLocationServices when it opens.
		ActSalesmanMainDashboard.gpsTracker.removeLocationUpdates();
		ActSalesmanMainDashboard.getLocationUsingGoogleApi.removeLocationUpdates();
		super.onDestroy();
	}

	/**
	 * Reads the activity's arrayListCustomers field on every call, so replacing that field and
	 * calling notifyDataSetChanged refreshes the list.
	 */
	class LazyImageLoader_Customer extends BaseAdapter
	{
		private Activity activity;
		private LayoutInflater inflater = null;

		public LazyImageLoader_Customer(Activity a)
		{
			activity = a;
			inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount()
		{
			return arrayListCustomers.size();
		}

		public Object getItem(int position)
		{
			return position;
		}

		public long getItemId(int position)
		{
			return position;
		}

		@SuppressLint("InflateParams")
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			try
			{

				final ViewHolder holder;

				// A new row is inflated and its views are cached in a ViewHolder; a recycled row
				// gets the holder back from its tag.
				if (convertView == null)
				{
					convertView = inflater.inflate(R.layout.list_item_customers_pin_location, null);
					holder = new ViewHolder();
					holder.tv_customers_name = convertView.findViewById(R.id.tv_customers_name);
					holder.tr_customers_pin_location = convertView.findViewById(R.id.tr_customers_pin_location);

					convertView.setTag(holder);
				} else
				{
					holder = (ViewHolder) convertView.getTag();
				}

				if (arrayListCustomers.size() > 0)
				{
					String customer_name = arrayListCustomers.get(position).get("PartyName").toString();
					holder.tv_customers_name.setText(customer_name);

					// Even positions use row2 and odd positions use row1, so rows 0, 1, 2
					// alternate row2, row1, row2.
					if (position % 2 == 0)
					{
						holder.tr_customers_pin_location.setBackgroundResource(R.color.row2);
					} else
					{
						holder.tr_customers_pin_location.setBackgroundResource(R.color.row1);
					}
				}

				// Set again on every bind so that a recycled row opens the customer at its current
				// position. Id, name and address go to the "prefs" file, not the "preferences"
				// file read in init, before ActSalesmanPinLocation_2 opens.
				holder.tv_customers_name.setOnClickListener(new OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						String cust_id = arrayListCustomers.get(position).get("cust_id").toString();
						String cust_name = arrayListCustomers.get(position).get("PartyName").toString();
						String cust_address = arrayListCustomers.get(position).get("add1").toString();

						SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("custId", cust_id);
						editor.putString("custName", cust_name);
						editor.putString("custAddress", cust_address);
						// commit writes synchronously, so the values are saved before the next
						// screen is started.
						editor.commit();

						Intent intent = new Intent(ActSalesmanPinLocation.this, ActSalesmanPinLocation_2.class);
						startActivity(intent);
						finish();
					}
				});

			} //close try
			catch (Exception e)
			{
				e.printStackTrace();
			}

			return convertView;

		}

		public class ViewHolder
		{
			public TextView tv_customers_name;
			public TableRow tr_customers_pin_location;
		}
	}

	/**
	 * Posts the salesman id and coordinates, turns the JSON array into one map per customer, and
	 * swaps the result into arrayListCustomers.
	 */
	class fetch_customers_pin extends AsyncTask<String, Void, String>
	{
		protected ProgressDialog dialog = new ProgressDialog(ActSalesmanPinLocation.this);
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();

		protected void onPreExecute()
		{
			super.onPreExecute();

			// The dialog can be cancelled, which cancels this task; AsyncTask then calls
			// onCancelled instead of onPostExecute, so the list stays empty.
			dialog = ProgressDialog.show(ActSalesmanPinLocation.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface dialog)
				{
					fetch_customers_pin.this.cancel(true);
				}
			});

			// Only the back button cancels it, not a tap outside the dialog.
			dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... args)
		{
			exceptionToBeThrown = null;

			String url = ClassGlobal.base_url+"/get_customers_after_pin_location";

			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("sales_id", salesman_id));
				// Coordinates are sent as Java's default double text, for example "0.0" when no
				// fix was found.
				params.add(new BasicNameValuePair("latitude", ""+latitude));
				params.add(new BasicNameValuePair("longitude", ""+longitude));

				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);

				try
				{
					if (jsonStr != null)
					{
						// A reply that is not an array throws JSONException; a missing key in any
						// element stops the loop, and the rows parsed before it are still shown.
						JSONArray jsonArray = new JSONArray(jsonStr);

						for (int i = 0; i < jsonArray.length(); i++)
						{
							HashMap<String, Object> map = new HashMap<String, Object>();
							JSONObject jsonObject = jsonArray.getJSONObject(i);

							// The map keys drop the server's fld_ prefix; the list row reads
							// cust_id, PartyName and add1.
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
					} else
					{
						Log.e("JSON Data", "JSON data error!");
						exceptionToBeThrown = new Exception("JSON data error!");
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
					exceptionToBeThrown = e;
				}
			} catch (Exception e)
			{
				exceptionToBeThrown = e;
			}

			// The results reach onPostExecute through rows and exceptionToBeThrown, not through
			// this return value.
			return null;
		}

		protected void onPostExecute(String response)
		{
			super.onPostExecute(response);

			if (exceptionToBeThrown != null)
			{
				// The toast shows the exception's toString, which is its class name followed by
				// its message.
				Toast.makeText(ActSalesmanPinLocation.this, exceptionToBeThrown + "", Toast.LENGTH_SHORT).show();
				Log.e("Exception", exceptionToBeThrown + "");
			}

			try
			{
				// Dismissing can throw IllegalArgumentException when the dialog's window is gone;
				// that is ignored, and the field is cleared in every case.
				if (dialog != null)
				{
					if (dialog.isShowing())
					{
						dialog.dismiss();
					}
				}
			} catch (IllegalArgumentException ignored)
			{

			} catch (Exception e)
			{
				e.printStackTrace();
			} finally
			{
				dialog = null;
			}

			// The field is replaced here on the main thread, and the adapter is told of it below.
			arrayListCustomers = rows;
			Handler handler = new Handler();

			// The Handler is created on the main thread here, so the delayed notify also runs
			// there, on the adapter set by the latest get_customers.
			handler.postDelayed(new Runnable()
			{
				@Override
				public void run()
				{
					adapter.notifyDataSetChanged();
				}
			}, 1000);
		} //onPostExecute
	}

	/**
	 * Sends str_area_name and the salesman id, builds Model_Customer_Name suggestions, and shows
	 * them in the search box's dropdown.
	 */
	class fetch_customer_task extends AsyncTask<String, Void, String>
	{
		ArrayList<Model_Customer_Name> rows = new ArrayList<Model_Customer_Name>();

		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		protected String doInBackground(String... args)
		{
			exceptionToBeThrown = null;

			String url = ClassGlobal.base_url+"/get_customers_for_pin_location";

			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("cust_name", str_area_name));
				params.add(new BasicNameValuePair("salesman_id", salesman_id));

				ServiceHandler sh = new ServiceHandler();
				String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);

				try
				{
					if (jsonStr != null)
					{
						JSONArray jsonArray = new JSONArray(jsonStr);

						for (int i = 0; i < jsonArray.length(); i++)
						{
							JSONObject jsonObject = jsonArray.getJSONObject(i);

							// This reply's keys have no fld_ prefix, unlike those of the list
							// request.
							rows.add(new Model_Customer_Name(jsonObject.getString("cust_id"), jsonObject.getString("cust_name"), jsonObject.getString("cust_add")));
						}
					}
					else
					{
						Log.e("JSON Data", "JSON data error!");
						exceptionToBeThrown = new Exception("JSON data error!");
					}
				}
				catch (JSONException e)
				{
					e.printStackTrace();
					exceptionToBeThrown = e;
				}
			}
			catch (Exception e)
			{
				exceptionToBeThrown = e;
			}

			return null;
		}

		protected void onPostExecute(String response)
		{
			super.onPostExecute(response);

			if(exceptionToBeThrown != null)
			{
				Toast.makeText(ActSalesmanPinLocation.this, exceptionToBeThrown+"", Toast.LENGTH_SHORT).show();
				Log.e("Exception", exceptionToBeThrown+"");
			}

			// Replaced even when empty; an empty result with no error shows the no-match toast,
			// and an error shows only the error toast.
			List_Customer_Name = rows;
			// set adapter
			if (List_Customer_Name.size() > 0)
			{

				ArrayList<Model_Customer_Name> List_Area_Name = new ArrayList<Model_Customer_Name>();

				List_Area_Name = List_Customer_Name;

				arrayadapter_Customer_Name = new ArrayAdapter<Model_Customer_Name>(ActSalesmanPinLocation.this, R.layout.custom_drop_down, List_Customer_Name);
				arrayadapter_Customer_Name.setDropDownViewResource(R.layout.spinner_item);
				// A threshold of 1 lets the dropdown filter from the first typed character.
				atv_area_name.setThreshold(1);
				atv_area_name.setAdapter(arrayadapter_Customer_Name);
				try
				{
					atv_area_name.showDropDown();
				}catch (Exception e1){
					e1.printStackTrace();
				}
			}
			else if (exceptionToBeThrown == null)
			{
				Toast.makeText(getApplicationContext(), "No match record found.!", Toast.LENGTH_SHORT).show();
			}

			// Set after every search, including empty ones; it reads the picked item from the
			// static adapter built by the latest non-empty result.
			atv_area_name.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id)
				{
					custName = (arrayadapter_Customer_Name.getItem(position)).getCust_name();
					custId = (arrayadapter_Customer_Name.getItem(position)).getCust_id();
					custAddress = (arrayadapter_Customer_Name.getItem(position)).getCust_address();

					SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("custId", custId);
					editor.putString("custName", custName);
					editor.putString("custAddress", custAddress);
					editor.commit();

					atv_area_name.clearFocus();
					// Set before setText, so the afterTextChanged call that setText causes sees 1,
					// hides the progress bar and schedules no search.
					flag_fetch_customer = 1;
					atv_area_name.setText(custName);

					Intent intent = new Intent(ActSalesmanPinLocation.this, ActSalesmanPinLocation_2.class);
					startActivity(intent);
					finish();
				}
			});
		}
	}
}
