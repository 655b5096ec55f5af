/*
 * Holder for an id, name, value and extra string. The autoId argument is stored as id.
 */
package app.models;

public class SimpleItem {
    public Integer id;
    public String name;
    public String value;
    public String extra;

    public SimpleItem(Integer autoId, String name, String value, String extra) {
        this.id = autoId;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

}
