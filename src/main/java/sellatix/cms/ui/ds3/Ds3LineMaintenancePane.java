/*
 * Line maintenance pane for DS3 cards that takes its attributes from the DS3_LINE_CARD section of
 * the attribute map and reports the DS3 maintenance help ID.
 */
package sellatix.cms.ui.ds3;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineMaintenancePane;

public class  Ds3LineMaintenancePane extends Ds123LineMaintenancePane {

  public Ds3LineMaintenancePane(String name, TabbedView parent, Ds123LineModel[] lineModels) {
    super(name, parent, lineModels);
  }

  protected Attribute[] getAttributeArray(Class clazz) {
    // The key is the prefix plus the fully qualified class name, so java.lang.String gives
    // DS3_LINE_CARD.java.lang.String.
    return getAttributeMap().getAttributeArray(
      "DS3_LINE_CARD." + clazz.getName());
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.Ds3LineMaintenancePane;
  }
}
