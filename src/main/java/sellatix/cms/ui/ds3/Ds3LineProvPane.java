/*
 * Line provisioning pane for DS3 cards; both attribute lookups prefix their key with
 * DS3_LINE_CARD., either by class name or by a given array name, and the caller chooses the help
 * ID.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineProvPane;

public class Ds3LineProvPane extends Ds123LineProvPane {

  public Ds3LineProvPane(String name, TabbedView parent, Ds123LineModel[] lineModels, CSHelpID helpID) {
    super(name, parent, lineModels, helpID);
  }

  protected Attribute[] getAttributeArray(Class clazz) {
    return getAttributeMap().getAttributeArray("DS3_LINE_CARD." + clazz.getName());
  }

  protected Attribute[] getAttributeArray(String anArray) {
    // For example, an anArray of X looks up DS3_LINE_CARD.X.
    return getAttributeMap().getAttributeArray("DS3_LINE_CARD." + anArray);
  }
}
