package sellatix.cms.model;

/**
 * A DS1, DS2 or DS3 line, with its loopback.
 */
public interface IDs123LineModel
{
    /**
     * The loopback comes as a plain int, with no constants named here.
     */
    public int getLoopbackAsInt();
}
