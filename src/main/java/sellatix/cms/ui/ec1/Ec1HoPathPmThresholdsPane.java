/*
 * Shows high-order path PM thresholds for EC1 lines, passing all settings to
 * HoPathPmThresholdsPane and reacting only to Ec1LineUpdate.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.sonet.HoPathPmThresholdsPane;

//**************************************************************************
// Ec1HoPathPmThresholdsPane
//**************************************************************************
public class Ec1HoPathPmThresholdsPane extends HoPathPmThresholdsPane
{
    public Ec1HoPathPmThresholdsPane(String nameArg, TabbedView parentArg, InterfaceModel[] models, eIntervalType intervalType, boolean farEnd, int pathLevel )
	{
	   super(nameArg, parentArg, models, intervalType, farEnd, pathLevel);
	}  
	protected void refreshMyLines(Object lineUpdate)
	{
		if (lineUpdate instanceof Ec1LineUpdate)
		{
		    if (db.on())db.info("Received Ec1LineUpdate...");
			// Unregisters before lineModels is replaced so the unregister applies to the old
			// models, then initializeLines() rebuilds from the new array.
			unregisterWithModel();
			lineModels = (InterfaceModel[]) ((Ec1LineUpdate)lineUpdate).getModels();
			initializeLines();
		}
	}
}
