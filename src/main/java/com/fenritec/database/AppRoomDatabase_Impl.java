/*
 * Sets up the app's SQLite database through Room at schema version 8, with nine tables linked by
 * cascading foreign keys. createOpenHelper hands Room a delegate that builds those tables and
 * their indices on a fresh database, drops them on a destructive migration and turns on
 * foreign-key checks every time the database opens. After migrations it compares the schema on
 * disk with the expected one, table by table. The invalidation tracker watches the same nine
 * tables, and clearAllTables empties them in one transaction. The two DAO getters each build one
 * shared instance on first use.
 */
package com.fenritec.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenritec.database.dao.AppDataDao;
import com.fenritec.database.dao.AppDataDao_Impl;
import com.fenritec.database.dao.DatabaseTransactionsDao;
import com.fenritec.database.dao.DatabaseTransactionsDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class; its two volatile fields cache DAO instances that are built on first
 * request and then shared by every caller.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
  // Volatile, so a thread that sees a non-null value without taking the lock in appDataDao also
  // sees a fully constructed DAO.
  private volatile AppDataDao _appDataDao;

  // Cached the same way as _appDataDao, and guarded by the same lock on this object.
  private volatile DatabaseTransactionsDao _databaseTransactionsDao;

  // Builds the open helper from the builder's configuration: the delegate below supplies creation,
  // opening and validation logic, and the configured factory turns it into the actual helper.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 8 is the schema version that RoomOpenHelper compares with the version stored in the file
    // to decide whether migrations are needed. The first hash string passed after the delegate is
    // the same value that createAllTables writes into room_master_table. An existing file whose
    // stored hash equals it is treated as already having this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
      // Runs only when the file has no schema yet. IF NOT EXISTS makes each statement harmless if
      // a table is already there. ProductEntity may name ProviderEntity before that table exists
      // because SQLite does not check foreign-key targets at CREATE time, only when rows are
      // written.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContractEntity` (`contract_id` INTEGER NOT NULL, `name` TEXT, `image` BLOB, `logo_empty` BLOB, PRIMARY KEY(`contract_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `OperatorEntity` (`operator_id` INTEGER NOT NULL, `contract_id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `type` TEXT, `logo_sel` BLOB, `logo_unsel` BLOB, PRIMARY KEY(`operator_id`), FOREIGN KEY(`contract_id`) REFERENCES `ContractEntity`(`contract_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the foreign key so that a cascading delete from
        // ContractEntity can find matching OperatorEntity rows without a full scan;
        // onValidateSchema expects this exact index name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_OperatorEntity_contract_id` ON `OperatorEntity` (`contract_id`)");
        // Products hang off providers; deleting a provider row deletes its products through ON
        // DELETE CASCADE.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`product_id` INTEGER NOT NULL, `provider_id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `price` INTEGER, `type` TEXT, `template_id` INTEGER, `bonus` TEXT, `perioada_activa` TEXT, `perioada_gratie` TEXT, `local_net_val` INTEGER, `pos_ind` INTEGER, `currency` INTEGER, `surcharge` INTEGER, PRIMARY KEY(`product_id`), FOREIGN KEY(`provider_id`) REFERENCES `ProviderEntity`(`provider_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductEntity_provider_id` ON `ProductEntity` (`provider_id`)");
        // Each provider belongs to both a contract and an operator, so removing either parent
        // removes the provider and, by the cascade above, its products.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProviderEntity` (`provider_id` INTEGER NOT NULL, `operator_id` INTEGER NOT NULL, `contract_id` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `logo` BLOB, `type` TEXT, `friendly_name` TEXT, `text1` TEXT, `text2` TEXT, `display_option` INTEGER, `pos_ind` INTEGER, PRIMARY KEY(`provider_id`), FOREIGN KEY(`contract_id`) REFERENCES `ContractEntity`(`contract_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`operator_id`) REFERENCES `OperatorEntity`(`operator_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProviderEntity_operator_id` ON `ProviderEntity` (`operator_id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProviderEntity_contract_id` ON `ProviderEntity` (`contract_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SettingsEntity` (`var_name` TEXT NOT NULL, `var_value` TEXT, PRIMARY KEY(`var_name`))");
        // AUTOINCREMENT stops SQLite from reusing the id of a deleted row; a new row always gets
        // an id above the largest ever used.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SeedDataModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `seed` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductsEntity` (`db_id` INTEGER NOT NULL, `version_db` TEXT, `JSON` TEXT, PRIMARY KEY(`db_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ParkingLotEntity` (`parking_id` INTEGER NOT NULL, `version` TEXT, `JSON` TEXT, PRIMARY KEY(`parking_id`))");
        // A price row points at a settings row by its text key, so deleting that SettingsEntity
        // row deletes the linked prices.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductPriceEntity` (`id` INTEGER NOT NULL, `fk_var_name` TEXT, `local_amount_net` INTEGER, `local_amount_gros` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`fk_var_name`) REFERENCES `SettingsEntity`(`var_name`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ProductPriceEntity_fk_var_name` ON `ProductPriceEntity` (`fk_var_name`)");
        // Bookkeeping table that holds the schema's identity hash outside the nine entity tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id together with INSERT OR REPLACE keeps a single row, so rerunning this
        // overwrites the stored hash instead of adding a second row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f03e5d1d628dffe48814593149c568d4')");
      }

      // Used when a version change is handled by wiping the data. It drops the nine entity tables
      // but not room_master_table, which createAllTables then rewrites.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `ContractEntity`");
        db.execSQL("DROP TABLE IF EXISTS `OperatorEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ProductEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ProviderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SettingsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SeedDataModel`");
        db.execSQL("DROP TABLE IF EXISTS `ProductsEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ParkingLotEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ProductPriceEntity`");
        // mCallbacks can be null when the builder registered no callbacks. The indexed loop calls
        // each callback in the order it was added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Called after createAllTables on a new file, so registered callbacks can seed data into
      // tables that already exist.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, after any creation or migration, and the order of steps matters.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored first, so the tracker set up below and the callbacks that follow can reach this
        // connection through the database object.
        mDatabase = db;
        // SQLite leaves foreign-key enforcement off on each new connection, so without this the
        // CASCADE clauses above would be ignored and orphan rows could remain.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking on this connection before user callbacks run, so it is ready
        // before any of them touch the database.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Clears full-text-search sync triggers before migrations run.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to rebuild after a migration; no part of this schema needs post-migration work.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Builds the expected TableInfo for each table and compares it with what TableInfo.read
      // finds in the file. It returns a failed result with both descriptions at the first
      // mismatch, so later tables are not checked. It returns success only if all nine match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type, not-null flag, primary-key position, default value and
        // origin. Here contract_id gets true and 1 because the CREATE statement declares it
        // INTEGER NOT NULL and the only PRIMARY KEY column. A position of 0 marks a column outside
        // the key.
        final HashMap<String, TableInfo.Column> _columnsContractEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsContractEntity.put("contract_id", new TableInfo.Column("contract_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractEntity.put("image", new TableInfo.Column("image", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContractEntity.put("logo_empty", new TableInfo.Column("logo_empty", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets mean the on-disk table must have no foreign keys and no indices; an extra one
        // found by TableInfo.read would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysContractEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContractEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContractEntity = new TableInfo("ContractEntity", _columnsContractEntity, _foreignKeysContractEntity, _indicesContractEntity);
        // Reads the live table's columns, foreign keys and indices from the database so they can
        // be compared with the expected description.
        final TableInfo _existingContractEntity = TableInfo.read(db, "ContractEntity");
        // The message names the table and its entity class and prints both descriptions, which
        // shows exactly which column, key or index differs.
        if (!_infoContractEntity.equals(_existingContractEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContractEntity(com.fenritec.database.entitymodel.ContractEntity).\n"
                  + " Expected:\n" + _infoContractEntity + "\n"
                  + " Found:\n" + _existingContractEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsOperatorEntity = new HashMap<String, TableInfo.Column>(7);
        _columnsOperatorEntity.put("operator_id", new TableInfo.Column("operator_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // contract_id is not null but has key position 0: it is a foreign-key column, not part of
        // OperatorEntity's own primary key.
        _columnsOperatorEntity.put("contract_id", new TableInfo.Column("contract_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatorEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatorEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatorEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatorEntity.put("logo_sel", new TableInfo.Column("logo_sel", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatorEntity.put("logo_unsel", new TableInfo.Column("logo_unsel", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperatorEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the parent table, the on-delete action, the on-update action,
        // the local columns and the parent columns. They mirror the OperatorEntity CREATE
        // statement: CASCADE on delete and NO ACTION on update.
        _foreignKeysOperatorEntity.add(new TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", Arrays.asList("contract_id"), Arrays.asList("contract_id")));
        final HashSet<TableInfo.Index> _indicesOperatorEntity = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and sort orders. A non-unique ascending
        // index on contract_id matches the CREATE INDEX statement by name.
        _indicesOperatorEntity.add(new TableInfo.Index("index_OperatorEntity_contract_id", false, Arrays.asList("contract_id"), Arrays.asList("ASC")));
        final TableInfo _infoOperatorEntity = new TableInfo("OperatorEntity", _columnsOperatorEntity, _foreignKeysOperatorEntity, _indicesOperatorEntity);
        final TableInfo _existingOperatorEntity = TableInfo.read(db, "OperatorEntity");
        if (!_infoOperatorEntity.equals(_existingOperatorEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "OperatorEntity(com.fenritec.database.entitymodel.OperatorEntity).\n"
                  + " Expected:\n" + _infoOperatorEntity + "\n"
                  + " Found:\n" + _existingOperatorEntity);
        }
        // The map's initial capacity equals ProductEntity's fourteen columns. All columns except
        // the two ids are nullable, matching the CREATE statement, where only product_id and
        // provider_id are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsProductEntity = new HashMap<String, TableInfo.Column>(14);
        _columnsProductEntity.put("product_id", new TableInfo.Column("product_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("price", new TableInfo.Column("price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("template_id", new TableInfo.Column("template_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("bonus", new TableInfo.Column("bonus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("perioada_activa", new TableInfo.Column("perioada_activa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("perioada_gratie", new TableInfo.Column("perioada_gratie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("local_net_val", new TableInfo.Column("local_net_val", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("pos_ind", new TableInfo.Column("pos_ind", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("currency", new TableInfo.Column("currency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductEntity.put("surcharge", new TableInfo.Column("surcharge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductEntity = new HashSet<TableInfo.ForeignKey>(1);
        // ProductEntity's only foreign key: provider_id points at ProviderEntity.provider_id and
        // cascades on delete.
        _foreignKeysProductEntity.add(new TableInfo.ForeignKey("ProviderEntity", "CASCADE", "NO ACTION", Arrays.asList("provider_id"), Arrays.asList("provider_id")));
        final HashSet<TableInfo.Index> _indicesProductEntity = new HashSet<TableInfo.Index>(1);
        _indicesProductEntity.add(new TableInfo.Index("index_ProductEntity_provider_id", false, Arrays.asList("provider_id"), Arrays.asList("ASC")));
        final TableInfo _infoProductEntity = new TableInfo("ProductEntity", _columnsProductEntity, _foreignKeysProductEntity, _indicesProductEntity);
        final TableInfo _existingProductEntity = TableInfo.read(db, "ProductEntity");
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductEntity(com.fenritec.database.entitymodel.ProductEntity).\n"
                  + " Expected:\n" + _infoProductEntity + "\n"
                  + " Found:\n" + _existingProductEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsProviderEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsProviderEntity.put("provider_id", new TableInfo.Column("provider_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("operator_id", new TableInfo.Column("operator_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("contract_id", new TableInfo.Column("contract_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("logo", new TableInfo.Column("logo", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("friendly_name", new TableInfo.Column("friendly_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("text1", new TableInfo.Column("text1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("text2", new TableInfo.Column("text2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("display_option", new TableInfo.Column("display_option", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProviderEntity.put("pos_ind", new TableInfo.Column("pos_ind", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys sit in a set, so the comparison does not depend on the order they are
        // listed in.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProviderEntity = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysProviderEntity.add(new TableInfo.ForeignKey("ContractEntity", "CASCADE", "NO ACTION", Arrays.asList("contract_id"), Arrays.asList("contract_id")));
        _foreignKeysProviderEntity.add(new TableInfo.ForeignKey("OperatorEntity", "CASCADE", "NO ACTION", Arrays.asList("operator_id"), Arrays.asList("operator_id")));
        final HashSet<TableInfo.Index> _indicesProviderEntity = new HashSet<TableInfo.Index>(2);
        _indicesProviderEntity.add(new TableInfo.Index("index_ProviderEntity_operator_id", false, Arrays.asList("operator_id"), Arrays.asList("ASC")));
        _indicesProviderEntity.add(new TableInfo.Index("index_ProviderEntity_contract_id", false, Arrays.asList("contract_id"), Arrays.asList("ASC")));
        final TableInfo _infoProviderEntity = new TableInfo("ProviderEntity", _columnsProviderEntity, _foreignKeysProviderEntity, _indicesProviderEntity);
        final TableInfo _existingProviderEntity = TableInfo.read(db, "ProviderEntity");
        if (!_infoProviderEntity.equals(_existingProviderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProviderEntity(com.fenritec.database.entitymodel.ProviderEntity).\n"
                  + " Expected:\n" + _infoProviderEntity + "\n"
                  + " Found:\n" + _existingProviderEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSettingsEntity = new HashMap<String, TableInfo.Column>(2);
        // The settings key is a NOT NULL text primary key, so each var_name occurs at most once
        // and can be the target of ProductPriceEntity's foreign key.
        _columnsSettingsEntity.put("var_name", new TableInfo.Column("var_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSettingsEntity.put("var_value", new TableInfo.Column("var_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSettingsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSettingsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSettingsEntity = new TableInfo("SettingsEntity", _columnsSettingsEntity, _foreignKeysSettingsEntity, _indicesSettingsEntity);
        final TableInfo _existingSettingsEntity = TableInfo.read(db, "SettingsEntity");
        if (!_infoSettingsEntity.equals(_existingSettingsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SettingsEntity(com.fenritec.database.entitymodel.SettingsEntity).\n"
                  + " Expected:\n" + _infoSettingsEntity + "\n"
                  + " Found:\n" + _existingSettingsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSeedDataModel = new HashMap<String, TableInfo.Column>(2);
        // Expected as not null with key position 1, matching the AUTOINCREMENT primary key
        // declared NOT NULL in createAllTables.
        _columnsSeedDataModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeedDataModel.put("seed", new TableInfo.Column("seed", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeedDataModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeedDataModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeedDataModel = new TableInfo("SeedDataModel", _columnsSeedDataModel, _foreignKeysSeedDataModel, _indicesSeedDataModel);
        final TableInfo _existingSeedDataModel = TableInfo.read(db, "SeedDataModel");
        if (!_infoSeedDataModel.equals(_existingSeedDataModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SeedDataModel(com.fenritec.database.entitymodel.SeedDataModel).\n"
                  + " Expected:\n" + _infoSeedDataModel + "\n"
                  + " Found:\n" + _existingSeedDataModel);
        }
        final HashMap<String, TableInfo.Column> _columnsProductsEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsProductsEntity.put("db_id", new TableInfo.Column("db_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductsEntity.put("version_db", new TableInfo.Column("version_db", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key and column name keep the uppercase spelling JSON, which must match the CREATE
        // statement exactly for the comparison to pass.
        _columnsProductsEntity.put("JSON", new TableInfo.Column("JSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductsEntity = new TableInfo("ProductsEntity", _columnsProductsEntity, _foreignKeysProductsEntity, _indicesProductsEntity);
        final TableInfo _existingProductsEntity = TableInfo.read(db, "ProductsEntity");
        if (!_infoProductsEntity.equals(_existingProductsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductsEntity(com.fenritec.database.entitymodel.ProductsEntity).\n"
                  + " Expected:\n" + _infoProductsEntity + "\n"
                  + " Found:\n" + _existingProductsEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsParkingLotEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsParkingLotEntity.put("parking_id", new TableInfo.Column("parking_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // ParkingLotEntity has the same three-column shape as ProductsEntity, but its text column
        // is named version instead of version_db.
        _columnsParkingLotEntity.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsParkingLotEntity.put("JSON", new TableInfo.Column("JSON", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysParkingLotEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesParkingLotEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoParkingLotEntity = new TableInfo("ParkingLotEntity", _columnsParkingLotEntity, _foreignKeysParkingLotEntity, _indicesParkingLotEntity);
        final TableInfo _existingParkingLotEntity = TableInfo.read(db, "ParkingLotEntity");
        if (!_infoParkingLotEntity.equals(_existingParkingLotEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ParkingLotEntity(com.fenritec.database.entitymodel.ParkingLotEntity).\n"
                  + " Expected:\n" + _infoParkingLotEntity + "\n"
                  + " Found:\n" + _existingParkingLotEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsProductPriceEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsProductPriceEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // fk_var_name may be null. SQLite does not check a foreign key whose child value is null,
        // so such a price row need not match any setting.
        _columnsProductPriceEntity.put("fk_var_name", new TableInfo.Column("fk_var_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPriceEntity.put("local_amount_net", new TableInfo.Column("local_amount_net", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductPriceEntity.put("local_amount_gros", new TableInfo.Column("local_amount_gros", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductPriceEntity = new HashSet<TableInfo.ForeignKey>(1);
        // Here the local and parent column names differ: fk_var_name refers to
        // SettingsEntity.var_name.
        _foreignKeysProductPriceEntity.add(new TableInfo.ForeignKey("SettingsEntity", "CASCADE", "NO ACTION", Arrays.asList("fk_var_name"), Arrays.asList("var_name")));
        final HashSet<TableInfo.Index> _indicesProductPriceEntity = new HashSet<TableInfo.Index>(1);
        _indicesProductPriceEntity.add(new TableInfo.Index("index_ProductPriceEntity_fk_var_name", false, Arrays.asList("fk_var_name"), Arrays.asList("ASC")));
        final TableInfo _infoProductPriceEntity = new TableInfo("ProductPriceEntity", _columnsProductPriceEntity, _foreignKeysProductPriceEntity, _indicesProductPriceEntity);
        final TableInfo _existingProductPriceEntity = TableInfo.read(db, "ProductPriceEntity");
        if (!_infoProductPriceEntity.equals(_existingProductPriceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ProductPriceEntity(com.fenritec.database.entitymodel.ProductPriceEntity).\n"
                  + " Expected:\n" + _infoProductPriceEntity + "\n"
                  + " Found:\n" + _existingProductPriceEntity);
        }
        // Reached only after all nine tables matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f03e5d1d628dffe48814593149c568d4", "3a21eac740f4dffcaffa96914c790d92");
    // Passes on the database name from the builder; with Android's open helpers a null name gives
    // an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // Whatever factory the builder configured creates the helper; the delegate above reaches it
    // only through the callback set here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can follow. There are no shadow tables and no views
  // to map, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the created tables; a table left out here would never notify
    // observers when it changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ContractEntity","OperatorEntity","ProductEntity","ProviderEntity","SettingsEntity","SeedDataModel","ProductsEntity","ParkingLotEntity","ProductPriceEntity");
  }

  // Deletes every row from the nine tables but keeps the schema, inside a single transaction.
  @Override
  public void clearAllTables() {
    // Fails at once when called on the main thread, since the deletes and the vacuum below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction makes the deletes all-or-nothing: if any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back.
      super.beginTransaction();
      // Defers foreign-key checks until commit, so the order of the deletes cannot break a
      // constraint midway. By the time of the commit every table is empty, so no violations
      // remain.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `ContractEntity`");
      _db.execSQL("DELETE FROM `OperatorEntity`");
      _db.execSQL("DELETE FROM `ProductEntity`");
      _db.execSQL("DELETE FROM `ProviderEntity`");
      _db.execSQL("DELETE FROM `SettingsEntity`");
      _db.execSQL("DELETE FROM `SeedDataModel`");
      _db.execSQL("DELETE FROM `ProductsEntity`");
      _db.execSQL("DELETE FROM `ParkingLotEntity`");
      _db.execSQL("DELETE FROM `ProductPriceEntity`");
      // Marks the transaction for commit only after all nine deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction on both paths: it commits after success and rolls back after an
      // exception.
      super.endTransaction();
      // Runs a full write-ahead-log checkpoint so the deletions reach the main database file
      // before the vacuum; the returned cursor is closed at once because only the side effect is
      // wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller already held an outer
      // transaction, endTransaction has closed only this nested one, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type-converter classes its implementation asks for, so Room can
  // check that those converters were supplied.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppDataDao.class, AppDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DatabaseTransactionsDao.class, DatabaseTransactionsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so there are no auto-migrations to apply for any version step.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read returns the cached DAO on most calls, and the second
  // check under the lock stops two threads that both saw null from each building one.
  @Override
  public AppDataDao appDataDao() {
    if (_appDataDao != null) {
      return _appDataDao;
    } else {
      synchronized(this) {
        if(_appDataDao == null) {
          _appDataDao = new AppDataDao_Impl(this);
        }
        return _appDataDao;
      }
    }
  }

  // Same lazy pattern as appDataDao, sharing the lock on this object, so at most one
  // DatabaseTransactionsDao_Impl is ever stored.
  @Override
  public DatabaseTransactionsDao databaseTransactions() {
    if (_databaseTransactionsDao != null) {
      return _databaseTransactionsDao;
    } else {
      synchronized(this) {
        if(_databaseTransactionsDao == null) {
          _databaseTransactionsDao = new DatabaseTransactionsDao_Impl(this);
        }
        return _databaseTransactionsDao;
      }
    }
  }
}
