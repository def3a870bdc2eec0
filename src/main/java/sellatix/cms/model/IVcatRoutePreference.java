package sellatix.cms.model;

public interface IVcatRoutePreference
{
}
