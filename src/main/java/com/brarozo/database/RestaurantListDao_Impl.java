/*
 * Stores a list of restaurant ids in the restaurantList table and reads restaurants back as
 * LiveData that recomputes when the tables it reads change. Writes use a reusable insertion
 * adapter and a shared delete statement, each wrapped in a transaction. The list read joins
 * restaurantList to restaurant and turns each row into a RestaurantModel whose opening-hour and
 * payment-type lists start empty. It then fills those lists in place with batched IN queries keyed
 * by restaurant id, and payment types get their payment options from a further batched query keyed
 * by payment type id. The single-restaurant read maps at most one row of restaurant to a
 * RestaurantEntity or null.
 */
package com.brarozo.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;
import android.support.v4.util.ArrayMap;

import com.brarozo.address.data.EmbeddedAddress;
import com.brarozo.address.data.EmbeddedLocation;
import com.brarozo.database.converter.Converters;
import com.brarozo.database.entity.restaurant.Localization;
import com.brarozo.database.entity.restaurant.MainFoodType;
import com.brarozo.database.entity.restaurant.OpeningHourEntity;
import com.brarozo.database.entity.restaurant.PaymentOptionEntity;
import com.brarozo.database.entity.restaurant.PaymentTypeEntity;
import com.brarozo.database.entity.restaurant.RestaurantEntity;
import com.brarozo.database.entity.restaurant.RestaurantListEntity;
import com.brarozo.database.model.PaymentTypeModel;
import com.brarozo.database.model.RestaurantModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Implements RestaurantListDao on top of the RoomDatabase passed to the constructor. The unchecked
 * warning is suppressed because the insertion adapter field is declared with a raw type and then
 * used with a typed list.
 */
@SuppressWarnings("unchecked")
public class RestaurantListDao_Impl implements RestaurantListDao {
  /**
   * Every transaction, query and invalidation observer in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every saveRestaurantList call. It holds the INSERT
   * OR REPLACE text and knows how to bind one RestaurantListEntity to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRestaurantListEntity;

  /**
   * Shared DELETE statement. Callers acquire it and must release it back after use, as deleteAll
   * does, so later calls reuse the same statement instead of creating another.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns stored text and longs back into maps, lists, BigDecimal, Locale, TimeZone and Date
   * values while rows are read. One instance serves every read made through this object.
   */
  private final Converters __converters = new Converters();

  /**
   * Only prepares the insert adapter and the shared delete statement. No SQL runs until one of the
   * DAO methods is called.
   */
  public RestaurantListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter typed to RestaurantListEntity. createQuery supplies the SQL and bind fills
    // the two placeholders for each entity inserted.
    this.__insertionAdapterOfRestaurantListEntity = new EntityInsertionAdapter<RestaurantListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is still 0 is
        // inserted with a NULL id rather than a literal 0. OR REPLACE makes a row that clashes
        // with an existing one on a unique or primary key replace it instead of failing. Example:
        // id 0 with restaurantId 7 inserts (NULL, 7); id 3 with restaurantId 7 replaces a clashing
        // row keyed 3.
        return "INSERT OR REPLACE INTO `restaurantList`(`id`,`restaurantId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantListEntity value) {
        // Bind positions follow the column order in createQuery: position 1 is id, which passes
        // through nullif, and position 2 is restaurantId. If the column list changes, these
        // indexes must change with it.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRestaurantId());
      }
    };
    // Created here but compiled only when first acquired. When the statement is not in use, later
    // acquisitions return the same compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of restaurantList and touches no other table. Restaurants, opening
        // hours and payment data stay in place.
        final String _query = "DELETE FROM restaurantList";
        return _query;
      }
    };
  }

  @Override
  public void saveRestaurantList(List<RestaurantListEntity> data) {
    // One transaction covers the whole list. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of this call, so the table never holds half
    // a list from one call. An empty list opens and commits an empty transaction.
    __db.beginTransaction();
    try {
      // Inserts each element of the list in order through the same compiled statement, with the
      // adapter binding each entity as shown above.
      __insertionAdapterOfRestaurantListEntity.insert(data);
      // Must stay the last step inside try. Anything placed after it that throws would still let
      // the transaction commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure, so the transaction is always closed. Without the success
      // mark it rolls back.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction starts and handed back in the finally block, so the shared
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Runs the single DELETE. The count of removed rows it returns is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction. This frees the shared statement for the next deleteAll
      // call; if it were left held, later calls would not get the reused statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns all restaurants referenced by restaurantList as a live list. Each element carries its
   * entity plus opening hours and payment types loaded in batches after the main query.
   */
  @Override
  public LiveData<List<RestaurantModel>> getRestaurantList() {
    // SELECT * over the join returns the restaurantList columns followed by the restaurant
    // columns, so an id column appears once from each table. Only restaurantList rows whose
    // restaurantId matches a restaurant id are returned. A restaurant listed twice yields two
    // rows.
    final String _sql = "SELECT * FROM restaurantList INNER JOIN restaurant ON " +
            "restaurant.id = restaurantList.restaurantId";
    // No arguments are bound. The same query object is reused on every recompute and released only
    // from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // ComputableLiveData runs compute on a background executor when the LiveData becomes active,
    // and again after each invalidate. It then posts the new list to observers.
    return new ComputableLiveData<List<RestaurantModel>>() {
      // Kept in a field so the observer stays reachable as long as this LiveData object does,
      // because the tracker holds it only through a weak reference.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RestaurantModel> compute() {
        // Registers once, on the first compute. Later recomputes skip this block and reuse the
        // same observer.
        if (_observer == null) {
          // Watches all five tables that feed the result: the two joined tables and the three
          // tables read by the relation fetches. A change to a payment option therefore refreshes
          // the whole list.
          _observer = new InvalidationTracker.Observer("opening_hour","payment_option","payment_type","restaurantList","restaurant") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Marks the current value stale, so compute runs again and a fresh list is posted.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on each compute, so each emitted list reflects the tables at that moment.
        // The cursor is closed in the finally block even if mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Both maps are keyed by restaurant id, and each key maps to the single list object that
          // every RestaurantModel with that id shares. The lists stay empty until the relation
          // fetches after the row loop.
          final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
          final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
          // Both lookups ask for the name id, which the join supplies from both tables. The
          // opening-hour and payment-type relations are keyed by the value found at
          // _cursorIndexOfId.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUUID = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCompanyGroup = _cursor.getColumnIndexOrThrow("companyGroup");
          final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
          final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfAcceptOnlinePayment = _cursor.getColumnIndexOrThrow("acceptOnlinePayment");
          final int _cursorIndexOfPhoneIf = _cursor.getColumnIndexOrThrow("phoneIf");
          final int _cursorIndexOfDeliveryTime = _cursor.getColumnIndexOrThrow("deliveryTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfAvgPrice = _cursor.getColumnIndexOrThrow("avgPrice");
          final int _cursorIndexOfEvaluationAverage = _cursor.getColumnIndexOrThrow("evaluationAverage");
          final int _cursorIndexOfSupportsOrderTracking = _cursor.getColumnIndexOrThrow("supportsOrderTracking");
          final int _cursorIndexOfDeliveryFee = _cursor.getColumnIndexOrThrow("deliveryFee");
          final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
          final int _cursorIndexOfIsClosed = _cursor.getColumnIndexOrThrow("isClosed");
          final int _cursorIndexOfConfig = _cursor.getColumnIndexOrThrow("config");
          final int _cursorIndexOfMinimumPrice = _cursor.getColumnIndexOrThrow("minimumPrice");
          final int _cursorIndexOfSupportsOwnDelivery = _cursor.getColumnIndexOrThrow("supportsOwnDelivery");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          // Columns with the address_, localization_ and mainFoodType_ prefixes hold the nested
          // objects of a restaurant, flattened into single columns of the row.
          final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
          final int _cursorIndexOfStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
          final int _cursorIndexOfComplement = _cursor.getColumnIndexOrThrow("address_complement");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
          final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("address_location_street");
          final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("address_location_city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("address_location_state");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("address_location_country");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("address_location_lat");
          final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("address_location_lon");
          final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("localization_locale");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
          final int _cursorIndexOfDescription_1 = _cursor.getColumnIndexOrThrow("mainFoodType_description");
          final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("mainFoodType_name");
          // Presized to the row count so the list does not grow while it is filled. An empty join
          // yields an empty list, never null.
          final List<RestaurantModel> _result = new ArrayList<RestaurantModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantModel _item;
            final RestaurantEntity _tmpRestaurantEntity;
            // The RestaurantEntity is built unless every one of its columns is NULL in this row.
            // In that case a model is still added, with a null restaurantEntity.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfUUID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfName_1))) {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUUID);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCompanyGroupId;
              _tmpCompanyGroupId = _cursor.getString(_cursorIndexOfCompanyGroup);
              final String _tmpLogoUrl;
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              final String _tmpHeaderUrl;
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              // Kept three-valued: a NULL column stays null, 0 becomes false, and any other
              // integer, such as 1 or 2, becomes true.
              final Boolean _tmpAcceptOnlinePayment;
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
              }
              _tmpAcceptOnlinePayment = _tmp == null ? null : _tmp != 0;
              final String _tmpPhoneIf;
              _tmpPhoneIf = _cursor.getString(_cursorIndexOfPhoneIf);
              // Nullable numeric columns are checked with isNull before reading, so a missing
              // value becomes a null boxed number instead of a default.
              final Integer _tmpDeliveryTime;
              if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
                _tmpDeliveryTime = null;
              } else {
                _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
              }
              final Double _tmpDistance;
              if (_cursor.isNull(_cursorIndexOfDistance)) {
                _tmpDistance = null;
              } else {
                _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
              }
              final Integer _tmpAvgPrice;
              if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
                _tmpAvgPrice = null;
              } else {
                _tmpAvgPrice = _cursor.getInt(_cursorIndexOfAvgPrice);
              }
              final Float _tmpEvaluationAverage;
              if (_cursor.isNull(_cursorIndexOfEvaluationAverage)) {
                _tmpEvaluationAverage = null;
              } else {
                _tmpEvaluationAverage = _cursor.getFloat(_cursorIndexOfEvaluationAverage);
              }
              // Same three-valued rule as acceptOnlinePayment: NULL gives null, 0 gives false and
              // any other value gives true.
              final Boolean _tmpSupportsOrderTracking;
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
              }
              _tmpSupportsOrderTracking = _tmp_1 == null ? null : _tmp_1 != 0;
              final Double _tmpDeliveryFee;
              if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
                _tmpDeliveryFee = null;
              } else {
                _tmpDeliveryFee = _cursor.getDouble(_cursorIndexOfDeliveryFee);
              }
              // isNew, isClosed and supportsOwnDelivery are primitive booleans read without a NULL
              // check. Any nonzero integer is true and 0 is false.
              final boolean _tmpIsNew;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_2 != 0;
              final boolean _tmpIsClosed;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsClosed);
              _tmpIsClosed = _tmp_3 != 0;
              final String _tmp_4;
              // config, minimumPrice and tags are stored as text and rebuilt by the converters. A
              // NULL column hands the converter a null string.
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
              final Map<String, String> _tmpConfig;
              _tmpConfig = __converters.stringToStringMap(_tmp_4);
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
              final BigDecimal _tmpMinimumPrice;
              _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
              final boolean _tmpSupportsOwnDelivery;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
              _tmpSupportsOwnDelivery = _tmp_6 != 0;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              final List<String> _tmpTags;
              _tmpTags = __converters.stringToStringList(_tmp_7);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              // The address is built unless all twelve address columns, including the nested
              // location ones, are NULL. A row with only a complement set still gets an address,
              // with null id, null street number and a null location.
              final EmbeddedAddress _tmpAddress;
              if (!(_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                final Long _tmpAddressId;
                if (_cursor.isNull(_cursorIndexOfAddressId)) {
                  _tmpAddressId = null;
                } else {
                  _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
                }
                final Long _tmpStreetNumber;
                if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                  _tmpStreetNumber = null;
                } else {
                  _tmpStreetNumber = _cursor.getLong(_cursorIndexOfStreetNumber);
                }
                final String _tmpComplement;
                _tmpComplement = _cursor.getString(_cursorIndexOfComplement);
                final EmbeddedLocation _tmpLocation;
                // The nested location is built unless all nine location columns are NULL, so a
                // non-null address may still carry a null location.
                if (!(_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                  final long _tmpLocationId;
                  // locationId and zipCode are read into primitive longs without a NULL check. lat
                  // and lon are boxed instead and stay null when their column is NULL.
                  _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
                  final long _tmpZipCode;
                  _tmpZipCode = _cursor.getLong(_cursorIndexOfZipCode);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                  final String _tmpDistrict;
                  _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfCity);
                  final String _tmpState;
                  _tmpState = _cursor.getString(_cursorIndexOfState);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                  final Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfLat)) {
                    _tmpLat = null;
                  } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                  }
                  final Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfLon)) {
                    _tmpLon = null;
                  } else {
                    _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                  }
                  _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
                }  else  {
                  _tmpLocation = null;
                }
                _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
              }  else  {
                _tmpAddress = null;
              }
              final Localization _tmpLocalization;
              // Localization is built when either the locale or the time zone is set. The other
              // one may then reach its converter as a null string.
              if (!(_cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfTimeZone))) {
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfLocale);
                final Locale _tmpLocale;
                _tmpLocale = __converters.stringToLocale(_tmp_8);
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfTimeZone);
                final TimeZone _tmpTimeZone;
                _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
                _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
              }  else  {
                _tmpLocalization = null;
              }
              final MainFoodType _tmpMainFoodType;
              // MainFoodType is built unless code, description and name are all NULL, so a partly
              // filled type keeps null fields.
              if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfName_1))) {
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                final String _tmpDescription_1;
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
                _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
              }  else  {
                _tmpMainFoodType = null;
              }
              // The argument order must match the RestaurantEntity constructor. The address,
              // localization and main food type passed here may each be null, following the rules
              // above.
              _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroupId,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
            }  else  {
              _tmpRestaurantEntity = null;
            }
            // A model is added for every joined row, even when its entity is null, so the result
            // holds exactly one element per row in cursor order.
            _item = new RestaurantModel();
            // Only rows with a non-NULL id take part in the relation fetch. For such a row, the
            // model gets the shared list for that id, which is created on first sight. Example:
            // two rows with id 5 receive the same list object, so opening hours loaded later for 5
            // appear in both models. For a NULL id, the field is left as RestaurantModel
            // initialises it.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OpeningHourEntity> _tmpOpeningHourCollection = _collectionOpeningHour.get(_tmpKey);
              if (_tmpOpeningHourCollection == null) {
                _tmpOpeningHourCollection = new ArrayList<OpeningHourEntity>();
                _collectionOpeningHour.put(_tmpKey, _tmpOpeningHourCollection);
              }
              _item.openingHours = _tmpOpeningHourCollection;
            }
            // Same pattern for payment types, keyed by the same id column and using a separate
            // map.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection = _collectionPaymentType.get(_tmpKey_1);
              if (_tmpPaymentTypesCollection == null) {
                _tmpPaymentTypesCollection = new ArrayList<PaymentTypeModel>();
                _collectionPaymentType.put(_tmpKey_1, _tmpPaymentTypesCollection);
              }
              _item.paymentTypes = _tmpPaymentTypesCollection;
            }
            // Assigned last. The model already holds its relation lists, which are still empty at
            // this point.
            _item.restaurantEntity = _tmpRestaurantEntity;
            _result.add(_item);
          }
          // Runs after the loop, so every id is known. Each relation then needs one query per
          // block of up to 999 ids rather than one per row, and the lists already held by the
          // models are filled in place.
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
          // Returned only after both fetches, so observers never see models with unfilled relation
          // lists.
          return _result;
        } finally {
          // Closed after the relation fetches, which open and close their own cursors
          // independently of this one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled query back only when this LiveData object is garbage collected. Until
        // then every compute reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Returns a live view of one restaurant row looked up by id. It emits null when no row matches
   * and re-queries whenever the restaurant table changes.
   */
  @Override
  public LiveData<RestaurantEntity> getRestaurantById(String restaurantId) {
    final String _sql = "SELECT * FROM restaurant WHERE id = ?";
    // One argument slot is reserved for the id placeholder and filled once here, so every
    // recompute reuses the same binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null restaurantId binds NULL. Since id = NULL is never true in SQL, the LiveData then
    // always emits null.
    if (restaurantId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, restaurantId);
    }
    // Same compute and invalidate cycle as the list read, but with no relation fetches.
    return new ComputableLiveData<RestaurantEntity>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RestaurantEntity compute() {
        if (_observer == null) {
          // Only the restaurant table is watched, because this read touches no other table.
          _observer = new InvalidationTracker.Observer("restaurant") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-run on each compute; the cursor is closed in the finally block whatever happens while
        // mapping.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUUID = _cursor.getColumnIndexOrThrow("uuid");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCompanyGroup = _cursor.getColumnIndexOrThrow("companyGroup");
          final int _cursorIndexOfLogoUrl = _cursor.getColumnIndexOrThrow("logoUrl");
          final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfAcceptOnlinePayment = _cursor.getColumnIndexOrThrow("acceptOnlinePayment");
          final int _cursorIndexOfPhoneIf = _cursor.getColumnIndexOrThrow("phoneIf");
          final int _cursorIndexOfDeliveryTime = _cursor.getColumnIndexOrThrow("deliveryTime");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfAvgPrice = _cursor.getColumnIndexOrThrow("avgPrice");
          final int _cursorIndexOfEvaluationAverage = _cursor.getColumnIndexOrThrow("evaluationAverage");
          final int _cursorIndexOfSupportsOrderTracking = _cursor.getColumnIndexOrThrow("supportsOrderTracking");
          final int _cursorIndexOfDeliveryFee = _cursor.getColumnIndexOrThrow("deliveryFee");
          final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
          final int _cursorIndexOfIsClosed = _cursor.getColumnIndexOrThrow("isClosed");
          final int _cursorIndexOfConfig = _cursor.getColumnIndexOrThrow("config");
          final int _cursorIndexOfMinimumPrice = _cursor.getColumnIndexOrThrow("minimumPrice");
          final int _cursorIndexOfSupportsOwnDelivery = _cursor.getColumnIndexOrThrow("supportsOwnDelivery");
          final int _cursorIndexOfTags = _cursor.getColumnIndexOrThrow("tags");
          final int _cursorIndexOfSlug = _cursor.getColumnIndexOrThrow("slug");
          final int _cursorIndexOfAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
          final int _cursorIndexOfStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
          final int _cursorIndexOfComplement = _cursor.getColumnIndexOrThrow("address_complement");
          final int _cursorIndexOfLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
          final int _cursorIndexOfZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
          final int _cursorIndexOfStreet = _cursor.getColumnIndexOrThrow("address_location_street");
          final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("address_location_city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("address_location_state");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("address_location_country");
          final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("address_location_lat");
          final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("address_location_lon");
          final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("localization_locale");
          final int _cursorIndexOfTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
          final int _cursorIndexOfDescription_1 = _cursor.getColumnIndexOrThrow("mainFoodType_description");
          final int _cursorIndexOfName_1 = _cursor.getColumnIndexOrThrow("mainFoodType_name");
          final RestaurantEntity _result;
          // Only the first row is mapped. If nothing matches, the emitted value is null. Columns
          // follow the same NULL rules as the list read, but here the entity is built whenever a
          // row exists, with no all-NULL check.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUUID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCompanyGroupId;
            _tmpCompanyGroupId = _cursor.getString(_cursorIndexOfCompanyGroup);
            final String _tmpLogoUrl;
            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            final String _tmpHeaderUrl;
            _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final Boolean _tmpAcceptOnlinePayment;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
            }
            _tmpAcceptOnlinePayment = _tmp == null ? null : _tmp != 0;
            final String _tmpPhoneIf;
            _tmpPhoneIf = _cursor.getString(_cursorIndexOfPhoneIf);
            final Integer _tmpDeliveryTime;
            if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
              _tmpDeliveryTime = null;
            } else {
              _tmpDeliveryTime = _cursor.getInt(_cursorIndexOfDeliveryTime);
            }
            final Double _tmpDistance;
            if (_cursor.isNull(_cursorIndexOfDistance)) {
              _tmpDistance = null;
            } else {
              _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            }
            final Integer _tmpAvgPrice;
            if (_cursor.isNull(_cursorIndexOfAvgPrice)) {
              _tmpAvgPrice = null;
            } else {
              _tmpAvgPrice = _cursor.getInt(_cursorIndexOfAvgPrice);
            }
            final Float _tmpEvaluationAverage;
            if (_cursor.isNull(_cursorIndexOfEvaluationAverage)) {
              _tmpEvaluationAverage = null;
            } else {
              _tmpEvaluationAverage = _cursor.getFloat(_cursorIndexOfEvaluationAverage);
            }
            final Boolean _tmpSupportsOrderTracking;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
            }
            _tmpSupportsOrderTracking = _tmp_1 == null ? null : _tmp_1 != 0;
            final Double _tmpDeliveryFee;
            if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
              _tmpDeliveryFee = null;
            } else {
              _tmpDeliveryFee = _cursor.getDouble(_cursorIndexOfDeliveryFee);
            }
            final boolean _tmpIsNew;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
            _tmpIsNew = _tmp_2 != 0;
            final boolean _tmpIsClosed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsClosed);
            _tmpIsClosed = _tmp_3 != 0;
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
            final Map<String, String> _tmpConfig;
            _tmpConfig = __converters.stringToStringMap(_tmp_4);
            final String _tmp_5;
            _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
            final BigDecimal _tmpMinimumPrice;
            _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
            final boolean _tmpSupportsOwnDelivery;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
            _tmpSupportsOwnDelivery = _tmp_6 != 0;
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfTags);
            final List<String> _tmpTags;
            _tmpTags = __converters.stringToStringList(_tmp_7);
            final String _tmpSlug;
            _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
            final EmbeddedAddress _tmpAddress;
            // As in the list read, the address is built unless all twelve address columns are
            // NULL, and its location is built unless all nine location columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
              final Long _tmpAddressId;
              if (_cursor.isNull(_cursorIndexOfAddressId)) {
                _tmpAddressId = null;
              } else {
                _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressId);
              }
              final Long _tmpStreetNumber;
              if (_cursor.isNull(_cursorIndexOfStreetNumber)) {
                _tmpStreetNumber = null;
              } else {
                _tmpStreetNumber = _cursor.getLong(_cursorIndexOfStreetNumber);
              }
              final String _tmpComplement;
              _tmpComplement = _cursor.getString(_cursorIndexOfComplement);
              final EmbeddedLocation _tmpLocation;
              if (!(_cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon))) {
                final long _tmpLocationId;
                _tmpLocationId = _cursor.getLong(_cursorIndexOfLocationId);
                final long _tmpZipCode;
                _tmpZipCode = _cursor.getLong(_cursorIndexOfZipCode);
                final String _tmpStreet;
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
                final String _tmpDistrict;
                _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
                final String _tmpCity;
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
                final String _tmpState;
                _tmpState = _cursor.getString(_cursorIndexOfState);
                final String _tmpCountry;
                _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
                final Double _tmpLat;
                if (_cursor.isNull(_cursorIndexOfLat)) {
                  _tmpLat = null;
                } else {
                  _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                }
                final Double _tmpLon;
                if (_cursor.isNull(_cursorIndexOfLon)) {
                  _tmpLon = null;
                } else {
                  _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
                }
                _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
              }  else  {
                _tmpLocation = null;
              }
              _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
            }  else  {
              _tmpAddress = null;
            }
            final Localization _tmpLocalization;
            // Localization is built when at least one of locale or time zone is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfTimeZone))) {
              final String _tmp_8;
              _tmp_8 = _cursor.getString(_cursorIndexOfLocale);
              final Locale _tmpLocale;
              _tmpLocale = __converters.stringToLocale(_tmp_8);
              final String _tmp_9;
              _tmp_9 = _cursor.getString(_cursorIndexOfTimeZone);
              final TimeZone _tmpTimeZone;
              _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
              _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
            }  else  {
              _tmpLocalization = null;
            }
            final MainFoodType _tmpMainFoodType;
            // MainFoodType is built when at least one of its three columns is non-NULL.
            if (!(_cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfName_1))) {
              final String _tmpCode;
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
              final String _tmpDescription_1;
              _tmpDescription_1 = _cursor.getString(_cursorIndexOfDescription_1);
              final String _tmpName_1;
              _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
            }  else  {
              _tmpMainFoodType = null;
            }
            _result = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroupId,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Fills the given lists with opening hours whose restaurantId is a map key. The map values are
   * the same lists held by RestaurantModel objects, so nothing is returned. Keys with no matching
   * rows keep an empty list.
   */
  private void __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(ArrayMap<Long, ArrayList<OpeningHourEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // Nothing to load when no row had a non-NULL id. Returning here also avoids building an empty
    // IN list.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks of 999 keys to stay within SQLite's bind argument limit
    if(_map.size() > 999) {
      // Each chunk map reuses the original list objects as values, so rows loaded through a chunk
      // land in the caller's lists. Example: 2500 keys go out as chunks of 999, 999 and 502, and
      // each recursive call takes the single-query path below.
      ArrayMap<Long, ArrayList<OpeningHourEntity>> _tmpInnerMap = new ArrayMap<Long, ArrayList<OpeningHourEntity>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        // Copies entries by position in the ArrayMap, so each key lands in exactly one chunk.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        // A full chunk is sent at once and a new empty map is started, so no key is sent twice.
        if(_limit == 999) {
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<OpeningHourEntity>>(999);
          _limit = 0;
        }
      }
      // Sends the remainder. It is skipped when the key count is an exact multiple of 999, because
      // the last map is then empty.
      if(_limit > 0) {
        __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_tmpInnerMap);
      }
      // The chunks have done all the work, so the whole-map query below must not run for this
      // call.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The column list here must match the index lookups below. restaurantId is the link back to
    // the map key.
    _stringBuilder.append("SELECT `restaurantId`,`dayOfWeek`,`openingTime`,`closingTime`,`isNext`,`id` FROM `opening_hour` WHERE `restaurantId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas, so the number of arguments equals the number of
    // keys.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count equals the number of placeholders; the leading 0 counts fixed arguments,
    // of which this query has none.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order starting at index 1. A null key binds NULL, which the IN
    // test never matches.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is missing. In that case
      // nothing is added, and the cursor is still closed by the finally block.
      final int _itemKeyIndex = _cursor.getColumnIndex("restaurantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfRestaurantId = _cursor.getColumnIndexOrThrow("restaurantId");
      final int _cursorIndexOfDayOfWeek = _cursor.getColumnIndexOrThrow("dayOfWeek");
      final int _cursorIndexOfOpeningTime = _cursor.getColumnIndexOrThrow("openingTime");
      final int _cursorIndexOfClosingTime = _cursor.getColumnIndexOrThrow("closingTime");
      final int _cursorIndexOfIsNext = _cursor.getColumnIndexOrThrow("isNext");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      while(_cursor.moveToNext()) {
        // Rows with a NULL restaurantId, or with an id that is not a key of this map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<OpeningHourEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final OpeningHourEntity _item_1;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final String _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
            final Date _tmpOpeningTime;
            final Long _tmp;
            // Opening and closing times are stored as longs and may be NULL. In that case
            // longToDate receives null.
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            _tmpOpeningTime = __converters.longToDate(_tmp);
            final Date _tmpClosingTime;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfClosingTime)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfClosingTime);
            }
            _tmpClosingTime = __converters.longToDate(_tmp_1);
            final boolean _tmpIsNext;
            final int _tmp_2;
            // isNext has no NULL check; any nonzero value reads as true.
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNext);
            _tmpIsNext = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item_1 = new OpeningHourEntity(_tmpRestaurantId,_tmpDayOfWeek,_tmpOpeningTime,_tmpClosingTime,_tmpIsNext,_tmpId);
            // Appended to the shared list for that restaurant, so every model holding that list
            // sees the entry, in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills payment option lists keyed by payment type id. It uses the same empty check, 999-key
   * chunking and in-place filling as the opening-hour fetch, and is called only from the
   * payment-type fetch.
   */
  private void __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(ArrayMap<Long, ArrayList<PaymentOptionEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks of 999 keys to stay within SQLite's bind argument limit
    if(_map.size() > 999) {
      ArrayMap<Long, ArrayList<PaymentOptionEntity>> _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentOptionEntity>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      // Example of the split: 1000 payment type ids give one chunk of 999 and a remainder chunk of
      // 1.
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        if(_limit == 999) {
          __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentOptionEntity>>(999);
          _limit = 0;
        }
      }
      if(_limit > 0) {
        __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Links on paymentTypeId, not on restaurantId. The keys are pt_id values collected while
    // payment types were read.
    _stringBuilder.append("SELECT `po_id`,`po_code`,`paymentTypeId`,`po_description` FROM `payment_option` WHERE `paymentTypeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // One slot per key, matching the placeholders appended just above.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("paymentTypeId");
      // A missing link column ends the fetch with every option list left empty. The finally block
      // still closes the cursor.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPaymentOptionId = _cursor.getColumnIndexOrThrow("po_id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("po_code");
      final int _cursorIndexOfPaymentTypeId = _cursor.getColumnIndexOrThrow("paymentTypeId");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("po_description");
      while(_cursor.moveToNext()) {
        // Options with a NULL paymentTypeId, or with an id that is not a key of this map, are
        // dropped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PaymentOptionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PaymentOptionEntity _item_1;
            final long _tmpPaymentOptionId;
            _tmpPaymentOptionId = _cursor.getLong(_cursorIndexOfPaymentOptionId);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final long _tmpPaymentTypeId;
            _tmpPaymentTypeId = _cursor.getLong(_cursorIndexOfPaymentTypeId);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            // Added in cursor order to the list shared by every PaymentTypeModel with that payment
            // type id.
            _item_1 = new PaymentOptionEntity(_tmpPaymentOptionId,_tmpCode,_tmpPaymentTypeId,_tmpDescription);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each restaurant's payment type list with PaymentTypeModel objects, then fills each
   * model's option list through a second batched query. A list read therefore costs one query per
   * chunk at each level, not one per payment type.
   */
  private void __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(ArrayMap<Long, ArrayList<PaymentTypeModel>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks of 999 keys to stay within SQLite's bind argument limit
    if(_map.size() > 999) {
      ArrayMap<Long, ArrayList<PaymentTypeModel>> _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentTypeModel>>(999);
      int _mapIndex = 0;
      int _limit = 0;
      final int _mapSize = _map.size();
      while(_mapIndex < _mapSize) {
        // Chunk maps share the caller's list objects, exactly as in the opening-hour fetch, so
        // results reach the restaurant models.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _limit++;
        if(_limit == 999) {
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentTypeModel>>(999);
          _limit = 0;
        }
      }
      if(_limit > 0) {
        __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // restaurantId links each payment type to a map key; pt_id becomes the key for the nested
    // option fetch.
    _stringBuilder.append("SELECT `pt_id`,`restaurantId`,`pt_code`,`pt_description` FROM `payment_type` WHERE `restaurantId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs once per call, covering every key in this map or chunk.
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("restaurantId");
      // Without the link column, no payment types are added and the nested option fetch is skipped
      // too.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Collects option lists keyed by pt_id while payment types are read, so all options can be
      // fetched after the loop in one batched pass.
      final ArrayMap<Long, ArrayList<PaymentOptionEntity>> _collectionPaymentOptionsEntities = new ArrayMap<Long, ArrayList<PaymentOptionEntity>>();
      final int _cursorIndexOfPaymentTypeId = _cursor.getColumnIndexOrThrow("pt_id");
      final int _cursorIndexOfRestaurantId = _cursor.getColumnIndexOrThrow("restaurantId");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("pt_code");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("pt_description");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Payment types whose restaurantId is not a key of this map are skipped, as are rows
          // with a NULL restaurantId.
          final ArrayList<PaymentTypeModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PaymentTypeModel _item_1;
            final PaymentTypeEntity _tmpPaymentTypeEntity;
            // The PaymentTypeEntity is null only when all four of its columns are NULL. The model
            // is still added in that case.
            if (!(_cursor.isNull(_cursorIndexOfPaymentTypeId) && _cursor.isNull(_cursorIndexOfRestaurantId) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDescription))) {
              final long _tmpPaymentTypeId;
              _tmpPaymentTypeId = _cursor.getLong(_cursorIndexOfPaymentTypeId);
              final long _tmpRestaurantId;
              _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
              final String _tmpCode;
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              _tmpPaymentTypeEntity = new PaymentTypeEntity(_tmpPaymentTypeId,_tmpRestaurantId,_tmpCode,_tmpDescription);
            }  else  {
              _tmpPaymentTypeEntity = null;
            }
            _item_1 = new PaymentTypeModel();
            // Only payment types with a non-NULL pt_id get an option list. Rows sharing a pt_id
            // share one list object, so options loaded for that id appear in each of them.
            if (!_cursor.isNull(_cursorIndexOfPaymentTypeId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPaymentTypeId);
              ArrayList<PaymentOptionEntity> _tmpPaymentOptionsEntitiesCollection = _collectionPaymentOptionsEntities.get(_tmpKey_1);
              if (_tmpPaymentOptionsEntitiesCollection == null) {
                _tmpPaymentOptionsEntitiesCollection = new ArrayList<PaymentOptionEntity>();
                _collectionPaymentOptionsEntities.put(_tmpKey_1, _tmpPaymentOptionsEntitiesCollection);
              }
              _item_1.paymentOptionsEntities = _tmpPaymentOptionsEntitiesCollection;
            }
            // The entity is set after the option list. Both end up on the model that is appended
            // to the restaurant's shared list.
            _item_1.paymentTypeEntity = _tmpPaymentTypeEntity;
            _tmpRelation.add(_item_1);
          }
        }
      }
      // Called inside the try block but after the loop, so every pt_id key is collected first. It
      // runs its own query and cursor, separate from this one.
      __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(_collectionPaymentOptionsEntities);
    } finally {
      // Closed after the nested option fetch returns, whether that fetch succeeded or threw.
      _cursor.close();
    }
  }
}
