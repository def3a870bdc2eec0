/*
 * Gives the Java side a per-node view of the OSPF topology object, fetching each value through the
 * node's IOR repository reference and turning the returned CORBA structs into model interfaces via
 * factories. The whole topology, the area list and the local virtual links are held in CachedValue
 * helpers that are refreshed together when the dispatcher reports an OSPF update of type 1.
 * Per-area topology and advertisements use NonCachedValue helpers keyed by the call arguments.
 * Call init after getInstance to register for updates, and dispose to unregister.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.OspfTopology.OSPFTopo;
import sellatix.cms.idl.OspfTopology.sOspfAdv;
import sellatix.cms.idl.OspfTopology.sOspfAreas;
import sellatix.cms.idl.OspfTopology.sOspfLSA;
import sellatix.cms.idl.OspfTopology.sOspfLSTopology;
import sellatix.cms.idl.OspfTopology.xNoSuchAdv;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 * This is the front-end for the OSPF topology object on Java side.
 */
public class OspfTopologyModel extends Model implements IOspfTopologyModel {

   private Topology topology;
   private OspfAreas ospfAreas;
   private OspfAdv ospfAdv;
   private AreaTopology areaTopology;
   private OspfLSA ospfLSA;

   private NodeModelDelegate node;
   private EventDispatcher dispatcher;

   /**
    * Holds one model per node; the named collection is looked up lazily on the first getInstance
    * call.
    */
   private static ModelSingletonCollection ospfTopologyModelSingletons;

   /**
    * Synchronized so two threads asking for the same node cannot both miss the lookup and build
    * duplicate models; a new instance is registered but not initialised, so callers still need
    * init.
    */
   public static synchronized OspfTopologyModel getInstance(NodeModelDelegate node) {

      if (ospfTopologyModelSingletons == null) {
         ospfTopologyModelSingletons = ModelSingletonCollection.getMSCInstanceByName("OspfTopologyModel");
      }

      OspfTopologyModel ospfTopo = (OspfTopologyModel) ospfTopologyModelSingletons.get(node);
      if (ospfTopo == null) {
         ospfTopo = new OspfTopologyModel(node);
         ospfTopologyModelSingletons.add(node, ospfTopo);
      }

      return ospfTopo;
   }

   private OspfTopologyModel(NodeModelDelegate node) {

      super(node.getChildDebug(OspfTopologyModel.class));
      this.node = node;

      topology = new Topology(node, "OspfTopologyModel.topology");
      ospfAreas = new OspfAreas(node, "OspfTopologyModel.ospfAreas");
      ospfAdv = new OspfAdv(node, "OspfTopologyModel.ospfAdv");
      areaTopology = new AreaTopology(node, "OspfTopologyModel.areaTopology");
      ospfLSA = new OspfLSA(node, "OspfTopologyModel.ospfLSA");

      // Stays null until init, which lets dispose skip deregistration when init never ran or the
      // node had no dispatcher.
      dispatcher = null;
   }

   public void init() {

      super.init0();

      dispatcher = node.getDispatcher();
      if (dispatcher != null) {
         // Subscribes to OSPF object messages with update type 1, the only type that update acts
         // on.
         dispatcher.addObserver(ObjectType.ObjectOspf, 1, this);
      }
   }

   private OSPFTopo getOspfTopologyRef() {

      return node.getIorRepository().getOspfTopologyRef();
   }

   public void update(Observable o, Object arg) {

      if (arg instanceof IObjectMessageInfo) {
         IObjectMessageInfo info = (IObjectMessageInfo) arg;

         // Any other update type falls through the switch and is ignored without logging.
         switch (info.getUpdateType()) {
            case 1:
               if (db.on()) {
                  db.println("OspfTopologyModel Making local changes.");
               }
               updateLocal();
               break;

         }
      } else if (db.on()) {
         db.println("OspfTopologyModel " + "update(): Unrecognized Observable = " + o + ", arg = " + arg);
      }
   }

   /**
    * Refreshes only the three no-argument values; areaTopology and ospfAdv take arguments and are
    * not refreshed here.
    */
   protected void updateLocal() {

      if (topology != null) {
         topology.update();
      }

      if (ospfAreas != null) {
         ospfAreas.update();
      }

      if (ospfLSA != null) {
         ospfLSA.update();
      }

      setChanged();
      super.updateLocal();
   }

   public void dispose() {

      if (db.on) {
         db.println("Enter OspfTopologyModel dispose()");
      }

      if (dispatcher != null) {
         // Uses the same object type and update type as init, so the matching registration is
         // removed.
         dispatcher.deleteObserver(ObjectType.ObjectOspf, 1, this);
      }

      topology.dispose();
      ospfAreas.dispose();

      ospfLSA.dispose();

      super.dispose();

      if (db.on) {
         db.println("Exit OspfTopologyModel dispose()");
      }
   }

   public void destroy() {

      super.destroy();
   }

   public IOspfLSTopology getTopology() {

      try {
         return OspfLSTopologyFactory.getIOspfLSTopology((sOspfLSTopology) topology.get());
      } catch (UserException e) {
         throw doUnknown("getTopology", e);
      }
   }

   public IOspfAreas getOspfAreas() {

      try {
         return OspfAreasFactory.getIOspfAreas((sOspfAreas) ospfAreas.get());
      } catch (UserException e) {
         throw doUnknown("getOspfAreas", e);
      }
   }

   public IOspfLSTopology areaTopology(int areaNum) {

      try {
         // The area number is boxed into the key object that AreaTopology.getValue unboxes.
         return OspfLSTopologyFactory.getIOspfLSTopology((sOspfLSTopology) areaTopology.get(new Integer(areaNum)));
      } catch (UserException e) {
         throw doUnknown("areaTopology", e);
      }
   }

   public IOspfAdv getAdv(IIpAddr neighbor, int areaNum) throws NoSuchAdv {

      try {

         // Packs the converted neighbor address and boxed area into an Object[] whose order,
         // address then area, OspfAdv.getValue relies on.
         return OspfAdvFactory.getIOspfAdv((sOspfAdv) ospfAdv.get(new Object[] { IpAddrFactory.getIpAddr(neighbor), new Integer(areaNum) }));
      } catch (xNoSuchAdv e) {

         // Caught before the general UserException so a missing advertisement reaches callers as
         // the checked NoSuchAdv rather than UNKNOWN.
         throw new NoSuchAdv(e);
      } catch (UserException e) {

         throw doUnknown("getAdv", e);
      }
   }

   public IOspfLSA getOspfVlinks() {

      try {

         return OspfLSAFactory.getIOspfLSA((sOspfLSA) ospfLSA.get());
      } catch (UserException e) {

         throw doUnknown("getOspfVlinks", e);
      }
   }

   public INodeModel getNodeModel() {

      return node;
   }

   public NodeModelDelegate getNodeModelDelegate() {

      return node;
   }

   /**
    * Turns a checked UserException into an unchecked CORBA UNKNOWN carrying the method name and
    * exception text; the log line and stack trace are written without checking db.on(), and
    * callers throw the returned value.
    */
   private UNKNOWN doUnknown(String methodName, UserException e) {

      db.println("Caught unexpected exception in " + methodName);
      SDebug.printStackTrace(e);

      return new UNKNOWN("Caught unexpected exception in " + methodName + " : " + e);
   }

   private class Topology extends CachedValue {

      public Topology(NodeModelDelegate node, String funcName) {

         super(node, funcName);
      }

      protected Object getValue() {

         return getOspfTopologyRef().topology();
      }

      /**
       * Empty: the value is only ever read from the topology reference.
       */
      protected void setValue(Object o) {
      }
   }

   private class OspfAreas extends CachedValue {

      public OspfAreas(NodeModelDelegate node, String funcName) {

         super(node, funcName);
      }

      protected Object getValue() {

         return getOspfTopologyRef().areas();
      }

      protected void setValue(Object o) {
      }
   }

   private class AreaTopology extends NonCachedValue {

      public AreaTopology(NodeModelDelegate node, String funcName) {

         super(node, funcName);
      }

      protected Object getValue(Object nameStatus) throws UserException {

         return getOspfTopologyRef().areaTopology(((Integer) nameStatus).intValue());
      }

      protected void setValue(Object o) {
      }

      public Object outer() {

         return OspfTopologyModel.this;
      }
   }

   private class OspfAdv extends NonCachedValue {

      public OspfAdv(NodeModelDelegate node, String funcName) {

         super(node, funcName);
      }

      protected Object getValue(Object nameStatus) throws UserException {

         Object[] params = (Object[]) nameStatus;
         sIpAddr neighbor = (sIpAddr) params[0];
         Integer areaNum = (Integer) params[1];

         return getOspfTopologyRef().getAdv(neighbor, areaNum.intValue());
      }

      protected void setValue(Object o) {
      }
   }

   private class OspfLSA extends CachedValue {

      public OspfLSA(NodeModelDelegate node, String funcName) {

         super(node, funcName);
      }

      protected Object getValue() {

         // The virtual-links value comes from localVlinks on the topology reference, as an
         // sOspfLSA struct that getOspfVlinks converts.
         return getOspfTopologyRef().localVlinks();
      }

      protected void setValue(Object o) {
      }
   }
}
