/*
 * Lists complaints fetched from a server and shows one complaint's details in a popup. A user of
 * login type "3" can filter the list by company user and status, and can resolve a pending
 * complaint with a remark. An AsyncTask posts the filter values, parses the JSON array into maps
 * and, on the UI thread, swaps them into a static list that the inner BaseAdapter reads. Tapping a
 * row copies that row's values into activity fields, which the popup then reads. Company user
 * suggestions come from a debounced Retrofit search, and resolving uses a second Retrofit call
 * that reloads the list on success.
 */
package com.peltano.nashik.admin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.peltano.nashik.ActSendCompalint;
import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanyUserSuggestAdapter;
import com.peltano.nashik.common.ActAboutUs;
import com.peltano.nashik.common.ActContactUs;
import com.peltano.nashik.customer.ActCustomerDashboard;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanyUser;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.My_AutoCompleteTextView;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.ServiceHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that is also the click listener for the add button and the three footer links; onClick
 * tells them apart by view id.
 */
public class ActCompComplainMaster extends Activity implements View.OnClickListener {
    /**
     * Rows of the current list, one map per complaint, keyed by the JSON field names copied in
     * doInBackground. The adapter's count and every cell come from here, and onPostExecute
     * replaces it on the UI thread.
     */
    public static ArrayList<HashMap<String, Object>> MyArrList_Complaint;
    TextView txt_header;
    Button btnSearch, btn_add_complaint, btn_view_cart;
    ListView complaint_list;
    LinearLayout llComplaintFilter;
    Dialog popup_dialog_details;
    LazyImageLoadAdapter_Complaint adapter;
    /**
     * Values of a single complaint. getView overwrites them for each row it draws, and a row's
     * click handler reloads them just before complaint_dialog reads them. login_type_1 holds the
     * stored login type, where "3" selects the filter, resolve and admin dashboard paths.
     */
    public String invoice_no, invoice_date, complaint_date, complaint_msg, complaint_status, login_type_1, updated_date, up_date, complaint_details, complaint_type, complaint_type_id, str_complaint_status, resolved_date;
    /**
     * Set by doInBackground when the request or the parsing fails. onPostExecute reads it to
     * choose between an error toast and the "No Complaints Found" toast, and it is cleared at the
     * start of each fetch.
     */
    public Exception exceptionToBeThrown;
    LinearLayout ll_about_us, ll_home, ll_contact_us;
    Spinner complaintTypeSpinner;
    ArrayAdapter<String> complaintTypeAdapter;
    private CompanyUserSuggestAdapter companyUserSuggestAdapter;

    /**
     * Wait in milliseconds after the last keystroke before a company user search is sent.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Message code used only to post and remove the debounced search on customerHandler.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Runs the debounced search on the main thread. It is created in initCustomer after the
     * TextWatcher is attached, but the watcher only uses it once text changes, and by then it has
     * been assigned.
     */
    private Handler customerHandler;
    /**
     * remark is read from the popup's text box when the resolve button is tapped, and
     * updateComplain sends it together with userId, the stored user id.
     */
    public String remark = "", complaintId = "", userId = "";
    ClassConnectionDetector cd = new ClassConnectionDetector(this);
    LinearLayout llRemark;
    TextView tv_complaint_date, tv_complaint_type, tv_complaint_message, tv_invoice_no, tv_invoice_date, tv_resolve_date, tv_complaint_status, tv_complaint_details, btn_close, btn_resolveComplaint;
    EditText etComplaintRemark;
    /**
     * customerId is the picked company user's id; it is sent as cust_id and emptied when the
     * search box is cleared. strComplaintType is the status filter sent as complaintStatus; it
     * starts at "0" to match the spinner's initial "Pending".
     */
    String partyName = "", prevPartyName = "", customerId = "", strComplaintType = "0";
    public String customerMobileNo;
    /**
     * Read from the "admin" intent extra; when true, the list rows show the mobile number and the
     * delay marker.
     */
    Boolean fromAdmin = false;
    My_AutoCompleteTextView partyAutocomplete;
    ArrayAdapter<Customer> customerArrayAdapter;
    ArrayList<Customer> customerArrayList = new ArrayList<>();

    /**
     * Last non-empty suggestion list returned by the company user search.
     */
    private List<CompanyUser> listCompanyUsers;
    /**
     * Retrofit service used for the company user search and for resolving a complaint; the list
     * itself is fetched with ServiceHandler instead.
     */
    RetrofitAPI apiService = RetrofitClient.getInstance().create(RetrofitAPI.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xml_complain_master);
        // The extras bundle is null when the activity was started without extras, so fromAdmin
        // then stays false.
        Bundle b = getIntent().getExtras();
        if (b != null) fromAdmin = b.getBoolean("admin", false);

        // Login type and user id come from the "preferences" file. A missing entry gives an empty
        // string, which falls to the non-admin branch below.
        SharedPreferences app_preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        login_type_1 = app_preferences.getString("login_type_1", "");
        userId = app_preferences.getString("user_id", "");

        txt_header = findViewById(R.id.txt_header);
        btn_view_cart = findViewById(R.id.btn_view_cart);
        txt_header.setText("COMPLAINT (Last 30 days)");
        btn_view_cart.setVisibility(View.GONE);

        llComplaintFilter = findViewById(R.id.llComplaintFilter);
        partyAutocomplete = findViewById(R.id.partyAutocomplete);
        complaintTypeSpinner = findViewById(R.id.complaintTypeSpinner);
        btnSearch = findViewById(R.id.btnSearch);

        ll_contact_us = findViewById(R.id.ll_contact_us);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_home = findViewById(R.id.ll_home);
        ll_contact_us.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_home.setOnClickListener(this);

        // Starts with an empty list, so the adapter has a count of zero before the first fetch
        // returns.
        MyArrList_Complaint = new ArrayList<HashMap<String, Object>>();
        btn_add_complaint = findViewById(R.id.btn_add_complaint);
        btn_add_complaint.setOnClickListener(this);

        // Type "3" users search complaints, so they get the filter bar instead of the add button;
        // every other type gets the add button and no filter.
        if (login_type_1.equals("3")) {
            btn_add_complaint.setVisibility(View.GONE);
            llComplaintFilter.setVisibility(View.VISIBLE);
        } else {
            btn_add_complaint.setVisibility(View.VISIBLE);
            llComplaintFilter.setVisibility(View.GONE);
        }

        complaint_list = findViewById(R.id.complaint_list);

        complaintTypeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_dropdown);
        complaintTypeAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        // Spinner positions are 0 "All", 1 "Pending" and 2 "Resolved"; the search button maps
        // these labels to the status codes that are sent.
        complaintTypeAdapter.addAll(new String[]{"All"});
        complaintTypeAdapter.addAll(new String[]{"Pending"});
        complaintTypeAdapter.addAll(new String[]{"Resolved"});
        complaintTypeSpinner.setAdapter(complaintTypeAdapter);
        // Selecting "Pending" matches the initial strComplaintType of "0", so the first automatic
        // fetch and an unchanged search ask for the same status.
        complaintTypeSpinner.setSelection(1);

        customerArrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown, customerArrayList);
        customerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown);
        initCustomer();

        // One adapter instance is kept for the activity's life; each fetch replaces the static
        // list the adapter reads, not the adapter itself.
        adapter = new LazyImageLoadAdapter_Complaint(this);
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Maps the chosen label to the status that is sent: "Pending" gives "0",
                // "Resolved" gives "1" and "All" gives an empty string. For example, picking
                // "Resolved" after choosing a company user sends complaintStatus "1" together with
                // that user's id.
                strComplaintType = complaintTypeSpinner.getSelectedItem().toString();
                strComplaintType = strComplaintType.equalsIgnoreCase("Pending") ? "0" :
                        strComplaintType.equalsIgnoreCase("Resolved") ? "1" : "";
                new fetch_complaint().execute();
            }
        });

        // The first fetch runs only when a connection is reported; otherwise the list stays empty
        // and a toast says so. From Honeycomb on, the task goes to the thread pool rather than the
        // serial default executor, so it runs in parallel with other AsyncTasks.
        if (cd.isConnectingToInternet()) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
                new fetch_complaint().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                new fetch_complaint().execute();
            }
        } else {
            Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Wires the company user search box. Typing posts a delayed search, the search fills the
     * suggestion adapter, and picking a suggestion stores the user's name and id.
     */
    private void initCustomer() {
        partyAutocomplete.setHint("Search Company User");
        companyUserSuggestAdapter = new CompanyUserSuggestAdapter(this, R.layout.custom_drop_down);
        // The dropdown appears only once two characters are typed, though a search request is sent
        // for any non-empty text.
        partyAutocomplete.setThreshold(2);
        partyAutocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                         // The clicked position indexes the suggestion
                                                         // adapter's current data, so the name and the id
                                                         // come from the same CompanyUser. Setting the text
                                                         // fires the watcher again and so schedules another
                                                         // search for the picked name.
                                                         String name = companyUserSuggestAdapter.getObject(position).getFldName();
                                                         partyAutocomplete.setText(name);
                                                         customerId = companyUserSuggestAdapter.getObject(position).getFldCuserId();
                                                     }
                                                 }
        );
        partyAutocomplete.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce the company user search while typing
                customerHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                // Each change first drops any search still waiting, so only the text standing 300
                // ms after the last keystroke is searched. For example, typing "ab" within that
                // time sends one request for "ab", not two.
                customerHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });

        customerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // An empty box clears customerId, so the next fetch is sent without a company
                    // user. The adapter is attached only when a search starts.
                    if (!TextUtils.isEmpty(partyAutocomplete.getText())) {
                        partyAutocomplete.setAdapter(companyUserSuggestAdapter);
                        getCompanyUsers(partyAutocomplete.getText().toString());
                    } else {
                        customerId = "";
                    }
                }

                // Returning false leaves the message unhandled by this callback, so the Handler's
                // own handleMessage also runs, which does nothing by default.
                return false;
            }
        });
    }

    /**
     * Posts the typed text as searchKey and handles the reply on the main thread. A server
     * refusal, a null body, a non-200 code and a network failure each show a toast.
     */
    private void getCompanyUsers(String text) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("searchKey", text);
            apiService.getCompanyUsers(map)
                    .enqueue(new Callback<BaseRetroResponse<List<CompanyUser>>>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse<List<CompanyUser>>> call, Response<BaseRetroResponse<List<CompanyUser>>> response) {
                            if (response.code() == 200) {
                                if (response.body() != null) {
                                    BaseRetroResponse<List<CompanyUser>> listBaseRetroResponse = response.body();
                                    if (listBaseRetroResponse.isResponse()) {
                                        // Only a non-empty result replaces the suggestions; an
                                        // empty or null result keeps those from the previous
                                        // search.
                                        if (listBaseRetroResponse.getResult() != null && listBaseRetroResponse.getResult().size() > 0) {
                                            listCompanyUsers = listBaseRetroResponse.getResult();
                                            companyUserSuggestAdapter.setData(listCompanyUsers);
                                            companyUserSuggestAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        Toast.makeText(ActCompComplainMaster.this, listBaseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ActCompComplainMaster.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ActCompComplainMaster.this, response.message(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse<List<CompanyUser>>> call, Throwable t) {
                            Toast.makeText(ActCompComplainMaster.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every branch finishes this activity after starting the next one, so back from those screens
     * does not return here.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_add_complaint) {
            Intent k = new Intent(ActCompComplainMaster.this, ActSendCompalint.class);
            startActivity(k);
            finish();
        } else if (view.getId() == R.id.ll_home) {
            Intent k = new Intent(ActCompComplainMaster.this, ActCustomerDashboard.class);
            startActivity(k);
            finish();
        } else if (view.getId() == R.id.ll_about_us) {
            Intent j = new Intent(ActCompComplainMaster.this, ActAboutUs.class);
            startActivity(j);
            finish();
        } else if (view.getId() == R.id.ll_contact_us) {
            Intent j = new Intent(ActCompComplainMaster.this, ActContactUs.class);
            startActivity(j);
            finish();
        }
    }


    /**
     * Adapter over MyArrList_Complaint. getItem and getItemId return the position itself, so
     * callers get indexes, not row maps.
     */
    public class LazyImageLoadAdapter_Complaint extends BaseAdapter {
        private Activity activity;
        private LayoutInflater inflater = null;

        public LazyImageLoadAdapter_Complaint(Activity a) {
            activity = a;
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        public int getCount() {
            return MyArrList_Complaint.size();
        }

        /**
         * Gives every position its own view type. With getItemViewType returning the position, the
         * list reuses a view only for the position it was made for, so the setup done only at
         * inflate time still fits the row.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Binds one row. Views are looked up and labelled once, when the row is inflated, and kept
         * in a ViewHolder tag. The row's values are then loaded into the activity's shared fields
         * and shown. A missing key makes toString throw, which the catch swallows, leaving the row
         * partly bound.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;

            try {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.list_complaint, null);
                    holder = new ViewHolder();
                    holder.tr_complaint = convertView.findViewById(R.id.tr_complaint);
                    holder.lblCustName = convertView.findViewById(R.id.lblCustName);
                    holder.lblPartyName = convertView.findViewById(R.id.lblPartyName);
                    holder.lblPartyAddress = convertView.findViewById(R.id.lblPartyAddress);

                    // Overrides the layout's captions so the row labels read company name, user
                    // name and company address.
                    holder.lblPartyName.setText("Company Name");
                    holder.lblCustName.setText("User Name");
                    holder.lblPartyAddress.setText("Company Address");

                    holder.trCustomerMobileNo = convertView.findViewById(R.id.trCustomerMobileNo);
                    holder.txt_cust_name = convertView.findViewById(R.id.txt_cust_name);
                    holder.txt_comp_date = convertView.findViewById(R.id.txt_comp_date);
                    holder.txt_invoice_number = convertView.findViewById(R.id.txt_invoice_number);
                    holder.tableRow1 = convertView.findViewById(R.id.tableRow1);
                    // The first table row and the party address and party code rows are always
                    // hidden in this list.
                    holder.tableRow1.setVisibility(View.GONE);
                    holder.txt_complaint_status = convertView.findViewById(R.id.txt_complaint_status);
                    holder.txtCustomerMobileNo = convertView.findViewById(R.id.txtCustomerMobileNo);
                    holder.txtPartyName = convertView.findViewById(R.id.txtPartyName);
                    holder.tvDelay = convertView.findViewById(R.id.tvDelay);
                    holder.txtAppVersion = convertView.findViewById(R.id.txtAppVersion);
                    holder.trPartyAddress = convertView.findViewById(R.id.trPartyAddress);
                    holder.trPartyCode = convertView.findViewById(R.id.trPartyCode);
                    holder.trPartyAddress.setVisibility(View.GONE);
                    holder.trPartyCode.setVisibility(View.GONE);
                    holder.txtPartyAddress = convertView.findViewById(R.id.txtPartyAddress);
                    holder.trBranch = convertView.findViewById(R.id.trBranch);
                    holder.txtBranch = convertView.findViewById(R.id.txtBranch);
                    holder.trComplaintNumber = convertView.findViewById(R.id.trComplaintNumber);
                    holder.tvComplaintNumber = convertView.findViewById(R.id.tvComplaintNumber);

                    // Only the admin view shows the mobile number and the delay marker. The marker
                    // is visible when the row's isDelay is "1"; otherwise it is invisible but
                    // keeps its space.
                    if (!fromAdmin) {
                        holder.trCustomerMobileNo.setVisibility(View.GONE);
                        holder.tvDelay.setVisibility(View.GONE);
                    } else {
                        holder.trCustomerMobileNo.setVisibility(View.VISIBLE);
                        String strDelay = MyArrList_Complaint.get(position).get("isDelay").toString();
                        holder.tvDelay.setVisibility(strDelay.equals("1") ? View.VISIBLE : View.INVISIBLE);
                    }
                    convertView.setTag(holder);
                } else
                    holder = (ViewHolder) convertView.getTag();

                // Final copy of the holder, so the click listener below can read the mobile number
                // shown in this row.
                final ViewHolder capturedHolder = holder;
                // These writes to activity fields serve only this row's display. When the last row
                // drawn is not the one tapped, the fields hold another complaint, which is why the
                // click handler reads them again.
                complaint_date = MyArrList_Complaint.get(position).get("fld_complaint_date").toString();
                complaint_type_id = MyArrList_Complaint.get(position).get("fld_complaint_type_id").toString();
                complaint_type = MyArrList_Complaint.get(position).get("fld_complaint_type").toString();
                invoice_no = MyArrList_Complaint.get(position).get("fld_invoice_no").toString();
                invoice_date = MyArrList_Complaint.get(position).get("fld_invoice_date").toString();
                complaint_status = MyArrList_Complaint.get(position).get("fld_complaint_status").toString();
                complaint_details = MyArrList_Complaint.get(position).get("fld_complaint_details").toString();
                updated_date = MyArrList_Complaint.get(position).get("fld_updated_date").toString();
                complaint_msg = MyArrList_Complaint.get(position).get("fld_complaint_msg").toString();
                resolved_date = MyArrList_Complaint.get(position).get("fld_resolved_date").toString();
                complaintId = MyArrList_Complaint.get(position).get("fld_complaint_id").toString();
                customerMobileNo = MyArrList_Complaint.get(position).get("fld_mobile").toString();

                holder.txtCustomerMobileNo.setText(customerMobileNo);
                holder.txt_cust_name.setText(MyArrList_Complaint.get(position).get("fld_cust_name").toString());
                holder.txtPartyName.setText(MyArrList_Complaint.get(position).get("fld_PartyName").toString());
                holder.txtBranch.setText(MyArrList_Complaint.get(position).get("fld_branch_name").toString());
                holder.txtPartyAddress.setText(MyArrList_Complaint.get(position).get("partyAddress").toString());
                holder.tvComplaintNumber.setText(MyArrList_Complaint.get(position).get("fld_complaint_no").toString());
                holder.txtAppVersion.setText(MyArrList_Complaint.get(position).get("fld_app_version").toString());

                // A date containing "00-00-0000" is treated as unset; an unset resolved date
                // becomes "-".
                if (updated_date.contains("00-00-0000"))
                    updated_date = "\tProcessing";
                if (resolved_date.contains("00-00-0000"))
                    resolved_date = "-";

                // Status "1" shows Resolved and "0" shows Pending; any other value leaves the
                // status text view unchanged.
                if (complaint_status.equals("1"))
                    holder.txt_complaint_status.setText("Resolved");
                else if (complaint_status.equals("0"))
                    holder.txt_complaint_status.setText("Pending");

                holder.txt_comp_date.setText(complaint_date);
                // An invoice number of "" or "0" is shown as "---".
                if (invoice_no.equals("") || invoice_no.equals("0"))
                    holder.txt_invoice_number.setText("---");
                else
                    holder.txt_invoice_number.setText(invoice_no);

                // Tapping the number opens the dialer with the number read back from this row's
                // view, not from the shared field, which may by then hold another row's number.
                holder.txtCustomerMobileNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setCallListner(capturedHolder.txtCustomerMobileNo.getText().toString());
                    }
                });

                // The listener is set on every bind, replacing the previous one, and captures this
                // call's position.
                holder.tr_complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        // Reloads all of this row's values into the shared fields, because getView
                        // for other rows may have overwritten them since this row was drawn.
                        // complaint_dialog reads these fields directly.
                        complaint_date = MyArrList_Complaint.get(position).get("fld_complaint_date").toString();
                        complaint_type_id = MyArrList_Complaint.get(position).get("fld_complaint_type_id").toString();
                        complaint_type = MyArrList_Complaint.get(position).get("fld_complaint_type").toString();
                        invoice_no = MyArrList_Complaint.get(position).get("fld_invoice_no").toString();
                        invoice_date = MyArrList_Complaint.get(position).get("fld_invoice_date").toString();
                        complaint_status = MyArrList_Complaint.get(position).get("fld_complaint_status").toString();
                        complaint_details = MyArrList_Complaint.get(position).get("fld_complaint_details").toString();
                        updated_date = MyArrList_Complaint.get(position).get("fld_updated_date").toString();
                        complaint_msg = MyArrList_Complaint.get(position).get("fld_complaint_msg").toString();
                        resolved_date = MyArrList_Complaint.get(position).get("fld_resolved_date").toString();
                        complaintId = MyArrList_Complaint.get(position).get("fld_complaint_id").toString();
                        customerMobileNo = MyArrList_Complaint.get(position).get("fld_mobile").toString();

                        if (resolved_date.contains("00-00-0000"))
                            resolved_date = "-";
                        // Any status other than "0" is labelled Resolved here, so the popup's
                        // resolve controls appear only for "0".
                        if (complaint_status.equals("0"))
                            str_complaint_status = "Pending";
                        else
                            str_complaint_status = "Resolved";
                        if (updated_date.contains("00-00-0000"))
                            up_date = "-";

                        // The status label decides, in complaint_dialog, whether the remark box
                        // and the resolve button are shown.
                        show_complaint_details(complaintId, str_complaint_status);
                    }

                    private void show_complaint_details(String complaintId, String status) {
                        complaint_dialog(complaintId, status);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }

        /**
         * Holds the row's views, so a reused convertView skips the findViewById lookups.
         */
        public class ViewHolder {
            public LinearLayout tr_complaint;
            public TextView lblPartyName, lblPartyAddress, lblCustName;
            public TextView txt_cust_name, txt_comp_date, txt_invoice_number, txtPartyName, txtCustomerMobileNo, txtAppVersion;
            public TextView tvDelay, txtPartyAddress, txtBranch, tvComplaintNumber;
            public TextView txt_complaint_status;
            TableRow trCustomerMobileNo, tableRow1, trPartyAddress, trPartyCode, trBranch, trComplaintNumber;

        }
    }

    /**
     * Fetches the complaint list for the current customerId and strComplaintType. A cancellable
     * progress dialog shows while the POST runs off the UI thread. The parsed rows are kept in
     * this task and published in onPostExecute.
     */
    class fetch_complaint extends AsyncTask<String, Void, String> {
        /**
         * Replaced by the dialog shown in onPreExecute, and set to null once dismissed.
         */
        protected ProgressDialog dialog = new ProgressDialog(ActCompComplainMaster.this);
        private ArrayList<HashMap<String, Object>> rows;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the dialog with back cancels the task; AsyncTask then calls onCancelled
            // instead of onPostExecute, so the list is left as it was. Touching outside the dialog
            // does not cancel it.
            dialog = ProgressDialog.show(ActCompComplainMaster.this, "", "Loading, Please wait..", true, true,
                    new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            fetch_complaint.this.cancel(true);
                        }
                    });

            dialog.setCanceledOnTouchOutside(false);
        }

        @Override
        protected String doInBackground(String... urls) {
            // Clears the error left by the previous fetch, because the field belongs to the
            // activity and every fetch shares it.
            exceptionToBeThrown = null;
            // The endpoint path is appended to the global base URL.
            String url = ClassGlobal.base_url + "get_company_complaint";
            SharedPreferences app_preferences = getSharedPreferences("preferences", MODE_PRIVATE);
            String suppliertId = app_preferences.getString("user_id", "");
            try {
                // The version is sent as "V. " followed by the app's version name from the package
                // manager. A failure to read it is caught below and recorded as the error.
                String versionName = "V. " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                List<NameValuePair> params = new ArrayList<>();
                // cust_id stays empty until a suggestion is picked, and complaintStatus is empty
                // when "All" was chosen.
                params.add(new BasicNameValuePair("cust_id", customerId));
                params.add(new BasicNameValuePair("complaintStatus", strComplaintType));
                params.add(new BasicNameValuePair("version", versionName));

                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, params);
                // A null response is a failed request, reported in onPostExecute.
                if (jsonStr != null) {
                    try {
                        // A response that is not a JSON array throws JSONException, which is
                        // recorded as the error with rows left null.
                        JSONArray json = new JSONArray(jsonStr);
                        if (json.length() > 0) {
                            // A new list replaces the old one only when the response holds at
                            // least one element. It is built here and handed to the static field
                            // the adapter reads in onPostExecute, on the UI thread.
                            rows = new ArrayList<HashMap<String, Object>>();
                            for (int i = 0; i < json.length(); i++) {
                                // Every field except fld_app_version is read with getString, which
                                // throws when a key is missing. Rows parsed before that stay in
                                // the list and are shown along with the error toast.
                                // fld_app_version uses optString, so it becomes an empty string
                                // when absent.
                                JSONObject explrObject = json.getJSONObject(i);
                                HashMap<String, Object> Complaint = new HashMap<String, Object>();
                                Complaint.put("fld_complaint_date", explrObject.getString("fld_complaint_date"));
                                Complaint.put("fld_invoice_no", explrObject.getString("fld_invoice_no"));
                                Complaint.put("fld_invoice_date", explrObject.getString("fld_invoice_date"));
                                Complaint.put("fld_complaint_status", explrObject.getString("fld_complaint_status"));
                                Complaint.put("fld_complaint_details", explrObject.getString("fld_complaint_details"));
                                Complaint.put("fld_updated_date", explrObject.getString("fld_updated_date"));
                                Complaint.put("fld_complaint_msg", explrObject.getString("fld_complaint_msg"));
                                Complaint.put("fld_resolved_date", explrObject.getString("fld_resolved_date"));
                                Complaint.put("fld_complaint_type_id", explrObject.getString("fld_complaint_type_id"));
                                Complaint.put("fld_complaint_type", explrObject.getString("fld_complaint_type"));
                                Complaint.put("fld_complaint_id", explrObject.getString("fld_complaint_id"));
                                Complaint.put("fld_cust_name", explrObject.getString("fld_cust_name"));
                                Complaint.put("fld_PartyName", explrObject.getString("fld_PartyName"));
                                Complaint.put("fld_mobile", explrObject.getString("fld_mobile"));
                                Complaint.put("partyAddress", explrObject.getString("partyAddress"));
                                Complaint.put("fld_branch_name", explrObject.getString("fld_branch_name"));
                                Complaint.put("isDelay", explrObject.getString("isDelay"));
                                Complaint.put("fld_complaint_no", explrObject.getString("fld_complaint_no"));
                                Complaint.put("fld_app_version", explrObject.optString("fld_app_version"));
                                rows.add(Complaint);
                            }
                        } else {
                            // An empty array gives an empty, non-null list, so onPostExecute shows
                            // "No Complaints Found" rather than an error.
                            rows = new ArrayList<HashMap<String, Object>>();
                        }
                    } catch (JSONException e) {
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
            // The return value is unused; the outcome travels through rows and
            // exceptionToBeThrown.
            return null;
        }

        @Override
        protected void onPostExecute(String content) {
            super.onPostExecute(content);
            try {
                // The dialog is dismissed only if it is still showing, and an
                // IllegalArgumentException from a window that is already gone is ignored.
                if ((this.dialog != null) && this.dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (final IllegalArgumentException e) {
                // Dialog may already be detached from the window
            } catch (final Exception e) {
                e.printStackTrace();
            } finally {
                this.dialog = null;
            }
            // A failure before any row was parsed empties the list, so the previous search's
            // complaints are not shown as this one's.
            MyArrList_Complaint = rows != null ? rows : new ArrayList<HashMap<String, Object>>();
            // An error gives a toast even when some rows were parsed, and those rows are still
            // shown.
            if (exceptionToBeThrown != null)
                Toast.makeText(ActCompComplainMaster.this, "Unable to load complaints.!", Toast.LENGTH_SHORT).show();

            // A non-empty list re-sets the adapter, which makes the list read the view type count
            // again for the new size. An empty list only notifies the adapter, which clears the
            // rows shown.
            if (MyArrList_Complaint.size() > 0) {
                complaint_list.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                MyArrList_Complaint = new ArrayList<HashMap<String, Object>>();
                adapter.notifyDataSetChanged();
                // The empty-result toast is skipped when an error toast has already been shown.
                if (exceptionToBeThrown == null)
                    Toast.makeText(ActCompComplainMaster.this, "No Complaints Found.!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds and shows the detail popup from the shared complaint fields, which the row click
     * handler must fill first. status is the label "Pending" or "Resolved", and complaintId is the
     * complaint the resolve button acts on.
     */
    private void complaint_dialog(final String complaintId, String status) {
        popup_dialog_details = new Dialog(this);
        popup_dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup_dialog_details.setContentView(R.layout.xml_popup_complaint);
        popup_dialog_details.setCanceledOnTouchOutside(false);

        tv_complaint_date = (TextView) popup_dialog_details.findViewById(R.id.tv_complaint_date);
        tv_complaint_type = (TextView) popup_dialog_details.findViewById(R.id.tv_order_date);
        tv_invoice_no = (TextView) popup_dialog_details.findViewById(R.id.tv_invoice_no);
        tv_invoice_date = (TextView) popup_dialog_details.findViewById(R.id.tv_invoice_date);
        tv_complaint_details = (TextView) popup_dialog_details.findViewById(R.id.tv_complaint_details);
        tv_resolve_date = (TextView) popup_dialog_details.findViewById(R.id.tv_resolve_date);
        tv_complaint_message = (TextView) popup_dialog_details.findViewById(R.id.tv_complaint_message);
        tv_complaint_status = (TextView) popup_dialog_details.findViewById(R.id.tv_complaint_status);
        btn_close = (TextView) popup_dialog_details.findViewById(R.id.btn_close);
        btn_resolveComplaint = (TextView) popup_dialog_details.findViewById(R.id.btn_resolveComplaint);
        etComplaintRemark = (EditText) popup_dialog_details.findViewById(R.id.etComplaintRemark);
        // A Scroller, a vertical scrollbar and ScrollingMovementMethod let the remark box scroll
        // its own text.
        etComplaintRemark.setScroller(new Scroller(this));
        etComplaintRemark.setVerticalScrollBarEnabled(true);
        etComplaintRemark.setMovementMethod(new ScrollingMovementMethod());

        // While a finger is on the remark box, its parents are told not to take the touch, so
        // dragging scrolls the box rather than the popup; ACTION_UP hands touches back. Returning
        // false lets the EditText handle the event as usual.
        etComplaintRemark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etComplaintRemark) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                return false;
            }
        });

        llRemark = (LinearLayout) popup_dialog_details.findViewById(R.id.llRemark);

        // Only type "3" users viewing a pending complaint get the remark box and the resolve
        // button.
        if (login_type_1.equals("3") && status.equals("Pending")) {
            llRemark.setVisibility(View.VISIBLE);
            btn_resolveComplaint.setVisibility(View.VISIBLE);
        } else {
            llRemark.setVisibility(View.GONE);
            btn_resolveComplaint.setVisibility(View.GONE);
        }

        tv_complaint_message.setText(complaint_msg);
        tv_complaint_status.setText(status);

        // A "null" string for the complaint type shows "---".
        if (complaint_type.equals("null"))
            tv_complaint_type.setText("---");
        else
            tv_complaint_type.setText(complaint_type);
        if (invoice_no.equals("") || invoice_no.equals("0"))
            tv_invoice_no.setText("---");
        else
            tv_invoice_no.setText(invoice_no);
        // An invoice date of "00-00-0000 00:00:00" or "null" shows "---".
        if (invoice_date.equals("00-00-0000 00:00:00") || invoice_date.equals("null"))
            tv_invoice_date.setText("---");
        else
            tv_invoice_date.setText(invoice_date);
        tv_complaint_date.setText(complaint_date);
        tv_complaint_details.setText(complaint_details);
        tv_resolve_date.setText(resolved_date);
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog_details.dismiss();
            }
        });

        // The resolve listener is attached after show; both run on the UI thread, so the listener
        // is in place before any tap can reach the button.
        popup_dialog_details.show();

        btn_resolveComplaint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The remark is read at tap time into the remark field that updateComplain sends;
                // it may be empty.
                remark = etComplaintRemark.getText().toString();

                if (cd.isConnectingToInternet()) {
                    updateComplain(popup_dialog_details, complaintId);
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends complaintId, remark and userId to resolve the complaint. On a success flag the popup
     * closes and the list is fetched again with the current filters, so it shows what the server
     * now returns. Any other reply gives a toast and keeps the popup open.
     */
    private void updateComplain(Dialog dialog_details, String complaintId) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("complaintId", complaintId);
            map.put("remark", remark);
            map.put("userId", userId);
            apiService.resolveCompanyComplaints(map)
                    .enqueue(new Callback<BaseRetroResponse>() {
                        @Override
                        public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                            try {
                                // A missing body, as on an error status, falls to the toast below.
                                if (response != null && response.body() != null && response.body().isResponse()) {
                                    dialog_details.dismiss();
                                    new fetch_complaint().execute();
                                    // This notify runs before the new fetch returns, so it redraws
                                    // the old rows; the fetch's onPostExecute redraws again with
                                    // the new data.
                                    adapter.notifyDataSetChanged();
                                    Toast.makeText(getApplicationContext(), "Complaint Updated..!!", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Something went wrong..Please try again..!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                            Toast.makeText(getApplicationContext(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the dialer with the number filled in; the user still has to place the call. Any
     * exception, such as no app handling the intent, gives the same toast as the permission
     * branch.
     */
    public void setCallListner(String mobileNumber) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobileNumber));
            // Opening the dialer needs no permission; only a direct call needs CALL_PHONE, and
            // without it the user gets a toast and nothing is dialed.
            if (!Intent.ACTION_DIAL.equals(intent.getAction()) && ActivityCompat.checkSelfPermission(ActCompComplainMaster.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(ActCompComplainMaster.this, "Unable To Call.!", Toast.LENGTH_LONG).show();
                return;
            }
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(ActCompComplainMaster.this, "Unable To Call.!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and always leaves this screen for a dashboard; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialogOnBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Type "3" goes to the admin dashboard and every other type to the customer dashboard. The
     * flags clear the task first, so the dashboard is the only screen left in it and back from the
     * dashboard does not return here.
     */
    protected void dialogOnBackPress() {
        if (login_type_1.equals("3")) {
            Intent mainIntent = new Intent(ActCompComplainMaster.this, ActAdminDashboard.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        } else {
            Intent mainIntent = new Intent(ActCompComplainMaster.this, ActCustomerDashboard.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(mainIntent);
            finish();
        }
    }
}
