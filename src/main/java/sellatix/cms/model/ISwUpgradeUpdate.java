package sellatix.cms.model;

/**
 * The state of a software upgrade of a node.
 */
public interface ISwUpgradeUpdate
{
    /**
     * Versions are kept for controllers A and B, for both working and protect software.
     */
    public String getProtectSwVerControllerA();
    public String getProtectSwVerControllerB();
    public int getSwUpgradeActivity();
    public int getSwUpgradeState();
    public String getWorkingSwVerControllerA();
    public String getWorkingSwVerControllerB();
}
