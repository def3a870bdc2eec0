/*
 * Builds a DS3 card's provisioning view as a set of sub-tabs: line provisioning, line thresholds,
 * electrical path thresholds, SONET or SDH thresholds, and alarm profiles. Every tab except alarm
 * profiles wraps its pane in a ProtCardDualPane over the card's UI model. The node's framing type
 * picks both the threshold tab's title and the pane it holds.
 */
package sellatix.cms.ui.ds3i;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds3e.Ds3eSonetPmThresholdsPane;
import sellatix.cms.ui.e3.E3SdhPmThresholdsPane;
import sellatix.cms.ui.sonet.TdmHoProvPane;
import sellatix.util.TDMTerminology;

public class Ds3iProvPane extends NodeProvPane
{
	private INodeModel node;
	private Ds123LineModel [] lineModels	= null;

	public Ds3iProvPane( String name, TabbedView tabs,
								Ds123LineModel [] lineModels )
	{
		super( name, tabs );
		node	= tabs.getUiModel().getNodeModel();
		TDMTerminology tdm	= node.getTDMTerminology();
		this.lineModels		= lineModels;

		subTabs	= new SubTabbedView( getUiModel(), tabs );
		subTabs.addTab( "Line", getLineProvTab() );
		subTabs.addTab( "Line Thresholds", getLineThreshold() );
		subTabs.addTab( "Elect Path Thresholds", getElecPathThreshold() );
		String thrshd	= tdm.getGeneralTerms( 4 )
											+" Thrshold";
		// The tab title is chosen by FramingType.isSonet(), while getSonetThreshold picks the pane
		// by comparing the raw framing type with zero.
		if( FramingType.getFramingType(node.getFramingType()).isSonet() )
			subTabs.addTab( "SONET Thresholds", getSonetThreshold() );
		else
			subTabs.addTab( "SDH Thresholds", getSonetThreshold() );
		subTabs.addTab( "Alarm Profiles", 
                CardTabbedView.getCardProvAlarmsPane(subTabs, true) );
		add( subTabs );
	}

	private Pane getLineProvTab()
	{
		// The cast requires the UI model to be a ModuleModel; any other model throws
		// ClassCastException while the tabs are built.
		return new ProtCardDualPane( subTabs,(ModuleModel)getUiModel(), 
											new Ds3iLineProvPane("DS3 Line", getParentView(),
																lineModels) );
	}

	private Pane getLineThreshold()
	{
		return new ProtCardDualPane( subTabs,(ModuleModel)getUiModel(), 
											new Ds3iLinePmThresholdsPane("Line Thresholds", getParentView(),
																lineModels) );
	}

	/**
	 *  Also for SDH.
	 */
	private Pane getSonetThreshold()
	{
		// A framing type of 0 gives the DS3 SONET thresholds pane, and any other value gives the
		// E3 SDH pane.
		if( node.getFramingType() == 0 )
			return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
								new Ds3eSonetPmThresholdsPane( "SONET Thresholds", 
										getParentView(), lineModels ) );
		else
			return new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
								new E3SdhPmThresholdsPane( "SDH Thresholds", 
										getParentView(), lineModels ) );
	}

	private Pane getElecPathThreshold()
	{
		return  new ProtCardDualPane( subTabs, (ModuleModel) getUiModel(),
								new Ds3iPathPmThresholdsPane("DS3 Electric Path Threshold",
										getParentView(), lineModels ) );
	}

	private Pane getStsProvTab()
	{
		return new TdmHoProvPane( "SONET STS", getParentView(), lineModels, 1 );
	}

	public boolean hasSubTabs()
	{
		return true;
	}
}
