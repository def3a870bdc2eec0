package sellatix.cms.ui;

import sellatix.cms.model.IModel;

import java.util.Observer;

import javax.swing.JPanel;
import javax.swing.JTable;

/**
 * A page shown on a tab of a TabbedView. It is told when it is entered and left, and observes
 * its model.
 */
public abstract class Pane extends JPanel implements Observer {

    /** @return the model this pane shows */
    public abstract IModel getUiModel();

    /** @return the main table of this pane, or null when it has none */
    public abstract JTable getTable();

    /** @return the tabs nested in this pane, or null */
    public abstract TabbedView getSubTabs();

    /** @return the help id of this pane, or null */
    public abstract CSHelpID getHelpID();

    /**
     * Shows or hides this pane, calling enteringPage or leavingPage.
     *
     * @throws AbstractLeavePageException if the pane refuses to be left
     */
    public abstract void setShowing(boolean showing) throws Exception;

    /** Called when the pane becomes visible. */
    public abstract void enteringPage() throws Exception;

    /** Called when the pane is left. */
    public abstract void leavingPage() throws Exception;

    /** Brings the shown data up to date. */
    public abstract void refresh() throws Exception;

    /** Releases the model and the resources of this pane. */
    public abstract void destroy();

    /** @return the report this pane shows as HTML, or null when it shows none */
    public String getHtmlReport() {
        // Panes without a report keep this default, so callers must handle null.
        return null;
    }

    /** @return true if this pane has tabs of its own */
    public boolean hasSubTabs() {
        // Panes whose getSubTabs returns nested tabs are expected to override this too; with this
        // default, callers treat the pane as having none.
        return false;
    }
}
