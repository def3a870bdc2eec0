package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.util.EID;

import java.awt.Dimension;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeListener;

/**
 * A tabbed view whose tabs are panes showing one model. It follows tab changes to show and hide
 * its panes, and gives its panes an observable for line updates.
 */
public abstract class TabbedView extends JTabbedPane implements ChangeListener, Observer {

    /** Preferred size of a tabbed view in the element views. */
    public static final Dimension TABBED_VIEW_DIM = new Dimension(500, 200);

    /** The model whose data the tabs show. */
    protected IModel uiModel;

    /** Whether the view is showing to the user. */
    protected boolean showing = false;

    /**
     * Subclasses decide which model this returns; uiModel holds the one the tabs show.
     */
    public abstract IModel getUiModel();

    /** @return the pane on the selected tab */
    public abstract Pane getCurrentPane();

    /**
     * Shows or hides the current pane.
     *
     * @throws AbstractLeavePageException if the current pane refuses to be left
     */
    public abstract void setShowing(boolean showing) throws Exception;

    /** Releases the panes and the model. */
    public abstract void destroy();

    /** Reports an error raised in the given view. */
    public abstract void displayErrorDialog(TabbedView tv, Exception e, EID eid);

    /**
     * The observable that panes register with for line updates; a view without line updates has
     * none.
     */
    public Observable getObservable() {
        // Null in this class, so panes must cope with a view that offers no observable and
        // register for line updates only when one is returned.
        return null;
    }

    /** Model updates reach the panes themselves, so the view ignores them unless it overrides this. */
    public void update(Observable o, Object arg) {
    }
}
