/*
 * Adds, lists, promotes and removes cards through the add-card and card-list presenters, backed by
 * a CreditCardService over preferences and the Shop fixture's API. Recorder views log each call
 * and keep its arguments, so tests read messages and card lists from what the presenters passed.
 * The last test writes an encrypted card list straight into the preferences and checks that
 * eraseCvvs strips its CVV. Every presenter task runs through shop.executor, so shop.idle() is
 * needed before reading its results.
 */
package com.brarozo.payment.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.BraroZo.BraroZo.R;
import android.content.SharedPreferences;
import android.util.Base64;

import com.brarozo.core.analytics.business.screen.AnalyticsTracker;
import com.brarozo.core.crypto.Crypto;
import com.brarozo.login.facebook.AccountUseCases;
import com.brarozo.payment.business.CreditCardService;
import com.brarozo.payment.business.CreditCardServiceImplFactory;
import com.brarozo.payment.dao.CreditCardPrefsDao;
import com.brarozo.payment.dao.CvvEraserImpl;
import com.brarozo.payment.view.CreditCardInsertView;
import com.brarozo.payment.view.CreditCardListView;
import com.brarozo.testing.Recorder;
import com.brarozo.testing.Shop;
import com.brarozo.toolkit.format.TextFormatter;
import com.miretec.webservice.util.ResponseParser;
import com.miretec.webservice.model.order.CreditCardOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Cards through the add-card and card-list presenters, stored encrypted in the preferences under
 * the backend's key.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardsTest {
    /**
     * These numbers pass the add-card validation; the third number tried in the first test does
     * not.
     */
    private static final String VISA = "4111111111111111";
    private static final String MASTERCARD = "5555555555554444";

    private Shop shop;
    private CreditCardService cards;
    private final Recorder insertView = new Recorder();
    private final Recorder listView = new Recorder();

    @Before
    public void setUp() throws Exception {
        shop = new Shop();
        // Cards here are kept in the "user" preferences file.
        cards = CreditCardServiceImplFactory.create(new CreditCardPrefsDao(shop.api, shop.app.getSharedPreferences("user", 0)),
                new CvvEraserImpl(shop.app, shop.api), null);
    }

    @After
    public void tearDown() {
        shop.stop();
    }

    private InsertCreditCardPresenter insertPresenter() {
        InsertCreditCardPresenter presenter = InsertCreditCardPresenter.create(insertView.as(CreditCardInsertView.class));
        presenter.taskExecutor = shop.executor;
        presenter.cardRepository = cards;
        presenter.analyticsTracker = shop.trackers.as(AnalyticsTracker.class);
        return presenter;
    }

    private static CreditCardOrder card(String number) {
        CreditCardOrder card = new CreditCardOrder();
        card.setNumber(number);
        card.setExpireDate("12/30");
        card.setCvv("123");
        card.setHolderName("ANA SOUZA");
        card.setHolderDocument("52998224725");
        return card;
    }

    private static List<String> numbers(List<CreditCardOrder> cards) {
        List<String> numbers = new ArrayList<>();
        for (CreditCardOrder card : cards) {
            numbers.add(card.getNumber());
        }
        return numbers;
    }

    @Test
    public void aMissingOrBrandlessNumberIsRefusedAndNothingIsStored() throws Exception {
        InsertCreditCardPresenter presenter = insertPresenter();
        // Tries a null, an empty and a brandless number; the arguments are cleared each time so
        // arg reads this attempt's message.
        for (String number : Arrays.asList(null, "", "1234567890123456")) {
            insertView.args.clear();
            presenter.submitCard(card(number));
            shop.idle();
            assertEquals(R.string.insert_credit_card_invalid_number, insertView.arg("showMessageRes"));
        }
        assertTrue(cards.getCreditCardList().isEmpty());
        // Each of the three refused attempts is tracked once.
        assertEquals(3, shop.trackers.calls.stream().filter("trackInvalidFields"::equals).count());
    }

    @Test
    public void aCardIsSavedListedMadeMainAndRemovedLeavingTheOtherMain() throws Exception {
        InsertCreditCardPresenter insert = insertPresenter();
        insert.submitCard(card(VISA));
        shop.idle();
        // The saved card is handed back to the view.
        assertEquals(VISA, ((CreditCardOrder) insertView.arg("returnCreditCard")).getNumber());
        insert.submitCard(card(MASTERCARD));
        shop.idle();
        // The most recently added card becomes the main card.
        assertEquals(MASTERCARD, cards.getMainCreditCard().getNumber());

        CreditCardListPresenter list = CreditCardListPresenter.create(listView.as(CreditCardListView.class), card(VISA));
        list.taskExecutor = shop.executor;
        list.cardRepository = cards;
        list.analyticsTracker = shop.trackers.as(AnalyticsTracker.class);
        list.onCreate(null);
        shop.idle();
        @SuppressWarnings("unchecked")
        List<CreditCardOrder> shown = (List<CreditCardOrder>) listView.arg("showCreditCards");
        // The list shows the main card first, and the VISA entry comes back without its CVV.
        assertEquals(Arrays.asList(MASTERCARD, VISA), numbers(shown));
        assertNull(shown.get(1).getCvv());

        // Promoting the listed VISA card makes it the main card.
        cards.setMainCreditCard(shown.get(1));
        assertEquals(VISA, cards.getMainCreditCard().getNumber());

        // Removing the main card hands the main role to the only card left.
        list.removeCard(shown.get(1));
        shop.idle();
        assertEquals(Arrays.asList(MASTERCARD), numbers((List<CreditCardOrder>) listView.arg("showCreditCards")));
        assertEquals(Arrays.asList(MASTERCARD), numbers(cards.getCreditCardList()));
        assertEquals(MASTERCARD, cards.getMainCreditCard().getNumber());
    }

    @Test
    public void theEraseStartedAtSplashDropsTheCvvsAnOlderVersionStored() throws Exception {
        // Writes a one-card list that still carries its CVV straight into the preferences named by
        // the MD5 of the account's e-mail, encrypted with the key the backend serves for that
        // config entry and then Base64-encoded.
        SharedPreferences prefs = shop.app.getSharedPreferences(TextFormatter.md5(shop.account.getEmail()), 0);
        String key = ResponseParser.parseObject("value", String.class, shop.api.getConfigValue("ifood.android.cc.encrypt").execute().getData());
        prefs.edit().putString("setting-creditcards", Base64.encodeToString(
                Crypto.encrypt(key, ResponseParser.toJson(Collections.singletonList(card(VISA)))), Base64.DEFAULT)).apply();
        CreditCardService service = CreditCardServiceImplFactory.create(new CreditCardPrefsDao(shop.api, prefs),
                new CvvEraserImpl(shop.app, shop.api), shop.accounts.as(AccountUseCases.class));

        // Erasing rewrites the stored list without CVVs while keeping each card's number.
        service.eraseCvvs();

        CreditCardOrder stored = service.getCreditCardList().get(0);
        assertEquals(VISA, stored.getNumber());
        assertNull(stored.getCvv());
    }
}
