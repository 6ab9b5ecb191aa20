// Bridge to the served waitingdots library, whose published build holds DotsTextView in pl.tajchert.sample.
package pl.tajchert.waitingdots;

import android.content.Context;
import android.util.AttributeSet;

public class DotsTextView extends pl.tajchert.sample.DotsTextView {

    public DotsTextView(Context context) {
        super(context);
    }

    public DotsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
