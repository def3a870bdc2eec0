package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

/**
* This interface is used to control default settings of the node.
*/

public interface Defaults extends DefaultsOperations, org.omg.CORBA.Object, IDLEntity
{
}
