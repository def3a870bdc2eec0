package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.List;

/**
 * <code>CTXMAModuleModel</code> contains the methods for module specific
 * operations on a CTX MA card.
 *
 */
public class CtxMaModuleModel extends AbstractCtxModuleModel
{
  //
  // CTXMAModuleModel constructor
  //
  public CtxMaModuleModel(NodeModelDelegate node, Entity ent, int actpid,
    eEqType eq_type, eClass eq_class, int clrpid)
  {
    super(node, ent, actpid, eq_type, eq_class, clrpid);
  }

  //
  // return the InterfaceModels belonging to this module and of a given type
  //
  protected InterfaceModel[] getLineModels(eEqType eq_type)
  {
    PortModel[] ports = getPortModels(eq_type);
    // The result is always a TdmLineModel[], and each port's interface model must be a
    // TdmLineModel.
    TdmLineModel[] lines = new TdmLineModel[ports.length];
    for (int i=0; i<ports.length; i++)  {
      lines[i] = (TdmLineModel) (ports[i].getInterfaceModel());
    }
    return lines;
  }

  //
  // return the Ports belonging to this module and of a given type
  //
  protected PortModel[] getPortModels(eEqType et)
  {
    List v;
    if (et != null)  {
      // With a type, only direct children are returned; descendants are not searched.
      v = getChildrenOfType(et);
    } else  {
      // Without a type, all descendants of class type 7 are returned. Unlike the CTX CL model,
      // this does not defer to the superclass.
      v = getDescendantsOfClassType(7);
    }
    // Every entry must be a TdmPortModel, or toArray throws ArrayStoreException.
    return (TdmPortModel[]) v.toArray(new TdmPortModel[0]);
  }

  /**
   * Returns whether the module supports VT Input IPPMs.
   *
   */
  public boolean supportsVtIppm() {
    return true;
  }

  /**
   * Returns whether this card supports Auto Trace.
   *
   */
  public boolean supportsAutoTrace() {
    return true;
  }

  /**
   * Returns whether the current card supports Physical
   * Alarm Reporting parameters.
   *
   */
  public boolean supportsPhysicalAlarm() {
    return true;
  }

   /**
    * Controls whether the terminate loopback and
    * AIS Insertion commands are enabled for this port.
    */
  public boolean supportsTermLoopbackAis(IPortModel port) {
    return true;
  }
}
