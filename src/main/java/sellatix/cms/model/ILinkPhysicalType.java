package sellatix.cms.model;

/**
 * The physical type (line rate) of a link.
 */
public interface ILinkPhysicalType
{
    public String getDisplayString(boolean flag);
    /**
     * Capacity as an int; getDisplayString gives the text form, picked by its flag.
     */
    public int getStsCapacity();
}
