package sellatix.cms.model;

/**
 * A high order VCAT termination.
 */
public interface IHoVcatTermModel extends IVcatTermModel
{
    /**
     * A short here; ILoVcatTermModel reports its width as an int.
     */
    public short getHoPathWidth();
}
