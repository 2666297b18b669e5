/*
 * Room data-access interface for product rows; it declares no methods.
 */
package app.billing.store;

import androidx.room.Dao;

@Dao
public interface AugmentedSkuDao {
}
