package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eMultishelfLanConfig;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.INodeType;
import sellatix.cms.model.NotSupportedOnEquipment;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ShelfInfo;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.CEMC;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

/** 
 * Handles multishelf operations.
 */
public class SppMultishelfConfigPane extends NodeProvPane
                                     implements ActionListener {
    /**
     * The multishelf mode buttons
     */
    private ButtonGroup radioButtons;

    /**
     * Disable multishelf button
     */
    private JRadioButton disableButton;

    /**
     * Enable as subtended shelf button
     */
    private JRadioButton scButton;

    /**
     * Enable as node controller button
     */
    private JRadioButton ncButton;

    /**
     * LAN configuration, used when NC is selected
     */
    private JComboBox lanConfigCB;

    /**
     * Shelf ID, used when SC is selected
     */
    private JComboBox shelfIdCB;

    /**
     * Model of the LAN configuration combo box.
     */
    private DefaultComboBoxModel lanCBModel;

    /**
     * Observable manager scheduling model updates.
     */
    private IObservableManager om;

    // components
    private static final String DISABLE    = "Disable Multishelf";
    private static final String SC         = "Enable as Subtended Shelf";
    private static final String NC         = "Enable as Node Controller";
    /**
     * Index 0 "N/A" is inserted or removed at runtime; without it, index i maps to LAN config enum
     * value i + 1.
     */
    private static final String[] LAN_CFG = {"N/A", "Ethernet Switch",
                                             "Stand-alone"};
    // properties    
    private static final int MAX_SHELF      = 8;
    public CSHelpID getHelpID() { return CSHelpConst.SppMultishelfConfigPane; }

    /**
     * SppMultishelfConfigPane constructor.
     * @param title The title of this pane
     * @param view  The containing TabbedView
     */
    public SppMultishelfConfigPane(String title, TabbedView view) {
        super(title, view);
    }

    /**
     * Initialization method one time GUI build up.
     */
    private void init() {
        db.info("init: start");

        setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);

	JPanel main = new JPanel();
	main.setLayout(new BoxLayout(main, BoxLayout.Y_AXIS));
	add(new UScrollPane(main));

        // Create the multishelf configuration panel
        main.add(createButtonPanel());

        // schedule registration with the observable objects we care about
        registerWithModel();

        db.info("init: finish");
    }

    /**
     * Register with the model so we will be updated when it changes.
     */
    protected void registerWithModel() {
        // get the observable manager object to schedule registration of
        // components
        IObservableManager om = getObservableManager();

        // reset the om
        om.reset();

        // The UI model must be an IChassisModel or this cast throws.
        IChassisModel chassis = (IChassisModel) getUiModel();

        // add chassis to observable list
        om.addObservable( (EntityModel) chassis);

        // add node model delegate to observable list
        om.addObservable(chassis.getNodeModelDelegate());

        // activate observation scheduling mechanism
        om.setActive(true);
    }

    /**
     * Get the lazily-instantiated observable manager object.
     * @return An initialized observable manager.
     */
    protected IObservableManager getObservableManager() {
        // Created on first use, since registerWithModel() and enteringPage() may each be the first
        // to ask.
        if (om == null) {
            om = new ObservableManager(this, true);
        }

        return om;
    }

    /**
     * Create the panel used to control the screen for selection of multishelf
     * configuration. The disable button acts somewhat like a reset button.
     */
    private JPanel createButtonPanel() {
	// Create the radio buttons.
	disableButton = new JRadioButton(DISABLE);
        disableButton.addActionListener(this);
        disableButton.setMnemonic(KeyEvent.VK_D);
	scButton = new JRadioButton(SC);
        scButton.addActionListener(this);
        scButton.setMnemonic(KeyEvent.VK_S);
	ncButton = new JRadioButton(NC);
        ncButton.addActionListener(this);
        ncButton.setMnemonic(KeyEvent.VK_N);

	// Group the radio buttons to make only one button clickable at a time.
	radioButtons = new ButtonGroup();
	radioButtons.add(disableButton);
	radioButtons.add(scButton);
	radioButtons.add(ncButton);

	// create the shelf id combo box
        Short[] ids = new Short[MAX_SHELF - 1];
	// Shelf IDs offered are 2 through MAX_SHELF, so with MAX_SHELF 8 the list is 2..8 and combo
	// index equals shelf ID minus 2.
	for (int i = 1; i < MAX_SHELF ; i++) {
            ids[i - 1] =  new Short((short) (i+1));
        }

	shelfIdCB = new JComboBox(ids);
        shelfIdCB.addActionListener(this);
        shelfIdCB.setEnabled(false);

	// and the LAN configuration combo box
	lanCBModel = new DefaultComboBoxModel(LAN_CFG);
        lanConfigCB = new JComboBox(lanCBModel);
        lanConfigCB.addActionListener(this);
        lanConfigCB.setEnabled(false);

	// Set up the whole button panel.
	JPanel buttonPane = new JPanel(new GridLayout(3,3));
	Border b = BorderFactory.createTitledBorder("Multishelf Configuration");
	buttonPane.setBorder(b);

	// add button pane and label
	JPanel radioPane = 
            new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
	radioPane.add(disableButton);
	buttonPane.add(radioPane);

	JPanel comboPane = 
            new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 1));
	comboPane.add(new JLabel(" "));
	buttonPane.add(comboPane);

	JPanel startPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
	startPane.add(new JLabel(" "));
	buttonPane.add(startPane);

	// add SC button pane and shelf ID label
	JPanel scPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
	scPane.add(scButton);
	buttonPane.add(scPane);

	JPanel idPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 1));
	idPane.add(new JLabel("Shelf ID:"));
	buttonPane.add(idPane);

	// Make sure the combo box is nice and big.
	JPanel setPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
	Dimension idCBSize = shelfIdCB.getPreferredSize();
	Dimension newIdSize = new Dimension(((int)idCBSize.getWidth()+15),
					    (int)idCBSize.getHeight());
	shelfIdCB.setPreferredSize(newIdSize);
	setPane.add(shelfIdCB);
	buttonPane.add(setPane);

	// add NC button pane and LAN config label
	JPanel ncPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
	ncPane.add(ncButton);
	buttonPane.add(ncPane);

	JPanel lanCfgPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 1));
	lanCfgPane.add(new JLabel("LAN Config:"));
	buttonPane.add(lanCfgPane);

	JPanel lanPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 1));
	lanPane.add(lanConfigCB);
	buttonPane.add(lanPane);

	return buttonPane;
    }

    /**
     * Act on events sent by buttons and combo boxes.
     * @param e  ActionEvent generated by GUI widget.
     */
    public void actionPerformed(ActionEvent e) {
	Object source = e.getSource();
	if (source == null) {
	    db.severe("Null actionPerformed source!");
	    return;
	}

	if (source == disableButton) {
            // add 'N/A" to LAN menu if not already present and make it the 
            // current selection
	    if (lanCBModel.getSize() < LAN_CFG.length)
		lanCBModel.insertElementAt(LAN_CFG[0], 0);
	    lanConfigCB.setSelectedIndex(0);

            lanConfigCB.setEnabled(false);
	    shelfIdCB.setEnabled(false);
        }
	else if (source == scButton) {
            IChassisModel chassis = (IChassisModel) getUiModel();

            // add 'N/A" to LAN menu if not already present and make it the 
            // current selection
	    if (lanCBModel.getSize() < LAN_CFG.length)
		lanCBModel.insertElementAt(LAN_CFG[0], 0);
	    lanConfigCB.setSelectedIndex(0);
            lanConfigCB.setEnabled(false);

            // default shelf ID selection
	    shelfIdCB.setSelectedIndex(0);

            // preserve shelf ID menu selection if different from default
            if (chassis.getNodeModel().isMultishelf() &&
                (chassis.getShelfInfo().getShelfRole() ==
                 ShelfInfo.IShelfRole.SHELF_ROLE_SC))
                shelfIdCB.setSelectedIndex(chassis.getShelfId() - 2);
            shelfIdCB.setEnabled(true);
        }
	else if (source == ncButton) { 
            IChassisModel chassis = (IChassisModel) getUiModel();

            shelfIdCB.setSelectedIndex(0);
	    shelfIdCB.setEnabled(false);

	    // In NC mode "N/A" is removed so the indices line up with the 1-based LAN config enum.
	    if (lanCBModel.getSize() > LAN_CFG.length - 1)
		lanCBModel.removeElementAt(0);
	    lanConfigCB.setSelectedIndex(0);

            // preserve LAN config menu selection if applicable
            if (chassis.getNodeModel().isMultishelf()) {
                ShelfInfo shelfInfo = chassis.getShelfInfo();
                if (shelfInfo.getShelfRole() ==
                    ShelfInfo.IShelfRole.SHELF_ROLE_NC) {
                    // LAN config value 1 maps to index 0 once "N/A" is gone.
                    lanConfigCB.setSelectedIndex(
                        shelfInfo.getLanConfig().value() - 1);
                }
            }
            lanConfigCB.setEnabled(true);
	}

        // Every button or combo change marks the pane dirty, including those from programmatic
        // selection.
        setDirty();
    }

    /**
     * If the multishelf configuration has changed send updates to the node.
     */
    public void applyChangesToModel() throws Exception {
        db.info("applyChangesToModel: start");

	IChassisModel chassis = (IChassisModel) getUiModel();

        // If the multishelf configuration has changed then provision the
        // node with the according parameters.
	if (isProvPaneDirty()) {
	    ShelfInfo.IShelfRole role = 
                chassis.getShelfInfo().getShelfRole();

	    // No NC or SC selection means the disable button is chosen, giving a single-shelf role.
	    ShelfInfo.IShelfRole newRole = ShelfInfo.IShelfRole.SHELF_ROLE_SINGLE;
            if (ncButton.isSelected())
                newRole = ShelfInfo.IShelfRole.SHELF_ROLE_NC;
            else if (scButton.isSelected())
                newRole = ShelfInfo.IShelfRole.SHELF_ROLE_SC;

            try {
                StringBuffer msg = new StringBuffer(
                    "CAUTION: This will cause your node to reboot.");
                db.fine("curRole = " + role + ", newRole = " + newRole);
                // A role change reboots the node and always asks the user first.
                if (role != newRole) {
		    db.fine("applyChangesToModel: setting MS mode to " +
                        (disableButton.isSelected() ? "disabled" :
                         scButton.isSelected() ? "sc" : "nc"));

                    if (scButton.isSelected()) {
                        // Customize message for subtended shelf
                        msg = new StringBuffer(
                            ErrorMsg.getString(
                                EMC.WID_MS_CONFIG_WARNING,
                                shelfIdCB.getSelectedItem()));
                    }

                    msg.append("\n\nOK to continue?");

                    if (SellatixDialog.yesNoDialog(this, msg.toString(),
                                                 "Multishelf Provisioning")) {
                        // send appropriate provisioning based on configuration
                        // requested
                        if (newRole == ShelfInfo.IShelfRole.SHELF_ROLE_SC) {
                            Short shelfNumber = 
                                (Short) shelfIdCB.getSelectedItem();
                            chassis.enableMultishelfAsSc(shelfNumber);
                        } else if (newRole == ShelfInfo.IShelfRole.SHELF_ROLE_NC) {
                            // set menu to LAN config enum 1-based value
                            chassis.enableMultishelfAsNc(
                                eMultishelfLanConfig.from_int(
                                    lanConfigCB.getSelectedIndex() + 1));
                        } else {
                            chassis.disableMultishelf();
                        }

                        // Dirty is cleared only when the user confirms; declining leaves the edits
                        // pending.
                        resetDirty();
                    }
                } else {
    	            // With the role unchanged, NC may update its LAN config after confirmation,
    	            // while SC or single shelf just write the shelf ID with no prompt.
    	            if (role == ShelfInfo.IShelfRole.SHELF_ROLE_NC) {
                        msg.append("\n\nOK to continue?");
                        if (SellatixDialog.yesNoDialog(this, msg.toString(),
                                                     "Multishelf Provisioning")) {
                            // set menu to LAN config enum 1-based value
                            chassis.setLanConfig(
                                eMultishelfLanConfig.from_int(
                                    lanConfigCB.getSelectedIndex() + 1));
                            resetDirty();
                        }
                    } else {
                        Short shelfNumber = (Short) shelfIdCB.getSelectedItem();
                        // This path never calls resetDirty().
                        chassis.setShelfId(shelfNumber.intValue());
		    }
                }
            }
            catch(NotSupportedOnEquipment e) {
                ErrorMsg.displayError(this, EMC.EID_MS_NOT_SUPPORTED_ON_CHASSIS);
	        // Restores the on-screen choices to what the node actually has.
	        refreshFromModel();
            }
	    catch(ProvisionError e) {
	        if (db.on())
                    db.printStackTrace(e);

                if (e.getEID() != null)
                    ErrorMsg.displayError(this,
		                          e.getEID(),
		                          e.getEIDParams());
                else
                    ErrorMsg.displayError(this, CEMC.EID_PROVISION_ERROR_PARAM_1,
                                         e.getMessage());

	        refreshFromModel();
	    }
        }

        db.info("applyChangesToModel: finish");
    }

    /**
     * Called when entering this pane.
     */
    public void enteringPage() throws Exception {
        try {
            // uiToolkit may not be set yet
            if ( uiToolkit != null ){
                // WAIT_CURSOR is shown during setup and always restored in the finally block.
                uiToolkit.setCursor(Cursor.WAIT_CURSOR);
            }

            // perform one time lazy component initialization
            if (radioButtons == null)
                init();

            // Activate observation scheduling mechanism
            getObservableManager().setPassing(true);

            super.enteringPage();
        } finally {
            // restore the default cursor
            if ( uiToolkit != null ){
                uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
            }
        }
    }

    /**
     * Called to indicate this panel is no longer being displayed.
     */
    public void leavingPage() throws Exception {
        // inactive observation scheduling mechanism
        getObservableManager().setPassing(false);

        super.leavingPage();
    }

    /**
     * Refresh the pane from the model.
     */
    public void refreshFromModel() throws Exception {
        db.info("refreshFromModel: start");

        // Check to see if the model is still valid, and update the GUI.
	IChassisModel chassis = (IChassisModel) getUiModel();
        if(chassis == null){
            db.severe("Chassis is null in " + "SppMultishelfConfigPane" + "::refresh()");

            return;
        }

        // enable/disable choice if node is multishelf or not
	if (chassis.getNodeModel().isMultishelf()) {
	    ShelfInfo shelfInfo = chassis.getShelfInfo();

	    // enable disable button
	    disableButton.setEnabled(true);

	    // toggle other buttons
	    switch (shelfInfo.getShelfRole().value()) {
	        case 0:
                case 2:
                    // node controller roles

	            ncButton.setSelected(true);

	            // enable/disable the correct buttons
	            ncButton.setEnabled(true);
	            scButton.setEnabled(false);

		    // disable shelf ID config parameter menu and remove "N/A" option
		    shelfIdCB.setSelectedIndex(0);
	            shelfIdCB.setEnabled(false);
		    if (lanCBModel.getSize() > LAN_CFG.length - 1)
			lanCBModel.removeElementAt(0);

                    // set menu to LAN config enum 1-based value
                    lanConfigCB.setSelectedIndex(
                        shelfInfo.getLanConfig().value() - 1);
                    lanConfigCB.setEnabled(true);

	            break;

	        case 1:
                    // subtended shelf role

	            scButton.setSelected(true);

	            // enable/disable the correct buttons
	            scButton.setEnabled(true);
	            ncButton.setEnabled(false);

		    // disable LAN config menu and add "N/A" option, select it
		    if (lanCBModel.getSize() < LAN_CFG.length)
			lanCBModel.insertElementAt(LAN_CFG[0], 0);
	            lanConfigCB.setSelectedIndex(0);
	            lanConfigCB.setEnabled(false);

            	    // configure for subtended shelf
	            shelfIdCB.setSelectedIndex(chassis.getShelfId() - 2);
	            shelfIdCB.setEnabled(true);

	            break;

	        default:

	            db.severe("Bad shelf role: " + shelfInfo.getShelfRole().value());

	            break;
            }
	} else {
	    // reset choice if node is not already multishelf
	    disableButton.setSelected(true);

	    // disable LAN config menu and add "N/A" option, select it
	    if (lanCBModel.getSize() < LAN_CFG.length)
		lanCBModel.insertElementAt(LAN_CFG[0], 0);
	    lanConfigCB.setSelectedIndex(0);

	    lanConfigCB.setEnabled(false);

            // disable subtended shelf ID menu
            shelfIdCB.setSelectedIndex(0);
            shelfIdCB.setEnabled(false);

            // check node type before allowing conversion
            int nodeType = chassis.getNodeModel().getNodeType();
            db.fine("Node type is " + INodeType.NODE_TYPES[nodeType]);

            // Only node types 0 and 2 may be converted, and only by a SUPERUSER.
            if ((nodeType == 2) || (nodeType == 0)) {
                boolean userCanModify = isUserAuthorized(SecurityLevel.SUPERUSER);

                // enable/disable the correct buttons
                disableButton.setEnabled(userCanModify);
                scButton.setEnabled(userCanModify);
                ncButton.setEnabled(userCanModify);
            } else {
                disableButton.setEnabled(false);
                scButton.setEnabled(false);
                ncButton.setEnabled(false);
            }
	}

        db.info("refreshFromModel: finish");
    }
    
    /**
     * Validate and return true iff no errors.
     */
    public boolean onValidate(){
        // check that the multishelf lan configuration is not "N/A" when using
        // the NC configuration mode
        boolean valid = true; 
        
        // NC mode needs a real LAN configuration, so "N/A" is rejected.
        if (ncButton.isSelected() &&
            lanCBModel.getSelectedItem().equals(LAN_CFG[0])) {
            valid = false;
        }
        
        return valid;
    }

    // Debug information member
    private static final SDebug db =
        new SDebug(AbstractShelfProvPane.db, "SppMultishelfConfigPane");
}
