/*
 * Value struct pairing shared interface attributes in base with a flag and two short levels;
 * sVtAttributesHelper marshals it field by field.
 */
package sellatix.cms.idl.SonetMedia;

public final class sVtAttributes
        implements  org.omg.CORBA.portable.IDLEntity{
    /**
     * Leaves base null; sVtAttributesHelper.read fills every field afterward.
     */
    public sVtAttributes() {
         }

    public sVtAttributes(

                         sellatix.cms.idl.If.sIfAttributes
                                                    base,
                         boolean ippmEnabled,
                         short sfBerLevel,
                         short sdBerLevel) {

         this.base = base;
         this.ippmEnabled = ippmEnabled;
         this.sfBerLevel = sfBerLevel;
         this.sdBerLevel = sdBerLevel;

         }

    public sellatix.cms.idl.If.sIfAttributes base;
    public boolean ippmEnabled;
    public short sfBerLevel;
    public short sdBerLevel;
}
