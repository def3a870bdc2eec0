/*
 * Models one port of a Ds123 module and exposes its interface model as a Ds123LineModel. It
 * adjusts VT and LO limits by the type of the port's module, and remaps admin state handling by
 * the port's own type.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;

public class Ds123PortModel extends PortModel
{

public Ds123PortModel(NodeModelDelegate nodeModelDelegate,
                     Entity entity, int entityIndex,
                     eEqType eqTypeEnum, eClass classTypeEnum,
                     int debugMask)
  {
  super(nodeModelDelegate, entity, entityIndex,
        eqTypeEnum, classTypeEnum,
        debugMask, nodeModelDelegate.getChildDebug(Ds123PortModel.class) );
  }

public void init()
  {
  super.init();
  }

public Ds123LineModel getDs123LineModel()
  {
  return (Ds123LineModel)getInterfaceModel();
  }

/**
   For module type 47 return the number of equipped VT ports
   instead of the default maximum.
*/
public int getMaxVt()
  {
  IModuleModel mm = getModuleModel();
  int eqtype = mm.getEqType();
  // For this card, the limit is the count of VT-mapped DS1 descendants of the module, so it can be
  // zero.
  if (eqtype==eEqType._XTC_CARD)
    {
    int vtSize = mm.getDescendantsOfEqType(eEqType._DS1_VT_MAPPED).size();
    return vtSize;
    }
  else
    return super.getMaxVt();
  }

/**
   assume that we are at a hi port.
*/
public ILoNum getMaxLo(int lowestRate)
  {
  IModuleModel mm = getModuleModel();
  int eqType = mm.getEqType();
  switch (eqType)
    {
    case eEqType._XTC_CARD:
    case eEqType._CTX_CARD:
      int vtCount = mm.getDescendantsOfEqType(eEqType._DS1_VT_MAPPED).size();
      // With n VT-mapped descendants, the result is the first LO number moved by n-1 groups, so 3
      // gives an offset of 2. With none, the case breaks and null is returned, as it is for any
      // other card type.
      if (vtCount!=0)
         return HoLoFactory.addGroupOffset(
          HoLoFactory.createFirstLoNum(node.getFramingType(), lowestRate),
          vtCount-1);
      break;
    case eEqType._RAN_SVC_LINE_CARD:
       return mm.getMaxLo(lowestRate);
    }
  return null;
  }

public String toString()
  {
  return "Ds123"+super.toString();
  }

public boolean isInLoopback()
  {
  int lb = ((Ds123LineModel)getInterfaceModel()).getLoopbackAsInt();
  // Any nonzero loopback value counts as being in loopback.
  return lb != 0;
  }

public boolean maybeSetAdminState(int adminstate, int line, int operState)
  throws NoSuchInterface, LoopbackActive, UnsupportedOperation,
         SyncProvError, InvalidState
   {
   db.info("Ds123PortModel.maybeSetAdminState()");

   if (line==2)
     {
     // remap the operational state for certain port types
     if (operState == 1 && getEqType() == eEqType._DS1_VT_MAPPED )
             operState = 0;
     else if (operState == 12 && getEqType() == eEqType._DS1_VT_MAPPED )
             operState = 9;
     else if (operState == 12 && getEqType() == eEqType._E1_PORT)
             operState = 10;
     }

   return super.maybeSetAdminState(adminstate, line, operState);
   }

}
