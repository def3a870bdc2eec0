package sellatix.cms.model;

public interface IReversionMode
{
}
