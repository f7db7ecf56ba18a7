/*
 * Implements AppDataDao on a Room database by turning each interface call into SQL against the
 * ContractEntity, OperatorEntity, ProductEntity, ProductsEntity, ProviderEntity, SettingsEntity,
 * SeedDataModel, ProductPriceEntity and ParkingLotEntity tables. The constructor builds one
 * insertion or deletion adapter per statement. Every write method runs its adapter inside a begin,
 * mark-successful, end transaction on the shared database object. Read methods bind their
 * arguments into a pooled RoomSQLiteQuery once, then hand LiveData, Flowable or Single a Callable
 * that maps cursor rows into entity objects, so the SQL runs later on the thread those types use.
 * The price lookup reads one settings row and then fills its price list with a second, batched
 * query inside the same transaction.
 */
package com.fenritec.database.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenritec.database.entitymodel.ContractEntity;
import com.fenritec.database.entitymodel.OperatorEntity;
import com.fenritec.database.entitymodel.ParkingLotEntity;
import com.fenritec.database.entitymodel.PriceProductData;
import com.fenritec.database.entitymodel.ProductEntity;
import com.fenritec.database.entitymodel.ProductPriceEntity;
import com.fenritec.database.entitymodel.ProductsEntity;
import com.fenritec.database.entitymodel.ProviderEntity;
import com.fenritec.database.entitymodel.SeedDataModel;
import com.fenritec.database.entitymodel.SettingsEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * All members share the one RoomDatabase passed to the constructor and the adapters built from it.
 * No field changes after construction, so the object holds no mutable state of its own between
 * calls.
 */
public final class AppDataDao_Impl implements AppDataDao {
  /**
   * Every method goes through this database. The write methods open and end their transactions on
   * it, the LiveData queries register with its invalidation tracker, and DBUtil.query reads
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Upserts contracts. Because the statement is INSERT OR REPLACE, a row that collides on a key or
   * unique column is deleted and replaced rather than added a second time.
   */
  private final EntityInsertionAdapter<ContractEntity> __insertionAdapterOfContractEntity;

  private final EntityInsertionAdapter<OperatorEntity> __insertionAdapterOfOperatorEntity;

  /**
   * Writes ProductEntity rows, one column per getter, in the fourteen-column order its SQL lists.
   */
  private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

  /**
   * Writes ProductsEntity rows, which hold a version string and JSON text under db_id.
   */
  private final EntityInsertionAdapter<ProductsEntity> __insertionAdapterOfProductsEntity;

  private final EntityInsertionAdapter<ProviderEntity> __insertionAdapterOfProviderEntity;

  /**
   * This SettingsEntity adapter replaces a colliding row and is used by insertSetting. The _1
   * variant below uses the same columns but aborts instead, and is used by insertPriceVersion.
   */
  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity;

  /**
   * Writes seed rows. Its SQL turns an id of 0 into NULL, so SQLite chooses the id instead of
   * storing 0.
   */
  private final EntityInsertionAdapter<SeedDataModel> __insertionAdapterOfSeedDataModel;

  /**
   * Same columns as the other SettingsEntity adapter, but with INSERT OR ABORT, so a collision
   * throws instead of overwriting the stored value.
   */
  private final EntityInsertionAdapter<SettingsEntity> __insertionAdapterOfSettingsEntity_1;

  /**
   * Inserts price rows with INSERT OR ABORT. Only insertPriceList uses it, and no adapter here
   * deletes from ProductPriceEntity.
   */
  private final EntityInsertionAdapter<ProductPriceEntity> __insertionAdapterOfProductPriceEntity_1;

  /**
   * Upserts parking lot rows keyed by parking_id, holding a version string and JSON text.
   */
  private final EntityInsertionAdapter<ParkingLotEntity> __insertionAdapterOfParkingLotEntity;

  /**
   * Each deletion adapter deletes by a single key column and reads nothing else from the entity it
   * is given.
   */
  private final EntityDeletionOrUpdateAdapter<ContractEntity> __deletionAdapterOfContractEntity;

  private final EntityDeletionOrUpdateAdapter<OperatorEntity> __deletionAdapterOfOperatorEntity;

  private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

  private final EntityDeletionOrUpdateAdapter<ProductsEntity> __deletionAdapterOfProductsEntity;

  private final EntityDeletionOrUpdateAdapter<ProviderEntity> __deletionAdapterOfProviderEntity;

  private final EntityDeletionOrUpdateAdapter<SettingsEntity> __deletionAdapterOfSettingsEntity;

  private final EntityDeletionOrUpdateAdapter<SeedDataModel> __deletionAdapterOfSeedDataModel;

  private final EntityDeletionOrUpdateAdapter<ParkingLotEntity> __deletionAdapterOfParkingLotEntity;

  /**
   * Builds every adapter up front against the same database. Each adapter only stores its SQL and
   * binding code at this point; the statement is compiled and run later, when a DAO method calls
   * insert, insertAndReturnId or handle.
   */
  public AppDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractEntity = new EntityInsertionAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder positions follow this column list. bind() must therefore write contract_id
        // to 1, name to 2, image to 3 and logo_empty to 4, and adding a column means changing both
        // places together.
        return "INSERT OR REPLACE INTO `ContractEntity` (`contract_id`,`name`,`image`,`logo_empty`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        // Each nullable getter gets an explicit NULL bind because bindLong and bindString take
        // non-null values. The Integer is unboxed only on the non-null branch, so a missing id
        // never throws here.
        if (value.getContract_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContract_id());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          // Byte arrays are stored as BLOBs, the same type that findByIdContracts and
          // getAllContracts read back with getBlob.
          stmt.bindBlob(3, value.getImage());
        }
        if (value.getLogo_empty() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getLogo_empty());
        }
      }
    };
    this.__insertionAdapterOfOperatorEntity = new EntityInsertionAdapter<OperatorEntity>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders, bound in the same order below. logo_sel and logo_unsel are stored as
        // BLOBs, and the three text columns go in as strings or NULL.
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
    this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders. The bind order below must match this list position by position;
        // for example, surcharge is the fourteenth column and so binds at 14.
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
          // price is bound with bindLong from a boxed value and is read back with getInt by
          // findByIdProducts and getAllProducts.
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
    this.__insertionAdapterOfProductsEntity = new EntityInsertionAdapter<ProductsEntity>(__db) {
      @Override
      public String createQuery() {
        // Stores one version string and one JSON text per db_id. getProductsBill later reads only
        // the row with the highest db_id.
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
    this.__insertionAdapterOfProviderEntity = new EntityInsertionAdapter<ProviderEntity>(__db) {
      @Override
      public String createQuery() {
        // Twelve columns, with friendly_name at position 8. The read methods set friendly_name
        // through a setter rather than the constructor, yet it is written here like every other
        // column.
        return "INSERT OR REPLACE INTO `ProviderEntity` (`provider_id`,`operator_id`,`contract_id`,`name`,`description`,`logo`,`type`,`friendly_name`,`text1`,`text2`,`display_option`,`pos_ind`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderEntity value) {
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
    this.__insertionAdapterOfSettingsEntity = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Upsert for settings: writing a var_name that already exists replaces its value instead
        // of failing. The delete statement also keys on var_name.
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
    this.__insertionAdapterOfSeedDataModel = new EntityInsertionAdapter<SeedDataModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) yields NULL when the bound id is 0, so SQLite assigns the next id for an
        // integer key. An id of 0 therefore becomes a new row, while an id of 7 writes row 7 and,
        // under OR REPLACE, overwrites any row already stored there.
        return "INSERT OR REPLACE INTO `SeedDataModel` (`id`,`seed`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeedDataModel value) {
        // getId returns a primitive, so there is no null branch here. The value 0 is what the
        // nullif above turns into a fresh id.
        stmt.bindLong(1, value.getId());
        if (value.getSeed() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSeed());
        }
      }
    };
    this.__insertionAdapterOfSettingsEntity_1 = new EntityInsertionAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Same columns as the SettingsEntity upsert, but with OR ABORT. A collision throws, and
        // the transaction in insertPriceVersion then ends without being marked successful, so it
        // rolls back.
        return "INSERT OR ABORT INTO `SettingsEntity` (`var_name`,`var_value`) VALUES (?,?)";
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
    this.__insertionAdapterOfProductPriceEntity_1 = new EntityInsertionAdapter<ProductPriceEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT, with the id bound as given and no nullif. An id of 0 is therefore stored as 0
        // rather than replaced by a generated value, and a constraint conflict on any row throws
        // out of insertPriceList.
        return "INSERT OR ABORT INTO `ProductPriceEntity` (`id`,`fk_var_name`,`local_amount_net`,`local_amount_gros`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductPriceEntity value) {
        stmt.bindLong(1, value.getId());
        // fk_var_name is the column the price lookup matches against a settings var_name, so this
        // value decides which settings row a price is attached to.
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
    this.__insertionAdapterOfParkingLotEntity = new EntityInsertionAdapter<ParkingLotEntity>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the ProductsEntity statement: an id, a version string and JSON text,
        // upserted by parking_id. getParkingLot reads back only the highest parking_id.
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
    // Deletes by contract_id alone; name and the image blobs of the passed entity play no part in
    // which row goes.
    this.__deletionAdapterOfContractEntity = new EntityDeletionOrUpdateAdapter<ContractEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ContractEntity` WHERE `contract_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractEntity value) {
        // A null contract_id binds NULL. Because `= NULL` is never true in SQL, deleting an entity
        // with no id removes nothing and does not throw.
        if (value.getContract_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getContract_id());
        }
      }
    };
    this.__deletionAdapterOfOperatorEntity = new EntityDeletionOrUpdateAdapter<OperatorEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `OperatorEntity` WHERE `operator_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OperatorEntity value) {
        if (value.getOperator_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getOperator_id());
        }
      }
    };
    this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductEntity` WHERE `product_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductEntity value) {
        if (value.getProduct_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProduct_id());
        }
      }
    };
    this.__deletionAdapterOfProductsEntity = new EntityDeletionOrUpdateAdapter<ProductsEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductsEntity` WHERE `db_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductsEntity value) {
        if (value.getDb_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getDb_id());
        }
      }
    };
    this.__deletionAdapterOfProviderEntity = new EntityDeletionOrUpdateAdapter<ProviderEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProviderEntity` WHERE `provider_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProviderEntity value) {
        if (value.getProvider_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getProvider_id());
        }
      }
    };
    this.__deletionAdapterOfSettingsEntity = new EntityDeletionOrUpdateAdapter<SettingsEntity>(__db) {
      @Override
      public String createQuery() {
        // Settings are deleted by their var_name string. A null name binds NULL and so deletes
        // nothing.
        return "DELETE FROM `SettingsEntity` WHERE `var_name` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SettingsEntity value) {
        if (value.getVar_name() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVar_name());
        }
      }
    };
    this.__deletionAdapterOfSeedDataModel = new EntityDeletionOrUpdateAdapter<SeedDataModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SeedDataModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SeedDataModel value) {
        // Bound without a null check because the id is a primitive. An id of 0 deletes only a row
        // actually stored with id 0, if any exists.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfParkingLotEntity = new EntityDeletionOrUpdateAdapter<ParkingLotEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ParkingLotEntity` WHERE `parking_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParkingLotEntity value) {
        if (value.getParking_id() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getParking_id());
        }
      }
    };
  }

  /**
   * Fills the lists in the given map with ProductPriceEntity rows whose fk_var_name equals the map
   * key. The caller passes one list per key, and the method only appends, so anything already in a
   * list stays and duplicates are not filtered.
   */
  private void __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(
      final ArrayMap<String, ArrayList<ProductPriceEntity>> _map) {
    Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no query runs and the lists stay as they were.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split large key sets into chunks that fit SQLite's bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk holds at most the limit of keys. With a limit of 999 and 2,100 keys, the loop
      // sends two chunks of 999 and the tail check sends the last 102.
      ArrayMap<String, ArrayList<ProductPriceEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ProductPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk map stores the same list objects as the caller's map, so rows that the
        // recursive call adds land in the caller's lists with no merge step.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk no longer exceeds the limit, so the recursive call takes the single-query
        // path below; a fresh map then starts the next chunk.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ProductPriceEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk. When the key count is an exact multiple of the limit this
      // count is 0 and nothing more is sent.
      if(_tmpIndex > 0) {
        __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(_tmpInnerMap);
      }
      // The recursive calls already added every row, so the single-query path below must not also
      // run for the full map.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Naming the columns fixes their positions as 0 id, 1 fk_var_name, 2 local_amount_net and 3
    // local_amount_gros, which the row mapping below reads by number.
    _stringBuilder.append("SELECT `id`,`fk_var_name`,`local_amount_net`,`local_amount_gros` FROM `ProductPriceEntity` WHERE `fk_var_name` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key, so three keys give IN (?,?,?) and the argument count
    // equals the key count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount =  _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Binding follows keySet iteration order from position 1. For IN the order has no effect; what
    // matters is that every placeholder gets a value.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // maybeCopy is false because this cursor is walked once and closed here, with no other query
    // in between.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing. In that case the method returns with the
      // lists untouched, and the finally block still closes the cursor.
      final int _cursorIndexOfFkVarName = CursorUtil.getColumnIndex(_cursor, "fk_var_name");
      if (_cursorIndexOfFkVarName == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        // Rows whose fk_var_name is NULL cannot match any key and are skipped.
        if (!_cursor.isNull(_cursorIndexOfFkVarName)) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfFkVarName);
          ArrayList<ProductPriceEntity> _tmpRelation = _map.get(_tmpKey);
          // A key with no list in the map is skipped. Map lookups are exact string matches on the
          // value read from the row.
          if (_tmpRelation != null) {
            final ProductPriceEntity _item_1 = new ProductPriceEntity();
            final int _tmpId;
            // id is a primitive int on the entity, so it is read without the null check the
            // nullable amount columns get.
            _tmpId = _cursor.getInt(0);
            _item_1.setId(_tmpId);
            final String _tmpFk_var_name;
            if (_cursor.isNull(1)) {
              _tmpFk_var_name = null;
            } else {
              _tmpFk_var_name = _cursor.getString(1);
            }
            _item_1.setFk_var_name(_tmpFk_var_name);
            final Integer _tmpLocal_amount_net;
            if (_cursor.isNull(2)) {
              _tmpLocal_amount_net = null;
            } else {
              _tmpLocal_amount_net = _cursor.getInt(2);
            }
            _item_1.setLocal_amount_net(_tmpLocal_amount_net);
            final Integer _tmpLocal_amount_gros;
            if (_cursor.isNull(3)) {
              _tmpLocal_amount_gros = null;
            } else {
              _tmpLocal_amount_gros = _cursor.getInt(3);
            }
            _item_1.setLocal_amount_gros(_tmpLocal_amount_gros);
            // Appending to the shared list is the only output of this method; it returns nothing.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Reports the type converter classes this DAO depends on. The list is empty because every column
   * maps directly to Integer, int, String or byte[].
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts or replaces every given contract in one transaction, so either all of them are written
   * or, if any row fails, none are. An empty array commits an empty transaction.
   */
  @Override
  public void insertContracts(final ContractEntity... list_contract) {
    // Room check that throws if this thread is inside a suspending, coroutine-based transaction,
    // where this blocking transaction must not be started.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractEntity.insert(list_contract);
      // Reached only when every row was written. If insert throws, this line is skipped and
      // endTransaction below rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. Once the outermost transaction ends, Room refreshes its
      // invalidation tracker, which is what makes getAllContracts and findByIdContracts run again.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insertContracts, applied to OperatorEntity rows. Any failure
   * undoes the whole call, and a commit makes the operator queries run again.
   */
  @Override
  public void insertOperators(final OperatorEntity... list_operator) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOperatorEntity.insert(list_operator);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload taking ProductEntity rows. The other insertProducts takes ProductsEntity, and the
   * compiler picks between them by argument type, so passing the other entity type writes to a
   * different table.
   */
  @Override
  public void insertProducts(final ProductEntity... list_product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductEntity.insert(list_product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overload for ProductsEntity rows. Rows are upserted by db_id, and getProductsBill reads back
   * only the one with the highest db_id.
   */
  @Override
  public void insertProducts(final ProductsEntity... list_products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductsEntity.insert(list_products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts providers in one transaction, including friendly_name. After the commit,
   * getAllProviders, findByIdProviders and getProviderSearchData observers receive fresh results.
   */
  @Override
  public void insertProviders(final ProviderEntity... list_provider) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProviderEntity.insert(list_provider);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts settings through the OR REPLACE adapter, so a var_name that already exists has its
   * value overwritten rather than causing an error.
   */
  @Override
  public void insertSetting(final SettingsEntity... settingsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSettingsEntity.insert(settingsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts seeds in one transaction. Entities with id 0 get fresh ids, so inserting three of them
   * adds three rows, and getLastInsertedSeed then emits the last one, since it has the highest id.
   */
  @Override
  public void insertSeed(final SeedDataModel... seedDataModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSeedDataModel.insert(seedDataModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes a List rather than varargs. Because the adapter uses OR ABORT, one conflicting price row
   * throws, and the rollback also removes every row this call had already inserted.
   */
  @Override
  public void insertPriceList(final List<ProductPriceEntity> productsPrices) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductPriceEntity_1.insert(productsPrices);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts one settings row without overwriting and returns the SQLite row id of the new row. A
   * var_name that already exists throws instead, so no id is returned.
   */
  @Override
  public long insertPriceVersion(final SettingsEntity settingsEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id is held until the transaction is marked successful and is returned before
      // endTransaction commits in the finally block.
      long _result = __insertionAdapterOfSettingsEntity_1.insertAndReturnId(settingsEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Upserts parking lot rows in one transaction. getParkingLot reads only the highest parking_id,
   * so inserting several rows leaves the others stored but unread by this DAO.
   */
  @Override
  public void insertParking(final ParkingLotEntity... parkingData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfParkingLotEntity.insert(parkingData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the contract whose contract_id matches the given entity. handle returns the number of
   * deleted rows, but it is dropped here, so a missing row is not reported as an error.
   */
  @Override
  public void deleteContracts(final ContractEntity contracts) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only contract_id and runs the DELETE once for this one entity.
      __deletionAdapterOfContractEntity.handle(contracts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by operator_id only. The other operator fields are ignored, and a null id deletes
   * nothing.
   */
  @Override
  public void deleteOperators(final OperatorEntity operator) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfOperatorEntity.handle(operator);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes a ProductEntity by product_id. Its overload below removes a ProductsEntity by db_id,
   * and the argument type decides which table is touched.
   */
  @Override
  public void deleteProducts(final ProductEntity products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductEntity.handle(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes a ProductsEntity by db_id inside its own transaction. Removing the newest row makes
   * getProductsBill return the next-highest db_id.
   */
  @Override
  public void deleteProducts(final ProductsEntity products) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductsEntity.handle(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by provider_id. Flowables on ProviderEntity, including the name and pos_ind search,
   * run again after the commit.
   */
  @Override
  public void deleteProviders(final ProviderEntity providers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfProviderEntity.handle(providers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the settings row keyed by the entity's var_name. Any prices whose fk_var_name pointed
   * at it are not touched by this statement.
   */
  @Override
  public void deleteSetting(final SettingsEntity var) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSettingsEntity.handle(var);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by the primitive seed id. Removing the highest id makes getLastInsertedSeed emit the
   * seed with the next-highest id.
   */
  @Override
  public void deleteSeed(final SeedDataModel var) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfSeedDataModel.handle(var);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes a parking row by parking_id in its own transaction. A null parking_id binds NULL and
   * deletes nothing.
   */
  @Override
  public void deleteParking(final ParkingLotEntity parking) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfParkingLotEntity.handle(parking);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that runs the lookup while observed and again after each change to
   * ContractEntity. It carries null when no contract has that id.
   */
  @Override
  public LiveData<ContractEntity> findByIdContracts(final int id) {
    final String _sql = "SELECT * FROM ContractEntity where contract_id =? ";
    // The id is bound once here, and the same statement object is reused by every later run of the
    // callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // inTransaction is false, so each run is a plain query without the begin and end transaction
    // that the price lookup uses.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ContractEntity"}, false, new Callable<ContractEntity>() {
      @Override
      public ContractEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks up each column by name and throws IllegalArgumentException if the table lacks
          // it, so a schema mismatch surfaces as an error rather than as wrong values.
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLogoEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_empty");
          final ContractEntity _result;
          // Only the first row is mapped; any further rows with the same id would be ignored.
          if (_cursor.moveToFirst()) {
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
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final byte[] _tmpLogo_empty;
            if (_cursor.isNull(_cursorIndexOfLogoEmpty)) {
              _tmpLogo_empty = null;
            } else {
              _tmpLogo_empty = _cursor.getBlob(_cursorIndexOfLogoEmpty);
            }
            _result = new ContractEntity(_tmpContract_id,_tmpName,_tmpImage,_tmpLogo_empty);
          } else {
            // No matching row gives null, which LiveData passes to its observers as is.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage-collected, not after each
      // run, because every run reuses the statement with the id bound above.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the full contract list on subscription and again after every change to ContractEntity.
   * An empty table emits an empty list rather than nothing.
   */
  @Override
  public Flowable<List<ContractEntity>> getAllContracts() {
    final String _sql = "SELECT * FROM ContractEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // RxRoom watches the listed table and runs the callable on Room's query executor for each
    // invalidation, then delivers the list downstream.
    return RxRoom.createFlowable(__db, false, new String[]{"ContractEntity"}, new Callable<List<ContractEntity>>() {
      @Override
      public List<ContractEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfLogoEmpty = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_empty");
          // The list is sized from the cursor's row count, which is known before iteration starts.
          final List<ContractEntity> _result = new ArrayList<ContractEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContractEntity _item;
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
            final byte[] _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getBlob(_cursorIndexOfImage);
            }
            final byte[] _tmpLogo_empty;
            if (_cursor.isNull(_cursorIndexOfLogoEmpty)) {
              _tmpLogo_empty = null;
            } else {
              _tmpLogo_empty = _cursor.getBlob(_cursorIndexOfLogoEmpty);
            }
            // Every column goes through the four-argument constructor, so no setter is needed
            // afterward.
            _item = new ContractEntity(_tmpContract_id,_tmpName,_tmpImage,_tmpLogo_empty);
            _result.add(_item);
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
    });
  }

  /**
   * Same LiveData lookup as findByIdContracts, keyed on operator_id. It yields null when no
   * operator has that id.
   */
  @Override
  public LiveData<OperatorEntity> findByIdOperators(final int id) {
    final String _sql = "SELECT * FROM OperatorEntity where operator_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"OperatorEntity"}, false, new Callable<OperatorEntity>() {
      @Override
      public OperatorEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLogoSel = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_sel");
          final int _cursorIndexOfLogoUnsel = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_unsel");
          final OperatorEntity _result;
          if (_cursor.moveToFirst()) {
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
            // All seven columns, including both logo blobs, go through the constructor in table
            // order.
            _result = new OperatorEntity(_tmpOperator_id,_tmpContract_id,_tmpName,_tmpDescription,_tmpType,_tmpLogo_sel,_tmpLogo_unsel);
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
    });
  }

  /**
   * Emits every operator row on subscription and after each OperatorEntity change. An empty table
   * gives an empty list.
   */
  @Override
  public Flowable<List<OperatorEntity>> getAllOperators() {
    final String _sql = "SELECT * FROM OperatorEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"OperatorEntity"}, new Callable<List<OperatorEntity>>() {
      @Override
      public List<OperatorEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLogoSel = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_sel");
          final int _cursorIndexOfLogoUnsel = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_unsel");
          final List<OperatorEntity> _result = new ArrayList<OperatorEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OperatorEntity _item;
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
            _item = new OperatorEntity(_tmpOperator_id,_tmpContract_id,_tmpName,_tmpDescription,_tmpType,_tmpLogo_sel,_tmpLogo_unsel);
            _result.add(_item);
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
    });
  }

  /**
   * Single product by product_id as LiveData. A missing id yields null, and any ProductEntity
   * write triggers a fresh run.
   */
  @Override
  public LiveData<ProductEntity> findByIdProducts(final int id) {
    final String _sql = "SELECT * FROM ProductEntity where product_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProductEntity"}, false, new Callable<ProductEntity>() {
      @Override
      public ProductEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fourteen name lookups; each throws if its column is missing, before any row is read.
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
          final int _cursorIndexOfPerioadaActiva = CursorUtil.getColumnIndexOrThrow(_cursor, "perioada_activa");
          final int _cursorIndexOfPerioadaGratie = CursorUtil.getColumnIndexOrThrow(_cursor, "perioada_gratie");
          final int _cursorIndexOfLocalNetVal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_net_val");
          final int _cursorIndexOfPosInd = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_ind");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge");
          final ProductEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProvider_id;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProvider_id = null;
            } else {
              _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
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
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTemplate_id;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplate_id = null;
            } else {
              _tmpTemplate_id = _cursor.getInt(_cursorIndexOfTemplateId);
            }
            final String _tmpBonus;
            if (_cursor.isNull(_cursorIndexOfBonus)) {
              _tmpBonus = null;
            } else {
              _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
            }
            final String _tmpPerioada_activa;
            if (_cursor.isNull(_cursorIndexOfPerioadaActiva)) {
              _tmpPerioada_activa = null;
            } else {
              _tmpPerioada_activa = _cursor.getString(_cursorIndexOfPerioadaActiva);
            }
            final String _tmpPerioada_gratie;
            if (_cursor.isNull(_cursorIndexOfPerioadaGratie)) {
              _tmpPerioada_gratie = null;
            } else {
              _tmpPerioada_gratie = _cursor.getString(_cursorIndexOfPerioadaGratie);
            }
            final Integer _tmpLocal_net_val;
            if (_cursor.isNull(_cursorIndexOfLocalNetVal)) {
              _tmpLocal_net_val = null;
            } else {
              _tmpLocal_net_val = _cursor.getInt(_cursorIndexOfLocalNetVal);
            }
            final Integer _tmpPos_ind;
            if (_cursor.isNull(_cursorIndexOfPosInd)) {
              _tmpPos_ind = null;
            } else {
              _tmpPos_ind = _cursor.getInt(_cursorIndexOfPosInd);
            }
            final Integer _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            }
            final Integer _tmpSurcharge;
            if (_cursor.isNull(_cursorIndexOfSurcharge)) {
              _tmpSurcharge = null;
            } else {
              _tmpSurcharge = _cursor.getInt(_cursorIndexOfSurcharge);
            }
            // The constructor takes all fourteen values in table order. Nullable columns arrive as
            // null Integer or String rather than 0 or an empty string.
            _result = new ProductEntity(_tmpProduct_id,_tmpProvider_id,_tmpName,_tmpDescription,_tmpPrice,_tmpType,_tmpTemplate_id,_tmpBonus,_tmpPerioada_activa,_tmpPerioada_gratie,_tmpLocal_net_val,_tmpPos_ind,_tmpCurrency,_tmpSurcharge);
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
    });
  }

  /**
   * Emits all products on subscription and after each ProductEntity change, building every row
   * with the same fourteen-column mapping as findByIdProducts.
   */
  @Override
  public Flowable<List<ProductEntity>> getAllProducts() {
    final String _sql = "SELECT * FROM ProductEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ProductEntity"}, new Callable<List<ProductEntity>>() {
      @Override
      public List<ProductEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTemplateId = CursorUtil.getColumnIndexOrThrow(_cursor, "template_id");
          final int _cursorIndexOfBonus = CursorUtil.getColumnIndexOrThrow(_cursor, "bonus");
          final int _cursorIndexOfPerioadaActiva = CursorUtil.getColumnIndexOrThrow(_cursor, "perioada_activa");
          final int _cursorIndexOfPerioadaGratie = CursorUtil.getColumnIndexOrThrow(_cursor, "perioada_gratie");
          final int _cursorIndexOfLocalNetVal = CursorUtil.getColumnIndexOrThrow(_cursor, "local_net_val");
          final int _cursorIndexOfPosInd = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_ind");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfSurcharge = CursorUtil.getColumnIndexOrThrow(_cursor, "surcharge");
          final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProductEntity _item;
            final Integer _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getInt(_cursorIndexOfProductId);
            }
            final Integer _tmpProvider_id;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProvider_id = null;
            } else {
              _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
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
            final Integer _tmpPrice;
            if (_cursor.isNull(_cursorIndexOfPrice)) {
              _tmpPrice = null;
            } else {
              _tmpPrice = _cursor.getInt(_cursorIndexOfPrice);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final Integer _tmpTemplate_id;
            if (_cursor.isNull(_cursorIndexOfTemplateId)) {
              _tmpTemplate_id = null;
            } else {
              _tmpTemplate_id = _cursor.getInt(_cursorIndexOfTemplateId);
            }
            final String _tmpBonus;
            if (_cursor.isNull(_cursorIndexOfBonus)) {
              _tmpBonus = null;
            } else {
              _tmpBonus = _cursor.getString(_cursorIndexOfBonus);
            }
            final String _tmpPerioada_activa;
            if (_cursor.isNull(_cursorIndexOfPerioadaActiva)) {
              _tmpPerioada_activa = null;
            } else {
              _tmpPerioada_activa = _cursor.getString(_cursorIndexOfPerioadaActiva);
            }
            final String _tmpPerioada_gratie;
            if (_cursor.isNull(_cursorIndexOfPerioadaGratie)) {
              _tmpPerioada_gratie = null;
            } else {
              _tmpPerioada_gratie = _cursor.getString(_cursorIndexOfPerioadaGratie);
            }
            final Integer _tmpLocal_net_val;
            if (_cursor.isNull(_cursorIndexOfLocalNetVal)) {
              _tmpLocal_net_val = null;
            } else {
              _tmpLocal_net_val = _cursor.getInt(_cursorIndexOfLocalNetVal);
            }
            final Integer _tmpPos_ind;
            if (_cursor.isNull(_cursorIndexOfPosInd)) {
              _tmpPos_ind = null;
            } else {
              _tmpPos_ind = _cursor.getInt(_cursorIndexOfPosInd);
            }
            final Integer _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getInt(_cursorIndexOfCurrency);
            }
            final Integer _tmpSurcharge;
            if (_cursor.isNull(_cursorIndexOfSurcharge)) {
              _tmpSurcharge = null;
            } else {
              _tmpSurcharge = _cursor.getInt(_cursorIndexOfSurcharge);
            }
            _item = new ProductEntity(_tmpProduct_id,_tmpProvider_id,_tmpName,_tmpDescription,_tmpPrice,_tmpType,_tmpTemplate_id,_tmpBonus,_tmpPerioada_activa,_tmpPerioada_gratie,_tmpLocal_net_val,_tmpPos_ind,_tmpCurrency,_tmpSurcharge);
            _result.add(_item);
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
    });
  }

  /**
   * Emits the seed text of the row with the highest id, and emits again after changes to
   * SeedDataModel. When the table is empty or that seed is NULL, the callable returns null; RxRoom
   * runs it through Maybe.fromCallable, which treats null as empty, so nothing is emitted for that
   * run.
   */
  @Override
  public Flowable<String> getLastInsertedSeed() {
    // ORDER BY id DESC LIMIT 1 picks one row, the one with the largest id.
    final String _sql = "SELECT seed FROM SeedDataModel ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"SeedDataModel"}, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // The query selects a single column, so the seed is read by position 0 instead of by
            // name.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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
    });
  }

  /**
   * LiveData holding the settings row for var_name, or null when there is none. It runs again
   * after any SettingsEntity write.
   */
  @Override
  public LiveData<SettingsEntity> findByIdSetting(final String var_name) {
    final String _sql = "SELECT * FROM SettingsEntity where var_name =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which matches no row, so the LiveData then carries null.
    if (var_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, var_name);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"SettingsEntity"}, false, new Callable<SettingsEntity>() {
      @Override
      public SettingsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "var_name");
          final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "var_value");
          final SettingsEntity _result;
          if (_cursor.moveToFirst()) {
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
            _result = new SettingsEntity(_tmpVar_name,_tmpVar_value);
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
    });
  }

  /**
   * Returns a Single with the settings row for var_name plus every ProductPriceEntity whose
   * fk_var_name equals it. Unlike the Flowable queries, it runs once per subscription and does not
   * react to later changes, and it fails with EmptyResultSetException when no settings row
   * matches.
   */
  @Override
  public Single<PriceProductData> getAllPriceSettingsData(final String var_name) {
    final String _sql = "SELECT * FROM SettingsEntity WHERE var_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (var_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, var_name);
    }
    return RxRoom.createSingle(new Callable<PriceProductData>() {
      @Override
      public PriceProductData call() throws Exception {
        // Both queries run inside one transaction, so the prices read belong to the same database
        // state as the settings row, with no write landing in between.
        __db.beginTransaction();
        try {
          // maybeCopy is true so DBUtil may copy the rows into memory, because this cursor is
          // rewound and read twice with another query run in between.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "var_name");
            final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "var_value");
            // Keys are var_name values, and each gets one list. The relation fetch fills these
            // lists, and the result later takes the list that matches its row.
            final ArrayMap<String, ArrayList<ProductPriceEntity>> _collectionProductsPrices = new ArrayMap<String, ArrayList<ProductPriceEntity>>();
            while (_cursor.moveToNext()) {
              if (!_cursor.isNull(_cursorIndexOfVarName)) {
                final String _tmpKey = _cursor.getString(_cursorIndexOfVarName);
                // A var_name seen twice keeps its first list, so duplicate rows share one list and
                // the relation query receives each key once.
                if (!_collectionProductsPrices.containsKey(_tmpKey)) {
                  _collectionProductsPrices.put(_tmpKey, new ArrayList<ProductPriceEntity>());
                }
              }
            }
            // Resets the cursor after the key-collecting pass; the result is then built from the
            // first row alone.
            _cursor.moveToPosition(-1);
            // Must run after the key pass and before the result is built, because the result takes
            // its lists from this map.
            __fetchRelationshipProductPriceEntityAscomFenritecDatabaseEntitymodelProductPriceEntity(_collectionProductsPrices);
            final PriceProductData _result;
            if (_cursor.moveToFirst()) {
              final SettingsEntity _tmpSettingsEntity;
              // A SettingsEntity is built unless both columns are NULL. For example, a row with
              // var_name set and var_value NULL still yields an entity with a null value.
              if (!(_cursor.isNull(_cursorIndexOfVarName) && _cursor.isNull(_cursorIndexOfVarValue))) {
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
                _tmpSettingsEntity = new SettingsEntity(_tmpVar_name,_tmpVar_value);
              } else {
                _tmpSettingsEntity = null;
              }
              ArrayList<ProductPriceEntity> _tmpProductsPricesCollection = null;
              if (!_cursor.isNull(_cursorIndexOfVarName)) {
                final String _tmpKey_1 = _cursor.getString(_cursorIndexOfVarName);
                _tmpProductsPricesCollection = _collectionProductsPrices.get(_tmpKey_1);
              }
              // productsPrices is never null: a NULL var_name, or a key with no price rows, ends
              // with an empty list.
              if (_tmpProductsPricesCollection == null) {
                _tmpProductsPricesCollection = new ArrayList<ProductPriceEntity>();
              }
              _result = new PriceProductData();
              _result.settingsEntity = _tmpSettingsEntity;
              _result.productsPrices = _tmpProductsPricesCollection;
            } else {
              _result = null;
            }
            // No matching settings row means no result. A Single cannot emit null, so the empty
            // case becomes this error for the subscriber.
            if (_result == null) {
              throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
            }
            // Marks success only once a result exists. On the exception path endTransaction rolls
            // back, which for these reads discards nothing.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits all settings rows on subscription and after each SettingsEntity change, including writes
   * from insertSetting and insertPriceVersion.
   */
  @Override
  public Flowable<List<SettingsEntity>> getAllSettings() {
    final String _sql = "SELECT * FROM SettingsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"SettingsEntity"}, new Callable<List<SettingsEntity>>() {
      @Override
      public List<SettingsEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVarName = CursorUtil.getColumnIndexOrThrow(_cursor, "var_name");
          final int _cursorIndexOfVarValue = CursorUtil.getColumnIndexOrThrow(_cursor, "var_value");
          final List<SettingsEntity> _result = new ArrayList<SettingsEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every provider on subscription and after each ProviderEntity change. Each row is mapped
   * with the constructor and then given its friendly_name.
   */
  @Override
  public Flowable<List<ProviderEntity>> getAllProviders() {
    final String _sql = "SELECT * FROM ProviderEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"ProviderEntity"}, new Callable<List<ProviderEntity>>() {
      @Override
      public List<ProviderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
          final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
          final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
          final int _cursorIndexOfDisplayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "display_option");
          final int _cursorIndexOfPosInd = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_ind");
          final List<ProviderEntity> _result = new ArrayList<ProviderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProviderEntity _item;
            final Integer _tmpProvider_id;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProvider_id = null;
            } else {
              _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
            }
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
            final byte[] _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getBlob(_cursorIndexOfLogo);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpText1;
            if (_cursor.isNull(_cursorIndexOfText1)) {
              _tmpText1 = null;
            } else {
              _tmpText1 = _cursor.getString(_cursorIndexOfText1);
            }
            final String _tmpText2;
            if (_cursor.isNull(_cursorIndexOfText2)) {
              _tmpText2 = null;
            } else {
              _tmpText2 = _cursor.getString(_cursorIndexOfText2);
            }
            final Integer _tmpDisplay_option;
            if (_cursor.isNull(_cursorIndexOfDisplayOption)) {
              _tmpDisplay_option = null;
            } else {
              _tmpDisplay_option = _cursor.getInt(_cursorIndexOfDisplayOption);
            }
            final Integer _tmpPos_ind;
            if (_cursor.isNull(_cursorIndexOfPosInd)) {
              _tmpPos_ind = null;
            } else {
              _tmpPos_ind = _cursor.getInt(_cursorIndexOfPosInd);
            }
            // The constructor takes no friendly_name, so that column is read separately and
            // applied with setFriendly_name before the item joins the list.
            _item = new ProviderEntity(_tmpProvider_id,_tmpOperator_id,_tmpContract_id,_tmpName,_tmpDescription,_tmpLogo,_tmpType,_tmpText1,_tmpText2,_tmpDisplay_option,_tmpPos_ind);
            final String _tmpFriendly_name;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendly_name = null;
            } else {
              _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            _item.setFriendly_name(_tmpFriendly_name);
            _result.add(_item);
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
    });
  }

  /**
   * LiveData lookup by provider_id that holds null when absent. Its mapping matches
   * getAllProviders, including the separate friendly_name step.
   */
  @Override
  public LiveData<ProviderEntity> findByIdProviders(final int id) {
    final String _sql = "SELECT * FROM ProviderEntity where provider_id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[]{"ProviderEntity"}, false, new Callable<ProviderEntity>() {
      @Override
      public ProviderEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
          final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
          final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
          final int _cursorIndexOfDisplayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "display_option");
          final int _cursorIndexOfPosInd = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_ind");
          final ProviderEntity _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmpProvider_id;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProvider_id = null;
            } else {
              _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
            }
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
            final byte[] _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getBlob(_cursorIndexOfLogo);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpText1;
            if (_cursor.isNull(_cursorIndexOfText1)) {
              _tmpText1 = null;
            } else {
              _tmpText1 = _cursor.getString(_cursorIndexOfText1);
            }
            final String _tmpText2;
            if (_cursor.isNull(_cursorIndexOfText2)) {
              _tmpText2 = null;
            } else {
              _tmpText2 = _cursor.getString(_cursorIndexOfText2);
            }
            final Integer _tmpDisplay_option;
            if (_cursor.isNull(_cursorIndexOfDisplayOption)) {
              _tmpDisplay_option = null;
            } else {
              _tmpDisplay_option = _cursor.getInt(_cursorIndexOfDisplayOption);
            }
            final Integer _tmpPos_ind;
            if (_cursor.isNull(_cursorIndexOfPosInd)) {
              _tmpPos_ind = null;
            } else {
              _tmpPos_ind = _cursor.getInt(_cursorIndexOfPosInd);
            }
            _result = new ProviderEntity(_tmpProvider_id,_tmpOperator_id,_tmpContract_id,_tmpName,_tmpDescription,_tmpLogo,_tmpType,_tmpText1,_tmpText2,_tmpDisplay_option,_tmpPos_ind);
            final String _tmpFriendly_name;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendly_name = null;
            } else {
              _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            // Applied after construction, as in the list queries; skipping this line would leave
            // friendly_name unset on the returned provider.
            _result.setFriendly_name(_tmpFriendly_name);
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
    });
  }

  /**
   * Returns the ProductsEntity row with the highest db_id, read once per subscription. An empty
   * table ends the Single with EmptyResultSetException instead of a value.
   */
  @Override
  public Single<ProductsEntity> getProductsBill() {
    final String _sql = "SELECT * FROM ProductsEntity ORDER BY db_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<ProductsEntity>() {
      @Override
      public ProductsEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDbId = CursorUtil.getColumnIndexOrThrow(_cursor, "db_id");
          final int _cursorIndexOfVersionDb = CursorUtil.getColumnIndexOrThrow(_cursor, "version_db");
          final int _cursorIndexOfJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON");
          final ProductsEntity _result;
          if (_cursor.moveToFirst()) {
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
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJSON)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJSON);
            }
            _result = new ProductsEntity(_tmpDb_id,_tmpVersion_db,_tmpJson);
          } else {
            _result = null;
          }
          // A Single cannot carry null, so an empty table is reported as an error carrying the SQL
          // text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    });
  }

  /**
   * Returns the parking row with the highest parking_id, read once per subscription. Like
   * getProductsBill, it fails with EmptyResultSetException when the table is empty.
   */
  @Override
  public Single<ParkingLotEntity> getParkingLot() {
    final String _sql = "SELECT * FROM ParkingLotEntity ORDER BY parking_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<ParkingLotEntity>() {
      @Override
      public ParkingLotEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParkingId = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfJSON = CursorUtil.getColumnIndexOrThrow(_cursor, "JSON");
          final ParkingLotEntity _result;
          if (_cursor.moveToFirst()) {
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
            final String _tmpJson;
            if (_cursor.isNull(_cursorIndexOfJSON)) {
              _tmpJson = null;
            } else {
              _tmpJson = _cursor.getString(_cursorIndexOfJSON);
            }
            _result = new ParkingLotEntity(_tmpParking_id,_tmpVersion,_tmpJson);
          } else {
            _result = null;
          }
          // Turns the no-row case into an error, because a Single must either deliver a value or
          // fail.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    });
  }

  /**
   * Emits providers whose name equals the given one exactly and whose pos_ind equals the given
   * one, and re-runs after ProviderEntity changes. A null name binds NULL and so matches no row.
   */
  @Override
  public Flowable<List<ProviderEntity>> getProviderSearchData(final String name,
      final int pos_ind) {
    final String _sql = "SELECT * FROM ProviderEntity where name =? AND pos_ind =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // The second placeholder is bound after the name, matching the order of name and pos_ind in
    // the WHERE clause.
    _statement.bindLong(_argIndex, pos_ind);
    // Runs again after every ProviderEntity change, including changes to rows that match neither
    // name nor pos_ind, because invalidation is tracked per table.
    return RxRoom.createFlowable(__db, false, new String[]{"ProviderEntity"}, new Callable<List<ProviderEntity>>() {
      @Override
      public List<ProviderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operator_id");
          final int _cursorIndexOfContractId = CursorUtil.getColumnIndexOrThrow(_cursor, "contract_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
          final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
          final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, "text2");
          final int _cursorIndexOfDisplayOption = CursorUtil.getColumnIndexOrThrow(_cursor, "display_option");
          final int _cursorIndexOfPosInd = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_ind");
          final List<ProviderEntity> _result = new ArrayList<ProviderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProviderEntity _item;
            final Integer _tmpProvider_id;
            if (_cursor.isNull(_cursorIndexOfProviderId)) {
              _tmpProvider_id = null;
            } else {
              _tmpProvider_id = _cursor.getInt(_cursorIndexOfProviderId);
            }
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
            final byte[] _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getBlob(_cursorIndexOfLogo);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpText1;
            if (_cursor.isNull(_cursorIndexOfText1)) {
              _tmpText1 = null;
            } else {
              _tmpText1 = _cursor.getString(_cursorIndexOfText1);
            }
            final String _tmpText2;
            if (_cursor.isNull(_cursorIndexOfText2)) {
              _tmpText2 = null;
            } else {
              _tmpText2 = _cursor.getString(_cursorIndexOfText2);
            }
            final Integer _tmpDisplay_option;
            if (_cursor.isNull(_cursorIndexOfDisplayOption)) {
              _tmpDisplay_option = null;
            } else {
              _tmpDisplay_option = _cursor.getInt(_cursorIndexOfDisplayOption);
            }
            final Integer _tmpPos_ind;
            if (_cursor.isNull(_cursorIndexOfPosInd)) {
              _tmpPos_ind = null;
            } else {
              _tmpPos_ind = _cursor.getInt(_cursorIndexOfPosInd);
            }
            // Built the same way as in getAllProviders, with friendly_name set right after
            // construction.
            _item = new ProviderEntity(_tmpProvider_id,_tmpOperator_id,_tmpContract_id,_tmpName,_tmpDescription,_tmpLogo,_tmpType,_tmpText1,_tmpText2,_tmpDisplay_option,_tmpPos_ind);
            final String _tmpFriendly_name;
            if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
              _tmpFriendly_name = null;
            } else {
              _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
            }
            _item.setFriendly_name(_tmpFriendly_name);
            _result.add(_item);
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
    });
  }
}
