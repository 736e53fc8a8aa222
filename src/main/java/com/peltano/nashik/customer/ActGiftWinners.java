/*
 * Gift winners screen that loads the winner list into a vertical RecyclerView and filters it as
 * the user types in the search box. init reads the user's details from the "preferences" store and
 * wires the search box. It fetches the winners only when a connection is detected. When the
 * adapter reports a tap through changeStatus, an update is sent only if the winner's customer id
 * matches the stored user id. After a successful update with a result, the list is fetched again,
 * so getGiftWinners runs both at start and after each such update.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.GiftWinnersAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.GiftWinner;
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

public class ActGiftWinners extends Activity implements GiftWinnersAdapter.OnItemClickListener {

    private EditText etSearchCustomer;
    private RecyclerView recyclerWinners;
    private List<GiftWinner> listWinners;
    private ClassConnectionDetector connectionDetector;
    private RetrofitAPI retrofitAPI;
    private SharedPreferences preferences;
    /**
     * `userId` is compared with each winner's customer id to decide whether a tap may update the
     * gift status.
     */
    private String userId = "", userName = "", userMobile = "", userEmail = "", strFcmId = "";
    private GiftWinnersAdapter giftWinnersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_gift_winners);
        init();
    }

    private void init(){
        listWinners = new ArrayList<>();
        // Preferences are read before the view setup, so `userId` is set before any tap can reach
        // changeStatus.
        getPreferenceValues();
        connectionDetector = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        etSearchCustomer = (EditText) findViewById(R.id.etSearchCustomer);
        recyclerWinners = (RecyclerView) findViewById(R.id.recyclerWinners);
        recyclerWinners.setLayoutManager(new LinearLayoutManager(ActGiftWinners.this, RecyclerView.VERTICAL, false));
        // Only onTextChanged does any work. It passes the full current text to the adapter's
        // filter on each keystroke.
        etSearchCustomer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only once the winners list has loaded
                if(giftWinnersAdapter != null)
                    giftWinnersAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Offline, the list stays empty and no message is shown.
        if(connectionDetector.isConnectingToInternet())
            getGiftWinners();
    }

    /**
     * Each value defaults to "" when the key is absent, so none of these strings is null.
     */
    private void getPreferenceValues(){
        preferences = getSharedPreferences("preferences", MODE_PRIVATE);
        userId = preferences.getString("user_id","");
        userName = preferences.getString("user_name", "");
        userMobile = preferences.getString("user_mobile", "");
        userEmail = preferences.getString("user_email", "");
    }

    /**
     * Shows the progress dialog and fetches the full list with an empty parameter map. Each
     * successful, non-empty reply replaces the adapter with one built over the new list.
     */
    private void getGiftWinners(){
        try {
            Utils.showProgressDialog(ActGiftWinners.this);
            HashMap<String, String> params = new HashMap<>();

            retrofitAPI.getGiftWinners(params).enqueue(new Callback<BaseRetroResponse<List<GiftWinner>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<GiftWinner>>> call, Response<BaseRetroResponse<List<GiftWinner>>> response) {
                    Utils.dismissProgressDialog();
                    // Only status 200 is handled as data. Any other code shows the HTTP reason
                    // text.
                    if(response.code() == 200){
                        if(response.body() != null){
                            BaseRetroResponse<List<GiftWinner>> winnerResult = response.body();
                            if(winnerResult.isResponse()){
                                // An empty result list changes nothing: the previous adapter, if
                                // any, stays and no message is shown.
                                if(winnerResult.getResult() != null && winnerResult.getResult().size() > 0){
                                    listWinners = winnerResult.getResult();
                                    giftWinnersAdapter = new GiftWinnersAdapter(ActGiftWinners.this, listWinners, ActGiftWinners.this);
                                    recyclerWinners.setAdapter(giftWinnersAdapter);
                                    giftWinnersAdapter.notifyDataSetChanged();
                                }
                            }else{
                                // When the server flag is false, its message is shown as a toast.
                                Toast.makeText(ActGiftWinners.this, winnerResult.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(ActGiftWinners.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(ActGiftWinners.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<GiftWinner>>> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    // Connection or parsing failures show a generic error toast after the dialog
                    // is dismissed.
                    Toast.makeText(ActGiftWinners.this,"Internal Server Error.!"+
                                    "Please Try Later.!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void changeStatus(GiftWinner giftWinner) {
        // The comparison ignores case. For example, stored "12" and winner "12" trigger the
        // update, while winner "13" is ignored silently.
        if(userId.equalsIgnoreCase(giftWinner.getFldWinnerCustId())){
            updateGiftStatus(giftWinner);
        }
    }

    /**
     * Posts the winner row's `fldId` and the stored `userId`. No progress dialog is shown for this
     * call.
     */
    private void updateGiftStatus(GiftWinner giftWinner){
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("fldId", giftWinner.getFldId());
            params.put("userId", userId);

            // The response type is the raw BaseRetroResponse, so only the flag, message and a
            // non-null result are checked.
            retrofitAPI.updateGiftStatus(params).enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    if(response.code() == 200){
                        if(response.body() != null){
                            BaseRetroResponse updateResponse = response.body();
                            if(updateResponse.isResponse()){
                                // A successful flag with a null result shows nothing and does not
                                // reload the list.
                                if(updateResponse.getResult() != null){
                                    Toast.makeText(ActGiftWinners.this, updateResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    // Reloading fetches the whole list again, so the screen shows
                                    // the server's updated status.
                                    getGiftWinners();
                                }
                            }else{
                                Toast.makeText(ActGiftWinners.this, updateResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(ActGiftWinners.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(ActGiftWinners.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // A failed update leaves the list as it was and only shows the error toast.
                    Toast.makeText(ActGiftWinners.this,"Internal Server Error.!"+
                                    "Please Try Later.!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
