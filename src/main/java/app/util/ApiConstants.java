/*
 * Holds the server endpoint paths. Callers add query strings such as ?page= or ?id= to them, and
 * USER_IMAGE_PATH takes "/" plus a user id.
 */
package app.util;

/**
 * Request paths on the school server, each appended to App.getBaseUrl().
 */
public class ApiConstants {
    public static final String USER_IMAGE_PATH = "/api/users/image";
    public static final String REFRESH_SESSION_PATH = "/api/session/refresh";
    public static final String DIALOGS_PATH = "/api/messages/dialogs";
    public static final String CONVERSATION_PATH = "/api/messages/conversation";
    public static final String MESSAGES_AFTER_PATH = "/api/messages/after";
    public static final String MESSAGES_BEFORE_PATH = "/api/messages/before";
    public static final String SEND_MESSAGE_PATH = "/api/messages/send";
    /**
     * Used with a "points" query: lat,lng pairs joined by "|".
     */
    public static final String DIRECTIONS_PATH = "/api/directions";
}
