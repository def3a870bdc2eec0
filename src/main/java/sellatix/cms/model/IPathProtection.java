package sellatix.cms.model;

/**
 * The path protections of a circuit drop (the values of the IDL ePathProtection), named for
 * EnumStrings.
 */
public interface IPathProtection
{
    /**
     * Do not renumber: each value must equal its IDL ePathProtection value.
     */
    int PATH_FULLY_PROTECTED = 0;
    int PATH_PROTECTED = 1;
    int PATH_UNPROTECTED = 2;
    int PATH_FULLY_UNPROTECTED = 3;
    int PATH_PCA = 4;
    int PATH_DRI = 5;
    int PATH_FULLY_LINE_PROTECTED = 6;
    int PATH_ENDPOINTS_LINE_PROTECTED = 7;
    int PATH_PROTECTION_ANY = 8;
    int PATH_PROTECTION_NOT_USED = 9;
}
