package sellatix.cms.model;

public interface ILoSquelchTblEntry
{
    public short[] getSourceNodes();
}
