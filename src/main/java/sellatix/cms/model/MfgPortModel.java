/*
 * Models a port that can also carry manufacturing data. The constructor tries to narrow the entity
 * to a module reference and creates the MfgDataHelper immediately. If narrowing fails, the helper
 * has no reference and returns placeholder records. The IMfgData methods, refresh and disposal all
 * delegate to that helper before the port superclass does its own work.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.IModuleHelper;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.util.SDebug;

import java.util.Map;

import org.omg.CORBA.BAD_PARAM;

public class MfgPortModel extends PortModel implements IMfgData
{
   protected MfgDataHelper mfgData = null;
   protected IModule imoduleRef = null;

   public MfgPortModel(NodeModelDelegate node, Entity entRef, int idx,
                       eEqType eqType, eClass eqClass, int posInParent)
   {
      this(node, entRef, idx, eqType, eqClass, posInParent,
           node.getChildDebug(MfgPortModel.class));
   }

   public MfgPortModel(NodeModelDelegate node, Entity entRef, int idx,
                       eEqType eqType, eClass eqClass, int posInParent,
                       SDebug debug)
   {
      super(node, entRef, idx, eqType, eqClass, posInParent, debug);
      index = idx;
    
      if (db.on())
         db.println("constructor: entry");
      // Narrowing throws BAD_PARAM for a non-module entity. The port is still built, and the
      // helper falls back to its placeholder record.
      try
      {
         imoduleRef = getRefFromHelper(entRef);
      }
      catch (BAD_PARAM e)
      {
         // not a module entity; imoduleRef stays null
      }
      // The helper is created here rather than on first use, so mfgData is non-null for every
      // later call, including dispose.
      mfgData = new MfgDataHelper(imoduleRef, this);
      if (db.on())
         db.println("constructor: exit");
   }

   public void init()
   {
      if (db.on())
         db.println("init(): entry " + this);
      super.init();
      if (db.on())
         db.println("init(): exit " + this);
   }

   protected IModule getRefFromHelper(Entity entRef)
   {
      return IModuleHelper.narrow(entRef);
   }

   protected IModule getIModuleRef()
   {
      return imoduleRef;
   }

   public sMfgData_2_01 getMfgData()
   {
      return mfgData.getMfgData();
   }

   public void setMfgData(sMfgData_2_01 mfgData)
   {
      this.mfgData.setMfgData(mfgData);
   }

   public Map getExtraInfoMap()
   {
      return mfgData.getExtraInfoMap();
   }

   public void setExtraInfoMap(Map map)
   {
      mfgData.setExtraInfoMap(map);
   }

   /**
    * The manufacturing-data cache is refreshed and setChanged is set before the superclass update
    * runs.
    */
   protected void updateLocal()
   {
      if (db.on())
         db.println("updateLocal(): entry");
      mfgData.update();
      setChanged();
      super.updateLocal();
      if (db.on())
         db.println("updateLocal(): exit");
   }

   /**
    * The helper is released before the superclass tears down the rest of the port.
    */
   public void dispose()
   {
      mfgData.dispose();
      super.dispose();
   }

   public void destroy()
   {
      if (db.on())
         db.println("destroy(): entry");
      super.destroy();
   }

   public String toString()
   {
      return "MfgPortModel[" + toShortString() + "]";
   }
}
