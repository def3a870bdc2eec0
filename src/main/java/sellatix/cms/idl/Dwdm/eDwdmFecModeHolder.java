/*
 * Holds one eDwdmFecMode for CORBA out and inout arguments, delegating type lookup, reading and
 * writing to eDwdmFecModeHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL enum "eDwdmFecMode".
 */
public final class eDwdmFecModeHolder
	implements Streamable
{
		/**
		 * Null after the no-argument constructor; set it before _write, which reads its code
		 * through the helper.
		 */
		public sellatix.cms.idl.Dwdm.eDwdmFecMode value;

		public eDwdmFecModeHolder()
		{
		}
		public eDwdmFecModeHolder(sellatix.cms.idl.Dwdm.eDwdmFecMode initialValue)
		{
			value = initialValue;
		}
		public org.omg.CORBA.TypeCode _type()
		{
			return sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.type();
		}
		public void _read(org.omg.CORBA.portable.InputStream i)
		{
			value = sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.read(i);
		}
		public void _write(org.omg.CORBA.portable.OutputStream o)
		{
			sellatix.cms.idl.Dwdm.eDwdmFecModeHelper.write(o, value);
		}

}
