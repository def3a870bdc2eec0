/*
 * Builds and drives a Swing provisioning pane for one kind of trace, chosen by jNum: J1, J2 or
 * TTI. It works either for a single endpoint or, when circuitLevel is true, as one aggregate view
 * that writes the same values to every model of the circuit. The constructor picks an IJTrace
 * implementation and a maximum string length, then initContentPane lays out the port, mode, size,
 * alarm, transmit, expected and received sections and calls refreshFromModel to load current
 * values into the widgets. Edits go through actionPerformed and the document listeners, which set
 * change flags and mark the pane dirty; applyChangesToModel later turns the widgets into mode
 * codes and strings and writes them per model, setting remainDirty when a confirmation is refused
 * or a write fails. A Swing timer, configured from a stored preference, re-reads the traces and
 * payload label, and destroy stops it, saves the preference and detaches from the interface
 * models.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ui.AbstractLeavePageException;
import sellatix.cms.ui.AbstractProvPane;
import sellatix.cms.ui.LeavePageException;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.PathTraceUtil;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * In this context, "circuit" level means an aggregate view of multiple
 * circuit-points, which we assume may or may not have the same value
 * across all points, at least intialy. Note that multiple circuit-points
 * implies that the circuit is dual-end.
 */
public class JnProvPane
        extends AbstractProvPane
        implements ActionListener, DocumentListener {
    /**
     * Debug channel; every println in this class is guarded by db.on(), while several catch blocks
     * call printStackTrace on it without that guard.
     */
    private static final SDebug db = new SDebug("JnProvPane");

    /**
     * Values of jNum; the constructor builds a J1, J2 or TTI trace object for NUM_J1, NUM_J2 and
     * NUM_TTI, and layout, labels and length limits branch on the same value.
     */
    public static final int NUM_J0 = 0;

    public static final int NUM_J1 = 1;

    public static final int NUM_J2 = 2;

    public static final int NUM_TTI = 3;

    private static final int LENGTH_1 = 1;

    /**
     * Shorter trace limit, 15 as written; used as maxStringLength for SDH framing, for J2 on SONET
     * framing and for the 16-byte radio choice, and as the expected-field limit in STM1EE4 mode.
     */
    private static final int LENGTH_16 = 15;

    /**
     * Longer trace limit, 62 as written; it is the default maxStringLength, the TTI limit, the
     * expected-field limit for everything but J2, and the bound checked before an expected trace
     * is written.
     */
    private static final int LENGTH_64 = 62;

    /**
     * Format codes passed to PathTraceUtil.bytesToString by updateDisplay: 0 renders the bytes as
     * text, 1 renders them as hex.
     */
    public static final int CONVERT_TO_TEXT = 0;

    public static final int CONVERT_TO_HEX = 1;

    /**
     * Items of the trace-mode combo box; applyChangesToModel maps them to mode codes 0 (Off), 1 or
     * 3 (Auto) and 2 or 4 (Manual), the higher value of each pair meaning the disable-AIS box is
     * ticked.
     */
    protected static final String JN_OFF = "Off/None";

    protected static final String JN_AUTO = "Auto";

    protected static final String JN_MANUAL = "Manual";

    /**
     * Warning appended to the reset-to-defaults confirmation; J2 panes use this text and every
     * other pane uses the J1 text.
     */
    private static final String J2_TIM
            = "This may cause TIM-V to be raised.";

    private static final String J1_TIM
            = "This may cause TIM-P to be raised, which can result in a loss of\n"
            + "service on the circuit.";

    private static final String TTI_DISABLE_FDI_OTN = "Disable FDI on TTIM?";

    private static final String REFRESH = "Refresh";

    /**
     * Mode lists for createTraceModePanel: all three when Auto is available, no Auto when the
     * trace lacks auto mode on model 0, and Off alone when the endpoint cannot expect.
     */
    protected static final String[] modeChoices = {JN_OFF, JN_AUTO, JN_MANUAL};

    protected static final String[] modeChoicesNoAuto = {JN_OFF, JN_MANUAL};

    protected static final String[] modeChoicesOnlyNone = {JN_OFF};

    /**
     * Action command of the port combo box; the listener is attached only after the initial
     * selection, so selecting index 0 during construction does not reach
     * displayPathTraceForSelectedPort.
     */
    protected static final String PORT_COMMAND = "PORT_COMMAND";

    protected static final String TRACEMODE_COMMAND = "TRACEMODE_SWITCH";

    /**
     * Labels of the hex/ASCII toggle buttons; a label names the view that a click switches to, so
     * HEXMODE is shown while text is displayed.
     */
    protected static final String ASCIIMODE = "ASCII Mode";

    protected static final String HEXMODE = " Hex Mode ";

    protected static final String FACTORY_DEFAULT = "FACTORY_DEFAULT";

    /**
     * Prefixes of the C2/V5 labels; refreshFromModel and the timer append 0x and the payload byte
     * in hex.
     */
    protected static final String RECEIVED_C2 = "Received C2: ";

    protected static final String RECEIVED_V5
            = "Received LO Signal Label: ";

    protected static final String EXPECTED_C2 = "Expected C2: ";

    protected static final String EXPECTED_V5
            = "Expected LO Signal Label: ";

    protected static final String JN_STRINGSIZE = "Path Trace String Size";

    protected static final String JN_STRINGSIZE_16 = "16 byte";

    protected static final String JN_STRINGSIZE_64 = "64 byte";

    protected static final String HEX = "Hex (1 byte)";

    protected static final String ASCII = "ASCII";

    /**
     * Action commands of the three toggle buttons, and also the keys updateDisplay uses to pick
     * which trace, text area, button and flag it works on.
     */
    public static final String TRANSMIT_SWITCH = "TRANSMIT_SWITCH";

    public static final String EXPECTED_SWITCH = "EXPECTED_SWITCH";

    public static final String RECEIVED_SWITCH = "RECEIVED_SWITCH";

    /**
     * Current length limit for transmit strings and for nullByteArray; set in the constructor,
     * then changed by the 16/64-byte radio buttons. The trim check in applyChangesToModel compares
     * the transmit text against it.
     */
    public int maxStringLength = 62;

    /**
     * Placeholders stored in the byte arrays when a read fails; updateDisplay compares each array
     * against them to force text display and disable that toggle button.
     */
    public static final String SND_RETRIEVE_FAILURE
            = "<unable to retrieve transmit path trace from card>";

    public static final String EXP_RETRIEVE_FAILURE
            = "<unable to retrieve expected path trace from card>";

    /* Received path trace is read from NE. */
    public static final String REC_RETRIEVE_FAILURE
            = "<unable to retrieve received path trace from card>";

    public static final String TTI_SND_RETRIEVE_FAILURE
            = "<unable to retrieve transmit Trail Trace Identifier from"
            + " card>";

    public static final String TTI_EXP_RETRIEVE_FAILURE
            = "<unable to retrieve expected Trail Trace Identifier from"
            + " card>";

    public static final String TTI_REC_RETRIEVE_FAILURE
            = "<not available for current card state>";

    /**
     * Whether each trace is shown as text (true) or as hex; updateDisplay flips a flag only when
     * asked to toggle.
     */
    protected boolean dispTransmitAsString = true;
    protected boolean dispExpectedAsString = true;
    protected boolean dispReceivedAsString = true;
    /**
     * Last trace bytes read from jTrace, or a placeholder's characters after a failed read; null
     * until the first read.
     */
    protected char[] transmitBytes;
    protected char[] expectedBytes;
    protected char[] receivedBytes;
    /**
     * Set when the mode box or the disable-AIS box changes, and cleared by refreshFromModel or a
     * fully successful apply; applyChangesToModel computes and writes a mode only while it is set.
     */
    boolean modeChanged = false;
    boolean disableAis = false;
    boolean disableMismatch = false;
    /**
     * resetToDefaults is set by the Default button and makes the next apply ask for confirmation
     * first; remainDirty records that the last apply was cancelled or hit a failed write, and
     * queryRemainDirty reports it.
     */
    protected boolean resetToDefaults = false;
    protected boolean remainDirty = false;

    /**
     * Per-endpoint data indexed like ifModels; index 0 decides the single-endpoint answers of
     * allowTransmit, allowExpect and the AIS box rules. transmitExpectState values 1 and 3 permit
     * transmit, and 2 and 3 permit expect.
     */
    boolean[] isOptical;
    int[] transmitExpectState;
    String[] endpointType;
    INetCircuitEnd[] cktEnds;

    /**
     * oldState holds the last mode code read from or written to the trace (0 off, 1 auto, 2
     * manual, 3 and 4 their no-AIS forms); it drives the mode box, the AIS box, the tooltip and
     * whether the timer refreshes. oldMismatchState holds the payload mode read back, where 1
     * means detection is enabled.
     */
    protected int oldState;
    protected int oldMismatchState;
    protected boolean disableMismatchStateChanged = false;

    protected IInterfaceModel[] ifModels;
    /**
     * True for the aggregate view: no current or received areas are built, nothing is read back
     * from the model, and the allow checks return fixed answers.
     */
    protected final boolean circuitLevel;
    protected INetCircuit netCircuit;
    protected INodeModel nodeModel;

    /**
     * Port labels, one per interface model; currentSelectedIndex is set to 0 when the port box is
     * built.
     */
    protected String[] portChoices;
    protected int currentSelectedIndex;

    JComboBox portBox;
    JRadioButton jn_16ByteRB;
    JRadioButton jn_64ByteRB;
    JComboBox traceModeBox;
    JCheckBox disableAisBox;
    private JButton refreshPB;
    private JRadioButton expAsciiRB;
    private JRadioButton expHexRB;
    JCheckBox disableMismatchBox;
    JTextArea transmitArea;
    JTextArea expectedArea;
    JTextArea receivedArea;
    JnTextField transmitField;
    JnTextField expectedField;
    JButton transmitButton;
    JButton expectedButton;
    JButton receivedButton;
    JButton factoryDefaultButton;
    JLabel expectedFieldLabel;
    JLabel receivedC2V5Label;
    JLabel expectedC2V5Label;
    /**
     * Formats the last-refresh time shown next to the auto-refresh box.
     */
    private static final SimpleDateFormat dateFormat =
            new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");
    private JLabel refreshTimeLabel = new JLabel();

    Dimension fieldDim = new Dimension(400, 25);

    /**
     * Scroll panes of the transmit, expected and received areas; updateDisplay treats a null one
     * as a section that was never built.
     */
    UScrollPane jsp1;
    UScrollPane jsp2;
    UScrollPane jsp3;

    /**
     * Trace object chosen in the constructor from jNum; every read and write of modes, formats,
     * strings and payload labels goes through it.
     */
    protected IJTrace jTrace;
    private int jNum;

    /**
     * Last known path trace format: -1 until read, then 0 for 64 byte or 1 for 16 byte. The size
     * radio handlers compare against it to decide whether the VCAT confirmation is needed.
     */
    private int curPathTraceFormat = -1;

    /*
    These are the legal path trace auto-refresh rates. To add more, increase
    the array length and add to the list. To remove, decrease the length and
    remove from tail of list (possibily changing the default rate if it uses
    an index that no longer exists).
    */
    private static final int[] rates = {
        0,   //None
        5 * 1000, //5 seconds
        15 * 1000, //15 seconds
        30 * 1000, //30 seconds
        60 * 1000, //60 seconds
        3 * 60 * 1000, //3 minutes
        5 * 60 * 1000 //5 minutes
    };

    /**
     * Built once when the class loads and used as the items of the auto-refresh box, so an item
     * index equals its rate index: None, 5 Seconds, 15 Seconds, 30 Seconds, 1 Minute, 3 Minutes, 5
     * Minutes.
     */
    private static final String[] timerStrs = getTimeStrings(rates);

    private javax.swing.JComboBox refreshComboBox;
    private JLabel refreshLabel;
    /**
     * Guards timer and numDelayedRefreshes across toggleTimer, destroy and the timer's listener.
     */
    private Object timerLock = new Object();
    private Timer timer;
    private TimerListener timerListener = new TimerListener();

    /**
     * Preference path and key under which the chosen auto-refresh rate is stored, in milliseconds
     * rather than as an index.
     */
    private static final String autoRefreshPrefPath = "ctc";
    private static final String autoRefreshPrefKey =
            "Path-trace-auto-refresh-rate";
    private JPanel refreshPanel;
    /**
     * Ticks that still refresh after the mode was set to Off; apply sets this to
     * DEFAULT_NUMBER_OF_DELAYS and each timer tick counts one down.
     */
    private int numDelayedRefreshes = 0;
    private static final int DEFAULT_NUMBER_OF_DELAYS = 2;

    /*
    *  Builds the display texts for the given refresh rates in milliseconds.
    */
    public static String[] getTimeStrings(int[] timeData) {
        // Splits each value into whole minutes and leftover seconds, uses singular or plural for
        // each part and joins them with a comma. For 180000: 180 seconds, 3 minutes, 0 seconds,
        // giving 3 Minutes; 90000 gives 1 Minute, 30 Seconds; 0 gives None. A null array returns
        // null.
        if (null == timeData) {
            return null;
        }

        String[] strings = new String[ timeData.length ];

        for (int i = 0; i < timeData.length; i++) {
            final StringBuffer buf = new StringBuffer();

            // Integer division drops sub-second parts, so 1500 becomes 1 Second and 500 falls
            // through to None.
            final int totalSeconds = timeData[i] / 1000;
            final int minutes = totalSeconds / 60;
            final int seconds = totalSeconds - (minutes * 60);

            if (minutes > 0) {
                if (minutes > 1) {
                    buf.append(minutes + " Minutes");
                }
                else {
                    buf.append(minutes + " Minute");
                }

                if (seconds > 0) {
                    buf.append(", ");
                }
            }

            if (seconds > 0) {
                if (seconds > 1) {
                    buf.append(seconds + " Seconds");
                }
                else {
                    buf.append(seconds + " Second");
                }
            }

            if (buf.length() == 0) {
                buf.append("None");
            }

            strings[i] = buf.toString();
        }

        return strings;
    }

    /**
     * @param title  the title for the pane.
     * @param netCircuit  the circuit model object.
     * @param models the IInterfaceModels
     * @param circuitLevel
     */
    public JnProvPane(int jNum,
            String title,
            INetCircuit netCircuit,
            IInterfaceModel[] models,
            boolean[] isOptical,
            int[] transmitExpectState,
            String[] endpointType,
            boolean circuitLevel,
            TabbedView tabbedView,
            INetCircuitEnd[] circuitEnds) {
        // models[0] becomes the pane's main model in the superclass, so the array must be
        // non-empty.
        super(title,
                models[ 0 ],
                tabbedView);
        this.netCircuit = netCircuit;
        this.jNum = jNum;
        setIfModels(models);
        this.cktEnds = circuitEnds;

        // The node model comes from the primary source if there is one, otherwise from the first
        // circuit node; with neither it stays null, and the length and format checks that test
        // nodeModel then fall back to 62 and to no format change.
        if (null != netCircuit.getPrimarySource()) {
            this.nodeModel = netCircuit.getPrimarySource().getNodeModel();
        }
        else {
            List nodes = netCircuit.getCircuitNodes();

            if (0 != nodes.size()) {
                this.nodeModel = ((INetCircuitNode) nodes.get(0)).getNodeModel();
            }
        }

        if (db.on()) {
            db.println("<init>( " + title + ", "
                    + ((models != null) ? models[ 0 ].toString() : "null") + ", "
                    + isOptical[ 0 ] + ", "
                    + transmitExpectState[ 0 ] + ", "
                    + endpointType[ 0 ] + ", "
                    + circuitLevel + ", "
                    + tabbedView + " )");
        }

        this.circuitLevel = circuitLevel;

        // The Default button joins the superclass button row; actionPerformed handles its command
        // by blanking the fields and selecting Off.
        factoryDefaultButton = new JButton("Default");
        factoryDefaultButton.addActionListener(this);
        factoryDefaultButton.setActionCommand(FACTORY_DEFAULT);

        addButton(factoryDefaultButton);

        setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);

        // Only NUM_J1, NUM_J2 and NUM_TTI build a trace object; J1 goes through the overridable
        // createJ1PathTrace, the others are built directly.
        if (jNum == NUM_J1) {
            jTrace = createJ1PathTrace(netCircuit, circuitLevel);
        }
        else if (jNum == NUM_J2) {
            jTrace = new J2PathTrace(models,
                    netCircuit,
                    circuitLevel);
        }
        else if (jNum == NUM_TTI) {
            jTrace = new TrailTraceIdentifier(models,
                    netCircuit,
                    circuitLevel);
        }

        /*
          Register path trace model for gui updates.
        */
        registerForUpdates();

        // Stored before initContentPane runs, because the allow checks and enableComponent read
        // these arrays while the panels are built.
        this.isOptical = isOptical;
        this.transmitExpectState = transmitExpectState;
        this.endpointType = endpointType;

        // maxStringLength must be set before initContentPane, which sizes the text fields from it.
        // TTI gets 62; SDH framing, or SONET framing on J2, gets 15; everything else, including a
        // null node model, gets 62.
        if (jNum == NUM_TTI) {
            maxStringLength = LENGTH_64;
        }
        else if (nodeModel != null
                && (nodeModel.getFramingTypeObj().isSdh()
                || (nodeModel.getFramingTypeObj().isSonet() && jNum == NUM_J2))) {
            maxStringLength = LENGTH_16;
        }
        else {
            maxStringLength = LENGTH_64;
        }

        // Builds the widgets and ends by loading current values through refreshFromModel.
        initContentPane();
    }

    /**
     * Sets the models that this provisioning pane is representing to
     * retrieve model values.
     */
    protected void setIfModels(IInterfaceModel[] models) {
        ifModels = models;
    }

    /**
     * Creates the appropriate <i>IJ1Trace</i> implementation for this
     * type of provisioning pane.
     *
     * @param circuit the model for the circuit
     * @param circuitLevel direction for the path-trace update, dual end -> true)
     *
     * @return a j1 path trace of the submodels of the circuit,
     * depending on <i>circuitLevel</i>
     */
    protected IJTrace createJ1PathTrace(INetCircuit circuit,
            boolean circuitLevel) {
        // Passes the stored ifModels, so setIfModels must already have run, as the constructor
        // ensures.
        return new J1PathTrace(ifModels, circuit, circuitLevel);
    }

    /**
     * TTI may always transmit; otherwise only a non-optical endpoint whose
     * state allows transmitting.
     *
     * @param index the endpoint index.
     */
    public boolean allowTransmit(int index) {
        // TTI allows transmit for any index. Otherwise an optical endpoint never transmits here,
        // and a non-optical one does only with state 1 or 3.
        if (jNum == NUM_TTI) {
            return true;
        }
        return (!isOptical[ index ])
                &&
                ((transmitExpectState[ index ] == 3)
                || (transmitExpectState[ index ] == 1));
    }

    public boolean allowTransmit() {
        // The circuit-level view always offers the transmit section; a single-endpoint pane asks
        // about endpoint 0.
        if (circuitLevel) {
            return true;
        }
        else {
            return allowTransmit(0);
        }
    }

    public boolean allowExpect(int index) {
        // Unlike transmit, an optical endpoint always allows expect, and there is no TTI
        // exception; a non-optical endpoint needs state 2 or 3.
        return isOptical[ index ] ||
                (transmitExpectState[ index ] == 3) ||
                (transmitExpectState[ index ] == 2);
    }

    public boolean allowExpect() {
        if (circuitLevel) {
            return true;
        }
        else {
            return allowExpect(0);
        }
    }

    public boolean allowReceived() {
        // Received traces are shown only on single-endpoint panes, and only where the endpoint
        // allows expect.
        if (circuitLevel) {
            return false;
        }
        else {
            return allowExpect();
        }
    }

    // ============================================================================
    // Convenience helper function
    // ============================================================================
    private boolean isPortOfEqType(int eqType) {

        // Returns true as soon as any circuit end's entity is a port model of the given equipment
        // type; ends whose entity cannot be found are skipped, and a null cktEnds gives false.
        if (cktEnds != null) {
            for (int i = 0; i < cktEnds.length; i++) {
                try {
                    IEntityModel portModel = cktEnds[ i ].getEntityModel();
                    if ((portModel instanceof IPortModel)
                            && portModel.getEqType() == eqType) {
                        return true;
                    }
                }
                catch (ObjNotFound eONF) {
                    if (db.on()) {
                        db.printStackTrace(eONF);
                    }
                }
            }
        }

        return false;
    }

    private boolean is600() {
        // Looks only at the node type prefix of the first circuit end, so cktEnds must be non-null
        // and non-empty when this is called.
        return cktEnds[ 0 ].getNodeModel().getNeType().startsWith("15600");
    }

    // ============================================================================
    // Convenience helper function
    // ============================================================================
    protected boolean equipmentUsesAgereUltraMapper() {
        // True when any circuit end's entity does not allow a null expected trace per
        // PathTraceUtil; applyChangesToModel then demands a non-empty expected trace in Manual
        // mode and writes it before the mode. Ends with missing entities are skipped.
        boolean eqContainsAgereUltraMapper = false;
        if (cktEnds != null) {
            for (int i = 0; i < cktEnds.length; i++) {
                try {
                    IEntityModel portModel = cktEnds[ i ].getEntityModel();
                    if (!PathTraceUtil.allowsNullExpTrace(portModel)) {
                        eqContainsAgereUltraMapper = true;
                        break;
                    }

                }
                catch (ObjNotFound eONF) {
                    if (db.on()) {
                        db.printStackTrace(eONF);
                    }
                }
            }
        }

        return eqContainsAgereUltraMapper;
    }

    /**
     * Read-only, wrapping, monospaced area of 60 columns by 8 rows on a grey background, used for
     * the current transmit, expected and received strings.
     */
    protected JTextArea createTextArea() {
        JTextArea jta = new JTextArea();
        jta.setFont(new Font("Monospaced", Font.PLAIN, 12));
        jta.setColumns(60);
        jta.setRows(8);
        jta.setLineWrap(true);
        jta.setEditable(false);

        jta.setBackground(Color.lightGray);

        return jta;
    }

    private JRadioButton makeButton(JPanel panel, ButtonGroup aBG,
            String name) {

        // Wires the radio button to this pane's actionPerformed, adds it to both the group and the
        // panel, and applies the privilege-based enabling.
        JRadioButton jrb = new JRadioButton(name);
        jrb.addActionListener(this);
        aBG.add(jrb);
        panel.add(jrb);
        enableComponent(jrb);

        return jrb;
    }

    protected JComponent createPortPanel() {

        // One label per interface model, taken from its port model; if that lookup fails, the
        // circuit end at the same index is tried. If that end's entity is not a port model, the
        // slot stays null without counting as a failure.
        portChoices = new String[ ifModels.length ];
        boolean getNumFromIfModelFailed = false;

        for (int idx = 0; idx < ifModels.length; idx++) {
            try {
                portChoices[ idx ] = PortHelper.getPortNumAndTypeString(
                        ifModels[ idx ].getPortModel(), false, false);
            }
            catch (AbstractCmsNoSuchEntityException e) {
                // Try getting the port # from NetCktEnd.
                if (db.on()) {
                    db.println("Cannot find port model... trying from cktend");
                }
                try {
                    if (cktEnds.length > idx) {
                        IEntityModel epm = cktEnds[ idx ].getEntityModel();
                        if (epm instanceof IPortModel) {
                            portChoices[ idx ] = PortHelper.getPortNumAndTypeString(
                                    (IPortModel) epm, false, false);
                            if (db.on()) {
                                db.println("success from cktEnd: port#" +
                                        portChoices[ idx ]);
                            }
                        }
                    }
                    else // cktEnds.length <= idx
                    {
                        // With no circuit end at this index, or a missing entity, the whole list
                        // is dropped and the box is built empty.
                        getNumFromIfModelFailed = true;
                        if (db.on()) {
                            db.println("failed to get port # from cktend;  index="
                                    + idx);
                        }
                    }
                }
                catch (ObjNotFound eONF) {
                    if (db.on()) {
                        db.println("failed to get port # from cktend.OBJ NOT FOUND");
                    }
                    getNumFromIfModelFailed = true;
                }
            }

        }

        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        panel.add(new JLabel("Port: "));

        // After any failure the box is empty, so the index is selected below only when items
        // exist; currentSelectedIndex is 0 in both cases.
        if (false == getNumFromIfModelFailed) {
            portBox = new JComboBox(portChoices);
        }
        else {
            portBox = new JComboBox();
        }

        panel.add(portBox);
        if (portBox.getItemCount() > 0) {
            portBox.setSelectedIndex(0);
        }
        currentSelectedIndex = 0;
        return panel;
    }

    /**
     * Convenience method for creating the path trace mode box.
     */
    private Component createTraceModePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));
        if (jNum == NUM_TTI) {
            panel.add(new JLabel("  Received Trace Mode: "));
        }
        else {
            panel.add(new JLabel("Path Trace Mode: "));
        }

        // An endpoint that cannot expect gets Off only. Otherwise Auto is offered always at
        // circuit level, and at endpoint level when the trace provides auto mode for model 0.
        if (!allowExpect()) {
            traceModeBox = new JComboBox(modeChoicesOnlyNone);
        }
        else if (circuitLevel || jTrace.providesAutoMode(0)) {
            traceModeBox = new JComboBox(modeChoices);
        }
        else {
            traceModeBox = new JComboBox(modeChoicesNoAuto);
        }

        traceModeBox.addActionListener(this);
        traceModeBox.setActionCommand(TRACEMODE_COMMAND);
        panel.add(traceModeBox);
        return panel;
    }

    /**
     * Convenience method for creating the component of options when
     * disabling the AIS is an option.
     */
    private Component createFormatAisC2Panel() {
        // Lays out up to three GridBag columns: the string-size radio group when format change is
        // supported, an alarm-action group, and the C2 or V5 payload-label group. Only the first
        // column takes extra width.
        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.insets = new Insets(0, 0, 0, 2);

        // Only show lengths box if we support it...

        if (supportsFormatChange()) {
            JPanel lengthPanel = new JPanel(new GridLayout(2, 0));
            lengthPanel.setBorder(BorderFactory.createTitledBorder(JN_STRINGSIZE));
            jn_16ByteRB = new JRadioButton(JN_STRINGSIZE_16);
            jn_64ByteRB = new JRadioButton(JN_STRINGSIZE_64);
            jn_16ByteRB.addActionListener(this);
            jn_16ByteRB.setActionCommand(JN_STRINGSIZE_16);

            // J2 offers only the 16-byte choice: its 64-byte button is disabled and gets no
            // listener.
            if (jNum == NUM_J2) {
                enableComponent(jn_16ByteRB);
                jn_64ByteRB.setEnabled(false);
            }
            else {
                jn_64ByteRB.addActionListener(this);
                jn_64ByteRB.setActionCommand(JN_STRINGSIZE_64);
            }

            // Grouping makes the two sizes exclusive; neither is selected here, and
            // refreshFromModel clicks the one matching the format it reads.
            ButtonGroup aBG = new ButtonGroup();
            aBG.add(jn_16ByteRB);
            aBG.add(jn_64ByteRB);
            lengthPanel.add(jn_16ByteRB);
            lengthPanel.add(jn_64ByteRB);
            panel.add(lengthPanel, gbc);
        }

        // AIS box.
        gbc.gridx++;
        // The alarm-action group appears only when the ports allow disabling AIS and the trace
        // offers a no-AIS option or the first model supports C2 mismatch. Each check box uses the
        // trace's own label text as its action command, which actionPerformed matches against.
        gbc.weightx = 0;
        if (supportsDisableAis()) {
            if (jTrace.providesNoAis() ||
                    PathTraceUtil.supportsC2Mismatch(ifModels[ 0 ])) {
                JPanel panel1 = new JPanel(new GridLayout(2, 0));

                panel1.setBorder(BorderFactory.createTitledBorder(
                        "Alarm Action"));

                if (jTrace.providesNoAis()) {
                    disableAisBox = new JCheckBox(jTrace.getDisableAisString());
                    disableAisBox.addActionListener(this);
                    disableAisBox.setActionCommand(jTrace.getDisableAisString());
                    panel1.add(disableAisBox);
                }

                if (PathTraceUtil.supportsC2Mismatch(ifModels[ 0 ])) {
                    disableMismatchBox = new JCheckBox(jTrace.getDisableMismatchString());
                    disableMismatchBox.addActionListener(this);
                    disableMismatchBox.setActionCommand(jTrace.getDisableMismatchString());
                    panel1.add(disableMismatchBox);
                }

                panel.add(panel1, gbc);
            }

        }

        // C2 panel...

        gbc.gridx++;
        gbc.weightx = 0;
        // Payload-label column: titled C2 for J1 or V5 for J2 with a received label, plus an
        // expected label only on single-endpoint panes whose first model supports C2 mismatch.
        JPanel panel1 = new JPanel(new GridLayout(2, 0));

        if (jNum == NUM_J1) {
            panel1.setBorder(BorderFactory.createTitledBorder("C2"));
            receivedC2V5Label = new JLabel(RECEIVED_C2);
        }
        else if (jNum == NUM_J2) {
            panel1.setBorder(BorderFactory.createTitledBorder("V5"));
            receivedC2V5Label = new JLabel(RECEIVED_V5);
        }

        panel1.add(receivedC2V5Label);
        if (!circuitLevel && PathTraceUtil.supportsC2Mismatch(ifModels[ 0 ])) {
            if (jNum == NUM_J1) {
                expectedC2V5Label = new JLabel(EXPECTED_C2);
            }
            else if (jNum == NUM_J2) {
                expectedC2V5Label = new JLabel(EXPECTED_V5);
            }

            if ((null != expectedC2V5Label)) {
                panel1.add(expectedC2V5Label);
            }
        }

        panel.add(panel1, gbc);

        return panel;
    }

    private boolean supportsDisableAis() {
        // False when any circuit end is a port of equipment type 63, 105, 144 or 231, or of type
        // 165 unless the first end's node passes is600; true otherwise.
        boolean retVal = true;

        if (isPortOfEqType(63)
                || isPortOfEqType(105)
                || isPortOfEqType(144)
                || isPortOfEqType(231)
                || (isPortOfEqType(165) && !is600())) {
            retVal = false;
        }

        return retVal;
    }

    /**
     * Convenience method for creating the Transmit Box.
     */
    private Component createTransmitPanel() {
        // Single-endpoint panes get a read-only current-string row with its hex/ASCII toggle; both
        // views get the editable new-string field.
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder("Transmit"));
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        if (!circuitLevel) {
            JPanel transmitPanel = new JPanel();
            transmitPanel.setLayout(new BoxLayout(transmitPanel, BoxLayout.X_AXIS));
            transmitPanel.add(new JLabel("Current Transmit String:"));
            transmitArea = createTextArea();
            jsp1 = new UScrollPane(transmitArea);
            transmitPanel.add(jsp1);
            transmitButton = new JButton(HEXMODE);
            transmitButton.addActionListener(this);
            transmitButton.setActionCommand(TRANSMIT_SWITCH);
            transmitPanel.add(transmitButton);
            panel.add(transmitPanel);
        }

        JPanel newTransmitPanel = new JPanel();
        newTransmitPanel.setLayout(new BorderLayout());
        newTransmitPanel.add(new JLabel("New Transmit String: "), BorderLayout.WEST);
        // The field's own limit and width start at maxStringLength; each edit marks the pane dirty
        // through the document listener methods below.
        transmitField = new JnTextField(maxStringLength);
        transmitField.setColumns(maxStringLength);
        transmitField.setSize(fieldDim);
        transmitField.setMinimumSize(fieldDim);
        transmitField.getDocument().addDocumentListener(this);
        newTransmitPanel.add(transmitField, BorderLayout.CENTER);
        panel.add(newTransmitPanel);

        return panel;
    }

    /**
     * Convenience method for creating the Expected Box.
     */
    private Component createExpectedPanel() {
        // Same structure as the transmit section, with a current-string row only on
        // single-endpoint panes.
        JPanel panel = new JPanel();
        panel.setBorder(BorderFactory.createTitledBorder("Expected"));
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        if (!circuitLevel) {
            JPanel expectedPanel = new JPanel();
            expectedPanel.setLayout(new BoxLayout(expectedPanel, BoxLayout.X_AXIS));
            expectedPanel.add(new JLabel("Current Expected String:"));
            expectedArea = createTextArea();
            jsp2 = new UScrollPane(expectedArea);
            expectedPanel.add(jsp2);
            expectedButton = new JButton(HEXMODE);
            expectedButton.addActionListener(this);
            expectedButton.setActionCommand(EXPECTED_SWITCH);
            expectedPanel.add(expectedButton);
            panel.add(expectedPanel);
        }

        JPanel newExpectedPanel = new JPanel();
        newExpectedPanel.setLayout(new BorderLayout());
        expectedFieldLabel = new JLabel("New Expected String: ");
        newExpectedPanel.add(expectedFieldLabel, BorderLayout.WEST);
        // Only J2 limits the expected field to maxStringLength; J1 and TTI allow 62 even when the
        // transmit limit is 15.
        if (jNum == NUM_J2) {
            expectedField = new JnTextField(maxStringLength);
        }
        else {
            expectedField = new JnTextField(LENGTH_64);
        }

        // TTI adds an ASCII/Hex choice for the expected string, ASCII by default;
        // changeExpStringType applies the choice to the field's filter and limit.
        if (jNum == NUM_TTI) {
            JPanel expTypePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
            expTypePanel.add(new JLabel("Expected String Type:"));
            ButtonGroup aBG = new ButtonGroup();

            expAsciiRB = makeButton(expTypePanel, aBG, ASCII);
            expAsciiRB.setActionCommand(ASCII);
            expAsciiRB.setSelected(true);
            expTypePanel.add(expAsciiRB);

            expHexRB = makeButton(expTypePanel, aBG, HEX);
            expHexRB.setActionCommand(HEX);
            expTypePanel.add(expHexRB);

            panel.add(expTypePanel);
        }

        // In STM1EE4 mode the expected field is cut to 15 characters, overriding the limit chosen
        // above.
        if (isSTM1EE4Mode()) {
            expectedField.setMaxLength(LENGTH_16);
        }
        expectedField.setColumns(maxStringLength);
        expectedField.getDocument().addDocumentListener(this);
        newExpectedPanel.add(expectedField, BorderLayout.CENTER);
        panel.add(newExpectedPanel);

        return panel;
    }

    /**
     * Convenience method for creating the Received Box.
     */
    private Component createReceivedPanel() {
        // Built only on single-endpoint panes that allow expect; besides the received area and its
        // toggle it holds the manual refresh button, the auto-refresh rate box and the
        // last-refresh time.
        JPanel panel = new JPanel();

        panel.setBorder(BorderFactory.createTitledBorder("Received"));
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        JPanel receivedPanel = new JPanel();
        receivedPanel.setLayout(new BoxLayout(receivedPanel, BoxLayout.X_AXIS));
        receivedPanel.add(new JLabel("Current Received String:"));
        receivedArea = createTextArea();
        jsp3 = new UScrollPane(receivedArea);
        receivedPanel.add(jsp3);
        receivedButton = new JButton(HEXMODE);
        receivedButton.addActionListener(this);
        receivedButton.setActionCommand(RECEIVED_SWITCH);
        receivedPanel.add(receivedButton);
        panel.add(receivedPanel);

        /* Add the refresh button & auto-refresh box. */
        refreshPB = new JButton(REFRESH);
        refreshPB.addActionListener(this);
        refreshPB.setActionCommand(REFRESH);
        refreshComboBox = new javax.swing.JComboBox(timerStrs);
        // The listener is attached before restoreAutoRefreshPref selects the stored rate, so a
        // changed selection passes through the listener as well as through the explicit
        // toggleTimer there.
        refreshComboBox.addItemListener(new RefreshComboBoxListener());
        restoreAutoRefreshPref();

        refreshPanel = new JPanel();
        refreshPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 0, 0));

        refreshPanel.add(refreshPB);

        refreshLabel = new JLabel("   Auto-refresh: ");
        refreshPanel.add(refreshLabel);

        refreshPanel.add(refreshComboBox);

        updateRefreshTime();

        refreshPanel.add(refreshTimeLabel);

        panel.add(refreshPanel);
        panel.add(Box.createHorizontalGlue());
        return panel;
    }

    private void updateRefreshTime() {
        // Stamps the label with the current time in the dateFormat pattern; called when the panel
        // is built, on a manual refresh and on TTI timer ticks.
        String text = "    last refresh at " + dateFormat.format(new Date());

        refreshTimeLabel.setText(text);
    }

    /**
     * Place the relevant components on this <i>JnProvPane</i>.
     */
    public void initContentPane() {
        // TTI puts port, mode and a disable-FDI check box on one row above the scroll area; other
        // traces put the port row on top and the mode, size/alarm and C2/V5 row inside the
        // scrolled right panel.
        JPanel topPanel = new JPanel();
        topPanel.setLayout(new BoxLayout(topPanel, BoxLayout.Y_AXIS));
        JPanel rightPanel = new JPanel();
        rightPanel.setBorder(BorderFactory.createEmptyBorder(3, 0, 0, 0));
        rightPanel.setLayout(new BoxLayout(rightPanel, BoxLayout.Y_AXIS));

        if (jNum == NUM_TTI) {
            JPanel topRow = new JPanel();
            topRow.setLayout(new BoxLayout(topRow, BoxLayout.X_AXIS));
            topRow.add(createPortPanel());
            topRow.add(createTraceModePanel());
            // For TTI the AIS box is created here instead of in createFormatAisC2Panel, but it
            // still uses the trace's disable-AIS string as its command, so actionPerformed treats
            // it as the AIS box.
            disableAisBox = new JCheckBox(TTI_DISABLE_FDI_OTN);
            disableAisBox.addActionListener(this);
            disableAisBox.setActionCommand(jTrace.getDisableAisString());
            topRow.add(disableAisBox);
            topPanel.add(topRow);
        }
        else {
            topPanel.add(createPortPanel());

            JPanel topRow = new JPanel();
            topRow.setLayout(new BoxLayout(topRow, BoxLayout.X_AXIS));
            topRow.add(createTraceModePanel());
            topRow.add(createFormatAisC2Panel());
            rightPanel.add(topRow);
        }

        // Each section is built only where allowed; fields of sections not built stay null, and
        // later code checks for that.
        if (allowTransmit()) {
            rightPanel.add(createTransmitPanel());
        }

        if (allowExpect()) {
            rightPanel.add(createExpectedPanel());
        }

        if (allowReceived()) {
            rightPanel.add(createReceivedPanel());
        }

        topPanel.add(new UScrollPane(rightPanel));

        add(topPanel);

        /*
          If there is no more than one port to choose from, disable
          the port combo box.
        */
        if (portChoices.length <= 1 && jNum != NUM_TTI) {
            portBox.setEnabled(false);
        }
        else {
            // TTI panes and panes with several ports leave the port box to the privilege check.
            enableComponent(portBox);
        }

        // enableComponent applies the pane's privilege level and, for the AIS box, the extra rules
        // of the override below.
        enableComponent(traceModeBox);
        enableComponent(factoryDefaultButton);

        if (disableAisBox != null) {
            enableComponent(disableAisBox);
        }

        if (disableMismatchBox != null) {
            enableComponent(disableMismatchBox);
        }

        if (expectedField != null) {
            enableComponent(expectedField);
        }

        if (transmitField != null) {
            enableComponent(transmitField);
        }
        // Registered after createPortPanel's initial selection, so building the box does not fire
        // a port change.
        portBox.addActionListener(this);
        portBox.setActionCommand(PORT_COMMAND);

        // Loads the current values into the newly built widgets.
        refreshFromModel();
    }

    /**
     * Overridden to keep the "disableAis" box enabled correctly.
     */
    public void enableComponent(final JComponent juice) {

        // The special rules apply only to the AIS box of a single-endpoint pane; other components
        // and circuit-level panes go straight to the superclass.
        if (!circuitLevel && juice == disableAisBox) {
            if (jNum == NUM_TTI) {
                /* For TTI the option only depends on the user's authorization. */
                juice.setEnabled(isUserAuthorized());
                return;
            }
            else {
                // For non-TTI traces the box is disabled when the trace has no no-AIS option,
                // endpoint 0 is optical, or a type-165 port sits on a node that passes is600.
                if (!jTrace.providesNoAis()
                        || isOptical[ 0 ]
                        || (isPortOfEqType(165) && is600())) {

                    juice.setEnabled(false);
                    return;
                }
            }
            // Now make sure if we are 1-way circuit, 1st non-opt endpoint
            // is not "source" endpoint...
            if (!netCircuit.isBidirectional()
                    && endpointType[ 0 ].equals("S")) {
                if (db.on()) {
                    db.println("Disable the 'disableAis' box since we're"
                            + " a non-optical on source end of a 1-way circuit");
                }
                juice.setEnabled(false);
                return;
            }
        }

        super.enableComponent(juice);
    }

    /**
     * Resets the expected and transmitted strings to null (blank).
     */
    protected void nullify(JTextField textField) {
        if (null != textField) {
            // Fills the field with maxStringLength zero bytes instead of clearing it, so the field
            // is non-empty and the next apply writes an all-zero trace.
            textField.setText(new String(nullByteArray()));
        }
    }

    protected byte[] nullByteArray() {
        // With maxStringLength 62 the array holds 62 zero elements.
        byte[] retArray = new byte[ maxStringLength ];

        for (int i = 0; i < retArray.length; i++) {
            retArray[ i ] = 0;
        }
        return retArray;
    }

    /**
     * Allows the hex/ascii switches to display what's required.
     */
    public void updateDisplay(String whatToUpdate, boolean toggleDisplay) {
        // Picks the flag, area, button, bytes and scroll pane for the requested trace. A stored
        // placeholder forces text display, cancels the toggle and disables the button; otherwise
        // the button is enabled under the privilege rules.
        boolean displayAsString = false;
        JTextArea jta = null;
        UScrollPane jsp = null;
        JButton jb = null;
        char[] bytes = null;

        if (whatToUpdate.equals(TRANSMIT_SWITCH)) {
            displayAsString = dispTransmitAsString;
            jta = transmitArea;
            jb = transmitButton;
            bytes = transmitBytes;
            jsp = jsp1;
            // Turns the stored chars into a String so they can be compared with the two
            // placeholders.
            String sTx = new String(transmitBytes);

            if (sTx.equals(SND_RETRIEVE_FAILURE)
                    || sTx.equals(TTI_SND_RETRIEVE_FAILURE)) {

                displayAsString = true;
                toggleDisplay = false;
                transmitButton.setEnabled(false);
            }
            else {
                enableComponent(transmitButton);
            }

        }
        else if (whatToUpdate.equals(EXPECTED_SWITCH)) {
            displayAsString = dispExpectedAsString;
            jta = expectedArea;
            jb = expectedButton;
            bytes = expectedBytes;
            jsp = jsp2;

            String ex = new String(expectedBytes);
            if (ex.equals(EXP_RETRIEVE_FAILURE)
                    || ex.equals(TTI_EXP_RETRIEVE_FAILURE)) {
                displayAsString = true;
                toggleDisplay = false;
                expectedButton.setEnabled(false);
            }
            else {
                enableComponent(expectedButton);
            }

        }
        else if (whatToUpdate.equals(RECEIVED_SWITCH)) {
            displayAsString = dispReceivedAsString;
            jta = receivedArea;
            jb = receivedButton;
            bytes = receivedBytes;
            jsp = jsp3;

            String re = new String(receivedBytes);
            if (re.equals(REC_RETRIEVE_FAILURE)
                    || re.equals(TTI_REC_RETRIEVE_FAILURE)) {
                displayAsString = true;
                toggleDisplay = false;
                receivedButton.setEnabled(false);
            }
            else {
                enableComponent(receivedButton);
            }
        }

        // A null scroll pane means that section was never built, for example at circuit level, so
        // there is nothing to show.
        if (jsp == null) {
            return;
        }

        if (jta != null && bytes != null) {

            // Text is shown when exactly one of displayAsString and toggleDisplay is true.
            // Example: a text-mode trace that is toggled (true, true) shows hex and the button
            // reads ASCII Mode; a refresh without a toggle (true, false) keeps text.
            if ((!displayAsString && toggleDisplay)
                    ||
                    (displayAsString && !toggleDisplay)) {

                jta.setText(PathTraceUtil.bytesToString(bytes, CONVERT_TO_TEXT));
                jb.setText(HEXMODE);

            }
            else {
                jta.setText(PathTraceUtil.bytesToString(bytes, CONVERT_TO_HEX));
                jb.setText(ASCIIMODE);
                if (jsp != null) {
                    // After hex replaces the text, the view scrolls back to the top-left.
                    jsp.getViewport().setViewPosition(new Point(0, 0));
                }

            }

            // Only a toggle records the new view; the stored flag becomes the inverse of the value
            // read above, which matches what was just displayed.
            if (toggleDisplay) {
                if (whatToUpdate.equals(TRANSMIT_SWITCH)) {
                    dispTransmitAsString = !displayAsString;
                }
                else if (whatToUpdate.equals(EXPECTED_SWITCH)) {
                    dispExpectedAsString = !displayAsString;
                }
                else if (whatToUpdate.equals(RECEIVED_SWITCH)) {
                    dispReceivedAsString = !displayAsString;
                }
            }

        }

    }

    protected void setExpected(boolean what) {
        // Both label and field exist only when the expected section was built. Disabling also
        // clears the field, while enabling goes through the privilege check.
        if (expectedFieldLabel != null && expectedField != null) {
            if (!what) {
                expectedFieldLabel.setEnabled(false);
                expectedField.setEnabled(false);
                expectedField.setText(null);
            }
            else {
                enableComponent(expectedFieldLabel);
                enableComponent(expectedField);
            }
        }
    }

    /**
     * Does nothing in this class, so port-box selections have no effect unless a subclass
     * overrides it.
     */
    protected void displayPathTraceForSelectedPort() {
    }

    /**
     * The top and the bottom half are represented by
     * different ActionListeners.
     */
    public void actionPerformed(final java.awt.event.ActionEvent evt) {
        // Commands that only change the view or reload data return early; every other handled
        // command, and any unmatched one, reaches setDirty at the end.
        String s = evt.getActionCommand();

        if (s.equals(PORT_COMMAND)) {
            displayPathTraceForSelectedPort();
            return;
        }
        else if (s.equals(TRACEMODE_COMMAND)) {
            // Auto disables and clears the expected field, since setExpectedTrace skips Auto
            // anyway; Off unticks and disables the AIS box.
            modeChanged = true;
            String stho = (String) traceModeBox.getSelectedItem();

            if (stho.equals(JN_AUTO)) {
                setExpected(false);
            }
            else {
                setExpected(true);
            }

            if (disableAisBox != null) {
                if (stho.equals(JN_OFF)) {
                    disableAisBox.setSelected(false);
                    disableAisBox.setEnabled(false);
                }
                else {
                    // Optical endpoints and type-165 ports on is600 nodes get the box ticked and
                    // disableAis set; on single-endpoint panes enableComponent then keeps the box
                    // disabled in those same cases.
                    if (isOptical[ 0 ]
                            || (is600() && isPortOfEqType(165))) {
                        disableAisBox.setSelected(true);
                        disableAis = disableAisBox.isSelected();
                    }
                    /* Depends on relevent endpoints direction... */
                    enableComponent(disableAisBox);
                }
            }
        }

        else if (s.equals(jTrace.getDisableAisString()) && disableAisBox != null) {
            // A tick counts as a mode change because it selects code 3 or 4 instead of 1 or 2.
            modeChanged = true;
            disableAis = disableAisBox.isSelected();
        }

        else if (s.equals(jTrace.getDisableMismatchString()) && disableMismatchBox != null) {
            // Mismatch detection is written separately, as the payload mode, so it has its own
            // change flag.
            disableMismatchStateChanged = true;
            disableMismatch = disableMismatchBox.isSelected();
        }

        else if (s.equals(TRANSMIT_SWITCH)) {
            updateDisplay(TRANSMIT_SWITCH, true);
            return;
        }

        else if (s.equals(EXPECTED_SWITCH)) {
            updateDisplay(EXPECTED_SWITCH, true);
            return;
        }

        else if (s.equals(RECEIVED_SWITCH)) {
            updateDisplay(RECEIVED_SWITCH, true);
            return;
        }

        else if (s.equals(FACTORY_DEFAULT)) {
            // Default blanks both new-string fields to zero bytes, selects Off and clears both
            // alarm boxes; nothing is written until the next apply, after the confirmation that
            // resetToDefaults triggers.
            nullify(transmitField);
            nullify(expectedField);
            traceModeBox.setSelectedItem(JN_OFF);

            if (disableAisBox != null) {
                disableAisBox.setSelected(false);
                disableAisBox.setEnabled(false);
            }
            if (disableMismatchBox != null) {
                disableMismatchBox.setSelected(false);
            }

            resetToDefaults = true;
        }

        else if (s.equals(JN_STRINGSIZE_16)) {
            if (allowTransmit()) {
                // Going to 16 bytes from a known 64-byte format on a VCAT member with a type-144
                // port asks first, since all members change; a refusal reselects 64 bytes and
                // returns without marking dirty.
                if (netCircuit.isMemberOfVcat()
                        && isPortOfEqType(144) // equipment contains vcat members
                        && curPathTraceFormat == 0 // currently 64 byte
                        && !SellatixDialog.yesNoDialog(
                        this,
                        "Changing the transmit string size of one member will change the "
                        + " \ntransmit string size of all members of the corresponding VCAT"
                        + " circuit.\n\nOK to continue ?",
                        "Change string format")) {
                    jn_64ByteRB.setSelected(true);
                    return;
                }

                // The transmit field is trimmed to 15 only where transmit is allowed;
                // maxStringLength changes either way.
                transmitField.setMaxLength(LENGTH_16);
            }
            maxStringLength = LENGTH_16;
        }

        else if (s.equals(JN_STRINGSIZE_64)) {
            if (allowTransmit()) {
                // The reverse case: 64 bytes from a known 16-byte format asks the same question
                // and reselects 16 bytes on refusal.
                if (netCircuit.isMemberOfVcat()
                        && isPortOfEqType(144) // equipment contains vcat members
                        && curPathTraceFormat == 1 // currently 16 byte
                        && !SellatixDialog.yesNoDialog(
                        this,
                        "Changing the transmit string size of one member will change the "
                        + " \ntransmit string size of all members of the corresponding VCAT"
                        + " circuit.\n\nOK to continue ?",
                        "Change string format")) {
                    jn_16ByteRB.setSelected(true);
                    return;
                }

                transmitField.setMaxLength(LENGTH_64);
            }
            maxStringLength = LENGTH_64;
        }

        else if (s.equals(REFRESH)) {
            try {
                // A manual refresh re-reads only the received trace; on failure the previous bytes
                // stay and are shown again.
                receivedBytes = jTrace.getReceivedPathTrace();
            }
            catch (Exception e) {
                if (db.on()) {
                    db.println("failed to get received path trace: " + e);
                }

                db.printStackTrace(e);
            }
            updateDisplay(RECEIVED_SWITCH, false);
            updateRefreshTime();
            return;
        }

        else if (s.equals(HEX) || s.equals(ASCII)) {
            // The TTI expected-type radios change the field's filter and limit but do not mark the
            // pane dirty.
            changeExpStringType(s);
            return;
        }

        setDirty();
    }

    private void changeExpStringType(String actionCmd) {
        // Change expected field type to hex or ascii
        // depending on selected radio button
        if (actionCmd.equals(HEX)) {
            // Hex allows two hex digits, which is one byte; ASCII restores the 62-character limit.
            // Switching to hex trims existing text to two characters through setMaxLength.
            if (null != expectedField) {
                expectedField.setType(HEX);
                expectedField.setMaxLength(2);
            }
        }
        else {
            // ascii selected
            if (null != expectedField) {
                expectedField.setType(ASCII);
                expectedField.setMaxLength(LENGTH_64);
            }
        }
    }

    ////////////////////////////////////
    //  Document Listener methods:
    ////////////////////////////////////

    public void changedUpdate(DocumentEvent e) {
        // Any insert, removal or attribute change in either new-string field marks the pane dirty,
        // including text set or cleared in code.
        setDirty();
    }

    public void insertUpdate(DocumentEvent e) {
        setDirty();
    }

    public void removeUpdate(DocumentEvent e) {
        setDirty();
    }

    public void applyChangesToModel() {

        // Writes in a fixed order: checks and confirmations first, then for each model the mode,
        // payload mode, size format, transmit trace and expected trace. A refused confirmation
        // sets remainDirty and returns before anything is written.
        String timMessage;
        boolean isJ2 = (jNum == NUM_J2);

        timMessage = J1_TIM;
        if (isJ2) {
            timMessage = J2_TIM;
        }

        // Set when some end rejects a null expected trace and Manual is selected, so that the
        // expected string goes out before the mode.
        boolean setExpectedFirst = false;
        //Agere Ultra cards allow null expected path trace (useful only with OFF mode
        //although Auto mode is allowed but it does not provide any functionality with
        //null expected trace
        if (equipmentUsesAgereUltraMapper()
                && ((String) traceModeBox.getSelectedItem()).equals(JN_MANUAL)) {
            //Now make sure one of expected byte is NON-null , check one valid character
            setExpectedFirst = true;
            // to short circuit slow array access
            boolean nonNullExp = expectedField.getText().length() > 0;
            // The check passes if the new field has text or any stored expected byte is nonzero.
            // Example: an empty field and all-zero stored bytes show an error, keep the pane dirty
            // and write nothing.
            for (int iByte = 0; !nonNullExp && expectedBytes != null && (iByte < expectedBytes.length); iByte++) {
                if (expectedBytes[ iByte ] != 0) {
                    nonNullExp = true;
                }
            }

            if (!nonNullExp) {
                ErrorMsg.displayError(this, NEMC.EID_PATHTRACE_NULL_EXPECTED_AND_MANUAL_MODE_UNSUPPORTED);
                remainDirty = true;
                return;
            }
        }

        // Reset confirmation comes after the expected check, so a failing expected check stops the
        // apply before this question is asked.
        if (resetToDefaults) {
            if (!SellatixDialog.yesNoDialog(this,
                    "The path trace fields have been reset to their factory defaults.\n" +
                            timMessage +
                            "\n\nOK to continue?",
                    "Reset to Defaults")) {
                remainDirty = true;
                return;
            }
            else {
                resetToDefaults = false;
            }
        }

        // The VCAT question is asked only when a new transmit string was entered, because that
        // string is what spreads to all members.
        if (netCircuit.isMemberOfVcat() && isPortOfEqType(144)) {
            // equipment contains vcat members
            boolean bSaveChanges = true;

            if (transmitField != null && transmitField.getText().length() > 0) {
                bSaveChanges
                        =
                        SellatixDialog.yesNoDialog(
                                this,
                                "Changing the Transmit string of one member will change the " +
                                        " \nTransmit string of all members of the corresponding VCAT" +
                                        " circuit.\n" +
                                        "This may cause a TIM-P to be raised, which can result in a loss of\n" +
                                        "service on the circuit.\n\n" +
                                        " OK to continue ?",
                                "Apply changes"
                        );
            }

            if (!bSaveChanges) {
                remainDirty = true;
                return;
            }
        }

        // Cleared here so that only failures within this run keep the pane dirty.
        remainDirty = false;
        // jTrace.numModels() decides how many models are written; each idx also indexes
        // allowTransmit and allowExpect, so it must stay within the endpoint arrays.
        for (int idx = 0; idx < jTrace.numModels(); idx++) {
            boolean expectedAlreadySet = false;
            // Only set the path trace mode if it has changed...

            String stho = (String) traceModeBox.getSelectedItem();
            if (modeChanged) {
                int state;
                // Example: Manual with the AIS box ticked gives state 4; Auto without it gives 1.
                if (stho.equals(JN_OFF)) {
                    state = 0;

                    // keep refreshing for a few timer ticks after turning the trace off
                    numDelayedRefreshes = DEFAULT_NUMBER_OF_DELAYS;
                }
                else if (stho.equals(JN_AUTO)) {
                    if (disableAis) {
                        state = 3;
                    }
                    else {
                        state = 1;
                    }
                }
                else {
                    // MANUAL
                    if (disableAis) {
                        state = 4;
                    }
                    else {
                        state = 2;
                    }
                }

                // At circuit level the mode is written to each model that provides auto mode,
                // whatever oldState holds; at endpoint level only when the code differs from the
                // last one read or written.
                if ((circuitLevel && jTrace.providesAutoMode(idx))
                        || (!circuitLevel && (state != oldState))) {
                    if (db.on()) {
                        db.println("Set state to: " + state);
                    }

                    try {
                        if (setExpectedFirst) {
                            // Set the expected trace before the mode on equipment
                            // that rejects a null expected trace in manual mode.
                            setExpectedTrace(idx);
                            expectedAlreadySet = true;
                        }
                        // An UnsupportedOperation shows the null-expected error; any failure of
                        // the mode write keeps the pane dirty.
                        jTrace.setPathTraceMode(idx, state);
                    }
                    catch (UnsupportedOperation eUO) {
                        remainDirty = true;
                        ErrorMsg.displayError(this, NEMC.EID_PATHTRACE_NULL_EXPECTED_AND_MANUAL_MODE_UNSUPPORTED);
                    }
                    catch (Exception e) {
                        remainDirty = true;
                        if (db.on()) {
                            db.println("EXCEPTION SETTING PATH STATE");
                        }

                        db.printStackTrace(e);
                    }
                }

                if (db.on()) {
                    db.println("\tSet state to: " + state);
                }

                // Stored even when the write failed or was skipped, so later comparisons, the
                // tooltip and the timer's refresh rule use the new code.
                oldState = state;
            }

            if (disableMismatchStateChanged) {
                int state;

                // A ticked disable-mismatch box writes payload mode 0 and an unticked one writes
                // 1; failures here are only logged and do not keep the pane dirty.
                if (disableMismatch) {
                    state = 0;
                }
                else {
                    state = 1;
                }

                if (db.on()) {
                    db.println("Set mismatch state to: " + state);
                }

                try {
                    jTrace.setPayloadMode(idx, state);
                }
                catch (Exception e) {
                    if (db.on()) {
                        db.println("EXCEPTION SETTING PAYLOAD STATE");
                    }

                    db.printStackTrace(e);
                }
            }

            // The size is written on every apply where format change is supported, not only after
            // a change; the radio state picks the code.
            if (supportsFormatChange()) {
                try {
                    // format 0 is 64 byte, 1 is 16 byte
                    if (jn_64ByteRB.isSelected()) {
                        jTrace.setPathTraceFormat(idx, 0);
                        curPathTraceFormat = 0;
                    }
                    else {
                        jTrace.setPathTraceFormat(idx, 1);
                        curPathTraceFormat = 1;
                    }
                }
                catch (Exception e) {
                    remainDirty = true;
                    if (db.on()) {
                        db.println("EXCEPTION SETTING PATH TRACE FORMAT");
                    }

                    db.printStackTrace(e);
                }
            }

            // Transmit is written only for models whose endpoint allows it and only when text was
            // entered. An overlong string is offered for trimming to maxStringLength; if refused,
            // the second length check fails and nothing is sent for this model, without marking
            // dirty. Example: 20 characters with limit 15 offers the first 15.
            if (allowTransmit(idx)) {
                // Make sure the transmit field is smaller than
                // the max length.
                if (transmitField != null && transmitField.getText().length() > 0) {
                    if (transmitField.getText().length() > maxStringLength) {
                        if (SellatixDialog.yesNoDialog(this,
                                "Transmited field too long; Trim to: "
                                        +
                                        (transmitField.getText().substring(0, maxStringLength))
                                        + "  ?", "Trim String")) {
                            transmitField.setText(
                                    transmitField.getText().substring(0, maxStringLength));
                        }
                    }
                    // Check again...
                    if (transmitField.getText().length() <= maxStringLength) {
                        if (db.on()) {
                            db.println("\tSet transmit to: " + transmitField.getText());
                        }
                        // transmitSent tells a failed model write, which keeps the pane dirty,
                        // apart from a failure after the write succeeded.
                        boolean transmitSent = false;
                        try {
                            jTrace.setSendPathTrace(idx, transmitField.getText());
                            transmitSent = true;
                            if (circuitLevel) {
                                transmitArea.setText(transmitField.getText());
                            }

                        }
                        catch (Exception e) {
                            if (!transmitSent) {
                                remainDirty = true;
                            }
                            if (db.on()) {
                                db.println("EXCEPTION SETTING TRANSMIT TEXT");
                            }

                            db.printStackTrace(e);
                        }
                    }
                }
            }

            // Written here unless it already went out before the mode in this pass.
            if (expectedAlreadySet == false) {
                setExpectedTrace(idx);
            }
        }
        // A failed model write leaves the pane dirty and keeps the entered values.
        if (remainDirty) {
            return;
        }
        // reset the initial state to whatever's selected.
        modeChanged = false;
        // With both flags cleared, the next apply writes a mode or payload mode only after a new
        // change.
        disableMismatchStateChanged = false;

        // Nuke the incoming fields...
        if (transmitField != null) {
            transmitField.setText(null);
        }

        if (expectedField != null) {
            expectedField.setText(null);
        }

    }

    protected void setExpectedTrace(int idx) {
        String stho;
        // Skipped for endpoints that cannot expect and in Auto mode; an empty field sends nothing.
        stho = (String) traceModeBox.getSelectedItem();

        // Expected trace!
        if (!allowExpect(idx) || stho.equals(JN_AUTO)) {
            return;
        }
        if (expectedField != null && expectedField.getText().length() > 0) {
            String s = expectedField.getText();

            // The limit here is always 62, whatever maxStringLength is. Refusing the trim leaves
            // the text as it was, so the recheck fails and nothing is sent.
            if (expectedField.getText().length() > LENGTH_64) {
                if (SellatixDialog.yesNoDialog(this,
                        "Expected field too long; Trim to: "
                                +
                                (expectedField.getText().substring(0, LENGTH_64)) +
                                "  ?", "Trim String")) {
                    expectedField.setText(s.substring(0, LENGTH_64));
                }
                else {
                    expectedField.setText(s);
                }
            }
            // Check again...
            if (expectedField.getText().length() <= LENGTH_64) {
                if (db.on()) {
                    db.println("\tSet expected to: " + expectedField.getText());
                }

                boolean expectedSent = false;
                try {
                    jTrace.setExpectedPathTrace(idx, expectedField.getText());
                    expectedSent = true;
                    if (circuitLevel) {
                        expectedArea.setText(expectedField.getText());
                    }

                }
                catch (UnsupportedOperation eUO) {
                    // UnsupportedOperation means the equipment rejected the expected trace, and it
                    // is reported with the null-expected message.
                    remainDirty = true;
                    ErrorMsg.displayError(this, NEMC.EID_PATHTRACE_NULL_EXPECTED_AND_MANUAL_MODE_UNSUPPORTED);
                }
                catch (Exception e) {
                    if (!expectedSent) {
                        remainDirty = true;
                    }
                    if (db.on()) {
                        db.println("EXCEPTION SETTING EXPECTED TEXT");
                    }

                    db.printStackTrace(e);
                }
            }
        }
    }

    public void refreshFromModel() {

        // Discards pending edits: the change flags reset and both entry fields are emptied before
        // the read-back.
        modeChanged = false;
        disableMismatchStateChanged = false;

        // NUKE the incoming fields...
        if (expectedField != null) {
            expectedField.setText(null);
        }

        if (transmitField != null) {
            transmitField.setText(null);
        }

        // The circuit-level view reads nothing back; it keeps oldState as it is and only blanks
        // the received payload label.
        if (circuitLevel) {
            receivedC2V5Label.setText("");
        }
        // get payload byte
        else {
            try {
                // The expected label shows the configured payload byte and the received label the
                // current one, as 0x plus hex; one failed read skips the remaining label updates.
                byte payByte = jTrace.getExpectedPayloadLabel();

                if (expectedC2V5Label != null) {
                    if (jNum == NUM_J1) {
                        expectedC2V5Label.setText(EXPECTED_C2 +
                                "0x" + PathTraceUtil.hexFromByte((char) payByte));
                    }
                    else if (jNum == NUM_J2) {
                        expectedC2V5Label.setText(EXPECTED_V5 +
                                "0x" + PathTraceUtil.hexFromByte((char) payByte));
                    }
                }

                byte curPayByte = jTrace.getCurrentPayloadLabel();
                if (jNum == NUM_J1) {
                    receivedC2V5Label.setText(RECEIVED_C2 +
                            "0x" + PathTraceUtil.hexFromByte((char) curPayByte));
                }
                else if (jNum == NUM_J2) {
                    receivedC2V5Label.setText(RECEIVED_V5 +
                            "0x" + PathTraceUtil.hexFromByte((char) curPayByte));
                }

            }
            catch (Exception e) {
                if (db.on()) {
                    db.println("failed to get payload code: " + e);
                }

                db.printStackTrace(e);
            }

            //
            // now do path traces...
            //
            //
            // Transmit path trace...
            //
            if (allowTransmit()) {
                try {
                    // Each failed read stores the matching placeholder text instead of bytes,
                    // which updateDisplay then shows as text with its toggle disabled.
                    transmitBytes = jTrace.getSendPathTrace();
                    if (db.on()) {
                        db.println("TRANSMITTED BYTES refresh: " + transmitBytes);
                    }
                }
                catch (Exception e) {
                    transmitBytes = (jNum == NUM_TTI ? TTI_SND_RETRIEVE_FAILURE
                            : SND_RETRIEVE_FAILURE).toCharArray();
                    if (db.on()) {
                        db.println("failed to get transmit path trace: " + e);
                    }

                    db.printStackTrace(e);
                }

                updateDisplay(TRANSMIT_SWITCH, false);
            }

            //
            // Expected
            //
            if (allowExpect()) {
                try {
                    expectedBytes = jTrace.getExpectedPathTrace();
                    if (db.on()) {
                        db.println("EXPECTED BYTES refresh: " + expectedBytes);
                    }
                }
                catch (Exception e) {
                    expectedBytes = (jNum == NUM_TTI ? TTI_EXP_RETRIEVE_FAILURE
                            : EXP_RETRIEVE_FAILURE).toCharArray();
                    if (db.on()) {
                        db.println("failed to get expected path trace: " + e);
                    }

                    db.printStackTrace(e);
                }

                updateDisplay(EXPECTED_SWITCH, false);
            }

            //
            // Received
            //
            if (allowReceived()) {
                try {
                    receivedBytes = jTrace.getReceivedPathTrace();
                    if (db.on()) {
                        db.println("RECEIVED BYTES refresh: " + receivedBytes);
                    }
                }
                catch (Exception e) {
                    receivedBytes = (jNum == NUM_TTI ? TTI_REC_RETRIEVE_FAILURE
                            : REC_RETRIEVE_FAILURE).toCharArray();
                    if (db.on()) {
                        db.println("failed to get received path trace: " + e);
                    }

                    db.printStackTrace(e);
                }

                updateDisplay(RECEIVED_SWITCH, false);
            }

            try {
                // If this read fails, oldState keeps its earlier value.
                oldState = jTrace.getPathTraceMode();
            }
            catch (Exception e) {
                if (db.on()) {
                    db.println("failed to get path trace mode: " + e);
                }
                db.printStackTrace(e);
            }

            if (supportsFormatChange()) {
                try {
                    // curPathTraceFormat is set before doClick, so the click's handler sees no
                    // format change and shows no VCAT prompt, while still setting the length
                    // limits.
                    int pathTraceFormat = jTrace.getPathTraceFormat();
                    // format 0 is 64 byte, 1 is 16 byte
                    if (pathTraceFormat == 0) {
                        curPathTraceFormat = 0;
                        jn_64ByteRB.doClick();
                    }
                    else {
                        curPathTraceFormat = 1;
                        jn_16ByteRB.doClick();
                    }
                }
                catch (Exception e) {
                    if (db.on()) {
                        db.println("failed to get Path Trace Format: " + e);
                    }
                    db.printStackTrace(e);
                }
            }
        }

        updateRefreshPanelToolTip();

        // mode states: 0 off, 1 auto, 2 manual, 3 auto without AIS, 4 manual without AIS
        if (oldState == 0) {
            // Off and Manual enable the expected field, and Auto disables and clears it; any code
            // other than 0, 1 or 3 is treated as Manual.
            traceModeBox.setSelectedItem(JN_OFF);
            setExpected(true);
        }
        else if ((oldState == 1)
                || (oldState == 3)) {

            traceModeBox.setSelectedItem(JN_AUTO);
            setExpected(false);
        }
        else {
            traceModeBox.setSelectedItem(JN_MANUAL);
            setExpected(true);
        }

        if (disableAisBox != null) {
            // Codes 3 and 4 mean AIS is disabled, so they tick the box.
            if (oldState != 4
                    && oldState != 3) {
                disableAisBox.setSelected(false);
                disableAis = false;
            }
            else {
                disableAisBox.setSelected(true);
                disableAis = true;
            }
        }
        else {
            disableAis = false;
        }

        if (disableMismatchBox != null) {
            // At circuit level the mismatch box starts unticked and flagged as changed, so the
            // next apply writes payload mode 1 to every model.
            if (circuitLevel) {
                disableMismatchBox.setSelected(false);
                disableMismatchStateChanged = true;
                disableMismatch = false;

            }
            else {
                try {
                    // If this read fails the previous oldMismatchState is used; its initial value
                    // 0 ticks the box.
                    oldMismatchState = jTrace.getPayloadMode();
                }
                catch (Exception e) {
                    db.fine("failed to get payload mode: " + e);
                    db.printStackTrace(e);
                }

                // payload mode 1 means mismatch detection is enabled
                if (oldMismatchState == 1) {
                    disableMismatchBox.setSelected(false);
                    disableMismatch = false;
                }
                else {
                    disableMismatchBox.setSelected(true);
                    disableMismatch = true;
                }
            }
        }

        // Clears the dirty state that the field clearing and the clicks above set through the
        // listeners.
        setDirty(false);

        // A transmit-only endpoint found in Auto or Manual is switched to Off and marked dirty so
        // the change can be applied.
        if (!allowExpect() && oldState != 0) {

            SellatixDialog.infoDialog(this,
                    "This endpoint is transmit-only for path trace. The mode is being set "
                            + "to OFF/None\nbecause MANUAL and AUTO modes have no effect on "
                            + "transmit-only endpoints.",
                    "Forcing Path Trace Mode to OFF");
            traceModeBox.setSelectedItem(JN_OFF);
            setDirty(true);
        }

    }

    public void destroy() {
        if (db.on()) {
            db.println("called destroy");
        }

        // Holding the lock keeps the stop from interleaving with a tick, whose listener holds the
        // same lock.
        synchronized (timerLock) { // One thread at a time...

            if (timer != null) {
                timer.stop();
            }
            timer = null;
        }

        // Saves the current rate, then stops observing every interface model before the superclass
        // cleanup.
        saveAutoRefreshPref();
        deregisterForUpdates();

        super.destroy();
    }

    protected AbstractLeavePageException
    createLeavePageException(String message) {
        LeavePageException lpe = new LeavePageException(message);
        return lpe;
    }

    /**
     * Text field for new trace strings that limits length and, in hex mode, characters through its
     * own document, so the limits hold for typing, pasting and setText alike.
     */
    private class JnTextField extends javax.swing.JTextField {

        /**
         * Characters accepted in hex mode, in both cases.
         */
        private String hexString = "0123456789abcdefABCDEF";
        private final int _ASCII = 0;
        private final int _HEX = 1;
        /**
         * The field's own limit, separate from the pane's maxStringLength of the same name;
         * insertString enforces it.
         */
        private int maxStringLength;
        private int fieldType;

        public JnTextField(int maxLength) {
            maxStringLength = maxLength;

            // Fixes minimum and maximum size at the preferred size for maxLength columns, so the
            // layout does not stretch or shrink the field.
            setColumns(maxStringLength);
            Dimension dim = super.getPreferredSize();
            super.setMinimumSize(dim);
            super.setMaximumSize(dim);
        }

        public void setMaxLength(int length) {
            // Lowering the limit trims existing text at once; raising it keeps the text.
            this.maxStringLength = length;

            // Trim if it's too long..
            if (getDocument().getLength() > maxStringLength) {
                setText(getText().substring(0, maxStringLength));
            }
        }

        public void setType(String type) {
            if (type.equals(HEX)) {
                fieldType = _HEX;
            }
            else {
                fieldType = _ASCII;
            }
        }

        /**
         * Installs the filtering document, through which every insertion passes.
         */
        protected javax.swing.text.Document createDefaultModel() {
            return new JnDocument();
        }

        private class JnDocument extends javax.swing.text.PlainDocument {

            public JnDocument() {
                super();
            }

            public void insertString(int offs, String str,
                    javax.swing.text.AttributeSet a)
                    throws javax.swing.text.BadLocationException {

                // Null insertions are ignored.
                if (str == null) {
                    return;
                }

                // process hex field
                if (fieldType == _HEX) {
                    // In hex mode a string with any non-hex character is rejected whole with a
                    // beep, so pasting ab1g inserts nothing.
                    if (!isValidHexString(str)) {
                        Toolkit.getDefaultToolkit().beep();
                        return;
                    }
                }

                // process ascii field, or accepted hex field
                int sLength = getLength();

                // Make sure it's less than the maximum allowable length
                if (sLength + str.length() > maxStringLength) {
                    // find the margin
                    int margin = maxStringLength - sLength;
                    // insert as much as the margin can hold
                    super.insertString(offs, str.substring(0, margin), a);

                    // Reached after the part that fits has been inserted: with limit 15, 12
                    // characters present and 5 pasted, the margin is 3, so the first 3 are
                    // inserted, then the beep sounds.
                    Toolkit.getDefaultToolkit().beep();
                }

                else {
                    super.insertString(offs, str, a);
                }
            }

            /**
             * Checks every character against hexString; an empty string passes.
             */
            private boolean isValidHexString(String str) {
                boolean isOk = true;

                for (int i = 0; isOk && (i < str.length()); i++) {
                    char c = str.charAt(i);

                    if (hexString.indexOf(c) == -1) {
                        isOk = false;
                    }
                }
                return isOk;
            }

        }
    }

    private void updateRefreshPanelToolTip() {
        // Tooltip and enabling follow oldState: with mode Off the rate box and label are disabled
        // and the tip explains why; with rate None the tip says the received field will not
        // refresh; otherwise the tip is removed.
        String curTip = null;

        if (refreshPanel != null) {
            if (oldState == 0) {
                curTip =
                        "Auto-refresh is disabled when the path trace mode is "
                                + "\"Off/None.\"";
            }
            else if (refreshComboBox != null
                    && refreshComboBox.getSelectedIndex() == 0) {
                curTip =
                        "Received Field will not auto-refresh when refresh "
                                + "interval is set to \"None.\"";
            }
            refreshPanel.setToolTipText(curTip);

            if (refreshComboBox != null) {
                refreshComboBox.setEnabled(oldState != 0);
            }

            if (refreshLabel != null) {
                refreshLabel.setEnabled(oldState != 0);
            }
        }
    }

    private void toggleTimer() {
        // Only single-endpoint panes run a timer; at circuit level this does nothing. An existing
        // timer is stopped and replaced by a new one.
        synchronized (timerLock) { // One thread at a time...

            if (!circuitLevel) {

                int idx = refreshComboBox.getSelectedIndex();

                if (db.on()) {
                    db.println(getName() + "\tin toggleTimer(), idx=" + idx);
                }

                // Index 0 (None) still runs a timer at rates[3], 30 seconds, because the listener
                // updates the payload label on each tick and performs delayed refreshes; only the
                // regular trace refresh is skipped while the index is 0.
                if (idx == 0) {
                    if ((null != timer) && (true == timer.isRunning())) {
                        if (db.on()) {
                            db.println(getName() + " stop auto-ref timer.");
                        }
                        timer.stop();
                    }

                    timer = null;

                    timer = new javax.swing.Timer(rates[3], timerListener);

                    if (db.on()) {
                        db.println(getName() + " start auto-ref timer, but index is 0");
                    }

                    timer.start();

                }
                else if ((idx > 0) && (idx < rates.length)) {
                    if (null != timer) {
                        if (db.on()) {
                            db.println(getName() + " stop auto-ref timer.");
                        }

                        timer.stop();
                    }

                    timer = null;

                    // Other indices run at their own rate, so index 2 fires every 15000 ms.
                    timer = new javax.swing.Timer(rates[idx], timerListener);

                    if (db.on()) {
                        db.println(getName() + " start auto-ref timer at "
                                + "rate of " + rates[idx]);
                    }

                    timer.start();

                }
                else { // something bad happened...
                    if (db.on()) {
                        db.println(getName() + "bad... stop auto-ref timer!");
                    }
                    timer.stop();
                }
            }
        } // end of synchronized(timerLock)...
    }

    private void saveAutoRefreshPref() {
        // Stores the rate in milliseconds, so index 4 saves 60000.
        if (null != refreshComboBox) {
            int idx = refreshComboBox.getSelectedIndex();
            int rate = rates[idx];

            sellatix.util.Preferences.instance().setInt(autoRefreshPrefPath,
                    autoRefreshPrefKey,
                    rate);
        }
    }

    private int getIndexForMillis(int aMs) {
        // Returns the index of the matching rate, or 0 (None) for a value not in rates, such as
        // 10000.
        int index = 0;

        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == aMs) {
                index = i;
            }
        }

        return index;
    }

    protected void restoreAutoRefreshPref() {
        try {
            // Uses rates[1], 5 seconds, when nothing is stored. toggleTimer is called explicitly
            // because selecting an index that is already selected fires no item event.
            setCursor(java.awt.Cursor.WAIT_CURSOR);

            int rate = sellatix.util.Preferences.instance()
                    .getInt(autoRefreshPrefPath,
                            autoRefreshPrefKey,
                            rates[1]);

            if (null != refreshComboBox) {
                int index = getIndexForMillis(rate);
                refreshComboBox.setSelectedIndex(index);
                toggleTimer();
            }
        }
        finally {
            setCursor(java.awt.Cursor.DEFAULT_CURSOR);
        }
    }

    /**
     * Tick handler; javax.swing.Timer calls it on the event dispatch thread, so it can update
     * widgets directly.
     */
    private class TimerListener implements ActionListener {

        public void actionPerformed(java.awt.event.ActionEvent aE) {
            synchronized (timerLock) {
                // A pending delayed refresh is always used up; a regular refresh additionally
                // needs a mode other than Off and a rate other than None.
                boolean shouldRefresh = false;

                if (numDelayedRefreshes > 0) {
                    shouldRefresh = true;
                    numDelayedRefreshes--;

                    if (db.on()) {
                        db.println(getName() + "delayed refresh : " + numDelayedRefreshes + " refreshes left.");
                    }
                }

                if ((oldState != 0) &&
                        (refreshComboBox != null) &&
                        (refreshComboBox.getSelectedIndex() > 0)) {
                    shouldRefresh = true;
                }

                try {
                    if (shouldRefresh) {
                        if (db.on()) {
                            db.println(getName() + "\tRefresh ex/rcv strings");
                        }

                        if (allowExpect()) {
                            if (expectedArea != null) {
                                // Expected is re-read only when the expected area exists, which is
                                // the single-endpoint case.
                                expectedBytes = jTrace.getExpectedPathTrace();
                            }
                        }

                        receivedBytes = jTrace.getReceivedPathTrace();
                    }
                    // Always update the "C2/V5 Labels".
                    if (db.on()) {
                        db.println(getName() + "\tRefresh C2/V5");
                    }

                    // The payload label is read on every tick; for TTI the tick updates the
                    // last-refresh time instead. An exception skips the remaining reads, but the
                    // displays below still redraw from whatever bytes are held.
                    byte payByte = jTrace.getCurrentPayloadLabel();
                    if (jNum == NUM_J1) {
                        receivedC2V5Label.setText(RECEIVED_C2 +
                                "0x" + PathTraceUtil.hexFromByte((char) payByte));

                    }
                    else if (jNum == NUM_J2) {
                        receivedC2V5Label.setText(RECEIVED_V5 +
                                "0x" + PathTraceUtil.hexFromByte((char) payByte));

                    }
                    else if (jNum == NUM_TTI) {
                        // Display the time of last update...
                        updateRefreshTime();
                    }
                }
                catch (Exception eeps) {
                    if (db.on()) {
                        db.printStackTrace(eeps);
                    }
                }

                // Redraws without toggling, so each area keeps its current text or hex view.
                if (shouldRefresh) {
                    updateDisplay(EXPECTED_SWITCH, false);
                    updateDisplay(RECEIVED_SWITCH, false);
                }
            }
        }
    } // end of private class TimerListener

    private class RefreshComboBoxListener implements ItemListener {
        /**
         * Each selection change fires a deselect for the old item and a select for the new one;
         * acting only on SELECTED restarts the timer once per change.
         */
        public void itemStateChanged(ItemEvent aE) {
            // Only react to the newly selected item...
            if (java.awt.event.ItemEvent.SELECTED == aE.getStateChange()) {
                toggleTimer();
                updateRefreshPanelToolTip();

                // and save the pref...
                saveAutoRefreshPref();
            }
        }
    }

    public void update(Observable obs, Object arg) {

        // Logs the notification and leaves its handling to the superclass.
        if (db.on()) {
            db.println("Got update: " + obs + " ARG: " + arg);
        }

        super.update(obs, arg);
    } // End method "update" -----------------------------------------------------------------------------------

    public boolean queryRemainDirty() {
        // True after an apply that was cancelled or hit a failed write, until the next apply
        // clears it.
        return remainDirty;
    }

    private void registerForUpdates() {
        // Only for Dual-end provisioning do we care...
        if (!circuitLevel) {
            // Observers are added only on single-endpoint panes, while deregisterForUpdates
            // removes this pane from every model; java.util.Observable ignores removal of an
            // observer that was never added.
            for (int i = 0; i < ifModels.length; i++) {
                // hook into interface model
                ifModels[ i ].addObserver(this);
            }
        }
    }

    private void deregisterForUpdates() {
        for (int i = 0; i < ifModels.length; i++) {
            ifModels[ i ].deleteObserver(this);
        }
    }

    protected boolean supportsFormatChange() {

        // The size choice appears only for non-TTI traces on SDH nodes whose trace provides the
        // common feature and where transmit is allowed, excluding type-105 ports on non-HO
        // circuits and type-114 ports when endpoint 0 is not optical.
        if (jNum == NUM_TTI) {
            return false;
        }
        if (isPortOfEqType(105) && !netCircuit.getCircuitTypeObj().isHoCircuitType()) {
            return false;
        }
        if (isPortOfEqType(114) && !isOptical[ 0 ]) { // non optical side
            return false;
        }
        if (nodeModel != null
                && nodeModel.getFramingTypeObj().isSdh()
                && jTrace.providesCommonFeature()
                && allowTransmit()) {
            return true;
        }
        return false;
    }

    private boolean isSTM1EE4Mode() {

        // True only when the first model's port sits on a module of equipment type 113 with
        // payload type 15 or 16; any exception during these lookups gives false.
        boolean b = false;
        try {
            IInterfaceModel mainModel = ifModels[ 0 ];
            int eqType = mainModel.getPortModel().getModuleModel().getEqType();
            if (eqType == 113) {
                int payloadType = mainModel.getPortModel().getPayloadType();
                b = (payloadType == 15
                        || payloadType == 16);
            }
        }

        catch (Exception e) {
        }

        return b;
    }

}// end of JnProvPane
