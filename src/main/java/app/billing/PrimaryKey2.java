/*
 * Wraps a single key string; the repository builder requires one before it builds.
 */
package app.billing;

public class PrimaryKey2 {
  public final String key;

  public PrimaryKey2(final String key) {
    this.key = key;
  }
}
