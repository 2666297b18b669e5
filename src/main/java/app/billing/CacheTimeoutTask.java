/*
 * Fallback for a product whose details stream did not deliver within the retry delay. It posts the
 * shared SkuCache if the cache already reports ready, then detaches that stream from the result
 * event.
 */
package app.billing;

import androidx.lifecycle.MutableLiveData;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

import app.billing.cache.SkuCache;

public final class CacheTimeoutTask implements Runnable {
  public final SkuCache cache;
  public final SingleMediatorLiveEvent event;
  public final MutableLiveData source;

  public CacheTimeoutTask(SkuCache cache, SingleMediatorLiveEvent event, MutableLiveData source) {
    this.cache = cache;
    this.event = event;
    this.source = source;
  }

  @Override
  public final void run() {
    SkuCache skuCache = this.cache;
    SingleMediatorLiveEvent event = this.event;
    MutableLiveData liveData = this.source;
    if (skuCache.isReady()) {
      event.postValue(skuCache);
    }

    // Once detached here, a late value from this stream no longer reaches the cache.
    event.removeSource(liveData);
  }
}
