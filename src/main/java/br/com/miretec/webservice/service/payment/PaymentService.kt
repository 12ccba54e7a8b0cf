/*
 * Declares the payment operations a caller can run against the backend. Each returns a
 * WebServiceResponse holding either a typed value or an error, and AppPaymentService is the
 * implementation shown. Card confirmation calls are keyed by a confirmation id placed in the URL
 * path.
 */
package br.com.miretec.webservice.service.payment

import br.com.miretec.webservice.response.order.OrderResponse
import br.com.miretec.webservice.response.payment.CardConfirmationChallengeRequest
import br.com.miretec.webservice.response.payment.CardConfirmationStatusResponse
import br.com.miretec.webservice.response.payment.CardConfirmationTrustRequest
import br.com.miretec.webservice.response.payment.CreditCardDetailsResponse
import br.com.miretec.webservice.response.payment.PaymentOrderResponse
import br.com.miretec.webservice.response.web.WebServiceResponse
import org.json.JSONException

interface PaymentService {

    fun validateCreditCard(paymentOrderResponse: PaymentOrderResponse): WebServiceResponse<Unit>

    fun getEncryptKey(): WebServiceResponse<String>

    fun prepareOrderForPayment(order: OrderResponse): WebServiceResponse<OrderResponse>

    /**
     * Only this operation declares JSONException, because its request body is built with org.json.
     */
    @Throws(JSONException::class)
    fun creditCardDetails(bin: String): WebServiceResponse<CreditCardDetailsResponse>

    fun challengeCreditCard(cardConfirmationId: String, cardConfirmationRequest: CardConfirmationChallengeRequest): WebServiceResponse<String>

    fun trustCreditCard(cardConfirmationId: String, cardConfirmationRequest: CardConfirmationTrustRequest): WebServiceResponse<String>

    fun getCardConfirmationById(confirmationId: String): WebServiceResponse<CardConfirmationStatusResponse>
}
