/*
 * Drives the steps of a wizard that splices a new node into an existing 1+1 protected optical span
 * between two terminal nodes, with one AndStepPane per page and one of two page sequences
 * depending on whether the new node is reachable. Each pane shows text from getDesc for its step
 * number, and validatePage runs that step's network actions when the user leaves the page. Those
 * actions delete or recreate DCC terminations and 1+1 groups, check port alarms, and force traffic
 * between working and protect paths. All state is shared through the parent dialog's public
 * fields. Two worker threads, started from enteringPage, discover the new node and update
 * circuits, and each enables Next when it is done.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AddNode2OnePlusOneModel;
import sellatix.cms.model.ElementModels;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MultiLineLabelUI;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.io.Serializable;
import java.util.Iterator;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class AndStepPane extends WizardPane {
	/**
	 * Step codes for the pages. Pages 5, 6 and 7 are used as literal numbers in the switches
	 * below. Page 8 ends the reachable sequence and page 9 ends the unreachable one, and refresh
	 * uses this to decide where Finish is enabled.
	 */
	static final int INFO_PAGE_1 = 100;
	static final int STEP_DISABLE_PROT = 2;
	static final int STEP_REFIBER_PROTECT = 3;
	static final int STEP_UPDATE_CIRCUIT = 4;
	static final int INFO_PAGE_2 = 101;
	static final int UNREACHABLE_NODE_LAST_PAGE = 9;
	static final int REACHABLE_NODE_LAST_PAGE = 8;
	
	/**
	 * Stays null on the two info pages, which build their own labels, so refresh only rewrites the
	 * text on action pages.
	 */
	private JLabel bigLabel;
	
	/**
	 * Suffix added to several step texts; the runs of "\n \n" give blank lines in the multi-line
	 * label.
	 */
	private String clickNext = ".\n \n \nWhen you are ready, click Next."; 
	private int step;
	private AddNode2OnePlusOneDialog parent;
	/**
	 * Written by CircuitUpdater and read by getDesc on page 4 to switch from the "updating" text
	 * to the "updated" text.
	 */
	private boolean circuitUpdated = false;

	/**
	 * The step code chooses the layout. Only codes 100 and 101 get the fixed info pages, and every
	 * other code gets a single label whose text comes from getDesc.
	 */
	public AndStepPane(String name, AddNode2OnePlusOneDialog parent, int step) {
		super(name, parent);
		this.parent = parent;
		this.step = step;
		
		if (step == INFO_PAGE_1) {
		    setInfoPane1();
		}
		else if (step == INFO_PAGE_2) {
		    setInfoPane2();				
		}
		else {
			setNextPane();
		}
	}
	
	private JPanel getInfoPane1() {
		JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEFT));

		String t = 
			 "You are about to add a node between "+parent.getSrcNodeName()+" and "+parent.getDstNodeName()+". "+
			 		"Do not begin until\n" +
 			"you verify the following:\n"+
 			"- The terminal network has no critical or major alarms.\n"+
 			"- The node that you will add has no critical or major alarms.\n"+
 			"- The node has compatible software version with that of the terminal nodes.\n"+
 			"- The node has four unused optical ports matching the speed of the 1+1 protection\n"+
 			"  and no communication channel or circuit has been provisioned on these four ports.\n"+
 			"- Fiber is available to connect the added node to "+parent.getSrcNodeName()+" and "+parent.getDstNodeName()+".\n \n"+
 			"CAUTION: Traffic is not protected during this upgrade and any problem during the\n"+
 			"upgrade can be service affecting.\n";
		
	    JLabel l = new JLabel(t);
	    l.setUI(new MultiLineLabelUI());
		topPane.add(l);
		return topPane;
	}
	
	private JPanel getInfoPane2() {
		JPanel topPane = new JPanel(new FlowLayout(FlowLayout.LEFT));

 		// The admin-state words are taken from parent.tdmTerm for state codes 0 and 1, so the text
 		// matches whatever wording that object returns.
 		String t =
			"To add a node that is not reachable from your computer, you must log into\n"+
 			"the node on-site and do the following:\n"+
 			"- Create a 1+1 protection group for the optical cards that will connect to "+parent.getSrcNodeName()+"\n"+
 			"  and a 1+1 protection group that will connect to "+parent.getDstNodeName()+".\n"+
 			"- Provision the two protect ports to "+parent.tdmTerm.getTermForAdminState(0)+" state and the two working\n"+
 			"  ports to "+parent.tdmTerm.getTermForAdminState(1)+" state for the two protection groups above.\n "+
 			"- Create DCC terminations on the working ports that will connect to\n  "+parent.getSrcNodeName()+" and "+parent.getDstNodeName()+".\n";

	    JLabel l = new JLabel(t);
	    l.setUI(new MultiLineLabelUI());
		topPane.add(l);
		return topPane;
	}

	private JPanel getBottomPane1() {
		JPanel bottomPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
	    JLabel bl = new JLabel("If you wish to continue, click Next.");
	    bl.setUI(new MultiLineLabelUI());
	    bottomPane.add(bl);
		return bottomPane;
	}

	private JPanel getBottomPane2() {
			JPanel bottomPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
 		 			
 		    String s = 
 		    	"When all the above provisioning has been done on the node "+parent.newNodeName+", "+
 		    	"click Next.";
 		    
            JLabel bl = new JLabel(s);
            bl.setUI(new MultiLineLabelUI());
            bottomPane.add(bl);
			return bottomPane;
	}

	private void setInfoPane1() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(getInfoPane1());
		add(getBottomPane1());
	}
	
	private void setInfoPane2() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(getInfoPane2());
		add(getBottomPane2());
	}
	
	private void setNextPane() {
		setLayout(new FlowLayout(FlowLayout.LEFT));
		add(getDescPane());
	}
	
	/**
	 * Keeps the label in bigLabel so that refresh can replace its text in place when
	 * circuitUpdated or reachability changes.
	 */
	public JPanel getDescPane() {
		JPanel p = new JPanel();
		
		bigLabel = new JLabel(getDesc());
		bigLabel.setUI(new MultiLineLabelUI());
		
		p.add(bigLabel);
		return p;
	}
	
	/**
	 * All the shared texts are built on every call, and the switch picks one by step and by
	 * parent.isNodeUnreachable(). Any case that sets nothing returns the empty string. This covers
	 * page 2 for a reachable node and both info pages.
	 */
	private String getDesc() {
		String s = "";
		String a = "The system is about to force the traffic from working to protect path\n" +
				"for node "+parent.getSrcNodeName()+" and "+parent.getDstNodeName();
		String a2 = "The system is about to force the traffic from protect to working path\n"+
		"for node "+parent.getSrcNodeName()+", "+parent.getDstNodeName()+" and "+parent.newNodeName;
		
		String updating = "The system is now updating circuit(s) on node "+parent.newNodeName;
		String updated = "Circuit(s) has been updated on node "+parent.newNodeName+".\n \n \nClick Next to continue.";
		
		String last = "You have finished upgrading from Terminal to Linear protection.\n" +
				"Before clicking Finish, make sure that "+parent.newNodeName+" is added to the working path\n" +
				"and there are no critical or major alarms on node:\n"+
				parent.getSrcNodeName()+", "+parent.getDstNodeName()+" and "+parent.newNodeName;
		switch (step) {
		// Only the unreachable flow does anything on page 2 (see performStep2), so a reachable
		// node gets a blank page here.
		case STEP_DISABLE_PROT:
			if (parent.isNodeUnreachable()) {
				s = "The system is about to disable the traffic protection temporarily in order to\n"+
					"discover node " + parent.newNodeName +
					clickNext;
			}
			break;
		case STEP_REFIBER_PROTECT:
			if (parent.isNodeUnreachable()) {
				s = "Connect the fibers from the two protect ports of node "+parent.newNodeName+" to slot"+
					parent.srcProtectSlot+",\n"+
					"port "+parent.srcProtectPort+" on node "+parent.getSrcNodeName()+" and slot "+
					parent.dstProtectSlot+",port "+parent.dstProtectPort+" on node "+parent.getDstNodeName() + ". " +
					"CTC will automatically\n" +
					"connect to node " + parent.newNodeName + " and enable the Next button. This may take up\n" +
					"to 60 seconds after the re-fiber is done.\n \n \n"+
					"Click Next to continue.";
			}
			else {
				// For a reachable node, the target ports come from protectModel1 and
				// protectModel2, so those must be set on the parent before this page is refreshed.
				s = "Connect the fibers from slot "+parent.srcProtectSlot+",port "+parent.srcProtectPort+
					" on node "+parent.getSrcNodeName()+" to slot "+
					parent.protectModel1.getSlot()+",port "+parent.entityCellRenderer.getPortString(parent.protectModel1, false)+"\non node "+
					parent.newNodeName+"; from slot "+parent.dstProtectSlot+",port "+parent.dstProtectPort+
					" on node "+parent.getDstNodeName()+" to slot "+
					parent.protectModel2.getSlot()+",port "+parent.entityCellRenderer.getPortString(parent.protectModel2, false)+"\non node "+
					parent.newNodeName+".\n \n \n" +
					"When the fibers are connected properly, click Next.";
			}
			break;
		case STEP_UPDATE_CIRCUIT:
			if (!circuitUpdated)
				s = updating; 
			else
				s = updated;
			break;
		// From page 5 onward the two flows are one page apart. For example, text a is shown on
		// page 5 when the node is reachable and on page 6 when it is not, and a2 on page 7 versus
		// page 8.
		case 5:
			if (parent.isNodeUnreachable()) {
				s = "The system is about to restored the traffic protection disabled in step 2 on\n"+
					parent.newNodeName+
					clickNext;
			}
			else {
				s = a+
					clickNext;
			}
			break;
		case 6:
			if (parent.isNodeUnreachable()) {
				s = a+
				clickNext;
			}
			else {
				s = "After the DCC link shows that "+parent.newNodeName+" has been added to the protect path,\n" +
					"connect the fibers from slot "+parent.srcWorkSlot+",port "+parent.srcWorkPort
					+" on node "+parent.getSrcNodeName()+" to slot "+parent.workModel1.getSlot()+",port "+
					parent.entityCellRenderer.getPortString(parent.workModel1, false)+"\non node "+
					parent.newNodeName+"; from slot "+parent.dstWorkSlot+",port "+parent.dstWorkPort+" on node "+
					parent.getDstNodeName()+" to slot "+parent.workModel2.getSlot()+",port "+
					parent.entityCellRenderer.getPortString(parent.workModel2, false)+"\non node "+parent.newNodeName
					+". Traffic will again be unprotected until the re-fiber\n" +
					"is done.\n \n \n"+
					"When the fibers are connected properly, click Next.";
			}
			break;
		case 7:
			if (parent.isNodeUnreachable()) {
				s = "Connect the fibers from the two working ports of node "+parent.newNodeName+" to slot"+
					parent.srcWorkSlot+",\n"+
					"port "+parent.srcWorkPort+" on node "+parent.getSrcNodeName()+
					" and slot "+parent.dstWorkSlot+",port "+parent.dstWorkPort+" on node "+parent.getDstNodeName()+
					". Traffic will again\n" +
					"be unprotected until the re-fiber is done.\n \n \n"+
					"When the fibers are connected properly, click Next.";
			}
			else {
				s = a2+
					clickNext;
			}
			break;
		case REACHABLE_NODE_LAST_PAGE:
			if (parent.isNodeUnreachable()) {
				s = a2+
				clickNext;
			}
			else {
				s = last;
			}
			break;
		case UNREACHABLE_NODE_LAST_PAGE:
			s = last;
			break;
		}
		return s;
	}
	
	/**
	 * Reverses deleteProtectionNCreateDCC. It removes the DCC terminations on both terminals'
	 * protect ports, recreates the 1+1 groups, then polls until they show up and stores them in
	 * sopo and dopo. The protectionRestored flag makes a second call a no-op until protection is
	 * deleted again.
	 */
	private void restoreProtectionNDeleteDCC() throws Exception {
		int n = 0;
		boolean foundS;
		boolean foundD;
		Iterator it;
		IOnePlusOneModel opo;
		if (parent.protectionRestored == false) {
			// The termination models are looked up by the protect port's index, which is where
			// deleteProtectionNCreateDCC created them.
			IOhTermModel srcWorking = parent.srcTermConnModel.getTermModel(parent.srcProtectModel.getIndex());
			IOhTermModel dstWorking = parent.dstTermConnModel.getTermModel(parent.dstProtectModel.getIndex());
			
			// delete DCC termination
			parent.srcTermConnModel.deleteTermination(srcWorking);
			parent.dstTermConnModel.deleteTermination(dstWorking);
			
			// Gives the nodes time to drop the terminations before the 1+1 groups are created on
			// the same ports.
			waitThreeSecond();
			
			// recreate 1 + 1 protection
			parent.srcNodeModel.getIElementModels().createOnePlusOne(parent.srcWorkIndex,
                                                                     parent.srcProtectIndex,
                                                                     parent.rbr,
                                                                     false,
                                                                     ElementModels.truncateString(parent.srcPrtName));
	        parent.dstNodeModel.getIElementModels().createOnePlusOne(parent.dstWorkIndex,
                                                                     parent.dstProtectIndex,
                                                                     parent.rbr,
                                                                     false,
                                                                     ElementModels.truncateString(parent.dstPrtName));

			// Polls for up to 20 scans, waiting 0.5 s after each miss, so each terminal is given
			// about 10 s. The group is matched by its working entity index, and it replaces
			// parent.sopo because the old group object was deleted.
			foundS = false;
			while (n < 20) {
				it = parent.srcNodeModel.getIElementModels().getOnePlusOneElements().iterator();
				while (it.hasNext()) {
					opo = (IOnePlusOneModel)it.next();
					if (opo.getWorkingEntityIndex() == parent.srcWorkIndex) {
						parent.sopo = opo;
						foundS = true;
						break;
					}
				}
				if (foundS) {
					break;
				}
				n++;
				waitHalfSecond();
			}
			// On failure the flag is left false, so a later undo or retry runs the whole sequence
			// again.
			if (!foundS) {
				throw new Exception("Restore 1+1 protection failure for source");
			}
			n = 0;
			foundD = false;
			while (n < 20) {
				it = parent.dstNodeModel.getIElementModels().getOnePlusOneElements().iterator();
				while (it.hasNext()) {
					opo = (IOnePlusOneModel)it.next();
					if (opo.getWorkingEntityIndex() == parent.dstWorkIndex) {
						parent.dopo = opo;
						foundD = true;
						break;
					}
				}
				if (foundD) {
					break;
				}
				n++;
				waitHalfSecond();
			}
			if (!foundD) {
				throw new Exception("Restore 1+1 protection failure for destination");
			}
			// Set only after both groups are found, so a partial failure is never recorded as
			// restored.
			parent.protectionRestored = true;
		}
	}
	
	/**
	 * Order matters: the stored sopo and dopo groups are deleted first, then DCC terminations are
	 * created on both protect ports. Clearing the flag lets restoreProtectionNDeleteDCC undo this
	 * later.
	 */
	private void deleteProtectionNCreateDCC() throws Exception {
		// delete 1 + 1 protection
		parent.sopo.delete();
		parent.dopo.delete();
		
		// This is the first of the two termination settings passed to createTermination; the
		// second is always FALSE.
		Boolean transmitOff = true;
		
		// create DCC termination
        parent.srcTermConnModel.createTermination(parent.srcProtectModel, new Serializable[]{transmitOff, Boolean.FALSE});
        parent.dstTermConnModel.createTermination(parent.dstProtectModel, new Serializable[]{transmitOff, Boolean.FALSE});

        parent.protectionRestored = false;
	}
	
	/**
	 * Fixed pauses used between network operations; they block the calling thread, which for
	 * validatePage and handleCancel is the wizard's caller.
	 */
	private void waitHalfSecond() throws Exception {
		Thread.sleep(500L);
	}
	
	private void waitTwoSecond() throws Exception {
		Thread.sleep(2000L);
	}
	
	private void waitThreeSecond() throws Exception {
		Thread.sleep(3000L);
	}
	
	private void waitFiveSecond() throws Exception {
		Thread.sleep(5000L);
	}
	
	/**
	 * Checks both ports for LOS first and throws with one line per failing port. Only if neither
	 * has LOS does it check SF-L the same way. For example, if m1 has LOS and m2 has SF-L, only m1
	 * is reported, and m2 is reported on the next attempt.
	 */
	private void verifyLosNSf(IEntityModel m1, String name1, IEntityModel m2, String name2) throws Exception {
		String errStr = "";
		
		if (m1.conditionExist("LOS")) {
			errStr = "\n"+name1+",slot "+m1.getSlot()+",port "+parent.entityCellRenderer.getPortString(m1, false);
		}
		if (m2.conditionExist("LOS")) {
			errStr += "\n"+name2+",slot "+m2.getSlot()+",port "+parent.entityCellRenderer.getPortString(m2, false);
		}
		if (errStr.length() > 0) {
			throw new Exception("Please resolve loss of signal on  "+errStr+"\nbefore switching traffic.");
		}
		// The buffer is reset so the SF-L message lists only SF-L ports.
		errStr = "";
		if (m1.conditionExist("SF-L")) {
			errStr = "\n"+name1+",slot "+m1.getSlot()+",port "+parent.entityCellRenderer.getPortString(m1, false);
		}
		if (m2.conditionExist("SF-L")) {
			errStr += "\n"+name2+",slot "+m2.getSlot()+",port "+parent.entityCellRenderer.getPortString(m2, false);
		}
		if (errStr.length() > 0) {
			throw new Exception("Please resolve signal failure on  "+errStr+"\nbefore switching traffic.");
		}
	}

	/**
	 * Unlike verifyLosNSf, signal degrade can be overridden: answering Yes returns normally, while
	 * No, or no SD-L on either port, gives a throw or a quiet return respectively.
	 */
	private void verifySd(IEntityModel m1, String name1, IEntityModel m2, String name2) throws Exception {
		String errStr = "";
		
		if (m1.conditionExist("SD-L")) {
			errStr = "\n"+name1+",slot "+m1.getSlot()+",port "+parent.entityCellRenderer.getPortString(m1, false);
		}
		if (m2.conditionExist("SD-L")) {
			errStr += "\n"+name2+",slot "+m2.getSlot()+",port "+parent.entityCellRenderer.getPortString(m2, false);
		}
			
		// The dialog is shown only when errStr is non-empty, because && short-circuits.
		if (errStr.length() > 0 && (!SellatixDialog.yesNoDialog(this,
															errStr+"\n" +
															"has signal degrade.\n" +
															"It is recommended to press No and resolve signal degrade.\n" +
													   		"Press Yes will cause traffic loss after the switch.", "Signal Degrade"))) {
			throw new Exception("Please resolve signal degrade on "+errStr+"\nbefore switching traffic.");
		}
	}

	/**
	 * A node that provides SET_PROTECTION_1P1 is sent setProtection(5); any other node uses the
	 * force-to-working call.
	 */
	private void switchToWorking(IOnePlusOneModel opo) throws Exception {
		if (opo.getNodeModel().provides(Feature.SET_PROTECTION_1P1)) {
			opo.setProtection(5); 			
		}
		else {
			opo.setForceSwitchToWorking(); 			
		}
	}
	
	/**
	 * Switches the new node's two groups one after the other, with 5 s after each, so the pair
	 * takes about 10 s.
	 */
	private void switchAddNodeToWorking() throws Exception {
		switchToWorking(parent.addOpo1);
		waitFiveSecond();
		switchToWorking(parent.addOpo2);
		waitFiveSecond();
	}

	private void switchAddNodeToProtect() throws Exception {
		parent.addOpo1.setForceSwitchToProtect();
		waitFiveSecond();
		parent.addOpo2.setForceSwitchToProtect();
		waitFiveSecond();
	}

	/**
	 * Clears a forced state only where one is set and reports whether anything was changed, so
	 * callers can skip the settle delay when nothing changed.
	 */
	private boolean clearAddNodeProtection() throws Exception {
		boolean cleared = false;
		if (!parent.addOpo1.isClear()) {
			parent.addOpo1.setClear();
			cleared = true;
		}
		if (!parent.addOpo2.isClear()) {
			parent.addOpo2.setClear();
			cleared = true;
		}
		return cleared;
	}
	private void switchToWorking() throws Exception {
		switchToWorking(parent.sopo);
		waitFiveSecond();
		switchToWorking(parent.dopo);
		waitFiveSecond();
	}

	private void switchToProtect() throws Exception {
		parent.sopo.setForceSwitchToProtect();
		waitFiveSecond();
		parent.dopo.setForceSwitchToProtect();
		waitFiveSecond();
	}

	/**
	 * Same as clearAddNodeProtection, but for the two terminal groups sopo and dopo.
	 */
	private boolean clearProtection() throws Exception {
		boolean cleared = false;
		if (!parent.sopo.isClear()) {
			parent.sopo.setClear();
			cleared = true;
		}
		if (!parent.dopo.isClear()) {
			parent.dopo.setClear();
			cleared = true;
		}
		return cleared;
	}

	/**
	 * Scans the physical links that leave the terminals' working ports (srcWorkIndex and
	 * dstWorkIndex) for both values of isWorking; the flag only selects the word in the messages.
	 * It passes only when both links have been seen and both far ends have the host name given for
	 * the new node.
	 */
	private void verifyRefiber(boolean isWorking) throws Exception {
		Iterator it;
		INetLink nl;
		int count = 0;
		INetElement s = null;
		INetElement d = null;
		int srcModelIndex;
		INodeModel srcN;
		String wStr;
		
		wStr = isWorking ? " working " : " protect ";
        it = Network.instance().getNetLinks().iterator();
        while (it.hasNext()) {
        	nl = (INetLink)it.next();
        	// Only physical links are counted, so DCC and other non-physical links between the
        	// same ports do not affect the count.
        	if (!nl.isPhysical()) {
        		continue;
        	}
        	srcModelIndex = nl.getSrcEntityIndex();
        	srcN = nl.getSrc().getNodeModel();
            if ((srcModelIndex == parent.srcWorkIndex) && (srcN == parent.srcNodeModel)) {
            	// A matching link whose state() is 2 makes the whole check fail at once with a
            	// "please wait" message.
            	if (nl.state() == 2) {
            		throw new Exception("DCC link(s) not completely discovered yet, please wait.");
            	}
            	s = nl.getDst();
            	// If the source port's link still ends at the other terminal, nothing has been
            	// spliced into that fiber.
            	if (s.getNodeModel() == parent.dstNodeModel) {
            		throw new Exception("No node has been added to the"+wStr+"path.");
            	}
            	count++;
            }
            if (srcModelIndex == parent.dstWorkIndex && srcN == parent.dstNodeModel) {
            	if (nl.state() == 2) {
            		throw new Exception("DCC link(s) not completely discovered yet, please wait.");
            	}
            	d = nl.getDst();
            	if (d.getNodeModel() == parent.srcNodeModel) {
            		throw new Exception("No node has been added to the"+wStr+"path.");
            	}
                count++;
            }
            // Checked after every link, so the scan stops as soon as both ends are known. For
            // example, if the source link comes third and the destination link seventh, the host
            // names are checked on the seventh link.
            if (count == 2) {
            	if (parent.newHostName.equals(s.getHostName()) == false) {
            		throw new Exception(s.getName()+" is not the node previously specified ("+parent.newNodeName+").");
            	}
            	if (parent.newHostName.equals(d.getHostName()) == false) {
            		throw new Exception(d.getName()+" is not the node previously specified ("+parent.newNodeName+").");
            	}
            	break;
	        }
        }
        // Fewer than two matching links means at least one side has no discovered physical link
        // yet.
        if (count != 2) {
        	throw new Exception(parent.newNodeName+" has not been completely added to the"+wStr+"path.");
        }
	}

	/**
	 * Undoes what the pages before it changed. An unreachable node gets terminal protection
	 * restored. A reachable node gets the new node's DCC and 1+1 setup rolled back, and addOpo1
	 * and addOpo2 are dropped so they cannot be used again.
	 */
	private void undoStep2() throws Exception {
		// roll back to the original state
		if (parent.isNodeUnreachable()) {
			restoreProtectionNDeleteDCC();
		}
		else {
            AddNode2OnePlusOneModel.instance().rollBackDccAndOnePlusOne(parent.newNetElement.getNodeModel(), parent.isLdccLink,
																		parent.workModel1,
																		parent.protectModel1, parent.workModel2,
																		parent.protectModel2);
			parent.addOpo1 = null;
			parent.addOpo2 = null;
		}
		
		// Traffic is moved back only when a terminal working port is not active. Clearing first
		// removes any forced state so the switch to working can take effect, and the final clear
		// leaves the groups unforced.
		if ((!((ITdmPortModel)parent.srcWorkModel).isPortActive()) || (!((ITdmPortModel)parent.dstWorkModel).isPortActive())) {
			// move the traffic back to the working path
			clearProtection();
			waitTwoSecond();
			switchToWorking();
			clearProtection();
		}
	}
	
	/**
	 * Only the unreachable flow acts here, by turning the terminal protect ports into DCC carriers
	 * so the new node can be reached over them.
	 */
	private void performStep2() throws Exception {
		if (parent.isNodeUnreachable()) {
			deleteProtectionNCreateDCC();
			parent.setStatusText("-Traffic unprotected on working path\n");
		}
	}
	
	private void performStep3() throws Exception {
		parent.setStatusText("-Protect path re-fibered\n");
	}
	
	private void performStep4() throws Exception {
		parent.setStatusText("-Circuit(s) updated\n");
	}
	
	/**
	 * Unreachable flow: after verifying the new node's protect ports, traffic on the new node is
	 * forced to protect and terminal protection is rebuilt. Reachable flow: all groups are
	 * cleared, all four protect ports are verified, and then both ends are forced to protect.
	 */
	private void performStep5() throws Exception {
		if (parent.isNodeUnreachable()) {
			verifyLosNSf(parent.protectModel1, parent.newNodeName, parent.protectModel2, parent.newNodeName);
			verifySd(parent.protectModel1, parent.newNodeName, parent.protectModel2, parent.newNodeName);
			
			switchAddNodeToProtect();
			restoreProtectionNDeleteDCC();
			parent.setStatusText("-Traffic protection restored\n");
		}
		else {
			// A single | is used so both clears always run; a single 5 s wait then covers either
			// change.
			if (clearAddNodeProtection() | clearProtection())
				waitFiveSecond();
			
			verifyLosNSf(parent.protectModel1, parent.newNodeName, parent.protectModel2, parent.newNodeName);
			verifyLosNSf(parent.srcProtectModel, parent.getSrcNodeName(), parent.dstProtectModel, parent.getDstNodeName());
			verifySd(parent.protectModel1, parent.newNodeName, parent.protectModel2, parent.newNodeName);
			verifySd(parent.srcProtectModel, parent.getSrcNodeName(), parent.dstProtectModel, parent.getDstNodeName());
			
			// Terminal groups are switched before the new node's groups.
			switchToProtect();        
			switchAddNodeToProtect();
			parent.setStatusText("-Traffic forced to protect path\n");
		}
	}
	
	/**
	 * Unreachable flow: the terminals, now protected again, are forced to protect so the working
	 * fiber can be moved. Reachable flow: this checks that the new node sits on the working
	 * fibers.
	 */
	private void performStep6() throws Exception {
		if (parent.isNodeUnreachable()) {
			if (clearProtection())
				waitFiveSecond();

			verifyLosNSf(parent.srcProtectModel, parent.getSrcNodeName(), parent.dstProtectModel, parent.getDstNodeName());
			verifySd(parent.srcProtectModel, parent.getSrcNodeName(), parent.dstProtectModel, parent.getDstNodeName());
			
			switchToProtect();
			parent.setStatusText("-Traffic forced to protect path\n");
		}
		else {
			verifyRefiber(false);
			parent.setStatusText("-Working path re-fibered\n");
		}
	}
	
	/**
	 * Reachable flow: once the working ports on the new node and the terminals pass the alarm
	 * checks, traffic goes back to working on all groups. The groups are then cleared after a 2 s
	 * pause so they are left unforced.
	 */
	private void performStep7() throws Exception {
		if (parent.isNodeUnreachable()) {
			parent.setStatusText("-Working path re-fibered\n");
		}
		else {
			if (clearAddNodeProtection() | clearProtection())
				waitFiveSecond();
			
			verifyLosNSf(parent.workModel1, parent.newNodeName, parent.workModel2, parent.newNodeName);
			verifyLosNSf(parent.srcWorkModel, parent.getSrcNodeName(), parent.dstWorkModel, parent.getDstNodeName());
			verifySd(parent.workModel1, parent.newNodeName, parent.workModel2, parent.newNodeName);
			verifySd(parent.srcWorkModel, parent.getSrcNodeName(), parent.dstWorkModel, parent.getDstNodeName());
			
			// The new node's groups are switched before the terminals', which is the reverse of
			// the order used in switchToProtect.
			switchAddNodeToWorking();
			switchToWorking();
			
			waitTwoSecond();
			
			clearAddNodeProtection();
			clearProtection();
			parent.setStatusText("-Traffic forced to working path\n");
		}
	}
	
	/**
	 * Unreachable flow: same sequence as the reachable page 7. Reachable flow: final check of the
	 * working-path splice before Finish.
	 */
	private void performStep8() throws Exception {
		if (parent.isNodeUnreachable()) {
			if (clearAddNodeProtection() | clearProtection())
				waitFiveSecond();
			
			verifyLosNSf(parent.workModel1, parent.newNodeName, parent.workModel2, parent.newNodeName);
			verifyLosNSf(parent.srcWorkModel, parent.getSrcNodeName(), parent.dstWorkModel, parent.getDstNodeName());
			verifySd(parent.workModel1, parent.newNodeName, parent.workModel2, parent.newNodeName);
			verifySd(parent.srcWorkModel, parent.getSrcNodeName(), parent.dstWorkModel, parent.getDstNodeName());
			
			switchAddNodeToWorking();
			switchToWorking();
			
			waitTwoSecond();

			clearAddNodeProtection();
			clearProtection();
			parent.setStatusText("-Traffic forced to working path\n");
		}
		else {
			verifyRefiber(true);
		}
	}
	
	/**
	 * Only the unreachable flow reaches page 9; it ends with the working-path splice check.
	 */
	private void performStep9() throws Exception {
		if (parent.isNodeUnreachable()) {
			verifyRefiber(true);
		}
	}
	
	/**
	 * Runs the current page's action when the user moves on. Any exception is logged and rethrown
	 * so the wizard can stay on the page, and the cursor is reset in every case.
	 */
	public void validatePage() throws Exception {
		try {
            parent.setStatusText("");
            parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // Some pages append later pages here, so the page list depends on choices made while
            // running. Page 101 adds the disable-protection page, and page 3 adds the rest of the
            // sequence for the reachable or unreachable flow.
            switch (step) {
            case INFO_PAGE_1:
                parent.sanityCheck();
            	break;
            case INFO_PAGE_2:
                parent.addDisableProtectPane();
            	break;
            case STEP_DISABLE_PROT:
                performStep2();
                // The refiber page is added only for an unreachable node. For a reachable node,
                // the page 3 pane is expected to be added elsewhere.
                if (parent.isNodeUnreachable()) {
                	parent.addRefiberProtectPane();
                }
            	break;
            case STEP_REFIBER_PROTECT:
                performStep3();
            	if (parent.isNodeUnreachable()) {
            		parent.addUnreachableNodePanes();
            	}
            	else {
            		parent.addReachableNodePanes();
            	}
            	break;
            case STEP_UPDATE_CIRCUIT:
            	performStep4();
            	break;
            case 5:
                performStep5();
            	break;
            case 6:
                performStep6();
            	break;
            case 7:
                performStep7();
            	break;
            case REACHABLE_NODE_LAST_PAGE:
                performStep8();
            	break;
            case UNREACHABLE_NODE_LAST_PAGE:
                performStep9();
            	break;
            }
		}
		catch (Exception e) {
			db.printStackTrace(e);
			throw e;
		}
		finally {
	        parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
	
	public void refresh() {
		// Back is on only for page 101 and pages 2 and 3. For example, page 100 gives 100 == 101
		// false and 100 < 4 false, so Back is off on the first page.
		if (step == INFO_PAGE_2 || step < STEP_UPDATE_CIRCUIT) {
	    	parent.setBackEnabled(true);
		}
		else {
	    	parent.setBackEnabled(false);
		}
		
		// Cancel is on for both info pages (100 and 101 are >= 100) and pages 2 and 3, and off for
		// pages 4 through 9.
		if (step >= INFO_PAGE_1 || step < STEP_UPDATE_CIRCUIT) {
			parent.setCancelEnabled(true);
		}
		else {
			parent.setCancelEnabled(false);
		}
		
		// on these steps the Next button is enabled by the background thread
		if (!((parent.isNodeUnreachable() && step == STEP_REFIBER_PROTECT) || step == STEP_UPDATE_CIRCUIT)) {
	    	parent.setNextEnabled(true);
		}
		
		// The last page depends on the flow: 9 for an unreachable node and 8 for a reachable one.
		// On that page Finish is enabled and Next is disabled.
		if (((parent.isNodeUnreachable() && step == UNREACHABLE_NODE_LAST_PAGE) ||
			 (!parent.isNodeUnreachable() && step == REACHABLE_NODE_LAST_PAGE))) {
            parent.setFinishEnabled(true);
	    	parent.setNextEnabled(false);
		}
		
		if (bigLabel != null) {
			bigLabel.setText(getDesc());
		}
	}
	
	/**
	 * Starts the worker for this page; each worker disables Next itself and enables it when done.
	 */
	public void enteringPage() throws Exception {
		if (parent.isNodeUnreachable() && step == STEP_REFIBER_PROTECT) {
			new NodeDiscover(this).start();
		}
		else if (step == STEP_UPDATE_CIRCUIT) {
			// Reset before each start so that re-entering page 4 shows the "updating" text again.
			circuitUpdated = false;
			new CircuitUpdater(this).start();
		}
	}
	
	protected String getStatusText() {
		return parent.getStatusText();
	}
	
	/**
	 * Pages 3 and 4 roll back without a prompt, and pages 5 to 7 warn first and then roll back.
	 * Any other page (the info pages, 2, 8 and 9) cancels with no rollback. Errors are shown in a
	 * dialog rather than thrown.
	 */
	public void handleCancel() {
		try {
			switch (step) {
			case STEP_REFIBER_PROTECT:
			case STEP_UPDATE_CIRCUIT:
	    		break;
			case 5:
			case 6:
			case 7:
               	SellatixDialog.warningDialog(this, ErrorMsg.getString(NEMC.WID_PROT_UPGRADE_CANCELLED));
           		break;
           	default:
                return;
            }
            undoStep2();
 		}
		catch (Exception e) {
			db.printStackTrace(e);
			SellatixDialog.errorDialog(this, e, getName()+" Error");
		}
	}
	
	/**
	 * Calls addNodeToOnePlusOne over and over until the updated count i reaches the number of
	 * circuits n on the terminal-to-terminal link and its reverse link, or a call updates no
	 * circuit. A failure shows a dialog and ends the worker with Next disabled; entering the page
	 * again starts a new worker.
	 */
	public class CircuitUpdater extends Thread {
		private AndStepPane asp;
		public CircuitUpdater(AndStepPane p) {
			super();
			asp = p;
		}
		
		public void run() {
			int i = 0;
			int n = 0;
			Network ne = Network.instance();
			// Finds the link between the two terminals' working ports, and its reverse link, so
			// that n counts the circuits in both directions.
			INetLink nl = ne.findNetLink(parent.netLink.getSrc(), parent.srcWorkModel.getEntityIndex(), null,
										  parent.netLink.getDst(), parent.dstWorkModel.getEntityIndex(), null, true);
			INetLink rnl = ne.findReverseLink(nl);
        	NetCircuitManager cm = NetCircuitManager.instance();
			
        	n = cm.getCircuits(nl).size();
        	n += cm.getCircuits(rnl).size();
        	
            // Next stays off while circuits are being updated; a failure returns with it still
            // off.
            asp.parent.setNextEnabled(false);
            // repeat until all circuits on the link have been updated
            while (true) {
            	// For example, with n = 3, calls that return 2 and then 1 stop when i reaches 3. A
            	// call that returns 0 stops the loop because i equals before.
            	int before = i;
            	try {
					i += cm.addNodeToOnePlusOne(parent.newNetElement, parent.workModel1, parent.workModel2, 
											   parent.netLink.getSrc(), parent.srcWorkModel, parent.netLink.getDst(),                           							   parent.dstWorkModel);
            	} catch (Exception e) {
            		AbstractPane.db.println("addNodeToOnePlusOne failed: " + e);
            		if (AbstractPane.db.on()) {
                		AbstractPane.db.printStackTrace(e);
            		}
            		SellatixDialog.errorDialog(parent, e, "Circuit(s) Update Error");
            		return;
            	}
            	if (i >= n || i == before) {
            		break;
            	}
            }
            // The flag is set before refresh so the label switches to the "updated" text.
            asp.circuitUpdated = true;
            asp.refresh();
            // The 5 s pause before Next is enabled happens only when at least one circuit existed.
            if (n > 0) {
                try {
    				sleep(5000);
                }
                catch (Exception e) {
                }
            }
            asp.parent.setNextEnabled(true);
		}
	}
	
	public class NodeDiscover extends Thread {
		private AndStepPane asp;
		public NodeDiscover(AndStepPane p) {
			super();
			asp = p;
		}
		
		/**
		 * Polls all links every 0.5 s until both terminal protect ports lead to one initialized
		 * node. It then checks that node's feature support, takes the 1+1 groups on the ports that
		 * face each terminal, and publishes them on the parent before enabling Next.
		 */
		public void run() {
			Iterator it;
			INetLink nl;
			int i = 0;
			boolean isSameNode = true;
			INetElement s = null;
			INetElement d = null;
        	int srcModelIndex;
        	int srcMI = 0;
        	int dstMI = 0;
        	INodeModel srcN;
        	
            asp.parent.setNextEnabled(false);
            // poll the links until both protect ports lead to the same initialized node
            while (true) {
            	// i and isSameNode are reset on each pass, but s, d, srcMI and dstMI keep their
            	// last values.
            	i = 0;
            	isSameNode = true;
	            it = Network.instance().getNetLinks().iterator();
	            while (it.hasNext()) {
	            	nl = (INetLink)it.next();
	            	srcModelIndex = nl.getSrcEntityIndex();
	            	srcN = nl.getSrc().getNodeModel();
	                // srcMI and dstMI record the far-end port index on the new node for the source
	                // and destination links.
	                if ((srcModelIndex == parent.srcProtectIndex) && (srcN == parent.srcNodeModel)) {
	                    s = nl.getDst();
	                    srcMI = nl.getDstEntityIndex();
	                    i++;
	                    if (s.getNodeModel() == parent.dstNodeModel) {
	                    	// isSameNode becomes false while either link still runs straight
	                    	// between the terminals.
	                    	isSameNode = false;
	                    }
	                }
	                if (srcModelIndex == parent.dstProtectIndex && srcN == parent.dstNodeModel) {
	                    d = nl.getDst();
	                    dstMI = nl.getDstEntityIndex();
	                    i++;
	                    if (d.getNodeModel() == parent.srcNodeModel) {
	                    	isSameNode = false;
	                    }
	                }
	                if (i == 2) {
	                	// Two links that reach different new-side elements, neither of them the
	                	// other terminal, show an error dialog on each pass until the fibering
	                	// changes; polling continues either way.
	                	if (s != d) {
		                	if (isSameNode) {
	               			 	SellatixDialog.errorDialog(asp.parent, "The re-fiber of protect path is not properly done.");
		                	}
		                	break;
	                	}
	                	else {
	                		break;
	                	}
	                }
	        	}
                // Exit only when both links reach the same element and its node model reports it
                // is initialized; otherwise retry after 0.5 s.
                if (i == 2 && s == d && s.getNodeModel().isInited())
                	break;
                try {
    				sleep(500);
                }
                catch (Exception e) {
                }
            }
            
            // verify that the discovered node supports being added to 1+1 protection
            if (!s.getNodeModel().provides(Feature.ADDNODE2OPO)) {
				ErrorMsg.displayError(parent,NEMC.WID_ADD_NODE_2_OPO_NOT_SUPPORTED_PARAM_1, asp.parent.newNodeName);
				return;
            }
            
            // find the 1+1 protection associated with the two added ports
            it = s.getNodeModel().getIElementModels().getOnePlusOneElements().iterator();
            try {
                while (it.hasNext()) {
                	IOnePlusOneModel opo = (IOnePlusOneModel)it.next();
                	// The group whose working port faces the source terminal becomes addOpo1, and
                	// the one facing the destination terminal becomes addOpo2. Each is made
                	// unidirectional, and its working port is set to admin state 0.
                	if (opo.getWorkingEntityIndex() == srcMI) {
                		// disable bidirectional
                		if (opo.isBidirectional()) {
                			opo.setBidirectional(false);
                		}
                		asp.parent.addOpo1 = opo;
                		asp.parent.workModel1 = s.getNodeModel().getEntityTable().getEntityModelByIndex(
                										opo.getWorkingEntityIndex());
                		asp.parent.protectModel1 = s.getNodeModel().getEntityTable().getEntityModelByIndex(
                										opo.getProtectEntityIndex());
                        ((IPortModel)asp.parent.workModel1).setAdminState(0);
                	}
                	if (opo.getWorkingEntityIndex() == dstMI) {
                		// disable bidirectional
                		if (opo.isBidirectional()) {
                			opo.setBidirectional(false);
                		}
                		asp.parent.addOpo2 = opo;
                		asp.parent.workModel2 = s.getNodeModel().getEntityTable().getEntityModelByIndex(
                										opo.getWorkingEntityIndex());
                		asp.parent.protectModel2 = s.getNodeModel().getEntityTable().getEntityModelByIndex(
                										opo.getProtectEntityIndex());
                        ((IPortModel)asp.parent.workModel2).setAdminState(0);
                	}
                }
                
                // Set only after both groups are recorded, and Next is enabled after that. An
                // exception shows a dialog and leaves Next off.
                asp.parent.newNetElement = s;
                
	            // enable next step
	            asp.parent.setNextEnabled(true);
            }
            catch (Exception e) {
				SellatixDialog.errorDialog(asp.parent, e, "Discover Node Error");
            }
		}
	}
	
}
