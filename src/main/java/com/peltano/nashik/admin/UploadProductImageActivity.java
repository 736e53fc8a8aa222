/*
 * Lets a user pick a product through a search-as-you-type field, choose exactly one image for it,
 * and either upload that image as a multipart request or delete the product's current image on the
 * server. Each keystroke schedules a delayed message on a Handler; when it fires, the search
 * endpoint is called and its results are pushed into the suggestion adapter. Choosing a suggestion
 * stores the product id, name and existing image file name in fields that the delete and upload
 * requests later read. The image picker result stores the chosen URI, and submit checks that both
 * a product and an image are set before uploading. A successful upload clears the selection and
 * resets the views.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.ProductSuggestAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.ProductSearch;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.RetrofitAPI;
import com.peltano.nashik.utils.RetrofitClient;
import com.peltano.nashik.utils.Utils;
import com.gun0912.tedpicker.Config;
import com.gun0912.tedpicker.ImagePickerActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadProductImageActivity extends Activity implements View.OnClickListener {
    /**
     * Message code that marks a pending debounced search. The 300 ms delay means a search runs
     * only after the text has stopped changing for that long.
     */
    private static final int TRIGGER_AUTO_COMPLETE = 100;
    private static final long AUTO_COMPLETE_DELAY = 300;
    private RetrofitAPI retrofitAPI;
    private TextView txtImageName,txt_header;
    private Button btnBrowsImage,btnSubmit,btnDelete;
    /**
     * Request code passed to the image picker and checked again in onActivityResult, so both
     * places must use this same value.
     */
    private static int INTENT_REQUEST_IMAGE = 1001;
    private ImageView imgProductOld,imgProductNew;
    private AutoCompleteTextView atvProduct;
    private ProductSuggestAdapter productSuggestAdapter;
    private List<ProductSearch> listProduct;
    private Handler productHandler;
    private ClassConnectionDetector cd;
    /**
     * An empty string means no product is selected; submit depends on this when it checks the
     * length.
     */
    private String strProductId="";
    private String strProductName="";
    /**
     * Holds the picked image's content URI as a string. strOldProductImage instead holds the
     * server file name of the product's current image, which is appended to the image base URL and
     * sent with both the delete and the upload requests.
     */
    private String strProductImage="";
    private String strOldProductImage="";
    private SharedPreferences preferences;
    private String userId = "";
    private String userName="";
    private LinearLayout linearNewImage,linearOldImage;
    /**
     * Sent as the text "1" or "0" in the upload form, and recomputed from the checkbox on every
     * submit.
     */
    private String isNewProduct="0";
    private String userMobile = "";
    private String userEmail = "";
    private AppCompatCheckBox chkNewProduct;
    private String strFcmId="";
    private String userType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_product_image);
        init();
    }

    private void init() {
        txt_header=findViewById(R.id.txt_header);
        txt_header.setText("Upload Product Image");
        // The login type is read under the key "login_type_1" and sent with every product search
        // as "userType".
        userType=getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", "");
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        cd = new ClassConnectionDetector(this);
        atvProduct=findViewById(R.id.atvProduct);
        txtImageName=findViewById(R.id.txtImageName);
        btnBrowsImage=findViewById(R.id.btnBrowsImage);
        btnSubmit=findViewById(R.id.btnSubmit);
        imgProductOld=findViewById(R.id.imgProductOld);
        imgProductNew=findViewById(R.id.imgProductNew);
        linearNewImage=findViewById(R.id.linearNewImage);
        linearOldImage=findViewById(R.id.linearOldImage);
        chkNewProduct=findViewById(R.id.chkNewProduct);
        btnDelete=findViewById(R.id.btnDelete);
        // Stays hidden until the selected product turns out to have an existing image.
        btnDelete.setVisibility(View.GONE);
        btnBrowsImage.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        initProduct();
        // Loads the user id, which is sent with both delete and upload; these only run after a
        // click, so the fields are already filled by then.
        getPreferenceValues();
    }

    private void getPreferenceValues() {
        preferences = getSharedPreferences("preferences", Context.MODE_PRIVATE);
        userId = preferences.getString("user_id", "");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    private void initProduct() {

        atvProduct = (AutoCompleteTextView) findViewById(R.id.atvProduct);
        productSuggestAdapter = new ProductSuggestAdapter(this, R.layout.custom_drop_down);
        // The dropdown opens after two characters, but the handler below starts a search for any
        // non-empty text.
        atvProduct.setThreshold(2);
        atvProduct.setAdapter(productSuggestAdapter);
        atvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The field shows the name with its unit, for example "Rice (kg)". Because setText
                // also fires the TextWatcher, a new search for that shown text is scheduled 300 ms
                // later.
                strProductName = productSuggestAdapter.getObject(position).getFldProdName();
                String fldUnitMeasure = productSuggestAdapter.getObject(position).getFldUnitMeasure();
                atvProduct.setText(strProductName + " (" + fldUnitMeasure +")" );
                strProductId = productSuggestAdapter.getObject(position).getFldItemdetailId();
                // A null image name is turned into an empty string, so the length check alone
                // decides which branch runs.
                strOldProductImage=productSuggestAdapter.getObject(position).getFldImage()!=null?productSuggestAdapter.getObject(position).getFldImage():"";
                if (strOldProductImage!=null && strOldProductImage.length()>0){
                    String strUrl=ClassGlobal.news_images_url +strOldProductImage;
                    // Loads the existing image at 120x120 with center crop, and shows no_image if
                    // the load fails.
                    Picasso.with(UploadProductImageActivity.this).load(strUrl).resize(120, 120).centerCrop().error(R.drawable.no_image).into(imgProductOld);
                    btnDelete.setVisibility(View.VISIBLE);
                } else {
                    imgProductOld.setImageResource(R.drawable.no_image);
                    btnDelete.setVisibility(View.GONE);
                }

            }
        });
        atvProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce the product search while the user is typing
                productHandler.removeMessages(TRIGGER_AUTO_COMPLETE);
                productHandler.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE,
                        AUTO_COMPLETE_DELAY);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Created after the watcher is registered but still inside onCreate, so it exists before
        // the user can type anything.
        productHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == TRIGGER_AUTO_COMPLETE) {
                    // The text is read when the message fires, not when the key was pressed. Empty
                    // text does nothing, and non-empty text while offline only shows a toast.
                    if (!TextUtils.isEmpty(atvProduct.getText()) && cd.isConnectingToInternet()) {
                        getProducts(atvProduct.getText().toString());
                    } else if (!TextUtils.isEmpty(atvProduct.getText())) {
                        Toast.makeText(UploadProductImageActivity.this, "Please check your internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning false lets the Handler's own handleMessage run too, and that method
                // does nothing here.
                return false;
            }
        });
    }

    private void getProducts(String strKey) {
        try {
            HashMap<String,String> hashMap=new HashMap<>();
            // The search request carries two fields: the typed text under "key" and the login type
            // under "userType".
            hashMap.put("key",strKey);
            hashMap.put("userType",userType);
            retrofitAPI.searchProduct(hashMap).enqueue(new Callback<BaseRetroResponse<List<ProductSearch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<ProductSearch>>> call, Response<BaseRetroResponse<List<ProductSearch>>> response) {
                    if (response.code()==200){
                        if (response.body()!=null){
                            BaseRetroResponse<List<ProductSearch>> body=response.body();
                            if (body.isResponse()){
                                // A null or empty result leaves the earlier suggestions in the
                                // adapter unchanged.
                                if (body.getResult()!=null && body.getResult().size()>0){
                                    listProduct=body.getResult();
                                    productSuggestAdapter.setData(listProduct);
                                    productSuggestAdapter.notifyDataSetChanged();
                                }
                            }
                            else {
                                String msg=body.getMessage();
                                Toast toast=Toast.makeText(UploadProductImageActivity.this,msg,Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                        else {
                            Toast.makeText(UploadProductImageActivity.this,"Something went wrong",Toast.LENGTH_SHORT).show();
                        }
                    }
                    else {
                        // For a non-200 status, the HTTP reason phrase is shown as the message.
                        String msg=response.message();
                        Toast toast=Toast.makeText(UploadProductImageActivity.this,msg,Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<ProductSearch>>> call, Throwable t) {
                    // Retrofit calls this on network errors or when the response cannot be
                    // converted, so the user sees the same message in both cases.
                    Toast toast=Toast.makeText(UploadProductImageActivity.this,"Internal Server Error.!Please Try Later.!",Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getImages(final int requestID) {
        Config config = new Config();
        // Setting both the minimum and the maximum to 1 forces exactly one image. The config is
        // set statically before the picker starts so that the picker reads it.
        config.setSelectionMin(1);
        config.setSelectionLimit(1);
        ImagePickerActivity.setConfig(config);
        Intent intent = new Intent(UploadProductImageActivity.this, ImagePickerActivity.class);
        startActivityForResult(intent, requestID);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_REQUEST_IMAGE && resultCode == Activity.RESULT_OK){
            // The picker returns its URIs under "image_uris" and only the first is used. Its last
            // path segment is shown as the name, and upload later reads that text as the file
            // name.
            ArrayList<Uri> imageUris = data.getParcelableArrayListExtra("image_uris");
            if (imageUris.size()>0){
                strProductImage=imageUris.get(0).toString();
                imgProductNew.setImageURI(imageUris.get(0));
                txtImageName.setText(imageUris.get(0).getLastPathSegment());
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Picks the branch by the clicked view's id. The three buttons registered in init share
        // this one listener.
        switch (view.getId()){
            case R.id.btnBrowsImage:
                getImages(INTENT_REQUEST_IMAGE);
                break;
            case R.id.btnSubmit:
                submit();
                break;
            case R.id.btnDelete:
               deleteImage();
                break;
            default:
                break;
        }
    }

    private void submit() {

        // The checkbox is read at submit time, so it can be changed right up to the press.
        isNewProduct = chkNewProduct.isChecked() ? "1" : "0";
        // Validation runs in a fixed order: product first, then image. The upload starts only when
        // both are set, and each missing item gets its own toast.
        if (strProductId != null && strProductId.length() == 0) {
            Toast.makeText(this, "Please select a product", Toast.LENGTH_SHORT).show();
        }
        else if (strProductImage.length() == 0) {
            Toast.makeText(this, "Please select a product image", Toast.LENGTH_SHORT).show();
        }
        else {
            uploadFile();
        }
    }

    private void deleteImage() {
        try {
            HashMap<String,String> hashMap=new HashMap<>();
            // The delete request identifies the product by id and name, and the image by the file
            // name taken from the chosen suggestion.
            hashMap.put("strProductId",strProductId);
            hashMap.put("userId",userId);
            hashMap.put("strProductName",strProductName);
            hashMap.put("strProductImage",strOldProductImage);
            retrofitAPI.deleteProductImage(hashMap).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    if (response.code()==200){
                        if (response.body()!=null){
                            BaseRetroResponse body=response.body();
                            if (body.isResponse()){
                                // The old image is cleared only when the call succeeds and the
                                // result is non-null. A successful response with a null result
                                // shows nothing and changes no view.
                                if (body.getResult()!=null){
                                    Toast toast=Toast.makeText(UploadProductImageActivity.this,body.getMessage(),Toast.LENGTH_SHORT);
                                    toast.show();
                                    btnDelete.setVisibility(View.GONE);
                                    imgProductOld.setImageResource(R.drawable.no_image);
                                }
                            }
                            else {
                                String msg=body.getMessage();
                                Toast toast=Toast.makeText(UploadProductImageActivity.this,msg,Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                        else {
                            Toast toast=Toast.makeText(UploadProductImageActivity.this,"Something went wrong",Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                    else {
                        String msg=response.message();
                        Toast toast=Toast.makeText(UploadProductImageActivity.this,msg,Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Toast toast=Toast.makeText(UploadProductImageActivity.this,"Internal Server Error.!Please Try Later.!",Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void uploadFile() {
        // The progress dialog is shown first. Each callback path and the catch block dismiss it.
        Utils.showProgressDialog(this);
        MultipartBody.Part body =
                Utils.prepareFilePart(UploadProductImageActivity.this,"productImage",strProductImage,txtImageName.getText().toString());
        try {
            Map<String, RequestBody> hashMap=new HashMap<>();
            // Every text field is wrapped as a RequestBody so it travels as a multipart part
            // alongside the file.
            hashMap.put("strProductId", Utils.createPartFromString(strProductId));
            hashMap.put("userId",Utils.createPartFromString(userId));
            hashMap.put("strProductName",Utils.createPartFromString(strProductName));
            // The old image name is sent together with the new file.
            hashMap.put("strProductImage",Utils.createPartFromString(strOldProductImage));
            hashMap.put("isNewProduct",Utils.createPartFromString(isNewProduct));
            retrofitAPI.uploadProductImage(hashMap, body).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    if (response.code()==200){
                        Utils.dismissProgressDialog();
                        if (response.body()!=null){
                            BaseRetroResponse body=response.body();
                            if (body.isResponse()){
                                Toast toast=Toast.makeText(UploadProductImageActivity.this,body.getMessage(),Toast.LENGTH_SHORT);
                                toast.show();
                                // Resets the selection so that the next submit again needs a new
                                // product and a new image before it uploads.
                                strProductId="";
                                strProductImage="";
                                strProductName="";
                                atvProduct.setText("");
                                txtImageName.setText("");
                                chkNewProduct.setChecked(false);
                                imgProductNew.setImageResource(R.drawable.no_image);
                                imgProductOld.setImageResource(R.drawable.no_image);
                                // The delete button is hidden again because the product field is
                                // now empty and no product is selected.
                                btnDelete.setVisibility(View.GONE);
                            }
                            else {
                                String msg=body.getMessage();
                                Toast toast=Toast.makeText(UploadProductImageActivity.this,msg,Toast.LENGTH_SHORT);
                                toast.show();
                            }
                        }
                        else {
                            Toast toast=Toast.makeText(UploadProductImageActivity.this,"Something went wrong",Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                    else {
                        Utils.dismissProgressDialog();
                        String msg=response.message();
                        Toast toast=Toast.makeText(UploadProductImageActivity.this,msg,Toast.LENGTH_SHORT);
                        toast.show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast toast=Toast.makeText(UploadProductImageActivity.this,"Internal Server Error.!Please Try Later.!",Toast.LENGTH_SHORT);
                    toast.show();
                }
            });
        }
        catch (Exception ex){
            Utils.dismissProgressDialog();
            ex.printStackTrace();
        }
    }
}
