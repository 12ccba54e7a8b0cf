/*
 * Stores restaurants, their opening hours, payment types and payment options in SQLite through
 * Room, and reads a restaurant back as a RestaurantModel that carries its opening hours and its
 * payment types, each type carrying its own payment options. Writes go through insertion adapters
 * and shared DELETE statements built once in the constructor, and each write runs in its own
 * transaction on the shared RoomDatabase. Reads map one restaurant row column by column into a
 * RestaurantEntity with embedded address, location, localization and food-type parts, and collect
 * one empty list per restaurant id. After the main cursor is read they fill those lists with
 * separate IN queries, and the payment-type query in turn fills per-type option lists. The
 * LiveData readers watch all four tables and recompute on any change to them; the Sync readers
 * query once and return a snapshot.
 */
package com.brarozo.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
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
import com.brarozo.database.model.PaymentTypeModel;
import com.brarozo.database.model.RestaurantModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements RestaurantDao over one RoomDatabase. Every SQL string and column name below must
 * match the schema of the restaurant, opening_hour, payment_type and payment_option tables.
 * Nothing checks this up front: a column absent from a result makes getColumnIndexOrThrow fail
 * when a read runs, and a wrong insert column fails when that insert runs.
 */
@SuppressWarnings("unchecked")
public class RestaurantDao_Impl implements RestaurantDao {
  /**
   * Database that every adapter, shared statement and query runs against. It also supplies the
   * transactions used by the writers and the invalidation tracker used by the LiveData readers.
   */
  private final RoomDatabase __db;

  /**
   * Inserts or replaces one restaurant row. The embedded address, location, localization and food
   * type are flattened into columns with prefixes such as address_location_.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRestaurantEntity;

  /**
   * Inserts or replaces opening_hour rows. Its SQL turns an id of 0 into NULL, so entities that
   * have not been saved yet can be written with id 0.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOpeningHourEntity;

  /**
   * Inserts or replaces one payment_type row. savePaymentType uses it through insertAndReturnId so
   * that the caller learns the row id that was stored.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPaymentTypeEntity;

  /**
   * Inserts or replaces payment_option rows. Each row is linked to its payment type through
   * paymentTypeId, which the reader matches against the type's pt_id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfPaymentOptionEntity;

  /**
   * Compiled DELETE of one restaurant's opening hours. It is taken with acquire and handed back
   * with release, so repeated calls reuse one statement instead of compiling it again each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearOpeningHoursForRestaurant;

  /**
   * Compiled DELETE of one restaurant's payment_type rows. It uses the same acquire and release
   * pairing as the opening-hours delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearRestaurantPayments;

  /**
   * One Converters instance shared by every write and read here. The same pair of methods turns a
   * map, BigDecimal, string list, Locale, TimeZone or Date into a column value and back, so a
   * field read back always passes through the counterpart of the method that wrote it.
   */
  private final Converters __converters = new Converters();

  /**
   * Builds all adapters and shared statements against the one database passed in. Each anonymous
   * subclass supplies the SQL through createQuery, and the insertion adapters also supply bind,
   * which maps an entity onto that SQL's parameters.
   */
  public RestaurantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding is positional: parameter N receives the Nth column named in createQuery. Reordering
    // or inserting a column in that list without renumbering every bind call below would write
    // values into the wrong columns.
    this.__insertionAdapterOfRestaurantEntity = new EntityInsertionAdapter<RestaurantEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on a key or unique constraint
        // and then inserts this one. Saving a restaurant again with the same id therefore
        // overwrites it instead of failing. The 39 placeholders pair one-to-one with the 39 listed
        // columns.
        return "INSERT OR REPLACE INTO `restaurant`(`id`,`uuid`,`name`,`companyGroup`,`logoUrl`,`headerUrl`,`description`,`acceptOnlinePayment`,`phoneIf`,`deliveryTime`,`distance`,`avgPrice`,`evaluationAverage`,`supportsOrderTracking`,`deliveryFee`,`isNew`,`isClosed`,`config`,`minimumPrice`,`supportsOwnDelivery`,`tags`,`slug`,`address_addressId`,`address_streetNumber`,`address_complement`,`address_location_locationId`,`address_location_zipCode`,`address_location_street`,`address_location_district`,`address_location_city`,`address_location_state`,`address_location_country`,`address_location_lat`,`address_location_lon`,`localization_locale`,`localization_timeZone`,`mainFoodType_code`,`mainFoodType_description`,`mainFoodType_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RestaurantEntity value) {
        // The id is a primitive long, so column 1 is always a number and never NULL. This is one
        // reason a saved row can never look entirely empty to the readers further down.
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCompanyGroup() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCompanyGroup());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogoUrl());
        }
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeaderUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        // A nullable Boolean becomes 1, 0 or NULL: true gives 1, false gives 0 and null gives
        // NULL. Keeping NULL lets the reader return null for an unknown value instead of
        // collapsing it into false.
        final Integer _tmp;
        if (value.getAcceptOnlinePayment() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAcceptOnlinePayment() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // phoneIf is stored exactly as the getter returns it, with NULL when absent.
        if (value.getPhoneIf() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPhoneIf());
        }
        if (value.getDeliveryTime() == null) {
          // deliveryTime is a boxed integer that bindLong widens to long. The readers narrow it
          // back with getInt.
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDeliveryTime());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(11);
        } else {
          // distance and deliveryFee are bound as doubles and read back with getDouble, so they
          // round-trip unchanged.
          stmt.bindDouble(11, value.getDistance());
        }
        if (value.getAvgPrice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getAvgPrice());
        }
        if (value.getEvaluationAverage() == null) {
          stmt.bindNull(13);
        } else {
          // evaluationAverage is bound with bindDouble here, but the readers call getFloat. The
          // value comes back as the nearest float to what was stored, for example 4.35 becomes the
          // float closest to 4.35.
          stmt.bindDouble(13, value.getEvaluationAverage());
        }
        final Integer _tmp_1;
        if (value.getSupportsOrderTracking() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getSupportsOrderTracking() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getDeliveryFee() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getDeliveryFee());
        }
        // isNew is a primitive boolean, so column 16 is always 1 or 0. The same holds for isClosed
        // at 17 and supportsOwnDelivery at 20. Together with the id, this guarantees the
        // all-columns-NULL test on read never treats a saved row as empty.
        final int _tmp_2;
        _tmp_2 = value.isNew() ? 1 : 0;
        stmt.bindLong(16, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isClosed() ? 1 : 0;
        stmt.bindLong(17, _tmp_3);
        final String _tmp_4;
        // The config map is flattened to one string by the converter. When the converter returns
        // null, for instance for a null map if it does so, column 18 becomes NULL.
        _tmp_4 = __converters.stringMapToString(value.getConfig());
        if (_tmp_4 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_4);
        }
        final String _tmp_5;
        // The minimum price goes into column 19 as the converter's text form rather than as a
        // floating value. stringToBigDecimal turns it back on read.
        _tmp_5 = __converters.bigDecimalToString(value.getMinimumPrice());
        if (_tmp_5 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_5);
        }
        final int _tmp_6;
        // getSupportsOwnDelivery is treated as a primitive here, and its result is written as 1 or
        // 0 without a null branch.
        _tmp_6 = value.getSupportsOwnDelivery() ? 1 : 0;
        stmt.bindLong(20, _tmp_6);
        final String _tmp_7;
        // Tags are joined into one string by the converter, and stringToStringList splits them
        // again on read.
        _tmp_7 = __converters.stringListToString(value.getTags());
        if (_tmp_7 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp_7);
        }
        // The slug is the key used by getRestaurantBySlug, and it is stored as given.
        if (value.getSlug() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getSlug());
        }
        // The embedded address occupies columns 23 to 34. When it is null, all twelve positions
        // are still bound to NULL. Every parameter gets a value on every call, so a statement
        // reused for several rows carries nothing over from the previous one.
        final EmbeddedAddress _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getAddressId() == null) {
            stmt.bindNull(23);
          } else {
            // addressId and streetNumber are boxed Longs, so NULL stays distinct from 0.
            stmt.bindLong(23, _tmpAddress.getAddressId());
          }
          if (_tmpAddress.getStreetNumber() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindLong(24, _tmpAddress.getStreetNumber());
          }
          if (_tmpAddress.getComplement() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpAddress.getComplement());
          }
          // The location nests inside the address at columns 26 to 34. Its locationId and zipCode
          // are primitive longs. Whenever a location exists, columns 26 and 27 are therefore never
          // NULL, and the reader will rebuild a non-null location.
          final EmbeddedLocation _tmpAddressLocation = _tmpAddress.getLocation();
          if (_tmpAddressLocation != null) {
            stmt.bindLong(26, _tmpAddressLocation.getLocationId());
            stmt.bindLong(27, _tmpAddressLocation.getZipCode());
            if (_tmpAddressLocation.getStreet() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpAddressLocation.getStreet());
            }
            if (_tmpAddressLocation.getDistrict() == null) {
              stmt.bindNull(29);
            } else {
              stmt.bindString(29, _tmpAddressLocation.getDistrict());
            }
            if (_tmpAddressLocation.getCity() == null) {
              stmt.bindNull(30);
            } else {
              stmt.bindString(30, _tmpAddressLocation.getCity());
            }
            if (_tmpAddressLocation.getState() == null) {
              stmt.bindNull(31);
            } else {
              stmt.bindString(31, _tmpAddressLocation.getState());
            }
            if (_tmpAddressLocation.getCountry() == null) {
              stmt.bindNull(32);
            } else {
              stmt.bindString(32, _tmpAddressLocation.getCountry());
            }
            if (_tmpAddressLocation.getLat() == null) {
              stmt.bindNull(33);
            } else {
              stmt.bindDouble(33, _tmpAddressLocation.getLat());
            }
            if (_tmpAddressLocation.getLon() == null) {
              stmt.bindNull(34);
            } else {
              stmt.bindDouble(34, _tmpAddressLocation.getLon());
            }
          } else {
            // The address exists but has no location. Columns 23 to 25 keep the address values
            // bound above, while all nine location columns become NULL.
            stmt.bindNull(26);
            stmt.bindNull(27);
            stmt.bindNull(28);
            stmt.bindNull(29);
            stmt.bindNull(30);
            stmt.bindNull(31);
            stmt.bindNull(32);
            stmt.bindNull(33);
            stmt.bindNull(34);
          }
        } else {
          // There is no address at all, so both the address columns and the nested location
          // columns, 23 to 34, become NULL.
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
        }
        // The localization uses columns 35 and 36. Both the locale and the time zone pass through
        // converters, so what is stored is the converter's string form.
        final Localization _tmpLocalization = value.getLocalization();
        if (_tmpLocalization != null) {
          final String _tmp_8;
          _tmp_8 = __converters.localeToString(_tmpLocalization.getLocale());
          if (_tmp_8 == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmp_8);
          }
          final String _tmp_9;
          _tmp_9 = __converters.timeZoneToString(_tmpLocalization.getTimeZone());
          if (_tmp_9 == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmp_9);
          }
        } else {
          // A null localization writes NULL to both columns. The reader then returns a null
          // Localization, because it checks that both columns are NULL.
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // The main food type uses columns 37 to 39: code, description and name, in that order.
        final MainFoodType _tmpMainFoodType = value.getMainFoodType();
        if (_tmpMainFoodType != null) {
          if (_tmpMainFoodType.getCode() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindString(37, _tmpMainFoodType.getCode());
          }
          if (_tmpMainFoodType.getDescription() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindString(38, _tmpMainFoodType.getDescription());
          }
          if (_tmpMainFoodType.getName() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpMainFoodType.getName());
          }
        } else {
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
      }
    };
    // Binds an OpeningHourEntity to the six columns in the order they are listed, with
    // restaurantId first and id last at position 6.
    this.__insertionAdapterOfOpeningHourEntity = new EntityInsertionAdapter<OpeningHourEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL when the id bound at position 6 is 0. If id is the table's
        // integer primary key, SQLite then assigns the next rowid. New entities built with id 0
        // get fresh keys, while a non-zero id replaces the row that already holds it.
        return "INSERT OR REPLACE INTO `opening_hour`(`restaurantId`,`dayOfWeek`,`openingTime`,`closingTime`,`isNext`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OpeningHourEntity value) {
        // restaurantId is a primitive long and always bound. It is the column the opening-hours
        // reader groups by.
        stmt.bindLong(1, value.getRestaurantId());
        if (value.getDayOfWeek() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayOfWeek());
        }
        final Long _tmp;
        // Opening and closing times are stored as whatever Long dateToLong returns. A null result
        // becomes NULL, and longToDate turns it back on read.
        _tmp = __converters.dateToLong(value.getOpeningTime());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __converters.dateToLong(value.getClosingTime());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        final int _tmp_2;
        // isNext is a primitive boolean, stored as 1 or 0.
        _tmp_2 = value.isNext() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        stmt.bindLong(6, value.getId());
      }
    };
    // Binds a PaymentTypeEntity. pt_id comes first because the SQL wraps position 1 in nullif.
    this.__insertionAdapterOfPaymentTypeEntity = new EntityInsertionAdapter<PaymentTypeEntity>(__db) {
      @Override
      public String createQuery() {
        // A pt_id of 0 becomes NULL, so an unsaved type receives a key from the database, provided
        // pt_id is the integer primary key. restaurantId at position 2 links the type to its
        // restaurant.
        return "INSERT OR REPLACE INTO `payment_type`(`pt_id`,`restaurantId`,`pt_code`,`pt_description`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentTypeEntity value) {
        // pt_id and restaurantId are primitive longs, so they are always bound. Passing 0 for
        // pt_id is how a caller asks for a new row.
        stmt.bindLong(1, value.getPt_id());
        stmt.bindLong(2, value.getRestaurantId());
        if (value.getPt_code() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPt_code());
        }
        if (value.getPt_description() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPt_description());
        }
      }
    };
    // Binds a PaymentOptionEntity. po_id at position 1 goes through nullif, and paymentTypeId at
    // position 3 is always a number.
    this.__insertionAdapterOfPaymentOptionEntity = new EntityInsertionAdapter<PaymentOptionEntity>(__db) {
      @Override
      public String createQuery() {
        // An option is attached to a type purely by paymentTypeId. The value stored here must
        // equal that type's pt_id, or the option is never read back with its type.
        return "INSERT OR REPLACE INTO `payment_option`(`po_id`,`po_code`,`paymentTypeId`,`po_description`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PaymentOptionEntity value) {
        stmt.bindLong(1, value.getPo_id());
        if (value.getPo_code() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPo_code());
        }
        // paymentTypeId is typically the id returned by savePaymentType for the type the option
        // belongs to.
        stmt.bindLong(3, value.getPaymentTypeId());
        if (value.getPo_description() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPo_description());
        }
      }
    };
    // The DELETE has one parameter, the restaurant id, which is bound each time the statement is
    // acquired.
    this.__preparedStmtOfClearOpeningHoursForRestaurant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every opening_hour row of one restaurant. A caller that deletes first and then
        // calls saveOpeningHours replaces the whole set, rather than merging rows with ids that
        // were never saved.
        final String _query = "DELETE FROM opening_hour WHERE restaurantId = ?";
        return _query;
      }
    };
    // Same shape as the opening-hours delete, but for payment_type.
    this.__preparedStmtOfClearRestaurantPayments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only payment_type rows are named here. This statement by itself deletes no
        // payment_option rows; whether those go too depends on the table definitions.
        final String _query = "DELETE FROM payment_type WHERE restaurantId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert inside a transaction. setTransactionSuccessful is reached only if
   * insert returns normally. An exception leaves the flag unset, so endTransaction rolls the write
   * back before the exception propagates.
   */
  @Override
  public void saveRestaurant(RestaurantEntity restaurant) {
    __db.beginTransaction();
    try {
      // insert acquires the adapter's shared statement, binds the entity, executes it and releases
      // the statement again.
      __insertionAdapterOfRestaurantEntity.insert(restaurant);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveOpeningHours(List<OpeningHourEntity> openingHours) {
    __db.beginTransaction();
    try {
      // The adapter reuses one compiled statement for every element and rebinds all six parameters
      // each time.
      __insertionAdapterOfOpeningHourEntity.insert(openingHours);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one payment type and returns the row id SQLite assigned or replaced. For example, a
   * type saved with pt_id 0 goes in as NULL, and if pt_id is the integer primary key, the returned
   * value, say 12, is its new pt_id. That value is what its options need in paymentTypeId.
   */
  @Override
  public long savePaymentType(PaymentTypeEntity paymentType) {
    __db.beginTransaction();
    try {
      // insertAndReturnId runs executeInsert, whose result is the rowid of the inserted row.
      long _result = __insertionAdapterOfPaymentTypeEntity.insertAndReturnId(paymentType);
      __db.setTransactionSuccessful();
      // The value is returned from inside try, but finally still runs endTransaction. The row is
      // committed before the caller receives the id, or left to an enclosing transaction if one is
      // open.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void savePaymentOptions(List<PaymentOptionEntity> payments) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPaymentOptionEntity.insert(payments);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearOpeningHoursForRestaurant(long restaurantId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOpeningHoursForRestaurant.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The restaurant id is the only parameter, at index 1.
      _stmt.bindLong(_argIndex, restaurantId);
      // The number of deleted rows is ignored, so an id with no opening hours is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearOpeningHoursForRestaurant.release(_stmt);
    }
  }

  @Override
  public void clearRestaurantPayments(long restaurantId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearRestaurantPayments.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, restaurantId);
      // Zero matching rows is not an error; the count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearRestaurantPayments.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RestaurantModel>> getRestaurantsById(List<Long> restaurantIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM restaurant WHERE id IN (");
    final int _inputSize = restaurantIds.size();
    // appendPlaceholders writes a comma-separated run of ?, for instance "?,?,?" for a size of 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The statement comes from Room's pool of queries, sized by argument count. This one stays
    // bound for as long as the LiveData lives and is returned to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : restaurantIds) {
      // A null element binds NULL. id IN (NULL) is never true in SQL, so a null id adds no row to
      // the result.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // compute runs again each time the LiveData becomes active with pending changes or is
    // invalidated, and its result is posted to observers. getLiveData returns the observable side.
    return new ComputableLiveData<List<RestaurantModel>>() {
      // Holds a strong reference to the observer for as long as this object lives. The tracker
      // keeps only a weak one through addWeakObserver, so without this field the observer could be
      // collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RestaurantModel> compute() {
        // The observer is registered on the first compute only, and later recomputes reuse it.
        if (_observer == null) {
          // All four tables are watched, not just restaurant. A change to any opening hour,
          // payment type or payment option also alters the models this LiveData emits.
          _observer = new InvalidationTracker.Observer("opening_hour","payment_option","payment_type","restaurant") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate makes the ComputableLiveData run compute again and emit a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-runs the same bound statement on every compute. The parameters bound before the
        // LiveData was created stay in place.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Both maps are keyed by restaurant id. Each value is a list handed to a model during
          // the loop below and filled only afterwards by the relation fetches.
          final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
          final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
          // Column positions are looked up by name once per compute. getColumnIndexOrThrow throws
          // if a column is not in the result, for example after a column is renamed in the table
          // but not here.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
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
          final int _cursorIndexOfAddressAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
          final int _cursorIndexOfAddressStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
          final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("address_complement");
          final int _cursorIndexOfAddressLocationLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
          final int _cursorIndexOfAddressLocationZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
          final int _cursorIndexOfAddressLocationStreet = _cursor.getColumnIndexOrThrow("address_location_street");
          final int _cursorIndexOfAddressLocationDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
          final int _cursorIndexOfAddressLocationCity = _cursor.getColumnIndexOrThrow("address_location_city");
          final int _cursorIndexOfAddressLocationState = _cursor.getColumnIndexOrThrow("address_location_state");
          final int _cursorIndexOfAddressLocationCountry = _cursor.getColumnIndexOrThrow("address_location_country");
          final int _cursorIndexOfAddressLocationLat = _cursor.getColumnIndexOrThrow("address_location_lat");
          final int _cursorIndexOfAddressLocationLon = _cursor.getColumnIndexOrThrow("address_location_lon");
          final int _cursorIndexOfLocalizationLocale = _cursor.getColumnIndexOrThrow("localization_locale");
          final int _cursorIndexOfLocalizationTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
          final int _cursorIndexOfMainFoodTypeCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
          final int _cursorIndexOfMainFoodTypeDescription = _cursor.getColumnIndexOrThrow("mainFoodType_description");
          final int _cursorIndexOfMainFoodTypeName = _cursor.getColumnIndexOrThrow("mainFoodType_name");
          // Presized to the row count, so the list does not grow while rows are added.
          final List<RestaurantModel> _result = new ArrayList<RestaurantModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RestaurantEntity _tmpRestaurantEntity;
            // The entity is null only when all 39 columns are NULL. Rows written by the restaurant
            // adapter always have id, isNew, isClosed and supportsOwnDelivery set, so for them
            // this test fails and an entity is always built.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon) && _cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone) && _cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
              _tmpRestaurantEntity = null;
            } else {
              final long _tmpId;
              // The id is read into a primitive long. The same column is read again below as the
              // map key.
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCompanyGroup;
              _tmpCompanyGroup = _cursor.getString(_cursorIndexOfCompanyGroup);
              final String _tmpLogoUrl;
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              final String _tmpHeaderUrl;
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final Integer _tmp;
              // A NULL acceptOnlinePayment stays null. Otherwise any non-zero value means true: 1
              // reads as true and 0 as false.
              if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
              }
              final Boolean _tmpAcceptOnlinePayment;
              _tmpAcceptOnlinePayment = _tmp == null ? null : _tmp != 0;
              final String _tmpPhoneIf;
              _tmpPhoneIf = _cursor.getString(_cursorIndexOfPhoneIf);
              final Integer _tmpDeliveryTime;
              if (_cursor.isNull(_cursorIndexOfDeliveryTime)) {
                _tmpDeliveryTime = null;
              } else {
                // deliveryTime and avgPrice come back through getInt, matching the Integer fields
                // they were written from.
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
                // evaluationAverage is read with getFloat to fit the entity's Float field,
                // although it was written as a double.
                _tmpEvaluationAverage = _cursor.getFloat(_cursorIndexOfEvaluationAverage);
              }
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
              }
              final Boolean _tmpSupportsOrderTracking;
              _tmpSupportsOrderTracking = _tmp_1 == null ? null : _tmp_1 != 0;
              final Double _tmpDeliveryFee;
              if (_cursor.isNull(_cursorIndexOfDeliveryFee)) {
                _tmpDeliveryFee = null;
              } else {
                _tmpDeliveryFee = _cursor.getDouble(_cursorIndexOfDeliveryFee);
              }
              final boolean _tmpIsNew;
              final int _tmp_2;
              // isNew and isClosed map non-zero to true and zero to false.
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
              _tmpIsNew = _tmp_2 != 0;
              final boolean _tmpIsClosed;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsClosed);
              _tmpIsClosed = _tmp_3 != 0;
              final Map<String, String> _tmpConfig;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
              // config passes back through the converter that flattened it on write.
              _tmpConfig = __converters.stringToStringMap(_tmp_4);
              final java.math.BigDecimal _tmpMinimumPrice;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
              // minimumPrice is rebuilt as a BigDecimal from the text stored in column 19.
              _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
              final boolean _tmpSupportsOwnDelivery;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
              _tmpSupportsOwnDelivery = _tmp_6 != 0;
              final List<String> _tmpTags;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              // tags are split back into a list by the converter.
              _tmpTags = __converters.stringToStringList(_tmp_7);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              final EmbeddedAddress _tmpAddress;
              // The address is null only when all twelve address and location columns are NULL. A
              // single non-NULL value is enough to build one: for example, with only
              // address_complement set, the result has a complement, null ids and a null location.
              if (_cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                _tmpAddress = null;
              } else {
                final Long _tmpAddressId;
                // The boxed Longs keep a NULL addressId or streetNumber as null instead of 0.
                if (_cursor.isNull(_cursorIndexOfAddressAddressId)) {
                  _tmpAddressId = null;
                } else {
                  _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressAddressId);
                }
                final Long _tmpStreetNumber;
                if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
                  _tmpStreetNumber = null;
                } else {
                  _tmpStreetNumber = _cursor.getLong(_cursorIndexOfAddressStreetNumber);
                }
                final String _tmpComplement;
                _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
                final EmbeddedLocation _tmpLocation;
                // The location is null only when its nine columns are all NULL. Because the writer
                // binds locationId and zipCode as numbers whenever a location exists, a saved
                // location always comes back non-null, and a saved null location comes back null.
                if (_cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                  _tmpLocation = null;
                } else {
                  final long _tmpLocationId;
                  _tmpLocationId = _cursor.getLong(_cursorIndexOfAddressLocationLocationId);
                  final long _tmpZipCode;
                  _tmpZipCode = _cursor.getLong(_cursorIndexOfAddressLocationZipCode);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfAddressLocationStreet);
                  final String _tmpDistrict;
                  _tmpDistrict = _cursor.getString(_cursorIndexOfAddressLocationDistrict);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfAddressLocationCity);
                  final String _tmpState;
                  _tmpState = _cursor.getString(_cursorIndexOfAddressLocationState);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfAddressLocationCountry);
                  final Double _tmpLat;
                  // Latitude and longitude stay null when NULL, so a missing coordinate is not
                  // read as 0.0.
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLat)) {
                    _tmpLat = null;
                  } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfAddressLocationLat);
                  }
                  final Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                    _tmpLon = null;
                  } else {
                    _tmpLon = _cursor.getDouble(_cursorIndexOfAddressLocationLon);
                  }
                  // The constructor takes id, zip code, street, district, city, state, country,
                  // lat and lon, which is the same order as the column suffixes.
                  _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
                }
                // EmbeddedAddress takes the location before the complement, which differs from the
                // column order. Keep this argument order when either changes.
                _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
              }
              final Localization _tmpLocalization;
              // The localization is null only when both of its columns are NULL. If the locale is
              // stored and the time zone is NULL, a Localization is still built, with a time zone
              // of whatever stringToTimeZone returns for null.
              if (_cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone)) {
                _tmpLocalization = null;
              } else {
                final java.util.Locale _tmpLocale;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfLocalizationLocale);
                // The locale text is turned back into a Locale by the same converter family that
                // wrote it.
                _tmpLocale = __converters.stringToLocale(_tmp_8);
                final java.util.TimeZone _tmpTimeZone;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfLocalizationTimeZone);
                _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
                _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
              }
              final MainFoodType _tmpMainFoodType;
              // The food type is null only when code, description and name are all NULL. One
              // non-NULL field yields a MainFoodType whose other fields are null.
              if (_cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
                _tmpMainFoodType = null;
              } else {
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfMainFoodTypeCode);
                final String _tmpDescription_1;
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfMainFoodTypeDescription);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfMainFoodTypeName);
                _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
              }
              // This argument order is not the column order: address follows phoneIf, and
              // localization and food type follow isClosed. A new column must be added both to the
              // reads above and at the matching place in this list.
              _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroup,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
            }
            final RestaurantModel _item_1;
            // A model is created for every row, even when the entity test above produced null.
            _item_1 = new RestaurantModel();
            // Lists are attached only when the id is not NULL. The first row with a given id
            // creates the list and stores it in the map; any later row with the same id would
            // receive the very same list object.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OpeningHourEntity> _tmpOpeningHoursCollection = _collectionOpeningHour.get(_tmpKey);
              if (_tmpOpeningHoursCollection == null) {
                _tmpOpeningHoursCollection = new ArrayList<OpeningHourEntity>();
                _collectionOpeningHour.put(_tmpKey, _tmpOpeningHoursCollection);
              }
              // The model and the map hold the same list instance, so the fetch after the loop
              // fills the model's opening hours in place.
              _item_1.openingHours = _tmpOpeningHoursCollection;
            }
            // Same grouping as for opening hours, but for payment types. Each list gets
            // PaymentTypeModel objects, each carrying its own options.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection = _collectionPaymentType.get(_tmpKey_1);
              if (_tmpPaymentTypesCollection == null) {
                _tmpPaymentTypesCollection = new ArrayList<PaymentTypeModel>();
                _collectionPaymentType.put(_tmpKey_1, _tmpPaymentTypesCollection);
              }
              _item_1.paymentTypes = _tmpPaymentTypesCollection;
            }
            // The entity is set last. Its id and the relation keys come from the same column.
            _item_1.restaurantEntity = _tmpRestaurantEntity;
            _result.add(_item_1);
          }
          // Runs only after the cursor loop, once every id is in the map. The related table is
          // then queried once per compute, or once per 999 ids, instead of once per restaurant.
          // For example, three restaurants lead to a single opening_hour query with three
          // placeholders.
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
          // Loads the payment types, and inside that call their options, so the returned models
          // are complete to both levels.
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
          return _result;
        } finally {
          // The cursor is closed even if a column lookup or a converter throws. The statement
          // itself stays alive for the next compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement when this object is garbage-collected. Releasing it after
        // each compute would let the pool hand the query to another caller while later recomputes
        // here still rely on its bound id list.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<RestaurantModel> getRestaurantById(long restaurantId) {
    final String _sql = "SELECT * FROM restaurant WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here, and every recompute reuses that binding.
    _statement.bindLong(_argIndex, restaurantId);
    return new ComputableLiveData<RestaurantModel>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RestaurantModel compute() {
        if (_observer == null) {
          // Watches the same four tables as getRestaurantsById, because the model also holds
          // opening hours, payment types and their options.
          _observer = new InvalidationTracker.Observer("opening_hour","payment_option","payment_type","restaurant") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute re-runs the single-row query against the current data.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Each map holds at most one key here, since the query matches at most one id.
          final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
          final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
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
          final int _cursorIndexOfAddressAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
          final int _cursorIndexOfAddressStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
          final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("address_complement");
          final int _cursorIndexOfAddressLocationLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
          final int _cursorIndexOfAddressLocationZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
          final int _cursorIndexOfAddressLocationStreet = _cursor.getColumnIndexOrThrow("address_location_street");
          final int _cursorIndexOfAddressLocationDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
          final int _cursorIndexOfAddressLocationCity = _cursor.getColumnIndexOrThrow("address_location_city");
          final int _cursorIndexOfAddressLocationState = _cursor.getColumnIndexOrThrow("address_location_state");
          final int _cursorIndexOfAddressLocationCountry = _cursor.getColumnIndexOrThrow("address_location_country");
          final int _cursorIndexOfAddressLocationLat = _cursor.getColumnIndexOrThrow("address_location_lat");
          final int _cursorIndexOfAddressLocationLon = _cursor.getColumnIndexOrThrow("address_location_lon");
          final int _cursorIndexOfLocalizationLocale = _cursor.getColumnIndexOrThrow("localization_locale");
          final int _cursorIndexOfLocalizationTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
          final int _cursorIndexOfMainFoodTypeCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
          final int _cursorIndexOfMainFoodTypeDescription = _cursor.getColumnIndexOrThrow("mainFoodType_description");
          final int _cursorIndexOfMainFoodTypeName = _cursor.getColumnIndexOrThrow("mainFoodType_name");
          final RestaurantModel _result;
          // moveToFirst is false when nothing matches. The result is then null, and observers
          // receive null, for instance after the restaurant has been deleted.
          if(_cursor.moveToFirst()) {
            final RestaurantEntity _tmpRestaurantEntity;
            // Same all-39-NULL test as in getRestaurantsById; for rows written by the adapter it
            // is always false.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon) && _cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone) && _cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
              _tmpRestaurantEntity = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCompanyGroup;
              _tmpCompanyGroup = _cursor.getString(_cursorIndexOfCompanyGroup);
              final String _tmpLogoUrl;
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              final String _tmpHeaderUrl;
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
              }
              final Boolean _tmpAcceptOnlinePayment;
              // Nullable flags again map NULL to null and any non-zero value to true.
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
              }
              final Boolean _tmpSupportsOrderTracking;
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
              final Map<String, String> _tmpConfig;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
              _tmpConfig = __converters.stringToStringMap(_tmp_4);
              final java.math.BigDecimal _tmpMinimumPrice;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
              _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
              final boolean _tmpSupportsOwnDelivery;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
              _tmpSupportsOwnDelivery = _tmp_6 != 0;
              final List<String> _tmpTags;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __converters.stringToStringList(_tmp_7);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              final EmbeddedAddress _tmpAddress;
              // The address and its location are rebuilt with the same all-NULL rules as in
              // getRestaurantsById.
              if (_cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                _tmpAddress = null;
              } else {
                final Long _tmpAddressId;
                if (_cursor.isNull(_cursorIndexOfAddressAddressId)) {
                  _tmpAddressId = null;
                } else {
                  _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressAddressId);
                }
                final Long _tmpStreetNumber;
                if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
                  _tmpStreetNumber = null;
                } else {
                  _tmpStreetNumber = _cursor.getLong(_cursorIndexOfAddressStreetNumber);
                }
                final String _tmpComplement;
                _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
                final EmbeddedLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                  _tmpLocation = null;
                } else {
                  final long _tmpLocationId;
                  _tmpLocationId = _cursor.getLong(_cursorIndexOfAddressLocationLocationId);
                  final long _tmpZipCode;
                  _tmpZipCode = _cursor.getLong(_cursorIndexOfAddressLocationZipCode);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfAddressLocationStreet);
                  final String _tmpDistrict;
                  _tmpDistrict = _cursor.getString(_cursorIndexOfAddressLocationDistrict);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfAddressLocationCity);
                  final String _tmpState;
                  _tmpState = _cursor.getString(_cursorIndexOfAddressLocationState);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfAddressLocationCountry);
                  final Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLat)) {
                    _tmpLat = null;
                  } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfAddressLocationLat);
                  }
                  final Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                    _tmpLon = null;
                  } else {
                    _tmpLon = _cursor.getDouble(_cursorIndexOfAddressLocationLon);
                  }
                  _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
                }
                _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
              }
              final Localization _tmpLocalization;
              if (_cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone)) {
                _tmpLocalization = null;
              } else {
                final java.util.Locale _tmpLocale;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfLocalizationLocale);
                _tmpLocale = __converters.stringToLocale(_tmp_8);
                final java.util.TimeZone _tmpTimeZone;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfLocalizationTimeZone);
                _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
                _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
              }
              final MainFoodType _tmpMainFoodType;
              if (_cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
                _tmpMainFoodType = null;
              } else {
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfMainFoodTypeCode);
                final String _tmpDescription_1;
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfMainFoodTypeDescription);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfMainFoodTypeName);
                _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
              }
              // Arguments are in the entity constructor's order, not the column order.
              _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroup,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
            }
            // The model wraps the entity together with the two lists filled below.
            _result = new RestaurantModel();
            // Lists are attached only for a non-NULL id; the map then holds exactly that one key.
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OpeningHourEntity> _tmpOpeningHoursCollection_1 = _collectionOpeningHour.get(_tmpKey_1);
              if (_tmpOpeningHoursCollection_1 == null) {
                _tmpOpeningHoursCollection_1 = new ArrayList<OpeningHourEntity>();
                _collectionOpeningHour.put(_tmpKey_1, _tmpOpeningHoursCollection_1);
              }
              _result.openingHours = _tmpOpeningHoursCollection_1;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection_1 = _collectionPaymentType.get(_tmpKey_2);
              if (_tmpPaymentTypesCollection_1 == null) {
                _tmpPaymentTypesCollection_1 = new ArrayList<PaymentTypeModel>();
                _collectionPaymentType.put(_tmpKey_2, _tmpPaymentTypesCollection_1);
              }
              _result.paymentTypes = _tmpPaymentTypesCollection_1;
            }
            _result.restaurantEntity = _tmpRestaurantEntity;
          } else {
            // With no row the maps stay empty.
            _result = null;
          }
          // With an empty map, both fetches return at their empty-key check without querying. With
          // one row, each runs a single IN query with one placeholder.
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
          return _result;
        } finally {
          // The cursor is closed on every path, while the statement is kept for later recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only once this compute object is collected.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public RestaurantModel getRestaurantByIdSync(long restaurantId) {
    final String _sql = "SELECT * FROM restaurant WHERE id = ?";
    // The statement is used only for this one call, so it is released in finally at the end rather
    // than in a finalizer.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, restaurantId);
    // No invalidation observer is registered, so the result is a snapshot taken at this moment.
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
      final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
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
      final int _cursorIndexOfAddressAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
      final int _cursorIndexOfAddressStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
      final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("address_complement");
      final int _cursorIndexOfAddressLocationLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
      final int _cursorIndexOfAddressLocationZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
      final int _cursorIndexOfAddressLocationStreet = _cursor.getColumnIndexOrThrow("address_location_street");
      final int _cursorIndexOfAddressLocationDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
      final int _cursorIndexOfAddressLocationCity = _cursor.getColumnIndexOrThrow("address_location_city");
      final int _cursorIndexOfAddressLocationState = _cursor.getColumnIndexOrThrow("address_location_state");
      final int _cursorIndexOfAddressLocationCountry = _cursor.getColumnIndexOrThrow("address_location_country");
      final int _cursorIndexOfAddressLocationLat = _cursor.getColumnIndexOrThrow("address_location_lat");
      final int _cursorIndexOfAddressLocationLon = _cursor.getColumnIndexOrThrow("address_location_lon");
      final int _cursorIndexOfLocalizationLocale = _cursor.getColumnIndexOrThrow("localization_locale");
      final int _cursorIndexOfLocalizationTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
      final int _cursorIndexOfMainFoodTypeCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
      final int _cursorIndexOfMainFoodTypeDescription = _cursor.getColumnIndexOrThrow("mainFoodType_description");
      final int _cursorIndexOfMainFoodTypeName = _cursor.getColumnIndexOrThrow("mainFoodType_name");
      final RestaurantModel _result;
      // Only the first row is read. Since id selects one restaurant, there is at most one.
      if(_cursor.moveToFirst()) {
        final RestaurantEntity _tmpRestaurantEntity;
        // As in the other readers, the entity is null only when every column of the row is NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon) && _cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone) && _cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
          _tmpRestaurantEntity = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpCompanyGroup;
          _tmpCompanyGroup = _cursor.getString(_cursorIndexOfCompanyGroup);
          final String _tmpLogoUrl;
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          final String _tmpHeaderUrl;
          _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
          }
          final Boolean _tmpAcceptOnlinePayment;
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
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
          }
          final Boolean _tmpSupportsOrderTracking;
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
          final Map<String, String> _tmpConfig;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
          _tmpConfig = __converters.stringToStringMap(_tmp_4);
          final java.math.BigDecimal _tmpMinimumPrice;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
          _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
          final boolean _tmpSupportsOwnDelivery;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
          _tmpSupportsOwnDelivery = _tmp_6 != 0;
          final List<String> _tmpTags;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfTags);
          _tmpTags = __converters.stringToStringList(_tmp_7);
          final String _tmpSlug;
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          final EmbeddedAddress _tmpAddress;
          // The embedded address and location follow the all-NULL rules described for
          // getRestaurantsById.
          if (_cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
            _tmpAddress = null;
          } else {
            final Long _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressAddressId);
            }
            final Long _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getLong(_cursorIndexOfAddressStreetNumber);
            }
            final String _tmpComplement;
            _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
            final EmbeddedLocation _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
              _tmpLocation = null;
            } else {
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfAddressLocationLocationId);
              final long _tmpZipCode;
              _tmpZipCode = _cursor.getLong(_cursorIndexOfAddressLocationZipCode);
              final String _tmpStreet;
              _tmpStreet = _cursor.getString(_cursorIndexOfAddressLocationStreet);
              final String _tmpDistrict;
              _tmpDistrict = _cursor.getString(_cursorIndexOfAddressLocationDistrict);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfAddressLocationCity);
              final String _tmpState;
              _tmpState = _cursor.getString(_cursorIndexOfAddressLocationState);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfAddressLocationCountry);
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfAddressLocationLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfAddressLocationLat);
              }
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfAddressLocationLon);
              }
              _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
            }
            _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
          }
          final Localization _tmpLocalization;
          if (_cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone)) {
            _tmpLocalization = null;
          } else {
            final java.util.Locale _tmpLocale;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfLocalizationLocale);
            _tmpLocale = __converters.stringToLocale(_tmp_8);
            final java.util.TimeZone _tmpTimeZone;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfLocalizationTimeZone);
            _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
            _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
          }
          final MainFoodType _tmpMainFoodType;
          if (_cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
            _tmpMainFoodType = null;
          } else {
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfMainFoodTypeCode);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfMainFoodTypeDescription);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfMainFoodTypeName);
            _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
          }
          _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroup,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
        }
        // The model is built even when the entity is null; the lists are attached only for a
        // non-NULL id.
        _result = new RestaurantModel();
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<OpeningHourEntity> _tmpOpeningHoursCollection = _collectionOpeningHour.get(_tmpKey);
          if (_tmpOpeningHoursCollection == null) {
            _tmpOpeningHoursCollection = new ArrayList<OpeningHourEntity>();
            _collectionOpeningHour.put(_tmpKey, _tmpOpeningHoursCollection);
          }
          _result.openingHours = _tmpOpeningHoursCollection;
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection = _collectionPaymentType.get(_tmpKey_1);
          if (_tmpPaymentTypesCollection == null) {
            _tmpPaymentTypesCollection = new ArrayList<PaymentTypeModel>();
            _collectionPaymentType.put(_tmpKey_1, _tmpPaymentTypesCollection);
          }
          _result.paymentTypes = _tmpPaymentTypesCollection;
        }
        _result.restaurantEntity = _tmpRestaurantEntity;
      } else {
        // No matching row leaves the maps empty, so the fetches below return at once.
        _result = null;
      }
      // Both relations are filled before returning, so the caller never sees the empty lists
      // created during the row mapping.
      __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
      __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, so the pooled statement is handed
      // back only after the result set is gone.
      _statement.release();
    }
  }

  @Override
  public RestaurantModel getRestaurantByUuidSync(String uuid) {
    final String _sql = "SELECT * FROM restaurant WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The null check is required because bindString does not accept null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    // Runs once with no observer, like getRestaurantByIdSync.
    final Cursor _cursor = __db.query(_statement);
    try {
      final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
      final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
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
      final int _cursorIndexOfAddressAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
      final int _cursorIndexOfAddressStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
      final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("address_complement");
      final int _cursorIndexOfAddressLocationLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
      final int _cursorIndexOfAddressLocationZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
      final int _cursorIndexOfAddressLocationStreet = _cursor.getColumnIndexOrThrow("address_location_street");
      final int _cursorIndexOfAddressLocationDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
      final int _cursorIndexOfAddressLocationCity = _cursor.getColumnIndexOrThrow("address_location_city");
      final int _cursorIndexOfAddressLocationState = _cursor.getColumnIndexOrThrow("address_location_state");
      final int _cursorIndexOfAddressLocationCountry = _cursor.getColumnIndexOrThrow("address_location_country");
      final int _cursorIndexOfAddressLocationLat = _cursor.getColumnIndexOrThrow("address_location_lat");
      final int _cursorIndexOfAddressLocationLon = _cursor.getColumnIndexOrThrow("address_location_lon");
      final int _cursorIndexOfLocalizationLocale = _cursor.getColumnIndexOrThrow("localization_locale");
      final int _cursorIndexOfLocalizationTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
      final int _cursorIndexOfMainFoodTypeCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
      final int _cursorIndexOfMainFoodTypeDescription = _cursor.getColumnIndexOrThrow("mainFoodType_description");
      final int _cursorIndexOfMainFoodTypeName = _cursor.getColumnIndexOrThrow("mainFoodType_name");
      final RestaurantModel _result;
      // Only the first matching row is used; any further rows with the same uuid are ignored.
      if(_cursor.moveToFirst()) {
        final RestaurantEntity _tmpRestaurantEntity;
        // The entity is null only when all 39 columns are NULL.
        if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon) && _cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone) && _cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
          _tmpRestaurantEntity = null;
        } else {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpUuid;
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final String _tmpCompanyGroup;
          _tmpCompanyGroup = _cursor.getString(_cursorIndexOfCompanyGroup);
          final String _tmpLogoUrl;
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
          final String _tmpHeaderUrl;
          _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
          final String _tmpDescription;
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
          final Integer _tmp;
          if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
          }
          final Boolean _tmpAcceptOnlinePayment;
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
          final Integer _tmp_1;
          if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
          }
          final Boolean _tmpSupportsOrderTracking;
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
          final Map<String, String> _tmpConfig;
          final String _tmp_4;
          _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
          _tmpConfig = __converters.stringToStringMap(_tmp_4);
          final java.math.BigDecimal _tmpMinimumPrice;
          final String _tmp_5;
          _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
          _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
          final boolean _tmpSupportsOwnDelivery;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
          _tmpSupportsOwnDelivery = _tmp_6 != 0;
          final List<String> _tmpTags;
          final String _tmp_7;
          _tmp_7 = _cursor.getString(_cursorIndexOfTags);
          _tmpTags = __converters.stringToStringList(_tmp_7);
          final String _tmpSlug;
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
          final EmbeddedAddress _tmpAddress;
          // The address is rebuilt only when at least one of its twelve columns is non-NULL.
          if (_cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
            _tmpAddress = null;
          } else {
            final Long _tmpAddressId;
            if (_cursor.isNull(_cursorIndexOfAddressAddressId)) {
              _tmpAddressId = null;
            } else {
              _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressAddressId);
            }
            final Long _tmpStreetNumber;
            if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
              _tmpStreetNumber = null;
            } else {
              _tmpStreetNumber = _cursor.getLong(_cursorIndexOfAddressStreetNumber);
            }
            final String _tmpComplement;
            _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
            final EmbeddedLocation _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
              _tmpLocation = null;
            } else {
              final long _tmpLocationId;
              _tmpLocationId = _cursor.getLong(_cursorIndexOfAddressLocationLocationId);
              final long _tmpZipCode;
              _tmpZipCode = _cursor.getLong(_cursorIndexOfAddressLocationZipCode);
              final String _tmpStreet;
              _tmpStreet = _cursor.getString(_cursorIndexOfAddressLocationStreet);
              final String _tmpDistrict;
              _tmpDistrict = _cursor.getString(_cursorIndexOfAddressLocationDistrict);
              final String _tmpCity;
              _tmpCity = _cursor.getString(_cursorIndexOfAddressLocationCity);
              final String _tmpState;
              _tmpState = _cursor.getString(_cursorIndexOfAddressLocationState);
              final String _tmpCountry;
              _tmpCountry = _cursor.getString(_cursorIndexOfAddressLocationCountry);
              final Double _tmpLat;
              if (_cursor.isNull(_cursorIndexOfAddressLocationLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getDouble(_cursorIndexOfAddressLocationLat);
              }
              final Double _tmpLon;
              if (_cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                _tmpLon = null;
              } else {
                _tmpLon = _cursor.getDouble(_cursorIndexOfAddressLocationLon);
              }
              _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
            }
            _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
          }
          final Localization _tmpLocalization;
          if (_cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone)) {
            _tmpLocalization = null;
          } else {
            final java.util.Locale _tmpLocale;
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfLocalizationLocale);
            _tmpLocale = __converters.stringToLocale(_tmp_8);
            final java.util.TimeZone _tmpTimeZone;
            final String _tmp_9;
            _tmp_9 = _cursor.getString(_cursorIndexOfLocalizationTimeZone);
            _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
            _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
          }
          final MainFoodType _tmpMainFoodType;
          if (_cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
            _tmpMainFoodType = null;
          } else {
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfMainFoodTypeCode);
            final String _tmpDescription_1;
            _tmpDescription_1 = _cursor.getString(_cursorIndexOfMainFoodTypeDescription);
            final String _tmpName_1;
            _tmpName_1 = _cursor.getString(_cursorIndexOfMainFoodTypeName);
            _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
          }
          _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroup,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
        }
        // The relation lists are keyed by the row's id, not by the uuid that found it.
        _result = new RestaurantModel();
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<OpeningHourEntity> _tmpOpeningHoursCollection = _collectionOpeningHour.get(_tmpKey);
          if (_tmpOpeningHoursCollection == null) {
            _tmpOpeningHoursCollection = new ArrayList<OpeningHourEntity>();
            _collectionOpeningHour.put(_tmpKey, _tmpOpeningHoursCollection);
          }
          _result.openingHours = _tmpOpeningHoursCollection;
        }
        if (!_cursor.isNull(_cursorIndexOfId)) {
          final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection = _collectionPaymentType.get(_tmpKey_1);
          if (_tmpPaymentTypesCollection == null) {
            _tmpPaymentTypesCollection = new ArrayList<PaymentTypeModel>();
            _collectionPaymentType.put(_tmpKey_1, _tmpPaymentTypesCollection);
          }
          _result.paymentTypes = _tmpPaymentTypesCollection;
        }
        _result.restaurantEntity = _tmpRestaurantEntity;
      } else {
        // No row has this uuid, so the method returns null after the relation fetches return
        // early.
        _result = null;
      }
      // The opening hours and payment types are fetched for the one id found, if any.
      __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
      __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
      return _result;
    } finally {
      _cursor.close();
      // The statement is released because nothing keeps it after this call.
      _statement.release();
    }
  }

  @Override
  public LiveData<RestaurantModel> getRestaurantByUuid(String uuid) {
    final String _sql = "SELECT * FROM restaurant WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid binds NULL, and the LiveData then always emits null.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    return new ComputableLiveData<RestaurantModel>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RestaurantModel compute() {
        if (_observer == null) {
          // The observer covers all four tables. A changed payment option re-runs this query even
          // though the restaurant row itself is unchanged.
          _observer = new InvalidationTracker.Observer("opening_hour","payment_option","payment_type","restaurant") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // The tracker holds this observer weakly; the _observer field keeps it reachable.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The uuid stays bound on the statement between recomputes.
        final Cursor _cursor = __db.query(_statement);
        try {
          final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
          final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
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
          final int _cursorIndexOfAddressAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
          final int _cursorIndexOfAddressStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
          final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("address_complement");
          final int _cursorIndexOfAddressLocationLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
          final int _cursorIndexOfAddressLocationZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
          final int _cursorIndexOfAddressLocationStreet = _cursor.getColumnIndexOrThrow("address_location_street");
          final int _cursorIndexOfAddressLocationDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
          final int _cursorIndexOfAddressLocationCity = _cursor.getColumnIndexOrThrow("address_location_city");
          final int _cursorIndexOfAddressLocationState = _cursor.getColumnIndexOrThrow("address_location_state");
          final int _cursorIndexOfAddressLocationCountry = _cursor.getColumnIndexOrThrow("address_location_country");
          final int _cursorIndexOfAddressLocationLat = _cursor.getColumnIndexOrThrow("address_location_lat");
          final int _cursorIndexOfAddressLocationLon = _cursor.getColumnIndexOrThrow("address_location_lon");
          final int _cursorIndexOfLocalizationLocale = _cursor.getColumnIndexOrThrow("localization_locale");
          final int _cursorIndexOfLocalizationTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
          final int _cursorIndexOfMainFoodTypeCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
          final int _cursorIndexOfMainFoodTypeDescription = _cursor.getColumnIndexOrThrow("mainFoodType_description");
          final int _cursorIndexOfMainFoodTypeName = _cursor.getColumnIndexOrThrow("mainFoodType_name");
          final RestaurantModel _result;
          // Only the first row is mapped when several match.
          if(_cursor.moveToFirst()) {
            final RestaurantEntity _tmpRestaurantEntity;
            // Same all-NULL test and field mapping as in the other readers.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon) && _cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone) && _cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
              _tmpRestaurantEntity = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCompanyGroup;
              _tmpCompanyGroup = _cursor.getString(_cursorIndexOfCompanyGroup);
              final String _tmpLogoUrl;
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              final String _tmpHeaderUrl;
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
              }
              final Boolean _tmpAcceptOnlinePayment;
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
              }
              final Boolean _tmpSupportsOrderTracking;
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
              final Map<String, String> _tmpConfig;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
              _tmpConfig = __converters.stringToStringMap(_tmp_4);
              final java.math.BigDecimal _tmpMinimumPrice;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
              _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
              final boolean _tmpSupportsOwnDelivery;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
              _tmpSupportsOwnDelivery = _tmp_6 != 0;
              final List<String> _tmpTags;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __converters.stringToStringList(_tmp_7);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              final EmbeddedAddress _tmpAddress;
              // Address and location follow the same null rules as elsewhere.
              if (_cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                _tmpAddress = null;
              } else {
                final Long _tmpAddressId;
                if (_cursor.isNull(_cursorIndexOfAddressAddressId)) {
                  _tmpAddressId = null;
                } else {
                  _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressAddressId);
                }
                final Long _tmpStreetNumber;
                if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
                  _tmpStreetNumber = null;
                } else {
                  _tmpStreetNumber = _cursor.getLong(_cursorIndexOfAddressStreetNumber);
                }
                final String _tmpComplement;
                _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
                final EmbeddedLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                  _tmpLocation = null;
                } else {
                  final long _tmpLocationId;
                  _tmpLocationId = _cursor.getLong(_cursorIndexOfAddressLocationLocationId);
                  final long _tmpZipCode;
                  _tmpZipCode = _cursor.getLong(_cursorIndexOfAddressLocationZipCode);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfAddressLocationStreet);
                  final String _tmpDistrict;
                  _tmpDistrict = _cursor.getString(_cursorIndexOfAddressLocationDistrict);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfAddressLocationCity);
                  final String _tmpState;
                  _tmpState = _cursor.getString(_cursorIndexOfAddressLocationState);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfAddressLocationCountry);
                  final Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLat)) {
                    _tmpLat = null;
                  } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfAddressLocationLat);
                  }
                  final Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                    _tmpLon = null;
                  } else {
                    _tmpLon = _cursor.getDouble(_cursorIndexOfAddressLocationLon);
                  }
                  _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
                }
                _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
              }
              final Localization _tmpLocalization;
              if (_cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone)) {
                _tmpLocalization = null;
              } else {
                final java.util.Locale _tmpLocale;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfLocalizationLocale);
                _tmpLocale = __converters.stringToLocale(_tmp_8);
                final java.util.TimeZone _tmpTimeZone;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfLocalizationTimeZone);
                _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
                _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
              }
              final MainFoodType _tmpMainFoodType;
              if (_cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
                _tmpMainFoodType = null;
              } else {
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfMainFoodTypeCode);
                final String _tmpDescription_1;
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfMainFoodTypeDescription);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfMainFoodTypeName);
                _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
              }
              _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroup,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
            }
            // The model's lists are keyed by id so that the relation fetches can find them.
            _result = new RestaurantModel();
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OpeningHourEntity> _tmpOpeningHoursCollection = _collectionOpeningHour.get(_tmpKey);
              if (_tmpOpeningHoursCollection == null) {
                _tmpOpeningHoursCollection = new ArrayList<OpeningHourEntity>();
                _collectionOpeningHour.put(_tmpKey, _tmpOpeningHoursCollection);
              }
              _result.openingHours = _tmpOpeningHoursCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection = _collectionPaymentType.get(_tmpKey_1);
              if (_tmpPaymentTypesCollection == null) {
                _tmpPaymentTypesCollection = new ArrayList<PaymentTypeModel>();
                _collectionPaymentType.put(_tmpKey_1, _tmpPaymentTypesCollection);
              }
              _result.paymentTypes = _tmpPaymentTypesCollection;
            }
            _result.restaurantEntity = _tmpRestaurantEntity;
          } else {
            _result = null;
          }
          // The fetches fill the model's lists before compute returns, so observers receive
          // complete models.
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
          return _result;
        } finally {
          // The cursor is closed after each compute; the statement stays for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is handed back only when this object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<RestaurantModel> getRestaurantBySlug(String slug) {
    final String _sql = "SELECT * FROM restaurant WHERE slug = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindNull is used for a null slug because bindString does not accept null.
    if (slug == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, slug);
    }
    return new ComputableLiveData<RestaurantModel>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected RestaurantModel compute() {
        if (_observer == null) {
          // The same four watched tables as the other LiveData readers.
          _observer = new InvalidationTracker.Observer("opening_hour","payment_option","payment_type","restaurant") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          // Registered once per LiveData, on its first compute.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Re-runs the slug query with the slug bound at creation.
        final Cursor _cursor = __db.query(_statement);
        try {
          final ArrayMap<Long, ArrayList<OpeningHourEntity>> _collectionOpeningHour = new ArrayMap<Long, ArrayList<OpeningHourEntity>>();
          final ArrayMap<Long, ArrayList<PaymentTypeModel>> _collectionPaymentType = new ArrayMap<Long, ArrayList<PaymentTypeModel>>();
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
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
          final int _cursorIndexOfAddressAddressId = _cursor.getColumnIndexOrThrow("address_addressId");
          final int _cursorIndexOfAddressStreetNumber = _cursor.getColumnIndexOrThrow("address_streetNumber");
          final int _cursorIndexOfAddressComplement = _cursor.getColumnIndexOrThrow("address_complement");
          final int _cursorIndexOfAddressLocationLocationId = _cursor.getColumnIndexOrThrow("address_location_locationId");
          final int _cursorIndexOfAddressLocationZipCode = _cursor.getColumnIndexOrThrow("address_location_zipCode");
          final int _cursorIndexOfAddressLocationStreet = _cursor.getColumnIndexOrThrow("address_location_street");
          final int _cursorIndexOfAddressLocationDistrict = _cursor.getColumnIndexOrThrow("address_location_district");
          final int _cursorIndexOfAddressLocationCity = _cursor.getColumnIndexOrThrow("address_location_city");
          final int _cursorIndexOfAddressLocationState = _cursor.getColumnIndexOrThrow("address_location_state");
          final int _cursorIndexOfAddressLocationCountry = _cursor.getColumnIndexOrThrow("address_location_country");
          final int _cursorIndexOfAddressLocationLat = _cursor.getColumnIndexOrThrow("address_location_lat");
          final int _cursorIndexOfAddressLocationLon = _cursor.getColumnIndexOrThrow("address_location_lon");
          final int _cursorIndexOfLocalizationLocale = _cursor.getColumnIndexOrThrow("localization_locale");
          final int _cursorIndexOfLocalizationTimeZone = _cursor.getColumnIndexOrThrow("localization_timeZone");
          final int _cursorIndexOfMainFoodTypeCode = _cursor.getColumnIndexOrThrow("mainFoodType_code");
          final int _cursorIndexOfMainFoodTypeDescription = _cursor.getColumnIndexOrThrow("mainFoodType_description");
          final int _cursorIndexOfMainFoodTypeName = _cursor.getColumnIndexOrThrow("mainFoodType_name");
          final RestaurantModel _result;
          // A missing slug leaves the result null.
          if(_cursor.moveToFirst()) {
            final RestaurantEntity _tmpRestaurantEntity;
            // The all-39-NULL test again decides whether the entity is null.
            if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfCompanyGroup) && _cursor.isNull(_cursorIndexOfLogoUrl) && _cursor.isNull(_cursorIndexOfHeaderUrl) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfAcceptOnlinePayment) && _cursor.isNull(_cursorIndexOfPhoneIf) && _cursor.isNull(_cursorIndexOfDeliveryTime) && _cursor.isNull(_cursorIndexOfDistance) && _cursor.isNull(_cursorIndexOfAvgPrice) && _cursor.isNull(_cursorIndexOfEvaluationAverage) && _cursor.isNull(_cursorIndexOfSupportsOrderTracking) && _cursor.isNull(_cursorIndexOfDeliveryFee) && _cursor.isNull(_cursorIndexOfIsNew) && _cursor.isNull(_cursorIndexOfIsClosed) && _cursor.isNull(_cursorIndexOfConfig) && _cursor.isNull(_cursorIndexOfMinimumPrice) && _cursor.isNull(_cursorIndexOfSupportsOwnDelivery) && _cursor.isNull(_cursorIndexOfTags) && _cursor.isNull(_cursorIndexOfSlug) && _cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon) && _cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone) && _cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
              _tmpRestaurantEntity = null;
            } else {
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              final String _tmpUuid;
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpCompanyGroup;
              _tmpCompanyGroup = _cursor.getString(_cursorIndexOfCompanyGroup);
              final String _tmpLogoUrl;
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
              final String _tmpHeaderUrl;
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
              final String _tmpDescription;
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfAcceptOnlinePayment)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfAcceptOnlinePayment);
              }
              final Boolean _tmpAcceptOnlinePayment;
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
              final Integer _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSupportsOrderTracking)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportsOrderTracking);
              }
              final Boolean _tmpSupportsOrderTracking;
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
              final Map<String, String> _tmpConfig;
              final String _tmp_4;
              _tmp_4 = _cursor.getString(_cursorIndexOfConfig);
              _tmpConfig = __converters.stringToStringMap(_tmp_4);
              final java.math.BigDecimal _tmpMinimumPrice;
              final String _tmp_5;
              _tmp_5 = _cursor.getString(_cursorIndexOfMinimumPrice);
              _tmpMinimumPrice = __converters.stringToBigDecimal(_tmp_5);
              final boolean _tmpSupportsOwnDelivery;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfSupportsOwnDelivery);
              _tmpSupportsOwnDelivery = _tmp_6 != 0;
              final List<String> _tmpTags;
              final String _tmp_7;
              _tmp_7 = _cursor.getString(_cursorIndexOfTags);
              _tmpTags = __converters.stringToStringList(_tmp_7);
              final String _tmpSlug;
              _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
              final EmbeddedAddress _tmpAddress;
              // Embedded parts are rebuilt with the same null rules.
              if (_cursor.isNull(_cursorIndexOfAddressAddressId) && _cursor.isNull(_cursorIndexOfAddressStreetNumber) && _cursor.isNull(_cursorIndexOfAddressComplement) && _cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                _tmpAddress = null;
              } else {
                final Long _tmpAddressId;
                if (_cursor.isNull(_cursorIndexOfAddressAddressId)) {
                  _tmpAddressId = null;
                } else {
                  _tmpAddressId = _cursor.getLong(_cursorIndexOfAddressAddressId);
                }
                final Long _tmpStreetNumber;
                if (_cursor.isNull(_cursorIndexOfAddressStreetNumber)) {
                  _tmpStreetNumber = null;
                } else {
                  _tmpStreetNumber = _cursor.getLong(_cursorIndexOfAddressStreetNumber);
                }
                final String _tmpComplement;
                _tmpComplement = _cursor.getString(_cursorIndexOfAddressComplement);
                final EmbeddedLocation _tmpLocation;
                if (_cursor.isNull(_cursorIndexOfAddressLocationLocationId) && _cursor.isNull(_cursorIndexOfAddressLocationZipCode) && _cursor.isNull(_cursorIndexOfAddressLocationStreet) && _cursor.isNull(_cursorIndexOfAddressLocationDistrict) && _cursor.isNull(_cursorIndexOfAddressLocationCity) && _cursor.isNull(_cursorIndexOfAddressLocationState) && _cursor.isNull(_cursorIndexOfAddressLocationCountry) && _cursor.isNull(_cursorIndexOfAddressLocationLat) && _cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                  _tmpLocation = null;
                } else {
                  final long _tmpLocationId;
                  _tmpLocationId = _cursor.getLong(_cursorIndexOfAddressLocationLocationId);
                  final long _tmpZipCode;
                  _tmpZipCode = _cursor.getLong(_cursorIndexOfAddressLocationZipCode);
                  final String _tmpStreet;
                  _tmpStreet = _cursor.getString(_cursorIndexOfAddressLocationStreet);
                  final String _tmpDistrict;
                  _tmpDistrict = _cursor.getString(_cursorIndexOfAddressLocationDistrict);
                  final String _tmpCity;
                  _tmpCity = _cursor.getString(_cursorIndexOfAddressLocationCity);
                  final String _tmpState;
                  _tmpState = _cursor.getString(_cursorIndexOfAddressLocationState);
                  final String _tmpCountry;
                  _tmpCountry = _cursor.getString(_cursorIndexOfAddressLocationCountry);
                  final Double _tmpLat;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLat)) {
                    _tmpLat = null;
                  } else {
                    _tmpLat = _cursor.getDouble(_cursorIndexOfAddressLocationLat);
                  }
                  final Double _tmpLon;
                  if (_cursor.isNull(_cursorIndexOfAddressLocationLon)) {
                    _tmpLon = null;
                  } else {
                    _tmpLon = _cursor.getDouble(_cursorIndexOfAddressLocationLon);
                  }
                  _tmpLocation = new EmbeddedLocation(_tmpLocationId,_tmpZipCode,_tmpStreet,_tmpDistrict,_tmpCity,_tmpState,_tmpCountry,_tmpLat,_tmpLon);
                }
                _tmpAddress = new EmbeddedAddress(_tmpAddressId,_tmpStreetNumber,_tmpLocation,_tmpComplement);
              }
              final Localization _tmpLocalization;
              if (_cursor.isNull(_cursorIndexOfLocalizationLocale) && _cursor.isNull(_cursorIndexOfLocalizationTimeZone)) {
                _tmpLocalization = null;
              } else {
                final java.util.Locale _tmpLocale;
                final String _tmp_8;
                _tmp_8 = _cursor.getString(_cursorIndexOfLocalizationLocale);
                _tmpLocale = __converters.stringToLocale(_tmp_8);
                final java.util.TimeZone _tmpTimeZone;
                final String _tmp_9;
                _tmp_9 = _cursor.getString(_cursorIndexOfLocalizationTimeZone);
                _tmpTimeZone = __converters.stringToTimeZone(_tmp_9);
                _tmpLocalization = new Localization(_tmpLocale,_tmpTimeZone);
              }
              final MainFoodType _tmpMainFoodType;
              if (_cursor.isNull(_cursorIndexOfMainFoodTypeCode) && _cursor.isNull(_cursorIndexOfMainFoodTypeDescription) && _cursor.isNull(_cursorIndexOfMainFoodTypeName)) {
                _tmpMainFoodType = null;
              } else {
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfMainFoodTypeCode);
                final String _tmpDescription_1;
                _tmpDescription_1 = _cursor.getString(_cursorIndexOfMainFoodTypeDescription);
                final String _tmpName_1;
                _tmpName_1 = _cursor.getString(_cursorIndexOfMainFoodTypeName);
                _tmpMainFoodType = new MainFoodType(_tmpCode,_tmpDescription_1,_tmpName_1);
              }
              _tmpRestaurantEntity = new RestaurantEntity(_tmpId,_tmpUuid,_tmpName,_tmpCompanyGroup,_tmpLogoUrl,_tmpHeaderUrl,_tmpDescription,_tmpAcceptOnlinePayment,_tmpPhoneIf,_tmpAddress,_tmpDeliveryTime,_tmpDistance,_tmpAvgPrice,_tmpEvaluationAverage,_tmpSupportsOrderTracking,_tmpDeliveryFee,_tmpIsNew,_tmpIsClosed,_tmpLocalization,_tmpMainFoodType,_tmpConfig,_tmpMinimumPrice,_tmpSupportsOwnDelivery,_tmpTags,_tmpSlug);
            }
            // The model gets its lists only if the row's id is not NULL.
            _result = new RestaurantModel();
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey = _cursor.getLong(_cursorIndexOfId);
              ArrayList<OpeningHourEntity> _tmpOpeningHoursCollection = _collectionOpeningHour.get(_tmpKey);
              if (_tmpOpeningHoursCollection == null) {
                _tmpOpeningHoursCollection = new ArrayList<OpeningHourEntity>();
                _collectionOpeningHour.put(_tmpKey, _tmpOpeningHoursCollection);
              }
              _result.openingHours = _tmpOpeningHoursCollection;
            }
            if (!_cursor.isNull(_cursorIndexOfId)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
              ArrayList<PaymentTypeModel> _tmpPaymentTypesCollection = _collectionPaymentType.get(_tmpKey_1);
              if (_tmpPaymentTypesCollection == null) {
                _tmpPaymentTypesCollection = new ArrayList<PaymentTypeModel>();
                _collectionPaymentType.put(_tmpKey_1, _tmpPaymentTypesCollection);
              }
              _result.paymentTypes = _tmpPaymentTypesCollection;
            }
            _result.restaurantEntity = _tmpRestaurantEntity;
          } else {
            // No row matches this slug.
            _result = null;
          }
          // Relation fetches are skipped internally when the maps are empty.
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_collectionOpeningHour);
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_collectionPaymentType);
          return _result;
        } finally {
          // The cursor is always closed after a compute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the LiveData's compute object is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  /**
   * Adds to each list in _map every opening_hour row whose restaurantId equals that list's key.
   * The caller's lists are changed in place and nothing is returned, which is why callers put the
   * lists into their models before calling.
   */
  private void __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(
      ArrayMap<Long, ArrayList<OpeningHourEntity>> _map) {
    // Iterates over a live view of the map's keys.
    final Set<Long> __mapKeySet = _map.keySet();
    // No keys means no restaurants were read, so no query is issued.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // query in chunks of at most 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // Splits a large map into sub-maps that share the caller's list objects. Rows added by the
      // recursive calls therefore land in the original lists. For example, 2500 keys are handled
      // by calls with 999, 999 and 502 keys, each small enough to take the direct query path
      // below.
      ArrayMap<Long, ArrayList<OpeningHourEntity>> _tmpInnerMap = new ArrayMap<Long, ArrayList<OpeningHourEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is queried at once, and a fresh map starts the next one.
        if (_tmpIndex == 999) {
          __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<OpeningHourEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial chunk, such as the 502 keys left from 2500.
      if(_tmpIndex > 0) {
        __fetchRelationshipopeningHourAscomBrarozoDatabaseEntityRestaurantOpeningHourEntity(_tmpInnerMap);
      }
      // Returns here so the oversized map is never queried as a whole.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The columns are named explicitly, which keeps the cursor indexes below independent of the
    // table's full column order.
    _stringBuilder.append("SELECT `restaurantId`,`dayOfWeek`,`openingTime`,`closingTime`,`isNext`,`id` FROM `opening_hour` WHERE `restaurantId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order. Any order works, because IN ignores it.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // getColumnIndex returns -1 when the column is not in the result. The method then stops and
      // leaves every list empty.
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
        // Rows with a NULL restaurantId match no list and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose key is not in this map are skipped. Within one chunk, every returned row
          // should match, because the query selected only these keys.
          final ArrayList<OpeningHourEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final OpeningHourEntity _item_1;
            final long _tmpRestaurantId;
            _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
            final String _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getString(_cursorIndexOfDayOfWeek);
            final Date _tmpOpeningTime;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfOpeningTime)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfOpeningTime);
            }
            // A NULL time is passed to longToDate as null, so its handling of null decides whether
            // the Date is null.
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
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsNext);
            // isNext maps non-zero to true.
            _tmpIsNext = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Hours are appended in cursor order. With no ORDER BY in the query, a list's order is
            // whatever SQLite returns.
            _item_1 = new OpeningHourEntity(_tmpRestaurantId,_tmpDayOfWeek,_tmpOpeningTime,_tmpClosingTime,_tmpIsNext,_tmpId);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed even when a converter throws partway through.
      _cursor.close();
    }
  }

  /**
   * Adds to each list in _map every payment_option row whose paymentTypeId equals that list's key,
   * which is a payment type's pt_id. It is called only from the payment-type fetch, after that
   * fetch has created one list per type.
   */
  private void __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(
      ArrayMap<Long, ArrayList<PaymentOptionEntity>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No types were found, so there is nothing to query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // query in chunks of at most 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // Large maps are split into chunks that share the caller's lists, the same way as for
      // opening hours.
      ArrayMap<Long, ArrayList<PaymentOptionEntity>> _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentOptionEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk of 999 keys is queried, then a new chunk begins.
        if (_tmpIndex == 999) {
          __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentOptionEntity>>(999);
          _tmpIndex = 0;
        }
      }
      // The leftover keys form the last chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Options are selected by the type they belong to, not by restaurant.
    _stringBuilder.append("SELECT `po_id`,`po_code`,`paymentTypeId`,`po_description` FROM `payment_option` WHERE `paymentTypeId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Each pt_id is bound as one IN parameter.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // Without a paymentTypeId column in the result, every options list stays empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("paymentTypeId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPo_id = _cursor.getColumnIndexOrThrow("po_id");
      final int _cursorIndexOfPo_code = _cursor.getColumnIndexOrThrow("po_code");
      final int _cursorIndexOfPaymentTypeId = _cursor.getColumnIndexOrThrow("paymentTypeId");
      final int _cursorIndexOfPo_description = _cursor.getColumnIndexOrThrow("po_description");
      while(_cursor.moveToNext()) {
        // Options with a NULL paymentTypeId cannot be grouped and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Options whose type is not in this map are skipped.
          final ArrayList<PaymentOptionEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PaymentOptionEntity _item_1;
            final long _tmpPo_id;
            _tmpPo_id = _cursor.getLong(_cursorIndexOfPo_id);
            final String _tmpPo_code;
            _tmpPo_code = _cursor.getString(_cursorIndexOfPo_code);
            final long _tmpPaymentTypeId;
            _tmpPaymentTypeId = _cursor.getLong(_cursorIndexOfPaymentTypeId);
            final String _tmpPo_description;
            _tmpPo_description = _cursor.getString(_cursorIndexOfPo_description);
            // The constructor takes po_id, code, paymentTypeId and description, matching the
            // SELECT order. Options are appended in cursor order.
            _item_1 = new PaymentOptionEntity(_tmpPo_id,_tmpPo_code,_tmpPaymentTypeId,_tmpPo_description);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // The cursor is closed once every option has been grouped.
      _cursor.close();
    }
  }

  /**
   * Adds to each restaurant's list a PaymentTypeModel for every payment_type row with that
   * restaurantId. It then loads all of those types' options with one further query per chunk, so
   * results fill two levels: restaurant to types, and type to options.
   */
  private void __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(
      ArrayMap<Long, ArrayList<PaymentTypeModel>> _map) {
    final Set<Long> __mapKeySet = _map.keySet();
    // No restaurant keys means no query for types or options.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // query in chunks of at most 999 keys to stay within SQLite's bind parameter limit
    if (_map.size() > 999) {
      // Chunks share the caller's lists. Each recursive chunk also runs its own options fetch for
      // the types it finds.
      ArrayMap<Long, ArrayList<PaymentTypeModel>> _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentTypeModel>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // Queries a full chunk and starts another.
        if (_tmpIndex == 999) {
          __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<Long, ArrayList<PaymentTypeModel>>(999);
          _tmpIndex = 0;
        }
      }
      // Queries the leftover partial chunk.
      if(_tmpIndex > 0) {
        __fetchRelationshippaymentTypeAscomBrarozoDatabaseModelPaymentTypeModel(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Types are selected by restaurantId and grouped back under the same key.
    _stringBuilder.append("SELECT `pt_id`,`restaurantId`,`pt_code`,`pt_description` FROM `payment_type` WHERE `restaurantId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Restaurant ids are bound in key-set order.
    for (Long _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      // A result without a restaurantId column leaves every type list empty.
      final int _itemKeyIndex = _cursor.getColumnIndex("restaurantId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfPt_id = _cursor.getColumnIndexOrThrow("pt_id");
      final int _cursorIndexOfRestaurantId = _cursor.getColumnIndexOrThrow("restaurantId");
      final int _cursorIndexOfPt_code = _cursor.getColumnIndexOrThrow("pt_code");
      final int _cursorIndexOfPt_description = _cursor.getColumnIndexOrThrow("pt_description");
      // Second-level map from pt_id to that type's options list. It is filled while the type rows
      // are read and populated by the options fetch after the loop.
      final ArrayMap<Long, ArrayList<PaymentOptionEntity>> _collectionPaymentOptionEntities = new ArrayMap<Long, ArrayList<PaymentOptionEntity>>();
      while(_cursor.moveToNext()) {
        // Type rows with a NULL restaurantId are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final Long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<PaymentTypeModel> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final PaymentTypeModel _item_1;
            final PaymentTypeEntity _tmpPaymentTypeEntity;
            // The type entity is null only when all four columns are NULL. This cannot happen for
            // a row whose restaurantId just matched a key.
            if (_cursor.isNull(_cursorIndexOfPt_id) && _cursor.isNull(_cursorIndexOfRestaurantId) && _cursor.isNull(_cursorIndexOfPt_code) && _cursor.isNull(_cursorIndexOfPt_description)) {
              _tmpPaymentTypeEntity = null;
            } else {
              final long _tmpPt_id;
              _tmpPt_id = _cursor.getLong(_cursorIndexOfPt_id);
              final long _tmpRestaurantId;
              _tmpRestaurantId = _cursor.getLong(_cursorIndexOfRestaurantId);
              final String _tmpPt_code;
              _tmpPt_code = _cursor.getString(_cursorIndexOfPt_code);
              final String _tmpPt_description;
              _tmpPt_description = _cursor.getString(_cursorIndexOfPt_description);
              // Built with pt_id, restaurantId, code and description, the same order as the
              // SELECT.
              _tmpPaymentTypeEntity = new PaymentTypeEntity(_tmpPt_id,_tmpRestaurantId,_tmpPt_code,_tmpPt_description);
            }
            _item_1 = new PaymentTypeModel();
            // The options list is attached only for a non-NULL pt_id. Two type rows with the same
            // pt_id would share one list.
            if (!_cursor.isNull(_cursorIndexOfPt_id)) {
              final Long _tmpKey_1 = _cursor.getLong(_cursorIndexOfPt_id);
              ArrayList<PaymentOptionEntity> _tmpPaymentOptionEntitiesCollection = _collectionPaymentOptionEntities.get(_tmpKey_1);
              if (_tmpPaymentOptionEntitiesCollection == null) {
                _tmpPaymentOptionEntitiesCollection = new ArrayList<PaymentOptionEntity>();
                _collectionPaymentOptionEntities.put(_tmpKey_1, _tmpPaymentOptionEntitiesCollection);
              }
              // The model and the second-level map share this list, so the later options fetch
              // fills it in place.
              _item_1.paymentOptionsEntities = _tmpPaymentOptionEntitiesCollection;
            }
            _item_1.paymentTypeEntity = _tmpPaymentTypeEntity;
            // Types are appended to the restaurant's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
      // Runs once after all type rows are read, while still inside the try. For example, if
      // restaurant 4 has types 12 and 13, one payment_option query with two placeholders loads
      // both, and each option is appended to the list for type 12 or 13 according to its
      // paymentTypeId.
      __fetchRelationshippaymentOptionAscomBrarozoDatabaseEntityRestaurantPaymentOptionEntity(_collectionPaymentOptionEntities);
    } finally {
      // The type cursor closes only after the options fetch has returned.
      _cursor.close();
    }
  }
}
