package sellatix.cms.model;

/**
 * The admin states of a circuit, named for EnumStrings. They are numbered one above the values of
 * the IDL eAdminState (and of INetCircuitAdminState), as the callers add one before the lookup.
 */
public interface IAdminState
{
    /**
     * Numbering starts at 1: an IDL value of 0, plus one, gives IS.
     */
    int IS = 1;
    int OOS_DSBLD = 2;
    int OOS_MT = 3;
    int IS_AINS = 4;
    int OOS_OOG = 5;
}
