/*
 * Declares the billing store's Room database with two entities, VipStatus and AugmentedSkuDetails,
 * at schema version 1, and exposes one DAO for each.
 */
package com.billing.pay.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.billing.store.AugmentedSkuDao;
import app.billing.store.AugmentedSkuDetails;
import app.billing.store.VipStatus;
import app.billing.store.VipStatusDao;

/** The billing store's Room database ("purchase_db_v2"); LocalBillingDb_Impl is its implementation. */
@Database(entities = {VipStatus.class, AugmentedSkuDetails.class}, version = 1, exportSchema = false)
public abstract class LocalBillingDb extends RoomDatabase {
    public abstract VipStatusDao vipStatusDao();

    public abstract AugmentedSkuDao augmentedSkuDetailsDao();
}
