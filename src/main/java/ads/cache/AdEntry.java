/*
 * Tracks one interstitial slot's load state, load time and chain of ad unit ids for AdCache and
 * AdLoader.
 */
package ads.cache;

public class AdEntry {
    /**
     * -1 not loaded, 0 loading, 1 loaded, 2 failed, as AdLoader sets them.
     */
    public int status = -1;
    public long loadTime = -1;
    public String fallbackAdUnitId = "";
    public String adUnitId = "";

    // true once a loaded ad is at least 59 minutes old
    public boolean isFresh(){
        return status == 1 && loadTime > 0 && System.currentTimeMillis() - loadTime >= 59 * 60 * 1000;
    }

    public boolean needsReload() {
        return status == -1 || status == 2 ||  isFresh();
    }

    /**
     * Only status 1 stamps loadTime, so the 59-minute age check never fires for other statuses.
     */
    public void setStatus(int status) {
        this.status = status;
        if(status == 1){
            loadTime = System.currentTimeMillis();
        } else {
            loadTime = -1;
        }

    }



    public String backupAdUnitId = "";
}
