package sellatix.cms.model;

/**
 * An optical link between two entities.
 */
public interface IOptLinkModel
{
    /**
     * Both ends of the link are plain int values, from and to.
     */
    public int getFrom();
    public int getTo();
}
