package sellatix.cms.model;

/**
 * The part of a circuit id that is unique on its node.
 */
public interface IUniqueCktIdPart
{
    /**
     * An int; per the type comment it is unique only within one node.
     */
    public int getUniqueId();
}
