/*
 * Models a combo card whose ports can be DS3 or EC1, at up to 48 positions. Port lookups go
 * through getPortModels, which selects descendants by equipment type and returns arrays typed to
 * match. getLineModels turns those ports into their interface models, so getDs3Lines and
 * getEc1Lines can cast the result. Port creation and deletion are allowed, and the free port
 * numbers are worked out from the positions already occupied. The card reports no pluggable slots
 * and no pluggable modules.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Ds3Ec1ModuleModel extends Ds123ModuleModel implements
        IPortContainer, IPluggableCarrierModel
{
  public Ds3Ec1ModuleModel(NodeModelDelegate ndm, Entity ref, int id, eEqType type, eClass cls, int flgs)
  {
    super(ndm, ref, id, type, cls, flgs);
  }

  private PortModel[] toPortArray(List c)
  {
    return (PortModel[]) c.toArray(new PortModel[c.size()]);
  }

  /**
   * Returns an array of Ds123PortModels (elements contained in a list).
   */
  private Ds123PortModel[] toDs123PortArray(List c)
  {
    return (Ds123PortModel[]) c.toArray(new Ds123PortModel[c.size()]);
  }

  /**
   * Returns an array of TdmPortModels (elements contained in a list).
   */
  private TdmPortModel[] toTdmPortArray(List c)
  {
    return (TdmPortModel[]) c.toArray(new TdmPortModel[c.size()]);
  }

  /**
   * EC1_PORT yields TdmPortModel entries, DS3 yields Ds123PortModel entries, and null yields every
   * descendant of class type 7. Any other type is logged, with a stack trace when debug is on, and
   * ends in an empty array.
   */
  protected PortModel[] getPortModels(eEqType eqType)
  {
    PortModel[] result = null;

    if (eqType != null)
    {
      switch (eqType.value())
      {
        case eEqType._EC1_PORT :
          result = toTdmPortArray(getDescendantsOfType(eqType));
          break;
        case eEqType._DS3 :
          result = toDs123PortArray(getDescendantsOfType(eqType));
          break;
        default :
          db.println("Could not get ports for DS3/EC1 Card!");
          if (db.on())
          {
            db.printStackTrace(new Exception());
          }
          break;
      }
    }
    else
    {
      List list = getDescendantsOfClassType(7);
      result = toPortArray(list);
    }
    // Never returns null, so callers can read the length and loop without a check.
    return result == null ? new PortModel[0] : result;
  }

  public Ds123LineModel[] getDs3Lines()
  {
    return (Ds123LineModel[]) getLineModels(eEqType.DS3);
  }

  public TdmLineModel[] getEc1Lines()
  {
    return (TdmLineModel[]) getLineModels(eEqType.EC1_PORT);
  }

  // IPortContainer
  public IPortContainer getBbeSlot()
  {
    return this;
  }

  /**
   * Returns an array of the line models contained by the ports of the given type.
   */
  protected InterfaceModel[] getLineModels(eEqType eqType)
  {

    InterfaceModel[] result = null;
    // An unsupported type yields zero ports here, and the default branch below then leaves result
    // null.
    PortModel[] ports = getPortModels(eqType);
    if (eqType == null)
    {
      result = new InterfaceModel[ports.length];
      for (int i = 0; i < ports.length; i++)
      {
        result[i] = (InterfaceModel) ports[i].getInterfaceModel();
      }
    }
    else
    {
      switch (eqType.value())
      {
        case eEqType._EC1_PORT :
          if (db.on())
          {
            db.println("Finding lines for Tdm ports...");
          }
          // The array is created with the concrete element type so that getEc1Lines can cast the
          // returned InterfaceModel[] to TdmLineModel[]. The cast on each element throws
          // ClassCastException if a port's interface model is of another class.
          result = new TdmLineModel[ports.length];
          for (int i = 0; i < ports.length; i++)
          {
            result[i] = (TdmLineModel) ports[i].getInterfaceModel();
          }
          break;
        case eEqType._DS3 :
          if (db.on())
          {
            db.println("Finding lines for Ds123 ports...");
          }
          // As with EC1, the Ds123LineModel[] runtime type is what lets getDs3Lines cast the
          // returned array.
          result = new Ds123LineModel[ports.length];
          for (int i = 0; i < ports.length; i++)
          {
            result[i] = (Ds123LineModel) ports[i].getInterfaceModel();
          }
          break;
        default :
          db.println("Could not get lines for DS3/EC1 Card!");
          if (db.on())
          {
            db.printStackTrace(new Exception());
          }
          break;
      }
    }
    return result == null ? new InterfaceModel[0] : result;
  }

  public int getMaxPorts()
  {
    return 48;
  }

  public eEqType[] getPortTypeList(int portNumber)
  {
    return new eEqType[] { eEqType.DS3, eEqType.EC1_PORT };
  }

  public boolean isComboModule()
  {
    return true;
  }

  public boolean allowsPortCreation()
  {
    return true;
  }

  public boolean allowsPortDeletion()
  {
    return true;
  }

  public boolean allowsPortEditing()
  {
    return false;
  }

  public boolean supportsLoopbackAis()
  {
    return true;
  }

  public boolean supportsTermLoopbackAis(IPortModel ports)
  {
    return true;
  }

  public boolean supportsAutoTrace()
  {
    return true;
  }

  public List getContainedPorts()
  {
    List ret = this.getDescendantsOfClassType(7);
   // getInterfaceModel throws CmsObjectNotExistException when the port
   // has been deleted, so such ports are removed from the list
    Iterator iter = ret.iterator();
    while (iter.hasNext())
    {
      try 
      {
        PortModel port = (PortModel) iter.next();
        // The call serves only as an existence check, and its result is discarded.
        port.getInterfaceModel();
      } 
      catch (CmsObjectNotExistException e) 
      {
        // Removing through the iterator keeps the traversal in progress valid.
        iter.remove();
      }
    }
    return ret;


  }

  public List getAvailablePortNumbers()
  {
    List result = new ArrayList();

    List containedPorts = getDescendantsOfClassType(7);

    // Each candidate from 1 to getMaxPorts() is checked against every contained port's position.
    // For example, ports at positions 1 and 3 give 2, 4, 5 and so on up to 48.
    for (int portIndex = 1; portIndex <= getMaxPorts(); ++portIndex)
    {
      boolean bAvailable = true;

      for (Iterator iterator = containedPorts.iterator(); iterator.hasNext();)
      {
        PortModel portModel = (PortModel) iterator.next();

        if (portModel.getPositionInParent() == portIndex)
        {
          bAvailable = false;
          break;
        }
      }

      if (bAvailable)
      {
        result.add(new Integer(portIndex));
      }
    }
    return result;
  }

  public PluggableSlotModel[] getPimSlots()
  {

    return new PluggableSlotModel[0];
  }

  public PluggableSlotModel[] getPpmSlots()
  {

    return new PluggableSlotModel[0];
  }

  public PimModel[] getPimModels()
  {
    return new PimModel[0];
  }

  public PpmModel[] getPpmModels()
  {
    return new PpmModel[0];
  }

  public PathTraceInfo[] getJ1PathTraceInfo() throws CTCUserException
  {
    List result = new ArrayList();
    // get info from each line
    result.addAll(Arrays.asList(getJ1PathTraceInfo(getDs3Lines())));
    // EC1 entries are appended after the DS3 entries, so the returned array lists DS3 lines first.
    result.addAll(Arrays.asList(getJ1PathTraceInfo(getEc1Lines())));
    return (PathTraceInfo[]) result.toArray(new PathTraceInfo[result.size()]);
  }
}
