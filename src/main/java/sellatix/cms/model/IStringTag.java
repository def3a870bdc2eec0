package sellatix.cms.model;

/**
 * A pair of strings.
 */
public interface IStringTag
{
    /**
     * Only getters: the pair cannot be changed through this interface.
     */
    public String getFirst();
    public String getSecond();
}
