/*
 * Records a salesman's visit by posting the device's current coordinates, a chosen visit remark
 * and a description for a customer. onCreate starts two location sources and loads the remark list
 * into spinnerRemark. Submit checks the remark, the permission and GPS in turn, takes a fix from
 * the Google API helper or else from GPSTracker, and posts it with save_pin_location_task. Both
 * tasks share exceptionToBeThrown and the form fields with the activity. Cancel, back and a saved
 * pin all reopen ActSalesmanPinLocation before finishing.
 */
package com.peltano.nashik.salesman;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.XmlSalesmanPinLocation2Binding;
import com.peltano.nashik.model.salesman_visit_remark;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.GPSTracker;
import com.peltano.nashik.utils.GetLocationUsingGoogleApi;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Second step of pinning: saves the current location as the location of the customer chosen in
 * ActSalesmanPinLocation (read from the "prefs" file: custId, custName, custAddress), with a visit
 * remark and a description. Submit, cancel and back all return to the customer picker.
 */
public class ActSalesmanPinLocation_2 extends Activity implements OnClickListener
{
	XmlSalesmanPinLocation2Binding binding;
	ClassConnectionDetector cd;
	/**
	 * An error slot shared by both tasks. Each doInBackground clears it first, so the failure of
	 * an earlier run is not reported again.
	 */
	Exception exceptionToBeThrown;
	private String salesman_id, custId, custName;
	/**
	 * Zero stands for no fix; Submit refuses to post while either coordinate is 0.
	 */
	double latitude = 0, longitude = 0;
	/**
	 * Filled from the form on Submit and read by save_pin_location_task. status is reset before
	 * each post, so an earlier "success" cannot leak into a new attempt.
	 */
	String remark_id = "", str_remark = "", description = "", status = "";
	/**
	 * fetch_remark_task's background step replaces this list rather than clearing it. The spinner
	 * adapter wraps it when the task ends.
	 */
	ArrayList<salesman_visit_remark> List_Remark = new ArrayList<salesman_visit_remark>();
	private GPSTracker gpsTracker;
	private GetLocationUsingGoogleApi getLocationUsingGoogleApi;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = XmlSalesmanPinLocation2Binding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		cd = new ClassConnectionDetector(this);
		// The salesman id comes from the "preferences" file, and the customer from the separate
		// "prefs" file.
		salesman_id = getSharedPreferences("preferences", MODE_PRIVATE).getString("user_id", "");
		SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
		custId = prefs.getString("custId", "");
		custName = prefs.getString("custName", "");

		// Both helpers start listening now, so a fix is usually there by the time Submit is
		// pressed. onDestroy stops them.
		getLocationUsingGoogleApi = new GetLocationUsingGoogleApi(this, this);
		gpsTracker = new GPSTracker(this);
		if (getLocationUsingGoogleApi.canGetLocation())
		{
			getLocationUsingGoogleApi.mRequestLocationUpdates();
		}
		if (gpsTracker.canGetLocation)
		{
			gpsTracker.requestLocationUpdates();
		}

		binding.tvSubmit.setOnClickListener(this);
		binding.tvCancel.setOnClickListener(this);

		if (cd.isConnectingToInternet())
		{
			// The pool executor lets this run alongside other AsyncTasks instead of waiting in the
			// default serial queue.
			new fetch_remark_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
		else
		{
			// Without a connection no remarks load, the spinner stays empty, and Submit stops at
			// the remark check.
			Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v.getId() == R.id.tv_cancel)
		{
			dialogOnBackPress();
		}
		else if (v.getId() == R.id.tv_submit)
		{
			// This also catches an empty spinner when the remark list failed to load.
			if (binding.spinnerRemark.getSelectedItem() == null)
			{
				Toast.makeText(getApplicationContext(), "Please select remark.!", Toast.LENGTH_SHORT).show();
				return;
			}
			salesman_visit_remark remark = (salesman_visit_remark) binding.spinnerRemark.getSelectedItem();
			remark_id = remark.getRemark_id();
			str_remark = remark.getStr_remark();
			description = binding.etDesc.getText().toString().trim();

			// Either location permission is enough, as on the picker.
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
					&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				new AlertDialog.Builder(this)
						.setMessage("Please allow location permission from setting and try again..!")
						.setCancelable(false)
						.setPositiveButton("Ok", null)
						.show();
				return;
			}
			LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			// A fix from any source is refused while the GPS provider is off, even when only the
			// coarse permission was granted.
			if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
			{
				new AlertDialog.Builder(this)
						.setMessage("Your GPS seems to be disabled, do you want to enable it?")
						.setCancelable(false)
						.setPositiveButton("Yes", new DialogInterface.OnClickListener()
						{
							public void onClick(final DialogInterface dialog, final int id)
							{
								// This only opens Settings; this path has already returned, so the
								// user must come back and press Submit again.
								startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
							}
						})
						.setNegativeButton("No", null)
						.show();
				return;
			}

			// The Google API helper is asked first; GPSTracker is the fallback when it has no
			// location.
			if (getLocationUsingGoogleApi.canGetLocation() && getLocationUsingGoogleApi.getLocation() != null)
			{
				latitude = getLocationUsingGoogleApi.getLocation().getLatitude();
				longitude = getLocationUsingGoogleApi.getLocation().getLongitude();
			}
			else if (gpsTracker.canGetLocation)
			{
				latitude = gpsTracker.getLatitude();
				longitude = gpsTracker.getLongitude();
			}

			// 0/0 means no fix yet, so nothing is saved.
			if (latitude == 0 || longitude == 0)
			{
				Toast.makeText(this, "Unable to get location. Please Check GPS Connection.!", Toast.LENGTH_SHORT).show();
			}
			else if (cd.isConnectingToInternet())
			{
				// Runs only with a non-zero fix and a connection; the task posts the field values
				// set above.
				new save_pin_location_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			}
			else
			{
				Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			dialogOnBackPress();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy()
	{
		// Stops both listeners started in onCreate, so they do not outlive the screen.
		gpsTracker.removeLocationUpdates();
		getLocationUsingGoogleApi.removeLocationUpdates();
		super.onDestroy();
	}

	/**
	 * The picker finished itself when it opened this screen, so it is started again.
	 */
	protected void dialogOnBackPress()
	{
		Intent intent = new Intent(ActSalesmanPinLocation_2.this, ActSalesmanPinLocation.class);
		startActivity(intent);
		// Finishing removes this screen, so going back from the picker does not return here.
		finish();
	}

	/**
	 * Loads the visit remarks for the spinner: a JSON array of {"remark_id", "remark"}.
	 */
	class fetch_remark_task extends AsyncTask<String, Void, String>
	{
		protected ProgressDialog dialog;

		protected void onPreExecute()
		{
			super.onPreExecute();
			dialog = ProgressDialog.show(ActSalesmanPinLocation_2.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener()
			{
				public void onCancel(DialogInterface dialog)
				{
					// Cancelling through back ends the task with cancel(true). AsyncTask then
					// skips onPostExecute, so the spinner gets no adapter.
					fetch_remark_task.this.cancel(true);
				}
			});
			dialog.setCanceledOnTouchOutside(false);
		}

		protected String doInBackground(String... args)
		{
			exceptionToBeThrown = null;
			List_Remark = new ArrayList<salesman_visit_remark>();
			String url = ClassGlobal.base_url + "/get_salesman_visit_remark";
			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("salesman_id", salesman_id));
				String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, params);
				if (jsonStr != null)
				{
					JSONArray jsonArray = new JSONArray(jsonStr);
					for (int i = 0; i < jsonArray.length(); i++)
					{
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						// getString throws when a key is missing. The loop stops there, and rows
						// read before it stay in the list.
						List_Remark.add(new salesman_visit_remark(jsonObject.getString("remark_id"), jsonObject.getString("remark")));
					}
				}
				else
				{
					Log.e("JSON Data", "JSON data error!");
					exceptionToBeThrown = new Exception("JSON data error!");
				}
			}
			catch (Exception e)
			{
				// Any failure, including a reply that is not a JSON array, is stored and reported
				// after the dialog closes.
				exceptionToBeThrown = e;
			}
			return null;
		}

		protected void onPostExecute(String response)
		{
			super.onPostExecute(response);
			try
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null;
			}
			if (exceptionToBeThrown != null)
			{
				Log.e("Exception", exceptionToBeThrown + "");
				Toast.makeText(getApplicationContext(), "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
			}
			// The spinner is filled even after an error, with whatever rows were read, possibly
			// none.
			ArrayAdapter<salesman_visit_remark> adapter = new ArrayAdapter<salesman_visit_remark>(ActSalesmanPinLocation_2.this, R.layout.spinner_item, List_Remark);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			binding.spinnerRemark.setAdapter(adapter);
		}
	}

	/**
	 * Posts the pin and reads {"status": "success"} back; then the picker opens again.
	 */
	class save_pin_location_task extends AsyncTask<String, Void, String>
	{
		protected ProgressDialog dialog;

		protected void onPreExecute()
		{
			super.onPreExecute();
			status = "";
			// Not cancelable, so the post cannot be abandoned from the dialog while it runs.
			dialog = ProgressDialog.show(ActSalesmanPinLocation_2.this, "", "Loading, Please wait..", true, false);
		}

		protected String doInBackground(String... args)
		{
			exceptionToBeThrown = null;
			String url = ClassGlobal.base_url + "/submit_customer_pin_location";
			try
			{
				List<NameValuePair> params = new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("salesman_id", salesman_id));
				params.add(new BasicNameValuePair("cust_id", custId));
				// String concatenation writes the double in Java's default form; for example,
				// 19.9975 becomes "19.9975".
				params.add(new BasicNameValuePair("latitude", "" + latitude));
				params.add(new BasicNameValuePair("longitude", "" + longitude));
				params.add(new BasicNameValuePair("remark_id", remark_id));
				params.add(new BasicNameValuePair("remark", str_remark));
				params.add(new BasicNameValuePair("description", description));
				String jsonStr = new ServiceHandler().makeServiceCall(url, ServiceHandler.POST, params);
				if (jsonStr != null)
				{
					// getString throws if "status" is absent. That lands in the JSONException
					// branch and leaves status "".
					status = new JSONObject(jsonStr).getString("status");
				}
				else
				{
					Log.e("JSON Data", "JSON data error!");
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
				exceptionToBeThrown = e;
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
			try
			{
				if (dialog != null && dialog.isShowing())
				{
					dialog.dismiss();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				dialog = null;
			}
			// A null reply or any error leaves status "", so only an explicit "success" counts.
			// Otherwise the form stays for another try.
			if (status.equals("success"))
			{
				Toast.makeText(getApplicationContext(), "Location pinned for " + custName + ".", Toast.LENGTH_SHORT).show();
				// Reuses the cancel path to reopen the picker.
				dialogOnBackPress();
			}
			else
			{
				Toast.makeText(getApplicationContext(), "Internal Server Error.! Please Try Later", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
