/*
 * STS cross-connect built on an STS circuit part. Outputs are added or removed as STS path
 * definitions, and the intended connection type can be changed. UPSR protection ops, reversion,
 * BER levels, PDI-P switching and spanning tree state can be read and set. Paths, active paths and
 * path entities are listed, and localDestroy removes the connection, failing with Busy.
 */
package sellatix.cms.model;

/**
 * An STS cross-connect of a node.
 */
public interface IStsConnectionModel extends IStsCircuitPartModel
{
    /**
     * Adding an output can fail on a wrong connection type, an invalid path or a path already in
     * use.
     */
    public void addOutput(IStsPathDefModel stsPathDefModel) throws ConnectionTypeError, InvalidPath, PathInUse;
    public void changeIntendedType(int value) throws ConnectionTypeError;
    public boolean findStsPath(IStsPathDefModel stsPathDefModel);
    public IStsPathDefModel[] getActivePaths();
    public IBridgePortInfo[] getBridgePortInfoList() throws NoSuchInterface;
    public int getIntendedType();
    public IEntityModel[] getPathEntities();
    public IStsPathDefModel[] getPaths();
    public int getProtectionOp();
    public int getReverseProtectionOp();
    public boolean getStpEnabled();
    public int getSwitchCount(int value, short value1);
    /**
     * A single UPSR BER level is read back, while the SD and SF levels are set separately.
     */
    public short getUpsrBerLevel();
    public IRevertiveBehavior getUpsrReversion();
    public boolean isUnstitchedEthernet();
    public void localDestroy() throws Busy;
    /**
     * Besides type and path errors, removing an output can throw DeleteInstead, so callers must
     * handle that case as well.
     */
    public void removeOutput(IStsPathDefModel stsPathDefModel) throws ConnectionTypeError, DeleteInstead, InvalidPath;
    public void setProtectionOp(int protectionOp) throws InternalCommError, InvalidProtectionOp;
    public void setReverseProtectionOp(int reverseProtectionOp) throws InternalCommError, InvalidProtectionOp;
    /**
     * Enabling spanning tree can fail with NoMoreSpanningTree or VlanSpanningTreeViolation.
     */
    public void setStpEnabled(boolean stpEnabled) throws NoMoreSpanningTree, VlanSpanningTreeViolation;
    public void setUpsrReversion(IRevertiveBehavior upsrReversion);
    public void setUpsrSdBerLevel(short upsrSdBerLevel);
    public void setUpsrSfBerLevel(short upsrSfBerLevel);
    public void setUpsrSwitchOnPdiP(boolean upsrSwitchOnPdiP);
}
