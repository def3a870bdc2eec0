/*
 * Converts the DRI node type between the model interface IDriNodeTypeOpt and the CORBA union
 * uDriNodeTypeOpt, mapping the integer codes 0 to 3 onto eDriNodeType values.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eDriNodeType;
import sellatix.cms.idl.SonetMedia.uDriNodeTypeOpt;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.BAD_PARAM;

public class DriNodeTypeOptFactory {
	public DriNodeTypeOptFactory() { };
    

	public static uDriNodeTypeOpt getDriNodeTypeOpt(IDriNodeTypeOpt driNodeTypeOpt) {
		uDriNodeTypeOpt dDriNodeTypeOpt = new uDriNodeTypeOpt();
		
		// A null input, or a code outside 0 to 3, returns a new union whose value was never set.
		if (driNodeTypeOpt == null)
			return dDriNodeTypeOpt;
		int iDriNodeTypeOpt = driNodeTypeOpt.getDriNodeType();
		switch (iDriNodeTypeOpt){
			case 0:
				dDriNodeTypeOpt.value(eDriNodeType.DRI_NOT_APPLICABLE);
				break;
			case 1:
				dDriNodeTypeOpt.value(eDriNodeType.DRI_PRIMARY );
				break;
			case 2:
				dDriNodeTypeOpt.value(eDriNodeType.DRI_SECONDARY);
				break;
			case 3:
				dDriNodeTypeOpt.value(eDriNodeType.DRI_INTERMEDIATE);
				break;
		}
		return dDriNodeTypeOpt;
	}

	public static IDriNodeTypeOpt getIDriNodeTypeOpt(uDriNodeTypeOpt uDNTO) {
		DriNodeTypeOpt iDriNodeTypeOpt = null;
		// If reading the union's enum raises BAD_PARAM or BAD_OPERATION, a default DriNodeTypeOpt
		// is returned instead of failing.
		try {
			iDriNodeTypeOpt = new DriNodeTypeOpt(uDNTO.value().value());
		} catch (BAD_PARAM bp){
			iDriNodeTypeOpt = new DriNodeTypeOpt();
		} catch (BAD_OPERATION bo){
			iDriNodeTypeOpt = new DriNodeTypeOpt();
		}
		return iDriNodeTypeOpt;
	}
}
