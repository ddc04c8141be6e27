// Stand-in for ENViews' download view (moe.codeest.enviews), written from the app's callers: a loading indicator view.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class ENDownloadView extends ProgressBar {
    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to the start state. */
    public void reset() {
        setProgress(0);
    }
}
