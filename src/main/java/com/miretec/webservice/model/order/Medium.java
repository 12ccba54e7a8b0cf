package com.miretec.webservice.model.order;

/**
 * 
 * Medium utilizado pelo usuário ao realizar o pedido.
 * 
 */
public enum Medium {
	MOBILE("M"), WEB("S"), MANUAL("N"), UNKNOWN("UNKNOWN");

	private String code;

	private Medium(String code) {
		this.code = code;
	}

	public String code() {
		return code;
	}

	/**
	 * 
	 * Retorna o medium dependendo do userAgent do device
	 * 
	 * @param userAgent -
	 *            User-Agent
	 */
	public static String getMediumCode(String userAgent) {

		// A missing User-Agent counts as web.
		if (userAgent == null) {
			return Medium.WEB.code();
		} else {

			// && binds tighter than ||, so the Windows test needs both WINDOWS and PHONE, while
			// any single earlier token is enough.
			if (userAgent.toUpperCase().contains("IPHONE")
					|| userAgent.toUpperCase().contains("IPAD")
					|| userAgent.toUpperCase().contains("IPOD")
					|| userAgent.toUpperCase().contains("IOS")
					|| userAgent.toUpperCase().contains("ANDROID")
					|| userAgent.toUpperCase().contains("WINDOWS")
					&& userAgent.toUpperCase().contains("PHONE")) {
				return Medium.MOBILE.code();
			}

		}

		return Medium.WEB.code();
	}

	/**
	 * 
	 * Retorna o Enum do medium a partir do código passado.
	 * 
	 */
	public static Medium getMediumFromCode(String code) {

		if (code != null) {
			for (Medium m : Medium.values()) {
				if (m.code().equals(code)) {
					return m;
				}
			}
		}

		// An unknown or null code gives null, not UNKNOWN.
		return null;

	}
}
