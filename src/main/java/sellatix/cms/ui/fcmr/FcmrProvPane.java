/*
 * Builds the provisioning view of an FCMR module as sub-tabs placed on the left: a port table,
 * RMON thresholds, alarm profiles and card settings. When the port or line model array is null, it
 * shows a placeholder label and builds no tabs.
 */
package sellatix.cms.ui.fcmr;

import sellatix.cms.model.FcmrLineModel;
import sellatix.cms.model.FcmrModuleModel;
import sellatix.cms.model.FcmrPortModel;
import sellatix.cms.model.RmonModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.rmon.RmonThresholdPane;
import sellatix.util.SDebug;

import javax.swing.JLabel;
import javax.swing.JTabbedPane;

/**
* FcmrProvPane - Provisioning Pane for FCMR module
*
*/
public class FcmrProvPane
	extends NodeProvPane
{
	private FcmrModuleModel fcmrModel;
	private FcmrPortModel[] portModels = null;
	private FcmrLineModel[] lineModels = null;
	
	public FcmrProvPane( String path, TabbedView parent, FcmrModuleModel fcmrModel,
		FcmrPortModel[] portModels, FcmrLineModel lineModels[] )
	{
		super( path, parent );
		
		if( portModels == null || lineModels == null )
		{
			db.println("ERROR: Line or Port Models are null!");
			add(new JLabel( "This pane is unimplemented." ));
			return;
		}
		this.fcmrModel = fcmrModel;
		this.portModels = portModels;
		this.lineModels = lineModels;
		// Tabs appear in the order they are added here.
		subTabs = new SubTabbedView( getUiModel(), parent );
		subTabs.addTab( "Port", getPortTab() );
		subTabs.addTab( "RMON Thresholds", getLineThresholdsTab() );
		subTabs.addTab( "Alarm Profiles",
			CardTabbedView.getCardProvAlarmsPane( subTabs, false ) );
		subTabs.addTab( "Card", getCardTab() );
		subTabs.setTabPlacement( JTabbedPane.LEFT );
		add( subTabs );
	}
	
	private Pane getPortTab()
	{
		return new FcmrPortPane( "FcmrPortProvPane", getParentView(),
			fcmrModel, portModels, lineModels );
	}
	
	private Pane getLineThresholdsTab()
	{
		// Only lines left after filterUndefinedMedia get RMON threshold rows.
		return new RmonThresholdPane( "RMON Thresholds", getParentView(),
			RmonModel.getRmonModels(
				FcmrLineModel.filterUndefinedMedia( lineModels ) ) );
	}
	
	private Pane getCardTab()
	{
		return new FcmrCardProvPane( "Card", getParentView() );
	}

	public boolean hasSubTabs()
	{
		// Always true, so the enclosing view treats this pane as one that holds its own sub-tabs.
		return true;
	}
	
	private static final SDebug db = new SDebug( "FcmrProvPane" );
}
