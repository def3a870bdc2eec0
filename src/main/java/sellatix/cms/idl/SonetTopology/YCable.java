package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.portable.IDLEntity;

/**
 * The CORBA interface to a YCable. Because of the Y, we have two terminations to deal with
 * depending on the direction of traffic
 */
public interface YCable
	extends YCableOperations,
	 	 	org.omg.CORBA.Object,
		 	IDLEntity,
			sellatix.cms.idl.SonetTopology.Element
{
}
