/*
 * Adapts one module's manufacturing-data record, read and written through a remote IModule
 * reference, to the IMfgData interface used by equipment models. The inner MfgData cache supplies
 * the remote read, write and copy hooks, and the public getters and setters all go through that
 * cache. The free-text extraInfo field is also exposed as a key/value map: it is parsed on read
 * and rebuilt and written back on write. The owning model drives cache refresh and teardown
 * through update and dispose.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.IModule;
import sellatix.cms.idl.Equipment.sMfgData_2_01;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.omg.CORBA.UserException;

public class MfgDataHelper implements IMfgData
{
   /**
    * Owning model: its node is handed to the cache, and its equipment type fills the placeholder
    * record when there is no module reference.
    */
   EntityModel entModel;
   /**
    * May be null when the entity is not a module; getMfgData then builds a placeholder instead of
    * touching the cache.
    */
   IModule modRef;
   MfgData mfgData;

   /**
    * Cache hooks for the remote record: getValue reads the whole struct, setValue programs it
    * back, cloneValue copies it.
    */
   class MfgData extends CachedValue
   {
      public MfgData(String name)
      {
         super(entModel.node, name);
      }

      protected void setValue(Object obj) throws UserException
      {
         modRef.programMfgData((sMfgData_2_01) obj);
      }

      protected Object getValue() throws UserException
      {
         return modRef.mfgData_2_01();
      }

      /**
       * Shallow copy: a new struct holding the same field values, so reassigning a field of the
       * copy leaves the cached struct unchanged.
       */
      protected Object cloneValue()
      {
         sMfgData_2_01 mfgData = (sMfgData_2_01) value;
         return new sMfgData_2_01(mfgData.eqType, mfgData.partNumber,
                                  mfgData.revision, mfgData.serialNumber,
                                  mfgData.cleiCode, mfgData.name,
                                  mfgData.applicationFileName, mfgData.extraInfo,
                                  mfgData.firmwareVersion, mfgData.userCode,
                                  mfgData.idPromVersion,
                                  mfgData.compatibilityByte,
                                  mfgData.hwMajorVersion,
                                  mfgData.hwMinorVersion,
                                  mfgData.pcbPartNumber, mfgData.rmaNumber,
                                  mfgData.rmaFailureCode, mfgData.rmaHistory,
                                  mfgData.manufTestData, mfgData.productId,
                                  mfgData.versionId);
      }

      /**
       * Returns the enclosing helper, not this inner cache object.
       */
      public Object outer()
      {
         return MfgDataHelper.this;
      }
   }

   private static final SDebug db = new SDebug("MfgDataHelper");

   public MfgDataHelper(IModule modRef, EntityModel entModel)
   {
      this.modRef = modRef;
      this.entModel = entModel;
      mfgData = new MfgData("MfgDataHelper.mfgData");
   }

   /**
    * Compares every field: numeric and char fields with ==, string fields with equals, so two
    * structs with equal text in distinct String objects still match.
    */
   private static boolean mfgDataEquals(sMfgData_2_01 mfgd1,
                                        sMfgData_2_01 mfgd2)
   {
      if (mfgd1.eqType == mfgd2.eqType
          && mfgd1.partNumber.equals(mfgd2.partNumber)
          && mfgd1.revision.equals(mfgd2.revision)
          && mfgd1.serialNumber.equals(mfgd2.serialNumber)
          && mfgd1.cleiCode.equals(mfgd2.cleiCode)
          && mfgd1.name.equals(mfgd2.name)
          && mfgd1.applicationFileName.equals(mfgd2.applicationFileName)
          && mfgd1.extraInfo.equals(mfgd2.extraInfo)
          && mfgd1.firmwareVersion.equals(mfgd2.firmwareVersion)
          && mfgd1.userCode.equals(mfgd2.userCode)
          && mfgd1.idPromVersion == mfgd2.idPromVersion
          && mfgd1.compatibilityByte == mfgd2.compatibilityByte
          && mfgd1.hwMajorVersion == mfgd2.hwMajorVersion
          && mfgd1.hwMinorVersion == mfgd2.hwMinorVersion
          && mfgd1.pcbPartNumber.equals(mfgd2.pcbPartNumber)
          && mfgd1.rmaNumber.equals(mfgd2.rmaNumber)
          && mfgd1.rmaFailureCode.equals(mfgd2.rmaFailureCode)
          && mfgd1.rmaHistory.equals(mfgd2.rmaHistory)
          && mfgd1.manufTestData.equals(mfgd2.manufTestData)
          && mfgd1.productId.equals(mfgd2.productId)
          && mfgd1.versionId.equals(mfgd2.versionId))
      {
         return true;
      }
      else
      {
         return false;
      }
   }

   /**
    * With a module reference, returns the cached record, or null after a logged UserException.
    * Without one, returns a fresh placeholder on every call.
    */
   public sMfgData_2_01 getMfgData()
   {
      if (db.on())
         db.println("getMfgData()");

      sMfgData_2_01 md = null;
      if (modRef != null)
      {
         try
         {
            return (sMfgData_2_01) mfgData.get();
         }
         catch (UserException e)
         {
            db.printStackTrace(e);
            return null;
         }
      }
      else
      {
         // Placeholder keeps only the owner's equipment type; every string is empty and every char
         // field is a space.
         md = new sMfgData_2_01();
         md.eqType = entModel.getEqType();
         md.partNumber = "";
         md.revision = "";
         md.serialNumber = "";
         md.cleiCode = "";
         md.name = "";
         md.applicationFileName = "";
         md.extraInfo = "";
         md.firmwareVersion = "";
         md.userCode = "";
         md.idPromVersion = ' ';
         md.compatibilityByte = ' ';
         md.hwMajorVersion = ' ';
         md.hwMinorVersion = ' ';
         md.pcbPartNumber = "";
         md.rmaNumber = "";
         md.rmaFailureCode = "";
         md.rmaHistory = "";
         md.manufTestData = "";
         md.productId = "";
         md.versionId = "";
         return md;
      }
   }

   public void setMfgData(sMfgData_2_01 mfgData)
   {
      if (db.on())
         db.println("setMfgData()");

      try
      {
         // Failures are only logged, so callers get no signal that the write was rejected.
         this.mfgData.set(mfgData);
      }
      catch (UserException e)
      {
         db.printStackTrace(e);
      }
   }

   /**
    * Parses extraInfo written as key=value pairs joined by ';' into a key-sorted map. For example,
    * "b=2;a=1;c" gives {a=1, b=2, c=""}. Empty segments are skipped, a repeated key keeps its last
    * value, and a null record gives an empty map.
    */
   public Map getExtraInfoMap()
   {
      TreeMap map = new TreeMap();
      sMfgData_2_01 mfgData = getMfgData();
      if (mfgData == null)
         return map;
      StringTokenizer st1 = new StringTokenizer(mfgData.extraInfo, ";");
      while (st1.hasMoreTokens())
      {
         StringTokenizer st2 = new StringTokenizer(st1.nextToken(), "=");
         // StringTokenizer skips leading delimiters, so "=x" yields key "x" with an empty value,
         // and "a=1=2" keeps only "1".
         if (st2.hasMoreTokens())
         {
            String key = st2.nextToken();
            String value = "";
            if (st2.hasMoreTokens())
               value = st2.nextToken();
            map.put(key, value);
         }
      }
      return map;
   }

   private void putPair(StringBuffer sb, String key, String value)
   {
      sb.append(key).append("=").append(value);
   }

   /**
    * Serialises the map in its own iteration order, with ';' only between pairs. For example,
    * {a=1, b=2} becomes "a=1;b=2", and an empty map becomes "".
    */
   public void setExtraInfoMap(Map map)
   {
      StringBuffer sb = new StringBuffer();
      Iterator iterator = map.keySet().iterator();
      if (iterator.hasNext())
      {
         String key = (String) iterator.next();
         putPair(sb, key, (String) map.get(key));
         while (iterator.hasNext())
         {
            key = (String) iterator.next();
            sb.append(";");
            putPair(sb, key, (String) map.get(key));
         }
      }

      // Read-modify-write: only extraInfo is replaced, all other fields are written back as read,
      // and nothing is written if the read returned null.
      sMfgData_2_01 mfgData = getMfgData();
      if (mfgData == null)
         return;
      mfgData.extraInfo = sb.toString();
      setMfgData(mfgData);
   }

   /**
    * Refresh and release are driven by the owning model's updateLocal and dispose.
    */
   protected void update()
   {
      mfgData.update();
   }

   protected void dispose()
   {
      mfgData.dispose();
   }
}
