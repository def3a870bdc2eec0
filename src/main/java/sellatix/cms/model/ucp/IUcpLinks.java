package sellatix.cms.model.ucp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IModel;

/**
 * The UCP links (interfaces) of a node.
 */
public interface IUcpLinks extends IModel {

    /**
     * Throws when the links cannot be read from the node.
     */
    public IUcpLinkModel[] getLinks() throws AbstractCmsIOException;
}
