/*
 * Lists payment gateways with short codes and offers two lookups: by constant name, which throws
 * on failure, and by code, which returns null.
 */
package com.miretec.webservice.model.payment;

public enum Gateway {	
	INMETRICS("INM"),
	MUNDIPAGG("MUN"),
	MAXIPAGO("MXP"),
	BCASH("BCA"),
	PAYU("PYU"),
	ADYEN("ADN"),
	PAYPAL("PAY");
	
	String code;
	
	private Gateway(String code) {
		this.code = code;
	}
	
	public String getCode(){
		return this.code;
	}
	
	/**
	 * Matching ignores case, so "PayPal" gives PAYPAL; null, blank or unknown names throw.
	 */
	public static Gateway getGatewayByName(String name) {
		if (name == null || name.trim().equals("")) {
			throw new IllegalArgumentException("Payment gateway not found ou not configured: "+ name);
		}

		for (Gateway gw : Gateway.values()) {
			if (name.toLowerCase().equals(gw.name().toLowerCase())) {
				return gw;
			}
		}
		
		throw new IllegalArgumentException("Payment gateway not found ou not configured: "+ name);
	}

	/**
	 * Also ignores case, so "mxp" gives MAXIPAGO; callers must check the result for null.
	 */
	public static Gateway getGatewayByCode(String gatewayCode) {
		if (gatewayCode == null || gatewayCode.trim().equals("")) {
			return null;
		}

		for (Gateway gw : Gateway.values()) {
			if (gatewayCode.toLowerCase().equals(gw.getCode().toLowerCase())) {
				return gw;
			}
		}
		
		return null;
	}
}
