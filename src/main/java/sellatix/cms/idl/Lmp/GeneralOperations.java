/*
 * Lists the remote operations of the General interface, shared by the servant base class, its tie
 * and the reference type. Control channels, data links and TE links each have create, get, set,
 * delete, list and default-attribute calls; control channels and TE links can also be created at a
 * caller-chosen index, and data links can also be fetched through getDataLinkUsingIfIndex. Product
 * configuration has a get and a set.
 */
package sellatix.cms.idl.Lmp;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

public interface GeneralOperations
{
    /**
     * Index parameters travel as CORBA unsigned longs read into Java int, so a value above
     * 2147483647 arrives here as a negative number.
     */
    sDataLinkResp getDataLink(int links) throws xLmpException;
    int[] getTELinks() throws xLmpException;
    boolean isAllowed();
    void createControlChannelUsingIndex(int cc_index, sControlChannelAttrs attrs) throws xLmpException;
    sProductConfigResp getProductConfig() throws xLmpException;
    /**
     * The only operation declaring three user exceptions; the dispatcher catches and marshals each
     * one separately.
     */
    int createDataLink(sDataLinkAttrs attrs) throws xWrongInterfaceType, xLmpException, xNoSuchInterface;
    sTELinkAttrs defaultTELinkAttrs();
    void deleteDataLink(int index) throws xLmpException;
    sTELinkResp getTELink(int index) throws xLmpException;
    int createTELink(sTELinkAttrs attrs) throws xLmpException;
    void createTELinkUsingIndex(int index, sTELinkAttrs attrs) throws xLmpException;
    void deleteControlChannel(int index) throws xLmpException;
    sDataLinkAttrs defaultDataLinkAttrs();
    void setTELink(int index, sTELinkAttrs attrs) throws xLmpException;
    void setProductConfig(sProductConfigAttrs prodSpecific) throws xLmpException;
    sControlChannelResp getControlChannel(int index) throws xLmpException;
    int createControlChannel(sControlChannelAttrs attrs) throws xLmpException;
    void setDataLink(int index, sDataLinkAttrs attrs) throws xLmpException;
    sDataLinkResp getDataLinkUsingIfIndex(int ifindex) throws xLmpException;
    int[] getControlChannels() throws xLmpException;
    void deleteTELink(int index) throws xLmpException;
    int[] getDataLinks() throws xLmpException;
    void setControlChannel(int index, sControlChannelAttrs attrs) throws xLmpException;
    sControlChannelAttrs defaultControlChannelAttrs();

} // interface GeneralOperations
