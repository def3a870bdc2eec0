/*
 * Models a DWDM link between two network elements and keeps its up or down state in the shared
 * link model (1 = up, 2 = down). After startObserving, the link listens to its parent OSC link, to
 * both end elements, to the destination card's alarm store and to the interface models of both end
 * ports. Each notification handled by _update ends in driveLinkStatus, which rebuilds the state
 * from connectivity, port admin states and raised destination card alarms; that state can dispose
 * the link once the parent is gone. The routing methods (isUsable, availBW, extendedAvailBW and
 * both isChannelAvailable forms) decide whether a circuit may use the link and which link comes
 * next on the route. dispose stops all observation and removes the link from the network.
 */
package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AlreadyInUse;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.ILinkType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.INodeOpticsTopologyModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchEquipment;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.ICardAlarmStore;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.route.LambdaLabelSet;
import sellatix.cms.route.RoutePrefs;
import sellatix.cms.route.xLinkNotUsable;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.cms.ui.Wavelength;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.IHoNum;
import sellatix.util.IObserver;
import sellatix.util.NEMC;
import sellatix.util.SDebug;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Observer;

/**
 * Routable link that derives its state from observed equipment and answers wavelength routing
 * questions for OCHNC and OCh trail tunnel circuits.
 */
public class DwdmNetLink extends RoutableNetLink implements Observer {

	/**
	 * Alarm condition codes queried in isDstEntityAlarmed; an alarm from an entity of type
	 * OCN_ENTITY_TYPE is ignored there.
	 */
	private static final int LOS = 22;
	private static final int IMPROPRMVL = 81;
	private static final int EQPT_FAIL = 64;
	private static final int OCN_ENTITY_TYPE = 6;


	/*
	 * Private definitions
	 */
	private long ospfAreaId;
	/**
	 * The interface models are kept so that stopObservingSrcDstPortModel deregisters from the same
	 * objects it registered with; they are not cleared afterwards.
	 */
	private IInterfaceModel srcIM;
	private IInterfaceModel dstIM;
	/**
	 * Alarm store of the destination card, found by slot (and by shelf on a multishelf node); null
	 * while not subscribed.
	 */
	protected ICardAlarmStore dstCardAlarmStore;
	/**
	 * Optical direction and ring name are copied from the OSC parent link whenever it reports
	 * CHANGED.
	 */
	private int optLinkDir;
	private String optRingName;

	// private fields
	private OscNetLink oscParentLink;
	/**
	 * Guards stopObservingParentLink so the parent is deregistered at most once.
	 */
	private boolean oscLinkObserved = false;
	/**
	 * While false, every CHANGED event from an end element retries the alarm store subscription.
	 */
	private boolean dstAlrStoreObserved = false;
	private boolean srcdstPortModelObserved = false;
	/**
	 * Cached result of the latest isDstEntityAlarmed call, used by driveLinkStatus and its debug
	 * output.
	 */
	private boolean isDstEntityAlarmed = false;
	/**
	 * Last known multishelf status of the destination; a change forces a new alarm store lookup,
	 * because the card store is found differently on multishelf nodes.
	 */
	private boolean isDstNEMS = false;



	/*
	 * Construction / Initialization / Destruction
	 */

	/**
	 * Class Constructor
	 *
	 * @param net       the Network
	 * @param linkId    the link model
	 * @param src       the source NetElement
	 * @param dst       the destination NetElement
	 * @param isVLink   the virtual link flag passed to the superclass
	 * @param topology  the Topology object this link belongs to
	 * @param topoId    the ID of the Topology object this link belongs to
	 * @param observing unused
	 */
	protected DwdmNetLink(Network net, ILinkModel linkId, INetElement src, INetElement dst, boolean isVLink, Topology topology, int topoId, boolean observing) {
		// The superclass stores the endpoints, topology and link model; the fields below reset
		// deletion and area state.
		super(net, linkId, src, dst, isVLink, topology, topoId);
		ospfAreaId = 0;
		this.deleted = false;
		this.linkModel = linkId;

		// get the current state (1 = up)
		newState(1);


	}

	/**
	 * Initializes the debug infrastructure for this object.
	 */
	protected void initializeDebug(){
		// The label encodes both endpoints and entity indices in hex; getDebugName reverses the
		// address bytes, so b0.b1.b2.b3 with entity index 26 gives something like
		// NLdb3-b2-b1-b0(1a)-...
		db = new DwdmNetLinkDebug("NL" + 'd' +
								  getDebugName(src.getHostName()) + "(" +
								  Integer.toHexString(getSrcEntityIndex()) + ")-" +
								  getDebugName(dst.getHostName()) + "(" +
								  Integer.toHexString(getDstEntityIndex()) + ")");
		if(db.on()) db.println("DwdmNetLink: creating new DwdmNetLink");
	}

	/**
	 * Debug printer for this link; dump lists its fields and its node and link lists.
	 */
	public class DwdmNetLinkDebug extends SDebug {
		public DwdmNetLinkDebug(String label) {
			super(label);
		}

		public final void dump(){
			dbg.println("==============================================");
			db.println("Src = " + src.getHostName());
			db.println("Dst = " + dst.getHostName());
			db.println("State = " + (newState() == 1 ? "Up" : "Down"));
			db.println("Deleted = " + deleted);
			db.println("Topology ID = " + topoId);
			db.println("NetLink Type = " + getLinkTypeObj());
			db.println("Physical Link Type = " + EnumStrings.getString(ILinkType.class, getPhysicalLinkType()));
			db.println("Src Slot = " + srcSlot);
			db.println("Src Port = " + srcPort);
			db.println("Dst Slot = " + dstSlot);
			db.println("Dst Port = " + dstPort);
			db.println("Optical RingName = "+optRingName);
			db.println("Optical Link Dir = "+CircuitOptDir.getCktOptDirStringFromCktOptDir(optLinkDir));
			db.println("  Nodes List: ");
			// Each list is iterated under its own lock so the walk does not overlap with other
			// synchronized updates to it.
			synchronized (nodesList) {
				Iterator it = nodesList.iterator();
				while (it.hasNext())
					db.println("    " + ((INetElement)it.next()).getHostName());
			}
			db.println("  Links List:");
			synchronized (linksList) {
				Iterator it = linksList.iterator();
				while (it.hasNext())
					db.println("    " + ((INetLink)it.next()).prettyString());
			}
		}

		public final void dumpObservers(){
			db.println("NL observers:");
			printObservers();
		}

	}

	/**
	 * Extends the base text with the optical direction and the observations that are active, which
	 * is useful when tracing subscriptions.
	 */
	public String prettyString(){
		return super.prettyString() +
				"- Opt Dir: "+CircuitOptDir.getCktOptDirStringFromCktOptDir(optLinkDir)+
				"- Observing: "+ (oscLinkObserved?"OSCLink - ":" - ")+
				(dstAlrStoreObserved?"DstAlmStore - ":" - ")+
				(srcdstPortModelObserved?"SrcDstPortModel - ":" -");
	}

	/**
	 * DWDM links never report BLSR capability.
	 */
	public boolean isBlsrCapable() {
		return false;
	}

	public INodeModel topoHost(){ return linkModel.topoHost();}

	public void setTopoHost(INodeModel iNodeModel){ linkModel.setTopoHost(iNodeModel); }

	/**
	 * The state is stored in the link model, not in this object, so linkModel must be a LinkModel
	 * or the cast fails.
	 */
	public int oldState() {
		return ((LinkModel)linkModel).oldState();
	}

	public int newState() {
		return ((LinkModel)linkModel).newState();
	}

	protected void oldState(int newOldState) {
		((LinkModel)linkModel).oldState(newOldState);
	}

	/**
	 * The current state is first saved as the old state, so the comparison below is against the
	 * state before this call; for example, with the link up, newState(2) saves 1, finds 2 != 1 and
	 * stores 2, and a second newState(2) then finds 2 == 2.
	 */
	public void newState(int newState) {
		((LinkModel)linkModel).oldState(newState());

		if (newState != oldState()) {
			if (db.on()) db.println("newState: state changed from " + (oldState() == 1 ? "Up" : "Down") + " to " + (newState == 1 ? "Up" : "Down"));
			((LinkModel)linkModel).newState(newState);

			// Only a live link marks itself changed; a deleted link clears the flag instead.
			if(!deleted)
				setChanged();
			else
				clearChanged();
		} else {
			if(db.on()) db.println("newState: state unchanged = " + (newState == 1 ? "Up" : "Down."));
		}
		// notifyObservers runs on every call, whether or not the state moved.
		notifyObservers(ModelUpdateType.CHANGED);
	}

	/**
	 * Checking is not tracked for DWDM links: setChecking does nothing and inChecking always
	 * returns false.
	 */
	public void setChecking(boolean b) {

	}

	public boolean inChecking() {
		return  false;
	}

	/**
	 * Called from _update with the OSC parent's ring name and direction.
	 */
	protected void setOptAttribs(String optRingName, int optLinkDir){
		if(db.on()) db.println("setOptAttirbs: optLinkDir = "+CircuitOptDir.getCktOptDirStringFromCktOptDir(this.optLinkDir));
		if(db.on()) db.println("setOptAttirbs: optRingName = "+optRingName);
		this.optLinkDir = optLinkDir;
		this.optRingName = optRingName;
	}

	public int getOptLinkDir(){
		return optLinkDir;
	}

	public String getOptRingName(){
		return optRingName;
	}

	public Topology getTopology() {
		return topology;
	}

	public int getTopoId() {
		return topoId;
	}

	/**
	 * The topology is told only when the value really changes, so repeated calls with the same
	 * area do nothing.
	 */
	protected void setOspfAreaId(long ospfAreaId) {
		if(this.ospfAreaId != ospfAreaId) {
			this.ospfAreaId = ospfAreaId;
			topology.ospfAreaChanged(this);
		}
	}

	/**
	 * Resets the area to 0 without notifying the topology, unlike setOspfAreaId.
	 */
	protected void clearOspfAreaId() {
		this.ospfAreaId = 0;
	}

	public long getOspfAreaId() {
		return ospfAreaId;
	}

	
	/**
	 * Equality rests on physicalLinkEquals; any object that is not a DwdmNetLink, null included,
	 * is unequal.
	 */
	public boolean equals(Object obj){
		if (!(obj instanceof DwdmNetLink))
			return false;

		if(!physicalLinkEquals((DwdmNetLink)obj))
			return false;

		return true;
	}

	/**
	 * Mixes the source, the source entity index, the destination and the destination entity index
	 * with the usual 17/37 multiply-and-add scheme.
	 */
	public int hashCode() {
		int result = 17;
		result = 37*result + src.hashCode();
		result = 37*result + getSrcEntityIndex();
		result = 37*result + dst.hashCode();
		result = 37*result + getDstEntityIndex();
		return result;
	}

	/**
	 * Returns a fresh LambdaLabelSet on every call, whatever linkDir and nodeType are.
	 */
	public ILabelSet getSrcLabelSet(int linkDir, int nodeType) {
		return new LambdaLabelSet();
	}

	public ILabelSet getDstLabelSet(int linkDir, int nodeType) {
		return new LambdaLabelSet();
	}
	
	/**
	 * True only when the destination is connected, supports MULTISHELF and reports itself
	 * multishelf; a disconnected destination gives false.
	 */
	private boolean isDstNeMultiShelf(){
		boolean result = false;
		if(getDst().getConnectionState()){
			INodeModel nodeModel = getDst().getNodeModel();
			if(nodeModel.provides(Feature.MULTISHELF)){
				if(nodeModel.isMultishelf()) result = true;
			}
		}
		return result;
	}
	
	/**
	 * Order of subscription: record multishelf status, register with the OSC parent, then both end
	 * elements, then the destination card alarm store and the port models.
	 */
	protected void startObserving(OscNetLink oscParentLink) {
		this.isDstNEMS = isDstNeMultiShelf();
		this.oscParentLink = oscParentLink;
		this.oscParentLink.addObserver((IObserver)this);
		this.oscLinkObserved = true;
		if(db.on()) db.println("Start observing OSC parent link "+this.oscParentLink.prettyString());
			getSrc().addObserver((IObserver)this);
			getDst().addObserver((IObserver)this);
			if(db.on()) db.println("Start observing src & dst NE "+getSrc().getHostName()+" & "+getDst().getHostName());
			startObservingDstCardAlarmStore();
			startObservingSrcDstPortModel();
		}

	/**
	 * Both lookups run before either registration, so if the source lookup succeeds and the
	 * destination one throws, srcIM is set but nothing is registered and the flag stays false; a
	 * port whose entity is not an IPortModel fails the cast and lands in the catch.
	 */
	private void startObservingSrcDstPortModel(){
		try{
			srcIM = ((IPortModel)getSrc().getNodeModel().getEntityTable().getEntityModelByIndex(this.linkModel.srcEntityIndex())).getInterfaceModel();
			dstIM = ((IPortModel)getDst().getNodeModel().getEntityTable().getEntityModelByIndex(this.linkModel.dstEntityIndex())).getInterfaceModel();
			if(srcIM != null){
				srcIM.addObserver((IObserver)this);
				if(db.on) db.println("Start observing src PortModel: "+srcIM.getPortModel().getEntityIndex());
			}
			if(dstIM != null){
				dstIM.addObserver((IObserver)this);
				if(db.on) db.println("Start observing dst PortModel: "+dstIM.getPortModel().getEntityIndex());
			}
			this.srcdstPortModelObserved = true;
		}
		catch(Exception ex){
			if(db.on) db.println("Exception trying to observe portModel");
		}
	}
	/**
	 * Deregisters from whatever srcIM and dstIM hold, including a model saved by a start attempt
	 * that failed before registering.
	 */
	private void stopObservingSrcDstPortModel(){
		try{
			if(srcIM != null){
				srcIM.deleteObserver((IObserver)this);
				if(db.on) db.println("Stop observing src PortModel: "+srcIM.getPortModel().getEntityIndex());
			}
			if(dstIM != null){
				dstIM.deleteObserver((IObserver)this);
				if(db.on) db.println("Stop observing dst PortModel: "+dstIM.getPortModel().getEntityIndex());
			}
			this.srcdstPortModelObserved = false;
		}
		catch(Exception ex){
			if(db.on) db.println("Exception trying to deregister from portModel: "+ex);
		}
	}
	/**
	 * Undoes startObserving; called from dispose.
	 */
	private void stopObserving() {
			stopObservingParentLink();
			getSrc().deleteObserver((IObserver)this);
			getDst().deleteObserver((IObserver)this);
			if(db.on()) db.println("Stop observing src & dst NE "+getSrc().getHostName()+" & "+getDst().getHostName());
			stopObservingDstCardAlarmStore();
			stopObservingSrcDstPortModel();
	}

	/**
	 * oscLinkObserved makes a second call, such as DELETED followed by dispose, skip the
	 * deregistration.
	 */
	private void stopObservingParentLink(){
		if(oscLinkObserved) {
			oscParentLink.deleteObserver((Observer)this);
			oscLinkObserved = false;
			if(db.on()) db.println("Stop observing OSC parent link "+oscParentLink.prettyString());
		}
	}



	/**
	 * Subscribes only when the destination is connected and supports OCHNC_PROVISIONING. A
	 * multishelf node looks up the card store by shelf id of the destination entity plus slot;
	 * otherwise the slot alone is used.
	 */
	private void startObservingDstCardAlarmStore(){
		if(db.on) db.println("Try Observing CardAlarmStore: node " + getDst().getHostName());

		if(getDst().getConnectionState()){
			INodeModel dstNe = getDst().getNodeModel();
			if(dstNe.provides(Feature.OCHNC_PROVISIONING)){
				try {
					IAlarmStore eas = getDst().getNodeModel().getElementAlarmStore();
					if(eas != null) {
						if(dstNe.provides(Feature.MULTISHELF) && dstNe.isMultishelf()){
							IEntityModel entityModel = dstNe.getEntityTable().getEntityModelByIndex(this.linkModel.dstEntityIndex());
							dstCardAlarmStore = eas.getCardAlarmStore(entityModel.getShelfId(), linkModel.dstSlotNum());
						}
						else{
							dstCardAlarmStore = eas.getCardAlarmStore(linkModel.dstSlotNum());
						}
						if(dstCardAlarmStore != null) {
							dstCardAlarmStore.addAlarmStatusObserver(this);
							dstAlrStoreObserved = true;
							if(db.on) db.println("Start observing DstCardAlarmStore: node " + getDst().getHostName());
							// Pushes the current alarm status through update at once, so alarms
							// already present when subscribing are taken into account.
							update(dstCardAlarmStore.getAlarmStatusObservable(), dstCardAlarmStore.getAlarmStatus());
						}
					}
				}
				catch (AbstractCmsIOException e){
					// Failures are only logged; dstAlrStoreObserved stays false, so the next
					// CHANGED event from an end element tries again.
					if(db.on()){
						db.println("Caught exception in getElementAlarmStore()");
						db.printStackTrace(e);
					}
				}
				catch (Exception e){
					if(db.on()) {
						db.println("Caught exception in getElementAlarmStore()");
						db.printStackTrace(e);
					}
				}
			}
		}
	} 

	/**
	 * Clears the flag and reference even when no store was held, so
	 * startObservingDstCardAlarmStore can always run afterwards.
	 */
	private void stopObservingDstCardAlarmStore() {
		if(db.on) db.println("Stop observing DstCardAlarmStore: node " + getDst().getHostName());

		if(dstCardAlarmStore != null) {
			dstCardAlarmStore.deleteAlarmStatusObserver(this);
		}
		dstAlrStoreObserved = false;
		dstCardAlarmStore = null;
	}

	/**
	 * Reacts to the observed object and its argument, then ends by recomputing the link state; the
	 * NetElement test comes first, then the alarm status argument, then links, then interface
	 * models.
	 */
	protected void _update(Object observed, Object arg){
		if(observed instanceof NetElement){
			INetElement ne = (INetElement)observed;
			if(arg == ModelUpdateType.CHANGED){
				if(db.on()) db.println("UPDATE changed event from NE "+ne.getHostName());
				// Triggers when the multishelf status differs from the cached one in either
				// direction; the cached value is updated before the store is looked up again.
				if((!this.isDstNEMS && isDstNeMultiShelf()) || (this.isDstNEMS && !isDstNeMultiShelf())){
					this.isDstNEMS = isDstNeMultiShelf();
					if(db.on()){
						db.println("-------------------------------------------------------------------");
						db.println("Dst NE changed from "+(this.isDstNEMS?"SS":"MS")+" to "+(this.isDstNEMS?"MS":"SS")+" restart observing dst alarm store");
					}
					stopObservingDstCardAlarmStore();
					startObservingDstCardAlarmStore();
					if(db.on()) db.println("-------------------------------------------------------------------");
				}
				// Runs after the branch above too, so a re-subscription that failed there is tried
				// once more here.
				if(!dstAlrStoreObserved){
					if(db.on()){
						db.println("-------------------------------------------------------------------");
						db.println("Re-start observing destination alarm store");
					}
					startObservingDstCardAlarmStore();
					if(db.on()) db.println("-------------------------------------------------------------------");
				}
			}
		}
		else if(arg instanceof IAlarmStatus){
			if(db.on) db.println("UPDATE from alarm status");
		}
		else if(observed instanceof INetLink){
			if(arg == ModelUpdateType.CHANGED){
				if(db.on) db.println("UPDATE OscNetLink updated");
				OscNetLink oscLink = (OscNetLink)observed;
				setOptAttribs(oscLink.getOptRingName(), oscLink.getOptLinkDir());
				setTopology(oscLink.getTopology(), oscLink.getTopoId());
			}
			else if(arg == ModelUpdateType.DELETED){
				if(db.on) db.println("UPDATE OscNetLink deleted");
				stopObservingParentLink();
			}
		}
		else if(observed instanceof IInterfaceModel){
			if(db.on) db.println("UPDATE from PortModel");
		}
		// Every notification, of any kind, recomputes the state.
		driveLinkStatus();
	}

	/**
	 * A source end is up when connected and its port is in service; the destination also needs no
	 * raised relevant card alarm. For example, a connected in-service source with a destination
	 * card raising an LOS alarm gives dstUP false and state 2.
	 */
	private void driveLinkStatus(){
		this.isDstEntityAlarmed = isDstEntityAlarmed();
		boolean srcUP = (getSrc().getConnectionState() && !isSrcPortOOS());
		boolean dstUP = getDst().getConnectionState() && !isDstPortOOS() && !isDstEntityAlarmed;
		// link states: 1 = up, 2 = down
		if (!dstUP && !srcUP) {
			// Disposal happens only when both ends are down and the OSC parent has been deleted;
			// otherwise the link just goes down.
			if(oscParentLink.isDeleted()) dispose();
			else newState(2);
		} else if (!dstUP || !srcUP) {
			newState(2);
		}
		if (dstUP && srcUP) {
			newState(1);
		}
		if(db.on()) db.println("Link Dir: "+CircuitOptDir.getCktOptDirStringFromCktOptDir(optLinkDir)
				+" - Src node: "+(getSrc().getConnectionState()?"UP":"DOWN")
				+" - Dst node: "+(getDst().getConnectionState()?"UP":"DOWN")
				+" - Dst AlmStatus: "+(isDstEntityAlarmed?"ALARMED":"NOT ALARMED")
				+" - OSCLink Status: "+(oscParentLink.getLinkModel().state()==1?"UP":"DOWN"));
	}

	/**
	 * Gathers alarms for the three conditions and returns true at the first one that is raised
	 * ('R') and not on an OCN entity; with no store or a disconnected destination the result is
	 * false.
	 */
	private boolean isDstEntityAlarmed(){
		boolean result = false;
		if(dstCardAlarmStore!=null && getDst().getConnectionState()){
			ArrayList alarmList = new ArrayList();
			alarmList = dstCardAlarmStore.getAlarmByCondition(LOS);
			alarmList.addAll(dstCardAlarmStore.getAlarmByCondition(EQPT_FAIL));
			alarmList.addAll(dstCardAlarmStore.getAlarmByCondition(IMPROPRMVL));
			if(alarmList.size()>0){
				for(int i=0; i<alarmList.size(); i++){
					EventInfo temp = (EventInfo) (alarmList.get(i));
					if(temp.getEntityType() != OCN_ENTITY_TYPE){
						// 'R' marks a raised alarm
						if(temp.getState() == 'R'){
							if(db.on) db.println("LOS, EQPT FAIL or IMPROPRMVL raised by destination link card");
							result = true;
							break;
						}
					}
				}
			}
		}
		if(db.on && !result) db.println("Cleared alarms or no relevant alarm raised by dst link card");
		return result;
	}

	/**
	 * A missing port model counts as in service, while any failure to look the port up counts as
	 * out of service. For example, admin state 1 gives true, and admin state 2 gives false.
	 */
	private boolean isSrcPortOOS(){
		boolean result = false;
		try{
			IPortModel srcPM = (IPortModel)getSrc().getNodeModel().getEntityTable().getEntityModelByIndex(this.linkModel.srcEntityIndex());
			if(srcPM!=null){
				// any admin state other than 0 and 2 counts as out of service
				if(srcPM.getAdminState()!=0 && srcPM.getAdminState()!=2){
					if(db.on) db.println("Src Port is OOS_DSBLD or IS_AINS: "+this.linkModel.srcEntityIndex());
					result = true;
				}
				else{
					if(db.on) db.println("Src Port is IS or OOS_MT: "+this.linkModel.srcEntityIndex());
					
				}
			}
			else if(db.on) db.println("Src Port Model is NULL");
		}
		catch(NoSuchInterface nsi){
			if(db.on) db.println("Exception trying to get the SRC port Status");
			result =true;
		}
		catch(AbstractCmsNoSuchEntityException acsnsee){
			if(db.on) db.println("Exception trying to get the SRC port Model ");
			result =true;
		}
		catch(Exception e){
			if(db.on) db.println("Exception trying to get the SRC Entity Table Model ");
			result = true;
		}

		return result;
	}
	/**
	 * Same rules as isSrcPortOOS, applied to the destination end and dstEntityIndex.
	 */
	private boolean isDstPortOOS(){
		boolean result = false;
		try{
			IPortModel dstPM = (IPortModel)getDst().getNodeModel().getEntityTable().getEntityModelByIndex(this.linkModel.dstEntityIndex());
			if(dstPM!=null){
				// any admin state other than 0 and 2 counts as out of service
				if(dstPM.getAdminState()!=0 && dstPM.getAdminState()!=2){
					if(db.on) db.println("Dst Port is OOS_DSBLD or IS_AINS: "+this.linkModel.dstEntityIndex());
					result = true;
				}
				else{
					if(db.on) db.println("Dst Port is IS or OOS_MT: "+this.linkModel.dstEntityIndex());

				}
			}
			else if(db.on) db.println("Dst Port Model is NULL");
		}
		catch(NoSuchInterface nsi){
			if(db.on) db.println("Exception trying to get the DST port Status");
			result =true;
		}
		catch(AbstractCmsNoSuchEntityException acsnsee){
			if(db.on) db.println("Exception trying to get the DST port Model ");
			result =true;
		}
		catch(Exception e){
			if(db.on) db.println("Exception trying to get the DST Entity Table Model ");
			result = true;
		}
		return result;
	}

	/**
	 * Every HO number is accepted on either end of a DWDM link.
	 */
	public boolean isValidSrcHoNumber(IHoNum no){
		return true;
	}

	public boolean isValidDstHoNumber(IHoNum no){
		return true;
	}

	/**
	 * The deleted flag is tested and set under the object lock, so only the first caller continues
	 * with removal from the network, deregistration and superclass cleanup.
	 */
	public void dispose(){
		if(db.on) db.println("Disposing DWDMNetLink...");
		synchronized(this){
			if (deleted)
				return;
			deleted = true;
		}
		if(net!=null){
			net.delete(this);
		}
		stopObserving();
		super.dispose();
	}

	/**
	 * Resolves the name and joins the address bytes in reverse order with dashes; masking with
	 * 0xff turns a signed byte such as -64 into 192. A name that cannot be resolved is returned
	 * unchanged.
	 */
	public static String getDebugName(String IPname){
		InetAddress addr;
		String     name = null;
		try {
			addr = InetAddress.getByName(IPname);
			if (addr == null) return IPname;
			byte[] rawaddr = addr.getAddress();
			name = "" + (rawaddr[3] & 0xff) + "-" + (rawaddr[2] & 0xff) + "-" + (rawaddr[1] & 0xff) + "-" + (rawaddr[0] & 0xff);
		} catch(UnknownHostException ex) {
			return IPname;
		}
		return name;
	}

	public INetLink getParentLink(){
		return oscParentLink;
	}

	 /**
	  * Same value as newState, the current state held in the link model.
	  */
	 public int state(){
		return newState();
	}

	/**
	 * Scans the destination's adjacency list under its lock for a DwdmNetLink whose endpoints are
	 * this link's endpoints swapped, comparing by identity; returns null if none.
	 */
	public DwdmNetLink getOppositeLink(){
		DwdmNetLink result = null;
		synchronized(getDst().getAdjacencyList()){
		for(INetLink l : (Collection<INetLink>) getDst().getAdjacencyList()){
			if(l instanceof DwdmNetLink){
				if(l.getSrc() == getDst() && l.getDst() == getSrc()){
					result = (DwdmNetLink)l;
					return result;
				}
			}
		}
		}
		return result;
	}

	/**
	 * Runs the checks in order (link up, circuit type OCHNC or OCh trail tunnel, direction match
	 * under direction routing, excluded SRGs, channel availability) and throws xLinkNotUsable for
	 * the first that fails, so it never returns false.
	 */
	public boolean isUsable(RoutePrefs prefs) throws xLinkNotUsable{
		if(db.on()) db.println("isUsable: Link : "+prettyString());
		if(state()!=1){
			throw new xLinkNotUsable("Link is Not UP");
		}
		if(!prefs.isOchncCircuit() && !prefs.isOchTrailTunnelCircuit()){
			throw new xLinkNotUsable(ErrorMsg.getString(NEMC.EID_ERROR_DWDM_LINK));
		}
		if(prefs.getOptDirRoute() && (getOptLinkDir()!=prefs.getcktOptDir())){
			throw new xLinkNotUsable(ErrorMsg.getString(NEMC.EID_ERROR_OCHNC_LINKEXCLUDED));
		}
		// Exclude SRGs check
		containsSrg(prefs.getExcludeSrgs());
		if (extendedAvailBW(prefs)){
			return true;
		}
		throw new xLinkNotUsable(ErrorMsg.getString(NEMC.EID_ERROR_DWDM_NOWAVEL));
	}

	/**
	 * Without direction routing the result is always false; with it, the answer comes from the
	 * four-argument isChannelAvailable using the circuit's channel and direction.
	 */
	public boolean availBW(RoutePrefs prefs){
		boolean result = false;
		if(db.on()) db.println("Calling availBW on DwdmNetLink: "+prettyString());
		if(db.on()) db.println("Is enhanced OCHNC: "+!prefs.getOptDirRoute());
		if(prefs.getOptDirRoute()){
			result = isChannelAvailable(prefs.getSrc(), prefs.getDst(), prefs.getcktOptChannel(), prefs.getcktOptDir());
		}
		if(db.on()) db.println("OCHNC channel is "+(result ? "" : "NOT")+" available.");
		return result;
	}

	/**
	 * Without direction routing, a link is usable only if it is already in the required links
	 * list; the next link found from here is appended to that list, so the route is admitted hop
	 * by hop. With direction routing this falls back to availBW.
	 */
	public boolean extendedAvailBW(RoutePrefs prefs) throws xLinkNotUsable{
		if(db.on()) db.println("Calling extendedAvailBW on DwdmNetLink: "+prettyString());
		boolean result = false;
		if(!prefs.getOptDirRoute()){
			LinkedList prereqLinks = prefs.getRequiredLinks();
			if (prereqLinks.contains(this)) {
				try {
					INetLink possibleNextLink = isChannelAvailable( prefs.getSrc(), prefs.getDst(), prefs.getcktOptChannel(),prefs);
					if (possibleNextLink!= null) {
						// Appending here is what lets the next hop pass the contains check on its
						// own call.
						prefs.getRequiredLinks().add(possibleNextLink);
						if (db.on())
							db.println("Added next Required link " + possibleNextLink.prettyString());
					}
					result = true;
				}
				catch (xLinkNotUsable ex1) {
					if (db.on())
						db.println("Excluded Dwdm link because not usable: " + ex1.getMessage());
					// Rethrown so isUsable reports the specific reason; other exceptions only make
					// the link unavailable.
					throw ex1;
				}
				catch (Exception ex) {
					if (db.on())
						db.println("Excluded Dwdm link because channel is not available: " + ex.getMessage());
					result = false;
				}
			}
			else {
				if (db.on()) {
					db.println("Excluded Dwdm link because not in required links list:\n" + this.prettyString());
					StringBuffer sb= new StringBuffer();
					for (int i=0; i< prereqLinks.size();i++){
						sb.append("\n"+prereqLinks.get(i).toString());
					}
					db.println("Required links are:"+sb.toString());
				}
				result = false;
			}
		}
		else{
			result = availBW(prefs);
		}
		if(db.on()) db.println ("OCHNC channel is "+(result ? "" : "NOT")+" available.");
		return result;
	}

	/**
	 * Both ends must be connected and report the channel free, each end in its role. For example,
	 * for link A to B and circuit A to C, A is queried as source (0) and B as transit (2). A
	 * disconnected end or any exception leaves its flag false, so the result is false.
	 */
	public boolean isChannelAvailable(INetElement src, INetElement dst, int channel, int optLinkDir){
		boolean out = false, in = false;
		// node types passed to getOchncPathAvailability: 0 = source, 1 = destination, 2 = transit
		// check the src
		if(getSrc().getConnectionState()){
			// test whether the node involved is the source node for the circuit
			//  or not
			if(getSrc().equals(src)){
				// the node is the source
				try {
					out = getSrc().getNodeModel().getOchncPathAvailability(channel, optLinkDir, 0);
				}
				catch(AlreadyInUse  ex){
					if(db.on()) db.println("The Opt Channel is provisioned but already in use");
					out =false;
				}
				catch (Exception e) {
					if(db.on()) db.println("Exception retrieving the lambda availability" + e);
					out = false;
				}
			}
			else{
				// the node is not the source but a transit for this circuit
				try {
					out = getSrc().getNodeModel()
					.getOchncPathAvailability(channel, optLinkDir, 2);
				}
				catch(AlreadyInUse  ex){
					if(db.on()) db.println("The Opt Channel is provisioned but already in use");
					out =false;
				}
				catch (Exception e) {
					if(db.on()) db.println("Exception retrieving the lambda availability" + e);
					out = false;
				}
			}
		}
		// check the dst
		if(getDst().getConnectionState()){
			// check that the node is the destination for this circuit
			if(getDst().equals(dst)){
				// the node is the destination
				try {
					in = getDst().getNodeModel().getOchncPathAvailability(channel, optLinkDir, 1);
				}
				catch(AlreadyInUse  ex){
					if(db.on()) db.println("The Opt Channel is provisioned but already in use");
					in =false;
				}
				catch (Exception e) {
					if(db.on()) db.println("Exception retrieving the lambda availability" + e);
					in = false;
				}
			}
			else{
				// this not is the destination bu just a transit for this circuit
				try {
					in = getDst().getNodeModel().getOchncPathAvailability(channel, optLinkDir, 2);
				}
				catch(AlreadyInUse  ex){
					if(db.on()) db.println("The Opt Channel is provisioned but already in use");
					in =false;
				}
				catch (Exception e) {
					if(db.on()) db.println("Exception retrieving the lambda availability" + e);
					in = false;
				}
			}
		}
		// return the final value
		return out && in;
	}

	/**
	 * Used in Trunk to Trunk circuit routing.
	 * @param src The source network element
	 * @param dst The destination network element
	 * @param channel the wavelength channel to check
	 * @param prefs circuit creation preferences
	 * @return The next link, if found, or null.
	 * @throws xLinkNotUsable
	 */
	public INetLink isChannelAvailable(INetElement src, INetElement dst, int channel, RoutePrefs prefs) throws xLinkNotUsable{
		// Both ends must support OCH_TRAIL_PROVISIONING, otherwise the link is refused with an
		// exception.
		if(!getSrc().getNodeModel().provides(Feature.OCH_TRAIL_PROVISIONING))
			throw new xLinkNotUsable("Source node "+getSrc().getName()+" must be at least 7.0");
		if(!getDst().getNodeModel().provides(Feature.OCH_TRAIL_PROVISIONING))
			throw new xLinkNotUsable("Destination node "+getDst().getName()+" must be at least 7.0");

		INetLink result = null;
		// With the destination disconnected no next link is searched and the result is null.
		if(getDst().getConnectionState()){
			if(db.on()) db.println("Trying to get available path for DST entity "+Integer.toHexString(getDstEntityIndex()));
			INodeOpticsTopologyModel dstLms = getDst().getNodeModel().getINodeOpticsTopologyModel();
			int[] ports = new int[0];
			try {
				// The route ends here when this link reaches either circuit endpoint; the drop
				// port must then be among the entities free for the channel, which is required
				// only for OCHNC circuits.
				boolean isDstReached = (getDst().equals(dst) || getDst().equals(src));
				if (isDstReached) {
					if(db.on()) db.println("Dst/Src node reached.");
					//check dst addStream for channel and retrieve all the available lamba addStreams that can be used with this channel
					// by main interface
					ports = dstLms.getAvailOchncPathEntities(channel, getDstEntityIndex());
					boolean canDrop= false;
					for (int i= 0; i < ports.length; i++){
						if (ports[i] == prefs.getcktDstEntityIndex() ){
							canDrop = true;
							break;
						}
					}
					if (!canDrop && prefs.isOchncCircuit()){
						throw  new xLinkNotUsable("drop port "+prefs.getcktDstEntityIndex()+" not reachable");
					}
					// Null here means the route is complete and no further link is required.
					return result;
				}
				else
					ports = dstLms.getAvailOchncPathEntities(channel, getDstEntityIndex());
			}
			catch (AlreadyInUse e) {
				if (db.on())
					db.printStackTrace(e);
				throw  new xLinkNotUsable("Channel "+
					Wavelength.getWavelengthStringFromWavelength(channel)+" on " +getDst().prettyString()+" is already in use");
			}
			catch (NoSuchEquipment e) {
				if (db.on())
					db.printStackTrace(e);
				throw  new xLinkNotUsable("Cannot check availability of channel "+
					Wavelength.getWavelengthStringFromWavelength(channel)+" on " +getDst().prettyString()+": "+e.getMessage());
			}

			// No free entity for the channel on the destination makes the link unusable.
			if(ports.length==0){
				throw  new xLinkNotUsable("Unavailable Channel "+
					Wavelength.getWavelengthStringFromWavelength(channel)+" on " +getDst().prettyString());
			}

			//loop into available ports and check opposite link
			if(db.on()) db.println("Trying to get next dwdm link");
			// Each free entity is turned into the link leaving the destination from it; entities
			// that cannot be looked up are skipped.
			IEntityTableModel dstEntities = getDst().getNodeModel().getEntityTable();
			Network net = Network.instance();
			ArrayList linkCandidats = new ArrayList();
			for (int i= 0; i < ports.length; i++){
				IEntityModel ifc =null;
				try {
					ifc =dstEntities.getEntityModelByIndex(ports[i]);
				}
				catch (AbstractCmsNoSuchEntityException e) {
					if (db.on())
						db.println("Cannot get entity " + ports[i] + " on node " + getDst().prettyString() + " :" + e.getMessage());
					continue;
				}
				if(db.on()) db.println("Trying with out port " + ifc);
				INetLink candidate = net.findNetLinkFromSource(false, getDst(), ports[i], null);
				// For tunnel circuits, a DWDM candidate ending at the circuit's destination node
				// is kept only when the trunk colocated at its far end is the circuit's
				// destination entity; without a colocated trunk it is dropped.
				if (candidate !=null && prefs.isOchTrailTunnelCircuit()
					&& candidate.getDst().equals(prefs.getDst())
					&& candidate instanceof DwdmNetLink){
					IEntityModel internalTrunk = OchTrailHelper
						.getColocatedTrunkPort(candidate.getDst(), candidate.getDstEntityIndex(), channel);
					// Check if we are coming from the color-matching trunk
					if (internalTrunk!= null ) {
						//Check if we should land on this trunk
						if (internalTrunk.getEntityIndex() == prefs.getcktDstEntityIndex()){
							if (db.on()) db.println("Next link "+candidate+" accepted since "+
								"it is internally connected to the destination "+
								"trunk "+internalTrunk);
						}
						else{
							if (db.on()) db.println("Next link "+candidate+" skipped since "+
								"it is internally connected to one trunk "+internalTrunk+
								"["+Integer.toHexString(internalTrunk.getEntityIndex())+"]"+
								", but the circuits ends at index "+
								Integer.toHexString(prefs.getcktDstEntityIndex()));
							candidate = null;
						}
					}
					else{
						if (db.on()) db.println("Next link "+candidate+" skipped. No colocated trunk found.");
						candidate = null;
					}
				}
				if (candidate != null){
					if(db.on()) db.println("Adding available next link " + candidate);
					linkCandidats.add(candidate);
				}
			}
			//check next DWDM link
			IEntityTableModel cktDstEntities = prefs.getDst().getNodeModel().getEntityTable();
			try{
				IEntityModel cktDstEntity =cktDstEntities.getEntityModelByIndex(prefs.getcktDstEntityIndex());
				boolean isClient = OchTrailHelper.isClientPort(cktDstEntity.getEqType());
				boolean isTrunk = OchTrailHelper.isTrunkPort(cktDstEntity.getEqType());
				if(db.on()) db.println("Starting check of "+linkCandidats.size()+"available next link(s) (isClient: "+isClient+", iTrunk: "+isTrunk+")");
				for (Iterator it = linkCandidats.iterator(); it.hasNext();) {
					INetLink nextLink = (INetLink) it.next();
					if(db.on()) db.println("Checking available next link "+nextLink);
					if (nextLink instanceof VirtualNetLink) {
						if (nextLink.getDst().equals(prefs.getDst())) {
							if (isTrunk) {
								if (nextLink.getDstEntityIndex() == prefs.getcktDstEntityIndex()) {
									if (db.on()) db.println("Available next link accepted: VL ending on ckt endpoint (trunk)");
									result = nextLink;
									break;
								}
								else {
									if (db.on()) db.println("Available next link discarded: VL trunk "+Integer.toHexString(nextLink.getDstEntityIndex())+" differs from ckt trunk "+ Integer.toHexString(prefs.getcktDstEntityIndex()));
								}
							}
							else if (isClient) {
								VirtualNetLink vl = (VirtualNetLink) nextLink;
								if(OchTrailHelper.areTrunkAndClientCoLocated(this.dst, prefs.getcktDstEntityIndex(), nextLink.getDstEntityIndex())){
									if (db.on()) db.println("Available next link accepted: VL ending on ckt endpoint (client)");
									result = nextLink;
									break;
								}
								else {
									if (db.on()) db.println( "Available next link discarded: VL trunk "+ Integer.toHexString(nextLink.getDstEntityIndex())+" not connected to ckt client "+ Integer.toHexString(prefs.getcktDstEntityIndex()));
								}
							}
						}
						else {
							if (db.on()) db.println("Available next link discarded: VL ending on different node ("+nextLink.getDst()+")");
						}
					}
					else {
						if(db.on()) db.println("Available next link accepted: DWDM link");
						result = nextLink;
					}
				}
			}
			catch (AbstractCmsNoSuchEntityException e) {
				if (db.on())
					db.println("Cannot get ckt dst port: " + e.getMessage());
				db.printStackTrace(e);
			}
		}
		else{
			if(db.on()) db.println("Destination Node not connected");
		}
		if(db.on()) if(result!=null) db.println("Next dwdm link is "+result.prettyString());
		else db.println("No next dwdm link found.");
		return result;
	}

	 /**
	  * Nodes with REMOTE_ELE_V1 report span loss by optical direction; other nodes report it by
	  * destination entity index.
	  */
	 public String[] getSpanLoss(){
		if (Feature.provides(getDst().getNodeModel(),Feature.REMOTE_ELE_V1)) {
			return this.getDst().getNodeModel().getSpanLoss(this.optLinkDir);
		}
		else
			return this.getDst().getNodeModel().getSpanLoss(this.getDstEntityIndex());
	}
}
