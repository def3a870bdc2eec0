package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.ds3xm.Ds3xmDs1MaintenanceTableModel;
import sellatix.util.SDebug;

public class Ds3xm12Ds1MaintenanceTableModel extends Ds3xmDs1MaintenanceTableModel
{
  public Ds3xm12Ds1MaintenanceTableModel(INodeModel node, Ds123LineModel[] lines)
  {
    super(node, lines);
  }

  /**
   * Looks up the attribute for the given value under the DS3XM12DS1 key.
   */
  protected Attribute getAttributeFor(String valuGetName, int row)
  {
    // Get the attribute key
      String attr =
        "DS3XM12DS1" + "." + valuGetName;

    return getAttributeMap().getAttributeForVal(attr, row);
  }

    /**
     * can edit send code?
     * @param row The row number to edit
     * @return boolean - true if editable
     */
    protected boolean canEditSendCode(int row)
    {
        return true;
    }
   /**
    * Loopback is editable for every row.
    */
    protected boolean canEditLoopback(int row)
    {
        return true;
    }
 /**
   * Access method used to obtain the 'Loopback' value.  If the value has not
   * been fetched, the table is updated with the value from the node model.
   * @param row The row number of the attribute to retrieve.
   * @return Attribute - The 'Loopback' attribute.
   */
  protected Attribute getLoopback(int row) throws NoSuchInterface,
    WrongInterfaceType
  {
    db.info("getLoopback() line " + row);
    // The result is cached per row, so a later loopback change on the line is not re-read here.
    // loopbackVal must be at least as long as the model.
    if (loopbackVal[row] == null)
    {
      eLoopback loopback = model[row].getLoopback();
      // Looks up the attribute by the loopback enum's numeric value.
      loopbackVal[row] = getAttributeFor(eLoopback.class.getName(),
        loopback.value());
    }

    return loopbackVal[row];
  }

    private static final SDebug db = new SDebug("Ds3xm12Ds1MaintenanceTableModel");
}
