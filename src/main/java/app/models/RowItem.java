/*
 * Plain row holder with an integer id and four strings for title, code, description and status.
 * Each is copied from the constructor as given.
 */
package app.models;

// Row model
public class RowItem {
    public Integer id;
    public String title;
    public String code;
    public String description;
    public String status;

    public RowItem(Integer id, String title, String code, String description, String status) {
        this.id = id;
        this.title = title;
        this.code = code;
        this.description = description;
        this.status = status;
    }

}
