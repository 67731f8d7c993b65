/*
 * Reveals text one character per tick on the main looper. animateText resets the index and
 * schedules characterAdder, which shows one more character each run and reposts itself until the
 * whole text is shown. setCharacterDelay must come first to take effect, since each tick uses the
 * current delay, 0 if never set.
 */
package com.fenrono.receipes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text out one character at a time.
 */
public class TypeWriter extends AppCompatTextView {

    private CharSequence mText;
    private int mIndex;
    private long mDelay;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            setText(mText.subSequence(0, ++mIndex));
            if (mIndex < mText.length()) {
                mHandler.postDelayed(characterAdder, mDelay);
            }
        }
    };

    public TypeWriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        mText = text;
        mIndex = 0;
        setText("");
        // Removing pending runs first makes a second call restart the text instead of running two
        // chains over the same index.
        mHandler.removeCallbacks(characterAdder);
        mHandler.postDelayed(characterAdder, mDelay);
    }

    public void setCharacterDelay(long millis) {
        mDelay = millis;
    }
}
