package sellatix.cms.model.ucp;

import sellatix.cms.model.IModel;

/**
 * One UCP link of a node: its TNA address and local interface id.
 */
public interface IUcpLinkModel extends IModel {

    public ITnaAddr getTnaAddr();

    /**
     * The interface id of this link, local to the node.
     */
    public int getLocalIfId();
}
