/*
 * Builds the popup menu and tooltip for one trunk port of a protected OCh trail in the circuit
 * map. getTrunk resolves the port's trunk entity from the parent node's INodeModel entity table.
 * initPopupMenu reads the trunk's current protection op through OchTrailHelper and fills "Switch
 * Commands" and "Inhibit Switching" submenus, with the item for the current op marked and
 * disabled. actionPerformed confirms the user's choice in one or two dialogs and then writes the
 * chosen op back to the trunk. The map selector pushes text into protectionString, which is
 * appended to the tooltip, and the nested InternalCircuitMapPort is a smaller, link-less variant
 * tied to an internal protection group.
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

/**
 * Circuit map port for a trunk of a protected OCh trail. Shows the selector
 * information (protection operation) in the port popup menu and tooltip.
 */
public class OchTrailProtectedCircuitMapPort extends CircuitMapPort {
    
	/**
	 * Labels for the inhibit items; addMenuItem also compares against UNLOCK_STR so the unlock
	 * item is never shown as the current operation.
	 */
	private static final String UNLOCK_STR = "UNLOCK";

    private static final String LOCK_OUT_STR = "LOCK OUT";
    private static final String LOCK_ON_STR = "LOCK ON";
	
	/**
	 * Tags only the items made by addMenuItem, so actionPerformed can handle them and pass every
	 * other command to the superclass.
	 */
	private static final String CMD_SELECTOR_OP  = "PS";  // action command for selector switch menu items
	

	private SDebug db = new SDebug("OchTrailProtectedCircuitMapPort");
	/**
	 * Stored from the constructor, but getTrunk looks the trunk up by the index the parent
	 * CircuitMapNode reports for this port, not by this field.
	 */
	private int trunkIndex;
	/**
	 * Set by the map selector from the trunk's protection op and appended to the base tooltip
	 * text.
	 */
	protected String protectionString;

    /**
     * Construct a trunk port in a protected circuit trail map node.
     * 
     * @param parent   Parent node.
     * @param link     Link to connect port to.
     * @param ndx      Trunk index.
     */
    public OchTrailProtectedCircuitMapPort(DetailedMapNode parent, MapLinkConnector link, int ndx) {
        super(parent, link);

        trunkIndex = ndx;

    }

    int getTrunkIndex() {
        return trunkIndex;
    }
    

    // Helper class to associate an attribute with a menu item
	class AttributeMenuItem extends JMenuItem {
	    private Attribute attr;    
		AttributeMenuItem(Attribute attr, String text) {
		    super(text);
		    this.attr = attr;
		}
	    Attribute getAttribute() {
	        return attr;
	    }
	}
	
    
    @Override
    protected void initPopupMenu(UPopupMenu pm) {

        // Base items are added first, so the "Protection Group" submenu always follows them.
        super.initPopupMenu(pm);


        JMenu sm = new JMenu("Protection Group");
        pm.add(sm);
        // The Protection Group submenu is only filled when the parent's user object is an
        // INodeModel; otherwise it stays empty.
        Object peerNodeModel = parentNode.getUserObject();
        
        if ((peerNodeModel != null) && (peerNodeModel instanceof INodeModel)) {
            // Maintenance authorization on the node; every item below is disabled without it.
            boolean usr = AbstractPane.isUserAuthorized((INodeModel)peerNodeModel, SecurityLevel.MAINTENANCE);

            CircuitMapNode mpn = (CircuitMapNode)parentNode;

            // Get selector information    	
        	IEntityModel trunk = getTrunk();

        	// Without a trunk model, an informational item goes on the top-level popup and the
        	// submenu stays empty.
        	if (trunk == null) {
        	    actOrg.addMenuItem(pm, null, "Selector information unavailable.",
                            42);
        		return;
        	}

            // The working side offers ops 0, 6, 4 and LOCK ON; the other side offers 0, 5, 3 and
            // LOCK OUT.
            boolean isWKg = OchTrailHelper.isWorkingPort(trunk);
            
        	JMenu smSwCmds = new JMenu("Switch Commands");
        	sm.add(smSwCmds);
        	JMenu smInhCmds = new JMenu("Inhibit Switching");
        	sm.add(smInhCmds);
        	
            boolean isManualSw = false;
            boolean isForcedSwProtOp = false;
            boolean isSwitching = false;
        	
            int curProtOp;
			try {
				// Ops 1 or 2 set isManualSw and ops 3 or 4 set isForcedSwProtOp and isSwitching;
				// for example op 2 disables every switch command and leaves only UNLOCK enabled.
				curProtOp = OchTrailHelper.getProtectionOp(trunk);
				
				isManualSw = (
						(curProtOp == 1) ||
						(curProtOp == 2));
				isForcedSwProtOp = (
						(curProtOp == 4) ||
						(curProtOp == 3));
				isSwitching = isForcedSwProtOp;
			} catch (AbstractCmsNoSuchElementException e1) {
				// no current protection op
        	    actOrg.addMenuItem(pm, null, "Protection Op unavailable.",
                            42);
        	    // With no readable op, the submenus stay empty apart from the message item.
        	    SDebug.printStackTrace(e1);
				return;
			}

			// don't allow mixing of switch and inhibit
			
        	if (isWKg) {
        		// The middle switch command is also disabled while isSwitching is set.
        		addMenuItem(smSwCmds, OchTrailProtectedCircuitMapNode.getAttributeForVal(0), 
        				curProtOp, usr && !isManualSw);
        		addMenuItem(smSwCmds, OchTrailProtectedCircuitMapNode.getAttributeForVal(6), 
        				curProtOp, usr && !isManualSw && !isSwitching);
        		addMenuItem(smSwCmds, OchTrailProtectedCircuitMapNode.getAttributeForVal(4), 
        				curProtOp, usr && !isManualSw);
        		
        		
        		// UNLOCK is enabled only while isManualSw and the lock item only while not, so
        		// switch and inhibit states cannot be combined.
        		addMenuItem(smInhCmds, new Attribute(UNLOCK_STR, 0), 
        				curProtOp, usr && isManualSw);
        		addMenuItem(smInhCmds, new Attribute(LOCK_ON_STR, 1), 
        				curProtOp, usr && !isManualSw);
        		
        	} else {
        		addMenuItem(smSwCmds, OchTrailProtectedCircuitMapNode.getAttributeForVal(0), 
        				curProtOp, usr && !isManualSw);
        		addMenuItem(smSwCmds, OchTrailProtectedCircuitMapNode.getAttributeForVal(5), 
        				curProtOp, usr && !isManualSw && !isSwitching);
        		addMenuItem(smSwCmds, OchTrailProtectedCircuitMapNode.getAttributeForVal(3), 
        				curProtOp, usr && !isManualSw);
        		
        		addMenuItem(smInhCmds, new Attribute(UNLOCK_STR, 0), 
        				curProtOp, usr && isManualSw);
        		addMenuItem(smInhCmds, new Attribute(LOCK_OUT_STR, 1), 
        				curProtOp, usr && !isManualSw);

        	}
        }
    }

    // Add a menu item with associated attribute to menu item list.
    
    private void addMenuItem(JMenu menu, Attribute attr, int curProtOp, boolean isEnabled) {

        // getAttributeForVal can return null, in which case no item is added.
        if (attr == null) {
            return;
        }

        // An item is current when its value equals the op; the UNLOCK attribute carries 0 like the
        // first switch command, so it is excluded explicitly.
        boolean curMenuItem = (attr.getIntValue() == curProtOp);

        if (curMenuItem && attr.toString().equals(UNLOCK_STR)) {
            curMenuItem = false;
        }
        else {
        	// the paired operation of the other side also counts as current
        	
        	if ((curProtOp == 4) &&
        			(attr.getIntValue() == 3))
        	{
        		curMenuItem = true;
        	} else if ((curProtOp == 3) &&
        			(attr.getIntValue() == 4)) {
        		curMenuItem = true;
        	} else if ((curProtOp == 6) &&
        			(attr.getIntValue() == 5)) {
        		curMenuItem = true;
        	} else if ((curProtOp == 5) &&
        			(attr.getIntValue() == 6)) {
        		curMenuItem = true;
        	}
        }      
        
        JMenuItem mi = new AttributeMenuItem(attr, attr.toString() + 
        		(curMenuItem ? " (current operation)" : ""));
        // The current item is disabled and gets no listener, so the op already in force cannot be
        // re-sent.
        mi.setEnabled(isEnabled && !curMenuItem);

        if (!curMenuItem) {
        	mi.setActionCommand(CMD_SELECTOR_OP);
        	mi.addActionListener(this);
        }

        menu.add(mi);
    }
       
    @Override
	public void actionPerformed(ActionEvent ev) {
    	
        if (ev.getActionCommand().equals(CMD_SELECTOR_OP)) {
            AttributeMenuItem ami = (AttributeMenuItem) ev.getSource();
            // The label text is used both in the confirmation dialog and in error messages.
            String opString = ami.getText();
        	int intProtOp = ami.getAttribute().getIntValue();

        	// A value of -1 is reported as an unmatched menu item, and nothing is written.
        	if (intProtOp == -1) {
        		ErrorMsg.displayError(mtk.getGraphWindow(), 
        				NEMC.EID_CANT_MATCH_MENU_ITEM_PARAM_1, opString);
        		return;
        	}

        	// Ops 5 and 3 first show an extra warning dialog; both it and the general confirmation
        	// must be answered yes before setProtectionOp runs.
        	boolean isReallyForcingActive = (intProtOp == 5) ||
        	(intProtOp == 3);

        	
        	IEntityModel trunk = getTrunk();
            if (trunk != null) {
            	
            	try {
            		boolean respDone = true;
                    if (isReallyForcingActive) {
                		respDone = SellatixDialog.yesNoDialog(mtk.getGraphWindow(),
        						NEMC.WID_SWITCH_TO_ACTIVE_WARNING +
        						"\n\nOK to continue?", "Confirm Selector Switch");
                    }
                	
                	if (respDone) {
						respDone = SellatixDialog.yesNoDialog(mtk.getGraphWindow(),
								"Switching selector to " + opString + ";\n" +
								"OK to continue?", "Confirm Selector Switch");
							
                	}
                    if (respDone) 
                    	OchTrailHelper.setProtectionOp(trunk, intProtOp);
                    
        		} catch (InvalidProtectionOp ipo) {
        			
            		// Each failure is logged and then shown with its own message ID; the trunk is
            		// left as it was.
            		SDebug.printStackTrace(ipo);
            		
        			ErrorMsg.displayDetailed(mtk.getGraphWindow(), 
        					NEMC.EID_INVALID_PROTECTION_OPER,
        					ipo.getMessage());
        		} catch (InternalCommError ice) {
            		SDebug.printStackTrace(ice);
            		
        			ErrorMsg.displayError(mtk.getGraphWindow(), 
        					NEMC.EID_COMMUNICATION_ERROR_PARAM_1,
        					ice.getMessage());
        		} catch (AbstractCmsNoSuchElementException e) {
					SDebug.printStackTrace(e);
					// This error dialog is shown with no parent window, unlike the others.
					ErrorMsg.displayDetailed(null, NEMC.EID_CANNOT_FIND_ELEMENT_MODEL_PARAM1, 
							e.getMessage());
				} 
            }           
        }
        else {
            super.actionPerformed(ev);            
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
     * Port that has no link connector and belongs to an internal protection group, drawn at a
     * fixed size.
     */
    public static class InternalCircuitMapPort extends OchTrailProtectedCircuitMapPort {

        private static final double PORTWIDTH = 8;
        private static final double PORTHEIGHT = 8;
        

        public InternalCircuitMapPort(AbstractInternalPG intPg, 
                final DetailedMapNode catwoman, int pNdx) {
            super(catwoman, (MapLinkConnector)null, pNdx);
            // The internal group is attached after the base constructor has run with a null link.
            setInternalPG(intPg);
        }


        public void graphicallyInitPort() {
            super.graphicallyInitPort();
            // Set after the superclass's graphical init so this 8 by 8 size replaces the size set
            // there.
            setSize(PORTWIDTH, PORTHEIGHT);
        }
        
    }


    /**
     * @return Returns the trunk model of this port, or null if not found.
     */
    IEntityModel getTrunk() {
        // Returns null when the parent's user object is not an INodeModel.
        Object parentKey = parentNode.getUserObject();
        
        if ((parentKey == null) || !(parentKey instanceof INodeModel)) {
            if (db.on()) {
                db.println("parentKey is not a valid INodeModel instance: " 
                		+ parentKey);
            }
            
            return null;
        }
        
        INodeModel peerNodeModel = (INodeModel)parentKey;
        CircuitMapNode mpn = (CircuitMapNode)parentNode;
        
        IEntityTableModel etm = peerNodeModel.getEntityTable();
        
        // Get selector information
        
        IEntityModel trunk;
        // The index comes from the parent node's lookup of this port, so the CircuitMapNode must
        // already contain the port.
        int trunkIndex = mpn.getEntityIndex(this);
        
        // Any exception from the table lookup yields null, logged with the index in hex when
        // debugging is on.
        try {
            trunk = etm.getEntityModelByIndex(trunkIndex);
        }
        catch (Exception e) {
        	if (db.on())
        		db.println("Cannot find trunk EM for " + 
        				Integer.toHexString(trunkIndex) + ": " + e.getMessage());
            return null;
        }
        
        return trunk;
    }

    

}
