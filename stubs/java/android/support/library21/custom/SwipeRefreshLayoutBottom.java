// Replacement for the SwipeRefreshLayoutBottom library view, written for this app: only the view that activity_album_photo declares.
package android.support.library21.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The pull-up-to-refresh container of activity_album_photo. Nothing in the app inflates that
 * layout or calls the view, so it only holds its child.
 */
public class SwipeRefreshLayoutBottom extends FrameLayout {

    public SwipeRefreshLayoutBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
