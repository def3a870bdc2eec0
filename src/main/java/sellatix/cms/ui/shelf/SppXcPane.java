/*
 * Shows radio buttons for choosing a node's low-order cross-connect mode. The panel is built on
 * the first entry to the page, and dispose allows it to be built again. The pane observes the
 * chassis and the node model. Each CHANGED notification, and each refresh, runs initRB, which
 * enables, disables and selects buttons according to mixed-mode platform support, the installed
 * cross-connect cards, the framing type and the user's provisioning authorization. Clicking a
 * button records the chosen mode and marks the pane dirty. applyChangesToModel then writes that
 * mode to the node model; if this fails, it shows an explanatory error and refreshes.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetTopology.eVtMode;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnableSwitchMode;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.UScrollPane;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SppXcPane
    extends NodeProvPane
    implements ActionListener
{
    /**
     * Set by enteringPage after init and cleared by dispose. It decides whether the panel must be
     * built, and whether dispose has observers to remove.
     */
    private boolean initialized = false;
    private JPanel xcModePanel;
    private JPanel xcModeRbPanel;
    /**
     * Index-aligned with xcModes and xcModeRbs: button i stands for xcModeArray[i]. initRB and
     * actionPerformed depend on this alignment to map between buttons and modes.
     */
    private eVtMode[] xcModeArray = null;
    /**
     * Either read from the node model on mixed-mode platforms or set by a button click;
     * applyChangesToModel sends this value.
     */
    private eVtMode selectedXcMode;
    private static final String sdh_LOPT_Label = "Low Order Payload Type";
    private static final String sonet_LOPT_Label = "VT Payload Type";
    /**
     * Static, so every instance shares the label chosen by the most recently constructed pane.
     */
    private static String LOPT_Label;
    private JRadioButton[] xcModeRbs;
    private ButtonGroup xcModeRbGroup;
    private Vector xcModes;
    /**
     * Action command of the button last taken as selected. actionPerformed ignores clicks while it
     * is null and ignores clicks that repeat it. The switch-failure message also uses it to name
     * the old matrix.
     */
    private String oldAction;
    /**
     * Field initializers run after the superclass constructor returns, so getUiModel is already
     * usable here.
     */
    private IChassisModel chassis = (IChassisModel)getUiModel();
    private boolean isUserAuthorized;
    /**
     * Initializers run in declaration order, so chassis is set before this cast reads it.
     */
    private NodeModelDelegate nmd =
	(NodeModelDelegate)chassis.getNodeModel();

    public SppXcPane(String name, TabbedView parent) {
        super(name, parent);
	// framing type 1 is SDH
	if (chassis.getFramingType() == 1) {
	    LOPT_Label = sdh_LOPT_Label;
	} else {
	    LOPT_Label = sonet_LOPT_Label;
	}
        // Captured once at construction; initRB reads it to lock the buttons.
        isUserAuthorized = isUserAuthorized(SecurityLevel.PROVISIONING);
    }

    /**
     * Builds the UI only on the first entry; after dispose clears the flag, the next entry builds
     * it again.
     */
    public void enteringPage() throws Exception {
	if (!initialized) {
	    init();
	    initialized = true;
	}
	super.enteringPage();
    }

    /**
     * Places the payload-type panel at the top left of a grid bag inside a scroll pane, then
     * registers for model notifications so that update() re-runs initRB.
     */
    private void init() {
	if (db.on()) {
	    db.println("Entering the init() Method");
	}
        JPanel mainPanel = new JPanel();
	mainPanel.setLayout(new GridBagLayout());
        UScrollPane uScrollPane = new UScrollPane(mainPanel);
        uScrollPane.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
        add(uScrollPane);

        GridBagConstraints gbcLopt = new GridBagConstraints();
        gbcLopt.gridx = 0;
        gbcLopt.gridy = 0;
	gbcLopt.weightx  = 1.0;
	gbcLopt.weighty  = 1.0;
	gbcLopt.anchor = GridBagConstraints.NORTHWEST;
	gbcLopt.fill = GridBagConstraints.HORIZONTAL;
	mainPanel.add(createLoptPanel(), gbcLopt);

	if (nmd != null) nmd.addObserver(this);

	if (chassis != null) {
            chassis.addObserver(this);
	}

	if (db.on()) {
	    db.println("Exiting the init() Method");
	}
    }

    public void dispose() {
	if (db.on()) {
	    db.println("dispose() called");
	}
	// Observers are removed only when init has registered them.
	if(initialized) {
	    if(chassis != null) {
		chassis.deleteObserver(this);
	    }
	    if(nmd != null) {
		nmd.deleteObserver(this);
	    }
	}
	super.dispose();
	initialized = false;
    }

    private JPanel createLoptPanel() {
	if (db.on()) {
	    db.println("CreatdLoptPanel, creating radio buttons.");
	}
	xcModePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        xcModePanel.setBorder(BorderFactory.createTitledBorder(LOPT_Label));
	// The fourth entry gives the hidden last button a mode. Because it equals entry 2, a lookup by
	// mode that stops at the first match lands on the visible mixed button.
	xcModeArray = new eVtMode[4];
        xcModeArray[0] = eVtMode.VT1_MODE;
        xcModeArray[1] = eVtMode.VT2_MODE;
        xcModeArray[2] = eVtMode.VT1_VT2_MODE;
        xcModeArray[3] = eVtMode.VT1_VT2_MODE;
        xcModes = createXcModeVector(xcModeArray);
	xcModeRbGroup = new ButtonGroup();
        xcModeRbs = new JRadioButton[xcModes.size()];
	String action = "";
        for( int i = 0; i < xcModes.size(); i++ ) {
            // The label doubles as the action command, so actionPerformed identifies a click by
            // comparing it against XCMode.toString again.
            String label = xcModes.get(i).toString();
            xcModeRbs[i] = new JRadioButton(label);
            // The group makes the buttons mutually exclusive, so selecting the hidden last button
            // clears the visible ones; this is how "None" is shown.
            xcModeRbGroup.add(xcModeRbs[i]);
            xcModeRbs[i].setActionCommand(label);
            xcModeRbs[i].addActionListener(this);
            xcModePanel.add(xcModeRbs[i]);

	}
        // Simulate "None" option on the last mode RB
        xcModeRbs[xcModes.size() - 1].setVisible(false);

        return xcModePanel;
    }

    private Vector createXcModeVector(eVtMode[] xcModeArray) {
	Vector xcModes = new Vector(xcModeArray.length);
	for (int i = 0; i < xcModeArray.length; i++) {
	    xcModes.add(new XCMode(xcModeArray[i]));
        }
        return xcModes;
    }

    /**
     * Sets button states from the chassis: the mixed-mode branch reads the current mode from the
     * model, and the other branches choose enablement and selection from the installed card types
     * and the framing type.
     */
    private void initRB() {
	if (db.on()) {
	    db.println("initRB() callled");
	}
	if(chassis != null) {
// Check whether any supported cross-connect card is installed
            IPlatform platform = chassis.getPlatform();
            boolean isXcVxcPresent = false;
            int[] xcCardEqTypes = platform.getSupportedXcCardEqTypes();
            // The loop does not stop at the first match; it only records whether any supported
            // type has installed descendants.
            for(int i=0; i<xcCardEqTypes.length; i++) {
                if (chassis.getDescendantsOfEqType(xcCardEqTypes[i]).size() > 0) {
                    isXcVxcPresent = true;
                }
            }

	    if (platform.hasXcMixedMode(chassis)) {
		xcModeRbs[0].setEnabled(true);
		xcModeRbs[1].setEnabled(true);
		xcModeRbs[2].setEnabled(true);
		// Refresh from  model
		try {
		    selectedXcMode = nmd.getLopXcMode();
		} catch (CTCUserException e) {
		    ErrorMsg.displayError(null,
			EMC.EID_NO_RTRV_LO_XC_MODE);
		    return;
		}
		// The break stops at the first matching index, so the mixed mode selects the visible
		// button at index 2, not the hidden one at 3. Storing oldAction makes a later click on the
		// same button a no-op.
		for( int i = 0; i < xcModes.size(); i++ ) {
		    if(selectedXcMode == xcModeArray[i]) {
			oldAction = xcModeRbs[i].getActionCommand();
			xcModeRbs[i].setSelected(true);
			if (db.on()) {
			    db.println("[XCVXC card] selectedXcMode = " + i);
			}
			break;
		    }
		}
            } else {
                if (!isXcVxcPresent) {
                    // No cross-connect card: disable all choices and select the hidden "None" option
                    for (int i=0; i<xcModeRbs.length; i++) {
                        xcModeRbs[i].setSelected(false);
                        xcModeRbs[i].setEnabled(false);
                    }
                    // Selecting the hidden button shows "None". setDirty(false) keeps this forced
                    // selection from counting as a user edit, and the early return is fine because
                    // every button is already disabled.
                    xcModeRbs[xcModeRbs.length-1].setSelected(true);
                    setDirty(false);
                    return;
		} else if(((EntityModel)chassis).getDescendantsOfType(eEqType.XC_CARD).size()
                    > 0) {
// XC card installed: the single-mode choices are disabled
                    xcModeRbs[0].setEnabled(false);
                    xcModeRbs[1].setEnabled(false);
                    if (db.on() && selectedXcMode != null) {
		      db.println("[XC card] selectedXcMode = "+ selectedXcMode.value());
	  	    }
		} else {
// No XC card installed
		    if(chassis.getFramingType() == 1) {
			if(((EntityModel)chassis).getDescendantsOfType(eEqType.XCVXL_CARD).size() > 0 || ((EntityModel)chassis).getDescendantsOfType(eEqType.XCVXL25G_CARD).size() > 0) {
// Select the second option if sdh system has 
// any XCVXL card
			    xcModeRbs[0].setEnabled(false);
			    xcModeRbs[1].setSelected(true);
			    xcModeRbs[1].setEnabled(false);
			} else {
			    // On SDH with no XCVXL card, neither single-mode choice is offered.
			    xcModeRbs[0].setSelected(false);
			    xcModeRbs[0].setEnabled(false);
			    xcModeRbs[1].setSelected(false);
			    xcModeRbs[1].setEnabled(false);
			}
		    } else {    // sonet
// No XCVXC card installed, then only "VT1" and "None"
			xcModeRbs[0].setSelected(true);
			xcModeRbs[1].setEnabled(false);
		    }
                    if (db.on() && selectedXcMode != null) {
		        db.println("[Non XC/XCVXC cards] selectedXcMode = "
				+ selectedXcMode.value());
	  	    }
                }
		xcModeRbs[2].setSelected(false);
// System should not have 3rd option of VT1&2 mixed mode,
// Disable it for all system with no XCVXC card
		xcModeRbs[2].setEnabled(false);
	    }
// disable all choices if user has no authorization to make changes
            if (!isUserAuthorized) {
                // The hidden last button is left alone here.
                xcModeRbs[0].setEnabled(false);
                xcModeRbs[1].setEnabled(false);
                xcModeRbs[2].setEnabled(false);
            }
	}
    }

    /**
     * oldAction is assigned only in initRB's mixed-mode branch and here, so on other platforms
     * clicks leave selectedXcMode unchanged. The loop has no break, so the mixed label matches
     * indexes 2 and 3; both hold the same mode, and setDirty simply runs twice.
     */
    public void actionPerformed( ActionEvent ae ) {
	String action = ae.getActionCommand();
	if (db.on()) {
	    db.println("actionPerformed() callled: new action " + action);
	}
	if ( oldAction != null && !action.equals(oldAction) ) {
	    for( int i = 0; i < xcModes.size(); i++ )
		if( action.equals(xcModes.get(i).toString()) ) {
		    oldAction = action;
		    selectedXcMode = xcModeArray[i];
		    setDirty();
		}
	}
    }

    /**
     * Wraps the mode in XCMode so error dialogs can show its label. Either failure type ends with
     * refresh, which resets the buttons to the model's current mode.
     */
    public void applyChangesToModel() throws Exception {
	XCMode selectedMode = this.new XCMode(selectedXcMode);
	if (db.on()) {
	    db.println("Change mode to: " + selectedMode);
	}
	try {
	  nmd.setLopXcMode(selectedXcMode);
	} catch( UnableSwitchMode e ) {
	  StringBuffer sb = new StringBuffer("The cross-connect mode could not be switched because ");
	  // For a switch into mixed mode, the message names the old matrix through oldAction.
	  if( selectedMode.eVtModeValue() == eVtMode.VT1_VT2_MODE ) {
// switching from vt1 or vt2 to vt1&vt2
// >50% of oldMode ports in use
	    sb.append("the circuits currently provisioned are using more than 50% of the"
			+ " " + oldAction +" matrix ports.\n");
	  } else {
	    // switching from vt1&vt2 to vt1 or vt2 matrix 
	    int defaultOldIndex = 0;
	    // The index picks the other single mode as the one still holding circuits: with a VT1
	    // target, index 1 (the VT2 label) is named; otherwise index 0 is.
	    defaultOldIndex = selectedMode.eVtModeValue() == eVtMode.VT1_MODE? 1:0;
	    sb.append("there are " + xcModes.get(defaultOldIndex)
			    + " circuits provisioned.\n");
	    sb.append("This switch command can only occur if there"
		    + " are no " + xcModes.get(defaultOldIndex)
			+ " circuit provisioned on the cross-connect(s).");
	} ErrorMsg.displayDetailed(null,
	  EMC.EID_NO_SWITCH_LO_XC_MODE_1, selectedMode,
	  sb.toString());
	refresh();
	} catch(CTCUserException e) {
	  ErrorMsg.displayError(null,
	    EMC.EID_NO_SWITCH_LO_XC_MODE_1, selectedMode);
	  refresh();
	}               
    }

    public void update(Observable o, Object arg) {
	// Only Integer CHANGED notifications trigger a rebuild; any other argument is ignored.
	if(arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.CHANGED)){
	    if (db.on()) {
		db.println("Got an Update Message for " + o);
	    }
	    initRB();
	}
    }

    public void refreshFromModel() throws Exception {
	initRB();
    }

    /**
     * Inner class, so toString can read the outer chassis's terminology to build labels.
     */
    private class XCMode {
	private eVtMode xcMode;

        public XCMode(eVtMode xcMode) {
            this.xcMode = xcMode;
        }

	public int value() {
	    return xcMode.value();
	}

	public eVtMode eVtModeValue() {
	    return xcMode;
	}

	public String toString() {
            TDMTerminology terminology = chassis.getTDMTerminology();
            String xcModeString = "";
            try {
                // Mode value 0 uses term 4 and value 1 uses term 3; value 2 joins both with "
                // (Mixed Mode)". Any other value, or an exception from the terminology, yields an
                // empty label.
                switch (xcMode.value()) {
                    case 0 : {
                        xcModeString =
                            terminology.getVirtualContainerTerm(4);
                        break;
                    }
                    case 1 : {
                        xcModeString =
                            terminology.getVirtualContainerTerm(3);
                        break;
                    }
                    case 2 : {
                        xcModeString =
                            new StringBuffer().
                                append(terminology.getVirtualContainerTerm(4)).
                                append(" & ").
                                append(terminology.getVirtualContainerTerm(3)).
                                        append(" (Mixed Mode)").
                                            toString();
                        break;
                    }
                }
            } catch (Exception ex) {}
	    return xcModeString;
	}
    } // end class XCMode

    public CSHelpID getHelpID() {
  	return CSHelpConst.SppXcPane;
    }

    protected static final SDebug db = new SDebug("SppXcPane");
} // end SppXcPane
