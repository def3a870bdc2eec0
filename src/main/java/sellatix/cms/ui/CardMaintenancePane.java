/*
 * Card maintenance page made of sub-tabs. Protection is always added; Path Trace is added only
 * when the card supports J1 path trace for the given interfaces, and AINS Soak only for a non-DWDM
 * card that supports AINS. If building the soak pane fails, the error is logged and shown, and the
 * other tabs remain. Subclasses can insert tabs, disable tabs by title or supply another soak pane
 * through getSoakPane.
 */
package sellatix.cms.ui;

import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

public class CardMaintenancePane extends NodeProvPane implements ITabName {
    
    public CardMaintenancePane(String name, TabbedView tabbedView, InterfaceModel[] interfaceModels) {
	// The default updater claims no module update; it is passed on to the path trace pane.
	this(name, tabbedView, interfaceModels,
	     // anonymous class
	     new ILineModelUpdater() {
			public boolean updateIsForMe(ModuleModelUpdate mmUpdate) {
			    return false;
			}
		    }
	    );
    }

    public CardMaintenancePane(String name, TabbedView tabbedView, InterfaceModel[] interfaceModels, 
			       ILineModelUpdater provPaneLineModelUpdater) {
	
	super(name, tabbedView);
        
        subTabs = new SubTabbedView(getUiModel(), tabbedView);
	
	// put in the protection tab
	subTabs.addTab("Protection", CardTabbedView.getProtectionPane(tabbedView));


	// The tabbed view's UI model must be a ModuleModel, otherwise the cast throws
	// ClassCastException.
	ModuleModel moduleModel = (ModuleModel) tabbedView.getUiModel();
	// put in the path trace tab	
	if (moduleModel.supportsJ1PathTrace(interfaceModels)) {
	    subTabs.addTab("Path Trace", CardTabbedView.getPathTracePane(interfaceModels, tabbedView, provPaneLineModelUpdater));
	}

	// put in the soak timer tab
	if (! (moduleModel instanceof DwdmModuleModel) && AinsCountDown.supportsAins(moduleModel)) {
	    try {
		subTabs.addTab("AINS Soak", getSoakPane(tabbedView, interfaceModels, true) );
	    } catch (Exception ex) {
		SDebug.printStackTrace(ex);
		ErrorMsg.displayError(this, EMC.EID_FAIL_SOAK_MAINT_PANE_CREATE);
	    }
	}
        
	add(subTabs);
    }
    /** Inserts the tab at the given index.
     */
    public void addSubTab(String tabName, Pane pane, int index) {
        subTabs.insertTab(tabName, null, pane, null, index);
    }

    public void addSubTab(String tabName, Pane pane) {
        // always insert the tab as the first tab
        addSubTab( tabName, pane, 0);
    }

    /**
     * The tab is found by its title; a title that is not present is ignored.
     */
    public void disableSubTab(String tabName) {
        int ui_index;
        if (( ui_index = subTabs.indexOfTab(tabName)) != -1)
            subTabs.setEnabledAt( ui_index, false);
    }

    public boolean hasSubTabs() {
        return true;
    }
    /**
     * This constructor always passes true for usesUsid.
     */
    protected Pane getSoakPane( TabbedView tabbedView, InterfaceModel[] interfaceModels,
				boolean usesUsid) {
	// override this method to create a different AINS soak timer pane
        return new SoakMaintenancePane("AINS Soak", tabbedView, interfaceModels, usesUsid);
    }
}
