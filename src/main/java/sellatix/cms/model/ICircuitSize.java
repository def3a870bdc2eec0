package sellatix.cms.model;

public interface ICircuitSize
{
    public String getCircuitSizeString();
    public int getEnum();
    public int getFramingTypeHoPathWidth(int value);
    public int getHoPathWidth();
    public boolean isLo(int value);
    public boolean isSonetTerminationSize();
    public short size2widthOfHoCircuit();
    public short size2widthOfLoCircuit();
}
