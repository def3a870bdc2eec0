/*
 * Builds the shelf maintenance sub-tabs for the current UI model and supplies the order they
 * appear in. localInit adds tabs according to three tests: whether the model is an IChassisModel,
 * whether the node type is 2, and whether the node is multishelf. initPositions builds two
 * tab-name-to-index maps, one for single-shelf nodes and one for multishelf nodes, and getTabMap
 * picks one of them from the node's multishelf flag. The tab names given to newTab are the same
 * strings used as keys in these maps.
 */
package com.cisco.ctc454.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.shelf.AbstractShelfMaintenancePane;
import sellatix.cms.ui.shelf.MaintDwdmPane;
import sellatix.cms.ui.shelf.OhXConnectionPane;
import sellatix.cms.ui.shelf.SmpEtherPane;
import sellatix.cms.ui.shelf.SmpRingPane;
import sellatix.cms.ui.shelf.SmpRipRoutingPane;
import sellatix.cms.ui.shelf.SmpRoutingPane;
import sellatix.cms.ui.shelf.SmpTestAccessPane;
import sellatix.cms.ui.shelf.SmpXcPane;

import java.util.HashMap;
import java.util.Map;

/**
 * The specific tabbed pane for the Shelf Maintenance pane
 */
public class ShelfMaintenancePane extends AbstractShelfMaintenancePane
{
    ///////////////////////////////////////////////////////////////////////////
    // TabbedView like stuff
    ///////////////////////////////////////////////////////////////////////////

    /**
     * @param name The name of this subtabbed pane to display in the parent's viewer
     * @param view The top-level tabbed pane
     */
	public ShelfMaintenancePane( String name, TabbedView view )
	{ super( name, view ); }

    /** Adds the specific subtabs to this subtabbedpanes
     *  Called by super constructor
     */
	protected void localInit()
	{
		// Chassis models get the full, conditional set of tabs; any other model falls to the else
		// branch, which adds only Software and DWDM.
		if ( getUiModel() instanceof IChassisModel )
		{
            // Ether bridge, ring and cross connect tabs not for node type 2
			if ( getUiModel().getNodeModel().getNodeType() != 2 )
			{
				// These three tabs are skipped for node type 2, matching the node type 2 branch of
				// initPositions, which has no Ether Bridge, Ring or Cross-Connect entries.
				newTab( "Ether Bridge",
                        new SmpEtherPane( "Ether Bridge", subTabs ) );
                newTab( ShelfMaintenancePane.RING_TAB,
                        new SmpRingPane( RING_TAB, subTabs ) );
                newTab( "Cross-Connect",
                        new SmpXcPane( "Cross-Connect", subTabs ) );
			}
            // Overhead XConnect is added for every chassis model, whatever its node type or
            // multishelf flag.
            newTab( "Overhead XConnect",
                    new OhXConnectionPane( "Overhead XConnect", subTabs  ) );

			// On a multishelf chassis none of Network, Software, Test Access or DWDM is added
			// here, so Overhead XConnect is the only tab this branch always contributes.
			if ( ! getUiModel().getNodeModel().isMultishelf() )
            {
                // Network is itself a nested sub-tabbed pane built inline, whose createSubTabs
                // adds Routing Table and then RIP Routing Table.
                newTab( "Network", new AbstractSubTabbedPane( "Network",
                        subTabs  )
                    {
                        public void createSubTabs()
                        {
                            subTabs.add(
                                new SmpRoutingPane( "Routing Table", subTabs ) );
                            subTabs.add(
                                new SmpRipRoutingPane( "RIP Routing Table", subTabs ) );
                        }
                    }
                                );

				// The Software pane comes from the uiToolkit guest pane factory rather than from a
				// local pane class.
				newTab( "Software",
                        uiToolkit.getGuestPane( 4, subTabs ) );
				newTab( "Test Access", new SmpTestAccessPane( "Test Access", subTabs ) );
                newTab( "DWDM", new MaintDwdmPane( "DWDM", subTabs ) );
			}
        }
        else
        {
            // Non-chassis models get only these two tabs from this method.
            newTab( "Software",
                uiToolkit.getGuestPane( 4, subTabs ) );
            newTab( "DWDM", new MaintDwdmPane( "DWDM",
                                        subTabs ) );
        }
	}

	/** The position maps for multishelf and single shelf situations */
	private HashMap msTabMap, ssTabMap;

	/**
	 * Returns null until initPositions has filled both maps.
	 */
	protected Map getTabMap()
	{
		if ( getUiModel().getNodeModel().isMultishelf() )
			return msTabMap;
		else
    		return ssTabMap;
	}

	/** Specifies which tab goes in which order.
	 *  Multishelf and SingleShelf have different positions.
	 */
	protected void initPositions()
	{
	    // The node type is read once and picks between two single-shelf layouts, each numbered
	    // contiguously from 0. For node type 2, Ether Bridge, Ring and Cross-Connect are absent,
	    // so the later tabs shift down, for example Network moves from 2 to 1 and DWDM from 13 to
	    // 10.
	    int nodeType = getUiModel().getNodeModel().getNodeType();
        //SINGLE SHELF or MINI SHELF
		ssTabMap = new HashMap();
		ssTabMap.put( "Database"               , new Integer( 0 ) );
		if ( nodeType != 2 )
        {
            ssTabMap.put( "Ether Bridge"           , new Integer( 1 ) );
			ssTabMap.put( "Network"                , new Integer( 2 ) );
			ssTabMap.put( "OSI"                    , new Integer( 3 ) );
			ssTabMap.put( RING_TAB                 , new Integer( 4 ) );
			ssTabMap.put( "Protection"             , new Integer( 5 ) );
			ssTabMap.put( "Software"               , new Integer( 6 ) );
			ssTabMap.put( "Cross-Connect"          , new Integer( 7 ) );
			ssTabMap.put( "Overhead XConnect"      , new Integer( 8 ) );
			ssTabMap.put( "Diagnostic"             , new Integer( 9 ) );
			ssTabMap.put( "Timing"                 , new Integer( 10 ) );
			ssTabMap.put( "Audit"                  , new Integer( 11 ) );
			ssTabMap.put( "Test Access"            , new Integer( 12 ) );
            ssTabMap.put( "DWDM"                   , new Integer( 13 ) );
        }
		else
        {
			ssTabMap.put( "Network"                , new Integer( 1 ) );
			ssTabMap.put( "OSI"                    , new Integer( 2 ) );
			ssTabMap.put( "Protection"             , new Integer( 3 ) );
			ssTabMap.put( "Software"               , new Integer( 4 ) );
			ssTabMap.put( "Overhead XConnect"      , new Integer( 5 ) );
			ssTabMap.put( "Diagnostic"             , new Integer( 6 ) );
			ssTabMap.put( "Timing"                 , new Integer( 7 ) );
			ssTabMap.put( "Audit"                  , new Integer( 8 ) );
			ssTabMap.put( "Test Access"            , new Integer( 9 ) );
            ssTabMap.put( "DWDM"                   , new Integer( 10 ) );
        }
        //MULTISHELF
		msTabMap = new HashMap();
        // The multishelf order depends on the model: non-chassis models get seven tabs numbered 0
        // to 6, while chassis models get only Protection, Overhead XConnect, Diagnostic and Timing
        // at 0 to 3.
        if( !(getUiModel() instanceof IChassisModel) )
        {
            msTabMap.put( "Database"               , new Integer( 0 ) );
            msTabMap.put( "Network"                , new Integer( 1 ) );
            msTabMap.put( "OSI"                    , new Integer( 2 ) );
            msTabMap.put( "Software"               , new Integer( 3 ) );
            msTabMap.put( "Diagnostic"             , new Integer( 4 ) );
            msTabMap.put( "Audit"                  , new Integer( 5 ) );
            msTabMap.put( "DWDM" , new Integer( 6 ) );
        }
        else
        {
            msTabMap.put( "Protection"         , new Integer( 0 ) );
            msTabMap.put( "Overhead XConnect"  , new Integer( 1 ) );
            msTabMap.put( "Diagnostic"             , new Integer( 2 ) );
            msTabMap.put( "Timing"                 , new Integer( 3 ) );
        }
	}

}
