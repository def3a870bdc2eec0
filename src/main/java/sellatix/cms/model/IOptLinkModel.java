package sellatix.cms.model;

public interface IOptLinkModel
{
    public int getFrom();
    public int getTo();
}
