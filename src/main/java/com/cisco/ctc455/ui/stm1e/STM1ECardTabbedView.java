/*
 * Builds the tab set for an STM1E card from its module's line models and picks out subsets of
 * those lines. The constructor reads the line array once, before showing the tabs, and each tab
 * factory hands that same array to the pane it creates. The mode filters query each line's mode on
 * every call.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CardMaintenancePane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.ProtCardDualPane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.cms.ui.sonet.TdmLineMaintenancePane;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * STM1E card
 * <code>CardTabbedView</code>
 */
public class STM1ECardTabbedView extends CardTabbedView  {

    /**
     * Array of references to the TdmLineModels owned by the ModuleModel
     * <code>ModuleModel</code> that this <code>TabbedView</code> is 
     * attached to.
     */
    protected TdmLineModel[] lineModels = null;

    /** 
     * Create instance of STM1ECardTabbedView
     * @param Object model of type <code>ModuleModel</code>.
     */
    public STM1ECardTabbedView( Object model, 
                                           IEventPanelController panelController,
                                           IUiToolkit uiToolkit )
    {
        super( model, panelController, uiToolkit );
        // The UI model is cast to ModuleModel and its lines to TdmLineModel[]; lineModels is
        // filled in before showTabs() so tabs built from it never see null.
        lineModels =(TdmLineModel[])(((ModuleModel)getUiModel()).getLineModels());
        showTabs();
    }

    /**
     * STM1E provisioning Panel. 
     */
    public  Pane getProvTab() {

        return new STM1E12ProvPane( "STM1E12 Prov", this, lineModels );

    }
    public Pane getPerformanceTab() {

        // The performance pane is wrapped in a ProtCardDualPane tied to this view and its module.
        return (new ProtCardDualPane((CardTabbedView)this,(ModuleModel)getUiModel(), 
        new STM1E12PmPane("Performance",this, lineModels)));
    }

    /**
     * STM1E maintenance Panel
     */    
    public Pane getMaintenanceTab()
    {
        // The line maintenance pane is wrapped the same way and then added under the card
        // maintenance pane as its Loopback subtab.
        ProtCardDualPane maintenancePane1 = new ProtCardDualPane((CardTabbedView)this,(ModuleModel)getUiModel(), new TdmLineMaintenancePane 
        ("Maintenance", this, lineModels ));
        CardMaintenancePane maintenancePane = new CardMaintenancePane(  "Maintenance", this, lineModels );
        maintenancePane.addSubTab("Loopback", maintenancePane1);
        return maintenancePane;
    }

    /**
     *  Returns the last 4 models of the card's array of lines.
     */
    public TdmLineModel[] getE4LineModels() {
    	List tmpModels = Arrays.asList(lineModels).subList(lineModels.length-4,lineModels.length);
    	return (TdmLineModel[])tmpModels.toArray(new TdmLineModel[0]);	
    }
	public TdmLineModel[] getStmModeModels()
	{
		int i;
    	ArrayList modes = new ArrayList();
		for (i=0; i<lineModels.length;i++) {
			// A line whose mode query throws is logged and left out, so it lands in neither this
			// list nor the E4 list.
			try {
				if(lineModels[i].isStmMode())
		    		modes.add(lineModels[i]);
			} catch(NoSuchInterface nsi) {
				SDebug.printStackTrace(nsi);
			} catch(WrongInterfaceType wti) {
				SDebug.printStackTrace(wti);
			}
		}
		return (TdmLineModel[])modes.toArray(new TdmLineModel[0]);
	}


	/**
	 * Complement of getStmModeModels: lines reporting false for isStmMode, or an empty array when
	 * none do.
	 */
	public TdmLineModel[] getE4ModeModels()
	{
		int i;
    	ArrayList modes = new ArrayList();
		for (i=0; i<lineModels.length;i++) {
			try {
				if(!lineModels[i].isStmMode())
		    		modes.add(lineModels[i]);
			} catch(NoSuchInterface nsi) {
				SDebug.printStackTrace(nsi);
			} catch(WrongInterfaceType wti) {
				SDebug.printStackTrace(wti);
			}
		}
		return (TdmLineModel[])modes.toArray(new TdmLineModel[0]);
	}

}
