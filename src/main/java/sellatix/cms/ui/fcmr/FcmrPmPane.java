/*
 * Builds the performance monitoring tab for a module. When the parent view's UI model is a
 * ModuleModel whose type is the FC-MR line card, it adds left-placed Statistics, Utilization and
 * History subtabs. These are built over one RMON model taken from each line model. Any other
 * module type gets a text label, and a UI model that is not a ModuleModel leaves the pane empty.
 * getTable and refresh delegate to whichever subtab is currently showing.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonPmHistPane;
import sellatix.cms.ui.rmon.RmonPmStatPane;
import sellatix.cms.ui.rmon.RmonPmUtilPane;
import sellatix.util.SDebug;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

public class FcmrPmPane extends AbstractPane implements ITabName
{
	private FcmrLineModel[]	lineModels;

	public FcmrPmPane(String name, TabbedView parentView, FcmrLineModel[] lineModels)
	{
		super(name, parentView);
		this.lineModels = lineModels;
		if(db.on)
			db.println("parentView is: " + getParentView() + "\n" + "uiModel is: " + getParentView().getUiModel());
		// subTabs is assigned only in the FC-MR branch, and getTable and refresh go through it.
		if(getParentView().getUiModel() instanceof ModuleModel)
		{
			if(((ModuleModel)getParentView().getUiModel()).getEqType() != eEqType._FCMR_LINE_CARD)
				add(new JLabel("This is not an FC-MR card."));
			else
			{
				subTabs = new SubTabbedView(parentView.getUiModel(), parentView);
				subTabs.setTabPlacement(JTabbedPane.LEFT);
				getSubTabs((SubTabbedView)subTabs);
				setLayout(new GridLayout(1, 1));
				add(subTabs);
			}
		}
	}

	public void getSubTabs(SubTabbedView view)
	{
		ModuleModel module = (ModuleModel)getParentView().getUiModel();
		// rmonModels is index-aligned with lineModels, one entry per line.
		IRmonModel rmonModels[] = new IRmonModel[lineModels.length];
		for(int i = 0; i < lineModels.length; i++)
			rmonModels[i] = lineModels[i].getRmonModel();

		// All three panes share the same RMON array, and the last two also receive the module.
		view.add(new RmonPmStatPane("Statistics", view, rmonModels));
		view.add(new RmonPmUtilPane("Utilization", view, module, rmonModels));
		view.add(new RmonPmHistPane("History", view, module, rmonModels));
	}

	public JTable getTable()
	{
		// Returns the table of the subtab currently selected.
		return subTabs.getCurrentPane().getTable();
	}

	public void refresh()
		throws Exception
	{
		subTabs.getCurrentPane().refresh();
	}

	public void enteringPage()
		throws Exception
	{
	}

	public void leavingPage()
		throws Exception
	{
	}

	private static final SDebug db = new SDebug("FcmrPmPane");

}
