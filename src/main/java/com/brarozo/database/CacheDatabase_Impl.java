/*
 * Backs CacheDatabase with a Room schema at version 2: twelve cache tables plus a bookkeeping
 * table, an open helper that creates, drops and checks them, and one lazily built DAO per
 * accessor. createOpenHelper hands RoomOpenHelper a delegate whose callbacks run when the database
 * file is first created, opened or migrated. On each open the delegate stores the connection in
 * mDatabase, enables foreign keys and starts the invalidation tracker, whose table list must name
 * the same tables as createAllTables. clearAllTables empties every table in one transaction and
 * then compacts the file. Each DAO is created once with this database and shared by all later
 * callers.
 */
package com.brarozo.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.RoomOpenHelper;
import android.os.Build;

import com.brarozo.cart.data.DiscoveryDao;
import com.brarozo.cart.data.DiscoveryDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete database that Room instantiates for CacheDatabase. Every table name appears in
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables,
 * so adding or renaming a table means editing all five in step.
 */
public class CacheDatabase_Impl extends CacheDatabase {
    /**
     * Each DAO field starts null and is set at most once by its accessor below. volatile lets the
     * unlocked null check in the accessor see an instance that another thread published under the
     * lock.
     */
    private volatile CacheDatabaseDao _cacheDatabaseDao;
    private volatile DiscoveryDao _discoveryDao;
    private volatile RestaurantDao _restaurantDao;
    private volatile RestaurantEvaluationDao _restaurantEvaluationDao;
    private volatile RestaurantEvaluationsDao _restaurantEvaluationsDao;
    private volatile RestaurantListDao _restaurantListDao;

    /**
     * Builds the SupportSQLiteOpenHelper Room uses for every connection. Schema creation,
     * destruction, open hooks and migration checks come from the delegate defined inline, and the
     * helper is produced by the factory carried in configuration.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 2 given to the Delegate is the schema version; RoomOpenHelper compares it with the
        // version stored in the file to decide whether to create the schema or run migrations. The
        // two strings after the delegate are checked against room_master_table when an existing
        // file is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Columns declared NOT NULL must receive a value on every insert, while the others
                // accept null. Prefixes such as address_, address_location_, localization_ and
                // mainFoodType_ group related values as plain columns of the same restaurant row,
                // with no separate table.
                db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant` (`id` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `name` TEXT NOT NULL, `companyGroup` TEXT, `logoUrl` TEXT, `headerUrl` TEXT, `description` TEXT, `acceptOnlinePayment` INTEGER, `phoneIf` TEXT, `deliveryTime` INTEGER, `distance` REAL, `avgPrice` INTEGER, `evaluationAverage` REAL, `supportsOrderTracking` INTEGER, `deliveryFee` REAL, `isNew` INTEGER NOT NULL, `isClosed` INTEGER NOT NULL, `config` TEXT NOT NULL, `minimumPrice` TEXT NOT NULL, `supportsOwnDelivery` INTEGER NOT NULL, `tags` TEXT NOT NULL, `slug` TEXT, `address_addressId` INTEGER, `address_streetNumber` INTEGER, `address_complement` TEXT, `address_location_locationId` INTEGER, `address_location_zipCode` INTEGER, `address_location_street` TEXT, `address_location_district` TEXT, `address_location_city` TEXT, `address_location_state` TEXT, `address_location_country` TEXT, `address_location_lat` REAL, `address_location_lon` REAL, `localization_locale` TEXT NOT NULL, `localization_timeZone` TEXT NOT NULL, `mainFoodType_code` TEXT, `mainFoodType_description` TEXT, `mainFoodType_name` TEXT, PRIMARY KEY(`id`))");
                // Makes uuid unique across restaurants, so inserting a second row with an existing
                // uuid fails with a constraint error. Unlike the table statements this one has no
                // IF NOT EXISTS, so it must run on a schema that does not already hold the index.
                db.execSQL("CREATE UNIQUE INDEX `index_restaurant_uuid` ON `restaurant` (`uuid`)");
                // Each restaurantList row points at a restaurant by id; with NO ACTION the
                // restaurant cannot be deleted or have its id changed while a list row still
                // refers to it, once foreign keys are on.
                db.execSQL("CREATE TABLE IF NOT EXISTS `restaurantList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurantId` INTEGER NOT NULL, FOREIGN KEY(`restaurantId`) REFERENCES `restaurant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Evaluations are keyed by order_number, so storing a second evaluation for the
                // same order number conflicts with the existing row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_evaluation` (`order_number` INTEGER NOT NULL, `evaluationDate` INTEGER NOT NULL, `comment` TEXT, `reply` TEXT, `rating` REAL NOT NULL, `totalEvaluations` INTEGER, `evaluation_customer_name` TEXT NOT NULL, `evaluation_customer_facebookId` TEXT, PRIMARY KEY(`order_number`))");
                // orderNumber must match an existing restaurant_evaluation.order_number when
                // foreign keys are enforced.
                db.execSQL("CREATE TABLE IF NOT EXISTS `restaurant_evaluations_request` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `orderNumber` INTEGER NOT NULL, FOREIGN KEY(`orderNumber`) REFERENCES `restaurant_evaluation`(`order_number`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // Opening hours reference their restaurant through restaurantId; the id column is
                // listed last but is still the autoincrement primary key.
                db.execSQL("CREATE TABLE IF NOT EXISTS `opening_hour` (`restaurantId` INTEGER NOT NULL, `dayOfWeek` TEXT NOT NULL, `openingTime` INTEGER NOT NULL, `closingTime` INTEGER NOT NULL, `isNext` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`restaurantId`) REFERENCES `restaurant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                db.execSQL("CREATE TABLE IF NOT EXISTS `payment_type` (`pt_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `restaurantId` INTEGER NOT NULL, `pt_code` TEXT NOT NULL, `pt_description` TEXT NOT NULL, FOREIGN KEY(`restaurantId`) REFERENCES `restaurant`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
                // ON DELETE CASCADE means deleting a payment_type row also deletes every
                // payment_option whose paymentTypeId equals its pt_id; this is the only cascading
                // key in the schema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payment_option` (`po_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `po_code` TEXT NOT NULL, `paymentTypeId` INTEGER NOT NULL, `po_description` TEXT NOT NULL, FOREIGN KEY(`paymentTypeId`) REFERENCES `payment_type`(`pt_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The same column layout as the address table below. id is an INTEGER PRIMARY KEY
                // without NOT NULL, so inserting null into it lets SQLite assign the next rowid.
                db.execSQL("CREATE TABLE IF NOT EXISTS `address_request_result` (`addressId` INTEGER, `locationId` INTEGER NOT NULL, `street` TEXT NOT NULL, `district` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `streetNumber` INTEGER, `reference` TEXT, `complement` TEXT, `alias` TEXT, `favorite` INTEGER NOT NULL, `requireComplement` INTEGER NOT NULL, `accurate` INTEGER NOT NULL, `account_email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `discovery` (`d_id` TEXT NOT NULL, `d_category` TEXT NOT NULL, `d_contentType` TEXT NOT NULL, `d_name` TEXT NOT NULL, `d_description` TEXT, `d_longDescription` TEXT, `d_imageUrl` TEXT, `d_showSeeMore` INTEGER NOT NULL, `d_displayType` TEXT NOT NULL, `d_shouldHideName` INTEGER NOT NULL, PRIMARY KEY(`d_id`))");
                // discovery_item declares no foreign keys, so its parent_discovery_id,
                // restaurant_id and discovery_menu_item_id values are not checked against
                // discovery, restaurant or discovery_menu_item.
                db.execSQL("CREATE TABLE IF NOT EXISTS `discovery_item` (`di_category` TEXT NOT NULL, `parent_discovery_id` TEXT NOT NULL, `discovery_list_id` TEXT NOT NULL, `restaurant_id` INTEGER NOT NULL, `discovery_menu_item_id` TEXT NOT NULL, `di_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // Menu items are keyed by the text dmi_code; all price columns are TEXT, not
                // numeric, so they sort and compare as strings inside SQL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `discovery_menu_item` (`dmi_code` TEXT NOT NULL, `dmi_description` TEXT, `dmi_details` TEXT, `dmi_logoUrl` TEXT, `dmi_needChoices` INTEGER, `dmi_unitPrice` TEXT, `dmi_unitOriginalPrice` TEXT, `dmi_unitMinPrice` TEXT, PRIMARY KEY(`dmi_code`))");
                // Kept column-for-column identical to address_request_result; validateMigration
                // checks both against the same definition.
                db.execSQL("CREATE TABLE IF NOT EXISTS `address` (`addressId` INTEGER, `locationId` INTEGER NOT NULL, `street` TEXT NOT NULL, `district` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `streetNumber` INTEGER, `reference` TEXT, `complement` TEXT, `alias` TEXT, `favorite` INTEGER NOT NULL, `requireComplement` INTEGER NOT NULL, `accurate` INTEGER NOT NULL, `account_email` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                // Bookkeeping table that RoomOpenHelper reads to compare the schema identity
                // stored in the file with the one given to its constructor.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps a single row under id 42 however often creation runs.
                // The string written here is the same as the first string passed after the
                // delegate, so a file created by this code passes the identity check on later
                // opens.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9bf6bb7b3c1be05cac8b22c9dd3bca62\")");
            }

            // Removes every table the schema created, leaving room_master_table; Room calls this
            // when it rebuilds the schema instead of migrating.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // IF EXISTS lets the drop run against a partly created schema without failing on a
                // missing table.
                db.execSQL("DROP TABLE IF EXISTS `restaurant`");
                db.execSQL("DROP TABLE IF EXISTS `restaurantList`");
                db.execSQL("DROP TABLE IF EXISTS `restaurant_evaluation`");
                db.execSQL("DROP TABLE IF EXISTS `restaurant_evaluations_request`");
                db.execSQL("DROP TABLE IF EXISTS `opening_hour`");
                db.execSQL("DROP TABLE IF EXISTS `payment_type`");
                db.execSQL("DROP TABLE IF EXISTS `payment_option`");
                db.execSQL("DROP TABLE IF EXISTS `address_request_result`");
                db.execSQL("DROP TABLE IF EXISTS `discovery`");
                db.execSQL("DROP TABLE IF EXISTS `discovery_item`");
                db.execSQL("DROP TABLE IF EXISTS `discovery_menu_item`");
                db.execSQL("DROP TABLE IF EXISTS `address`");
            }

            // Runs after the tables are created for a new file and forwards the event to each
            // callback registered on the database, in list order.
            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were registered, in which case nothing is
                // called.
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CacheDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            // Runs every time a connection is opened, after any creation or migration has
            // finished.
            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored first so that the tracker and callbacks below, and later queries through
                // RoomDatabase, work on this connection.
                CacheDatabase_Impl.this.mDatabase = db;
                // SQLite starts each connection with foreign key enforcement off, so without this
                // statement the REFERENCES clauses above would not be checked and the
                // payment_option cascade would not fire.
                db.execSQL("PRAGMA foreign_keys = ON");
                // Starts change tracking on this connection for the tables named in
                // createInvalidationTracker, so observers of those tables are notified after
                // writes.
                CacheDatabase_Impl.this.internalInitInvalidationTracker(db);
                // Callbacks get onOpen only after foreign keys and tracking are active, so
                // anything they write is checked and tracked.
                if (CacheDatabase_Impl.this.mCallbacks != null) {
                    int size = CacheDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) CacheDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            // Called after migrations run; builds the expected shape of each table, reads the real
            // shape from the file, and throws on the first table that differs, so a migration that
            // leaves a wrong column, key or index stops the open instead of leaving a mismatched
            // schema.
            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                // The capacity argument equals the number of columns the map will hold (39 for
                // restaurant), so the map is sized before it is filled.
                HashMap<String, TableInfo.Column> columnsRestaurant = new HashMap<>(39);
                // Column arguments are name, declared type, not-null flag and position in the
                // primary key; 1 marks the first (here only) key column, 0 marks a non-key column.
                columnsRestaurant.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columnsRestaurant.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0));
                columnsRestaurant.put("name", new TableInfo.Column("name", "TEXT", true, 0));
                columnsRestaurant.put("companyGroup", new TableInfo.Column("companyGroup", "TEXT", false, 0));
                columnsRestaurant.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", false, 0));
                columnsRestaurant.put("headerUrl", new TableInfo.Column("headerUrl", "TEXT", false, 0));
                columnsRestaurant.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                columnsRestaurant.put("acceptOnlinePayment", new TableInfo.Column("acceptOnlinePayment", "INTEGER", false, 0));
                columnsRestaurant.put("phoneIf", new TableInfo.Column("phoneIf", "TEXT", false, 0));
                columnsRestaurant.put("deliveryTime", new TableInfo.Column("deliveryTime", "INTEGER", false, 0));
                columnsRestaurant.put("distance", new TableInfo.Column("distance", "REAL", false, 0));
                columnsRestaurant.put("avgPrice", new TableInfo.Column("avgPrice", "INTEGER", false, 0));
                columnsRestaurant.put("evaluationAverage", new TableInfo.Column("evaluationAverage", "REAL", false, 0));
                columnsRestaurant.put("supportsOrderTracking", new TableInfo.Column("supportsOrderTracking", "INTEGER", false, 0));
                columnsRestaurant.put("deliveryFee", new TableInfo.Column("deliveryFee", "REAL", false, 0));
                // isNew is NOT NULL in the create statement, so the expected column has true; a
                // migration that added it as nullable would fail the comparison below.
                columnsRestaurant.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
                columnsRestaurant.put("isClosed", new TableInfo.Column("isClosed", "INTEGER", true, 0));
                columnsRestaurant.put("config", new TableInfo.Column("config", "TEXT", true, 0));
                columnsRestaurant.put("minimumPrice", new TableInfo.Column("minimumPrice", "TEXT", true, 0));
                columnsRestaurant.put("supportsOwnDelivery", new TableInfo.Column("supportsOwnDelivery", "INTEGER", true, 0));
                columnsRestaurant.put("tags", new TableInfo.Column("tags", "TEXT", true, 0));
                columnsRestaurant.put("slug", new TableInfo.Column("slug", "TEXT", false, 0));
                columnsRestaurant.put("address_addressId", new TableInfo.Column("address_addressId", "INTEGER", false, 0));
                columnsRestaurant.put("address_streetNumber", new TableInfo.Column("address_streetNumber", "INTEGER", false, 0));
                columnsRestaurant.put("address_complement", new TableInfo.Column("address_complement", "TEXT", false, 0));
                columnsRestaurant.put("address_location_locationId", new TableInfo.Column("address_location_locationId", "INTEGER", false, 0));
                columnsRestaurant.put("address_location_zipCode", new TableInfo.Column("address_location_zipCode", "INTEGER", false, 0));
                columnsRestaurant.put("address_location_street", new TableInfo.Column("address_location_street", "TEXT", false, 0));
                columnsRestaurant.put("address_location_district", new TableInfo.Column("address_location_district", "TEXT", false, 0));
                columnsRestaurant.put("address_location_city", new TableInfo.Column("address_location_city", "TEXT", false, 0));
                columnsRestaurant.put("address_location_state", new TableInfo.Column("address_location_state", "TEXT", false, 0));
                columnsRestaurant.put("address_location_country", new TableInfo.Column("address_location_country", "TEXT", false, 0));
                columnsRestaurant.put("address_location_lat", new TableInfo.Column("address_location_lat", "REAL", false, 0));
                columnsRestaurant.put("address_location_lon", new TableInfo.Column("address_location_lon", "REAL", false, 0));
                columnsRestaurant.put("localization_locale", new TableInfo.Column("localization_locale", "TEXT", true, 0));
                columnsRestaurant.put("localization_timeZone", new TableInfo.Column("localization_timeZone", "TEXT", true, 0));
                columnsRestaurant.put("mainFoodType_code", new TableInfo.Column("mainFoodType_code", "TEXT", false, 0));
                columnsRestaurant.put("mainFoodType_description", new TableInfo.Column("mainFoodType_description", "TEXT", false, 0));
                columnsRestaurant.put("mainFoodType_name", new TableInfo.Column("mainFoodType_name", "TEXT", false, 0));
                // An empty foreign-key set means the existing restaurant table must also have no
                // foreign keys to compare equal.
                HashSet<TableInfo.ForeignKey> foreignKeysRestaurant = new HashSet<>(0);
                HashSet<TableInfo.Index> indicesRestaurant = new HashSet<>(1);
                // Expects the unique index on uuid by its exact name; an index with the same
                // column but another name or without uniqueness does not match.
                indicesRestaurant.add(new TableInfo.Index("index_restaurant_uuid", true, Arrays.asList("uuid")));
                TableInfo infoRestaurant = new TableInfo("restaurant", columnsRestaurant, foreignKeysRestaurant, indicesRestaurant);
                // TableInfo.read pulls columns, foreign keys and indices from the open database
                // for the named table, so the comparison reflects what the migration actually
                // produced.
                TableInfo existingRestaurant = TableInfo.read(db, "restaurant");
                // TableInfo equality compares table name, columns, foreign keys and indices, so
                // any differing type, nullability, key position or constraint triggers the
                // exception.
                if (!infoRestaurant.equals(existingRestaurant)) {
                    // The message holds both the expected and the found table description so the
                    // differing part can be seen side by side.
                    throw new IllegalStateException("Migration didn't properly handle restaurant(com.brarozo.database.entity.restaurant.RestaurantEntity).\n Expected:\n" + infoRestaurant + "\n Found:\n" + existingRestaurant);
                }
                HashMap<String, TableInfo.Column> columnsRestaurantList = new HashMap<>(2);
                columnsRestaurantList.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columnsRestaurantList.put("restaurantId", new TableInfo.Column("restaurantId", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> foreignKeysRestaurantList = new HashSet<>(1);
                // Foreign-key arguments are referenced table, on-delete action, on-update action,
                // local columns, then referenced columns; here restaurantList.restaurantId must
                // point at restaurant.id with NO ACTION both ways.
                foreignKeysRestaurantList.add(new TableInfo.ForeignKey("restaurant", "NO ACTION", "NO ACTION", Arrays.asList("restaurantId"), Arrays.asList("id")));
                TableInfo infoRestaurantList = new TableInfo("restaurantList", columnsRestaurantList, foreignKeysRestaurantList, new HashSet<TableInfo.Index>(0));
                TableInfo existingRestaurantList = TableInfo.read(db, "restaurantList");
                if (!infoRestaurantList.equals(existingRestaurantList)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurantList(com.brarozo.database.entity.restaurant.RestaurantListEntity).\n Expected:\n" + infoRestaurantList + "\n Found:\n" + existingRestaurantList);
                }
                // Capacity 8 matches the eight restaurant_evaluation columns put below; this table
                // has no foreign keys or indices to check.
                HashMap<String, TableInfo.Column> columnsRestaurantEvaluation = new HashMap<>(8);
                columnsRestaurantEvaluation.put("order_number", new TableInfo.Column("order_number", "INTEGER", true, 1));
                columnsRestaurantEvaluation.put("evaluationDate", new TableInfo.Column("evaluationDate", "INTEGER", true, 0));
                columnsRestaurantEvaluation.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
                columnsRestaurantEvaluation.put("reply", new TableInfo.Column("reply", "TEXT", false, 0));
                columnsRestaurantEvaluation.put("rating", new TableInfo.Column("rating", "REAL", true, 0));
                columnsRestaurantEvaluation.put("totalEvaluations", new TableInfo.Column("totalEvaluations", "INTEGER", false, 0));
                columnsRestaurantEvaluation.put("evaluation_customer_name", new TableInfo.Column("evaluation_customer_name", "TEXT", true, 0));
                columnsRestaurantEvaluation.put("evaluation_customer_facebookId", new TableInfo.Column("evaluation_customer_facebookId", "TEXT", false, 0));
                TableInfo infoRestaurantEvaluation = new TableInfo("restaurant_evaluation", columnsRestaurantEvaluation, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingRestaurantEvaluation = TableInfo.read(db, "restaurant_evaluation");
                if (!infoRestaurantEvaluation.equals(existingRestaurantEvaluation)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurant_evaluation(com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity).\n Expected:\n" + infoRestaurantEvaluation + "\n Found:\n" + existingRestaurantEvaluation);
                }
                HashMap<String, TableInfo.Column> columnsEvaluationsRequest = new HashMap<>(2);
                columnsEvaluationsRequest.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                columnsEvaluationsRequest.put("orderNumber", new TableInfo.Column("orderNumber", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> foreignKeysEvaluationsRequest = new HashSet<>(1);
                // Expects orderNumber to reference restaurant_evaluation.order_number, matching
                // the REFERENCES clause in createAllTables.
                foreignKeysEvaluationsRequest.add(new TableInfo.ForeignKey("restaurant_evaluation", "NO ACTION", "NO ACTION", Arrays.asList("orderNumber"), Arrays.asList("order_number")));
                TableInfo infoEvaluationsRequest = new TableInfo("restaurant_evaluations_request", columnsEvaluationsRequest, foreignKeysEvaluationsRequest, new HashSet<TableInfo.Index>(0));
                TableInfo existingEvaluationsRequest = TableInfo.read(db, "restaurant_evaluations_request");
                if (!infoEvaluationsRequest.equals(existingEvaluationsRequest)) {
                    throw new IllegalStateException("Migration didn't properly handle restaurant_evaluations_request(com.brarozo.database.entity.restaurant.RestaurantEvaluationsRequestEntity).\n Expected:\n" + infoEvaluationsRequest + "\n Found:\n" + existingEvaluationsRequest);
                }
                HashMap<String, TableInfo.Column> columnsOpeningHour = new HashMap<>(6);
                columnsOpeningHour.put("restaurantId", new TableInfo.Column("restaurantId", "INTEGER", true, 0));
                columnsOpeningHour.put("dayOfWeek", new TableInfo.Column("dayOfWeek", "TEXT", true, 0));
                columnsOpeningHour.put("openingTime", new TableInfo.Column("openingTime", "INTEGER", true, 0));
                columnsOpeningHour.put("closingTime", new TableInfo.Column("closingTime", "INTEGER", true, 0));
                columnsOpeningHour.put("isNext", new TableInfo.Column("isNext", "INTEGER", true, 0));
                // Although created last in the statement, id is the key column, so it carries key
                // position 1 here while every other opening_hour column has 0.
                columnsOpeningHour.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                HashSet<TableInfo.ForeignKey> foreignKeysOpeningHour = new HashSet<>(1);
                foreignKeysOpeningHour.add(new TableInfo.ForeignKey("restaurant", "NO ACTION", "NO ACTION", Arrays.asList("restaurantId"), Arrays.asList("id")));
                TableInfo infoOpeningHour = new TableInfo("opening_hour", columnsOpeningHour, foreignKeysOpeningHour, new HashSet<TableInfo.Index>(0));
                TableInfo existingOpeningHour = TableInfo.read(db, "opening_hour");
                if (!infoOpeningHour.equals(existingOpeningHour)) {
                    throw new IllegalStateException("Migration didn't properly handle opening_hour(com.brarozo.database.entity.restaurant.OpeningHourEntity).\n Expected:\n" + infoOpeningHour + "\n Found:\n" + existingOpeningHour);
                }
                HashMap<String, TableInfo.Column> columnsPaymentType = new HashMap<>(4);
                columnsPaymentType.put("pt_id", new TableInfo.Column("pt_id", "INTEGER", true, 1));
                columnsPaymentType.put("restaurantId", new TableInfo.Column("restaurantId", "INTEGER", true, 0));
                columnsPaymentType.put("pt_code", new TableInfo.Column("pt_code", "TEXT", true, 0));
                columnsPaymentType.put("pt_description", new TableInfo.Column("pt_description", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> foreignKeysPaymentType = new HashSet<>(1);
                // payment_type is expected to reference restaurant.id through restaurantId with NO
                // ACTION, the same shape as opening_hour.
                foreignKeysPaymentType.add(new TableInfo.ForeignKey("restaurant", "NO ACTION", "NO ACTION", Arrays.asList("restaurantId"), Arrays.asList("id")));
                TableInfo infoPaymentType = new TableInfo("payment_type", columnsPaymentType, foreignKeysPaymentType, new HashSet<TableInfo.Index>(0));
                TableInfo existingPaymentType = TableInfo.read(db, "payment_type");
                if (!infoPaymentType.equals(existingPaymentType)) {
                    throw new IllegalStateException("Migration didn't properly handle payment_type(com.brarozo.database.entity.restaurant.PaymentTypeEntity).\n Expected:\n" + infoPaymentType + "\n Found:\n" + existingPaymentType);
                }
                HashMap<String, TableInfo.Column> columnsPaymentOption = new HashMap<>(4);
                columnsPaymentOption.put("po_id", new TableInfo.Column("po_id", "INTEGER", true, 1));
                columnsPaymentOption.put("po_code", new TableInfo.Column("po_code", "TEXT", true, 0));
                columnsPaymentOption.put("paymentTypeId", new TableInfo.Column("paymentTypeId", "INTEGER", true, 0));
                columnsPaymentOption.put("po_description", new TableInfo.Column("po_description", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> foreignKeysPaymentOption = new HashSet<>(1);
                // CASCADE is in the on-delete position, matching ON DELETE CASCADE in the create
                // statement; swapping the two actions would make a correctly built table fail the
                // check.
                foreignKeysPaymentOption.add(new TableInfo.ForeignKey("payment_type", "CASCADE", "NO ACTION", Arrays.asList("paymentTypeId"), Arrays.asList("pt_id")));
                TableInfo infoPaymentOption = new TableInfo("payment_option", columnsPaymentOption, foreignKeysPaymentOption, new HashSet<TableInfo.Index>(0));
                TableInfo existingPaymentOption = TableInfo.read(db, "payment_option");
                if (!infoPaymentOption.equals(existingPaymentOption)) {
                    throw new IllegalStateException("Migration didn't properly handle payment_option(com.brarozo.database.entity.restaurant.PaymentOptionEntity).\n Expected:\n" + infoPaymentOption + "\n Found:\n" + existingPaymentOption);
                }
                // The same eighteen columns expected for address below; a migration must keep both
                // tables in this shape.
                HashMap<String, TableInfo.Column> columnsAddressRequestResult = new HashMap<>(18);
                columnsAddressRequestResult.put("addressId", new TableInfo.Column("addressId", "INTEGER", false, 0));
                columnsAddressRequestResult.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
                columnsAddressRequestResult.put("street", new TableInfo.Column("street", "TEXT", true, 0));
                columnsAddressRequestResult.put("district", new TableInfo.Column("district", "TEXT", true, 0));
                columnsAddressRequestResult.put("city", new TableInfo.Column("city", "TEXT", true, 0));
                columnsAddressRequestResult.put("state", new TableInfo.Column("state", "TEXT", true, 0));
                columnsAddressRequestResult.put("zipCode", new TableInfo.Column("zipCode", "INTEGER", true, 0));
                columnsAddressRequestResult.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                columnsAddressRequestResult.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                columnsAddressRequestResult.put("streetNumber", new TableInfo.Column("streetNumber", "INTEGER", false, 0));
                columnsAddressRequestResult.put("reference", new TableInfo.Column("reference", "TEXT", false, 0));
                columnsAddressRequestResult.put("complement", new TableInfo.Column("complement", "TEXT", false, 0));
                columnsAddressRequestResult.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
                columnsAddressRequestResult.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
                columnsAddressRequestResult.put("requireComplement", new TableInfo.Column("requireComplement", "INTEGER", true, 0));
                columnsAddressRequestResult.put("accurate", new TableInfo.Column("accurate", "INTEGER", true, 0));
                columnsAddressRequestResult.put("account_email", new TableInfo.Column("account_email", "TEXT", false, 0));
                // id is expected as not-null false but primary key position 1, matching INTEGER
                // PRIMARY KEY AUTOINCREMENT without NOT NULL in the create statement.
                columnsAddressRequestResult.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                TableInfo infoAddressRequestResult = new TableInfo("address_request_result", columnsAddressRequestResult, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingAddressRequestResult = TableInfo.read(db, "address_request_result");
                if (!infoAddressRequestResult.equals(existingAddressRequestResult)) {
                    throw new IllegalStateException("Migration didn't properly handle address_request_result(com.brarozo.database.entity.address.AddressRequestResultEntity).\n Expected:\n" + infoAddressRequestResult + "\n Found:\n" + existingAddressRequestResult);
                }
                HashMap<String, TableInfo.Column> columnsDiscovery = new HashMap<>(10);
                // The discovery key is the text d_id, so rows are identified by string ids rather
                // than a generated number.
                columnsDiscovery.put("d_id", new TableInfo.Column("d_id", "TEXT", true, 1));
                columnsDiscovery.put("d_category", new TableInfo.Column("d_category", "TEXT", true, 0));
                columnsDiscovery.put("d_contentType", new TableInfo.Column("d_contentType", "TEXT", true, 0));
                columnsDiscovery.put("d_name", new TableInfo.Column("d_name", "TEXT", true, 0));
                columnsDiscovery.put("d_description", new TableInfo.Column("d_description", "TEXT", false, 0));
                columnsDiscovery.put("d_longDescription", new TableInfo.Column("d_longDescription", "TEXT", false, 0));
                columnsDiscovery.put("d_imageUrl", new TableInfo.Column("d_imageUrl", "TEXT", false, 0));
                columnsDiscovery.put("d_showSeeMore", new TableInfo.Column("d_showSeeMore", "INTEGER", true, 0));
                columnsDiscovery.put("d_displayType", new TableInfo.Column("d_displayType", "TEXT", true, 0));
                columnsDiscovery.put("d_shouldHideName", new TableInfo.Column("d_shouldHideName", "INTEGER", true, 0));
                TableInfo infoDiscovery = new TableInfo("discovery", columnsDiscovery, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingDiscovery = TableInfo.read(db, "discovery");
                if (!infoDiscovery.equals(existingDiscovery)) {
                    throw new IllegalStateException("Migration didn't properly handle discovery(com.brarozo.home.data.DiscoveryEntity).\n Expected:\n" + infoDiscovery + "\n Found:\n" + existingDiscovery);
                }
                HashMap<String, TableInfo.Column> columnsDiscoveryItem = new HashMap<>(6);
                columnsDiscoveryItem.put("di_category", new TableInfo.Column("di_category", "TEXT", true, 0));
                columnsDiscoveryItem.put("parent_discovery_id", new TableInfo.Column("parent_discovery_id", "TEXT", true, 0));
                columnsDiscoveryItem.put("discovery_list_id", new TableInfo.Column("discovery_list_id", "TEXT", true, 0));
                columnsDiscoveryItem.put("restaurant_id", new TableInfo.Column("restaurant_id", "INTEGER", true, 0));
                columnsDiscoveryItem.put("discovery_menu_item_id", new TableInfo.Column("discovery_menu_item_id", "TEXT", true, 0));
                // di_id is the generated key; the other five columns are required values with no
                // uniqueness expected, so duplicate combinations are allowed.
                columnsDiscoveryItem.put("di_id", new TableInfo.Column("di_id", "INTEGER", true, 1));
                TableInfo infoDiscoveryItem = new TableInfo("discovery_item", columnsDiscoveryItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingDiscoveryItem = TableInfo.read(db, "discovery_item");
                if (!infoDiscoveryItem.equals(existingDiscoveryItem)) {
                    throw new IllegalStateException("Migration didn't properly handle discovery_item(com.brarozo.home.data.DiscoveryItemEntity).\n Expected:\n" + infoDiscoveryItem + "\n Found:\n" + existingDiscoveryItem);
                }
                HashMap<String, TableInfo.Column> columnsDiscoveryMenuItem = new HashMap<>(8);
                // dmi_code is the only required column of discovery_menu_item; all seven others
                // may be null.
                columnsDiscoveryMenuItem.put("dmi_code", new TableInfo.Column("dmi_code", "TEXT", true, 1));
                columnsDiscoveryMenuItem.put("dmi_description", new TableInfo.Column("dmi_description", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_details", new TableInfo.Column("dmi_details", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_logoUrl", new TableInfo.Column("dmi_logoUrl", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_needChoices", new TableInfo.Column("dmi_needChoices", "INTEGER", false, 0));
                columnsDiscoveryMenuItem.put("dmi_unitPrice", new TableInfo.Column("dmi_unitPrice", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_unitOriginalPrice", new TableInfo.Column("dmi_unitOriginalPrice", "TEXT", false, 0));
                columnsDiscoveryMenuItem.put("dmi_unitMinPrice", new TableInfo.Column("dmi_unitMinPrice", "TEXT", false, 0));
                TableInfo infoDiscoveryMenuItem = new TableInfo("discovery_menu_item", columnsDiscoveryMenuItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingDiscoveryMenuItem = TableInfo.read(db, "discovery_menu_item");
                if (!infoDiscoveryMenuItem.equals(existingDiscoveryMenuItem)) {
                    throw new IllegalStateException("Migration didn't properly handle discovery_menu_item(com.brarozo.home.data.DiscoveryMenuItemEntity).\n Expected:\n" + infoDiscoveryMenuItem + "\n Found:\n" + existingDiscoveryMenuItem);
                }
                HashMap<String, TableInfo.Column> columnsAddress = new HashMap<>(18);
                columnsAddress.put("addressId", new TableInfo.Column("addressId", "INTEGER", false, 0));
                columnsAddress.put("locationId", new TableInfo.Column("locationId", "INTEGER", true, 0));
                columnsAddress.put("street", new TableInfo.Column("street", "TEXT", true, 0));
                columnsAddress.put("district", new TableInfo.Column("district", "TEXT", true, 0));
                columnsAddress.put("city", new TableInfo.Column("city", "TEXT", true, 0));
                columnsAddress.put("state", new TableInfo.Column("state", "TEXT", true, 0));
                columnsAddress.put("zipCode", new TableInfo.Column("zipCode", "INTEGER", true, 0));
                columnsAddress.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                columnsAddress.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                columnsAddress.put("streetNumber", new TableInfo.Column("streetNumber", "INTEGER", false, 0));
                columnsAddress.put("reference", new TableInfo.Column("reference", "TEXT", false, 0));
                columnsAddress.put("complement", new TableInfo.Column("complement", "TEXT", false, 0));
                columnsAddress.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
                columnsAddress.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0));
                columnsAddress.put("requireComplement", new TableInfo.Column("requireComplement", "INTEGER", true, 0));
                columnsAddress.put("accurate", new TableInfo.Column("accurate", "INTEGER", true, 0));
                columnsAddress.put("account_email", new TableInfo.Column("account_email", "TEXT", false, 0));
                // Same key shape as address_request_result: nullable id at key position 1.
                columnsAddress.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                TableInfo infoAddress = new TableInfo("address", columnsAddress, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo existingAddress = TableInfo.read(db, "address");
                if (!infoAddress.equals(existingAddress)) {
                    throw new IllegalStateException("Migration didn't properly handle address(com.brarozo.database.entity.address.AddressEntity).\n Expected:\n" + infoAddress + "\n Found:\n" + existingAddress);
                }
            }
        }, "9bf6bb7b3c1be05cac8b22c9dd3bca62", "d2a006b59a480042a827734422035e00");
        // The helper configuration carries the app context, the database name from the Room
        // configuration and the RoomOpenHelper above as its callback, so all open, create and
        // upgrade events go through the delegate.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openCallback).build();
        // The factory from the configuration builds the actual helper; the file is opened and the
        // delegate callbacks run when a database is first requested from it.
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    /**
     * Lists the tables whose changes are tracked; a table missing here would not notify observers
     * when it changes.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The twelve names match the tables created in createAllTables, not room_master_table.
        return new InvalidationTracker(this, "restaurant", "restaurantList", "restaurant_evaluation", "restaurant_evaluations_request", "opening_hour", "payment_type", "payment_option", "address_request_result", "discovery", "discovery_item", "discovery_menu_item", "address");
    }

    /**
     * Deletes all rows from every cache table while keeping the schema, then reclaims the freed
     * file space.
     */
    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below
        // block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        // From API 21 foreign key checks are deferred; older versions switch them off while deleting
        boolean supportsDeferForeignKeys = Build.VERSION.SDK_INT >= 21;
        try {
            // foreign_keys cannot be changed inside a transaction in SQLite, so on older levels it
            // is turned off before beginTransaction is called.
            if (!supportsDeferForeignKeys) {
                db.execSQL("PRAGMA foreign_keys = FALSE");
            }
            // All deletes run in one transaction, so either every table is emptied or, if one
            // statement fails, none is.
            super.beginTransaction();
            if (supportsDeferForeignKeys) {
                // Deferring the checks to commit lets parent rows be deleted before their
                // children; since every table ends empty, no reference is left dangling when the
                // checks run.
                db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            }
            // restaurantList goes before restaurant and restaurant_evaluations_request before
            // restaurant_evaluation, so each child is cleared before the row it references.
            db.execSQL("DELETE FROM `restaurantList`");
            db.execSQL("DELETE FROM `restaurant`");
            db.execSQL("DELETE FROM `restaurant_evaluations_request`");
            db.execSQL("DELETE FROM `restaurant_evaluation`");
            db.execSQL("DELETE FROM `opening_hour`");
            db.execSQL("DELETE FROM `payment_type`");
            // Any payment_option rows still referring to the payment_type rows just deleted are
            // removed by the cascade; this statement clears whatever remains.
            db.execSQL("DELETE FROM `payment_option`");
            db.execSQL("DELETE FROM `address_request_result`");
            db.execSQL("DELETE FROM `discovery`");
            db.execSQL("DELETE FROM `discovery_item`");
            db.execSQL("DELETE FROM `discovery_menu_item`");
            db.execSQL("DELETE FROM `address`");
            // Without this call endTransaction rolls back, so an exception in any delete leaves
            // all tables as they were.
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so the transaction is always closed and, on older
            // levels, enforcement turned back on.
            super.endTransaction();
            if (!supportsDeferForeignKeys) {
                // Restores enforcement on older levels, because onOpen enables foreign keys only
                // when a connection is opened, not here.
                db.execSQL("PRAGMA foreign_keys = TRUE");
            }
            // A full checkpoint copies the write-ahead log back into the main file before
            // compacting; the returned cursor is closed at once since only the side effect is
            // needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM fails inside a transaction, so it runs only when the caller has no
            // transaction open around this call.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Lazily creates the single CacheDatabaseDao for this database; the remaining accessors below
     * follow the same pattern for their own DAO.
     */
    @Override
    public CacheDatabaseDao cacheDatabaseDao() {
        CacheDatabaseDao cacheDatabaseDao;
        // Fast path with no lock: once the field is set, every later call returns the same
        // instance.
        if (this._cacheDatabaseDao != null) {
            return this._cacheDatabaseDao;
        }
        // Locks on the database object so that two threads reaching this point together cannot
        // each construct a DAO.
        synchronized (this) {
            // Checked again under the lock because another thread may have created the DAO between
            // the unlocked check and acquiring the lock.
            if (this._cacheDatabaseDao == null) {
                this._cacheDatabaseDao = new CacheDatabaseDao_Impl(this);
            }
            // The value is read while still holding the lock so the method returns the instance
            // that is actually stored.
            cacheDatabaseDao = this._cacheDatabaseDao;
        }
        return cacheDatabaseDao;
    }

    /**
     * Same double-checked creation as above, producing one DiscoveryDaoImpl bound to this
     * database.
     */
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

    /**
     * One RestaurantDao_Impl per database, created on first call and then reused.
     */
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

    /**
     * One RestaurantListDao_Impl per database, created on first call and then reused.
     */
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

    /**
     * One RestaurantEvaluationDao_Impl per database, created on first call and then reused.
     */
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

    /**
     * One RestaurantEvaluationsDao_Impl per database; like every accessor here, it shares the lock
     * on this database with the others, so creating one DAO briefly blocks creation of the rest.
     */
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
