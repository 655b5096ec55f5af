/*
 * Base class for conversation screens. onCreate builds the shared MessagesImageLoader, so
 * subclasses must call super.onCreate before they touch imageLoader.
 */
package com.solutionsbricks.eduopus.messages;

import android.app.Activity;
import android.os.Bundle;

import com.stfalcon.chatkit.commons.ImageLoader;

import app.messages.async.MessagesImageLoader;

/**
 * A conversation screen: its avatars load with the stored token.
 */
public abstract class BaseMessagesActivity extends Activity {
    public ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageLoader = new MessagesImageLoader(this);
    }
}
