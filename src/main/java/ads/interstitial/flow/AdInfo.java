/*
 * Has no state; toString returns the same fixed Info text every time.
 */
package ads.interstitial.flow;

public class AdInfo {
    @Override
    public String toString() {
        return "Info{" +
                "id=" + null +
                ", p=" + 0.0 +
                '}';
    }
}
