/*
 * Models a DS1 line. It finds the pool that holds the line's connections, clears the line's
 * statistics, and reads and writes its sync, AIS, retiming and mapping settings. Each setting goes
 * through an accessor whose get and set calls throw IDL exceptions. These are CORBA UserException
 * subclasses, so each catch list keeps the specific ones before the final UserException. Specific
 * exceptions are wrapped in the matching local types. The rest are passed to doUnknown and its
 * result is thrown, except in clearStats, which logs them and returns.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Ds123Media.eDs1Mapping;
import sellatix.cms.idl.Ds123Media.xBusy;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xSyncProvBusy;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.ComparisonUtil;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.omg.CORBA.UserException;

public class Ds1LineModel extends Ds123LineModel
{

public Ds1LineModel(NodeModelDelegate nmd, int lineIndex)
{
super(nmd, lineIndex);
}

public Ds1LineModel(NodeModelDelegate nmd, int lineIndex,
               sInterface iface)
{
super(nmd, lineIndex, iface);
}

public List getConnectionsList()
  {
  PortModel portModel = null;
  ModuleModel mModel = null;
  PoolModel pModel = null;


  try
  {
  // A missing port entity is only logged when db.on() is true; portModel then stays null, no pool
  // is looked up and an empty list is returned.
  portModel = (PortModel)getPortModel();
  }
  catch (AbstractCmsNoSuchEntityException noe)
  {
      if(db.on())
          db.printStackTrace(noe);
  }

  if (portModel!=null)
    {mModel=(ModuleModel)portModel.getModuleModel();}


  if (mModel!=null)
    {
    NodeModelDelegate nmd = getNodeModelDelegate();

    // verify that the module is a combo module instead of checking the
    // eqtype.

      if (!mModel.isComboModule() && !(mModel instanceof RanSvcModuleModel))
        {// modules with 1-1 port-pool relationship
         // Plain modules have one pool per module, found at the module's entity index; combo and
         // RanSvcModuleModel modules search for the pool as below.
         int lineIndex = mModel.getEntityIndex();
         pModel = (PoolModel)nmd.getPoolModels().
                  getPoolModel(lineIndex);
        }
      else
        {//  for combo modules find smallest index for the
         //  equipped pools.

         List lineModels;
         int lineIndex, indx, leastIndx, preIndx;
         int equippedLineIndx, pinlineIndx;
         leastIndx = indx = portModel.getIndex();


         // The smallest index among the module's ports of this port's equipment type becomes the
         // lowest equipped index; if there are none, this port's own index is used.
         lineModels = mModel.getDescendantsOfType(portModel.getEqTypeEnum());
         if ((lineModels != null) && (lineModels.iterator().hasNext()))
         {
           PortModel pModels;

           Iterator iter = lineModels.iterator();
           pModels = (PortModel) iter.next();

           leastIndx = indx = pModels.getIndex();

           while(iter.hasNext())
           {
             pModels = (PortModel) iter.next();
             indx = pModels.getIndex();

             // smallest indx value wins
             if (ComparisonUtil.compare(indx, leastIndx) < 0)
             {
               leastIndx = indx;
             }
           }
        }

         lineIndex = portModel.getIndex(); // from port
         equippedLineIndx = leastIndx;

         // Rounds the port index down to the start of its group of 7, counted from the lowest
         // index, then limits the search to 28 indices back but not below the lowest. With lowest
         // 1 and port 10, (10-1)%7 is 2, so the search starts at 8 and stops at 1; with port 40 it
         // checks 36, 29, 22, 15 and 8.
         pinlineIndx = lineIndex - ((lineIndex - equippedLineIndx)% 7);
         preIndx = pinlineIndx-28 < leastIndx ? leastIndx:pinlineIndx-28;

         // first check for equipped pool based on port index,
         // check back 28 pools if needed from current 1,8,15,22 pool
         while (pModel==null && pinlineIndx >= preIndx )
         {
           pModel = (PoolModel)nmd.getPoolModels().
                    getPoolModel(pinlineIndx);
           // Stepping by 7 visits each earlier group start in turn until one has a pool or the
           // window ends.
           pinlineIndx -= 7;
         }
         // if didn't find one yet, just get equipped lowest pool index
         if (pModel == null)
         {
           // Falls back to the pool at the lowest equipped index; if that is also missing, an
           // empty list is returned.
           pModel = (PoolModel)nmd.getPoolModels().
                    getPoolModel(equippedLineIndx);
         }
      }
   }


   if (pModel!=null)
     {
     // portModel cannot be null here, since a pool is only looked up once a port and its module
     // were found.
     List connList = pModel.getConnectionsList(portModel);

     if(db.on())
         db.println("DS1 ConnectionsList: " + connList.size() + "(size), " +
                             connList);

     return connList;
     }

   return new LinkedList();
  }

public void clearStats(boolean allAvailable, eIntervalType intervalType)
  throws NoSuchInterface, WrongInterfaceType,
         InternalCommError
{
  try
  {
    // The stats accessor takes three values in this order: whether all available intervals are
    // cleared, the interval type, and the traffic direction, which is always both transmit and
    // receive.
    Object params[] = new Object[3];
    params[0] = new Boolean(allAvailable);
    params[1] = intervalType;
    params[2] = eTrafficDirection.DIR_TXRX;

    stats.set(params);
  }

  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }

  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }

  catch (xInternalCommError xice)
  {
    throw new InternalCommError(xice);
  }

  catch (UserException ue)
  {
    // Other user exceptions are logged and the method returns normally, so callers see no error.
    db.println("Caught UserException in DS1LineModel.clearStats...");
    db.printStackTrace(ue);
  }
}

/* Sync Config */
public sLineSyncConfig getSyncConfig()
  throws
    NoSuchInterface,
    UnsupportedOperation
{
  Object params[] = null;

  try
  {
    // The accessor's value is cast straight to sLineSyncConfig, so a value of another type throws
    // ClassCastException rather than a declared exception.
    return (sLineSyncConfig)getSyncConfigCV().get();
  }

  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }

  catch (xUnsupportedOperation xuo)
  {
    throw new UnsupportedOperation(xuo);
  }

  catch (UserException ue)
  {
    throw doUnknown("getSyncConfig", ue);
  }
}

/* Sync Config */
public void setSyncConfig(sLineSyncConfig sLSC)
  throws
    NoSuchInterface,
    UnsupportedOperation,
    ConfigError,
    SyncProvError
{

  try
  {
    getSyncConfigCV().set(sLSC);
    return;
  }

  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }

  catch (xUnsupportedOperation xuo)
  {
    throw new UnsupportedOperation(xuo);
  }

  catch (xConfigError xce)
  {
    throw new ConfigError(xce);
  }

  catch (xSyncProvBusy xspb)
  {
    // A busy sync provider is reported with a fixed message instead of the wrapped exception,
    // telling the user the port is the clock source.
    throw new SyncProvError(
        "Cannot change configuration. " +
        "The port is used as the system clock source by manual/force switch.");
  }

  catch (UserException ue)
  {
    throw doUnknown("setSyncConfig", ue);
  }

}

public boolean getSndAISVForDs1AISEnabled()
    throws NoSuchInterface, WrongInterfaceType
{
  try
  {
   // The Boolean from the accessor is unboxed, so a null value would throw NullPointerException.
   return ((Boolean)getSndAISVForDs1AISEnabledCV().get()).booleanValue();
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (UserException ue)
  {
    throw doUnknown("getSndAISVForDs1AISEnabled", ue);
  }
}

/* controls raising DS1 AIS for LOF */
public boolean getRaiseDs1AISForLOFEnabled()
    throws NoSuchInterface, WrongInterfaceType
{
  try
  {
    return ((Boolean)getRaiseDs1AISForLOFEnabledCV().get()).booleanValue();
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (UserException ue)
  {
    throw doUnknown("getRaiseDs1AISForLOFEnabled", ue);
  }
}

/* DS1 retiming display and control */
public boolean getDs1RetimingEnabled()
  throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType
{
  try
  {
    return ((Boolean)getDs1RetimingEnabledCV().get()).booleanValue();
  }
  catch (xUnsupportedOperation xuo)
  {
    throw new UnsupportedOperation(xuo);
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (UserException ue)
  {
    throw doUnknown("getDs1RetimingEnabled", ue);
  }
}

/* DS1 retiming display and control */
public void setDs1RetimingEnabled(boolean enable)
  throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType, Busy
{
  try
  {
    getDs1RetimingEnabledCV().set(new Boolean(enable));
  }
  catch (xUnsupportedOperation xuo)
  {
    throw new UnsupportedOperation(xuo);
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (xBusy xb)
  {
    // A busy port is reported with a message looked up in ErrorMsg by its error id, instead of
    // wrapping the IDL exception.
    throw new Busy(ErrorMsg.getString(EMC.EID_FAIL_RETIMING_PORT_BUSY));
  }
  catch (UserException ue)
  {
    throw doUnknown("setDs1RetimingEnabled", ue);
  }
}

public eDs1Mapping getDs1Mapping()
  throws WrongInterfaceType, UnsupportedOperation, NoSuchInterface
{
  try
  {
    return (eDs1Mapping)getDs1MappingCV().get();
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (xUnsupportedOperation xuo)
  {
    throw new UnsupportedOperation(xuo);
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (UserException ue)
  {
    throw doUnknown("getDs1Mapping", ue);
  }
}

public void setDs1Mapping(eDs1Mapping ds1Map)
  throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, ConfigError
{
  try
  {
    // Besides setSyncConfig, only this setter maps xConfigError to ConfigError.
    getDs1MappingCV().set(ds1Map);
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (xUnsupportedOperation xuo)
  {
    throw new UnsupportedOperation(xuo);
  }
  catch (xConfigError xce)
  {
    throw new ConfigError(xce);
  }
  catch (UserException ue)
  {
    throw doUnknown("setDs1Mapping", ue);
  }
}

public void setSndAISVForDs1AISEnabled(boolean enable)
    throws NoSuchInterface, WrongInterfaceType
{
  try
  {
    getSndAISVForDs1AISEnabledCV().set(new Boolean(enable));
    return;
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (UserException ue)
  {
    throw doUnknown("setSndAISVForDs1AISEnabled", ue);
  }
}

/* controls raising DS1 AIS for LOF */
public void setRaiseDs1AISForLOFEnabled(boolean enabled)
  throws NoSuchInterface, WrongInterfaceType
{
  try
  {
    getRaiseDs1AISForLOFEnabledCV().set(new Boolean(enabled));
    return;
  }
  catch (xNoSuchInterface xnsi)
  {
    throw new NoSuchInterface(xnsi);
  }
  catch (xWrongInterfaceType xwit)
  {
    throw new WrongInterfaceType(xwit);
  }
  catch (UserException ue)
  {
    throw doUnknown("setRaiseDs1AISForLOFEnabled", ue);
  }
}

} //Ds1LineModel
