/*
 * Software upgrade of a node: an upgrade can be accepted or cancelled, its update info read, and
 * an operation checked for being allowed. Progress goes to a job progress control set on the
 * model.
 */
package sellatix.cms.model;

import sellatix.util.job.IJobProgressControl;

/**
 * The software upgrade of a node.
 */
public interface ISwUpgradeModel extends IModel
{
    public int acceptSwUpgrade() throws Exception;
    public void cancelSwUpgrade() throws Exception;
    public int getSpecialRevertDisallowedReason(String versionOfSoftware);
    public ISwUpgradeUpdate getSwUpgradeUpdateInfo();
    public void init();
    /**
     * Operations can be checked either by an int code or by a String name.
     */
    public boolean isOperationAllowed(int op);
    public boolean isOperationAllowed(String op);
    public void setJobProgressControl(IJobProgressControl jobProgressControl);
}
