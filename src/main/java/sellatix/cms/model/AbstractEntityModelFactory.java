/*
 * Maps an equipment entity to the EntityModel subclass that represents it, for the node delegate
 * that the factory holds. makeEntityModel chooses the class first from the equipment type code;
 * only when the code matches none of the listed cases does it use the equipment class value. Every
 * subclass receives the same six arguments, so the factory adds nothing beyond the choice of
 * class. The node is set once at construction, and both accessors return it. Observer updates are
 * ignored.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.Observable;

/**
 * Abstract EntityModel factory
 */
abstract public class AbstractEntityModelFactory extends Model {

  /**
   * Node delegate passed into every model this factory builds; it is set only by the constructor.
   */
  protected NodeModelDelegate node = null;

  public AbstractEntityModelFactory(NodeModelDelegate node, SDebug debug) {
    super(debug);
    this.node = node;
  }
  
  /**
   * Returns a new model for every call, with no caching, so two calls for the same entity give two
   * distinct objects. Every path assigns em, so the result is never null unless a constructor
   * throws.
   */
  public EntityModel makeEntityModel(Entity entity, int modelType,
      eEqType eqType, eClass eqClass, int miscFlags) {
    // The trace uses the raw int code of eqType, not its name.
    if (db.on()) {
      db.println("makeEntityModel called with eqType "+eqType.value());
    } 
    EntityModel em;
    // Only eqType is tested here; eqClass matters only in the default branch below.
    switch (eqType.value()) {
    // TCC, XC and FCB cards have no specialised subclass and share the generic ModuleModel, as do
    // unlisted types whose class value is 6.
    case eEqType._TCC_CARD:
    case eEqType._XC_CARD:
    case eEqType._FCB:
      em = new ModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // This group is chosen by constant, not by name family: _DS3I_LINE_CARD and _E3_LINE_CARD come
    // here to Ds1ModuleModel, while _DS3_LINE_CARD goes to Ds123ModuleModel in the next group.
    case eEqType._DS1_LINE_CARD:
    case eEqType._DS1N_LINE_CARD:
    case eEqType._E1N_LINE_CARD:
    case eEqType._E3_LINE_CARD:
    case eEqType._DS3I_LINE_CARD:
    case eEqType._DS3IN_LINE_CARD:
    case eEqType._E1_LINE_CARD:
    case eEqType._E1_42_LINE_CARD:
    case eEqType._E1N_42_LINE_CARD:
    case eEqType._DS1_E1_56_LINE_CARD:
      em = new Ds1ModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._DS3_LINE_CARD:
    case eEqType._DS3N_LINE_CARD:
    case eEqType._DS3E_LINE_CARD:
    case eEqType._DS3NE_LINE_CARD:
      em = new Ds123ModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // Only the two DS3XM card types use Ds3xmModuleModel.
    case eEqType._DS3XM_LINE_CARD:
    case eEqType._DS3XM12_LINE_CARD:
      em = new Ds3xmModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // OC-n, EC1 and STM1E line cards, including the multi-port variants, all share TdmModuleModel.
    case eEqType._OC3_LINE_CARD:
    case eEqType._OC12_LINE_CARD:
    case eEqType._OC48_LINE_CARD:
    case eEqType._EC1_LINE_CARD:
    case eEqType._EC1N_LINE_CARD:
    case eEqType._OC192_LINE_CARD:
    case eEqType._OC12_4_LINE_CARD:
    case eEqType._OC192_4_LINE_CARD:
    case eEqType._OC48_16_LINE_CARD:
    case eEqType._OC3_8_LINE_CARD:
    case eEqType._STM1E_12_LINE_CARD:
      em = new TdmModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._EPOS_100_LINE_CARD:
    case eEqType._EPOS_1000_LINE_CARD:
      em = new EtherModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // AIP, fan tray and alarm extension use MfgEntityModel, the same class that the default branch
    // picks for class value 1.
    case eEqType._AIP:
    case eEqType._FAN_TRAY:
    case eEqType._ALM_IF_EXTNSN:
      em = new MfgEntityModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // These four slot types share SlotModel; the fan tray slot gets a plain EntityModel, and PPM
    // and MR slots have their own classes further down.
    case eEqType._IO_SLOT:
    case eEqType._TCC_SLOT:
    case eEqType._XC_SLOT:
    case eEqType._AIC_SLOT:
      em = new SlotModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._FAN_TRAY_SLOT:
      em = new EntityModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // Port types on TDM cards map to TdmPortModel, while the DS3, DS1 and E1/E3 port types in the
    // next group map to Ds123PortModel.
    case eEqType._OC3_PORT:
    case eEqType._OC12_PORT:
    case eEqType._OC48_PORT:
    case eEqType._EC1_PORT:
    case eEqType._OC192_PORT:
    case eEqType._STM1E_PORT:
      em = new TdmPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._DS3:
    case eEqType._DS3_TRANS_MUX:
    case eEqType._DS1_VT_MAPPED:
    case eEqType._E1_PORT:
    case eEqType._E3_PORT:
    case eEqType._DS3I_PORT:
      em = new Ds123PortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // Both Ethernet port types use EtherPortModel, but the HDGE gigabit port further down has its
    // own HdGePortModel.
    case eEqType._ETHER_10_100_T:
    case eEqType._ETHER_1000_F:
      em = new EtherPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._AIC_CARD:
      em = new AicModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._ENVIRONMENT_ALARM:
      em = new EnvAlarmModel(node, entity, modelType,
                             eqType, eqClass,  miscFlags);
      break;
    case eEqType._ENVIRONMENT_CONTROL:
      em = new EnvControlModel(node, entity, modelType,
                             eqType, eqClass,  miscFlags);
      break;
    case eEqType._ORDER_WIRE:
      em = new OrderwireModel(node, entity, modelType, eqType, eqClass,
                              miscFlags);
      break;
    case eEqType._G1000_LINE_CARD:
      em = new HdGeModuleModel(node, entity, modelType,
                               eqType, eqClass,  miscFlags);
      break;
    case eEqType._ETHER_1000_HDGE:
      em = new HdGePortModel(node, entity, modelType,
                             eqType, eqClass,  miscFlags);
      break;
    case eEqType._AICI_CARD:
      em = new AiciModuleModel(node, entity, modelType, eqType,
                              eqClass, miscFlags);
      break;
    case eEqType._F_UDC_PORT:
      em = new UDCModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._MS_UDC_PORT:
      em = new DCCModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // The two L2SC cards, the ML FX card and the MS ISC card share L2scModuleModel; their Ether
    // and POS ports are split into two port classes below.
    case eEqType._L2SC_100_LINE_CARD:
    case eEqType._L2SC_GIG_LINE_CARD:
    case eEqType._ML_FX_100_LINE_CARD:
    case eEqType._MS_ISC_100T_CARD:
      em = new L2scModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._L2SC_ETHER_PORT:
      em = new L2scEtherPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._L2SC_POS_PORT:
      em = new L2scPosPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // Every TXP and MXP card type listed maps to DwdmModuleModel; client and trunk ports share
    // DwdmPortModel.
    case eEqType._TXP_MR_10G_LINE_CARD:
    case eEqType._MXP_2_5G_10G_LINE_CARD:
    case eEqType._TXP_MR_2_5G_LINE_CARD:
    case eEqType._TXPP_MR_2_5G_LINE_CARD:
    case eEqType._TXP_MR_10E_LINE_CARD:
    case eEqType._MXP_2_5G_10E_LINE_CARD:
    case eEqType._MXP_MR_2_5G_LINE_CARD:
    case eEqType._MXPP_MR_2_5G_LINE_CARD:
    case eEqType._MXP_MR_10DME_LINE_CARD:
      em = new DwdmModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case eEqType._DWDM_CLIENT_PORT:
    case eEqType._DWDM_TRUNK_PORT:
      em = new DwdmPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    // The optical cards, amplifiers, mux/demux, add/drop and WSS types all share
    // OpticsModuleModel.
    case eEqType._OSCM_CARD:
    case eEqType._OSC_CSM_CARD:
    case eEqType._OPT_PRE:
    case eEqType._OPT_BST:
    case eEqType._MUX32_O_CARD:
    case eEqType._DMX32_O_CARD:
    case eEqType._MUX_DMX4_CARD:
    case eEqType._AD_1C_CARD:
    case eEqType._AD_2C_CARD:
    case eEqType._AD_4C_CARD:
    case eEqType._AD_1B_CARD:
    case eEqType._AD_4B_CARD:
    case eEqType._WSS_32_CARD:
    case eEqType._DMX32_R_CARD:
    case eEqType._OPT_BST_E:
    case eEqType._OPT_BST_L:
    case eEqType._OPT_AMP_L:
    case eEqType._DMX32_L_CARD:
    case eEqType._WSS32_L_CARD:
    case eEqType._MMU_CARD:
      em = new OpticsModuleModel(node, entity, modelType,
                                 eqType, eqClass, miscFlags);
      break;
    case eEqType._MUX_DMX_PORT:
    case eEqType._AMP_PORT:
    case eEqType._OADM_PORT:
    case eEqType._OSCM_PORT:
      em = new OpticsPortModel(node, entity, modelType,
                               eqType, eqClass, miscFlags);
      break;
    case eEqType._FCMR_LINE_CARD:
      em = new FcmrModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._FCMR_PORT:
      em = new FcmrPortModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._PPM_SLOT:
      em = new PluggableSlotModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._PPM_1_PORT:
      em = new PpmModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._DS3_EC1_48_LINE_CARD:
      em = new Ds3Ec1ModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._GFP_PORT:
      em = new GfpPortModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._MR_SLOT:
      em = new MrSlot(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    // The MRC-12 and OC192 XFP cards share MrcModuleModel, and their MR slots map to MrSlot above.
    case eEqType._MRC_12_LINE_CARD:
    case eEqType._OC192_XFP_LINE_CARD:
      em = new MrcModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case eEqType._RAN_SVC_LINE_CARD:
      em = new RanSvcModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    // Fallback for any equipment type without a case. For example, an unlisted type with class
    // value 7 yields a PortModel, and one with class value 3 reaches the inner default and yields
    // a plain EntityModel.
    default: {
      switch (eqClass.value()) {
        case 0:
          em = new ChassisModel(node, entity, modelType, eqType,
                                eqClass, miscFlags);
          break;
        case 1:
          em = new MfgEntityModel(node, entity, modelType,
                                  eqType, eqClass, miscFlags);
          break;
        case 6:
          em = new ModuleModel(node, entity, modelType, eqType,
                               eqClass, miscFlags);
          break;
        case 7: 
          em = new PortModel(node, entity, modelType, eqType,
                             eqClass, miscFlags);
          break;
        default:
          em = new EntityModel(node, entity, modelType, eqType, 
                               eqClass, miscFlags);
          break;
      }
      // Without this break control would leave the default block anyway, because it is the last
      // label.
      break;
    }
    }
    return em;
  }  

  /**
   * Observer notifications are ignored, so the factory never reacts to the models it observes.
   */
  public void update(Observable o, Object arg) {
  }

  /**
   * Logs the deletion only when debugging is on, then leaves all teardown to Model.destroy.
   */
  public void destroy() {
    if (db.on)
      db.println("destroy(): will notifyObservers(DELETED)");
    super.destroy();
  }

  /**
   * Returns the same delegate as getNodeModelDelegate, but typed as the INodeModel interface.
   */
  public INodeModel getNodeModel() {
    return node;
  }

  public NodeModelDelegate getNodeModelDelegate() {
    return node;
  }
}
