/*
 * Converts between the IDL struct and the IUniqueCktIdPart interface by copying the unique id into
 * a new object in either direction.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sUniqueCktIdPart;

public class UniqueCktIdPartFactory {

   public static sUniqueCktIdPart getUniqueCktIdPart(IUniqueCktIdPart iUniqueCktIdPart) {

      return new sUniqueCktIdPart(iUniqueCktIdPart.getUniqueId());
   }

   public static IUniqueCktIdPart getIUniqueCktIdPart(sUniqueCktIdPart it) {

      return new UniqueCktIdPart(it.uniqueId);
   }

}
