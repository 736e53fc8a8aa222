/*
 * Maps this app's 41 data-binding layouts to their binding classes, and maps binding-variable ids
 * to their names. A caller can turn a root view's tag string into an R.layout id with getLayoutId,
 * then pass that id and the view to getDataBinder. getDataBinder translates the resource id into a
 * small local number through INTERNAL_LAYOUT_ID_LOOKUP, switches on it, checks the tag against the
 * expected literal and constructs the binding. Unknown ids and tags give 0 or null rather than an
 * error, so a caller can move on to the mapper listed by collectDependencies. The static tables
 * are filled once when their classes initialise and are only read afterwards, so they must stay in
 * step with each other and with the switch.
 */
package com.peltano.nashik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.peltano.nashik.databinding.ActivityActCompanySalesmanWiseDetailsBindingImpl;
import com.peltano.nashik.databinding.ActivityCustomerPurchaseReportBindingImpl;
import com.peltano.nashik.databinding.ActivityExpiryProductListBindingImpl;
import com.peltano.nashik.databinding.ActivityProductwiseCustPerrchaseReportDetailsBindingImpl;
import com.peltano.nashik.databinding.AmountDetailsReportBindingImpl;
import com.peltano.nashik.databinding.FragmentFestRegistrationBindingImpl;
import com.peltano.nashik.databinding.FragmentPlaceOrderInfoBindingImpl;
import com.peltano.nashik.databinding.LayoutItemExpiryProductBindingImpl;
import com.peltano.nashik.databinding.ListBranchBindingImpl;
import com.peltano.nashik.databinding.ListItemAlphabetBindingImpl;
import com.peltano.nashik.databinding.ListItemAssetsAuditeDetailsBindingImpl;
import com.peltano.nashik.databinding.ListItemAssetsBindingImpl;
import com.peltano.nashik.databinding.ListItemAssetsDetailsBindingImpl;
import com.peltano.nashik.databinding.ListItemAuditedAssetsBindingImpl;
import com.peltano.nashik.databinding.ListItemBranchBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanyBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanyProductBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanySalemanWiseDetailsBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanySalesOrderNoReportBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanySalesOrderProductReportBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanySalesPartyReportBindingImpl;
import com.peltano.nashik.databinding.ListItemCompanySalesReportBindingImpl;
import com.peltano.nashik.databinding.ListItemExpiryProductBindingImpl;
import com.peltano.nashik.databinding.ListItemExpiryProductDetailsBindingImpl;
import com.peltano.nashik.databinding.ListItemFestProductBindingImpl;
import com.peltano.nashik.databinding.ListItemFestReg2BindingImpl;
import com.peltano.nashik.databinding.ListItemFestRegBindingImpl;
import com.peltano.nashik.databinding.ListItemFestVisitBindingImpl;
import com.peltano.nashik.databinding.ListItemFestVisitCountBindingImpl;
import com.peltano.nashik.databinding.ListItemInnerpurchaseReportBindingImpl;
import com.peltano.nashik.databinding.ListItemNewProductsCustomerBindingImpl;
import com.peltano.nashik.databinding.ListItemNonMovingItemBindingImpl;
import com.peltano.nashik.databinding.ListItemNonMovingItemPeriodBindingImpl;
import com.peltano.nashik.databinding.ListItemProductFestBindingImpl;
import com.peltano.nashik.databinding.ListItemProductNewBindingImpl;
import com.peltano.nashik.databinding.ListItemProductWiseSaleBindingImpl;
import com.peltano.nashik.databinding.ListItemProductWiseSaleSummaryBindingImpl;
import com.peltano.nashik.databinding.ListItemPurchaseAmountDetailsBindingImpl;
import com.peltano.nashik.databinding.ListItemPurchaseReportBindingImpl;
import com.peltano.nashik.databinding.ListItemSchemeDetailsBindingImpl;
import com.peltano.nashik.databinding.ProductCustomListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this app's layouts and variable ids through three parallel tables: the local-number
 * constants with INTERNAL_LAYOUT_ID_LOOKUP, the switch in getDataBinder, and the tag strings in
 * InnerLayoutIdLookup. Adding, renaming or removing a layout means touching all three, or the
 * layout resolves to 0 or null or throws on its tag.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 41 with no gaps. They must stay positive and distinct because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of this
   * mapper's layouts".
   */
  private static final int LAYOUT_ACTIVITYACTCOMPANYSALESMANWISEDETAILS = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMERPURCHASEREPORT = 2;

  private static final int LAYOUT_ACTIVITYEXPIRYPRODUCTLIST = 3;

  private static final int LAYOUT_ACTIVITYPRODUCTWISECUSTPERRCHASEREPORTDETAILS = 4;

  private static final int LAYOUT_AMOUNTDETAILSREPORT = 5;

  private static final int LAYOUT_FRAGMENTFESTREGISTRATION = 6;

  private static final int LAYOUT_FRAGMENTPLACEORDERINFO = 7;

  private static final int LAYOUT_LAYOUTITEMEXPIRYPRODUCT = 8;

  private static final int LAYOUT_LISTBRANCH = 9;

  private static final int LAYOUT_LISTITEMALPHABET = 10;

  private static final int LAYOUT_LISTITEMASSETS = 11;

  private static final int LAYOUT_LISTITEMASSETSAUDITEDETAILS = 12;

  private static final int LAYOUT_LISTITEMASSETSDETAILS = 13;

  private static final int LAYOUT_LISTITEMAUDITEDASSETS = 14;

  private static final int LAYOUT_LISTITEMBRANCH = 15;

  private static final int LAYOUT_LISTITEMCOMPANY = 16;

  private static final int LAYOUT_LISTITEMCOMPANYPRODUCT = 17;

  private static final int LAYOUT_LISTITEMCOMPANYSALEMANWISEDETAILS = 18;

  private static final int LAYOUT_LISTITEMCOMPANYSALESORDERNOREPORT = 19;

  private static final int LAYOUT_LISTITEMCOMPANYSALESORDERPRODUCTREPORT = 20;

  private static final int LAYOUT_LISTITEMCOMPANYSALESPARTYREPORT = 21;

  private static final int LAYOUT_LISTITEMCOMPANYSALESREPORT = 22;

  private static final int LAYOUT_LISTITEMEXPIRYPRODUCT = 23;

  private static final int LAYOUT_LISTITEMEXPIRYPRODUCTDETAILS = 24;

  private static final int LAYOUT_LISTITEMFESTPRODUCT = 25;

  private static final int LAYOUT_LISTITEMFESTREG = 26;

  private static final int LAYOUT_LISTITEMFESTREG2 = 27;

  private static final int LAYOUT_LISTITEMFESTVISIT = 28;

  private static final int LAYOUT_LISTITEMFESTVISITCOUNT = 29;

  private static final int LAYOUT_LISTITEMINNERPURCHASEREPORT = 30;

  private static final int LAYOUT_LISTITEMNEWPRODUCTSCUSTOMER = 31;

  private static final int LAYOUT_LISTITEMNONMOVINGITEM = 32;

  private static final int LAYOUT_LISTITEMNONMOVINGITEMPERIOD = 33;

  private static final int LAYOUT_LISTITEMPRODUCTFEST = 34;

  private static final int LAYOUT_LISTITEMPRODUCTNEW = 35;

  private static final int LAYOUT_LISTITEMPRODUCTWISESALE = 36;

  private static final int LAYOUT_LISTITEMPRODUCTWISESALESUMMARY = 37;

  private static final int LAYOUT_LISTITEMPURCHASEAMOUNTDETAILS = 38;

  private static final int LAYOUT_LISTITEMPURCHASEREPORT = 39;

  private static final int LAYOUT_LISTITEMSCHEMEDETAILS = 40;

  private static final int LAYOUT_PRODUCTCUSTOMLISTITEM = 41;

  /**
   * Translates R.layout resource ids, which are large ints assigned at build time, into the
   * compact local numbers above so getDataBinder can switch on constants. Capacity 41 matches the
   * 41 entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Filled once during class initialisation. Each R.layout id appears exactly once, and each
    // also needs a case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_act_company_salesman_wise_details, LAYOUT_ACTIVITYACTCOMPANYSALESMANWISEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_purchase_report, LAYOUT_ACTIVITYCUSTOMERPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expiry_product_list, LAYOUT_ACTIVITYEXPIRYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_productwise_cust_perrchase_report_details, LAYOUT_ACTIVITYPRODUCTWISECUSTPERRCHASEREPORTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.amount_details_report, LAYOUT_AMOUNTDETAILSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fest_registration, LAYOUT_FRAGMENTFESTREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_place_order_info, LAYOUT_FRAGMENTPLACEORDERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_expiry_product, LAYOUT_LAYOUTITEMEXPIRYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_branch, LAYOUT_LISTBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_alphabet, LAYOUT_LISTITEMALPHABET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assets, LAYOUT_LISTITEMASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assets_audite_details, LAYOUT_LISTITEMASSETSAUDITEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_assets_details, LAYOUT_LISTITEMASSETSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_audited_assets, LAYOUT_LISTITEMAUDITEDASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_branch, LAYOUT_LISTITEMBRANCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company, LAYOUT_LISTITEMCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_product, LAYOUT_LISTITEMCOMPANYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_saleman_wise_details, LAYOUT_LISTITEMCOMPANYSALEMANWISEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_sales_order_no_report, LAYOUT_LISTITEMCOMPANYSALESORDERNOREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_sales_order_product_report, LAYOUT_LISTITEMCOMPANYSALESORDERPRODUCTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_sales_party_report, LAYOUT_LISTITEMCOMPANYSALESPARTYREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_company_sales_report, LAYOUT_LISTITEMCOMPANYSALESREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_expiry_product, LAYOUT_LISTITEMEXPIRYPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_expiry_product_details, LAYOUT_LISTITEMEXPIRYPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fest_product, LAYOUT_LISTITEMFESTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fest_reg, LAYOUT_LISTITEMFESTREG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fest_reg2, LAYOUT_LISTITEMFESTREG2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fest_visit, LAYOUT_LISTITEMFESTVISIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_fest_visit_count, LAYOUT_LISTITEMFESTVISITCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_innerpurchase_report, LAYOUT_LISTITEMINNERPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_new_products_customer, LAYOUT_LISTITEMNEWPRODUCTSCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_non_moving_item, LAYOUT_LISTITEMNONMOVINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_non_moving_item_period, LAYOUT_LISTITEMNONMOVINGITEMPERIOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_fest, LAYOUT_LISTITEMPRODUCTFEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_new, LAYOUT_LISTITEMPRODUCTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_wise_sale, LAYOUT_LISTITEMPRODUCTWISESALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_product_wise_sale_summary, LAYOUT_LISTITEMPRODUCTWISESALESUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchase_amount_details, LAYOUT_LISTITEMPURCHASEAMOUNTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_purchase_report, LAYOUT_LISTITEMPURCHASEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_scheme_details, LAYOUT_LISTITEMSCHEMEDETAILS);
    // The keys are resource ids, so the order of these puts does not matter; SparseIntArray keeps
    // its keys sorted and finds them by binary search.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_custom_list_item, LAYOUT_PRODUCTCUSTOMLISTITEM);
  }

  /**
   * Builds the binding for a single root view: the layout id picks the case, and the view's tag
   * must equal that layout's expected string. Returns null when layoutId is not in the table, for
   * example a layout covered by the dependency mapper. Throws when the id is known but the tag is
   * null or different.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss yields 0 rather than an exception, so any id outside the 41 entries falls straight to
    // the final return null. Example: layoutId = R.layout.list_branch gives 9, which is
    // LAYOUT_LISTBRANCH.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are local numbers. This one check guards both the tag read and the
    // switch.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so views of layouts this mapper does not own
      // are never required to carry a tag.
      final Object tag = view.getTag();
      // For a known layout, an untagged root is a hard error rather than a null result. That is
      // unlike an unknown layout id, which returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It compares the tag with the layout's
      // "layout/<name>_0" literal, constructs the binding on a match, and otherwise throws
      // IllegalArgumentException naming the layout and the received tag. The literal is the
      // receiver of equals, so a non-String tag simply fails the match and its toString appears in
      // the message.
      switch(localizedLayoutId) {
        // Each case ends in return or throw, so control never falls through to the next case. The
        // labels are local numbers, so the order of cases does not matter, but each label may
        // appear only once.
        case  LAYOUT_ACTIVITYACTCOMPANYSALESMANWISEDETAILS: {
          if ("layout/activity_act_company_salesman_wise_details_0".equals(tag)) {
            return new ActivityActCompanySalesmanWiseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_act_company_salesman_wise_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERPURCHASEREPORT: {
          if ("layout/activity_customer_purchase_report_0".equals(tag)) {
            return new ActivityCustomerPurchaseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_purchase_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPIRYPRODUCTLIST: {
          if ("layout/activity_expiry_product_list_0".equals(tag)) {
            return new ActivityExpiryProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expiry_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTWISECUSTPERRCHASEREPORTDETAILS: {
          if ("layout/activity_productwise_cust_perrchase_report_details_0".equals(tag)) {
            return new ActivityProductwiseCustPerrchaseReportDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_productwise_cust_perrchase_report_details is invalid. Received: " + tag);
        }
        case  LAYOUT_AMOUNTDETAILSREPORT: {
          if ("layout/amount_details_report_0".equals(tag)) {
            return new AmountDetailsReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for amount_details_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFESTREGISTRATION: {
          if ("layout/fragment_fest_registration_0".equals(tag)) {
            return new FragmentFestRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fest_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLACEORDERINFO: {
          if ("layout/fragment_place_order_info_0".equals(tag)) {
            return new FragmentPlaceOrderInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_place_order_info is invalid. Received: " + tag);
        }
        // layout_item_expiry_product (local 8) is a different layout from list_item_expiry_product
        // (local 23), with its own tag and binding class.
        case  LAYOUT_LAYOUTITEMEXPIRYPRODUCT: {
          if ("layout/layout_item_expiry_product_0".equals(tag)) {
            return new LayoutItemExpiryProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_expiry_product is invalid. Received: " + tag);
        }
        // Example trace: a view tagged "layout/list_branch_0" passed with R.layout.list_branch
        // reaches case 9 and gets a new ListBranchBindingImpl. The same view passed with
        // R.layout.list_item_branch reaches case 15 and throws, because that case expects
        // "layout/list_item_branch_0".
        case  LAYOUT_LISTBRANCH: {
          if ("layout/list_branch_0".equals(tag)) {
            return new ListBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMALPHABET: {
          if ("layout/list_item_alphabet_0".equals(tag)) {
            return new ListItemAlphabetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_alphabet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSETS: {
          if ("layout/list_item_assets_0".equals(tag)) {
            return new ListItemAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSETSAUDITEDETAILS: {
          if ("layout/list_item_assets_audite_details_0".equals(tag)) {
            return new ListItemAssetsAuditeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assets_audite_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMASSETSDETAILS: {
          if ("layout/list_item_assets_details_0".equals(tag)) {
            return new ListItemAssetsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_assets_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMAUDITEDASSETS: {
          if ("layout/list_item_audited_assets_0".equals(tag)) {
            return new ListItemAuditedAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_audited_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMBRANCH: {
          if ("layout/list_item_branch_0".equals(tag)) {
            return new ListItemBranchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_branch is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANY: {
          if ("layout/list_item_company_0".equals(tag)) {
            return new ListItemCompanyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANYPRODUCT: {
          if ("layout/list_item_company_product_0".equals(tag)) {
            return new ListItemCompanyProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANYSALEMANWISEDETAILS: {
          if ("layout/list_item_company_saleman_wise_details_0".equals(tag)) {
            return new ListItemCompanySalemanWiseDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company_saleman_wise_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANYSALESORDERNOREPORT: {
          if ("layout/list_item_company_sales_order_no_report_0".equals(tag)) {
            return new ListItemCompanySalesOrderNoReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company_sales_order_no_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANYSALESORDERPRODUCTREPORT: {
          if ("layout/list_item_company_sales_order_product_report_0".equals(tag)) {
            return new ListItemCompanySalesOrderProductReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company_sales_order_product_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANYSALESPARTYREPORT: {
          if ("layout/list_item_company_sales_party_report_0".equals(tag)) {
            return new ListItemCompanySalesPartyReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company_sales_party_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMCOMPANYSALESREPORT: {
          if ("layout/list_item_company_sales_report_0".equals(tag)) {
            return new ListItemCompanySalesReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_company_sales_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPIRYPRODUCT: {
          if ("layout/list_item_expiry_product_0".equals(tag)) {
            return new ListItemExpiryProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_expiry_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMEXPIRYPRODUCTDETAILS: {
          if ("layout/list_item_expiry_product_details_0".equals(tag)) {
            return new ListItemExpiryProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_expiry_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFESTPRODUCT: {
          if ("layout/list_item_fest_product_0".equals(tag)) {
            return new ListItemFestProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fest_product is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFESTREG: {
          if ("layout/list_item_fest_reg_0".equals(tag)) {
            return new ListItemFestRegBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fest_reg is invalid. Received: " + tag);
        }
        // list_item_fest_reg2 has its own local number 27 and its own tag, separate from
        // list_item_fest_reg at 26. The two literals differ only by the "2", so an edit to either
        // case must keep the literal and the constructor paired.
        case  LAYOUT_LISTITEMFESTREG2: {
          if ("layout/list_item_fest_reg2_0".equals(tag)) {
            return new ListItemFestReg2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fest_reg2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFESTVISIT: {
          if ("layout/list_item_fest_visit_0".equals(tag)) {
            return new ListItemFestVisitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fest_visit is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMFESTVISITCOUNT: {
          if ("layout/list_item_fest_visit_count_0".equals(tag)) {
            return new ListItemFestVisitCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_fest_visit_count is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMINNERPURCHASEREPORT: {
          if ("layout/list_item_innerpurchase_report_0".equals(tag)) {
            return new ListItemInnerpurchaseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_innerpurchase_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNEWPRODUCTSCUSTOMER: {
          if ("layout/list_item_new_products_customer_0".equals(tag)) {
            return new ListItemNewProductsCustomerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_new_products_customer is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNONMOVINGITEM: {
          if ("layout/list_item_non_moving_item_0".equals(tag)) {
            return new ListItemNonMovingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_non_moving_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNONMOVINGITEMPERIOD: {
          if ("layout/list_item_non_moving_item_period_0".equals(tag)) {
            return new ListItemNonMovingItemPeriodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_non_moving_item_period is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTFEST: {
          if ("layout/list_item_product_fest_0".equals(tag)) {
            return new ListItemProductFestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_fest is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTNEW: {
          if ("layout/list_item_product_new_0".equals(tag)) {
            return new ListItemProductNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_new is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTWISESALE: {
          if ("layout/list_item_product_wise_sale_0".equals(tag)) {
            return new ListItemProductWiseSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_wise_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPRODUCTWISESALESUMMARY: {
          if ("layout/list_item_product_wise_sale_summary_0".equals(tag)) {
            return new ListItemProductWiseSaleSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_product_wise_sale_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPURCHASEAMOUNTDETAILS: {
          if ("layout/list_item_purchase_amount_details_0".equals(tag)) {
            return new ListItemPurchaseAmountDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchase_amount_details is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPURCHASEREPORT: {
          if ("layout/list_item_purchase_report_0".equals(tag)) {
            return new ListItemPurchaseReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_purchase_report is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSCHEMEDETAILS: {
          if ("layout/list_item_scheme_details_0".equals(tag)) {
            return new ListItemSchemeDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_scheme_details is invalid. Received: " + tag);
        }
        // Last case. A new layout needs a constant after 41, a lookup entry, a case here and a tag
        // entry in InnerLayoutIdLookup.
        case  LAYOUT_PRODUCTCUSTOMLISTITEM: {
          if ("layout/product_custom_list_item_0".equals(tag)) {
            return new ProductCustomListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for product_custom_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unknown, because every local number from 1 to 41 has a case that
    // returns or throws. A null result tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Array form, for layouts whose binding spans several root views. No layout is handled here:
   * after the guards, the method returns null for every input, so even a known layout passed in
   * this form yields null rather than a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so views[0] is never read from a null or empty array. Both cases return null
    // before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation and tag rule as the single-view form, applied to the first view only. A
    // known id with an untagged first view still throws, even though no binding would be built.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so a tagged view with a known id ends here just as an
    // unknown id does.
    return null;
  }

  /**
   * Reverse of the tag literals checked in getDataBinder: it turns a root view's tag such as
   * "layout/list_branch_0" into R.layout.list_branch. Returns 0 for null or for any tag not among
   * the 41 keys, the same miss value the layout table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag goes straight to 0 without touching the map.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here first initialises that holder class and fills its
    // map. The Integer is unboxed only after the null check, so a miss cannot raise a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Example: "layout/list_item_alphabet_0" returns R.layout.list_item_alphabet, while
    // "layout/list_item_alphabet" without the "_0" suffix is not a key and returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding-variable id, or null for any id outside 0 through 19,
   * because SparseArray.get yields null for a missing key. Example: 13 gives "product", 0 gives
   * "_all", 20 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // First use triggers initialisation of InnerBrLookup, so its table is built only when a name
    // is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that cover layouts and variable ids this one does not. A caller that
   * gets null or 0 from this mapper can consult them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A fresh list and a fresh base-adapters mapper are created on every call. Capacity 1 matches
    // the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested class it is initialised, and its 20 entries put,
   * only the first time its sKeys field is read.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 20 matches keys 0 through 19, which are contiguous, so every id in that range has a
     * name and any other id has none.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(20);

    static {
      // Id 0 is "_all", the data binding library's id for every variable at once. The other names
      // follow in ASCII order with ascending ids, so "compProdSaleSummary" (3) sorts before
      // "company" (4) because uppercase letters precede lowercase.
      sKeys.put(0, "_all");
      sKeys.put(1, "asset");
      sKeys.put(2, "branch");
      sKeys.put(3, "compProdSaleSummary");
      sKeys.put(4, "company");
      sKeys.put(5, "custPurReports");
      sKeys.put(6, "customer");
      sKeys.put(7, "expireProductDetails");
      sKeys.put(8, "expiryProductCount");
      sKeys.put(9, "nonMovingItem");
      sKeys.put(10, "nonMovingItemPeriod");
      sKeys.put(11, "orderNo");
      sKeys.put(12, "prodAlphabet");
      sKeys.put(13, "product");
      sKeys.put(14, "productWiseSale");
      sKeys.put(15, "sales");
      sKeys.put(16, "salesParty");
      sKeys.put(17, "salesmanWiseroductDetails");
      sKeys.put(18, "visit");
      sKeys.put(19, "visitCount");
    }
  }

  /**
   * Holder for the tag-to-layout table read by getLayoutId. Like InnerBrLookup, it is initialised
   * only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 41 rounds up to 64 buckets, with a resize threshold of 48 at the default
     * load factor of 0.75. So the 41 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key must be exactly the literal getDataBinder compares against, and each value the
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number. A mismatch in either
      // place makes getLayoutId return 0 or getDataBinder throw for that layout.
      sKeys.put("layout/activity_act_company_salesman_wise_details_0", R.layout.activity_act_company_salesman_wise_details);
      sKeys.put("layout/activity_customer_purchase_report_0", R.layout.activity_customer_purchase_report);
      sKeys.put("layout/activity_expiry_product_list_0", R.layout.activity_expiry_product_list);
      sKeys.put("layout/activity_productwise_cust_perrchase_report_details_0", R.layout.activity_productwise_cust_perrchase_report_details);
      sKeys.put("layout/amount_details_report_0", R.layout.amount_details_report);
      sKeys.put("layout/fragment_fest_registration_0", R.layout.fragment_fest_registration);
      sKeys.put("layout/fragment_place_order_info_0", R.layout.fragment_place_order_info);
      sKeys.put("layout/layout_item_expiry_product_0", R.layout.layout_item_expiry_product);
      sKeys.put("layout/list_branch_0", R.layout.list_branch);
      sKeys.put("layout/list_item_alphabet_0", R.layout.list_item_alphabet);
      sKeys.put("layout/list_item_assets_0", R.layout.list_item_assets);
      sKeys.put("layout/list_item_assets_audite_details_0", R.layout.list_item_assets_audite_details);
      sKeys.put("layout/list_item_assets_details_0", R.layout.list_item_assets_details);
      sKeys.put("layout/list_item_audited_assets_0", R.layout.list_item_audited_assets);
      sKeys.put("layout/list_item_branch_0", R.layout.list_item_branch);
      sKeys.put("layout/list_item_company_0", R.layout.list_item_company);
      sKeys.put("layout/list_item_company_product_0", R.layout.list_item_company_product);
      sKeys.put("layout/list_item_company_saleman_wise_details_0", R.layout.list_item_company_saleman_wise_details);
      sKeys.put("layout/list_item_company_sales_order_no_report_0", R.layout.list_item_company_sales_order_no_report);
      sKeys.put("layout/list_item_company_sales_order_product_report_0", R.layout.list_item_company_sales_order_product_report);
      sKeys.put("layout/list_item_company_sales_party_report_0", R.layout.list_item_company_sales_party_report);
      sKeys.put("layout/list_item_company_sales_report_0", R.layout.list_item_company_sales_report);
      sKeys.put("layout/list_item_expiry_product_0", R.layout.list_item_expiry_product);
      sKeys.put("layout/list_item_expiry_product_details_0", R.layout.list_item_expiry_product_details);
      sKeys.put("layout/list_item_fest_product_0", R.layout.list_item_fest_product);
      sKeys.put("layout/list_item_fest_reg_0", R.layout.list_item_fest_reg);
      sKeys.put("layout/list_item_fest_reg2_0", R.layout.list_item_fest_reg2);
      sKeys.put("layout/list_item_fest_visit_0", R.layout.list_item_fest_visit);
      sKeys.put("layout/list_item_fest_visit_count_0", R.layout.list_item_fest_visit_count);
      sKeys.put("layout/list_item_innerpurchase_report_0", R.layout.list_item_innerpurchase_report);
      sKeys.put("layout/list_item_new_products_customer_0", R.layout.list_item_new_products_customer);
      sKeys.put("layout/list_item_non_moving_item_0", R.layout.list_item_non_moving_item);
      sKeys.put("layout/list_item_non_moving_item_period_0", R.layout.list_item_non_moving_item_period);
      sKeys.put("layout/list_item_product_fest_0", R.layout.list_item_product_fest);
      sKeys.put("layout/list_item_product_new_0", R.layout.list_item_product_new);
      sKeys.put("layout/list_item_product_wise_sale_0", R.layout.list_item_product_wise_sale);
      sKeys.put("layout/list_item_product_wise_sale_summary_0", R.layout.list_item_product_wise_sale_summary);
      sKeys.put("layout/list_item_purchase_amount_details_0", R.layout.list_item_purchase_amount_details);
      sKeys.put("layout/list_item_purchase_report_0", R.layout.list_item_purchase_report);
      sKeys.put("layout/list_item_scheme_details_0", R.layout.list_item_scheme_details);
      // Last of the 41 entries. The counts here, in INTERNAL_LAYOUT_ID_LOOKUP and in the switch
      // must match.
      sKeys.put("layout/product_custom_list_item_0", R.layout.product_custom_list_item);
    }
  }
}
