/*
 * Wrapper around one mutable string-to-string map, created empty for each instance.
 */
package app.models;

import java.util.HashMap;

public class StringMapHolder {
    public HashMap<String, String> values = new HashMap<>();
}
