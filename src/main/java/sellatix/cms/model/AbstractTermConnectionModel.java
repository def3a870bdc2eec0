/*
 * Keeps a node's overhead terminations in a set that a subclass filters with termQualifies, and
 * lets callers observe single terms by optical port index. The set is built on the first getTerms
 * call. After that, new qualifying terms are added whenever the observed OhTerms collection
 * reports ADDED or a local createTermination succeeds, and each of these paths then notifies this
 * model's observers with ADDED. Terms leave the set only through deleteTermination or dispose.
 * portToTermMap links each port index to the term an observer was attached to, so
 * deleteTermObserver reaches that same term later. The protected set filters (client or trunk, OTN
 * status, payload type, UCP index) each return a new set and leave their input as it was.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.OSI.sLapdTerm;
import sellatix.cms.idl.OSI.sSubnet;
import sellatix.cms.idl.SonetMedia.eOverheadChannelType;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

public abstract class AbstractTermConnectionModel extends Model implements ITermConnectionModel {
  /**
   * Node delegate from which the overhead connection models, the entity table, UCP interfaces and
   * element models are reached.
   */
  protected NodeModelDelegate nmd;

  /**
   * Qualifying OhTermModels. Every method that reads or changes the set synchronizes on the set
   * itself.
   */
  private HashSet terms;
  private boolean initialized;
  /**
   * Maps an Integer port index to the term that addTermObserver attached an observer to.
   */
  private HashMap portToTermMap;
  /**
   * The OhTerms collection this model observes. It stays null until init runs, and after init if
   * the delegate has none.
   */
  private OhTerms termsCollection;

  protected AbstractTermConnectionModel(NodeModelDelegate nm) {
    super(nm.getChildDebug(sellatix.cms.model.AbstractTermConnectionModel.class));
    nmd = nm;
    index = 0;
    initialized = false;
    terms = new HashSet();
    portToTermMap = new HashMap();
    termsCollection = null;
  }

  @Override
  public void init() {
    super.init0();
    // init must run before update can receive events from OhTerms. The cast assumes the node hands
    // out an OhConnectionModelsDelegate.
    termsCollection = ((OhConnectionModelsDelegate) nmd.getOhConnectionModels()).getOhTerms();

    if (termsCollection != null) {
      termsCollection.addObserver(this);
    }
  }

  /**
   *  Return the INodeModel for this object
   *
   *  @return The NodeModel value
   */
  public INodeModel getNodeModel() {
    return getNodeModelDelegate();
  }

  /**
   *  Return the NodeModel for this object
   *
   *  @return The NodeModel value
   */
  public NodeModelDelegate getNodeModelDelegate() {
    return nmd;
  }

  @Override
  public String getTitle() {
    return ("Create " + getTypeName() + " Termination");
  }

  protected abstract String getTypeName();

  /**
   * Scans the terms in order and returns the first whose optical port index equals index, or null
   * if none matches. Calling getTerms first makes sure the set is built. A term whose port index
   * lookup throws is logged and skipped, and the scan goes on.
   */
  public IOhTermModel getTermModel(int index) {
    if (db.on()) {
      db.println("Get TermModel for index " + index);
    }

    IOhTermModel term = null;

    // getTerms returns the same set object as terms, so this lock is the one that addModels and
    // deleteModel take.
    synchronized (getTerms()) {
      Iterator iter = terms.iterator();

      while (iter.hasNext()) {
        try {
          term = (IOhTermModel) iter.next();

          if (term.getOpticalPortIndex() == index) {
            if (db.on()) {
              db.println("Found TermModel = " + term);
            }

            return term;
          }
        } catch (AbstractCmsIOException cioe) {
          db.println("Caught CmsIoException in getTermModel()");

          if (db.on()) {
            SDebug.printStackTrace(cioe);
          }
        }
      }
    }

    return null;
  }

  /**
   * Casts to IObserver, so an Observer that is not also an IObserver fails with
   * ClassCastException.
   */
  public void addTermObserver(int index, Observer o) throws NoSuchTerm {
    addTermObserver(index, (IObserver) o);
  }

  public void addTermObserver(int index, IObserver o) throws NoSuchTerm {
    if (db.on()) {
      db.println("Called addTermObserver for index " + index + ": from " + o);
    }

    // The term is looked up afresh from the current set each time, so its port index must already
    // exist in a qualifying term.
    IOhTermModel term = getTermModel(index);

    if (db.on()) {
      db.println("Found corresponding TermModel = " + term);
    }

    if (term != null) {
      synchronized (portToTermMap) {
        // A later call with the same index replaces this entry, and deleteTermObserver then
        // reaches only the most recently recorded term.
        portToTermMap.put(new Integer(index), term);
      }

      term.addObserver(o);
    } else {
      throw new NoSuchTerm("No " + getTypeName() + " at port index = " + index);
    }
  }

  public void deleteTermObserver(int index, Observer o) {
    deleteTermObserver(index, (IObserver) o);
  }

  /**
   * Looks up the term recorded by addTermObserver instead of searching again, so it still works
   * after the term has left the set. It does nothing if the index was never recorded. The entry is
   * dropped after one observer is detached, so later calls for that index do nothing.
   */
  public void deleteTermObserver(int index, IObserver o) {
    if (db.on()) {
      db.println("Called deleteTermObserver for index " + index + ": from " + o);
    }

    Integer key = new Integer(index);

    synchronized (portToTermMap) {
      IOhTermModel term = (IOhTermModel) portToTermMap.get(key);

      if (db.on()) {
        db.println("Find corresponding TermModel = " + term);
      }

      if (term != null) {
        term.deleteObserver(o);
        portToTermMap.remove(key);
      }
    }
  }

  /**
   * Returns a new set holding only the entities whose index is not a UCP port index on this node.
   * Every element must be an EntityModel.
   */
  protected Set excludeUcpTerms(Set set) {
    Set ucpPorts = new HashSet();

    for (Iterator i = set.iterator(); i.hasNext(); ) {
      EntityModel entity = (EntityModel) i.next();

      if (!nmd.getUcpNodeModel().getUcpInterfaces().isUcpPortIndex(entity.getIndex())) {
        ucpPorts.add(entity);
      }
    }

    return ucpPorts;
  }

  /**
   * Keeps the non-client ports. Every element must be a DwdmPortModel or the cast fails.
   */
  protected Set dwdmTrunkPorts(Set set) {
    Set trunkPorts = new HashSet();

    for (Iterator i = set.iterator(); i.hasNext(); ) {
      DwdmPortModel port = (DwdmPortModel) i.next();

      if (!port.isClientPort()) {
        trunkPorts.add(port);
      }
    }

    return trunkPorts;
  }

  /**
   * Keeps trunk ports whose trunk line reports OTN status false. Client ports are dropped, and so
   * is any port whose status lookup throws; that port is only logged.
   */
  protected Set nonOTNPorts(Set set) {
    Set otnPorts = new HashSet();

    for (Iterator i = set.iterator(); i.hasNext(); ) {
      DwdmPortModel port = (DwdmPortModel) i.next();

      if (!port.isClientPort()) {
        DwdmTrkLineModel iface = (DwdmTrkLineModel) port.getDwdmLineModel();

        try {
          if (!iface.getOTNStatus()) {
            otnPorts.add(port);
          }
        } catch (NoSuchInterface nsi) {
          db.println("Caught NoSuchInterface in nonOTNPorts");

          if (db.on()) {
            SDebug.printStackTrace(nsi);
          }
        } catch (WrongInterfaceType wie) {
          db.println("Caught NoSuchInterface in nonOTNPorts");

          if (db.on()) {
            SDebug.printStackTrace(wie);
          }
        }
      }
    }

    return otnPorts;
  }

  /**
   * Counterpart of nonOTNPorts: keeps trunk ports whose OTN status is true. Ports whose lookup
   * throws are logged and left out.
   */
  protected Set otnEnabledPorts(Set set) {
    Set otnPorts = new HashSet();

    for (Iterator i = set.iterator(); i.hasNext(); ) {
      DwdmPortModel port = (DwdmPortModel) i.next();

      if (!port.isClientPort()) {
        DwdmTrkLineModel iface = (DwdmTrkLineModel) port.getDwdmLineModel();

        try {
          if (iface.getOTNStatus()) {
            otnPorts.add(port);
          }
        } catch (NoSuchInterface nsi) {
          db.println("Caught NoSuchInterface in nonOTNPorts");

          if (db.on()) {
            SDebug.printStackTrace(nsi);
          }
        } catch (WrongInterfaceType wie) {
          db.println("Caught NoSuchInterface in nonOTNPorts");

          if (db.on()) {
            SDebug.printStackTrace(wie);
          }
        }
      }
    }

    return otnPorts;
  }

  /**
   * Keeps the ports whose interface payload type equals payloadType. Any port whose interface
   * lookup throws a caught exception is logged and left out, and the loop moves on to the next
   * element.
   */
  protected Set dwdmPayloadPorts(Set set, int payloadType) {
    Set ports = new HashSet();

    for (Iterator i = set.iterator(); i.hasNext(); ) {
      try {
        DwdmPortModel port = (DwdmPortModel) i.next();
        AbstractDwdmLineModel iface = (AbstractDwdmLineModel) port.getInterfaceModel();

        if (iface.getPayloadType() == payloadType) {
          ports.add(port);
        }
      } catch (AbstractCmsIOException cioe) {
        db.println("Caught NoSuchInterface in nonOTNPorts");

        if (db.on()) {
          SDebug.printStackTrace(cioe);
        }
      } catch (NoSuchInterface ni) {
        db.println("Caught NoSuchInterface in nonOTNPorts");

        if (db.on()) {
          SDebug.printStackTrace(ni);
        }
      } catch (WrongInterfaceType wp) {
        db.println("Caught NoSuchInterface in nonOTNPorts");

        if (db.on()) {
          SDebug.printStackTrace(wp);
        }
      }
    }

    return ports;
  }

  /**
   * Calls dwdmPayloadPorts with a fixed payload type code.
   */
  protected Set dwdmEtherPorts(Set set) {
    return dwdmPayloadPorts(set, 2);
  }

  protected Set dwdmUnframedPorts(Set set) {
    return dwdmPayloadPorts(set, 4);
  }

  public abstract IEntityModel[] getTermCandidates();

  /**
   * Copies the set into an array while holding its lock, so later changes to the set do not affect
   * the returned array. The array's runtime type is ConnectionModel[].
   */
  public IConnectionModel[] getTermModels() {
    IConnectionModel[] termArray;

    synchronized (getTerms()) {
      if (db.on()) {
        db.println("dcc/gccterms: " + terms.size() + "(size), " + terms);
      }

      termArray = (IConnectionModel[]) terms.toArray(new ConnectionModel[terms.size()]);
    }

    return termArray;
  }

  public abstract OhChannelType getChannelType(eGccRate rate);

  /**
   * Passes on to the Serializable[] form, so o must be an array.
   */
  public void createTermination(IEntityModel m, Object o)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError {
    createTermination(m, (Serializable[]) o);
  }

  public void createTermination(IEntityModel m, Serializable[] sa)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError {
    // Element 0 is ospfEnable and element 1 is isForeign, and both must be Boolean. For example
    // {TRUE, FALSE} becomes createTermination(m, true, false), which fills in GCC_RATE_192K.
    Object[] oa = (Object[]) sa;

    createTermination(m, ((Boolean) oa[0]).booleanValue(), ((Boolean) oa[1]).booleanValue());
  }

  public void createTermination(IEntityModel m, boolean ospfEnable)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError {
    createTermination(m, ospfEnable, false);
  }

  public void createTermination(IEntityModel m, boolean ospfEnable, boolean isForeign)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError {
    createTermination(m, ospfEnable, isForeign, eGccRate.GCC_RATE_192K);
  }

  /**
   * Builds the term id from the entity index and the channel type index for rate, passing -1 for
   * the circuit id fields and the term number. If the delegate returns a term, its flags are set
   * and the set is synced, so the new term joins it if termQualifies accepts it, and then
   * observers get ADDED. A null result leaves everything unchanged and sends no notification.
   */
  public void createTermination(IEntityModel m, boolean ospfEnable, boolean isForeign, eGccRate rate)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ProvisionError {
    CircuitId cid = new CircuitId(-1, -1);

    OhChannel channel = new OhChannel(m.getEntityIndex(),
                                      getChannelType(rate).getIndex());

    OhTerm termId = new OhTerm(channel, -1);

    OhTermModel term =
      (OhTermModel) ((OhConnectionModelsDelegate) nmd.getOhConnectionModels()).createOverheadTerm(
        cid, termId);

    if (term != null) {
      term.setOspfEnable(ospfEnable);
      term.setFarEndIsForeign(isForeign);
      addModels();
      setChanged();
      notifyObservers(ModelUpdateType.ADDED);
    }
  }

  /**
   * Same steps as the form above, but the OSI subnet is passed to creation and it declares
   * ConfigError in place of ProvisionError.
   */
  public void createTermination(IEntityModel m, boolean ospfEnable, boolean isForeign, eGccRate rate, sSubnet osi)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ConfigError {
    CircuitId cid = new CircuitId(-1, -1);

    OhChannel channel = new OhChannel(m.getEntityIndex(),
            getChannelType(rate).getIndex());

    OhTerm termId = new OhTerm(channel, -1);

    OhTermModel term =
            (OhTermModel) ((OhConnectionModelsDelegate) nmd.getOhConnectionModels()).createOverheadTermWithOsi(
                    cid, termId, osi);

    if (term != null) {
      term.setOspfEnable(ospfEnable);
      term.setFarEndIsForeign(isForeign);
      addModels();
      setChanged();
      notifyObservers(ModelUpdateType.ADDED);
    }
  }

  public void createTermination(IEntityModel m, boolean ospfEnable, boolean isForeign, eGccRate rate, sSubnet osi, sLapdTerm lapd)
          throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, ConfigError {
    CircuitId cid = new CircuitId(-1, -1);

    OhChannel channel = new OhChannel(m.getEntityIndex(),
            getChannelType(rate).getIndex());

    OhTerm termId = new OhTerm(channel, -1);

    // Writes the channel type into the caller's lapd object before passing it on, so the caller's
    // object is changed.
    lapd.type = eOverheadChannelType.from_int(getChannelType(rate).getIndex());

    OhTermModel term =
            (OhTermModel) ((OhConnectionModelsDelegate) nmd.getOhConnectionModels()).createOverheadTermWithLapd(
                    cid, termId, osi, lapd);

    if (term != null) {
      term.setOspfEnable(ospfEnable);
      term.setFarEndIsForeign(isForeign);
      addModels();
      setChanged();
      notifyObservers(ModelUpdateType.ADDED);
    }
  }

  /**
   * Destroys the term locally, then drops it from the set. A null term is ignored, and no
   * observers are notified here.
   */
  public void deleteTermination(IOhTermModel term) throws Busy, NoLanAccess {
    if (term != null) {
      term.localDestroy();
      deleteModel((OhTermModel) term);
    }
  }

  public IEntityModel getPortModelByLineIndex(int index)
          throws AbstractCmsNoSuchEntityException {
    return nmd.getEntityTableModel().getEntityModelByIndex(index);
  }

  public abstract boolean entityExistsInTerminations(IEntityModel entity);

  /**
   * Reacts only to ADDED events from an OhTerms source and ignores every other source or event. A
   * removal in OhTerms therefore does not shrink the set.
   */
  public void update(Observable src, Object arg) {
    if (db.on()) {
      db.info("update: src = " + src + ", evt = " + arg);
    }

    if ((src instanceof OhTerms) && (arg == ModelUpdateType.ADDED)) {
      addModels();
      setChanged();
      notifyObservers(arg);
    }
  }

  /**
   * Fills the set once. dispose clears the flag, so the next getTerms call builds the set again.
   */
  protected final void initialize() {
    if (!initialized) {
      addModels();
      initialized = true;

      if (db.on()) {
        db.println("initialized: " + this);
      }
    }
  }

  /**
   * Subclass predicate deciding which overhead terms belong to this model.
   */
  protected abstract boolean termQualifies(OhTermModel model);

  private void addModels() {
    if (db.on()) {
      db.fine("add Models");
    }

    // The collection's values are put into a new local HashSet, so removeAll below changes only
    // this local set.
    HashSet hs = new HashSet(((OhConnectionModelsDelegate) nmd.getOhConnectionModels())
      .getOhTerms().cloneConnectionModels().values());

    synchronized (terms) {
      // Leaves only terms not yet held, so each call tests just the new ones. For example, if the
      // node has A, B and C and the set holds A, hs becomes {B, C}. If only C qualifies, the set
      // becomes {A, C}. Terms already held are never removed here.
      hs.removeAll(terms);

      Iterator iter = hs.iterator();

      while (iter.hasNext()) {
        OhTermModel term = (OhTermModel) iter.next();

        if (termQualifies(term)) {
          terms.add(term);
        }
      }
    }
  }

  void deleteModel(OhTermModel term) {
    if (db.on()) {
      db.fine("deleteModel - " + term);
    }

    synchronized (terms) {
      terms.remove(term);
    }
  }

  /**
   * True only when the channel type is 0 or 4, the port is a non-client DwdmPortModel with a
   * non-null trunk line, and that line reports OTN status true. An exception during the OTN lookup
   * is logged and gives false.
   */
  protected boolean isGccTerm(OhTermModel term) {
   
    boolean isGccTerm = false;

    IEntityModel entity = term.getOpticalPortModel();
    int channelType = term.getChannelType();

    // "Dcc" term
    if (((channelType == 0) || (channelType == 4)) && (entity instanceof DwdmPortModel)) {
      // and trunk port
      DwdmPortModel port = (DwdmPortModel) entity;

      if (!port.isClientPort()) {
        DwdmTrkLineModel iface = (DwdmTrkLineModel) port.getDwdmLineModel();
       
        if (iface != null) {
          try {
            if (iface.getOTNStatus()) {
              isGccTerm = true;
            }
          } catch (NoSuchInterface nsi) {
            db.println("Caught NoSuchInterface in nonOTNPorts");

            if (db.on()) {
              SDebug.printStackTrace(nsi);
            }
          } catch (WrongInterfaceType wie) {
            db.println("Caught NoSuchInterface in nonOTNPorts");

            if (db.on()) {
              SDebug.printStackTrace(wie);
            }
          }
        }
      }
    }

    return isGccTerm;
  }

  /**
   * True when the port's module has either OSC card equipment type. A port with no module gives
   * false.
   */
  protected boolean isOscTerm(OhTermModel term) {
   
   
    IEntityModel moduleModel = term.getOpticalPortModel().getModuleModel();
   
    if (moduleModel == null) {
      return false;
    }
   
    return ((moduleModel.getEqType() == eEqType._OSC_CSM_CARD) ||
            (moduleModel.getEqType() == eEqType._OSCM_CARD) );
  }

  /**
   * Entry point that builds the set lazily. It returns the live set, so callers must synchronize
   * on it while iterating.
   */
  protected HashSet getTerms() {
    initialize();

    return terms;
  }

  /**
   * Stops observing OhTerms and clears both the map and the set. A map that still holds entries is
   * logged, because observers were still attached. Clearing initialized lets a later getTerms
   * rebuild the set.
   */
  public void dispose() {
    if (db.on()) {
      db.println("dispose(): " + this);
    }

    if (termsCollection != null) {
      termsCollection.deleteObserver(this);
    }

    synchronized (portToTermMap) {
      if (portToTermMap.size() > 0) {
        db.println("PortToTermMap is not empty!!");
        portToTermMap.clear();
      }
    }

    synchronized (terms) {
      terms.clear();
    }

    initialized = false;
    super.dispose();
  }

  /**
   * Removes entries through the iterator, so the set returned is the same object that
   * getNonProtectDwdmEntities gave back. Entries that are not DwdmPortModel are kept, and so are
   * ports whose line lookup throws.
   */
  protected Set getNonTransparentTermDwdmEntities() {
    // Drop DWDM ports whose line model is in termination mode 0
    Set nonTransparentPorts = nmd.getElementModels().getNonProtectDwdmEntities();
    for (Iterator i = nonTransparentPorts.iterator(); i.hasNext(); ) {
      try {
        IEntityModel portModel = (IEntityModel) i.next();
        if(portModel instanceof DwdmPortModel) {
          DwdmPortModel model = (DwdmPortModel) portModel;
          if (model.getDwdmLineModel().getTermMode() == 0) {
            i.remove();
          }
        }
      }
      catch (NoSuchInterface nsi) {
        db.println("Caught NoSuchInterface in getNonTransparentTermDwdmEntities");

        if (db.on()) {
          SDebug.printStackTrace(nsi);
        }
      }
      catch (WrongInterfaceType wit) {
        db.println("Caught WrongInterfaceType in getNonTransparentTermDwdmEntities");

        if (db.on()) {
          SDebug.printStackTrace(wit);
        }
      }
    }
    return nonTransparentPorts;
  }
}
