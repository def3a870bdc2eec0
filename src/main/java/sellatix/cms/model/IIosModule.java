package sellatix.cms.model;

public interface IIosModule
{
}
