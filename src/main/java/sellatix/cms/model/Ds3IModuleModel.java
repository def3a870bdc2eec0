/*
 * Specialises the DS1 module model for a card whose ports are addressed by STS number. Both the
 * high-order and the low-order path lookups resolve to the port numbered by the STS of the
 * high-order number. Service type 2 groups ports in consecutive threes, and other service types
 * use the inherited grouping.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SonetHoNum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class Ds3IModuleModel extends Ds1ModuleModel
{
  //////// Public methods ////////////////////////////////
  public Ds3IModuleModel(NodeModelDelegate ndm,Entity ref , int id, eEqType type, eClass cls, int flgs)
  {
    super(ndm,ref,id,type,cls,flgs);
  }


  protected IPortModel getPortModelForLoPath(IPortModel node, ILoNum idlLoNum, IHoNum hoNum)
  {
    // The low-order number is ignored, so a low-order path maps to the same port as its high-order
    // path.
    return getPortModelForHoPath(node, hoNum);
  }

  protected IPortModel getPortModelForHoPath(IPortModel node, IHoNum hoNum)
  {
    // The cast requires a SonetHoNum, and any other IHoNum implementation throws
    // ClassCastException.
    SonetHoNum sHoNum = (SonetHoNum)hoNum;
    return getPortByNumberAndType(null,new int[] {sHoNum.getStsNum()});
  }

  /**
   * For service type 2 the ports are grouped in threes.
   */
  public List getPortsInGroup(IPortModel port, int serviceType)
  {
	List ret = null;
    if(serviceType == 2)
    {
      final int circuitSize = 3;
      int portNum = port.getPort();
      ret = new ArrayList();
      // Example: port 5 gives groupNum (5-1)/3 = 1, so the range is 4, 5, 6.
      int groupNum = (portNum - 1) / circuitSize;
      int portRange[] = { groupNum * circuitSize + 1, groupNum * circuitSize + 2,
          groupNum * circuitSize + 3,};
      for(Iterator i = this.getChildren().iterator(); i.hasNext();)
      {
        IPortModel temp = (IPortModel) i.next();
        // binarySearch is valid because portRange is built in ascending order. Children whose port
        // number falls outside the range are skipped.
        if(Arrays.binarySearch(portRange, temp.getPort()) >= 0) ret.add(temp);
      }
    }
    else
      ret = super.getPortsInGroup(port,serviceType);
    return ret;
  }

  
  public List getPortsInGroup(IHoNum hoNumber) {
      
      // Only valid for framing type 0.
      if(getNodeModel().getFramingType() != 0) {
          throw new IllegalStateException("Wrong framing type");
      }
      
      // Find the port at the desired position.
      IPortModel pm = null;
      // The child whose position in its parent equals the high-order number is taken as the seed
      // port. It is then expanded to its group of three through service type 2.
      short portNum = hoNumber.getHoNum();
      Iterator iter = getChildren().iterator();
      while(iter.hasNext()) {
          pm = (IPortModel) iter.next();
          if(pm.getPositionInParent() == portNum) {
              break;
          }
      }
      return getPortsInGroup(pm, 2);
  }
  
} // Ds3IModuleModel
