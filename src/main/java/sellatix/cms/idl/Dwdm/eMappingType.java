/*
 * Four shared instances stand for the integer codes 0 through 3, so callers compare them with ==
 * and only the code crosses CORBA.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eMappingType implements IDLEntity {
private        int value = -1;

public static final int _MAP_NOTUSED = 0;
public static final eMappingType MAP_NOTUSED = new eMappingType(_MAP_NOTUSED);
public static final int _MAP_ASYNCH = 1;
public static final eMappingType MAP_ASYNCH = new eMappingType(_MAP_ASYNCH);
public static final int _MAP_SYNCH = 2;
public static final eMappingType MAP_SYNCH = new eMappingType(_MAP_SYNCH);
public static final int _ODU_MULTIPLEX = 3;
public static final eMappingType ODU_MULTIPLEX = new eMappingType(_ODU_MULTIPLEX);

public int value () { return value; }
/**
 * Maps a code back to its shared instance, e.g. 2 gives MAP_SYNCH, while 4 or a negative code
 * throws BAD_PARAM instead of returning null.
 */
public static eMappingType from_int (int value)
{
	switch (value) {
	case _MAP_NOTUSED: return MAP_NOTUSED;
	case _MAP_ASYNCH: return MAP_ASYNCH;
	case _MAP_SYNCH: return MAP_SYNCH;
	case _ODU_MULTIPLEX: return ODU_MULTIPLEX;
	default: throw new BAD_PARAM();
} }
/**
 * Protected on a final class, so only this class and code in the same package can build further
 * instances.
 */
protected eMappingType (int value) { this.value = value; }
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
