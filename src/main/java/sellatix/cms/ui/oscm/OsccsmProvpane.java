/*
 * Builds the provisioning pane for an optics module as a set of sub-tabs placed on the left: a
 * line tab labelled STM-1 or OC3 depending on pci.is455(), an Optical Line tab and an Alarm
 * Profiles tab. The two inner classes each build their own SubTabbedView and call back into the
 * outer instance for the panes they hold, so the outer's protected factory methods decide what
 * every nested tab contains. TDM line models and optics line models are read from the module model
 * in the constructor and passed down to the parameter and threshold panes.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsLineModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.oadm.OadmOpticalThresholdPane;
import sellatix.util.SDebug;

import javax.swing.SwingConstants;

public class OsccsmProvpane extends NodeProvPane implements ITabName
{
	private static final SDebug db = new SDebug("OsccsmProvpane");

	protected TdmLineModel[] lineModels = null;
	private OpticsLineModel[] otsModels;
	private OpticsModuleModel model = (OpticsModuleModel) getUiModel();

	public OsccsmProvpane(String name, TabbedView parent)
	{
		super(name, parent);

		// lineModels must be set before the sub-tabs are built, because building the line tab
		// reaches getOc3ThresholdsPane, which passes this field to the threshold pane.
		lineModels = ((OpticsModuleModel) getUiModel()).getTdmLineModels();
		otsModels = model.getOpticsLineModels();

		// The outer subTabs must be assigned before getOc3ProvTabs runs, since
		// getOc3ThresholdsPane hands this same outer subTabs to ProtCardDualPane.
		subTabs = new SubTabbedView(getUiModel(), parent);
		if (pci.is455())
			subTabs.addTab("STM-1 Line", getOc3ProvTabs(subTabs));
		else 
			subTabs.addTab("OC3 Line", getOc3ProvTabs(subTabs));
		subTabs.addTab("Optical Line", getOtsProvTabs(subTabs,otsModels));

		subTabs.addTab("Alarm Profiles", CardTabbedView.getCardProvAlarmsPane(subTabs, true));
		
		// changing the default tab placing to LEFT
                uiModel.getNodeModel().getFramingType();
                subTabs.setTabPlacement(SwingConstants.LEFT);

		add(subTabs);
	}

	protected Pane getOtsProvTabs(TabbedView parent, OpticsLineModel[] lineModel)
	{
		return new OscmOtsProvPane(parent,lineModel);
	}
	/**
	 * Optical Line tab: a Parameters pane and an Optics Thresholds pane, both built over the same
	 * optics line array.
	 */
	private class OscmOtsProvPane extends NodeProvPane
	{
		public OscmOtsProvPane(TabbedView parent, OpticsLineModel[] lineModel)
		{
			super("OscmOtsProvPane", parent);
			subTabs = new SubTabbedView(getUiModel(), parent);
			subTabs.addTab("Parameters", OsccsmProvpane.this.getOTSProvTab(lineModel));
			subTabs.addTab("Optics Thresholds", OsccsmProvpane.this.getOptThresholdsPane(lineModel));
			
			add(subTabs);
		}
		
		public boolean hasSubTabs()
		{
			return true;
		}

	}

protected Pane getOc3ProvTabs(TabbedView parent)
	{
		return new OscmOc3ProvPane(parent);
	}
	/**
	 * Line tab; only the tab labels change between SDH and SONET wording with pci.is455(), and the
	 * panes are the same in both cases.
	 */
	private class OscmOc3ProvPane extends NodeProvPane
	{
		public OscmOc3ProvPane(TabbedView parent)
		{
			super("OscmOc3ProvPane", parent);
			subTabs = new SubTabbedView(getUiModel(), parent);
			if (pci.is455())
			{
				subTabs.addTab("STM-1 Line", OsccsmProvpane.this.getLineProvTab());
				subTabs.addTab("SDH Thresholds", OsccsmProvpane.this.getOc3ThresholdsPane());
			}
			else
			{
				subTabs.addTab("OC3 Line", OsccsmProvpane.this.getLineProvTab());
				subTabs.addTab("SONET Thresholds", OsccsmProvpane.this.getOc3ThresholdsPane());
			}
			add(subTabs);
		}
		
		public boolean hasSubTabs()
		{
			return true;
		}

	}

	protected Pane getOptThresholdsPane(OpticsLineModel[] lineModel)
	{
	return new OadmOpticalThresholdPane("Optics Thresholds", getParentView(), lineModel);	
	}

	protected Pane getOc3ThresholdsPane()
	{
		// The OC3 threshold pane is wrapped in a ProtCardDualPane together with the module model,
		// and it works on the lineModels array read in the constructor.
		return new ProtCardDualPane(subTabs, (ModuleModel) getUiModel(),
									new OscmThresholdProvPane("OC3 Line Thresholds", getParentView(), lineModels));
	}

	protected Pane getThresholdsPane()
	{
		return null;
	}

	protected Pane getLOProvTab()
	{
		return new UnimplementedPane("SONET VT", getParentView());
	}

	protected Pane getHOProvTab()
	{
		return null;
	}

	protected Pane getLineProvTab()
	{
		return new OscmOcLineProvPane("Line", getParentView());
	}

	protected Pane getOTSProvTab(OpticsLineModel[] lineModel)
	{
		return new OscmOTSProvPane("Line", getParentView(),lineModel);
	}

	public boolean hasSubTabs()
	{
		return true;
	}

	/**
	 * Collects the TDM line model of each OC3 child port, in port order. If anything throws, the
	 * error is logged and whatever was built so far is returned: null if the failure came before
	 * the array was created, otherwise an array whose unfilled slots are null.
	 */
	protected TdmLineModel[] getLines(OpticsModuleModel module)
	{
		TdmPortModel[] port = null;
		// This local shadows the lineModels field, so the field is not changed here.
		TdmLineModel[] lineModels = null;
		
		try
		{
			port = module.getOC3Children();
			if (db.on())
				db.println("number of Sonet Ports " + port.length);
			
			lineModels = new TdmLineModel[port.length];
			for (int i = 0; i < port.length; i++)
				lineModels[i] = port[i].getTdmLineModel();	

		} 
		catch (Exception err)
		{
			db.println("Error in getting interface lines" + err);
			SDebug.printStackTrace(err);
		}
		return lineModels;
	}
}
