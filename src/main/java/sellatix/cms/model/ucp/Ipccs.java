/*
 * Keeps one Ipccs container per node delegate and mirrors the node's remote IPCC list as IpccModel
 * objects in itemsByIndex, keyed by localCCId. init fills the map from a first fetch and
 * initialises each model. updateStructure later re-fetches and adds or drops entries to match.
 * create asks the remote side for a new IPCC, registers the model straight away and sets
 * createProcessed, so the next updateStructure reports a change. Remote calls go through small
 * NonCachedValue inner classes that reach the node's IOR repository.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sIpcc;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xNoMoreIpccs;
import sellatix.cms.idl.Ucp.xObjDuplicate;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NoMoreIpccs;
import sellatix.cms.model.NoSuchIpcc;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.ObjDuplicate;
import sellatix.util.AnnotatedException;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.omg.CORBA.UserException;

public class Ipccs extends AbstractUcpContainers {
  private static final String MY_DEBUG_KEY = "Ipccs";
  /**
   * Shared by all nodes and looked up by name on the first getInstance call; it then holds one
   * Ipccs per NodeModelDelegate.
   */
  private static ModelSingletonCollection ipccsSingletons=null;
  private IpccList ipccList;
  private CreateIpcc createIpcc;
  
  /**
   * Synchronized so two threads asking for the same delegate cannot both miss the lookup and build
   * two containers.
   */
  public static synchronized Ipccs getInstance(NodeModelDelegate nmd) {
    if(null==ipccsSingletons)
      ipccsSingletons =
          ModelSingletonCollection.getMSCInstanceByName(Ipccs.MY_DEBUG_KEY);
    Ipccs ipcc = (Ipccs)ipccsSingletons.get(nmd);
    if(null==ipcc){
      ipcc=new Ipccs(nmd);
      ipccsSingletons.add(nmd,ipcc);
    }
    return ipcc;
  }
  
  private Ipccs(NodeModelDelegate nmd) {
    super(nmd,nmd.getDebug());
    ipccList = new IpccList(nmd,"Ipccs::ipccList");
    createIpcc = new CreateIpcc(nmd,"Ipccs::createIpcc");
    
    // initialize the debug object
    db=new IpccsDebug(nmd.getDebug());
  }
  
  public IpccModel create(sIpcc ipcc) 
  throws ObjDuplicate,InvalidParams,NoMoreIpccs {
    // -1 means no id was assigned. It survives only when a UserException other than the three
    // mapped ones was caught and logged, and then create returns null instead of throwing.
    int ccId = -1;
    try {
      // The struct goes in as the single element of an Object[]; CreateIpcc.getValue unpacks x[0]
      // and wraps the remote int result in an Integer.
      ccId = ((Integer)createIpcc.get(new Object[] { ipcc })).intValue();
    } catch(xObjDuplicate e) {
      throw new ObjDuplicate(AnnotatedException.getString(e));
    } catch(xInvalidParams e) {
      throw new InvalidParams(AnnotatedException.getString(e));
    } catch(xNoMoreIpccs e) {
      throw new NoMoreIpccs(AnnotatedException.getString(e));
    } catch(UserException e) {
      db.printStackTrace(e);
    }
    if(ccId!=-1) {
      if(db.on())
        db.println("Created IpccModel with ccid = " + ccId);
      // Writes the assigned id back into the caller's struct, so the new model and its map key
      // agree.
      ipcc.localCCId = ccId;
      IpccModel ipccModel =
        new IpccModel(node,this,ipcc, null);
      ipccModel.init();
      itemsByIndex.put(new Integer(ccId),ipccModel);
      // Makes the next updateStructure return true once, even though this id is already in
      // itemsByIndex and so will not show up as added.
      createProcessed=true;
      return ipccModel;
    }
    if(db.on())
      db.println("Unable to create IpccModel (ccid==0)");
    return null;
  }
  
  public IpccModel getByIndex(int ccId)
  throws NoSuchIpcc {
    IpccModel ipccModel =
      (IpccModel) itemsByIndex.get(new Integer(ccId));
    if(ipccModel==null)
      throw new NoSuchIpcc("ccId = " + ccId + " not found.");
    return ipccModel;
  }
  
  /**
   * The array is sized exactly to the map, so toArray fills and returns it; it holds the live
   * models as they are at this moment.
   */
  public IpccModel[] getIpccsList() {
    IpccModel[] ipccModelArrayTemp =
      new IpccModel[itemsByIndex.values().size()];
    return (IpccModel[])itemsByIndex.values()
                                    .toArray(ipccModelArrayTemp);
  }
  
  /**
   * discover adds models without calling init on them; the loop below does that for every model in
   * the map.
   */
  public void init() {
    super.init();
    discover(itemsByIndex);
    for(Iterator iter = itemsByIndex.values().iterator();
                 iter.hasNext(); )
      ((IpccModel)iter.next()).init();
  }
  
  private class IpccList extends NonCachedValue {
    public IpccList(NodeModelDelegate nmd,String mdm) {
      super(nmd,mdm);
    }
    
    protected Object getValue() 
    throws UserException {
      return node.getIorRepository()
                 .getIpccsRef()
                 .getIpccs();
    }
    
    public Object outer() {
      return Ipccs.this;
    }
  }
  
  private class CreateIpcc extends NonCachedValue {
    public CreateIpcc(NodeModelDelegate nmd,String mdm) {
      super(nmd,mdm);
    }
    
    protected Object getValue(Object o) 
    throws UserException {
      Object[] x=(Object[])o;
      return new Integer(node.getIorRepository()
                             .getIpccsRef()
                             .create((sIpcc)x[0]));
    }
    
    public Object outer() {
      return Ipccs.this;
    }
  }

  /**
   * Unlike discoverIpccs, this skips null entries and stores IpccModel objects, not raw structs. A
   * repeated localCCId replaces the earlier model, and a failed fetch leaves the map untouched.
   */
  private void discover(Map ipccModelMap) {
    IpccModel ipccModel = null;
    sIpcc[] ipccX = getIpccs();
    if(ipccX==null) {
      db.println("ERROR in getting Ipccs (null) Ipccs::discover");
      return;
    }
    for(int i=0; i<ipccX.length; i++)
      if(ipccX[i]!=null) {
        ipccModel = new IpccModel(node,this,ipccX[i],null);
        ipccModelMap.put(new Integer(ipccX[i].localCCId),ipccModel);
      }
  }
  
  /**
   * Returns null on either kind of fetch error, after logging it, and the fetched array otherwise;
   * callers treat null as leaving their state alone.
   */
  private sIpcc[] getIpccs() {
    sIpcc[] ipccX = new sIpcc[0];
    try {
      ipccX = (sIpcc[])ipccList.get();
    } catch(AbstractCmsIOException e) {
      db.println("Error in getting ipccs " + e);
      db.printStackTrace(e);
      return null;
    } catch(UserException e) {
      db.printStackTrace(e);
      return null;
    }
    return ipccX;
  }
  
  /**
   * Collects raw sIpcc structs by localCCId for comparison in updateStructure; false means the
   * fetch failed.
   */
  private boolean discoverIpccs(HashMap ipccMap) {
    sIpcc[] ipccX = getIpccs();
    if(ipccX==null)
      return false;
    for(int i=0; i<ipccX.length; i++)
      ipccMap.put(new Integer(ipccX[i].localCCId),ipccX[i]);
    return true;
  }
  
  protected ObjectType getObjectType() {
    return ObjectType.ObjectIpccList;
  }
  
  /**
   * Syncs itemsByIndex with the current remote list: ids present only remotely are added and
   * initialised, ids present only locally are removed. Returns true when something was added or
   * removed, or a create happened since the last call.
   */
  protected boolean updateStructure() {
    HashMap ipccMap = new HashMap();
    boolean changed = false;
    Integer pporIdX;
    sIpcc ipccX;
    IpccModel ipccModel;
    // A failed fetch leaves the known models as they are.
    if(!discoverIpccs(ipccMap))
      return false;
    Iterator setIter = null;
    Collection collection =
      getAddedObjects(ipccMap.keySet(),itemsByIndex.keySet());
    setIter = collection.iterator();
    // setIter is cleared when nothing was added, so the check after the loop can use it as the
    // something-added flag.
    if(collection.size()<=0)
      setIter=null;
    else
      while(setIter.hasNext()) {
        pporIdX = (Integer)setIter.next();
        ipccX = (sIpcc)ipccMap.get(pporIdX);
        ipccModel = new IpccModel(node,this,ipccX,null);
        itemsByIndex.put(pporIdX,ipccModel);
        ipccModel.init();
      }
    if(setIter!=null)
      changed=true;
    if(createProcessed) {
      changed=true;
      createProcessed=false;
    }
    collection =
      getDeletedObjects(ipccMap.keySet(),itemsByIndex.keySet());
    if(collection.size()>0) {
      for(Iterator iter = collection.iterator();
                   iter.hasNext(); ) {
        pporIdX = (Integer)iter.next();
        // Deleted entries are only dropped from the map here; this method does not call dispose on
        // them.
        if((ipccModel = (IpccModel)itemsByIndex.get(pporIdX))!=null)
          itemsByIndex.remove(pporIdX);
      }
      changed=true;
    }
    return changed;
  }
  
  public void remove(IpccModel ipccModel) {
    itemsByIndex.remove(new Integer(ipccModel.getLocalCCId()));
  }
  
  protected void disposeItems(ArrayList items) {
    for(Iterator iter = items.iterator();iter.hasNext();) {
      // Each dispose is wrapped on its own, so one failing model does not stop the rest from being
      // disposed.
      try {
        ((IpccModel)iter.next()).dispose();
      } catch(Exception e) {
        // ignore this exception
      }
    }
  }
  
  /**
   * Takes the debug sink as a parameter so that IpccsDebug can pass itself. An exception while
   * printing one model is logged and the loop goes on.
   */
  protected void printIpccString (SDebug db) {
    if(itemsByIndex==null || 
       itemsByIndex.size()==0) {
      db.println("No IpccModel's contained in Ipccs");
      return;
    } else {
      db.println("IPCCS total size: " + itemsByIndex.values().size());
      for(Iterator iter = itemsByIndex.values().iterator();
                   iter.hasNext();) {
        try {
          IpccModel ipccModel = 
              (IpccModel) iter.next();
          db.println("===============================================");
          ipccModel.printString(db);
        } catch (Exception e) {
          db.println("Got Exception " + e);
          db.printStackTrace(e);
        }
      }
    }
  }
  
  public class IpccsDebug extends SDebug {
    IpccsDebug(KDebug aKDebug) {
      super(aKDebug,MY_DEBUG_KEY);
    }
    
    public final void dumpAllIpccModels() {
      printIpccString(this);
    }
  }  
}
