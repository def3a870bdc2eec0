/*
 * Carries one sAPCLastModification through an out or inout parameter, reading, writing and
 * describing it with sAPCLastModificationHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sAPCLastModificationHolder
implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until assigned; _write needs it set, because the helper reads its fields.
   */
  public sAPCLastModification value ;
  public sAPCLastModificationHolder (){}
  public sAPCLastModificationHolder(sellatix.cms.idl.OpticsTopology.sAPCLastModification initial){
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type (){ 
    return sellatix.cms.idl.OpticsTopology.sAPCLastModificationHelper.type ();
  }
  public void _read (org.omg.CORBA.portable.InputStream istream){
    value = sellatix.cms.idl.OpticsTopology.sAPCLastModificationHelper.read (istream);
  }
  public void _write (org.omg.CORBA.portable.OutputStream ostream){
    sellatix.cms.idl.OpticsTopology.sAPCLastModificationHelper.write (ostream, value);
  }
}
