/*
 * Drives the routing and member-preferences step of the add-members wizard for a VCAT circuit,
 * reusing the base VCAT route pane and reading its state from the owning AddVcatMembersDialog.
 * When data is revalidated, the pane loads the free member numbers from the source termination and
 * takes the member rows from the dialog's new circuits. It then locks the common or independent
 * fiber controls according to the circuit's stored routing preferences and adjusts each member
 * row's protection and node diversity. If URN is not chosen, the drop for the new members is
 * rebuilt with routing before the pane moves on.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetVcatTermination;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;

import java.util.Arrays;

public class AddVcatMemRoutePrefsPane extends CcdVcatRoutePane {

    public AddVcatMemRoutePrefsPane(AddVcatMembersDialog dlg, WzDiagDebug debug, String getMetaString) {
        super(dlg, debug, getMetaString);
    }
    /**
     * Reads the dialog's package field, which the dialog sets through setVcatTxMembers.
     */
    protected int getVcatTxMembers(){
        return getAddVcatMemDlg().vcatTxMembers;
    }

    public void validatePage() throws Exception {
        if (db.on()) db.println("validatePage()");
        super.validatePage();
    }
    /**
     * Delete must come first: addDestination returns at once while the dialog's destinationAdded
     * flag is set, so calling it alone would keep the old drop. With URN selected nothing is
     * routed here, and the next pane is the constraints pane.
     */
    protected void addOrRouteNewCircuit() throws Exception{
        if (!this.urn) {
            getAbstractCktDlg().deleteDestination();
            if (db.on) db.println("validatePage: deleteDestination() worked");
            getAbstractCktDlg().addDestination(true);
            if (db.on) db.println("validatePage: addDestination(true) worked");
        }
    }

    /**
     * Only the source termination supplies the available member numbers; the destination
     * termination is looked up but not used.
     */
    public void revalidateData() {
        INetCircuitEnd src = getAbstractCktDlg().getSource();
        INetCircuitEnd dst = getAbstractCktDlg().getDest();
        INetVcatTermination vcatTerm = ((NetVcatCircuit)getAbstractCktDlg().getCircuit()).getVcatTermFromCktEnd(src);
        ((NetVcatCircuit)getAbstractCktDlg().getCircuit()).getVcatTermFromCktEnd(dst);
        // use the src vcat term to obtain available members
        Short[] availMems = vcatTerm.getAvailableVcatMemNums();
        // Widens each Short member number into a new Integer, filling availableMemIds before the
        // base revalidation runs.
        availableMemIds = new Integer[availMems.length];
        for (int i=0; i< availMems.length; i++) availableMemIds[i] = new Integer(availMems[i].intValue());
        super.revalidateData();

        // The member rows reflect the circuits the dialog created, so this list is empty of
        // meaning until createNewMemCkts has run.
        memberCktList = Arrays.asList(getAddVcatMemDlg().getNewCkts());
        extendedBufferChBx.setVisible(false);

        NetVcatCircuit vcatCircuit = (NetVcatCircuit)getAbstractCktDlg().getCircuit();
        int vcatRoutingPref = vcatCircuit.getVcatRoutingPref();
        // A zero VCAT preference leaves the physical routing preference in charge; a non-zero one
        // overrides it and fixes the fiber choice.
        if (vcatRoutingPref == 0) {
            // We use the Routing and Member Preferences pane
            int physicalRoutingPref = vcatCircuit.getPhysicalRoutingPref();
            // Value 2 selects independent fiber and offers the fourth protection choice; value 1
            // selects common fiber, removes that choice and turns URN off.
            if (physicalRoutingPref == 2) {
                super.independentFiberRB.setSelected(true);
                super.commonFiberRB.setEnabled(false);
                super.independentFiberRB.setEnabled(false);
                super.diversePathAllCB.setEnabled(true);
                // Adding only at exactly three entries and removing only above three keeps
                // repeated revalidation from duplicating or over-removing the fourth choice.
                if (protectionCB.getItemCount() == 3) {
                    protectionCB.addItem(protectionChoices[3]);
                }
                if (protectAllCB.getItemCount() == 3) {
                    protectAllCB.addItem(protectionChoices[3]);
                }
            }
            else if (physicalRoutingPref == 1) {
                super.commonFiberRB.setSelected(true);
                super.urnCB.setSelected(false);
                super.urnCB.setEnabled(false);
                super.diversePathAllCB.setEnabled(false);
                if (protectionCB.getItemCount() > 3) {
                    protectionCB.removeItemAt(3);
                }
                if (protectAllCB.getItemCount() > 3) {
                    protectAllCB.removeItemAt(3);
                }
                // Under common fiber, the fiber radio buttons stay editable only if the circuit
                // allows split routing.
                if (vcatCircuit.isSplitRoutingEnabled()) {
                    super.commonFiberRB.setEnabled(true);
                    super.independentFiberRB.setEnabled(true);
                }
                else {
                    super.commonFiberRB.setEnabled(false);
                    super.independentFiberRB.setEnabled(false);
                }
            }
        }
        else {
            // VCAT preference dealing with Common or Independent Routing.  This takes precedence over the Routing
            // Preference on the Routing and Membership Preferences pane.
            int physicalRoutingPref = vcatCircuit.getVcatRoutingPref();
            // The VCAT preference is fixed, so both fiber radio buttons are locked in this branch
            // whatever value it holds.
            super.commonFiberRB.setEnabled(false);
            super.independentFiberRB.setEnabled(false);

            if (physicalRoutingPref == 1) {
                super.commonFiberRB.setSelected(true);
                super.urnCB.setSelected(false);
                super.urnCB.setEnabled(false);
                // Sets the base pane's disableURN flag as well as clearing the checkbox, which the
                // physical-preference branch does not do.
                super.disableURN = true;
                super.diversePathAllCB.setEnabled(false);
                if (protectionCB.getItemCount() > 3) {
                    protectionCB.removeItemAt(3);
                }
                if (protectAllCB.getItemCount() > 3) {
                    protectAllCB.removeItemAt(3);
                }
            }
            else if (physicalRoutingPref == 2) {
                super.independentFiberRB.setSelected(true);
                super.diversePathAllCB.setEnabled(true);
                if (protectionCB.getItemCount() == 3) {
                    protectionCB.addItem(protectionChoices[3]);
                }
                if (protectAllCB.getItemCount() == 3) {
                    protectAllCB.addItem(protectionChoices[3]);
                }
            }
        }
        checkMemberProtection();
    }
    /**
     * Next stays enabled unless auto-route is on with neither URN nor RRBC; Finish is always the
     * opposite. Example: auto-route on, URN off, RRBC off gives Next disabled and Finish enabled.
     */
    protected void syncButtons() {
        boolean bSelected = true;
        if (!this.autoRouteCB.isSelected() ||
           (this.autoRouteCB.isSelected() && (this.urnCB.isSelected() || this.rrbcCB.isSelected()))) {
            bSelected = true;
        }
        else {
            bSelected = false;
        }
        getAbstractCktDlg().setNextEnabled(bSelected);
        getAbstractCktDlg().setFinishEnabled(!bSelected);
    }

    /**
     * Chooses the following wizard pane from the urn flag: constraints when set, review and edit
     * otherwise.
     */
    protected String getNextPaneName() {
        return urn ? getAddVcatMemDlg().GET_MEM_ROUTE_CONSTR :
            getAddVcatMemDlg().MEM_REVIEW_EDIT;
    }

    public String getDiagString() {
        StringBuffer sb = new StringBuffer(super.getDiagString());
        sb.append("AddVcatMemRoutePrefs:");
        return sb.toString();
    }

    public CSHelpID getHelpID()
    {
        return NetCSHelpConst.CcdVcatRoutePane;
    }
    private AddVcatMembersDialog getAddVcatMemDlg() {
        return ((AddVcatMembersDialog)super.parent);
    }

    /**
     * Swaps each row's protection between 0 and 6 to match the fiber choice: without independent
     * fiber 0 becomes 6, with it 6 becomes 0.
     */
    protected void checkMemberProtection() {
        boolean isIndChecked = false;
        if (super.independentFiberRB.isSelected()) {
            isIndChecked = true;
        }

        for (int i=0; i<super.tbModel.tabData.size(); i++) {
            VcatMemberTableData mem = (VcatMemberTableData)super.tbModel.tabData.get(i);
            int currMemProt = mem.protectionType;
            if (!isIndChecked) {
                if (currMemProt == 0) {
                    mem.protectionType = 6;
                }
            }
            else {
                if (currMemProt == 6) {
                    mem.protectionType = 0;
                }
            }
            // Tests the value read before the swap. Example: independent selected and a row at 6
            // ends at 0 with diversity option index 1; a row at any other value gets index 3.
            if (currMemProt == 0 ||
                currMemProt == 6) {
                if (isIndChecked) {
                    mem.nodeDiverseOption = super.getDiversityInt(super.nodeDiverseOptions[1]);
                } else {
                    mem.nodeDiverseOption = super.getDiversityInt(super.nodeDiverseOptions[3]);
                }
            } else {
                mem.nodeDiverseOption = super.getDiversityInt(super.nodeDiverseOptions[3]);
            }
        }
        // One table-wide change event repaints every edited row.
        super.tbModel.fireTableDataChanged();
    }

}
