/*
 * VT cross-connect of a node. Outputs are added or removed as VT path definitions, the intended
 * type can be changed, and UPSR protection ops, reversion, BER levels and PDI-P switching can be
 * read and set. Switch counts are read per direction, and localDestroy removes the connection,
 * failing with Busy.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * A VT cross-connect of a node.
 */
public interface IVtConnectionModel extends IConnectionModel
{
    public void addOutput(IVtDefModel vtDefModel) throws ConnectionTypeError, InvalidPath, PathInUse;
    public void changeIntendedType(int value) throws ConnectionTypeError;
    /**
     * Takes the same int selector as the first argument of the switch count reads.
     */
    public void clearSwitchCountStat(int value);
    /**
     * Paths and active paths are offered both as Lists and as arrays.
     */
    public List getActivePathList();
    public IVtDefModel[] getActivePaths();
    public int getConnectionType();
    public IEntityModel[] getPathEntities();
    public List getPathList();
    public IVtDefModel[] getPaths();
    public int getProtectionOp();
    public int getReverseProtectionOp();
    /**
     * Reverse and forward switch counts each come in a plain count, a PM stat and a validity form,
     * each keyed by an int and a short.
     */
    public int getReverseSwitchCount(int value, short value1);
    public IPmStat getReverseSwitchCountStat(int value, short value1);
    public boolean getReverseSwitchCountValidity(int value, short value1);
    public int getSwitchCount(int value, short value1);
    public IPmStat getSwitchCountStat(int value, short value1);
    public boolean getSwitchCountValidity(int value, short value1);
    public IRevertiveBehavior getUpsrReversion();
    public short getUpsrSdBerLevel();
    public short getUpsrSfBerLevel();
    /**
     * Reading or setting the PDI-P switch flag can throw ConnectionTypeError, unlike the BER level
     * calls.
     */
    public boolean getUpsrSwitchOnPdiP() throws ConnectionTypeError;
    public void localDestroy() throws Busy;
    /**
     * Besides type and path errors, removing an output can throw DeleteInstead.
     */
    public void removeOutput(IVtDefModel vtDefModel) throws ConnectionTypeError, DeleteInstead, InvalidPath;
    public void setCircuitId(ICircuitId circuitId);
    public void setProtectionOp(int protectionOp) throws InternalCommError, InvalidProtectionOp;
    public void setReverseProtectionOp(int reverseProtectionOp) throws InternalCommError, InvalidProtectionOp;
    public void setUpsrReversion(IRevertiveBehavior upsrReversion);
    public void setUpsrSdBerLevel(short upsrSdBerLevel);
    public void setUpsrSfBerLevel(short upsrSfBerLevel);
    public void setUpsrSwitchOnPdiP(boolean upsrSwitchOnPdiP) throws ConnectionTypeError;
}
