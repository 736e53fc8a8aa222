/*
 * Holds process-wide static state and helper routines for the app's screens. The URL fields are
 * resolved once, when the class is first loaded, through server(), so a nashik.server property set
 * after that point has no effect. The mutable fields are shared by every caller in the process,
 * and nothing here synchronizes access to them. The helpers cover hiding the keyboard, number
 * formatting, sharing and opening files through FileProvider, storage permission requests and
 * dialog building. Network failures go from showResponseError through getError, which turns the
 * throwable into a message, and then to showErrorDialog.
 */
package com.peltano.nashik;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.NoConnectionError;
import com.peltano.nashik.model.Branch;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassGlobal {

    /**
     * Mutable flag shared by all callers, and true until some code assigns it.
     */
    public static boolean APKTYPE = true;

    public static String[] IMAGES_FOR_ZOOM;
    public static String filepath;
    /**
     * Each URL below is passed through server() inside a static initializer, so all of them move
     * together when the property is set, including the Play Store prefix.
     */
    public static String base_url = server("https://www.medstore.example/mobile_app/");
    public static String BASE_URL_FESTIVAL = server("https://www.medstore.example/mahotsav_app/");
    public static String base_url_new = server("https://www.medstore.example/index.php/mobile_app/");
    public static String news_images_url = server("https://www.medstore.example/admin/upload/");
    public static String base_url_reports = server("https://medstore.example/mobile_app_reports_asset/");
    public static String imageurl = server("https://www.medstore.example/upload/");
    public static String imageurl1 = server("https://www.medstore.example/admin/upload/");
    public static String pdf_url = server("https://www.medstore.example/mobile_files/");
    public static String gift_images_url = server("https://www.medstore.example/upload/gift_images/");
    public static String play_store_url = server("https://play.google.com/store/apps/details?id=");

    /**
     * The system property nashik.server (e.g. "http://127.0.0.1:8080/") replaces the scheme and
     * host of each URL above and keeps its path. Unset, the URLs stay as written.
     */
    private static String server(String url) {
        String server = System.getProperty("nashik.server");
        return server == null ? url : server.replaceFirst("/?$", "/") + url.replaceFirst("^https?://[^/]+/", "");
    }

    public static String phone_call;
    public static int customer_type;
    public static AutoCompleteTextView ATV_PRODUCT_SEARCH;
    /**
     * These lists start empty rather than null, so callers can add to them right away.
     */
    public static ArrayList<HashMap<String, Object>> MyArrList_Products = new ArrayList<>();
    public static List<String> MyArrList_Branches = new ArrayList<>();
    public static List<String> MyArrList_Branches_id = new ArrayList<>();
    public static String DIRECTORY_NAME = "MedStore";
    public static int record_i_or_u = 0;
    public static String dateFormat = "dd-MM-yyyy";
    public static int var_complaint = 0;
    public static int redirection_medicine_search = 0;
    public static String order_placed_by = "";
    /**
     * Unlike the lists above, this one stays null until some code assigns it.
     */
    public static ArrayList<HashMap<String, Object>> MyArrList_products_sqlite;

    /**
     * Numeric codes 1 through 6, one for each kind of user.
     */
    public static final int TYPE_CUSTOMER = 1;
    public static final int TYPE_COMPANY = 2;
    public static final int TYPE_ADMIN = 3;
    public static final int TYPE_SALES_MAN = 4;
    public static final int TYPE_DELIVERY = 5;
    public static final int TYPE_ASSET_USER = 6;

    /**
     * "hh" is a 1 to 12 hour, so the "a" marker is what tells morning from evening.
     */
    public static final String DF_YYYY_MM_DD_HH_MM_A = "yyyy-MM-dd hh:mm a";
    public static final String DF_YYYY_MM_DD_HH_MM_SS_A = "yyyy-MM-dd hh:mm:ss a";
    public static final String DF_DD_MM_YYYY = "dd-MM-yyyy";

    public static final String LAST_LAUNCH_DATE = "lastLaunchDate";
    public static final String TF_HH_MM_AA = "hh:mm a";
    public static final String TF_HH_MM_SS_AA = "hh:mm:ss a";

    /**
     * SimpleDateFormat has a single AM/PM form, so "aa" formats the same as the single "a" in
     * TF_HH_MM_AA.
     */
    public final static String timeFormat = "hh:mm aa";

    public static boolean isComplaintsDialogShown = false;
    /**
     * String keys; each constant differs from the others so that separate counts stay apart.
     */
    public static final String COMPLAINT_COUNT = "complaintCount";
    public static final String CUST_COMPLAINT_COUNT = "custComplaintCount";
    public static final String COMP_COMPLAINT_COUNT = "compComplaintCount";


    public static void hideKeyboard(Activity mActivity) {
        try {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = mActivity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(mActivity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String round(double value, int places) {
        String value_ret = "0.00";
        try {
            // Formatter rounds half up, so round(2.5, 0) gives "3" and round(3.14159, 2) gives
            // "3.14". The decimal separator follows the default locale. A negative places value
            // makes an invalid pattern whose exception is caught, and the method then returns
            // "0.00".
            value_ret = String.format("%." + places + "f", value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value_ret;
    }

    public static void shareFile(File file, Context context) {
        Intent intentShareFile = new Intent(Intent.ACTION_SEND);
        intentShareFile.setType(URLConnection.guessContentTypeFromName(file.getName()));
        // The authority is the package name plus ".provider", so it must match a FileProvider
        // declared for the app. getUriForFile throws when the file lies outside that provider's
        // configured paths.
        intentShareFile.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file));
        // Lets the app the user picks read the content URI without holding storage permission
        // itself.
        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intentShareFile, "Share File"));
    }

    public static void openPDF(String filename, Activity activity) {
        try {
            // Example: "invoice.pdf" resolves to the app's external Documents folder, then
            // "MedStore/invoice.pdf". The file is expected to be there already.
            File pdfFile = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + filename);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            Uri apkURI = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", pdfFile);
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.setDataAndType(apkURI, "application/pdf");
            Intent chooserIntent = Intent.createChooser(pdfIntent, "Open File");
            try {
                // This inner catch covers the case where no app can view the PDF: the user gets a
                // toast and the media scan below still runs.
                activity.startActivity(chooserIntent);
            } catch (Exception e) {
                Toast.makeText(activity, "No Application Found For Open PDF.!", Toast.LENGTH_LONG).show();
            }
            try {
                // The scan request sits in its own try block, so a failed broadcast cannot undo
                // the viewer launch above.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + filename);
                Uri contentUri = Uri.fromFile(file);
                mediaScanIntent.setData(contentUri);
                activity.sendBroadcast(mediaScanIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Reached when building the URI fails, for example because the path is outside the
            // provider's paths. Nothing is shown to the user in that case.
            e.printStackTrace();
        }
    }

    public static void AllowPermissions(Activity activity) {
        int permissionCheck_read = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionCheck_write = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionCheck_read != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (permissionCheck_write != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            // Only the missing permissions are requested; if both are granted, no request is made.
            // The result comes back to the activity with request code 1.
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[0]), 1);
        }
    }


    public static ProgressDialog showProgressDialog(Context context) {
        ProgressDialog pd = new ProgressDialog(context);
        pd.setTitle(R.string.app_name);
        pd.setMessage("Loading please wait..");
        // The dialog cannot be cancelled by the user, so the caller must dismiss the returned
        // dialog itself.
        pd.setCancelable(false);
        pd.show();
        return pd;
    }

    /**
     * Returns the dialog without showing it. The Cancel button is added only when isShowCancel is
     * true. A null title is skipped, and a null listener makes Ok just dismiss the dialog.
     */
    public static AlertDialog getAlertDialog(Context context, String title, String msg, DialogInterface.OnClickListener listener, DialogInterface.OnClickListener cancelListener, boolean isShowCancel) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);
        builder.setCancelable(false);
        if (title != null) {
            builder.setTitle(title);
        }
        if (isShowCancel) {
            builder.setNegativeButton("Cancel", (dialog, which) -> {
                dialog.dismiss();
            });
        }
        builder.setPositiveButton("Ok", listener == null ? (dialog, which) -> {
            dialog.dismiss();
        } : listener);
        return builder.create();
    }

    /**
     * Builds the framework AlertDialog rather than the androidx one. It always has Cancel, skips a
     * null or empty title, and returns the dialog unshown.
     */
    public static android.app.AlertDialog getAlertDialogSec(Context context, String title, String msg, DialogInterface.OnClickListener listener) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton("Yes", listener == null ? (dialog, which) -> {
            dialog.dismiss();
        } : listener);
        return builder.create();
    }

    /**
     * Checks run in order, and SocketTimeoutException is itself an IOException; since both
     * branches return the same text, the order does not change the result. A null throwable
     * matches no instanceof check and throws at getLocalizedMessage.
     */
    public static String getError(Throwable throwable) {
        if (throwable instanceof NoConnectionError) {
            return "Looks like you are not connected to internet. Please check your internet connectivity.";
        } else if (throwable instanceof UnknownHostException) {
            return "Looks like you are not connected to internet. Please check your internet connectivity.";
        } else if (throwable instanceof SocketTimeoutException) {
            return "Poor internet connectivity. Please check your internet connectivity...! Response not received..!";
        } else if (throwable instanceof IOException) {
            return "Poor internet connectivity. Please check your internet connectivity...! Response not received..!";
        } else {
            return "Unknown Error : " + throwable.getLocalizedMessage();
        }
    }

    /**
     * Returns a new list each call whose only entry is a placeholder with id "0", so callers can
     * append real branches without touching a shared copy.
     */
    public static List<Branch> getBranches() {
        List<Branch> list = new ArrayList<>();
        Branch branch = new Branch();
        branch.setFldBranchId("0");
        branch.setFldBranchName("SELECT BRANCH");
        list.add(branch);
        return list;
    }

    public static void showSuccessDialog(Context context, String message, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        // The view is inflated with no parent, and the builder takes it as the dialog content.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_success_dailog, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.textTitle)).setText(context.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((Button) view.findViewById(R.id.buttonAction)).setText(context.getString(R.string.okay));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.done);
        AlertDialog alertDialog = builder.create();
        // The dialog is dismissed first and the listener runs after. Leaving by the back button
        // skips the listener.
        view.findViewById(R.id.buttonAction).setOnClickListener(s -> {
            alertDialog.dismiss();
            if (listener != null) {
                listener.onClick(s);
            }
        });
        if (alertDialog.getWindow() != null) {
            alertDialog.setCanceledOnTouchOutside(false);
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    public static void showErrorDialog(Context context, String message, View.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_error_dailog, null);
        builder.setView(view);
        ((TextView) view.findViewById(R.id.textTitle)).setText(context.getString(R.string.app_name));
        ((TextView) view.findViewById(R.id.textMessage)).setText(message);
        ((Button) view.findViewById(R.id.buttonAction)).setText(context.getString(R.string.okay));
        ((ImageView) view.findViewById(R.id.imageIcon)).setImageResource(R.drawable.error);
        AlertDialog alertDialog = builder.create();
        view.findViewById(R.id.buttonAction).setOnClickListener(s -> {
            alertDialog.dismiss();
            if (listener != null) {
                listener.onClick(s);
            }
        });
        // Unlike showSuccessDialog, outside-touch cancelling is left at the dialog's default; a
        // dialog cancelled that way never calls the listener.
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertDialog.show();
    }

    public static void showResponseError(Activity activity, Throwable throwable, View.OnClickListener listener) {
        // The activity is used only as the context for the dialog.
        showErrorDialog(activity, getError(throwable), listener);
    }

    public static void removeEditTextError(EditText editText) {
        // A null field is ignored rather than failing.
        if (editText != null) {
            editText.setError(null);
        }
    }

    public static void showEditTextError(EditText editText, String errorMsg) {
        if (editText != null) {
            editText.setError(errorMsg);
        }
    }
}
