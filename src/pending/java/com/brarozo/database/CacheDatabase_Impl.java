package com.brarozo.database;

import android.arch.b.b.f;
import android.arch.b.b.h;
import android.os.Build;

import com.brarozo.discovery.data.DiscoveryDao;
import com.brarozo.discovery.data.DiscoveryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room-style database holding twelve cache tables. It builds the schema, checks an existing file
 * against that schema, wipes all rows on request, and hands out one lazily created DAO per type.
 */
public class CacheDatabase_Impl extends CacheDatabase {
    /**
     * The DAO fields are volatile so the unlocked null checks in the accessors below see a fully
     * built instance. Without volatile, another thread could observe a reference to a
     * half-constructed DAO.
     */
    private volatile CacheDatabaseDao _cacheDatabaseDao;
    private volatile DiscoveryDao _discoveryDao;
    private volatile RestaurantDao _restaurantDao;
    private volatile RestaurantEvaluationDao _restaurantEvaluationDao;
    private volatile RestaurantEvaluationsDao _restaurantEvaluationsDao;
    private volatile RestaurantListDao _restaurantListDao;

    @Override
    protected android.arch.b.a.c createOpenHelper(android.arch.b.b.a_2 configuration) {
        h openCallback = new h(configuration, new h.a_2(2) {
            @Override
            public void createAllTables(android.arch.b.a.b db) {
                // The address_*, address_location_*, localization_* and mainFoodType_* columns
                // flatten nested objects into this one row. Each column's type, nullability and
                // primary-key flag must match its entry in validateMigration, or opening an
                // existing file throws.
                db.c("CREATE TABLE IF NOT EXISTS `restaurant` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `companyGroup` TEXT, `logoUrl` TEXT, `headerUrl` TEXT, `description` TEXT, `acceptOnlinePayment` INTEGER, `phoneIf` TEXT, `deliveryTime` INTEGER, `distance` REAL, `avgPrice` INTEGER, `evaluationAverage` REAL, `supportsOrderTracking` INTEGER, `deliveryFee` REAL, `isNew` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `config` TEXT NOT NULL, `minimumPrice` TEXT NOT NULL, `supportsOwnDelivery` INTEGER NOT NULL, `tags` TEXT NOT NULL, `slug` TEXT, `address_addressId` INTEGER, `address_streetNumber` INTEGER, `address_complement` TEXT, `address_location_locationId` INTEGER, `address_location_zipCode` INTEGER, `address_location_street` TEXT, `address_location_district` TEXT, `address_location_city` TEXT, `address_location_state` TEXT, `address_location_country` TEXT, `address_location_lat` REAL, `address_location_lon` REAL, `localization_locale` TEXT NOT NULL, `localization_timeZone` TEXT NOT NULL, `mainFoodType_code` TEXT, `mainFoodType_description` TEXT, `mainFoodType_name` TEXT, PRIMARY KEY(`id`))");
                // uuid is unique across restaurants, so inserting a second row with the same uuid
                // fails on this index. validateMigration expects this exact index name and its
                // unique flag.
                db.c("CREATE UNIQUE INDEX `index_restaurant_uuid` ON `restaurant` (`uuid`)");
                // restaurantId must name an existing restaurant.id once foreign_keys is ON in
                // onOpen. Deleting a referenced restaurant is blocked rather than cascaded,
                // because the delete action is NO ACTION.
                db.c("CREATE TABLE IF NOT EXISTS `restaurantList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurantId` INTEGER NOT NULL, FOREIGN KEY(`restaurantId`) REFERENCES `restaurant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.c("CREATE TABLE IF NOT EXISTS `restaurant_evaluation` (`order_number` INTEGER NOT NULL, `evaluationDate` INTEGER NOT NULL, `comment` TEXT, `reply` TEXT, `rating` REAL NOT NULL, `totalEvaluations` INTEGER, `evaluation_customer_name` TEXT NOT NULL, `evaluation_customer_facebookId` TEXT, PRIMARY KEY(`order_number`))");
                // orderNumber points at restaurant_evaluation.order_number. Evaluations must be
                // stored before the requests that list them.
                db.c("CREATE TABLE IF NOT EXISTS `restaurant_evaluations_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNumber` INTEGER NOT NULL, FOREIGN KEY(`orderNumber`) REFERENCES `restaurant_evaluation`(`order_number`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.c("CREATE TABLE IF NOT EXISTS `opening_hour` (`restaurantId` INTEGER NOT NULL, `dayOfWeek` TEXT NOT NULL, `openingTime` INTEGER NOT NULL, `closingTime` INTEGER NOT NULL, `isNext` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`restaurantId`) REFERENCES `restaurant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.c("CREATE TABLE IF NOT EXISTS `payment_type` (`pt_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurantId` INTEGER NOT NULL, `pt_code` TEXT NOT NULL, `pt_description` TEXT NOT NULL, FOREIGN KEY(`restaurantId`) REFERENCES `restaurant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // This is the only cascading key. Deleting a payment_type row removes its
                // payment_option rows, as long as foreign keys are enforced at that moment.
                db.c("CREATE TABLE IF NOT EXISTS `payment_option` (`po_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `po_code` TEXT NOT NULL, `paymentTypeId` INTEGER NOT NULL, `po_description` TEXT NOT NULL, FOREIGN KEY(`paymentTypeId`) REFERENCES `payment_type`(`pt_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // This table has the same 18 columns as address. Unlike the other tables, id is
                // not declared NOT NULL, and validateMigration mirrors that with false on id.
                db.c("CREATE TABLE IF NOT EXISTS `address_request_result` (`addressId` INTEGER, `locationId` INTEGER NOT NULL, `street` TEXT NOT NULL, `district` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `streetNumber` INTEGER, `reference` TEXT, `complement` TEXT, `alias` TEXT, `favorite` INTEGER NOT NULL, `requireComplement` INTEGER NOT NULL, `accurate` INTEGER NOT NULL, `account_email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.c("CREATE TABLE IF NOT EXISTS `discovery` (`d_id` TEXT NOT NULL, `d_category` TEXT NOT NULL, `d_contentType` TEXT NOT NULL, `d_name` TEXT NOT NULL, `d_description` TEXT, `d_longDescription` TEXT, `d_imageUrl` TEXT, `d_showSeeMore` INTEGER NOT NULL, `d_displayType` TEXT NOT NULL, `d_shouldHideName` INTEGER NOT NULL, PRIMARY KEY(`d_id`))");
                // discovery_item declares no foreign keys. Its parent, list, restaurant and
                // menu-item ids are not checked by SQLite.
                db.c("CREATE TABLE IF NOT EXISTS `discovery_item` (`di_category` TEXT NOT NULL, `parent_discovery_id` TEXT NOT NULL, `discovery_list_id` TEXT NOT NULL, `restaurant_id` INTEGER NOT NULL, `discovery_menu_item_id` TEXT NOT NULL, `di_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                db.c("CREATE TABLE IF NOT EXISTS `discovery_menu_item` (`dmi_code` TEXT NOT NULL, `dmi_description` TEXT, `dmi_details` TEXT, `dmi_logoUrl` TEXT, `dmi_needChoices` INTEGER, `dmi_unitPrice` TEXT, `dmi_unitOriginalPrice` TEXT, `dmi_unitMinPrice` TEXT, PRIMARY KEY(`dmi_code`))");
                db.c("CREATE TABLE IF NOT EXISTS `address` (`addressId` INTEGER, `locationId` INTEGER NOT NULL, `street` TEXT NOT NULL, `district` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `streetNumber` INTEGER, `reference` TEXT, `complement` TEXT, `alias` TEXT, `favorite` INTEGER NOT NULL, `requireComplement` INTEGER NOT NULL, `accurate` INTEGER NOT NULL, `account_email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // room_master_table stores the schema identity. The row id is fixed at 42 so
                // INSERT OR REPLACE below overwrites the single row instead of adding another.
                db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal must stay equal to the first string passed to the helper at the end
                // of this call. If the two differ, the stored identity no longer matches the
                // expected one.
                db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9bf6bb7b3c1be05cac8b22c9dd3bca62\")");
            }

            @Override
            public void dropAllTables(android.arch.b.a.b db) {
                // Drops every table created above. If a table is added to createAllTables, it must
                // be added here too, or the table survives a drop-and-recreate.
                db.c("DROP TABLE IF EXISTS `restaurant`");
                db.c("DROP TABLE IF EXISTS `restaurantList`");
                db.c("DROP TABLE IF EXISTS `restaurant_evaluation`");
                db.c("DROP TABLE IF EXISTS `restaurant_evaluations_request`");
                db.c("DROP TABLE IF EXISTS `opening_hour`");
                db.c("DROP TABLE IF EXISTS `payment_type`");
                db.c("DROP TABLE IF EXISTS `payment_option`");
                db.c("DROP TABLE IF EXISTS `address_request_result`");
                db.c("DROP TABLE IF EXISTS `discovery`");
                db.c("DROP TABLE IF EXISTS `discovery_item`");
                db.c("DROP TABLE IF EXISTS `discovery_menu_item`");
                db.c("DROP TABLE IF EXISTS `address`");
            }

            @Override
            protected void onCreate(android.arch.b.a.b db) {
                // Forwards the create event to every registered callback, in registration order. A
                // null callback list is treated as having no callbacks.
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((f.b) CacheDatabase_Impl.this.mCallbacks.get(i)).a(db);
                    }
                }
            }

            @Override
            public void onOpen(android.arch.b.a.b db) {
                // The handle is kept before anything else so later work on this database,
                // including the invalidation tracker set up below, uses the open connection.
                CacheDatabase_Impl.this.mDatabase = db;
                // SQLite ships with foreign keys off per connection. They must be switched on at
                // each open, or none of the REFERENCES clauses above are enforced.
                db.c("PRAGMA foreign_keys = ON");
                // The tracker is started after foreign keys are on and before user callbacks run.
                // Callbacks that query or observe tables can then rely on it.
                CacheDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((f.b) CacheDatabase_Impl.this.mCallbacks.get(i)).b(db);
                    }
                }
            }

            @Override
            protected void validateMigration(android.arch.b.a.b db) {
                // The initial capacity 39 equals the number of restaurant columns put below. Add
                // to it if a column is added.
                HashMap<String, android.arch.b.b.b.b.a_2> columnsRestaurant = new HashMap<>(39);
                columnsRestaurant.put("id", new android.arch.b.b.b.b.a_2("id", "INTEGER", true, 1));
                columnsRestaurant.put("uuid", new android.arch.b.b.b.b.a_2("uuid", "TEXT", true, 0));
                columnsRestaurant.put("name", new android.arch.b.b.b.b.a_2("name", "TEXT", true, 0));
                columnsRestaurant.put("companyGroup", new android.arch.b.b.b.b.a_2("companyGroup", "TEXT", false, 0));
                columnsRestaurant.put("logoUrl", new android.arch.b.b.b.b.a_2("logoUrl", "TEXT", false, 0));
                columnsRestaurant.put("headerUrl", new android.arch.b.b.b.b.a_2("headerUrl", "TEXT", false, 0));
                columnsRestaurant.put("description", new android.arch.b.b.b.b.a_2("description", "TEXT", false, 0));
                columnsRestaurant.put("acceptOnlinePayment", new android.arch.b.b.b.b.a_2("acceptOnlinePayment", "INTEGER", false, 0));
                columnsRestaurant.put("phoneIf", new android.arch.b.b.b.b.a_2("phoneIf", "TEXT", false, 0));
                columnsRestaurant.put("deliveryTime", new android.arch.b.b.b.b.a_2("deliveryTime", "INTEGER", false, 0));
                columnsRestaurant.put("distance", new android.arch.b.b.b.b.a_2("distance", "REAL", false, 0));
                columnsRestaurant.put("avgPrice", new android.arch.b.b.b.b.a_2("avgPrice", "INTEGER", false, 0));
                columnsRestaurant.put("evaluationAverage", new android.arch.b.b.b.b.a_2("evaluationAverage", "REAL", false, 0));
                columnsRestaurant.put("supportsOrderTracking", new android.arch.b.b.b.b.a_2("supportsOrderTracking", "INTEGER", false, 0));
                columnsRestaurant.put("deliveryFee", new android.arch.b.b.b.b.a_2("deliveryFee", "REAL", false, 0));
                columnsRestaurant.put("isNew", new android.arch.b.b.b.b.a_2("isNew", "INTEGER", true, 0));
                columnsRestaurant.put("isClosed", new android.arch.b.b.b.b.a_2("isClosed", "INTEGER", true, 0));
                columnsRestaurant.put("config", new android.arch.b.b.b.b.a_2("config", "TEXT", true, 0));
                columnsRestaurant.put("minimumPrice", new android.arch.b.b.b.b.a_2("minimumPrice", "TEXT", true, 0));
                columnsRestaurant.put("supportsOwnDelivery", new android.arch.b.b.b.b.a_2("supportsOwnDelivery", "INTEGER", true, 0));
                columnsRestaurant.put("tags", new android.arch.b.b.b.b.a_2("tags", "TEXT", true, 0));
                columnsRestaurant.put("slug", new android.arch.b.b.b.b.a_2("slug", "TEXT", false, 0));
                columnsRestaurant.put("address_addressId", new android.arch.b.b.b.b.a_2("address_addressId", "INTEGER", false, 0));
                columnsRestaurant.put("address_streetNumber", new android.arch.b.b.b.b.a_2("address_streetNumber", "INTEGER", false, 0));
                columnsRestaurant.put("address_complement", new android.arch.b.b.b.b.a_2("address_complement", "TEXT", false, 0));
                columnsRestaurant.put("address_location_locationId", new android.arch.b.b.b.b.a_2("address_location_locationId", "INTEGER", false, 0));
                columnsRestaurant.put("address_location_zipCode", new android.arch.b.b.b.b.a_2("address_location_zipCode", "INTEGER", false, 0));
                columnsRestaurant.put("address_location_street", new android.arch.b.b.b.b.a_2("address_location_street", "TEXT", false, 0));
                columnsRestaurant.put("address_location_district", new android.arch.b.b.b.b.a_2("address_location_district", "TEXT", false, 0));
                columnsRestaurant.put("address_location_city", new android.arch.b.b.b.b.a_2("address_location_city", "TEXT", false, 0));
                columnsRestaurant.put("address_location_state", new android.arch.b.b.b.b.a_2("address_location_state", "TEXT", false, 0));
                columnsRestaurant.put("address_location_country", new android.arch.b.b.b.b.a_2("address_location_country", "TEXT", false, 0));
                columnsRestaurant.put("address_location_lat", new android.arch.b.b.b.b.a_2("address_location_lat", "REAL", false, 0));
                columnsRestaurant.put("address_location_lon", new android.arch.b.b.b.b.a_2("address_location_lon", "REAL", false, 0));
                columnsRestaurant.put("localization_locale", new android.arch.b.b.b.b.a_2("localization_locale", "TEXT", true, 0));
                columnsRestaurant.put("localization_timeZone", new android.arch.b.b.b.b.a_2("localization_timeZone", "TEXT", true, 0));
                columnsRestaurant.put("mainFoodType_code", new android.arch.b.b.b.b.a_2("mainFoodType_code", "TEXT", false, 0));
                columnsRestaurant.put("mainFoodType_description", new android.arch.b.b.b.b.a_2("mainFoodType_description", "TEXT", false, 0));
                columnsRestaurant.put("mainFoodType_name", new android.arch.b.b.b.b.a_2("mainFoodType_name", "TEXT", false, 0));
                // The restaurant table has no foreign keys of its own. It only has the unique uuid
                // index checked next.
                HashSet<android.arch.b.b.b.b.b_2> foreignKeysRestaurant = new HashSet<>(0);
                HashSet<android.arch.b.b.b.b.d> indicesRestaurant = new HashSet<>(1);
                // The name, the true flag and the column list must match the CREATE UNIQUE INDEX
                // statement exactly for equals to succeed.
                indicesRestaurant.add(new android.arch.b.b.b.b.d("index_restaurant_uuid", true, Arrays.asList("uuid")));
                android.arch.b.b.b.b infoRestaurant = new android.arch.b.b.b.b("restaurant", columnsRestaurant, foreignKeysRestaurant, indicesRestaurant);
                android.arch.b.b.b.b existingRestaurant = android.arch.b.b.b.b.a(db, "restaurant");
                // equals compares the whole table description, including columns, keys and
                // indices. Any single difference, such as one nullability flag, fails validation.
                if (!infoRestaurant.equals(existingRestaurant)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurant(com.brarozo.database.entity.restaurant.RestaurantEntity).\n Expected:\n" + infoRestaurant + "\n Found:\n" + existingRestaurant);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsRestaurantList = new HashMap<>(2);
                columnsRestaurantList.put("id", new android.arch.b.b.b.b.a_2("id", "INTEGER", true, 1));
                columnsRestaurantList.put("restaurantId", new android.arch.b.b.b.b.a_2("restaurantId", "INTEGER", true, 0));
                HashSet<android.arch.b.b.b.b.b_2> foreignKeysRestaurantList = new HashSet<>(1);
                // The expected key lists restaurantId referencing id, with NO ACTION for both
                // actions, matching the restaurantList DDL.
                foreignKeysRestaurantList.add(new android.arch.b.b.b.b.b_2("restaurant", "NO ACTION", "NO ACTION", Arrays.asList("restaurantId"), Arrays.asList("id")));
                android.arch.b.b.b.b infoRestaurantList = new android.arch.b.b.b.b("restaurantList", columnsRestaurantList, foreignKeysRestaurantList, new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingRestaurantList = android.arch.b.b.b.b.a(db, "restaurantList");
                if (!infoRestaurantList.equals(existingRestaurantList)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurantList(com.brarozo.database.entity.restaurant.RestaurantListEntity).\n Expected:\n" + infoRestaurantList + "\n Found:\n" + existingRestaurantList);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsRestaurantEvaluation = new HashMap<>(8);
                columnsRestaurantEvaluation.put("order_number", new android.arch.b.b.b.b.a_2("order_number", "INTEGER", true, 1));
                columnsRestaurantEvaluation.put("evaluationDate", new android.arch.b.b.b.b.a_2("evaluationDate", "INTEGER", true, 0));
                columnsRestaurantEvaluation.put("comment", new android.arch.b.b.b.b.a_2("comment", "TEXT", false, 0));
                columnsRestaurantEvaluation.put("reply", new android.arch.b.b.b.b.a_2("reply", "TEXT", false, 0));
                columnsRestaurantEvaluation.put("rating", new android.arch.b.b.b.b.a_2("rating", "REAL", true, 0));
                columnsRestaurantEvaluation.put("totalEvaluations", new android.arch.b.b.b.b.a_2("totalEvaluations", "INTEGER", false, 0));
                columnsRestaurantEvaluation.put("evaluation_customer_name", new android.arch.b.b.b.b.a_2("evaluation_customer_name", "TEXT", true, 0));
                columnsRestaurantEvaluation.put("evaluation_customer_facebookId", new android.arch.b.b.b.b.a_2("evaluation_customer_facebookId", "TEXT", false, 0));
                android.arch.b.b.b.b infoRestaurantEvaluation = new android.arch.b.b.b.b("restaurant_evaluation", columnsRestaurantEvaluation, new HashSet<android.arch.b.b.b.b.b_2>(0), new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingRestaurantEvaluation = android.arch.b.b.b.b.a(db, "restaurant_evaluation");
                if (!infoRestaurantEvaluation.equals(existingRestaurantEvaluation)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurant_evaluation(com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity).\n Expected:\n" + infoRestaurantEvaluation + "\n Found:\n" + existingRestaurantEvaluation);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsEvaluationsRequest = new HashMap<>(2);
                columnsEvaluationsRequest.put("id", new android.arch.b.b.b.b.a_2("id", "INTEGER", true, 1));
                columnsEvaluationsRequest.put("orderNumber", new android.arch.b.b.b.b.a_2("orderNumber", "INTEGER", true, 0));
                HashSet<android.arch.b.b.b.b.b_2> foreignKeysEvaluationsRequest = new HashSet<>(1);
                foreignKeysEvaluationsRequest.add(new android.arch.b.b.b.b.b_2("restaurant_evaluation", "NO ACTION", "NO ACTION", Arrays.asList("orderNumber"), Arrays.asList("order_number")));
                android.arch.b.b.b.b infoEvaluationsRequest = new android.arch.b.b.b.b("restaurant_evaluations_request", columnsEvaluationsRequest, foreignKeysEvaluationsRequest, new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingEvaluationsRequest = android.arch.b.b.b.b.a(db, "restaurant_evaluations_request");
                if (!infoEvaluationsRequest.equals(existingEvaluationsRequest)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurant_evaluations_request(com.brarozo.database.entity.restaurant.RestaurantEvaluationsRequestEntity).\n Expected:\n" + infoEvaluationsRequest + "\n Found:\n" + existingEvaluationsRequest);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsOpeningHour = new HashMap<>(6);
                columnsOpeningHour.put("restaurantId", new android.arch.b.b.b.b.a_2("restaurantId", "INTEGER", true, 0));
                columnsOpeningHour.put("dayOfWeek", new android.arch.b.b.b.b.a_2("dayOfWeek", "TEXT", true, 0));
                columnsOpeningHour.put("openingTime", new android.arch.b.b.b.b.a_2("openingTime", "INTEGER", true, 0));
                columnsOpeningHour.put("closingTime", new android.arch.b.b.b.b.a_2("closingTime", "INTEGER", true, 0));
                columnsOpeningHour.put("isNext", new android.arch.b.b.b.b.a_2("isNext", "INTEGER", true, 0));
                // id is listed last here, as in the DDL, but map order does not matter for the
                // comparison. Only the entries count.
                columnsOpeningHour.put("id", new android.arch.b.b.b.b.a_2("id", "INTEGER", true, 1));
                HashSet<android.arch.b.b.b.b.b_2> foreignKeysOpeningHour = new HashSet<>(1);
                foreignKeysOpeningHour.add(new android.arch.b.b.b.b.b_2("restaurant", "NO ACTION", "NO ACTION", Arrays.asList("restaurantId"), Arrays.asList("id")));
                android.arch.b.b.b.b infoOpeningHour = new android.arch.b.b.b.b("opening_hour", columnsOpeningHour, foreignKeysOpeningHour, new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingOpeningHour = android.arch.b.b.b.b.a(db, "opening_hour");
                if (!infoOpeningHour.equals(existingOpeningHour)) {
                    throw new IllegalStateException("Migration didn't properly handle opening_hour(com.brarozo.database.entity.restaurant.OpeningHourEntity).\n Expected:\n" + infoOpeningHour + "\n Found:\n" + existingOpeningHour);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsPaymentType = new HashMap<>(4);
                columnsPaymentType.put("pt_id", new android.arch.b.b.b.b.a_2("pt_id", "INTEGER", true, 1));
                columnsPaymentType.put("restaurantId", new android.arch.b.b.b.b.a_2("restaurantId", "INTEGER", true, 0));
                columnsPaymentType.put("pt_code", new android.arch.b.b.b.b.a_2("pt_code", "TEXT", true, 0));
                columnsPaymentType.put("pt_description", new android.arch.b.b.b.b.a_2("pt_description", "TEXT", true, 0));
                HashSet<android.arch.b.b.b.b.b_2> foreignKeysPaymentType = new HashSet<>(1);
                foreignKeysPaymentType.add(new android.arch.b.b.b.b.b_2("restaurant", "NO ACTION", "NO ACTION", Arrays.asList("restaurantId"), Arrays.asList("id")));
                android.arch.b.b.b.b infoPaymentType = new android.arch.b.b.b.b("payment_type", columnsPaymentType, foreignKeysPaymentType, new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingPaymentType = android.arch.b.b.b.b.a(db, "payment_type");
                if (!infoPaymentType.equals(existingPaymentType)) {
                    throw new IllegalStateException("Migration didn't properly handle payment_type(com.brarozo.database.entity.restaurant.PaymentTypeEntity).\n Expected:\n" + infoPaymentType + "\n Found:\n" + existingPaymentType);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsPaymentOption = new HashMap<>(4);
                columnsPaymentOption.put("po_id", new android.arch.b.b.b.b.a_2("po_id", "INTEGER", true, 1));
                columnsPaymentOption.put("po_code", new android.arch.b.b.b.b.a_2("po_code", "TEXT", true, 0));
                columnsPaymentOption.put("paymentTypeId", new android.arch.b.b.b.b.a_2("paymentTypeId", "INTEGER", true, 0));
                columnsPaymentOption.put("po_description", new android.arch.b.b.b.b.a_2("po_description", "TEXT", true, 0));
                HashSet<android.arch.b.b.b.b.b_2> foreignKeysPaymentOption = new HashSet<>(1);
                // CASCADE appears here and NO ACTION for the other action, matching ON DELETE
                // CASCADE, ON UPDATE NO ACTION in the payment_option DDL. Changing either side
                // alone breaks validation.
                foreignKeysPaymentOption.add(new android.arch.b.b.b.b.b_2("payment_type", "CASCADE", "NO ACTION", Arrays.asList("paymentTypeId"), Arrays.asList("pt_id")));
                android.arch.b.b.b.b infoPaymentOption = new android.arch.b.b.b.b("payment_option", columnsPaymentOption, foreignKeysPaymentOption, new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingPaymentOption = android.arch.b.b.b.b.a(db, "payment_option");
                if (!infoPaymentOption.equals(existingPaymentOption)) {
                    throw new IllegalStateException("Migration didn't properly handle payment_option(com.brarozo.database.entity.restaurant.PaymentOptionEntity).\n Expected:\n" + infoPaymentOption + "\n Found:\n" + existingPaymentOption);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsAddressRequestResult = new HashMap<>(18);
                columnsAddressRequestResult.put("addressId", new android.arch.b.b.b.b.a_2("addressId", "INTEGER", false, 0));
                columnsAddressRequestResult.put("locationId", new android.arch.b.b.b.b.a_2("locationId", "INTEGER", true, 0));
                columnsAddressRequestResult.put("street", new android.arch.b.b.b.b.a_2("street", "TEXT", true, 0));
                columnsAddressRequestResult.put("district", new android.arch.b.b.b.b.a_2("district", "TEXT", true, 0));
                columnsAddressRequestResult.put("city", new android.arch.b.b.b.b.a_2("city", "TEXT", true, 0));
                columnsAddressRequestResult.put("state", new android.arch.b.b.b.b.a_2("state", "TEXT", true, 0));
                columnsAddressRequestResult.put("zipCode", new android.arch.b.b.b.b.a_2("zipCode", "INTEGER", true, 0));
                columnsAddressRequestResult.put("latitude", new android.arch.b.b.b.b.a_2("latitude", "REAL", false, 0));
                columnsAddressRequestResult.put("longitude", new android.arch.b.b.b.b.a_2("longitude", "REAL", false, 0));
                columnsAddressRequestResult.put("streetNumber", new android.arch.b.b.b.b.a_2("streetNumber", "INTEGER", false, 0));
                columnsAddressRequestResult.put("reference", new android.arch.b.b.b.b.a_2("reference", "TEXT", false, 0));
                columnsAddressRequestResult.put("complement", new android.arch.b.b.b.b.a_2("complement", "TEXT", false, 0));
                columnsAddressRequestResult.put("alias", new android.arch.b.b.b.b.a_2("alias", "TEXT", false, 0));
                columnsAddressRequestResult.put("favorite", new android.arch.b.b.b.b.a_2("favorite", "INTEGER", true, 0));
                columnsAddressRequestResult.put("requireComplement", new android.arch.b.b.b.b.a_2("requireComplement", "INTEGER", true, 0));
                columnsAddressRequestResult.put("accurate", new android.arch.b.b.b.b.a_2("accurate", "INTEGER", true, 0));
                columnsAddressRequestResult.put("account_email", new android.arch.b.b.b.b.a_2("account_email", "TEXT", false, 0));
                // This is false for nullability even though it is the primary key, because the DDL
                // declares id INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL.
                columnsAddressRequestResult.put("id", new android.arch.b.b.b.b.a_2("id", "INTEGER", false, 1));
                android.arch.b.b.b.b infoAddressRequestResult = new android.arch.b.b.b.b("address_request_result", columnsAddressRequestResult, new HashSet<android.arch.b.b.b.b.b_2>(0), new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingAddressRequestResult = android.arch.b.b.b.b.a(db, "address_request_result");
                if (!infoAddressRequestResult.equals(existingAddressRequestResult)) {
                    throw new IllegalStateException("Migration didn't properly handle address_request_result(com.brarozo.database.entity.address.AddressRequestResultEntity).\n Expected:\n" + infoAddressRequestResult + "\n Found:\n" + existingAddressRequestResult);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsDiscovery = new HashMap<>(10);
                // A TEXT primary key. Discovery rows are keyed by a string id, not by a row
                // number.
                columnsDiscovery.put("d_id", new android.arch.b.b.b.b.a_2("d_id", "TEXT", true, 1));
                columnsDiscovery.put("d_category", new android.arch.b.b.b.b.a_2("d_category", "TEXT", true, 0));
                columnsDiscovery.put("d_contentType", new android.arch.b.b.b.b.a_2("d_contentType", "TEXT", true, 0));
                columnsDiscovery.put("d_name", new android.arch.b.b.b.b.a_2("d_name", "TEXT", true, 0));
                columnsDiscovery.put("d_description", new android.arch.b.b.b.b.a_2("d_description", "TEXT", false, 0));
                columnsDiscovery.put("d_longDescription", new android.arch.b.b.b.b.a_2("d_longDescription", "TEXT", false, 0));
                columnsDiscovery.put("d_imageUrl", new android.arch.b.b.b.b.a_2("d_imageUrl", "TEXT", false, 0));
                columnsDiscovery.put("d_showSeeMore", new android.arch.b.b.b.b.a_2("d_showSeeMore", "INTEGER", true, 0));
                columnsDiscovery.put("d_displayType", new android.arch.b.b.b.b.a_2("d_displayType", "TEXT", true, 0));
                columnsDiscovery.put("d_shouldHideName", new android.arch.b.b.b.b.a_2("d_shouldHideName", "INTEGER", true, 0));
                android.arch.b.b.b.b infoDiscovery = new android.arch.b.b.b.b("discovery", columnsDiscovery, new HashSet<android.arch.b.b.b.b.b_2>(0), new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingDiscovery = android.arch.b.b.b.b.a(db, "discovery");
                if (!infoDiscovery.equals(existingDiscovery)) {
                    throw new IllegalStateException("Migration didn't properly handle discovery(com.brarozo.home.data.DiscoveryEntity).\n Expected:\n" + infoDiscovery + "\n Found:\n" + existingDiscovery);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsDiscoveryItem = new HashMap<>(6);
                columnsDiscoveryItem.put("di_category", new android.arch.b.b.b.b.a_2("di_category", "TEXT", true, 0));
                columnsDiscoveryItem.put("parent_discovery_id", new android.arch.b.b.b.b.a_2("parent_discovery_id", "TEXT", true, 0));
                columnsDiscoveryItem.put("discovery_list_id", new android.arch.b.b.b.b.a_2("discovery_list_id", "TEXT", true, 0));
                columnsDiscoveryItem.put("restaurant_id", new android.arch.b.b.b.b.a_2("restaurant_id", "INTEGER", true, 0));
                columnsDiscoveryItem.put("discovery_menu_item_id", new android.arch.b.b.b.b.a_2("discovery_menu_item_id", "TEXT", true, 0));
                columnsDiscoveryItem.put("di_id", new android.arch.b.b.b.b.a_2("di_id", "INTEGER", true, 1));
                android.arch.b.b.b.b infoDiscoveryItem = new android.arch.b.b.b.b("discovery_item", columnsDiscoveryItem, new HashSet<android.arch.b.b.b.b.b_2>(0), new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingDiscoveryItem = android.arch.b.b.b.b.a(db, "discovery_item");
                if (!infoDiscoveryItem.equals(existingDiscoveryItem)) {
                    throw new IllegalStateException("Migration didn't properly handle discovery_item(com.brarozo.home.data.DiscoveryItemEntity).\n Expected:\n" + infoDiscoveryItem + "\n Found:\n" + existingDiscoveryItem);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsDiscoveryMenuItem = new HashMap<>(8);
                columnsDiscoveryMenuItem.put("dmi_code", new android.arch.b.b.b.b.a_2("dmi_code", "TEXT", true, 1));
                columnsDiscoveryMenuItem.put("dmi_description", new android.arch.b.b.b.b.a_2("dmi_description", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_details", new android.arch.b.b.b.b.a_2("dmi_details", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_logoUrl", new android.arch.b.b.b.b.a_2("dmi_logoUrl", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_needChoices", new android.arch.b.b.b.b.a_2("dmi_needChoices", "INTEGER", false, 0));
                columnsDiscoveryMenuItem.put("dmi_unitPrice", new android.arch.b.b.b.b.a_2("dmi_unitPrice", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_unitOriginalPrice", new android.arch.b.b.b.b.a_2("dmi_unitOriginalPrice", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_unitMinPrice", new android.arch.b.b.b.b.a_2("dmi_unitMinPrice", "TEXT", false, 0));
                android.arch.b.b.b.b infoDiscoveryMenuItem = new android.arch.b.b.b.b("discovery_menu_item", columnsDiscoveryMenuItem, new HashSet<android.arch.b.b.b.b.b_2>(0), new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingDiscoveryMenuItem = android.arch.b.b.b.b.a(db, "discovery_menu_item");
                if (!infoDiscoveryMenuItem.equals(existingDiscoveryMenuItem)) {
                    throw new IllegalStateException("Migration didn't properly handle discovery_menu_item(com.brarozo.home.data.DiscoveryMenuItemEntity).\n Expected:\n" + infoDiscoveryMenuItem + "\n Found:\n" + existingDiscoveryMenuItem);
                }
                HashMap<String, android.arch.b.b.b.b.a_2> columnsAddress = new HashMap<>(18);
                columnsAddress.put("addressId", new android.arch.b.b.b.b.a_2("addressId", "INTEGER", false, 0));
                columnsAddress.put("locationId", new android.arch.b.b.b.b.a_2("locationId", "INTEGER", true, 0));
                columnsAddress.put("street", new android.arch.b.b.b.b.a_2("street", "TEXT", true, 0));
                columnsAddress.put("district", new android.arch.b.b.b.b.a_2("district", "TEXT", true, 0));
                columnsAddress.put("city", new android.arch.b.b.b.b.a_2("city", "TEXT", true, 0));
                columnsAddress.put("state", new android.arch.b.b.b.b.a_2("state", "TEXT", true, 0));
                columnsAddress.put("zipCode", new android.arch.b.b.b.b.a_2("zipCode", "INTEGER", true, 0));
                columnsAddress.put("latitude", new android.arch.b.b.b.b.a_2("latitude", "REAL", false, 0));
                columnsAddress.put("longitude", new android.arch.b.b.b.b.a_2("longitude", "REAL", false, 0));
                columnsAddress.put("streetNumber", new android.arch.b.b.b.b.a_2("streetNumber", "INTEGER", false, 0));
                columnsAddress.put("reference", new android.arch.b.b.b.b.a_2("reference", "TEXT", false, 0));
                columnsAddress.put("complement", new android.arch.b.b.b.b.a_2("complement", "TEXT", false, 0));
                columnsAddress.put("alias", new android.arch.b.b.b.b.a_2("alias", "TEXT", false, 0));
                columnsAddress.put("favorite", new android.arch.b.b.b.b.a_2("favorite", "INTEGER", true, 0));
                columnsAddress.put("requireComplement", new android.arch.b.b.b.b.a_2("requireComplement", "INTEGER", true, 0));
                columnsAddress.put("accurate", new android.arch.b.b.b.b.a_2("accurate", "INTEGER", true, 0));
                columnsAddress.put("account_email", new android.arch.b.b.b.b.a_2("account_email", "TEXT", false, 0));
                // Same rule as address_request_result: id is the primary key but nullable in the
                // DDL.
                columnsAddress.put("id", new android.arch.b.b.b.b.a_2("id", "INTEGER", false, 1));
                android.arch.b.b.b.b infoAddress = new android.arch.b.b.b.b("address", columnsAddress, new HashSet<android.arch.b.b.b.b.b_2>(0), new HashSet<android.arch.b.b.b.b.d>(0));
                android.arch.b.b.b.b existingAddress = android.arch.b.b.b.b.a(db, "address");
                if (!infoAddress.equals(existingAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle address(com.brarozo.database.entity.address.AddressEntity).\n Expected:\n" + infoAddress + "\n Found:\n" + existingAddress);
                }
            }
        }, "9bf6bb7b3c1be05cac8b22c9dd3bca62", "d2a006b59a480042a827734422035e00");
        // The SQLite configuration combines the values from the incoming configuration with the
        // callback above. The factory on the last line then builds the helper from it.
        android.arch.b.a.c.b sqliteConfig = android.arch.b.a.c.b.a(configuration.b).a(configuration.c).a(openCallback).a();
        return configuration.a.a(sqliteConfig);
    }

    @Override
    protected android.arch.b.b.d createInvalidationTracker() {
        // Every table listed here can be observed for changes. A new table must be added here, or
        // observers of it are never notified.
        return new android.arch.b.b.d(this, "restaurant", "restaurantList", "restaurant_evaluation", "restaurant_evaluations_request", "opening_hour", "payment_type", "payment_option", "address_request_result", "discovery", "discovery_item", "discovery_menu_item", "address");
    }

    @Override
    public void clearAllTables() {
        // Deleting all rows and vacuuming is blocking disk work, so calling this from the main
        // thread is rejected.
        super.assertNotMainThread();
        android.arch.b.a.b db = super.getOpenHelper().a();
        // From API 21 foreign key checks are deferred; older versions switch them off while deleting
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            if (!supportsDeferForeignKeys) {
                db.c("PRAGMA foreign_keys = FALSE");
            }
            super.beginTransaction();
            // defer_foreign_keys only lasts for the current transaction. It is set right after
            // beginTransaction, so checks wait until commit, when every table is already empty.
            if (supportsDeferForeignKeys) {
                db.c("PRAGMA defer_foreign_keys = TRUE");
            }
            // The child list is cleared before its parent restaurant. With checks deferred or off,
            // the order of the remaining deletes does not trip constraints, because all tables are
            // empty by the end.
            db.c("DELETE FROM `restaurantList`");
            db.c("DELETE FROM `restaurant`");
            db.c("DELETE FROM `restaurant_evaluations_request`");
            db.c("DELETE FROM `restaurant_evaluation`");
            db.c("DELETE FROM `opening_hour`");
            // payment_type is cleared before payment_option. Where keys are enforced, its cascade
            // also removes options, and the next delete then finds fewer or no rows.
            db.c("DELETE FROM `payment_type`");
            db.c("DELETE FROM `payment_option`");
            db.c("DELETE FROM `address_request_result`");
            db.c("DELETE FROM `discovery`");
            db.c("DELETE FROM `discovery_item`");
            db.c("DELETE FROM `discovery_menu_item`");
            db.c("DELETE FROM `address`");
            // Without this call, endTransaction rolls every delete back.
            super.setTransactionSuccessful();
        } finally {
            // The transaction is closed first. Re-enabling foreign keys, checkpointing and VACUUM
            // are all refused or ineffective while a transaction is open.
            super.endTransaction();
            // Restores enforcement on older releases even when a delete threw, so the connection
            // is not left with foreign keys off.
            if (!supportsDeferForeignKeys) {
                db.c("PRAGMA foreign_keys = TRUE");
            }
            // Forces a full WAL checkpoint so the deletions reach the main file. The returned
            // cursor is closed at once because its result is unused.
            db.b("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped when the first check reports a transaction still in progress,
            // because VACUUM cannot run inside one. When it runs, it shrinks the file after the
            // mass delete.
            if (!db.d()) {
                db.c("VACUUM");
            }
        }
    }

    @Override
    public CacheDatabaseDao cacheDatabaseDao() {
        CacheDatabaseDao cacheDatabaseDao;
        if (this._cacheDatabaseDao != null) {
            return this._cacheDatabaseDao;
        }
        synchronized (this) {
            // Re-checked under the lock because another thread may have created the DAO between
            // the unlocked check and acquiring the lock.
            if (this._cacheDatabaseDao == null) {
                this._cacheDatabaseDao = new CacheDatabaseDao_Impl(this);
            }
            cacheDatabaseDao = this._cacheDatabaseDao;
        }
        return cacheDatabaseDao;
    }

    @Override
    public DiscoveryDao discoveryDao() {
        DiscoveryDao discoveryDao;
        if (this._discoveryDao != null) {
            return this._discoveryDao;
        }
        synchronized (this) {
            if (this._discoveryDao == null) {
                this._discoveryDao = new DiscoveryDaoImpl(this);
            }
            discoveryDao = this._discoveryDao;
        }
        return discoveryDao;
    }

    @Override
    public RestaurantDao restaurantDao() {
        RestaurantDao restaurantDao;
        if (this._restaurantDao != null) {
            return this._restaurantDao;
        }
        synchronized (this) {
            if (this._restaurantDao == null) {
                this._restaurantDao = new RestaurantDao_Impl(this);
            }
            restaurantDao = this._restaurantDao;
        }
        return restaurantDao;
    }

    @Override
    public RestaurantListDao restaurantListDao() {
        RestaurantListDao restaurantListDao;
        if (this._restaurantListDao != null) {
            return this._restaurantListDao;
        }
        synchronized (this) {
            if (this._restaurantListDao == null) {
                this._restaurantListDao = new RestaurantListDao_Impl(this);
            }
            restaurantListDao = this._restaurantListDao;
        }
        return restaurantListDao;
    }

    @Override
    public RestaurantEvaluationDao restaurantEvaluationDao() {
        RestaurantEvaluationDao restaurantEvaluationDao;
        if (this._restaurantEvaluationDao != null) {
            return this._restaurantEvaluationDao;
        }
        synchronized (this) {
            if (this._restaurantEvaluationDao == null) {
                this._restaurantEvaluationDao = new RestaurantEvaluationDao_Impl(this);
            }
            restaurantEvaluationDao = this._restaurantEvaluationDao;
        }
        return restaurantEvaluationDao;
    }

    @Override
    public RestaurantEvaluationsDao restaurantEvaluationsDao() {
        RestaurantEvaluationsDao restaurantEvaluationsDao;
        if (this._restaurantEvaluationsDao != null) {
            return this._restaurantEvaluationsDao;
        }
        synchronized (this) {
            if (this._restaurantEvaluationsDao == null) {
                this._restaurantEvaluationsDao = new RestaurantEvaluationsDao_Impl(this);
            }
            restaurantEvaluationsDao = this._restaurantEvaluationsDao;
        }
        return restaurantEvaluationsDao;
    }
}
