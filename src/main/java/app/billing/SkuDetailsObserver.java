/*
 * Takes one snapshot of stored product details as a product-id map and builds an SkuCache for the
 * requested products. Fresh cached rows go straight into the cache. Missing or expired rows are
 * filled from each product's live stream, with a CacheTimeoutTask posted after the retry delay as
 * a fallback. The cache is posted on the result event once it reports ready. The snapshot stream
 * is then detached, so only its first value is used.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

import app.billing.cache.SkuCache;
import app.billing.store.AugmentedSkuDetails;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SkuDetailsObserver implements Observer {
  public final PurchaseRepository repository;
  public final SingleMediatorLiveEvent event;
  public final List skus;
  public final LiveData source;

  public SkuDetailsObserver(PurchaseRepository repository, SingleMediatorLiveEvent event, List skus, LiveData source) {
    this.repository = repository;
    this.event = event;
    this.skus = skus;
    this.source = source;
  }

  @Override
  public final void onChanged(Object o) {
    PurchaseRepository repository = this.repository;
    SingleMediatorLiveEvent result = this.event;
    List skus = this.skus;
    LiveData liveData = this.source;
    Map<String, AugmentedSkuDetails> productDetailsMap = (Map) o;
    // An empty snapshot while the billing manager is not connected posts null instead of waiting
    // on the product streams.
    if (productDetailsMap.values().size() == 0 && !repository.billingManager.connected) {
      result.postValue((SkuCache) null);
    } else {
      // Sized by every known product, not only by the requested ones.
      SkuCache skuCache = new SkuCache(repository.productLiveData.size());
      Iterator<Map.Entry<String, MutableLiveData<AugmentedSkuDetails>>> iterator =
          repository.productLiveData.entrySet().iterator();

      while (iterator.hasNext()) {
        Map.Entry<String, MutableLiveData<AugmentedSkuDetails>> entry = iterator.next();
        String key = entry.getKey();
        if (skus.contains(key)) {
          AugmentedSkuDetails detailCache = productDetailsMap.get(key);
          // Cached details older than the expiry are fetched again.
          if (detailCache != null
              && System.currentTimeMillis() - detailCache.refreshTime > repository.cacheExpiryMs) {
            // For example, a row refreshed 17 days ago exceeds 1,440,000,000 ms (about 16.7 days),
            // so it is treated as missing.
            detailCache = null;
          }

          if (detailCache == null) {
            MutableLiveData sourceLiveData = entry.getValue();
            CacheTimeoutTask timeoutTask = new CacheTimeoutTask(skuCache, result, sourceLiveData);
            // The timeout and the stream observer share this cache: CacheReadyObserver cancels the
            // timeout when the stream delivers, and the timeout detaches the stream if it fires
            // first.
            skuCache.handler.postDelayed(timeoutTask, repository.retryDelayMs);
            result.addSource((LiveData) sourceLiveData, new CacheReadyObserver(skuCache, timeoutTask, result, sourceLiveData));
          } else {
            // add reports whether the details were accepted, and readiness is checked only in that
            // case.
            boolean ready = skuCache.add(detailCache);
            if (ready && skuCache.isReady()) {
              result.postValue(skuCache);
            }
          }
        } else if (skuCache.isReady()) {
          result.postValue(skuCache);
        }
      }
    }

    result.removeSource(liveData);
  }
}
