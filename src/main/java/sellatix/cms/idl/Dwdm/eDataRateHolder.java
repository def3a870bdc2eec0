/*
 * Holds one eDataRate so it can be passed as a CORBA out or inout argument, handing type lookup
 * and stream reading and writing to eDataRateHelper.
 */
package sellatix.cms.idl.Dwdm;

import org.omg.CORBA.portable.Streamable;

/** 
 *	Generated from IDL enum "eDataRate".
 */
public final class eDataRateHolder
	implements Streamable
{
		/**
		 * Null after the no-argument constructor; _write passes it to eDataRateHelper.write as it
		 * stands, and _read replaces it.
		 */
		public sellatix.cms.idl.Dwdm.eDataRate value;

		public eDataRateHolder()
		{
		}
		public eDataRateHolder(sellatix.cms.idl.Dwdm.eDataRate initialValue)
		{
			value = initialValue;
		}
		public org.omg.CORBA.TypeCode _type()
		{
			return sellatix.cms.idl.Dwdm.eDataRateHelper.type();
		}
		public void _read(org.omg.CORBA.portable.InputStream i)
		{
			value = sellatix.cms.idl.Dwdm.eDataRateHelper.read(i);
		}
		public void _write(org.omg.CORBA.portable.OutputStream o)
		{
			sellatix.cms.idl.Dwdm.eDataRateHelper.write(o, value);
		}

}
