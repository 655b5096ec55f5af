/*
 * Holder for one section entry's text fields and link.
 */
package app.models;

// Section Item Model
public class SectionItem {
    public String id;
    public String title;
    public String code;
    public String subject;
    public String description;
    public String date;
    public String status;
    public String url;

    /**
     * Leaves every field null so callers can set fields one by one.
     */
    public SectionItem() {
    }

    /**
     * Fills every field except id, which stays null.
     */
    public SectionItem(String title, String code, String subject, String description, String date, String status, String url) {
        this.title = title;
        this.code = code;
        this.subject = subject;
        this.description = description;
        this.date = date;
        this.status = status;
        this.url = url;
    }

}
