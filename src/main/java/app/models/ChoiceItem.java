/*
 * Plain holder pairing an integer id with a label, code and description. The constructor stores
 * each argument unchanged.
 */
package app.models;

// Choice model
public class ChoiceItem {
    public Integer id;
    public String label;
    public String code;
    public String description;

    public ChoiceItem(Integer id, String label, String code, String aDescription) {
        this.id = id;
        this.label = label;
        this.code = code;
        this.description = aDescription;
    }

}
