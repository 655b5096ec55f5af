/*
 * Ten-field record holder whose constructor copies each argument into the field of the same name.
 */
package app.models;

public class DetailedRecord {
    public Integer id;
    public String title;
    public String summary;
    public String type;
    public String code;
    public String level;
    public String status;
    public Integer position;
    public String label;
    public String detail;

    /**
     * Most parameters are Strings in a fixed order, so exchanging two of them still compiles.
     * Callers must pass title through detail in exactly this sequence.
     */
    public DetailedRecord(
            Integer id,
            String title,
            String summary,
            String type,
            String code,
            String level,
            String status,
            Integer position,
            String label,
            String detail
    ) {
        this.id = id;
        this.title = title;
        this.summary = summary;
        this.type = type;
        this.code = code;
        this.level = level;
        this.status = status;
        this.position = position;
        this.label = label;
        this.detail = detail;
    }
}
