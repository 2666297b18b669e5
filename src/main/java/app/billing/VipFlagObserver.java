/*
 * Turns the VipStatus row count into a boolean on the mediator: 0 gives false and any positive
 * count gives true, while a null count posts nothing.
 */
package app.billing;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class VipFlagObserver implements Observer {
  public final MediatorLiveData liveData;

  public VipFlagObserver(MediatorLiveData liveData) {
    this.liveData = liveData;
  }

  @Override
  public final void onChanged(Object o) {
    MutableLiveData liveData = this.liveData;
    Integer numVip = (Integer) o;
    if (numVip != null) {
      liveData.postValue(numVip > 0);
    }
  }
}
