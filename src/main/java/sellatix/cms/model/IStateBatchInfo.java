package sellatix.cms.model;

import sellatix.util.id.INetwideModelIdentity;

/**
 * A batch of model state to be saved.
 */
public interface IStateBatchInfo
{
    /**
     * The sequence number is a Long object, so compare it with equals.
     */
    public boolean doSkip();
    public INetwideModelIdentity getId();
    public Long getSeqNum();
    public Object getState();
}
