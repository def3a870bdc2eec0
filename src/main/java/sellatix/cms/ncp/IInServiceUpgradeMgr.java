package sellatix.cms.ncp;

// An in-service upgrade of the protection of circuits (InServiceUpgradeMgr.createInServiceUpgradeMgr).
//
public interface IInServiceUpgradeMgr
{
  // The conversion this manager performs: 0 unprotected to UPSR, 1 UPSR to BLSR.
  int getInServiceUpgradeOp();

  // Performs the conversion.
  void convert() throws InServiceUpgradeError;

  // Cancels, if possible, a pending conversion.
  void cancel() throws InServiceUpgradeError;
}
