/*
 * Shows physical alarm thresholds for a set of TDM lines, reusing the physical PM thresholds pane
 * but backing it with TdmPhysicalAlarmThresholdsTableModel. applyChangesToModel writes back only
 * the rows that the table model marked dirty, then clears every dirty flag.
 */
package sellatix.cms.ui.sonet;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.TabbedView;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;

public class TdmPhysicalAlarmThresholdsPane
    extends TdmPhysicalPmThresholdsPane
{
    public TdmPhysicalAlarmThresholdsPane(String nametag,
                                          TabbedView tabview,
                                          TdmLineModel[] lntm)
    {
        // The interval and flag sent to the superclass are fixed; getDataModel does not pass them
        // to the alarm table model.
        super(nametag, tabview, lntm, eIntervalType.INTERVAL_15_MIN, true);
    }

    protected
    TdmPhysicalAlarmThresholdsTableModel getDataModel()
    {
        return new TdmPhysicalAlarmThresholdsTableModel(getUiModel().getNodeModel(), lineModels);
    }

    /**
     * A failed write ends the loop before resetDirtyBits, so every row still marked dirty is sent
     * again on the next apply. The message gives a 1-based row: a failure at i=2 reports row 3.
     */
    public void applyChangesToModel()
             throws Exception
    {
        int i = 0;
        try
        {
            for (i=0; i < lineModels.length; ++i)
            {
                if (db.on()) db.println("setting at iteration "+i);
                if (dataModel.isRowDirty(i))
                    lineModels[i].setPhysicalAlmThresholds( dataModel.getStatsVal(i));
            }
            dataModel.resetDirtyBits();
        }
        catch(Exception e)
        {
            throw new AnnotatedException("Error applying changes to row "+(i+1), e);
        }
    }

  public CSHelpID getHelpID() { return CSHelpConst.TdmPhysicalAlarmThresholdsPane;}

  // ---------------------------------------------
  private static final SDebug db = new SDebug( "TdmPhysicalAlarmThresholdsPane" );
}
