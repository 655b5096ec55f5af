package app.models;

public class DetailRecord {
    public String id;
    public String title;
    public String code;
    public String description;
    public String status;
    public com.google.gson.JsonArray entries;

    /**
     * Arguments map by position: name to title, score to code, totalScore to description, percent
     * to status.
     */
    public DetailRecord(String personalId, String name, String score, String totalScore, String percent, com.google.gson.JsonArray entries) {
        this.id = personalId;
        this.title = name;
        this.code = score;
        this.description = totalScore;
        this.status = percent;
        this.entries = entries;
    }

}
