/*
 * Plain data record for one IDL struct value, with seven public fields combining an object
 * reference, an index, a circuit id, a path definition, an in-use flag, an administrative state
 * and a service state. Callers fill it either one field at a time after the no-argument
 * constructor or all at once through the full constructor.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.SonetMedia.sStsPathDef;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL struct "sVtAditItem".
 */
public final class sVtAditItem
        implements IDLEntity
{
    public VtAdit adit;
    public int objIndex;
    public sCircuitId circuitId;
    public sStsPathDef a;
    public boolean inUse;
    public eAdminState adminState;
    public sServiceState serviceState;

    /**
     * Leaves every object field null, objIndex at 0 and inUse false until they are assigned.
     */
    public sVtAditItem ()
    {
    } // ctor

    /**
     * Stores each argument as given; object arguments are kept by reference, not copied.
     */
    public sVtAditItem
            (
                    VtAdit _adit,
                    int _objIndex,
                    sCircuitId _circuitId,
                    sStsPathDef _a,
                    boolean _inUse,
                    eAdminState _adminState,
                    sServiceState _serviceState
            )
    {
        adit = _adit;
        objIndex = _objIndex;
        circuitId = _circuitId;
        a = _a;
        inUse = _inUse;
        adminState = _adminState;
        serviceState = _serviceState;
    } // ctor

} // class sVtAditItem
