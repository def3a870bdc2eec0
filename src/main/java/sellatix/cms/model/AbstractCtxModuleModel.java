/*
 * Abstract pluggable-carrier module model with fixed capability answers, which exposes the
 * interface model of each of its PPM ports as a TDM line.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.Iterator;
import java.util.List;

abstract public class AbstractCtxModuleModel extends PluggableCarrierModel
  implements IModuleModel  {

  public AbstractCtxModuleModel(NodeModelDelegate node, Entity entity, int modelType,
                                eEqType eqType, eClass eqClass, int miscFlags) {
    super(node, entity, modelType, eqType, eqClass, miscFlags);
  }

  /**
   * Builds an array the size of the PPM port list and fills it in list order with each port's
   * interface model cast to TdmLineModel; every such interface must be a TdmLineModel or the cast
   * throws, and an empty port list gives an empty array.
   */
  public TdmLineModel[] getOpticalLines() {
    List _ppmPortModels = getPpmPortModels();

    TdmLineModel[] tdmLineModels = new TdmLineModel[_ppmPortModels.size()];
    int idx = 0;
    Iterator it = _ppmPortModels.iterator();
    while (it.hasNext()) {
      PortModel pm = (PortModel)it.next();
      tdmLineModels[idx++] = (TdmLineModel)pm.getInterfaceModel();
    }
    return tdmLineModels;
  }

  public String toString() {
    return "Ctx" + super.toString();
  } 

  /**
   * The capability answers are constants: the module is never deletable and never supports BLSR,
   * while ALS, loopback AIS, cross-connect, physical PM and both DS1 AIS columns are always
   * reported as supported.
   */
  @Override
	public boolean isDeletable() { return false; }

  @Override
	public boolean supportsAls() { return true; }

  @Override
	public boolean isSupportingBLSR() { return false; }

  public boolean supportsLoopbackAis() {return true;}

  boolean supportXC() {return true;}

  @Override
	public boolean supportsPhysicalPm() {return true;}

  @Override
	public boolean displaySendAISVForDs1AISColumn() {
    return true;
  }

  @Override
	public boolean displayRaiseDs1AISForLOFColumn() {
    return true;
  }
}
