package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

/**
 * This interface defines all of the operations available on terminations that are NOT
 * associated with an individual connection. i.e. this interface defines all of the termination
 * operations that are not part of any of the termination interfaces available for the various
 * connection types.
 */
public interface VtVcatTerm
	extends VtVcatTermOperations,
	 	 	org.omg.CORBA.Object,
		 	IDLEntity,
			sellatix.cms.idl.SonetTopology.VcatTerm
{
}
