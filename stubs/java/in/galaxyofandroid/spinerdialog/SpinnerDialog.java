// Stand-in for SearchableSpinner's SpinnerDialog (in.galaxyofandroid.spinerdialog), which no
// registry reachable by this build serves. The app only declares a field of this type.
package in.galaxyofandroid.spinerdialog;

public class SpinnerDialog {
}
