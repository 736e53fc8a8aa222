/*
 * Lists news items from the server and lets an admin search, view, edit or delete them.
 * getSpecialSchemes loads the whole list into a new NewsAdapter, and the search box filters that
 * adapter as its text changes. The adapter calls back into viewImage, deleteNews and editNews. A
 * delete sends the item and user ids and reloads the list when the server reports success. An edit
 * opens AddNewsActivity with the item and closes this screen.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ActZoomImage;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.NewsAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.News;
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
 * Implements the adapter's item callbacks, so taps on a row's image, delete or edit controls come
 * back here.
 */
public class NewsListActivity extends Activity implements NewsAdapter.OnItemClickListener {

    private String userId  = "";
    private String userName  = "";
    private String userMobile  = "";
    private String userEmail  = "";
    private String strFcmId  = "";

    private EditText etSearchNews;
    private TextView txt_header;
    private RecyclerView recyclerNews;
    private NewsAdapter newsAdapter;
    private SharedPreferences preferences;
    private RetrofitAPI retrofitAPI;
    private ClassConnectionDetector cd;
    private List<News> listNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_list);
        init();
    }

    private void init(){
        listNews = new ArrayList<>();
        txt_header = findViewById(R.id.txt_header);
        txt_header.setText("Master News");
        getPreferenceValues();
        cd = new ClassConnectionDetector(NewsListActivity.this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        etSearchNews = findViewById(R.id.etSearchNews);
        recyclerNews = findViewById(R.id.recyclerNews);
        recyclerNews.setHasFixedSize(true);
        // Keeps up to 20 off-screen rows bound before they are recycled.
        recyclerNews.setItemViewCacheSize(20);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NewsListActivity.this, RecyclerView.VERTICAL, false);
        recyclerNews.setLayoutManager(linearLayoutManager);
        etSearchNews.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // the adapter exists only once the news list has loaded
                if (newsAdapter != null) {
                    newsAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Without a connection nothing is fetched and newsAdapter stays null, so typing in the
        // search box has no effect.
        if(cd.isConnectingToInternet()){
            getSpecialSchemes();
        }
    }

    private void getPreferenceValues(){
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    /**
     * Loads the full news list with an empty parameter map and shows a progress dialog until
     * either callback dismisses it.
     */
    private void getSpecialSchemes(){
        try {
            Utils.showProgressDialog(NewsListActivity.this);
            HashMap<String, String> params = new HashMap<>();
            Call<BaseRetroResponse<List<News>>> call = retrofitAPI.getNews(params);
            call.enqueue(new Callback<BaseRetroResponse<List<News>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<News>>> call, Response<BaseRetroResponse<List<News>>> response) {
                    Utils.dismissProgressDialog();
                    if(response.code() == 200){
                        if(response.body() != null){
                            BaseRetroResponse<List<News>> baseResponse = response.body();
                            if(baseResponse.isResponse()){
                                // An empty result replaces the adapter, so no rows remain.
                                if(baseResponse.getResult() != null){
                                    listNews = baseResponse.getResult();
                                    // A new adapter is created on every load, and the current
                                    // search text is applied to it again.
                                    newsAdapter = new NewsAdapter(NewsListActivity.this, listNews, NewsListActivity.this);
                                    recyclerNews.setAdapter(newsAdapter);
                                    newsAdapter.notifyDataSetChanged();
                                    newsAdapter.getFilter().filter(etSearchNews.getText());
                                }
                            }else{
                                // A response flagged as failed shows the server's message and
                                // leaves the current rows in place.
                                Toast.makeText(NewsListActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(NewsListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(NewsListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<News>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(NewsListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens the zoom screen for a single image URL, passing an empty product id.
     */
    @Override
    public void viewImage(String url) {
        Intent i = new Intent(NewsListActivity.this, ActZoomImage.class);
        i.putExtra("fld_prod_id", "");
        i.putExtra("productImages", url);
        startActivity(i);
    }

    /**
     * Sends the news id and the signed-in user id. On success it shows the server's message and
     * calls getSpecialSchemes, which shows the progress dialog again and rebuilds the list.
     */
    @Override
    public void deleteNews(String itemId) {
        try {
            Utils.showProgressDialog(NewsListActivity.this);
            HashMap<String, String> params = new HashMap<>();
            params.put("newsId", itemId);
            params.put("userId", userId);
            Call<BaseRetroResponse> call = retrofitAPI.deleteNews(params);
            call.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if(response.code() == 200){
                        if(response.body() != null){
                            BaseRetroResponse baseResponse = response.body();
                            if(baseResponse.isResponse()){
                                // The reload happens only when the result is non-null, even if the
                                // response is flagged successful.
                                if(baseResponse.getResult() != null){
                                    Toast.makeText(NewsListActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    getSpecialSchemes();
                                }
                            }else{
                                Toast.makeText(NewsListActivity.this, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(NewsListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(NewsListActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(NewsListActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes the News object as an extra and finishes this activity, so returning from the editor
     * does not land on this instance.
     */
    @Override
    public void editNews(News news) {
        Intent i = new Intent(NewsListActivity.this, AddNewsActivity.class);
        i.putExtra("news", news);
        startActivity(i);
        finish();
    }
}
