package sellatix.cms.ui.circuits;

import sellatix.cms.ui.WizardPane;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.UComboBox;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Wizard page for the roll mode and roll type; validatePage copies both choices into the parent
 * dialog, which later pages and the status text read.
 */
public class BulkRollAttrsPane extends WizardPane implements ActionListener {
  private static SDebug db = new SDebug("BulkRollAttrsPane");

  // GUI Components:
  /** Roll mode combo box: auto, manual */
  UComboBox rollModeCB;
  /** Roll type combo box: single, dual */
  UComboBox rollTypeCB;
  /** Force roll create completion checkbox */
  JCheckBox forceRollCompletionCB; 
  
  /** Button group (not populated by this pane) */
  ButtonGroup radioButtonGroup;

  /** The parent dialog */
  BulkRollDialog parent;

  public static final String ROLL_TYPE_SINGLE = "Single";
  public static final String ROLL_TYPE_DUAL = "Dual";

  private static final String ROLL_MODE_AUTO = "Auto";
  private static final String ROLL_MODE_MANUAL = "Manual";

  /** The last roll type selected (whether it has changed or not) */
  private String lastRollType;  

  /**
   * Create the roll attributes pane
   */
  public BulkRollAttrsPane(String title, BulkRollDialog parent) {
    super(title, parent);
    this.parent = parent;

    initializePane();
  }

  /**
   * Initialize the contents of this pane and its subcomponents
   */
  protected void initializePane() {
    setLayout(new GridLayout(1, 2));
    JPanel outerPanel;
    
    // LEFT PANEL
    outerPanel = createVerticalPanel("Roll");
    add(outerPanel);
    
    // --- Roll mode combo box
    JPanel cbPanel = createHorizontalPanel(null);
    cbPanel.setAlignmentX(0f);    
    cbPanel.add(new JLabel("Roll Mode: "));
    rollModeCB = new UComboBox();
    // Manual is added first, so it is the initial selection and the mode used if the user never
    // touches the box.
    rollModeCB.addItem(BulkRollAttrsPane.ROLL_MODE_MANUAL);
    rollModeCB.addItem(BulkRollAttrsPane.ROLL_MODE_AUTO);
    cbPanel.add(rollModeCB);
    rollModeCB.addActionListener(this);
    outerPanel.add(cbPanel);
    
    // Spacer
    outerPanel.add(Box.createVerticalStrut(5));
    
    // --- Roll type combo box
    cbPanel = createHorizontalPanel(null);
    cbPanel.setAlignmentX(0f);    
    cbPanel.add(new JLabel("Roll Type: "));
    rollTypeCB = new UComboBox();
    // The items must be added before the action listener is attached, so filling the box raises no
    // warning.
    this.setRollTypeSelection();
    // Starts as the initial selection so validatePage can tell whether the user changed the type
    // since the last validation.
    lastRollType = (String) rollTypeCB.getSelectedItem();
    
    cbPanel.add(rollTypeCB);
    rollTypeCB.addActionListener(this);
    outerPanel.add(cbPanel);
    
    // Spacer
    outerPanel.add(Box.createVerticalStrut(5));
  
    
    // RIGHT PANEL
    outerPanel = createVerticalPanel("Force parameters");
    add(outerPanel);
    
    // --- Force roll completion check box
    JPanel forcePanel = createHorizontalPanel(null);
    forcePanel.setAlignmentX(0f);    
    forcePanel.add(new JLabel("Force Completion: "));
    forceRollCompletionCB = new JCheckBox();
    forceRollCompletionCB.addActionListener(this);
    forcePanel.add(forceRollCompletionCB);    
    
    outerPanel.add(forcePanel);
    outerPanel.add(Box.createVerticalStrut(5));
            
  }
  
  /**
   * Initialize the contents of the roll type combo box with Single and Dual.
   */
  private void setRollTypeSelection() {
      
      // Add both dual and single by default
      rollTypeCB.addItem(BulkRollAttrsPane.ROLL_TYPE_SINGLE);
      rollTypeCB.addItem(BulkRollAttrsPane.ROLL_TYPE_DUAL);
     
  }
 
  /**
   * Refresh this pane. Does nothing in this implementation.
   */
  public void refresh() {
    
    
  }
  
  /**
   * Validate the data in this pane and write the selected roll type and
   * roll mode to the parent dialog.
   */  
  public void validatePage() throws Exception {

    boolean rollTypeChanged = false;
    boolean rollModeChanged = false;
    
    String rollType = (String) rollTypeCB.getSelectedItem();

    // Throws NullPointerException if the box has no selection; setRollTypeSelection always fills
    // it, so the first item is selected.
    if (!rollType.equals(lastRollType)) {
      rollTypeChanged = true;
      // Updated only on change, so every later call compares against the type seen at the previous
      // validation.
      lastRollType = rollType;
    }
    
    
    // Written on every validation, changed or not, so the dialog always holds the type shown here.
    parent.rollType = rollType;
    
    String rollMode = (String) rollModeCB.getSelectedItem();
    
    // 0 = automatic, 1 = manual
    if (rollMode.equals(BulkRollAttrsPane.ROLL_MODE_AUTO)) {
      parent.guiRollMode = 0;
    }
    else {
      parent.guiRollMode = 1;   
    }
   
  }


  protected String getStatusText() {
    StringBuffer b = new StringBuffer();
    b.append("Circuit Roll Mode: ");
    b.append(rollModeCB.getSelectedItem());
    b.append("\n");      
    
    b.append("Circuit Roll Type: ");
    // Reads the parent's copy rather than the combo box, so the type shown is the one stored at
    // the last validatePage.
    b.append(parent.rollType);
    b.append("\n");
      
    return b.toString();
  }
    
   /**
   * Listen to mouse clicks
   */
  public void actionPerformed(ActionEvent e) {
    Object o = e.getSource();
    
    // Either combo box can create the Dual with Auto pairing, so both are checked; the warning
    // does not block the choice.
    if (o == rollModeCB || o == rollTypeCB) {
         
    
      // Warn about mode and type not compatible

      if (((String) rollTypeCB.getSelectedItem()).equals(ROLL_TYPE_DUAL) && 
              ((String)rollModeCB.getSelectedItem()).equals(ROLL_MODE_AUTO)) {
        // Only a warning: the selection stays, and validatePage accepts the pair.
        ErrorMsg.displayWarning(this, NEMC.WID_DUAL_AUTO_WARNING);
      }
      
    }
    else if (o == forceRollCompletionCB) {
      
    }
  }
  

}
