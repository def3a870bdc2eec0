/*
 * Remote Client object type that joins the ClientOperations methods with CORBA object behaviour
 * and the General interface.
 */
package sellatix.cms.idl.Dwdm;

public interface Client extends sellatix.cms.idl.Dwdm.ClientOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.Dwdm.General {

}
