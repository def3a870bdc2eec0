package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.Ds3xmLineUpdate;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.ds123.Ds123LineTableModel;
import sellatix.cms.ui.ds3xm.Ds3xmLineProvPane;

/**
 * The Ds3xm12LineProvPane is responsible for displaying and editing
 * provisioning data for the DS3 lines of the card.
 * 
 */
public class Ds3xm12LineProvPane extends Ds3xmLineProvPane
{
  /**
   * Create an instance of the Ds3xm12LineProvPane class.  This pane displays
   * and allows editing of line provisioning attributes.
   *
   * @param name The name associated with the pane.
   * @param window The parent tabbed view.
   * @param lineModels The array of line models.
   * @param helpId The help id of the pane.
   */
  public Ds3xm12LineProvPane(String name, TabbedView window,
	      Ds123LineModel[] lineModels, CSHelpID helpId)
	  {
	        super(name, window, lineModels, helpId);
	  }

  /**
   * Attribute key prefix for the DS3 lines of this card, distinct from the DS3XM12DS1 prefix used
   * for DS1s.
   */
  protected Attribute[] getAttributeArray(Class clazz)
  {
    return getAttributeMap().
      getAttributeArray("DS3XM_12_LINE_CARD" + '.' +
                           clazz.getName());
  }

  protected Attribute[] getAttributeArray(String className)
  {
    return getAttributeMap().
      getAttributeArray("DS3XM_12_LINE_CARD" +
                        '.' + className);
  }

  protected Ds123LineTableModel getDataModel(Ds123LineModel[] lines)
  {
      return new Ds3xm12LineTableModel(node, lines);
  }

  protected void refreshMyLines(Object arg)
  {
    if (arg instanceof Ds3xmLineUpdate)
    {
      Ds3xmLineUpdate gmup = (Ds3xmLineUpdate)arg;
      // The DS3 pane refreshes from the filtered DS3 set, matching what the card view passes to
      // the provisioning tab.
      lineModels = gmup.getFilteredDs3s();
      numLines = lineModels.length;
      Ds3xm12LineTableModel myModel = (Ds3xm12LineTableModel) dataModel;
      myModel.refreshMyLines(lineModels);
    }
  }
}
