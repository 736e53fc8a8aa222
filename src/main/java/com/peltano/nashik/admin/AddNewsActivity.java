/*
 * Provides a form for composing a news item and uploading it to the server as a multipart request.
 * When the launching intent carries a "news" parcel, the form is prefilled from it, its id is sent
 * along, and the list screen is reopened afterwards. Otherwise the id goes as an empty string. The
 * date comes back through the setDate callback. The image comes back through onActivityResult.
 * submit validates the fields, and submitNews builds the text parts with getParamss plus an
 * optional file part.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.News;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.gun0912.tedpicker.Config;
import com.gun0912.tedpicker.ImagePickerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewsActivity extends Activity implements DateTimeUtils.SetDateTime, View.OnClickListener {
    private SharedPreferences preferences;
    private DateTimeUtils dateTimeUtils;
    private RetrofitAPI retrofitAPI;
    private EditText etTitle, etNewsDescription;
    private TextView txtNewsDate, txtNewsImage;
    private Button btnNewsImage, btnSubmit, btnReset;
    private ImageView imgNews;
    private Button btnSelectDate;
    private ClassConnectionDetector cd;
    /**
     * Loaded from shared preferences in getPreferenceValues. Of these, only userId is put into the
     * upload parameters.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "";
    /**
     * strNewsDate holds the database-format date, while txtNewsDate shows the picked text.
     * strNewsImage holds the picked image URI as a string, and it stays empty until an image is
     * chosen.
     */
    private String strNewsImage = "", strNewsDate = "", strTitle = "",
            strDescription = "", strNewsId = "";
    private News news;
    /**
     * Request code passed to the image picker and matched in onActivityResult to route the chosen
     * URI to the news image.
     */
    private final static int NEWS_IMAGE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_news);
        Intent intent = getIntent();
        // Only when this extra is present does news become non-null, which switches on prefilling,
        // the strNewsId parameter and the return to NewsListActivity.
        if (intent.hasExtra("news")) {
            news = intent.getParcelableExtra("news");
        }
        // init runs after setContentView so that findViewById can resolve the views.
        init();

    }

    private void init() {
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        dateTimeUtils = new DateTimeUtils(this, this, this);
        cd = new ClassConnectionDetector(this);
        getPreferenceValues();

        etTitle = findViewById(R.id.etTitle);
        etNewsDescription = findViewById(R.id.etNewsDescription);

        txtNewsDate = findViewById(R.id.txtNewsDate);
        txtNewsImage = findViewById(R.id.txtNewsImage);

        btnSelectDate = findViewById(R.id.btnSelectDate);
        btnNewsImage = findViewById(R.id.btnNewsImage);

        btnSubmit = findViewById(R.id.btnSubmit);
        btnReset = findViewById(R.id.btnReset);

        imgNews = findViewById(R.id.imgNews);

        btnSelectDate.setOnClickListener(this);
        btnNewsImage.setOnClickListener(this);

        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        // setValues writes into the views, so it must come after they are looked up above.
        if (news != null) {
            setValues();
        }
    }

    private void setValues() {
        // A prefilled item does not set strNewsImage, so unless a new image is picked no file part
        // is uploaded. txtNewsImage shows only the stored image name.
        strNewsId = news.getFldNewsId();
        // Converted here as in setDate, so a prefilled item passes the date check in submit
        // without the user re-picking a date.
        strNewsDate = DateTimeUtils.getDatabaseDateFormat(news.getFldDate());

        etTitle.setText(news.getFldName());

        txtNewsDate.setText(news.getFldDate());
        txtNewsImage.setText(news.getFldImage());

        etNewsDescription.setText(news.getFldTxtData());
    }

    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    @Override
    public void setDate(String date) {
        // The displayed text and the value sent to the server are kept apart. The same conversion
        // is used when prefilling in setValues.
        strNewsDate = DateTimeUtils.getDatabaseDateFormat(date);
        txtNewsDate.setText(date);
    }

    @Override
    public void setTime(String time) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnNewsImage:
                getImages(NEWS_IMAGE);
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnSelectDate:
                DateTimeUtils.getDate(ClassGlobal.dateFormat, null, null);
                break;
            case R.id.btnReset:
                // Reopens this screen with the same intent, so any "news" extra is read again and
                // the form returns to its prefilled values. Unsaved edits and a picked image are
                // dropped.
                finish();
                startActivity(getIntent());
                break;
        }
    }

    private void submit() {
        strTitle = etTitle.getText().toString();
        strDescription = etNewsDescription.getText().toString();
        // The checks run in order and only the first failure is reported. An empty title gets an
        // inline error, a missing date a toast, and an empty description an inline error. The
        // network call is made only after all of them pass.
        if (strTitle.length() == 0) {
            etTitle.requestFocus();
            etTitle.setError("Please enter news title");
        } else if (strNewsDate.length() == 0) {
            Toast.makeText(this, "Please select date", Toast.LENGTH_SHORT).show();
        } else if (strDescription.length() == 0) {
            etNewsDescription.requestFocus();
            etNewsDescription.setError("Please enter news description");
        } else if (cd.isConnectingToInternet()) {
            submitNews();
        } else {
            Toast.makeText(this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    private void submitNews() {
        Utils.showProgressDialog(this);
        MultipartBody.Part newsImage = null;
        // With no picked image, newsImage stays null and is handed to uploadNews as such.
        if (!strNewsImage.equals("")) {
            // The file name for the part is taken from txtNewsImage, which onActivityResult sets
            // to the URI's last path segment.
            newsImage = Utils.prepareFilePart(this, "strNewsImage", strNewsImage, txtNewsImage.getText().toString());
        }
        try {
            Map<String, RequestBody> params = getParamss();
            retrofitAPI.uploadNews(params, newsImage).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    // Each branch below and onFailure dismisses the progress dialog shown at the
                    // start, so it never stays on screen after the call completes.
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        Utils.dismissProgressDialog();
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            // A 200 reply can still report failure through isResponse(). In that
                            // case the server message is shown and the form stays open for
                            // correction.
                            if (baseRetroResponse.isResponse()) {
                                Toast.makeText(AddNewsActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                // A prefilled item reopens NewsListActivity before finishing. A
                                // new item just finishes and returns to whatever screen launched
                                // this one.
                                if (news != null) {
                                    Intent intent = new Intent(AddNewsActivity.this, NewsListActivity.class);
                                    startActivity(intent);
                                }
                                finish();
                            } else {
                                Toast.makeText(AddNewsActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AddNewsActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Utils.dismissProgressDialog();
                        Toast.makeText(AddNewsActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(AddNewsActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            Utils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

    private Map<String, RequestBody> getParamss() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("strTitle", Utils.createPartFromString(strTitle));
        map.put("strDescription", Utils.createPartFromString(strDescription));
        // Sent in the database format produced by getDatabaseDateFormat, not in the form shown on
        // screen.
        map.put("strNewsDate", Utils.createPartFromString(strNewsDate));
        map.put("userId", Utils.createPartFromString(userId));
        // Empty for a new item, or the id of the item passed in the intent.
        map.put("strNewsId", Utils.createPartFromString(strNewsId));
        return map;
    }

    private void getImages(int requestCode) {
        Config config = new Config();
        // Minimum and limit are both 1, so the picker returns exactly one image, and
        // onActivityResult reads only index 0.
        config.setSelectionMin(1);
        config.setSelectionLimit(1);
        ImagePickerActivity.setConfig(config);
        Intent intent = new Intent(this, ImagePickerActivity.class);
        startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ArrayList<Uri> image_uris = data.getParcelableArrayListExtra("image_uris");
            if (image_uris.size() > 0) {
                if (requestCode == NEWS_IMAGE) {
                    // Kept as a URI string so that prepareFilePart can read the content when
                    // submitting.
                    strNewsImage = image_uris.get(0).toString();
                    imgNews.setImageURI(image_uris.get(0));
                    imgNews.setVisibility(View.VISIBLE);
                    txtNewsImage.setText(image_uris.get(0).getLastPathSegment());
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity. For a prefilled item, the list
        // screen is also started so the user lands back on it.
        if (news != null) {
            Intent intent = new Intent(this, NewsListActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
