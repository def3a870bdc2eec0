/*
 * A map port for one protected trunk that adds a Protection Group popup menu for sending switch
 * commands and for locking or unlocking switching. The menu is built from the trunk entity, which
 * is found through the parent node's entity table, together with its working flag and current
 * protection op. Items are enabled by maintenance authorization and by whether the trunk is locked
 * or inhibited. Choosing an item calls actionPerformed, which asks for one or two yes/no
 * confirmations and then writes the op with setProtectionOp. Failures are shown in error dialogs.
 * The tooltip adds protectionString to the base text.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.network.CircuitMapNode;
import sellatix.cms.ui.network.CircuitMapPort;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.AbstractInternalPG;
import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapLinkConnector;

import java.awt.event.ActionEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class OchccProtectedCircuitMapPort extends CircuitMapPort {
	
	private SDebug db = new SDebug("OchccProtectedCircuitMapPort");
	
	/**
	 * Fixed at construction and handed out by getTrunkIndex.
	 */
	private int trunkIndex;
	
	final private static String UNLOCK_STR = "UNLOCK";
	final private static String LOCK_OUT_STR = "LOCK OUT";
	final private static String LOCK_ON_STR = "LOCK ON";
	
	final private static String CMD_SELECTOR_OP = "PS";
	
	protected String protectionString; 

	public OchccProtectedCircuitMapPort(DetailedMapNode n, MapLinkConnector c, int trunkIndex) {
		super(n, c);
		this.trunkIndex = trunkIndex;
	}
	
	int getTrunkIndex() {
		return trunkIndex;
	}
	
	protected void initPopupMenu(UPopupMenu pmenu) {
		
		super.initPopupMenu(pmenu);
		
		// The submenu is added before the checks below, so it appears empty when the parent's user
		// object is not a node model.
		JMenu prot = new JMenu("Protection Group");
		pmenu.add(prot);
		
		Object parentKey = this.parentNode.getUserObject();
		
		if (parentKey == null || (parentKey instanceof INodeModel) == false) {
			return;
		}

		INodeModel nm = (INodeModel) parentKey;

		boolean authorized = AbstractPane.isUserAuthorized(nm, SecurityLevel.MAINTENANCE);
		
		CircuitMapNode parentCMN = (CircuitMapNode) this.parentNode;
		
		IEntityModel trunk = getTrunk();
		
		if (trunk == null) {
			// The trunk entity could not be resolved, so one notice item is added in place of the
			// switch and lock menus.
			actOrg.addMenuItem(pmenu, null, "Selector information unavailable.", 42);
			return;
		}

		boolean isWorking = OchTrailHelper.isWorkingPort(trunk);
		
		JMenu statusMenu = new JMenu("Switch Commands");
		prot.add(statusMenu);
		
		JMenu lockMenu = new JMenu("Inhibit Switching");
		prot.add(lockMenu);
		
		int protOp;
		boolean isLock = false;
		boolean isInhibit = false;
		
		try {
			protOp = OchTrailHelper.getProtectionOp(trunk);
			// ops 1 and 2 are locks, ops 3 and 4 inhibit switching
			isLock = ((protOp == 1) || (protOp == 2));
			isInhibit = ((protOp == 4) || (protOp == 3));
		} catch (AbstractCmsNoSuchElementException e) {
			actOrg.addMenuItem(pmenu, null, "Protection Op unavailable.", 42);
			SDebug.printStackTrace(e);
			return;
		}
		
		// A working trunk offers ops 0, 6 and 4 plus LOCK ON, and the other trunk offers 0, 5 and
		// 3 plus LOCK OUT. Both lock items carry value 1 and UNLOCK carries 0. For example, with
		// protOp 1 only UNLOCK is enabled, and with protOp 3 the 6 or 5 command is disabled.
		if (isWorking) {

			addMenuItem(statusMenu, OchccProtectedCircuitMapNode.getAttributeForVal(0), protOp, (authorized && (isLock == false)));
			addMenuItem(statusMenu, OchccProtectedCircuitMapNode.getAttributeForVal(6), protOp, (authorized && (isLock == false) && (isInhibit == false)));
			addMenuItem(statusMenu, OchccProtectedCircuitMapNode.getAttributeForVal(4), protOp, (authorized && (isLock == false)));

			addMenuItem(lockMenu, new Attribute(UNLOCK_STR, 0), protOp, (authorized && (isLock == true)));
			addMenuItem(lockMenu, new Attribute(LOCK_ON_STR, 1), protOp, (authorized && (isLock == false)));
			
		} else {
			addMenuItem(statusMenu, OchccProtectedCircuitMapNode.getAttributeForVal(0), protOp, (authorized && (isLock == false)));
			addMenuItem(statusMenu, OchccProtectedCircuitMapNode.getAttributeForVal(5), protOp, (authorized && (isLock == false) && (isInhibit == false)));
			addMenuItem(statusMenu, OchccProtectedCircuitMapNode.getAttributeForVal(3), protOp, (authorized && (isLock == false)));

			addMenuItem(lockMenu, new Attribute(UNLOCK_STR, 0), protOp, (authorized && (isLock == true)));
			addMenuItem(lockMenu, new Attribute(LOCK_OUT_STR, 1), protOp, (authorized && (isLock == false)));
		}
	}
	
	/**
	 * Null attributes are skipped, so a value missing from the shared table just leaves out its
	 * item. Ops 3 and 4 count as the same current op, as do 5 and 6. For example, currentOp 4
	 * marks the value-3 item as current and disables it. UNLOCK is never marked current. Only
	 * items that are not current get the action command and listener.
	 */
	private void addMenuItem(JMenu statusMenu, Attribute attr, int currentOp, boolean shouldBeEnabled) {
		if (attr != null) {
			boolean isCurrent = (attr.getIntValue() == currentOp);
			if (isCurrent && attr.toString().equals(UNLOCK_STR)) {
				isCurrent = false;
			} else if ((currentOp == 4) && (attr.getIntValue() == 3)) {
				isCurrent = true;
			} else if ((currentOp == 3) && (attr.getIntValue() == 4)) {
				isCurrent = true;
			} else if ((currentOp == 6) && (attr.getIntValue() == 5)) {
				isCurrent = true;
			} else if ((currentOp == 5) && (attr.getIntValue() == 6)) {
				isCurrent = true;
			}
			// The suffix is added to the caption only; the attribute stored in the item is
			// unchanged, so actionPerformed still reads its int value.
			JMenuItem item = new AttributeMenuItem(attr, attr.toString() + (isCurrent ? " (current operation)" : ""));
			item.setEnabled(shouldBeEnabled && (isCurrent == false));
			if (isCurrent == false) {
				item.setActionCommand(CMD_SELECTOR_OP);
				item.addActionListener(this);
			}
			statusMenu.add(item);
		}
	}

	/**
	 * Any other command goes to the base port's handler.
	 */
	public void actionPerformed(ActionEvent e) {
	
		String cmd = e.getActionCommand();
		if (cmd.equals(CMD_SELECTOR_OP)) {   
			AttributeMenuItem ami = (AttributeMenuItem) e.getSource();
			
			String text = ami.getText();
			int op = ami.getAttribute().getIntValue();
		
			// A value of -1 is treated as an item that matched no op, and is reported without
			// touching the trunk.
			if (op == -1) {
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_CANT_MATCH_MENU_ITEM_PARAM_1, text);
				return;
			}
		
			IEntityModel trunk = getTrunk();
			if (trunk == null) {
				return;
			}
		
			// Ops 5 and 3, the ones offered on a non-working trunk, first show an extra warning
			// dialog. Saying no to either dialog returns with nothing written.
			boolean switchToActive = ((op == 5) ||
									  (op == 3));
			
			try {
				if (switchToActive && !SellatixDialog.yesNoDialog(mtk.getGraphWindow(), NEMC.WID_SWITCH_TO_ACTIVE_WARNING + "\n\nOK to continue?", "Confirm Selector Switch") ) {
					return;
				}
			
				if (!SellatixDialog.yesNoDialog(mtk.getGraphWindow(), "Switching selector to " + text + ";\nOK to continue?", "Confirm Selector Switch") ) {
					return;
				}
			
				// Each failure type is printed and shown in its own error dialog; nothing is
				// retried.
				OchTrailHelper.setProtectionOp(trunk, op);
			
			} catch (InvalidProtectionOp ipo) {
				SDebug.printStackTrace(ipo);
				ErrorMsg.displayDetailed(mtk.getGraphWindow(), NEMC.EID_INVALID_PROTECTION_OPER, ipo.getMessage());
			} catch (InternalCommError ice) {
				SDebug.printStackTrace(ice);
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_COMMUNICATION_ERROR_PARAM_1, ice.getMessage());
			} catch (AbstractCmsNoSuchElementException anse) {
				SDebug.printStackTrace(anse);
				ErrorMsg.displayDetailed(null, NEMC.EID_CANNOT_FIND_ELEMENT_MODEL_PARAM1, anse.getMessage());
			}
		} else {
			super.actionPerformed(e);
		}
	}
	
	public String getProtectionString() {
		return protectionString;
	}

	public void setProtectionString(String protectionString) {
		this.protectionString = protectionString;
	}

	public String getToolTipText() {
		return super.getToolTipText() + protectionString;
	}

	/**
	 * Gets the entity index from the parent node and looks it up in the node's entity table. It
	 * returns null when the user object is not a node model or when the lookup throws.
	 */
	IEntityModel getTrunk() {
		Object parentKey = this.parentNode.getUserObject();
		
		if (parentKey == null || (parentKey instanceof INodeModel) == false) {
			if (db.on()) {
				db.println("parentKey is not a valid INodeModel instance: " + parentKey);
			}
			return null;
		}
		
		INodeModel nm = (INodeModel) parentKey;
		
		CircuitMapNode parentCMN = (CircuitMapNode) this.parentNode;
		
		IEntityTableModel etable = nm.getEntityTable();

		int trunkIdx = parentCMN.getEntityIndex(this);
		
		try {
			return etable.getEntityModelByIndex(trunkIdx);
		} catch (Exception e) {
			if (db.on()) {
				db.println("Cannot find trunk EM for " + Integer.toHexString(trunkIdx) + ": " + e.getMessage());
			}
		}
		
		return null;
	}
	
	/**
	 * A port with no link connector, tied to an internal protection group. It sets its fixed 8 by
	 * 8 size after the base graphical setup, so that setup's size is replaced.
	 */
	public static class InternalCircuitMapPort extends OchccProtectedCircuitMapPort {
		private final static double PORTWIDTH = 8;
		private final static double PORTHEIGHT = 8;
		public InternalCircuitMapPort(AbstractInternalPG pg, DetailedMapNode n, int trunkIdx) {
			super(n, null, trunkIdx);
			setInternalPG (pg);
		}
	
		public void graphicallyInitPort() {
			super.graphicallyInitPort();
			setSize(PORTWIDTH, PORTHEIGHT);
		}
	
	}
	
	/**
	 * Keeps the Attribute with its menu item so that actionPerformed can read the op value
	 * directly, not from the caption, which may carry the current-operation suffix.
	 */
	class AttributeMenuItem extends JMenuItem {
		private Attribute attr;
		
		AttributeMenuItem(Attribute attr, String caption) {
			super(caption);
			this.attr = attr;
		}
		
		Attribute getAttribute() {
			return attr;
		}
		
	}
}
