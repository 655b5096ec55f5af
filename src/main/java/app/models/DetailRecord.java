/*
 * Record holder whose constructor stores its arguments under different field names and keeps a raw
 * JsonArray of entries.
 */
package app.models;

import com.google.gson.JsonArray;

public class DetailRecord {
    public String id;
    public String title;
    public String code;
    public String description;
    public String status;
    public JsonArray entries;

    /**
     * The mapping is personalId to id, name to title, score to code, totalScore to description and
     * percent to status.
     */
    public DetailRecord(String personalId, String name, String score, String totalScore, String percent, JsonArray entries) {
        this.id = personalId;
        this.title = name;
        this.code = score;
        this.description = totalScore;
        this.status = percent;
        this.entries = entries;
    }

}
