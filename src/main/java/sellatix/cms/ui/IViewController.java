package sellatix.cms.ui;

import javax.swing.JPanel;

/**
 * A controller of one view of the navigation tree (network, domain, node, shelf or card) and of
 * the views below it.
 */
public interface IViewController {

    /** @return the controller above this one, null for the network controller */
    IViewController getParentVC();

    /** @return the view this controller shows */
    ViewName getViewName();

    /** @return the view currently displayed in the application */
    ViewName getCurrentView();

    /** @return the tabbed view of the view currently displayed */
    TabbedView getCurrentTabbedView();

    /** @return the panel of a view of this controller, made when first needed */
    JPanel getViewPanel(ViewName view) throws AbstractInvalidViewException;

    /**
     * Displays a view.
     *
     * @param addToHistory true to record the view for Back and Forward
     */
    void jumpView(ViewName destView, boolean addToHistory)
            throws AbstractLeavePageException, AbstractInvalidViewException;

    /** Displays a view, reporting a failure to the user instead of throwing. */
    void tryJumpView(ViewName destView);

    /** Destroys a controller below this one. */
    void removeChild(IViewController child);

    /** Releases the views and models of this controller and of those below it. */
    void destroy();
}
