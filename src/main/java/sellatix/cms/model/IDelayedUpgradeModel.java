package sellatix.cms.model;

public interface IDelayedUpgradeModel
{
}
