package sellatix.cms.model;

/**
 * The framing of a node, with the circuit types and widths it uses.
 */
public interface IFramingType
{
    public int getAggCircuitType();
    public int getEnum();
    /**
     * The two overloads differ only by short and int; a short argument selects this one, an int
     * the next.
     */
    public int getFramingTypeHoPathWidth(short value);
    public int getFramingTypeHoPathWidth(int value);
    public int getHoCircuitType();
    public int getHoVcatCircuitType();
    public int getLoCircuitType();
    public int getLoTunnelSize();
    public int getLoVcatCircuitType();
    public int getMediumType();
    public int getMinimumHoPathWidth();
    public int getOpticalPayloadType();
    public int getTunnelCircuitType();
    public boolean isSdh();
    public boolean isSonet();
}
