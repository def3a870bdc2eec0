/*
 * Talks to a node through XML. xmlCommand takes an XML string and returns a string, and
 * getAssociation queries by type, instance and attribute; both may throw
 * ExternalInitializationRequired or UninitializedNode.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * Access to a node through its XML interface.
 */
public interface INodeAdapter
{
    public List getAssociation(String type, int objInstance, String attrib) throws CTCUserException, ExternalInitializationRequired, UninitializedNode;
    public ILRUManager getLRUManager();
    public void removePersistedNodeId(int nodeId) throws CTCUserException;
    public String xmlCommand(String inXml) throws CTCUserException, ExternalInitializationRequired, UninitializedNode;
}
