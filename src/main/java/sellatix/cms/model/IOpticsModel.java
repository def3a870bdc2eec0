package sellatix.cms.model;

/**
 * An optical port.
 */
public interface IOpticsModel
{
    /**
     * Only tells RX from non-RX; every other port type gives false.
     */
    public boolean isPortTypeRX();
}
