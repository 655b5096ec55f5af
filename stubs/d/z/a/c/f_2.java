// Stand-in for the chat UI kit's message list adapter (the kit is not served by any registry).
package d.z.a.c;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Lists the caller's own message list, one text row a message as its formatter gives it. The
 * caller changes that list itself, then calls one of the a(...) methods so the rows follow.
 */
public class f_2<MESSAGE> extends BaseAdapter {
    public interface a_2<MESSAGE> {
        String a(MESSAGE message);
    }

    private final List<MESSAGE> messages;
    private final a_2<MESSAGE> formatter;

    public f_2(List<MESSAGE> messages, a_2<MESSAGE> formatter) {
        this.messages = messages;
        this.formatter = formatter;
    }

    /**
     * One message was added to the list.
     */
    public void a(MESSAGE message, boolean scroll) {
        notifyDataSetChanged();
    }

    /**
     * A batch of messages was added to the list.
     */
    public void a(List<MESSAGE> added, boolean reverse) {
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
        row.setText(formatter.a(getItem(position)));
        return row;
    }
}
