package sellatix.cms.model;

public interface IFTGMarker
{
}
