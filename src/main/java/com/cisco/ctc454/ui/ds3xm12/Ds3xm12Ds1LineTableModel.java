package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds123.Ds123LineTableModel;
import sellatix.util.SDebug;

/**
 * This class implements the TableModel interface allowing display and edit of
 * DS3 Xm DS1 line attributes.
 */
public class Ds3xm12Ds1LineTableModel extends Ds123LineTableModel
{

  public Ds3xm12Ds1LineTableModel(INodeModel nodeModel, Ds123LineModel[] lines)
  {
      super(nodeModel, lines);
  }

  /**
   * Rows are 28 DS1s per DS3. From the 13th group on, the DS3 number skips ahead by one more per
   * group. Row 0 gives DS3 #1 DS1 #1. Row 392 gives 392/28 = 14, stopper 2, so DS3 #17 DS1 #1.
   */
  protected String getPortNum(int row)
  {
    int stopper = 0;
    if (row/28 > 12)
    {
      stopper = (row/28 - 12);
    }
    else
    {
      stopper = 0;
    }
    int ds1Num = row%28 + 1;
    int ds3Num = ((row/28)+1 + stopper);
    return "DS3 #" + ds3Num + " DS1 #" + ds1Num;
  }

  /**
   * Method returns a boolean indicating if admin state editing is allowed
   * for the row.  DS3 Xm cards disable admin state editing for DS1's.
   * @param row The row number.
   * @return boolean - DS3 Xm cards disable editing for DS1's.
   */
  protected boolean canEditAdminState(int row)
  {
    return false;
  }

  protected Attribute getFdlModeAttributeFor(int row)
  {
    String fdlMaskAttr = "DS3XM12DS1" + "." +
                         "FdlModeMask";
    return getAttributeMap().getAttributeForVal(fdlMaskAttr, row);
  }

  protected Attribute getDetectedAttributeFor(Object value, int row)
  {
    // Get the attribute key
    String attr =
       "DS3XM12DS1" + "." +value.getClass().getName();
    attr += ".detected";

    return getAttributeMap().getAttributeForVal(attr, row);
  }


  protected Attribute getAttributeFor(Object value, int row)
  {
    // Get the attribute key
       String attr =
         "DS3XM12DS1" + "." +value.getClass().getName();

    return getAttributeMap().getAttributeForVal(attr, row);
  }

  private static final SDebug db = new SDebug("Ds3xm12Ds1LineTable");

  /**
   * Replaces the backing array and reinitializes before firing the event, so listeners see the new
   * row count.
   */
  public void refreshMyLines(Ds123LineModel[] lines)
  {
      this.model = lines;
      init();
      fireTableDataChanged();
  }

}
