package sellatix.cms.model;

import sellatix.cms.topo.INetElement;

public interface INodeDeletionHandler
{
    public void handleResult(int trxId, Exception e, INetElement ne);
}
