/*
 * Five shared instances stand for the integer codes 0 through 4, so callers compare them with ==
 * and only the code is sent over CORBA.
 */
package sellatix.cms.idl.Dwdm;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class ePayloadType implements IDLEntity {
private        int value = -1;

public static final int _SONET = 0;
public static final ePayloadType SONET = new ePayloadType(_SONET);
public static final int _SDH = 1;
public static final ePayloadType SDH = new ePayloadType(_SDH);
public static final int _TEN_G_ETH = 2;
public static final ePayloadType TEN_G_ETH = new ePayloadType(_TEN_G_ETH);
public static final int _FC = 3;
public static final ePayloadType FC = new ePayloadType(_FC);
public static final int _UNFRAMED = 4;
public static final ePayloadType UNFRAMED = new ePayloadType(_UNFRAMED);

public int value () { return value; }
/**
 * Looks up the shared instance by code, e.g. 4 gives UNFRAMED and 5 throws BAD_PARAM, so an
 * unknown code never yields null.
 */
public static ePayloadType from_int (int value)
{
	switch (value) {
	case _SONET: return SONET;
	case _SDH: return SDH;
	case _TEN_G_ETH: return TEN_G_ETH;
	case _FC: return FC;
	case _UNFRAMED: return UNFRAMED;
	default: throw new BAD_PARAM();
} }
protected ePayloadType (int value) { this.value = value; }
/**
 * Keeps one instance per code after Java deserialization by returning the constant in place of the
 * new copy.
 */
Object readResolve () throws ObjectStreamException { return from_int(value()); }
}
