/*
 * Declares an empty class with no fields or methods.
 */
package ads.interstitial;

public class Placeholder {
}
