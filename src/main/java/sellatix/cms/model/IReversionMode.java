package sellatix.cms.model;

/**
 * The reversion modes of a protection (the values of the IDL eReversionMode), named for
 * EnumStrings.
 */
public interface IReversionMode
{
    /**
     * Do not renumber: each value must equal its IDL eReversionMode value.
     */
    int USE_DEFAULT_BEHAVIOR = 0;
    int NON_REVERTIVE_BEHAVIOR = 1;
    int REVERTIVE_BEHAVIOR = 2;
}
