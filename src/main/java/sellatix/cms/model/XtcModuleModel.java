/*
 * Models a combo module whose ports carry DS1 and DS3 lines. getPortModels fetches the ports as
 * Ds123PortModel arrays, and getLineModels casts each port's interface model to Ds123LineModel.
 * The DS1 and DS3 getters, connection listing and path trace all build on these two. A protect
 * module reports the connections of the module it protects.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.LinkedList;
import java.util.List;

public class XtcModuleModel extends ModuleModel implements IModuleModel
{
   public XtcModuleModel(NodeModelDelegate nm, Entity moduleEntity, int index, eEqType eq, eClass objClass, int objIndex) {
      super(nm, moduleEntity, index, eq, objClass, objIndex);
   }

   /**
    * Every port's interface model is cast to Ds123LineModel, so getDs1Lines and getDs3Lines can
    * cast the result to Ds123LineModel[].
    */
   protected InterfaceModel[] getLineModels(eEqType objectType)
   {
      PortModel[] portModels = getPortModels(objectType);
      Ds123LineModel[] lines = new Ds123LineModel[portModels.length];
      for (int i = 0; i < portModels.length; i++)
      {
         lines[i] = (Ds123LineModel) portModels[i].getInterfaceModel();
      }
      return lines;
   }

   /**
    * A given type looks only at direct children, while a null type gathers all descendants of
    * class type 7. Both cases are collected into a Ds123PortModel array.
    */
   protected PortModel[] getPortModels(eEqType objectType)
   {
      Ds123PortModel[] modArray = null;

      if (objectType != null)
      {
         modArray = (Ds123PortModel[]) getChildrenOfType(objectType)
                  .toArray(new Ds123PortModel[0]);
      }
      else
      {
	     List modelList = getDescendantsOfClassType(7);
         modArray = (Ds123PortModel[]) modelList
                  .toArray(new Ds123PortModel[0]);
      }

      if (modArray == null)
         modArray = new Ds123PortModel[0];
      return modArray;
   }

   public Ds123LineModel[] getDs1Lines()
   {
      return (Ds123LineModel[]) getLineModels(eEqType.DS1_VT_MAPPED);
   }

   public Ds123LineModel[] getDs3Lines()
   {
      return (Ds123LineModel[]) getLineModels(eEqType.DS3);
   }

   public EnvAlarmModel[] getAlarmInput()
   {
		List alarmModels = getEnvModels(eEqType.ENVIRONMENT_ALARM);
		return (EnvAlarmModel[]) alarmModels.toArray(new EnvAlarmModel[alarmModels.size()]);
   }

   public EnvControlModel[] getControlOutput()
   {
		List alarmModels = getEnvModels(eEqType.ENVIRONMENT_CONTROL);
		return (EnvControlModel[]) alarmModels.toArray(new EnvControlModel[alarmModels.size()]);
   }

   /**
    * A protect module has no lines of its own here and returns its protected module's list, or an
    * empty list when there is none. Otherwise DS3 connections come first, then DS1.
    */
   public List getConnectionsList() {
	  if (isProtectModule()) {
		 XtcModuleModel modMod = (XtcModuleModel) getProtectionGroupModel().getProtectedModuleModel();
		 return (modMod != null ? modMod.getConnectionsList() : new LinkedList());
	  }
	  List connList = new LinkedList();
	  addConnectionList(connList, getDs3Lines());
	  addConnectionList(connList, getDs1Lines());
	  return connList;
   }
   /**
    * A line that throws IllegalArgumentException is skipped, and the remaining lines are still
    * collected.
    */
   private static void addConnectionList(List allConns, Ds123LineModel[] lines) {

      for (int i = 0; i < lines.length; i++) {
		try {
		   List conns = lines[i].getConnectionsList();
		   allConns.addAll(conns);
		} catch (IllegalArgumentException iae) {}
      }
   }
   protected List getEnvModels(eEqType eqType) {
	  List envPoints = getDescendantsOfType(eqType);
	  return envPoints;
   }
   /**
    * High-order DS1 circuits group every DS1_VT_MAPPED descendant of the module, with no per-STS
    * window.
    */
   public List getPortsInGroup(IPortModel origin, int wSize) {
	   CircuitSize ws = CircuitSize.getCircuitSize(wSize);
	  if (ws.isLo(getNodeModel().getFramingType()) || origin.getEqType() != eEqType._DS1_VT_MAPPED) {
		 return super.getPortsInGroup(origin, wSize);
	  }
     return getDescendantsOfEqType(eEqType._DS1_VT_MAPPED);
   }
	public String toString() {
		return "Xtc" + super.toString();
	}
	protected IPortModel getPortModelForHoPath(IEntityModel container, IHoNum homNum) {
		return (IPortModel) container;
	}
	
	/**
	 * The low-order path's flat number is used directly as the DS1 port number, and the high-order
	 * path is ignored.
	 */
	protected IPortModel getPortModelForLoPath(IEntityModel container, IHoNum hoPathId, ILoNum loPathId) {
		return getPortByNumberAndType(eEqType.DS1_VT_MAPPED, new int[] { loPathId.getIdlFlatNum()});
	}
	boolean isPortNumUnique(int idlPort) {
		return false;
	}
	/**
	 * Only the class of the first line is checked.
	 */
	public boolean supportsJ1PathTrace(InterfaceModel[] pathTraceLines) {
		return   (pathTraceLines != null) &&
				 (pathTraceLines.length > 0) &&
				 (pathTraceLines[0] instanceof Ds1LineModel);
	}
	public InterfaceModel[] getPathTraceLines() {
		return getLineModels(eEqType.DS1_VT_MAPPED);
	}
	public boolean isComboModule() {
		return true;
	}
	boolean supportXC() {
		return true;
	}
	/**
	 * @return true when the board must always send AIS-V on defects.
	 */
	public boolean mustTheBoardAlwaysSendAISVOnDefects() {
		return false;
	}
}
