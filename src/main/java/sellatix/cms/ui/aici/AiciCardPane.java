/*
 * Provisioning pane for the alarm contacts of an AICI card: the user chooses External Alarm or
 * External Control for the contacts, or adds an AEP or AIE extension instead, and enters a station
 * number. Button clicks and station-field edits are compared with the AiciModuleModel and recorded
 * in two dirty flags. InnerDsc.applyToModel writes only the dirty parts to the model, and
 * refreshFromModel copies the model back into the widgets and clears both flags. While an alarm
 * change is applied, a wait dialog disables the application frame. An ADDED notification from an
 * AiciModuleModel in update closes the dialog again. Listeners are attached only for authorized
 * users.
 */
package sellatix.cms.ui.aici;

import sellatix.cms.idl.Equipment.eAiciExtAlarms;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AiciModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.ui.AbstractDataSourceControl;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ObserverProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.gui.IntegerDocument;
import sellatix.util.gui.TextPanel;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class AiciCardPane extends ObserverProvPane implements ActionListener,
        DocumentListener {

    private TabbedView parent;
    private EnvAlarmModel[] inputModels;
    private JRadioButton button_alarm; // External Alarm, part of extCB
    private JRadioButton button_control; // External Control, part of extCB
    private JRadioButton button_aep; // Alarm Expansion Panel, part of extCB
    private JRadioButton button_aie; // Alarm Interface Extender, part of extCB
    private Pane panes[] = null;
    private Pane currentPane = null;
    private JTextField stationNumberTF;
    /**
     * Cleared by refreshFromModel; applyToModel touches the extension or port mode only while this
     * is true.
     */
    private boolean alarmDirty; // tracks if alarm options/extension changed
    /**
     * Set by every document event on the station field, including the setText in refreshFromModel,
     * which is why refreshFromModel clears it afterwards.
     */
    private boolean stationNumberDirty;
    private JCheckBox extCB; // add extension, external alarm or control
    /**
     * True when the model last reported an extension usage other than AICI_DEFAULT. It decides
     * whether applyToModel removes the extension or sets the port mode, and how enableButtons
     * treats the I/O buttons.
     */
    private boolean extUsed;
    private boolean isSDHChassis;
    private WaitDialog waitDialog;
    private Frame frame;

    /**
     * Component order matters: the chassis type must be known before the panels are built, and
     * every button must exist before enableButtons runs inside createAlarmPanel.
     */
    public AiciCardPane(String tabName, TabbedView parent) {
        super(tabName, parent);
        registerWithModel();
        this.parent = parent;
        setDataSourceControl(new InnerDsc());
        // createCheckboxPanel and createOptionPanel read isSDHChassis, so this must run before the
        // panels are created.
        findChassisType(); // see if it's SDH
        JPanel mainPanel = createVerticalPanel(null);
        mainPanel.add(createAlarmPanel());
        mainPanel.add(createStationNumberPanel());

        // Add a scroll pane to this assembly pane
        add(new UScrollPane(mainPanel));
        // Only authorized users get the button panel, so for anyone else nothing on this pane can
        // be applied.
        if (isUserAuthorized()) {
            addButtonPanel();
        }
        frame = uiToolkit.getApplicationFrame();
        // The wait dialog is parented on the application frame, which showWaitDialog and
        // closeWaitDialog disable and re-enable.
        waitDialog = new WaitDialog(frame);
    } // AiciCardPane(String, TabbedView)

    /*
     * Determine if chassis is SDH or SONET by looking at the model.
     */
    private void findChassisType() {
        // Any equipment type other than the SDH chassis constant is handled as not SDH.
        if (((EntityModel) uiModel).getChassis().getEqType() == eEqType._CHASSIS_454SDH) {
            isSDHChassis = true;
        } else {
            isSDHChassis = false;
        }
    } // findChassisType

    // Create alarm panel
    private JPanel createAlarmPanel() {
        JPanel alarmPanel = createVerticalPanel("Alarm Contacts");
        alarmPanel.add(createCheckboxPanel());
        alarmPanel.add(createOptionPanel());
        // Runs after both subpanels exist because it sets every button. With the box unchecked at
        // start, both I/O buttons are enabled and AEP is disabled.
        enableButtons();
        return alarmPanel;
    } // createAlarmPanel

    // Create panel to hold checkbox
    private JPanel createCheckboxPanel() {
        JPanel panel = createHorizontalPanel(null);
        extCB = new JCheckBox("Add extension", false);
        if (isUserAuthorized()) {
            extCB.addActionListener(this);
        }
        panel.add(extCB);
        panel.add(Box.createHorizontalGlue());
        if (isSDHChassis) { // disable checkbox if SDH
            extCB.setEnabled(false);
        }

        return panel;
    } // createCheckboxPanel

    /**
     * Create panel containing radio buttons for alarm contact options
     */
    private JPanel createOptionPanel() {
        JPanel panel = createHorizontalPanel(null);

        // Subpanel for external alarm/control options
        JPanel subPanel1 = createHorizontalPanel("Input/Output");
        button_alarm = new JRadioButton("External Alarm");
        button_control = new JRadioButton("External Control");
        if (isUserAuthorized()) {
            button_alarm.addActionListener(this);
            button_control.addActionListener(this);
        }
        // Group the radio buttons
        ButtonGroup bg = new ButtonGroup();
        bg.add(button_alarm);
        bg.add(button_control);
        button_alarm.setSelected(true); // default option
        // Add radio buttons to panel
        subPanel1.add(button_alarm);
        subPanel1.add(button_control);
        panel.add(subPanel1);

        // Subpanel for extension option
        JPanel subPanel2 = createHorizontalPanel("Extension Type");
        button_aep = new JRadioButton("AEP");
        button_aie = new JRadioButton("AIE");
        if (isUserAuthorized()) {
            button_aep.addActionListener(this);
            button_aie.addActionListener(this);
        }
        // Group the radio buttons
        ButtonGroup bg2 = new ButtonGroup();
        bg2.add(button_aep);
        bg2.add(button_aie);
        // On SDH, neither extension button is selected by default and AEP stays disabled.
        if (isSDHChassis) {
            button_aep.setEnabled(false);
        } else {
            button_aep.setSelected(true); // default option
        }
        // No code here enables AIE. The ALRM_INT_EXT branch of applyToModel is reached whenever
        // the extension box is checked and AEP is not selected.
        button_aie.setEnabled(false);

        // Add radio buttons to panel
        subPanel2.add(button_aep);
        subPanel2.add(button_aie);
        panel.add(subPanel2);
        panel.add(Box.createHorizontalGlue());

        return panel;
    } // createOptionPanel

    /**
     * Create panel containing the field for the station number
     */
    private JPanel createStationNumberPanel() {
        JPanel panel = createHorizontalPanel("Station Number");
        TextPanel textPanel = new TextPanel("Station Number: ", 5);
        panel.add(textPanel);
        IntegerDocument idoc = new IntegerDocument(0, 9999, 4);
        stationNumberTF = textPanel.getTextField();
        stationNumberTF.setDocument(idoc);
        if (isUserAuthorized()) {
            // The listener is added after setDocument, so it watches the IntegerDocument and not
            // the field's former document.
            stationNumberTF.getDocument().addDocumentListener(this);
        } else {
            // Unauthorized users get a read-only field and no listener, so stationNumberDirty
            // never becomes true for them.
            stationNumberTF.setEditable(false);
        }
        panel.add(Box.createHorizontalGlue());

        return panel;
    } // createStationNumberPanel

    public boolean hasSubTabs() {
        return true;
    }

    /**
     * Recomputes whether the alarm settings differ from the model after any click on the checkbox
     * or a radio button.
     */
    public void actionPerformed(ActionEvent e) {
        // Only the checkbox changes which buttons are enabled.
        if (e.getSource() == extCB) {
            enableButtons();
        }
        AiciModuleModel model = (AiciModuleModel) parent.getUiModel();
        eAiciExtAlarms config = model.getExtAlarmUsage();
        boolean select = model.getInputOutputPortMode();

        // Dirty when the checkbox disagrees with the model's extension usage, or when there is no
        // extension and the chosen I/O button disagrees with the port mode (true means control).
        // Example: the model is AICI_DEFAULT with mode false, and the user picks External Control
        // with the box unchecked. The fourth test is true, so the pane turns dirty, and picking
        // External Alarm again clears it.
        if ((extCB.isSelected() && config == eAiciExtAlarms.AICI_DEFAULT)
                || (!extCB.isSelected() && config != eAiciExtAlarms.AICI_DEFAULT)
                || (!extCB.isSelected() && button_alarm.isSelected() && select)
                || (!extCB.isSelected() && button_control.isSelected() && !select)) {
            alarmDirty = true;
            setDirty();
        } else {
            alarmDirty = false;
            // A pending station-number edit keeps the pane dirty even when the alarm settings
            // match the model.
            if (!stationNumberDirty) {
                resetDirty();
            }
        }
    } // actionPerformed

    /**
     * Checkbox selection enables/disables the other checkboxes and radio buttons
     */
    private void enableButtons() {
        // With no extension in the model, the I/O buttons are usable only while the box is
        // unchecked. With an extension in the model, External Alarm is always disabled, and
        // unchecking the box enables and selects External Control.
        if (!extUsed) {
            button_alarm.setEnabled(!extCB.isSelected());
            button_control.setEnabled(!extCB.isSelected());
        } else {
            button_alarm.setEnabled(false);
            if (extCB.isSelected()) {
                button_control.setEnabled(false);
            } else {
                button_control.setEnabled(true);
                button_control.setSelected(true);
            }
        }
        if (!isSDHChassis) { // only enable if not SDH
            // AEP follows the checkbox, so it can only be chosen while an extension is being
            // added.
            button_aep.setEnabled(extCB.isSelected());
        }
        // Runs last so that it overrides every enable made above for unauthorized users.
        if (!isUserAuthorized()) {
            extCB.setEnabled(false);
            button_alarm.setEnabled(false);
            button_control.setEnabled(false);
            button_aep.setEnabled(false);
            button_aie.setEnabled(false);
        }
    } // enableButtons

    /**
     * Only an ADDED notification from an AiciModuleModel ends the wait started by applyToModel;
     * every other update just goes to the superclass.
     */
    public void update(Observable o, Object arg) {
        super.update(o, arg);
        if ((o instanceof AiciModuleModel) && (arg == ModelUpdateType.ADDED)) {
            closeWaitDialog();
        }
    } // update()

    /**
     * Debug output used by InnerDsc; the println calls run only when on() is true.
     */
    private static final SDebug db = new SDebug("AiciCardPane");

    /** Dialog displayed while local model is updated with changes */
    private synchronized void showWaitDialog() {
        // Display a "wait" dialog
        waitDialog.setVisible(true);
        // The dialog is non-modal, so disabling the frame is what blocks input while the card
        // updates.
        frame.setEnabled(false);

    } // showWaitDialog()

    /**
     * Shows the dialog first if it is not already visible, so every close keeps it on screen for
     * at least 3 seconds.
     */
    private synchronized void closeWaitDialog() {
        if (!waitDialog.isVisible()) {
            showWaitDialog();
        }

        try {
            // The calling thread and this object's lock are both held for the 3 seconds before the
            // frame is re-enabled.
            Thread.sleep(3000);
        } catch (Exception e) {
            System.out.println(e);
        }

        // The frame is re-enabled before the dialog is hidden.
        frame.setEnabled(true);
        waitDialog.setVisible(false);
    } // closeWaitDialog()

    /**
     * All three document callbacks share one handler, so inserts, removals and attribute changes
     * all mark the station number dirty.
     */
    public void changedUpdate(DocumentEvent e) {
        documentModified(e);
    }

    public void insertUpdate(DocumentEvent e) {
        documentModified(e);
    }

    public void removeUpdate(DocumentEvent e) {
        documentModified(e);
    }

    /** DocumentListener Method Called upon any Document Change Event */
    private void documentModified(DocumentEvent e) {
        // Setting dirty does not check the value, so retyping the same number still marks it
        // changed.
        setDirty();
        stationNumberDirty = true;
    } // documentModified

    //////////////////////////////////////////
    // INNER: InnerDsc
    //////////////////////////////////////////
    public class InnerDsc extends AbstractDataSourceControl {

        public void disposeDataSource() {
            // nothing to do
        } // disposeDataSource()

        /**
         * Writes the alarm settings first and then the station number, each only if its flag is
         * set.
         */
        public void applyToModel() throws Exception {
            if (db.on()) {
                db.println("applying changes to model");
            }
            AiciModuleModel model = (AiciModuleModel) parent.getUiModel();
            String stationNumber = stationNumberTF.getText();
            // Copied before the alarm work because refreshFromModel in the error path clears
            // stationNumberDirty. The copy makes the typed number still get applied.
            boolean applyStationNumber = stationNumberDirty;

            if (alarmDirty) {
                // The dialog stays up until update sees ADDED or the catch below closes it.
                showWaitDialog();

                try {
                    boolean portMode;
                    // Cases: box unchecked with an extension in the model removes the extension
                    // (AICI_DEFAULT). Box unchecked with no extension sets the port mode. Box
                    // checked with AEP selected sets ALRM_EXP_PANEL. Box checked otherwise sets
                    // ALRM_INT_EXT.
                    if (!extCB.isSelected()) {
                        if (extUsed) {
                            model
                                    .setExtAlarmUsage(eAiciExtAlarms.AICI_DEFAULT);
                            if (db.on()) {
                                db.println("setExtAlarmUsage "
                                        + eAiciExtAlarms.AICI_DEFAULT.value());
                            }
                        } else {
                            // External Alarm maps to port mode false and External Control to true,
                            // matching refreshFromModel.
                            portMode = true;
                            if (button_alarm.isSelected()) {
                                portMode = false;
                            }
                            model.setInputOutputPortMode(portMode);
                            if (db.on()) {
                                db.println("setInputOutputPortMode " + portMode);
                            }
                        }
                    } else if (button_aep.isSelected()) {
                        model
                                .setExtAlarmUsage(eAiciExtAlarms.ALRM_EXP_PANEL);
                        if (db.on()) {
                            db.println("setExtAlarmUsage "
                                    + eAiciExtAlarms.ALRM_EXP_PANEL.value());
                        }
                    } else {
                        model
                                .setExtAlarmUsage(eAiciExtAlarms.ALRM_INT_EXT);
                        if (db.on()) {
                            db.println("setExtAlarmUsage "
                                    + eAiciExtAlarms.ALRM_INT_EXT.value());
                        }
                    }
                } catch (ProvisionError pe) {
                    // On a ProvisionError the dialog is closed, the error is shown, and
                    // refreshFromModel restores the widgets from the model and clears both dirty
                    // flags.
                    closeWaitDialog();
                    ErrorMsg.displayError(frame,
                            EMC.EID_FAIL_AIC_REMOVE);
                    refreshFromModel();
                }
            }
            if (applyStationNumber) {
                model.setStationNumber(stationNumber);
            }
        } // applyToModel

        /**
         * Copies port mode, station number and extension usage from the model into the widgets,
         * then recomputes the enables.
         */
        public void refreshFromModel() throws Exception {
            if (db.on()) {
                db.println("refreshing from model");
            }
            AiciModuleModel model = (AiciModuleModel) parent.getUiModel();
            try {
                // Update screen with new values from model
                if (model.getInputOutputPortMode()) {
                    button_control.setSelected(true);
                } else {
                    button_alarm.setSelected(true);
                }
                // This setText fires document events that set stationNumberDirty, so the flags are
                // cleared only after it.
                stationNumberTF.setText(model.getStationNumber());
                eAiciExtAlarms config = model.getExtAlarmUsage();
                if (config == eAiciExtAlarms.AICI_DEFAULT) { // no ext used
                    extCB.setSelected(false);
                    extUsed = false;
                } else { // aep or aie used
                    extCB.setSelected(true);
                    // For ALRM_INT_EXT no extension button is selected here, so the AEP/AIE
                    // selection keeps its earlier state.
                    if (config == eAiciExtAlarms.ALRM_EXP_PANEL) {
                        button_aep.setSelected(true);
                    }
                    extUsed = true;
                }

                // Enable/disable the appropriate buttons and reset the
                // dirty indicators
                enableButtons();
                resetDirty();
                alarmDirty = false;
                stationNumberDirty = false;
            } catch (NullPointerException e) {
                if (db.on()) {
                    db.println("Caught exception in enable buttons");
                }
            }
        } // refreshFromModel

        /**
         * Created on first call and then reused, bound to the enclosing pane.
         */
        public IObservableManager getObservableManager() {
            if (dscObservableManager == null) {
                dscObservableManager = new ObservableManager(
                        AiciCardPane.this, true);
            }
            return dscObservableManager;
        } // getObservableManager

    } // InnerDsc

    /**
     * Inner class for dialog box displayed when user confirms alarm option
     * change displays "Please wait..." while the local model is updated with
     * the new changes.
     */
    private class WaitDialog extends JDialog {
        private JLabel info;
        private Frame parentFrame;

        /**
         * Non-modal dialog (false), 250 by 80 pixels, centered on the parent frame.
         */
        public WaitDialog(Frame parentFrame) {
            super(parentFrame, "Update Card", false);
            this.parentFrame = parentFrame;
            info = new JLabel("Updating card, please wait.", JLabel.CENTER);
            getContentPane().add(info, BorderLayout.CENTER);
            setSize(new Dimension(250, 80));
            setLocationRelativeTo(this.parentFrame);
            addWindowListener(new WindowAdapter() {

                // Closing the dialog by hand re-enables the frame, just as closeWaitDialog does.
                public void windowClosing(WindowEvent e) {
                    WaitDialog.this.parentFrame.setEnabled(true);
                    WaitDialog.this.setVisible(false);
                }

            });
        } // WaitDialog(Frame)

    } // WaitDialog Inner class

    /**
     * Context-help key for this pane.
     */
    public CSHelpID getHelpID() {
        return CSHelpConst.AiciCardPane;
    }

} // AiciCardPane
