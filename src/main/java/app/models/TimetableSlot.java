/*
 * Timetable slot holder with an integer id plus title, code, description, date and location
 * strings, all copied from the constructor unchanged.
 */
package app.models;

// Timetable  model
public class TimetableSlot {
    public Integer id;
    public String title;
    public String code;
    public String description;
    public String date;
    public String location;

    public TimetableSlot(Integer id, String title, String code, String description, String date, String location) {
        this.id = id;
        this.title = title;
        this.code = code;
        this.description = description;
        this.date = date;
        this.location = location;
    }

}
