/*
 * Holds one eDwdmDataError for CORBA out and inout arguments; _read fills value through
 * eDwdmDataErrorHelper.read, and _write and _type also delegate to that helper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL enum "eDwdmDataError".
 */
public final class eDwdmDataErrorHolder
	implements Streamable
{
		/**
		 * Must be set before _write, which calls value() on it through the helper.
		 */
		public sellatix.cms.idl.Dwdm.eDwdmDataError value;

		public eDwdmDataErrorHolder()
		{
		}
		public eDwdmDataErrorHolder(sellatix.cms.idl.Dwdm.eDwdmDataError initialValue)
		{
			value = initialValue;
		}
		public org.omg.CORBA.TypeCode _type()
		{
			return sellatix.cms.idl.Dwdm.eDwdmDataErrorHelper.type();
		}
		public void _read(org.omg.CORBA.portable.InputStream i)
		{
			value = sellatix.cms.idl.Dwdm.eDwdmDataErrorHelper.read(i);
		}
		public void _write(org.omg.CORBA.portable.OutputStream o)
		{
			sellatix.cms.idl.Dwdm.eDwdmDataErrorHelper.write(o, value);
		}

}
