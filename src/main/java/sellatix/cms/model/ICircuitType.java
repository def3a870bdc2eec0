package sellatix.cms.model;

public interface ICircuitType
{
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
