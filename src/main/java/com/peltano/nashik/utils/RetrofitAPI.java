/*
 * Declares the server endpoints the app calls, as a Retrofit service interface whose
 * implementation Retrofit generates at runtime. Each method returns a Call that sends nothing
 * until the caller executes or enqueues it, and each Call runs only once. Most methods POST
 * form-encoded fields from a map the caller builds, and the converter registered on the Retrofit
 * instance turns the response into the declared model type. Five upload methods send multipart
 * bodies instead, and one GET takes no input. Some paths are bound to two methods that differ only
 * in method name or in the type the response is parsed into.
 */
package com.peltano.nashik.utils;

import com.peltano.nashik.model.AdminUser;
import com.peltano.nashik.model.AllData;
import com.peltano.nashik.model.AmountDetails;
import com.peltano.nashik.model.Area;
import com.peltano.nashik.model.AssetInformation;
import com.peltano.nashik.model.BaseRetroResponse;
import com.peltano.nashik.model.Branch;
import com.peltano.nashik.model.BranchCallReport;
import com.peltano.nashik.model.BranchNewPatientReport;
import com.peltano.nashik.model.ChemistSurvey;
import com.peltano.nashik.model.CompProductSaleSummary;
import com.peltano.nashik.model.Company;
import com.peltano.nashik.model.CompanySales;
import com.peltano.nashik.model.CompanySalesOrderNo;
import com.peltano.nashik.model.CompanySalesParty;
import com.peltano.nashik.model.CompanySalesProduct;
import com.peltano.nashik.model.CompanySalesWiseDetails;
import com.peltano.nashik.model.CompanyUser;
import com.peltano.nashik.model.Complaint;
import com.peltano.nashik.model.Customer;
import com.peltano.nashik.model.CustomerNonMoving;
import com.peltano.nashik.model.CustomersAutoTxt;
import com.peltano.nashik.model.District;
import com.peltano.nashik.model.Doctor;
import com.peltano.nashik.model.ExpiryProduct;
import com.peltano.nashik.model.ExpiryProductDetails;
import com.peltano.nashik.model.FeedBack;
import com.peltano.nashik.model.FestVisit;
import com.peltano.nashik.model.FestVisitCount;
import com.peltano.nashik.model.Frequency;
import com.peltano.nashik.model.GeneratePdfResp;
import com.peltano.nashik.model.GiftResult;
import com.peltano.nashik.model.GiftWinner;
import com.peltano.nashik.model.Holiday;
import com.peltano.nashik.model.News;
import com.peltano.nashik.model.NonMovingItemsResponse;
import com.peltano.nashik.model.Notification;
import com.peltano.nashik.model.Outstanding;
import com.peltano.nashik.model.PartyWiseSales;
import com.peltano.nashik.model.PatientCallHistory;
import com.peltano.nashik.model.PatientDetailUser;
import com.peltano.nashik.model.PatientDetails;
import com.peltano.nashik.model.Prescription;
import com.peltano.nashik.model.ProductFest;
import com.peltano.nashik.model.ProductFest1;
import com.peltano.nashik.model.ProductHome;
import com.peltano.nashik.model.ProductSearch;
import com.peltano.nashik.model.ProductWiseData;
import com.peltano.nashik.model.ProductWiseSale;
import com.peltano.nashik.model.Products;
import com.peltano.nashik.model.RemoteConfig;
import com.peltano.nashik.model.Salesman;
import com.peltano.nashik.model.Schedule;
import com.peltano.nashik.model.SpecialScheme;
import com.peltano.nashik.model.State;
import com.peltano.nashik.model.Supplier;
import com.peltano.nashik.model.SurveyQuestions;
import com.peltano.nashik.model.User;
import com.peltano.nashik.roomdb.AssetsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Every path below is relative, so it is resolved against the base URL of whichever Retrofit
 * instance creates this interface. Most results are wrapped in BaseRetroResponse. Where that
 * wrapper is used without a type argument, the payload type is not fixed here, and callers read
 * only what the raw wrapper exposes. Some methods take HashMap and others take Map, so callers
 * must pass a map of the declared kind.
 */
public interface RetrofitAPI {
    @FormUrlEncoded
    @POST("updateMobileInfo")
    Call<String> updateMobileInfo(@FieldMap Map<String, String> map);

    /**
     * The body is a bare JSON list of Outstanding, not a BaseRetroResponse, so no wrapper-level
     * status is available to check here.
     */
    @FormUrlEncoded
    @POST("customer_outstanding_report")
    Call<List<Outstanding>> getOutstanding(@FieldMap HashMap<String, String> map);

    /**
     * The login result is parsed straight into User without the common wrapper. getHelplineNo
     * below reuses User as its response type too.
     */
    @FormUrlEncoded
    @POST("client_login")
    Call<User> clientLogin(@FieldMap Map<String, String> map);

    /**
     * Returns the product list inside the wrapper as an ArrayList, so callers can hand it to code
     * that needs that concrete type.
     */
    @FormUrlEncoded
    @POST("mobile_get_all_productsNew")
    Call<BaseRetroResponse<ArrayList<Products>>> mobile_get_all_productsNew(@FieldMap Map<String, String> map);

    /**
     * Shares the get_customers path with getCustomersNonMoving below. The same kind of request can
     * yield either model, depending on which method the caller picks.
     */
    @FormUrlEncoded
    @POST("get_customers")
    Call<ArrayList<Customer>> getCustomers(@FieldMap Map<String, String> map);

    /**
     * Same endpoint as getCustomers, but each element is parsed as CustomerNonMoving. Fields the
     * server sends that this model lacks are handled by the converter, not here.
     */
    @FormUrlEncoded
    @POST("get_customers")
    Call<ArrayList<CustomerNonMoving>> getCustomersNonMoving(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCompanywiseProducts")
    Call<BaseRetroResponse<ArrayList<Products>>> getCompanywiseProducts(@FieldMap Map<String, String> map);

    /**
     * Returns a bare list of ProductFest1. getCompanyGenericProducts returns the same element type
     * but inside BaseRetroResponse, so the two results are unwrapped differently.
     */
    @FormUrlEncoded
    @POST("autocomplete_product_search")
    Call<List<ProductFest1>> productSearch(@FieldMap Map<String, String> map);

    /**
     * The wrapper payload is declared as a plain String, so any structured reply must be read by
     * callers from that string.
     */
    @FormUrlEncoded
    @POST("memberRegistration")
    Call<BaseRetroResponse<String>> memberRegistration(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getMembersList")
    Call<BaseRetroResponse<List<Customer>>> getMembersList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getProducts")
    Call<BaseRetroResponse<List<ProductHome>>> getProducts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getNewProducts")
    Call<BaseRetroResponse<List<ProductHome>>> getNewProducts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("searchSchemesProduct")
    Call<BaseRetroResponse<ArrayList<Products>>> searchSchemesProduct(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getProductsForCompany")
    Call<BaseRetroResponse<List<ProductFest>>> getProductsForCompany(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getSimilarProducts")
    Call<BaseRetroResponse<ArrayList<Products>>> getSimilarProducts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sendInvitation")
    Call<BaseRetroResponse<String>> sendInvitation(@FieldMap Map<String, String> map);

    /**
     * Reuses the User model for the reply, so only the User fields that the server fills will
     * carry values.
     */
    @FormUrlEncoded
    @POST("getHelplineNo")
    Call<User> getHelplineNo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("searchCustomerAreaList")
    Call<BaseRetroResponse<ArrayList<Area>>> searchCustomerAreaList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getNotificationList")
    Call<BaseRetroResponse<ArrayList<Notification>>> getNotificationList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getNotificationForAdmin")
    Call<BaseRetroResponse<ArrayList<Notification>>> getNotificationForAdmin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getGenericMahotsavVisitors")
    Call<BaseRetroResponse<List<FestVisitCount>>> getGenericMahotsavVisitors(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getGenericMahotsavVisitorsDetails")
    Call<BaseRetroResponse<List<FestVisit>>> getVisitorDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getHolidayMessage")
    Call<BaseRetroResponse<List<Holiday>>> getHolidayMessage(@FieldMap HashMap<String, String> map);

    /**
     * The only GET in the interface, with no parameters. The whole request is fixed by the path,
     * and the reply is parsed into a single RemoteConfig inside the wrapper.
     */
    @GET("getMahotsavMenuStatus")
    Call<BaseRetroResponse<RemoteConfig>> getMahotsavMenuStatus();

    @FormUrlEncoded
    @POST("getCompanyUsers")
    Call<BaseRetroResponse<List<CompanyUser>>> getCompanyUsers(@FieldMap Map<String, String> map);

    /**
     * This method and the other company-user calls below return the raw wrapper, so callers can
     * check only the wrapper's own fields, not a typed payload.
     */
    @FormUrlEncoded
    @POST("addCompanyUser")
    Call<BaseRetroResponse> addCompanyUser(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("changeCompanyUserStatus")
    Call<BaseRetroResponse> changeCompanyUserStatus(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("deleteCompanyUser")
    Call<BaseRetroResponse> deleteCompanyUser(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("checkUserNameExist")
    Call<BaseRetroResponse> checkUserNameExist(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getPartyWiseSalesForCompanyUser")
    Call<BaseRetroResponse<List<PartyWiseSales>>> getPartyWiseSalesForCompanyUser(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getSalesmanUserList")
    Call<BaseRetroResponse<ArrayList<CompanySalesWiseDetails>>> getSalesmanWise(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("memberVisit")
    Call<BaseRetroResponse<Customer>> addVisit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCustomersDetails")
    Call<BaseRetroResponse<Customer>> getCustomersDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("NearExpiryProducts")
    Call<BaseRetroResponse<ArrayList<ExpiryProduct>>> NearExpiryProducts(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("NearExpiryProductDetails")
    Call<BaseRetroResponse<ArrayList<ExpiryProductDetails>>> NearExpiryProductDetails(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getPendingComplaintCount")
    Call<BaseRetroResponse<Complaint>> getPendingComplaintCount(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getSpecialSchemes")
    Call<BaseRetroResponse<List<SpecialScheme>>> getSpecialSchemes(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("deleteScheme")
    Call<BaseRetroResponse> deleteScheme(@FieldMap HashMap<String, String> map);

    @Multipart
    @POST("uploadProductImage")
    Call<BaseRetroResponse> uploadProductImage(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("deleteProductImage")
    Call<BaseRetroResponse> deleteProductImage(@FieldMap HashMap<String, String> map);

    /**
     * getBranches and getBranchesByUser post to the same path and parse the same type. Any
     * difference in the results comes only from the fields the caller puts in the map.
     */
    @FormUrlEncoded
    @POST("getBranches")
    Call<BaseRetroResponse<List<Branch>>> getBranches(@FieldMap Map<String, String> map);

    /**
     * Identical request shape to getBranches. It is kept under its own name so call sites can
     * build a different field set.
     */
    @FormUrlEncoded
    @POST("getBranches")
    Call<BaseRetroResponse<List<Branch>>> getBranchesByUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getSurveyQuestions")
    Call<BaseRetroResponse<List<SurveyQuestions>>> getSurveyQuestions(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getActiveSurvey")
    Call<BaseRetroResponse> getActiveSurvey(@FieldMap HashMap<String, String> map);

    /**
     * getSalesman and searchSalesman share this path and response type. Which salesmen come back
     * depends only on the map contents.
     */
    @FormUrlEncoded
    @POST("getSalesman")
    Call<BaseRetroResponse<List<Salesman>>> getSalesman(@FieldMap HashMap<String, String> map);

    /**
     * Takes two file parts in the given order, logoFile and then bannerFile, after the text parts
     * from the map. Each file part must already carry its own field name, since neither parameter
     * names one.
     */
    @Multipart
    @POST("addSpecialScheme")
    Call<BaseRetroResponse> uploadSpecialScheme(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part logoFile,
                                                @Part MultipartBody.Part bannerFile);

    @FormUrlEncoded
    @POST("submitSurvey")
    Call<BaseRetroResponse> submitSurvey(@FieldMap HashMap<String, String> map);

    /**
     * Unlike most list endpoints, the payload is a single Schedule object rather than a list, so
     * callers unwrap one model.
     */
    @FormUrlEncoded
    @POST("getSchedulePatients")
    Call<BaseRetroResponse<Schedule>> getSchedulePatients(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("closePatient")
    Call<BaseRetroResponse> closePatient(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("deletePatient")
    Call<BaseRetroResponse> deletePatient(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getPatientFrequency")
    Call<BaseRetroResponse<List<Frequency>>> getPatientFrequency(@FieldMap HashMap<String, String> map);

    /**
     * The payload is one PatientDetails object, not a list, even though the path names patients in
     * the plural.
     */
    @FormUrlEncoded
    @POST("getPatients")
    Call<BaseRetroResponse<PatientDetails>> getPatients(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getPatientCallHistory")
    Call<BaseRetroResponse<List<PatientCallHistory>>> getPatientCallHistory(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getPatientWisePrescription")
    Call<BaseRetroResponse<List<Prescription>>> getPatientWisePrescription(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getUserWisePatients")
    Call<BaseRetroResponse<List<PatientDetailUser>>> getUserWisePatients(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getBranchWisePatients")
    Call<BaseRetroResponse<List<BranchNewPatientReport>>> getBranchWisePatients(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getAdminFeedbackList")
    Call<BaseRetroResponse<ArrayList<FeedBack>>> getAdminFeedbackList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("searchProduct")
    Call<BaseRetroResponse<List<ProductSearch>>> searchProduct(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getUserWiseCollectionDetails")
    Call<BaseRetroResponse<List<BranchCallReport>>> getUserWiseCollectionDetails(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("submitCallDetails")
    Call<BaseRetroResponse> submitCallDetails(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("submitFollowupDetails")
    Call<BaseRetroResponse> submitFollowupDetails(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("submitPaymentDetails")
    Call<BaseRetroResponse> submitPaymentDetails(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("sendNotificationToCustomer")
    Call<BaseRetroResponse> sendNotificationToCustomer(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getSalesmanWiseCustomers")
    Call<BaseRetroResponse<List<CustomersAutoTxt>>> getSalesmanWiseCustomers(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getGiftWinners")
    Call<BaseRetroResponse<List<GiftWinner>>> getGiftWinners(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getGiftOffers")
    Call<BaseRetroResponse<GiftResult>> getGiftOffers(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("updateGiftStatus")
    Call<BaseRetroResponse> updateGiftStatus(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getChemistSurvey")
    Call<BaseRetroResponse<List<ChemistSurvey>>> getChemistSurvey(@FieldMap HashMap<String, String> map);

    /**
     * The Java method name differs from the server path, getCustomersPurchaseReport. Search by
     * path when tracing server behaviour.
     */
    @FormUrlEncoded
    @POST("getCustomersPurchaseReport")
    Call<BaseRetroResponse<List<AllData>>> getTotalCustPurchaseReport(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getCustomerProductWisePurchaseReport")
    Call<BaseRetroResponse<List<ProductWiseData>>> getTotalProductCustPurchaseReport(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("customerProductPurchaseDetail")
    Call<BaseRetroResponse<List<AmountDetails>>> getcustomerProductPurchaseDetail(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getSubmittedSurvey")
    Call<BaseRetroResponse<List<SurveyQuestions>>> getSubmittedSurvey(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("drugLicenseExpiryNotification")
    Call<BaseRetroResponse> drugLicenseExpiryNotification(@FieldMap HashMap<String, String> map);

    /**
     * A multipart patient upload. The map supplies the text fields as RequestBody parts, and the
     * single file part must carry its own field name and filename.
     */
    @Multipart
    @POST("addPatient")
    Call<BaseRetroResponse> addPatient(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("getAMBranchList")
    Call<BaseRetroResponse<ArrayList<Branch>>> getAMBranchList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getAMCompanyList")
    Call<BaseRetroResponse<ArrayList<Company>>> getAMCompanyList(@FieldMap Map<String, String> map);

    /**
     * The payload is one NonMovingItemsResponse object, not a list. getNonMovingItemsPDF below
     * posts to a separate path and gets a GeneratePdfResp back.
     */
    @FormUrlEncoded
    @POST("getNonMovingItems")
    Call<BaseRetroResponse<NonMovingItemsResponse>> getNonMovingItems(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getProductWiseSaleReport")
    Call<BaseRetroResponse<List<CompProductSaleSummary>>> getProductWiseSaleReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getProductWiseSaleReportDetails")
    Call<BaseRetroResponse<List<ProductWiseSale>>> getProductWiseSaleReportDetails(@FieldMap Map<String, String> map);

    /**
     * The reply is a GeneratePdfResp inside the wrapper, not the report rows. Callers take
     * whatever that model holds from the payload.
     */
    @FormUrlEncoded
    @POST("getProductWiseSaleReportPDF")
    Call<BaseRetroResponse<GeneratePdfResp>> getProductWiseSaleReportPDF(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getNonMovingItemsPDF")
    Call<BaseRetroResponse<GeneratePdfResp>> getNonMovingItemsPDF(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getDoctors")
    Call<BaseRetroResponse<List<Doctor>>> getDoctors(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("deleteNews")
    Call<BaseRetroResponse> deleteNews(@FieldMap HashMap<String, String> map);

    /**
     * Sends the news item as multipart, with text parts from the map plus one file part that must
     * already carry its field name.
     */
    @Multipart
    @POST("uploadNews")
    Call<BaseRetroResponse> uploadNews(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    /**
     * The Java name getAssetDetails differs from the posted path, getAssetQrCodeDetails, and the
     * result is a list of AssetInformation in the wrapper.
     */
    @FormUrlEncoded
    @POST("getAssetQrCodeDetails")
    Call<BaseRetroResponse<ArrayList<AssetInformation>>> getAssetDetails(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("submitAssetAuditDetials")
    Call<BaseRetroResponse> submitAssetAuditDetials(@FieldMap Map<String, String> map);

    /**
     * The response elements are parsed into AssetsData from the roomdb package. The same class
     * models both this network reply and what that package stores.
     */
    @FormUrlEncoded
    @POST("getAMCompBranchWiseAssetDetails")
    Call<BaseRetroResponse<List<AssetsData>>> getAssetList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getNews")
    Call<BaseRetroResponse<List<News>>> getNews(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getCompanies")
    Call<BaseRetroResponse<List<Company>>> getCompanies(@FieldMap HashMap<String, String> map);

    /**
     * This and the three company-sales calls below post to separate paths and each parse into its
     * own model (CompanySales, CompanySalesOrderNo, CompanySalesProduct, CompanySalesParty). The
     * method names and model names do not line up one-to-one.
     */
    @FormUrlEncoded
    @POST("getCompanyWiseSale")
    Call<BaseRetroResponse<List<CompanySales>>> getCompanyWiseSale(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCompanyPartyWiseSale")
    Call<BaseRetroResponse<List<CompanySalesOrderNo>>> getCompanyPartyWiseSale(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCompanyProductWiseSale")
    Call<BaseRetroResponse<List<CompanySalesProduct>>> getCompanyProductWiseSale(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getCompanyDateWiseSale")
    Call<BaseRetroResponse<List<CompanySalesParty>>> getCompanyDateWiseSale(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resolveCompanyComplaints")
    Call<BaseRetroResponse> resolveCompanyComplaints(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("resolveComplaints")
    Call<BaseRetroResponse> resolveComplaints(@FieldMap Map<String, String> map);

    /**
     * Same path and response type as getSalesman. The separate name lets search call sites send
     * their own field set.
     */
    @FormUrlEncoded
    @POST("getSalesman")
    Call<BaseRetroResponse<List<Salesman>>> searchSalesman(@FieldMap HashMap<String, String> map);

    /**
     * The same element type as productSearch, but here wrapped in BaseRetroResponse, so the list
     * is read from the wrapper payload.
     */
    @FormUrlEncoded
    @POST("getCompanyGenericProducts")
    Call<BaseRetroResponse<List<ProductFest1>>> getCompanyGenericProducts(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("getStates")
    Call<BaseRetroResponse<List<State>>> getStates(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getDistricts")
    Call<BaseRetroResponse<List<District>>> getDistricts(@FieldMap HashMap<String, String> map);

    @FormUrlEncoded
    @POST("getSuppliers")
    Call<BaseRetroResponse<List<Supplier>>> getSuppliers(@FieldMap HashMap<String, String> map);

    /**
     * Like the other lookup lists before it, this takes a HashMap of form fields and returns a
     * typed list inside the wrapper. Passing a plain Map that is not a HashMap will not compile.
     */
    @FormUrlEncoded
    @POST("getAdminUsers")
    Call<BaseRetroResponse<List<AdminUser>>> getAdminUsers(@FieldMap HashMap<String, String> map);
}
