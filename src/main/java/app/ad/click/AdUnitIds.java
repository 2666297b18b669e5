/*
 * Publishes twelve fixed AdEntry objects, each holding a primary, a backup and a fallback unit id
 * string in its own static final field. A single static initializer builds all twelve when the
 * class is first loaded. Callers therefore always see filled entries, and no method is involved:
 * readers use the public fields directly.
 */
package app.ad.click;

import ads.cache.AdEntry;

/**
 * The field references are final, but the initializer below shows that AdEntry's id fields can be
 * assigned. Any code holding one of these entries can therefore change ids that every other reader
 * shares.
 */
public class AdUnitIds {
    /**
     * Java requires each of these twelve blank finals to be assigned exactly once in the static
     * block below. Leaving one unset or setting it twice is a compile error.
     */
    public static final AdEntry adSet1;
    public static final AdEntry adSet2;
    public static final AdEntry adSet3;
    public static final AdEntry adSet4;
    public static final AdEntry adSet5;
    public static final AdEntry adSet6;
    public static final AdEntry adSet7;
    public static final AdEntry adSet8;
    public static final AdEntry adSet9;
    public static final AdEntry adSet10;
    public static final AdEntry adSet11;
    public static final AdEntry adSet12;

    static {
        // Every entry follows the same three steps: build a local AdEntry, set its three ids, then
        // publish it to its field. The field is only assigned after all three ids are set.
        AdEntry entry1 = new AdEntry();
        entry1.adUnitId = "YOUR_AD_UNIT_ID_01";
        entry1.backupAdUnitId = "YOUR_AD_UNIT_ID_02";
        entry1.fallbackAdUnitId = "YOUR_AD_UNIT_ID_03";
        adSet1 = entry1;

        AdEntry entry2 = new AdEntry();
        entry2.adUnitId = "YOUR_AD_UNIT_ID_04";
        entry2.backupAdUnitId = "YOUR_AD_UNIT_ID_05";
        entry2.fallbackAdUnitId = "YOUR_AD_UNIT_ID_06";
        adSet2 = entry2;

        AdEntry entry3 = new AdEntry();
        entry3.adUnitId = "YOUR_AD_UNIT_ID_07";
        entry3.backupAdUnitId = "YOUR_AD_UNIT_ID_08";
        entry3.fallbackAdUnitId = "YOUR_AD_UNIT_ID_09";
        adSet3 = entry3;

        AdEntry entry4 = new AdEntry();
        entry4.adUnitId = "YOUR_AD_UNIT_ID_10";
        entry4.backupAdUnitId = "YOUR_AD_UNIT_ID_11";
        entry4.fallbackAdUnitId = "YOUR_AD_UNIT_ID_12";
        adSet4 = entry4;

        // The three ids stored in an entry are all distinct from the ids in every other entry in
        // this class.
        AdEntry entry5 = new AdEntry();
        entry5.adUnitId = "YOUR_AD_UNIT_ID_13";
        entry5.backupAdUnitId = "YOUR_AD_UNIT_ID_14";
        entry5.fallbackAdUnitId = "YOUR_AD_UNIT_ID_15";
        adSet5 = entry5;

        AdEntry entry6 = new AdEntry();
        entry6.adUnitId = "YOUR_AD_UNIT_ID_16";
        entry6.backupAdUnitId = "YOUR_AD_UNIT_ID_17";
        entry6.fallbackAdUnitId = "YOUR_AD_UNIT_ID_18";
        adSet6 = entry6;

        AdEntry entry7 = new AdEntry();
        entry7.adUnitId = "YOUR_AD_UNIT_ID_19";
        entry7.backupAdUnitId = "YOUR_AD_UNIT_ID_20";
        entry7.fallbackAdUnitId = "YOUR_AD_UNIT_ID_21";
        adSet7 = entry7;

        AdEntry entry8 = new AdEntry();
        entry8.adUnitId = "YOUR_AD_UNIT_ID_22";
        entry8.backupAdUnitId = "YOUR_AD_UNIT_ID_23";
        entry8.fallbackAdUnitId = "YOUR_AD_UNIT_ID_24";
        adSet8 = entry8;

        AdEntry entry9 = new AdEntry();
        entry9.adUnitId = "YOUR_AD_UNIT_ID_25";
        entry9.backupAdUnitId = "YOUR_AD_UNIT_ID_26";
        entry9.fallbackAdUnitId = "YOUR_AD_UNIT_ID_27";
        adSet9 = entry9;

        AdEntry entry10 = new AdEntry();
        entry10.adUnitId = "YOUR_AD_UNIT_ID_28";
        entry10.backupAdUnitId = "YOUR_AD_UNIT_ID_29";
        entry10.fallbackAdUnitId = "YOUR_AD_UNIT_ID_30";
        adSet10 = entry10;

        AdEntry entry11 = new AdEntry();
        entry11.adUnitId = "YOUR_AD_UNIT_ID_31";
        entry11.backupAdUnitId = "YOUR_AD_UNIT_ID_32";
        entry11.fallbackAdUnitId = "YOUR_AD_UNIT_ID_33";
        adSet11 = entry11;

        AdEntry entry12 = new AdEntry();
        entry12.adUnitId = "YOUR_AD_UNIT_ID_34";
        entry12.backupAdUnitId = "YOUR_AD_UNIT_ID_35";
        entry12.fallbackAdUnitId = "YOUR_AD_UNIT_ID_36";
        // Adding a thirteenth set needs a new static final field above plus a matching block here,
        // or the class will not compile.
        adSet12 = entry12;
    }
}
