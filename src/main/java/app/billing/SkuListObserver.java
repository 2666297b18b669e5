/*
 * Forwards a product list to the listener as a successful query, or a null list as a failure with
 * a new empty list. With no listener, the value is dropped.
 */
package app.billing;

import androidx.lifecycle.Observer;

import app.billing.listener.SkuListListener;

import java.util.ArrayList;
import java.util.List;

public final class SkuListObserver implements Observer {
  public final SkuListListener listener;

  public SkuListObserver(SkuListListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onChanged(Object o) {
    SkuListListener listener = this.listener;
    List skuDetailsList = (List) o;
    if (listener != null) {
      if (skuDetailsList == null) {
        listener.onQueryResult(false, new ArrayList<>());
      } else {
        listener.onQueryResult(true, skuDetailsList);
      }
    }
  }
}
