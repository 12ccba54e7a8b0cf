/*
 * Classifies request URLs by matching them against fixed path fragments of endpoints that need
 * authentication, and singles out survey paths, which take an underscore-style login token.
 */
package br.com.miretec.webservice.requests

enum class AuthenticatedRequests(private val path: String) {
    VALIDATE_CREDIT_CARD("payment/credit-cards/validate"),

    AVAILABLE_PAYMENTS("payment/options"),

    PURCHASE("order/checkout"),

    ORDER_LIST("order/list"),

    ORDER_STATUS("order/status"),

    ORDER_FAVORITES("order/favorites"),

    ADDRESS_HISTORY("customer/place/list"),

    ADDRESS_ADD("customer/place/add"),

    ADDRESS_REMOVE("customer/place/remove"),

    ADDRESS_FAVORITE("customer/place/favorite"),

    RESTAURANT_SUGGESTION("restaurant/suggestion/list"),

    RESTAURANT_SUGGESTION_LIST_VOTE("restaurant/suggestion/vote/list"),

    RESTAURANT_SUGGESTION_VOTE("restaurant/suggestion/vote"),

    ORDER_EVALUATE("order/evaluate"),

    UPDATE_ACCOUNT("customers/account/update"),

    UPDATE_PASSWORD("customer/account/updatePassword"),

    LIST_TOPIC("topic/list"),

    PREPARE_PAYMENT("payment/prepare"),

    SUBSCRIBE("topic/subscribe"),

    SURVEYS("surveys");

    companion object {

        /**
         * A substring match, not equality: a full URL such as ".../order/list?page=2" counts
         * because it contains ORDER_LIST's fragment, while an empty path matches nothing.
         */
        fun isAuthenticatedPath(path: String): Boolean {
            return values().any { path.contains(it.path) }
        }

        /**
         * Only paths containing the SURVEYS fragment return true, and those paths are also
         * reported as authenticated.
         */
        fun useUnderscoreLoginToken(path: String): Boolean {
            return path.contains(SURVEYS.path)
        }
    }
}
