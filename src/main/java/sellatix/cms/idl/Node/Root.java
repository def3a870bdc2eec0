/*
 * Combines RootOperations with org.omg.CORBA.Object so Root references can travel over CORBA.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.portable.IDLEntity;

public interface Root extends sellatix.cms.idl.Node.RootOperations, org.omg.CORBA.Object, IDLEntity
{
} // interface Root
