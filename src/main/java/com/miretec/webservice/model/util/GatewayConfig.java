/*
 * Holds only string constants naming configuration keys for payment-gateway data, all under one
 * dotted gateway prefix; nothing here reads or stores a value, so any lookup depends on the string
 * text, not on the constant name.
 */
package com.miretec.webservice.model.util;

public class GatewayConfig {
	/**
	 * Device and fingerprint keys come first, followed by customer, payment and provider token
	 * keys.
	 */
	public static final String DEVICE_FINGERPRINT = "ifood.gateway.device_fingerprint";
	public static final String CYBERSOURCE_FINGERPRINT = "ifood.gateway.cybersource_fingerprint";
	public static final String CUSTOMER_TOKEN = "ifood.gateway.customer_token";	
	public static final String PAYMENT_TOKEN = "ifood.gateway.payment_token";
	public static final String PAYPAL_TOKEN = "ifood.gateway.paypal_token";
	public static final String PAYPAL_SIGNATURE = "ifood.gateway.paypal_signature";
	public static final String PAYPAL_CUSTOMER_EMAIL = "ifood.gateway.paypal_customer_email";
	/**
	 * These two keys nest one level deeper, as do the last two groups, while the rest sit directly
	 * under the gateway segment.
	 */
	public static final String PAYU_COOKIE = "ifood.gateway.payu.cookie";
	public static final String PAYU_DEVICE_SESSION_ID = "ifood.gateway.payu.device_session_id";
	public static final String BCASH_ENVIRONMENT = "ifood.gateway.bcash_environment";
	/**
	 * Four callback keys: a transaction-list key, a secret key, an access key and a URL.
	 */
	public static final String CALLBACK_TRANSACTION_LIST_KEY = "ifood.gateway.callback_transaction_list_key";
	public static final String CALLBACK_SECRET_KEY = "ifood.gateway.callback_secret_key";
	public static final String CALLBACK_ACCESS_KEY = "ifood.gateway.callback_access_key";
	public static final String CALLBACK_URL = "ifood.gateway.callback_url";
	/**
	 * The spellings in these key strings are part of the keys themselves, so renaming the
	 * constants is harmless but editing the strings yields different keys.
	 */
	public static final String ADYEN_ENCRIPTED_FORM = "ifood.gateway.adyen_encripted_form";
	public static final String ADYEN_ENCRYPTATION_KEY = "ifood.gateway.adyen_encryptation_key";
	public static final String ADYEN_GENERATION_TIME = "ifood.gateway.adyen_generation_time";
	public static final String TARGET_URL = "ifood.gateway.target_url";

	/**
	 * A separate risk group under the same provider prefix, with its own URLs, merchant and
	 * transaction ids, and access and secret keys.
	 */
	public static final String PAYPAL_RISK_AUTH_URL = "ifood.gateway.paypal_risk_auth_url";
	public static final String PAYPAL_RISK_TARGET_URL = "ifood.gateway.paypal_risk_target_url";
	public static final String PAYPAL_RISK_MERCHANT_ID = "ifood.gateway.paypal_risk_merchant_id";
	public static final String PAYPAL_RISK_TRANSACTION_ID = "ifood.gateway.paypal_risk_transaction_id";
	public static final String PAYPAL_RISK_ACCESS_KEY = "ifood.gateway.paypal_risk_access_key";
	public static final String PAYPAL_RISK_SECRET_KEY = "ifood.gateway.paypal_risk_secret_key";

	public static final String VCO_API_KEY = "ifood.gateway.vco.api_key";
	public static final String VCO_CALL_ID = "ifood.gateway.vco.call_id";
	public static final String VCO_ENC_KEY = "ifood.gateway.vco.enc_key";
	public static final String VCO_ENC_PAYMENT_DATA = "ifood.gateway.vco.enc_payment_data";
	public static final String VCO_PROFILE_NAME = "ifood.gateway.vco.profile_name";

	public static final String CONEKTA_AUTH_KEY = "ifood.gateway.conekta.auth_key";
	public static final String CONEKTA_CARD_TOKEN = "ifood.gateway.conekta.card_token";

}
