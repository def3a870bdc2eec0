/*
 * Wizard page for adding members to an existing VCAT circuit. The user picks how many members to
 * add and sees the current and resulting size, the TL1-like flag and the initial admin state.
 * initPane() builds the controls from the source end's VCAT termination, and actionPerformed()
 * keeps the new-size label in step with the member-count combo. validatePage() copies the choices
 * into the parent dialog's circuit info, asks for confirmation for some admin states, then has the
 * dialog create the member circuits and add a destination. Defaults for the checkbox and the state
 * come from host model settings and are reapplied by revalidateData().
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.VcatNotReconfigurable;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetVcatTermination;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UComboBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class AddVcatMemAttrsPane extends WzCcdPane {
    /**
     * Owning wizard dialog; it supplies the circuit, source end and circuit info that this page
     * reads and writes.
     */
    AddVcatMembersDialog parentDlg;
    /**
     * Holds Integer choices from 1 to the number of new members the termination allows; it is
     * empty when that number is 0.
     */
    private UComboBox memNumCB;
    private JCheckBox tl1LikeChBox;
    /**
     * Shows the circuit size after adding, and is rewritten on each member-count selection.
     */
    private JLabel newSizeLabel;
    AdminStatePanel adminStatePanel;
    private static final String CUR_SIZE = "Current Circuit size     : ";
    private static final String NEW_SIZE = "New Circuit size         : ";
    private static final String MEM_NUMBERS = "Number of members to add : ";
    private static final String INITIAL_STATE = "Initial State:";
    private static final String TL1_LIKE = "Create cross-connects only (TL1-like)";


    public AddVcatMemAttrsPane(AddVcatMembersDialog parentDlg,
            WzDiagDebug db,
            String paneTitle){
        super(parentDlg, db, paneTitle);
        this.parentDlg = parentDlg;
    }

    protected void initPane(){
        JPanel mainPnl;
        JPanel circuitSizePnl, mcPanel;
        String cSize ;
        int availableSlots;
        memNumCB = new UComboBox();
        INetCircuitEnd ce = parentDlg.getSource();
        INetVcatTermination vcatTerm = ((NetVcatCircuit)parentDlg.getCircuit()).getVcatTermFromCktEnd(ce);
        // The count stays 0 when there is no termination for the source end, or when it throws
        // VcatNotReconfigurable. The combo is then left empty, and revalidateData() disables Next
        // and Finish.
        availableSlots = 0;
        if(vcatTerm != null) {
        	try {
        		availableSlots = vcatTerm.getNumOfNewMembersAllowed();
        	}
        	catch(VcatNotReconfigurable vcnr) {
        		if(db.on()) {
        			db.printStackTrace(vcnr);
        		}
        	}
        }
        // With 3 allowed members, for example, the choices are 1, 2 and 3.
        for(int i = 1; i <= availableSlots; i++){
            memNumCB.addItem(new Integer(i));
        }
        cSize =
            parentDlg.getCircuit().getCircuitSizeObj().getCircuitSizeString();
        circuitSizePnl = new JPanel();
        circuitSizePnl.setLayout(new GridLayout(3,2));
        circuitSizePnl.setBorder(BorderFactory.createTitledBorder("Size"));
         circuitSizePnl.setAlignmentX(Component.LEFT_ALIGNMENT);
        int currentNumOfMembers = ((NetVcatCircuit)parentDlg.getCircuit()).getConfiguredForwardMemberSize();
        // The size text is the circuit size string followed by "-<members>v": with size string S
        // and 4 configured forward members it reads S-4v.
        String sizeStr = cSize + "-" + currentNumOfMembers  + "v";
        String curSizeText = CUR_SIZE;
        circuitSizePnl.add(new JLabel(curSizeText));
        circuitSizePnl.add(new JLabel(sizeStr));
        circuitSizePnl.add(new JLabel(MEM_NUMBERS));
        circuitSizePnl.add(memNumCB);
        // The listener is attached only after the items are added, so filling the combo cannot
        // reach actionPerformed() before newSizeLabel is created.
        memNumCB.addActionListener(this);
        // With no items there is no selected Integer to add, so the current count is shown
        // unchanged. With 4 configured and 1 selected, the new size reads S-5v.
        if(availableSlots > 0){
            currentNumOfMembers += ((Integer) memNumCB.getSelectedItem()).intValue();
        }
        sizeStr = cSize + "-" + currentNumOfMembers + "v";
        String newSizeText = NEW_SIZE;
        circuitSizePnl.add(new JLabel(newSizeText));
        newSizeLabel = new JLabel(sizeStr);
        circuitSizePnl.add(newSizeLabel);
        // Create like TL1
        mcPanel = createHorizontalPanel(null);
        tl1LikeChBox = new JCheckBox(TL1_LIKE);
        // Must come after the checkbox is created, because the host default is written into it.
        initLikeTl1Default();
        mcPanel.add(tl1LikeChBox);
        mcPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        // State
        adminStatePanel = new AdminStatePanel("State",
                parentDlg.getCircuit(), false);
        // Needs adminStatePanel to be built already; it also records the default state in the
        // dialog's circuit info.
        initCircuitStateDefault();
        adminStatePanel.setApplyDropPorts(false);
        adminStatePanel.setApplyDropPortsApplicable(false);
        adminStatePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        mainPnl = createVerticalPanel(null);
        mainPnl.add(circuitSizePnl);
        mainPnl.add(Box.createVerticalStrut(20));
        mainPnl.add(mcPanel);
        mainPnl.add(Box.createVerticalStrut(20));
        mainPnl.add(adminStatePanel);
        mainPnl.setAlignmentX(Component.LEFT_ALIGNMENT);
        mainPnl.add(Box.createVerticalStrut(35));
        mainPnl.add(Box.createVerticalGlue());
        setLayout(new BorderLayout());
        add(mainPnl, BorderLayout.WEST);
    }

    public void validatePage() throws Exception {

        boolean isLikeTl1;

        // The chosen count is used as the VCAT member count, the add count, and both the forward
        // and reverse member counts.
        parentDlg.setVcatTxMembers((Integer) memNumCB.getSelectedItem());
        parentDlg.setAddMemCount(parentDlg.getVcatTxMembers());
        parentDlg.getCircuitInfo().setForwardMembers(parentDlg.getVcatTxMembers());
        parentDlg.getCircuitInfo().setReverseMembers(parentDlg.getVcatTxMembers());

        if(adminStatePanel != null) {
            int state2 = adminStatePanel.getAdminState();
            parentDlg.getCircuitInfo().setAdminState(state2) ;
            // States 0 and 3 bring up a Yes/No warning whose answer goes into isOkToPostValidate,
            // and No is the default button. For other states, the inherited flag's current value
            // decides whether validation goes on.
            if (adminStatePanel.getAdminState() == 0 ||
                    adminStatePanel.getAdminState() == 3) {
                String stateStr2 =
                    NetAdminState.getAdminStateStringFromAdminState(state2);
                String newMemberStateStr =
                    NetAdminState.getAdminStateStringFromAdminState(4);

                String part2 = new String("");
                // The extra advice is added only when some termination is in LCAS mode. It names
                // the state that NetAdminState gives for code 4.
                if (isVcatTermLCAS()) {
                    part2 = "To avoid traffic loss, select the " +
                    newMemberStateStr + " state\n" +
                    "for the new members.  Place them in the " +
                    stateStr2 + "\n" +
                    "state after the circuit has been created.\n" +
                    "\n";
                }

                isOkToPostValidate =SellatixDialog.yesNoWarningDialog(this,
                        "Adding " + stateStr2 + " members to a VCAT circuit\n" +
                        "will affect the service of entire circuit for\n" +
                        "a certain period of time.\n" +
                        "\n" +
                        part2 +
                        "Continue with member creation ?",
                        "Add Members",
                        JOptionPane.NO_OPTION);
            }
            if (!isOkToPostValidate) {
                return;
            }
        }

        // Reached only if the user did not decline, or if there is no state panel. The TL1 flag is
        // set before the member circuits are created and the destination is added.
        isLikeTl1 = tl1LikeChBox.isSelected();
        parentDlg.getCircuitInfo().setTL1Compatible(isLikeTl1);
        parentDlg.createNewMemCkts();
        parentDlg.addDestination(false);
    }

    /**
     * @return true if any vcat termination of the circuit is in LCAS mode
     */
    private boolean isVcatTermLCAS() {
        List vcatTerms = ((NetVcatCircuit)parentDlg.getCircuit()).getAllVcatTerms();
        if(vcatTerms.size() == 0) {
            return false;
        }
        for(Iterator iter = vcatTerms.iterator() ; iter.hasNext();) {
            INetVcatTermination mem = (INetVcatTermination)iter.next();
            // Returns true at the first termination whose LCAS mode code is 2; an empty list gives
            // false.
            int mode = mem.getLcasMode();
            if(mode == 2)
                return true;
        }
        return false;
    }
    public void revalidateData(){
        db.fine("revalidateData");
        // Reapplies the host defaults on each revalidation, overwriting any state or checkbox
        // choice made earlier.
        initCircuitStateDefault();
        initLikeTl1Default();
        if(memNumCB.getItemCount() < 1){
            parentDlg.setNextEnabled(false);
            parentDlg.setFinishEnabled(false);
        }
    }

    public void actionPerformed(ActionEvent e){
        // Recomputes from the configured forward member count, not from the label, so repeated
        // selections don't add up. With 4 configured and 2 selected, the label reads S-6v.
        if(e.getSource() == memNumCB){
            Integer currNum = (Integer) memNumCB.getSelectedItem();
            String cSize =
                parentDlg.getCircuit().getCircuitSizeObj().getCircuitSizeString();
            int currentNumOfMembers = ((NetVcatCircuit)parentDlg.getCircuit()).getConfiguredForwardMemberSize();
            currentNumOfMembers += currNum.intValue();
            String sizeStr = cSize + "-" + currentNumOfMembers + "v";
            newSizeLabel.setText(sizeStr);
        }
    }

    protected String getStatusText(){
        StringBuffer statuStr = new StringBuffer();
        String num;
        // Needs a selected member count, since the selected Integer is formatted directly.
        num = ((Integer) memNumCB.getSelectedItem()).toString();
        statuStr.append("\nNumber of members to add: ");
        statuStr.append(num);
        if (tl1LikeChBox.isSelected()) {
            statuStr.append("\nMode : TL1-Like");
        }
        statuStr.append("\nState: ");
        statuStr.append(
                NetAdminState.getAdminStateStringFromAdminState(
                        adminStatePanel.getAdminState()));
        statuStr.append("\nApply ckt state to drop ports: ");
        statuStr.append(adminStatePanel.getApplyDropPorts());

        statuStr.append("\n");
        return statuStr.toString();
    }

    /**
     * @return the name of the next pane
     */
    protected String getNextPaneName(){
        String nextPaneTitle = "Routing and Member Preferences";
        return nextPaneTitle;
    }

    public String getDiagString(){
        StringBuffer currDiagString =
            new StringBuffer(super.getDiagString());
        currDiagString.append("AddVcatMemAttrsPane:");
        // The null checks let this run before initPane() has built the controls or after dispose()
        // has cleared them.
        if (tl1LikeChBox != null) {
            currDiagString.append("TL1Like Checked: " +
                    tl1LikeChBox.isSelected());
        }
        if (newSizeLabel != null) {
            currDiagString.append("New Size: " +
                    newSizeLabel.getText());
        }
        return currDiagString.toString();
    }

    public CSHelpID getHelpID(){
        CircuitType currCircuitType = CircuitType.getCircuitType(parentDlg.getCircuitType());
        CSHelpID currHelpID;
        // The help topic depends on whether the dialog's circuit type is a higher-order VCAT type.
        if(currCircuitType.isHoVcatCircuitType()){
            currHelpID =  NetCSHelpConst.CcdHoVcatAttrsPane;
        }else{
            currHelpID =  NetCSHelpConst.CcdLoVcatAttrsPane;
        }
        return currHelpID;

    }

    /**
    Remove listeners to allow garbage collector to clean up mem.
    */
    public void removeListeners(){
        // The null check covers calls made before initPane() has created the combo.
        if(memNumCB != null)
            memNumCB.removeActionListener(this);
    }

    public void dispose(){
        // Because memNumCB is cleared here, removeListeners() only detaches the listener if it
        // runs before dispose().
        memNumCB = null;
        tl1LikeChBox =null;
        newSizeLabel =null;
        adminStatePanel =null;
        parentDlg = null;
    }
    private void initLikeTl1Default(){
        // Any failure to read the host setting leaves "FALSE", and only a case-insensitive "TRUE"
        // ticks the box.
        String stateStr = "FALSE";
        try {
            stateStr =  
                NetworkModel.instance().getCmsHostModel().
                getDefaultValue("CTC.circuits.CreateLikeTL1");
        } catch (Exception ex) {
            if (db.isSevereEnabled()) {
                db.severe("Can't retrieve " +
                    "CTC.circuits.CreateLikeTL1: " + ex.getMessage());
            }            
        }
        tl1LikeChBox.setSelected(stateStr.equalsIgnoreCase("TRUE"));
        db.info("Default createLikeTl1 is " + stateStr);
    }

    private void initCircuitStateDefault(){
        // 3 is kept when the host setting cannot be read or is not an integer, because a parseInt
        // failure is caught along with the rest.
        int state = 3;
        try {
            String stateStr =
                NetworkModel.instance().getCmsHostModel().
                        getDefaultValue("NODE.circuits.State");
            state = Integer.parseInt(stateStr);
        } catch (Exception ex) {
        	if (db.isSevereEnabled()) {
        		db.severe("Can't retrieve " +
        			 "NODE.circuits.State: " + ex.getMessage());
        	}            
 
        }
        // Writes the state both to the panel and to the dialog's circuit info, so the two agree
        // before the user changes anything.
        adminStatePanel.setAdminState(state);
        parentDlg.getCircuitInfo().setAdminState(state);
        db.info("Default circuit state is " + state);
    }
}
