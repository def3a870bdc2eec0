/*
 * Supplies the performance-monitoring table for an STM-1E card with its layer objects, through
 * factory methods overridden from PmTableModel. Each layer is built from a line or high-order path
 * model and sized by the inherited numRegisters. For a high-order path, the code looks up the
 * owning line through the port and checks the line's mode to choose the path layer type. Low-order
 * paths get no layer.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerE4Line;
import sellatix.cms.ui.pm.PmLayerE4Path;
import sellatix.cms.ui.pm.PmLayerStm1eLine;
import sellatix.cms.ui.pm.PmLayerStm1ePath;
import sellatix.util.SDebug;

public class STM1E12PmTableModel extends PmTableModel
{

    public STM1E12PmTableModel(TdmLineModel lines[], NodeModelDelegate whichDelegate)
    {
        super(lines, whichDelegate);
    }

    /**
     * The high-order index becomes the mux index with no offset, so ho 3 gives mux index 3.
     */
    protected int getMuxIndex(int ho)
    {
        return ho;
    }

    protected String getMediumStr(InterfaceModel m)
    {
        // Every interface reports PDH as its medium, whatever model is passed in.
        return "PDH";
    }

    protected PmLayer createPmLayerSonetLine(TdmLineModel l)
    {
        return new PmLayerStm1eLine(this, l, numRegisters);
    }

    protected PmLayer createPmLayerE4Line(TdmLineModel l)
    {
        return new PmLayerE4Line(this, l, numRegisters);
    }

    /**
     * Returns an Stm1e path layer when the line is in STM mode and an E4 path layer otherwise. If
     * the port or line lookup throws one of the listed exceptions, the stack trace is printed and
     * null is returned.
     */
    protected PmLayer createPmLayerTdmHo(TdmHoModel h)
    {
        try
        {
            // The path layer depends on whether the owning line runs in STM or E4 mode
            TdmPortModel tdmPort = (TdmPortModel)h.getPortModel();
            TdmLineModel tdmLine = tdmPort.getTdmLineModel();
            if(tdmLine.isStmMode())
                return new PmLayerStm1ePath(this, h, numRegisters);
            else
                return new PmLayerE4Path(this, h, numRegisters);
        }
        catch(NoSuchInterface i)
        {
            SDebug.printStackTrace(i);
        }
        catch(WrongInterfaceType t)
        {
            SDebug.printStackTrace(t);
        }
        catch(AbstractCmsNoSuchEntityException e)
        {
            SDebug.printStackTrace(e);
        }
        // Reached only after one of the three lookup exceptions, so callers must cope with a null
        // layer.
        return null;
    }

    protected PmLayer createPmLayerTdmLo(TdmLoModel lo)
    {
        // This card has no low-order path layer, and null is returned for every TdmLoModel.
        return null;
    }
}
