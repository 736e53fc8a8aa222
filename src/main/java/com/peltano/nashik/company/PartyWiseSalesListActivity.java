/*
 * Shows a sales list passed in through the intent, sums its amounts and quantities into page
 * totals, and lets the user open a detail dialog per row or fetch a PDF report. Filter values from
 * the intent (customer, product, areas and date range) are kept in fields. init uses them to pick
 * the column labels, and send_pdf_task later posts them to the server. viewDetails implements the
 * adapter's click listener and builds a dialog with its own totals. The report task fetches the
 * file name in the background, then on the main thread either opens an already downloaded PDF or
 * starts a download.
 */
package com.peltano.nashik.company;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltano.nashik.ClassGlobal;
import com.peltano.nashik.R;
import com.peltano.nashik.adapters.OrderProductDetailsAdapter;
import com.peltano.nashik.adapters.PartyWiseSalesAdapter;
import com.peltano.nashik.model.PartyProduct;
import com.peltano.nashik.model.PartyWiseSales;
import com.peltano.nashik.utils.ClassConnectionDetector;
import com.peltano.nashik.utils.DownloadTaskNew;
import com.peltano.nashik.utils.ServiceHandler;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class PartyWiseSalesListActivity extends AppCompatActivity implements PartyWiseSalesAdapter.OnItemClickListener{

    private RecyclerView recyclerPatient;
    private PartyWiseSalesAdapter partyWiseSalesAdapter;
    /**
     * Must be present in the intent, because init calls size() on it with no null check; the same
     * list instance is handed to the adapter.
     */
    private List<PartyWiseSales> listPartyWiseSales;
    TextView txtCustomerName,tvTotalQuantity,tvTotalAmt,tvName,tvArea,tvDates;
    private String userId;
    private int userType;

    /**
     * fromDate and toDate arrive as day-month-year text and are only parsed inside send_pdf_task;
     * strCustomerId being non-empty switches both the column label here and the dialog title in
     * viewDetails.
     */
    String strProductId,strCustomerId,areas,fromDate,toDate,strquantity,date,strtotal,searchKeyName;
    ImageView ivGetReport;
    /**
     * Running page totals, filled once by the loop at the end of init and shown in tvTotalAmt and
     * tvTotalQuantity.
     */
    double total = 0.0;
    int qnt = 0;
    ClassConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_wise_sales_list);

        listPartyWiseSales = getIntent().getParcelableArrayListExtra("listPartyWiseSales");
        strCustomerId = getIntent().getStringExtra("strCustomerId");
        areas = getIntent().getStringExtra("areas");
        strProductId = getIntent().getStringExtra("strProductId");
        fromDate = getIntent().getStringExtra("fromDate");
        toDate = getIntent().getStringExtra("toDate");
        searchKeyName = getIntent().getStringExtra("searchKeyName");
        date = getIntent().getStringExtra("date");

        SharedPreferences pref = getApplicationContext().getSharedPreferences("preferences", MODE_PRIVATE);
        // A missing login_type_1 falls back to "0", giving userType 0; a stored value that is not
        // an integer makes parseInt throw inside onCreate.
        String loginType = pref.getString("login_type_1", "0");
        this.userType = Integer.parseInt(loginType);
        this.userId = pref.getString("user_id", "");

        // Checked on every report tap, so an offline device only gets a toast and no task is
        // started.
        cd = new ClassConnectionDetector(getApplicationContext());
        init();
    }

    private void init()
    {
        recyclerPatient = findViewById(R.id.recyclerPatient);
        txtCustomerName = findViewById(R.id.txtCustomerName);
        tvTotalQuantity = findViewById(R.id.tvTotalQuantity);
        ivGetReport = findViewById(R.id.ivGetReport);
        tvTotalAmt = findViewById(R.id.tvTotalAmt);
        tvName = findViewById(R.id.tvName);
        tvArea = findViewById(R.id.tvArea);
        tvDates = findViewById(R.id.tvDates);

        tvName.setText(searchKeyName != null ? searchKeyName : "");
        tvDates.setText(date != null ? date : "");

        // A non-empty customer id labels the first column by product and hides the area column; a
        // null or empty id labels it by customer and shows the area.
        if(strCustomerId != null && (!strCustomerId.equals(""))) {
            txtCustomerName.setText("Product Name");
            tvArea.setVisibility(View.GONE);
        }
        else {
            txtCustomerName.setText("Customer Name");
            tvArea.setVisibility(View.VISIBLE);
        }
        ivGetReport.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    // From Honeycomb on, plain execute() queues tasks on one serial thread, so the
                    // thread pool lets the report run without waiting behind other AsyncTasks;
                    // older versions already ran execute() in parallel.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

                        new PartyWiseSalesListActivity.send_pdf_task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new PartyWiseSalesListActivity.send_pdf_task().execute();
                    }
                }
                else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection..!!!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Groups digits by the default locale and rounds to at most two decimals, e.g. 1234.5
        // shows as "1,234.5" and 10.456 as "10.46" in an English locale.
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);


        recyclerPatient.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerPatient.setHasFixedSize(true);
        partyWiseSalesAdapter = new PartyWiseSalesAdapter(this, listPartyWiseSales, strCustomerId);
        recyclerPatient.setAdapter(partyWiseSalesAdapter);
        // Adds every row's amount and quantity, e.g. rows with amounts 100.5 and 20 and quantities
        // 3 and 2 give 120.5 and 5.
        for(int i = 0; i<listPartyWiseSales.size();i++){

            total= total + Double.valueOf(listPartyWiseSales.get(i).getTotAmt());
            qnt = qnt + Integer.valueOf(listPartyWiseSales.get(i).getFld_total_qty());

        }
        tvTotalAmt.setText(String.valueOf(decimalFormat.format(total)));
        tvTotalQuantity.setText(String.valueOf(qnt));

    }

    @Override
    public void viewDetails(List<PartyProduct> listPartyWiseSales, String strCustomerId, String strProductId) {

        // These locals shadow the fields total and qnt, so the dialog totals never change the page
        // totals.
        double total = 0.0;
        int qnt = 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(PartyWiseSalesListActivity.this);
        View dialogLayout = getLayoutInflater().inflate(R.layout.view_order_products, null);
        builder.setView(dialogLayout);
        final TextView txtTitle = dialogLayout.findViewById(R.id.txtTitle);
        TextView tvTotalQuantityDetails = dialogLayout.findViewById(R.id.tvTotalQuantityDetails);
        TextView tvTotalAmtDetails = dialogLayout.findViewById(R.id.tvTotalAmtDetails);

        for(int i = 0; i<listPartyWiseSales.size();i++){

            total = total + Double.valueOf(listPartyWiseSales.get(i).getProductAmount());
            qnt = qnt + Integer.valueOf(listPartyWiseSales.get(i).getProductQunatity());

        }
        DecimalFormat decimalFormat = new DecimalFormat();
        decimalFormat.setMaximumFractionDigits(2);

        tvTotalAmtDetails.setText(String.valueOf(decimalFormat.format(total)));
        tvTotalQuantityDetails.setText(String.valueOf(qnt));

        // the activity's own customer id decides which title is shown
        if(this.strCustomerId != null && (!this.strCustomerId.equals(""))) {
            // Uses the strProductId argument, not the field, e.g. an argument of "P7" gives the
            // title "Product Name:P7".
            txtTitle.setText("Product Name:" + strProductId);
        } else {
            txtTitle.setText("Customer Name:" + strCustomerId);
        }


        final AppCompatButton btnClose = dialogLayout.findViewById(R.id.btnClose);
        final RecyclerView recyclerProducts = dialogLayout.findViewById(R.id.recyclerProducts);
        recyclerProducts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerProducts.setHasFixedSize(true);
        OrderProductDetailsAdapter orderProductDetailsAdapter = new OrderProductDetailsAdapter(this, listPartyWiseSales);
        recyclerProducts.setAdapter(orderProductDetailsAdapter);

        // The dialog must exist before the close listener is attached, because the listener
        // captures it as a final reference to dismiss it.
        final AlertDialog dialog = builder.create();
        dialog.show();


        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts the current filters and keeps the returned pdfURL in status_pdf; doInBackground always
     * returns null, so onPostExecute reads status_pdf rather than its result argument.
     */
    class send_pdf_task extends AsyncTask<String, Void, String> {
        ProgressDialog dialog = new ProgressDialog(PartyWiseSalesListActivity.this);
        private String status_pdf = "";

        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the field's initial dialog; cancelling it cancels the task, so AsyncTask
            // calls onCancelled instead of onPostExecute and no PDF is opened.
            this.dialog = ProgressDialog.show(PartyWiseSalesListActivity.this, "", "Loading, Please wait..", true, true, new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface arg0) {
                    send_pdf_task.this.cancel(true);
                }
            });
            // Back still cancels through the listener above, but a touch outside the dialog no
            // longer does.
            this.dialog.setCanceledOnTouchOutside(false);
        }

        protected String doInBackground(String... arg0)
        {
            try
            {
                String url = ClassGlobal.base_url+"getPartyWiseSalesForCompanyUser_PDF";

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                // Reorders day-month-year text into year-month-day for the server; a null or
                // unparsable date throws, the outer catch swallows it, and status_pdf stays empty,
                // so onPostExecute shows "Unable to get report".
                SimpleDateFormat formates = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                Date actual_FromDate = formates.parse(fromDate);
                Date actual_ToDate = formates.parse(toDate);
                SimpleDateFormat var_date = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

                String from_date = var_date.format(actual_FromDate);
                String to_date = var_date.format(actual_ToDate);

                nameValuePairs.add(new BasicNameValuePair("userId", userId));
                nameValuePairs.add(new BasicNameValuePair("productId", strProductId));
                nameValuePairs.add(new BasicNameValuePair("customerId", strCustomerId));
                nameValuePairs.add(new BasicNameValuePair("fromDate", from_date));
                nameValuePairs.add(new BasicNameValuePair("toDate", to_date));
                nameValuePairs.add(new BasicNameValuePair("areas",areas));

                ServiceHandler sh = new ServiceHandler();
                String jsonStr = sh.makeServiceCall(url, ServiceHandler.POST, nameValuePairs);
                // A null reply is only logged; status_pdf keeps its empty start value.
                if (jsonStr != null)
                {
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        // Expects a reply shaped as {"result":{"pdfURL":...}}; a missing key
                        // throws JSONException, which is caught here and again leaves status_pdf
                        // empty.
                        JSONObject resultObj = jsonObj.getJSONObject("result");
                        status_pdf = resultObj.getString("pdfURL");

                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
                else
                {
                    Log.e("JSON Data", "JSON data error!");
                }
            } catch (Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }

        protected void onPostExecute(String result)
        {

            super.onPostExecute(result);
            try
            {

                // Dismissed first so the spinner goes away whether the report opens, downloads or
                // fails.
                if ((this.dialog != null) && this.dialog.isShowing())
                {
                    this.dialog.dismiss();
                }

                // Only the piece after the first underscore is kept. For example "a_b.pdf" gives
                // "b.pdf", and "a_b_c" gives "b". With no underscore, including the empty status,
                // a message is shown and nothing opens.
                String[] separated = status_pdf.split("_");
                if (separated.length < 2) {
                    Toast.makeText(getApplicationContext(), "Unable to get report", Toast.LENGTH_SHORT).show();
                    return;
                }
                String pdfName = separated[1];
                // The server path is rebuilt from a fixed prefix plus pdfName rather than taken
                // from the returned value, e.g. "b.pdf" gives imageurl +
                // "pdf/PartyWiseSaleReport_b.pdf".
                String pdfUrl = ClassGlobal.imageurl + "pdf/PartyWiseSaleReport_" + pdfName;
                // The same pdfName is used for the local file and the server path, so an earlier
                // download is reused instead of fetched again.
                File pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + ClassGlobal.DIRECTORY_NAME + "/" + pdfName);
                if (pdfFile.exists()) {
                    ClassGlobal.AllowPermissions(PartyWiseSalesListActivity.this);
                    ClassGlobal.openPDF(pdfName, PartyWiseSalesListActivity.this);

                } else {
                    ClassGlobal.AllowPermissions(PartyWiseSalesListActivity.this);
                    // Created with the activity and the URL; no reference to it is kept here.
                    new DownloadTaskNew(PartyWiseSalesListActivity.this, pdfUrl);

                }


            }
            catch (IllegalArgumentException ex)
            {
            }
            catch (Exception e)
            {
                e.printStackTrace();
            } finally
            {
                // Drops the dialog reference in every outcome, including the early return and any
                // exception.
                this.dialog = null;
            }


        }

    }
}
