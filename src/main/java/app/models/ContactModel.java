/*
 * Contact row holder with two shapes, and each constructor fills only its own fields.
 */
package app.models;

import app.util.AppHelpers;

// Contact Model
public class ContactModel {
    public String primaryText;
    public String secondaryText;
    public Integer order;
    public String title;
    public String subtitle;
    public String note;
    public String category;
    public String url;

    /**
     * Both texts pass through AppHelpers.formatText before storage. The title, subtitle, note,
     * category and url fields stay null.
     */
    public ContactModel(String primary, String secondary, Integer order) {
        this.primaryText = AppHelpers.formatText(primary);
        this.secondaryText = AppHelpers.formatText(secondary);
        this.order = order;
    }

    /**
     * Values are stored exactly as given, without formatting. primaryText and secondaryText stay
     * null.
     */
    public ContactModel(String title, String subtitle, String note, String category, String url, Integer order) {
        this.title = title;
        this.subtitle = subtitle;
        this.note = note;
        this.category = category;
        this.url = url;
        this.order = order;
    }
}
