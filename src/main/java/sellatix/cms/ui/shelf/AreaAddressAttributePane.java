/*
 * Wraps one NSAP entry field for the OSI area address dialog. The dialog fills the field with
 * setAreaAddress. onValidate checks the text with OsiHelper, shows an error and returns false when
 * the text is malformed. applyChanges passes the text back to the dialog's updateAreaAddr.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.helper.OsiHelper;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.gui.GridPanel;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class AreaAddressAttributePane extends JPanel {
  protected OsiAreaAddressDialog parent;
  private NsapPanel nsapP;
  
  protected AreaAddressAttributePane(OsiAreaAddressDialog parent) {
    this.parent = parent;
    setLayout(new BorderLayout());
    add(createAttributesPanel(), "Center");
  }
  
  protected JPanel createAttributesPanel()
  {
    GridPanel p = new GridPanel();
    // The field is created only while the constructor builds the panel, so setAreaAddress,
    // onValidate and applyChanges all depend on that having happened first.
    nsapP = new NsapPanel(3);
    p.addRow("Area Address", nsapP);
    return p;
  }
  
  protected void setAreaAddress(String str) { nsapP.setText(str); }
  
  public boolean onValidate()
  {
    if (OsiHelper.isValidAreaAddressString(nsapP.getText()) == false) {
      ErrorMsg.displayError(this, EMC.EID_AREA_ADDR_FORMAT_ERROR);
      return false;
    }
    return true;
  }
  
  public void applyChanges()
  {
    parent.updateAreaAddr(nsapP.getText());
  }
}
