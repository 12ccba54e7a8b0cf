/*
 * Empties the cached tables one at a time through Room, with each method running a fixed DELETE
 * statement inside its own transaction. The constructor builds one SharedSQLiteStatement per
 * table, all against the same RoomDatabase. Each delete method borrows its statement with acquire
 * and gives it back with release after the transaction ends. deleteAll wraps the parent class's
 * deleteAll in one outer transaction, so whatever deletes it performs commit together. None of the
 * methods takes arguments or reads rows.
 */
package com.brarozo.database;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

public class CacheDatabaseDao_Impl extends CacheDatabaseDao {
  /**
   * Every prepared statement below is created against this instance, and each method opens and
   * closes its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Each of these statements belongs to exactly one delete method, which must release it after use
   * so that later calls can reuse the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromRestaurant;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromOpeningHour;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromPaymentType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromPaymentOption;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromAddressRequestResult;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromDiscovery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromDiscoveryItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromDiscoveryMenuItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromAddress;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromRestaurantList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromRestaurantEvaluationsRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromRestaurantEvaluation;

  /**
   * Only the SQL text is supplied here, and acquire compiles a statement when it is first needed,
   * so building all twelve up front costs little. Each query string must name its table exactly as
   * the schema does, including restaurantList, which is camel case unlike the snake-case names of
   * the others.
   */
  public CacheDatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAllFromRestaurant = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurant";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromOpeningHour = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM opening_hour";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromPaymentType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_type";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromPaymentOption = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM payment_option";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromAddressRequestResult = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address_request_result";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromDiscovery = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM discovery";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromDiscoveryItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM discovery_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromDiscoveryMenuItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM discovery_menu_item";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM address";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromRestaurantList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurantList";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromRestaurantEvaluationsRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurant_evaluations_request";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromRestaurantEvaluation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurant_evaluation";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Android transactions nest: a transaction opened while this one is active joins it. If any
    // level ends without being marked successful, the whole batch rolls back, so some tables are
    // not left cleared while others keep their rows.
    __db.beginTransaction();
    try {
      super.deleteAll();
      // This line is reached only if the parent's work returns normally. An exception skips it, so
      // endTransaction in the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllFromRestaurant() {
    // The statement is acquired before the transaction opens and released after it closes, so it
    // stays reserved for this call for the whole write.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromRestaurant.acquire();
    __db.beginTransaction();
    try {
      // This deletes every row of the table. The affected-row count it returns is discarded, so
      // callers cannot tell an already empty table from one that was just cleared.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure alike. After a thrown delete, setTransactionSuccessful
      // was skipped, so ending here rolls the delete back. Release still returns the shared
      // statement, so later calls are not forced to compile new ones.
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromRestaurant.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromOpeningHour() {
    // Each table is cleared in its own transaction, so a caller that runs several of these deletes
    // in a row outside deleteAll can stop partway and leave only some tables cleared.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromOpeningHour.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromOpeningHour.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromPaymentType() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromPaymentType.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromPaymentType.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromPaymentOption() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromPaymentOption.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromPaymentOption.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromAddressRequestResult() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromAddressRequestResult.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromAddressRequestResult.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromDiscovery() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromDiscovery.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromDiscovery.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromDiscoveryItem() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromDiscoveryItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromDiscoveryItem.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromDiscoveryMenuItem() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromDiscoveryMenuItem.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromDiscoveryMenuItem.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromAddress() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromAddress.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromAddress.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromRestaurantList() {
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromRestaurantList.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromRestaurantList.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromRestaurantEvaluationsRequest() {
    // This runs the same DELETE as RestaurantEvaluationsDao.deleteRestaurantEvaluations, but
    // through a separate statement.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromRestaurantEvaluationsRequest.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromRestaurantEvaluationsRequest.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromRestaurantEvaluation() {
    // Only evaluation rows are cleared here. getRestaurantEvaluations inner-joins them with
    // restaurant_evaluations_request, so clearing just one of the two tables leaves the join empty
    // and leaves the other table's rows unmatched.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromRestaurantEvaluation.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFromRestaurantEvaluation.release(_stmt);
    }
  }
}
