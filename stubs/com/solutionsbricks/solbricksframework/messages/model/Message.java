// Stand-in for the maker's messaging framework model (not served by any registry).
package com.solutionsbricks.solbricksframework.messages.model;

import java.util.Date;

public class Message {
    private final User user;
    private final String text;
    private final String dateSent;

    /**
     * Of what it is given, only the user, the text and dateSent (Unix seconds) are read back.
     */
    public Message(String id, User user, String text, String dateTime, String dateSent) {
        this.user = user;
        this.text = text;
        this.dateSent = dateSent;
    }

    public String getText() {
        return text;
    }

    public User getUser() {
        return user;
    }

    public Date getCreatedAt() {
        return new Date(Long.parseLong(dateSent) * 1000L);
    }
}
