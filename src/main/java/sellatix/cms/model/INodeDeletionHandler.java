package sellatix.cms.model;

import sellatix.cms.topo.INetElement;

/**
 * Told the result of deleting a node.
 */
public interface INodeDeletionHandler
{
    /**
     * Receives the transaction id, the exception raised if any, and the element.
     */
    public void handleResult(int trxId, Exception e, INetElement ne);
}
