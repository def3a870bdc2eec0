package sellatix.cms.ui.network;

import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ConnectionInLoopback;
import sellatix.cms.model.ConnectionInTestAccess;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ncp.IUpsrOps;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.circuits.CircuitMapUtil;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UPopupMenu;

import com.cisco.ctc.util.map.DetailedMapNode;
import com.cisco.ctc.util.map.MapSelector;

import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.JLabel;
import javax.swing.JMenuItem;

/**
 * Circuit map display of a path protection selector for a UPSR circuit.
 * Its parent node displays the path information for the selector.
 * Allows user maintenance command of path selectors of the parent node to be issued.
 */
public class CircuitMapSelector extends MapSelector
{
	/**
	 * Constructor.
	 * @param parent The MapNode that contains this selector. A MapNode
	 * can have more than one MapSelector.
	 */
	public CircuitMapSelector(DetailedMapNode parent)
	{
		super(parent);
	}


	/**
	 * Compared with each JMenuItem's action command in actionPerformed to tell selector switch
	 * items apart from menu items handled by the superclass.
	 */
	String CMD_SELECTOR_OP = "PS";  // Protection Switch command

	/**
	 * Static, so every selector shares the list loaded by the most recent setUpsrOps call; it
	 * stays null until a load succeeds, and initPopupMenu reads it without a null check.
	 */
	private static Attribute[] switchStates;

	private IUpsrOps upsrOps;

	public IUpsrOps getUpsrOps()
	{
		return upsrOps;
	}

	/**
	 * Sets ups-related state and initializes other state.
	 * Side effect: it sets static field switchStates.
	 */
	public void setUpsrOps(IUpsrOps upsrOps)
	{
		this.upsrOps = upsrOps;
		try {
			// A failure is only logged, which leaves switchStates at its previous value or null.
			switchStates = NetworkDefaults.getAttributeMap().getAttributeArray("protectionOpApsClear");
		} catch (Exception e) {
			db.println("Cannot obtain switchStates.");
		}
	}


	/*
	 * Color to use to paint this circuit map element (drawing tool independent)
	 */
	public Color getStateColor(int stateIX)
	{
		return Color.white;
	}


	/**
	 * Function getProtectionString.
	 * Gets the string that describes the current state of the
	 * protection control for this circuit selector
	 * @return String
	 */
	public String getProtectionString() {
		return protectionString;
	}

  	protected String protectionString;


	/**
	 * Sets the string that describes the current state of the protection
	 * control for this circuit selector.
	 * @param protectionString String to display for this protection selector.
	 */
	public void setProtectionString(String protectionString)
	{
		this.protectionString = protectionString;
	}


	/**
	 * Function getToolTipText.
	 * Returns the string that should be used by a tool tip widget to display
	 * information about this selector.
	 * @return String
	 */
	public String getToolTipText()
	{
		String prefix = "selector";
		// Prefixes "first" or "second" only when the parent node holds more than one selector and
		// the user object is an Integer; user object 0 gives "first selector", any other value
		// gives "second selector".
		int n = parentNode.getSelectors().length;
		Object ud = getUserObject();
		if (n > 1 && (ud instanceof Integer)) {
			prefix = (((Integer)ud).intValue() == 0) ? "first selector" : "second selector";
		}
		return prefix + ": " + protectionString;
	}


	/**
	 * Function initPopupMenu.
	 * Configures items in a menu specific to this selector type.
	 */
	protected void initPopupMenu(UPopupMenu jpm)
	{
		Object    udn = getUserObject();
		Object udParent = parentNode.getUserObject();

		// The user object must be an Integer selector index and the parent's user object an
		// INodeModel; any other case leaves the menu unchanged.
		if (udn == null || !(udn instanceof Integer) || udParent == null || !(udParent instanceof INodeModel)) {
			return;
		}

		int index = ((Integer)udn).intValue();
		INodeModel netNode = (INodeModel)udParent;
		boolean isAuth = AbstractProvPane.isUserAuthorized(netNode, SecurityLevel.MAINTENANCE);
		// Index 1 is the c-d (reverse) selector, which needs node support for REV_PROT_OP before
		// any switch item is offered.
		if (index == 1 && !Feature.provides(netNode, Feature.REV_PROT_OP)) {
			actOrg.addMenuItem(jpm, null, "Switching the c-d path selector is not supported on this node.", 42);
			return;
		}

		/*
		 * Get current PS state from line card
		 */
		int psState;
		try {
			// Index 1 reads the reverse protection op; every other index reads the forward one.
			if (index == 1)
				psState = upsrOps.getReverseProtectionOp();
			else
				psState = upsrOps.getProtectionOp();
		} catch (AbstractCmsCommFailException ex) {
			actOrg.addMenuItem(jpm, null, "Selector information unavailable.", 42);
			return;
		}

		int i0;
		// Shows the current state as a disabled header item; if no attribute matches psState, no
		// header is added.
		for (i0 = 0; i0 < switchStates.length; ++i0) {
			if (switchStates[i0].getIntValue() == psState) {
				jpm.add(new JLabel(" Please Select New Switch State:"));
				JMenuItem jmi = new JMenuItem(switchStates[i0].toString() + " (current operation)");
				jmi.setEnabled(false);
				jpm.add(jmi);
				break;
			}
		}

		// Each allowed op code becomes an enabled item only when a switchStates entry has that
		// code, and only for users with maintenance authority.
		int mi[] = getAllowedUpsrOps(psState);
		for (i0 = 0; i0 < mi.length; ++i0) {
			int cp = mi[i0];
			for (int i1 = 0; i1 < switchStates.length; ++i1) {
				if (cp == switchStates[i1].getIntValue()) {
					JMenuItem jmi = new JMenuItem(switchStates[i1].toString());
					jmi.setActionCommand(CMD_SELECTOR_OP);
					jmi.addActionListener(this);
					jmi.setEnabled(isAuth);
					jpm.add(jmi);
				}
			}
		}
	}


	public void actionPerformed(ActionEvent ae)
	{
		if (ae.getActionCommand().equals(CMD_SELECTOR_OP)) {
			if (upsrOps == null || switchStates == null) {
				db.println("Cannot set protection op; upsrops= " + upsrOps + ", switchstates= " + switchStates);
				return;
			}

			// The item text is mapped back to a code by name, so it must equal an attribute's
			// toString() exactly; the disabled " (current operation)" item never fires.
			final String opName = ((JMenuItem)ae.getSource()).getText();

			/*
			 * Convert name-> value.
			 */
			int opValue = -1;
			for (int i0 = 0; i0 < switchStates.length; ++i0) {
				if (switchStates[i0].toString().equals(opName)) {
					opValue = switchStates[i0].getIntValue();
					break;
				}
			}
			// -1 marks a name that matches no switch state.
			if (opValue == -1) {
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_CANT_MATCH_MENU_ITEM_PARAM_1, opName);
				return;
			}


			Object udn = getUserObject();
			if (udn == null || !(udn instanceof Integer)) { // Should have been checked by initPopupMenu().
				return;
			}

			INetCircuitNode circuitNode = ((CircuitMapNode)parentNode).getNetCircuitNode();
			int index = ((Integer)udn).intValue();
			int activePath = CircuitMapUtil.getActivePathCode(circuitNode, index);

			/*
			 * Determine whether we need a dlg to warn the user.
			 */
			boolean askUser = false;
			// Asks for extra confirmation when the op's code, paired as 5 or 3 with active path 1
			// and as 6 or 4 with active path 2, falls on the path reported active.
			if ((opValue == 5 || opValue == 3 ) && activePath == 1) {
				askUser = true;
			}
			else if ((opValue == 6 || opValue == 4 ) && activePath == 2) {
				askUser = true;
			}

			try {
				/*
				 * Warn if switching to the path that is currently active.
				 */
				if (askUser) {
					if (!SellatixDialog.yesNoDialog(mtk.getGraphWindow(), NEMC.WID_SWITCH_TO_ACTIVE_WARNING + "\n\nOK to continue?", "Confirm Selector Switch")) {
						return;
					}
				}

				/*
				 * Ask if they want to do it.
				 */
				String cn = CircuitMapUtil.UPSR_TERM;
				// The switch is sent only after this confirmation, and after the warning above
				// when it applies; a "No" sends nothing.
				if (SellatixDialog.yesNoDialog(mtk.getGraphWindow(), "Switching " + cn + " selector" + " to " + opName + ";\n" +
					"OK to continue?", "Confirm Selector Switch")
				) {
					if (index == 1) {
						upsrOps.setReverseProtectionOp(opValue);
					}
					else {
						upsrOps.setProtectionOp(opValue);
					}
				}
			}
			catch (final ConnectionInLoopback ex) {
				db.printStackTrace(ex);
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_PROTOP_ON_CONN_W_XCLOOPBACK);
			}
			catch (final InvalidProtectionOp ex) {
				db.printStackTrace(ex);
				ErrorMsg.displayDetailed(mtk.getGraphWindow(), NEMC.EID_INVALID_PROTECTION_OPER, ex.getMessage());
			}
			catch (final InternalCommError ex) {
				db.printStackTrace(ex);
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_COMMUNICATION_ERROR_PARAM_1, ex.getMessage());
			}
			catch (final ConnectionTypeError ex) {
				db.printStackTrace(ex);
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_CONNECTION_TYPE_ERROR, ex.getMessage());
			}
			catch (final ConnectionInTestAccess ex) {
				db.printStackTrace(ex);
				ErrorMsg.displayError(mtk.getGraphWindow(), NEMC.EID_CONNECTION_IN_TEST_ACCESS, ex.getMessage());
			} catch (AbstractCmsCommFailException e) {
				// Catches any other comm failure left after the specific subclasses above, shown
				// with no parent window.
				ErrorMsg.displayDetailed(null, NEMC.EID_COMMUNICATION_ERROR_PARAM_1, e.getMessage(), e.toString());
			}
			return;
		}
		else {
			super.actionPerformed(ae);
		}
	}

	private static SDebug db = new SDebug("CircuitMapSelector");



	/**
	 * Returns the op codes that may follow currentOp; codes 0 and 1 may come from any state, and
	 * an unknown code gets the same set as 8.
	 */
	public static int[] getAllowedUpsrOps(int currentOp)
	{
		int[] allowedOps = null;

		switch (currentOp)
		{
			case 0: /* None */
				allowedOps = new int[] {
					1,
					3,
					4,
					5,
					6
				};
				break;

			case 1: /* ApsSigFail   */
				allowedOps = new int[] {
					0
				};
				break;

			case 3: /* ManualW  */
				allowedOps = new int[] {
					0,
					1
				};
				break;

			case 4: /* ManualP */
				allowedOps = new int[] {
					0,
					1
				};
				break;

			case 5:     /* FrcW */
				allowedOps = new int[] {
					0,
					1,
					3,
					4
				};
				break;

			case 6:     /* FrcP */
				allowedOps = new int[] {
					0,
					1,
					3,
					4
				};
				break;

			case 8:	/* LockOn */
				allowedOps = new int[] {
					0,
					1,
					3,
					4,
					5,
					6
				};
				break;

			/* Default is same set as LockOn.  */
			default:
				allowedOps = new int[] {
					0,
					1,
					3,
					4,
					5,
					6
				};
				break;
		}

		return allowedOps;
	}

}
