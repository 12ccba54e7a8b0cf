/*
 * Tests the order rating presenter with a Recorder standing for its view and a Shop supplying the
 * executor, the order data, the accounts and the analytics, all assigned before onCreate. The
 * view's rating and comment answers are set up front, while the NPS answer comes from clicking a
 * real NpsRatingBar. If the backend clock is moved forward, the grade and the NPS are stored.
 * Without that step the backend refuses with a message and stores nothing.
 */
package com.brarozo.order.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.order.view.NpsRatingBar;
import com.brarozo.order.view.OrderView;
import com.brarozo.testing.Recorder;
import com.brarozo.testing.Shop;
import com.miretec.webservice.model.order.Order;
import com.miretec.webservice.model.restaurant.EvaluationItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rating dialog's presenter: the order grade and the NPS value sent to the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderEvaluationPresenterTest {
    private Shop shop;
    /**
     * As used here, the Recorder logs each view method name called in calls, returns values from
     * answers keyed by method name, and gives back call arguments through arg().
     */
    private final Recorder view = new Recorder();
    private Order placed;
    private OrderEvaluationPresenter presenter;
    private NpsRatingBar nps;

    @Before
    public void setUp() throws Exception {
        shop = new Shop();
        placed = shop.placeOrder();
        presenter = OrderEvaluationPresenter.create(view.as(OrderView.class), placed, null);
        presenter.taskExecutor = shop.executor;
        presenter.dataSource = shop.orders;
        presenter.userSession = shop.accounts.as(AccountUseCases.class);
        presenter.analytics = shop.trackers.as(AnalyticsTracker.class);
        // Collaborators are assigned before onCreate(null), and that call produces the first
        // recorded view call, showRestaurantName.
        presenter.onCreate(null);
        view.answers.put("getSelectedRating", 3);
        view.answers.put("getComment", "Chegou quente");
        nps = new NpsRatingBar(shop.app);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    @Test
    public void theGradeAndTheNpsLabelChosenAreSentForADeliveredOrder() throws Exception {
        // Moves the backend clock 8 minutes ahead; the refusal test skips this and gets the "only
        // delivered orders" message.
        shop.backend.advanceTime(8 * 60_000L);
        // The child index becomes the NPS value: child 10 is stored as grade 10.0, and child 0 is
        // clicked in the other test.
        nps.getChildAt(10).performClick();
        // The answer is the value read after the click, so it has to be put after it.
        view.answers.put("getNpsRating", nps.getSelectedRating());
        presenter.onNextClicked();
        presenter.submitEvaluation();
        shop.idle();

        // getSelectedRating is called twice, once by onNextClicked and again while submitting.
        assertEquals(Arrays.asList("showRestaurantName", "getSelectedRating", "showNpsStep", "getNpsRating", "getSelectedRating",
                "getComment", "showOrder"), view.calls);
        assertEquals("Burger Station 24h", view.arg("showRestaurantName"));
        List<Double> grades = new ArrayList<>();
        for (EvaluationItem item : shop.orders.getOrderById(placed.getNumber()).getEvaluation().getEvaluationItens()) {
            grades.add(item.getGrade());
        }
        // The stored items are, in order, the order grade 3 and the NPS 10, both as doubles.
        assertEquals(Arrays.asList(3.0, 10.0), grades);
        assertEquals(Integer.valueOf(3), shop.orders.getRating(placed));
    }

    @Test
    public void aRefusedEvaluationIsToldWithoutTouchingTheRestaurantName() throws Exception {
        nps.getChildAt(0).performClick();
        view.answers.put("getNpsRating", nps.getSelectedRating());
        presenter.submitEvaluation();
        shop.idle();

        assertEquals("Só é possível avaliar pedidos entregues", view.arg("showMessage"));
        // Exactly one call means only onCreate showed the name, and the refusal did not show it
        // again.
        assertEquals(1, view.calls.stream().filter("showRestaurantName"::equals).count());
        assertNull(shop.orders.getOrderById(placed.getNumber()).getEvaluation());
    }
}
