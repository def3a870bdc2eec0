package sellatix.cms.model;

import sellatix.util.id.INetwideModelIdentity;

public interface IStateBatchInfo
{
    public boolean doSkip();
    public INetwideModelIdentity getId();
    public Long getSeqNum();
    public Object getState();
}
