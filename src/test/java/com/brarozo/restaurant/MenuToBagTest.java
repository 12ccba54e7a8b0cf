/*
 * Drives the real app from its launcher to the restaurant list, then into a menu and the item
 * dialog, tapping rows found by their text. An address is saved first so that the launch ends on
 * the home list, and the test waits for that list to fill. It then checks two adds of the same
 * dish. Without its required choice, the add shows the refusal toast and the cart button stays
 * gone. After two choices, the add shows the success toast and the cart bar's quantity and total.
 */
package com.brarozo.restaurant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.CustomApplication;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.restaurant.menu.view.RestaurantMenuActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.StartApplication;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On screen, from the home list of the started app: a restaurant, a dish with a required choice,
 * and the dish in the bag.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class MenuToBagTest {

    @Test
    public void aDishIsAddedToTheBagOnlyOnceItsRequiredChoiceIsMade() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        // The first lookup result is saved before launching, since onboarding goes home only when
        // an address is saved; an empty lookup makes get(0) throw.
        addresses.saveAddress(addresses.findAddressesByQuery("05422-000", "120").get(0));
        RecyclerView restaurants = AppHost.launch().findViewById(R.id.list);
        // Polls up to 600 times at 50 ms, about 30 seconds, idling the main looper so delivered
        // results reach the adapter; the loop stops once four rows exist and falls through
        // silently if they never do.
        for (int i = 0; i < 600 && restaurants.getAdapter().getItemCount() < 4; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(restaurants, "Burger Station 24h");
        // Tapping the restaurant only records an intent; that next started activity is built here
        // and must be the menu screen.
        FragmentActivity menu = (FragmentActivity) AppHost.start(shadowOf(app).getNextStartedActivity());
        assertEquals(RestaurantMenuActivity.class, menu.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        tap(menu.findViewById(R.id.list), "Clássico");
        DialogFragment item = (DialogFragment) menu.getSupportFragmentManager().findFragmentByTag("ItemMenuDialogFragment");
        // The dialog's own list and add button live under its window's decor view, not in the
        // activity's hierarchy.
        View dialog = item.getDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.add_button).performClick();
        assertEquals(app.getString(R.string.item_menu_invalid_garnishs), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, menu.findViewById(R.id.cart_button).getVisibility());

        tap(dialog.findViewById(R.id.list), "Ao ponto");
        tap(dialog.findViewById(R.id.list), "Bacon");
        dialog.findViewById(R.id.add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.item_menu_dialog_add_item_success), ShadowToast.getTextOfLatestToast());
        // The total's non-breaking space is swapped for a plain one, so the expected text is
        // written with an ordinary space.
        assertEquals("1 R$ 34,90", ((TextView) menu.findViewById(R.id.cart_item_quantity)).getText() + " "
                + ((TextView) menu.findViewById(R.id.cart_total)).getText().toString().replace('\u00a0', ' '));
    }

    /** Taps the row of the list that shows the text, scrolling to it first. */
    private static void tap(RecyclerView list, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Scrolls one row at a time until a match is found, because findViewByPosition only
        // returns rows that are laid out; if no row matches, found stays empty and get(0) throws.
        for (int i = 0; found.isEmpty() && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.getLayoutManager().findViewByPosition(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        View view = found.get(0);
        // The match is usually a label, so the walk climbs to the nearest ancestor that has a
        // click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
