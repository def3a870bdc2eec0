/*
 * Joins the operations interface with the CORBA object and IDL entity markers to form the remote
 * reference type.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.portable.IDLEntity;

public interface General extends GeneralOperations, org.omg.CORBA.Object, IDLEntity {}
