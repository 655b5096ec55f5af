// Stand-in for the chat UI kit's message input view (the kit is not served by any registry).
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A text field and a send button. Send hands the typed text to the listener and clears the field.
 */
public class MessageInput extends LinearLayout {
    public enum InputState { ENABLED, DISABLED }

    public interface InputListener {
        void onSubmit(CharSequence text);
    }

    public final EditText input;
    public final Button send;
    private InputListener listener;

    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        send = new Button(context);
        send.setText("Send");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send);
        send.setOnClickListener(v -> {
            CharSequence text = input.getText().toString().trim();
            if (text.length() > 0 && listener != null) {
                // ChatKit's onSubmit returns a boolean, and the field clears only when it is true;
                // here it returns nothing and the field always clears.
                listener.onSubmit(text);
                input.setText("");
            }
        });
    }

    public void setInputListener(InputListener listener) {
        this.listener = listener;
    }

    /**
     * Whether the field and the button take input.
     */
    public void setInputState(InputState state) {
        input.setEnabled(state == InputState.ENABLED);
        send.setEnabled(state == InputState.ENABLED);
    }
}
