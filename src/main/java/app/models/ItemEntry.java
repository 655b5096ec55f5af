/*
 * Holder for an item's id, name, code, status and integer count. The constructor copies each
 * argument into its field unchanged.
 */
package app.models;

public class ItemEntry {
    public Integer id;
    public String name;
    public String code;
    public String status;
    public Integer count;

    public ItemEntry(Integer id, String name, String code, String aStatus, Integer aCount) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.status = aStatus;
        this.count = aCount;
    }

}
