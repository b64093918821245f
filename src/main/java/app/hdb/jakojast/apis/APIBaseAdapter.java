/*
 * Declares the server's HTTP endpoints as a Retrofit interface, from which Retrofit generates the
 * implementation. Each method returns an unexecuted Call<ResponseBody>, so the caller chooses
 * between execute and enqueue and parses the raw body itself. Every endpoint except uploadAvatar
 * goes to App.php, with the action chosen by the do parameter in the path. The annotations decide
 * how arguments travel: @Field values go in a form-encoded POST body, @Query values are appended
 * to the URL, and @Part values become multipart sections. Relative paths resolve against the base
 * URL of the Retrofit instance that creates this interface.
 */
package app.hdb.jakojast.apis;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface APIBaseAdapter {

    @POST("App.php?do=Login")
    @FormUrlEncoded
    Call<ResponseBody> login(
            @Field("username") String phone,
            @Field("password") String password
    );

    /**
     * The referral argument is sent as moarref. The names here must match the server's exactly,
     * including their case.
     */
    @POST("App.php?do=Register")
    @FormUrlEncoded
    Call<ResponseBody> register(
            @Field("username") String username,
            @Field("password") String password,
            @Field("email") String email,
            @Field("moarref") String referral
    );

    @POST("App.php?do=GetActivationCode")
    @FormUrlEncoded
    Call<ResponseBody> getActivationCode(
            @Field("user_id") String id
    );

    /**
     * The code is checked together with the user id it was sent for.
     */
    @POST("App.php?do=CheckValidationCode")
    @FormUrlEncoded
    Call<ResponseBody> checkValidationCode(
            @Field("user_id") String id,
            @Field("code") String code
    );

    @POST("App.php?do=Forget")
    @FormUrlEncoded
    Call<ResponseBody> forget(
            @Field("phone") String phone
    );

    @POST("App.php?do=ChangePassword")
    @FormUrlEncoded
    Call<ResponseBody> changePassword(
            @Field("phone") String phone,
            @Field("password") String password
    );

    /**
     * The token argument is sent as fcm_token next to the phone number, which is sent as username.
     */
    @POST("App.php?do=LoginOtp")
    @FormUrlEncoded
    Call<ResponseBody> loginOtp(
            @Field("username") String phone,
            @Field("fcm_token") String token
    );

    @GET("App.php?do=GetMainPage")
    Call<ResponseBody> getMainPage(@Query("userId") String userId);


    @POST("App.php?do=GetOrderPaymentLink")
    @FormUrlEncoded
    Call<ResponseBody> getOrderPaymentLink(
            @Field("orderId") String id
    );

    @POST("App.php?do=IsCouponValid")
    @FormUrlEncoded
    Call<ResponseBody> isCouponValid(
            @Field("code") String code,
            @Field("id") String userId
    );

    @GET("App.php?do=GetSlides")
    Call<ResponseBody> getSlides();

    @GET("App.php?do=GetContactUs")
    Call<ResponseBody> getContactUs();

    @GET("App.php?do=GetAboutUs")
    Call<ResponseBody> getAboutUs();


    @GET("App.php?do=GetBillingInfo")
    Call<ResponseBody> getBillingInfo(
            @Query("userId") String userId,
            @Query("productsIds") String productsIds
    );

    /**
     * Arguments that are not strings are form-encoded in their string form: is_instance is sent as
     * true or false, and count as its decimal digits. The residence ids are sent under resId.
     */
    @POST("App.php?do=ProductCheckout")
    @FormUrlEncoded
    Call<ResponseBody> productCheckout(
            @Field("userId") String userId,
            @Field("resId") String productsIds,
            @Field("is_instance") boolean is_instance,
            @Field("from") String from,
            @Field("to") String to,
            @Field("count") int count,
            @Field("payment") String payment,
            @Field("coupon") String coupon
    );


    /**
     * The method is named checkOrders, but it calls the GetAllShippingPrice action. The ids and
     * quantities each travel as a single string, so the caller sets how the values are joined.
     */
    @GET("App.php?do=GetAllShippingPrice")
    Call<ResponseBody> checkOrders(
            @Query("productIds") String productIds,
            @Query("quantities") String quantities,
            @Query("city") String city,
            @Query("userId") String userId
    );

    @POST("App.php?do=GetUserOrders")
    @FormUrlEncoded
    Call<ResponseBody> getOrders(@Field("userId") String userId);

    @POST("App.php?do=get_order_details")
    @FormUrlEncoded
    Call<ResponseBody> getOrderDetails(@Field("order_id") String id);

    @POST("App.php?do=GetOrderProducts")
    @FormUrlEncoded
    Call<ResponseBody> getOrderProducts(@Field("order_id") String id);

    @POST("App.php?do=GetHostOrders")
    @FormUrlEncoded
    Call<ResponseBody> getHostOrders(@Field("user_id") String id,
                                     @Field("type") String type);

    @GET("App.php?do=get_seller_transactions")
    Call<ResponseBody> getSellerTransactions(@Query("user_id") String id);

    @GET("App.php?do=GetPaymentDetails")
    Call<ResponseBody> getPaymentDetails(
            @Query("user_id") String id
    );


    /**
     * This is the only endpoint that targets a script other than App.php. The file part carries
     * its own name and headers, while name and userId become named sections built from RequestBody
     * values.
     */
    @Multipart
    @POST("addUserAvatar.php")
    Call<ResponseBody> uploadAvatar(
            @Part MultipartBody.Part file,
            @Part("name") RequestBody name,
            @Part("userId") RequestBody id
    );


    /**
     * is_host is sent in the query as true or false.
     */
    @GET("App.php?do=GetUserData")
    Call<ResponseBody> getUserData(
            @Query("userId") String id,
            @Query("is_host") boolean is_host
    );


    @POST("App.php?do=SetUserData")
    @FormUrlEncoded
    Call<ResponseBody> setUserData(
            @Field("userId") String userId,
            @Field("json") String json
    );

    /**
     * Paging uses the capitalised Page and PPP parameters, and is_available is sent as available.
     */
    @GET("App.php?do=GetProductDiscounts")
    Call<ResponseBody> getProductDiscounts(
            @Query("Sort") String sort,
            @Query("Page") int page,
            @Query("PPP") int PPP,
            @Query("available") boolean is_available
    );

    /**
     * getCategoryPage and getCategoryProducts call the same action, but this one sends the id as
     * the int catId and the one below sends it as the string cat_id, together with sort, filter
     * and paging.
     */
    @GET("App.php?do=get_category_products")
    Call<ResponseBody> getCategoryPage(
            @Query("catId") int id
    );

    @GET("App.php?do=get_category_products")
    Call<ResponseBody> getCategoryProducts(
            @Query("cat_id") String id,
            @Query("sort") String sort,
            @Query("filter") String filter,
            @Query("page") int page,
            @Query("count") int count,
            @Query("available") boolean is_available
    );

    /**
     * The residence id is sent as the form field Idp, the same name that getComments and
     * sendComment use for their id.
     */
    @POST("App.php?do=get_residence_info")
    @FormUrlEncoded
    Call<ResponseBody> getProductInfo(
            @Field("Idp") int id
    );

    @GET("App.php?do=GetPost")
    Call<ResponseBody> getPost(
            @Query("postId") String id
    );

    @GET("App.php?do=GetPostByTitle")
    Call<ResponseBody> getPostByTitle(
            @Query("title") String title
    );


    /**
     * The LIMIT argument is sent as the Length query parameter, next to Page and PPP.
     */
    @GET("App.php?do=GetPosts")
    Call<ResponseBody> getPostsList(
            @Query("Page") int page,
            @Query("PPP") int PPP,
            @Query("Length") int LIMIT
    );

    @POST("App.php?do=GetFriends")
    @FormUrlEncoded
    Call<ResponseBody> getFriends(
            @Field("user_id") String id
    );

    @POST("App.php?do=get_refer_code")
    @FormUrlEncoded
    Call<ResponseBody> getReferCode(
            @Field("user_id") String id
    );

    @GET("App.php?do=GetProductList")
    Call<ResponseBody> getProductList(
            @Query("Page") int page,
            @Query("PPP") int PPP
    );


    @POST("App.php?do=GetComments")
    @FormUrlEncoded
    Call<ResponseBody> getComments(
            @Field("Idp") String id,
            @Field("Page") int page,
            @Field("PPP") int PPP
    );

    @FormUrlEncoded
    @POST("App.php?do=RateCourier")
    Call<ResponseBody> rateCourier(
            @Field("orderId") String id,
            @Field("rate") String rate
    );

    @POST("App.php?do=SendConsRequest")
    @FormUrlEncoded
    Call<ResponseBody> sendConsRequest(
            @Field("phone") String phone,
            @Field("time") String time,
            @Field("desc") String desc
    );

    @POST("App.php?do=SendProductRequest")
    @FormUrlEncoded
    Call<ResponseBody> sendProductRequest(
            @Field("title") String title,
            @Field("desc") String desc,
            @Field("contact") String contact
    );

    /**
     * The search text goes in the token field, and page and ppp here are lowercase.
     */
    @POST("App.php?do=SearchProduct")
    @FormUrlEncoded
    Call<ResponseBody> search(
            @Field("token") String token,
            @Field("page") int page,
            @Field("ppp") int ppp,
            @Field("filter") String filter
    );

    @POST("App.php?do=GetBarcode")
    @FormUrlEncoded
    Call<ResponseBody> getBarcode(
            @Field("user_id") String id,
            @Field("order_id") String orderId
    );

    @POST("App.php?do=get_all_comments")
    @FormUrlEncoded
    Call<ResponseBody> getAllComments(
            @Field("user_id") String id,
            @Field("post_id") String postId
    );

    /**
     * Each rating is a double in string form, so 4.5 is sent as "4.5" and 4 as "4.0". parent is
     * sent as its integer digits.
     */
    @POST("App.php?do=send_comment")
    @FormUrlEncoded
    Call<ResponseBody> sendComment(
            @Field("userId") String userId,
            @Field("Idp") String proId,
            @Field("title") String title,
            @Field("message") String message,
            @Field("location") double location,
            @Field("sleep") double sleep,
            @Field("cleanness") double cleanness,
            @Field("services") double services,
            @Field("rooms") double rooms,
            @Field("parent") int parent
    );

    @GET("App.php?do=get_host_residences")
    Call<ResponseBody> getHostResidencesByPost(
            @Query("id") int id
    );

    @GET("App.php?do=get_host_user_residences")
    Call<ResponseBody> getHostResidences(
            @Query("user_id") String userId
    );

    @POST("App.php?do=get_ticket_replies")
    @FormUrlEncoded
    Call<ResponseBody> getSupportMessages(
            @Field("user_id") String userId,
            @Field("ticket_id") String ticketId
    );

    @POST("App.php?do=get_my_tickets")
    @FormUrlEncoded
    Call<ResponseBody> getUserTickets(
            @Field("user_id") String userId
    );

    /**
     * A new ticket and a reply each travel as one data field holding a string the caller builds.
     * Here the parameter is named json.
     */
    @POST("App.php?do=insert_new_ticket")
    @FormUrlEncoded
    Call<ResponseBody> sendTicket(
            @Field("data") String json
    );

    @POST("App.php?do=insert_new_reply")
    @FormUrlEncoded
    Call<ResponseBody> sendSupportMessage(
            @Field("data") String data
    );

    @POST("App.php?do=GetGiftSettings")
    Call<ResponseBody> getGiftSettings();


    /**
     * This multipart request combines a file part with user_id and data sections, and each
     * RequestBody sets its own section's content type.
     */
    @POST("App.php?do=add_update_residence")
    @Multipart
    Call<ResponseBody> addNewClaim(
            @Part MultipartBody.Part file,
            @Part("user_id") RequestBody userId,
            @Part("data") RequestBody data
    );

    /**
     * It has the same layout as addNewClaim, except that the last section is resid_id, which links
     * the upload to one residence.
     */
    @POST("App.php?do=upload_image")
    @Multipart
    Call<ResponseBody> uploadImage(
            @Part MultipartBody.Part file,
            @Part("user_id") RequestBody userId,
            @Part("resid_id") RequestBody residId
    );


    @POST("App.php?do=add_new_residence")
    @FormUrlEncoded
    Call<ResponseBody> addNewResidence(
            @Field("user_id") String userId
    );


    @POST("App.php?do=get_host_inquiries")
    @FormUrlEncoded
    Call<ResponseBody> getHostInquiries(
            @Field("user_id") String userId
    );


    /**
     * status is sent as an integer, next to the user and resident ids.
     */
    @POST("App.php?do=submit_inquiry_status")
    @FormUrlEncoded
    Call<ResponseBody> submitInquiryStatus(@Field("user_id") String userId,
                                           @Field("resident_id") String residentId,
                                           @Field("status") int status);

    @POST("App.php?do=get_wallet_settings")
    @FormUrlEncoded
    Call<ResponseBody> getWalletSettings(@Field("user_id") String userId);


    /**
     * resid_id is sent as an int query value next to the user_id string.
     */
    @GET("App.php?do=get_host_dashboard")
    Call<ResponseBody> getHostDashboard(@Query("user_id") String userId,
                                        @Query("resid_id") int resid_id);


    /**
     * The int argument, although it is named resid_id, is sent as user_id, and getHostAbout below
     * does the same.
     */
    @GET("App.php?do=get_host_comments")
    Call<ResponseBody> getHostComments(@Query("user_id") int resid_id);

    @GET("App.php?do=get_host_about")
    Call<ResponseBody> getHostAbout(@Query("user_id") int resid_id);

    /**
     * The residence id is sent under the field name red_id.
     */
    @POST("App.php?do=get_residence_host_info")
    @FormUrlEncoded
    Call<ResponseBody> getResidenceHostInfo(@Field("user_id") String userId,
                                            @Field("red_id") int resid_id);


    @POST("App.php?do=GetWalletBalance")
    @FormUrlEncoded
    Call<ResponseBody> getWalletBalance(@Field("user_id") String userId);

    /**
     * The amount is passed as a String, so the caller decides its format.
     */
    @POST("App.php?do=recharge_wallet")
    @FormUrlEncoded
    Call<ResponseBody> rechargeWallet(@Field("user_id") String userId, @Field("amount") String amount);



}
