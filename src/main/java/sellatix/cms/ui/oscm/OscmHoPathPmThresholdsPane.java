package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;

/**
 * Pane listing the higher-order path PM thresholds under one line, for a single interval type and
 * near or far end. It observes each path model for edits and the line model for paths being added.
 */
public class OscmHoPathPmThresholdsPane extends HoPathPmThresholdsPane
{
	protected OpticsModuleModel eqpmtModel = null;
	
	public OscmHoPathPmThresholdsPane( 
		String name, TabbedView parent,
		InterfaceModel[] lines, eIntervalType intervalType, boolean nearEnd, int hoIndex)
	{
		super(name, parent, lines, intervalType, nearEnd, hoIndex);
	}

	/**
	 * Only the first line model is observed, even when more are passed in.
	 */
	protected int getNumObservedLines(InterfaceModel[] lines)
	{
		return 1;
	}

    public CSHelpID getHelpID()
    {
    	return CSHelpConst.OscmHoPathPmThresholdsPane;
    }
}
