/*
 * Groups the cross-connect pages into a sub-tabbed view that fills the pane. The Cards page is
 * added only when the platform allows manual switching, while Resource Usage is always added. The
 * page hooks and refresh do nothing at this level, which leaves the work to the sub-tab panes.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.SwingConstants;

//================================================================================
public class SmpXcPane extends AbstractPane
{
	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	TabbedView parentView = null;
	
	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	public SmpXcPane(String tab, TabbedView parent)
	{
		super(tab, parent);
		parentView = parent;
		
		// The sub-tabs share the parent's UI model, so both child panes see the same chassis.
		subTabs = new SubTabbedView(parent.getUiModel(), parent);
		subTabs.setTabPlacement(SwingConstants.TOP);
		
		// When manual switching is not allowed, Resource Usage is the only sub-tab.
		if (((IChassisModel)getUiModel()).getPlatform().allowsManualXcSwitching())
			subTabs.addTab("Cards", new SmpXcCardPane("Cards", subTabs));
		subTabs.addTab("Resource Usage", new SmpXcResourcePane("Resource Usage", subTabs));
		
		// A one-by-one grid makes the sub-tab view fill the whole pane.
		setLayout(new GridLayout(1,1));
		add(subTabs);
	}

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	public void refresh()
	{
	}
	
	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	@Override public void enteringPage() throws Exception {  }

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	@Override public void leavingPage() throws Exception { }

	//------------------------------------------------------------------------------------------
	//------------------------------------------------------------------------------------------
	@Override public boolean hasSubTabs()
	{
		// Tells the containing view that this page holds sub-tabs.
		return true;
	}

	/**
	 * Debug channel nested under the shelf maintenance pane's channel.
	 */
	public static final SDebug db = new SDebug(AbstractShelfMaintenancePane.db, "SmpXcPane");

} // end class SmpXcPane
