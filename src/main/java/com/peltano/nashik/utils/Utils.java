package com.peltano.nashik.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.databinding.LayoutHolidayBinding;
import com.peltano.nashik.databinding.LayoutLicenseExpiryBinding;
import com.peltano.nashik.databinding.LayoutSurveyThanksBinding;
import com.peltano.nashik.databinding.ViewVisitSuccessBinding;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Complaint;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.model.Holiday;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shared helpers of the screens: one app-wide progress dialog, keyboard, views and colours,
 * multipart parts, dates, and the dashboard alerts (holiday, licence expiry, complaints, survey).
 */
public class Utils {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        showProgressDialog(context, "Loading please wait..");
    }

    /**
     * Replaces any dialog still open from an earlier call. dismissProgressDialog closes it.
     */
    public static void showProgressDialog(Context context, String message) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Safe to call when no dialog is open, or when its window is already gone.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog = null;
    }

    public static void hideKeyboard(Activity activity) {
        ClassGlobal.hideKeyboard(activity);
    }

    /**
     * Opens the keyboard on the view that has the focus, if any.
     */
    public static void showKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void makeVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the view and gives its space up (GONE).
     */
    public static void makeInvisible(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * "a,b," gives "a,b". An empty or null text comes back unchanged.
     */
    public static String removeLastCharacter(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return text.substring(0, text.length() - 1);
    }

    public static String getCurrentDate(String format) {
        return DateTimeUtils.getCurrentDate(format);
    }

    /**
     * Whole days from startDate to endDate, both texts in format; negative when endDate is earlier.
     * 0 when either does not parse.
     */
    public static long getDaysBetweenDates(String startDate, String endDate, String format) {
        SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
        try {
            long millis = parser.parse(endDate).getTime() - parser.parse(startDate).getTime();
            return TimeUnit.MILLISECONDS.toDays(millis);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Rate per unit when buyQuantity units are sold with freeQuantity free: rate 100, buy 10,
     * free 2 gives 83.33.
     */
    public static double calculateNetRate(double rate, double buyQuantity, double freeQuantity) {
        return rate * buyQuantity / (buyQuantity + freeQuantity);
    }

    /**
     * How many columns of columnWidthDp fit across the screen, at least one.
     */
    public static int calculateNoOfColumns(Context context, int columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        return Math.max(1, (int) (screenWidthDp / columnWidthDp));
    }

    /**
     * Multiplies the colour's brightness (HSV value) by factor, capped at full brightness.
     */
    public static int modifyBrightness(int color, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = Math.min(hsv[2] * factor, 1f);
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Fills a background drawable (a shape, or a plain colour) with color, a "#RRGGBB" text.
     */
    public static void setBackgroundColor(String color, Drawable background) {
        int value = Color.parseColor(color);
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(value);
        } else if (background instanceof ShapeDrawable) {
            ((ShapeDrawable) background.mutate()).getPaint().setColor(value);
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable) background.mutate()).setColor(value);
        }
    }

    /**
     * A text part of a multipart request. null is sent as an empty text.
     */
    public static RequestBody createPartFromString(String value) {
        return RequestBody.create(MultipartBody.FORM, value == null ? "" : value);
    }

    /**
     * A file part named partName, read from fileUri (a content:// or file:// URI, or a plain path)
     * and sent under fileName. Returns null when the file cannot be read.
     */
    public static MultipartBody.Part prepareFilePart(Context context, String partName, String fileUri, String fileName) {
        Uri uri = Uri.parse(fileUri);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(fileUri));
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            String type = context.getContentResolver().getType(uri);
            RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/*"), bytes.toByteArray());
            return MultipartBody.Part.createFormData(partName, fileName, body);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Asks getHolidayMessage and shows the first holiday it lists (date and message). Nothing is
     * shown when the list is empty or the call fails.
     */
    public static void getHolidayMessage(final Activity activity) {
        RetrofitClient.getApi().getHolidayMessage(new HashMap<>()).enqueue(new Callback<BaseRetroResponse<List<Holiday>>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<List<Holiday>>> call, Response<BaseRetroResponse<List<Holiday>>> response) {
                BaseRetroResponse<List<Holiday>> body = response.body();
                if (body == null || !body.isResponse() || body.getResult() == null || body.getResult().isEmpty() || activity.isFinishing()) {
                    return;
                }
                Holiday holiday = body.getResult().get(0);
                LayoutHolidayBinding binding = LayoutHolidayBinding.inflate(LayoutInflater.from(activity));
                binding.txtTitle.setText("Holiday");
                binding.txtDate.setText(DateTimeUtils.getNormalDateFormat(holiday.getFldHolidayDate()));
                binding.txtMessage.setText(holiday.getFldHolidayMessage());
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
                binding.btnOk.setOnClickListener(v -> dialog.dismiss());
                binding.btnNotNow.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<List<Holiday>>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Asks drugLicenseExpiryNotification for the customer and, when the server reports a licence
     * near expiry, shows its message.
     */
    public static void drugLicenseExpiryNotification(final Activity activity, String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        RetrofitClient.getApi().drugLicenseExpiryNotification(map).enqueue(new Callback<BaseRetroResponse>() {
            @Override
            public void onResponse(Call<BaseRetroResponse> call, Response<BaseRetroResponse> response) {
                BaseRetroResponse body = response.body();
                if (body == null || !body.isResponse() || activity.isFinishing()) {
                    return;
                }
                LayoutLicenseExpiryBinding binding = LayoutLicenseExpiryBinding.inflate(LayoutInflater.from(activity));
                binding.txtTitle.setText(body.getMessage());
                AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
                binding.btnOk.setOnClickListener(v -> dialog.dismiss());
                binding.btnNotNow.setOnClickListener(v -> dialog.dismiss());
                dialog.show();
            }

            @Override
            public void onFailure(Call<BaseRetroResponse> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Refreshes the pending complaint counts: the badge, and the "preferences" values that the
     * dashboards read (complaintCount, custComplaintCount, compComplaintCount). When complaints are
     * pending it tells the user once (ClassGlobal.isComplaintsDialogShown).
     */
    public static void getPendingComplaintCount(final Activity activity, final TextView badge) {
        RetrofitClient.getApi().getPendingComplaintCount(new HashMap<>()).enqueue(new Callback<BaseRetroResponse<Complaint>>() {
            @Override
            public void onResponse(Call<BaseRetroResponse<Complaint>> call, Response<BaseRetroResponse<Complaint>> response) {
                BaseRetroResponse<Complaint> body = response.body();
                if (body == null || !body.isResponse() || body.getResult() == null) {
                    return;
                }
                Complaint complaint = body.getResult();
                int total = complaint.getTotalComplaintCount() != null ? complaint.getTotalComplaintCount() : 0;
                int customer = complaint.getCustComplaintCount() != null ? complaint.getCustComplaintCount() : 0;
                int company = complaint.getCompComplaintCount() != null ? complaint.getCompComplaintCount() : 0;
                SharedPreferences.Editor editor = activity.getSharedPreferences("preferences", Context.MODE_PRIVATE).edit();
                editor.putInt(ClassGlobal.COMPLAINT_COUNT, total);
                editor.putInt(ClassGlobal.CUST_COMPLAINT_COUNT, customer);
                editor.putInt(ClassGlobal.COMP_COMPLAINT_COUNT, company);
                editor.apply();
                badge.setText(String.valueOf(total));
                badge.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
                if (total > 0 && !ClassGlobal.isComplaintsDialogShown && !activity.isFinishing()) {
                    ClassGlobal.isComplaintsDialogShown = true;
                    new AlertDialog.Builder(activity)
                            .setTitle(R.string.app_name)
                            .setMessage("You have " + total + " pending complaints.")
                            .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }

            @Override
            public void onFailure(Call<BaseRetroResponse<Complaint>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Tells the customer that a new survey is open.
     */
    public static void showSurveyAlert(Activity activity) {
        showSurveyDialog(activity, "New Survey", "A new survey is available. Please take it from the Survey menu.");
    }

    /**
     * Thanks the customer once a survey is submitted.
     */
    public static void showSubmitSurveyAlert(Activity activity) {
        showSurveyDialog(activity, "Thank You", "Your survey has been submitted successfully.");
    }

    private static void showSurveyDialog(Activity activity, String title, String message) {
        LayoutSurveyThanksBinding binding = LayoutSurveyThanksBinding.inflate(LayoutInflater.from(activity));
        binding.txtTitle.setText(title);
        binding.txtMessage.setText(message);
        new AlertDialog.Builder(activity)
                .setView(binding.getRoot())
                .setPositiveButton("Ok", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Confirms a recorded festival visit with the party's name and address.
     */
    public static void showVisitSuccessAlert(Activity activity, Customer customer) {
        ViewVisitSuccessBinding binding = ViewVisitSuccessBinding.inflate(LayoutInflater.from(activity));
        binding.txtTitle.setText("Visit added successfully");
        binding.tvPartyName.setText(customer.getFld_PartyName());
        binding.tvAddress.setText(customer.getCustomerAddress());
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
