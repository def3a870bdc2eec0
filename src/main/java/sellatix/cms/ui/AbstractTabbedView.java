package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Icon;
import javax.swing.event.ChangeEvent;

/**
 * Tabbed pane to contain several detail views. It maintains a reference to the
 * current (displayed) tab and the setShowing(boolean) method on the current tab
 * is updated when the tab changes.
 *
 */
public abstract class AbstractTabbedView extends TabbedView implements ITabName {

	/**
	 * Constructor.
	 *
	 * @param uiModel the interface model that contains the data for this view
	 */
	public AbstractTabbedView(IModel uiModel) {
		// The model is stored before initialize() runs, because initialize is public and a
		// subclass override may read it.
		this.uiModel = uiModel;
		initialize();
	}

	/**
	 * Add a tab with the specified name and component.
	 *
	 * @param name name to use for the tab
	 * @param comp the component to add as a separate tab
	 */
	public void addTab(String name, Component comp) {
		if (comp != null) {
			// Only Pane tabs are accepted, because stateChanged and destroy cast tabs to Pane; any
			// other component is dropped with a logged trace.
			if (comp instanceof Pane) {
				super.addTab(name, comp);
			} else {
				db.printStackTrace(new Exception(
						"Attempt to add a non-Pane component to a TabbedView"));
			}
		}
	}

	public void removeTab(String name) {
		int which = indexOfTab(name);
		if (which >= 0 && which < getTabCount()) {
			remove(which);
		} else {
			db.println("removeTab(" + name + "): no such tab!");
		}
	}

	/**
	 * Returns the user interface model used by this view.
	 *
	 * @return the user interface model used by this view
	 * @see IModel
	 */
	public IModel getUiModel() {
		return uiModel;
	}

	/**
	 * Returns the minimum size for this view.
	 *
	 * @return Returns a Dimension for the minimum size.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(500, 200);
	}

	/**
	 * Returns the form that is currently displayed.
	 *
	 * @return the form that is currently displayed
	 */
	public Pane getCurrentPane() {
		return currentPane;
	}

	/**
	 * Called from the constructor to set up the view.
	 */
	public void initialize() {
		try {
			// Catches a failed cast so a selected component that is not a Pane leaves currentPane
			// null instead of aborting construction.
			currentPane = (Pane) getSelectedComponent();
		} catch (Exception ex) {
			currentPane = null;
		}
		// Registered only after currentPane is set, so the first tab change has a pane to hide.
		addChangeListener(this);
	}

	/**
	 * Call back handler for notification of tab changed.
	 *
	 * @param  evt information about the event
	 */
	public void stateChanged(ChangeEvent evt) {
		if (!(getSelectedComponent() instanceof Pane)) {
			if (db.on()) {
				db.println("not a Pane: " + getSelectedComponent());
			}
			return;
		}
		Pane newPane = (Pane) getSelectedComponent();
		try {
			// Captured before setShowing(false) clears the flag, so the new pane is shown only if
			// the old one was showing.
			boolean wasShowing = showing;
			if (currentPane != null) {
				if (db.on()) {
					db.println("setShowing(false): " + currentPane);
				}
				setShowing(false);
			}
			currentPane = newPane;
			if (currentPane != null) {
				try {
					if (wasShowing) {
						if (db.on()) {
							db.println("setShowing(true): " + currentPane);
						}
						setShowing(true);
					} else {
						if (db.on()) {
							db.println("wasShowing==false: " + currentPane);
						}
					}
				} catch (Exception e) {
					db.printStackTrace(e);
					ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH);
				}
			} else {
				if (db.on()) {
					db.println("new pane is null: " + this);
				}
			}
		} catch (AbstractLeavePageException ex) {
			// The current pane refused to be left, so the selection is put back; the listener is
			// removed meanwhile so the reselect does not re-enter this method.
			if (currentPane != null) {
				removeChangeListener(this);
				setSelectedComponent(currentPane);
				addChangeListener(this);
			}
		} catch (Exception ex) {
			db.finest("Exception in stateChanged(), evt=" + evt + " " + ex);
		}
	}

	public void setShowing(boolean showing) throws Exception, AbstractLeavePageException {
		// Does nothing when there is no pane or the state is unchanged, so repeated calls never
		// reach the pane twice.
		if (currentPane != null && showing != this.showing) {
			try {
				this.showing = showing;
				currentPane.setShowing(showing);
			} catch (AbstractLeavePageException e) {
				// The pane refused to hide, so it is still showing; the flag is restored before
				// rethrowing to match.
				this.showing = true;
				throw e;
			}
		}
	}

	/** Catches any exception thrown by setShowing(true). */
	public void showAndCatchException() {
		try {
			setShowing(true);
		} catch (AbstractLeavePageException e) {
			db.finest("AbstractLeavePageException in showAndCatchException(): " + e);
		} catch (Exception e) {
			db.printStackTrace(e);
			ErrorMsg.displayError(this, CEMC.EID_FAIL_REFRESH);
		}
	}

	public void destroy() {
		// Panes are destroyed before removeAll so each can release its own resources while still
		// attached.
		Component[] comps = getComponents();
		for (int i = 0; i < comps.length; i++)
			if (comps[i] instanceof Pane)
				((Pane) comps[i]).destroy();
		removeChangeListener(this);
		uiModel = null;
		currentPane = null;
		removeAll();
	}

	public void insertTab(String title, Icon icon, Component component, String tip, int position) {
		int prev = getSelectedIndex();
		super.insertTab(title, icon, component, tip, position);

		// Inserting at the selected index can shift which component is selected, so currentPane is
		// resynced to it.
		if (position == prev && getSelectedComponent() instanceof Pane)
			currentPane = (Pane) getSelectedComponent();
	}

	/**
	 * The method changes the currently displayed tab.
	 *
	 * @param id The id of the tab that you want to switch to
	 * @return True if the tab was found
	 * @throws AbstractLeavePageException declared for subclasses that may refuse to leave the displayed tab
	 */
	public boolean changeTab(int id) throws AbstractLeavePageException {

		String tabName;

		// Id 0 means stay on the current tab; unknown ids, including 4, return false.
		switch (id) {
			case 0:
				return true;

			case 1:
				tabName = "Alarms";
				break;
			case 2:
				tabName = "History";
				break;
			case 3:
				tabName = "Circuits";
				break;

			case 5:
				tabName = "Provisioning";
				break;
			case 6:
				tabName = "Inventory";
				break;
			case 7:
				tabName = "Maintenance";
				break;

			case 8:
				tabName = "Performance";
				break;

			default:
				return false;
		}

		int tab = indexOfTab(tabName);

		// A tab title missing from this view counts as not found.
		if (tab == -1)
			return false;

		if (getSelectedIndex() != tab)
			setSelectedIndex(tab);

		return true;
	}

	// Attributes
	// ----------
	private Pane currentPane = null;

	private static final SDebug db = new SDebug("AbstractTabbedView");
}
