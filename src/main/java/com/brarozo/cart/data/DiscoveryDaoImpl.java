/*
 * Stores and reads discovery cards, the items under each card and the menu items they offer, using
 * Room on three tables. Each write runs in one transaction per call, and a row with the same key
 * as an existing row replaces it. observeDiscoveries returns live lists of cards, each filled with
 * its items by a second batched query, and recomputes whenever the card or item table changes.
 * loadRestaurantDetails joins chosen items to their restaurant, card and menu item in one query,
 * and builds each nested object only when its columns are not all NULL. Categories, content types,
 * prices, locales and similar values pass through Converters in both directions.
 */
package com.brarozo.cart.data;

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
import com.brarozo.database.entity.restaurant.RestaurantEntity;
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
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Discovery cards, their items and the menu items they show, in the discovery, discovery_item and
 * discovery_menu_item tables. deleteDiscoveries and deleteDiscoveryItems empty one category of cards
 * and of items.
 */
@SuppressWarnings("unchecked")
public class DiscoveryDaoImpl implements DiscoveryDao {
  /**
   * Every statement, transaction and invalidation observer in this class goes through this
   * database.
   */
  private final RoomDatabase __db;

  /**
   * The insertion adapter compiles its INSERT once and then binds and runs it for each entity in a
   * list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDiscoveryEntity;

  private final EntityInsertionAdapter __insertionAdapterOfDiscoveryItemEntity;

  private final EntityInsertionAdapter __insertionAdapterOfDiscoveryMenuItemEntity;

  /**
   * The shared delete statements are acquired and released around each call, so their compiled SQL
   * is reused between calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscoveries;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDiscoveryItems;

  /**
   * One Converters instance handles every type mapping in this class, both when binding and when
   * reading.
   */
  private final Converters __converters = new Converters();

  public DiscoveryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDiscoveryEntity = new EntityInsertionAdapter<DiscoveryEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that conflicts on a unique key and inserts the new
        // one, so inserting a card again updates it. The ten placeholders are bound by position in
        // bind below, in this column order.
        return "INSERT OR REPLACE INTO `discovery`(`d_id`,`d_category`,`d_contentType`,`d_name`,`d_description`,`d_longDescription`,`d_imageUrl`,`d_showSeeMore`,`d_displayType`,`d_shouldHideName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveryEntity value) {
        // Android's bindString rejects a null value, so each nullable string is bound with
        // bindNull instead.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        final String _tmp;
        // The category is stored as the string the converter returns; a null result is stored as
        // NULL.
        _tmp = __converters.discoveryCategoryToString(value.getCategory());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.discoveryContentTypeToString(value.getContentType());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getLongDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLongDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImageUrl());
        }
        final int _tmp_2;
        // Booleans are stored as 1 or 0 and read back as true for any nonzero value.
        _tmp_2 = value.getShowSeeMore() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final String _tmp_3;
        _tmp_3 = __converters.discoveryContentTypeToString(value.getDisplayType());
        if (_tmp_3 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.getShouldHideName() ? 1 : 0;
        stmt.bindLong(10, _tmp_4);
      }
    };
    this.__insertionAdapterOfDiscoveryItemEntity = new EntityInsertionAdapter<DiscoveryItemEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL where the bound di_id is 0: a di_id of 0 binds 0, nullif(0, 0)
        // gives NULL, while 17 stays 17. If di_id is an integer primary key, SQLite then assigns
        // the id itself.
        return "INSERT OR REPLACE INTO `discovery_item`(`di_category`,`parent_discovery_id`,`discovery_list_id`,`restaurant_id`,`discovery_menu_item_id`,`di_id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveryItemEntity value) {
        final String _tmp;
        _tmp = __converters.discoveryCategoryToString(value.getDi_category());
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getParent_discovery_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParent_discovery_id());
        }
        if (value.getDiscovery_list_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDiscovery_list_id());
        }
        // restaurant_id is a primitive, so it is always bound as a number and never as NULL.
        stmt.bindLong(4, value.getRestaurant_id());
        if (value.getDiscovery_menu_item_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDiscovery_menu_item_id());
        }
        stmt.bindLong(6, value.getDi_id());
      }
    };
    this.__insertionAdapterOfDiscoveryMenuItemEntity = new EntityInsertionAdapter<DiscoveryMenuItemEntity>(__db) {
      @Override
      public String createQuery() {
        // Menu items are replaced the same way when they conflict on a unique key. Their prices
        // are written as text, in columns 6 to 8.
        return "INSERT OR REPLACE INTO `discovery_menu_item`(`dmi_code`,`dmi_description`,`dmi_details`,`dmi_logoUrl`,`dmi_needChoices`,`dmi_unitPrice`,`dmi_unitOriginalPrice`,`dmi_unitMinPrice`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiscoveryMenuItemEntity value) {
        if (value.getDmi_code() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDmi_code());
        }
        if (value.getDmi_description() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDmi_description());
        }
        if (value.getDmi_details() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDmi_details());
        }
        if (value.getDmi_logoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDmi_logoUrl());
        }
        final Integer _tmp;
        // needChoices has three states: null is stored as NULL, true as 1 and false as 0.
        if (value.getDmi_needChoices() == null) {
          _tmp = null;
        } else {
          _tmp = value.getDmi_needChoices() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final String _tmp_1;
        // Prices are stored as the text bigDecimalToString returns, not as a REAL, so no
        // floating-point rounding is applied in the column.
        _tmp_1 = __converters.bigDecimalToString(value.getDmi_unitPrice());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.bigDecimalToString(value.getDmi_unitOriginalPrice());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __converters.bigDecimalToString(value.getDmi_unitMinPrice());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_3);
        }
      }
    };
    this.__preparedStmtOfDeleteDiscoveries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single placeholder takes the category string that deleteDiscoveries binds on each
        // call.
        final String _query = "DELETE FROM discovery WHERE d_category = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDiscoveryItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deleting items by category leaves the discovery rows alone, and deleteDiscoveries leaves
        // the items alone, so clearing a category fully takes both calls.
        final String _query = "DELETE FROM discovery_item WHERE di_category = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertDiscoveries(List<DiscoveryEntity> items) {
    // The whole list goes in one transaction: if an insert throws partway, the rows already
    // inserted are rolled back too. An empty list commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiscoveryEntity.insert(items);
      // Success is marked only after every row has been inserted, so an exception before this line
      // causes a rollback.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally always closes the transaction, committing if it was marked
      // successful and rolling back otherwise, while any exception still propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void insertDiscoveryItems(List<DiscoveryItemEntity> items) {
    __db.beginTransaction();
    try {
      // Inserts items with the same all-or-nothing transaction as insertDiscoveries.
      __insertionAdapterOfDiscoveryItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMenuItems(List<DiscoveryMenuItemEntity> items) {
    __db.beginTransaction();
    try {
      // Inserts menu items with the same all-or-nothing transaction.
      __insertionAdapterOfDiscoveryMenuItemEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiscoveries(DiscoveryCategory category) {
    // acquire hands out the shared compiled statement, and the release in finally gives it back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscoveries.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // A null category binds NULL, and "d_category = NULL" never matches in SQL, so that call
      // deletes nothing.
      _tmp = __converters.discoveryCategoryToString(category);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      // The count of deleted rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDiscoveries.release(_stmt);
    }
  }

  @Override
  public void deleteDiscoveryItems(DiscoveryCategory category) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiscoveryItems.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final String _tmp;
      // A null category binds NULL here as well and removes no items.
      _tmp = __converters.discoveryCategoryToString(category);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _tmp);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDiscoveryItems.release(_stmt);
    }
  }

  @Override
  public void deleteDiscoveryItemsOfParents(List<String> parentIds) {
    // The SQL is built per call because it needs one placeholder per id: three ids give "IN
    // (?,?,?)".
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM discovery_item WHERE parent_discovery_id IN (");
    final int _inputSize = parentIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled on each call rather than shared, because its text depends on the
    // list size.
    SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : parentIds) {
      // A null id binds NULL, which IN never matches, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RestaurantSectionModel>> observeDiscoveries(DiscoveryCategory category) {
    // Rows come back in rowid order. A card replaced through INSERT OR REPLACE is deleted and
    // inserted again, so it can move within this order.
    final String _sql = "SELECT * FROM discovery WHERE d_category = ? ORDER BY rowid";
    // The query is acquired and bound once, reused by every recompute, and released only in
    // finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final String _tmp;
    _tmp = __converters.discoveryCategoryToString(category);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // ComputableLiveData runs compute when the LiveData becomes active and again after each
    // invalidate, then publishes the new list.
    return new ComputableLiveData<List<RestaurantSectionModel>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RestaurantSectionModel> compute() {
        // The observer is created and registered only on the first compute, so recomputes do not
        // add duplicates.
        if (_observer == null) {
          // Both tables are watched because each card carries its items, so a change to the items
          // alone must also refresh the result.
          _observer = new InvalidationTracker.Observer("discovery_item","discovery") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate schedules a new compute, which runs both queries again.
              invalidate();
            }
          };
          // The tracker holds this observer only weakly; the _observer field keeps it reachable
          // for as long as this ComputableLiveData is.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Maps each card id to that card's item list. The lists are filled later in one batched
          // lookup instead of one query per card.
          final ArrayMap<String, ArrayList<DiscoveryItemEntity>> _collectionItems = new ArrayMap<String, ArrayList<DiscoveryItemEntity>>();
          final List<RestaurantSectionModel> _result = new ArrayList<RestaurantSectionModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantSectionModel _item;
            final DiscoveryEntity _tmpStatus = __entityOfDiscovery(_cursor);
            _item = new RestaurantSectionModel();
            // A card with a NULL d_id gets no list from here, since no item can point to it by
            // key.
            if (!_cursor.isNull(_cursor.getColumnIndexOrThrow("d_id"))) {
              final String _tmpKey = _cursor.getString(_cursor.getColumnIndexOrThrow("d_id"));
              // Cards with the same d_id share one list object, so they end up with the same
              // items.
              ArrayList<DiscoveryItemEntity> _tmpItemsCollection = _collectionItems.get(_tmpKey);
              if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<DiscoveryItemEntity>();
                _collectionItems.put(_tmpKey, _tmpItemsCollection);
              }
              _item.items = _tmpItemsCollection;
            }
            _item.status = _tmpStatus;
            _result.add(_item);
          }
          // This call fills the lists already attached to the cards in place, so _result holds
          // complete cards when it is returned.
          __fetchRelationshipdiscoveryItemAscomBrarozoHomeModelDiscoveryItemEntity(_collectionItems);
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing in finalize returns the query object only when this LiveData's source is
        // garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<RestaurantDetailModel> loadRestaurantDetails(List<Long> itemIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // LEFT JOINs keep an item even when it has no restaurant, card or menu item; those columns
    // then come back NULL. The card is joined through discovery_list_id, not parent_discovery_id.
    _stringBuilder.append("SELECT * FROM discovery_item LEFT JOIN restaurant ON restaurant.id = discovery_item.restaurant_id LEFT JOIN discovery ON discovery.d_id = discovery_item.discovery_list_id LEFT JOIN discovery_menu_item ON discovery_menu_item.dmi_code = discovery_item.discovery_menu_item_id WHERE discovery_item.di_id IN (");
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Results follow di_id, not the order of itemIds: ids [7, 3] return item 3 first. Ids with no
    // matching item return no row, and repeating an id does not repeat its row.
    _stringBuilder.append(") ORDER BY discovery_item.di_id");
    final String _sql = _stringBuilder.toString();
    // There is one argument per id and no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : itemIds) {
      // A null id binds NULL and matches nothing.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing. Item, card and menu item columns use d_,
      // di_ and dmi_ style names, so these unprefixed names such as id and name refer to
      // restaurant columns.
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
      // The restaurant's embedded address is stored flat, with address_ and address_location_
      // prefixes.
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
      // These dmi_ columns come from the joined menu item, not the restaurant.
      final int _cursorIndexOfDmiCode = _cursor.getColumnIndexOrThrow("dmi_code");
      final int _cursorIndexOfDmiDescription = _cursor.getColumnIndexOrThrow("dmi_description");
      final int _cursorIndexOfDmiDetails = _cursor.getColumnIndexOrThrow("dmi_details");
      final int _cursorIndexOfDmiLogoUrl = _cursor.getColumnIndexOrThrow("dmi_logoUrl");
      final int _cursorIndexOfDmiNeedChoices = _cursor.getColumnIndexOrThrow("dmi_needChoices");
      final int _cursorIndexOfDmiUnitPrice = _cursor.getColumnIndexOrThrow("dmi_unitPrice");
      final int _cursorIndexOfDmiUnitOriginalPrice = _cursor.getColumnIndexOrThrow("dmi_unitOriginalPrice");
      final int _cursorIndexOfDmiUnitMinPrice = _cursor.getColumnIndexOrThrow("dmi_unitMinPrice");
      // The list is sized to the row count, so no resize happens while rows are added.
      final List<RestaurantDetailModel> _result = new ArrayList<RestaurantDetailModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RestaurantDetailModel _item;
        final RestaurantEntity _tmpRestaurantEntity;
        // A restaurant is built only if at least one of its columns is non-NULL; when the LEFT
        // JOIN finds no restaurant, every column is NULL and restaurantEntity stays null.
        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUUID) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressId) && _cursor.isNull(_cursorIndexOfStreetNumber) && _cursor.isNull(_cursorIndexOfComplement) && _cursor.isNull(_cursorIndexOfLocationId) && _cursor.isNull(_cursorIndexOfZipCode) && _cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfDistrict) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountry) && _cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLon) && _cursor.isNull(_cursorIndexOfLocale) && _cursor.isNull(_cursorIndexOfTimeZone) && _cursor.isNull(_cursorIndexOfCode) && _cursor.isNull(_cursorIndexOfDescription_1) && _cursor.isNull(_cursorIndexOfName_1))) {
          final long _tmpId;
          // id is read as a primitive long without a NULL check.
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
          // A nullable boolean reads NULL as null, 0 as false and any other number as true.
          if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
          }
          _tmpAcceptOnlinePayment = _tmp == null ? null : _tmp != 0;
          final String _tmpPhoneIf;
          _tmpPhoneIf = _cursor.getString(_cursorIndexOfPhoneIf);
          final Integer _tmpDeliveryTime;
          // Nullable numbers are checked for NULL first, so a missing delivery time stays null
          // instead of becoming 0.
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
          // isNew, isClosed and supportsOwnDelivery are plain booleans read with no NULL check, so
          // any nonzero value is true.
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
          _tmpIsNew = _tmp_2 != 0;
          final boolean _tmpIsClosed;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsClosed);
          _tmpIsClosed = _tmp_3 != 0;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
          final Map<String, String> _tmpConfig;
          // config, minimumPrice and tags are stored as text and turned back into a map, a
          // BigDecimal and a list by the converters.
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
          // The address follows the same rule one level down: it exists if any of its columns is
          // set. Its location exists only if one of the location columns is set, so an address id
          // of 5 with every location column NULL gives an address whose location is null.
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
              // locationId and zipCode are read as primitive longs without a NULL check.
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
          // Localization is built when either locale or time zone is present, and each goes
          // through its converter.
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
          // The main food type is built when any of its three columns is non-NULL.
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
          // Arguments are passed by position, so their order must match the RestaurantEntity
          // constructor.
          _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroupId,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
        }  else  {
          _tmpRestaurantEntity = null;
        }
        final DiscoveryMenuItemEntity _tmpOffer;
        // offer is null when every dmi column is NULL, which is what the LEFT JOIN gives when the
        // item has no matching menu item.
        if (!(_cursor.isNull(_cursorIndexOfDmiCode) && _cursor.isNull(_cursorIndexOfDmiDescription) && _cursor.isNull(_cursorIndexOfDmiDetails) && _cursor.isNull(_cursorIndexOfDmiLogoUrl) && _cursor.isNull(_cursorIndexOfDmiNeedChoices) && _cursor.isNull(_cursorIndexOfDmiUnitPrice) && _cursor.isNull(_cursorIndexOfDmiUnitOriginalPrice) && _cursor.isNull(_cursorIndexOfDmiUnitMinPrice))) {
          final String _tmpDmi_code;
          _tmpDmi_code = _cursor.getString(_cursorIndexOfDmiCode);
          final String _tmpDmi_description;
          _tmpDmi_description = _cursor.getString(_cursorIndexOfDmiDescription);
          final String _tmpDmi_details;
          _tmpDmi_details = _cursor.getString(_cursorIndexOfDmiDetails);
          final String _tmpDmi_logoUrl;
          _tmpDmi_logoUrl = _cursor.getString(_cursorIndexOfDmiLogoUrl);
          final Boolean _tmpDmi_needChoices;
          final Integer _tmp_10;
          if (_cursor.isNull(_cursorIndexOfDmiNeedChoices)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getInt(_cursorIndexOfDmiNeedChoices);
          }
          // needChoices keeps the same three-state reading as the other nullable booleans.
          _tmpDmi_needChoices = _tmp_10 == null ? null : _tmp_10 != 0;
          final BigDecimal _tmpDmi_unitPrice;
          // Each price text becomes a BigDecimal through the converter, the reverse of what bind
          // stored.
          _tmpDmi_unitPrice = __converters.stringToBigDecimal(_cursor.getString(_cursorIndexOfDmiUnitPrice));
          final BigDecimal _tmpDmi_unitOriginalPrice;
          _tmpDmi_unitOriginalPrice = __converters.stringToBigDecimal(_cursor.getString(_cursorIndexOfDmiUnitOriginalPrice));
          final BigDecimal _tmpDmi_unitMinPrice;
          _tmpDmi_unitMinPrice = __converters.stringToBigDecimal(_cursor.getString(_cursorIndexOfDmiUnitMinPrice));
          _tmpOffer = new DiscoveryMenuItemEntity(_tmpDmi_code,_tmpDmi_description,_tmpDmi_details,_tmpDmi_logoUrl,_tmpDmi_needChoices,_tmpDmi_unitPrice,_tmpDmi_unitOriginalPrice,_tmpDmi_unitMinPrice);
        }  else  {
          _tmpOffer = null;
        }
        _item = new RestaurantDetailModel();
        _item.restaurantEntity = _tmpRestaurantEntity;
        // restaurantInfo is always built, because every row comes from a matched discovery_item.
        _item.restaurantInfo = __entityOfDiscoveryItem(_cursor);
        // The card is read only when d_id is non-NULL, that is when discovery_list_id matched a
        // discovery row; otherwise restaurantStatus is null.
        _item.restaurantStatus = _cursor.isNull(_cursor.getColumnIndexOrThrow("d_id")) ? null : __entityOfDiscovery(_cursor);
        _item.offer = _tmpOffer;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally frees both even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Builds a card from the cursor's current row and looks up each column by name on every call.
   * observeDiscoveries and loadRestaurantDetails both use it, and the d_ prefixes keep the names
   * unambiguous in the joined rows.
   */
  private DiscoveryEntity __entityOfDiscovery(Cursor _cursor) {
    final String _tmpD_id;
    _tmpD_id = _cursor.getString(_cursor.getColumnIndexOrThrow("d_id"));
    final DiscoveryCategory _tmpD_category;
    _tmpD_category = __converters.stringToDiscoveryCategory(_cursor.getString(_cursor.getColumnIndexOrThrow("d_category")));
    final DiscoveryContentKind _tmpD_contentType;
    _tmpD_contentType = __converters.stringToDiscoveryContentType(_cursor.getString(_cursor.getColumnIndexOrThrow("d_contentType")));
    final String _tmpD_name;
    _tmpD_name = _cursor.getString(_cursor.getColumnIndexOrThrow("d_name"));
    final String _tmpD_description;
    _tmpD_description = _cursor.getString(_cursor.getColumnIndexOrThrow("d_description"));
    final String _tmpD_longDescription;
    _tmpD_longDescription = _cursor.getString(_cursor.getColumnIndexOrThrow("d_longDescription"));
    final String _tmpD_imageUrl;
    _tmpD_imageUrl = _cursor.getString(_cursor.getColumnIndexOrThrow("d_imageUrl"));
    final boolean _tmpD_showSeeMore;
    // Any nonzero stored value reads as true.
    _tmpD_showSeeMore = _cursor.getInt(_cursor.getColumnIndexOrThrow("d_showSeeMore")) != 0;
    final DiscoveryDisplayKind _tmpD_displayType;
    _tmpD_displayType = __converters.stringToDiscoveryDisplayType(_cursor.getString(_cursor.getColumnIndexOrThrow("d_displayType")));
    final boolean _tmpD_shouldHideName;
    _tmpD_shouldHideName = _cursor.getInt(_cursor.getColumnIndexOrThrow("d_shouldHideName")) != 0;
    return new DiscoveryEntity(_tmpD_id,_tmpD_category,_tmpD_contentType,_tmpD_name,_tmpD_description,_tmpD_longDescription,_tmpD_imageUrl,_tmpD_showSeeMore,_tmpD_displayType,_tmpD_shouldHideName);
  }

  /**
   * Builds an item from the current row by column name. It serves both the relation lookup and the
   * joined detail rows, where these names belong only to discovery_item.
   */
  private DiscoveryItemEntity __entityOfDiscoveryItem(Cursor _cursor) {
    final DiscoveryCategory _tmpDi_category;
    _tmpDi_category = __converters.stringToDiscoveryCategory(_cursor.getString(_cursor.getColumnIndexOrThrow("di_category")));
    final String _tmpParent_discovery_id;
    _tmpParent_discovery_id = _cursor.getString(_cursor.getColumnIndexOrThrow("parent_discovery_id"));
    final String _tmpDiscovery_list_id;
    _tmpDiscovery_list_id = _cursor.getString(_cursor.getColumnIndexOrThrow("discovery_list_id"));
    final long _tmpRestaurant_id;
    // restaurant_id and di_id are read as primitive longs.
    _tmpRestaurant_id = _cursor.getLong(_cursor.getColumnIndexOrThrow("restaurant_id"));
    final String _tmpDiscovery_menu_item_id;
    _tmpDiscovery_menu_item_id = _cursor.getString(_cursor.getColumnIndexOrThrow("discovery_menu_item_id"));
    final long _tmpDi_id;
    _tmpDi_id = _cursor.getLong(_cursor.getColumnIndexOrThrow("di_id"));
    return new DiscoveryItemEntity(_tmpDi_category,_tmpParent_discovery_id,_tmpDiscovery_list_id,_tmpRestaurant_id,_tmpDiscovery_menu_item_id,_tmpDi_id);
  }

  /**
   * Fills each list in the map with the items whose parent_discovery_id equals that list's key.
   * The lists are changed in place, so every card holding one sees its items.
   */
  private void __fetchRelationshipdiscoveryItemAscomBrarozoHomeModelDiscoveryItemEntity(
      ArrayMap<String, ArrayList<DiscoveryItemEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // An empty map means no card had a key, so no query runs.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // query in chunks of at most 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // 2500 keys, for example, are split into chunks of 999, 999 and 502. Each chunk is passed to
      // a recursive call that takes the single-query branch, and it shares the original lists, so
      // filling a chunk fills the originals.
      ArrayMap<String, ArrayList<DiscoveryItemEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<DiscoveryItemEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // When a chunk is full, it is queried and a fresh chunk is started.
        if (_tmpIndex == 999) {
          __fetchRelationshipdiscoveryItemAscomBrarozoHomeModelDiscoveryItemEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<DiscoveryItemEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // The last partial chunk, 502 keys in the example, still needs its own query.
      if(_tmpIndex > 0) {
        __fetchRelationshipdiscoveryItemAscomBrarozoHomeModelDiscoveryItemEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `di_category`,`parent_discovery_id`,`discovery_list_id`,`restaurant_id`,`discovery_menu_item_id`,`di_id` FROM `discovery_item` WHERE `parent_discovery_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // There is one placeholder per key, at most 999 here because larger maps were split above.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Items are read in di_id order, so each card's list is filled in that order.
    _stringBuilder.append(") ORDER BY `di_id`");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("parent_discovery_id");
      // If the column is absent, no list can be matched, so the lists are left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      while(_cursor.moveToNext()) {
        // Items with a NULL parent, or with a parent that is not a key in this map, are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<DiscoveryItemEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            // Each item is built from the same row and added to its card's list, so the order
            // follows di_id.
            _tmpRelation.add(__entityOfDiscoveryItem(_cursor));
          }
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
