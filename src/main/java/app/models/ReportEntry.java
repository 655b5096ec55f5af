/*
 * Holder for an entry's id, name, title, type, status, code and note. The constructor stores each
 * argument unchanged, with aStatus, aCode and aNote going to status, code and note.
 */
package app.models;

public class ReportEntry {
    public Integer id;
    public String name;
    public String title;
    public String type;
    public String status;
    public String code;
    public String note;

    public ReportEntry(Integer id, String name, String title, String type, String aStatus, String aCode, String aNote) {
        this.id = id;
        this.name = name;
        this.title = title;
        this.type = type;
        this.status = aStatus;
        this.code = aCode;
        this.note = aNote;
    }

}
