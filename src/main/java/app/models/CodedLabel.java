/*
 * Holds a key, code and note, and looks up the display label once, at construction, in
 * StudentAttendancePage.statusLabels keyed by the code's string form.
 */
package app.models;

import com.solutionsbricks.eduopus.app.StudentAttendancePage;

public class CodedLabel {
    public String key;
    public String label;
    public String code;
    public String note;

    public CodedLabel(String key, String code, String aNote) {
        this.key = key;
        // A code missing from statusLabels leaves label null. A null code is looked up as "null".
        this.label = StudentAttendancePage.statusLabels.get(String.valueOf(code));
        this.code = code;
        this.note = aNote;
    }

}
