package sellatix.cms.model;

/**
 * The finish states of a roll (the values of the IDL eRollFinish), named for EnumStrings.
 */
public interface ICircuitRollFinish
{
    /**
     * The values match the IDL eRollFinish, and they must stay in step with it.
     */
    int RF_UNDETERMINED = 0;
    int RF_READY = 1;
    int RF_CANCEL = 2;
    int RF_COMPLETE = 3;
}
