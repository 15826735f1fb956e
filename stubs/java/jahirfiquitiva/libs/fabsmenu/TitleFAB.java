// Stand-in for FABsMenu's TitleFAB (jahirfiquitiva.libs.fabsmenu), which no registry reachable by
// this build serves. The app only uses it as a view type in a layout: a plain floating action button.
package jahirfiquitiva.libs.fabsmenu;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TitleFAB extends FloatingActionButton {

    public TitleFAB(Context context) {
        super(context);
    }

    public TitleFAB(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
