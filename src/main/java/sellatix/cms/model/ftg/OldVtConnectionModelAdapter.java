/*
 * Exposes an IVtConnectionModel as an ILoConnectionModel on top of OldConnectionModelAdapter. Most
 * calls forward unchanged to the wrapped model, covering forward and reverse protection
 * operations, forward UPSR reversion, switch-on-PDI-P, BER levels, circuit IDs, connection type
 * and switch-count statistics. Path definitions flow in both directions. Arrays coming out are
 * wrapped in OldVtDefModelAdapter objects carrying the node's framing type and node adapter, and
 * definitions going in are converted by IVtDefModelFactory. Reverse UPSR settings, holdoff times,
 * DRI node type and forced destroy are not available and always throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.Busy;
import sellatix.cms.model.ConnectionTypeError;
import sellatix.cms.model.DeleteInstead;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.IPmStat;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.IVtConnectionModel;
import sellatix.cms.model.IVtDefModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.InvalidPath;
import sellatix.cms.model.InvalidProtectionOp;
import sellatix.cms.model.InvalidRange;
import sellatix.cms.model.PathInUse;

import java.util.List;

public class OldVtConnectionModelAdapter
                                        extends
                                            OldConnectionModelAdapter
                                        implements
                                            ILoConnectionModel
{

    public OldVtConnectionModelAdapter(IVtConnectionModel model, OldNodeModelDelegateAdapter nodeAdapter)
    {
        super(model, nodeAdapter);
    }

    /**
     * Casts the connection model held by the superclass. This is valid because this class's only
     * constructor takes an IVtConnectionModel.
     */
    IVtConnectionModel getOldModel()
    {
        return (IVtConnectionModel) getOldConnectionModel();
    }

    /**
     * Builds a parallel array in which entry i wraps vtDefs[i]. Three active paths therefore yield
     * three adapters in the same order, and an empty array yields an empty array. The framing type
     * is read once before the loop, and every adapter shares both it and this connection's node
     * adapter.
     */
    public ILoDefModel[] getActivePaths()
    {
        IVtDefModel[] vtDefs = _getActivePaths();
        ILoDefModel[] loDefs = new ILoDefModel[vtDefs.length];
        int framingType = getNodeModel().getFramingType();
        for (int i = 0; i < vtDefs.length; i++)
        {
            loDefs[i] = new OldVtDefModelAdapter(vtDefs[i], framingType, getNodeModelAdapter());
        }
        return loDefs;
    }

    private IVtDefModel[] _getActivePaths()
    {
        return getOldModel().getActivePaths();
    }

    /**
     * Same wrapping as getActivePaths, applied to the array from the wrapped model's getPaths. A
     * path present in both arrays ends up in two separate adapter objects.
     */
    public ILoDefModel[] getPaths()
    {
        IVtDefModel[] vtDefs = _getPaths();
        ILoDefModel[] loDefs = new ILoDefModel[vtDefs.length];
        int framingType = getNodeModel().getFramingType();
        for (int i = 0; i < vtDefs.length; i++)
        {
            loDefs[i] = new OldVtDefModelAdapter(vtDefs[i], framingType, getNodeModelAdapter());
        }
        return loDefs;
    }

    private IVtDefModel[] _getPaths()
    {
        return getOldModel().getPaths();
    }

    /**
     * Unlike getPaths, this returns the wrapped model's list object directly. This class does not
     * wrap its elements as ILoDefModel adapters.
     */
    public List getPathList()
    {
        return getOldModel().getPathList();
    }

    /**
     * Returned as the wrapped model gives it, with no adapter wrapping, just like getPathList.
     */
    public List getActivePathList()
    {
        return getOldModel().getActivePathList();
    }

    public int getProtectionOp()
    {
        return getOldModel().getProtectionOp();
    }

    public int getReverseProtectionOp()
    {
        return getOldModel().getReverseProtectionOp();
    }

    /**
     * Forward-direction UPSR settings pass through. Their reverse counterparts further down throw
     * instead, so callers must not assume the two directions are symmetric here.
     */
    public IRevertiveBehavior getUpsrReversion()
    {
        return getOldModel().getUpsrReversion();
    }

    public void setUpsrReversion(IRevertiveBehavior behav)
    {
        getOldModel().setUpsrReversion(behav);
    }

    /**
     * The ConnectionTypeError comes only from the wrapped model; this adapter adds no check of its
     * own.
     */
    public boolean getUpsrSwitchOnPdiP() throws ConnectionTypeError
    {
        return getOldModel().getUpsrSwitchOnPdiP();
    }

    public void setUpsrSwitchOnPdiP(boolean value) throws ConnectionTypeError
    {
        getOldModel().setUpsrSwitchOnPdiP(value);
    }

    public short getUpsrSdBerLevel()
    {
        return getOldModel().getUpsrSdBerLevel();
    }

    public void setUpsrSdBerLevel(short level)
    {
        getOldModel().setUpsrSdBerLevel(level);
    }

    public short getUpsrSfBerLevel()
    {
        return getOldModel().getUpsrSfBerLevel();
    }

    public void setUpsrSfBerLevel(short level)
    {
        getOldModel().setUpsrSfBerLevel(level);
    }

    public int getConnectionType()
    {
        return getOldModel().getConnectionType();
    }

    public ICircuitId getCircuitId()
    {
        return getOldModel().getCircuitId();
    }

    public void setCircuitId(ICircuitId circuitId)
    {
        getOldModel().setCircuitId(circuitId);
    }

    /**
     * granularity and protectionPathNum are handed on unchanged, and this adapter does no range
     * checking on either. The same holds for the other switch-count methods below.
     */
    public IPmStat getSwitchCountStat(int granularity, short protectionPathNum)
    {
        return getOldModel().getSwitchCountStat(granularity, protectionPathNum);
    }

    public IPmStat getReverseSwitchCountStat(int granularity, short protectionPathNum)
    {
        return getOldModel().getReverseSwitchCountStat(granularity, protectionPathNum);
    }

    public int getSwitchCount(int granularity, short protectionPathNum)
    {
        return getOldModel().getSwitchCount(granularity, protectionPathNum);
    }

    public int getReverseSwitchCount(int granularity, short protectionPathNum)
    {
        return getOldModel().getReverseSwitchCount(granularity, protectionPathNum);
    }

    public boolean getSwitchCountValidity(int granularity, short protectionPathNum)
    {
        return getOldModel().getSwitchCountValidity(granularity, protectionPathNum);
    }

    public boolean getReverseSwitchCountValidity(int granularity, short protectionPathNum)
    {
        return getOldModel().getReverseSwitchCountValidity(granularity, protectionPathNum);
    }

    /**
     * Only a granularity is passed, so no protection path is selected. Unlike the getters, there
     * is no reverse-direction variant of the clear.
     */
    public void clearSwitchCountStat(int granularity)
    {
        getOldModel().clearSwitchCountStat(granularity);
    }

    /**
     * The incoming ILoDefModel is converted by IVtDefModelFactory before the wrapped call, so
     * callers may pass any ILoDefModel, not only adapters from getPaths. InvalidPath, PathInUse
     * and ConnectionTypeError come from the wrapped model unchanged.
     */
    public void addOutput(ILoDefModel defModel) throws InvalidPath, PathInUse,
        ConnectionTypeError
    {
        IVtDefModel vtModel = IVtDefModelFactory.create(defModel);
        getOldModel().addOutput(vtModel);
    }

    public void changeIntendedType(int intendedType) throws ConnectionTypeError
    {
        getOldModel().changeIntendedType(intendedType);
    }

    public void localDestroy() throws Busy
    {
        getOldModel().localDestroy();
    }

    /**
     * Uses the same factory conversion as addOutput, so both calls hand the wrapped model an
     * IVtDefModel built from the caller's definition. DeleteInstead and the other exceptions
     * propagate from the wrapped model.
     */
    public void removeOutput(ILoDefModel defModel) throws InvalidPath, DeleteInstead,
        ConnectionTypeError
    {
        IVtDefModel vtModel = IVtDefModelFactory.create(defModel);
        getOldModel().removeOutput(vtModel);
    }

    /**
     * Any InvalidProtectionOp or InternalCommError raised by the wrapped model propagates; the
     * value is not checked here.
     */
    public void setProtectionOp(int protectionOp) throws InvalidProtectionOp, InternalCommError
    {
        getOldModel().setProtectionOp(protectionOp);
    }

    public void setReverseProtectionOp(int protectionOp) throws InvalidProtectionOp, InternalCommError
    {
        getOldModel().setReverseProtectionOp(protectionOp);
    }

    /**
     * The entity adapters receive this connection's node adapter, so they see the same node view
     * as the path adapters.
     */
    public IEntityModel[] getPathEntities()
    {
        return EntityModelAdapterFactory.createAdapters(getOldModel().getPathEntities(), getNodeModelAdapter());
    }

    /**
     * FeatureNotSupported must be unchecked, since several methods below throw it without
     * declaring it. The declared ConnectionTypeError is never raised by this adapter.
     */
    public IRevertiveBehavior getReverseUpsrReversion() throws ConnectionTypeError
    {
        throw new FeatureNotSupported("GetReverseUpsrReversion Feature not Supported");
    }

    public boolean getReverseUpsrSwitchOnPdiP() throws ConnectionTypeError, InvalidPath
    {
        throw new FeatureNotSupported("getReverseUpsrSwitchOnPdiP Feature not Supported");
    }

    public void setReverseUpsrReversion(IRevertiveBehavior behav) throws ConnectionTypeError
    {
        throw new FeatureNotSupported("SetReverseUpsrReversion Feature not Supported");
    }

    public void setReverseUpsrSwitchOnPdiP(boolean value) throws ConnectionTypeError, InvalidPath
    {
        throw new FeatureNotSupported("setReverseUpsrSwitchOnPdiP Feature not Supported");
    }

    /**
     * Holdoff time is unavailable in both directions and for reading and writing alike. The
     * declared InvalidRange on the setters never occurs.
     */
    public int getHoldoffTime()
    {
        throw new FeatureNotSupported("HoldOffTime Feature not Supported");
    }

    public int getReverseHoldoffTime()
    {
        throw new FeatureNotSupported("HoldOffTime Feature not Supported");
    }

    public void setHoldoffTime(int holdoffTime) throws ConnectionTypeError, InvalidRange
    {
        throw new FeatureNotSupported("HoldOffTime Feature not Supported");
    }

    public void setReverseHoldoffTime(int holdoffTime) throws ConnectionTypeError, InvalidRange
    {
        throw new FeatureNotSupported("HoldOffTime Feature not Supported");
    }

    public int getDriNodeType()
    {
        throw new FeatureNotSupported("DriNodeType Feature not Supported");
    }

    /**
     * Throws before looking at nodeType, so no value is ever validated or stored.
     */
    public void setDriNodeType(int nodeType) throws ConnectionTypeError
    {
        throw new FeatureNotSupported("DriNodeType Feature not Supported");
    }

    /**
     * Only the no-argument localDestroy reaches the wrapped model. This overload throws whatever
     * the force flag is, so forced destruction cannot be done through this adapter.
     */
    public void localDestroy(boolean force) throws Busy
    {
        throw new FeatureNotSupported("forceDestroy Feature not Supported");
    }

    /**
     * The reverse BER level setters and getters all throw, while the forward ones above forward to
     * the wrapped model.
     */
    public void setReverseUpsrSdBerLevel(short level) throws ConnectionTypeError
    {
        throw new FeatureNotSupported("ReverseSdBerLevel Not Supported");
    }

    public void setReverseUpsrSfBerLevel(short level) throws ConnectionTypeError
    {
        throw new FeatureNotSupported("ReverseSfBerLevel Not Supported");
    }

    public short getReverseUpsrSdBerLevel() throws ConnectionTypeError
    {
        throw new FeatureNotSupported("ReverseSdBerLevel Not Supported");
    }

    public short getReverseUpsrSfBerLevel() throws ConnectionTypeError
    {
        throw new FeatureNotSupported("ReverseSfBerLevel Not Supported");
    }

}
