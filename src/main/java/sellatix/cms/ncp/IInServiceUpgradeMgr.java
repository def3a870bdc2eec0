package sellatix.cms.ncp;

public interface IInServiceUpgradeMgr {
}
