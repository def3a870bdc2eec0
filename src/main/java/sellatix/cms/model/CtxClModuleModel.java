package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.AnnotatedException;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <code>CtxClModuleModel</code> contains the methods to get a list of ports on a
 * CTX module.
 */
public class CtxClModuleModel extends AbstractCtxModuleModel
  implements IDs1Timing, IDs1Retiming
{
  //
  // CTXClModuleModel constructor
  //
  public CtxClModuleModel(NodeModelDelegate node, Entity ent, int actpid,
    eEqType eq_type, eClass eq_class, int clrpid)
  {
    super(node, ent, actpid, eq_type, eq_class, clrpid);
  }

  //
  // return the InterfaceModels belonging to this module and of a given type
  //
  protected InterfaceModel[] getLineModels(eEqType midbType)
  {
    // A null type defers to the superclass. Otherwise the array's runtime class follows the type,
    // so callers casting the result to TdmLineModel[] or Ds123LineModel[] depend on the switch
    // below picking that class.
    InterfaceModel[] imdl = null;
    if (midbType == null)  {
      imdl = super.getLineModels(midbType);
    } else  {
      PortModel[] lots = getPortModels(midbType);
      if (db.on())  {
        db.println("Found "+lots.length+" ports");
      }
      switch (midbType.value()) {
        case 28:
        case 29:
        case 31:
          if (db.on())  {
            db.println("Finding lines for Tdm ports...");
          }
          // Every port's interface model must be a TdmLineModel, or the cast throws
          // ClassCastException.
          imdl = new TdmLineModel[lots.length];
          for (int i=0; i<lots.length; i++)
            imdl[i] = (TdmLineModel) lots[i].getInterfaceModel();
          break;
        case 32:
        case 34:
          if (db.on())  {
            db.println("Finding lines for Ds123 ports...");
          }
          // Every port's interface model must be a Ds123LineModel, or the cast throws
          // ClassCastException.
          imdl = new Ds123LineModel[lots.length];
          for (int i=0; i<lots.length; i++)
            imdl[i] = (Ds123LineModel) lots[i].getInterfaceModel();
          break;
        default:
          // This message is printed even with debug off; the stack trace is printed only when
          // debug is on.
          db.println("Could not get lines for CTX Card!");
          if (db.on())  {
            db.printStackTrace(new Exception());
          }
          break;
        }
    }
    // An unhandled type yields an empty InterfaceModel[], never null; casting that to a narrower
    // array type throws ClassCastException.
    if (imdl == null)  {
      imdl = new InterfaceModel[0];
    }
    return imdl;
  }

  //
  // return the Ports belonging to this module and of a given type
  //
  protected PortModel[] getPortModels(eEqType mt)
  {
    PortModel[] imdl = null;
    if (mt == null)  {
      imdl = super.getPortModels(mt);
    } else  {
      // toArray with a typed array throws ArrayStoreException if any descendant is not of the
      // array's element class.
      List v = getDescendantsOfType(mt);
      switch (mt.value()) {
        case 28:
        case 29:
        case 31:
          imdl = (TdmPortModel[]) v.toArray(new TdmPortModel[v.size()]);
          break;
        case 32:
        case 34:
          imdl = (Ds123PortModel[]) v.toArray(new Ds123PortModel[v.size()]);
          break;
        default:
          db.println("Could not get ports for CTX Card!");
          if (db.on())  {
            db.printStackTrace(new Exception());
          }
          break;
      }
    }
    // Unhandled types yield an empty array, never null.
    if (imdl == null)  {
      imdl = new PortModel[0];
    }
    return imdl;
  }

  //
  // return the DS1 lines belonging to this module
  //
  public Ds123LineModel[] getDs1Lines()
  {
    // The cast succeeds only while getLineModels builds a Ds123LineModel[] for this type.
    return (Ds123LineModel[])
      getLineModels(eEqType.DS1_VT_MAPPED);
  }

  //
  // return the DS3 lines belonging to this module
  //
  public Ds123LineModel[] getDs3Lines()
  {
    return (Ds123LineModel[])
      getLineModels(eEqType.DS3);
  }

  //
  // return the Alarm Input Ports belonging to this module
  //
  public EnvAlarmModel[] getAlarmInput()
  {
    List v = getEnvModels(eEqType.ENVIRONMENT_ALARM);
    return (EnvAlarmModel[]) v.toArray(new EnvAlarmModel[v.size()]);
  }

  //
  // return the Control Output Ports belonging to this module
  //
  public EnvControlModel[] getControlOutput()
  {
    List v = getEnvModels(eEqType.ENVIRONMENT_CONTROL);
    return (EnvControlModel[]) v.toArray(new EnvControlModel[v.size()]);
  }

  //
  // return the EC1 lines belonging to this module
  //
  public TdmLineModel[] getEc1Lines()
  {
    // The cast succeeds only while getLineModels builds a TdmLineModel[] for this type.
    return (TdmLineModel[])
      getLineModels(eEqType.EC1_PORT);
  }

  private List getEnvModels(eEqType et)
  {
    return getDescendantsOfType(et);
  }

  /**
   * Get all the ports in a group of protected channels including
   * the name port. Returns a list of IPortModels.
   * Returns an empty list if none are found.
   */
  public List getPortsInGroup(IPortModel namePort, int circuitSize)
  {
    List result = null;
    try {
      // A failed framing-type lookup leaves result null, which becomes an empty list below, so
      // callers never get null.
      int equipmentType = namePort.getEqType();
      //
      // for a non-lo circuit size on eq type 34, manage all
      // descendant ports of that type
      if  (!CircuitSize.getCircuitSize(circuitSize).isLo(
            Model.getFramingType(getNodeModel()).getEnum())
          && equipmentType == eEqType._DS1_VT_MAPPED)  {
        // Here the group is every descendant of that type, not the superclass grouping.
        result = getDescendantsOfEqType(equipmentType);
      }  else  {
        result = super.getPortsInGroup(namePort, circuitSize);
      }
    }  catch (AnnotatedException e)  {
      db.println("getPortsInGroup() -- could not get Framing Type.");
    }
    if (result == null) {
      result = new ArrayList();
    }
    return result;
  }

  /**
   * Get the "hi order port model" used for a protection operation
   * for this card.
   */
  protected IPortModel getPortModelForHoPath(IEntityModel portModel, IHoNum path)
  {
    // The path is ignored; the given entity itself is the port.
    return (IPortModel) portModel;
  }

  /**
   * Get the "lo order port model" used for a protection operation
   * for this card.
   */
  protected IPortModel getPortModelForLoPath(IEntityModel portModel, IHoNum tributary, ILoNum path)
  {
     // Only the flat number of the lo path is used; portModel and tributary are ignored.
     return getPortByNumberAndType(eEqType.DS1_VT_MAPPED, new int[] {path.getIdlFlatNum()});
  }

  /**
   * Returns true, this module is a combo module.
   */
  public boolean isComboModule()
  {
    return true;
  }

  /**
   * Returns true if this port number uniquely identifies a
   * Port.
   */
  boolean isPortNumUnique(int portNum)
  {
    boolean isunique = false;
    // Only port numbers 28 and 29 count as unique; all others return false.
    switch (portNum)  {
      case 28:
      case 29:
        isunique = true;
        break;
    }
    return isunique;
  }

  public BbeSlot getBbeSlot() throws CmsNoSuchEntityException {
    // The cast requires the single BBE_SLOT child to be a BbeSlot.
    return (BbeSlot)getSlot(eEqType.BBE_SLOT);
  }

  public WbeSlot getWbeSlot() throws CmsNoSuchEntityException {
    return (WbeSlot)getSlot(eEqType.WBE_SLOT);
  }

  private EntityContainer getSlot(eEqType slotType) throws CmsNoSuchEntityException {
    List slots = getChildrenOfType(slotType);
    // Exactly one child slot of the type is required; none or several both throw.
    if (slots.size() != 1) {
      db.println("Found "+slots.size()+" Slots!");
      throw new CmsNoSuchEntityException("Wrong number of Slots!");
    }
    return (EntityContainer)slots.get(0);
  }

   /**
    * Controls whether the terminate loopback and
    * AIS Insertion commands are enabled for this port.
    * Optical TDM ports do not support them.
    */
  public boolean supportsTermLoopbackAis(IPortModel port) {
    // Any port that is not an optical TDM port, including non-TDM ports, reports support.
    if ((port instanceof TdmPortModel) && ((TdmPortModel)port).isOptical()) {
      return false;
    } else {
      return true;
    }
  }

  /*
   * returns path trace info of the DS1, DS3, EC1 and optical lines of this module
   */
  public PathTraceInfo[] getJ1PathTraceInfo() throws CTCUserException {
    // The result lists DS1 entries first, then DS3, EC1 and optical, in that order.
    List pti = new ArrayList();
    PathTraceInfo ds1il[] = getJ1PathTraceInfo(getDs1Lines());
    pti.addAll(Arrays.asList(ds1il));
    PathTraceInfo ds3il[] = getJ1PathTraceInfo(getDs3Lines());
    pti.addAll(Arrays.asList(ds3il));
    PathTraceInfo ec1il[] = getJ1PathTraceInfo(getEc1Lines());
    pti.addAll(Arrays.asList(ec1il));
    PathTraceInfo dlil[] = getJ1PathTraceInfo(getOpticalLines());
    pti.addAll(Arrays.asList(dlil));
    return (PathTraceInfo[])pti.toArray(new PathTraceInfo[pti.size()]);
  }

  public boolean supportsDs1Timing()
  {
    return true;
  }

  public boolean supportsDs1Retiming()
  {
    return true;
  }

  /**
   * Returns true if the medium type can be
   * provisioned on this card.
   */
  public boolean allowsMediumTypeProvisioning() {
    return false;
  }

}
