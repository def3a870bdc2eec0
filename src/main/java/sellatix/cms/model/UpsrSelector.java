package sellatix.cms.model;

import java.util.List;

/**
 * A connection that can act as the path selector of a UPSR circuit: it has the switching
 * criteria, hold-off times and switch counts of the selector, for the forward direction and,
 * on DRI nodes, for the reverse one.
 */
public interface UpsrSelector
{
    /**
     * The forward getters declare no direction error.
     */
    public List getPathList();

    public short getUpsrSfBerLevel();
    public short getUpsrSdBerLevel();
    public boolean getUpsrSwitchOnPdiP() throws ConnectionTypeError;
    public int getHoldoffTime();
    public void setHoldoffTime(int holdoffTime) throws ConnectionTypeError, InvalidRange;

    /**
     * The reverse direction exists on DRI nodes, and its accessors declare ConnectionTypeError.
     * getReverseHoldoffTime is the exception: it declares none.
     */
    public short getReverseUpsrSfBerLevel() throws ConnectionTypeError;
    public void setReverseUpsrSfBerLevel(short level) throws ConnectionTypeError;
    public short getReverseUpsrSdBerLevel() throws ConnectionTypeError;
    public void setReverseUpsrSdBerLevel(short level) throws ConnectionTypeError;
    public boolean getReverseUpsrSwitchOnPdiP() throws ConnectionTypeError, InvalidPath;
    public void setReverseUpsrSwitchOnPdiP(boolean on) throws ConnectionTypeError, InvalidPath;
    public IRevertiveBehavior getReverseUpsrReversion() throws ConnectionTypeError;
    public void setReverseUpsrReversion(IRevertiveBehavior revertiveBehavior) throws ConnectionTypeError;
    public int getReverseHoldoffTime();
    public void setReverseHoldoffTime(int holdoffTime) throws ConnectionTypeError, InvalidRange;

    /**
     * intervalType and endpoint pick which count. clearSwitchCountStat takes only the interval
     * type.
     */
    public IPmStat getSwitchCountStat(int intervalType, short endpoint);
    public boolean getSwitchCountValidity(int intervalType, short endpoint);
    public IPmStat getReverseSwitchCountStat(int intervalType, short endpoint);
    public int getReverseSwitchCount(int intervalType, short endpoint);
    public boolean getReverseSwitchCountValidity(int intervalType, short endpoint);
    public void clearSwitchCountStat(int intervalType);
}
