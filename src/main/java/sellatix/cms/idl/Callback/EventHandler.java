/*
 * Joins the callback operations with CORBA object-reference behaviour for callable references.
 */
package sellatix.cms.idl.Callback;

import org.omg.CORBA.portable.IDLEntity;

public interface EventHandler extends EventHandlerOperations, org.omg.CORBA.Object, IDLEntity 
{
}
