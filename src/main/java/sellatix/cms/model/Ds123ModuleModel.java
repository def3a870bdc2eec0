/*
 * Models a module whose ports are Ds123PortModel children and whose lines are Ds123LineModel
 * objects, and answers port-level questions for it. Port numbers passed in are 1-based and are
 * checked against the count of descendants of class type 7. For the card types listed in
 * isElectricalCard, HO and LO numbers are worked out here: the code starts at the first pair for
 * the node's framing type and steps one group per port. Other cards defer to ModuleModel.
 * Connection lists and loopback AIS support are also decided here, the latter from the node's
 * platform and the card type.
 */
package sellatix.cms.model;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.LinkedList;
import java.util.List;

public class Ds123ModuleModel extends ModuleModel
{

/**
 Maximum # of DS1s per DS3
*/
protected static final int DS1SPERDS3 = 28;

public Ds123ModuleModel(NodeModelDelegate nodeModelDelegate,
                        Entity entity, int entityIndex,
                        eEqType eqTypeEnum, eClass classTypeEnum,
                        int debugMask)
  {
  super(nodeModelDelegate, entity, entityIndex,
        eqTypeEnum, classTypeEnum,
        debugMask);
  }

/**
 * Builds one entry per port, in the order getPortModels returns them, by casting each port's
 * interface model; a port whose interface model is not a Ds123LineModel makes the cast throw
 * ClassCastException.
 */
protected InterfaceModel[] getLineModels(eEqType eqTypeEnum)
  {
  PortModel[] portModels = getPortModels(eqTypeEnum);
  Ds123LineModel lineModels[] = new Ds123LineModel[portModels.length];

  for (int i=0; i < portModels.length; i++)
  {
    lineModels[i] = (Ds123LineModel)portModels[i].getInterfaceModel();
  }

  return lineModels;
  }

/**
 * A non-null type selects direct children of that equipment type; null selects every descendant of
 * the port class type instead. The result is never null, so callers can loop over it without a
 * check.
 */
protected PortModel[] getPortModels(eEqType eqTypeEnum)
  {
  Ds123PortModel portModels[] = null;

  if (eqTypeEnum != null)
    {portModels = (Ds123PortModel[])
                  getChildrenOfType(eqTypeEnum).toArray(
                  	new Ds123PortModel[]{});}
  else
    {// 7 is the port class type
     portModels = (Ds123PortModel[])
                  getDescendantsOfClassType(7).toArray(
                  	new Ds123PortModel[]{});}

  if (portModels==null)
    portModels = new Ds123PortModel[]{};

  return portModels;
  }

public List getConnectionsList()
  {
  List connList = null;
 
  ProtectionGroupModel pgroupModel = getProtectionGroupModel();
 
  // A protect module reports the connections of the module it protects, taken from its protection
  // group; if that group has no protected module, the list stays null here and becomes an empty
  // list below.
  if (pgroupModel!=null && isProtectModule())
  {
    ModuleModel moduleModel = pgroupModel.getProtectedModuleModel();
 
    if (moduleModel!=null)
      connList = moduleModel.getConnectionsList();
    }
  else
  {
    // Otherwise the list joins the connections of each port in port order, so a module with no
    // ports yields an empty list.
    PortModel portModels[] = getPortModels();
    connList = new LinkedList();
 
    for (int i=0; i < portModels.length; i++)
    {
      connList.addAll(portModels[i].getConnectionsList());
    }
  }
 
  if (connList == null)
  {
    connList = new LinkedList();
  }
 
  return connList;
  }

public String toString()
  {
  return "Ds123"+super.toString();
  }

/**
 Tells whether the module's equipment type is one of the electrical cards.
*/
protected boolean isElectricalCard()
  {
  boolean isElectricalCard = false;

  // Any equipment type not listed falls through and leaves the result false.
  switch (getEqType())
    {
    case eEqType._DS1_LINE_CARD :
    case eEqType._DS1N_LINE_CARD :
    case eEqType._DS3_LINE_CARD :
    case eEqType._DS3N_LINE_CARD :
    case eEqType._DS3XM_LINE_CARD :
    case eEqType._EC1_LINE_CARD :
    case eEqType._EC1N_LINE_CARD :
    case eEqType._E1N_LINE_CARD :
    case eEqType._E3_LINE_CARD :
    case eEqType._DS3I_LINE_CARD :
    case eEqType._DS3IN_LINE_CARD :
    case eEqType._E1_LINE_CARD :
    case eEqType._E1_42_LINE_CARD :
    case eEqType._E1N_42_LINE_CARD :
    case eEqType._DS3XM12_LINE_CARD :
    case eEqType._DS3_EC1_48_LINE_CARD :
    case eEqType._DS1I_LINE_CARD :
    case eEqType._DS1_E1_56_LINE_CARD :
    case eEqType._DS1_28_DS3_EC1_3_LINE_CARD :
    case eEqType._DS1_84_DS3_EC1_3_LINE_CARD :
        isElectricalCard = true;
        break;
    }

  return isElectricalCard;
  }

protected int getNumPorts()
  {
  return getDescendantsOfClassType(7).size();
  }

protected void checkPortNumber(int portNumber)
  {
  int numPorts = getNumPorts();

  // Port numbers are 1-based: with 3 ports, 1 to 3 pass and 0 or 4 throw; a module with no ports
  // rejects every number.
  if (portNumber <= 0 || portNumber > numPorts)
    {
    throw new IllegalArgumentException( "invalid port #" +
                                         portNumber);
    }

  }

/**
 * The HO/LO pair starts at the first number for the node's framing type and circuit size. It is
 * then moved by portNum-1 groups: port 3 moves it by 2 groups. For electrical cards, when ihlnum is given, it is
 * overwritten in place and also carries the result, so the caller sees its HO and LO reset and
 * offset.
 */
ILoNum getLoNumForPort(int portNum, int lowestRate, IHoLoNum ihlnum)
  {
  checkPortNumber(portNum);

  ILoNum ilnum=null;
                                  // Framing Type
  int frmType = getNodeModel().getFramingType();

  CircuitSize cktSizeLo =
     CircuitSize.width2sizeOfLoCircuit(lowestRate);

  int cktSize = cktSizeLo.getEnum();

  // Ports map to zero-based group offsets, so port 1 stays on the first HO/LO pair.
  int index = portNum-1;
  IHoNum ihnum1 = HoLoFactory.createFirstHoNum(frmType);
  ILoNum ilnum1 = HoLoFactory.createFirstLoNum(frmType, cktSize);
  IHoLoNum ihlnum1 = null;

  // A caller's pair is reused only for electrical cards; otherwise a new pair is made and the
  // caller's object is left untouched.
  if (ihlnum==null || !isElectricalCard())
    {ihlnum1 = HoLoFactory.createHoLoNum(ihnum1,ilnum1);}
  else
    {ihlnum1=ihlnum; ihlnum1.setHoNum(ihnum1);
     ihlnum1.setLoNum(ilnum1);}

  // Non-electrical cards ignore the pair built above and take the base model's answer.
  if (isElectricalCard())
    {
    HoLoFactory.increaseGroupOffset(ihlnum1, index);
    ilnum = ihlnum1.getLoNum();
    }
  else
    {ilnum = super.getLoNumForPort(portNum, lowestRate);}

  return ilnum;
  }

/**
 * Passes no pair, so a fresh one is made on each call and no caller object is changed.
 */
public ILoNum getLoNumForPort(int portNum, int lowestRate)
  {
  return getLoNumForPort(portNum, lowestRate, null);
  }

IHoNum getHoNumForPort(int portNum, int lowestRate, IHoLoNum ihlnum)
  {
  checkPortNumber(portNum);

  IHoNum ihnum=null;
                                  // Framing Type
  int frmType = getNodeModel().getFramingType();
  CircuitSize cktSizeLo =
     CircuitSize.width2sizeOfLoCircuit(lowestRate);

  int cktSize = cktSizeLo.getEnum();

  int index = portNum-1;

  // Same stepping as getLoNumForPort, but the HO part of the offset pair is returned; for other
  // cards the base model decides and any given pair is not touched.
  if (isElectricalCard())
    {
    IHoNum ihnum1 = HoLoFactory.createFirstHoNum(frmType);
    ILoNum ilnum1 = HoLoFactory.createFirstLoNum(frmType, cktSize);
    IHoLoNum ihlnum1=null;

    if (ihlnum==null)
      {ihlnum1 = HoLoFactory.createHoLoNum(ihnum1,ilnum1);}
    else
      {ihlnum1=ihlnum; ihlnum1.setHoNum(ihnum1);
       ihlnum1.setLoNum(ilnum1);}

    HoLoFactory.increaseGroupOffset(ihlnum1, index);
    ihnum = ihlnum1.getHoNum();
    }

  else
   {ihnum = super.getHoNumForPort(portNum, lowestRate);}

  return ihnum;
  }

public IHoNum getHoNumForPort(int portNum, int lowestRate)
  {
  return getHoNumForPort(portNum, lowestRate, null);
  }

public boolean supportsLoopbackAis()
  {
  return true;
  }

public boolean supportsFacilitiesLoopbackAis(IPortModel portModel)
  {
  boolean isSupported = true;

  IPlatform platform =
      ((NodeModelDelegate)getNodeModel()).getPlatform();

  int portIndex = getEqType();

  // Facilities loopback AIS is refused only for the E3 card on a 454 or 455 platform; every other
  // combination returns true.
  if (
        (
          platform.is454() || platform.is455()
        )
              &&
                portIndex == eEqType._E3_LINE_CARD
      )
  {
    isSupported = false;
  }

return isSupported;
}

public boolean supportsTermLoopbackAis(IPortModel portModel)
  {
  boolean isSupported = true;

  IPlatform platform =
      ((NodeModelDelegate)getNodeModel()).getPlatform();

  int portIndex = getEqType();

  // Terminal loopback AIS is refused on a 454 or 455 platform for the EC1, E3, DS3, DS3E and DS3I
  // cards; other cards and platforms return true.
  if (
        (
          platform.is454() || platform.is455()
        )
              &&

        (
          portIndex == eEqType._EC1_LINE_CARD ||
          portIndex == eEqType._E3_LINE_CARD ||
          portIndex == eEqType._DS3_LINE_CARD ||
          portIndex == eEqType._DS3E_LINE_CARD ||
          portIndex == eEqType._DS3I_LINE_CARD
        )
      )
  {
    isSupported = false;
  }

return isSupported;
}

}
