/*
 * Four shared instances stand for the integer codes 0 through 3, so values compare with == and
 * travel over CORBA as just the code.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eMonitorType implements IDLEntity {
private        int value = -1;

public static final int _MON_SECTION = 0;
public static final eMonitorType MON_SECTION = new eMonitorType(_MON_SECTION);
public static final int _MON_PATH = 1;
public static final eMonitorType MON_PATH = new eMonitorType(_MON_PATH);
public static final int _MON_TANDEM_CONN1 = 2;
public static final eMonitorType MON_TANDEM_CONN1 = new eMonitorType(_MON_TANDEM_CONN1);
public static final int _MON_TANDEM_CONN2 = 3;
public static final eMonitorType MON_TANDEM_CONN2 = new eMonitorType(_MON_TANDEM_CONN2);

public int value () { return value; }
/**
 * Returns the shared instance for a code, e.g. 3 gives MON_TANDEM_CONN2, while any code outside 0
 * to 3 throws BAD_PARAM.
 */
public static eMonitorType from_int (int value)
{
	switch (value) {
	case _MON_SECTION: return MON_SECTION;
	case _MON_PATH: return MON_PATH;
	case _MON_TANDEM_CONN1: return MON_TANDEM_CONN1;
	case _MON_TANDEM_CONN2: return MON_TANDEM_CONN2;
	default: throw new BAD_PARAM();
} }
protected eMonitorType (int value) { this.value = value; }
/**
 * Replaces a deserialized copy with the matching constant, so == comparisons survive Java
 * serialization.
 */
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
