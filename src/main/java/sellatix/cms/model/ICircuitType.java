/*
 * Names each circuit type with an int code from 0 to 15. It declares text forms of a type and
 * tests that sort it into families such as HO, LO, VCAT, tunnel, Ethernet, OCh and SONET.
 */
package sellatix.cms.model;

/**
 * A circuit type, with the values of the IDL eCircuitType named for EnumStrings.
 */
public interface ICircuitType
{
    /**
     * Related codes are not adjacent; for example, STS_CIRCUIT is 1 and STS_VCAT_CIRCUIT is 12. So
     * ask the family through the is tests rather than by code range.
     */
    int ETHERNET = 0;
    int STS_CIRCUIT = 1;
    int VT_CIRCUIT = 2;
    int VT_TUNNEL = 3;
    int VC_HO_PATH_CIRCUIT = 4;
    int VC_LO_PATH_CIRCUIT = 5;
    int VC_LO_PATH_TUNNEL = 6;
    int VT_AGGREGATION = 7;
    int VC_LO_PATH_AGGREGATION = 8;
    int OCHNC_CIRCUIT = 9;
    int OCH_TRAIL_CIRCUIT = 10;
    int OCH_TRAIL_TUNNEL = 11;
    int STS_VCAT_CIRCUIT = 12;
    int VT_VCAT_CIRCUIT = 13;
    int VC_HO_PATH_VCAT_CIRCUIT = 14;
    int VC_LO_PATH_VCAT_CIRCUIT = 15;

    public int getEnum();
    public String getProtocolIndepCktTypeShortStr();
    public String getProtocolIndepCktTypeStr();
    public boolean isEthernetCircuitType();
    public boolean isHoCircuitType();
    public boolean isHoVcatCircuitType();
    public boolean isLAPCircuitType();
    public boolean isLoCircuitType();
    public boolean isLoVcatCircuitType();
    public boolean isOchTrailTunnelCircuitType();
    public boolean isOchccCircuitType();
    public boolean isOchncType();
    public boolean isSonetType();
    public boolean isTunnelCircuitType();
    public boolean isVcatCircuitType();
}
