/*
 * Shows and edits the internal subnet addresses of two TSC cards, each address split into two
 * integer fields that hold one byte each. The constructor registers the pane as an observer of the
 * node's InternalSubnetModel, and dispose removes it. The fields are built lazily on the first
 * enteringPage, and refreshFromModel fills them from the model. Key presses set the dirty flags,
 * which leavingPage uses to decide whether to validate. onValidate checks the input, asks for
 * confirmation because the node reboots, and only then calls setInternalSubnet to write both
 * addresses through the model.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Node.xInvalidSubnetAddr;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.Node.xSubnetAddrAlreadyExists;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.SubnetAddrFormat;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IntegerPropertyEditor;

import com.cisco.ctc600.model.InternalSubnetModel;
import com.cisco.ctc600.model.PlatformNodeModel;

import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.text.BadLocationException;

import org.omg.CORBA.UserException;

/**
 * Shows and edits the internal subnet addresses of the node's two TSC
 * cards.
 * 
 */
public class InternalSubnetPane extends NodeProvPane implements KeyListener {

   /**
    * Each TSC has an upper-byte and a lower-byte field; the fields stay null until init runs.
    */
   private IntegerPropertyEditor tscOneField1 = null;
   private IntegerPropertyEditor tscOneField2 = null;
   private IntegerPropertyEditor tscTwoField1 = null;
   private IntegerPropertyEditor tscTwoField2 = null;
   private InternalSubnetModel subnetModel = null;
   private PlatformNodeModel nodeModel = null;
   /**
    * Pane-local edit flag set by keyPressed and read by leavingPage, separate from the parent's
    * dirty state set through super.setDirty.
    */
   private boolean isDirty = false;

   /**
    * Constructor
    * 
    * @param title the pane title
    * @param m the tabbed view holding this pane
    * @param context the guest pane factory
    * @param newNodeModel the node whose internal subnet is shown
    */
   public InternalSubnetPane(String title, TabbedView m, IGuestPaneFactory context,
         PlatformNodeModel newNodeModel) {
      super(title, m);
      nodeModel = newNodeModel;
      subnetModel = nodeModel.getInternalSubnetModel();
      // The observer is only registered when the node has a subnet model, and dispose makes the
      // same null check before removing it.
      if (subnetModel != null)
         subnetModel.addObserver(this);
   }

   /**
    * Constructs the pane.
    */
   private void init() {
      JPanel tscPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
      tscPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));

      // The second field of each pair is labeled "." so that the pair reads as a dotted two-byte
      // address.
      tscOneField1 = createTextField("TSC A: ", "");
      tscPanel.add(tscOneField1);
      tscOneField2 = createTextField(".", "");
      tscPanel.add(tscOneField2);
      tscTwoField1 = createTextField("    TSC B: ", "");
      tscPanel.add(tscTwoField1);
      tscTwoField2 = createTextField(".", "");
      tscPanel.add(tscTwoField2);

      this.add(tscPanel);
   }

   /**
    *  Creates a TextField with the specified label and initial value.
    *  
    *  @param label                    the textfield's label
    *  @param initial                the textfield's initial value
    *  @return the created textfield
    */
   private IntegerPropertyEditor createTextField(String label, String initial) {
      IntegerPropertyEditor tField = new IntegerPropertyEditor(label, initial);
      tField.setEditorSize(3);
      // Only authorized users get the key listener, so for other users typing can never mark the
      // pane dirty.
      if (super.isUserAuthorized()) {
         tField.getTxtInput().addKeyListener(this);
         tField.getTxtInput().setEditable(true);
      }
      else {
         tField.getTxtInput().setEditable(false);
      }
      return tField;
   }

   /**
    * Overrides abstract method in parent class.
    */
   public void refreshFromModel() {
      try {
         // Expects at least two addresses: index 0 feeds TSC A and index 1 feeds TSC B.
         sClassBSubnetAddr[] tmpAddrs = subnetModel.getInternalSubnet();
         byte[] addr1 = tmpAddrs[0].addr;
         byte[] addr2 = tmpAddrs[1].addr;
         String str;

         // The formatted text is split at its first dot; for example, "172.16" puts 172 in the
         // upper field and 16 in the lower field.
         str = SubnetAddrFormat.format(addr1);
         tscOneField1.setValue(str.substring(0, str.indexOf(".")));
         tscOneField2.setValue(str.substring(str.indexOf(".") + 1, str
               .length()));

         str = SubnetAddrFormat.format(addr2);
         tscTwoField1.setValue(str.substring(0, str.indexOf(".")));
         tscTwoField2.setValue(str.substring(str.indexOf(".") + 1, str
               .length()));
      }
      catch (Exception ex) {
         // Any failure, such as a missing dot or a short array, is logged and reported, and the
         // fields keep whatever they showed before.
         db.printStackTrace(ex);
         ErrorMsg.displayError(this, EMC.EID_FAIL_REFRESH);
      }
   }

   /**
    * Sets the internal subnet data for the node.
    * 
    * @exception Exception if the data is invalid. 
    */
   private void setInternalSubnet() throws Exception {
      try {
         byte[] oneBytes = new byte[2];
         // byteValue keeps only the low 8 bits, so an entry of 200 is stored as -56, which has the
         // same bit pattern as an unsigned 200.
         oneBytes[0] = new Integer(tscOneField1.getValue().toString())
               .byteValue();
         oneBytes[1] = new Integer(tscOneField2.getValue().toString())
               .byteValue();
         byte[] twoBytes = new byte[2];
         twoBytes[0] = new Integer(tscTwoField1.getValue().toString())
               .byteValue();
         twoBytes[1] = new Integer(tscTwoField2.getValue().toString())
               .byteValue();

         sClassBSubnetAddr[] addrs = new sClassBSubnetAddr[2];
         addrs[0] = new sClassBSubnetAddr(oneBytes);
         addrs[1] = new sClassBSubnetAddr(twoBytes);
         // The specific node exceptions are caught ahead of the general UserException and
         // Exception handlers so that each gets its own error message.
         subnetModel.setInternalSubnet(addrs[0], addrs[1]);
      }
      catch (xInvalidSubnetAddr ex) {
         // Every failure marks the pane dirty again so the unsaved edit stays flagged; no
         // exception leaves this method.
         super.setDirty(true);
         db.printStackTrace(ex);
         ErrorMsg.displayError(this, EMC.EID_INVALID_SUBNET_ADDR);
      }
	  catch (xSubnetAddrAlreadyExists ex) {
         super.setDirty(true);
		 db.printStackTrace(ex);
		 ErrorMsg.displayError(this, EMC.EID_SUBNET_ADDR_EXISTS);
	  }
	  catch (xStandbyTccNotReady ex) {
         super.setDirty(true);
		 db.printStackTrace(ex);
		 ErrorMsg.displayError(this, EMC.EID_STANDBY_TSC_NOT_READY);
	  }
      catch (UserException ex) {
         super.setDirty(true);
         db.printStackTrace(ex);
         ErrorMsg.displayError(this, EMC.EID_INTERNAL_SUBNET_ERROR_PARAM_1,
               ex.toString());
      } catch (Exception ex) {
         super.setDirty(true);
         db.printStackTrace(ex);
         ErrorMsg.displayError(this, EMC.EID_INTERNAL_SUBNET_ERROR_PARAM_1,
                 ex.toString());
      }
   }

   /**
    * Overrides abstract method in parent class.
    */
   public void enteringPage() throws Exception {
      try {
         // The wait cursor covers the possible field construction, and the finally block restores
         // the default cursor even if init or the parent throws.
         if (uiToolkit != null)
            uiToolkit.setCursor(Cursor.WAIT_CURSOR);
         // A null first field marks the first entry, so init runs only once per pane.
         if (tscOneField1 == null)
            init();
         super.enteringPage();
      }
      finally {
         if (uiToolkit != null)
            uiToolkit.setCursor(Cursor.DEFAULT_CURSOR);
      }
   }

   /**
    * Validates input from Text Fields.
    * @exception Exception if the edited subnet address is not valid.
    */
   public void leavingPage() throws Exception {
      // Validation only happens after a key press has set isDirty; a failure throws, which stops
      // the page from being left.
      if (isDirty && !validateUserInput()) {
         throw createLeavePageException("Invalid Subnet Address");
      }

      super.leavingPage();
   }

   /**
    *  Overrides AbstractPane.onValidate().
    *
    *  @return true if the form is validated.
    */
   public boolean onValidate() {
      // Validation failures have already shown their own error, so the method just returns false.
      if (!validateUserInput())
         return false;

      // Changing the subnet reboots the node, so it is refused while
      // a reset is not allowed.
      if (!nodeModel.isResetAllowed()) {
         // When a reset is not allowed, the edits are discarded by reloading from the model, and
         // the method still reports success.
         ErrorMsg.displayWarning(this,
               EMC.WID_ACTION_FAILED_SWUPGRADE_PARAM_1,
               "Changes of Internal Subnet ");
         refreshFromModel();
         return true;
      }

      String nodeName = nodeModel.getName();

      String message = "Warning!!! Changing the internal subnet address "
            + "\nwill cause the node '" + nodeName + "' to reboot." + "\n\n"
            + "Change subnet address anyway?";
      // Answering yes writes both addresses; answering no reloads the model values, which throws
      // away the edits.
      if (SellatixDialog.yesNoDialog(this, message, "Confirmation")) {
         try {
            setInternalSubnet();
         }
         catch (Exception ex) {
            db.printStackTrace(ex);
            ErrorMsg.displayError(this, EMC.EID_INTERNAL_SUBNET_ERROR_PARAM_1,
                  ex.toString());
         }
      }
      else
         refreshFromModel();

      // Every path past validation returns true, including one where the write failed and only an
      // error was shown.
      return true;
   }

   /**
    * Validates non-empty user input from the four text fields.
    * 
    * @return true if user input is valid, false otherwise.
    */
   private boolean validateUserInput() {
      boolean isValid = true;

      // Checks the raw text of the fields rather than the editor values, so any blank field stops
      // the check before parsing.
      if (tscOneField1.getTxtInput().getText().equals("") || 
          tscOneField2.getTxtInput().getText().equals("") ||
          tscTwoField1.getTxtInput().getText().equals("") || 
          tscTwoField2.getTxtInput().getText().equals("")) {
         ErrorMsg.displayError(this, EMC.EID_INCOMPLETE_INTERNAL_SUBNET_ADDR);
         return false;
      }

      int oneUpper = Integer.parseInt(tscOneField1.getTxtInput().getText());
      int oneLower = Integer.parseInt(tscOneField2.getTxtInput().getText());
      int twoUpper = Integer.parseInt(tscTwoField1.getTxtInput().getText());
      int twoLower = Integer.parseInt(tscTwoField2.getTxtInput().getText());

      // The identical-address check runs before the range check; for example, entering 1.2 for
      // both TSCs gives the identical-address error.
      if ((oneUpper == twoUpper) & (oneLower == twoLower)) {
         ErrorMsg.displayError(this, EMC.EID_IDENTICAL_TSC_SUBNET_ADDRS);
         return false;
      }

      // Only the upper bound is tested here; for example, 256 in any field gives the
      // invalid-address error.
      if ((oneUpper > 255) || (oneLower > 255) || (twoUpper > 255)
            || (twoLower > 255)) {
         ErrorMsg.displayError(this, EMC.EID_INVALID_SUBNET_ADDR);
         isValid = false;
      }

      return isValid;
   }

   /**
    * KeyListener method. Marks the pane dirty and limits each field
    * to three characters.
    */
   public void keyPressed(KeyEvent ev) {
      // Every key press, including navigation keys, marks the pane dirty.
      isDirty = true;
      super.setDirty(true);

      // Backspace, Enter and Space return before the length check.
      if (ev.getKeyCode() == KeyEvent.VK_BACK_SPACE
            || ev.getKeyCode() == KeyEvent.VK_ENTER
            || ev.getKeyCode() == KeyEvent.VK_SPACE) {
         return;
      }
      Object source = ev.getSource();
      if (source instanceof JTextField) {
         JTextField tField = (JTextField) source;
         try {
            // When a field already holds three or more characters and a digit is pressed, the code
            // beeps, moves the caret to the selection start and drops the last existing character.
            if (tField.getText().length() >= 3 && Character.isDigit(ev.getKeyChar())) {
               Toolkit.getDefaultToolkit().beep();
               tField.setCaretPosition(tField.getSelectionStart());
               tField.setText(tField.getText(0, tField.getText().length() - 1));
            }
         }
         catch (BadLocationException ble) {
         }
      }
   }

   /**
    * KeyListener method.
    */
   public void keyTyped(KeyEvent ev) {

   }

   /**
    * KeyListener method.
    */
   public void keyReleased(KeyEvent ev) {
   }

   /**
    * Override NodeProvPane method
    */
   public void dispose() {
      if (subnetModel != null)
         subnetModel.deleteObserver(this);
   }

   /**
    * Overrides AbstractPane.getHelpID() abstract method.
    * @return the CSHelpID for this pane
    */
   public CSHelpID getHelpID() {
      return CSHelpConst.InternalSubnetPane;
   }

   /**
     * Debug object for InternalSubnetPane.
     */
   protected final static SDebug db = new SDebug(ShelfProvPane.db,
         "InternalSubnetPane");
}
