package sellatix.cms.ui;

import java.awt.GridLayout;

import javax.swing.JTable;

/** This class controls the SubTabbedView.  This Pane is really a Pane because
 * it gets loaded onto a TabbedView as a tab to display.  But this Pane has many
 * tabs of it's own.
 * 
 */

public abstract class AbstractSubTabbedPane extends AbstractPane
{
	protected boolean _inited;

	public AbstractSubTabbedPane(String name, TabbedView parent)
	{
		super(name, parent);
		// subTabs is inherited; it is made now, but filled and added only when the pane is first
		// shown.
		subTabs = new SubTabbedView(getUiModel(), parent);
		_inited = false;
	} // AbstractSubTabbedPane()

	// Sub-tabs are created lazily, the first time the pane is shown
	protected void init()
	{
		// Set first so a call back into setShowing() while the sub-tabs are being made does not
		// start init() again.
		_inited = true;
		createSubTabs();

		setLayout(new GridLayout(1, 1));
		add(subTabs);
	}

	protected abstract void createSubTabs();

	/**
	 * return true if we have sub-tabs
	 */
	public boolean hasSubTabs()
	{
		return true;
	}

	/**
	 * This subtabpane has to forward the active table to the
	 * MenuBar.
	 * <p>
	 * NOTE: The CurrentPane has to be set before this method
	 * is called.</p>
	 */
	public JTable getTable()
	{
		// We have to ask the subTabs what is the active SubPane
		// in order to return the correct active table.

		Pane pane = subTabs.getCurrentPane();

		// Null when no sub-pane is current yet.
		if (pane != null)
		{
			return pane.getTable();
		}

		return null;
	} // getTable() for this SubTabbedPane

	/**
	 * Does nothing here.
	 */
	public void refresh()
	{
	}

	/**
	 * Does nothing here.
	 */
	public void enteringPage() throws Exception
	{
	} // enteringPage()

	/**
	 * Does nothing here.
	 */
	public void leavingPage() throws Exception
	{
	}

	/**
	 * Handle the situation when another tab is displaying and
	 * then this one is.
	 * @param shown - specify true to display this components
	 */
	public void setShowing(boolean shown) throws Exception
	{
		if (!_inited)
		{
			// Sub-tabs are built on the first setShowing() call, whether showing or hiding.
			init();
		}

		super.setShowing(shown);
	}
}
