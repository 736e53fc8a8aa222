/*
 * Fetches the surveys stored for one customer code and lists them; tapping an entry opens
 * ViewSurveyActivity for that survey. init reads the stored login values first, so strCustomerCode
 * is set before getChemistSurvey sends it, and fetches only when the device reports a connection.
 * The adapter is created in the fetch callback and calls back into onViewClick.
 */
package com.peltano.nashik.customer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ListSurveyAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ChemistSurvey;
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

public class SurveyListActivity extends AppCompatActivity implements ListSurveyAdapter.OnItemClick {
    private SharedPreferences preferences;
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector cd;
    private List<ChemistSurvey> chemistSurveyList;
    private RecyclerView recyclerSurveyList;
    private ListSurveyAdapter listSurveyAdapter;
    private String strCustomerId = "";
    private String userId = "";
    private String userName = "";
    private String userMobile = "";
    private String userEmail = "";
    private String strFcmId = "";
    private String strMessage = "";
    private String strUserType = "";
    private String strCustomerName = "";
    /**
     * Set only for login type "1", from the stored "uname"; for every other type it stays empty
     * and is sent as an empty "customerCode".
     */
    private String strCustomerCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey_list);
        init();
    }

    private void init() {
        chemistSurveyList = new ArrayList<>();
        // Must run before getChemistSurvey, which reads strCustomerCode.
        getPreferenceValues();
        cd = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        recyclerSurveyList = (RecyclerView) findViewById(R.id.recyclerSurveyList);
        recyclerSurveyList.setHasFixedSize(true);
        recyclerSurveyList.setItemViewCacheSize(20);
        recyclerSurveyList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With no connection nothing is fetched and no adapter is set, so the list stays blank and
        // no message is shown.
        if (cd.isConnectingToInternet()) {
            getChemistSurvey();
        }
    }

    /**
     * Only a 200 response with isResponse true and a non-empty result builds and attaches a new
     * adapter. A null or empty result shows nothing and no message, while isResponse false shows
     * the server's message.
     */
    private void getChemistSurvey() {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> params = new HashMap<>();
            params.put("customerCode", strCustomerCode);
            Call<BaseRetroResponse<List<ChemistSurvey>>> call = retrofitAPI.getChemistSurvey(params);
            call.enqueue(new Callback<BaseRetroResponse<List<ChemistSurvey>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ChemistSurvey>>> call, Response<BaseRetroResponse<List<ChemistSurvey>>> response) {
                    // The dialog is closed before any check, so every response path, error or not,
                    // leaves the screen usable.
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<ChemistSurvey>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    chemistSurveyList = baseRetroResponse.getResult();
                                    listSurveyAdapter = new ListSurveyAdapter(SurveyListActivity.this, chemistSurveyList, SurveyListActivity.this);
                                    recyclerSurveyList.setAdapter(listSurveyAdapter);
                                    listSurveyAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(SurveyListActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(SurveyListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(SurveyListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ChemistSurvey>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(SurveyListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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

    @Override
    public void onViewClick(ChemistSurvey chemistSurvey) {
        startActivity(new Intent(this, ViewSurveyActivity.class).putExtra("strSurveyId", chemistSurvey.getFldChemistSurveyId()));
    }
}
