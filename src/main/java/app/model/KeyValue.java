/*
 * Pairs a string key with an untyped value; both fields are public and mutable.
 */
package app.model;

public class KeyValue {
    public String key;
    public Object value;

    public KeyValue(String key, int value, Object obj) {
        this.key = key;
        this.value = obj;
    }

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
