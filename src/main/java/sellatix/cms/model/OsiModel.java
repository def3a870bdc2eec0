/*
 * Gives each node one model of its OSI/IS-IS configuration, read from and written to the remote
 * OSI reference held in the node's IOR repository. Each remote attribute or operation is wrapped
 * in an inner value object whose getValue/setValue make the remote call. The public getters and
 * setters box and unbox values, turn known IDL exceptions into model exceptions, and log the rest.
 * Obtain instances through getInstance and call init before use so the cached values start and the
 * dispatcher observer is registered; dispose undoes both. When the dispatcher reports an OSI
 * config change with index 1, update refreshes every cached value and notifies observers with
 * CHANGED.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xInvalidMask;
import sellatix.cms.idl.OSI.General;
import sellatix.cms.idl.OSI.eLinkType;
import sellatix.cms.idl.OSI.eOsiMode;
import sellatix.cms.idl.OSI.sGreTunnel;
import sellatix.cms.idl.OSI.xDuplicateGreTunnel;
import sellatix.cms.idl.OSI.xInvalidGreTunnelDefaultRouteMask;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToAllOnes;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToBroadcast;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassA;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassB;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassC;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToClassDE;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToInternalNet;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToLocalNet;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToSelf;
import sellatix.cms.idl.OSI.xInvalidGreTunnelRouteToSelfSubnet;
import sellatix.cms.idl.OSI.xInvalidStaticRouteOrGateway;
import sellatix.cms.idl.OSI.xLspSizeExceedsMtu;
import sellatix.cms.idl.OSI.xMaxGreTunnels;
import sellatix.cms.idl.OSI.xNoSuchGreTunnel;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class OsiModel extends Model {
   private NodeModelDelegate nodeModel;
   private CreateGreTunnel createGreTunnel;
   private HasGreTunnel hasGreTunnel;
   private RemoveGreTunnel removeGreTunnel;
   private PartitionRepair partitionRepair;
   private SystemNSAP systemNsap;
   private RoutingMode routingMode;
   private IsIsMetricForLink isIsMetricForLink;
   private L1LspBufferSize l1LspBufferSize;
   private L2LspBufferSize l2LspBufferSize;
   private GreTunnelList greTunnelList;
   private ValidNSELs validNSELs;
   private EventDispatcher dispatcher;

   /**
    * Collection fetched lazily by name that maps each NodeModelDelegate to its single OsiModel.
    */
   private static ModelSingletonCollection osiModelSingletons;

   /**
    * Synchronized so that two callers asking for the same delegate at once cannot both miss the
    * lookup and each build and add a separate model.
    */
   public static synchronized OsiModel getInstance(NodeModelDelegate nmd) {
      if (osiModelSingletons == null)
         osiModelSingletons = ModelSingletonCollection.getMSCInstanceByName("OsiModel");
      OsiModel model = (OsiModel) osiModelSingletons.get(nmd);
      if (model == null) {
         model = new OsiModel(nmd);
         osiModelSingletons.add(nmd, model);
      }
      return model;
   }

   private OsiModel(NodeModelDelegate nodeModel) {
      // The debug channel comes from the delegate, so log output is tagged as a child of this
      // node.
      super(nodeModel.getChildDebug(OsiModel.class));

      this.nodeModel = nodeModel;

      index = 0;
      // These lines only construct the value objects; each is started later in init(), which every
      // getter below depends on.
      systemNsap = new SystemNSAP(nodeModel, "OsiModel::systemNSAP");
      routingMode = new RoutingMode(nodeModel, "OsiModel::routingMode");
      l1LspBufferSize = new L1LspBufferSize(nodeModel, "OsiModel::l1LspBufferSize");
      l2LspBufferSize = new L2LspBufferSize(nodeModel, "OsiModel::l1LspBufferSize");
      isIsMetricForLink = new IsIsMetricForLink(nodeModel, "OsiModel::isIsMetricForLink");
      partitionRepair = new PartitionRepair(nodeModel, "OsiModel::partitionRepair");
      createGreTunnel = new CreateGreTunnel(nodeModel, "OsiModel::createGreTunnel");
      hasGreTunnel = new HasGreTunnel(nodeModel, "OsiModel::hasGreTunnel");
      removeGreTunnel = new RemoveGreTunnel(nodeModel, "OsiModel::removeGreTunnel");
      greTunnelList = new GreTunnelList(nodeModel, "OsiModel::greTunnelList");
      validNSELs = new ValidNSELs(nodeModel, "OsiModel::validNSELs");
   }

   /**
    * Hands the routing mode and both LSP buffer sizes to the NE defaults model, which keeps them
    * as non-cached values.
    */
   public void registerWithDefaults(NeDefaultsModel defaults) {
      defaults.addNonCachedValue(routingMode);
      defaults.addNonCachedValue(l1LspBufferSize);
      defaults.addNonCachedValue(l2LspBufferSize);
   }

   public INodeModel getNodeModel() { return getNodeModelDelegate(); }

   public NodeModelDelegate getNodeModelDelegate() { return nodeModel; }

   /**
    * The OSI reference is looked up through the repository on every call rather than kept in a
    * field; every inner value class reaches the node this way.
    */
   private General getOsiRef() { return nodeModel.getIorRepository().getOSIRef(); }

   /**
    * super.init0() runs first. The observer is registered for ObjectOsiConfig with index 1, the
    * one index that update() acts on. Only the CachedValue-backed settings are initialised here;
    * partition repair and the GRE tunnel operations are not.
    */
   public void init() {
      super.init0();

      dispatcher = nodeModel.getDispatcher();
      if (dispatcher != null) dispatcher.addObserver(ObjectType.ObjectOsiConfig, 1, this);

      systemNsap.init();
      routingMode.init();
      isIsMetricForLink.init();
      l1LspBufferSize.init();
      l2LspBufferSize.init();
      greTunnelList.init();
      validNSELs.init();
   }

   /**
    * Returns null if the remote read raises a UserException, so callers must check for null.
    */
   public byte[] getValidGreNsels() {
      try {
         return (byte[]) validNSELs.get();
      } catch (UserException e) {
         return null;
      }
   }

   public byte[] getSystemNSAP() {
      try {
         return (byte[]) systemNsap.get();
      } catch (UserException e) {
         return null;
      }
   }

   /**
    * Maps the enum to its int value, using 0 only if the enum getter returns null.
    */
   public int getRoutingMode() {
      eOsiMode mode = getRoutingModeEnum();
      return mode == null ? 0 : mode.value();
   }

   public void setRoutingMode(int mode) throws ConfigError {
      setRoutingModeEnum(eOsiMode.from_int(mode));
   }

   /**
    * If the read fails, the exception is dropped and end-system mode (OSI_MODE_ES) is reported
    * instead of an error.
    */
   public eOsiMode getRoutingModeEnum() {
      try {
         return (eOsiMode) routingMode.get();
      } catch(UserException ignored) {
      }
      return eOsiMode.OSI_MODE_ES;
   }

   /**
    * Only xConfigError reaches the caller, wrapped as ConfigError. Any other UserException is
    * logged and swallowed, so the caller sees a normal return.
    */
   public void setRoutingModeEnum(eOsiMode setting) throws ConfigError {
      try {
         routingMode.set(setting);
      } catch (xConfigError ce) {
         throw new ConfigError("Configuration error on setting routing mode", ce);
      } catch (UserException e) {
         db.printStackTrace(e);
      }
   }

   /**
    * Returns the larger of the two LSP buffer sizes, e.g. L1 1492 and L2 1400 give 1492. A failed
    * read counts as 0, so the other level wins. Each getter may be called twice.
    */
   public short getMaxLsp() {
      return getL1LspBufferSize() > getL2LspBufferSize() ? getL1LspBufferSize() : getL2LspBufferSize();
   }

   /**
    * Returns 0 if the read fails, which cannot be told apart from a stored size of 0.
    */
   public short getL1LspBufferSize() {
      try {
         return ((Short)l1LspBufferSize.get()).shortValue();
      } catch(UserException ignored) {}
      return 0;
   }

   /**
    * Range and MTU failures are rethrown as model exceptions; other UserExceptions are logged
    * only.
    */
   public void setL1LspBufferSize(short size) throws InvalidRange, LspSizeExceedsMtu {
      try {
         l1LspBufferSize.set(new Short(size));
      } catch (xInvalidRange e) {
         throw new InvalidRange(e);
      } catch (xLspSizeExceedsMtu e) {
         throw new LspSizeExceedsMtu(e);
      } catch (UserException ue) {
         db.printStackTrace(ue);
      }
   }

   public short getL2LspBufferSize() {
      try {
         return ((Short)l2LspBufferSize.get()).shortValue();
      } catch(UserException ignored) {}
      return 0;
   }

   /**
    * Same as the L1 setter, but this one also maps xUnsupportedOperation, which the node can raise
    * for level-2 sizes.
    */
   public void setL2LspBufferSize(short size) throws InvalidRange, LspSizeExceedsMtu, UnsupportedOperation {
      try {
         l2LspBufferSize.set(new Short(size));
      } catch (xInvalidRange e) {
         throw new InvalidRange(e);
      } catch (xLspSizeExceedsMtu e) {
         throw new LspSizeExceedsMtu(e);
      } catch (xUnsupportedOperation e) {
         throw new UnsupportedOperation(e);
      } catch (UserException ue) {
         db.printStackTrace(ue);
      }
   }

   /**
    * The array holds one metric per link type, indexed by eLinkType.value().
    * IsIsMetricForLink.setValue turns it into a primitive byte[] before sending it.
    */
   public void setIsIsMetricForLink(Byte[] linkMetrics) throws InvalidRange, ConfigError {
      try {
         isIsMetricForLink.set(linkMetrics);
      } catch (xInvalidRange e) {
         throw new InvalidRange(e);
      } catch (xConfigError e) {
         throw new ConfigError(e);
      } catch (UserException e) {
         db.printStackTrace(e);
      }
   }

   /**
    * Returns an empty array on failure. The per-link accessors below then throw
    * ArrayIndexOutOfBoundsException for any link.
    */
   public Byte[] getIsIsMetricForLink() {
      try {
         return (Byte[]) isIsMetricForLink.get();
      } catch (UserException ue) {}
      return new Byte[0];
   }

   /**
    * Read-modify-write: fetches the whole metric array, replaces the slot for this link (e.g. a
    * link whose value is 2 changes metrics[2]) and writes the whole array back.
    */
   public void setIsIsMetricForLinkEnum(eLinkType link, Byte value) throws InvalidRange, ConfigError {
      Byte[] metrics = getIsIsMetricForLink();
      metrics[link.value()] = value;
      setIsIsMetricForLink(metrics);
   }

   public Byte getIsIsMetricForLinkEnum(eLinkType link) {
      Byte[] metrics = getIsIsMetricForLink();
      return metrics[link.value()];
   }

   /**
    * A failed read is logged and reported as disabled.
    */
   public boolean getPartitionRepair() {
      try {
         return ((Boolean) partitionRepair.get()).booleanValue();
      } catch (UserException e) {
         db.printStackTrace(e);
         return false;
      }
   }

   public void setPartitionRepair(boolean currentValue) {
      try {
         partitionRepair.set(currentValue?Boolean.TRUE:Boolean.FALSE);
      } catch (UserException e) {
         db.printStackTrace(e);
      }
   }

   /**
    * Arguments are packed in the fixed order source, destination, NSEL, boxed capacity.
    * HasGreTunnel.getValue unpacks them by those positions. Failure is logged and reported as no
    * tunnel.
    */
   public boolean hasGreTunnel(sIpAddr sourceIpAddr, sIpAddr destinationIpAddr, byte[] sourceNsel, int maxLinkCapacity) {
      try {
         return ((Boolean)hasGreTunnel.get(new Object[] {sourceIpAddr, destinationIpAddr, sourceNsel, new Integer(maxLinkCapacity)})).booleanValue();
      } catch (UserException e) {
         db.printStackTrace(e);
         return false;
      }
   }

   public void createGreTunnel(sIpAddr sourceIpAddr, sIpAddr destinationIpAddr, byte[] sourceNsel, int maxLinkCapacity)
      throws MaxGRETunnels,
             DupGRETunnel,
             ConfigError,
             xInvalidGreTunnelRouteToSelf,
             xInvalidGreTunnelRouteToSelfSubnet,
             xInvalidGreTunnelRouteToAllOnes,
             xInvalidGreTunnelRouteToLocalNet,
             xInvalidMask,
             xInvalidGreTunnelDefaultRouteMask,
             xInvalidGreTunnelRouteToInternalNet,
             xInvalidGreTunnelRouteToClassDE,
             xInvalidGreTunnelRouteToClassA,
             xInvalidGreTunnelRouteToClassB,
             xInvalidGreTunnelRouteToClassC,
             xInvalidGreTunnelRouteToBroadcast,
             xInvalidStaticRouteOrGateway {
      // The array order must match what CreateGreTunnel.setValue casts at each index.
      try {
         createGreTunnel.set(new Object[] {sourceIpAddr, destinationIpAddr, sourceNsel, new Integer(maxLinkCapacity)});
      } catch (xMaxGreTunnels e) {
         throw new MaxGRETunnels(e);
      } catch (xDuplicateGreTunnel e) {
         throw new DupGRETunnel(e);
      } catch (xConfigError e) {
         throw new ConfigError("Configuration error provisioning GRE tunnel", e);
      } catch (xInvalidGreTunnelRouteToSelf e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToSelfSubnet e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToAllOnes e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToLocalNet e) {
         throw e;
      } catch (xInvalidMask e) {
         throw e;
      } catch (xInvalidGreTunnelDefaultRouteMask e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToInternalNet e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToClassDE e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToClassA e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToClassB e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToClassC e) {
         throw e;
      } catch (xInvalidGreTunnelRouteToBroadcast e) {
         throw e;
      } catch (xInvalidStaticRouteOrGateway e) {
         throw e;
      } catch (UserException e) {
         db.printStackTrace(e);
      }
   }

   /**
    * Same packing as creation but without capacity; a missing tunnel becomes NoSuchGRETunnel, and
    * anything else is only logged.
    */
   public void removeGreTunnel(sIpAddr sourceIpAddr, sIpAddr destinationIpAddr, byte[] sourceNsel) throws NoSuchGRETunnel {
      try {
         removeGreTunnel.set(new Object[] {sourceIpAddr, destinationIpAddr, sourceNsel});
      } catch (xNoSuchGreTunnel e) {
         throw new NoSuchGRETunnel(e);
      } catch (UserException e) {
         db.printStackTrace(e);
      }
   }

   /**
    * Returns null when the read fails.
    */
   public sGreTunnel[] getGreTunnels() {
      try {
         return (sGreTunnel[]) greTunnelList.get();
      } catch (UserException e) {
         db.printStackTrace(e);
      }
      return null;
   }

   /**
    * Deregisters with the same object type and index used in init, disposes the same cached values
    * init started, then lets the superclass finish.
    */
   public void dispose() {
      if (dispatcher != null) dispatcher.deleteObserver(ObjectType.ObjectOsiConfig, 1, this);
      systemNsap.dispose();
      routingMode.dispose();
      isIsMetricForLink.dispose();
      l1LspBufferSize.dispose();
      l2LspBufferSize.dispose();
      greTunnelList.dispose();
      validNSELs.dispose();
      super.dispose();
   }

   public void destroy() {
      super.destroy();
   }

   /**
    * Only notifications from a CmsObservable are handled, and their argument is cast to
    * ObjectMessageInfo. Index 1 refreshes every cached value before observers are told; any other
    * index is only logged.
    */
   public void update(Observable o, Object arg) {
      db.fine("update()");
      if (o instanceof CmsObservable) {
         int uix = ((ObjectMessageInfo)arg).getIndex();
         switch (uix) {
         case 1:
            db.fine("update() updating");
            systemNsap.update();
            routingMode.update();
            isIsMetricForLink.update();
            l1LspBufferSize.update();
            l2LspBufferSize.update();
            greTunnelList.update();
            validNSELs.update();
            // java.util.Observable sends nothing unless setChanged() is called before
            // notifyObservers().
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
            break;
         default:
            db.fine("update() ignoring update");
         }
      }
   }

   /**
    * Each inner value class links one remote attribute to the model: getValue boxes the remote
    * result, setValue unboxes and writes it, and outer() returns the enclosing OsiModel.
    */
   class L1LspBufferSize extends CachedValue {
      public L1LspBufferSize(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return new Short(getOsiRef().getL1LspBufSize()); }
      protected void setValue(Object newValue) throws UserException { getOsiRef().setL1LspBufSize(((Short)newValue).shortValue()); }
      public Object outer() { return OsiModel.this; }
   }

   class L2LspBufferSize extends CachedValue {
      public L2LspBufferSize(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return new Short(getOsiRef().getL2LspBufSize()); }
      protected void setValue(Object newValue) throws UserException { getOsiRef().setL2LspBufSize(((Short)newValue).shortValue()); }
      public Object outer() { return OsiModel.this; }
   }

   /**
    * Read-only: it has no setValue. ValidNSELs and SystemNSAP follow the same pattern.
    */
   class GreTunnelList extends CachedValue {
      public GreTunnelList(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return getOsiRef().getGreTunnels(); }
      public Object outer() { return OsiModel.this; }
   }

   class RoutingMode extends CachedValue {
      public RoutingMode(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return getOsiRef().getRoutingMode(); }
      protected void setValue(Object newValue) throws UserException { getOsiRef().setRoutingMode((eOsiMode)newValue); }
      public Object outer() { return OsiModel.this; }
   }

   /**
    * Unlike the settings above it extends NonCachedValue, and init(), dispose() and update() never
    * touch it.
    */
   class PartitionRepair extends NonCachedValue {
      public PartitionRepair(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return getOsiRef().isPartitionRepairEnabled() ? Boolean.TRUE : Boolean.FALSE; }
      protected void setValue(Object newValue) throws UserException {  getOsiRef().setPartitionRepair(((Boolean)newValue).booleanValue()); }
      public Object outer() { return OsiModel.this; }
   }

   class IsIsMetricForLink extends CachedValue {
      public IsIsMetricForLink(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      /**
       * Copies the primitive metrics into a boxed Byte[] element by element, so index i keeps the
       * metric for link type value i.
       */
      protected Object getValue(Object data) throws UserException {
         byte[] isIsLinkMetrics = getOsiRef().getIsIsLinkMetrics();
         Byte[] isIsLinkMetricsB = new Byte[isIsLinkMetrics.length];
         for (int i=0; i<isIsLinkMetrics.length; i++) isIsLinkMetricsB[i] = new Byte(isIsLinkMetrics[i]);
         return isIsLinkMetricsB;
      }
      /**
       * Takes any Object[], so a Byte[] from the setters fits. An element that is not a Byte makes
       * the cast throw ClassCastException before anything is sent.
       */
      protected void setValue(Object newValue) throws UserException {
         Object[] isIsLinkMetricsB = (Object[])newValue;
         byte[] isIsLinkMetrics = new byte[isIsLinkMetricsB.length];
         for (int i=0; i<isIsLinkMetrics.length; i++) isIsLinkMetrics[i] = ((Byte)isIsLinkMetricsB[i]).byteValue();
         getOsiRef().setIsIsLinkMetrics(isIsLinkMetrics);
      }
      public Object outer() { return OsiModel.this; }
   }

   class ValidNSELs extends CachedValue {
      public ValidNSELs(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return getOsiRef().getValidGreNsels(); }
      public Object outer() { return OsiModel.this; }
   }

   class SystemNSAP extends CachedValue {
      public SystemNSAP(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected Object getValue() throws UserException { return getOsiRef().getSystemNsap(); }
      public Object outer() { return OsiModel.this; }
   }

   /**
    * An operation rather than a stored value: set() carries the packed arguments straight to the
    * remote createGreTunnel.
    */
   class CreateGreTunnel extends NonCachedValue {
      public CreateGreTunnel(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected void setValue(Object newValue) throws UserException {
         Object[] data = (Object[]) newValue;
         getOsiRef().createGreTunnel((sIpAddr)data[0], (sIpAddr)data[1], (byte[])data[2], ((Integer)data[3]).intValue());
      }
      public Object outer() { return OsiModel.this; }
   }

   class HasGreTunnel extends NonCachedValue {
      public HasGreTunnel(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      /**
       * Query with arguments: unpacks the same four positions createGreTunnel packs and boxes the
       * remote boolean.
       */
      protected Object getValue(Object arg) throws UserException {
         Object[] data = (Object[])arg;
         return getOsiRef().hasGreTunnel((sIpAddr)data[0], (sIpAddr)data[1], (byte[])data[2], ((Integer)data[3]).intValue()) ? Boolean.TRUE : Boolean.FALSE;
      }

      public Object outer() { return OsiModel.this; }
   }

   /**
    * Expects a three-element array of source, destination and NSEL, in the order removeGreTunnel
    * packs it.
    */
   class RemoveGreTunnel extends NonCachedValue {
      public RemoveGreTunnel(NodeModelDelegate nmd, String debugName) { super(nmd, debugName); }
      protected void setValue(Object newValue) throws UserException {
         Object[] data = (Object[])newValue;
         getOsiRef().removeGreTunnel((sIpAddr)data[0], (sIpAddr)data[1], (byte[])data[2]);
      }
      public Object outer() { return OsiModel.this; }
   }
}
