/*
 * Handles the first value from one product's details stream while an SkuCache is being filled. It
 * cancels that product's pending timeout, adds the details, and posts the cache once it reports
 * ready. It then detaches the stream, so later values from it are ignored.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

import app.billing.cache.SkuCache;
import app.billing.store.AugmentedSkuDetails;

public final class CacheReadyObserver implements Observer {
  public final SkuCache cache;
  public final Runnable timeoutTask;
  public final SingleMediatorLiveEvent event;
  public final MutableLiveData source;

  public CacheReadyObserver(SkuCache cache, Runnable timeoutTask, SingleMediatorLiveEvent event, MutableLiveData source) {
    this.cache = cache;
    this.timeoutTask = timeoutTask;
    this.event = event;
    this.source = source;
  }

  @Override
  public final void onChanged(Object o) {
    SkuCache skuCache = this.cache;
    Runnable timeoutTask = this.timeoutTask;
    SingleMediatorLiveEvent event = this.event;
    MutableLiveData liveData = this.source;
    AugmentedSkuDetails detail = (AugmentedSkuDetails) o;
    // Removing the timeout first keeps CacheTimeoutTask from also running for this product.
    skuCache.handler.removeCallbacks(timeoutTask);
    if (skuCache.add(detail)) {
      if (skuCache.isReady()) {
        event.postValue(skuCache);
      }
    }

    // Runs whether or not the add succeeded, so each stream feeds the cache at most once.
    event.removeSource(liveData);
  }
}
