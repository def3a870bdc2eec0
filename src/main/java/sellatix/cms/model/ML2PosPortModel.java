package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

/** A model class for an ML2 pos port
  */

public class ML2PosPortModel extends PortModel {

    /** Constructs a <tt>ML2PosPortModel</tt>.
      * @param nd The delegate used to create this model and all of its
          children within the model tree.
      * @param equip The <tt>Entity</tt> that this model represents.
            It is passed to the node's superclass constructor.
      * @param index The index (an <tt>int</tt>) of this port.
      * @param cardType The eEqType of this entity.
      * @param chassisType The eClass of the parent.
      * @param chassisIndex The index (an <tt>int</tt>) of the parent
          entity.
      */

    public ML2PosPortModel(
        NodeModelDelegate nd,
        Entity equip,
        int index,
        eEqType cardType,
        eClass   chassisType,
        int chassisIndex
    ) {
        super(nd, equip, index, cardType, chassisType, chassisIndex);
        // Stores the index in the index field after the superclass constructor has run.
        this.index = index;
    }

    public void init() {
        super.init();
    }
                                                                                
    public ML2PosLineModel getLineModel() {
      return (ML2PosLineModel)getInterfaceModel();
    }

    public String toString() { return "ML2" + super.toString(); }

    /** @return service state based on whether or not link up
     */
    public int getServiceStateType() throws NoSuchInterface {
        // Service state 100 means the link is up and 101 means it is not; a wrong interface type
        // is also reported as 101.
        try { return getLineModel().getML2PosPortInfo().linkUp ? 100 : 101; }
        catch (WrongInterfaceType e) { return 101; }
    }
                                                                                                                          

    public boolean supportsMonitorCircuits() { return false; }
    public boolean supportsSplitRouting() { return true; }

    public boolean maybeSetAdminState(int adminState, int split, int channelization)
      throws NoSuchInterface, LoopbackActive, UnsupportedOperation, SyncProvError, InvalidState {

        // The log prefix reads ML2EtherPortModel although this class is the POS port.
        db.info("ML2EtherPortModel" + this + ".maybeSetAdminState(): targetState:" + adminState +
            ", policy:" +split + ", circuitSize:" + channelization);

        // Nothing to do when not in mapper mode
        if (!isInMapperMode())
            return false;

        // Already in desired admin state?
        if(getAdminState() == adminState)
            return true;

        // Policy 2 is handled entirely here: the request is sent to the interface model unless the
        // target state is -1. The return value is true only if a request was actually sent.
        if (split == 2) {
            // Handled here; the base class implementation is not used for this policy
            boolean retVal = false;

            // Pass the request on to the NE
            if(adminState != -1) {
              InterfaceModel trib = (InterfaceModel) getInterfaceModel();
              if(trib != null) {
                db.info("maybeSetAdminState: passing on to NE");
                trib.setAdminState(adminState);
                retVal = true;
              }
            }
            return retVal;
        }
        else
            return super.maybeSetAdminState(adminState, split, channelization);
    }

    /**
     * If the module cannot be read as an ML2ModuleModel, the failure is logged and mapper mode is
     * assumed.
     */
    public boolean isInMapperMode() {
      try {
        return ((ML2ModuleModel)getModuleModel()).isInMapperMode();
      }
      catch (Exception e){
      	db.printStackTrace(e);
        return true;
      }
    }
    
   /**
    * Under a parent of equipment type 164 the position is reduced by one, so numbering starts at
    * zero; for example, position 1 becomes port 0.
    */
   public int getPort(){
     IEntityModel parent = getParent();
     int  port = getPositionInParent(); 
     if(parent.getEqType() == eEqType._ML2_L2L3_LINE_CARD){
         //port starts from zero
        port --;
     }
     return port;
  } 
}
