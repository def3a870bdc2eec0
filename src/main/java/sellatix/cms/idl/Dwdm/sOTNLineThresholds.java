/*
 * Value type wrapping an otnTh array of sOTNThresholds. Its helper expects at least four entries,
 * and read fills exactly four.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.IDLEntity;

public final class sOTNLineThresholds
        implements IDLEntity
{
    public sOTNThresholds otnTh[];

    public sOTNLineThresholds()
    {
    }

    public sOTNLineThresholds(sOTNThresholds initial[])
    {
        otnTh = initial;
    }
}
