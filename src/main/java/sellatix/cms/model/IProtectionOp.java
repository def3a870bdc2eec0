package sellatix.cms.model;

/**
 * The protection operations of a connection's selector (the values of the IDL eProtectionOp),
 * named for EnumStrings.
 */
public interface IProtectionOp
{
    /**
     * Do not renumber: each value must equal its IDL eProtectionOp value.
     */
    int CLEAR = 0;
    int LOCKOUT_OF_PROTECTION = 1;
    int LOCKOUT_OF_WORKING = 2;
    int FORCE_SWITCH_TO_WORKING = 3;
    int FORCE_SWITCH_TO_PROTECT = 4;
    int MANUAL_SWITCH_TO_WORKING = 5;
    int MANUAL_SWITCH_TO_PROTECT = 6;
    int EXERCISE = 7;
    int APS_CLEAR = 8;
}
