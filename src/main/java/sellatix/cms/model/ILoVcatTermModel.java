package sellatix.cms.model;

/**
 * A low order VCAT termination.
 */
public interface ILoVcatTermModel extends IVcatTermModel
{
    /**
     * An int here, while IHoVcatTermModel reports a short width.
     */
    public int getLoPathWidth();
}
