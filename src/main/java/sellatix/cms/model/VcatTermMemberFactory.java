package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.sStatusStsConn;
import sellatix.cms.idl.SonetTopology.sStatusVtConn;
import sellatix.util.SDebug;

import java.util.ArrayList;

/**
 * A Factory class to convert IDL type
 * sStatusStsConn/sStatusVtConn to IVcatTermMember
 */
public class VcatTermMemberFactory {

  /**
   * Create an IVcatTermMember model from the IDL HO structure
   * @param nmd The node model delegate
   * @param idlObj The source IDL HO structure for VCAT term member
   * @return The destination IVcatTermMember model object
   */
   public static IVcatTermMember getIHoVcatTermMember(NodeModelDelegate nmd,sStatusStsConn idlObj) {
      // Looks up the high-order connection cache by object index. A miss is logged and raised as
      // CmsObjectNotExistException.
      IHoConnectionModel conn = ((ConnectionModelsDelegate)nmd.getConnectionModels()).findHoConnectionModel(idlObj.connObjIndex);
      if(conn == null) {
         String hexstring = Integer.toHexString(idlObj.connObjIndex);
         db.println("Cannot find Connection Index = "+hexstring);
         throw new CmsObjectNotExistException("Cannot find Connection Index = "+hexstring);
      }
      IVcatTermMember result = new VcatTermMember(conn, idlObj.status.value(), idlObj.memNum);
      return result;
   }


  /**
   * Create an IVcatTermMember model from the IDL LO structure
   * @param nmd The node model delegate
   * @param idlObj The source IDL LO structure for VCAT term member
   * @return The destination IVcatTermMember model object
   */
   public static IVcatTermMember getILoVcatTermMember(NodeModelDelegate nmd, sStatusVtConn idlObj) {

      // Same as the high-order case, but uses the low-order connection cache.
      ILoConnectionModel conn = ((ConnectionModelsDelegate)nmd.getConnectionModels()).findLoConnectionModel(idlObj.connObjIndex);
      if(conn == null) {
         String hexstring = Integer.toHexString(idlObj.connObjIndex);
         db.println("Cannot find Connection Index = "+hexstring);
         throw new CmsObjectNotExistException("Cannot find Connection Index = "+hexstring);
      }
      IVcatTermMember result = new VcatTermMember(conn, idlObj.status.value(), idlObj.memNum);
      return result;
  }
   

  /**
   * Create IVcatTermMember models from the IDL HO structure array
   * @param nmd The node model delegate
   * @param array The source IDL HO structure array for VCAT term member
   * @return The members whose connections were found in the cache
   */
   public static IVcatTermMember[] getIHoVcatTermMemberArray(NodeModelDelegate nmd,sStatusStsConn[] array) {
      // Builds the array from entries that have a connection reference and a cached connection;
      // all others are skipped. The result can be shorter than the input, or empty.
      ArrayList old_result = new ArrayList(array.length);

      for (int i=0; i<array.length; i++) {
         try {
            // some members may have their connRef as null
            if(array[i].stsConn != null)
               old_result.add(getIHoVcatTermMember(nmd,array[i]));
            else {
               String hexstring = Integer.toHexString(array[i].connObjIndex);
               if(db.on()) db.println("Not adding member with connIndex = " + hexstring + " as its connRef is null");     
            }
         } catch(CmsObjectNotExistException e) {
            // if for some reason member's index can not be found in cache do not add it to the list
            if(db.on()) db.printStackTrace(e);
         }  
      }

      // The elements are typed VcatTermMember[] so the cast to IVcatTermMember[] works; the
      // factories only create VcatTermMember objects.
      Object[] temp = old_result.toArray(new VcatTermMember[0]);
      IVcatTermMember[] result = (IVcatTermMember[])temp;
     
      return result;
   }

  /**
   * Create IVcatTermMember models from the IDL LO structure array
   * @param nmd The node model delegate
   * @param array The source IDL LO structure array for VCAT term member
   * @return The members whose connections were found in the cache
   */
  public static IVcatTermMember[] getILoVcatTermMemberArray(NodeModelDelegate nmd, sStatusVtConn[] array) {

     // Skips entries with a null vtConn or an uncached connection, so the result can be shorter
     // than the input.
     ArrayList old_result = new ArrayList(array.length);

     for (int i=0; i<array.length; i++) {
         try {
            // some members may have their connRef as null
            if(array[i].vtConn != null)
               old_result.add(getILoVcatTermMember(nmd, array[i]));
            else {
               String hexstring = Integer.toHexString(array[i].connObjIndex);
               if(db.on()) db.println("Not adding member with connIndex = " + hexstring + " as its connRef is null");     
            }
         } catch(CmsObjectNotExistException e) {
            // if for some reason member's index can not be found in cache do not add it to the list
            if(db.on()) db.printStackTrace(e);
         }  
      }
      
      // Same array typing as the high-order version; every element comes from
      // getILoVcatTermMember.
      Object[] temp = old_result.toArray(new VcatTermMember[0]);
      IVcatTermMember[] result = (IVcatTermMember[])temp;      
      
      return result;
  }
   
   private static final SDebug db = new SDebug("VcatTermMemberFactory");
}
