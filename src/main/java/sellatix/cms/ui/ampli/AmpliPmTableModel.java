/*
 * Adapts the shared PM table model to amplifier optics lines: mux indexes pass through unchanged
 * and no medium text is shown.
 */
package sellatix.cms.ui.ampli;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

public class AmpliPmTableModel extends PmTableModel
{
    protected int getMuxIndex(int gIndex)
    {
        // Identity mapping, e.g. global index 3 stays mux index 3.
        return gIndex;
    }

    protected String getMediumStr( InterfaceModel opticsModel)
    {
        return "";
    }

    public AmpliPmTableModel(AbstractOpticsLineModel[] models,
                       NodeModelDelegate node)
    {
        super(models, node);
        if (db.on())
        {
            // Concatenating the array prints its type and hash code, not its elements.
            db.println("<init> ( " + models + " )");
        }
    }

    private static final SDebug db = new SDebug("AmpliPmTableModel");
}
