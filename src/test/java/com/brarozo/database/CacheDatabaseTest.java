/*
 * Writes rows through the cache database's DAOs and reads them back through LiveData queries,
 * checking order, joins and field mapping. Each test gets a fresh in-memory database and an
 * executor delegate that runs everything inline, so a LiveData read works straight after the
 * write. Helpers build minimal restaurant responses, discovery cards and items. The wipe test
 * fills every cached table, clears them through the repository and counts the rows in each.
 */
package com.brarozo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.core.executor.ArchTaskExecutor;
import android.arch.core.executor.TaskExecutor;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Room;
import android.database.Cursor;

import br.com.miretec.webservice.response.restaurant.RemoteRestaurantEvaluation;
import br.com.miretec.webservice.response.restaurant.RestaurantResponse;
import br.com.miretec.webservice.toolkit.JSONUtils;
import com.brarozo.cart.data.DiscoveryDao;
import com.brarozo.core.concurrent.AppExecutors;
import com.brarozo.database.entity.restaurant.EvaluationAccount;
import com.brarozo.database.entity.restaurant.OpeningHourEntity;
import com.brarozo.database.entity.restaurant.PaymentOptionEntity;
import com.brarozo.database.entity.restaurant.PaymentTypeEntity;
import com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity;
import com.brarozo.database.entity.restaurant.RestaurantEvaluationEntityKt;
import com.brarozo.database.entity.restaurant.RestaurantEntityKt;
import com.brarozo.database.entity.restaurant.RestaurantEvaluationsRequestEntity;
import com.brarozo.database.entity.restaurant.RestaurantListEntity;
import com.brarozo.database.model.RestaurantEvaluationModel;
import com.brarozo.database.model.RestaurantModel;
import com.brarozo.home.model.DiscoveryCategory;
import com.brarozo.home.model.DiscoveryContentKind;
import com.brarozo.home.model.DiscoveryDisplayKind;
import com.brarozo.home.model.DiscoveryEntity;
import com.brarozo.home.model.DiscoveryItemEntity;
import com.brarozo.home.model.DiscoveryMenuItemEntity;
import com.brarozo.home.model.RestaurantDetailModel;
import com.brarozo.home.model.RestaurantSectionModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cache database in memory, through its DAOs. LiveData and Room's invalidation run on the
 * calling thread, as they do on the app's main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheDatabaseTest {

    /**
     * These are the tables the wipe must empty. The last test expects one row in each before the
     * wipe and none after, so a new cached table needs an entry here and a row written in that
     * test.
     */
    private static final List<String> TABLES = Arrays.asList("restaurant", "restaurantList",
            "restaurant_evaluation", "restaurant_evaluations_request", "opening_hour", "payment_type",
            "payment_option", "address_request_result", "discovery", "discovery_item",
            "discovery_menu_item", "address");

    private CacheDatabase db;

    @Before
    public void openDatabase() {
        // With isMainThread true, LiveData accepts observers and values on this thread. Running
        // executeOnDiskIO and postToMainThread inline lets Room's LiveData compute and deliver
        // before observeForever returns.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        // Room checks the thread through the same executor, and the delegate reports every thread
        // as main. Queries would be rejected without allowMainThreadQueries.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CacheDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void closeDatabase() {
        db.close();
        // Passing null restores the default executor, so later test classes get real threading.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /**
     * A restaurant with every field filled, used to check that mapping it to an entity and storing
     * it loses nothing.
     */
    private static final String FULL_RESTAURANT = "{\"id\":10,\"restaurantId\":10,\"uuid\":\"uuid-10\","
            + "\"name\":\"Restaurant 10\",\"companyGroup\":\"G\",\"logoUrl\":\"l.png\",\"headerUrl\":\"h.png\","
            + "\"description\":\" Pizzas \",\"acceptOnlinePayment\":true,\"phoneIf\":\"81 3333\",\"deliveryTime\":40,"
            + "\"distance\":2.5,\"avgPrice\":35,\"evaluationAverage\":4.5,\"supportsOrderTracking\":false,"
            + "\"deliveryFee\":3.75,\"recent\":true,\"closed\":true,\"locale\":\"pt_BR\",\"timezone\":\"America/Recife\","
            + "\"mainFoodType\":{\"code\":\"PIZ\",\"description\":\"Pizza\",\"name\":\"Pizzaria\"},"
            + "\"config\":{\"NO_DELIVERY_FEE\":\"true\"},\"minimunOrder\":15.00,\"supportsOwnDelivery\":true,"
            + "\"tags\":[\"wood oven\"],\"slug\":\"ignored\",\"address\":{\"addressId\":3,\"streetNumber\":12,\"compl\":\"A\","
            + "\"location\":{\"locationId\":9,\"zipCode\":50000000,\"address\":\"Rua A\",\"district\":\"Centro\","
            + "\"city\":\"Recife\",\"state\":\"PE\",\"country\":\"BR\",\"lat\":-8.05,\"lon\":-34.9}}}";

    @Test
    public void restaurantListIsReadBackInOrderWithTheRestaurantIds() {
        RestaurantResponse full = JSONUtils.getObject(FULL_RESTAURANT, RestaurantResponse.class);
        List<RestaurantResponse> restaurants = Arrays.asList(restaurant(30), full, restaurant(20));
        // saveRestaurantList stores the restaurants themselves; the list table separately records
        // which ones appear in the list, and in what order.
        RestaurantDaoKt.saveRestaurantList(db.restaurantDao(), restaurants);
        List<RestaurantListEntity> list = new ArrayList<>();
        for (RestaurantResponse restaurant : restaurants) {
            // One list row per restaurant, in response order: 30, 10, 20.
            list.add(new RestaurantListEntity(0, restaurant.getId()));
        }
        db.restaurantListDao().saveRestaurantList(list);

        List<RestaurantModel> read = value(db.restaurantListDao().getRestaurantList());

        assertEquals(3, read.size());
        // The read order follows the list rows. Sorting by id would give 10, 20, 30.
        long[] ids = {30, 10, 20};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], read.get(i).restaurantEntity.getId());
            assertEquals("Restaurant " + ids[i], read.get(i).restaurantEntity.getName());
        }
        // The stored entity equals a fresh mapping of the full response, so every field survives
        // the round trip.
        assertEquals(RestaurantEntityKt.toRestaurantEntity(full, null), read.get(1).restaurantEntity);
    }

    @Test
    public void discoveryCardsAreReadWithTheirItemsAndANewHomeReplacesTheOld() {
        DiscoveryDao dao = db.discoveryDao();
        // Restaurant 7 must exist so the card item that points at it can join a restaurant.
        RestaurantDaoKt.saveRestaurantList(db.restaurantDao(), Collections.singletonList(restaurant(7)));
        dao.insertDiscoveries(Arrays.asList(card("b", DiscoveryCategory.HOME), card("a", DiscoveryCategory.HOME),
                card("list", DiscoveryCategory.CONTENT)));
        dao.insertMenuItems(Collections.singletonList(
                new DiscoveryMenuItemEntity("dish", "Pizza", null, null, false, new BigDecimal("12.50"), null, null)));
        // Card b gets a restaurant item and a menu item; card a gets an item pointing at the
        // CONTENT card "list". -1 and empty strings fill the references an item does not use.
        dao.insertDiscoveryItems(Arrays.asList(item("b", 7, "", ""), item("b", -1, "dish", ""), item("a", -1, "", "list")));

        // Only HOME cards come back, in insertion order b then a; the CONTENT card is left out.
        List<RestaurantSectionModel> sections = value(dao.observeDiscoveries(DiscoveryCategory.HOME));
        assertEquals(2, sections.size());
        assertEquals("b", sections.get(0).status.getId());
        assertEquals("a", sections.get(1).status.getId());
        // The details come back in the order of the ids given: the restaurant item first, then the
        // menu item.
        List<RestaurantDetailModel> cardB = dao.loadRestaurantDetails(itemIds(sections.get(0)));
        assertEquals("Restaurant 7", cardB.get(0).restaurantEntity.getName());
        // The restaurant item has no offer and the menu item has no restaurant. The offer carries
        // the menu item's price.
        assertNull(cardB.get(0).offer);
        assertNull(cardB.get(1).restaurantEntity);
        assertEquals(new BigDecimal("12.50"), cardB.get(1).offer.getBasePrice());
        // An item that points at a list resolves to that card's status, here the CONTENT card.
        assertEquals("list", dao.loadRestaurantDetails(itemIds(sections.get(1))).get(0).restaurantStatus.getId());

        // Cards and items are deleted by category before the new home is inserted, so the CONTENT
        // card stays.
        dao.deleteDiscoveries(DiscoveryCategory.HOME);
        dao.deleteDiscoveryItems(DiscoveryCategory.HOME);
        dao.insertDiscoveries(Collections.singletonList(card("c", DiscoveryCategory.HOME)));
        sections = value(dao.observeDiscoveries(DiscoveryCategory.HOME));
        assertEquals(1, sections.size());
        assertEquals("c", sections.get(0).status.getId());
        // Card c has no items: none were inserted for it, and the items of b and a were deleted.
        assertTrue(sections.get(0).items.isEmpty());
        // Two rows remain: c and the CONTENT card "list".
        assertEquals(2, count("discovery"));
    }

    @Test
    public void evaluationWithoutRestaurantCriteriaIsStoredWithRatingZero() {
        // The only graded criterion is not a restaurant one, so the stored rating comes out 0.0
        // instead of the grade of 3.
        RemoteRestaurantEvaluation remote = JSONUtils.getObject("{\"orderNumber\":5,\"orderDeliveryDate\":1000,"
                + "\"customer\":{\"name\":\"Ana\"},\"evaluationItens\":[{\"grade\":3,\"evaluationCriteria\":"
                + "{\"id\":1,\"title\":\"Entrega\",\"description\":\"\",\"type\":\"1-5\",\"restaurant\":false}}]}",
                RemoteRestaurantEvaluation.class);
        db.restaurantEvaluationDao().saveEvaluations(Collections.singletonList(
                RestaurantEvaluationEntityKt.toRestaurantEvaluationEntity(remote, null)));
        // The request row ties order number 5 to the evaluations list that is read next.
        db.restaurantEvaluationsDao().saveRestaurantEvaluations(Collections.singletonList(new RestaurantEvaluationsRequestEntity(0, 5)));

        List<RestaurantEvaluationModel> read = value(db.restaurantEvaluationsDao().getRestaurantEvaluations());
        assertEquals(0.0, read.get(0).restaurantEvaluationEntity.getRating(), 0);
        assertEquals("Ana", read.get(0).restaurantEvaluationEntity.getCustomer().getName());
    }

    @Test
    public void cacheWipeEmptiesEveryTable() {
        RestaurantDao restaurantDao = db.restaurantDao();
        // Every table gets one row. The payment option points at the id returned by the payment
        // type insert.
        RestaurantDaoKt.saveRestaurantList(restaurantDao, Collections.singletonList(restaurant(1)));
        db.restaurantListDao().saveRestaurantList(Collections.singletonList(new RestaurantListEntity(0, 1)));
        restaurantDao.saveOpeningHours(Collections.singletonList(new OpeningHourEntity(1, "SEG", new Date(), new Date(), true, 0)));
        long paymentTypeId = restaurantDao.savePaymentType(new PaymentTypeEntity(0, 1, "1", "Card"));
        restaurantDao.savePaymentOptions(Collections.singletonList(new PaymentOptionEntity(0, "V", paymentTypeId, "Visa")));
        db.restaurantEvaluationDao().saveEvaluations(Collections.singletonList(
                new RestaurantEvaluationEntity(5, new Date(), new EvaluationAccount("Ana", null), null, null, 4.0, null)));
        db.restaurantEvaluationsDao().saveRestaurantEvaluations(Collections.singletonList(new RestaurantEvaluationsRequestEntity(0, 5)));
        db.discoveryDao().insertDiscoveries(Collections.singletonList(card("a", DiscoveryCategory.HOME)));
        db.discoveryDao().insertDiscoveryItems(Collections.singletonList(item("a", 1, "", "")));
        db.discoveryDao().insertMenuItems(Collections.singletonList(
                new DiscoveryMenuItemEntity("dish", null, null, null, null, null, null, null)));
        // Both address tables take the same nine columns and are written with raw SQL through the
        // open helper.
        for (String table : Arrays.asList("address", "address_request_result")) {
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO " + table
                    + " (locationId, street, district, city, state, zipCode, favorite, requireComplement, accurate)"
                    + " VALUES (?,?,?,?,?,?,?,?,?)", new Object[]{1, "Rua A", "Centro", "Recife", "PE", 50000000, 0, 0, 1});
        }
        for (String table : TABLES) {
            // The table name is the assertion message, so a failure names the table.
            assertEquals(table, 1, count(table));
        }

        // All three executors run inline, so clearDatabase has finished and set its result by the
        // time getValue is called.
        AppExecutors executors = new AppExecutors(Runnable::run, Runnable::run, Runnable::run);
        assertTrue(new AppCacheDatabaseRepository(executors, db.cacheDatabaseDao()).clearDatabase(true).getValue().isSuccess());

        for (String table : TABLES) {
            assertEquals(table, 0, count(table));
        }
    }

    /**
     * observeForever delivers the current value at once when one is set. If nothing was emitted
     * the list is empty, and get(-1) throws. The observer is never removed.
     */
    private static <T> T value(LiveData<T> liveData) {
        List<T> values = new ArrayList<>();
        liveData.observeForever(values::add);
        return values.get(values.size() - 1);
    }

    private int count(String table) {
        // COUNT(*) yields exactly one row. The cursor is closed by try-with-resources.
        try (Cursor cursor = db.query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private static RestaurantResponse restaurant(long id) {
        // Only the ids, uuid and name are set. The name "Restaurant <id>" is what the list test
        // checks.
        return JSONUtils.getObject("{\"id\":" + id + ",\"restaurantId\":" + id + ",\"uuid\":\"uuid-" + id
                + "\",\"name\":\"Restaurant " + id + "\"}", RestaurantResponse.class);
    }

    private static DiscoveryEntity card(String id, DiscoveryCategory category) {
        // Every card is a restaurant carousel; only the id and the category vary.
        return new DiscoveryEntity(id, category, DiscoveryContentKind.RESTAURANT, "Card " + id, null, null, null,
                true, DiscoveryDisplayKind.CAROUSEL, false);
    }

    private static DiscoveryItemEntity item(String parent, long restaurantId, String menuItem, String list) {
        // Items always carry the HOME category, whatever their parent card's category, and 0 as
        // the last argument.
        return new DiscoveryItemEntity(DiscoveryCategory.HOME, parent, list, restaurantId, menuItem, 0);
    }

    private static List<Long> itemIds(RestaurantSectionModel section) {
        List<Long> ids = new ArrayList<>();
        for (DiscoveryItemEntity item : section.items) {
            // di_id is the row id each item got on insert, read back from the observed section.
            // loadRestaurantDetails takes these ids.
            ids.add(item.getDi_id());
        }
        return ids;
    }
}
