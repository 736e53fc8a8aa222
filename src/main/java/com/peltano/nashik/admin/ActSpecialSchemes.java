/*
 * Shows the special schemes fetched from the server and lets an admin search, zoom, edit or delete
 * them. init reads the stored user id and builds the Retrofit API. When a connection is available
 * it calls getSpecialSchemes, whose callback builds a fresh SpecialSchemesAdapter over the
 * returned list. The search box filters through that adapter, so it does nothing until a load has
 * succeeded. Row actions come back through the adapter's listener methods: deleteScheme posts the
 * scheme and user ids and reloads the whole list on success, while viewImage and editScheme open
 * other screens.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.SpecialSchemesAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.SpecialScheme;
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

public class ActSpecialSchemes extends Activity implements SpecialSchemesAdapter.OnItemClickListener{

    private SharedPreferences preferences;
    /**
     * userId is loaded in getPreferenceValues and sent with each delete request.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "", strFcmId = "";
    private EditText etSearchScheme;
    private RecyclerView recyclerSchemes;
    /**
     * Stays null until the first successful load, and each later load replaces it with a new
     * instance rather than updating the old one.
     */
    private SpecialSchemesAdapter specialSchemesAdapter;
    private List<SpecialScheme> listSpecialSchemes;
    private ClassConnectionDetector cd;
    private RetrofitAPI retrofitAPI;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_special_schemes);

        init();
    }

    private void init() {

        listSpecialSchemes = new ArrayList<>();
        // Preferences are read before any request so that userId is ready when deleteScheme runs.
        getPreferenceValues();
        cd = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        etSearchScheme = findViewById(R.id.etSearchScheme);
        recyclerSchemes = findViewById(R.id.recyclerSchemes);

        recyclerSchemes.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        etSearchScheme.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {

                // adapter exists only after schemes have been loaded
                if (specialSchemesAdapter != null) {
                    // Filtering runs through the adapter's own Filter, so it applies only to the
                    // rows the current adapter holds.
                    specialSchemesAdapter.getFilter().filter(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Without a connection no request is made and no message is shown, so the list stays empty
        // and the search box has no adapter to filter.
        if (cd.isConnectingToInternet()){

            getSpecialSchemes();
        }

    }

    private void getPreferenceValues() {

        // Every value falls back to an empty string when its key is missing from the preferences
        // file.
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    private void getSpecialSchemes() {

        try {

            Utils.showProgressDialog(this);
            HashMap<String, String> postParam = new HashMap<>();
            Call<BaseRetroResponse<List<SpecialScheme>>> responseCall = retrofitAPI.getSpecialSchemes(postParam);

            responseCall.enqueue(new Callback<BaseRetroResponse<List<SpecialScheme>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<SpecialScheme>>> call, Response<BaseRetroResponse<List<SpecialScheme>>> response) {

                    Utils.dismissProgressDialog();

                    // Only HTTP 200 counts as success; any other code, including other 2xx codes,
                    // shows the HTTP status message instead.
                    if (response.code() == 200) {

                        if (response.body() != null) {

                            BaseRetroResponse<List<SpecialScheme>> baseRetroResponse = response.body();
                            // isResponse is the server's own success flag inside the body; when it
                            // is false the server's message is shown and the list is left as it
                            // was.
                            if (baseRetroResponse.isResponse()) {

                                // A null result leaves the current adapter and the rows
                                // on screen untouched.
                                if (baseRetroResponse.getResult() != null){

                                    listSpecialSchemes = baseRetroResponse.getResult();
                                    // The activity is passed as the third argument and implements
                                    // the adapter's OnItemClickListener, so row actions call
                                    // viewImage, deleteScheme and editScheme in this class.
                                    specialSchemesAdapter = new SpecialSchemesAdapter(ActSpecialSchemes.this, listSpecialSchemes, ActSpecialSchemes.this);
                                    recyclerSchemes.setAdapter(specialSchemesAdapter);
                                    specialSchemesAdapter.notifyDataSetChanged();

                                }
                            } else {
                                Toast.makeText(ActSpecialSchemes.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ActSpecialSchemes.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ActSpecialSchemes.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<SpecialScheme>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(ActSpecialSchemes.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void viewImage(String imagePath) {

        // Opens the zoom screen for a single image path, with an empty product id.
        Intent intent = new Intent(ActSpecialSchemes.this, ActZoomImage.class);
        intent.putExtra("fld_prod_id","");
        intent.putExtra("productImages",imagePath);
        startActivity(intent);
    }

    @Override
    public void deleteScheme(String schemeId) {

        try {

            Utils.showProgressDialog(this);
            HashMap<String, String> postParam = new HashMap<>();
            // The server needs both the scheme id and the user id read from preferences.
            postParam.put("schemeId", schemeId);
            postParam.put("userId", userId);
            Call<BaseRetroResponse> responseCall = retrofitAPI.deleteScheme(postParam);

            responseCall.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {

                    Utils.dismissProgressDialog();

                    if (response.code() == 200) {

                        if (response.body() != null) {

                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {

                                // A deletion only counts when the body's result is non-null; a
                                // true flag with a null result shows nothing and leaves the list
                                // as it is.
                                if (baseRetroResponse.getResult() != null){

                                    Toast.makeText(ActSpecialSchemes.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    // The list is reloaded from the server instead of removing the
                                    // row locally, which shows the progress dialog again and
                                    // rebuilds the adapter.
                                    getSpecialSchemes();
                                }

                            } else {
                                Toast.makeText(ActSpecialSchemes.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(ActSpecialSchemes.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(ActSpecialSchemes.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(ActSpecialSchemes.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void editScheme(SpecialScheme specialScheme) {

        Intent intent = new Intent(ActSpecialSchemes.this, SpecialProductActivity.class);
        // The whole SpecialScheme is passed under the key Scheme, so the model must be Parcelable
        // or Serializable for putExtra to accept it.
        intent.putExtra("Scheme", specialScheme);
        startActivity(intent);
        // finish() removes this list from the back stack, so going back from the edit screen does
        // not return here.
        finish();
    }
}
