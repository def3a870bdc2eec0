/*
 * Builds the tabbed view of a DWDM card and keeps its lists of client, trunk, GFP and RMON line
 * models in step with the module as it changes. init() takes the first snapshot of the module's
 * line models and starts observing their payload interfaces. addModel() and removeModel() run as
 * models appear or vanish, extend or shrink that snapshot, and return DwdmLineUpdate or
 * RmonLineUpdate messages for the sub panes. The Maintenance tab builds its line panes from the
 * same snapshot, so it reflects whatever addModel has mapped so far. destroy() empties the
 * collections and stops observing the module.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmCliLineModel;
import sellatix.cms.model.DwdmLineUpdate;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.GfpLineModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.IRmonModel;
import sellatix.cms.model.ISupportsRMON;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.MrSlot;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.RmonLineUpdate;
import sellatix.cms.ui.AbstractSubTabbedPane;
import sellatix.cms.ui.CardInventoryPane;
import sellatix.cms.ui.CardTabbedView;
import sellatix.cms.ui.ITabName;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.PluggableCardTabbedView;
import sellatix.cms.ui.SoakMaintenancePane;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.TreeMap;

/**
	DwdmCardTabbedView
*/
public class DwdmCardTabbedView extends PluggableCardTabbedView implements ITabName {

	/************************************************
	**********		Constructors
	*************************************************/

	public DwdmCardTabbedView(ModuleModel model, IEventPanelController epc, IUiToolkit uiToolkit) {
		super(model, epc, uiToolkit);

		// Registers this view as an observer of the card model; destroy() later removes the
		// observer from getUiModel().
		model.addObserver(this);
	}

	/************************************************
	**********		TabbedPanel init-time operations
	*************************************************/

	//Find all payloads and add all observers
	protected void init() {
		// Client payloads are mapped only when they exist; a client with no payload is logged and
		// left unmapped, so a later addModel call on the module can still pick it up.
		DwdmModuleModel dwdmModuleModel = (DwdmModuleModel) getUiModel();
		DwdmCliLineModel[] clientModels = dwdmModuleModel.getDwdmCliLineModels();
		int numCli = clientModels == null ? 0 : clientModels.length;
		// TreeMap with no comparator, so payload InterfaceModel keys must be mutually comparable;
		// the map's iteration order fixes the order of the client and payload arrays built below.
		_payloadToClientModels = Collections.synchronizedMap(new TreeMap());
		_interfaceContainers = Collections.synchronizedMap(new TreeMap());
		for (int i=0; i<numCli; i++) {
			InterfaceModel im = clientModels[i].getPayloadModel();
			if(im!=null) {
				getOM().addObservable(im);
				_payloadToClientModels.put(im, clientModels[i]);
				addContainerMap(im);
			} else {
				db.println("Payload cannot be determined from Client!!");
				if(db.on()) db.printStackTrace(new Exception());
			}
		}
		GfpLineModel[] gfpModels = dwdmModuleModel.getGfpLineModels();
		// The arrays are copied into fresh lists so that addModel can later compare their sizes
		// with the module's current counts.
		_gfpModels = gfpModels == null ? new ArrayList() : new ArrayList(Arrays.asList(gfpModels));
		getOM().addObservable(gfpModels);
		IRmonModel[] rmonModels = dwdmModuleModel.getRmonModels();
		_rmonModels = rmonModels == null ? new ArrayList() : new ArrayList(Arrays.asList(rmonModels));
		_trunkModels = dwdmModuleModel.getDwdmTrkLineModels();
		getOM().addObservable(_trunkModels);
		int numTrk = _trunkModels == null ? 0 : _trunkModels.length;
		_trunkPayloadModels = new ArrayList();
		for (int i=0; i<numTrk; i++) {
			InterfaceModel im = _trunkModels[i].getPayloadModel();
			if(im!=null) {
				getOM().addObservable(im);
				_trunkPayloadModels.add(im);
			} else {
				db.println("Payload cannot be determined from Trunk!!");
				if(db.on()) db.printStackTrace(new Exception());
			}
		}

		getOM().addObservable(dwdmModuleModel.getMrSlot());

		if (db.on())
			db.println("<init> found clientModels = " + numCli + "\n"
					+ "<init> found trunkModels = " + numTrk);
		// The collections above are filled before the base initialisation runs.
		super.init();
	}

	private InterfaceModel[] getPayloadLinesArray() {
		// Client payloads come first in TreeMap key order, then trunk payloads in the order they
		// were added; with 3 mapped clients and 2 trunks, indexes 0..2 match getCliLinesArray()
		// entry for entry and indexes 3..4 are trunk payloads.
		ArrayList list = new ArrayList(_payloadToClientModels.keySet());
		list.addAll(_trunkPayloadModels);
		return (InterfaceModel[]) list.toArray(new InterfaceModel[list.size()]);
	}
	private DwdmCliLineModel[] getCliLinesArray() {
		// keySet and values of the same map iterate in the same order, so entry i here is the
		// client of payload i in getPayloadLinesArray().
		return (DwdmCliLineModel[]) _payloadToClientModels.values().
			toArray(new DwdmCliLineModel[_payloadToClientModels.size()]);
	}
	private GfpLineModel[] getGfpLinesArray() {
		return (GfpLineModel[]) _gfpModels.toArray(new GfpLineModel[_gfpModels.size()]);
	}
	private IRmonModel[] getRmonModelsArray() {
		return (IRmonModel[]) _rmonModels.toArray(new IRmonModel[_rmonModels.size()]);
	}
	
	/**
	 * @return list of Messages
	 */	
	protected List addModel(Observable model) {
		// Three kinds of model can add line mappings: the module itself, a port container
		// (PpmModel or MrSlot), or a trunk line. GFP and RMON growth is checked afterwards for
		// every model type.
		DwdmModuleModel dwdmModuleModel = (DwdmModuleModel) getUiModel();
		boolean foundNewMapping = false;
		List retVal = super.addModel(model);
		IPortContainer pc = null;
		InterfaceModel im = null;
		DwdmCliLineModel cli = null;
		int numCli = 0;

		if (model instanceof DwdmModuleModel) {
			DwdmCliLineModel[] clientModels = dwdmModuleModel.getDwdmCliLineModels();
			numCli = clientModels == null ? 0 : clientModels.length;
			// Clients are scanned only when the module reports more of them than are mapped; e.g.
			// 4 clients against 3 map entries triggers a scan, while 3 against 3 skips it.
			if (numCli > _payloadToClientModels.size()) {
				for (int i=0; i<numCli; i++) {
					if (!_payloadToClientModels.containsValue(clientModels[i])) {
						cli = clientModels[i];
						if (db.on())
							db.println("Found new client = " + cli);
						im = cli.getPayloadModel();
						if (db.on())
							db.println("Found payload = " + im);
						if(im!=null) {
							try {
								IPortModel pm = im.getPortModel();
								IEntityModel em = pm.getParent();
								// A client is mapped only when its payload's port has an
								// IPortContainer parent; otherwise it stays unmapped and is tried
								// again on the next module update.
								if(em instanceof IPortContainer) {
									pc = (IPortContainer) em;
									if (db.on())
										db.println("Found pc = " + pc);
									foundNewMapping = true;
									getOM().addObservable(im);
									_payloadToClientModels.put(im, cli);
									addContainerMap(im, pc);
								}
								else {
									if (db.on()) {
										db.println("PortModel is " + pm);
										db.println("EntityModel is not a PortContainer! Found " + em);
									}
								}
							}
							catch(AbstractCmsNoSuchEntityException ne) {
								db.println("Caught NoSuchEntity in addModel!");
								if (db.on())
									db.printStackTrace(ne);
							}
						} else {
							if (db.on())
								db.println("Payload not found");
						}
					}
					else {
						if (db.on())
							db.println("Found known client");
					}
				}
			}
		}
		else if(model instanceof PpmModel || model instanceof MrSlot) {
			// Every contained port is checked; a payload is new only if it is non-null and not yet
			// a key, and it is mapped only when its first lower-layer model is a DwdmCliLineModel.
			pc = (IPortContainer) model;
			if (db.on())
				db.println("Found pc = " + pc);
			List ports = pc.getContainedPorts();
			for (Iterator i = ports.iterator(); i.hasNext();) {
				IPortModel ip = (IPortModel) i.next();
				InterfaceModel im2 = (InterfaceModel) ip.getInterfaceModel();
				if(im2 == null || _payloadToClientModels.containsKey(im2)) {
					if (db.on())
						db.println("Found known (or null) client payload");
				}
				else {
					if (db.on())
						db.println("Found new payload = " + im2);
					InterfaceModel[] lowerPayloads = im2.getLowerLayerModels();
					if (lowerPayloads.length > 0 && lowerPayloads[0] instanceof DwdmCliLineModel) {
						cli = (DwdmCliLineModel) lowerPayloads[0];
						if (db.on())
							db.println("Found client = " + cli);
						foundNewMapping = true;
						getOM().addObservable(im2);
						_payloadToClientModels.put(im2, cli);
						addContainerMap(im2, pc);
					}
					else if (db.on()) {
						db.println("No client for payload yet");
					}
				}
			}
		} else if( model instanceof DwdmTrkLineModel ) {
			// A trunk payload is tracked once; pc stays null on this path, so the resulting
			// DwdmLineUpdate carries no container.
			DwdmTrkLineModel trk = (DwdmTrkLineModel) model;
			im = trk.getPayloadModel();
			if(im!=null && !_trunkPayloadModels.contains(im)) {
				foundNewMapping = true;
				getOM().addObservable(im);
				// Trunk payloads are added to the list only when not already present.
				_trunkPayloadModels.add(im);
				if( db.on() ) db.println("Found trunk payload for " + trk);
			} else if( db.on() ) db.println("Found known (or null) Trunk payload.");
		}
		if (foundNewMapping) {
			if( db.on() ) db.println("Sending DwdmLineUpdate...");
			// One message covers all new mappings found in this call and carries the full current
			// client, payload and trunk arrays; pc is the last container found.
			retVal.add(new DwdmLineUpdate(this.getCliLinesArray(),
				this.getPayloadLinesArray(), _trunkModels, pc));
		}
		// IF we have more GFP models than we know of,
		// THEN start observing them.
		GfpLineModel[] gfpModels = dwdmModuleModel.getGfpLineModels();
		int numGfp = gfpModels == null ? 0 : gfpModels.length;
		// Growth alone triggers this: when the module reports fewer GFP models than are known, the
		// stored list is kept as it is.
		if( numGfp > _gfpModels.size() ) {
			// reset our knownledge of GFP models.
			_gfpModels = new ArrayList(Arrays.asList(gfpModels));
			getOM().addObservable(gfpModels);
			if( db.on() ) db.println("gfpModel.size = " + _gfpModels.size());
		}
		
		IRmonModel[] rmonModels = dwdmModuleModel.getRmonModels();
		int numRmon = rmonModels == null ? 0 : rmonModels.length;
		// As with GFP, only growth counts; unlike GFP, the new RMON set is announced to the sub
		// panes through an RmonLineUpdate.
		if( numRmon > _rmonModels.size() ) {
			_rmonModels = new ArrayList(Arrays.asList(rmonModels));
			retVal.add( new RmonLineUpdate(rmonModels) );
			if( db.on() ) db.println("rmonModels.size = " + _rmonModels.size());
		}
		return retVal;
	}

	/**
	 * Remove this model observer.
	 * @param model The observed model.
	 * @return List of messages for subpanels to handle
	 */
	protected List removeModel(Observable model) {
		// Observation stops before any mapping is removed, whatever the model type.
		List retVal = super.removeModel(model);
		IPortContainer pc = null;

		getOM().removeObservable(model);

		// remove value mapping
		if (model instanceof InterfaceModel) {
			// An interface is removed from both the GFP and trunk payload lists; a remove on a
			// list that lacks it changes nothing.
			pc = (IPortContainer)removeContainerMap((IInterfaceModel)model);
			_gfpModels.remove(model);
			_trunkPayloadModels.remove(model);
		}
			
		// A line update is sent only when removeContainerMap returned a container; the client
		// mapping is dropped first, so the message lists the remaining lines.
		if (pc != null) {
			_payloadToClientModels.remove(model);
			retVal.add(new DwdmLineUpdate(this.getCliLinesArray(),
				this.getPayloadLinesArray(), _trunkModels, pc));
		}
		if (model instanceof ISupportsRMON) {
			// The RMON list shrinks by this model's RMON model, and the remaining set is sent as a
			// new message.
			_rmonModels.remove(((ISupportsRMON)model).getRmonModel());
			retVal.add( new RmonLineUpdate(getRmonModelsArray()) );
		}
		return retVal;
	}

	/************************************************
	**********		Internal Methods
	*************************************************/

	/**
	 * Override the showTabs method to set up the tabs of this card.
	 */
	public void showTabs() {
		// Tabs appear in the order they are added.
		addTab("Alarms", getAlarmTab());
		addTab("Conditions", getConditionsTab());
		addTab("History", getEventTab());
		addTab("Circuits", getCircuitTab());
		addTab("Provisioning", getProvTab());
		addTab("Maintenance", getMaintenanceTab());
		addTab("Performance", getPerformanceTab());
	}

	/**
	 * Override to get more maintenance panels
	 */
	public Pane getMaintenanceTab() {
		return new AbstractSubTabbedPane("Maintenance", this) {
			public void createSubTabs() {
				DwdmModuleModel dwdmModuleModel = (DwdmModuleModel) getUiModel();
				// Lines are copied in when the sub tabs are built, so the panes see the mappings
				// known at that moment; e.g. 2 clients and 1 trunk give lms of length 3 with the
				// clients at 0..1 and the trunk at 2.
				DwdmCliLineModel[] cli = DwdmCardTabbedView.this.getCliLinesArray();
				int c1 = cli.length;
				// A null trunk array is treated as no trunks.
				DwdmTrkLineModel[] trunks = DwdmCardTabbedView.this._trunkModels == null ? new DwdmTrkLineModel[0] : DwdmCardTabbedView.this._trunkModels;
				int c2 = trunks.length;
				AbstractDwdmLineModel[] lms = new AbstractDwdmLineModel[c1+c2];
				System.arraycopy(cli,0,lms,0,c1);
				System.arraycopy(trunks,0,lms,c1,c2);
				subTabs.addTab("Loopback", new DwdmLineMaintenancePane("Loopback", subTabs, lms));
				subTabs.addTab("ALS", new NxpAlsPane("ALS", subTabs, lms));
				subTabs.addTab("Info", new DwdmInfoMaintenancePane("Info", subTabs));
				// The soak pane gets only the TDM subset of lms, and it is listenable unless the
				// module reports isMxpMr25G().
				subTabs.addTab("AINS Soak", getSoakPane(DwdmModuleModel.getTdmDwdmLineModels(lms), !dwdmModuleModel.isMxpMr25G()));
				subTabs.addTab("Protection", CardTabbedView.getProtectionPane(subTabs));
			}

			private Pane getSoakPane(AbstractDwdmLineModel[] lineModels, boolean isListenable) {
				return new SoakMaintenancePane("AINS Soak", subTabs, lineModels, isListenable) {
					// Override this method to get get the array of line models
					// from the DwdmLineUpdate message.
					protected void refreshMyLines( Object newLines ) {
						// Messages that are not a DwdmLineUpdate leave the soak table unchanged;
						// for a DwdmLineUpdate the table is refreshed with its TDM line models.
						if( newLines instanceof DwdmLineUpdate )
							dataModel.refreshMyLines(
								((DwdmLineUpdate)newLines).getTdmDwdmLineModels());
					}
				};
			}
		};
	}

	public Pane getPerformanceTab() {
		return new DwdmPerfPane("Performance", this);
	}

	public Pane getProvTab() {
		return new DwdmProvPane("Provisioning", this);
	}

	public Pane getInventoryTab() {
		return new CardInventoryPane("Inventory", this);
	}

	public void destroy() {
		// Collections are cleared and the trunk array dropped before the base destroy runs; after
		// this the Maintenance tab would treat the trunks as none.
		_payloadToClientModels.clear();
		_gfpModels.clear();
		_rmonModels.clear();
		getUiModel().deleteObserver(this);
		_trunkModels = null;
		super.destroy();
	}

	/************************************************
	**********		Data members
	*************************************************/
	private Map _payloadToClientModels;
	/**
	 * Holds the RMON models known to this view; its size is compared in addModel to detect new
	 * ones.
	 */
	private List _rmonModels;
	private List _gfpModels;
	/**
	 * Payload interfaces of trunk lines, kept apart from client payloads and appended after them
	 * in getPayloadLinesArray().
	 */
	private List _trunkPayloadModels;
	private DwdmTrkLineModel[] _trunkModels;
}
