// Stand-in for the chat UI kit's message list adapter (the kit is not served by any registry).
package com.stfalcon.chatkit.messages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the caller's own message list, one text row a message as its formatter gives it. The
 * caller changes that list itself, then calls addToStart or addToEnd so the rows follow.
 */
public class MessagesListAdapter<MESSAGE> extends BaseAdapter {
    public interface Formatter<MESSAGE> {
        String format(MESSAGE message);
    }

    private final List<MESSAGE> messages;
    private final Formatter<MESSAGE> formatter;

    public MessagesListAdapter(List<MESSAGE> messages, Formatter<MESSAGE> formatter) {
        this.messages = messages;
        this.formatter = formatter;
    }

    /**
     * One message was added at the start (the top) of the list.
     */
    public void addToStart(MESSAGE message, boolean scroll) {
        // Both methods ignore their arguments, unlike ChatKit, whose adapter itself inserts the
        // message or appends the batch to its own list.
        notifyDataSetChanged();
    }

    /**
     * A batch of messages was added at the end (the bottom) of the list.
     */
    public void addToEnd(List<MESSAGE> added, boolean reverse) {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public MESSAGE getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(formatter.format(getItem(position)));
        return row;
    }
}
