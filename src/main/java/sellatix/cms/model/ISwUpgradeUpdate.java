package sellatix.cms.model;

public interface ISwUpgradeUpdate
{
    public String getProtectSwVerControllerA();
    public String getProtectSwVerControllerB();
    public int getSwUpgradeActivity();
    public int getSwUpgradeState();
    public String getWorkingSwVerControllerA();
    public String getWorkingSwVerControllerB();
}
