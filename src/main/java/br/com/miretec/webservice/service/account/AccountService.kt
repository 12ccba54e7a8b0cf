/*
 * Contract for account operations: sign-in, sign-up, profile and password changes, password
 * recovery, topic listing and topic subscription. Each operation reports its outcome through a
 * WebServiceResponse, whose isSuccessful flag, message and optional error code tell the caller
 * what happened.
 */
package br.com.miretec.webservice.service.account

import br.com.miretec.webservice.response.account.AccountResponse
import br.com.miretec.webservice.response.account.SubscribeResponse
import br.com.miretec.webservice.response.account.TopicResponse
import br.com.miretec.webservice.response.web.WebServiceResponse

interface AccountService {

    /**
     * password is the only nullable argument, while type and externalToken are always required.
     */
    fun authenticate(email: String, password: String?, type: String, externalToken: String): WebServiceResponse<AccountResponse>

    fun createAccount(account: AccountResponse, loginType: String): WebServiceResponse<AccountResponse>

    /**
     * The String payload is the login value that the implementation reads from the server's
     * userLogin key.
     */
    fun prepareAuthentication(phone: String, loginType: String, externalToken: String): WebServiceResponse<String>

    fun updateAccount(account: AccountResponse): WebServiceResponse<AccountResponse>

    fun updatePassword(oldPassword: String, newPassword: String): WebServiceResponse<Unit>

    fun requestTopics(email: String): WebServiceResponse<List<TopicResponse>>

    fun recoveryPassword(email: String): WebServiceResponse<Unit>

    fun subscribe(subscribe: SubscribeResponse): WebServiceResponse<Unit>

    fun resetPassword(password: String, loginToken: String): WebServiceResponse<Unit>
}
