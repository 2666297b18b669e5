/*
 * Implements LocalBillingDb. createOpenHelper gives Room the SQL that creates and drops both
 * tables, and createInvalidationTracker watches the same two tables. clearAllTables empties both
 * in one transaction, and each DAO getter creates its DAO lazily, once per database instance.
 */
package com.billing.pay.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.billing.store.AugmentedSkuDao;
import app.billing.store.AugmentedSkuDaoImpl;
import app.billing.store.VipStatusDao;
import app.billing.store.VipStatusDaoImpl;

/**
 * What Room's annotation processor would generate for LocalBillingDb (Room.databaseBuilder loads it
 * by this name): the two tables, the invalidation tracker over them, and the DAO implementations.
 */
public final class LocalBillingDb_Impl extends LocalBillingDb {
    private VipStatusDao vipStatusDao;
    private AugmentedSkuDao augmentedSkuDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's version 1 matches the @Database version; RoomOpenHelper takes
        // "LocalBillingDb-1" as the schema identity hash.
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            protected void createAllTables(SupportSQLiteDatabase db) {
                // The columns mirror the VipStatus entity: id is the NOT NULL primary key, and the
                // other text columns allow null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `VipStatus` (`id` TEXT NOT NULL, `productId` TEXT, `orderId` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
                // productId keys each product row; canPurchase and refreshTime are NOT NULL
                // integers, and mPrices is a single text column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `AugmentedSkuDetails` (`productId` TEXT NOT NULL, `canPurchase` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `description` TEXT, `name` TEXT, `refreshTime` INTEGER NOT NULL, `mPrices` TEXT, PRIMARY KEY(`productId`))");
            }

            @Override
            protected void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `VipStatus`");
                db.execSQL("DROP TABLE IF EXISTS `AugmentedSkuDetails`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            protected void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised, so the tracker
                // starts on the database that was just opened.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, "LocalBillingDb-1"))
                .build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The names here must match the tables created above, or changes to those tables are not
        // reported to observers.
        return new InvalidationTracker(this, "VipStatus", "AugmentedSkuDetails");
    }

    @Override
    public void clearAllTables() {
        // Must run off the main thread; both deletes commit together, and if either one throws,
        // neither is kept.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `VipStatus`");
            db.execSQL("DELETE FROM `AugmentedSkuDetails`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public synchronized VipStatusDao vipStatusDao() {
        // synchronized makes the lazy creation happen only once, even when two threads ask at the
        // same time.
        if (vipStatusDao == null) {
            vipStatusDao = new VipStatusDaoImpl(this);
        }
        return vipStatusDao;
    }

    @Override
    public synchronized AugmentedSkuDao augmentedSkuDetailsDao() {
        if (augmentedSkuDao == null) {
            augmentedSkuDao = new AugmentedSkuDaoImpl(this);
        }
        return augmentedSkuDao;
    }
}
