/*
 * Two fixed, ascending sets of eight integer weights, one per layer, exposed through layerWeights.
 */
package ads.interstitial.flow;

/** Just predefined numbers for different layers. */
public enum LayerPreset {
    DEFAULT(new int[]{0, 13, 30, 45, 55, 62, 74, 89}),
    HIGH(new int[]{0, 13, 24, 45, 58, 74, 89, 100});

    public final int[] layerWeights;

    LayerPreset(int[] layerWeights) {

        this.layerWeights = layerWeights;
    }
}
