/*
 * Records which evaluations were requested and reads them back as observable lists through Room.
 * saveRestaurantEvaluations stores order numbers in restaurant_evaluations_request, and
 * deleteRestaurantEvaluations empties that table. getRestaurantEvaluations joins that table with
 * restaurant_evaluation, so only evaluations whose order number was recorded come back. The
 * returned LiveData recomputes its list when either table changes, so saving or clearing requests
 * updates any active observer.
 */
package com.brarozo.database;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.brarozo.database.converter.Converters;
import com.brarozo.database.entity.restaurant.EvaluationAccount;
import com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity;
import com.brarozo.database.entity.restaurant.RestaurantEvaluationsRequestEntity;
import com.brarozo.database.model.RestaurantEvaluationModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class RestaurantEvaluationsDao_Impl implements RestaurantEvaluationsDao {
  private final RoomDatabase __db;

  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter __insertionAdapterOfRestaurantEvaluationsRequestEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRestaurantEvaluations;

  public RestaurantEvaluationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantEvaluationsRequestEntity = new EntityInsertionAdapter<RestaurantEvaluationsRequestEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key when id is an
        // integer primary key. For example, an entity with id 0 gets a new row, while one with id
        // 5 replaces an existing row 5.
        final String _query = "INSERT OR REPLACE INTO `restaurant_evaluations_request`(`id`,`orderNumber`) VALUES (nullif(?, 0),?)";
        return _query;
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RestaurantEvaluationsRequestEntity value) {
        stmt.bindLong(1, value.getId());
        // Order numbers are not checked against restaurant_evaluation here. A request for an order
        // that has no stored evaluation simply produces no row from the join.
        stmt.bindLong(2, value.getOrderNumber());
      }
    };
    this.__preparedStmtOfDeleteRestaurantEvaluations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM restaurant_evaluations_request";
        return _query;
      }
    };
  }

  @Override
  public void saveRestaurantEvaluations(List<RestaurantEvaluationsRequestEntity> restaurantEvaluationsRequest) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRestaurantEvaluationsRequestEntity.insert(restaurantEvaluationsRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteRestaurantEvaluations() {
    // Only request rows are removed. The evaluations stay in restaurant_evaluation but drop out of
    // getRestaurantEvaluations until new requests point to them.
    final android.arch.persistence.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRestaurantEvaluations.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRestaurantEvaluations.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RestaurantEvaluationModel>> getRestaurantEvaluations() {
    final String _sql = "SELECT * FROM restaurant_evaluation INNER JOIN restaurant_evaluations_request ON restaurant_evaluation.order_number = restaurant_evaluations_request.orderNumber";
    // The query takes no arguments, so it has zero bind slots. The statement is held for as long
    // as the LiveData lives and is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new android.arch.lifecycle.ComputableLiveData<List<RestaurantEvaluationModel>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<RestaurantEvaluationModel> compute() {
        // Re-run the query whenever either joined table changes
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("restaurant_evaluation","restaurant_evaluations_request") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // invalidate marks the data as stale, so compute runs again and publishes a fresh
              // list while observers are active.
              invalidate();
            }
          };
          // The observer is registered on the first compute and only once. Because the reference
          // is weak, the tracker does not keep this LiveData alive after its users drop it.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // SELECT * returns the columns of both tables, but only the eight evaluation columns are
        // looked up. getColumnIndexOrThrow fails immediately if one of them is missing from the
        // result.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfOrderNumber = _cursor.getColumnIndexOrThrow("order_number");
          final int _cursorIndexOfEvaluationDate = _cursor.getColumnIndexOrThrow("evaluationDate");
          final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
          final int _cursorIndexOfReply = _cursor.getColumnIndexOrThrow("reply");
          final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
          final int _cursorIndexOfTotalEvaluations = _cursor.getColumnIndexOrThrow("totalEvaluations");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("evaluation_customer_name");
          final int _cursorIndexOfFacebookId = _cursor.getColumnIndexOrThrow("evaluation_customer_facebookId");
          // There is one model per joined row, so if several request rows share an order number,
          // the same evaluation appears once for each of them.
          final List<RestaurantEvaluationModel> _result = new ArrayList<RestaurantEvaluationModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RestaurantEvaluationModel _item;
            final RestaurantEvaluationEntity _tmpRestaurantEvaluationEntity;
            // A row whose evaluation columns are all null carries no entity
            if (_cursor.isNull(_cursorIndexOfOrderNumber) && _cursor.isNull(_cursorIndexOfEvaluationDate) && _cursor.isNull(_cursorIndexOfComment) && _cursor.isNull(_cursorIndexOfReply) && _cursor.isNull(_cursorIndexOfRating) && _cursor.isNull(_cursorIndexOfTotalEvaluations) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFacebookId)) {
              _tmpRestaurantEvaluationEntity = null;
            } else {
              final long _tmpOrderNumber;
              _tmpOrderNumber = _cursor.getLong(_cursorIndexOfOrderNumber);
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfEvaluationDate)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfEvaluationDate);
              }
              final Date _tmpEvaluationDate;
              _tmpEvaluationDate = __converters.longToDate(_tmp);
              final String _tmpComment;
              _tmpComment = _cursor.getString(_cursorIndexOfComment);
              final String _tmpReply;
              _tmpReply = _cursor.getString(_cursorIndexOfReply);
              final double _tmpRating;
              _tmpRating = _cursor.getDouble(_cursorIndexOfRating);
              final Integer _tmpTotalEvaluations;
              if (_cursor.isNull(_cursorIndexOfTotalEvaluations)) {
                _tmpTotalEvaluations = null;
              } else {
                _tmpTotalEvaluations = _cursor.getInt(_cursorIndexOfTotalEvaluations);
              }
              final EvaluationAccount _tmpCustomer;
              // A customer is built when at least one of its columns is non-null. For example, a
              // name with no facebookId gives an EvaluationAccount holding that name and null.
              if (_cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfFacebookId)) {
                _tmpCustomer = null;
              } else {
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                final String _tmpFacebookId;
                _tmpFacebookId = _cursor.getString(_cursorIndexOfFacebookId);
                _tmpCustomer = new EvaluationAccount(_tmpName,_tmpFacebookId);
              }
              _tmpRestaurantEvaluationEntity = new RestaurantEvaluationEntity(_tmpOrderNumber,_tmpEvaluationDate,_tmpCustomer,_tmpComment,_tmpReply,_tmpRating,_tmpTotalEvaluations);
            }
            _item = new RestaurantEvaluationModel();
            // The entity may be null, so code that reads the model must handle a model without an
            // evaluation.
            _item.restaurantEvaluationEntity = _tmpRestaurantEvaluationEntity;
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws, so a failed compute does not
          // leak it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
