/*
 * Holds a product's category_id, marmotex_dish_id and marmotex_restaurant_id. All three are
 * required strings under snake_case Gson keys.
 */
package br.com.miretec.webservice.rapiddo.request

import com.google.gson.annotations.SerializedName

data class RapiddoProductAttributesRequest(
    @SerializedName("category_id")
    val categoryId: String,
    @SerializedName("marmotex_dish_id")
    val marmotexDishId: String,
    @SerializedName("marmotex_restaurant_id")
    val marmotexRestaurantId: String
)
