/*
 * A tabbed pane nested under a parent TabbedView that picks its tab side from the parent's
 * placement and uses the parent's observable. Its tabs can be renamed by matching their current
 * title, and its update and error-dialog hooks do nothing.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.util.EID;
import sellatix.util.SDebug;

import java.util.Observable;

import javax.swing.JTabbedPane;

public class SubTabbedView extends AbstractTabbedView {

    private TabbedView parentTV;

    /**
     * A parent with TOP tabs gives LEFT; no parent, or any other parent placement, gives TOP.
     */
    public SubTabbedView(IModel model, TabbedView parentTV) {
        super(model);
        this.parentTV = parentTV;
        int placement = JTabbedPane.TOP;
        if (parentTV != null &&
            parentTV.getTabPlacement() == JTabbedPane.TOP) {
            placement = JTabbedPane.LEFT;
        }
        setTabPlacement(placement);
    }

    public SubTabbedView(IModel model) {
        this (model, null);
    }

    public void update(Observable observable, Object o) {
    }

    public void displayErrorDialog(TabbedView tv,
                                      Exception eCaught,
                                      EID eid) {
    }

    /**
     * Has no observable of its own: returns the parent's, or null without a parent.
     */
    public Observable getObservable() {
        return (parentTV != null ? parentTV.getObservable() : null);
    }

    /**
     * Renames the first tab whose title equals oldTitle; nothing happens if none matches.
     */
    public void setTitle(String oldTitle, String newTitle) {
        int idx = indexOfTab(oldTitle);
        if (idx != -1) {
            setTitleAt(idx, newTitle);
        }
    }

    private static final SDebug db = new SDebug("SubTabbedView");



}
