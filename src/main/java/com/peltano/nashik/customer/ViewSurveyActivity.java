package com.peltano.nashik.customer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanyUserSuggestAdapter;
import com.peltano.nashik.adapters.CustomerSuggestAdapter;
import com.peltano.nashik.adapters.SalesmanSuggestAdapter;
import com.peltano.nashik.adapters.ViewSurveyAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CustomersAutoTxt;
import com.peltano.nashik.model.SurveyQuestions;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Read-only view of a submitted survey. Its questions are fetched once, in init, for the logged-in
 * customer code and the survey id passed in the intent.
 */
public class ViewSurveyActivity extends Activity implements ViewSurveyAdapter.OnItemClickListener {

    private AutoCompleteTextView atvCustomer;
    private RecyclerView recyclerQuestions;
    private SalesmanSuggestAdapter salesmanSuggestAdapter;
    private CompanyUserSuggestAdapter companyUserSuggestAdapter;
    private CustomerSuggestAdapter customerSuggestAdapter;
    private SharedPreferences preferences;
    private String strCustomerId = "",
            userId = "",
            userName = "",
            userMobile = "",
            userEmail = "",
            strFcmId = "",
            strMessage = "",
            strUserType = "",
            strCustomerName = "",
            strCustomerCode = "";
    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitAPI;
    private Handler customerHandler;
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 300;
    private List<CustomersAutoTxt> listCustomersAutoTxt;
    private List<SurveyQuestions> questionsList;
    private ViewSurveyAdapter surveyAdapter;
    private Button btnSubmit;
    private String strSurvey, strSurveyId = "";

    private TextView txtSurveyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        // If the extra is absent, strSurveyId keeps its "" initial value, and that value is sent
        // unchanged as chemistSurveyId.
        if (getIntent().hasExtra("strSurveyId")) {
            strSurveyId = getIntent().getStringExtra("strSurveyId");
        }
        // Runs after setContentView because init looks up views from that layout.
        init();
    }

    private void init() {
        questionsList = new ArrayList<>();
        getPreferenceValues();
        cd = new ClassConnectionDetector(this);
        listCustomersAutoTxt = new ArrayList<>();
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        recyclerQuestions = findViewById(R.id.recyclerQuestions);
        btnSubmit = findViewById(R.id.btnSubmit);
        // Submit stays hidden; nothing in this class makes it visible again.
        btnSubmit.setVisibility(View.GONE);
        txtSurveyName = findViewById(R.id.txtSurveyName);
        recyclerQuestions.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows attached without rebinding them.
        recyclerQuestions.setItemViewCacheSize(20);
        RecyclerView.LayoutManager linearLayout = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerQuestions.setLayoutManager(linearLayout);
        // With no connection, no request is made, the list stays empty and no message is shown.
        if (cd.isConnectingToInternet())
            getSubmittedSurvey();
    }

    /**
     * strCustomerCode is filled only when login_type_1 equals "1", ignoring case. For any other
     * type it stays "" and is still sent as customerCode.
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
        }
    }


    /**
     * The progress dialog opens before enqueue. Both callbacks dismiss it, so each outcome closes
     * it exactly once.
     */
    private void getSubmittedSurvey() {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("customerCode", strCustomerCode);
            params.put("chemistSurveyId", strSurveyId);
            Call<BaseRetroResponse<List<SurveyQuestions>>> listCall = retrofitAPI.getSubmittedSurvey(params);
            listCall.enqueue(new Callback<BaseRetroResponse<List<SurveyQuestions>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<SurveyQuestions>>> call, Response<BaseRetroResponse<List<SurveyQuestions>>> response) {
                    Utils.dismissProgressDialog();
                    // A non-200 status shows the HTTP reason phrase instead of parsing the body.
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<SurveyQuestions>> mResponse = response.body();
                            if (mResponse.isResponse()) {
                                // A null or empty result leaves the screen unchanged and shows no
                                // message.
                                if (mResponse.getResult() != null && mResponse.getResult().size() > 0) {
                                    questionsList = mResponse.getResult();
                                    // The survey title is taken from the first row only.
                                    txtSurveyName.setText(questionsList.get(0).getFldChemistSurveyName());
                                    // A new adapter is built on each successful response. This
                                    // activity is its click listener.
                                    surveyAdapter = new ViewSurveyAdapter(ViewSurveyActivity.this, questionsList, ViewSurveyActivity.this, strCustomerCode);
                                    recyclerQuestions.setAdapter(surveyAdapter);
                                    surveyAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(ViewSurveyActivity.this, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ViewSurveyActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(ViewSurveyActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<SurveyQuestions>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(ViewSurveyActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
