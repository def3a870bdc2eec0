package sellatix.cms.model;

public interface IWavelength
{
}
