/*
 * Boxes an sAPCLastModification array for out or inout parameters, delegating its Streamable
 * methods to sAPCLastModificationListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sAPCLastModificationListHolder
implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null after the no-argument constructor. _write reads value.length, so it must be set; an
     * empty array is accepted and writes a count of 0.
     */
    public sellatix.cms.idl.OpticsTopology.sAPCLastModification[] value ;
    public sAPCLastModificationListHolder (){}
    public sAPCLastModificationListHolder(sellatix.cms.idl.OpticsTopology.sAPCLastModification[] initial){
        value = initial;
    }
    public org.omg.CORBA.TypeCode _type (){
        return sellatix.cms.idl.OpticsTopology.sAPCLastModificationListHelper.type ();
    }
    public void _read (org.omg.CORBA.portable.InputStream istream){
        value = sellatix.cms.idl.OpticsTopology.sAPCLastModificationListHelper.read (istream);
    }
    public void _write (org.omg.CORBA.portable.OutputStream ostream){
        sellatix.cms.idl.OpticsTopology.sAPCLastModificationListHelper.write (ostream, value);    }
}
