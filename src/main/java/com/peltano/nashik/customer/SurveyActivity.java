/*
 * Shows a survey fetched from the server as a list of questions, checks that each one has an
 * answer, and posts all answers as one JSON string. onCreate calls init, which wires the customer
 * search box, reads the login values kept in the "preferences" store and starts the question
 * fetch. The fetch callback builds the SurveyAdapter that the submit click later reads. The
 * customer box waits for a pause in typing through customerHandler, then queries customers, and a
 * pick rebuilds the adapter with that customer's code. Submit is refused until questions have
 * loaded, and for login type "4" until a customer has been picked.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanyUserSuggestAdapter;
import com.peltano.nashik.adapters.CustomerSuggestAdapter;
import com.peltano.nashik.adapters.SalesmanSuggestAdapter;
import com.peltano.nashik.adapters.SurveyAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CustomersAutoTxt;
import com.peltano.nashik.model.SurveyQuestions;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyActivity extends Activity implements SurveyAdapter.OnItemClickListener {
    private SharedPreferences preferences;
    private List<SurveyQuestions> questionsList;
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector cd;
    private RecyclerView recyclerQuestions;
    private Button btnSubmit;
    private String strSurvey;
    private SurveyAdapter surveyAdapter;
    private TextView txtSurveyName;
    private AppCompatAutoCompleteTextView atvCustomer;
    private TextInputLayout atvTextInputLayout;
    private CustomerSuggestAdapter customerSuggestAdapter;
    private CompanyUserSuggestAdapter companyUserSuggestAdapter;
    private SalesmanSuggestAdapter salesmanSuggestAdapter;
    private List<CustomersAutoTxt> listCustomersAutoTxt;
    /**
     * The Message "what" value that marks a pending customer lookup, so removeMessages can cancel
     * exactly that message and no other.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    /**
     * Milliseconds between the last keystroke and the customer lookup.
     */
    private static final long AUTO_COMPLETE_DELAY = 300;
    /**
     * Assigned at the end of initCustomer; the text watcher reads this field only when the text
     * changes, and by then it is set.
     */
    private Handler customerHandler;
    private String strCustomerId = "";
    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String strFcmId = "";
    private String strMessage = "";
    private String strUserType = "";
    /**
     * Name of the last picked suggestion; the text watcher compares the box text with it to decide
     * whether the pick still holds.
     */
    private String strCustomerName = "";
    /**
     * Customer code handed to SurveyAdapter. For type "1" it comes from the stored "uname", for
     * other types from a picked suggestion; empty means no customer is chosen.
     */
    private String strCustomerCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        init();
    }

    /**
     * Runs once from onCreate. initCustomer comes first so atvCustomer and its adapters exist
     * early, and getPreferenceValues must follow the lookup of atvTextInputLayout because it sets
     * that view's visibility.
     */
    private void init() {
        questionsList = new ArrayList<>();
        initCustomer();
        cd = new ClassConnectionDetector(this);
        listCustomersAutoTxt = new ArrayList<>();
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        recyclerQuestions = (RecyclerView) findViewById(R.id.recyclerQuestions);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);
        txtSurveyName = (TextView) findViewById(R.id.txtSurveyName);
        atvTextInputLayout = (TextInputLayout) findViewById(R.id.atvTextInputLayout);
        recyclerQuestions.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows without rebinding them.
        recyclerQuestions.setItemViewCacheSize(20);
        getPreferenceValues();
        recyclerQuestions.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Without a connection no fetch is made, surveyAdapter stays null, and a later submit only
        // shows "Something went wrong".
        if (cd.isConnectingToInternet()) {
            getSurveyQuestions();
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For type "4", strCustomerCode is filled only by picking a suggestion. Typed text
                // alone, or an edit after the pick, leaves it empty.
                if (strUserType.equalsIgnoreCase("4")) {
                    if (strCustomerCode.length() == 0) {
                        Toast.makeText(SurveyActivity.this, "Please select customer for survey", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // surveyAdapter exists only after a non-empty question list arrived, so passing
                // this check also means questionsList has at least one item, which submitSurvey
                // relies on.
                if (surveyAdapter == null) {
                    Toast.makeText(SurveyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Finds the first unanswered question. MCQ questions are judged by getGivenAns and
                // all others by getFldRating; only an empty string counts as missing, while a null
                // value passes.
                boolean isAnswerMissing = false;
                int nullIndex = -1;
                for (SurveyQuestions s : surveyAdapter.getList()) {
                    if (s.getFldQuestionType().equalsIgnoreCase("MCQ")) {
                        if (s.getGivenAns() != null) {
                            if (s.getGivenAns().length() == 0) {
                                isAnswerMissing = true;
                                // indexOf gives the list position; for example, an empty third
                                // answer gives 2, which the message shows as "question no. 3".
                                nullIndex = surveyAdapter.getList().indexOf(s);
                                break;
                            }
                        }
                    } else {
                        if (s.getFldRating() != null) {
                            if (s.getFldRating().length() == 0) {
                                isAnswerMissing = true;
                                nullIndex = surveyAdapter.getList().indexOf(s);
                                break;
                            }
                        }
                    }
                }

                if (!isAnswerMissing) {
                    Gson gson = new Gson();
                    // The whole list, questions with their answers, becomes one JSON string that
                    // submitSurvey sends as the "survey" field.
                    strSurvey = gson.toJson(surveyAdapter.getList());
                    submitSurvey();
                } else {
                    Toast.makeText(SurveyActivity.this, String.format(Locale.getDefault(), "Please answer question no. %d", nullIndex + 1), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Posts strSurvey, which the submit click sets just before calling. Only a 200 response whose
     * body has isResponse true counts as success; every other outcome shows a message and leaves
     * the screen as it is.
     */
    private void submitSurvey() {
        Utils.showProgressDialog(this);
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("survey", strSurvey);
            Call<BaseRetroResponse> call = retrofitAPI.submitSurvey(params);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        Utils.dismissProgressDialog();
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // Saves the survey name of the first question under SURVEY_NAME in
                                // the same "preferences" store, and commit writes it at once.
                                // questionsList is non-empty here because submit needs
                                // surveyAdapter, which is built only from a non-empty list.
                                SharedPreferences preferences = getSharedPreferences("preferences", MODE_PRIVATE);
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("SURVEY_NAME", questionsList.get(0).getFldChemistSurveyName()).commit();
                                Toast.makeText(SurveyActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                Utils.showSubmitSurveyAlert(SurveyActivity.this);
                            } else {
                                Toast.makeText(SurveyActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SurveyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utils.dismissProgressDialog();
                        Toast.makeText(SurveyActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(SurveyActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // If building or queueing the call throws, neither callback runs, so the dialog shown
            // above has to be closed here.
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Loads the signed-in user's values. Type "1" takes its customer code from "uname" and hides
     * the customer box, so no pick is needed; any other type shows the box and starts with an
     * empty code.
     */
    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
        strUserType = preferences.getString("login_type_1", "");
        if (strUserType.equalsIgnoreCase("1")) {
            strCustomerCode = preferences.getString("uname", "");
            atvTextInputLayout.setVisibility(View.GONE);
        } else {
            atvTextInputLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the questions with an empty parameter map. On a 200 response with isResponse true
     * and at least one question, it replaces questionsList, shows the first question's survey name
     * and builds the adapter. A null or empty result leaves the adapter null and shows no message.
     */
    private void getSurveyQuestions() {
        try {

            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            Call<BaseRetroResponse<List<SurveyQuestions>>> call = retrofitAPI.getSurveyQuestions(params);
            call.enqueue(new Callback<BaseRetroResponse<List<SurveyQuestions>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<SurveyQuestions>>> call, Response<BaseRetroResponse<List<SurveyQuestions>>> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<SurveyQuestions>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    questionsList = baseRetroResponse.getResult();
                                    txtSurveyName.setText(questionsList.get(0).getFldChemistSurveyName());
                                    // strCustomerCode is passed as it stands when the questions
                                    // arrive. For type "4" a customer picked later hands it on anew.
                                    surveyAdapter = new SurveyAdapter(SurveyActivity.this, questionsList, SurveyActivity.this, strCustomerCode);
                                    recyclerQuestions.setAdapter(surveyAdapter);
                                    surveyAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SurveyActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SurveyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SurveyActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<SurveyQuestions>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(SurveyActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the customer search box; the dropdown opens only once at least 2 characters are
     * typed.
     */
    private void initCustomer() {
        atvCustomer = findViewById(R.id.atvCustomer);
        atvCustomer.setHint("");
        customerSuggestAdapter = new CustomerSuggestAdapter(SurveyActivity.this, R.layout.custom_drop_down);
        companyUserSuggestAdapter = new CompanyUserSuggestAdapter(SurveyActivity.this, R.layout.custom_drop_down);
        salesmanSuggestAdapter = new SalesmanSuggestAdapter(SurveyActivity.this, R.layout.custom_drop_down);
        atvCustomer.setThreshold(2);
        atvCustomer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // strCustomerName is set before setText so that the text watcher, which setText
                // fires, sees matching text and does not clear the id and code. Both are then read
                // from the same position.
                strCustomerName = customerSuggestAdapter.getObject(position).getFldCustName();
                atvCustomer.setText(strCustomerName);
                strCustomerId = customerSuggestAdapter.getObject(position).getCustId();
                strCustomerCode = customerSuggestAdapter.getObject(position).getFldCustCode();
                // If the questions have loaded, a fresh adapter over the same questionsList
                // carries the new code. Before that, the question callback reads strCustomerCode
                // itself.
                if (surveyAdapter != null) {
                    surveyAdapter = new SurveyAdapter(SurveyActivity.this, questionsList, SurveyActivity.this, strCustomerCode);
                    recyclerQuestions.setAdapter(surveyAdapter);
                }
            }
        });
        atvCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text that differs from the last picked name drops the pick; for example,
                // picking a name and then deleting one letter empties the id and the code.
                if (!charSequence.toString().equals(strCustomerName)) {
                    strCustomerId = "";
                    strCustomerCode = "";
                }
                // Each change cancels the pending lookup and schedules a new one 300 ms later.
                // Typing "abc" with 100 ms between keys therefore sends a single lookup, 300 ms
                // after "c".
                customerHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                customerHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Built without a Looper argument, so messages run on the thread that called initCustomer,
        // which is the UI thread from onCreate. Returning false lets the Handler's own
        // handleMessage run as well.
        customerHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message.what == TRIGGER_AUTO_COMPLETE) {
                    // Cleared text sends no request and keeps the suggestions that were last
                    // loaded.
                    if (!TextUtils.isEmpty(atvCustomer.getText())) {
                        atvCustomer.setAdapter(customerSuggestAdapter);
                        getCustomers(atvCustomer.getText().toString());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Sends custName with userId as "salesman_id" and a fixed "requestFor" value. No progress
     * dialog is shown, so typing is not blocked. A non-empty result replaces the adapter's data;
     * an empty one leaves the old suggestions in place.
     */
    private void getCustomers(String custName) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("salesman_id", userId);
            params.put("cust_name", custName);
            params.put("requestFor", "requestFor");
            Call<BaseRetroResponse<List<CustomersAutoTxt>>> call = retrofitAPI.getSalesmanWiseCustomers(params);
            call.enqueue(new Callback<BaseRetroResponse<List<CustomersAutoTxt>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Response<BaseRetroResponse<List<CustomersAutoTxt>>> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<CustomersAutoTxt>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    listCustomersAutoTxt = baseRetroResponse.getResult();
                                    customerSuggestAdapter.setData(listCustomersAutoTxt);
                                    customerSuggestAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SurveyActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SurveyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SurveyActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CustomersAutoTxt>>> call, Throwable t) {
                    Toast.makeText(SurveyActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
