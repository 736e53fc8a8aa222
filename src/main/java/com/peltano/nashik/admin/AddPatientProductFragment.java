/*
 * Builds a form for adding one product line to a patient, then hands the finished PatientProduct
 * back to the listener and leaves the back stack. Typing in the product box triggers a debounced
 * server search that fills the suggestion list. Picking a suggestion sets the product id, the
 * packing and a GST-inclusive rate. The amount follows quantity times rate, and the frequency
 * spinner, loaded from the server, fills in the days. Start and end dates come back through the
 * setDate callback. On submit, the frequency, days, quantity and dates are saved to shared
 * preferences, so the next form opens with them already filled.
 */
package com.peltano.nashik.admin;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ProductSuggestAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Frequency;
import com.peltano.nashik.model.PatientProduct;
import com.peltano.nashik.model.ProductSearch;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that acts as its own click listener and as the date callback target for DateTimeUtils;
 * the flags isStartDate and isEndDate decide which date field a returned value goes to.
 */
public class AddPatientProductFragment extends Fragment implements View.OnClickListener, DateTimeUtils.SetDateTime {

    private View view;

    private AppCompatAutoCompleteTextView atvSearchProduct;
    private TextInputLayout etQuantity, etRate, etAmount, etDays;
    private AppCompatSpinner spnFrequency;
    private TextView txtStartDate, txtEndDate;
    private MaterialButton btnStartDate, btnEndDate, btnSubmit;

    /**
     * strProductId stays empty until a suggestion is picked, and every edit of the search text
     * clears it again, so a name that is typed but not picked fails validation on submit.
     */
    private String strProductId = "", strProductName = "", strFrequency = "", strDays = "";
    private String userId = "", userName = "", userMobile = "", userEmail = "", strFcmId = "", strFrequencyId = "", strItemDetailId = "", strStartDate = "", strEndDate = "", packing = "",userType="";

    /**
     * Only one of these flags is set at a time, by the button that opened the picker; setDate
     * reads it and clears it.
     */
    private boolean isStartDate, isEndDate;

    private DateTimeUtils dateTimeUtils;

    //Interface
    private AddProduct addProductListener;

    //Shared Preferences
    private SharedPreferences preferences;

    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitAPI;

    //Products
    private ProductSuggestAdapter productSuggestAdapter;
    private List<ProductSearch> listProduct;
    private Handler productHandler;
    /**
     * Message id for the debounced search, and the pause in milliseconds after the last keystroke
     * before the search runs.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 300;

    private ArrayAdapter<Frequency> frequencyArrayAdapter;

    /**
     * The no-argument constructor is the one the framework uses to re-create the fragment; the
     * listener is then taken from the target fragment in onCreate.
     */
    public AddPatientProductFragment() {
    }

    public AddPatientProductFragment(AddProduct addProductListener) {
        this.addProductListener = addProductListener;
        // A fragment listener is kept as the target too, so a fragment re-created by the no-arg
        // constructor after a rotation or process restore finds it again in onCreate.
        if (addProductListener instanceof Fragment)
            setTargetFragment((Fragment) addProductListener, 0);
    }

    @Override
    public void setDate(String date) {
        // A new start date clears the end date, so the user must pick an end date again after
        // changing the start.
        if (isStartDate) {
            txtStartDate.setText(date);
            // The text view keeps the display format and the str fields keep the format from
            // getDatabaseDateFormat; addProduct sends the str values.
            strStartDate = DateTimeUtils.getDatabaseDateFormat(date);
            strEndDate = "";
            txtEndDate.setText("");
            isStartDate = false;
        } else if (isEndDate) {
            txtEndDate.setText(date);
            strEndDate = DateTimeUtils.getDatabaseDateFormat(date);
            isEndDate = false;
        }
    }

    @Override
    public void setTime(String time) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After re-creation the listener field is null, so it is read back from the target
        // fragment; this cast fails if the target is not an AddProduct.
        if (addProductListener == null)
            addProductListener = (AddProduct) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_patient_product, container, false);
        init();
        return view;
    }

    /**
     * Runs on each onCreateView: it creates the helpers, binds the views, wires the product
     * search, restores saved values and starts the frequency request.
     */
    private void init() {
        dateTimeUtils = new DateTimeUtils(getActivity(), getActivity(), this);
        cd = new ClassConnectionDetector(getActivity());
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        atvSearchProduct = view.findViewById(R.id.atvSearchProduct);
        etQuantity = view.findViewById(R.id.etQuantity);
        etRate = view.findViewById(R.id.etRate);
        etAmount = view.findViewById(R.id.etAmount);
        etDays = view.findViewById(R.id.etDays);
        spnFrequency = view.findViewById(R.id.spnFrequency);
        txtStartDate = view.findViewById(R.id.txtStartDate);
        txtEndDate = view.findViewById(R.id.txtEndDate);
        btnStartDate = view.findViewById(R.id.btnStartDate);
        btnEndDate = view.findViewById(R.id.btnEndDate);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // initProduct must run before any text is set in the search box, because its watcher and
        // handler drive the search.
        initProduct();
        // preferences is assigned here, and getPatientFrequency and addProduct read it later, so
        // this call must come before both.
        getPreferenceValues();
        // With no connection the spinner keeps no adapter and no frequency can be chosen, so
        // submit stops at "Please select frequency".
        if (cd.isConnectingToInternet()) {
            getPatientFrequency();
        }

        btnStartDate.setOnClickListener(this);
        btnEndDate.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        spnFrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is skipped and leaves strFrequency as it was, so a frequency is only
                // taken from an item after the first.
                if (i > 0) {
                    Frequency frequency = (Frequency) adapterView.getSelectedItem();
                    strFrequency = frequency.getFldFrequency();
                    strFrequencyId = frequency.getFldDetId();
                    strDays = frequency.getFldNoOfDays();
                    // Choosing a frequency overwrites the days field with that frequency's default
                    // number of days; the user can still edit it afterwards.
                    etDays.getEditText().setText(strDays);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        TextWatcher amountWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // Amount is recomputed whenever the quantity or the rate changes. For
                    // example, qty 3 × rate 112.00 = 336.00. If either field is empty
                    // or not a number, the parse throws and the old amount stays.
                    double qty = Double.parseDouble(etQuantity.getEditText().getText().toString());
                    double rate = Double.parseDouble(etRate.getEditText().getText().toString());
                    double amount = qty * rate;

                    etAmount.getEditText().setText(String.format(Locale.US, "%.2f", amount));

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        // The same watcher is added to both fields, so a change in either one recomputes the
        // amount.
        etQuantity.getEditText().addTextChangedListener(amountWatcher);
        etRate.getEditText().addTextChangedListener(amountWatcher);
    }

    /**
     * Each date button sets its own flag and clears the other one before opening the picker, so
     * setDate writes to the right field.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnStartDate) {
            isStartDate = true;
            isEndDate = false;
            DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
        } else if (id == R.id.btnEndDate) {
            isEndDate = true;
            isStartDate = false;
            // For the end date, the start date text shown on screen is passed to the picker as
            // well.
            DateTimeUtils.getDate(ClassGlobal.dateFormat, txtStartDate.getText().toString(), null);
        } else if (id == R.id.btnSubmit) {
            addProduct();
        }
    }

    /**
     * The checks run in order and the first one that fails stops the submit. Only when all of them
     * pass is the product built, the selections saved, the listener called and the fragment
     * popped.
     */
    private void addProduct() {
        // The product must have been picked from the suggestions; text typed without a pick leaves
        // strProductId empty and shows "Required".
        if (TextUtils.isEmpty(atvSearchProduct.getText()) || strProductId.length() == 0) {
            atvSearchProduct.requestFocus();
            atvSearchProduct.setError("Required");
        } else if (TextUtils.isEmpty(etQuantity.getEditText().getText())) {
            etQuantity.getEditText().requestFocus();
            etQuantity.getEditText().setError("Required");
        } else if (TextUtils.isEmpty(etRate.getEditText().getText())) {
            etRate.getEditText().requestFocus();
            etRate.getEditText().setError("Required");
        } else if (TextUtils.isEmpty(etAmount.getEditText().getText())) {
            etAmount.getEditText().requestFocus();
            etAmount.getEditText().setError("Required");
        } else if (strFrequency.length() == 0) {
            Toast.makeText(getActivity(), "Please select frequency", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(etDays.getEditText().getText()) || etDays.getEditText().getText().toString().equalsIgnoreCase("0")) {
            etDays.getEditText().requestFocus();
            etDays.getEditText().setError("Days can not be 0");
        } else if (strStartDate.length() == 0) {
            Toast.makeText(getActivity(), "Please select start date", Toast.LENGTH_SHORT).show();
        } else if (strEndDate.length() == 0) {
            Toast.makeText(getActivity(), "Please select end date", Toast.LENGTH_SHORT).show();
        } else {

            // Only the days, quantity, rate and amount are read from the fields here; the product
            // and frequency ids and the dates come from the str fields set earlier.
            PatientProduct patientProduct = new PatientProduct(
                    strProductId,
                    strItemDetailId,
                    strProductName,
                    etQuantity.getEditText().getText().toString(),
                    etRate.getEditText().getText().toString(),
                    etAmount.getEditText().getText().toString(),
                    strFrequency,
                    etDays.getEditText().getText().toString(),
                    strStartDate,
                    strEndDate,
                    strFrequencyId,
                    packing
            );
            // Saves the spinner position, the days, the quantity and both display dates;
            // getPreferenceValues and the frequency load read back the dates and the position for
            // the next form.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("selectedFrequencyPosition",spnFrequency.getSelectedItemPosition());
            editor.putString("selectedDays", etDays.getEditText().getText().toString());
            editor.putString("selectedQty", etQuantity.getEditText().getText().toString());
            editor.putString("startDate",txtStartDate.getText().toString());
            editor.putString("endDate",txtEndDate.getText().toString());
            editor.apply();
            // addProductListener must not be null here, or the submit throws before the fragment
            // is popped.
            addProductListener.addPatientProduct(patientProduct);
            getActivity().getSupportFragmentManager().popBackStack();
        }

    }

    /**
     * Opens the private file named "preferences", reads the logged-in user's values and restores
     * the last saved start and end dates.
     */
    private void getPreferenceValues() {
        preferences = getActivity().getSharedPreferences("preferences", getActivity().MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
        userType= preferences.getString("login_type_1", "");

        // On the first use both keys are missing, so the date views show empty text and the str
        // dates get whatever getDatabaseDateFormat returns for "".
        txtStartDate.setText(preferences.getString("startDate",""));
        txtEndDate.setText(preferences.getString("endDate",""));
        strStartDate =DateTimeUtils.getDatabaseDateFormat(preferences.getString("startDate",""));
        strEndDate =DateTimeUtils.getDatabaseDateFormat(preferences.getString("endDate",""));
    }

    /**
     * Sets up the product suggestion box: a pick fills the product fields and the rate, and each
     * edit schedules a debounced search through productHandler.
     */
    private void initProduct() {
        productSuggestAdapter = new ProductSuggestAdapter(getActivity(), R.layout.custom_drop_down);
        // The drop-down list opens only after two characters, but the debounced search runs for
        // any text that is not empty.
        atvSearchProduct.setThreshold(2);
        atvSearchProduct.setAdapter(productSuggestAdapter);//setting the adapter data into the AutoCompleteTextView
        // Each suggestion is read with getObject(i) from the adapter's current data, so the index
        // refers to the list that the last search set.
        atvSearchProduct.setOnItemClickListener((adapterView, view, i, l) -> {
            strProductName = productSuggestAdapter.getObject(i).getFldProdName();
            packing = productSuggestAdapter.getObject(i).getFldUnitMeasure();
            // This setText fires the search box watcher, which clears strProductId and schedules a
            // new search, so the product id must be set after this line and not before.
            atvSearchProduct.setText(String.format("%s (%s)", strProductName, packing));
            strProductId = productSuggestAdapter.getObject(i).getFldProdId();

            // The rate shown includes GST: for example, a rate of 100 with a GST of 12 gives 100 ×
            // 12 / 100 = 12, and the field shows 112.00. A rate or GST value that is not a number
            // throws NumberFormatException from inside the click handler.
            double rate = Double.parseDouble(productSuggestAdapter.getObject(i).getFldRate());

            double gstAmount = Double.parseDouble(productSuggestAdapter.getObject(i).getFldRate()) * (Double.parseDouble(productSuggestAdapter.getObject(i).getGst()) / 100);
            etRate.getEditText().setText(String.format(Locale.US, "%.2f", rate + gstAmount));
            strItemDetailId = productSuggestAdapter.getObject(i).getFldItemdetailId();
        });
        // Debounce typing: search only after a short pause
        atvSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including the setText from a pick, clears the chosen product until a
                // suggestion is picked again.
                strProductId = "";
                productHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                productHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // productHandler is created after the watcher is added, and the watcher only uses it when
        // the text changes.
        productHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                // Runs on the handler's thread once the delay has passed. Removing pending
                // messages before each send means only the last keystroke in a burst leads to a
                // search.
                if (message.what == TRIGGER_AUTO_COMPLETE) {
                    if (!TextUtils.isEmpty(atvSearchProduct.getText())) {
                        if (cd.isConnectingToInternet()) {
                            getProducts(atvSearchProduct.getText().toString());
                        } else {
                            Toast.makeText(getActivity(), "Please check your internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well.
                return false;
            }
        });
    }

    /**
     * Sends the typed key and the user type stored under login_type_1, and on a successful reply
     * with at least one item replaces the adapter's data.
     */
    private void getProducts(String key) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("key", key);
            params.put("userType", userType);
            retrofitAPI.searchProduct(params).enqueue(new Callback<BaseRetroResponse<List<ProductSearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductSearch>>> call, Response<BaseRetroResponse<List<ProductSearch>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<ProductSearch>> responseBody = response.body();
                            if (responseBody.isResponse()) {
                                // An empty or null result leaves the adapter with the suggestions
                                // from the previous search.
                                if (responseBody.getResult() != null && responseBody.getResult().size() > 0) {
                                    listProduct = responseBody.getResult();
                                    productSuggestAdapter.setData(listProduct);
                                    productSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductSearch>>> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the frequency list into the spinner behind a progress dialog; every response path and
     * the failure path dismiss the dialog.
     */
    private void getPatientFrequency() {
        try {
            Utils.showProgressDialog(getActivity());
            // The request is sent with an empty parameter map.
            HashMap<String, String> params = new HashMap<>();
            retrofitAPI.getPatientFrequency(params).enqueue(new Callback<BaseRetroResponse<List<Frequency>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<Frequency>>> call, Response<BaseRetroResponse<List<Frequency>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<Frequency>> responseBody = response.body();
                            if (responseBody.isResponse()) {
                                if (responseBody.getResult() != null && responseBody.getResult().size() > 0) {
                                    frequencyArrayAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_dropdown, responseBody.getResult());
                                    spnFrequency.setAdapter(frequencyArrayAdapter);
                                    // Restores the position saved on the last submit, or 0 if none
                                    // was saved. Because the listener ignores position 0, a
                                    // restored position above 0 also fills in the days from that
                                    // frequency.
                                    spnFrequency.setSelection(preferences.getInt("selectedFrequencyPosition",0));
                                }
                            } else {
                                Toast.makeText(getActivity(), responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<Frequency>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(getActivity(), "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception ex) {
            Utils.dismissProgressDialog();
            ex.printStackTrace();
        }
    }

    /**
     * Callback for the host that receives the completed product; it is called once per successful
     * submit, just before the fragment is popped.
     */
    public interface AddProduct {
        void addPatientProduct(PatientProduct patientProduct);
    }
}
