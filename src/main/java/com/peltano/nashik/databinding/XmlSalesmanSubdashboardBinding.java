/*
 * Turns the xml_salesman_subdashboard layout into an object that holds its views in typed fields.
 * Callers either inflate the layout or pass in a root that is already inflated. Both inflate
 * overloads end in bind, which looks up each child view by id under that root. Only when every
 * lookup succeeds does bind call the private constructor, so each instance it returns holds every
 * view. After construction nothing is shared or reassigned. When a lookup fails, bind throws and
 * no instance is created.
 */
package com.peltano.nashik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.peltano.nashik.R;

/**
 * Holds one reference for each looked-up view, plus the root. getRoot implements the ViewBinding
 * interface, so generic code can reach the root without knowing this class. The constructor is
 * private, so bind is the only way to create an instance, and both inflate overloads go through
 * it.
 */
public final class XmlSalesmanSubdashboardBinding implements ViewBinding {
    /**
     * This is the same object that was handed to bind, kept with the LinearLayout type. bind casts
     * the root to LinearLayout only when it calls the constructor. A root of any other view type
     * therefore fails with ClassCastException, but only after all child lookups have succeeded.
     */
    private final LinearLayout rootView;
    /**
     * Each public view field is final and is assigned once in the constructor from a lookup result
     * that bind has checked is non-null. Code that reads these fields after bind returns can
     * therefore skip null checks. The fields refer to the live views in the tree, so changing one
     * through its field changes what the tree shows.
     */
    public final ImageView imageView1;
    public final TextView imgCountMessage;
    public final ImageView ivCall;
    public final ScrollView scrollView1;
    public final TextView textView1;
    public final TableRow trCatalog;
    public final TableRow trCreditNote;
    /**
     * Unlike the row fields around it, this one is declared as LinearLayout, which matches the
     * local variable type used for its lookup in bind. If the layout's view with this id changes
     * class, the type here and the type in bind must change together.
     */
    public final LinearLayout trCustomerPurchaseReport;
    public final TableRow trDebitNote;
    public final TableRow trFeedback;
    public final TableRow trMessage;
    public final TableRow trNearExpiryStock;
    public final TableRow trNewProducts;
    public final TableRow trNews;
    public final TableRow trNonMovingReport;
    public final TableRow trOrderTracking;
    public final TableRow trOutstandingReport;
    public final TableRow trSalesmanChangePassword1;
    public final TableRow trSalesmanComplaint;
    public final TableRow trSalesmanDailyScheduleMaster;
    public final TableRow trSalesmanIncentiveSlab;
    public final TableRow trSalesmanIncentiveTable;
    public final TableRow trSalesmanMonthlyTarget;
    public final TableRow trSalesmanNotificationList;
    public final TableRow trSalesmanOtherIncentiveTable;
    public final TableRow trSalesmanOverallIncentiveReport;
    public final TableRow trSalesmanPinLocation;
    public final TableRow trSalesmanPlaceOrder;
    public final TableRow trSalesmanProductwiseIncentive;
    public final TableRow trSalesmanPushSale;
    public final TableRow trSalesmanStockReport;
    public final TableRow trSalesmanTargetIncentiveReport;
    public final TableRow trSalesmanTargetOtherIncentiveDetails;
    public final TableRow trSalesmanTargetOtherIncentiveTable;
    public final TableRow trScheme;
    public final TextView tvCustomerPurchaseReport;
    public final TextView txtBlink;
    public final TextView txtBlink3;

    /**
     * Parameters arrive in the same order as the fields are declared and as bind looks the views
     * up. bind passes them by position, so adding, removing or reordering a view means editing the
     * field list, this parameter list, the assignments and bind's argument list together. If these
     * drift apart, two parameters of the same view type could swap without any compile error.
     */
    private XmlSalesmanSubdashboardBinding(LinearLayout rootView,
                                           ImageView imageView1,
                                           TextView imgCountMessage,
                                           ImageView ivCall,
                                           ScrollView scrollView1,
                                           TextView textView1,
                                           TableRow trCatalog,
                                           TableRow trCreditNote,
                                           LinearLayout trCustomerPurchaseReport,
                                           TableRow trDebitNote,
                                           TableRow trFeedback,
                                           TableRow trMessage,
                                           TableRow trNearExpiryStock,
                                           TableRow trNewProducts,
                                           TableRow trNews,
                                           TableRow trNonMovingReport,
                                           TableRow trOrderTracking,
                                           TableRow trOutstandingReport,
                                           TableRow trSalesmanChangePassword1,
                                           TableRow trSalesmanComplaint,
                                           TableRow trSalesmanDailyScheduleMaster,
                                           TableRow trSalesmanIncentiveSlab,
                                           TableRow trSalesmanIncentiveTable,
                                           TableRow trSalesmanMonthlyTarget,
                                           TableRow trSalesmanNotificationList,
                                           TableRow trSalesmanOtherIncentiveTable,
                                           TableRow trSalesmanOverallIncentiveReport,
                                           TableRow trSalesmanPinLocation,
                                           TableRow trSalesmanPlaceOrder,
                                           TableRow trSalesmanProductwiseIncentive,
                                           TableRow trSalesmanPushSale,
                                           TableRow trSalesmanStockReport,
                                           TableRow trSalesmanTargetIncentiveReport,
                                           TableRow trSalesmanTargetOtherIncentiveDetails,
                                           TableRow trSalesmanTargetOtherIncentiveTable,
                                           TableRow trScheme,
                                           TextView tvCustomerPurchaseReport,
                                           TextView txtBlink,
                                           TextView txtBlink3) {
        // These are plain assignments with no checks. The non-null guarantee comes entirely from
        // bind, the only caller, which reaches this constructor only after every lookup has
        // succeeded.
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.imgCountMessage = imgCountMessage;
        this.ivCall = ivCall;
        this.scrollView1 = scrollView1;
        this.textView1 = textView1;
        this.trCatalog = trCatalog;
        this.trCreditNote = trCreditNote;
        this.trCustomerPurchaseReport = trCustomerPurchaseReport;
        this.trDebitNote = trDebitNote;
        this.trFeedback = trFeedback;
        this.trMessage = trMessage;
        this.trNearExpiryStock = trNearExpiryStock;
        this.trNewProducts = trNewProducts;
        this.trNews = trNews;
        this.trNonMovingReport = trNonMovingReport;
        this.trOrderTracking = trOrderTracking;
        this.trOutstandingReport = trOutstandingReport;
        this.trSalesmanChangePassword1 = trSalesmanChangePassword1;
        this.trSalesmanComplaint = trSalesmanComplaint;
        this.trSalesmanDailyScheduleMaster = trSalesmanDailyScheduleMaster;
        this.trSalesmanIncentiveSlab = trSalesmanIncentiveSlab;
        this.trSalesmanIncentiveTable = trSalesmanIncentiveTable;
        this.trSalesmanMonthlyTarget = trSalesmanMonthlyTarget;
        this.trSalesmanNotificationList = trSalesmanNotificationList;
        this.trSalesmanOtherIncentiveTable = trSalesmanOtherIncentiveTable;
        this.trSalesmanOverallIncentiveReport = trSalesmanOverallIncentiveReport;
        this.trSalesmanPinLocation = trSalesmanPinLocation;
        this.trSalesmanPlaceOrder = trSalesmanPlaceOrder;
        this.trSalesmanProductwiseIncentive = trSalesmanProductwiseIncentive;
        this.trSalesmanPushSale = trSalesmanPushSale;
        this.trSalesmanStockReport = trSalesmanStockReport;
        this.trSalesmanTargetIncentiveReport = trSalesmanTargetIncentiveReport;
        this.trSalesmanTargetOtherIncentiveDetails = trSalesmanTargetOtherIncentiveDetails;
        this.trSalesmanTargetOtherIncentiveTable = trSalesmanTargetOtherIncentiveTable;
        this.trScheme = trScheme;
        this.tvCustomerPurchaseReport = tvCustomerPurchaseReport;
        this.txtBlink = txtBlink;
        this.txtBlink3 = txtBlink3;
    }

    /**
     * Returns the exact root that bind received, with no lookup or copy. This is the view a caller
     * adds to the screen. If the binding came from inflate with attachToParent true, this root is
     * already a child of that parent and must not be added again.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, then returns the binding. Because no parent
     * is given, the layout_ attributes on the XML root do not become layout parameters. The caller
     * must add getRoot() to a hierarchy itself.
     */
    public static XmlSalesmanSubdashboardBinding inflate(LayoutInflater inflater) {
        // Delegates to the three-argument overload with a null parent and false. The null parent
        // is allowed only because the attach flag is false, so addView is never reached.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent may be null. Inside this method, a non-null parent is only used by the
     * inflater to build layout parameters for the new root.
     */
    public static XmlSalesmanSubdashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach argument, even when the caller asked to attach. This
        // way the inflater returns the layout's own root rather than the parent. If true were
        // passed, the return value would be parent itself, so bind would search the parent's whole
        // tree and then cast the parent to LinearLayout.
        View root = inflater.inflate(R.layout.xml_salesman_subdashboard, parent, false);
        // Attaching is done here, by hand, after inflation. This keeps root pointing at the
        // layout's top view while still honouring the caller's request.
        if (attachToParent) {
            // Appends the root as the last child of parent. This happens before bind runs, so if
            // bind later throws for a missing view, the root stays attached to the parent anyway.
            parent.addView(root);
        }
        // Runs all the lookups on the freshly inflated root. A missing view makes the exception
        // pass through this call, and the caller receives no binding.
        return bind(root);
    }

    /**
     * Accepts a root that is already inflated and resolves every required child by id. Each lookup
     * is nested inside the success branch of the one before it, so lookups run strictly in the
     * order written. The first lookup that returns null skips every later lookup and falls through
     * to the exception at the end of the method.
     */
    public static XmlSalesmanSubdashboardBinding bind(View rootView) {
        // Holds the id currently being looked up. It is reassigned just before each findViewById,
        // so execution can only reach the end of the method right after some lookup returned null.
        // At that point id holds the id of the first view that was not found, and the error
        // message reports it.
        int id;
        id = R.id.imageView1;
        // findViewById searches rootView itself and then its descendants, returning the first view
        // with a matching id. Its generic result is cast to the local variable's type on
        // assignment. So a view that has this id but a different class raises ClassCastException
        // here, not the missing-view exception.
        ImageView imageView1 = rootView.findViewById(id);
        // Null means no view in the tree carries this id. The nested if-chain then ends without
        // building a binding, and id keeps this value.
        if (imageView1 != null) {
            id = R.id.img_count_message;
            TextView imgCountMessage = rootView.findViewById(id);
            if (imgCountMessage != null) {
                id = R.id.iv_call;
                ImageView ivCall = rootView.findViewById(id);
                if (ivCall != null) {
                    id = R.id.scrollView1;
                    ScrollView scrollView1 = rootView.findViewById(id);
                    if (scrollView1 != null) {
                        id = R.id.textView1;
                        TextView textView1 = rootView.findViewById(id);
                        if (textView1 != null) {
                            id = R.id.tr_catalog;
                            TableRow trCatalog = rootView.findViewById(id);
                            if (trCatalog != null) {
                                id = R.id.tr_credit_note;
                                TableRow trCreditNote = rootView.findViewById(id);
                                if (trCreditNote != null) {
                                    // This id is written in camel case, unlike the underscore ids
                                    // around it. The name must match the id in the layout exactly,
                                    // or the lookup returns null and the method throws.
                                    id = R.id.trCustomerPurchaseReport;
                                    // Typed LinearLayout rather than TableRow, so the view with
                                    // this id in the layout must be a LinearLayout or a subclass
                                    // of it.
                                    LinearLayout trCustomerPurchaseReport = rootView.findViewById(id);
                                    if (trCustomerPurchaseReport != null) {
                                        id = R.id.tr_debit_note;
                                        TableRow trDebitNote = rootView.findViewById(id);
                                        if (trDebitNote != null) {
                                            id = R.id.tr_feedback;
                                            TableRow trFeedback = rootView.findViewById(id);
                                            if (trFeedback != null) {
                                                id = R.id.tr_message;
                                                TableRow trMessage = rootView.findViewById(id);
                                                if (trMessage != null) {
                                                    id = R.id.trNearExpiryStock;
                                                    TableRow trNearExpiryStock = rootView.findViewById(id);
                                                    if (trNearExpiryStock != null) {
                                                        id = R.id.tr_new_products;
                                                        TableRow trNewProducts = rootView.findViewById(id);
                                                        if (trNewProducts != null) {
                                                            id = R.id.tr_news;
                                                            TableRow trNews = rootView.findViewById(id);
                                                            if (trNews != null) {
                                                                id = R.id.tr_non_moving_report;
                                                                TableRow trNonMovingReport = rootView.findViewById(id);
                                                                if (trNonMovingReport != null) {
                                                                    id = R.id.tr_order_tracking;
                                                                    TableRow trOrderTracking = rootView.findViewById(id);
                                                                    if (trOrderTracking != null) {
                                                                        id = R.id.tr_outstanding_report;
                                                                        TableRow trOutstandingReport = rootView.findViewById(id);
                                                                        if (trOutstandingReport != null) {
                                                                            // Every lookup follows the same pattern: assign id,
                                                                            // find the view, test for null. Inserting a new view
                                                                            // anywhere in the chain needs all three steps plus a
                                                                            // matching closing brace. Otherwise id could report
                                                                            // the wrong view on failure.
                                                                            id = R.id.tr_salesman_change_password1;
                                                                            TableRow trSalesmanChangePassword1 = rootView.findViewById(id);
                                                                            if (trSalesmanChangePassword1 != null) {
                                                                                id = R.id.tr_salesman_complaint;
                                                                                TableRow trSalesmanComplaint = rootView.findViewById(id);
                                                                                if (trSalesmanComplaint != null) {
                                                                                    id = R.id.tr_salesman_daily_schedule_master;
                                                                                    TableRow trSalesmanDailyScheduleMaster = rootView.findViewById(id);
                                                                                    if (trSalesmanDailyScheduleMaster != null) {
                                                                                        id = R.id.tr_salesman_incentive_slab;
                                                                                        TableRow trSalesmanIncentiveSlab = rootView.findViewById(id);
                                                                                        if (trSalesmanIncentiveSlab != null) {
                                                                                            id = R.id.tr_salesman_incentive_table;
                                                                                            TableRow trSalesmanIncentiveTable = rootView.findViewById(id);
                                                                                            if (trSalesmanIncentiveTable != null) {
                                                                                                id = R.id.tr_salesman_monthly_target;
                                                                                                TableRow trSalesmanMonthlyTarget = rootView.findViewById(id);
                                                                                                if (trSalesmanMonthlyTarget != null) {
                                                                                                    id = R.id.tr_salesman_notification_list;
                                                                                                    TableRow trSalesmanNotificationList = rootView.findViewById(id);
                                                                                                    if (trSalesmanNotificationList != null) {
                                                                                                        id = R.id.tr_salesman_other_incentive_table;
                                                                                                        TableRow trSalesmanOtherIncentiveTable = rootView.findViewById(id);
                                                                                                        if (trSalesmanOtherIncentiveTable != null) {
                                                                                                            id = R.id.tr_salesman_overall_incentive_report;
                                                                                                            TableRow trSalesmanOverallIncentiveReport = rootView.findViewById(id);
                                                                                                            if (trSalesmanOverallIncentiveReport != null) {
                                                                                                                id = R.id.tr_salesman_pin_location;
                                                                                                                TableRow trSalesmanPinLocation = rootView.findViewById(id);
                                                                                                                if (trSalesmanPinLocation != null) {
                                                                                                                    id = R.id.tr_salesman_place_order;
                                                                                                                    TableRow trSalesmanPlaceOrder = rootView.findViewById(id);
                                                                                                                    if (trSalesmanPlaceOrder != null) {
                                                                                                                        id = R.id.tr_salesman_productwise_incentive;
                                                                                                                        TableRow trSalesmanProductwiseIncentive = rootView.findViewById(id);
                                                                                                                        if (trSalesmanProductwiseIncentive != null) {
                                                                                                                            id = R.id.tr_salesman_push_sale;
                                                                                                                            TableRow trSalesmanPushSale = rootView.findViewById(id);
                                                                                                                            if (trSalesmanPushSale != null) {
                                                                                                                                id = R.id.tr_salesman_stock_report;
                                                                                                                                TableRow trSalesmanStockReport = rootView.findViewById(id);
                                                                                                                                if (trSalesmanStockReport != null) {
                                                                                                                                    id = R.id.tr_salesman_target_incentive_report;
                                                                                                                                    TableRow trSalesmanTargetIncentiveReport = rootView.findViewById(id);
                                                                                                                                    if (trSalesmanTargetIncentiveReport != null) {
                                                                                                                                        id = R.id.tr_salesman_target_other_incentive_details;
                                                                                                                                        TableRow trSalesmanTargetOtherIncentiveDetails = rootView.findViewById(id);
                                                                                                                                        if (trSalesmanTargetOtherIncentiveDetails != null) {
                                                                                                                                            id = R.id.tr_salesman_target_other_incentive_table;
                                                                                                                                            TableRow trSalesmanTargetOtherIncentiveTable = rootView.findViewById(id);
                                                                                                                                            if (trSalesmanTargetOtherIncentiveTable != null) {
                                                                                                                                                id = R.id.tr_scheme;
                                                                                                                                                TableRow trScheme = rootView.findViewById(id);
                                                                                                                                                if (trScheme != null) {
                                                                                                                                                    // The last lookups fetch text views. When all views
                                                                                                                                                    // are present, their position in the chain makes no
                                                                                                                                                    // difference. It only decides which id is reported
                                                                                                                                                    // first when several are missing.
                                                                                                                                                    id = R.id.tvCustomerPurchaseReport;
                                                                                                                                                    TextView tvCustomerPurchaseReport = rootView.findViewById(id);
                                                                                                                                                    if (tvCustomerPurchaseReport != null) {
                                                                                                                                                        id = R.id.txtBlink;
                                                                                                                                                        TextView txtBlink = rootView.findViewById(id);
                                                                                                                                                        if (txtBlink != null) {
                                                                                                                                                            id = R.id.txtBlink3;
                                                                                                                                                            TextView txtBlink3 = rootView.findViewById(id);
                                                                                                                                                            if (txtBlink3 != null) {
                                                                                                                                                                // Reached only when every lookup above returned
                                                                                                                                                                // non-null. The root is cast to LinearLayout here,
                                                                                                                                                                // after all the child lookups, so a root of another
                                                                                                                                                                // type fails at this point. The arguments must stay
                                                                                                                                                                // in the constructor's parameter order, because
                                                                                                                                                                // several neighbouring parameters share the TableRow
                                                                                                                                                                // type.
                                                                                                                                                                return new XmlSalesmanSubdashboardBinding((LinearLayout) rootView, imageView1, imgCountMessage, ivCall, scrollView1, textView1, trCatalog, trCreditNote, trCustomerPurchaseReport, trDebitNote, trFeedback, trMessage, trNearExpiryStock, trNewProducts, trNews, trNonMovingReport, trOrderTracking, trOutstandingReport, trSalesmanChangePassword1, trSalesmanComplaint, trSalesmanDailyScheduleMaster, trSalesmanIncentiveSlab, trSalesmanIncentiveTable, trSalesmanMonthlyTarget, trSalesmanNotificationList, trSalesmanOtherIncentiveTable, trSalesmanOverallIncentiveReport, trSalesmanPinLocation, trSalesmanPlaceOrder, trSalesmanProductwiseIncentive, trSalesmanPushSale, trSalesmanStockReport, trSalesmanTargetIncentiveReport, trSalesmanTargetOtherIncentiveDetails, trSalesmanTargetOtherIncentiveTable, trScheme, tvCustomerPurchaseReport, txtBlink, txtBlink3);
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its full resource name, in the form package:type/entry. For
        // example, if every view up to tr_credit_note is found but trCustomerPurchaseReport is
        // absent, id still holds that lookup's id. All remaining nested ifs are skipped, and the
        // message ends with that view's resource name. If the id is unknown to these resources,
        // getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never receives a half-bound object. The
        // message is the fixed prefix joined with the resource name by concat, and missingId
        // cannot be null on this path.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
