package sellatix.cms.model;

/**
 * A member of a VCAT termination.
 */
public interface IVcatTermMember
{
    public short getMemberNumber();
}
