package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.EtherMedia.General;
import sellatix.cms.idl.EtherMedia.sSonetPathsPosChipInfo;
import sellatix.cms.idl.EtherMedia.sSonetPathsPosPortInfo;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UserException;

/** A model class for an ML2 module
  */

public class ML2ModuleModel extends IosModuleModel {
    /**
     * Both lists are NonCachedValue, so every getter call goes to the card through the EtherMedia
     * reference rather than to a stored copy.
     */
    private SonetPathsPosPortInfoList sonetPathsPosPortInfoList;
    private SonetPathsPosChipInfoList sonetPathsPosChipInfoList;

    /** Constructs a <tt>ML2ModuleModel</tt>.
      * @param nd The delegate used to create this model and all of its
          children within the model tree.
      * @param equip The <tt>sellatix.cms.idl.Equipment.Entity</tt>
          that this model represents.  It is passed to the node's superclass
          constructor.
      * @param index The index (an <tt>int</tt>) of this module.
      * @param cardType The eEqType of the equip Entity.
      * @param chassisType The eClass of the parent chassis.
      * @param chassisIndex The index (an <tt>int</tt>) of the parent chassis'
          entity.
      */
    public ML2ModuleModel(
        NodeModelDelegate nd,
        Entity equip,
        int index,
        eEqType cardType,
        eClass   chassisType,
        int chassisIndex
    ) {
        super(nd, equip, index, cardType,
            chassisType, chassisIndex,
            nd.getChildDebug(ML2ModuleModel.class));
        // The name strings identify each value source and are handed to NonCachedValue along with
        // the delegate.
        sonetPathsPosPortInfoList = new SonetPathsPosPortInfoList(nd, "ML2ModuleModel::getSonetPathsPosPortInfoList");
        sonetPathsPosChipInfoList = new SonetPathsPosChipInfoList(nd, "ML2ModuleModel::getSonetPathsPosChipInfoList");
    }

    /**
     * Fetches the per-port POS path info; the argument must be an Integer holding the entity
     * index, or the cast in getValue throws ClassCastException.
     */
    class SonetPathsPosPortInfoList extends NonCachedValue {
        public SonetPathsPosPortInfoList(NodeModelDelegate nd, String name) { super(nd, name); }
        public Object outer() { return ML2ModuleModel.this; }
        protected Object getValue(Object arg) throws xNoSuchEquipment, xNotSupportedOnEquipment {
            return getEtherMediaRef().getSonetPathsPosPortInfoList(((Integer)arg).intValue());
        }
    }

    /**
     * Same contract as the port list: the argument must be an Integer entity index.
     */
    class SonetPathsPosChipInfoList extends NonCachedValue {
        public SonetPathsPosChipInfoList(NodeModelDelegate nd, String name) { super(nd, name); }
        protected Object getValue(Object arg) throws xNoSuchEquipment, xNotSupportedOnEquipment {
            return getEtherMediaRef().getSonetPathsPosChipInfoList(((Integer)arg).intValue());
        }
    }


    /** Gets the SONET paths POS port info on the ML card
      * @return sSonetPathsPosPortInfo[]
      */
    public sSonetPathsPosPortInfo[] getSonetPathsPosPortInfoList() throws NoSuchEquipment, UnsupportedOperation {
        try {
            // Typed failures from the card map to model exceptions; any other UserException goes
            // to doUnknown, whose result is thrown.
            return (sSonetPathsPosPortInfo[]) sonetPathsPosPortInfoList.get(new Integer(entityIndex));
        } 
        catch (xNoSuchEquipment e) { throw new NoSuchEquipment(e); }
        catch (xNotSupportedOnEquipment e) { throw new UnsupportedOperation(e); }
        catch (UserException e) { throw NodeModelDelegate.doUnknown(db, "getSonetPathsPosPortList", e); }
    }


    /** Gets the SONET paths POS chip info on the ML card
      * @return sSonetPathsPosChipInfo[]
      */
    public sSonetPathsPosChipInfo[] getSonetPathsPosChipInfoList() throws NoSuchEquipment, UnsupportedOperation {
        try {
            // Same exception mapping as getSonetPathsPosPortInfoList.
            return (sSonetPathsPosChipInfo[]) sonetPathsPosChipInfoList.get(new Integer(entityIndex));
        } 
        catch (xNoSuchEquipment e) { throw new NoSuchEquipment(e); }
        catch (xNotSupportedOnEquipment e) { throw new UnsupportedOperation(e); }
        catch (UserException e) { throw NodeModelDelegate.doUnknown(db, "getSonetPathsPosChipList", e); }
    }


    /** Gets the port models contained by this ML2ModuleModel of type eEqType or ...
      * @param _type     may be either an ether port type, a POS port type or anything else
      * @return PortModel[]
      */
    protected PortModel[] getPortModels(eEqType _type) {
        if (db.on())
            db.println("ML2ModuleModel::getPortModels " + _type);

        PortModel[] ret = null;

        // Ether and POS types get arrays of the concrete port class so callers can cast the result
        // to ML2EtherPortModel[] or ML2PosPortModel[]; any other type collects all descendants of
        // class type 7 as plain PortModel.
        if (_type == eEqType.L1P_ETHER_PORT || _type == eEqType.CE_1000_ETHER_PORT)
          ret = (ML2EtherPortModel[])getChildrenOfType(_type).toArray(new ML2EtherPortModel[0]);

        else if (_type == eEqType.L1P_POS_PORT || _type == eEqType.CE_1000_POS_PORT)
          ret = (ML2PosPortModel[])getChildrenOfType(_type).toArray(new ML2PosPortModel[0]);

        else
          ret = (PortModel[])getDescendantsOfClassType(7).toArray(new PortModel[0]);

        if (db.on() && ret == null)
            db.println("ML2ModuleModel::getPortModels, no ports found");

        // Callers always get an array, empty rather than null when nothing matched.
        return ret == null ? new PortModel[0] : ret;
    }

    
                                                                                                                           
    /** Returns all EtherPortModels.
      * @return ML2EtherPortModel[]
      */
    public ML2EtherPortModel[] getEtherPortModels() {
      // intercept this call if the base type is GigE ML2
      if (getEqType() == eEqType._CE1000_4_CARD)
        return (ML2EtherPortModel[])getPortModels(eEqType.CE_1000_ETHER_PORT);
      else
        return (ML2EtherPortModel[])getPortModels(eEqType.L1P_ETHER_PORT);
    }

    /** Returns all PosPortModels.
      * @return ML2PosPortModel[]
      */
     public ML2PosPortModel[] getPosPortModels() {
      // intercept this call if the base type is GigE ML2
      if (getEqType() == eEqType._CE1000_4_CARD)
        return (ML2PosPortModel[])getPortModels(eEqType.CE_1000_POS_PORT);
      else
        return (ML2PosPortModel[])getPortModels(eEqType.L1P_POS_PORT);
    }
                                                                                                                      

    /** Gets the line models contained by this ML2ModuleModel
      * @param _type     may be either an ether port type, a POS port type or anything else
      * @return InterfaceModel[]
      */
    protected InterfaceModel[] getLineModels(eEqType _type) {
        // The port type chosen here decides the runtime array class below, which the public
        // getters then cast; a type mismatch there throws ClassCastException.
        PortModel[] ports = getPortModels(_type);
        InterfaceModel[] ret = null;

        if (_type == eEqType.L1P_ETHER_PORT) {
            // Each port's interface model must be an ML2FastELineModel, or this cast throws.
            ret = new ML2FastELineModel[ports.length];
            for (int i=0;i<ports.length;i++)
                ret[i] = (ML2FastELineModel)ports[i].getInterfaceModel();
        }
        else if (_type == eEqType.CE_1000_ETHER_PORT) {
          ret = new ML2GigELineModel[ports.length];
          for (int i=0;i<ports.length;i++)
              ret[i] = (ML2GigELineModel)ports[i].getInterfaceModel();
        }
        else if (_type == eEqType.L1P_POS_PORT || _type == eEqType.CE_1000_POS_PORT) {
            ret = new ML2PosLineModel[ports.length];
            for (int i=0;i<ports.length;i++)
                ret[i] = (ML2PosLineModel)ports[i].getInterfaceModel();
        }
        else {
            // For other types the result is ML2LineModel[], which the public line getters do not
            // request.
            ret = new ML2LineModel[ports.length];
            for (int i=0;i<ports.length;i++)
                ret[i] = (ML2LineModel)ports[i].getInterfaceModel();
        }

        // ret is assigned in every branch, so the empty-array fallback never applies here.
        return ret == null ? new InterfaceModel[0] : ret;
    }


    /** Gets all EtherLineModels.
      * @return ML2EtherLineModel[]
      */
    public ML2EtherLineModel[] getEtherLineModels() {
      // intercept this call if the base type is GigE ML2
      if (getEqType() == eEqType._CE1000_4_CARD)
        return (ML2EtherLineModel[])getLineModels(eEqType.CE_1000_ETHER_PORT);
      else
        return (ML2EtherLineModel[])getLineModels(eEqType.L1P_ETHER_PORT);
    }

    /** Gets all PosLineModels.
      * @return ML2PosLineModel[]
      */
    public ML2PosLineModel[] getPosLineModels() {
      // intercept this call if the base Type is GigE ML2
      if (getEqType() == eEqType._CE1000_4_CARD)
        return (ML2PosLineModel[])getLineModels(eEqType.CE_1000_POS_PORT);
      else
        return (ML2PosLineModel[])getLineModels(eEqType.L1P_POS_PORT);
    }
                                                                                
                                                                                
    /**
     * Flattens the connections of every POS port into one new list; ports that return null are
     * skipped, and the result is empty, never null, when there are none.
     */
    public List getConnectionsList() {
      List list = new LinkedList();
      List result;
      ML2PosPortModel[] ports = getPosPortModels();
                                                                                
      if (ports != null) {
        for (int i=0; i<ports.length; i++) {
          result = ports[i].getConnectionsList();
                                                                                
          if (result != null) {
            Iterator it = result.iterator();
            while (it.hasNext()) {
              list.add(it.next());
            }
          }
        }
      }
                                                                                
      return list;
    }
                                                                                
                                                                                
    /** Returns true if resources on card are in use -> circuits have been provisioned
      */
    public boolean isResourceInUse() {
      // Only POS port connections count; a single port with one or more connections is enough to
      // return true.
      ML2PosPortModel[] ports = getPosPortModels();
                                                                                
      if (ports != null) {
        for (int i=0; i<ports.length; i++) {
          List connections = ports[i].getConnectionsList();
          if (connections != null && connections.size() > 0)
            return true;
        }
      }
                                                                                
      return false;
    }
                                                                                
                                                                                
    /** Returns true if card is in mapper mode
      */
    public boolean isInMapperMode() {
      int cardType = getEqType();
                                                                                
      // Mapper mode is decided by equipment type alone: types 163, 187 and 229 are in mapper mode,
      // all others are not.
      if (cardType == eEqType._ML2_MAPPER_LINE_CARD || cardType == eEqType._ML2_EXIGE_MAPPER_CARD || cardType == eEqType._CE1000_4_CARD)
        return true;
      else
        return false;
    }

    protected General getEtherMediaRef() {
        return getNodeModelDelegate().getIorRepository().getEtherMediaRef();
    }

    /**
     * Path trace applies only to the POS lines of this card.
     */
    public InterfaceModel[] getPathTraceLines() {
        return (InterfaceModel[])getPosLineModels();
    }

    //Turn off port specific things here.
    boolean isPortNumUnique(int net) { return false; }

    /** Override as needed in combo boards of MLs that support 
      * subtended SONET(like this class)
     */
    public boolean isComboModule() { return true; }

    /**
     * Only equipment type 164 reports IOS support.
     */
    public boolean supportsIOS() {
        if (getEqType() == eEqType._ML2_L2L3_LINE_CARD)
            return true;
        return false;
    }
}
