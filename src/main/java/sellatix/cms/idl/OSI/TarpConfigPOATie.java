/*
 * Servant that implements TarpConfig by forwarding each operation to a separate
 * TarpConfigOperations object, so the implementation need not extend TarpConfigPOA.
 * TarpConfigPOA._invoke decodes requests and calls these forwarding methods, and exceptions from
 * the delegate travel back through it unchanged. A POA given at construction overrides the default
 * POA.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xUnsupportedOperation;

import org.omg.PortableServer.POA;

/**
 * Interface definition: TarpConfig.
 */
public class TarpConfigPOATie extends TarpConfigPOA
{
    /**
     * Set by either constructor and replaceable through _delegate(TarpConfigOperations); a null
     * delegate makes every forwarded call throw NullPointerException.
     */
    private TarpConfigOperations _delegate;

    /**
     * Only the two-argument constructor sets this; otherwise it stays null and _default_POA falls
     * back to the superclass.
     */
    private POA _poa;
    public TarpConfigPOATie(TarpConfigOperations delegate)
    {
        this._delegate = delegate;
    }
    public TarpConfigPOATie(TarpConfigOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }
    public TarpConfig _this()
    {
        return TarpConfigHelper.narrow(_this_object());
    }
    public TarpConfig _this(org.omg.CORBA.ORB orb)
    {
        return TarpConfigHelper.narrow(_this_object(orb));
    }
    public TarpConfigOperations _delegate()
    {
        return this._delegate;
    }
    /**
     * Replacing the delegate only assigns the field, so it affects calls made afterwards and
     * leaves the servant's activation as it was.
     */
    public void _delegate(TarpConfigOperations delegate)
    {
        this._delegate = delegate;
    }
    public POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }
    /**
     * Each operation below calls the same-named delegate method with the same arguments and
     * returns its result or lets its exception propagate.
     */
    public sTarpConfig getConfig()
    {
        return this._delegate.getConfig();
    }

    public sTarpRoute[] getTarpDataCache()  throws xInternalCommError
    {
        return this._delegate.getTarpDataCache();
    }

    public sMatEntry[] getManualAdjacencyTable()  throws xInternalCommError
    {
        return this._delegate.getManualAdjacencyTable();
    }

    public byte[] resolveTid(java.lang.String tid)  throws xInternalCommError, xMaxOutstandingTarpRequests, xTarpRequestInitiated
    {
        return this._delegate.resolveTid(tid);
    }

    public void flushTdc()  throws xInternalCommError
    {
        this._delegate.flushTdc();
    }

    public void setLdbFlushTimer(short arg) throws xInvalidRange
    {
        this._delegate.setLdbFlushTimer(arg);
    }

    public void addTdcEntry(java.lang.String tid, byte[] nsap)  throws xDuplicateTDC, xInternalCommError, xMaxTdcEntries
    {
        this._delegate.addTdcEntry(tid, nsap);
    }

    public void setType4PduOnStartup(short arg) throws xInvalidRange
    {
        this._delegate.setType4PduOnStartup(arg);
    }

    public void setLdbEntryTimer(short arg) throws xInvalidRange
    {
        this._delegate.setLdbEntryTimer(arg);
    }

    /**
     * Both the timer selector and the value pass through untouched, so range handling rests wholly
     * on the delegate.
     */
    public void setTarpTimer(eTarpTimer eTimer, short t_time)  throws xInvalidRange
    {
        this._delegate.setTarpTimer(eTimer, t_time);
    }

    public void addMatEntry(eMatLevel level, byte[] nsap)  throws xInternalCommError, xDuplicateMAT, xMaxMatEntries
    {
        this._delegate.addMatEntry(level, nsap);
    }

    public short getType4PduOnStartup()
    {
        return this._delegate.getType4PduOnStartup();
    }

    public void setTarpFu(short arg)  throws xConfigError, xUnsupportedOperation
    {
        this._delegate.setTarpFu(arg);
    }

    public void remMatEntry(eMatLevel level, byte[] nsap)  throws xNoSuchMatEntry, xInternalCommError
    {
        this._delegate.remMatEntry(level, nsap);
    }

    public void remTdcEntry(java.lang.String tid)  throws xNoSuchTdcEntry, xInternalCommError
    {
        this._delegate.remTdcEntry(tid);
    }

}
