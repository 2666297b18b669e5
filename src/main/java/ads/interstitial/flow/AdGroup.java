package ads.interstitial.flow;

import ads.cache.AdEntry;

import java.util.List;

/** Initial config for ad. */
public class AdGroup {
    /** Ads class instance. */
    public Class adClass;
    /** Necessary ads for to-load ad. */
    public List<Class> extraClasses;
    /** AdInfo for target ad. */
    public List<AdEntry> adInfos;

    /**
     * Lists are stored as given; LoadAdTask compares them by reference, so later registrations
     * must pass the same instances.
     */
    public AdGroup(Class a, List<Class> e, List<AdEntry> i) {
        adClass = a;
        extraClasses = e;
        adInfos = i;
    }
}
