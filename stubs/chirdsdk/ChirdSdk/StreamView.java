// Stand-in for the ChirdSdk vendor jar (Wi-Fi scalp device), which no registry serves: the view its video stream is shown in; here a plain view that only takes its place in a layout.
package ChirdSdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StreamView extends View {
    public StreamView(Context context) {
        super(context);
    }

    public StreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
