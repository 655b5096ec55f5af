package com.solutionsbricks.eduopus.app;

import android.app.Activity;

/**
 * The user search screen, opened from the conversations list.
 */
public class SearchUserView extends Activity {
}
