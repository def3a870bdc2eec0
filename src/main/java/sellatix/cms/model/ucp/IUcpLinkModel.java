package sellatix.cms.model.ucp;

import sellatix.cms.model.IModel;
import sellatix.cms.model.IPortModel;

/**
 * One UCP link of a node: the port it runs on, its core network and its addresses.
 */
public interface IUcpLinkModel extends IModel {

    public IPortModel getPort();

    public short getCoreNetworkId();

    public ITnaAddr getTnaAddr();

    public int getLocalIfId();
}
