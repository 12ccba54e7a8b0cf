/*
 * Writes restaurant evaluations to the restaurant_evaluation table through Room. One adapter
 * inserts or replaces whole rows, and the other rewrites the row whose order number matches. Both
 * bind the same eight columns in the same order: the evaluation date is turned into a number
 * through Converters, and the nested customer is flattened into two columns. Each public method
 * runs its adapter inside a transaction, so a batch insert stores every entity or, on an
 * exception, none of them.
 */
package com.brarozo.database;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.brarozo.database.converter.Converters;
import com.brarozo.database.entity.restaurant.EvaluationAccount;
import com.brarozo.database.entity.restaurant.RestaurantEvaluationEntity;

import java.util.List;

public class RestaurantEvaluationDao_Impl implements RestaurantEvaluationDao {
  private final RoomDatabase __db;

  /**
   * This supplies dateToLong, whose result may be null; that result decides whether column 2 gets
   * a number or NULL.
   */
  private final Converters __converters = new Converters();

  private final EntityInsertionAdapter __insertionAdapterOfRestaurantEvaluationEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRestaurantEvaluationEntity;

  public RestaurantEvaluationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRestaurantEvaluationEntity = new EntityInsertionAdapter<RestaurantEvaluationEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an incoming row that collides with an existing row on a unique
        // constraint replaces that row instead of aborting the batch.
        final String _query = "INSERT OR REPLACE INTO `restaurant_evaluation`(`order_number`,`evaluationDate`,`comment`,`reply`,`rating`,`totalEvaluations`,`evaluation_customer_name`,`evaluation_customer_facebookId`) VALUES (?,?,?,?,?,?,?,?)";
        return _query;
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RestaurantEvaluationEntity value) {
        // Placeholders are 1-based and follow the column list in the query. Adding a column means
        // changing this query, this bind order, the update query and its bind order together.
        stmt.bindLong(1, value.getOrderNumber());
        final Long _tmp;
        _tmp = __converters.dateToLong(value.getEvaluationDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getReply() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReply());
        }
        // Rating is a primitive and is always bound. Boxed fields such as totalEvaluations are
        // null-checked first because passing a null to bindLong would fail on unboxing.
        stmt.bindDouble(5, value.getRating());
        if (value.getTotalEvaluations() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalEvaluations());
        }

        // Embedded customer columns are written as nulls when there is no customer
        final EvaluationAccount _tmpCustomer;
        _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          // Each customer field is checked on its own. For example, a customer with a name but no
          // facebookId stores the name in column 7 and NULL in column 8.
          if (_tmpCustomer.getName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCustomer.getName());
          }
          if (_tmpCustomer.getFacebookId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCustomer.getFacebookId());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
      }
    };
    this.__updateAdapterOfRestaurantEvaluationEntity = new EntityDeletionOrUpdateAdapter<RestaurantEvaluationEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement. Columns 1 and 9 both
        // receive the entity's own order number, so this update never moves a row to a different
        // key.
        final String _query = "UPDATE OR ABORT `restaurant_evaluation` SET `order_number` = ?,`evaluationDate` = ?,`comment` = ?,`reply` = ?,`rating` = ?,`totalEvaluations` = ?,`evaluation_customer_name` = ?,`evaluation_customer_facebookId` = ? WHERE `order_number` = ?";
        return _query;
      }

      @Override
      public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, RestaurantEvaluationEntity value) {
        stmt.bindLong(1, value.getOrderNumber());
        final Long _tmp;
        _tmp = __converters.dateToLong(value.getEvaluationDate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        if (value.getComment() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getComment());
        }
        if (value.getReply() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReply());
        }
        stmt.bindDouble(5, value.getRating());
        if (value.getTotalEvaluations() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalEvaluations());
        }

        final EvaluationAccount _tmpCustomer;
        _tmpCustomer = value.getCustomer();
        if (_tmpCustomer != null) {
          if (_tmpCustomer.getName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpCustomer.getName());
          }
          if (_tmpCustomer.getFacebookId() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpCustomer.getFacebookId());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
        }
        // Key for the WHERE clause
        stmt.bindLong(9, value.getOrderNumber());
      }
    };
  }

  @Override
  public void saveEvaluations(List<RestaurantEvaluationEntity> evaluations) {
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfRestaurantEvaluationEntity.insert(evaluations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRestaurantEvaluation(RestaurantEvaluationEntity updatedRestaurantEvaluation) {
    __db.beginTransaction();
    try {
      // handle writes to the row whose order_number matches. If no row matches, nothing is written
      // and no error is raised, because the affected-row count is ignored.
      __updateAdapterOfRestaurantEvaluationEntity.handle(updatedRestaurantEvaluation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
