/*
 * Provides the Swing provisioning tab for a node's general settings: name, contact, coordinates
 * and location text, NTP/SNTP host, date, time, time zone, DST and, where supported, AIS-V
 * insertion on STS-1 SD-P. The controls are built on the first enteringPage call, and
 * refreshFromModel loads them from the NodeModelDelegate and clears every dirty flag. Document,
 * action and property listeners raise one flag per field and mark the pane dirty. onValidate
 * checks the flagged text before applyChangesToModel confirms risky changes with yes/no dialogs
 * and writes only flagged values back. tzFactory must be set by createTimePanel before
 * getCurrentTimeZone runs.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Common.sTime;
import sellatix.cms.idl.Common.sTimeZone;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.CtcTimeZone;
import sellatix.cms.model.CtcTimeZoneFactory;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.IPosition;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.Position;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.BuildInfo;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.InetUtil;
import sellatix.util.IpSubnet;
import sellatix.util.PluralisationUtil;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.BoundTextField;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.CoordinatePropertyEditor;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

/**
 * Serves as its own listener for text documents, buttons and combos, coordinate editors and the
 * Preferences date-format property, so every handler below dispatches on the event source or
 * document.
 */
public class SppGeneralPane extends NodeProvPane implements ActionListener, PropertyChangeListener, DocumentListener {

  /* SppGeneralPane -
     System Provisioning page for General parameters
     - the name, contact, location, operator id, operator specific info, latitude, longitude
     and location description.
     - the date and time (formatted)
     - the SNTP/NTP boolean and the SNTP/NTP server IP
  */

  private static final int MAX_NAME_LENGTH = 64;
  /**
   * Enforced twice: BoundTextField caps typed input at this length, and onValidate rejects longer
   * contact text.
   */
  private static final int MAX_CONTACT_LENGTH = 255;
  private static final int MAX_DESCRIPTION_LENGTH = 255;
  /**
   * A name longer than this but within MAX_NAME_LENGTH is not rejected; onValidate only asks the
   * user to confirm it.
   */
  private static final int MAX_TL1_NAME_LENGTH = 20;

  /**
   * Checked in onValidate only when opIdDirty is set; MAX_OPER_SI_LENGTH follows the same rule
   * with opSIDirty.
   */
  private static final int MAX_OPER_ID_LENGTH      = 9;
  private static final int MAX_OPER_SI_LENGTH      = 118;
  private static final String TL1_TID_CHARS        = "-\"\\";

  private JTextField nameTF;
  private BoundTextField contactTF;
  private JTextField operatorTF;
  /**
   * Both are multi-line areas; opSpecInfoTA is only created by createOperatorPanel and is null
   * otherwise.
   */
  private JTextArea locDescTF, opSpecInfoTA;
  private JCheckBox useSntpCB;
  private JTextField dateTF, timeTF, sntpHostTF;
  private JComboBox  timezoneCB;
  private JCheckBox  useDSTCB;
  private JLabel     sysDescLB;
  private CoordinatePropertyEditor latEdit, longEdit;
  /**
   * Both SDP controls stay null when the node does not support configurable SD-P, so every use is
   * either null-checked or reached only through their own listeners.
   */
  private JCheckBox sdpAisvInsertionCB;
  private JComboBox sdpBerCB;
  /**
   * Found by scanning the date row after it is built, so setDateLabel can relabel it when the
   * date-format preference changes.
   */
  private JLabel    dateLbl;

  /**
   * Each flag is raised by a listener, cleared in refreshFromModel and read by onValidate and
   * applyChangesToModel to decide what to check and write.
   */
  private boolean  nameDirty;
  private boolean  contactDirty;
  private boolean  locationDirty;
  private boolean  latLongDirty;
  private boolean  opIdDirty, opSIDirty;
  /**
   * An edit to the host field raises both this flag and timeDirty, as documentModified shows.
   */
  private boolean  sntpHostDirty;
  private boolean  timeDirty;
  private boolean  timezoneDirty;
  private boolean  useDSTDirty;
  /**
   * Guards every access to operatorTF and opSpecInfoTA, which exist only once createOperatorPanel
   * has run; init sets it to false.
   */
  private boolean  operFieldsAvailable;
  private boolean  sdpAisvInsertionDirty, sdpBerDirty;

  /**
   * Shared by all instances; refreshFromModel sets it to GMT before formatting so a
   * seconds-since-midnight Date prints the node's own hour, minute and second unshifted.
   */
  static final SimpleDateFormat timeFmt = new SimpleDateFormat("H:mm:ss");

  // Time constants in milliseconds
  private static final int ONE_MINUTE = 60000;
  private static final int ONE_HOUR   = 3600000;   // 1000 * 60 * 60;
  /**
   * Debug channel for this pane, created from AbstractShelfProvPane's channel.
   */
  private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "SppGeneralPane");
  /**
   * Assigned in createTimePanel; getCurrentTimeZone dereferences it, so that method cannot run
   * before the time panel is built.
   */
  private CtcTimeZoneFactory tzFactory;
  /**
   * Replaced in applyChangesToModel whenever a time zone or DST change is written.
   */
  private CtcTimeZone currentTz;
  /**
   * Computed at the start of init, before any panel is built, because createTimePanel and
   * createOperatorPanel pass it as the editable flag.
   */
  private boolean hasProvPrivilege = false;


  /**
   * No controls are built here; enteringPage calls init on first entry, detected by nameTF still
   * being null.
   */
  public SppGeneralPane(String title, TabbedView container) {
    super(title, container);
  }

  public CSHelpID getHelpID() { return CSHelpConst.SppGeneralPane; }

  /**
   * Order matters: privileges are resolved first, the panels are stacked top to bottom, and
   * registerWithModel is called only after every control exists.
   */
  private void init() {
    db.info("init: start");

    // Need to be authorized for provisioning to make changes
    setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
    // If running in secure mode, use SecurityLevel.SUPERUSER.
    // Otherwise, provisioning priv is enough.
    //
    NodeModelDelegate nm = (NodeModelDelegate)getUiModel().getNodeModel();
    // In secure mode a SUPERUSER is needed to edit the SNTP, date and time controls; otherwise the
    // PROVISIONING level is enough.
    boolean secureEnabled =
      nm.isSecureMode();

    if (secureEnabled) { 
      hasProvPrivilege = isUserAuthorized(SecurityLevel.SUPERUSER);
    } else {
      hasProvPrivilege = isUserAuthorized(SecurityLevel.PROVISIONING);
    }

    JPanel topPanel = new JPanel();
    topPanel.setLayout(new BoxLayout(topPanel,BoxLayout.Y_AXIS));
    // The whole stack sits in one scroll pane, so a short window scrolls instead of squeezing the
    // panels.
    add(new UScrollPane(topPanel));
    topPanel.add(createInfoPanel());
    topPanel.add(createLocationPanel());
    operFieldsAvailable = false;
    topPanel.add(createTimePanel());
    // When this capability is false both SDP fields are set to null, and refreshFromModel skips
    // them.
    if (pci.isConfigurableSDPSupported()) {
      topPanel.add(createSdpProvisioningPanel());
    } else {
      sdpAisvInsertionCB = null;
      sdpBerCB           = null;
    }
    topPanel.add(createSysDescPanel());

    registerWithModel();

    db.info("init: finish");
  } // end init()

  private JPanel createInfoPanel() {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    panel.setBorder(BorderFactory.createTitledBorder("General"));

    // The name and contact fields get a document listener only when isUserAuthorized() is true;
    // otherwise they are read-only and never raise a flag.
    nameTF = addTextPanel(panel, "Node Name/TID:", 13, isUserAuthorized());
    // Space between Node name and contact
    panel.add(Box.createHorizontalStrut(45));
    // Uses BoundTextField so typed contact text is limited to MAX_CONTACT_LENGTH characters.
    contactTF = addContactPanel(panel, "Contact: ", 13, isUserAuthorized());

    return panel;
  } // end createInfoPanel()

  private JPanel createLocationPanel() {
    JPanel panel = createVerticalPanel("Location");
    panel.setLayout(new BorderLayout(0,0));

    JPanel latLngPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
    latEdit = new CoordinatePropertyEditor("", CoordinatePropertyEditor.LATITUDE);
    longEdit = new CoordinatePropertyEditor("", CoordinatePropertyEditor.LONGITUDE);
    latLngPanel.add(createAttributePanel("Latitude: ", latEdit));
    latLngPanel.add(Box.createHorizontalStrut(46));
    latLngPanel.add(createAttributePanel("Longitude: ", longEdit));
    // Authorized users get property-change notifications that set latLongDirty in propertyChange;
    // others get disabled editors and no listener, so coordinates can never become dirty.
    if (isUserAuthorized()) {
      latEdit.addPropertyChangeListener(this);
      longEdit.addPropertyChangeListener(this);
    }
    else {
      latEdit.setEnabled(false);
      longEdit.setEnabled(false);
    }
    panel.add(latLngPanel, BorderLayout.NORTH);

    JPanel locDescPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    locDescPanel.add(createLabel("Description: "));
    // Two rows of 43 columns with word wrap; the scroll pane below disables horizontal scrolling,
    // so wrapping is the only way long text fits.
    locDescTF = new JTextArea(2, 43);
    locDescTF.setLineWrap(true);
    locDescTF.setWrapStyleWord(true);
    if (isUserAuthorized()) {
      locDescTF.getDocument().addDocumentListener(this);
    }
    else {
      locDescTF.setEnabled(false);
    }
    locDescPanel.add(new UScrollPane(locDescTF,
                                     UScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     UScrollPane.HORIZONTAL_SCROLLBAR_NEVER));
    panel.add(locDescPanel, BorderLayout.SOUTH);

    return panel;
  } // end createLocationPanel()

  /**
   * Builds four stacked rows: SNTP checkbox and host, date and time, time zone combo, and the DST
   * checkbox. It also sets tzFactory and currentTz as a side effect.
   */
  private JPanel createTimePanel() {
    JPanel timePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 5));
    timePanel.setBorder(BorderFactory.createTitledBorder("Time"));
    Dimension newDim = new Dimension(500,140);
    timePanel.setPreferredSize(newDim);
    timePanel.setMinimumSize(newDim);

    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    buttonPanel.add(Box.createHorizontalStrut(5));
    useSntpCB = new JCheckBox("Use NTP/SNTP Server:");
    buttonPanel.add(useSntpCB);
    buttonPanel.add(Box.createHorizontalStrut(20));

    // A null label adds only the field, because the checkbox beside it serves as its label.
    sntpHostTF = addTextPanel(buttonPanel, null, 13, hasProvPrivilege);
    sntpHostTF.setName("NTP/SNTP Server");
    buttonPanel.add(Box.createHorizontalStrut(40));
    timePanel.add(buttonPanel);

    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    panel.add(Box.createHorizontalStrut(7));
    // Any preference value other than "MM/DD/YY" gives the D/M/Y layout; parseTime and
    // setDateLabel apply the same test, so all three stay in step.
    if (Preferences.instance().getProperty("ctc","dateFormat","MM/DD/YY").equals("MM/DD/YY")) {
      dateTF = addTextPanel(panel, "Date (M/D/Y): ", 13, hasProvPrivilege);
    } else {
      dateTF = addTextPanel(panel, "Date (D/M/Y): ", 13, hasProvPrivilege);
    }
    
    // addTextPanel adds the label straight into this row, so the loop picks up that JLabel, the
    // only label in the row, for later relabelling.
    for (int i = 0; i < panel.getComponentCount(); i++) {
      if (panel.getComponent(i) instanceof JLabel)
        dateLbl = (JLabel)panel.getComponent(i);
    }
    
    panel.add(Box.createHorizontalStrut(58));
    timeTF = addTextPanel(panel, "Time (H:M:S): ", 13, hasProvPrivilege);
    timePanel.add(panel);
    
    JPanel timezonePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0,0));
    NodeModelDelegate nm = (NodeModelDelegate) getUiModel().getNodeModel();
    timezoneCB = new JComboBox();
    tzFactory = nm.getCtcTimeZoneFactory();
    // Items are CtcTimeZone objects in factory order, so setSelectedItem below matches by the zone
    // object rather than by text.
    for (int i = 0; i < tzFactory.getNumberofTimeZones(); i++) {
      CtcTimeZone tz = tzFactory.getCtcTimeZone(i);
      timezoneCB.addItem(tz);
    }
    timezonePanel.add(Box.createHorizontalStrut(7));
    timezonePanel.add(createLabel("Time Zone: "));
    Dimension tzNewDim = new Dimension(435,20);
    timezoneCB.setPreferredSize(tzNewDim);
    timezoneCB.setMinimumSize(tzNewDim);
    timezoneCB.setMaximumSize(tzNewDim);
    timezonePanel.add(timezoneCB);
    timePanel.add(timezonePanel);

    JPanel otherPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0,0));
    otherPanel.add(Box.createHorizontalStrut(5));
    useDSTCB = new JCheckBox ("Use Daylight Saving Time");
    otherPanel.add(useDSTCB);
    otherPanel.add(Box.createHorizontalStrut(350));
    // The node's current zone is selected. If the factory has no matching entry,
    // getCurrentTimeZone already falls back to Los Angeles.
    currentTz = getCurrentTimeZone();
    // Selects the node's current zone, as resolved by getCurrentTimeZone.
    timezoneCB.setSelectedItem(currentTz);
    if (timezoneCB.getSelectedItem() == null) {
      timezoneCB.setSelectedItem(tzFactory.getCtcTimeZoneFromID("America/Los_Angeles"));
      db.fine("SppGeneralPane: init timezone to PST\n");
    }
    db.fine("SppGeneralPane: init std tz set to " + ((CtcTimeZone)timezoneCB.getSelectedItem()).getStandTzName() + "\n"
        + "SppGeneralPane: init dst tz set to " + ((CtcTimeZone)timezoneCB.getSelectedItem()).getDstTzName() + "\n");
    // Sets the DST checkbox state and its enabled state from the selected zone before any listener
    // is attached, so this first update marks nothing dirty.
    updateUseDSTcontrol(currentTz);
    timePanel.add(otherPanel);
    
    // Set enabled state according to capabilities of user and node.
    //
    if (hasProvPrivilege) {
      // Listeners are attached only with hasProvPrivilege; without it, toggling these controls
      // raises no flag.
      useSntpCB.addActionListener(this);
      dateTF.addActionListener(this);
      timeTF.addActionListener(this);
      timezoneCB.addActionListener(this);
      useDSTCB.addActionListener(this);
    }
    // The SNTP checkbox needs SUPERUSER whatever the mode, while the date, time and zone controls
    // follow hasProvPrivilege; the DST checkbox enabled state is left to updateUseDSTcontrol.
    useSntpCB.setEnabled(isUserAuthorized(SecurityLevel.SUPERUSER));
    dateTF.setEnabled(hasProvPrivilege);
    timeTF.setEnabled(hasProvPrivilege);
    timezoneCB.setEnabled(hasProvPrivilege);
    
    return timePanel;
  } // end createTimePanel()

  /**
   * Prefixes the key with "SYSTEM.", so "declareSdBerLevel" is looked up as
   * "SYSTEM.declareSdBerLevel" in the node's attribute map.
   */
  private Attribute[] getAttributeArray(String key) {
    return ElementDefaults.getAttributeMap((NodeModelDelegate)getUiModel().getNodeModel())
        .getAttributeArray("SYSTEM." + key);
  }

  /**
   * Maps a stored numeric level back to the matching Attribute item, so the BER combo can select
   * it by object.
   */
  private Attribute getAttributeFor(String key, int value) {
    return ElementDefaults.getAttributeMap((NodeModelDelegate)getUiModel().getNodeModel())
        .getAttributeForVal("SYSTEM." + key, value);
  }
 
  /**
   * Builds the AIS-V checkbox and the SD-P BER level combo. adornSdp then keeps the combo enabled
   * only while the checkbox is both enabled and selected.
   */
  private JPanel createSdpProvisioningPanel() {
    JPanel sdpPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
    NodeModelDelegate nm = (NodeModelDelegate) getUiModel().getNodeModel();

    sdpPanel.setBorder(BorderFactory.createTitledBorder("AIS-V Insertion On STS-1 Signal Degrade - Path"));
    sdpAisvInsertionCB = new JCheckBox("Insert AIS-V on STS-1 SD-P");
    sdpPanel.add(sdpAisvInsertionCB);
    sdpPanel.add(Box.createHorizontalStrut(10));

    sdpPanel.add(createLabel("SD-P BER: "));
    // The combo holds Attribute objects; applyChangesToModel reads the selected one's value as a
    // short.
    sdpBerCB = new JComboBox(getAttributeArray("declareSdBerLevel"));
    sdpBerCB.setEditable(false);
    sdpPanel.add(sdpBerCB);
    sdpPanel.add(Box.createHorizontalGlue());

    if (isUserAuthorized()) {
      sdpAisvInsertionCB.addActionListener(this);
      sdpBerCB.addActionListener(this);
    }
    return sdpPanel;
  } // end createSdpProvisioningPanel()


  /**
   * The label is filled in by refreshFromModel.
   */
  private JPanel createSysDescPanel() {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
    panel.add(new JLabel("System Description: "));
    sysDescLB = new JLabel();
    panel.add(sysDescLB);
    return panel;
  }

  /**
   * Builds the operator id field and the operator-specific text area. The area always gets a
   * document listener, while the id field's editability follows hasProvPrivilege.
   */
  private JPanel createOperatorPanel() {
    JPanel opSpanel = createVerticalPanel("Operator Info");

    opSpanel.setLayout(new BorderLayout());
    JPanel opIdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    opSpanel.add(opIdPanel, BorderLayout.NORTH);
    operatorTF = addTextPanel(opIdPanel, "Operator Id: ", 20, hasProvPrivilege);

    JPanel opSInfoPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    JLabel opSInfoLabel = createLabel("Operator Specific Info: ");
    opSInfoLabel.setToolTipText("Operator Specific Information");
    opSInfoPanel.add(opSInfoLabel);
    Dimension dim = new Dimension(433, 40);
    opSpecInfoTA = new JTextArea();
    opSpecInfoTA.setPreferredSize(dim);
    opSpecInfoTA.setMaximumSize(dim);
    opSpecInfoTA.setMinimumSize(dim);
    opSpecInfoTA.setLineWrap(true);
    opSpecInfoTA.setWrapStyleWord(true);
    opSpecInfoTA.getDocument().addDocumentListener(this);
    opSInfoPanel.add(new UScrollPane(opSpecInfoTA));
    opSpanel.add(opSInfoPanel, BorderLayout.CENTER);
    return opSpanel;
  }

  /**
   * Every label gets a 100x20 preferred size, so labels in different rows line up in columns.
   */
  private JLabel createLabel(String name) {
    JLabel l = new JLabel(name);
    l.setPreferredSize(new Dimension(100, 20));
    return l;
  }

  /**
   * Forces the component to 140x40 and puts the label in the top cell of a 2x1 grid, with a strut
   * below it, so the label sits level with the editor's top edge.
   */
  private JPanel createAttributePanel(String label, JComponent comp) {

    Dimension dim = new Dimension(140, 40);
    comp.setPreferredSize(dim);
    comp.setMinimumSize(dim);
    comp.setMaximumSize(dim);
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 0));
    JPanel labelPanel = new JPanel(new GridLayout(2,1));
    labelPanel.add(createLabel(label));
    labelPanel.add(Box.createHorizontalStrut(2));
    panel.add(labelPanel);
    panel.add(comp);
    return panel;
  }

  /**
   * The label, when given, and the field are added directly to parentPanel. An editable field gets
   * this pane as a document listener; a read-only one gets none, so it can never become dirty.
   */
  private JTextField addTextPanel(JPanel parentPanel, String label, int fieldSize, boolean editable) {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    if (label != null)
      parentPanel.add(createLabel(label));
    JTextField tf = new JTextField(fieldSize);
    tf.setPreferredSize(new Dimension(fieldSize, 20));
    tf.setMaximumSize(new Dimension(fieldSize, 20));
    tf.setMinimumSize(new Dimension(fieldSize, 20));
    parentPanel.add(tf);
    // Without this listener, edits would reach neither documentModified nor setDirty.
    if (editable) {
      tf.getDocument().addDocumentListener(this);
    }
    else
      tf.setEditable(false);
    return tf;
  }

  /**
   * Same layout and listener rules as addTextPanel, but the field is a BoundTextField limited to
   * MAX_CONTACT_LENGTH characters.
   */
  private BoundTextField addContactPanel(JPanel parentPanel, String label, int fieldSize, boolean editable) {
    JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    if (label != null)
      parentPanel.add(createLabel(label));
    BoundTextField tf = new BoundTextField(fieldSize,MAX_CONTACT_LENGTH);
    tf.setPreferredSize(new Dimension(fieldSize, 20));
    tf.setMaximumSize(new Dimension(fieldSize, 20));
    tf.setMinimumSize(new Dimension(fieldSize, 20));
    parentPanel.add(tf);
    if (editable) {
      tf.getDocument().addDocumentListener(this);
    }
    else
      tf.setEditable(false);
    return tf;
  }

  // Implementation of DocumentListener
  public void changedUpdate(DocumentEvent e) {
    // All three DocumentListener callbacks funnel into documentModified, so inserts, removals and
    // attribute changes are treated alike.
    documentModified(e);
  }

  public void insertUpdate(DocumentEvent e) {
    documentModified(e);
  }

  public void removeUpdate(DocumentEvent e) {
    documentModified(e);
  }

  /**
   * Marks the pane dirty for any document, then matches the document by identity and raises the
   * first matching flag. The setText calls in refreshFromModel and setDateLabel also land here,
   * which is why those callers clear the flags afterwards.
   */
  private void documentModified(DocumentEvent e) {
    setDirty();
    Document d = e.getDocument();
    if (d == nameTF.getDocument())
      nameDirty = true;
    else if (d == contactTF.getDocument())
      contactDirty = true;
    else if (d == locDescTF.getDocument())
      locationDirty = true;
    else if (d == sntpHostTF.getDocument()) {
      // A host edit also raises timeDirty, so if NTP/SNTP is unchecked at apply time the manual
      // date/time confirmation and write still run.
      sntpHostDirty = true;
      timeDirty = true;
    }
    else if (operFieldsAvailable && d == operatorTF.getDocument())
      opIdDirty = true;
    else if (operFieldsAvailable && d == opSpecInfoTA.getDocument())
      opSIDirty = true;
    else if (d == dateTF.getDocument() || d == timeTF.getDocument())
      timeDirty = true;
  } // end documentModified()
  
  /**
   * The checkbox follows isUserAuthorized(); the BER combo is enabled only when the checkbox is
   * enabled and selected. The tooltips explain whichever control is disabled. Both SDP controls
   * must be non-null.
   */
  private void adornSdp() {
    sdpAisvInsertionCB.setEnabled(isUserAuthorized());
    if (sdpAisvInsertionCB.isEnabled()) {
      sdpAisvInsertionCB.setToolTipText("");
      if (sdpAisvInsertionCB.isSelected()) {
        sdpBerCB.setEnabled(true);
        sdpBerCB.setToolTipText("");
      } else {
        sdpBerCB.setEnabled(false);
        sdpBerCB.setToolTipText("Provisionable only if AIS-V is inserted");
      }
    } else {
      String unauth = "Provisioning limited to superusers";
      sdpAisvInsertionCB.setToolTipText(unauth);
      sdpBerCB.setEnabled(false);
      sdpBerCB.setToolTipText(unauth);
    }
  }

   // implement ActionListener
  public void actionPerformed(ActionEvent ae) {
    // Every handled source ends in setDirty. A click on the SNTP checkbox raises no flag of its
    // own, because applyChangesToModel reads that checkbox directly.
    Object source = ae.getSource();
    if (null == source) {
      db.severe("Null actionPerformed source!");
      return;
    }
    // Checking NTP/SNTP enables the host field and disables manual date and time; unchecking does
    // the reverse.
    if (source == useSntpCB && hasProvPrivilege) {
      boolean newState = useSntpCB.isSelected();
      db.info("itemStateChanged: "+newState);
      sntpHostTF.setEnabled(newState);
      dateTF.setEnabled(!newState);
      timeTF.setEnabled(!newState);
    } else if (source == timezoneCB) {
      timezoneDirty = true;
      // A new zone recomputes the DST checkbox, which may uncheck or disable it.
      updateUseDSTcontrol((CtcTimeZone)timezoneCB.getSelectedItem());        
    } else if (source == useDSTCB) {
      useDSTDirty = true;
    } else if (source == dateTF || source == timeTF) {
      timeDirty = true;
    } else if (source == sdpAisvInsertionCB) {
      // adornSdp runs first so the BER combo's enabled state follows the new checkbox state at
      // once.
      adornSdp();
      sdpAisvInsertionDirty = true;
    } else if (source == sdpBerCB) {
      sdpBerDirty = true;
    }
    setDirty();
  } // end actionPerformed

  /**
   * Applies data from dialog to the model.
   */
  public void applyChangesToModel() throws Exception {
    // Reads every text value up front, lets the confirmation dialogs veto changes by clearing
    // flags, writes each flagged field through its own setter, then handles SNTP or manual time.
    // If no setter ran it calls refresh().
    db.info("applyChangesToModel: start");
    NodeModelDelegate model = (NodeModelDelegate)getUiModel().getNodeModel();
    String   name = nameTF.getText(),
             contact = contactTF.getText(),
             description = locDescTF.getText(),
             opId = operFieldsAvailable ? operatorTF.getText() : "",
             opSI = operFieldsAvailable ? opSpecInfoTA.getText() : "", 
             latText = (String) latEdit.getValueEx(),
             longText= (String) longEdit.getValueEx(),
             sntpHostText = sntpHostTF.getText();

    boolean applySdpAisvInsertion = false;
    // -1 is kept only when neither SDP flag is set, and in that case setAisvOnSdpBerLevel is not
    // called.
    short   applySdpBer           = (short)-1;
    if (sdpAisvInsertionDirty || sdpBerDirty) {
      applySdpAisvInsertion = sdpAisvInsertionCB.isSelected();
      // Reached only when a flag raised by an SDP control's own listener is set, so both controls
      // exist here.
      Attribute attr = (Attribute)sdpBerCB.getSelectedItem();
      applySdpBer    = attr.getValue().shortValue();
    }

    // The checkbox state, not a dirty flag, decides between the NTP/SNTP branch and the
    // manual-time branch below.
    boolean applySntpSetting = useSntpCB.isSelected();
    if (applySntpSetting) {
      if (sntpHostDirty) {
          // Confirm a changed NTP/SNTP host
        if (sntpHostText.equals(InetUtil.makeDottedString(model.getSntpHost())) ||
            SellatixDialog.yesNoDialog(this,
                                     "Changing the NTP/SNTP server may change the time enough to\n" +
                                     "invalidate the node's performance monitoring counters.\n" +
                                     "\n" +
                                     "Make the change anyway?",
                                     "Change NTP/SNTP Server?"))
          ; // OK - do nothing
        else
          sntpHostDirty = false; // abort setting the host
      }
    }
    else { // !applySntpSetting
      if (timeDirty) {
        // Answering No clears timeDirty, so the date and time fields are not written.
        if (SellatixDialog.yesNoDialog(this,
                                     "Changing the time significantly may invalidate\n" +
                                     "the node's performance monitoring counters.\n" +
                                     "\n" +
                                     "Make the change anyway?",
                                     "Change Node Time?"))
          ; // do nothing - change is okay
        else
          timeDirty = false; // abort the date/time setting
      }
    }
    
    // Applying AIS-V on STS-1 SD-P has many far-reaching effects.  Check that
    // the user intended to enable this function.
    //
    if (applySdpAisvInsertion && sdpAisvInsertionDirty) {
      // Asked only when insertion is being turned on and was changed; turning it off needs no
      // confirmation. Declining clears both SDP flags, so the BER level is not written either.
      if(SellatixDialog.yesNoDialog(this,
                                  "CAUTION: Enabling this check box will cause\n" +
                                  "AIS-Vs to be inserted on some VT1.5 circuits,\n" +
                                  "\n" +
                                  "when the STS-1 SD-P BER threshold is crossed.\n" +
                                  "\n" +
                                  "Non-tunneled UPSR and unprotected links will be affected.\n" +
                                  "Tunneled, 1+1, and BLSR links will not be affected.\n" +
                                  "\n" +
                                  "AIS-V will cause a traffic switch.\n" +
                                  "If any switches cannot be performed, or\n" +
                                  "if any circuits are not protected, traffic will be lost.\n" +
                                  "\n" +
                                  "Enable AIS-V insertion?",
                                  "AIS-V Insertion on STS-1 SD-P"))
        ; // do nothing -- change is allowed
      else { // user says no -- undo the "dirty" bits
        sdpAisvInsertionDirty = false;
        sdpBerDirty           = false;
      }
    }

    // Stays false if every setter is skipped or the SNTP write fails; clearing an unused SNTP host
    // below does not set it.
    boolean changedSomething = false;
    // apply all changes to the model
    if (nameDirty) {
      db.fine("applyChangesToModel: setting name");
      model.setName(nameTF.getText());
      changedSomething = true;
    }
    if (contactDirty) {
      db.fine("applyChangesToModel: setting contact");
      model.setContact(contact);
      changedSomething = true;
    }
    if (locationDirty) {
      db.fine("applyChangesToModel: setting positionDesc");
      model.setPositionDescription(description);
      changedSomething = true;
    }
    if (opIdDirty) {
      db.fine("applyChangesToModel: setting operatorId");
      model.setOperatorId(opId);
      changedSomething = true;
    }
    if (opSIDirty) {
      db.fine("applyChangesToModel: setting operatorSpecInfo");
      model.setOperatorSpecInfo(opSI);
      changedSomething = true;
    }
    if (latLongDirty) {
      db.fine("applyChangesToModel: setting position");
      // Latitude and longitude are written together even if only one editor changed.
      Position position = new Position(latText, longText, "");
      model.setPosition(position);
      changedSomething = true;
    }
    // Zone and DST choice are written together, through both setTimeZone and setCtcTimeZone,
    // whichever of the two flags was raised.
    if (timezoneDirty || useDSTDirty) {
      db.fine("applyChangesToModel: setting timezone");
      CtcTimeZone newTz = (CtcTimeZone) timezoneCB.getSelectedItem();
      model.setTimeZone(newTz, useDSTCB.isSelected());
      model.setCtcTimeZone(newTz); // set the CtcTimeZone
      currentTz = newTz;
      changedSomething = true;
    }
    if (sdpAisvInsertionDirty) {
      db.fine("applyChangesToModel: setting sdpAisvInsertion");
      model.setAisvOnSdp(applySdpAisvInsertion);
      changedSomething = true;
    }
    if (sdpBerDirty) {
      db.fine("applyChangesToModel: setting sdpBer");
      model.setAisvOnSdpBerLevel(applySdpBer);
      changedSomething = true;
    }

    if (applySntpSetting) {
      if (sntpHostDirty) {
        // If the model rejects the host with ConfigError, the error lists the node's internal
        // subnets, and changedSomething keeps its previous value.
        IIpAddr sntpHost = InetUtil.makeIpAddr(sntpHostText);
        db.fine("applyChangesToModel: setting NTP/SNTP host");
        try {
          model.setSntpHost(sntpHost);
          changedSomething = true;
        } catch (ConfigError e) {
          ErrorMsg.displayDetailed(this, EMC.EID_SNTP_INVALID_HOST_PARAM_2, formatInternalSubnets());
        }
      }
    }
    else {
      // clear the NTP/SNTP server host address when it is no longer used
      if (InetUtil.makeIpV4(model.getSntpHost()) != 0) {
        // Switching to manual time also resets any stored NTP/SNTP host to 0.
        db.fine("applyChangesToModel: clearing NTP/SNTP host");
        model.setSntpHost(InetUtil.makeIpAddr(0));
      }
      sTimeZone timeZone = model.getTimeZone();
      if (timeDirty) {
        db.fine("applyChangesToModel: setting time");
        try {
          // parseTime uses the zone selected in the combo and the DST checkbox. Its own
          // IllegalArgumentException messages pass straight through, while a NumberFormatException
          // from a non-numeric part is replaced by a generic message.
          model.setTime(parseTime(dateTF.getText(), timeTF.getText(), timeZone));
          changedSomething = true;
          // Runs after every other write, so the reload shows all applied values and clears every
          // dirty flag.
          refreshFromModel(); // this resets the dirty bits too
        } catch(NumberFormatException e) {
          throw new IllegalArgumentException("Date or time entered is not valid");
        }
      }
    }
    // refresh() reloads the page when the apply turned out to change nothing, for example after
    // every confirmation was declined.
    if (!changedSomething) {
      db.info("applyChangesToModel: set nothing!");
      refresh();
    }
    db.info("applyChangesToModel: finish");
  } // end applyChangesToModel()

  /**
   * Adds the Preferences listener on each entry; leavingPage removes it. The finally block
   * restores the cursor even if init or super.enteringPage throws.
   */
  public void enteringPage() throws Exception {
    // Listen so we can update the date/time label.
    Preferences.instance().addPropertyChangeListener(this);
    try {
      if (uiToolkit != null) {
        uiToolkit.setCursor(Frame.WAIT_CURSOR);
      }
        
      if (nameTF == null) // haven't instantiated yet
        init();
      super.enteringPage();
    }
    finally {
      if (uiToolkit != null) {
        uiToolkit.setCursor(Frame.DEFAULT_CURSOR);
      }
    }
  } // end enteringPage()


  /**
   * Removes the Preferences listener added in enteringPage, so date-format changes no longer reach
   * this pane while it is not shown.
   */
  public void leavingPage() throws Exception {
    Preferences.instance().removePropertyChangeListener(this);
    super.leavingPage();
  }  

  /** Loads data from model into dialog components.
   */
  public void refreshFromModel() throws Exception {
    // Loads every control from the model, then clears all dirty flags at the end.
    db.info("refreshFromModel: start");
    NodeModelDelegate model = (NodeModelDelegate)getUiModel().getNodeModel();
    if (model == null) {
      db.severe("Node Model is null in SppGeneralPane::refresh()");
      return;
    }
    // Each setText here fires documentModified and raises flags, which is why all flags are reset
    // at the end of this method.
    nameTF.setText(model.getName());
    contactTF.setText(model.getContact());
    locDescTF.setText(model.getPositionDescription());
    if (operFieldsAvailable) {
      operatorTF.setText(model.getOperatorId());
      opSpecInfoTA.setText(model.getOperatorSpecInfo());
    }

    IPosition position = model.getPosition();
    latEdit.setValue(position.getLatitude());
    longEdit.setValue(position.getLongitude());
	  
    // A host of 0 means NTP/SNTP is not in use; the second setSelected call sets the final state,
    // checked for any nonzero address.
    int sntpIp = InetUtil.makeIpV4(model.getSntpHost());
    useSntpCB.setSelected(sntpIp == 0);
    useSntpCB.setSelected(sntpIp != 0);
    
    // Superusers only can see NTP/SNTP host address when the platform
    // supports secure mode and secure mode is on.
    boolean canSeeNtpAddress = true;
    // In secure mode on a platform that supports it, only a SUPERUSER can see the host; for others
    // the field text is not updated.
    if (   model.getPlatform().isSecureModeSupported()
        && model.isSecureMode())
      canSeeNtpAddress = isUserAuthorized(SecurityLevel.SUPERUSER);
    
    if (canSeeNtpAddress) { 
      // A zero address shows as an empty field rather than a dotted zero.
      sntpHostTF.setText(sntpIp == 0 ? "" : InetUtil.makeDottedString(sntpIp));
    }
    boolean sntpEnabled = useSntpCB.isSelected();
    sntpHostTF.setEnabled(sntpEnabled);
    dateTF.setEnabled(!sntpEnabled);
    timeTF.setEnabled(!sntpEnabled);

    sTime time = model.getTime();

    
    CtcTimeZone ctz = getCurrentTimeZone();
    timezoneCB.setSelectedItem(ctz);
    
    // Set on each refresh because timeFmt is a shared static.
    timeFmt.setTimeZone(TimeZone.getTimeZone("GMT"));
    
    setDateLabel();

    StringBuffer buf = new StringBuffer(16);
    // For example, 13:05:09 gives 13*3600 + 5*60 + 9 = 47109 seconds, and Date(47109000) formatted
    // in GMT prints "13:05:09". The largest value, 86399000 ms, fits in an int.
    int seconds = time.hour*60*60 + time.minute*60 + time.second;
    Date dte = new Date(seconds*1000);
    buf.append(timeFmt.format(dte));
    buf.append(" ");
    // Appends the zone's short name, using the DST form when dstInEffect is set, for example
    // "13:05:09 PST". parseShorts later reads only the first three numbers, so this suffix is
    // ignored when the time is parsed.
    buf.append(ctz.getDisplayName(time.dstInEffect, ctz.SHORT, Locale.getDefault()));
    timeTF.setText(buf.toString());
    
    updateUseDSTcontrol(ctz);

    // Both SDP controls are null when the capability was absent at init, so this block is skipped.
    if ((sdpAisvInsertionCB != null) && (sdpBerCB != null)) {
      sdpAisvInsertionCB.setSelected(model.getAisvOnSdp());
      sdpBerCB.setSelectedItem(getAttributeFor("declareSdBerLevel", model.getAisvOnSdpBerLevel()));
      adornSdp();
    }

    sysDescLB.setText(BuildInfo.sanitize(model.getSystemDescription()));

    // clear out the dirty bits
    contactDirty = nameDirty = latLongDirty = locationDirty = opSIDirty = opIdDirty =
        useDSTDirty = timezoneDirty = timeDirty =
        sntpHostDirty =  sdpBerDirty = sdpAisvInsertionDirty = false;
    db.info("refreshFromModel: finish");
  } // end refreshFromModel

  /**
   * Builds an sTime from the date and time text and validates each part, throwing
   * IllegalArgumentException with a user-facing message on the first bad part. The timeZone
   * argument is not read; the zone comes from the combo.
   */
  private sTime parseTime(String dateString, String timeString, sTimeZone timeZone) {

    sTime newTime = new sTime();
    // Date: format is mm/dd/yyyy or dd/mm/yyyy
    short timev[] = parseShorts(dateString, '/', 3);
    // For example, "3/7/24" reads as March 7 under MM/DD/YY and as July 3 otherwise.
    if (Preferences.instance().getProperty("ctc","dateFormat","MM/DD/YY").equals("MM/DD/YY")) {
      newTime.month = timev[0];
      newTime.day  = timev[1];
      newTime.year = timev[2];
    } else {
      newTime.day = timev[0];
      newTime.month = timev[1];
      newTime.year  = timev[2];
    }

    // allow for 1 and 2-digit years
    if (newTime.year >= 0 && newTime.year <= 69)
      newTime.year += 2000;
    // Two-digit years 0–69 become 2000–2069 and 70–99 become 1970–1999, so "24" gives 2024, while
    // "85" gives 1985 and then fails the range check below.
    if (newTime.year >= 70 && newTime.year <= 99)
      newTime.year += 1900;

    // Only 2000 through 2037 is accepted, four-digit years included.
    if (newTime.year < 2000 || newTime.year > 2037)
      throw new IllegalArgumentException("The year is not valid.\n" + "The valid range is 2000 through 2037.");

    if (newTime.month < 1 || newTime.month > 12)
      throw new IllegalArgumentException("The month is not valid.");

    // Uses monthDays, so 29/2 is accepted only when the year is divisible by 4.
    if (newTime.day < 1 || newTime.day > monthDays(newTime.month, newTime.year))
      throw new IllegalArgumentException("The day is not valid.");

    // Time: format is hh:mm:ss
    timev = parseShorts(timeString, ':', 3);
    // Tokens past the third are dropped, which lets the " PST" suffix written by refreshFromModel
    // pass through unharmed.
    newTime.hour   = timev[0];
    newTime.minute = timev[1];
    newTime.second = timev[2];

    if (newTime.hour < 0 || newTime.hour > 23)
      throw new IllegalArgumentException("hour is invalid");

    if (newTime.minute < 0 || newTime.minute > 59)
      throw new IllegalArgumentException("minute is invalid");

    if (newTime.second < 0 || newTime.second > 59)
      throw new IllegalArgumentException("second is invalid");

    // dstInEffect becomes true only when the DST checkbox is selected and the chosen zone is in
    // daylight time at this instant. With the box checked outside daylight time the field keeps
    // its constructed value.
    CtcTimeZone tz = (CtcTimeZone) timezoneCB.getSelectedItem();
    // Calendar months run from 0 to 11, hence the month-1.
    GregorianCalendar gc = new GregorianCalendar(newTime.year, newTime.month-1, newTime.day, newTime.hour, newTime.minute, newTime.second); // parameters are year, month (from 0 - 11), date, hour, minute (seconds).
    gc.setTimeZone(tz);
    if (useDSTCB.isSelected()) {
      if (tz.inDaylightTime(gc.getTime())) newTime.dstInEffect = true;
    } else {
      newTime.dstInEffect = false;
    }

    return newTime;
  } // end parseTime()

  /**
   * Returns false when the standard and DST names match, otherwise true for months 4 to 10 and
   * false for the rest.
   */
  private boolean guessMyTimeZone(sTime time, sTimeZone timeZone) {
    // check to see if standard and DST have their own time zone names
    if (timeZone.standardTzName.equals(timeZone.dstTzName))
      return false;

    // DST zone returned: guess that the user wants to turn DST on
    // if the month is between April and October.
    if (time.month >= 4 && time.month <= 10)
      return true;

    // otherwise, guess that he wants DST off.
    return false;
  } // end guessMyTimeZone()

  /**
   * Month lengths for a non-leap year, January first.
   */
  static final int[] mDays = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
  /**
   * Adds one day to February when the year is divisible by 4; for the accepted range 2000–2037
   * this matches the Gregorian rule, since 2000 is a leap year. For example, 2024 gives 29 and
   * 2023 gives 28.
   */
  private static int monthDays(int mon, int year) {
    return mDays[mon-1] + ((mon == 2 && (year % 4 == 0)) ? 1 : 0);
  }
  
  /**
   * Splits on whitespace and the delimiter and parses at most count tokens. Missing tokens stay 0,
   * so "12/25" gives {12, 25, 0}. A non-numeric token, or a number outside the short range, throws
   * NumberFormatException.
   */
  private short[] parseShorts(String text, char delim, int count) {
    StringTokenizer st = new StringTokenizer(text, " \t\n\r\f" + delim);
    short[] s = new short[count];
    int i=0;
    while (st.hasMoreTokens() && i != s.length)
      s[i++] = Short.parseShort(st.nextToken());
    return s;
  }
  
  /**
   * Returns the second whitespace-separated token, for example "PST" from "13:05:09 PST", or ""
   * when there are fewer than two tokens.
   */
  private String parseTzFromStr(String temp) { // get rid of whitespace(anything before zone).
    StringTokenizer st = new StringTokenizer(temp, " \t\n\r\f");
    String args[] = new String[2];
    int i = 0;        
    while (st.hasMoreTokens() && i < 2) 
        args[i++] = st.nextToken();
    if (i > 1) 
        return args[1];
    return "";
  } // end parseTzFromStr

  /** onValidate validates the form fields before a Set/Apply operation.
   * insure that:
   * - contact and location description are at most 255 chars
   * - operator id is at most 9 chars, operator specific info at most 118 chars
   * - node name is not empty and at most 64 chars; confirm names longer than
   *   20 chars or containing whitespace (TL1 access)
   * - an NTP/SNTP host is given when NTP/SNTP is used
   *
   */
  public boolean onValidate() {

    // Every check runs and shows its own error instead of stopping at the first failure. The TL1
    // confirmation dialogs appear only while the result is still valid.
    boolean amValid = true;
    NodeModelDelegate model = (NodeModelDelegate) getUiModel().getNodeModel();
    boolean isSonet = model.getFramingTypeObj().isSonet();

    if (contactDirty) {
      String contact = contactTF.getText();
      if (contact.length() > MAX_CONTACT_LENGTH) {
        ErrorMsg.displayError(this, EMC.EID_CONTACT_LENGTH_PARAM_2, contact, new Integer(MAX_CONTACT_LENGTH).toString());
        amValid = false;
      }
    }
    if (locationDirty) {
      String locDesc = locDescTF.getText();
      if (locDesc.length() > MAX_DESCRIPTION_LENGTH) {
        ErrorMsg.displayError(this, EMC.EID_LOCATION_LENGTH_PARAM_2, locDesc, new Integer(MAX_DESCRIPTION_LENGTH).toString());
        amValid = false;
      }
    }
    if (opIdDirty) {
      String operatorId = operatorTF.getText();
      if (operatorId.length() >  MAX_OPER_ID_LENGTH) {
        ErrorMsg.displayError(this, EMC.EID_OPERATOR_ID_LENGTH_PARAM_2, operatorId, new Integer(MAX_OPER_ID_LENGTH).toString());
        amValid = false;
      }
    }
    if (opSIDirty) {
      String operatorSpecific = opSpecInfoTA.getText();
      if (operatorSpecific.length() >  MAX_OPER_SI_LENGTH) {
        ErrorMsg.displayError(this, EMC.EID_OPERATOR_SPECIFIC_INFO_LENGTH_PARAM_2, operatorSpecific, new Integer(MAX_OPER_SI_LENGTH).toString());
        amValid = false;
      }
    }
    if (nameDirty) {
      String nodeName = nameTF.getText();

      // An empty name and an over-long name can never both apply, so at most one of these two
      // errors is shown.
      if (nodeName.equals("")) {
        ErrorMsg.displayError(this, EMC.EID_EMPTY_NODE_NAME);
        amValid = false;
      }

      if (nodeName.length() > MAX_NAME_LENGTH) {
        ErrorMsg.displayError(this, EMC.EID_NODE_NAME_LENGTH_PARAM_2, nodeName, new Integer(MAX_NAME_LENGTH).toString());
        amValid = false;
      }

      // For example, a 30-character name passes the 64-character limit but asks for confirmation;
      // answering No makes validation fail.
      if (amValid && nodeName.length() > MAX_TL1_NAME_LENGTH) {
        if (!SellatixDialog.yesNoDialog(
          this, "The name specified is more than " +  MAX_TL1_NAME_LENGTH +" characters long.\n" + "This node will not be visible to the GNE for TL1 access. \n\nDo you wish to continue?",
          "Invalid TL1 Node Name")) amValid = false;
      }

      if (amValid) {
        // see if the name is a 2-word TL1 target id (containing "<space>" characters)
        // if so, put up a dialog warning
        char [] nameChars = nodeName.toCharArray();
        // The first whitespace character triggers a single dialog, and the loop then stops
        // whatever the answer.
        for (int i=0; i < nameChars.length; i++) {
          if (Character.isWhitespace(nameChars[i])) {
            if (!SellatixDialog.yesNoDialog(this,
                                          "The name '" + nodeName + "' must be quoted in TL1 " +
                                          "since it contains spaces.\n\n" +
                                          "OK to continue?",
                                          "Special TL1 Node Name")) {
              amValid = false;
            }
            break;
          } // end if(white-space)
        } // end for()
      }
    } // end if (nameDirty)

    // The host must be non-empty whenever the checkbox is checked, even if the host field was
    // never edited.
    if (sntpHostDirty || useSntpCB.isSelected()) {
        // Check for a non-empty NTP/SNTP host
        if (sntpHostTF.getText().equals("")) {
          ErrorMsg.displayError(this, EMC.EID_SNTP_HOST_EMPTY);
          amValid = false;
        }
    }

    return amValid;
  }

  /**
   * Relabels the date field and rewrites its text from the model's time in the current preference
   * order, for example month 3, day 7, year 2024 as "3/7/2024" or "7/3/2024". The setText call
   * fires documentModified, so callers deal with the dirty flags it raises.
   */
  private void setDateLabel() {
    String mdy = Preferences.instance().getProperty("ctc","dateFormat","MM/DD/YY");
    NodeModelDelegate model   = (NodeModelDelegate)getUiModel().getNodeModel();
    sTime     theTime = model.getTime();

    if (mdy.equals("MM/DD/YY")) {
      dateLbl.setText("Date (M/D/Y): ");
      dateTF.setText(theTime.month+"/"+theTime.day+"/"+theTime.year);
    } else {
      dateLbl.setText("Date (D/M/Y): ");
      dateTF.setText(theTime.day+"/"+theTime.month+"/"+theTime.year);
    }
  }

  /**
   * A coordinate editor event raises latLongDirty. A "dateFormat" preference event reformats the
   * date field without leaving the pane dirty, unless it was already dirty before. Exceptions
   * while reformatting are swallowed.
   */
  public void propertyChange(final java.beans.PropertyChangeEvent e) {
    // We're here because of a change in coordinates, or a change in date format in user prefs.
    if (e.getSource() instanceof CoordinatePropertyEditor) {
      // A coordinate event also reaches the name check below, but it only acts when the property
      // is named "dateFormat".
      latLongDirty = true;
      setDirty();
    }

    String id = e.getPropertyName();
    if (id!=null && id.equals("dateFormat")) {
      // Captured before setDateLabel, because that call's setText marks the pane dirty.
      boolean dirty = isProvPaneDirty();
      try {
        setDateLabel();
        // Don't pop up a Save/Discard/Cancel dialog when the
        // date format is the only thing changed.
        timeDirty=false;
        if (!dirty) {
          resetDirty(); 
        }
      } catch (Exception ex) {}
    }
  }

  /**
   * Clean up method. Unregisters this pane from the coordinate editors.
   */
  public void destroy() {
    // The Preferences listener is not handled here; leavingPage removes it.
    if (latEdit != null) {
      latEdit.removePropertyChangeListener(this);
    }
    if (longEdit != null) {
      longEdit.removePropertyChangeListener(this);
    }
    super.destroy();
  }


  /**
   * When the zone's DST and standard abbreviations differ and DST is disabled for it, the box is
   * unchecked but editable by provisioning users. When it is not disabled, the box is checked and
   * editable only if the zone uses daylight time. When the abbreviations match, the box is
   * unchecked and locked.
   */
  private void updateUseDSTcontrol(CtcTimeZone tz) {

            boolean hasDstZone     = !((tz.getDstTzAbbreviation()).equals((tz.getStandTzAbbreviation())));
    // Always asks for the PROVISIONING level, whether or not the node is in secure mode.
    boolean authorizedForProv = isUserAuthorized(SecurityLevel.PROVISIONING);

    // See if this time zone can have DST ever turned off.
            if (hasDstZone) {
        // Both disabled branches give the same result; useDaylightTime does not change the outcome
        // once DST is disabled.
        if (tz.isDSTDisabled() && !tz.useDaylightTime()) {
            useDSTCB.setSelected(false);
            useDSTCB.setEnabled(authorizedForProv);
          } else if (tz.isDSTDisabled() && tz.useDaylightTime()) {
            useDSTCB.setSelected(false);
            useDSTCB.setEnabled(authorizedForProv);
          } else {
            useDSTCB.setSelected(tz.useDaylightTime());
            useDSTCB.setEnabled(tz.useDaylightTime() && authorizedForProv);
          }
      } else {
        useDSTCB.setSelected(false);
        useDSTCB.setEnabled(false);
      }
  }    // end updateUseDSTcontrol

  /**
   * Resolves the node's zone to a factory entry: by ID when one is known, by standard abbreviation
   * when the ID is null or "unknown", or by "PST" when the node reports no zone. If no entry
   * matches, it falls back to America/Los_Angeles.
   */
  private CtcTimeZone getCurrentTimeZone() {
    NodeModelDelegate model = (NodeModelDelegate)getUiModel().getNodeModel();
    sTimeZone shelfTz = model.getTimeZone();
    CtcTimeZone ctcTz = null;

    if (shelfTz != null) {
      String tzID = shelfTz.timeZoneID;
      if (tzID == null || tzID.equals("unknown")) {
        // no time zone ID from the node - look it up by its standard abbreviation.
        ctcTz = tzFactory.getCtcTimeZoneFromAbbrev(shelfTz.standardTzName);
      } else {
        ctcTz = tzFactory.getCtcTimeZoneFromID(tzID);
      }
    } else {
      ctcTz = tzFactory.getCtcTimeZoneFromAbbrev("PST");
    }

    // disable DST when standard and DST have the same name.
    if (shelfTz != null && ctcTz != null) {
      // The DST flag is set on the instance the factory returns. This changes that shared object,
      // and it is skipped when the lookup found no match.
      ctcTz.DisableDST(shelfTz.standardTzName.equals(shelfTz.dstTzName));
    }
    if (ctcTz == null) {
      ctcTz = tzFactory.getCtcTimeZoneFromID("America/Los_Angeles");
    }

    return ctcTz;
  }

  /**  formats internal subnets into a string to be used in error messages */
  private String formatInternalSubnets() {
    // Stays " " when the model is null or an exception occurs, and becomes "" when there are no
    // internal subnets.
    String internalSubnetsString = " ";
    try {
      StringBuffer internalSubnetsStringBuilder = new StringBuffer();
      NodeModelDelegate nm = (NodeModelDelegate)getUiModel().getNodeModel();
      if (nm != null)
      {
        IpSubnet[] internalSubnets = nm.getPlatform().getInternalSubnets(nm);
        // Produces " IP <address> (<subnet>, <subnet>) <is> reserved for internal communication",
        // where PluralisationUtil picks the word forms from the subnet count.
        if ((internalSubnets != null) && (internalSubnets.length > 0))
        {
          internalSubnetsStringBuilder.append(" IP ");
          internalSubnetsStringBuilder.append(PluralisationUtil.s("address", internalSubnets.length));
          internalSubnetsStringBuilder.append(" (");
          internalSubnetsStringBuilder.append(internalSubnets[0]);
          for (int i = 1; i < internalSubnets.length; ++i)
          {
            internalSubnetsStringBuilder.append(", ");
            internalSubnetsStringBuilder.append(internalSubnets[i]);
          }
          internalSubnetsStringBuilder.append(") ");
          internalSubnetsStringBuilder.append(PluralisationUtil.s("is", internalSubnets.length));
          internalSubnetsStringBuilder.append(" reserved for internal communication");
        }
        internalSubnetsString = internalSubnetsStringBuilder.toString();
      }
    } catch (Exception e) {
      if (db.on()) { db.println("error getting internal subnets"); }
    }
    return (internalSubnetsString);
  }

} // end class SppGeneralPane
