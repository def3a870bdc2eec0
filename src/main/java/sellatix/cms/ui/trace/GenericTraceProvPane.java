/*
 * Lets a user view and provision the transmit, expected and received trace strings of a set of
 * trace lines, one per port, in Section, Path or TTI mode. The constructor stores the lines, picks
 * a starting format from the enabledFormats bit mask, builds the panels and calls
 * registerForLineUpdates. refreshFromModel reads the selected port's format, trace strings, trace
 * mode and (for Path) payload label into the widgets. applyChangesToModel writes the mode, the
 * format and any non-empty new strings back to the same line. Fields such as traceFormat,
 * maxStringLength, oldState, modeChanged, disableAis, resetToDefaults and remainDirty carry state
 * between these steps, and a Swing timer re-reads the received trace every five seconds while
 * auto-refresh is on.
 */
package sellatix.cms.ui.trace;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.Ec1LineUpdate;
import sellatix.cms.model.IGenericTraceLine;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OcnLineUpdate;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.TraceMode;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.AnnotatedException;
import sellatix.util.CEMC;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;

/*
 * GenericTraceProvPane for Section, Path and TTI Trace. 
 */
public class GenericTraceProvPane extends NodeProvPane
  implements ActionListener, DocumentListener 
{
    // debugging machinery
  private static final SDebug db = new SDebug("GenericTraceProvPane");

  /**
   * Length limit for a new transmit string. The constructor and changeFormat set it to LENGTH_64
   * for format 0, LENGTH_16 for format 1, and LENGTH_1 (or twice that for hex entry) for format 2;
   * it sizes transmitField, the NUL fill in nullify, and the trim check in applyChangesToModel.
   */
  private int maxStringLength;

  /**
   * Limit used whenever format 1 (16 byte) is the current format.
   */
  private static final int LENGTH_16 = 15;    // 16 bytes - \0

  /**
   * Not static because the constructor raises it to 64 for TTI panes; every other mode keeps 62.
   * It is also the ASCII limit and initial size of the expected field.
   */
  private int LENGTH_64 = 62;

    // for TTI, max is 64 bytes
  private int expMaxStringLength = LENGTH_64;

  /**
   * Limit for the 1-byte format in ASCII entry; hex entry doubles it to two digits.
   */
  private static final int LENGTH_1  = 1;     // just 1 byte  
  
    // Trace format constants
  public static final int CONVERT_TO_TEXT = 0;
  /**
   * These two values double as trace format indexes: 0 is the 64-byte format and 1 the 16-byte
   * format, while the 1-byte format is the literal 2. bytesToString treats any value other than
   * CONVERT_TO_TEXT as a hex request.
   */
  public static final int CONVERT_TO_HEX  = 1;

  /**
   * Switch button labels name the view a click would switch to: updateDisplay shows HEXMODE while
   * text is displayed and ASCIIMODE while the hex dump is displayed.
   */
  private static final String HEXMODE = "Hex Mode";
  private static final String ASCIIMODE = "ASCII Mode";

  /**
   * createTraceModePanel picks one of these three checkbox labels according to paneMode.
   */
  protected static final String Q_DISABLE_AIS = "Disable AIS on TIM-S?";
  protected static final String Q_DISABLE_AIS_RDI = "Disable AIS/RDI on TIM-S?";
  protected static final String Q_DISABLE_FDI_OTN = "Disable FDI on TTIM?";
  /**
   * Combo box items; getTraceModeFromComboBox and setTraceModeComboBox compare against these exact
   * strings to map to and from the numeric trace modes.
   */
  protected static final String TRACE_OFF    = "Off/None";
  protected static final String TRACE_AUTO   = "Auto";
  protected static final String TRACE_MANUAL = "Manual";
  /**
   * Full list offered unless the module model reports that it does not support auto trace.
   */
  protected static final String[] modeChoices = new String[] { TRACE_OFF, TRACE_AUTO, TRACE_MANUAL };

  /**
   * Reduced list for modules without auto trace support.
   */
  protected static final String[] manualModeChoices = new String[] { TRACE_OFF, TRACE_MANUAL };

  /**
   * Level combo items for TTI panes; the selected index is passed unchanged to setMonitoringLevel
   * of each DwdmTrkLineModel line.
   */
  protected static final String[] levelChoices = new String[] { "Section", "Path" };

    // Commands
  protected static final String DISABLE_AIS = "DISABLE AIS";
  /**
   * Action commands dispatched by actionPerformed; the three *_SWITCH values are also the selector
   * argument of updateDisplay.
   */
  protected static final String LEVEL_CHANGE = "LEVEL_CHANGE";
  protected static final String INTERFACE_CHANGE = "INTERFACE_CHANGE";
  protected static final String TRACEMODE_COMMAND = "TRACEMODE_SWITCH";
  protected static final String FACTORY_DEFAULT   = "FACTORY_DEFAULT";
  protected static final String TRANSMIT_SWITCH   = "TRANSMIT_SWITCH";
  protected static final String EXPECTED_SWITCH   = "EXPECTED_SWITCH";
  protected static final String RECEIVED_SWITCH   = "RECEIVED_SWITCH";

    // TITLE CONSTANT
  protected static final String RECEIVED_C2 = "Received C2: ";
  
  /**
   * Titled-border texts for the format panel, chosen by paneMode in createFormatPanel.
   */
  protected static final String J0_STRINGSIZE = "Transmit Section Trace String Size";
  protected static final String J1_STRINGSIZE = "Transmit Path Trace String Size";
  protected static final String TTI_STRINGSIZE = "Trail Trace String Size";

  /** String name for FormatSpec for trace packet of 1 byte */
  protected static final String TRACE_STRINGSIZE_1  = "1 byte"; 
  /** String name for FormatSpec for trace packet of 16 bytes */
  protected static final String TRACE_STRINGSIZE_16 = "16 byte";
  /** String name for FormatSpec for trace packet of 64 bytes */
  protected static final String TRACE_STRINGSIZE_64 = "64 byte";
    
  protected static final String TRANSMIT_LABEL = "    New Transmit String: ";
    
    // for switching to hex or ascii mode
  protected static final String HEX   = "Hex (1 byte)"; 
  /**
   * Labels of the ASCII/hex radio buttons. makeButton sets no action command, so each radio button
   * reports its label as its command; both the transmit and expected groups share these labels,
   * and actionPerformed tells them apart by event source.
   */
  protected static final String ASCII = "ASCII";

    // flag of hex or ascii mode
  protected boolean dispTransmitAsString = true;
  /**
   * Each flag is true while the matching text area shows printable text and false while it shows
   * the hex dump; updateDisplay flips it only when asked to toggle.
   */
  protected boolean dispExpectedAsString = true;
  protected boolean dispReceivedAsString = true;

    // Transmit Trace Path bytes
  protected char[] transmitBytes;

    // Expected Trace Path bytes
  protected char[] expectedBytes;

    // Received Trace Path bytes
  protected char[] receivedBytes;
  
    // Trace Format Selection: 0 = 64 bytes, 1 = 16 bytes, 2 = 1 byte
  protected int traceFormat = CONVERT_TO_HEX;

    // Trace Mode Selection: 
  private int oldState = 0;
  /**
   * Set when the user touches the trace mode combo or the AIS checkbox; applyChangesToModel sends
   * a mode only when this is true and the mode differs from oldState. Cleared by refreshFromModel
   * and after a successful apply.
   */
  private boolean modeChanged = false;

  /**
   * Mirrors the AIS checkbox; getTraceModeFromComboBox folds it into mode 3 (auto) or 4 (manual).
   */
  private boolean disableAis = false;
  /**
   * Set by the Default button so the next apply first asks the user to confirm the reset.
   */
  private boolean resetToDefaults = false;
  /**
   * Reported through queryRemainDirty; set when an apply is declined or fails, cleared when an
   * apply runs to its end.
   */
  private boolean remainDirty = false;
  
  /**
   * Index into models of the port being shown; setEffectivePort copies it from the port combo's
   * selected index, with 0 when nothing is selected.
   */
  private int effectivePort;

  // one trace line for each port
  protected IGenericTraceLine[] models;

  // section, path or TTI
  protected TraceMode paneMode;

 // Trace Format Selection enabled flags
  protected int enabledFormats;

  /**
   * Created only for enabled formats and only when more than one format is enabled, so any of
   * these can be null; the static setSelected and setEnabled helpers tolerate that.
   */
  private JRadioButton trace16ByteRB;
  private JRadioButton trace64ByteRB;
  private JRadioButton trace1ByteRB;
   
  /**
   * Transmit and expected ASCII/hex radios; the transmit hex radio is enabled only in the 1-byte
   * format.
   */
  private JRadioButton transAsciiRB;
  private JRadioButton transHexRB;
  private JRadioButton expAsciiRB;
  private JRadioButton expHexRB;
   
  /**
   * lvlCB exists only in TTI panes, so allowLevelChange tests it for null.
   */
  private JComboBox traceModeBox, ifCB, lvlCB;
  /**
   * Its label depends on paneMode; setTraceModeComboBox and disableProvisioning decide when it is
   * enabled and checked.
   */
  private JCheckBox disableAisBox;

  /**
   * Read-only areas showing the current strings, filled by updateDisplay.
   */
  private JTextArea transmitArea;
  private JTextArea expectedArea;
  private JTextArea receivedArea;
  
  // supposed to be 1, 16, 64 bytes
  private TraceTextField transmitField = null;
  /**
   * Sized by LENGTH_64 regardless of the trace format; only the ASCII/hex choice changes its
   * limit.
   */
  private TraceTextField expectedField = null;
  /**
   * Each button toggles its area between text and hex by calling updateDisplay with changeFormat
   * true.
   */
  private JButton transmitButton;
  private JButton expectedButton;
  private JButton receivedButton;

  /**
   * Clears both new-string fields, selects Off and flags a reset to defaults.
   */
  private JButton factoryDefaultButton;

  private JLabel expectedFieldLabel;
  
  /**
   * Exists only in Path panes (see supportC2Label); shows the payload label read in
   * refreshFromModel.
   */
  private JLabel receivedC2Label; 

  private JLabel transmitLabel;

  /**
   * Scroll panes for the three areas; updateDisplay scrolls the matching one back to the top after
   * writing a hex dump.
   */
  private JScrollPane jsp1;

  private JScrollPane jsp2;

  private JScrollPane jsp3;
  
  /**
   * True only for Path panes; guards every use of receivedC2Label.
   */
  private boolean supportC2Label;

   //the default margin for each area
  private static final int MARGIN = 10; 

    // Received/Transmit/Expected trace retrieved failure messages. 
  private static final String SND_RETRIEVE_FAILURE = "<comm error>";
  /**
   * Markers returned by the trace getters in place of trace data; updateDisplay compares the
   * retrieved array, as a String, with these values to decide whether to disable the toggle button
   * and show the text unchanged.
   */
  private static final String EXP_RETRIEVE_FAILURE = "<comm error>";
  private static final String REC_RETRIEVE_FAILURE = "<comm error>";
  /**
   * Returned when the line reports it cannot request a received trace.
   */
  private static final String REC_RETRIEVE_NOT_ATTEMPTED = "<not available for current card state>";
  /**
   * Returned when the last read trace mode (oldState) is 0, i.e. off.
   */
  private static final String REC_RETRIEVE_NOT_ATTEMPTED_OFF = "<not available for current trace mode>";
  /**
   * Used by changeFormat to blank the transmit area until the next refresh refills it.
   */
  private static final String EMPTY_TRACE = ""; 

  private JButton refreshPB;

  // Date format. Used by the Date formatter which is used to format the timestamp
  // of auto-refresh.
  private static final SimpleDateFormat dateFormat = 
                       new SimpleDateFormat("MM/dd/yyyy hh:mm:ss");

  // Shows last refresh time for received trace.
  private JLabel refreshTimeLabel;

  // Commands for auto-refresh
  private static final String REFRESH = "Refresh";
  /**
   * Command of the auto-refresh checkbox; the timer below runs at autoRefreshRate milliseconds,
   * 5000 ms matching the checkbox's "every 5 sec" label.
   */
  private static final String AUTO_REFRESH_CMD = "AUTO_REFRESH";
  private static final int autoRefreshRate = 5000;

  // Checkbox for auto-refresh.
  private JCheckBox autoRefreshCB;

  /** Timer to update the received trace automatically. */
  private Timer refreshTimer = new Timer(autoRefreshRate, new ActionListener() {
    // A javax.swing.Timer runs this on the event dispatch thread, so refreshReceivedTrace may
    // update widgets directly.
    public void actionPerformed(ActionEvent e) {
      refreshReceivedTrace();
    }
  });
    
  /** refresh received trace pane */
  protected void refreshReceivedTrace() {
    // Grab the selected index to determine which model to update.
    db.fine("Refreshing receive trace");
              // getReceivedTrace already turns failures into a marker string; passing false to
              // updateDisplay keeps the current text or hex view and stamps the refresh time.
              try {
                  receivedBytes = getReceivedTrace(getEffectivePort());
              } catch (Exception  exx) {
                  SDebug.printStackTrace( exx );
              }
      updateDisplay(RECEIVED_SWITCH,false);
  }

  /**
   * Preference location for the auto-refresh setting: Section panes use one key and every other
   * pane mode, Path included, shares the TTI key.
   */
  private static final String autoRefreshPrefPath = "ctc";
  private static final String autoRefSecPrefKey = "SectionTrc-refresh-rate";
  private static final String autoRefTTIPrefKey = "TTITrc-refresh-rate";

  /**
   * Stores the checkbox state under the mode's key; does nothing until createReceivedPanel has
   * built the checkbox.
   */
  private void saveAutoRefreshPref() {
    if (null != autoRefreshCB) {
      String prefKey =
        (paneMode == TraceMode.SECTION) ? autoRefSecPrefKey : autoRefTTIPrefKey;
      boolean isActive = autoRefreshCB.isSelected();
      Preferences prefs = Preferences.instance();
      prefs.setBoolean(autoRefreshPrefPath, prefKey, isActive);
    }
  }
  
  /**
   * Keeps only the low 8 bits of c; with pad the character takes three columns so it lines up with
   * hexFromByte output. Example: 0x141 masks to 0x41, giving " A " padded or "A" unpadded.
   */
  public static String charFromByte( char c, boolean pad )
  {
    int ch = c & 0xff;
    
    if (pad) {
      return " " + (char) ch + " ";
    }
    else {
      return String.valueOf((char) ch);
    }
  }

  /**
   * Two lower-case hex digits of the low byte plus a space; a one-digit result gets a leading
   * zero. Example: 0x0A gives "0a ", 0x1FF gives "ff ".
   */
  public static String hexFromByte( char c )
  {
    String hexStr = Integer.toHexString( c & 0xff );
    if (hexStr.length() == 1) {
      hexStr = "0"+hexStr;
    }
    return hexStr + " ";
  }

  /**
   * Writes the bytes unpadded between brackets for debugging, after their count.
   */
  public void printBytes( char[] ca )
  {
    db.print(" Bytes length=" + ca.length +  " [");
    for (int i=0; i<ca.length; i++) {
      String str = charFromByte(ca[i], false);      
      db.print(str);
    }
    db.println("]");
  }
    
  /**
   * Text mode keeps only characters from space up to 127 and drops the rest. Hex mode emits one
   * block per 16 characters: an offset line of padded characters (non-printable ones and spaces
   * shown blank) and below it the hex values. Example: "AB" plus 0x01 gives "00 :  A  B    " then
   * a newline, five spaces and "41 42 01 ".
   */
  public static String bytesToString( char[] ca, int type )
  {
    String ts = new String( ca );    
    StringBuffer sb = new StringBuffer();
    int u = ts.length();

    if (type == CONVERT_TO_TEXT) {
      for (int i=0; i<u; i++) {
        char c = ts.charAt(i);
        if (c >= ' ' && c < 128) {
          sb.append( charFromByte(c, false) );
        }
      }
    }
    else {
      // 16 bytes per line: offset and characters, then their hex values
      for (int i=0; i<u; i+=16) {
        // Caps the last block at the string length, so a 20-character trace gives a block of 16
        // and one of 4.
        int v = Math.min(i+16, u);
        // The offset goes through hexFromByte, so it prints as two hex digits: 64 characters give
        // offsets 00, 10, 20 and 30.
        sb.append( hexFromByte((char) i ));
        sb.append(": ");
        for (int j=i; j<v; j++) { // loop 16 times
          char c = ts.charAt(j);
          if (c > ' ' && c < 128) {
            sb.append( charFromByte(c, true) );
          }
          else {
            sb.append( charFromByte(' ', true) );
          }
        }
        sb.append('\n');
        sb.append("     ");
        for (int j=i; j<v; j++) {
          char c = ts.charAt(j);
          sb.append( hexFromByte( c ));
        }
        // A newline separates blocks but none follows the last one.
        if (i + 16 < u) {
          sb.append('\n');
        }
      }
    }      

    return sb.toString();
  }


    /**
     * @return true if the specified formatBitMask bit is on, false otherwise
     */
  private boolean isFormatEnabled( int formatBitMask )
  {
    // Bit n of enabledFormats enables format n: bit 0 the 64-byte, bit 1 the 16-byte and bit 2 the
    // 1-byte format. Example: enabledFormats 5 (binary 101) enables 64 byte and 1 byte but not 16
    // byte.
    return (enabledFormats & (1 << formatBitMask)) != 0;
  }


    /**
     * @return true if multiple formats are enabled, false otherwise
     */
  private boolean isFormatSelectable()
  {
    // Counts the three format bits; the format panel appears only when the count exceeds one.
    // Example: 5 gives two and returns true, 2 gives one and returns false.
    int enabledCount = 0;
    if ( isFormatEnabled(0) ) {
      ++enabledCount;
    }
    if ( isFormatEnabled(1) ) {
      ++enabledCount;
    }
    if ( isFormatEnabled(2) ) {
      ++enabledCount;
    }
    if (enabledCount > 1) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * The order here matters: paneMode and the TTI limits must be set before fields are sized,
   * models must be set before initContentPane builds the port combo from getPortNames, and the
   * starting format fixes maxStringLength before createTransmitPanel sizes transmitField.
   */
  public GenericTraceProvPane(String title, 
                              TabbedView  tabbedView,
                              TraceMode   paneMode, 
                              IGenericTraceLine[] trkLines, 
                              int enabledFormats)
  {
    super(title, tabbedView);
    this.paneMode = paneMode;
    this.enabledFormats = enabledFormats;

    // TTI raises the 64-byte limit from 62 to 64 and keeps the expected limit in step.
    if (paneMode == TraceMode.TTI) {
      LENGTH_64  = 64;     // for TTI, max is 64 bytes
      expMaxStringLength = LENGTH_64;
    }

    // Registered with this pane as listener under FACTORY_DEFAULT, so actionPerformed handles the
    // reset.
    factoryDefaultButton = new JButton("Default");
    factoryDefaultButton.addActionListener(this);
    factoryDefaultButton.setActionCommand(FACTORY_DEFAULT);
    addButton(factoryDefaultButton);
    enableComponent(factoryDefaultButton);
        
    // At this point ifCB is still null, so updateIfCB, whether run now or queued, only refreshes
    // if the combo exists by the time it runs.
    refreshMyLines(trkLines);
    // Starts with the largest enabled format: 64 byte if bit 0 is set, else 16 byte if bit 1 is
    // set, else 1 byte. An enabledFormats of 0 also ends in the 1-byte branch.
    if ( isFormatEnabled(0) ) {
      maxStringLength = LENGTH_64;
      traceFormat = CONVERT_TO_TEXT; 
    }
    else if ( isFormatEnabled(1) ) {
      maxStringLength = LENGTH_16;
      traceFormat = CONVERT_TO_HEX; 
    } else {
      maxStringLength = LENGTH_1;
      traceFormat = 2; 
    }
    initContentPane();
    registerForLineUpdates();
  }
    
  /**
   * Blanks the transmit field, records the new format and sets its length limit. For the 16- and
   * 64-byte formats the hex radio is disabled, and if it was selected the ASCII radio is clicked,
   * which runs actionPerformed and switches the field back to ASCII. In the 1-byte format the
   * limit is one character for ASCII or two hex digits. setMaxLength also clears the field's text.
   */
  public void changeFormat(int newFormat)
  {
    nullify(transmitField);
    traceFormat = newFormat;
    if (traceFormat == CONVERT_TO_HEX) {
      maxStringLength = LENGTH_16;
      transHexRB.setEnabled(false);
      if (transHexRB.isSelected()) { 
        transAsciiRB.doClick();     
      }
            
    }
    else if (traceFormat == 0) {
      maxStringLength = LENGTH_64;
      transHexRB.setEnabled(false);
      if (transHexRB.isSelected()) {
        transAsciiRB.doClick();
      }
    }
    else { // Hex-1 Byte
      transHexRB.setEnabled(true);
      // ascii mode
      if ( transAsciiRB.isSelected() ) {
        maxStringLength = LENGTH_1;
      }
      else {
        maxStringLength = LENGTH_1*2;
      }
    }

    if (transmitField != null) {
      transmitField.setMaxLength(maxStringLength);
    }
    // The current transmit string is blanked here; refreshFromModel redraws it through
    // updateDisplay right after calling this.
    transmitArea.setText(EMPTY_TRACE);
  }
    
  /**
   * Hex entry always allows two digits. Switching back to ASCII only restores the one-character
   * limit in the 1-byte format; in the 16- and 64-byte formats the current limit is left as it is.
   * Each call to setMaxLength clears the field.
   */
  public void changeTransStringType(int newFormat )
  {
    if (newFormat == TraceTextField.HEX) { 
      if (transmitField != null) {
        transmitField.setType(TraceTextField.HEX);
        transmitField.setMaxLength(LENGTH_1*2);
        maxStringLength = LENGTH_1*2;
      }
    }
    else {
      if (transmitField != null) {
        transmitField.setType(TraceTextField.ASCII);
        if (traceFormat == 2) {
          transmitField.setMaxLength(LENGTH_1);
          maxStringLength = LENGTH_1;
        }
      }
    }
  }

  /**
   * The expected limit does not follow the trace format: two digits for hex, LENGTH_64 characters
   * for ASCII; the field is cleared either way.
   */
  public void changeExpStringType(int newFormat )
  {
    if (newFormat == TraceTextField.HEX) { 
      if (expectedField != null) {
        expectedField.setType(TraceTextField.HEX);
        expectedField.setMaxLength(LENGTH_1*2);
        expMaxStringLength = LENGTH_1*2;
      }
    }
    else {
      if (expectedField != null) {
        expectedField.setType(TraceTextField.ASCII);
        expectedField.setMaxLength(LENGTH_64);
        expMaxStringLength = LENGTH_64;
      }
    }
  }

  /**
   * These three hooks return true here; initContentPane, refreshFromModel and the change checks in
   * applyChangesToModel consult them.
   */
  public boolean allowTransmit()
  {
    return true;
  }
        
  public boolean allowExpect()
  {
    return true;
  }

  public boolean allowReceived()
  {
    return true;
  }

  /**
   * True only in TTI panes, where lvlCB exists, and only once a level is selected.
   */
  public boolean allowLevelChange()
  {
    return lvlCB != null && lvlCB.getSelectedIndex() != -1;
  }
    
  /**
   * Fixed-width font so the hex dump columns from bytesToString line up; read-only because these
   * areas only display current values.
   */
  protected JTextArea createTextArea()
  {
    JTextArea result = new JTextArea();
    result.setFont( new Font("Monospaced", Font.PLAIN, 12));
    result.setColumns(60);
    result.setRows(4);
    result.setLineWrap(true);
    result.setEditable(false);
    result.setBackground(Color.lightGray);
    return result;
  }
    
  /**
   * Builds the top row: the port combo from getPortNames, the level combo for TTI panes, the
   * mode-specific AIS checkbox, the trace mode combo and, for Path panes, the received payload
   * label.
   */
  private Component createTraceModePanel()
  {
    JPanel tmp = new JPanel();
    tmp.setLayout( new BoxLayout(tmp, BoxLayout.X_AXIS ) );

    db.fine("adding interface call back");
        
    tmp.add( new JLabel("Port: ") );
    // Items are passed to the constructor before the listener is attached, so no INTERFACE_CHANGE
    // action fires while the combo is built.
    ifCB = new JComboBox(getPortNames());
    ifCB.addActionListener(this);
    ifCB.setActionCommand(INTERFACE_CHANGE);
    tmp.add(ifCB);
    tmp.add( Box.createHorizontalStrut(MARGIN) );
        
    if (paneMode == TraceMode.TTI) {
      db.fine("adding level call back for TTI");
      tmp.add( new JLabel("Level: ") );
      lvlCB = new JComboBox( levelChoices );
      lvlCB.addActionListener(this);
      lvlCB.setActionCommand( LEVEL_CHANGE );
      tmp.add(lvlCB);
      tmp.add( Box.createHorizontalStrut(MARGIN) );
    }
        
    if ( paneMode == TraceMode.SECTION ) {
      disableAisBox = new JCheckBox(Q_DISABLE_AIS_RDI);
    }
    else if ( paneMode == TraceMode.PATH ) {
        disableAisBox = new JCheckBox(Q_DISABLE_AIS);
    }
    else if ( paneMode == TraceMode.TTI ) {
        disableAisBox = new JCheckBox(Q_DISABLE_FDI_OTN);
    }
    else {
      db.severe("!ERROR! disableAisBox is null!");
    }
        
    tmp.add( new JLabel("Received Trace Mode: ") );

      // cards without auto trace support only offer off and manual
    String[] tracemodeChoices = modeChoices;

    // When the module lacks auto trace support only Off and Manual are offered; if the module
    // lookup throws, the full list is kept.
    try {
      if (getUiModel() instanceof ModuleModel) {
        boolean isRegen = !((ModuleModel) getUiModel()).supportsAutoTrace();
        if (isRegen) {
          tracemodeChoices = manualModeChoices;
        }
      }
    }
    catch (AbstractCmsNoSuchEntityException ex) {
      db.println("Caught CmsNoSuchEntity in createTraceModePanel");
      if (db.on) {
        SDebug.printStackTrace(ex);
      }
    }
    traceModeBox = new JComboBox(tracemodeChoices);
    traceModeBox.addActionListener(this);
    traceModeBox.setActionCommand(TRACEMODE_COMMAND);       	

    tmp.add(traceModeBox);
    tmp.add( Box.createHorizontalStrut(MARGIN) );
    enableComponent(traceModeBox);

    disableAisBox.addActionListener(this);
    disableAisBox.setActionCommand(DISABLE_AIS);
    tmp.add(disableAisBox);
    enableComponent(disableAisBox);
    tmp.add( Box.createHorizontalStrut(MARGIN) );
     
    // Only Path panes show the received payload label; refreshFromModel fills it.
    supportC2Label = (paneMode == TraceMode.PATH);
    if (supportC2Label) {
      receivedC2Label = new JLabel(RECEIVED_C2+"  ");
      tmp.add(receivedC2Label);
    }
    return tmp;
  }
    
  /**
   * No action command is set, so each radio button's command is its label, such as "16 byte" or
   * "ASCII", which actionPerformed matches against.
   */
  private JRadioButton makeButton(JPanel panel, ButtonGroup group, String buttonLabel)
  {
    JRadioButton radioButton = new JRadioButton(buttonLabel);
    radioButton.addActionListener(this);
    group.add(radioButton);
    panel.add(radioButton);
    enableComponent(radioButton);
    return radioButton;
  }
    
  /**
   * Only called when more than one format is enabled. Buttons are added in 1, 16, 64 byte order
   * and none is selected here; refreshFromModel selects the one matching the line's format.
   */
  private Component createFormatPanel()
  {
    JPanel tsPanel = new JPanel(new GridLayout(1,0));
        
    if ( paneMode == TraceMode.SECTION ) {
      tsPanel.setBorder(BorderFactory.createTitledBorder(J0_STRINGSIZE));
    }
    else if (paneMode == TraceMode.PATH) {
      tsPanel.setBorder(BorderFactory.createTitledBorder(J1_STRINGSIZE));
    }
    else if (paneMode == TraceMode.TTI) {
      tsPanel.setBorder(BorderFactory.createTitledBorder(TTI_STRINGSIZE));
    }
    ButtonGroup group = new ButtonGroup();
    if ( isFormatEnabled(2) ) {
      trace1ByteRB = makeButton(tsPanel, group, TRACE_STRINGSIZE_1);
    }
    if ( isFormatEnabled(1) ) {
      trace16ByteRB = makeButton(tsPanel, group, TRACE_STRINGSIZE_16);
    }
    if ( isFormatEnabled(0) ) {
      trace64ByteRB = makeButton(tsPanel, group, TRACE_STRINGSIZE_64);
    }
    JPanel tsPane = new JPanel();
    tsPane.setLayout( new BoxLayout(tsPane, BoxLayout.X_AXIS ) );
    tsPane.add(tsPanel);
    return tsPane;
  } 

  
  /**
   * Builds the current-transmit area with its toggle button, the ASCII/hex radios and the
   * new-string field sized by maxStringLength as set in the constructor.
   */
  private Component createTransmitPanel()
  {
    JPanel tspPanel = new JPanel();
    tspPanel.setBorder(BorderFactory.createTitledBorder("Transmit"));
    tspPanel.setLayout(new BoxLayout(tspPanel, BoxLayout.Y_AXIS));
        
    JPanel tmpPanel = new JPanel();
    tmpPanel.setLayout(new BoxLayout(tmpPanel, BoxLayout.X_AXIS));
    tmpPanel.add(new JLabel("Current Transmit String:"));
    transmitArea = createTextArea();        
    jsp1 = new UScrollPane(transmitArea, 
                           ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                           ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
    tmpPanel.add(jsp1);
        
    transmitButton = new JButton(HEXMODE);
    transmitButton.addActionListener(this);
    transmitButton.setActionCommand(TRANSMIT_SWITCH);
    tmpPanel.add(transmitButton);
        
    tspPanel.add(tmpPanel);
        
    JPanel tsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    tsPanel.add(new JLabel("Transmit String Type:"));
    ButtonGroup _group = new ButtonGroup();

    transAsciiRB = makeButton(tsPanel, _group, ASCII);
    tsPanel.add(transAsciiRB);
    transHexRB = makeButton(tsPanel, _group, HEX);
    // ASCII starts selected, matching the ASCII type a new TraceTextField starts with.
    transAsciiRB.setSelected(true);
    tsPanel.add(transHexRB);
    tspPanel.add(tsPanel);
        
    JPanel tmpPan = new JPanel();
    tmpPan.setLayout( new BoxLayout(tmpPan, BoxLayout.X_AXIS ) );
    transmitLabel = new JLabel(TRANSMIT_LABEL);
    tmpPan.add(transmitLabel);
    enableComponent(transmitLabel);

    transmitField = new TraceTextField( maxStringLength );
    // Every insert or removal in the field, including programmatic setText calls, reaches the
    // DocumentListener methods below and marks the pane dirty.
    transmitField.getDocument().addDocumentListener( this );
    tmpPan.add(transmitField);
    enableComponent(transmitField);
    tspPanel.add(tmpPan);
    return tspPanel;
  }
    
  /**
   * Same layout as the transmit panel, but the new-string field starts at LENGTH_64 whatever the
   * trace format.
   */
  public Component createExpectedPanel()
  {
    JPanel tspPanel = new JPanel();
    tspPanel.setBorder(BorderFactory.createTitledBorder("Expected"));
    tspPanel.setLayout(new BoxLayout(tspPanel, BoxLayout.Y_AXIS));
        
    JPanel tmpPan = new JPanel();
    tmpPan.setLayout(new BoxLayout(tmpPan, BoxLayout.X_AXIS));
    tmpPan.add(new JLabel("Current Expected String:"));
        
    expectedArea = createTextArea();
    jsp2 = new UScrollPane(expectedArea, 
                           ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                           ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
    tmpPan.add(jsp2);
    expectedButton = new JButton(HEXMODE);
    expectedButton.addActionListener(this);
    expectedButton.setActionCommand( EXPECTED_SWITCH );
    tmpPan.add( expectedButton );
    tspPanel.add(tmpPan);
        
    JPanel radPan = new JPanel(new FlowLayout(FlowLayout.LEFT));
    radPan.add(new JLabel("Expected String Type:"));
    ButtonGroup _group = new ButtonGroup();

    expAsciiRB = makeButton(radPan, _group, ASCII);
    radPan.add(expAsciiRB);
    expHexRB = makeButton(radPan, _group, HEX);

    expAsciiRB.setSelected(true);
    radPan.add(expHexRB);
    tspPanel.add(radPan);
        
    JPanel tmpPan2 = new JPanel();
    tmpPan2.setLayout( new BoxLayout(tmpPan2, BoxLayout.X_AXIS));
    expectedFieldLabel = new JLabel("     New Expected String: ");
    tmpPan2.add(expectedFieldLabel);
    enableComponent(expectedFieldLabel);
        
    expectedField = new TraceTextField( LENGTH_64 );
    expectedField.getDocument().addDocumentListener( this );
    tmpPan2.add(expectedField);
    enableComponent(expectedField);
    tspPanel.add(tmpPan2);
    return tspPanel;
  }

  /**
   * Stacks the current-received area above a row with the Refresh button, the auto-refresh
   * checkbox and the refresh timestamp. The checkbox starts unselected; enteringPage restores it
   * from preferences.
   */
  public Component createReceivedPanel()
  {
    JPanel tspPanel = new JPanel();
    tspPanel.setBorder(BorderFactory.createTitledBorder("Received"));
    tspPanel.setLayout(new BoxLayout(tspPanel, BoxLayout.Y_AXIS));
        
    JPanel tmpPanel = new JPanel();
    tmpPanel.setLayout(new BoxLayout(tmpPanel, BoxLayout.X_AXIS));
    refreshPB = new JButton(REFRESH);
    refreshPB.addActionListener(this);
    refreshPB.setActionCommand(REFRESH);
    refreshPB.setAlignmentY(Component.CENTER_ALIGNMENT);
    tmpPanel.add(Box.createHorizontalStrut(4));
    tmpPanel.add(refreshPB);

    // Add the auto-refresh checkbox.
    autoRefreshCB = new JCheckBox("Auto-refresh (every 5 sec)", false);
    autoRefreshCB.setActionCommand(AUTO_REFRESH_CMD);
    autoRefreshCB.addActionListener(this);
    tmpPanel.add(Box.createHorizontalStrut(4));
    tmpPanel.add(autoRefreshCB);
    // Glue pushes the timestamp label to the right end of the row.
    tmpPanel.add( Box.createGlue() );
    refreshTimeLabel = new JLabel("");

    tmpPanel.add(refreshTimeLabel);

    JPanel tmpPan = new JPanel();
    tmpPan.setLayout(new BoxLayout(tmpPan, BoxLayout.X_AXIS));
    tmpPan.add(new JLabel("Current Received String:"));
    receivedArea = createTextArea();
    jsp3 = new UScrollPane ( 
         receivedArea,
         ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
         ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
    tmpPan.add(jsp3);
    receivedButton = new JButton(HEXMODE);
    receivedButton.addActionListener(this);
    receivedButton.setActionCommand(RECEIVED_SWITCH);
    tmpPan.add(receivedButton);
        
    tspPanel.add(tmpPan);
    tspPanel.add(tmpPanel);
    return tspPanel;
  }

  /**
   * Stacks the sections top to bottom; the format panel appears only when more than one format is
   * enabled, and the three string panels only when their allow hooks return true.
   */
  public void initContentPane()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
    panel.add( createTraceModePanel() );
    if ( isFormatSelectable() ) {
      panel.add( createFormatPanel() );
    }
    if ( allowTransmit() ) {
      panel.add( createTransmitPanel() );
    }
    if ( allowExpect() ) {
      panel.add( createExpectedPanel() );
    }
    if ( allowReceived() ) {
      panel.add( createReceivedPanel() );
    }
    add( new UScrollPane(panel) );
  }

  /**
   * Fills the field with maxStringLength NUL characters, using the limit in force before any
   * format change that follows.
   */
  protected void nullify(JTextField field)
  {
    if (field != null) {
      field.setText( new String(nullByteArray()) );
    }
  }
    
  /**
   * Java already zero-fills new arrays; the loop makes the zero content explicit. Its length
   * follows maxStringLength, e.g. 15 for the 16-byte format.
   */
  protected byte[] nullByteArray()
  {
    byte[] result = new byte[ maxStringLength ];
    for (int i=0; i<result.length; i++) {
      result[i] = 0x00;
    }
    return result;
  }

  /**
   * Stamps the received row with the current time in the shared dateFormat pattern.
   */
  private void updateRefreshTime()
  {                  
    String lastRefresh = 
      "Refreshed at " + dateFormat.format(new Date());
    refreshTimeLabel.setText(lastRefresh);
  }
    
  /**
   * button selects which of the three area, bytes, toggle button and scroll pane sets to use. A
   * retrieval marker disables the toggle button and forces the marker to appear as text. Otherwise
   * text is shown when exactly one of the stored display flag and changeFormat is true, so false
   * redraws the current view and true flips it. Example: dispTransmitAsString true plus a click
   * gives hex and stores false; the next click gives text and stores true.
   */
  public void updateDisplay(String button,boolean changeFormat) 
  {
    boolean stringAsByte = false;
    String errMsg = null;
    JTextComponent textArea = null;
    JScrollPane jsp = null;
    JButton switchButton = null;
    char[] byteArr = null;
    db.info("Calling updateDisplay: command=" + button + " sw=" + changeFormat);
    if (button.equals(TRANSMIT_SWITCH)) {
      stringAsByte = dispTransmitAsString;
      textArea = transmitArea;
      byteArr = transmitBytes;
      switchButton = transmitButton;
      jsp = jsp1;
      if (new String(transmitBytes).equals(SND_RETRIEVE_FAILURE)) {
        stringAsByte = true;
        changeFormat = false;
        transmitButton.setEnabled(false);
      }
      else {
        transmitButton.setEnabled(true);
      }
    }
    else if (button.equals(EXPECTED_SWITCH)) {
      stringAsByte = dispExpectedAsString;
      textArea = expectedArea;
      byteArr = expectedBytes;
      switchButton = expectedButton;
      jsp = jsp2;
      if (new String(expectedBytes).equals(EXP_RETRIEVE_FAILURE)) {
        stringAsByte = true;
        changeFormat = false;
        expectedButton.setEnabled(false);
      }
      else {
        expectedButton.setEnabled(true);
      }
    }
    else if (button.equals(RECEIVED_SWITCH)) {
      // The timestamp is renewed on every received redraw, including a text/hex toggle.
      updateRefreshTime();
      stringAsByte = dispReceivedAsString;
      textArea = receivedArea;
      byteArr = receivedBytes;
      switchButton = receivedButton;
      jsp = jsp3;
      String tmpStr = new String( receivedBytes );
      if ( tmpStr.equals(REC_RETRIEVE_NOT_ATTEMPTED) || 
           tmpStr.equals(REC_RETRIEVE_FAILURE) ||  
           tmpStr.equals(REC_RETRIEVE_NOT_ATTEMPTED_OFF) ){
        errMsg = tmpStr;
        stringAsByte = true;
        changeFormat = false;
        receivedButton.setEnabled(false);
      }
      else {
        receivedButton.setEnabled(true);
      }
    }
        
    // An unknown command leaves jsp null and nothing is drawn.
    if (jsp == null) {
      return;
    }
    else if (textArea != null && byteArr != null) { 
      db.info("Setting TextArea: byteArr.length=" + byteArr.length );
      // errMsg is set only for the received markers, which are shown as plain text.
      if (errMsg != null) {
        textArea.setText(errMsg);
      }
      else if ( (!stringAsByte && changeFormat) || (stringAsByte && !changeFormat) ) {
        textArea.setText( bytesToString(byteArr, CONVERT_TO_TEXT) );
        if (switchButton != null) {
          switchButton.setText(HEXMODE);
        }
      }
      else {
        textArea.setText( bytesToString(byteArr, CONVERT_TO_HEX) );
        if (switchButton != null) {
          switchButton.setText(ASCIIMODE);
        }
        if (jsp != null) {
          // Hex dumps are taller than the area, so the view returns to the top after each dump is
          // written.
          jsp.getViewport().setViewPosition(new Point(0,0));
        }
      }
            
      // The flag is stored only on a toggle; it then records whether text is now displayed.
      if (changeFormat) {
        if (button.equals(TRANSMIT_SWITCH)) {
          dispTransmitAsString = !stringAsByte;
        }
        else  if (button.equals(EXPECTED_SWITCH)) {
          dispExpectedAsString = !stringAsByte;
        }
        else  if (button.equals(RECEIVED_SWITCH)) {
          dispReceivedAsString = !stringAsByte;
        }
      }
    }
  }
  
  /**
   * The expected field is enabled only when both the caller and isUserAuthorized allow it;
   * disabling also clears it, which fires the document listener.
   */
  protected void setExpected(boolean shouldEnable)
  {
    if (expectedFieldLabel != null && expectedField != null) {
      shouldEnable = shouldEnable & isUserAuthorized();
      expectedFieldLabel.setEnabled(shouldEnable);
      expectedField.setEnabled(shouldEnable);
      if (!shouldEnable) {
        expectedField.setText(null);
      }
    }
  }
    
  /**
   * Dispatches on the action command. Each branch leaves doDirty true unless it clears it; the
   * three toggle branches return early, so display toggles never mark the pane dirty.
   */
  public void actionPerformed(ActionEvent e)
  {
    boolean doDirty = true;
    db.info("actionPerformed "+e);
    String action = e.getActionCommand();
    if ( action.equals(TRACEMODE_COMMAND) ) {
      // Selecting a mode equal to the last read oldState does not mark the pane dirty, but
      // modeChanged stays set. Passing false avoids reselecting the combo item, which would fire
      // this action again, and only updates the expected field and AIS checkbox. Example: choosing
      // Auto with disableAis false gives mode 1 and disables the expected field.
      modeChanged = true;

      int currentMode = getTraceModeFromComboBox();
      if (oldState == currentMode) {
        db.info("No Changes in TraceMode, set dirty to false!" );
        doDirty = false;
      }
      setTraceModeComboBox(currentMode, false);
    } 
    else if ( action.equals(DISABLE_AIS) && disableAisBox != null ) {
      // getTraceModeFromComboBox later folds this flag into mode 3 or 4.
      modeChanged = true;
      disableAis = disableAisBox.isSelected();
    }
    else if ( action.equals(TRANSMIT_SWITCH) ) {
      updateDisplay(TRANSMIT_SWITCH, true);
      return;
    }
    else if ( action.equals(EXPECTED_SWITCH) ) {
      updateDisplay(EXPECTED_SWITCH, true);
      return;
    }
    else if ( action.equals(RECEIVED_SWITCH) ) {
      updateDisplay(RECEIVED_SWITCH, true);
      return;
    }
    else if ( action.equals(FACTORY_DEFAULT) ) {
        // Selecting Off fires the combo's action event, so the TRACEMODE branch also runs; the AIS
        // checkbox is then cleared and locked, and the actual reset waits for confirmation in
        // applyChangesToModel.
        nullify(transmitField);            
        nullify(expectedField);
        traceModeBox.setSelectedItem( TRACE_OFF );
        if (disableAisBox != null) {
          disableAisBox.setSelected(false);
          disableAisBox.setEnabled(false);
        }
        resetToDefaults = true;           // reset to factory defaults
    }
    else if ( action.equals(TRACE_STRINGSIZE_1) ) {
      // Size labels map to format indexes: 1 byte to 2, 16 byte to 1, 64 byte to 0.
      changeFormat( 2 );
    }
    else if ( action.equals(TRACE_STRINGSIZE_16) ) {
      changeFormat( 1 );
    }
    else if ( action.equals(TRACE_STRINGSIZE_64) ) {
      changeFormat( 0 );
    }
    else if ( action.equals(ASCII) )  {
      // A type change alone does not mark the pane dirty, though clearing existing text through
      // setMaxLength does via the document listener. Any ASCII event not from the transmit radio
      // is treated as the expected radio.
      doDirty = false;
      if (e.getSource() == transAsciiRB) {
        changeTransStringType( TraceTextField.ASCII );
      } else {
        changeExpStringType( TraceTextField.ASCII );
      }
    }
    else if ( action.equals(HEX) ) {
      doDirty = false;
      if (e.getSource() == transHexRB) {
        changeTransStringType( TraceTextField.HEX );
      } else {
        changeExpStringType( TraceTextField.HEX );
      }
    }
    else if ( action.equals(INTERFACE_CHANGE) ) {
        // switch interface 
        // ask the user if he wants to apply and switch 
      if (isProvPaneDirty()) {
        // The dirty check and the apply run before refreshFromModel calls setEffectivePort, so
        // pending edits are applied to the previously shown port.
        askUserToApply();
      }
      // refreshFromModel rereads everything for the newly selected port and resets the dirty flag.
      refreshFromModel();
      doDirty = false;
    }
    else if ( action.equals(LEVEL_CHANGE) )   {
      if (isProvPaneDirty()) {
        // As with a port change, pending edits are applied first; refreshFromModel then pushes the
        // new level to the lines through setLevelValue before reading them.
        askUserToApply();
      }
      refreshFromModel();
      doDirty = false;
    }
    else if ( action.equals(REFRESH) ) { 
        doDirty = false;
        // Manual refresh rereads only the received trace.
        refreshReceivedTrace();
    }
    else if ( action.equals(AUTO_REFRESH_CMD) ) {

      // Starts or stops the timer to match the checkbox; the isRunning checks skip redundant
      // calls, and the null checks cover the timer being cleared by dispose.
      doDirty = false;  // since we never dirty this pane
      if ( autoRefreshCB.isSelected() ) {
        if (null != refreshTimer) {
          if (!refreshTimer.isRunning()) {
            if (db.on()) db.println("Starting auto-refresh timer");
            refreshTimer.start();
          }
        }
      } else {
        if (null != refreshTimer) {
          if (refreshTimer.isRunning()) {
            if (db.on()) db.println("Stopping auto-refresh timer");
            refreshTimer.stop();
          }
        }
      }
      // The choice is saved at once, not only when the page is left.
      saveAutoRefreshPref();
    }
    
    if (doDirty) {
      db.info("calling dirty from action performed");
      setDirty();
    }
  }

  private void askUserToApply()
  {
    // Only a "yes" applies; a failure is reported but the port or level switch still goes ahead.
    if ( SellatixDialog.yesNoDialog(GenericTraceProvPane.this,"Apply changes?","Changes not applied") ) {
      try {
        applyChangesToModel();
        resetDirty();
      } catch (Exception ex) {
        ErrorMsg.displayDetailed(GenericTraceProvPane.this, 
                                 EMC.EID_FAIL_APPLY_CHANGES, 
                                 ex.getMessage());
      }
    }
  }
  /**
   * These three cover every document edit of the transmit and expected fields, including
   * programmatic ones.
   */
  public void changedUpdate(DocumentEvent e) { db.info("calling dirty from change update");setDirty(); }
  public void insertUpdate(DocumentEvent e)  { db.info("calling dirty from insert update"); setDirty(); }
  public void removeUpdate(DocumentEvent e)  { db.info("calling dirty from remove update"); setDirty(); }
    
  // trace modes: 0 = off, 1 = auto, 2 = manual, 3 = auto with AIS disabled, 4 = manual with AIS disabled
  private void setTraceModeComboBox(int currentMode, boolean setSelection)
  {
    // The first part picks the combo item (only when setSelection is true) and disables the
    // expected field in the auto modes 1 and 3. The second part sets the AIS checkbox: off clears
    // and locks it; in TTI panes or line-terminated modules the user may change it (if
    // authorized), starting cleared for modes 1 and 2 and checked for 3 and 4; in every other case
    // it is checked and locked. Example: a Path pane on a non-DWDM module in mode 4 gets an
    // enabled, checked box.
    if (currentMode == 0) {
      if (setSelection) {
        traceModeBox.setSelectedItem( TRACE_OFF ); 
      }
      setExpected(true);
    } else if (currentMode == 1 || 
               currentMode == 3) 
    { 
      if (setSelection) {
        traceModeBox.setSelectedItem( TRACE_AUTO ); 
      }
      setExpected(false);
    } else {
      if (setSelection) {
        traceModeBox.setSelectedItem( TRACE_MANUAL ); 
      }
      setExpected(true);
    }
        
    if (currentMode == 0) {     
      disableAisBox.setSelected(false);
      disableAisBox.setEnabled(false);
      disableAis = false;
    } else if (currentMode != 3 && 
               currentMode != 4) 
    {           
      getEffectivePort();
      if (paneMode == TraceMode.TTI || isLineTerminated()) {
        disableAisBox.setEnabled( isUserAuthorized() );
        disableAisBox.setSelected(false);
        disableAis = false;
      }
      else if ( isSectionTerminated() ) {
        disableAisBox.setEnabled(false);
        disableAisBox.setSelected(true);
        disableAis = true;
      } 
      else { // unknown configuration. when is this done?
        disableAisBox.setEnabled(false);
        disableAisBox.setSelected(true);
        disableAis = true;
      }      
    } else {
      getEffectivePort();
      if (paneMode == TraceMode.TTI || isLineTerminated()) {
        disableAisBox.setEnabled( isUserAuthorized() );
        disableAisBox.setSelected(true);
        disableAis = true;
      }
      else if ( isSectionTerminated() ) {
        disableAisBox.setEnabled(false);
        disableAisBox.setSelected(true);
        disableAis = true;
      } 
      else { // unknown configuration. when is this done?
        disableAisBox.setEnabled(false);
        disableAisBox.setSelected(true);
        disableAis = true;
      }
    }
  } 
    
    /** returns the trace mode selected in the trace mode combo box **/
  private int getTraceModeFromComboBox()
  {
    // Maps the combo text plus the AIS flag to a mode number: Off to 0, Auto to 1 or 3, anything
    // else to 2 or 4. Example: Manual with disableAis true gives 4.
    int currentMode;
    String tmode = (String)traceModeBox.getSelectedItem();
    if (tmode.equals(TRACE_OFF))  {
      currentMode = 0;
    }
    else if (tmode.equals(TRACE_AUTO)) {
      if (disableAisBox != null && disableAis) {
        currentMode = 3;
      } else {
        currentMode = 1;
      }
    } else {
      if (disableAisBox != null && disableAis) {
        currentMode = 4;
      } else {
        currentMode = 2;
      }
    }

    return currentMode;
  }

  /**
   * Starts at true and asks the line only when it is a DwdmTrkLineModel in a TTI pane; a missing
   * line, another line type or a failed query all leave it true.
   */
  private boolean isOTNStatusOff( int effectivePort ) {
      
    boolean otnIsTurnedOFF = true;
    IGenericTraceLine line = getModel( effectivePort );
      if (line != null) {
        if (line instanceof DwdmTrkLineModel) {
          if (paneMode == TraceMode.TTI) {
            try {
              otnIsTurnedOFF = !((DwdmTrkLineModel)line).getOTNStatus();
            } catch( Exception e ) {
              db.println("Caught Exception in isOTNStatusOff");
              if (db.on()) {
                SDebug.printStackTrace(e);
              }
            }
          }
        }
      }

    return otnIsTurnedOFF;
  }

  /**
   * Only Section panes on DWDM modules can report transparent mode; every other case returns
   * false.
   */
  private boolean isTransparentTermMode()
  {
    boolean result = false;
    if (paneMode == TraceMode.SECTION && getUiModel() instanceof DwdmModuleModel) {
      DwdmModuleModel model = ((DwdmModuleModel)getUiModel());
      result = model.isTransparent();
    }
    return result;
  }
    
  /**
   * An empty field means the user entered no new string, so that string is left unchanged on the
   * line.
   */
  private boolean sendTraceStringChanged()
  {
    return (allowTransmit() && (transmitField != null) && (transmitField.getText().length() > 0));
  }
    
  private boolean expectTraceStringChanged()
  {
    return (allowExpect() && expectedField != null && expectedField.getText().length() > 0 );
  }
  
  /**
   * Overridable check that applyChangesToModel uses to refuse provisioning a protect line.
   */
  protected boolean isProtectLine(IGenericTraceLine line) {
    return line.isProtectLine();
  }
  
  /**
   * Runs in order: confirm a pending reset, find the line and reject protect lines, send the trace
   * mode if it changed, send the format, warn when strings will be ignored, send the new transmit
   * and expected strings, then clear the flags and fields. Mode errors other than ConfigError and
   * ProvisionError, and any format or string error, set remainDirty and are rethrown as
   * AnnotatedException.
   */
  public void applyChangesToModel() throws Exception
  {
    boolean goodToGo = true;
    if (resetToDefaults) {
      if ( SellatixDialog.yesNoDialog(GenericTraceProvPane.this,
                                  "The trace fields have been reset to their factory defaults.\n"+
                                  "This may cause a loss of traffic.\n\n"+
                                  "OK to continue?",
                                  "Reset to Defaults") ) {
        // Declining leaves resetToDefaults set, so the next apply asks again.
        resetToDefaults = false;        // reset for another use.
      }
      else {
        goodToGo = false;
        remainDirty = true;
      }
    }

    // Common opening text reused by the error dialogs below.
    StringBuffer msb = new StringBuffer();
    msb.append("Apply failed for trace mode:\n");
        
    msb.append("Please check for the following incompatible conditions:\n");
    int effectivePort = getEffectivePort();

    IGenericTraceLine  line = getModel( effectivePort );
    if (goodToGo) {
      // With no line for the port, every later step is skipped without a message.
      if (line == null) {
        goodToGo = false;       // oh no. UI not initialized
      } else if (isProtectLine(line)) { // can be a ptr line, PM line, etc
        // Protect lines are refused and the widgets reloaded, discarding the user's edits.
        ErrorMsg.displayError(this, sellatix.util.EMC.EID_PROTECT_LINE_NOT_PROV);
        refreshFromModel();
        goodToGo = false;       // do not apply
      }
    }
            
    int currentMode = getTraceModeFromComboBox();            
    // The mode is sent only after a user change that differs from the last read mode; on success
    // oldState takes the new value, which getReceivedTrace then uses to tell whether tracing is
    // off.
    if ( goodToGo && modeChanged && 
         (currentMode != oldState) ) 
    {
      try {
        setTraceMode( effectivePort, currentMode );
        db.info("stop trace timer !");
            
        db.info("start trace timer !");
        
        db.info("Set TraceMode to: " + currentMode);
        oldState = currentMode;     // judgement by screen
      }
      catch (ConfigError ce) {
        StringBuffer ttmsb = new StringBuffer();
        ttmsb.append(msb);
        // The hint differs: non-TTI panes point at transparent termination, TTI panes at the G.709
        // flag.
        if (paneMode != TraceMode.TTI) {
          ttmsb.append("1) Termination Mode is Transparent\n");
        }
        else {
          ttmsb.append("1) G.709 flag is not enabled\n");
        }
        ErrorMsg.displayError( this, 
                               sellatix.util.EMC.EID_INVALID_CONFIG_PARAM_1,
                               ttmsb.toString());
        remainDirty = true;
        goodToGo = false;           // do not send this trace format
      }
      catch (ProvisionError pe) 
      {
        StringBuffer ttmsb = new StringBuffer();
        ttmsb.append(msb);
        remainDirty = true;
        goodToGo = false;           // do not send this trace format
              
        if ( getUiModel() instanceof ModuleModel ) {
          ModuleModel mdl = (ModuleModel) getUiModel();
                
          // On a platform whose is310ma check is true a specific one-port message is shown;
          // otherwise the full ProvisionError is shown.
          if ( mdl.getNodeModelDelegate().getPlatform().is310ma() ) {
            ttmsb.append("1) Section Trace can be provisioned on one port only\n");
            ErrorMsg.displayError( this, 
                                   sellatix.util.EMC.EID_INVALID_CONFIG_PARAM_1,
                                   ttmsb.toString());
          } else {
            ErrorMsg.displayDetailed(GenericTraceProvPane.this, 
                                     sellatix.util.CEMC.EID_FAIL_APPLY_CHANGES, 
                                     pe);
          }
        } else {
          ErrorMsg.displayDetailed(GenericTraceProvPane.this, 
                                   sellatix.util.CEMC.EID_FAIL_APPLY_CHANGES, 
                                   pe);
        }
      }
      catch (Exception ee) {
        db.severe("EXCEPTION SETTING SECTION STATE");
        SDebug.printStackTrace(ee);
        remainDirty = true;
        throw( new AnnotatedException( "Error applying changes", ee ) );
      }
    }
        
    // Reached unless an earlier step stopped the apply; the format is written each time, even when
    // it did not change.
    if (goodToGo) {
      try {
        setTraceFormat(effectivePort,traceFormat);
      }
      catch( Exception ce )
      {
        db.severe("Exception on setting trace format " + 
                  traceFormat + " for line " + effectivePort );
        SDebug.printStackTrace(ce);
        remainDirty = true;
        throw( new AnnotatedException( "Error setting trace format", ce ) );
      }
           
      boolean changingTransmit = sendTraceStringChanged();
      boolean changingExpect = expectTraceStringChanged();
      boolean changingTrace = changingTransmit || changingExpect;
          
      // These dialogs only inform; the strings are still sent below. TTI warns when OTN status or
      // the mode is off, the other modes when termination is transparent or the mode is off.
      boolean offStateWithChange = ((paneMode == TraceMode.TTI) && changingTrace && (isOTNStatusOff(effectivePort) || (currentMode == 0)));
      boolean noXmitWithChange = ((paneMode != TraceMode.TTI) && changingTrace && (isTransparentTermMode() || (currentMode == 0)));
      if (offStateWithChange) {
        IgnorableDialog.infoDialog(this,
                                   "Transmit and Expected Trace strings\n"+
                                   "are ignored when OTN Status or Trace Mode is OFF.\n",
                                   "Information",
                                   "TTITraceInfoMessage",
                                   "OTN TTI Trace Message");
      }
      else if (noXmitWithChange) {
        IgnorableDialog.infoDialog(this,
                                   "Transmit Trace string is ignored\n"+
                                   "when termination mode is Transparent or Trace Mode is OFF.\n"+
                                   "Expected Trace string is ignored when Trace Mode is OFF\n",
                                   "Information",
                                   "SectionTraceInfoMessage",
                                   "Section Trace Message");
      }
      if (changingTransmit) {
        String tStr = transmitField.getText();
        int tsLenDiff = tStr.length() - maxStringLength;
        // A string longer than the limit is offered for trimming. Example: limit 15 and 20 typed
        // characters offers the first 15. If the user declines, tStr stays too long and the length
        // check below skips sending it.
        if ( tsLenDiff > 0 ) {
          String newTransmit = tStr.substring(0,maxStringLength);
          goodToGo = 
            SellatixDialog.yesNoDialog(this,"Transmitted field too long; Trim to: "+newTransmit+"?","Trim String");

          if (goodToGo) {
            transmitField.setText(newTransmit);
            tStr = newTransmit;
          }
        }
        if ( tStr.length() <= maxStringLength ) {
          // In hex entry the field holds up to two hex digits, which become one character.
          // Example: "4f" parses to 0x4F and is sent as "O".
          if (transHexRB.isSelected()) {
            char theChar = (char)Integer.parseInt(tStr, 16);
            tStr = Character.toString(theChar);
          }
          if (db.on()) {
            db.severe("Set Transmit Trace To:"); 
            printBytes(tStr.toCharArray());
          }
          try {
            setSendTrace(effectivePort, tStr);
            // Kept for display; the area itself is redrawn on the next refresh.
            transmitBytes = tStr.toCharArray(); // for display
          }
          catch (Exception ee) {
            db.severe("EXCEPTION SETTING TRANSMIT TEXT");
            if (db.on()) {
              SDebug.printStackTrace(ee);
            }
            remainDirty = true;
            throw( new AnnotatedException( "Error applying changes", ee ) );
          }
        }
      }

      // The expected string is not sent in mode 1 (auto); mode 3, auto with AIS disabled, still
      // sends it.
      if (changingExpect && currentMode != 1) {
        String tStr = expectedField.getText();
        // expMaxStringLength is 2 in hex entry and LENGTH_64 in ASCII entry.
        int tsLenDiff = tStr.length() - expMaxStringLength;
        if ( tsLenDiff > 0 ) {

          String newExpected = tStr.substring(0, expMaxStringLength );
          goodToGo = 
            SellatixDialog.yesNoDialog(this,"Expected field too long; Trim to: "+newExpected+"?","Trim String");
          if (goodToGo) {
            expectedField.setText(newExpected);
            tStr = newExpected;
          }
        }
        if ( tStr.length() <= expMaxStringLength ) {
          if (expHexRB.isSelected()) {
            char theChar = (char)Integer.parseInt(tStr, 16);
            tStr = Character.toString(theChar);
          }
          if (db.on()) {
            db.println("Set Expected Trace To:");
            printBytes(tStr.toCharArray());
          }
          try { 
            setExpectedTrace(effectivePort, tStr);
            expectedBytes = tStr.toCharArray(); // for display
          } catch (Exception ee) {
            db.severe("EXCEPTION SETTING EXPECTED TEXT");
            SDebug.printStackTrace(ee);
            remainDirty = true;
            throw( new AnnotatedException( "Error applying changes", ee ) );
          }
        }
      }
      // Only reached when nothing above stopped the apply. Clearing the fields fires the document
      // listener.
      remainDirty = false;
      modeChanged = false;
        
      if (transmitField != null) {
        transmitField.setText(null);
      }
      if (expectedField != null) {
        expectedField.setText(null);
      }
    }
  }

  /**
   * Tolerates the format radios that createFormatPanel never built.
   */
  private static void setSelected( JRadioButton radio, boolean isSelected )
  {
    if (radio != null) {
      radio.setSelected( isSelected );
    }
  }

  private static void setEnabled( JRadioButton radio, boolean isEnabled )
  {
    if ( radio != null ) {
      radio.setEnabled( isEnabled );
    }
  }    

  /**
   * Rereads the selected port in a fixed order: the port index first; the format before the
   * strings because changeFormat blanks the transmit area; oldState before the received trace
   * because getReceivedTrace checks it; the mode combo after oldState; resetDirty after every
   * programmatic edit that fired the document listener; and disableProvisioning last.
   */
  public void refreshFromModel() 
  {
    // Nothing to show without lines; this also covers the call from updateIfCB when models is
    // empty.
    if (models == null || models.length == 0) {
      return;
    }

    modeChanged = false;

    if (expectedField != null) {
      expectedField.setText(null);
    }
    if (transmitField != null) {
      transmitField.setText(null);
    }
    if (allowLevelChange()) {
      setLevelValue();
    }

    setEffectivePort();

    int idx = getEffectivePort();
    db.info("Entering refreshFrom Model! for idx="+idx);

    if (supportC2Label) {
      try {
        // Example: a payload code of 0x16 shows as "Received C2: 0x16 " through hexFromByte.
        byte payloadCode = getCurrentPayloadLabel(idx);
        receivedC2Label.setText(
              RECEIVED_C2+"0x"+hexFromByte( (char) payloadCode ));
      }
      catch (Exception ex9) {
        db.severe("failed to get payload code: " + ex9);
        SDebug.printStackTrace(ex9);
      }
    }
    else {
      db.info( "Not supporting C2 label");
    }

    try {
      // getTraceFormat returns the UI index 0, 1 or 2; the default case also catches any other
      // value and selects the 1-byte radio.
      changeFormat( getTraceFormat(idx) );
      switch (traceFormat) {
        case 0: 
          setSelected( trace64ByteRB, true );
          break;
        case 1: 
          setSelected( trace16ByteRB, true );
          break;
        default: 
          setSelected( trace1ByteRB, true );
          break;
      }
    }
    catch( Exception ex ) {
      db.severe("failed to get trace format: " + ex );
      if (db.on()) {
        SDebug.printStackTrace(ex);
      }
    }

   if ( allowTransmit() ) {
      try { 
        // If this read throws, the previous bytes stay and are redrawn.
        transmitBytes = getSendTrace(idx);
      }
      catch( Exception ex ) {
        db.severe("failed to get transmit section trace: " + ex );
        SDebug.printStackTrace(ex);
      }
      updateDisplay(TRANSMIT_SWITCH,false);         // use local bytes
    } 
    else {
        db.info("Not allowing transmit");
    }
  
    if ( allowExpect() )  {
      try {
        expectedBytes = getExpectedTrace(idx);
      }
      catch( Exception ex ) {
        db.severe("failed to get expected section trace: " + ex);
        SDebug.printStackTrace(ex);
      }
      updateDisplay(EXPECTED_SWITCH, false);        // use local bytes
    }
    else  {
      db.info("Not allowing expect");
    }

    try {
      // If the read fails, oldState keeps its earlier value.
      oldState = getTraceMode(idx);
    }
    catch (Exception ex2) {
      db.severe("failed to get section trace mode: " + ex2);
      SDebug.printStackTrace(ex2);
    }

    if ( allowReceived() )  {     
      try {
        receivedBytes = getReceivedTrace(idx);
      }
      catch( Exception ex3 ) {
        db.severe("failed to get received section trace: " + ex3 );
        SDebug.printStackTrace(ex3);
      }

      updateDisplay(RECEIVED_SWITCH,false);
    }
    else {
      db.info("Not allowing received");
    }

    if (db.on()) {
      db.println("GET SEND BYTES:");
      printBytes(transmitBytes);
      db.println("GET EXPECTED BYTES:");
      printBytes(expectedBytes);
    }

    db.info("TraceFormat is " + traceFormat + " for " + paneMode);
    db.info("TraceMode is " + oldState + " for " + paneMode);

    // true selects the combo item as well as updating the expected field and AIS checkbox.
    setTraceModeComboBox( oldState, true );

        // disable/handle dirty panel stuff
    resetDirty();

    // disable if needed
    if (models != null && 
        (idx >= 0 && idx < models.length)) 
    {
      disableProvisioning(oldState, models[idx].isProtectLine()); // only works if oldState is set
    }

    db.info("Complete refreshFrom Model! idx="+idx);
  }

  /**
   * Stops the timer and drops it so later timer checks are skipped, then stops observing the lines
   * before the base disposal.
   */
  public void dispose()
  {
    if (db.on()) {
      db.println("called dispose");
    }
    if (refreshTimer != null) {
      refreshTimer.stop();
    }
    refreshTimer = null;
    stopObserving();
    super.dispose();
  }

    /**
     * Enables or disables the provisioning fields, depending on whether the
     * line is a protect line and whether the user is authorized.
     */
  protected void disableProvisioning(int mode, boolean isProtect)
  {
    // Protect lines or unauthorized users get read-only controls. The AIS checkbox is only
    // re-enabled when tracing is on and the module is line terminated; otherwise
    // setTraceModeComboBox's choice stands.
    boolean enable = !isProtect && isUserAuthorized();
    traceModeBox.setEnabled(enable);
    if ( (mode != 0) && isLineTerminated()) {
      disableAisBox.setEnabled(enable);
    }
    transmitField.setEditable(enable);
    expectedField.setEditable(enable);
    setEnabled( trace1ByteRB, enable );
    setEnabled( trace16ByteRB, enable );
    setEnabled( trace64ByteRB, enable );
    factoryDefaultButton.setEnabled(enable);
  }

  /**
   * Handles update notifications carrying a new line array (Ec1LineUpdate or OcnLineUpdate) by
   * swapping in their models on the event dispatch thread; any other object is ignored.
   */
  protected void refreshMyLines(final Object obj)
  {
       // messing with SWING stuff -- must be done on the swing event dispatch thread
    SwingUtilities.invokeLater( new Runnable() {
        public void run() {
          if (obj instanceof Ec1LineUpdate) {
            Ec1LineUpdate update = (Ec1LineUpdate) obj;
            refreshMyLines( (IGenericTraceLine[]) update.getModels() );
          }
          else if (obj instanceof OcnLineUpdate) {
            OcnLineUpdate update = (OcnLineUpdate) obj;
            refreshMyLines( (IGenericTraceLine[]) update.getModels() );
          }
        }
            });
  }

  /**
   * Unsubscribes from the old lines before replacing the array and subscribes to each new line, so
   * no line keeps notifying a pane that no longer shows it. The port combo is then rebuilt on the
   * event dispatch thread.
   */
  public void refreshMyLines(IGenericTraceLine[] lineArr)
  {
    stopObserving();
    models = lineArr;
    for (int i=0; i<models.length; i++) {
      models[i].addObserver( this );
    }

    if ( SwingUtilities.isEventDispatchThread() ) {
      updateIfCB();
    }
    else {
      SwingUtilities.invokeLater(
                                 new Runnable() {
                                   public void run() {
                                     updateIfCB();
                                   }
                                 });
    }
  }  
    
  /**
   * The listener is removed while items are replaced so removeAllItems and addItem cannot fire
   * INTERFACE_CHANGE and its apply prompt; a full refresh follows. Does nothing while ifCB is not
   * built yet.
   */
  private void updateIfCB()
  {
    if (ifCB != null) {
      ifCB.removeActionListener(this);
      ifCB.removeAllItems();
      String[] tmp = getPortNames();
      for (int i=0; i<tmp.length; i++) {
        ifCB.addItem( tmp[i] );
      }
      ifCB.addActionListener(this);
      refreshFromModel();
    }
  }

  /**
   * Modules that are not DWDM modules count as section terminated.
   */
  private boolean isSectionTerminated() {

    boolean result = true;
    if (getUiModel() instanceof DwdmModuleModel) {
      result = ((DwdmModuleModel)getUiModel()).isSectionTerminated();
    }
    return result;
  }

  /**
   * Modules that are not DWDM modules count as line terminated, which lets setTraceModeComboBox
   * leave the AIS checkbox to the user.
   */
  private boolean isLineTerminated()
  {
    boolean result = true;
    if (getUiModel() instanceof DwdmModuleModel) {
      result = ((DwdmModuleModel)getUiModel()).isLineTerminated();
    }
    return result;
  }

  /**
   * Returns 0 when there is no line for the index.
   */
  private byte getCurrentPayloadLabel(int idx)
    throws  NoSuchInterface, WrongInterfaceType, InternalCommError
  {
    IGenericTraceLine  line = getModel(idx);
    byte result = 0; // Unequipped
    if (line != null) {
      result = line.getCurrentPayloadLabel();
    }
    return result;
  }  
    
  /**
   * Quietly does nothing when there is no line for the index.
   */
  public void setTraceMode( int idx, int tMode ) 
    throws  NoSuchInterface, WrongInterfaceType, UnsupportedOperation,
                ConfigError, ProvisionError

  {
    IGenericTraceLine  line = getModel(idx);
    if (line != null) {
      line.setTraceMode(tMode);
    }
  }
  
  /**
   * With no line for the index, 0 (off) is returned.
   */
  public int getTraceMode(int idx) 
        throws  NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation {

    IGenericTraceLine line = getModel(idx);
    int tMode = 0;
    if (line != null) {
      tMode = line.getTraceMode();
    }
    return tMode;
  }

  private void setSendTrace(int idx, String tStr)
    throws  NoSuchInterface, WrongInterfaceType, InternalCommError, 
               UnsupportedOperation, ConfigError
    {
      IGenericTraceLine  line = getModel(idx);
      if (line != null) {
        line.setSendTrace(tStr); 
      }
    }

  /**
   * Starts with the comm-error marker, so a missing line or any exception from the line ends in
   * the marker that updateDisplay recognizes.
   */
  private char[] getSendTrace(int idx)
    {
      char[] result = SND_RETRIEVE_FAILURE.toCharArray();
      IGenericTraceLine  line = getModel(idx);
      try {
        if (line != null) { 
          result = line.getSendTraceAsTrace().getTrace();
        }
      }
      catch (Exception ex) {
        db.println("Caught Exception in getSendTrace");
        if (db.on()) {
          SDebug.printStackTrace(ex);
        }
      }
      return result;
    }

  /**
   * Quietly does nothing when there is no line for the index.
   */
  private void setExpectedTrace(int idx, String tStr)
    throws  NoSuchInterface, WrongInterfaceType, InternalCommError, 
            UnsupportedOperation, ConfigError
    {
      IGenericTraceLine  line = getModel(idx);
      if (line != null) {
        line.setExpectedTrace(tStr);
      }
    }

  /**
   * Same pattern as getSendTrace: the comm-error marker on a missing line or any exception.
   */
  private char[] getExpectedTrace(int idx)
    {
      char[] result = EXP_RETRIEVE_FAILURE.toCharArray();
      IGenericTraceLine  line = getModel(idx);
      try {
        if (line != null) { 
          result = line.getExpectedTraceAsTrace().getTrace();
        }
      }
      catch (Exception ex) {
        db.println("Caught Exception in getExpectedTrace");
        if (db.on()) {
          SDebug.printStackTrace(ex);
        }
      }
      return result;
    }

  /**
   * Checks in order: a line that cannot request a received trace gives the card-state marker, a
   * last-read mode of 0 gives the trace-mode marker, otherwise the line is read. Both catch blocks
   * leave the comm-error marker in place.
   */
  private char[] getReceivedTrace(int idx)
    {
      char[] result = REC_RETRIEVE_FAILURE.toCharArray();
      IGenericTraceLine  line = getModel(idx);
      try {
        if (line != null) { 
          if (line.canRequestReceivedTrace()) {
            if (oldState == 0) {
              result = REC_RETRIEVE_NOT_ATTEMPTED_OFF.toCharArray();
            } else {
              result = line.getReceivedTraceAsTrace().getTrace();
            }
          }
          else {
            result = REC_RETRIEVE_NOT_ATTEMPTED.toCharArray();
          }
        }
      }
      catch (InternalCommError ice) {
        db.println("Caught InternalCommError in getReceivedTrace");
        if (db.on()) {
          SDebug.printStackTrace(ice);
        }
      }
      catch (Exception ex) {
        db.println("Caught Exception in getReceivedTrace");
        if (db.on()) {
          SDebug.printStackTrace(ex);
        }
      }
      return result;
    }

  /**
   * paneMode converts the UI index (0, 1 or 2) to the line's own format value; -1 means this mode
   * does not accept it and is raised as an exception. An index outside models is only logged.
   */
  private void setTraceFormat(int idx, int format ) 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, 
           UnsupportedOperation, ConfigError, Exception
    {
      if (models != null && 
          (idx >= 0 && idx < models.length)) {
        int tf = paneMode.modulateTraceFormat(format);
        if (tf == -1) {
          throw new Exception( "Invalid trace format selected");
        }
        models[idx].setTraceFormat(tf);
      } else {
        db.println("Could not set trace format for index "+idx);
        if (db.on()) {
          SDebug.printStackTrace(new Exception());
        }
      }
    }

  /**
   * Reverse of setTraceFormat: the line's value is converted back to the UI index. With an invalid
   * index 0 is converted instead, and a -1 result throws, which refreshFromModel catches, leaving
   * the format controls as they were.
   */
  private int getTraceFormat(int idx) 
    throws NoSuchInterface, WrongInterfaceType, InternalCommError, 
           UnsupportedOperation, Exception
    {
      int result = 0;
      if (models != null && 
          (idx >= 0 && idx < models.length)) {
        result = models[idx].getTraceFormat();
      } else {
        db.println("Could not get trace format for index "+idx);
        if (db.on()) {
          SDebug.printStackTrace(new Exception());
        }
      }
      if (paneMode.demodulateTraceFormat(result) == -1) {
        throw new Exception("Invalid trace format retrieved");
      }
      return paneMode.demodulateTraceFormat(result);
    }

  /**
   * Stops auto-refresh while the page is not shown and saves the checkbox state before the base
   * handling.
   */
  public void leavingPage() throws Exception {
    if (refreshTimer != null) {
      if (refreshTimer.isRunning()) {
        refreshTimer.stop();
      }
    }
    if (null != autoRefreshCB) {
      saveAutoRefreshPref();
    }
    super.leavingPage();
  }

  /**
   * Reloads the widgets, clears the dirty flag, then restores the auto-refresh checkbox from
   * preferences (false if unset) and starts or stops the timer to match it.
   */
  public void enteringPage() throws Exception {
    refreshFromModel();
    setDirty(false);
    String prefKey =
      (paneMode == TraceMode.SECTION) ? autoRefSecPrefKey : autoRefTTIPrefKey;
    boolean isActive = Preferences.instance().getBoolean(autoRefreshPrefPath, prefKey, false);
    if (null != autoRefreshCB) {
      autoRefreshCB.setSelected(isActive);
      if (null != refreshTimer) {
        if (autoRefreshCB.isSelected() && !refreshTimer.isRunning()) {
          if (db.on()) db.println("Starting auto-refresh timer.");
          refreshTimer.start();
        }
        else if (refreshTimer.isRunning()) {
          if (db.on()) db.println("Stopping auto-refresh timer.");
          refreshTimer.stop();
        }
      }
    }
  }

    
  /**
   * Text field of a fixed column width whose document enforces a length limit and, in hex type,
   * hex digits only. Minimum and maximum sizes are pinned to the preferred size so box layouts do
   * not stretch it.
   */
  private class TraceTextField extends JTextField
  {
    /**
     * Characters accepted in hex type, both letter cases.
     */
    private String hexString = "0123456789abcdefABCDEF"; 
          
    /**
     * setType tests the literal values 0 and 1, which these constants hold; any other value leaves
     * the type unchanged.
     */
    public static final int ASCII = 0;
    public static final int HEX   = 1;

    private int traceTextMaxLength;
    private int fieldType;

    public TraceTextField( int maxTextLen )
    {
      traceTextMaxLength = maxTextLen;
      fieldType = ASCII;
      setColumns(traceTextMaxLength);
      Dimension prefSize = super.getPreferredSize();
      super.setMinimumSize(prefSize);
      super.setMaximumSize(prefSize);
    }

    /**
     * Existing text is cleared because it could exceed the new limit.
     */
    public void setMaxLength(int maxTextLen)
    {
      traceTextMaxLength = maxTextLen;
      setColumns( traceTextMaxLength );
      setText("");
    }


    public void setType( int val )
    {
      if (val == 0)
      {
        fieldType = ASCII;
      }
      else if (val == 1)
      {
        fieldType = HEX;
      }
    }

      // limits the length of the text and, in hex mode, accepts only hex digits
    private class TraceDocument extends PlainDocument
    {

      /**
       * A null string is ignored. In hex type an insert containing any non-hex character is
       * rejected whole with a beep. An insert that would pass the limit is cut to fit, with a
       * beep. Example: limit 15 with 10 characters present and an 8-character paste inserts only
       * the first 5.
       */
      public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException
      {
        if (str == null) {
          return;
        }

        if (fieldType == HEX && !isValidHexString(str)) {
          Toolkit.getDefaultToolkit().beep();
          return;
        }
        int valuesInField = getLength();
        if(valuesInField + str.length() <= traceTextMaxLength) {
          super.insertString(offs, str, a);
        }
        else {
          super.insertString(offs, str.substring(0,(traceTextMaxLength-valuesInField)), a);
          Toolkit.getDefaultToolkit().beep();
        }
      }

        /*
         * Verify that the str is a valid hex string
         */
      private boolean isValidHexString(String str)
      {
        // Stops at the first character not in hexString; an empty string counts as valid.
        boolean isValid = true;
        for(int i = 0; isValid && i < str.length(); i++){
          char c = str.charAt(i);
          if(hexString.indexOf(c) == -1)
            isValid = false;
        }
        return isValid;
      }
    }

    /**
     * JTextField calls this to create its document, so every TraceTextField uses TraceDocument.
     */
    protected Document createDefaultModel() 
    {
      return new TraceDocument();
    }
  };  
          
  /**
   * One name per line, in models order, so a combo index is also a models index. Entries for lines
   * that are not an InterfaceModel stay null, and a failed port lookup gives "<error>".
   */
  private String[] getPortNames() {
    String[] result = new String[models.length];
    for (int i=0; i<models.length; i++) {
      if (models[i] instanceof InterfaceModel) {
        try {
          IPortModel port = ((InterfaceModel)models[i]).getPortModel();
          result[i] =  PortHelper.getPortNumAndTypeString(port, false, false)
            + PortHelper.getFormattedPortAlias(port);
        }
        catch (AbstractCmsNoSuchEntityException ce) {
          result[i] = "<error>";
        }
      }
    }
    return result;
  }

  private int getEffectivePort() {
    return effectivePort;
  }

  /**
   * Falls back to port 0 when the combo is missing or has no selection.
   */
  private void setEffectivePort() {

    effectivePort = 0;
    if (ifCB == null || ifCB.getSelectedIndex() == -1) {
      if (ifCB == null) {
        db.severe("null ifCB");
      }
      else {
        db.severe("ifCB selected index:"+ifCB.getSelectedIndex());
      }
    }
    else {
      effectivePort = ifCB.getSelectedIndex();
      db.fine("setEffectivePort():"+effectivePort);
    }
  }

  /**
   * Called only when allowLevelChange holds, so lvlCB exists; only DwdmTrkLineModel lines receive
   * the level.
   */
  private void setLevelValue() {
    for (int i=0; i<models.length; i++) {
      if (models[i] instanceof DwdmTrkLineModel) {
        DwdmTrkLineModel dim = (DwdmTrkLineModel)models[i];
        dim.setMonitoringLevel(lvlCB.getSelectedIndex());
      }
    }
  }
  

  /**
   * Lets callers see that the last apply was declined or failed.
   */
  public boolean queryRemainDirty()
  {
    return remainDirty;
  }

  /**
   * Returns null for a missing array or an index outside it, after logging; callers treat null as
   * "skip".
   */
  private IGenericTraceLine getModel(int idx)
  {
    IGenericTraceLine result = null;
    if (models != null && (idx >= 0 && idx < models.length)) {
      result = models[idx];
    }
    else {
      db.println("Could not get model for index "+idx);
      if (db.on()) {
        SDebug.printStackTrace(new Exception());
      }
    }
    return result;
  }
 /**
  * Detaches this pane from every current line; used before swapping lines and on dispose.
  */
 private void stopObserving() {
    
    if (models != null) { 
      for (int i=0; i<models.length; i++) {
        models[i].deleteObserver(this);
      }
    }
    
  }
  /**
   * Section panes get the section help id; every other mode, Path included, gets the TTI help id.
   */
  public CSHelpID getHelpID()
  {
    return paneMode == TraceMode.SECTION ? CSHelpConst.DwdmSectionTraceProvPane : CSHelpConst.DwdmTTIProvPane;
  }   

}
