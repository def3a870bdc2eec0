package sellatix.cms.ui.circuits;

import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.circuits.SanityCheckException;
import sellatix.cms.ncp.SanityCheckFailed;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.gui.SellatixDialog;

/**
 * A route constraint pane for a drop circuit. Note that this pane adds the
 * destination on NEXT and deletes it during BACK.
 */

public class DropRouteConstraintPane extends CcdRouteConstraintPane {

  /**
   * Holds the same dialog as the base class reference, but typed so that the drop-only methods can
   * be called.
   */
  CircuitDropCreationDialog parent; // alternate name for abstractCktDlg

	/**
	 * Construct the pane and initialize with the window name, debug string, and
	 * the parent dialog. 
	 */
	public DropRouteConstraintPane(CircuitDropCreationDialog parent, WzDiagDebug dg, String name, 
		                      boolean usesNextButton) {
    super(parent, dg, name, usesNextButton);
    this.parent = parent;
  }

  // no DRI for drops
  protected boolean useDRI() {
    return false;
  }

	public void enteringPane() {

		super.enteringPane();

  }

  /**
   * Called when user clicks next, this adds the destination and, unless
   * rerouting, checks the manual routing.
   * @exception Exception
   */
	protected void addOrRouteNewCircuit() throws Exception {
    // The destination is added before the routing check, so handleBack has to delete it again on
    // BACK.
    parent.addDestination(true);
    if (db.on()) db.println("addOrRouteNewCircuit: route destination succeeded");

    // When rerouting (Rrbc) the manual routing check is skipped.
    if (!parent.isRrbc()) { 
      // throws SanityCheckFailed
      try {
        parent.getCircuit().sanityCheckManualRouting();
        if (db.on()) db.println("addOrRouteNewCircuit: sanityCheckManualRouting() succeeded");
      } catch (SanityCheckFailed e) {
        // The failure is wrapped so the wizard shows the error with the subject "drop is".
        throw new SanityCheckException("", "drop is", e);
      }
    }

	}

  /**
   * BACK processing for this pane:  if route constraints were entered,
   * prompt the user to ensure that we want to throw them away.
   */
  public boolean handleBack() {
    boolean ok = true;
    if (olm.getSize() > 0 || getExcList().size() > 0) {
      ok = SellatixDialog.yesNoDialog(this, 
        "Route constraints will be lost.\n"
        + "Are you sure you want to go BACK?", 
        getName());
    }
    if (ok) {
      recycle();          // unhook wizard from active framework
      try {
        if (db.on) db.println("constraint handleBack: calling deleteDestination() ->");
        // This delete runs even for URN circuits, unlike the delete in the review pane.
        parent.deleteDestination();
        if (db.on) db.println("constraint handleBack: deleteDestination() successful\n");
      } catch (ObjNotFound e) {
        if (db.on) db.println("constraint handleBack: no such drop to delete");
      } catch (Exception e) {
        if (db.on()) WzDiagDebug.printStackTrace(e);
      }
      return super.handleBack(); // go back to previous pane
    } else {
        // Leave user in this pane, aborting back
        if (!parent.isRrbc()) parent.setFinishEnabled(true);
        return false;
    }
  }

	/**
	 * Defines the name of next pane, always the route review and edit pane.
	 */
	protected String getNextPaneName() {
    // This getter has a side effect: calling it completes the pane.
    leavingPane();              // notify subclass of completion
    return "Route Review and Edit"; 
	}

  /**
   * Null out wizard specific references.
   */ 
  public void dispose() {
    parent = null;
    super.dispose();
  }

  public String getDiagString() {
    return (new StringBuffer(super.getDiagString())).toString();
  }

}
