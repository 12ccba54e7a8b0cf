/*
 * Implements AccountService by building each call from the private Requests interface, running it
 * through the shared WebService.execute and turning the parsed body into a WebServiceResponse. A
 * reply counts as a success only when the body is non-null and its code equals "00", and the
 * methods that read a payload also require non-null data. Payload values are pulled out of
 * body.data by key with JSONUtils, and object arguments are sent as JSON strings in form fields.
 * On failure the server's message is passed on whenever a body exists.
 */
package br.com.miretec.webservice.service.account

import br.com.miretec.webservice.WebService
import br.com.miretec.webservice.response.account.AccountResponse
import br.com.miretec.webservice.response.account.SubscribeResponse
import br.com.miretec.webservice.response.account.TopicResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import br.com.miretec.webservice.toolkit.JSONUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * By default this uses WebService.getInstance(); the instance passed in supplies the Requests
 * object, execute and the saved-token store.
 */
class AppAccountService(private val webService: WebService = WebService.getInstance()) : AccountService {

    /**
     * Created once at construction from the Requests interface and reused by every method.
     */
    private val requests = webService.createRequests(Requests::class.java)

    override fun authenticate(email: String,
                              password: String?,
                              type: String,
                              externalToken: String): WebServiceResponse<AccountResponse> {
        // execute can yield null, so every check below starts with body != null, and the error
        // paths use body?.message.
        val body = webService.execute(requests.authenticate(email, password, type, externalToken))
        return if (body != null && body.data != null && body.code == "00") {
            // The external token is saved as soon as the server accepts the login and before the
            // account is parsed, so it stays saved even if the account key is missing and an error
            // is returned.
            webService.savedTokens.saveExternalToken(externalToken)
            val account = JSONUtils.getDataKey("account", AccountResponse::class.java, body.data)
            // When getDataKey returns null for "account", the result is an error with no message
            // and no code, even though the server reported "00".
            if (account != null)
                WebServiceResponse.success(account)
            else
                WebServiceResponse.error()
        } else {
            // Only this method forwards the server code: toIntOrNull turns "503" into 503, which
            // marks a server error, and a non-numeric code into null, which does not.
            WebServiceResponse.error(body?.message, body?.code?.toIntOrNull())
        }
    }

    override fun createAccount(account: AccountResponse, loginType: String): WebServiceResponse<AccountResponse> {
        // The account is serialized to JSON and sent in the accountJson form field along with the
        // login type.
        val body = webService.execute(requests.createAccount(JSONUtils.getJson(account), loginType))
        return if (body != null && body.data != null && body.code == "00") {
            val resp = JSONUtils.getDataKey("account", AccountResponse::class.java, body.data)
            if (resp != null)
                WebServiceResponse.success(resp)
            else
                WebServiceResponse.error()
        } else {
            // No code is passed here, so a failed account creation is never flagged as a server
            // error.
            WebServiceResponse.error(body?.message)
        }
    }

    override fun prepareAuthentication(phone: String, loginType: String, externalToken: String): WebServiceResponse<String> {
        val body = webService.execute(requests.prepareAuthentication(phone, loginType, externalToken))
        return if (body != null && body.data != null && body.code == "00") {
            // The userLogin value goes to success without a null check, so a null from getDataKey
            // becomes a success with null data.
            val loginToken = JSONUtils.getDataKey("userLogin", String::class.java, body.data)
            WebServiceResponse.success(loginToken)
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    override fun updateAccount(account: AccountResponse): WebServiceResponse<AccountResponse> {
        // The reply is read the same way as in createAccount; only the accountJson field is sent.
        val body = webService.execute(requests.updateCustomerAccount(JSONUtils.getJson(account)))
        return if (body != null && body.data != null && body.code == "00") {
            val resp = JSONUtils.getDataKey("account", AccountResponse::class.java, body.data)
            if (resp != null)
                WebServiceResponse.success(resp)
            else
                WebServiceResponse.error()
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    override fun updatePassword(oldPassword: String, newPassword: String): WebServiceResponse<Unit> {
        val body = webService.execute(requests.updatePassword(oldPassword, newPassword))
        // Methods that return Unit check only the body and its code, not body.data, since they
        // read no payload.
        return if (body != null && body.code == "00") {
            WebServiceResponse.success(Unit)
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    override fun requestTopics(email: String): WebServiceResponse<List<TopicResponse>> {
        val body = webService.execute(requests.listTopic(email))
        return if (body != null && body.code == "00") {
            // Here the code alone decides success, and whatever getDataListKey returns for
            // "topics" becomes the payload.
            val list = JSONUtils.getDataListKey("topics", TopicResponse::class.java, body.data)
            WebServiceResponse.success(list)
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    override fun recoveryPassword(email: String): WebServiceResponse<Unit> {
        val body = webService.execute(requests.recoveryPassword(email))
        return if (body != null && body.code == "00") {
            WebServiceResponse.success(Unit)
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    override fun subscribe(subscribe: SubscribeResponse): WebServiceResponse<Unit> {
        // The subscription is serialized to JSON and sent in the subscribeJson form field.
        val body = webService.execute(requests.subscribe(JSONUtils.getJson(subscribe)))
        return if (body != null && body.code == "00") {
            WebServiceResponse.success(Unit)
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    override fun resetPassword(password: String, loginToken: String): WebServiceResponse<Unit> {
        val body = webService.execute(requests.resetPassword(password, loginToken))
        return if (body != null && body.code == "00") {
            WebServiceResponse.success(Unit)
        } else {
            WebServiceResponse.error(body?.message)
        }
    }

    private interface Requests {

        @FormUrlEncoded
        @POST("customer/authenticate")
        fun authenticate(
            @Field("email") email: String,
            @Field("password") password: String?,
            @Field("type") type: String,
            @Field("externalToken") externalToken: String
        ): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customers/account/create")
        fun createAccount(
            @Field("accountJson") account: String,
            @Field("loginType") type: String
        ): Call<ResponseBody>

        /**
         * As a GET, this sends phone and externalToken as URL query parameters.
         */
        @GET("customer/prepare_authentication")
        fun prepareAuthentication(
            @Query("login") phone: String,
            @Query("type") type: String,
            @Query("externalToken") externalToken: String
        ): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customers/account/update")
        fun updateCustomerAccount(
            @Field("accountJson") account: String
        ): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customer/account/updatePassword")
        fun updatePassword(
            @Field("oldPassword") oldPassword: String,
            @Field("newPassword") newPassword: String
        ): Call<ResponseBody>

        @GET("topic/list")
        fun listTopic(@Query("email") email: String): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customer/recovery")
        fun recoveryPassword(@Field("email") email: String): Call<ResponseBody>

        @FormUrlEncoded
        @POST("topic/subscribe")
        fun subscribe(@Field("subscribeJson") subscribeJson: String): Call<ResponseBody>

        @FormUrlEncoded
        @POST("customer/account/resetForgottenPassword")
        fun resetPassword(@Field("password") password: String, @Field("loginToken") loginToken: String): Call<ResponseBody>
    }
}
