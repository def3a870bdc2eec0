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

  protected NodeModelDelegate node = null;

  public AbstractEntityModelFactory(NodeModelDelegate node, SDebug debug) {
    super(debug);
    this.node = node;
  }
  
  /**
   * Picks the EntityModel subclass from the numeric eqType first; only when eqType is not listed
   * does eqClass decide, and anything else becomes a plain EntityModel.
   */
  public EntityModel makeEntityModel(Entity entity, int modelType,
      eEqType eqType, eClass eqClass, int miscFlags) {
    if (db.on()) {
      db.println("makeEntityModel called with eqType "+eqType.value());
    } 
    EntityModel em;
    // Several eqType values share one model class, so adding a new type means adding a case here,
    // otherwise it falls back to the eqClass switch.
    switch (eqType.value()) {
    case 2:
    case 3:
    case 19:
      em = new ModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 4:
    case 5:
    case 64:
    case 65:
    case 66:
    case 67:
    case 83:
    case 108:
    case 109:
    case 218:
      em = new Ds1ModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 6:
    case 7:
    case 57:
    case 58:
      em = new Ds123ModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 8:
    case 145:
      em = new Ds3xmModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 9:
    case 10:
    case 11:
    case 12:
    case 13:
    case 60:
    case 85:
    case 86:
    case 87:
    case 106:
    case 113:
      em = new TdmModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 14:
    case 15:
      em = new EtherModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 16:
    case 27:
    case 101:
      em = new MfgEntityModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 21:
    case 22:
    case 23:
    case 24:
      em = new SlotModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 25:
      em = new EntityModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 28:
    case 29:
    case 30:
    case 31:
    case 61:
    case 114:
      em = new TdmPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 32:
    case 33:
    case 34:
    case 68:
    case 69:
    case 70:
      em = new Ds123PortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 35:
    case 36:
      em = new EtherPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 37:
      em = new AicModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 38:
      em = new EnvAlarmModel(node, entity, modelType,
                             eqType, eqClass,  miscFlags);
      break;
    case 39:
      em = new EnvControlModel(node, entity, modelType,
                             eqType, eqClass,  miscFlags);
      break;
    case 44:
      em = new OrderwireModel(node, entity, modelType, eqType, eqClass,
                              miscFlags);
      break;
    case 62:
      em = new HdGeModuleModel(node, entity, modelType,
                               eqType, eqClass,  miscFlags);
      break;
    case 63:
      em = new HdGePortModel(node, entity, modelType,
                             eqType, eqClass,  miscFlags);
      break;
    case 97:
      em = new AiciModuleModel(node, entity, modelType, eqType,
                              eqClass, miscFlags);
      break;
    case 98:
      em = new UDCModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 99:
      em = new DCCModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 102:
    case 103:
    case 221:
    case 238:
      em = new L2scModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 104:
      em = new L2scEtherPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 105:
      em = new L2scPosPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 118:
    case 119:
    case 120:
    case 121:
    case 181:
    case 182:
    case 183:
    case 184:
    case 243:
      em = new DwdmModuleModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 122:
    case 123:
      em = new DwdmPortModel(node, entity, modelType, eqType, eqClass, miscFlags);
      break;
    case 127:
    case 128:
    case 129:
    case 130:
    case 131:
    case 132:
    case 133:
    case 134:
    case 135:
    case 136:
    case 137:
    case 138:
    case 191:
    case 192:
    case 196:
    case 239:
    case 240:
    case 241:
    case 242:
    case 249:
      em = new OpticsModuleModel(node, entity, modelType,
                                 eqType, eqClass, miscFlags);
      break;
    case 139:
    case 140:
    case 141:
    case 142:
      em = new OpticsPortModel(node, entity, modelType,
                               eqType, eqClass, miscFlags);
      break;
    case 143:
      em = new FcmrModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 144:
      em = new FcmrPortModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 149:
      em = new PluggableSlotModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 150:
      em = new PpmModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 185:
      em = new Ds3Ec1ModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 186:
      em = new GfpPortModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 193:
      em = new MrSlot(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 219:
    case 220:
      em = new MrcModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    case 248:
      em = new RanSvcModuleModel(node, entity, modelType,
                              eqType, eqClass, miscFlags);
      break;
    default: {
      // Fallback by equipment class: 0 chassis, 1 manufacturing entity, 6 module, 7 port; other
      // classes get the generic EntityModel.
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
      break;
    }
    }
    return em;
  }  

  /**
   * Deliberately empty: the factory ignores observed changes.
   */
  public void update(Observable o, Object arg) {
  }

  public void destroy() {
    if (db.on)
      db.println("destroy(): will notifyObservers(DELETED)");
    super.destroy();
  }

  public INodeModel getNodeModel() {
    return node;
  }

  public NodeModelDelegate getNodeModelDelegate() {
    return node;
  }
}
