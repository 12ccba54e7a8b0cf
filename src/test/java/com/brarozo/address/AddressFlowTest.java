/*
 * Runs the app's screens end to end under Robolectric, reading each started intent from the shadow
 * application's queue and building the next screen from it with AppHost. The first test goes from
 * onboarding through the zip code search and the number prompt, hands the search result back to
 * onboarding by hand, and checks the stored current address and the home screen. The second test
 * rebuilds the search screen while its number prompt is open and presses OK. The third test saves
 * an address before launch, waits for the list to fill and checks rows that are flattened to text.
 * After every click, idle() runs the main looper's queued work so the effects can be seen.
 */
package com.brarozo.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.BraroZo.BraroZo.R;
import com.brarozo.CustomApplication;
import com.brarozo.address.data.Address;
import com.brarozo.address.repository.AddressRepository;
import com.brarozo.address.view.ConfirmNumberDialog;
import com.brarozo.address.view.InsertAddressActivity;
import com.brarozo.core.view.Navigator;
import com.brarozo.home.view.HomeActivity;
import com.brarozo.onboarding.view.OnboardingActivity;
import com.brarozo.testing.AppHost;
import com.brarozo.testing.StartApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A first address picked on screen: onboarding, the zip code search and its number prompt, then home
 * and its cards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class AddressFlowTest {

    @Test
    public void aFreshInstallPicksItsAddressByZipCodeAndLandsOnHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The rest of this flow only holds if the first screen launched is onboarding.
        Activity onboarding = AppHost.launch();
        assertEquals(OnboardingActivity.class, onboarding.getClass());

        onboarding.findViewById(R.id.skip_location_permission_button).performClick();
        // Robolectric records the started intent instead of opening it, so the same intent is
        // popped here and used to build the search screen.
        Intent insert = shadowOf(app).getNextStartedActivity();
        AppCompatActivity search = (AppCompatActivity) AppHost.start(insert);
        ((EditText) search.findViewById(R.id.zip_code_input)).setText("01310-100");
        search.findViewById(R.id.search_button).performClick();
        idle();

        // The prompt is found by the tag equal to its simple class name, so a null here means it
        // was not shown under that tag.
        DialogFragment dialog = (DialogFragment) search.getSupportFragmentManager().findFragmentByTag(ConfirmNumberDialog.class.getSimpleName());
        assertEquals("Avenida Paulista", ((TextView) dialog.getView().findViewById(R.id.confirm_number_street)).getText().toString());
        ((EditText) dialog.getView().findViewById(R.id.confirm_number_input)).setText("1000");
        dialog.getView().findViewById(R.id.ok).performClick();
        idle();

        assertEquals(true, search.isFinishing());
        // Robolectric does not pass results between activities, so the search screen's result code
        // and data are given to onboarding as the answer to the intent that started it.
        shadowOf(onboarding).receiveResult(insert, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        idle();
        // The current address comes from the app component, and joining street and number gives
        // "Avenida Paulista 1000".
        Address current = CustomApplication.Companion.getAppComponent().addressComponent().getCurrentAddress();
        assertEquals("Avenida Paulista 1000", current.location().address() + " " + current.number());
        // The insert intent was already popped above, so the next queued intent must be the one
        // that opens home.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(current, Navigator.AddressIntents.getAddress(home));
        assertEquals(true, onboarding.isFinishing());
        // Home shows street and number with a comma: "Avenida Paulista, 1000".
        assertEquals("Avenida Paulista, 1000", ((TextView) AppHost.start(home).findViewById(R.id.street)).getText().toString());
    }

    @Test
    public void theNumberPromptRecreatedWithItsScreenClosesOnOkWithoutACrash() throws Exception {
        Activity onboarding = AppHost.launch();
        onboarding.findViewById(R.id.skip_location_permission_button).performClick();
        Intent insert = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept so that recreate() can rebuild the activity later; setup() runs
        // it through create, start and resume.
        ActivityController<InsertAddressActivity> controller = Robolectric.buildActivity(InsertAddressActivity.class, insert).setup();
        ((EditText) controller.get().findViewById(R.id.zip_code_input)).setText("01310-100");
        controller.get().findViewById(R.id.search_button).performClick();
        idle();

        // After recreate() the controller holds a new activity instance, so every later lookup
        // goes through controller.get() and not an old reference.
        controller.recreate();
        idle();
        String tag = ConfirmNumberDialog.class.getSimpleName();
        DialogFragment dialog = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(tag);
        // No number is typed before OK is pressed on the restored prompt.
        dialog.getView().findViewById(R.id.ok).performClick();
        idle();

        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag(tag));
        assertEquals(false, controller.get().isFinishing());
    }

    @Test
    public void homeShowsTheCardsOfTheBackendWithTwoListsInAGridRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AddressRepository addresses = CustomApplication.Companion.getAppComponent().addressComponent();
        // The first match for this zip code and number is saved as the address before launch;
        // get(0) throws if the query finds nothing.
        addresses.saveAddress(addresses.findAddressesByQuery("05422-000", "120").get(0));
        RecyclerView list = AppHost.launch().findViewById(R.id.list);
        // Polls at most 600 times, sleeping 50 ms and idling each time (about 30 seconds), and
        // stops once the adapter holds 18 items; a timeout does not fail here, but the assertions
        // below would.
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() < 18; i++) {
            Thread.sleep(50);
            idle();
        }
        // Rows are indexed by adapter position, so rows.get(1) is the second card.
        List<String> rows = rows(list);
        assertTrue(rows.get(1), rows.get(1).startsWith("Categorias | Pizza | Japonesa"));
        assertEquals("Destaques | Bem avaliados | Nota 4,5 ou mais | Entrega grátis | Sem taxa de entrega", rows.get(2));
        // "Mais sabores" is a header row, and its two grid entries are the next two positions,
        // each flattened to its own row.
        int grid = rows.indexOf("Mais sabores");
        assertEquals(Arrays.asList("Italiana | Massas e pizzas | Frutos do mar | Peixes e camarões", "Açaí | Na tigela com complementos"),
                rows.subList(grid + 1, grid + 3));

        // A header row's text joins its title and its button label.
        int dishes = rows.indexOf("Pratos até R$ 30 | Ver mais");
        assertTrue(rows.get(dishes + 1), rows.get(dishes + 1).startsWith("Refrigerante lata | 350 ml"));
        // The row must be scrolled in and laid out first, because findViewByPosition returns null
        // for positions that have no view.
        list.scrollToPosition(dishes);
        idle();
        list.getLayoutManager().findViewByPosition(dishes).findViewById(R.id.see_more_button).performClick();
        Activity seeMore = AppHost.start(shadowOf(app).getNextStartedActivity());
        idle();
        assertEquals("Pratos até R$ 30", ((TextView) seeMore.findViewById(R.id.header_title)).getText().toString());
        // The see-more screen lists the seven dishes of that section.
        assertEquals(7, ((RecyclerView) seeMore.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    /** The texts shown on each row of the list, scrolled into view one by one. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled in and the looper idled so its view is bound before it is
            // read; texts are joined with " | ".
            list.scrollToPosition(i);
            idle();
            List<String> texts = new ArrayList<>();
            texts(list.getLayoutManager().findViewByPosition(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /**
     * Walks the views depth first in child order, adding a view's text before its children's
     * texts.
     */
    private static void texts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, while buttons, being TextViews, add their labels, for
        // example "Ver mais".
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof check in the loop condition makes the loop run zero times for views that
        // are not groups.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Runs the tasks queued on the main looper so that work posted by clicks finishes before the
     * next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
