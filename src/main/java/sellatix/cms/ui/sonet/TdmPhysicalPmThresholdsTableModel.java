/*
 * Table model that fills each line's row with physical PM thresholds for one interval type and
 * near or far end, read from the line's model into the parent's statsVal cache. nearEnd and
 * intervalType are assigned after super(...) returns, so they hold their defaults while the parent
 * constructor runs.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.util.SDebug;

/**
 * Represent a table model of physical PM threshold values for Sonet lines.
 */
public class TdmPhysicalPmThresholdsTableModel 
extends TdmPhysicalAlarmThresholdsTableModel
{
  ///////////////////////////////////////////////////////////////////////////
  // constructors  
  public TdmPhysicalPmThresholdsTableModel(INodeModel nodeModel, 
    TdmLineModel[] lineModels, eIntervalType intervalType, boolean nearEnd)
  {
    super(nodeModel, lineModels);
    this.nearEnd = nearEnd;
    this.intervalType = intervalType;
  }
  
  protected void refreshPmStats(int val)
  {
    try 
    {
      // A row is fetched only while its cache slot is null. The new struct is stored before the
      // fetch, so if the fetch throws, the exception is only logged and the slot keeps that struct
      // and is not fetched again.
      if (statsVal[val] == null) 
      {
        statsVal[val] = new sPhysicalThresholds();
        model[val].getPhysicalThresholds(nearEnd, intervalType, statsVal[val]);
        if (db.on()) db.println("Stats val got for line " + val);
        printStats(statsVal[val]);
      }
    } 
    catch (Exception e) 
    {
      SDebug.printStackTrace(e);
    }
  }
  
  ///////////////////////////////////////////////////////////////////////////
  // Debug stuff
  private static final SDebug db = new SDebug("TdmPhysicalAlarmThresholdsTableModel");
}
