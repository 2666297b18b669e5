/*
 * Reports a product-details query result to the listener: a non-null list as success, and null as
 * failure with a new empty list. Nothing is reported when the listener is null.
 */
package app.billing;

import androidx.lifecycle.Observer;

import app.billing.listener.SkuListListener;

import java.util.ArrayList;
import java.util.List;

public final class SkuResultObserver implements Observer {

  public final SkuListListener listener;

  public SkuResultObserver(SkuListListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onChanged(Object o) {
    SkuListListener listener = this.listener;
    List productDetails = (List) o;
    if (listener != null) {
      if (productDetails == null) {
        listener.onQueryResult(false, new ArrayList<>());
      } else {
        listener.onQueryResult(true, productDetails);
      }
    }
  }
}
