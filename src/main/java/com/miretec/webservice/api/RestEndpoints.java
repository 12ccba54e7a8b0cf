package com.miretec.webservice.api;

import com.miretec.webservice.model.account.Account;
import com.miretec.webservice.model.account.Address;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.order.OrderFilter;
import com.miretec.webservice.model.restaurant.Evaluation;
import com.miretec.webservice.model.restaurant.RestaurantFilter;
import com.miretec.webservice.model.search.SearchFilter;
import com.miretec.webservice.http.HttpMethod;
import com.miretec.webservice.util.ResponseParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the requests for the web service operations.
 */
public abstract class RestEndpoints extends ApiClientBase {

	/**
	 * Every endpoint here follows the same shape: build the URL from the base URL, fill a fresh
	 * parameter map, create the request, and execute it right away only when autoExecute is set.
	 * Otherwise the caller gets the unexecuted request and must run it itself. The check unboxes
	 * autoExecute, so a null value throws here; only the three methods that test for null first
	 * tolerate it.
	 */
	public ApiRequest getConfig() {
		String requestUrl = getBaseUrl() + "/app/config";

		Map<String, Object> parameters = new HashMap<>();
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * The state is always put, even when null, but the country key is added only when a country is
	 * given. An absent key and a key holding null can therefore reach the request builder
	 * differently.
	 */
	public ApiRequest getCitiesByState(String state, String country) {
		String requestUrl = getBaseUrl() + "/address/citiesByState";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("state", state);
		if (country != null) {
			parameters.put("country", country);
		}

		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Passes a null country, which getStatesByCountry puts into the map as a null value rather
	 * than leaving the key out.
	 */
	public ApiRequest getStates() {
		return getStatesByCountry(null);
	}

	public ApiRequest getStatesByCountry(String country) {
		String requestUrl = getBaseUrl() + "/address/states";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("country", country);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}


	/**
	 * The address fields are put even when null, while the location fields go through
	 * addLocationFilters, which skips the nulls.
	 */
	public ApiRequest searchLocationsByName(String country, String address, String state, String city, String number,
                                            String addressType, String dependentAddress, Double lat, Double lon,
											Float accuracy, Float speed, String connectionType) {
		String requestUrl = getBaseUrl() + "/address/locationsByName";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("country", country);
		parameters.put("address", address);
		parameters.put("state", state);
		parameters.put("city", city);
		parameters.put("number", number);
        parameters.put("addressType", addressType);
        parameters.put("dependentAddress", dependentAddress);
		addLocationFilters(lat, lon, accuracy, speed, connectionType, parameters);

		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Sends no country, address type, dependent address or location data. The seven nulls follow
	 * the parameter order of searchLocationsByName, so that order must not change without updating
	 * this call.
	 */
	public ApiRequest searchLocationsByAddress(String address, String state, String city, String number) {
		return searchLocationsByName(null, address, state, city, number, null, null, null, null, null, null, null);
	}

	/**
	 * The radius is always put, even when null; lat, lon and the other location fields are added
	 * only when present.
	 */
	public ApiRequest searchLocationsByLatLon(Double lat, Double lon, Double radius, Float accuracy, Float speed,
                                              String connectionType) {
		String requestUrl = getBaseUrl() + "/address/locationsByLatLon";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("radius", radius);
		addLocationFilters(lat, lon, accuracy, speed, connectionType, parameters);

		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Calls searchLocationsByLatLon with no accuracy, speed or connection type, so none of those
	 * keys is added.
	 */
	public ApiRequest searchLocationsByLatLonRadius(Double lat, Double lon, Double radius) {
		return searchLocationsByLatLon(lat, lon, radius, null, null, null);
	}

	/**
	 * The zip code, street number and address are always put. The location fields are optional and
	 * skipped when null.
	 */
	public ApiRequest searchLocationsByZipCodeWithLocation(String zipCode, String streetNumber, String address,
                                                           Double lat, Double lon, Float accuracy, Float speed,
                                                           String connectionType) {
		String requestUrl = getBaseUrl() + "/address/locationsByZipCode";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("zipCode", zipCode);
		parameters.put("streetNumber", streetNumber);
		parameters.put("address", address);
		addLocationFilters(lat, lon, accuracy, speed, connectionType, parameters);

		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Adds each location field only when it is non-null, so omitted values never reach the request
	 * as null entries. It writes into the caller's map, so keys put earlier under the same names
	 * are overwritten.
	 */
	private void addLocationFilters(Double lat, Double lon, Float accuracy, Float speed, String connectionType,
                                    Map<String, Object> parameters) {
		if (lat != null) {
            parameters.put("lat", lat);
        }
		if (lon != null) {
		    parameters.put("lon", lon);
        }
		if (speed != null) {
		    parameters.put("speed", speed);
        }
		if (accuracy != null) {
			parameters.put("accuracy", accuracy);
		}
		if (connectionType != null) {
            parameters.put("connectionType", connectionType);
        }
	}


	/**
	 * The five trailing nulls mean no location keys are added.
	 */
	public ApiRequest searchLocationsByZipCode(String zipCode, String streetNumber, String address) {
		return searchLocationsByZipCodeWithLocation(zipCode, streetNumber, address, null, null, null, null, null);
	}

	/**
	 * Search for a list of restaurants.
	 * 
	 * @param filter
	 *            It contains the attributes that will be used for the search
	 *            criteria.
	 */
	public ApiRequest searchRestaurants(RestaurantFilter filter) {
		return searchRestaurantsWithVariant(null, filter);
	}

	/**
	 * Search for a list of restaurants.
	 *
	 * @param variant
	 *           Value sent in the "test-variant" header.
	 * @param filter
	 *            It contains the attributes that will be used for the search
	 *            criteria.
	 */
	public ApiRequest searchRestaurantsWithVariant(String variant, RestaurantFilter filter) {
		String requestUrl = getBaseUrl() + "/restaurant/list";
		Map<String, Object> parameters = new HashMap<>();
		// The filter is sent as one JSON string under "filterJson" instead of as separate fields.
		parameters.put("filterJson", ResponseParser.toJson(filter));
		Map<String, String> headers = new HashMap<>();
		// The header is put even when the variant is null, as happens through searchRestaurants.
		// Handling a null header value is left to createRequestWithHeaders.
		headers.put("test-variant", variant);
		ApiRequest request = createRequestWithHeaders(this, HttpMethod.POST, requestUrl, parameters, headers);
		// Unlike most endpoints, this one guards against a null autoExecute, so it does not throw
		// when the flag is unset.
		if (autoExecute != null && autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Gets a restaurant.
	 * 
	 * @param id
	 *            the restaurant ID
	 */
	public ApiRequest getRestaurant(Long id) {
		String requestUrl = getBaseUrl() + "/restaurant/get";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("id", id);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Create a new account to customer.
	 * 
	 * @param account
	 *            Account object
	 * @param loginType
	 *            login type
	 * @param externalToken
	 *            external token
	 */
	public ApiRequest createAccount(Account account, String loginType, String externalToken) {
		String requestUrl = getBaseUrl() + "/customers/account/create";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("accountJson", ResponseParser.toJson(account));
		parameters.put("loginType", loginType);
		parameters.put("externalToken", externalToken);
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Update customer account informations.
	 * 
	 * @param account
	 *            Account object
	 */
	public ApiRequest updateAccount(Account account) {
		String requestUrl = getBaseUrl() + "/customers/account/update";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("accountJson", ResponseParser.toJson(account));
		// Authenticated calls read the login token from getLoginToken at build time, so a token
		// changed later is not picked up by a request already built.
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Adds a new address to the user address list.
	 * 
	 * @param address
	 *            Address object
	 */
	public ApiRequest addAddress(Address address) {
		String requestUrl = getBaseUrl() + "/customer/place/add";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("placeJson", ResponseParser.toJson(address));
		// Reads the e-mail from the account field, so this throws if no account has been set.
		parameters.put("email", account.getEmail());
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * List the customer addresses.
	 */
	public ApiRequest listAddresses() {
		String requestUrl = getBaseUrl() + "/customer/place/list";

		Map<String, Object> parameters = new HashMap<>();
		// Needs a non-null account for its e-mail.
		parameters.put("email", account.getEmail());
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Get restaurant menu.
	 * 
	 * @param restaurantId
	 *            restaurant identifier
	 */
	public ApiRequest getRestaurantMenu(Long restaurantId) {
		String requestUrl = getBaseUrl() + "/restaurant/menu";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("restaurantId", restaurantId);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Remove a customer address.
	 * 
	 * @param address
	 *            Address object
	 */
	public ApiRequest removeAddress(Address address) {
		String requestUrl = getBaseUrl() + "/customer/place/remove";

		Map<String, Object> parameters = new HashMap<>();
		// Only the address ID is sent, not the whole address; a null address throws here.
		parameters.put("placeId", address.getAddressId());
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Gets the delivery fee for an order.
	 * 
	 * @param order
	 *            Order object to calculate delivery fee
	 */
	public ApiRequest getDeliveryFee(Order order) {
		String requestUrl = getBaseUrl() + "/order/deliveryfee";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderJson", ResponseParser.toJson(order));
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Sends the order to checkout.
	 * 
	 * @param order
	 *            Order object
	 */
	public ApiRequest checkout(Order order) {
		String requestUrl = getBaseUrl() + "/order/checkout";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderJson", ResponseParser.toJson(order));
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * List orders from logged user.
	 * 
	 * @param orderFilter
	 *            Filter object to get orders
	 */
	public ApiRequest listOrders(OrderFilter orderFilter) {
		String requestUrl = getBaseUrl() + "/order/list";

		Map<String, Object> parameters = new HashMap<>();
		// Needs a non-null account. The filter travels as JSON inside a GET request.
		parameters.put("email", account.getEmail());
		parameters.put("loginToken", getLoginToken());
		parameters.put("orderFilterJson", ResponseParser.toJson(orderFilter));
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Send restaurant and user evaluation.
	 * 
	 * @param evaluation
	 *            Evaluation object
	 */
	public ApiRequest evaluateOrder(Evaluation evaluation) {
		String requestUrl = getBaseUrl() + "/order/evaluate";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("evaluationJson", ResponseParser.toJson(evaluation));
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Gets the current status of a customer order.
	 * 
	 * @param orderNumber
	 *            number that identifies a customer order
	 */
	public ApiRequest getOrderStatus(Long orderNumber) {
		String requestUrl = getBaseUrl() + "/order/status";

		Map<String, Object> parameters = new HashMap<>();
		// Needs a non-null account for its e-mail.
		parameters.put("email", account.getEmail());
		parameters.put("loginToken", getLoginToken());
		parameters.put("orderNumber", orderNumber);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Read a configuration value, allowing the cache.
	 * 
	 * @param parameterName
	 *            the name of the value to read
	 */
	public ApiRequest getConfigValue(String parameterName) {
		// Always allows the cache; use readConfigValue with false to bypass it.
		return readConfigValue(parameterName, true);
	}

	/**
	 * Read a configuration value.
	 * 
	 * @param parameterName
	 *            the name of the value to read
	 * @param useCache
	 *            true if cache can be used or not
	 */
	public ApiRequest readConfigValue(String parameterName, Boolean useCache) {
		String requestUrl = getBaseUrl() + "/config/value";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("name", parameterName);
		parameters.put("useCache", useCache);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Requests a password recovery.
	 * 
	 * @param email
	 *            The user email
	 */
	public ApiRequest recoverPassword(String email) {
		String requestUrl = getBaseUrl() + "/customer/recovery";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("email", email);
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Updates existing password.
	 * 
	 * @param oldPassword
	 *            old password
	 * @param newPassword
	 *            new password
	 */
	public ApiRequest updatePassword(String oldPassword, String newPassword) {
		String requestUrl = getBaseUrl() + "/customer/account/updatePassword";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("oldPassword", oldPassword);
		parameters.put("newPassword", newPassword);
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Gets evaluation criteria.
	 * 
	 * @param restaurantId
	 *            The restaurant identifier
	 * @param clnId
	 *            sent as "clnId"
	 * @param pddId
	 *            sent as "pddId"
	 */
	public ApiRequest getEvaluationCriteria(Long restaurantId, Long clnId, Long pddId) {
		String requestUrl = getBaseUrl() + "/restaurant/evaluationcriterias";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("restaurantId", restaurantId);
		parameters.put("clnId", clnId);
		parameters.put("pddId", pddId);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Gets payment options.
	 * 
	 * @param order
	 *            Order object
	 */
	public ApiRequest getPaymentOptions(Order order) {
		String requestUrl = getBaseUrl() + "/payment/options";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderJson", ResponseParser.toJson(order));
		parameters.put("loginToken", getLoginToken());
		// Unlike the other endpoints, this one asks for a timeout of 15. The unit is set by
		// createRequestWithTimeout.
		ApiRequest request = createRequestWithTimeout(this, HttpMethod.POST, requestUrl, parameters, 15);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Track an order.
	 * 
	 * @param orderNumber
	 *            number that identifies a customer order
	 */
	public ApiRequest trackOrder(Long orderNumber) {
		String requestUrl = getBaseUrl() + "/order/orderTracking";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("orderNumber", orderNumber);
		parameters.put("loginToken", getLoginToken());
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Prepare authentication.
	 * 
	 * @param login
	 *            user login
	 * @param loginType
	 *            login type
	 * @param externalToken
	 *            external token
	 */
	public ApiRequest prepareAuthentication(String login, String loginType, String externalToken) {
		String requestUrl = getBaseUrl() + "/customer/prepare_authentication";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("login", login);
		parameters.put("type", loginType);
		parameters.put("externalToken", externalToken);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Authenticates a user.
	 * 
	 * @param email
	 *            user email
	 * @param password
	 *            user password
	 * @param loginType
	 *            login type
	 * @param externalToken
	 *            external token
	 */
	public ApiRequest authenticate(String email, String password, String loginType, String externalToken) {
		String requestUrl = getBaseUrl() + "/customer/authenticate";

		Map<String, Object> parameters = new HashMap<>();
		parameters.put("email", email);
		parameters.put("password", password);
		parameters.put("type", loginType);
		parameters.put("externalToken", externalToken);
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		if (autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Search restaurants and dishes.
	 * 
	 * @param searchFilter
	 *            filter sent as JSON
	 */
	public ApiRequest searchRestaurantDishes(SearchFilter searchFilter) {
		String requestUrl = getBaseUrl() + "/search/restaurantdish";
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("filter", ResponseParser.toJson(searchFilter));
		ApiRequest request = createRequest(this, HttpMethod.POST, requestUrl, parameters);
		// Guards against a null autoExecute, like searchRestaurantsWithVariant.
		if (autoExecute != null && autoExecute) {
			request.execute();
		}
		return request;
	}

	/**
	 * Get contents of a discovery.
	 *
	 * @param discoveryId
	 *           Discovery used on request
	 * @param locationId
	 *           ID of location related to content query
	 * @param start
	 *           Index from where to start selecting contents
	 * @param size
	 *           Number of contents to bring on this query
	 */
	public ApiRequest getDiscoveryContents(String discoveryId, Long locationId, Integer start, Integer size) {
		// The discovery ID is joined into the path without encoding, so characters such as "/"
		// would change the URL. A null ID gives the text "null" in the path.
		String requestUrl = getBaseUrl() + "/discoveries/" + discoveryId + "/contents";
		Map<String, Object> parameters = new HashMap<>();
		parameters.put("locationId", locationId);
		parameters.put("start", start);
		parameters.put("size", size);
		ApiRequest request = createRequest(this, HttpMethod.GET, requestUrl, parameters);
		// Guards against a null autoExecute.
		if (autoExecute != null && autoExecute) {
			request.execute();
		}
		return request;
	}

}
