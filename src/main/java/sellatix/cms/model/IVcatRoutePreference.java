package sellatix.cms.model;

/**
 * The routing preferences of the members of a VCAT circuit (the values of the IDL
 * eVcatRoutePreference), named for EnumStrings.
 */
public interface IVcatRoutePreference
{
    /**
     * Zero means no preference; these numbers must keep matching the IDL values.
     */
    int ROUTE_PREF_NOT_USED = 0;
    int COMMON_FIBER_ROUTE = 1;
    int INDEPENDENT_ROUTE = 2;
}
