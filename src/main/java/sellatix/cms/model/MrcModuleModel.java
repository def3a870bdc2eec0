package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

 /** 
 * MrcModuleModel represents a MRC module and its sub entities
 * It provides detailed information about this module and call other APIs
 * to get the underlying models under it.
 *
*/
public class MrcModuleModel extends PluggableCarrierModel implements ITdmModuleModel {

    public MrcModuleModel(NodeModelDelegate nodeModelDelegate,
						   	  Entity  idl,
						   	  int     slot,
							  eEqType equipmentType,
							  eClass  idlClass,
							  int     positionInParent) {
        super(nodeModelDelegate,
			  idl,
			  slot,
			  equipmentType,
			  idlClass,
			  positionInParent);
    }

    /**
     * Return the related TdmLineModel array.
     *
     */
    public TdmLineModel[] getTdmLineModels() {

        // Every class-type-7 descendant must be a TdmPortModel, or toArray throws
        // ArrayStoreException.
        TdmPortModel portModels[] = (TdmPortModel[])(getDescendantsOfClassType(7)).toArray(new TdmPortModel[0]);

        TdmLineModel lineModels[] = new TdmLineModel[portModels.length];
        // The try wraps the whole loop, so one failure leaves that slot and all later slots null;
        // callers must allow for null entries.
        try {
            for (int i = 0; i < portModels.length; i++) {
                lineModels[i] = portModels[i].getTdmLineModel();
            }
        } catch (Exception e) {
            db.println("Error in getting interface lines" + e);
            SDebug.printStackTrace(e);
        }
        return lineModels;
    }

    /**
     * Loopback AIS is supported on this type.
     * @return boolean true
     */
    public boolean supportsLoopbackAis() {
        return true;
    }

    /** 
	 * Reports whether this type supports Terminal loopback AIS
	 *
	 * @return true 
	 */
    public boolean supportsTermLoopbackAis(IPortModel p) {
		// The port argument is ignored; every port on this card reports support.
		return true; 
	}

    /** 
	 * Auto trace is supported on this type.
	 *
	 * @return true 
	 */
    public boolean supportsAutoTrace() {
	return true; 
    }
	
    /**
     * ALS is supported on this type.
     *
     * @return boolean - true
     */
    public boolean supportsAls() {
        return true;
    }

    
}
