package sellatix.cms.ui.circuits;

import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;

/**
 * This is the route constraints pane of the Add VCAT Members wizard.
 */
public class AddVcatMemRouteConstraintsPane 
	extends CcdVcatRouteConstraintPane{

	/**
	 * This is the constructor of the class.
	 */
	public AddVcatMemRouteConstraintsPane(AddVcatMembersDialog newParent, 
		WzDiagDebug newDB,
                String newPanelTitle, boolean embeddedSvlPanel) {

                super(newParent, newDB, newPanelTitle, embeddedSvlPanel);
		
                // These initial button states are overridden in enteringPane() based on route
                // review.
                newParent.setNextEnabled(true);
                newParent.setFinishEnabled(true);
	}

	/**
	 * Enables Next when route review is requested, Finish otherwise.
	 */
        public void enteringPane() {
                super.enteringPane();
                boolean isRrbc = getAbstractCktDlg().isRrbc();
                // With route review, the user must go Next to review the route. Without it, Finish
                // completes the wizard directly.
                getAbstractCktDlg().setNextEnabled(isRrbc);
                getAbstractCktDlg().setFinishEnabled(!isRrbc);
        }
	/**
	 * This method validates the pane
	 * @throws Exception In case of validation failure
	 */
	public void validatePage()
		throws Exception{
                super.validatePage();
	}


	/**
	 * This method performs parent circuit specific work
	 * @throws Exception In case of validation failure
	 */
	protected void addOrRouteNewCircuit() throws Exception {
            // Removing the existing spans and nodes first stops routing from stacking on stale
            // destinations.
            getAbstractCktDlg().deleteDestination(); // remove spans and nodes
            if (db.on()) {
                db.println("addOrRouteNewCircuit: deleteDestination() " +
                "worked");
            }
            getAbstractCktDlg().addDestination(true);
            if (db.on()) {
                db.println("addOrRouteNewCircuit: addDestination(true) " +
                        "worked");
            }

            // Manual routing constraints are checked here only when route review is off. With
            // review on, checking is left to the review pane.
            if(!getAbstractCktDlg().isRrbc()){
                //Sanity check for routing constraint
                try{
                    getAbstractCktDlg().getCircuit().sanityCheckManualRouting();
	          if (db.on()) {
		    db.println("addOrRouteNewCircuit: sanityCheckManualRouting succeded");
	          }
                }
                catch(SanityCheckFailed scf){
                        // The routing failure is wrapped in a SanityCheckException, with the
                        // original failure attached as the cause.
                        throw new SanityCheckException(
                                "",
                                "nodes or spans are",
                                scf);
                 }
            }
	}


	protected String getNextPaneName(){
	        // leavingPane() runs before the next pane is chosen.
	        leavingPane();
		String nextPaneName = null;
		// Manual routing, or auto-routing with review, goes to route review. Otherwise null is
		// returned and no pane follows.
		if(!getAbstractCktDlg().isAutoRoute() || (getAbstractCktDlg().isAutoRoute() && getAbstractCktDlg().isRrbc())){
			nextPaneName = "Route Review and Edit";
		}
		return nextPaneName;
	}
        
	public String getDiagString() {
	    StringBuffer currDiagString = new StringBuffer(super.getDiagString());
	    currDiagString.append("AddVcatMemRouteConstraintsPane");	
	    return (currDiagString.toString());
	}

        public CSHelpID getHelpID(){
                return NetCSHelpConst.CcdRouteConstraintPane;
        }
}
