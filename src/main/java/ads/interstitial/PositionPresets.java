/*
 * Holds two constant arrays of ascending indices, one of four entries and one of six.
 */
package ads.interstitial;

public class PositionPresets {

    public static final int[] shortSequence = new int[] {
            0,
            1,
            2,
            5,
    };

    public static final int[] fullSequence = new int[] {
            0,
            1,
            2,
            3,
            4,
            5,
    };
}
