/*
 * Dated, sortable entry holder that also builds a combined display title when it is constructed.
 */
package app.models;

public class TitledEntry {
    public Integer id;
    public String title;
    public String description;
    public String subject;
    public String dueDate;
    public Integer sortOrder;
    public String displayTitle;

    public TitledEntry(Integer annId, String title, String desc, String subject, String dueDate, Integer sortOrder, String aSubjectTitle) {
        this.id = annId;
        this.title = title;
        this.description = desc;
        this.subject = subject;
        this.dueDate = dueDate;
        this.sortOrder = sortOrder;
        // The display title joins subject and aSubjectTitle with " - ". For example, Math and
        // Algebra give "Math - Algebra". A null part appears as "null".
        this.displayTitle = subject + " - " + aSubjectTitle;
    }

}
