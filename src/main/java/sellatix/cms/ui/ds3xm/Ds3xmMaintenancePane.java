/*
 * Maintenance tab of a DS3XM card, holding sub-tabs placed on the left. The order is DS3, DS1,
 * Protection, then Path Trace when the module supports J1 path trace for the DS3 lines, then AINS
 * Soak. The DS3 and DS1 maintenance panes are each wrapped in a ProtCardDualPane with the card's
 * module model.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;

import javax.swing.JTabbedPane;

public class Ds3xmMaintenancePane extends NodeProvPane implements ITabName 
{
	public Ds3xmMaintenancePane(String tabName, TabbedView parentTV, Ds123LineModel[] line, Ds123LineModel[] ds1Line)
	{
		super(tabName, parentTV);
        ModuleModel lcUiModel = (ModuleModel)getUiModel();
		// subTabs must exist before doAddTabs, because the tab factories pass it to
		// ProtCardDualPane and to the protection and path trace panes.
		subTabs = new SubTabbedView(lcUiModel, parentTV);
		doAddTabs(lcUiModel, parentTV, line, ds1Line);
		subTabs.setTabPlacement(JTabbedPane.LEFT);
		add(subTabs);
	}

	protected void doAddTabs( ModuleModel lcUiModel, TabbedView parentTV, Ds123LineModel[] line, Ds123LineModel []ds1Line )
	{
		subTabs.addTab("DS3", getDS3MaintTab("DS3", parentTV, lcUiModel, line));
		subTabs.addTab("DS1", getDS1MaintTab("DS1", parentTV, lcUiModel, ds1Line));
		subTabs.addTab("Protection", CardTabbedView.getProtectionPane(subTabs));
		addPathTraceTab(lcUiModel, line);
		subTabs.addTab("AINS Soak", getSoakTab("AINS Soak", parentTV, line));
	}

	protected void addPathTraceTab(ModuleModel lcUiModel, Ds123LineModel[] line)
	{
		// The Path Trace tab is added only when supportsJ1PathTrace returns true for the DS3 line
		// array.
		if (lcUiModel.supportsJ1PathTrace(line))
		{
			subTabs.addTab("Path Trace", CardTabbedView.getPathTracePane(line, subTabs));
		}
	}	

	protected Pane getDS3MaintTab(String tabName, TabbedView parentTV, ModuleModel cardUi, Ds123LineModel[] line)
	{
		return new ProtCardDualPane(subTabs, cardUi, new Ds3xmLineMaintenancePane(tabName, parentTV, line));
	}

	protected Pane getDS1MaintTab(String tabName, TabbedView parentTV, ModuleModel cardUi, Ds123LineModel[] line)
	{
		return new ProtCardDualPane(subTabs, cardUi, new Ds3xmDs1LineMaintenancePane(tabName, parentTV, line));
	}

	protected Pane getSoakTab(String tabName, TabbedView parentTV, Ds123LineModel[] line)
	{
		// The soak pane is titled "AINS Soak" whatever tabName is passed in.
		return new SoakMaintenancePane("AINS Soak", parentTV, line);
	}
    
	public boolean hasSubTabs()
	{
		return true;
	}
}
