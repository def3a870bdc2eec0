/*
 * Option dialog for choosing an authentication type and entering a key twice. setValuesFromList
 * picks the key, confirmation and type controls out of the list it is given.
 * checkOtherOptionValues runs the key checks only when OK is chosen. When a check fails, the
 * dialog shows an error, sets the option pane's value back to null so it does not close, and moves
 * focus to the field that needs correcting.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.text.Document;

/**
 * Authentication Edit Dialog.  Unless no authentication is selected, it checks
 * that the entered key is not blank, does not exceed a maximum number of
 * characters (Document length) and matches the confirmation field.
 */
public class AuthEditDialog extends UOptionDialog {
  protected JPasswordField passwordField;
  protected JPasswordField confirmField;
  protected JComboBox authType;
  /**
   * Upper bound on the number of key characters; it is 8 unless setMaxDocLength changes it before
   * OK is pressed.
   */
  protected int MAX_DOC_LENGTH = 8;
  
  public static AuthEditDialog instance(Component comp, boolean modal,
      String title, List controls)
  {
    Frame owner = JOptionPane.getFrameForComponent(comp);
    return new AuthEditDialog(owner, title, modal, controls);
  }
  
  private AuthEditDialog(Frame owner, String title,
      boolean modal, List controls)
  {
    super(owner, title, modal, controls);
  }
  
  public void show()
  {
    if (authType != null) authType.requestFocus();
    super.show();
  }
  
  protected void setValuesFromList(List controls) {
    super.setValuesFromList(controls);
    // The controls are read by position: index 1 is the key, index 2 its confirmation and index 3
    // the type combo, so the caller's list must keep this order.
    passwordField = (JPasswordField)controls.get(1);
    confirmField = (JPasswordField)controls.get(2);
    authType = (JComboBox)controls.get(3);
  }

  public void setMaxDocLength(int len) { MAX_DOC_LENGTH = len; }
  
  protected void checkOtherOptionValues(String opt) {
    if (opt.equals("OK") == false) return;
    
    if (authType.getSelectedItem().equals(RipPane.NO_AUTHENTICATION))
      confirmExit();
    else {
      Document passwordDoc = passwordField.getDocument();
      // Length is checked before blankness. With the default limit of 8, a 9-character key fails
      // here, while an empty key passes this check and fails the blank check instead.
      if (passwordDoc.getLength() > MAX_DOC_LENGTH) {
        ErrorMsg.displayError(this, EMC.EID_AUTH_KEY_LENGTH_PARAM_1, Integer.toString(MAX_DOC_LENGTH));
        jopane.setValue(null);
        passwordField.requestFocus();
        return;
      }
      if (passwordDoc.getLength() == 0) {
        ErrorMsg.displayError(this, EMC.EID_AUTH_KEY_BLANK);
        jopane.setValue(null);
        passwordField.requestFocus();
        return;
      }
      // getPassword returns char arrays, so the two entries are compared by content with
      // Arrays.equals rather than by reference.
      if (Arrays.equals(passwordField.getPassword(), confirmField.getPassword()) == false) {
        ErrorMsg.displayError(this, EMC.EID_AUTH_KEYS_DIFFER);
        jopane.setValue(null);
        confirmField.requestFocus();
        return;
      }
      confirmExit();
    }
  }
  
  public void dispose()
  {
    passwordField = confirmField = null;
    authType = null;
    super.dispose();
  }
}
