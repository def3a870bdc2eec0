/*
 * Stand-in for ilog.views.swing.IlvToolTipManager of the ILOG JViews graph-drawing library, which
 * no package registry here serves. Written from this project's callers only: registers a view
 * with Swing's tool tip manager, so that it shows the tool tip of the object under the mouse.
 */
package ilog.views.swing;

import ilog.views.IlvManagerView;

import javax.swing.ToolTipManager;

public class IlvToolTipManager {

    private IlvToolTipManager() {
    }

    public static void registerView(IlvManagerView view) {
        ToolTipManager.sharedInstance().registerComponent(view);
    }

}
