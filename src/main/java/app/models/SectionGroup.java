/*
 * A titled, ordered group that owns a list of SectionItem entries. Every group starts with its own
 * empty list, which is filled after construction.
 */
package app.models;

import java.util.ArrayList;

// Section Group model
public class SectionGroup {
    public String title;
    public Integer order;
    public String code;
    public String description;
    public ArrayList<SectionItem> items = new ArrayList<>();

    public SectionGroup(String title, Integer order, String code, String description) {
        this.title = title;
        this.order = order;
        this.code = code;
        this.description = description;
    }

}
