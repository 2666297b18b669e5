/*
 * Reads the first list a query stream delivers, posts one VipStatus result, then detaches the
 * stream. A one-element list posts its element, and an empty or null list posts null.
 */
package app.billing;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.billing.pay.livedata.SingleMediatorLiveEvent;

import app.billing.store.VipStatus;

import java.util.List;

public final class SingleResultObserver implements Observer {
  public final SingleMediatorLiveEvent event;
  public final LiveData source;

  public SingleResultObserver(SingleMediatorLiveEvent event, LiveData source) {
    this.event = event;
    this.source = source;
  }

  @Override
  public final void onChanged(Object o) {
    SingleMediatorLiveEvent result = this.event;
    LiveData mediatorLiveData = this.source;
    List list = (List) o;

    if (list != null && list.size() != 0) {
      // A list of more than one element posts nothing.
      if (list.size() > 1) {
        list.size();
      } else {
        result.postValue((VipStatus) list.get(0));
      }
    } else {
      result.postValue((VipStatus) null);
    }

    // Detaching after the first value makes this a one-shot read.
    result.removeSource(mediatorLiveData);
  }
}
