package sellatix.cms.model;

public interface IDs123LineModel
{
    public int getLoopbackAsInt();
}
