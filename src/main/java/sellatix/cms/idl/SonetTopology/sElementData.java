/*
 * Plain IDL struct pairing a name with an eElementType; the no-argument constructor leaves both
 * fields null.
 */
package sellatix.cms.idl.SonetTopology;

final public class sElementData implements org.omg.CORBA.portable.IDLEntity
{
	public sElementData() {}
	public sElementData (String _name, eElementType _type)
	{
		name = _name;
		type = _type;
	}
//instance variables
	public String name;
	public eElementType type;
}
