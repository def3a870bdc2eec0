/*
 * Gives client access to a node's OSI subnet configuration: reading, creating and removing
 * subnets, provisioning the LAN subnet and setting per-subnet ISH, ESH and IIH timers, all by
 * calling the node's SubnetManager reference. Each operation goes through a small inner value
 * object, cached for the per-router subnet lists and the LAN subnet and uncached for the rest, and
 * IDL exceptions are rewrapped as model exceptions or only logged. One instance exists per
 * NodeModelDelegate; init registers it for subnet-list events per router, and each event updates
 * the matching cache and notifies this model's observers.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.OSI.SubnetManager;
import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.OSI.xExistingSubnet;
import sellatix.cms.idl.OSI.xMaxSubnets;
import sellatix.cms.idl.OSI.xNoSuchRouter;
import sellatix.cms.idl.OSI.xNoSuchSubnet;
import sellatix.cms.idl.OSI.xRouterNotEnabled;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class SubnetModel extends Model
{
  /**
   * Operation codes placed in args[0] for SubnetBody.setValue, which switches on them to create or
   * delete a subnet.
   */
  private final int CREATING = 1;
  private final int DELETING = 2;

  private NodeModelDelegate nodeModel;
  /**
   * Number of routers for this platform, set in the constructor; it sizes subnetListArray and
   * bounds the router numbers used for event registration and in update(). Platforms not listed in
   * the constructor keep 0.
   */
  private int maxRouters;
  private SubnetBody subnetBody;
  private ISHTimer iSHTimer;
  private ESHTimer eSHTimer;
  private IIHTimer iIHTimer;
  private ProvisionLanSubnet provLanSubnet;
  private RetrieveLanSubnet retrieveLanSubnet;

  /**
   * One cached subnet list per router; router number n, counted from 1, lives at index n-1.
   */
  private SubnetList[] subnetListArray;

  private EventDispatcher dispatcher;

  private static ModelSingletonCollection subnetModelSingletons;

  /**
   * Returns the single instance held for nodeModel in the shared "SubnetModel" collection,
   * creating and storing it on first request; synchronized so concurrent first calls cannot create
   * two.
   */
  public static synchronized SubnetModel getInstance(NodeModelDelegate nodeModel)
  {
    if(subnetModelSingletons == null)
      subnetModelSingletons = ModelSingletonCollection.getMSCInstanceByName("SubnetModel");
    SubnetModel instance = (SubnetModel)subnetModelSingletons.get(nodeModel);
    if(instance == null)
    {
      instance = new SubnetModel(nodeModel);
      subnetModelSingletons.add(nodeModel, instance);
    }
    return instance;
  }

  private SubnetModel(NodeModelDelegate nodeModel)
  {
    super(nodeModel.getChildDebug(SubnetModel.class));
    this.nodeModel = nodeModel;

    // For example a 454 platform gets 3 routers, so three SubnetList caches and router numbers 1
    // to 3; any other platform not named here keeps maxRouters at 0 and gets no lists.
    if (nodeModel.getPlatform().is310cl() || nodeModel.getPlatform().is327() || nodeModel.getPlatform().is310ma())
      maxRouters = 1;
    else if (nodeModel.getPlatform().is454() || nodeModel.getPlatform().is455())
      maxRouters = 3;
    else if (nodeModel.getPlatform().is600())
      maxRouters = 12;

    subnetBody = new SubnetBody(nodeModel);
    iSHTimer = new ISHTimer(nodeModel);
    eSHTimer = new ESHTimer(nodeModel);
    iIHTimer = new IIHTimer(nodeModel);
    provLanSubnet = new ProvisionLanSubnet(nodeModel, "SubnetModel::provLanSubnet");
    retrieveLanSubnet = new RetrieveLanSubnet(nodeModel, "SubnetModel::retrieveLanSubnet");

    subnetListArray = new SubnetList[maxRouters];
    for(int i=0; i<maxRouters; i++)
    {
      subnetListArray[i] = new SubnetList(nodeModel, "SubnetModel::subnetList");
    }
  }

  public INodeModel getNodeModel()
  {
    return getNodeModelDelegate();
  }

  public NodeModelDelegate getNodeModelDelegate()
  {
    return nodeModel;
  }

  /**
   * Looked up from the IOR repository on every call instead of being stored in a field.
   */
  private SubnetManager getOSISubnetRef()
  {
    return nodeModel.getIorRepository().getOSISubnetRef();
  }

  /**
   * Registers for subnet-list events under router numbers 1 to maxRouters, the 1-based numbering
   * update() expects, then initialises the caches; dispose undoes the same steps.
   */
  public void init()
  {
    super.init0();

    dispatcher = nodeModel.getDispatcher();
    if(dispatcher != null) 
      for(int i=1; i<=maxRouters; i++) 
        dispatcher.addObserver(ObjectType.ObjectOsiSubnetList, i, this);

    retrieveLanSubnet.init();

    for(int i=0; i<subnetListArray.length; i++)
      subnetListArray[i].init();
  }

  public sSubnet getSubnetBody(int routerNumber, eLinkType type, int dccIndex) throws NoSuchRouter, NoSuchSubnet
  {
    try
    {
      // Key order router, link type, DCC index must match the casts in SubnetBody.getValue; any
      // other UserException is logged and null returned, so callers must handle a null result.
      Object routeList[] = { new Short((short) routerNumber), type, new Integer((short) dccIndex) };
      return (sSubnet) subnetBody.get(routeList);
    }
    catch(xNoSuchRouter ex)
    {
      throw new NoSuchRouter(ex);
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
      return null;
    }
  }

  public void createSubnetBody(sSubnet newSubnet) throws MaxSubnets, ExistingSubnet, NoSuchRouter, ConfigError, InvalidDcc
  {
    // CREATING in args[0] makes SubnetBody.setValue pass args[1] to createSubnet.
    Object[] args = { new Integer(CREATING), newSubnet };
    try
    {
      subnetBody.set(args);
    }
    catch(xMaxSubnets ex)
    {
      throw new MaxSubnets(ex);
    }
    catch(xExistingSubnet ex)
    {
      throw new ExistingSubnet(ex);
    }
    catch(xNoSuchRouter ex)
    {
      throw new NoSuchRouter(ex);
    }
    catch(xInvalidDcc ex)
    {
      throw new InvalidDcc(ex);
    }
    catch(xConfigError ex)
    {
      throw new ConfigError("Subnet Configuration Error", ex);
    }
    catch(xRouterNotEnabled re)
    {
      // A disabled router is only logged; the caller gets no exception.
      db.severe("trying to create subnet on a disabled router");
    }
    catch (org.omg.CORBA.UserException e)
    {
      // Reached only by UserExceptions not caught above; this catch has to follow the specific IDL
      // exceptions, which extend UserException, since Java rejects a subclass catch after its
      // superclass. These are only logged.
      db.printStackTrace(e);
    }
  }

  public void removeSubnetBody(int subnetIndex, eLinkType aType) throws NoSuchSubnet
  {
    try
    {
      // Layout for deletion: operation code, subnet index, link type, as read by
      // SubnetBody.setValue.
      Object obs[] = { new Integer(DELETING), new Integer(subnetIndex), aType };
      subnetBody.set(obs);
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
    }
  }

  public sSubnet getSubnetByIndex(int subnetIndex) throws NoSuchRouter
  {
    // Searches routers 1 to maxRouters in order and returns the first subnet whose dccIndex equals
    // subnetIndex, or null if none matches; each router's list comes through its cache.
    for(int i=0; i<subnetListArray.length; i++)
    {
      sSubnet subnetList[] = getSubnetList((short) (i + 1));
      for(int j=0; j<subnetList.length; j++)
      {
        if(subnetList[j].dccIndex == subnetIndex)
          return subnetList[j];
      }
    }
    return null;
  }

  public sSubnet[] getSubnetList(short routerNumber) throws NoSuchRouter
  {
    Short rn = new Short(routerNumber);
    try
    {
      // routerNumber counts from 1 and must lie in 1..maxRouters or the array index is out of
      // bounds; the Short key reaches SubnetList.getValue.
      sSubnet[] subnetList = (sSubnet[]) subnetListArray[routerNumber - 1].get(rn);
      return subnetList;
    }
    catch(xNoSuchRouter e)
    {
      throw new NoSuchRouter(e);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
      return null;
    }
  }

  public void provisionLanSubnet(sSubnet lanSubnet) throws ConfigError, InvalidRange
  {
    try
    {
      // Overwrites the caller's object: the LAN subnet is always DCC index 0 on router 1 with LAN
      // link type, whatever the caller set.
      lanSubnet.dccIndex = 0;
      lanSubnet.routerNumber = 1;
      lanSubnet.type = eLinkType.LINK_TYPE_LAN;
      provLanSubnet.set(lanSubnet);
    }
    catch(xConfigError ex)
    {
      throw new ConfigError(ex);
    }
    catch(xInvalidRange ex)
    {
      throw new InvalidRange(ex);
    }
    catch(xRouterNotEnabled re)
    {
      db.severe("trying to provision subnet on a disabled router");
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
    }
  }

  public void deprovisionLanSubnet() throws NoSuchSubnet
  {
    try
    {
      // Removal happens through the read side of provLanSubnet; the returned value is ignored.
      provLanSubnet.get();
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
    }
  }

  public sSubnet getLanSubnet() throws NoSuchSubnet
  {
    try
    {
      // Served from the LAN subnet cache, which update() touches only for router 1 events.
      return (sSubnet) retrieveLanSubnet.get();
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
      return null;
    }
  }

  public void setISHTimer(int routerNumber, eLinkType type, int dccIndex, int interval) throws NoSuchRouter, NoSuchSubnet, InvalidRange
  {
    try
    {
      // Argument order router, link type, DCC index, interval must match the casts in
      // ISHTimer.setValue; router and interval are narrowed to short.
      Object[] args = { new Short((short) routerNumber), type, new Integer(dccIndex), new Short((short) interval) };
      iSHTimer.set(args);
    }
    catch(xNoSuchRouter ex)
    {
      throw new NoSuchRouter(ex);
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch(xInvalidRange ex)
    {
      throw new InvalidRange(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
    }
  }

  public void setESHTimer(int routerNumber, eLinkType type, int dccIndex, int interval) throws NoSuchRouter, NoSuchSubnet, InvalidRange
  {
    try
    {
      // Same layout as setISHTimer, consumed by ESHTimer.setValue, which calls setEsh.
      Object[] args = { new Short((short) routerNumber), type, new Integer(dccIndex), new Short((short) interval) };
      eSHTimer.set(args);
    }
    catch(xNoSuchRouter ex)
    {
      throw new NoSuchRouter(ex);
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch(xInvalidRange ex)
    {
      throw new InvalidRange(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
    }
  }

  public void setIIHTimer(int routerNumber, eLinkType type, int dccIndex, int interval) throws NoSuchRouter, NoSuchSubnet, InvalidRange
  {
    try
    {
      // Same layout again, consumed by IIHTimer.setValue, which calls setIih.
      Object[] args = { new Short((short) routerNumber), type, new Integer(dccIndex), new Short((short) interval) };
      iIHTimer.set(args);
    }
    catch(xNoSuchRouter ex)
    {
      throw new NoSuchRouter(ex);
    }
    catch(xNoSuchSubnet ex)
    {
      throw new NoSuchSubnet(ex);
    }
    catch(xInvalidRange ex)
    {
      throw new InvalidRange(ex);
    }
    catch (org.omg.CORBA.UserException e)
    {
      db.printStackTrace(e);
    }
  }

  @Override
  public void dispose()
  {
    // Removes exactly the observer registrations made in init, for router numbers 1 to maxRouters.
    if(dispatcher != null) for(int i=1; i<=maxRouters; i++) dispatcher.deleteObserver(ObjectType.ObjectOsiSubnetList, i, this);

    retrieveLanSubnet.dispose();

    for(int i=0; i<subnetListArray.length; i++)
      subnetListArray[i].dispose();

    // Parent cleanup runs last, after this model's own registrations and caches are released.
    super.dispose();
  }

  /// UPDATE SELF ///////////////////////////////////////////////////////////////

  public void update(Observable observable, Object object)
  {
    db.fine("update()");
    if (observable instanceof CmsObservable)
    {
      ObjectMessageInfo oMsgInfo = (ObjectMessageInfo) object;
      int index = oMsgInfo.getIndex();
      // The message index is a router number; values outside 1..maxRouters are ignored, so when
      // maxRouters is 0 every event is dropped.
      if(index <= 0 || index > maxRouters)
      {
        db.fine(new StringBuffer().append("update(): ignoring update for router: ").append(index).toString());
        return;
      }
      subnetListArray[index - 1].update();
      // Only router 1 carries the LAN subnet, the router provisionLanSubnet always targets, so
      // only its events touch the LAN cache.
      if(index == 1) retrieveLanSubnet.update();
      // Observable.notifyObservers does nothing unless setChanged was called first, so this order
      // is required.
      setChanged();
      notifyObservers(ModelUpdateType.CHANGED);
    }
  }

  class RetrieveLanSubnet extends CachedValue
  {
    public RetrieveLanSubnet(NodeModelDelegate nodeModel, String name)
    {
      super(nodeModel, name);
    }

    protected Object getValue() throws UserException
    {
      return getOSISubnetRef().getLanSubnet();
    }

    /**
     * Returns the enclosing SubnetModel, the same answer as every other inner value class here.
     */
    public Object outer()
    {
      return SubnetModel.this;
    }
  }

  class ProvisionLanSubnet extends NonCachedValue
  {
    public ProvisionLanSubnet(NodeModelDelegate nodeModel, String name)
    {
      super(nodeModel, name);
    }

    protected void setValue(Object value) throws UserException
    {
      getOSISubnetRef().provisionLanSubnet((sSubnet) value);
    }

    // reading this value removes the LAN subnet
    protected Object getValue() throws UserException
    {
      getOSISubnetRef().removeLanSubnet();
      return null;
    }

    public Object outer()
    {
      return SubnetModel.this;
    }
  }

  class SubnetList extends CachedValue
  {
    public SubnetList(NodeModelDelegate nodeModel, String name)
    {
      super(nodeModel, name);
    }

    /**
     * The key is the Short router number built in getSubnetList, so each SubnetList fetches its
     * own router's list.
     */
    protected Object getValue(Object routerNumber) throws UserException
    {
      return getOSISubnetRef().getSubnetList((Short) routerNumber);
    }

    public Object outer()
    {
      return SubnetModel.this;
    }
  }

  class IIHTimer extends NonCachedValue
  {
    public IIHTimer(NodeModelDelegate nodeModel)
    {
      super(nodeModel);
    }

    protected void setValue(Object value) throws UserException
    {
      Object[] args = (Object[]) value;
      // Positions 0 to 3 are router, link type, DCC index and interval, as packed by setIIHTimer;
      // any other order fails the casts.
      getOSISubnetRef().setIih((Short) args[0], (eLinkType) args[1], (Integer) args[2], (Short) args[3]);
    }

    public Object outer()
    {
      return SubnetModel.this;
    }
  }

  class ESHTimer extends NonCachedValue
  {
    public ESHTimer(NodeModelDelegate nodeModel)
    {
      super(nodeModel);
    }

    protected void setValue(Object value) throws UserException
    {
      Object[] args = (Object[]) value;
      getOSISubnetRef().setEsh((Short) args[0], (eLinkType) args[1], (Integer) args[2], (Short) args[3]);
    }

    public Object outer()
    {
      return SubnetModel.this;
    }
  }

  class ISHTimer extends NonCachedValue
  {
    public ISHTimer(NodeModelDelegate nodeModel)
    {
      super(nodeModel);
    }

    protected void setValue(Object value) throws UserException
    {
      Object[] args = (Object[]) value;
      getOSISubnetRef().setIsh((Short) args[0], (eLinkType) args[1], (Integer) args[2], (Short) args[3]);
    }

    public Object outer()
    {
      return SubnetModel.this;
    }
  }

  class SubnetBody extends NonCachedValue
  {
    public SubnetBody(NodeModelDelegate nodeModel)
    {
      super(nodeModel);
    }

    protected Object getValue(Object value) throws UserException
    {
      Object[] args = (Object[]) value;
      return getOSISubnetRef().getInfo((Short) args[0], (eLinkType) args[1], (Integer) args[2]);
    }

    // args[0] selects the operation: CREATING or DELETING
    protected void setValue(Object value) throws UserException
    {
      Object[] args = (Object[]) value;
      // Unboxes the operation code; codes other than CREATING and DELETING fall to default and do
      // nothing.
      switch ((Integer) args[0])
      {
        case CREATING:
          db.info(new StringBuffer().append("Creating subnet ").append(((sSubnet) args[1]).dccIndex).toString());
          getOSISubnetRef().createSubnet((sSubnet) args[1]);
          break;
        case DELETING:
          // For deletion args[1] is the Integer subnet index and args[2] the link type, as built
          // by removeSubnetBody.
          db.info(new StringBuffer().append("Deleting subnet ").append(args[1]).toString());
          getOSISubnetRef().removeSubnetByIndex((Integer) args[1], (eLinkType) args[2]);
          break;
        default:
          break;
      }
    }

    public Object outer()
    {
      return SubnetModel.this;
    }
  }

}
