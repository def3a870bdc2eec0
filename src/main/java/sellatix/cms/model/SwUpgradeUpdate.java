/*
 * Copies one IDL software upgrade snapshot into plain fields: the four controller version strings,
 * the activity and state as their int value(), and the completion percentage. Read-only getters
 * expose these fields. SwUpgradeModel.getSwUpgradeUpdateInfo builds a new instance on each call,
 * so a later fetch does not alter an instance already handed out.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sSwUpgradeUpdate;

/**
 * This bean class is the value object of SwUpgradeModel.
 */
public class SwUpgradeUpdate
    implements ISwUpgradeUpdate
{

    /**
     * The controller A and B fields take the IDL's TscA and TscB values one to one.
     */
    String workingSwVerControllerA;
    String protectSwVerControllerA;
    String workingSwVerControllerB;
    String protectSwVerControllerB;
    int swUpgradeActivity;
    int swUpgradeState;
    long percentComplete;

    public SwUpgradeUpdate(sSwUpgradeUpdate idlSwUpgradeUpdate) {
        workingSwVerControllerA = idlSwUpgradeUpdate.workingSwVerTscA;
        protectSwVerControllerA = idlSwUpgradeUpdate.protectSwVerTscA;
        workingSwVerControllerB = idlSwUpgradeUpdate.workingSwVerTscB;
        protectSwVerControllerB = idlSwUpgradeUpdate.protectSwVerTscB;
        // The enums are reduced to their value(), the same numbers that SwUpgradeModel.isIdle
        // tests.
        swUpgradeActivity = idlSwUpgradeUpdate.swUpgradeActivity.value();
        swUpgradeState = idlSwUpgradeUpdate.swUpgradeState.value();
        percentComplete = idlSwUpgradeUpdate.percentComplete;
    }

    public String getWorkingSwVerControllerA() {
        return workingSwVerControllerA;
    }

    public String getWorkingSwVerControllerB() {
        return workingSwVerControllerB;
    }

    public String getProtectSwVerControllerA() {
        return protectSwVerControllerA;
    }

    public String getProtectSwVerControllerB() {
        return protectSwVerControllerB;
    }

    public int getSwUpgradeActivity() {
        return swUpgradeActivity;
    }

    public int getSwUpgradeState() {
        return swUpgradeState;
    }

    public long getPercentComplete() {
        return percentComplete;
    }
}
