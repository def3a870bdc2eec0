package sellatix.cms.ui.shelf;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.SubTabbedView;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.Map;

/**
 * Provides a maintenance pane for a node
 *
 */
public abstract class AbstractShelfMaintenancePane extends NodeProvPane {


    protected static String RING_TAB;

    /**
     *  Debugging
     */
    public static final SDebug db = new SDebug(ShelfTabbedView.db, "ShelfMaintenancePane");


    /**
     * 'structor
     *
     * @param title   title of the tab
     * @param tv     view in which this pane resides
     */
    public AbstractShelfMaintenancePane(String title, TabbedView tv) {
        super(title, tv);
        // RING_TAB is static, so each new pane overwrites it for every instance.
        RING_TAB = terms.getRingTerms(1);
        init(tv);
    }


    /**
     * Init the view.
     *
     * @param tv parent TabbedView
     */
    protected final void init(TabbedView tv) {
        // The position map has to be filled before any newTab call, because getTabPos reads it.
        initPositions();
        subTabs = new SubTabbedView(getUiModel(), tv);

        if (getUiModel() instanceof IChassisModel) {
            final IChassisModel chassis = (IChassisModel) getUiModel();
            
            //Only display "Database", "OSI" and "Audit" for non-multishelf nodes
            if (!((IChassisModel)getUiModel()).getNodeModel().isMultishelf()){            	
	            newTab("Database", getSmpDBPane("Database", subTabs));
	            newTab("OSI", new SmpOsiPane("OSI", subTabs));
	            newTab("Audit", new SmpAuditPane("Audit", subTabs,pci));
            }
            
            newTab("Protection", new SmpProtectionPane("Protection", subTabs));
            newTab("Timing", new AbstractSubTabbedPane("Timing", subTabs) {
                public void createSubTabs() {
                    subTabs.add(new SmpTimingSourcePane("Source", subTabs,
                                                          chassis.
                        getSyncModel()));
                    subTabs.add(new SmpTimingReportPane("Report", subTabs,
                                                          chassis.
                        getSyncModel()));
                }
            });
            newTab("Diagnostic", getSmpDiagnosticPane("Diagnostic", subTabs));
   
        } else { // not (getUiModel() instanceof IChassisModel)
            newTab("Database", getSmpDBPane("Database", subTabs));
            newTab("OSI", new SmpOsiPane("OSI", subTabs));
            newTab("Diagnostic", getSmpDiagnosticPane("Diagnostic", subTabs));
            newTab("Audit", new SmpAuditPane("Audit", subTabs,pci));

            newTab("Network", new AbstractSubTabbedPane("Network", subTabs) {
                public void createSubTabs() {
                    subTabs.add(new SmpRoutingPane("Routing Table", subTabs));
                    subTabs.add(new SmpRipRoutingPane("RIP Routing Table",
                        subTabs));
                }
            });
        }

        localInit();

        //Put the subtabs in the correct order
        if (db.on()) {
            db.println("Maintenance Subtabs:");
            for (int i = 0; i < maintTabMap.size(); ++i) {
                Component tempComp = (Component) (maintTabMap.get(new Integer(i)));
                db.println(i + " -> " + tempComp);
            }
        }
        // Tabs are added in index order from 0 up to the map size minus 1. A tab title with no
        // position is stored under -1, which this loop never reaches, and a gap in the indices is
        // logged as severe.
        for (int i = 0; i < maintTabMap.size(); ++i) {
            Component tempComp = (Component) (maintTabMap.get(new Integer(i)));
            if (tempComp != null) {
                subTabs.add(tempComp, i);
            }
            else {
                db.severe("ERROR: no component for index " + i);
            }
        }
        maintTabMap.clear(); //clear the hashmap so it can be garbage collected
        // The map is dropped after init; newTab called later would fail on the null map.
        maintTabMap = null;

        //we only have one subtabbed pane
        setLayout(new GridLayout(1, 1));
        add(subTabs);
    }


    /** Override to create additional tabs */
    protected abstract void localInit();


    /** Creates a diagnostic pane.  Override if you have a certain desired class. */
    protected AbstractSmpDiagnosticPane getSmpDiagnosticPane(String nodeName,
        TabbedView view) {
        return new SmpDiagnosticPane(nodeName, view);
    }
    
    
    /** Creates a database pane.  Override if you have a certain desired class. */
    protected SmpDBPane getSmpDBPane(String nodeName,
			      TabbedView view) {
    	return new SmpDBPane(nodeName, view);
}
     
    /**
     * Retrieves the position for a given tab.  If the tab has not been
     * positioned then an error message is logged and the value "-1" is
     * returned
     *
     * @param tabName tab whose position is needed
     */
    private Integer getTabPos(String tabName) {
        Map tabMap = getTabMap();
        if (tabMap.containsKey(tabName)) {
            return (Integer) (tabMap.get(tabName));
        }
        else {
            db.severe("ERROR: no entry in tab pos map for "+tabName);
        }
        // Returning -1 instead of null keeps the tab in the map under a key the ordering loop
        // skips.
        return new Integer(-1);
    }
    
    /**
     * If this page can display subtabs, it will return true.
     * 
     */
    public boolean hasSubTabs() {
        return true;
    }


    /**
     * Returns the map that maps the tab names to their indices
     */
    protected abstract Map getTabMap();


    /** Initializes the tab-position map. */
    protected abstract void initPositions();


    /** Registers a new tab title */
    protected void newTab(String title, Component tab) {
      maintTabMap.put(getTabPos(title),tab);
    }


    private HashMap maintTabMap = new HashMap();//to store a tab and its title

}//end abstract class AbstractShelfMaintenancePane
