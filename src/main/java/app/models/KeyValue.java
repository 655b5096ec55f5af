/*
 * Holder for a string key, an untyped value and a display label.
 */
package app.models;

public class KeyValue {
    public String key;
    public Object value;
    public String label;
    public KeyValue(String key, Object value, String label) {
        this.key = key;
        this.value = value;
        this.label = label;
    }
}
