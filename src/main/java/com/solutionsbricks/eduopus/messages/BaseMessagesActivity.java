package com.solutionsbricks.eduopus.messages;

import android.app.Activity;
import android.os.Bundle;

import app.messages.async.MessagesImageLoader;

/**
 * A conversation screen: its avatars load with the stored token.
 */
public abstract class BaseMessagesActivity extends Activity {
    public d.z.a.a.a_2 imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new MessagesImageLoader(this);
    }
}
