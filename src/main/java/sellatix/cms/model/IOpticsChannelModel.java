package sellatix.cms.model;

/**
 * An optical channel with its wavelengths.
 */
public interface IOpticsChannelModel
{
    public int getActualWaveLength();
    public int getExpectedWaveLength();
    public boolean isWavelengthSupported();
    /**
     * Setting the wavelength can fail with DetailedConfigError; the expected and actual
     * wavelengths are read separately.
     */
    public void setWaveLength(int waveLength) throws DetailedConfigError;
}
