/*
 * Shows a list of company users loaded from the server, with a search box that filters it, an add
 * button, and edit, delete and status-change actions that the adapter calls back through its click
 * listener. onCreate runs init to build the views and adapter, then loads users only when the
 * connection detector reports internet. Delete and status changes each ask for confirmation and
 * post the user id to the server. On success they reset startLimit, clear the shared list and
 * reload it through getCompanyUsers. The list field is the same object the adapter holds, so each
 * change to it is followed by notifyDataSetChanged.
 */
package com.peltano.nashik.admin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.R;
import com.peltano.nashik.adapters.CompanyUserAdapter;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.CompanyUser;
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
 * Because it implements the adapter's OnItemClickListener, the adapter calls editCompanyUser,
 * deleteCompanyUser(CompanyUser) and changeStatus on this activity.
 */
public class CompanyUserActivity extends Activity implements CompanyUserAdapter.OnItemClickListener {
    private ClassConnectionDetector cd;
    /**
     * Backing list passed by reference to the adapter in init; network callbacks append to it or
     * clear it and then notify the adapter.
     */
    private List<CompanyUser> listCompanyUser;
    private CompanyUserAdapter companyUserAdapter;
    private RetrofitAPI retrofitAPI;
    private RecyclerView recyclerCompanyUser;
    private EditText etSearchUser;
    private ImageButton imgBtnAdd;

    /**
     * Read only by getCompanyUsers to decide whether to show the progress dialog; it is set back
     * to 0 before every reload.
     */
    private long startLimit = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_user);

        // init must run before the connection check because it creates cd.
        init();
        // With no connection nothing is requested and the list stays empty, with no message shown.
        if (cd.isConnectingToInternet()) {
            getCompanyUsers();
        }
    }

    /**
     * Requests the company users and appends them to listCompanyUser without clearing it first, so
     * a caller that reloads must clear the list beforehand, as the delete and status handlers do.
     */
    private void getCompanyUsers() {
        try {
            // After a delete or status change startLimit has just been reset to 0, so the dialog
            // shows; both callbacks dismiss it.
            if (startLimit == 0) {
                Utils.showProgressDialog(this);
            }
            // The request is sent with an empty parameter map.
            HashMap<String, String> map = new HashMap<>();

            Call<BaseRetroResponse<List<CompanyUser>>> responseCall = retrofitAPI.getCompanyUsers(map);
            responseCall.enqueue(new Callback<BaseRetroResponse<List<CompanyUser>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<CompanyUser>>> call, Response<BaseRetroResponse<List<CompanyUser>>> response) {
                    // The dialog is dismissed before any branch so it closes whatever the outcome.
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse<List<CompanyUser>> baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // A null or empty result leaves the list unchanged and shows no
                                // message.
                                if (baseRetroResponse.getResult() != null && baseRetroResponse.getResult().size() > 0) {
                                    listCompanyUser.addAll(baseRetroResponse.getResult());
                                    companyUserAdapter.notifyDataSetChanged();
                                }
                            } else {
                                // The server answered with a failure flag, so its own message is
                                // shown.
                                Toast.makeText(CompanyUserActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Any HTTP status other than 200 shows the response's reason phrase.
                        Toast.makeText(CompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<CompanyUser>>> call, Throwable t) {
                    // Called when the request could not complete or the body could not be
                    // converted; the dialog is closed and a generic message shown.
                    Utils.dismissProgressDialog();
                    Toast.makeText(CompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Only covers the synchronous setup and enqueue; exceptions thrown later inside the
            // callbacks are not caught here.
            e.printStackTrace();
        }
    }

    private void init() {
        cd = new ClassConnectionDetector(CompanyUserActivity.this);
        listCompanyUser = new ArrayList<>();
        // The adapter gets the same list instance that the network callbacks fill, and this
        // activity as its click listener.
        companyUserAdapter = new CompanyUserAdapter(CompanyUserActivity.this, listCompanyUser, this);
        // Builds the API proxy from the client returned by RetrofitClient.getInstance().
        retrofitAPI = RetrofitClient.getInstance().create(RetrofitAPI.class);

        recyclerCompanyUser = findViewById(R.id.recyclerCompanyUser);
        etSearchUser = findViewById(R.id.etSearchUser);
        imgBtnAdd = findViewById(R.id.imgBtnAdd);


        // Vertical, not reversed, so the first list item is drawn at the top.
        recyclerCompanyUser.setLayoutManager(new LinearLayoutManager(CompanyUserActivity.this, RecyclerView.VERTICAL, false));
        recyclerCompanyUser.setAdapter(companyUserAdapter);

        etSearchUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the whole current text to the adapter's filter, not just
                // the changed characters.
                companyUserAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        imgBtnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen with no extras; the list is loaded only in onCreate and
                // after a delete or status change, so returning here does not reload it.
                startActivity(new Intent(CompanyUserActivity.this, AddCompanyUserActivity.class));
            }
        });
    }

    @Override
    public void editCompanyUser(CompanyUser companyUser) {
        // The row's user is passed under the "user" extra, so CompanyUser must be Serializable or
        // Parcelable for this putExtra overload to compile.
        startActivity(new Intent(CompanyUserActivity.this, AddCompanyUserActivity.class).putExtra("user", companyUser));
    }

    @Override
    public void deleteCompanyUser(CompanyUser companyUser) {
        // A null row is ignored without any dialog.
        if (companyUser != null) {
            // The dialog is not cancelable, so only Yes or No closes it; No has no listener and
            // just dismisses.
            new AlertDialog.Builder(CompanyUserActivity.this).setMessage("Are you sure you want to delete user?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Calls the String overload with the user's id, not this method again.
                            deleteCompanyUser(companyUser.getFldCuserId());
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    @Override
    public void changeStatus(CompanyUser companyUser) {
        // A null row is ignored without any dialog.
        if (companyUser != null) {
            new AlertDialog.Builder(CompanyUserActivity.this).setMessage("Are you sure you want to change user status?")
                    .setCancelable(false)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sends the user's status as it is stored in the row; this code does
                            // not compute a new value.
                            changeCompanyUserStatus(companyUser.getFldCuserId(), companyUser.getFldStatus());
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("No", null)
                    .show();
        }
    }

    /**
     * Posts the id under the key "companyUserId" and, on success, rebuilds the whole list from the
     * server.
     */
    private void deleteCompanyUser(String companyUserId) {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("companyUserId", companyUserId);

            Call<BaseRetroResponse> responseCall = retrofitAPI.deleteCompanyUser(map);
            responseCall.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // A success flag with a null result shows nothing and leaves the
                                // list as it is; only a non-null result triggers the refresh.
                                if (baseRetroResponse.getResult() != null) {
                                    if (baseRetroResponse.isResponse()) {
                                        Toast.makeText(CompanyUserActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        // Reset, clear, notify, then reload: getCompanyUsers
                                        // appends, so clearing first prevents duplicates. With 5
                                        // users shown and one deleted, the list drops to 0 and
                                        // then holds the 4 the server returns.
                                        startLimit = 0;
                                        listCompanyUser.clear();
                                        companyUserAdapter.notifyDataSetChanged();
                                        getCompanyUsers();
                                    }
                                }
                            } else {
                                // Server-reported failure: its message is shown and the list is
                                // left unchanged.
                                Toast.makeText(CompanyUserActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    Utils.dismissProgressDialog();
                    Toast.makeText(CompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the id and the stored status; on success it rebuilds the list the same way
     * deleteCompanyUser does.
     */
    private void changeCompanyUserStatus(String companyUserId, String status) {
        try {
            Utils.showProgressDialog(this);
            HashMap<String, String> map = new HashMap<>();
            map.put("companyUserId", companyUserId);
            map.put("status", status);

            Call<BaseRetroResponse> responseCall = retrofitAPI.changeCompanyUserStatus(map);
            responseCall.enqueue(new Callback<BaseRetroResponse>() {
                @Override
                public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                    Utils.dismissProgressDialog();
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            BaseRetroResponse baseRetroResponse = response.body();
                            if (baseRetroResponse.isResponse()) {
                                // As with delete, the refresh happens only when the result is
                                // non-null.
                                if (baseRetroResponse.getResult() != null) {
                                    if (baseRetroResponse.isResponse()) {
                                        Toast.makeText(CompanyUserActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                        // Clears before reloading because getCompanyUsers appends
                                        // rather than replaces.
                                        startLimit = 0;
                                        listCompanyUser.clear();
                                        companyUserAdapter.notifyDataSetChanged();
                                        getCompanyUsers();
                                    }
                                }
                            } else {
                                Toast.makeText(CompanyUserActivity.this, baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(CompanyUserActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CompanyUserActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                    // Network or conversion failure: the dialog closes and no status change is
                    // shown in the list.
                    Utils.dismissProgressDialog();
                    Toast.makeText(CompanyUserActivity.this, "Internal Server Error.!Please Try Later.!", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
