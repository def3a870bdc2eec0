/*
 * Adds the shelf provisioning sub-tabs and supplies the order they appear in. localInit adds Ether
 * Bridge, Ring and WDM-ANS according to the model type, the node type and the multishelf flag.
 * getSppTimingPane and getGeneralPane supply the timing pane and the General pane. initPositions
 * fills a single-shelf map and a multishelf map of tab name to index, and getTabMap returns one of
 * them based on the node's multishelf flag.
 */
package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfProvPane;
import sellatix.cms.ui.shelf.AbstractSppTimingProvPane;
import sellatix.cms.ui.shelf.GeneralPane;
import sellatix.cms.ui.shelf.SonetSppTimingProvPane;
import sellatix.cms.ui.shelf.SppAnsPane;
import sellatix.cms.ui.shelf.SppEtherPane;
import sellatix.cms.ui.shelf.SppRingPane;

import java.util.HashMap;
import java.util.Map;

/**
 * Shelf Provisioning Pane
 * Extended here to add the correct and specific sub-tab panels
 */
public class ShelfProvPane extends AbstractShelfProvPane
{
	///////////////////////////////////////////////////////////////////////////
	// TabbedView like stuff
	///////////////////////////////////////////////////////////////////////////

	/**
	 * @param name The name of this subtabbed pane
	 * @param view The top-level tabbed pane
	 * @param uiToolkit The guest pane factory
	 */
	public ShelfProvPane( String name, TabbedView view, IGuestPaneFactory uiToolkit )
	{ super( name, view, uiToolkit ); }

	/** Add specific subtabs */
	protected void localInit()
	{
		// Chassis models get tabs that depend on node type and multishelf; every other model gets
		// only WDM-ANS.
		if ( getUiModel() instanceof IChassisModel )
		{
			// Ether bridge and ring tabs not for node type 2
			if ( getUiModel().getNodeModel().getNodeType() != 2 )
			{
				newTab( "Ether Bridge", new SppEtherPane( "Ether Bridge", subTabs ) );
				newTab( RING_TAB, new SppRingPane( RING_TAB, subTabs ) );
			}
			// WDM-ANS is left out for a multishelf chassis but is added for single-shelf chassis
			// and for every non-chassis model.
			if ( ! getUiModel().getNodeModel().isMultishelf() )
			{
				newTab( "WDM-ANS", new SppAnsPane( "WDM-ANS", subTabs ) );
			}
        }
        else
        {
            newTab( "WDM-ANS", new SppAnsPane( "WDM-ANS", subTabs ) );
        }
	}

	/**
	 * Requires the UI model to be an IChassisModel, since the cast throws ClassCastException
	 * otherwise; the timing pane is fed the chassis sync model and its element models.
	 */
	protected AbstractSppTimingProvPane getSppTimingPane( String name, TabbedView view )
	{
		IChassisModel chassisXP = (IChassisModel) getUiModel();
		return  new SonetSppTimingProvPane(
							name, view,
							chassisXP.getSyncModel(),
							chassisXP.getElementModels() );
	}

	protected Pane getGeneralPane( TabbedView view )
	{
		return new GeneralPane( "General", view );
	}

	/** The position maps for multishelf and single shelf situations */
	private HashMap msTabMap, ssTabMap;

	/**
	 * Returns null until initPositions has built both maps.
	 */
	protected Map getTabMap()
	{
		if ( getUiModel().getNodeModel().isMultishelf() )
			return msTabMap;
		else
    		return ssTabMap;
	}

	protected void initPositions()
	{
        int nodeType = getUiModel().getNodeModel().getNodeType();
		ssTabMap = new HashMap();
		ssTabMap.put( "General"              , new Integer( 0 ) );
		// For node type 2, Ether Bridge, Ring and Cross-Connect have no entries, so the remaining
		// tabs are renumbered contiguously, for example WDM-ANS moves from 13 to 10.
		if ( nodeType != 2 )
        {
            ssTabMap.put( "Ether Bridge"         , new Integer( 1 ) );
			ssTabMap.put( "Network"              , new Integer( 2 ) );
			ssTabMap.put( "OSI"                  , new Integer( 3 ) );
			ssTabMap.put( RING_TAB               , new Integer( 4 ) );
			ssTabMap.put( "Protection"           , new Integer( 5 ) );
			ssTabMap.put( "Security"             , new Integer( 6 ) );
			ssTabMap.put( "SNMP"                 , new Integer( 7 ) );
			ssTabMap.put( "Comm Channels"        , new Integer( 8 ) );
			ssTabMap.put( "Timing"               , new Integer( 9 ) );
			ssTabMap.put( "Alarm Profiles"       , new Integer( 10 ) );
			ssTabMap.put( "Cross-Connect"        , new Integer( 11 ) );
			ssTabMap.put( "Defaults"             , new Integer( 12 ) );
            ssTabMap.put( "WDM-ANS"              , new Integer( 13 ) );
        }
		else
        {
			ssTabMap.put( "Network"              , new Integer( 1 ) );
			ssTabMap.put( "OSI"                  , new Integer( 2 ) );
			ssTabMap.put( "Protection"           , new Integer( 3 ) );
			ssTabMap.put( "Security"             , new Integer( 4 ) );
			ssTabMap.put( "SNMP"                 , new Integer( 5 ) );
			ssTabMap.put( "Comm Channels"        , new Integer( 6 ) );
			ssTabMap.put( "Timing"               , new Integer( 7 ) );
			ssTabMap.put( "Alarm Profiles"       , new Integer( 8 ) );
			ssTabMap.put( "Defaults"             , new Integer( 9 ) );
            ssTabMap.put( "WDM-ANS"              , new Integer( 10 ) );
        }

		// The multishelf map is the same for every node type; only the Alarm Profiles index
		// depends on the model.
		msTabMap = new HashMap();
		msTabMap.put( "General"              , new Integer( 0 ) );
		msTabMap.put( "Network"              , new Integer( 1 ) );
		msTabMap.put( "OSI"                  , new Integer( 2 ) );
		msTabMap.put( "Security"             , new Integer( 3 ) );
		msTabMap.put( "SNMP"                 , new Integer( 4 ) );
		msTabMap.put( "Comm Channels"        , new Integer( 5 ) );
		// Alarm Profiles is placed at 3 for a chassis model and at 6 for any other model.
		msTabMap.put( "Alarm Profiles"       , getUiModel() instanceof IChassisModel? new Integer( 3 ): new Integer( 6 ) );
		msTabMap.put( "Defaults"             , new Integer( 7 ) );
		msTabMap.put( "WDM-ANS"              , new Integer( 8 ) );
		// Protection and Timing are placed at 1 and 2 in the multishelf map.
		msTabMap.put( "Protection"           , new Integer( 1 ) );
		msTabMap.put( "Timing"               , new Integer( 2 ) );
	}

}
