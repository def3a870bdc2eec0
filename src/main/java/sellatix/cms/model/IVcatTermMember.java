package sellatix.cms.model;

public interface IVcatTermMember
{
    public short getMemberNumber();
}
