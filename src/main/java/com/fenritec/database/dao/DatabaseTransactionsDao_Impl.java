/*
 * Implements the abstract DatabaseTransactionsDao on top of a RoomDatabase. Seven insertion
 * adapters, built once in the constructor, write provider, product, operator, price, settings,
 * products-snapshot and parking-lot rows with INSERT OR REPLACE. Query methods read rows back
 * through cursors into entity objects. getDataPrices joins a settings row to its
 * ProductPriceEntity rows through a helper that fills caller-supplied lists. Composite operations
 * whose bodies live in the superclass are wrapped here in begin, mark-successful and end
 * transaction calls, so their writes commit together or roll back together.
 */
package com.fenritec.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenritec.api.response.LoadDatasetResponse;
import com.fenritec.api.response.LoadPriceListResponse;
import com.fenritec.database.entitymodel.OperatorEntity;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.PriceProductData;
import com.fenritec.database.entitymodel.ProductEntity;
import com.fenritec.database.entitymodel.ProductPriceEntity;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.ProviderEntity;
import com.fenritec.database.entitymodel.SettingsEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class DatabaseTransactionsDao_Impl extends DatabaseTransactionsDao {
  /**
   * Database that every query, insert and transaction here runs on; each insertion adapter is also
   * built on it.
   */
  private final RoomDatabase __db;

  /**
   * One adapter per entity type; each holds its INSERT statement text and a bind routine that maps
   * entity getters to placeholder positions.
   */
  private final EntityInsertionAdapter<ProviderEntity> __insertionAdapterOfProviderEntity;

  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  private final EntityInsertionAdapter<OperatorEntity> __insertionAdapterOfOperatorEntity;

  private final EntityInsertionAdapter<ProductPriceEntity> __insertionAdapterOfProductPriceEntity;

  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  private final EntityInsertionAdapter<ProductsEntity> __insertionAdapterOfProductsEntity;

  private final EntityInsertionAdapter<ParkingLotEntity> __insertionAdapterOfParkingLotEntity;

  public DatabaseTransactionsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder positions in bind follow the column order of the INSERT text exactly, so adding
    // or moving a column means changing both together.
    this.__insertionAdapterOfProviderEntity = new EntityInsertionAdapter<ProviderEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that collides on a unique or primary key overwrite the stored one
        // instead of failing the insert.
        return "INSERT OR REPLACE INTO `ProviderEntity` (`provider_id`,`operator_id`,`contract_id`,`name`,`description`,`logo`,`type`,`friendly_name`,`text1`,`text2`,`display_option`,`pos_ind`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderEntity value) {
        // Wrapper getters are checked for null before bindLong, which takes a primitive long;
        // unboxing a null would throw, so null is written as SQL NULL instead.
        if (value.getProvider_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProvider_id());
        }
        if (value.getOperator_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getOperator_id());
        }
        if (value.getContract_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getContract_id());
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
        if (value.getLogo() == null) {
          stmt.bindNull(6);
        } else {
          // The logo byte array is stored as a BLOB column.
          stmt.bindBlob(6, value.getLogo());
        }
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getFriendly_name() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFriendly_name());
        }
        if (value.getText1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getText1());
        }
        if (value.getText2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getText2());
        }
        if (value.getDisplay_option() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getDisplay_option());
        }
        if (value.getPos_ind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPos_ind());
        }
      }
    };
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // price, local_net_val, currency and surcharge are bound as integers through bindLong,
        // while bonus and the two period fields are bound as text.
        return "INSERT OR REPLACE INTO `ProductEntity` (`product_id`,`provider_id`,`name`,`description`,`price`,`type`,`template_id`,`bonus`,`perioada_activa`,`perioada_gratie`,`local_net_val`,`pos_ind`,`currency`,`surcharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getProduct_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProduct_id());
        }
        if (value.getProvider_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getProvider_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPrice());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTemplate_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTemplate_id());
        }
        if (value.getBonus() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBonus());
        }
        if (value.getPerioada_activa() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPerioada_activa());
        }
        if (value.getPerioada_gratie() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPerioada_gratie());
        }
        if (value.getLocal_net_val() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLocal_net_val());
        }
        if (value.getPos_ind() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPos_ind());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getCurrency());
        }
        if (value.getSurcharge() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getSurcharge());
        }
      }
    };
    this.__insertionAdapterOfOperatorEntity = new EntityInsertionAdapter<OperatorEntity>(__db) {
      @Override
      public String createQuery() {
        // Both logo columns are stored as BLOBs; they are read back with getBlob in
        // findByIdAppData.
        return "INSERT OR REPLACE INTO `OperatorEntity` (`operator_id`,`contract_id`,`name`,`description`,`type`,`logo_sel`,`logo_unsel`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperatorEntity value) {
        if (value.getOperator_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOperator_id());
        }
        if (value.getContract_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getContract_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getLogo_sel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindBlob(6, value.getLogo_sel());
        }
        if (value.getLogo_unsel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.getLogo_unsel());
        }
      }
    };
    this.__insertionAdapterOfProductPriceEntity = new EntityInsertionAdapter<ProductPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // fk_var_name links a price row to a SettingsEntity var_name; getDataPrices relies on this
        // link to gather prices.
        return "INSERT OR REPLACE INTO `ProductPriceEntity` (`id`,`fk_var_name`,`local_amount_net`,`local_amount_gros`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPriceEntity value) {
        // id is bound without a null check because its value is used directly as a primitive.
        stmt.bindLong(1, value.getId());
        if (value.getFk_var_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFk_var_name());
        }
        if (value.getLocal_amount_net() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getLocal_amount_net());
        }
        if (value.getLocal_amount_gros() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getLocal_amount_gros());
        }
      }
    };
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Settings are name/value text pairs; getDataPrices looks a row up by var_name.
        return "INSERT OR REPLACE INTO `SettingsEntity` (`var_name`,`var_value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsEntity value) {
        if (value.getVar_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVar_name());
        }
        if (value.getVar_value() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVar_value());
        }
      }
    };
    this.__insertionAdapterOfProductsEntity = new EntityInsertionAdapter<ProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // Holds a single version string plus a JSON text payload; getProductsVersion reads back
        // only the first row.
        return "INSERT OR REPLACE INTO `ProductsEntity` (`db_id`,`version_db`,`JSON`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductsEntity value) {
        if (value.getDb_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDb_id());
        }
        if (value.getVersion_db() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion_db());
        }
        if (value.getJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJson());
        }
      }
    };
    this.__insertionAdapterOfParkingLotEntity = new EntityInsertionAdapter<ParkingLotEntity>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the products snapshot: an id, a version string and JSON text, read back by
        // getParkingVersion.
        return "INSERT OR REPLACE INTO `ParkingLotEntity` (`parking_id`,`version`,`JSON`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParkingLotEntity value) {
        if (value.getParking_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getParking_id());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVersion());
        }
        if (value.getJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJson());
        }
      }
    };
  }

  /**
   * Fills, in place, each list in _map with the ProductPriceEntity rows whose fk_var_name equals
   * that list's key. The caller supplies the keys with empty lists, and this method only adds to
   * those lists; it never adds or removes keys.
   */
  private void __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(
      final ArrayMap<String, ArrayList<ProductPriceEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs and the lists stay untouched.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are split into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // The chunk maps hold the same list objects as _map, so rows added during the recursive
      // calls land in the caller's lists. If the limit is N and the map has 2N+5 keys, this runs
      // three recursive calls with N, N and 5 keys.
      ArrayMap<String, ArrayList<ProductPriceEntity>> __tmpInnerMap = new ArrayMap<String, ArrayList<ProductPriceEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      final int __limit = _map.size();
      while (__mapIndex < __limit) {
        __tmpInnerMap.put(_map.keyAt(__mapIndex), _map.valueAt(__mapIndex));
        __mapIndex++;
        __tmpIndex++;
        // A full chunk is queried at once, then a fresh map is started for the following keys.
        if (__tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(__tmpInnerMap);
          __tmpInnerMap = new ArrayMap<String, ArrayList<ProductPriceEntity>>(androidx.room.RoomDatabase.MAX_BIND_PARAMETER_CNT);
          __tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; without it, keys beyond the last full multiple of the
      // limit would get no prices.
      if (__tmpIndex > 0) {
        __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(__tmpInnerMap);
      }
      // Returning here keeps the oversized key set from also being queried in a single statement
      // below.
      return;
    }
    // Builds an IN list with one placeholder per key, for example three keys give IN (?,?,?), so
    // the argument count matches _inputSize.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`fk_var_name`,`local_amount_net`,`local_amount_gros` FROM `ProductPriceEntity` WHERE `fk_var_name` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Arguments are bound in key-set iteration order, starting at position 1.
    for (String _item : __mapKeySet) {
      // A null key is bound as NULL, but SQL IN never matches NULL, so such a key always ends with
      // an empty list.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The cursor is closed in the finally block below, whether or not an exception occurs.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "fk_var_name");
      // If the result has no fk_var_name column, rows cannot be matched to keys, so the lists are
      // left as they are.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed indexes are valid because the SELECT above names the four columns in this order.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfFkVarName = 1;
      final int _cursorIndexOfLocalAmountNet = 2;
      final int _cursorIndexOfLocalAmountGros = 3;
      while (_cursor.moveToNext()) {
        // Rows with a null foreign key cannot belong to any key and are skipped.
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          final ArrayList<ProductPriceEntity> _tmpRelation = _map.get(_tmpKey);
          // Rows whose key has no list in the map are dropped rather than creating new entries.
          if (_tmpRelation != null) {
            final ProductPriceEntity _item_1;
            _item_1 = new ProductPriceEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final String _tmpFk_var_name;
            if (_cursor.isNull(_cursorIndexOfFkVarName)) {
              _tmpFk_var_name = null;
            } else {
              _tmpFk_var_name = _cursor.getString(_cursorIndexOfFkVarName);
            }
            _item_1.setFk_var_name(_tmpFk_var_name);
            final Integer _tmpLocal_amount_net;
            // Null amounts stay null in the entity rather than becoming 0.
            if (_cursor.isNull(_cursorIndexOfLocalAmountNet)) {
              _tmpLocal_amount_net = null;
            } else {
              _tmpLocal_amount_net = _cursor.getInt(_cursorIndexOfLocalAmountNet);
            }
            _item_1.setLocal_amount_net(_tmpLocal_amount_net);
            final Integer _tmpLocal_amount_gros;
            if (_cursor.isNull(_cursorIndexOfLocalAmountGros)) {
              _tmpLocal_amount_gros = null;
            } else {
              _tmpLocal_amount_gros = _cursor.getInt(_cursorIndexOfLocalAmountGros);
            }
            _item_1.setLocal_amount_gros(_tmpLocal_amount_gros);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * This DAO needs no type converters, so an empty list is returned.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Runs the superclass body inside one transaction. The result is returned only after the
   * transaction is marked successful; if the body throws, endTransaction in the finally block
   * rolls everything back.
   */
  @Override
  public List<SettingsEntity> checkDatabaseVersionProdPrice() {
    __db.beginTransaction();
    try {
      List<SettingsEntity> _result = super.checkDatabaseVersionProdPrice();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns LiveData that re-runs the lookup whenever the OperatorEntity table is invalidated. The
   * query is not transactional (the false flag), and it yields null when no operator has the given
   * id.
   */
  @Override
  protected LiveData<OperatorEntity> findByIdAppData(final int key) {
    final String _sql = "SELECT * FROM OperatorEntity WHERE operator_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, key);
    return __db.getInvalidationTracker().createLiveData(new String[]{"OperatorEntity"}, false, new Callable<OperatorEntity>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public OperatorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table lacks an expected column, instead of
          // reading a wrong index.
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLogoSel = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_sel");
          final int _cursorIndexOfLogoUnsel = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_unsel");
          final OperatorEntity _result;
          // Only the first matching row is used; any further rows with the same operator_id are
          // ignored.
          if(_cursor.moveToFirst()) {
            final Integer _tmpOperator_id;
            if (_cursor.isNull(_cursorIndexOfOperatorId)) {
              _tmpOperator_id = null;
            } else {
              _tmpOperator_id = _cursor.getInt(_cursorIndexOfOperatorId);
            }
            final Integer _tmpContract_id;
            if (_cursor.isNull(_cursorIndexOfContractId)) {
              _tmpContract_id = null;
            } else {
              _tmpContract_id = _cursor.getInt(_cursorIndexOfContractId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final byte[] _tmpLogo_sel;
            if (_cursor.isNull(_cursorIndexOfLogoSel)) {
              _tmpLogo_sel = null;
            } else {
              _tmpLogo_sel = _cursor.getBlob(_cursorIndexOfLogoSel);
            }
            final byte[] _tmpLogo_unsel;
            if (_cursor.isNull(_cursorIndexOfLogoUnsel)) {
              _tmpLogo_unsel = null;
            } else {
              _tmpLogo_unsel = _cursor.getBlob(_cursorIndexOfLogoUnsel);
            }
            _result = new OperatorEntity(_tmpOperator_id,_tmpContract_id,_tmpName,_tmpDescription,_tmpType,_tmpLogo_sel,_tmpLogo_unsel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  protected List<SettingsEntity> findSettings() {
    final String _sql = "SELECT * FROM SettingsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against running this blocking query inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "var_name");
      final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "var_value");
      final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SettingsEntity _item;
        final String _tmpVar_name;
        if (_cursor.isNull(_cursorIndexOfVarName)) {
          _tmpVar_name = null;
        } else {
          _tmpVar_name = _cursor.getString(_cursorIndexOfVarName);
        }
        final String _tmpVar_value;
        if (_cursor.isNull(_cursorIndexOfVarValue)) {
          _tmpVar_value = null;
        } else {
          _tmpVar_value = _cursor.getString(_cursorIndexOfVarValue);
        }
        _item = new SettingsEntity(_tmpVar_name,_tmpVar_value);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement returns it to Room's pool; the cursor is closed first because it
      // still depends on the statement.
      _statement.release();
    }
  }

  @Override
  PriceProductData getDataPrices(String varName) {
    final String _sql = "SELECT * FROM SettingsEntity WHERE var_name = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (varName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, varName);
    }
    __db.assertNotSuspendingTransaction();
    // The settings read and the price read share one transaction, so both see the same database
    // state.
    __db.beginTransaction();
    try {
      // The true argument here differs from the other queries in this class, which pass false.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "var_name");
        final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "var_value");
        final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionProductsPrices = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
        // Several rows with the same var_name share one list, because get returns the existing
        // entry before a new one is created.
        while (_cursor.moveToNext()) {
          if (!_cursor.isNull(_cursorIndexOfVarName)) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfVarName);
            ArrayList<ProductPriceEntity> _tmpRelation = _collectionProductsPrices.get(_tmpKey);
            if (_tmpRelation == null) {
              _tmpRelation = new ArrayList<ProductPriceEntity>();
              _collectionProductsPrices.put(_tmpKey, _tmpRelation);
            }
          }
        }
        // Rewinds to before the first row so the second pass can start from moveToFirst.
        _cursor.moveToPosition(-1);
        // Must run before the result is built, since the result keeps references to these same
        // lists.
        __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(_collectionProductsPrices);
        final PriceProductData _result;
        if(_cursor.moveToFirst()) {
          final SettingsEntity __tmpSettingsEntity;
          // When both columns are null the settings entity is left null, but a price list is still
          // attached below.
          final boolean _tmpAreAllNull_1 = _cursor.isNull(_cursorIndexOfVarName) && _cursor.isNull(_cursorIndexOfVarValue);
          if (!_tmpAreAllNull_1) {
            final String _tmpVar_name_1;
            if (_cursor.isNull(_cursorIndexOfVarName)) {
              _tmpVar_name_1 = null;
            } else {
              _tmpVar_name_1 = _cursor.getString(_cursorIndexOfVarName);
            }
            final String _tmpVar_value_1;
            if (_cursor.isNull(_cursorIndexOfVarValue)) {
              _tmpVar_value_1 = null;
            } else {
              _tmpVar_value_1 = _cursor.getString(_cursorIndexOfVarValue);
            }
            __tmpSettingsEntity = new SettingsEntity(_tmpVar_name_1,_tmpVar_value_1);
          } else {
            __tmpSettingsEntity = null;
          }
          ArrayList<ProductPriceEntity> _tmpProductsPricesCollection = null;
          if (!_cursor.isNull(_cursorIndexOfVarName)) {
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVarName);
            _tmpProductsPricesCollection = _collectionProductsPrices.get(_tmpKey_1);
          }
          // The prices list is never null: a null key or an absent entry gives an empty list.
          if (_tmpProductsPricesCollection == null) {
            _tmpProductsPricesCollection = new ArrayList<ProductPriceEntity>();
          }
          _result = new PriceProductData();
          _result.settingsEntity = __tmpSettingsEntity;
          _result.productsPrices = _tmpProductsPricesCollection;
        } else {
          // No setting with that name gives a null result rather than an empty PriceProductData.
          _result = null;
        }
        // Marked successful only after both reads finish; if an exception is thrown, the finally
        // blocks still close the cursor, release the statement and end the transaction.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  ParkingLotEntity getParkingVersion() {
    final String _sql = "SELECT * FROM ParkingLotEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfParkingId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_id");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON");
      final ParkingLotEntity _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpParking_id;
        if (_cursor.isNull(_cursorIndexOfParkingId)) {
          _tmpParking_id = null;
        } else {
          _tmpParking_id = _cursor.getInt(_cursorIndexOfParkingId);
        }
        final String _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
        }
        final String _tmpJSON;
        if (_cursor.isNull(_cursorIndexOfJSON)) {
          _tmpJSON = null;
        } else {
          _tmpJSON = _cursor.getString(_cursorIndexOfJSON);
        }
        _result = new ParkingLotEntity(_tmpParking_id,_tmpVersion,_tmpJSON);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  ProductsEntity getProductsVersion() {
    final String _sql = "SELECT * FROM ProductsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
      final int _cursorIndexOfVersionDb = CursorUtil.getColumnIndexOrThrow(_cursor, "version_db");
      final int _cursorIndexOfJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON");
      final ProductsEntity _result;
      if(_cursor.moveToFirst()) {
        final Integer _tmpDb_id;
        if (_cursor.isNull(_cursorIndexOfDbId)) {
          _tmpDb_id = null;
        } else {
          _tmpDb_id = _cursor.getInt(_cursorIndexOfDbId);
        }
        final String _tmpVersion_db;
        if (_cursor.isNull(_cursorIndexOfVersionDb)) {
          _tmpVersion_db = null;
        } else {
          _tmpVersion_db = _cursor.getString(_cursorIndexOfVersionDb);
        }
        final String _tmpJSON;
        if (_cursor.isNull(_cursorIndexOfJSON)) {
          _tmpJSON = null;
        } else {
          _tmpJSON = _cursor.getString(_cursorIndexOfJSON);
        }
        _result = new ProductsEntity(_tmpDb_id,_tmpVersion_db,_tmpJSON);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertInTransaction() {
    __db.beginTransaction();
    try {
      super.insertInTransaction();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long insertInputOperation(ProductEntity providerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProductEntity.insertAndReturnId(providerEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  long insertOperation(ProviderEntity providerEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfProviderEntity.insertAndReturnId(providerEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertParkingLot(ParkingLotEntity parkingLotEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkingLotEntity.insert(parkingLotEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String insertParkingTransaction(ParkingLotEntity parkingLotEntity) {
    __db.beginTransaction();
    try {
      String _result = super.insertParkingTransaction(parkingLotEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertPriceList(ProductPriceEntity productPriceEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPriceEntity.insert(productPriceEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertProducts(ProductsEntity productsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductsEntity.insert(productsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String insertProductsTransaction(ProductsEntity productsEntity) {
    __db.beginTransaction();
    try {
      String _result = super.insertProductsTransaction(productsEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertResultOperation(OperatorEntity operatorEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperatorEntity.insert(operatorEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insertSettings(SettingsEntity settingsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(settingsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public boolean updateDataSet(LoadDatasetResponse loadDatasetResponse) {
    __db.beginTransaction();
    try {
      boolean _result = super.updateDataSet(loadDatasetResponse);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public PriceProductData updateProductsPriceList(LoadPriceListResponse loadPriceListResponse) {
    __db.beginTransaction();
    try {
      PriceProductData _result = super.updateProductsPriceList(loadPriceListResponse);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
