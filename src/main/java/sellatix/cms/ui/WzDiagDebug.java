package sellatix.cms.ui;

import sellatix.util.IDebugDiag;
import sellatix.util.SDebug;

/**
 * Debug object of a wizard dialog and its panes; its diagnostic dump shows the state of the
 * dialog (panes made and visited) or of the pane it belongs to.
 */
public class WzDiagDebug extends SDebug implements IDebugDiag {

    private WzDialog dialog = null;
    private WzPane pane = null;

    public WzDiagDebug(String name) {
        super(name);
    }

    /** The debug object of a pane of the wizard debugged by <code>parent</code>. */
    public WzDiagDebug(WzDiagDebug parent, String name) {
        super(parent, name);
    }

    public void setDialog(WzDialog dialog) {
        this.dialog = dialog;
    }

    public void setPane(WzPane pane) {
        this.pane = pane;
    }

    /**
     * When both the dialog and the pane are set, both are dumped; the fallback line appears only
     * when neither is set.
     */
    public void dumpDiag() {
        if (dialog != null) {
            display(dialog.getDiagString());
        }
        if (pane != null) {
            display(pane.getDiagString());
        }
        if (dialog == null && pane == null) {
            display(getName() + ": no wizard");
        }
    }

    public void dispose() {
        // Drops the references so this debug object no longer holds the dialog or the pane.
        dialog = null;
        pane = null;
        super.dispose();
    }
}
