/*
 * Swaps between two VLAN provisioning views of an Ethernet card in a CardLayout: the given main
 * pane for switch modes and a LinearVlanPane for the port-mapped LINEAR_NO_SWITCH mode. The pane
 * observes its EtherModuleModel; a CHANGED notice requests a refresh, and refresh reads the card
 * mode and brings the matching view to the top. Table, entering and leaving calls go to the main
 * pane.
 */
package sellatix.cms.ui.ether;

import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.model.EtherModuleModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;

import java.awt.CardLayout;
import java.util.Observable;

import javax.swing.JTable;

public class DualEtherVlanProvPane extends AbstractPane
{
    private static final SDebug db = new SDebug( "DualEtherVlanProvPane"); 
    private Pane mainPane;
    private Pane linearPane;
    private CardLayout layout;
    private EtherModuleModel module;
    private TabbedView parent;

    //currentCardMode starts out as Multi card Switch mode.
    private eCardMode currentCardMode= eCardMode.MULTI_CARD_SWITCH;
    
    /**
     * The layout is set before initPane because initPane adds both views to it by name and refresh
     * switches between them.
     */
    public DualEtherVlanProvPane( TabbedView parent, EtherModuleModel module, 
				   Pane mainPane)
    {
        super( mainPane.getName(), module, parent );
	this.mainPane = mainPane;
        layout = new CardLayout();
        super.setLayout(layout);
	this.parent = parent;
	this.module = module;
        initPane();
        
    }
    
    public String getName(){
        return mainPane.getName();
    }
    public JTable getTable(){
        JTable t = null;
        try {
            // In port-mapped mode no table is returned, so callers get null; they also get null
            // when the card cannot be found.
            if (module.getEtherCardMode() != eCardMode.LINEAR_NO_SWITCH)
                t = mainPane.getTable();
        } catch (xNoSuchEquipment e) {
            if (db.on) {
                db.println("Error in getting connectionList "+ e);
                SDebug.printStackTrace(e);
            }
        } 
        return t;
    }    
    public void initPane() 
    {
	linearPane = new LinearVlanPane("LinearVlanPane", parent );	
        // Each view is registered under its own name, which showOnTop passes to CardLayout.show;
        // the first one added, the main pane, stays visible until refresh switches.
        this.add(mainPane.getName(),mainPane);
	this.add(linearPane.getName(),linearPane);
        
	try {
            refresh();
	} catch (Exception e) {
            System.err.println("Caught Exception "+e);
            e.printStackTrace(System.err);
	}
	// Observing starts only after the first refresh, so update cannot request a refresh while the
	// views are still being added.
	module.addObserver(this);
    }

    public void showOnTop(Pane pane) {
        layout.show(this, pane.getName());
    }    

    public void refresh() throws Exception
    {
        try{
            eCardMode cardMode = module.getEtherCardMode();
            // Nothing changes while the mode is the same; since currentCardMode starts at
            // MULTI_CARD_SWITCH, a card first read in that mode keeps the default main view with
            // no main pane refresh.
            if (cardMode == currentCardMode){
                return;
            }
            if ( module.getEtherCardMode()== eCardMode.LINEAR_NO_SWITCH) {
                currentCardMode = cardMode;
                showOnTop(linearPane);
            }else{
                currentCardMode = cardMode;
                // in case the new card mode has never been refreshed before
                showOnTop(mainPane);
                if (db.on()) db.println("mainpane is " + mainPane.getName());
                // The main pane is refreshed only on a switch into a non-linear mode, for example
                // from LINEAR_NO_SWITCH to SINGLE_CARD_SWITCH.
                mainPane.refresh();
            }
        }catch (xNoSuchEquipment e) {
            if (db.on) {
                db.println("Error in getting connectionList "+ e);
                SDebug.printStackTrace(e);
            }
        }    
    }		
    public void destroy() { 
		// Deregistering first stops update from queuing refreshes for views that are being
		// destroyed.
		module.deleteObserver(this);
		if (linearPane != null)
			linearPane.destroy();
                if (mainPane != null)
                        mainPane.destroy();
		layout = null;
		super.destroy();
    }	

    public void update(Observable o, Object arg) {
        if (arg.equals(ModelUpdateType.CHANGED)){ 
            requestRefresh(this, null);
        }
    }

    public void enteringPage() throws Exception {
        if (db.on()) db.println("enteringPage; mainPane is " + mainPane.getName());
        mainPane.enteringPage();
        // Enters the main pane whatever the card mode, then keeps its table in the inherited table
        // field before asking for a refresh.
        table = mainPane.getTable();
        requestRefresh (this, null);
    }
    
     public void leavingPage() throws Exception {
        mainPane.leavingPage();
    }
}
