/*
 * Describes a network element in the topology. It covers the element's node id, names and
 * addresses, its node model and framing type, the topology it belongs to, and its connection
 * state. It also holds the links adjacent to it. It is observable, so link state machines can
 * watch it, and GccLinkStateMachine checks getConnectionState before registering an end.
 */
package sellatix.cms.topo;

import sellatix.cms.model.IFramingType;
import sellatix.cms.model.INodeModel;
import sellatix.util.IObservable;

import java.util.Collection;
import java.util.LinkedList;

public 
interface INetElement extends sellatix.util.IObservable {
   
        public int getNodeId();
        
        public void   setNodeId (int id);
   
        public boolean loXCon ();
   
   public String getName ();
   
   public String getHostName ();
   
   public String getSecureIPAddress ();
   
   public boolean hasSecureIPAddress ();
   
        public sellatix.cms.model.INodeModel getNodeModel ();

   public void setTopology (Topology topology, int topoId);
   
   public int getFramingType ();
   
        public sellatix.cms.model.IFramingType getFramingTypeObj ();
        
        public boolean canSupportCircuitSize (int size);

   public Topology getTopology ();
   
   public int getTopoId ();
   
   public boolean isDeleted ();
   
   public boolean isTopoHost ();
   
   public boolean getConnectionState();

   /**
    * Adding and removing adjacent links maintains the collection returned by getAdjacencyList.
    */
   public void addAdjacentLink (INetLink link);
   
   public void removeAdjacentLink (INetLink link);
   
        public Collection getAdjacencyList ();
        
        public LinkedList getBlsrLinks (INetLink link);
        
        public String getSwVersion ();
        
        public void destroy ();
        
        public String prettyString ();
   
        public  boolean            isInited();
}
