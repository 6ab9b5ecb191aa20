// Replacement for the smilerating library's SmileRating, written for this app: only the view that dialog_finish_alert declares.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The rating view of dialog_finish_alert. Nothing in the app inflates that layout or calls the
 * view, so it holds no rating of its own.
 */
public class SmileRating extends View {

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
