/*
 * Plain data struct pairing an eMatLevel with NSAP bytes, marshalled by sMatEntryHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public final class sMatEntry
    implements IDLEntity
{
    public sellatix.cms.idl.OSI.eMatLevel level;
    public byte nsap[];

    public sMatEntry() {}

    public sMatEntry(sellatix.cms.idl.OSI.eMatLevel _level, byte _nsap[])
    {
        level = _level;
        // The array is stored by reference, not copied.
        nsap = _nsap;
    }

}
