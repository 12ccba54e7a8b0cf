/*
 * A clickable bar that summarizes an Order's first restaurant order: the item count, a pluralized
 * label and the formatted total. Tapping it opens the cart screen. The constructor inflates the
 * layout into this view, caches the three text views and starts hidden. showOrder then sets
 * visibility and the hasItems flag together and fills in the texts, so the bar appears only after
 * showOrder receives an order with items.
 */
package com.brarozo.cart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.Restaurant;
import com.brarozo.toolkit.format.TextFormatter;

import java.util.Locale;

public class CartButtonView extends LinearLayout {

    /**
     * True only when the first restaurant order has at least one item, and always changed together
     * with the visibility in showOrder.
     */
    private boolean hasItems;

    private TextView quantityText;

    private TextView labelText;

    private TextView totalText;

    public CartButtonView(final Context context) {
        this(context, null);
    }

    public CartButtonView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CartButtonView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below work only because this runs first.
        layoutInflater.inflate(R.layout.cart_button, CartButtonView.this);

        quantityText = (TextView) findViewById(R.id.cart_item_quantity);
        labelText = (TextView) findViewById(R.id.cart_item_label);
        totalText = (TextView) findViewById(R.id.cart_total);

        setOnClickListener(new OpenCartListener());
        // Stays hidden until showOrder receives an order with items.
        setVisibility(GONE);
    }

    public void showOrder(Order order) {
        // Any missing link counts as an empty cart: a null order, no restaurant orders, or null or
        // empty items in the first one. Only the first restaurant order is examined.
        if (order == null || order.getRestaurantOrder() == null || order.getRestaurantOrder().size() == 0 || order.getRestaurantOrder().get(0).getItens() == null || order.getRestaurantOrder().get(0).getItens().size() == 0) {
            setVisibility(GONE);
            hasItems = false;
            // The empty total uses a fixed pt-BR locale, while a filled cart formats the total
            // with the restaurant's locale below.
            totalText.setText(TextFormatter.formatCurrency(0.0, new Locale("pt", "BR")));
            return;
        }

        int itemCount = order.getRestaurantOrder().get(0).getItens().size();
        setVisibility(VISIBLE);
        hasItems = true;

        Restaurant restaurant = order.getRestaurantOrder().get(0).getRestaurant();

        quantityText.setText(String.valueOf(itemCount));
        // The plural form is chosen from itemCount, so 1 picks the singular entry of the plurals
        // resource and 3 the plural one.
        labelText.setText(labelText.getResources().getQuantityString(R.plurals.cart_items, itemCount));
        totalText.setText(TextFormatter.formatCurrency(order.getTotalOrderValue().doubleValue(), restaurant.getLocale()));
    }

    /**
     * Starts the cart activity with this view's own context, using the intent built by
     * CartActivity.CartIntentFactory.
     */
    private class OpenCartListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            getContext().startActivity(CartActivity.CartIntentFactory.createIntent(getContext()));
        }
    }
}
