/*
 * Holds one eDwdmDataElement for CORBA out and inout arguments, with _read, _write and _type
 * delegating to eDwdmDataElementHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL enum "eDwdmDataElement".
 */
public final class eDwdmDataElementHolder
	implements Streamable
{
		/**
		 * Null after the no-argument constructor; it must be set before _write, because
		 * eDwdmDataElementHelper.write calls value() on it.
		 */
		public sellatix.cms.idl.Dwdm.eDwdmDataElement value;

		public eDwdmDataElementHolder()
		{
		}
		public eDwdmDataElementHolder(sellatix.cms.idl.Dwdm.eDwdmDataElement initialValue)
		{
			value = initialValue;
		}
		public org.omg.CORBA.TypeCode _type()
		{
			return sellatix.cms.idl.Dwdm.eDwdmDataElementHelper.type();
		}
		public void _read(org.omg.CORBA.portable.InputStream i)
		{
			value = sellatix.cms.idl.Dwdm.eDwdmDataElementHelper.read(i);
		}
		public void _write(org.omg.CORBA.portable.OutputStream o)
		{
			sellatix.cms.idl.Dwdm.eDwdmDataElementHelper.write(o, value);
		}

}
