/*
 * Option dialog with a single password field, taken from position 1 of the control list. show
 * moves focus to that field when it has been set. Pressing OK confirms exit without checking the
 * key, and any other option returns without action.
 */
package sellatix.cms.ui.shelf;

import sellatix.util.gui.UOptionDialog;

import java.awt.Component;
import java.awt.Frame;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

public class AuthKeyDialog extends UOptionDialog {
  protected JPasswordField passwordField;
  
  public static AuthKeyDialog instance(Component comp, boolean modal,
      String title, List controls)
  {
    Frame owner = JOptionPane.getFrameForComponent(comp);
    return new AuthKeyDialog(owner, title, modal, controls);
  }
  
  private AuthKeyDialog(Frame owner, String title,
      boolean modal, List controls)
  {
    super(owner, title, modal, controls);
  }
  
  public void show()
  {
    if (passwordField != null) passwordField.requestFocus();
    super.show();
  }
  
  protected void setValuesFromList(List controls) {
    super.setValuesFromList(controls);
    passwordField = (JPasswordField)controls.get(1);
  }
  
  protected void checkOtherOptionValues(String opt) {
    if (opt.equals("OK") == false) return;
    
    confirmExit();
  }
  
  public void dispose()
  {
    // Clearing the reference before the base dispose drops the dialog's hold on the field, and any
    // later show call skips the focus request.
    passwordField = null;
    super.dispose();
  }
}
