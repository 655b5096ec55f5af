// Stand-in for the maker's messaging framework model (not served by any registry).
package com.solutionsbricks.solbricksframework.messages.model;

/**
 * A chat participant; of what it is given, only the name is read back.
 */
public class User {
    private final String name;

    public User(String id, String name, String avatar, boolean online) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
