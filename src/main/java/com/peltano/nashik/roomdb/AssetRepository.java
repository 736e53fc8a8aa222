/*
 * Sits between callers and two data sources: the local Room asset tables and the report web API.
 * Reads return Room LiveData directly. Writes are posted to App's executor and return before they
 * finish, while checkQRCode and getAllAuditedDataToSync block until their query completes. Network
 * methods build a form map from the "preferences" SharedPreferences (user_id, login_type_1) and
 * report their outcome through a fresh MutableLiveData that the Retrofit callback sets later.
 */
package com.peltano.nashik.roomdb;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peltano.nashik.model.AssetsDetail;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.utils.App;
import com.peltano.nashik.utils.DateTimeUtils;
import com.peltano.nashik.utils.RetrofitReportClient;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssetRepository {
    private static final String TAG = "AssetRepository";
    /**
     * Shared instance; the constructor is public too, but every instance uses the same AppDatabase
     * singleton.
     */
    private static AssetRepository instance;
    private AppDatabase dbInstance;
    /**
     * Kept for SharedPreferences reads and Toasts; it is the context of whichever call created the
     * instance.
     */
    private Context context;

    public AssetRepository(Context context) {
        dbInstance = AppDatabase.getInstance(context);
        this.context = context;
    }

    public static synchronized AssetRepository getInstance(Context context) {
        if (instance == null) {
            instance = new AssetRepository(context);
        }
        return instance;
    }

    /**
     * Parents are inserted first, then each parent's nested list with its own call, so each call
     * is a separate transaction and a failure partway leaves earlier rows stored. Example: two
     * AssetsData holding 3 and 0 details give one insertAllAssetData call with 2 rows and two
     * insertAllAssetDetails calls with 3 and 0 rows. The second parameter is not read.
     */
    public void insertAssetData(List<AssetsData> assetsDataArrayList, List<AssetsData> assets) {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                dbInstance.assetsDao().insertAllAssetData(assetsDataArrayList);

                for (int i = 0; i < assetsDataArrayList.size(); i++) {
                    dbInstance.assetsDao().insertAllAssetDetails(assetsDataArrayList.get(i).getAssetsDetails());
                }

            }
        });
    }

    public LiveData<List<Assets>> getData() {
        return dbInstance.assetsDao().getAllAssets();
    }

    public LiveData<List<AssetsData>> getAuditedData() {
        return dbInstance.assetsDao().getAudited();
    }

    public LiveData<List<AssetsData>> getAssetCompanyAndBranch(String fldCompId,String fldBranchId) {
        return dbInstance.assetsDao().getAssetCompanyAndBranch(fldCompId,fldBranchId);
    }

    /**
     * The argument is matched against fldInwardDetailsId, not a company id.
     */
    public LiveData<List<AssetsData>> getAuditedCount(String fldCompId) {
        return dbInstance.assetsDao().getAuditedCount(fldCompId);
    }

    public LiveData<List<AssetsDetail>> getAssetAuditedDetails(String fldInwardMasterId) {
        return dbInstance.assetsDao().getAuditedDataDetails(fldInwardMasterId);
    }

    public LiveData<List<AssetsDetail>> getAuditedDataStatusCount(String fldInwardMasterId) {
        return dbInstance.assetsDao().getAuditedDataStatusCount(fldInwardMasterId);
    }


    /**
     * The second argument is matched against fldAssetQrNo.
     */
    public LiveData<List<AssetsDetail>> getAuditedStatusDetails(int status,String fldInwardMasterId) {
        return dbInstance.assetsDao().getAuditedStatusDetails(status,fldInwardMasterId);
    }

    /**
     * execute().get() blocks the calling thread until the background query returns. If the wait is
     * interrupted or the query throws, the result is null, so callers must handle null as well as
     * an empty list.
     */
    public List<AssetsDetail> checkQRCode(String fldAssetQrNo,String fldCompId, String fldBranchId) {
        List<AssetsDetail> assetsDetails = null;
        try {
            assetsDetails = new AsyncTask<Void, Void, List<AssetsDetail>>() {
                @Override
                protected List<AssetsDetail> doInBackground(Void... v) {
                  return   dbInstance.assetsDao().checkQRCode(fldAssetQrNo,fldCompId,fldBranchId);
                }

                @Override
                protected void onPostExecute(List<AssetsDetail> result) {
                    super.onPostExecute(result);

                }
            }.execute().get(); // get() is used to retrieve the result
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return assetsDetails;

    }


    /**
     * Runs on the caller's thread; its first and second arguments feed the fldCompId and
     * fldBranchId filters.
     */
    public List<AssetsDetail> getAllAuditedData(String fldInwardMasterId,String isSynced) {
        return dbInstance.assetsDao().getAllAuditedDataToSync(fldInwardMasterId,isSynced);
    }

    /**
     * Same blocking pattern as checkQRCode: waits on get() and yields null if the query fails or
     * the wait is interrupted.
     */
    public List<AssetsDetail> getAllAuditedDataToSync(String companyId,String branchId) {
        List<AssetsDetail> assetsDetailsList = null;
        try {
            assetsDetailsList  = new AsyncTask<Void, Void, List<AssetsDetail>>() {
                @Override
                protected List<AssetsDetail> doInBackground(Void... v) {
                  return   dbInstance.assetsDao().getAllAuditedDataToSync(companyId,branchId);
                }

                @Override
                protected void onPostExecute(List<AssetsDetail> result) {
                    super.onPostExecute(result);

                }
            }.execute().get(); // get() is used to retrieve the result
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return assetsDetailsList;

    }

    /**
     * The observer gets the success text only when the HTTP call succeeds and body.isStatus() is
     * true; every other outcome posts null. Retrofit on Android delivers callbacks on the main
     * thread, which setValue needs. The empty-list branch calls setValue on the caller's thread,
     * so the method must be called from the main thread. If building the request throws, nothing
     * is ever posted.
     */
    public MutableLiveData<String> submitAuditData(String fldCompId, String fldBranchId, List<AssetsDetail> assetsDetailsList) {
        MutableLiveData<String> message = new MutableLiveData<>();
        // The TypeToken supplies the full generic list type to Gson. A null list yields JsonNull,
        // and getAsJsonArray then throws outside the try.
        JsonArray auditedListData = new Gson().toJsonTree(assetsDetailsList, new TypeToken<List<AssetsDetail>>() {
        }.getType()).getAsJsonArray();
        if (auditedListData.size() > 0) {
            try {
                Map<String, String> param = new HashMap<>();
                // Missing preferences are sent as empty strings rather than left out.
                param.put("loginId", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
                param.put("loginType", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
                param.put("date", DateTimeUtils.getCurrentDate("dd-MM-yyyy"));
                // String.valueOf gives the array's JSON text, which is sent as a single form
                // field.
                param.put("auditData", String.valueOf(auditedListData));

                RetrofitReportClient.getApi().submitAssetAuditDetials(param).enqueue(new Callback<BaseRetroResponse>() {
                    @Override
                    public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                        if (response.isSuccessful()) {

                            // A 2xx reply whose status is false posts null, the same value as a
                            // failure, so observers cannot tell the cases apart.
                            if (response.body() != null && response.body().isStatus()) {
                                message.setValue("Audit Completed Successfully");

                            } else {
                                message.setValue(null);
                            }


                        } else {
                            message.setValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                        t.printStackTrace();
                        message.setValue(null);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            message.setValue(null);
        }
        return message;
    }


    /**
     * Updates every detail row with that QR number, across companies and branches. Integer
     * division truncates the time, for example 12,345 ms becomes 12.
     */
    public void updateAsset(int status, String fldAssetQrNo) {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                dbInstance.assetsDao().updateAsset(status, fldAssetQrNo, System.currentTimeMillis() / 1000);

            }
        });
    }

    public void updateAssetAfterUploadData(String fldCompId, String fldBranchId) {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                // Passes 0 as status, so matching rows end with status=0 and keep their date.
                dbInstance.assetsDao().updateAssetAfterUploadData(0, fldCompId, fldBranchId);
            }
        });
    }

    /**
     * Runs as its own task; it is not in one transaction with updateAssetAfterUploadData, even for
     * the same company and branch.
     */
    public void updateAssetDataAudited(String fldCompId, String fldBranchId) {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                dbInstance.assetsDao().updateAssetDataAudited(fldCompId, fldBranchId);
            }
        });
    }

    /**
     * The second argument feeds the fldInwardDetailsId filter, so every AssetsData row with that
     * id gets the flag.
     */
    public void updateAssetData(int status, String fldAssetQrNo) {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                dbInstance.assetsDao().updateAssetData(status, fldAssetQrNo);

            }
        });
    }

    /**
     * The request carries only login type and login id, and the result is not written to Room
     * here. On success the observer receives the server's result list. On an HTTP error or a
     * transport failure it gets a Toast and an empty list, the same value as a reply with no rows.
     */
    public LiveData<List<AssetsData>> getAsset(String fldCompId, String fldBranchId) {
        MutableLiveData<List<AssetsData>> list = new MutableLiveData<>();
        try {
            Map<String, String> param = new HashMap<>();
            param.put("loginType", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
            param.put("loginId", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
            RetrofitReportClient.getApi().getAssetList(param).enqueue(new Callback<BaseRetroResponse<List<AssetsData>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<AssetsData>>> call, Response<BaseRetroResponse<List<AssetsData>>> response) {
                    if (response.isSuccessful()) {
                        list.setValue(response.body().getResult());


                    } else {
                        Toast.makeText(context.getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                        list.setValue(new ArrayList<>());

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<AssetsData>>> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(context.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    list.setValue(new ArrayList<>());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        return list;
    }


    /**
     * Returns a fixed in-memory list of four Assets, each with quantity "10", read from neither
     * Room nor the network; their fldAssetId stays 0.
     */
    public ArrayList<Assets> getAssetDetails() {
        ArrayList<Assets> assetsArrayList = new ArrayList<>();
        assetsArrayList.add(new Assets("Laptop", "10"));
        assetsArrayList.add(new Assets("Chair", "10"));
        assetsArrayList.add(new Assets("Mob", "10"));
        assetsArrayList.add(new Assets("Table", "10"));
        return assetsArrayList;
    }

    /**
     * Same flow as getAsset, aimed at the company list endpoint, with an empty list posted on any
     * error.
     */
    public LiveData<ArrayList<Company>> getCompany() {
        MutableLiveData<ArrayList<Company>> companyList = new MutableLiveData<>();

        try {
            Map<String, String> param = new HashMap<>();
            param.put("loginType", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
            param.put("loginId", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
            RetrofitReportClient.getApi().getAMCompanyList(param).enqueue(new Callback<BaseRetroResponse<ArrayList<Company>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Company>>> call, Response<BaseRetroResponse<ArrayList<Company>>> response) {
                    if (response.isSuccessful()) {
                        ArrayList<Company> companies = response.body().getResult();
                        companyList.setValue(response.body().getResult());

                    } else {
                        Toast.makeText(context.getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                        companyList.setValue(new ArrayList<>());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Company>>> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(context.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    companyList.setValue(new ArrayList<>());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        return companyList;
    }

    /**
     * compId is sent as comp_id together with the login fields; errors post an empty list after a
     * Toast.
     */
    public LiveData<ArrayList<Branch>> getAMBranchList(String compId) {
        MutableLiveData<ArrayList<Branch>> branchList = new MutableLiveData<>();
        try {
            Map<String, String> param = new HashMap<>();
            param.put("comp_id", compId);
            param.put("loginType", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("login_type_1", ""));
            param.put("loginId", context.getSharedPreferences("preferences", Context.MODE_PRIVATE).getString("user_id", ""));
            RetrofitReportClient.getApi().getAMBranchList(param).enqueue(new Callback<BaseRetroResponse<ArrayList<Branch>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Branch>>> call, Response<BaseRetroResponse<ArrayList<Branch>>> response) {
                    if (response.isSuccessful()) {
                        ArrayList<Branch> branches = response.body().getResult();
                        branchList.setValue(response.body().getResult());

                    } else {
                        Toast.makeText(context.getApplicationContext(), response.message(), Toast.LENGTH_SHORT).show();
                        branchList.setValue(new ArrayList<>());

                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Branch>>> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(context.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                    branchList.setValue(new ArrayList<>());

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return branchList;
    }

    /**
     * Each delete is its own task and transaction; nothing ties the AssetsData and AssetsDetail
     * deletes together.
     */
    public void deleteAllAssetsData() {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                dbInstance.assetsDao().deleteAllAssetsData();
            }
        });
    }


    /**
     * Clears every detail row in its own background task, with no ordering against
     * deleteAllAssetsData.
     */
    public void deleteAllAssetsDetail() {
        App.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                dbInstance.assetsDao().deleteAllAssetsDetail();
            }
        });
    }


}
