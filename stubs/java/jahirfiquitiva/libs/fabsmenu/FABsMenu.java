// Stand-in for FABsMenu (jahirfiquitiva.libs.fabsmenu), which no registry reachable by this build
// serves. The app only uses it as a view type in a layout: a plain container for its buttons.
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FABsMenu extends FrameLayout {

    public FABsMenu(Context context) {
        super(context);
    }

    public FABsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
