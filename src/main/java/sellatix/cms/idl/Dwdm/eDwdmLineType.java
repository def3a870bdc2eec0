/*
 * Two shared instances stand for the integer codes 0 and 1, so callers can compare them with ==
 * and send only the code over CORBA.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eDwdmLineType implements IDLEntity {
private        int value = -1;

public static final int _DWDM_CLIENT = 0;
public static final eDwdmLineType DWDM_CLIENT = new eDwdmLineType(_DWDM_CLIENT);
public static final int _DWDM_TRUNK = 1;
public static final eDwdmLineType DWDM_TRUNK = new eDwdmLineType(_DWDM_TRUNK);

public int value () { return value; }
public static eDwdmLineType from_int (int value)
{
	switch (value) {
	case _DWDM_CLIENT: return DWDM_CLIENT;
	case _DWDM_TRUNK: return DWDM_TRUNK;
	default: throw new BAD_PARAM();
} }
protected eDwdmLineType (int value) { this.value = value; }
/**
 * Swaps a deserialized copy for the shared constant, so == still holds after Java serialization.
 */
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
