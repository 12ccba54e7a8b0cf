/*
 * Adapts an account to Loggable. Its representation is the classification code plus any extra
 * parameters, and its key is "client_" followed by the account id.
 */
package com.miretec.webservice.model.log.Loggable;

import com.miretec.webservice.model.account.Account;

import java.util.HashMap;
import java.util.Map;

public class LoggableCustomer  extends Loggable {

	private Long accountId;
	private String name;
	private String key;
	private Map<String, Object> clientMap;

	public LoggableCustomer(Account customer, Map<String, Object> additionalParams) {

		this.name = customer.getName();

		if(customer.getId() == null) {
			this.key = null;
		} else {
			this.accountId = customer.getId();
			// An id of 42 gives the key "client_42"; a later setAccountId does not change the key.
			this.key = "client_" + customer.getId();
		}

		clientMap = new HashMap<>();
		clientMap.put("codClassif", customer.getClassificationCode());

		if(additionalParams != null) {
			for (String key : additionalParams.keySet()) {
				// Extra parameters are copied after codClassif, so a parameter with that name
				// replaces it.
				clientMap.put(key, additionalParams.get(key));
			}
		}

	}

	@Override
	public String getKey() {
		return key;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public Map<String, Object> getRepresentation() {
		// Returns the live map, so changes made by callers alter later diffs.
		return this.clientMap;
	}

	public Long getAccountId() {
		return accountId;
	}

	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
}
