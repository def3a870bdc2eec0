package sellatix.cms.model;

public interface IOpticsChannelModel
{
    public int getActualWaveLength();
    public int getExpectedWaveLength();
    public boolean isWavelengthSupported();
    public void setWaveLength(int waveLength) throws DetailedConfigError;
}
