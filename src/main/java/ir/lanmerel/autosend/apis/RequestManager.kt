/*
 * Builds Retrofit calls from the adapter that APIBaseCreator returns, and sends each one through
 * `enque`, which reports the outcome to one shared RequestListener. Each result is tagged with a
 * RequestId so the listener can tell requests apart. `enque` needs `context` to check
 * connectivity. The constructor sets it when the listener is a Context or a Fragment; otherwise
 * `setContext` must be called before any request. When online, results arrive later through
 * Retrofit callbacks; when offline, the listener gets an error at once and the call is never
 * executed.
 */
package ir.lanmerel.autosend.apis

import android.content.Context
import android.util.Log

import androidx.fragment.app.Fragment

import app.hdb.jakojast.apis.APIBaseCreator
import app.hdb.jakojast.apis.RequestListener
import app.hdb.jakojast.apis.exceptions.ConnectionFailedException

import ir.talrolor.ostaadapp.utils.Utilities

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * Every request method hands its result to this same listener, so one instance serves a single
 * screen or listener.
 */
class RequestManager(var requestListener: RequestListener) {
    private val key: String = "YOUR_API_KEY"
    /**
     * Read only by `enque` for the connectivity check. It stays null until `init` or `setContext`
     * assigns it.
     */
    private var context: Context? = null

    /**
     * Passed back with each response so the listener can tell which request it belongs to. Several
     * methods share one id: `login`, `loginOtp` and `checkValidationCode` all report
     * LOGIN_REQUEST, so the listener cannot tell those apart by id.
     */
    enum class RequestId(){
        LOGIN_REQUEST,
        SET_USER_INFO,
        GET_USER_DATA,
        GET_POST_DETAILS,
        GET_INDEX,
        SEND_COMMENT,
        GET_PRODUCTS,
        GET_BILLING_INFO,
        GET_WALLET_SETTINGS,
        RECHARGE_WALLET,
        GET_WALLET_BALANCE,
        GET_ORDER_DETAILS,
        GET_PAYMENT_LINK,
        GET_SELLER_TRANSACTIONS,
        GET_RESIDENCE_HOST_INFO,
        GET_ALL_COMMENTS,
        PRODUCT_CHECKOUT,
        ADD_UPDATE_RESIDENCE,
        ADD_NEW_RESIDENCE,
        GET_INQUIRIES,
        SUBMIT_INQUIRY,
        GET_HOST_Comments,
        GET_HOST_ABOUT
    }
    /**
     * For a Fragment listener, `activity` is null while the fragment is not attached, which leaves
     * `context` null and makes the first request throw in `enque`.
     */
    init{

        if(requestListener is Context)
            context = requestListener as Context
        else if(requestListener is Fragment){
            Log.d("hdb","its fragment")
            context = (requestListener as Fragment).activity
        }
    }
    /**
     * Returns `this` so it can be chained, as in
     * `RequestManager(listener).setContext(ctx).login(u, p)`. This is required when the listener
     * is neither a Context nor a Fragment.
     */
    fun setContext(context: Context):RequestManager{
        this.context=context
        return this
    }

    fun loginOtp(phoneNumber: String?, token: String?) {

        // call Api

        val requestId=RequestId.LOGIN_REQUEST
        val call = APIBaseCreator.getAPIAdapter().loginOtp(
            phoneNumber,
            token

        )
        // set call callback
        enque(requestId,call)
    }

    fun login(username: String?, password: String?) {

        // call Api

        val requestId=RequestId.LOGIN_REQUEST
        val call = APIBaseCreator.getAPIAdapter().login(
            username,
            password

        )
        // set call callback
        enque(requestId,call)
    }
    fun checkValidationCode(phoneNumber: String, token: String,fcmToken:String) {
        // call Api

        val requestId=RequestId.LOGIN_REQUEST
        val call = APIBaseCreator.getAPIAdapter().checkValidationCode(
            phoneNumber,
            token

        )
        // set call callback
        enque(requestId,call)
    }

    fun getUserData(userId: String, isHost: Boolean) {

        // call Api

        val requestId=RequestId.GET_USER_DATA
        val call = APIBaseCreator.getAPIAdapter().getUserData(userId,isHost)
        // set call callback
        enque(requestId,call)
    }
    /**
     * Sends `data` to the server unchanged. The overload below builds this string from a single
     * field.
     */
    fun setUserInfo(userId: String,data:String){
        val requestId=RequestId.SET_USER_INFO
        val call = APIBaseCreator.getAPIAdapter().setUserData(userId,data)
        // set call callback
        enque(requestId,call)
    }
    fun productCheckout(userId: String?,
                        resId:String,
                        isInstant: Boolean,
                        from: String,
                        to: String,
                        count: Int,
                        payment: String,
                        coupon: String){
        val requestId=RequestId.PRODUCT_CHECKOUT
        val call = APIBaseCreator.getAPIAdapter()
            .productCheckout(
                userId,
                resId,
                isInstant,
                from,
                to,
                count,
                payment,
                coupon
            )
        // set call callback
        enque(requestId,call)
    }
    /**
     * Wraps one field in a one-element JSON array. For example, fieldId "phone" and value "5" are
     * sent as `[{"id":"phone","value":"5"}]`. If a JSONException is thrown, nothing is sent and
     * the listener is never notified.
     */
    fun setUserInfo(userId: String?, fieldId: String?, value:String?){
        try {
            val infoArray= JSONArray()
            val jsonObject=JSONObject()
            jsonObject.put("id",fieldId)
            jsonObject.put("value",value)
            infoArray.put(jsonObject)
            val requestId=RequestId.SET_USER_INFO
            val call = APIBaseCreator.getAPIAdapter().setUserData(userId,infoArray.toString())
            // set call callback
            enque(requestId,call)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    fun getPostDetails(id:String) {

        val requestId=RequestId.GET_POST_DETAILS
        val call = APIBaseCreator.getAPIAdapter().getPost(
            id

        )
        // set call callback
        enque(requestId,call)
    }
    fun setComment(userId: String,id:String,title:String,message:String,location:Double,sleep:Double,cleanness:Double,services:Double,rooms:Double,parent:Int){
        val requestId=RequestId.SEND_COMMENT
        val call = APIBaseCreator.getAPIAdapter()
            .sendComment(userId,id,title,message,location,sleep,cleanness,services,rooms,parent)
        // set call callback
        enque(requestId,call)
    }
    /**
     * A null id sends nothing and the listener gets no callback. The response is tagged
     * GET_POST_DETAILS, the same id as `getPostDetails`.
     */
    fun getProductInfo(id:Int?) {
        if (id != null) {
            val requestId = RequestId.GET_POST_DETAILS
            val call = APIBaseCreator.getAPIAdapter()
                .getProductInfo(
                    id
                )
            // set call callback
            enque(requestId, call)
        }
    }
    /**
     * As in `getProductInfo`, a null `id` sends nothing and gives no callback, while a null
     * `userId` is still passed through.
     */
    fun getResidenceHostInfo(userId:String?,id:Int?) {
        if (id != null) {
            val requestId = RequestId.GET_RESIDENCE_HOST_INFO
            val call = APIBaseCreator.getAPIAdapter().getResidenceHostInfo(userId,
                    id
                )
            // set call callback
            enque(requestId, call)
        }
    }
    fun addNewResidence(userId: String?) {

        val requestId=RequestId.ADD_NEW_RESIDENCE
        val call = APIBaseCreator.getAPIAdapter().addNewResidence(userId)
        // set call callback
        enque(requestId,call)
    }
    //**************** Get Index **********************
    fun getIndex(userId: String) {

        val requestId=RequestId.GET_INDEX
        val call = APIBaseCreator.getAPIAdapter().getMainPage(userId)
        // set call callback
        enque(requestId,call)
    }

    /**
     * Unlike the other request methods, this returns the call, so the caller can keep it, for
     * example to cancel it. If the device was offline, the returned call was never enqueued.
     */
    fun getCatStuffsList(
      slug:String, currentSort: String,filter:String,currentPage:Int,pageSize:Int,available:Boolean
    ): retrofit2.Call<ResponseBody> {

        val requestId=RequestId.GET_PRODUCTS
        val call = APIBaseCreator.getAPIAdapter().getCategoryProducts(slug,
            currentSort,filter,currentPage,pageSize,available)
        // set call callback
        return enque(requestId,call)
    }
    /**
     * Tagged GET_PRODUCTS, the same id as `getCatStuffsList`, so a listener using both must tell
     * them apart by other means.
     */
    fun getHostResidences(id:Int) {

        val requestId=RequestId.GET_PRODUCTS
        val call = APIBaseCreator.getAPIAdapter().getHostResidencesByPost(id)
        // set call callback
        enque(requestId,call)
    }
    fun getHostComments(id:Int) {

        val requestId=RequestId.GET_HOST_Comments
        val call = APIBaseCreator.getAPIAdapter().getHostComments(id)
        // set call callback
        enque(requestId,call)
    }
    fun getHostAbout(id:Int) {

        val requestId=RequestId.GET_HOST_ABOUT
        val call = APIBaseCreator.getAPIAdapter().getHostAbout(id)
        // set call callback
        enque(requestId,call)
    }
    fun getHostInquiries(userId:String) {

        val requestId=RequestId.GET_INQUIRIES
        val call = APIBaseCreator.getAPIAdapter().getHostInquiries(userId)
        // set call callback
        enque(requestId,call)
    }
    fun submitInquiryStatus(userId:String,residentId:String,status:Int) {

        val requestId=RequestId.SUBMIT_INQUIRY
        val call = APIBaseCreator.getAPIAdapter().submitInquiryStatus(userId,residentId,status)
        // set call callback
        enque(requestId,call)
    }

    fun getWalletSettings(userId: String) {
        val requestId=RequestId.GET_WALLET_SETTINGS
        val call = APIBaseCreator.getAPIAdapter().getWalletSettings(
            userId
        )
        // set call callback
        enque(requestId,call)
    }
    fun getWalletBalance(userId: String?) {
        val requestId=RequestId.GET_WALLET_BALANCE
        val call = APIBaseCreator.getAPIAdapter().getWalletBalance(userId)
        // set call callback
        enque(requestId,call)
    }
    fun rechargeWallet(userId: String, amount:String) {
        val requestId=RequestId.RECHARGE_WALLET
        val call = APIBaseCreator.getAPIAdapter().rechargeWallet(
            userId,amount
        )
        // set call callback
        enque(requestId,call)
    }

    /**
     * Shares GET_ORDER_DETAILS with `getOrderDetails`.
     */
    fun getOrders(userId: String?) {
        val requestId=RequestId.GET_ORDER_DETAILS
        val call = APIBaseCreator.getAPIAdapter().getOrders(userId)
        // set call callback
        enque(requestId,call)
    }
    fun getOrderDetails(orderId: String) {
        val requestId=RequestId.GET_ORDER_DETAILS
        val call = APIBaseCreator.getAPIAdapter().getOrderDetails(orderId)
        // set call callback
        enque(requestId,call)
    }
    fun getOrderPaymentLink(orderId: String?) {
        val requestId=RequestId.GET_PAYMENT_LINK
        val call = APIBaseCreator.getAPIAdapter().getOrderPaymentLink(orderId)
        // set call callback
        enque(requestId,call)
    }

    fun getSellerTransactions(userId: String) {
        val requestId=RequestId.GET_SELLER_TRANSACTIONS
        val call = APIBaseCreator.getAPIAdapter().getSellerTransactions(userId)
        // set call callback
        enque(requestId,call)
    }

    fun getAllComments(userId: String?,postId:String?) {
        val requestId=RequestId.GET_ALL_COMMENTS
        val call = APIBaseCreator.getAPIAdapter().getAllComments(userId,postId)
        // set call callback
        enque(requestId,call)
    }
    /**
     * The image part may be null and is passed first to the adapter. The response is tagged
     * ADD_UPDATE_RESIDENCE, shared with `uploadImage`.
     */
    fun addNewClaim(userId: RequestBody, json: RequestBody, image: MultipartBody.Part?) {

        val requestId=RequestId.ADD_UPDATE_RESIDENCE
        val call = APIBaseCreator.getAPIAdapter()
            .addNewClaim(image,userId,json)
        // set call callback
        enque(requestId, call)
    }
    fun uploadImage(userId: RequestBody, residId: RequestBody, image: MultipartBody.Part) {

        val requestId=RequestId.ADD_UPDATE_RESIDENCE
        val call = APIBaseCreator.getAPIAdapter()
            .uploadImage(image,userId,residId)
        // set call callback
        enque(requestId, call)
    }
    /**
     * Every request method ends here. The call runs asynchronously only when the device is online,
     * and each outcome reaches the listener exactly once, through `onResponseReceived` or
     * `onErrorReceived`.
     */
    private fun enque(
        requestId: RequestId,
        call: retrofit2.Call<ResponseBody>
    ): retrofit2.Call<ResponseBody> {
        run {
                // A null `context` throws NullPointerException here, straight to the caller,
                // before any listener method runs.
                if (Utilities.isOnline(context!!)) {


                    call.enqueue(object : retrofit2.Callback<ResponseBody> {
                        override fun onResponse(
                            call: retrofit2.Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            try {

                                val s: String
                                // Retrofit leaves `body()` null for non-2xx replies, so server
                                // error payloads also reach `onResponseReceived`, not
                                // `onErrorReceived`. A 2xx reply with no body has a null
                                // `errorBody()` too; the `!!` then throws, and the catch below
                                // reports it as an error. `string()` reads the stream, so it can
                                // be taken only once.
                                s = if (response.body() != null) response.body()!!.string() else response.errorBody()!!.string()
                                requestListener.onResponseReceived(requestId, s)
                            }
                            catch (e: Exception) {
                                e.printStackTrace()
                                requestListener.onErrorReceived(e)
                            }
                        }

                        // Called for transport failures and for cancelled calls, such as one
                        // cancelled through the call returned by `getCatStuffsList`.
                        override fun onFailure(call: retrofit2.Call<ResponseBody>, t: Throwable) {
                            t.printStackTrace()
                            requestListener.onErrorReceived(t)
                        }
                    })

                } else {
                    // This runs synchronously, before `enque` returns, so the listener can be
                    // invoked while the caller is still inside the request method.
                    requestListener.onErrorReceived(ConnectionFailedException())
                    Log.d("hdb---",call.request().url.toString())
                }
            }

        // The same call object is returned whether or not it was enqueued.
        return call
    }
}
