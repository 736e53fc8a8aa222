/*
 * Gift offers screen that fetches two gift lists in one Retrofit call and shows each in a
 * three-column grid. init sets up the lists, the API client and both grids, then calls
 * getGiftOffers only when a connection is detected. Offline, the grids stay empty and no message
 * is shown. A 200 reply with a body and a true response flag fills the one-day grid from
 * `ondaygifts` and the second grid from `repeatgifts`. Every other outcome shows a toast.
 */
package com.peltano.nashik.customer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.GiftOffersAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Gift;
import com.peltano.nashik.model.GiftResult;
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

public class ActGiftOffers extends Activity implements GiftOffersAdapter.OnItemClickListener {

    /**
     * `recyclerHundredOrders` shows the `repeatgifts` list, and `recyclerOneday` shows
     * `ondaygifts`.
     */
    private RecyclerView recyclerOneday, recyclerHundredOrders;
    private List<Gift> listOneDayGift, listHundredDaysGift;
    private GiftOffersAdapter oneDayAdapter, hundredDaysAdapter;
    private ClassConnectionDetector connectionDetector;
    private RetrofitAPI retrofitAPI;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_gift_offers);
        init();
    }
    
    private void init(){
        // Both lists start empty and are replaced, not filled, by the lists in the response.
        listHundredDaysGift = new ArrayList<>();
        listOneDayGift = new ArrayList<>();
        connectionDetector = new ClassConnectionDetector(this);
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);
        recyclerOneday = (RecyclerView) findViewById(R.id.recyclerOneday);
        recyclerHundredOrders = (RecyclerView) findViewById(R.id.recyclerHundredOrders);
        // Each grid shows three gifts per row. For example, seven gifts take three rows.
        recyclerOneday.setLayoutManager(new GridLayoutManager(ActGiftOffers.this, 3));
        recyclerHundredOrders.setLayoutManager(new GridLayoutManager(ActGiftOffers.this, 3));
        if(connectionDetector.isConnectingToInternet())
            getGiftOffers();
    }

    @Override
    public void changeStatus(Gift gift) {

    }

    private void getGiftOffers(){
        try {
            // The progress dialog is dismissed first in both callbacks, whatever the outcome.
            Utils.showProgressDialog(ActGiftOffers.this);
            // The request is sent with an empty parameter map.
            HashMap<String, String> params = new HashMap<>();

            // enqueue runs the call in the background, and Retrofit on Android delivers both
            // callbacks on the main thread, so views can be updated directly.
            retrofitAPI.getGiftOffers(params).enqueue(new Callback<BaseRetroResponse<GiftResult>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<GiftResult>> call, Response<BaseRetroResponse<GiftResult>> response) {
                    Utils.dismissProgressDialog();
                    // Only status 200 is handled as data. Any other code, such as 500, shows the
                    // HTTP reason text.
                    if(response.code() == 200){
                        if(response.body() != null){
                            BaseRetroResponse<GiftResult> giftOffersResponse = response.body();
                            // When the server flag is false, its own message is shown as a toast.
                            if(giftOffersResponse.isResponse()){
                                if(giftOffersResponse.getResult() != null && giftOffersResponse.getResult() != null){
                                    listHundredDaysGift = giftOffersResponse.getResult().getRepeatgifts();
                                    listOneDayGift = giftOffersResponse.getResult().getOndaygifts();
                                    // Every successful load builds new adapters over the returned
                                    // lists and attaches them to the two grids.
                                    oneDayAdapter = new GiftOffersAdapter(ActGiftOffers.this, listOneDayGift, ActGiftOffers.this);
                                    hundredDaysAdapter = new GiftOffersAdapter(ActGiftOffers.this, listHundredDaysGift, ActGiftOffers.this);
                                    recyclerOneday.setAdapter(oneDayAdapter);
                                    recyclerHundredOrders.setAdapter(hundredDaysAdapter);
                                    oneDayAdapter.notifyDataSetChanged();
                                    hundredDaysAdapter.notifyDataSetChanged();
                                }
                            }else{
                                Toast.makeText(ActGiftOffers.this, giftOffersResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }else{
                            Toast.makeText(ActGiftOffers.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(ActGiftOffers.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<GiftResult>> call, Throwable t) {
                    // Connection or parsing failures show a generic error toast.
                    Utils.dismissProgressDialog();
                    Toast.makeText(ActGiftOffers.this,"Internal Server Error.!"+
                            "Please Try Later.!",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            // Exceptions thrown while building or enqueueing the call are only printed.
            e.printStackTrace();
        }
    }
}
