package sellatix.cms.model;

import sellatix.cms.idl.Circuits.eCircuitDirection;
import sellatix.cms.idl.SonetTopology.eVcatMode;
import sellatix.cms.idl.SonetTopology.sVcatTermAttributes;

/**
 * A Factory class to convert back and forth between IDL type
 * sVcatTermAttributes and IVcatTermAttributes
 */
public class VcatTermAttributesFactory {

   /**
    * Set the IDL structure  with the IVcatTermAttributes model data
    * @param model The source model data
    * @return The destination IDL structure for VCAT term connection attributes 
    */
   public static sVcatTermAttributes getVcatTermAttributes(IVcatTermAttributes model) {
      // Mode and direction are stored as ints in the model and turned back into IDL enums here.
      // from_int throws for values outside the enum.
      sVcatTermAttributes result = new sVcatTermAttributes(model.getNumOfTxMems(),
                                                        model.getNumOfRxMems(),
                                                        eVcatMode.from_int(model.getMode()),
                                                        eCircuitDirection.from_int(model.getDirection()),
                                                        model.getExtBuffer());
      return result;
   }
   

   /**
    * Set the IVcatTermAttributes model with the IDL structure data
    * @param idlObj The source IDL structure for VCAT term connection attributes
    * @return The destination IVcatTermAttributes model object 
    */
   public static IVcatTermAttributes getIVcatTermAttributes(sVcatTermAttributes idlObj) {
      // The reverse mapping turns the enums into their int values, so a round trip keeps every
      // field.
      IVcatTermAttributes result = new VcatTermAttributes(idlObj.numOfTxMems,
                                                          idlObj.numOfRxMems,
                                                          idlObj.mode.value(),
                                                          idlObj.direction.value(),
                                                          idlObj.extBuffer);
      return result;
  }
}
