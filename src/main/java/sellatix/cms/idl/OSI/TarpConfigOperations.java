/*
 * Declares the TarpConfig operations a servant must implement: reading the configuration, the data
 * cache and the manual adjacency table, setting timer and startup values, resolving a tid, and
 * adding or removing TDC and MAT entries. Each method lists the checked exceptions the skeleton
 * passes back to the caller as exception replies; getConfig and getType4PduOnStartup declare none.
 * The constants are bounds and limits shared by implementers and clients.
 */
package sellatix.cms.idl.OSI;

/**
 * Interface definition: TarpConfig.
 */
public interface TarpConfigOperations
{
    /**
     * Constants.
     */
    static final short MIN_TYPE4 = (short) 0;
    /**
     * Declared as short, like the setter parameters they pair with, except the last two, which are
     * byte values.
     */
    static final short MAX_TYPE4 = (short) 255;
    static final short MIN_LDB_ENTRY = (short) 1;
    static final short MAX_LDB_ENTRY = (short) 10;
    static final short MIN_LDB_FLUSH = (short) 0;
    static final short MAX_LDB_FLUSH = (short) 1440;
    static final short MIN_T_TIMER = (short) 0;
    static final short MAX_T_TIMER = (short) 3600;
    static final byte MAX_OUTSTANDING_TARP_REQUESTS = (byte) 20;
    static final byte TARP_REQUEST_EXPIRY = (byte) 2;
    /**
     * Returns the TARP configuration.
     * 
     * @return the value
     */
    sellatix.cms.idl.OSI.sTarpConfig getConfig();

    /**
     * Unlike the other setters, this reports failure through xConfigError or xUnsupportedOperation
     * rather than xInvalidRange.
     */
    void setTarpFu(short arg) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation;

    void setLdbEntryTimer(short arg) throws sellatix.cms.idl.Common.xInvalidRange;

    void setLdbFlushTimer(short arg) throws sellatix.cms.idl.Common.xInvalidRange;

    void setType4PduOnStartup(short arg) throws sellatix.cms.idl.Common.xInvalidRange;

    /**
     * Attribute definition: type4PduOnStartup.
     * 
     * @return the value
     */
    short getType4PduOnStartup();

    /**
     * One call sets whichever timer eTimer selects, so a single operation covers every eTarpTimer
     * value.
     */
    void setTarpTimer(eTarpTimer eTimer, short t_time) throws sellatix.cms.idl.Common.xInvalidRange;

    /**
     * Operation getTarpDataCache
     */
    sTarpRoute[] getTarpDataCache()  throws sellatix.cms.idl.If.xInternalCommError;

    /**
     * Operation resolveTid
     */
    byte[] resolveTid(java.lang.String tid)  throws sellatix.cms.idl.If.xInternalCommError, xMaxOutstandingTarpRequests, xTarpRequestInitiated;

    /**
     * Operation addTdcEntry
     */
    void addTdcEntry(java.lang.String tid, byte[] nsap)  throws xDuplicateTDC, sellatix.cms.idl.If.xInternalCommError, xMaxTdcEntries;

    /**
     * Operation remTdcEntry
     */
    void remTdcEntry(java.lang.String tid)  throws xNoSuchTdcEntry, sellatix.cms.idl.If.xInternalCommError;

    /**
     * Operation flushTdc
     */
    void flushTdc()  throws sellatix.cms.idl.If.xInternalCommError;

    /**
     * Operation getManualAdjacencyTable
     */
    sMatEntry[] getManualAdjacencyTable()  throws sellatix.cms.idl.If.xInternalCommError;

    /**
     * Operation addMatEntry
     */
    void addMatEntry(eMatLevel level, byte[] nsap)  throws sellatix.cms.idl.If.xInternalCommError, xDuplicateMAT, xMaxMatEntries;

    /**
     * Operation remMatEntry
     */
    void remMatEntry(eMatLevel level, byte[] nsap)  throws xNoSuchMatEntry, sellatix.cms.idl.If.xInternalCommError;

}
