/*
 * Threshold provisioning pane for DWDM TDM lines. The base pane asks it for the sub-pane of each
 * threshold kind. On nodes where is15600() is true, the line and far-end line kinds both use
 * CxcTdmLinePmThresholdsPane, and the section kind uses CxcTdmSectionPmThresholdsPane. Otherwise
 * the DWDM panes are used. Path thresholds always give an UnimplementedPane, and the button panel
 * hides the path button.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.UnimplementedPane;
import sellatix.cms.ui.sonet.CxcTdmLinePmThresholdsPane;
import sellatix.cms.ui.sonet.CxcTdmSectionPmThresholdsPane;
import sellatix.cms.ui.sonet.TdmThresholdProvPane;
import sellatix.util.SDebug;

public class DwdmTdmThresholdProvPane extends TdmThresholdProvPane
{
    //
    // Construction
    //
	public DwdmTdmThresholdProvPane (String title, TabbedView parentView, TdmLineModel[] models)
	{
		super(title, parentView, models);
	}

	protected TdmThresholdButtonPanel getButtonPanel()
	{
		// The panel is created on first request and then reused.
		if (null == buttonPanel)
			buttonPanel = new DwdmTdmThresholdButtonPanel();
		return buttonPanel;
	}

	protected class DwdmTdmThresholdButtonPanel extends TdmThresholdButtonPanel
	{
		protected DwdmTdmThresholdButtonPanel()
		{
			super();
		}

		protected void initialize()
		{
			super.initialize();
			// The path button is taken out of the group, disabled and hidden, so it cannot be
			// chosen.
			secLineButtonGroup.remove(buttonPath);
			buttonPath.setEnabled(false);
			buttonPath.setVisible(false);
		}
	}

	protected AbstractPane getSonetLinePmThresholdsPane(String title,
														eIntervalType intervalType,
														boolean undoEnabled)
	{
		AbstractPane retVal;
		if (is15600())
			retVal = new CxcTdmLinePmThresholdsPane(title,
													getParentView(),
													models,
													intervalType,
													undoEnabled);
		else
			retVal = new DwdmTdmLinePmThrPane(title,
												getParentView(),
												models,
												intervalType,
												undoEnabled);

		return retVal;
	}

	protected AbstractPane getSonetSectionPmThresholdsPane(String title,
														   eIntervalType intervalType,
														   boolean undoEnabled)
	{
		AbstractPane retVal;
		if (is15600())
			retVal = new CxcTdmSectionPmThresholdsPane(title,
													   getParentView(),
													   models,
													   intervalType,
													   undoEnabled);
		else
			retVal = new DwdmTdmSectionPmThrPane(title,
													getParentView(),
													models,
													intervalType,
													undoEnabled);

		return retVal;
	}

	protected AbstractPane getSonetPathPmThresholdsPane(String title,
														eIntervalType intervalType,
														boolean undoEnabled)
	{
		// The interval type and undo flag are ignored here.
		return new UnimplementedPane(title, getParentView());
	}

	protected AbstractPane getSonetFELinePmThresholdsPane( String title,
														   eIntervalType intervalType,
														   boolean undoEnabled)
	{
		AbstractPane retVal;
		// On 15600 nodes the far-end kind gets the same Cxc line thresholds pane as the near-end
		// line kind.
		if (is15600())
			retVal = new CxcTdmLinePmThresholdsPane(title,
													getParentView(),
													models,
													intervalType,
													undoEnabled);
		else
			retVal = new DwdmTdmFEPmThrPane(title,
												getParentView(),
												models,
												intervalType,
												undoEnabled);

		return retVal;
	}
	private static final SDebug db = new SDebug("Pane.DwdmTdmThresholdProvPane");
}
