/*
 * Describes the network as a whole. It holds the registry of elements and links, and lets callers
 * add and delete elements in several ways. It finds links by their end points, by source, by
 * destination or by element. It creates and deletes topologies rooted at an element, and manages
 * phantom links and server-trail links. It also offers switches for discovery and calls to
 * refresh, destroy and print the network.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IServerTrailLinkId;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

public
interface INetwork {
	
    /**
     * Takes a flag that affects dynamic items; this interface does not specify how it is used.
     */
    public void setExcludeDyn (boolean excludeDyn);
    
    // control circuit and topology discovery
    public void setEnableCircuitDiscovery (boolean enabled);
    
    /**
     * Reads back the flag set by setEnableCircuitDiscovery.
     */
    public boolean getEnableCircuitDiscovery ();
    
    /**
     * Declares UnknownHostException, so a host name that does not resolve fails here rather than
     * producing an element.
     */
    public INetElement addNetElement (String hostName, 
                                      String docsisCtlIpAddr,
                                      String docsisCtlhostName) 
        throws java.net.UnknownHostException;
    
    /**
     * The three deletion calls differ in reach: this one may throw NetElementDeletionException,
     * the blocking one can also fail with an IO exception, and the last also removes the element's
     * links and declares no exception.
     */
    public void deleteNetElement (INetElement netElem)
    throws NetElementDeletionException;
    
    public void deleteNetElementAndBlock (INetElement netElem)
        throws NetElementDeletionException, 
               AbstractCmsIOException;
    
    public void deleteNetElementAndConnectedNetLinks (INetElement 
                                                      netElem);
    
    public INetElement findNetElemByIp(String hostName);
    
    /**
     * Looks an element up by node id, while findNetElemByIp looks it up by host name.
     */
    public INetElement getNetElem(int nodeId);
    
    public Collection getElements ();
    
    public Collection getAllElements();
    
    public Collection getNetLinks ();
    
    /**
     * Matches on both ends, each given by element, entity index and HO number; the reverse flag is
     * part of the search key.
     */
    public INetLink   findNetLink (INetElement src, int srcIndex,
                                   IHoNum srcHo, INetElement dst, 
                                   int dstIndex, IHoNum dstHo, 
                                   boolean reverse);
    
    public INetLink   findReverseLink (INetLink link);
    
    /**
     * The strict flag changes how the source element and entity index are matched.
     */
    public INetLink   findNetLinkFromEnt (INetElement src, 
                                           int srcIndex,
                                           boolean strict);
    
    // This method can be used to find PCA links, like the BLSR pca link.
    public INetLink   findPcaNetLinkFromEnt (INetElement src, 
                                              int srcIndex);
    
    /**
     * These overloads search from one end only; the end-only flag narrows the match, and the later
     * pair adds an LO number to the key.
     */
    public INetLink findNetLinkFromSource (boolean srcEndOnly,
                                           INetElement src,
                                           int srcIndex,
                                           IHoNum srcHo);
    
    public INetLink findNetLinkFromDestination (boolean dstEndOnly,
                                                INetElement dst,
                                                int dstIndex,
                                                IHoNum dstHo);
    
    public INetLink findNetLinkFromSource (boolean srcEndOnly,
                                           INetElement src,
                                           int srcIndex,
                                           IHoNum srcHo,
                                           ILoNum srcLoNum);
    
    public INetLink findNetLinkFromDestination (boolean dstEndOnly,
                                                INetElement dst,
                                                int dstIndex,
                                                IHoNum dstHo,
                                                ILoNum dstLoNum);
    
    /**
     * The first returns links that start at the element, while the second returns links that touch
     * it at either end.
     */
    public List findAllNetLinksWithSource (INetElement src);
    
    public List findAllNetLinksWithNetElem (INetElement src);
    
    /**
     * A topology is created from a root element and can be deleted either by that root or by the
     * topology object.
     */
    public ITopology createTopology (INetElement rootNeHost);
    
    public void deleteTopology (INetElement rootNeHost);
    
    public void deleteTopology (ITopology topology);
    
    /**
     * A phantom link is given by the two elements, a slot and port on each side, and a circuit
     * size; failures throw PhantomLinkException.
     */
    public void createPhantomLink (INetElement srcNetElem,
                                   INetElement dstNetElem, 
                                   int srcSlot, int srcPort, 
                                   int dstSlot, int dstPort, 
                                   int cktSize) throws PhantomLinkException;
    
    public void deletePhantomLink (INetLink link) throws PhantomLinkException;
    
    public void createServerTrailLink (ServerTrailPrefs serverTrailPrefs) throws 
        ServerTrailException;
    
    /**
     * Reports whether the server trail with this id is in use.
     */
    public boolean isServerTrailInUse (IServerTrailLinkId serverTrailId);
    
    public void deleteServerTrail (IServerTrailLinkId linkId) throws 
        ServerTrailException;
    
    /**
     * Available ports are listed per source node; the points variant also narrows the search to
     * one slot's entity model.
     */
    public List getAvailServerTrailPorts (sellatix.cms.model.INodeModel srcNeModel, 
                                          ServerTrailPrefs serverTrailPrefs);
    
    public List getAvailServerTrailPoints (sellatix.cms.model.INodeModel srcNeModel, 
                                           sellatix.cms.model.IEntityModel slotModel,
                                           ServerTrailPrefs serverTrailPrefs);
    
    public void destroy ();
    
    public void refresh ();
    
    /**
     * Writes a readable dump of the network to the given debug sink.
     */
    public void prettyPrint (SDebug db);
        
}
