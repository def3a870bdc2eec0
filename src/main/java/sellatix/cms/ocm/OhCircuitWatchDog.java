/*
 * Runs a single background pass every five seconds that folds node data into overhead circuits,
 * fed by queues that the observer callbacks and the circuit code fill. Each pass first runs queued
 * circuit updates. It then reads discovered circuit infos from the queued nodes, then reads their
 * overhead terms, xcons and IP tunnel terms, and last pushes circuit name maps to nodes. Nodes
 * that are not yet initialised, or whose reads throw AbstractCmsIOException, are put back and
 * retried on the next pass. After a node's circuit infos are read it is queued for connections, so
 * the connection stage later in the same pass reads it.
 */
package sellatix.cms.ocm;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhCircuitFactoryModel;
import sellatix.cms.model.IOhCircuitModel;
import sellatix.cms.model.IOhConnectionModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.IOhIpTunnelTermModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.cms.model.IOhXconModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetElemComparator;
import sellatix.cms.topo.NetElement;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Observable;
import java.util.Observer;
import java.util.SortedSet;
import java.util.TreeSet;

public class OhCircuitWatchDog implements Observer {
  private static final SDebug db = new SDebug("OhCircuitWatchDog");  
  /**
   * Singleton, created lazily by instance(); creating it starts the polling thread.
   */
  private static OhCircuitWatchDog watchDog;

  /**
   * Nodes whose circuit infos must be read. The NetElemComparator-ordered set merges elements the
   * comparator calls equal, so a node queued twice is read once.
   */
  private SortedSet cktInfoNodes = 
    Collections.synchronizedSortedSet(new TreeSet(new NetElemComparator()));
  /**
   * Nodes whose overhead connections must be read; filled by the circuit-info stage, by
   * reloadConnections and by ADDED events from connection models.
   */
  private SortedSet connNodes = 
    Collections.synchronizedSortedSet(new TreeSet(new NetElemComparator()));
  /**
   * Guarded by its own monitor; together with OhCircuit.updateEventQueued it keeps each circuit in
   * the list at most once until it is dequeued.
   */
  private List updatedCircuits = new LinkedList();
  /**
   * Set by queueCircuitNameMapUpdate and consumed, then cleared, by the next pass.
   */
  private boolean updateCircuitNameMaps = false;
  /**
   * Elements whose name map could not be set yet; retried on every pass until it is set or the
   * element is deleted.
   */
  private SortedSet unprocessedCktNameMapNodes =
    Collections.synchronizedSortedSet(new TreeSet(new NetElemComparator()));

  /** this constructor starts a thread that
    * periodically generates callbacks
    */
  private OhCircuitWatchDog(){
    // Each loop sleeps 5000 ms and then runs one pass. Any exception is logged and the loop goes
    // on, so one failing pass does not end the polling.
    Thread t = new Thread("OhCircuitWatchDog") {
      public void run(){
        while (true){
          try{
            sleep(5000);
            generateCallbacks();
          }
          catch(Exception e){
            db.warning("Circuit Watch dog thread hit exception");
            SDebug.printStackTrace(e);
          }
        }
      }
    };
    t.setName("CMS CircuitWatchdog");
    t.start();
  }

  /**
   * Synchronized so that two callers cannot both see null and start two polling threads.
   */
  public static synchronized OhCircuitWatchDog instance(){
    if (watchDog == null){
      if (dbgOn()){
        db.finer("Creating a Circuit WatchDog");
      }
      watchDog = new OhCircuitWatchDog();      
    }
    return watchDog;
  }
  
  /** This method is used to set the initial state of the
    * watchdog given a netelement read from topology
    */
  public void newNetElement(INetElement elem){
    if (elem != null){
      cktInfoNodes.add(elem);
    }
  }

  protected void reloadConnections(INetElement elem){
    if (elem != null){
      connNodes.add(elem);
    }
  }

  protected void reloadCircuitInfos(INetElement elem){
    if (elem != null){
      cktInfoNodes.add(elem);
    }
  }

  /**
   * Only sets the flag; the name maps are pushed on the next pass.
   */
  protected void queueCircuitNameMapUpdate(){
    updateCircuitNameMaps = true;
  }
  
  /**
   * The flag is cleared when the circuit is dequeued, before runUpdate, so a circuit queued again
   * while its update runs is added once more.
   */
  protected void queueCircuitUpdate(OhCircuit ckt){
    synchronized(updatedCircuits){
      if ((ckt != null) && (!ckt.updateEventQueued)){
        updatedCircuits.add(ckt);
        ckt.updateEventQueued = true;
      }
    }
  }

  public void newNetLink(INetLink link){
    OhCircuitManager.instance().newNetLink(link);
  }

  /**
   * Runs one pass. Each queue is drained in full, and elements that must be retried are gathered
   * in temp and added back only after the stage's loop. Adding them back at once would make the
   * loop take the same element again and never end.
   */
  private void generateCallbacks(){
    NetElement nextElem = null;
    OhCircuitManager ohCM = OhCircuitManager.instance();
    List temp = new LinkedList();

    // With no circuit manager the whole pass is skipped, and every queue keeps its contents for
    // the next pass.
    if (ohCM == null){
      if (dbgOn()){
        db.finer("circuit manager is not yet instantiated- returning");
      }
      return;
    }
    /** First run the queued circuit updates
      */
    while (true){
      OhCircuit ckt = null;
      // Only the dequeue happens under the lock; runUpdate runs outside it, so queueCircuitUpdate
      // callers are not held up by an update.
      synchronized(updatedCircuits){
        if (updatedCircuits.size() == 0){
          break;
        }
        ckt = (OhCircuit)updatedCircuits.remove(0);
        ckt.updateEventQueued = false;
      }
      ckt.runUpdate();
    }
    /** Next read discovered circuit information from ECs
      */
    while (cktInfoNodes.size() != 0){
      try{
        try{
          synchronized (cktInfoNodes){
            // first() and remove() share one lock so that two takers cannot get the same element.
            nextElem = (NetElement)(cktInfoNodes.first());
            cktInfoNodes.remove(nextElem);
          }
        }
        catch(NoSuchElementException nse){
          if (dbgOn()){
            db.warning("Somehow the cktInfoNodes list became empty!");
          }
          break;
        }
        if (nextElem != null){
          INodeModel node = nextElem.getNodeModel();
          if (node != null){
            // A node that is not initialised goes back through temp and is retried about five
            // seconds later.
            if (!node.isInited()){
              if (dbgOn()){
                db.fine(nextElem.getName() + ": node not initialized");
                db.finer("putting back in queue");
              }
              temp.add(nextElem);
            }
            else{
              // For a node without Feature.AICI the watchdog observes its connection notifier
              // instead; a CHANGED event there queues the node again through newNetElement.
              if (!node.provides(Feature.AICI)){
                node.getConnectionNotifier().addObserver(this);
              }
              else{
                IOhCircuitFactoryModel ohFactModel = 
                  node.getOhCircuitFactoryModel();
                // Each circuit info is merged into the circuit that has the same id, or starts a
                // new circuit. An entry whose id cannot be read, or whose info no longer exists,
                // is skipped alone.
                IOhCircuitModel[] circuits = ohFactModel.getOhCircuits();
                if (dbgOn()){
                  db.fine(
                    "Received " + circuits.length + " overhead circuit(s) from " +
                    nextElem.getName());
                }
                for (int i = 0; i < circuits.length; i++){
                  ICircuitId id = null;
                  try{
                    id = circuits[i].getId();
                  }
                  catch(AbstractCmsObjectNotExistException oe){
                    if (dbgOn()){
                      db.warning("Couldn't get circuit Id");
                    }
                    continue;
                  }
                  OhCircuit circuit = ohCM.getCircuitFromId(id);
                  try{
                    if (circuit != null){
                      circuit.addDiscoveredCircuitInfo(circuits[i]);
                    }
                    else{
                      ohCM.newCircuitFromCircuitInfo(circuits[i]);
                    }
                  }
                  catch(AbstractCmsObjectNotExistException oe){
                    if (dbgOn()){
                      db.fine("Discovered circuitInfo does not exist.");
                    }
                  }
                }
                if ((circuits.length != 0) && (dbgOn())){
                  db.fine("=================================================");
                  db.fine("Done processing overhead circuits from " +
                            nextElem.getName());
                  db.fine("=================================================");
                }
                // Queues the node for the connection stage that runs next in this same pass.
                connNodes.add(nextElem);
                // An ADDED event from the factory queues the node for circuit infos again.
                ohFactModel.addObserver(this);
              } // else
            } // if node.isInited
          } // if node != null
          else if (dbgOn()){
            db.fine(nextElem.getName() + "NodeModel is null!");
          }
        } // if nextElem != null
        else if (dbgOn()){
          db.fine("NetElement is null!");
        }
      } // try
      catch(AbstractCmsIOException e){
        if (dbgOn()){
          db.warning(e.toString() + " exception at node " +
                       ((nextElem != null) ? nextElem.getName() : "UNKNOWN") + 
                       ", will try after 6 seconds");
        }
        if (nextElem != null){
          temp.add(nextElem);
        }
      }
    }
    if (temp.size() != 0){
      cktInfoNodes.addAll(temp);
    }
    // A fresh list, so that connection-stage retries are not added to cktInfoNodes.
    temp = new LinkedList();
    /* Next fetch the connections */
    List newConnsList = new LinkedList();
    List termConnsList = null;
    List xconConnsList = null;
    List ipTunnelList = null;
    while (connNodes.size() != 0){
      try{
        try{
          synchronized(connNodes){
            nextElem = (NetElement)(connNodes.first());
            connNodes.remove(nextElem);
          }
        }
        catch (NoSuchElementException nse){
          if (dbgOn()){
            db.warning("Somehow the connNodes list became empty!");
          }
          break;
        }
        if (nextElem != null){
          INodeModel node = nextElem.getNodeModel();
          if (node != null){
            if (!node.isInited()){
              if (dbgOn()){
                db.fine(nextElem.getName() + ": node not initialized");
                db.finer("putting back in queue");
              }
              temp.add(nextElem);
            }
            else{
              // A node without Feature.AICI is removed from the queue without a read and is not
              // requeued.
              if (node.provides(Feature.AICI)){
                nextElem.getNodeId();
                IOhConnectionModels connModels = 
                  node.getOhConnectionModels();
                IOhTermModel[] terms = connModels.getOhTermModels();
                termConnsList = Arrays.asList(terms);
                IOhXconModel[] xcons = connModels.getOhXconModels();
                xconConnsList = Arrays.asList(xcons);
                newConnsList.add(termConnsList);
                newConnsList.add(xconConnsList);
                if (node.provides(Feature.ENHANCED_DCC)){
                  IOhIpTunnelTermModel[] ipTunnelTerms = 
                    connModels.getOhIpTunnelTermModels();
                  ipTunnelList = Arrays.asList(ipTunnelTerms);
                  newConnsList.add(ipTunnelList);
                }
                if (dbgOn()){
                  db.fine("Got " + termConnsList.size() + 
                            " Overhead Terms & " + xconConnsList.size() + 
                            " Overhead Xcons from " + nextElem.getName());
                }
                for (Iterator it = newConnsList.iterator();
                     it.hasNext();){
                  List listOfConns = (List)it.next();
                  for (Iterator it2 = listOfConns.iterator();
                       it2.hasNext();){
                    IOhConnectionModel connModel = 
                      (IOhConnectionModel)it2.next();
                    if (dbgOn()){
                      db.fine("Handle connection " + connModel);
                    }
                    if (connModel instanceof IOhTermModel){
                      /* terms with channel type 0 or 4 are skipped */
                      int type = ((IOhTermModel)connModel).getChannelType();
                      if ( (type == 0) ||
                           (type == 4) ){
                        continue;
                      }
                    }
                    ICircuitId id = null;
                    try{
                      id = connModel.getCircuitId();
                    }
                    catch(AbstractCmsObjectNotExistException oe){
                      continue;
                    }
                    // A unique id of 0 is only logged; the connection is still processed.
                    long uid = id.getUniquePart().getUniqueId();
                    if ((uid == 0) && dbgOn()){
                      db.warning("Connection with null connection Id");
                    }
                    OhCircuit circuit = ohCM.getCircuitFromId(id);
                    if (dbgOn()){
                      db.fine("Processing connection for circuit Id " +
                                OhCircuit.prettyString(id));
                    }
                    // The circuit type comes from the known circuit when there is one and
                    // otherwise from the connection itself, so the type-6 filter also applies to
                    // connections that would start a new circuit.
                    int ckt_type = 0;
                    if(circuit != null){
                      ckt_type = circuit.getCircuitType();
                    }else{
                      ckt_type = connModel.getCircuitType();
                    }
                    /* circuits of type 6 only take IP tunnel terms */
                    if(ckt_type == 6) {
                      if(!(connModel instanceof IOhIpTunnelTermModel)) {
                        continue;
                      }
                    }
                    if (circuit != null){
                      // The validity check and the add run under the circuit's monitor, so the
                      // connection is added only while the circuit still reports a valid
                      // reference; otherwise it is skipped.
                      synchronized(circuit){
                        if (!circuit.isCircuitRefValid()) {
                          if (dbgOn()) {
                            db.finer("Circuit got destroyed");
                          }
                          continue;
                        }
                        if (dbgOn()){
                          db.fine("Adding connection to circuit ");
                        }
                        circuit.addDiscoveredConnection(connModel);
                      }
                    }
                    else{
                      if (dbgOn()){
                        db.fine("Creating new circuit");
                      }
                      ohCM.newCircuitFromConn(connModel);                    
                    }
                  }
                }
                if ((newConnsList.size() != 0) && (dbgOn())){
                  db.fine("=================================================");
                  db.fine("Done processing overhead connections from " +
                            nextElem.getName());
                  db.fine("=================================================");
                }
                // An ADDED event from the connection models queues this node for connections
                // again.
                connModels.addObserver(this);
                newConnsList.clear();
              } // if node.provides(Feature.AICI)
            } // if (!node.isInited()) else
          } // if (node != null)
          else if (dbgOn()){
            db.warning(nextElem.getName() + "NodeModel is null!");
          }
        } // if (nextElem != null)
        else if (dbgOn()){
          db.warning("NetElement is null!");
        }
      }
      catch(AbstractCmsIOException e){
        if (dbgOn()){
          db.warning(e.toString() + " exception at node " +
                       ((nextElem != null) ? nextElem.getName() : "UNKNOWN") + 
                       ", will try connections after 6 seconds");
        }
        if (nextElem != null){
          temp.add(nextElem);
        }
      }
    }
    if (temp.size() != 0){
      connNodes.addAll(temp);
    }

    /* set the circuit name to Id map on Ec
     */
    
    if (updateCircuitNameMaps){
      updateCircuitNameMaps = false;
      for (INetElement elem : (Collection<INetElement>) Network.instance().getElements()){
        INodeModel node = elem.getNodeModel();
        if (node != null && node.isInited() &&
            (!node.provides(Feature.AICI) || 
             ohCM.setNodeCircuitNameMap(node))){
          continue;
        }
        unprocessedCktNameMapNodes.add(elem);
      }
    }
    if (dbgOn() && (unprocessedCktNameMapNodes.size() > 0)){
      db.fine("Updating circuit name map for " +
                 unprocessedCktNameMapNodes.size() + " unprocessed elements");
    }
    // Retries the waiting elements. Deleted ones are dropped, and removal goes through the
    // iterator so the walk can continue.
    for (Iterator it = unprocessedCktNameMapNodes.iterator();
         it.hasNext();){
      NetElement elem = (NetElement)it.next();
      if (elem.isDeleted()){
        it.remove();
        continue;
      }
      if (elem.isInited() &&
          (!elem.getNodeModel().provides(Feature.AICI) || 
           ohCM.setNodeCircuitNameMap(elem.getNodeModel()))){
        it.remove();
      }
    }
  } // end of generateCallbacks

  /**
   * Dispatches on the kind of observable. Each branch only queues work or changes observers; the
   * reads happen on the polling thread.
   */
  public void update(Observable o, Object arg){
    if (o instanceof IOhConnectionModels){
      // Only ADDED events are acted on; an element that cannot be found is logged and ignored.
      if (((Integer)arg).equals(ModelUpdateType.ADDED)){
        IOhConnectionModels conns = (IOhConnectionModels)o;
        INodeModel node = conns.getNodeModel();
        INetElement elem = null;
        try{
          elem = Network.instance().findNetElem(node);
        }
        catch(AbstractCmsIOException e){
          elem = null;
        }
        if (elem == null){
          if (dbgOn()){
            db.warning("Watchdog unable to find NetElem in update method");
          }
          return;
        }
        // Queues the node for connections on the next pass.
        connNodes.add(elem);
        if (dbgOn()){
          db.fine("ConnectionModels changed at " + elem.getName());
        }
      }
    }
    else if (o instanceof IOhCircuitFactoryModel){
      if (((Integer)arg).equals(ModelUpdateType.ADDED)){
        IOhCircuitFactoryModel fact = (IOhCircuitFactoryModel)o;
        INodeModel node = fact.getNodeModel();
        INetElement elem = null;
        try{
          elem = Network.instance().findNetElem(node);
        }
        catch(AbstractCmsIOException e){
          elem = null;
        }
        if (elem != null){
          // Queues the node for circuit infos on the next pass.
          cktInfoNodes.add(elem);
          if (dbgOn()){
            db.fine("CktFactory changed at " + elem.getName());
          }
        }
      }
      else if (((Integer)arg).equals(ModelUpdateType.DELETED)){
        // deletions are not handled here
      }
    }
    else if (o instanceof Network.NetElementCreationNotifier){
      if (arg instanceof NetElement){
        NetElement elem = (NetElement)arg;
        if (dbgOn()){
          db.info("update: received notification about new NE " +
                     elem.getHostName());
        }
        /* a node ID of 0 or -1 is not yet valid; observe the net
         * element and add it once it reports a valid node ID
         */
        if ((elem.getNodeId() != 0) &&
            (elem.getNodeId() != -1)){
          newNetElement(elem);
        }
        else{
          elem.addObserver(this);
        }
      }
    }
    else if (o instanceof Network.NetLinkCreationNotifier){
      if (arg instanceof INetLink){
        INetLink link = (INetLink)arg;
        if (dbgOn()){
          db.info("update: received notification about new NL " +
                     link.prettyString());
        }
        /* hand the new link to the circuit manager */
        newNetLink(link);
      }
    }
    else if (o instanceof NetElement){
      if (arg == ModelUpdateType.CHANGED){
        NetElement elem = (NetElement)o;
        if (dbgOn()){
          db.info("update: received CHANGED event from NE " +
                     elem.getHostName());
        }
        if ((elem.getNodeId() != 0) &&
            (elem.getNodeId() != -1)){
          if (dbgOn()){
            db.info("update: NE has valid node ID, adding new NE");
          }
          // The watchdog stops observing first, so later CHANGED events from the element do not
          // queue it again.
          elem.deleteObserver(this);
          newNetElement(elem);
        }
      }
    }
    else if (o instanceof INodeModel.AbstractConnectionNotifier){
      // CHANGED queues the node for circuit infos and stops observing; DELETED only stops
      // observing. If the element lookup throws, the watchdog keeps observing and a later CHANGED
      // event tries again.
      INodeModel.AbstractConnectionNotifier not = (INodeModel.AbstractConnectionNotifier)o;
      if (arg == ModelUpdateType.CHANGED){
        if (db.on()){
          db.println("update: received Connection CHANGED event");
        }
        try{
          newNetElement(Network.instance().findNetElem(((NodeModel.ConnectionNotifier)not).getNodeModel()));
          not.deleteObserver(this);
        }
        catch(AbstractCmsIOException e){
          if (db.on()){
            SDebug.printStackTrace(e);
          }
        }
      }
      else if (arg == ModelUpdateType.DELETED){
        if (db.on()){
          db.println("update: received Connection DELETED event");
        }
        not.deleteObserver(this);
      }
    }
  }
  /**
   * True when either this class's debug switch or the package-wide one is on.
   */
  private static boolean dbgOn(){
    return db.on() || OhCircuitManager.pkgDbgOn();
  }
}
