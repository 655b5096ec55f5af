/*
 * A static map, shared by everything, from attendance status code to its display label.
 */
package com.solutionsbricks.eduopus.app;

import java.util.HashMap;

/**
 * The attendance screen's labels for each attendance status code.
 */
public class StudentAttendancePage {
    public static HashMap<String, String> statusLabels = new HashMap<>();
}
