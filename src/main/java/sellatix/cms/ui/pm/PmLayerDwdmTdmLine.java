/*
 * Reuses the SONET line layer for DWDM TDM ports but reports a fixed nine parameters to the table.
 */
package sellatix.cms.ui.pm;

import sellatix.cms.model.TdmLineModel;
import sellatix.cms.ui.PmTableModel;

public class PmLayerDwdmTdmLine extends PmLayerSonetLine
{
    public PmLayerDwdmTdmLine( PmTableModel TMod, TdmLineModel tlm, int numRegisters )
    {
        super( TMod, tlm,  numRegisters );
    }

    public int parmCount()
    {
        return( 9 );
    }
}
