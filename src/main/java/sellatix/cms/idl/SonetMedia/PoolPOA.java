/*
 * Server-side base for Pool. The ORB calls _invoke with an operation name, and a static table maps
 * that name to a switch case. Each case reads the arguments from the request, calls the matching
 * PoolOperations method on the subclass and writes the result into a reply stream. Attribute reads
 * arrive under names prefixed with _get_. Subclasses such as PoolPOATie supply the operations
 * themselves.
 */
package sellatix.cms.idl.SonetMedia;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ShortHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class PoolPOA extends Servant
				implements PoolOperations, InvokeHandler
{

	/**
	 * Maps each operation name to its case in _invoke; it is filled once in the static block and
	 * only read afterwards, so these numbers and the case labels must stay in step.
	 */
	private static final Hashtable m_opsHash = new Hashtable();

	static {
		m_opsHash.put ( "getAvailableVcatPaths", new java.lang.Integer(0));
		m_opsHash.put ( "_get_containerName", new java.lang.Integer(1));
		m_opsHash.put ( "getVtStsIndexes", new java.lang.Integer(2));
		m_opsHash.put ( "getPortIndex", new java.lang.Integer(3));
		m_opsHash.put ( "addConnectedVtAditPath", new java.lang.Integer(4));
		m_opsHash.put ( "addConnectedPath", new java.lang.Integer(5));
		m_opsHash.put ( "_get_connectedPaths", new java.lang.Integer(6));
		m_opsHash.put ( "_get_bundleOnePlusOne", new java.lang.Integer(7));
		m_opsHash.put ( "_get_biggestPathAvailable", new java.lang.Integer(8));
		m_opsHash.put ( "_get_objIndex", new java.lang.Integer(9));
		m_opsHash.put ( "removeConnectedPath", new java.lang.Integer(10));
		m_opsHash.put ( "_get_mediumType", new java.lang.Integer(11));
		m_opsHash.put ( "getAvailablePaths", new java.lang.Integer(12));
		m_opsHash.put ( "_get_includedPath", new java.lang.Integer(13));
		m_opsHash.put ( "_get_bundle1", new java.lang.Integer(14));
	}

	/**
	 * Repository ids returned by _all_interfaces for every POA and object id.
	 */
	private String[] ids = {"IDL:SonetMedia/Pool:1.0"};
	public Pool _this() 
	{
		// Obtains a reference for this servant through its POA and narrows it to Pool.
		return
		PoolHelper.narrow(
		super._this_object());
	}

	public Pool _this(ORB orb) 
	{
		return
		PoolHelper.narrow(
		super._this_object(orb));
	}

	public OutputStream _invoke(String method,
							   InputStream _input,
							   ResponseHandler handler)
		throws SystemException
	{
		OutputStream _out = null;
		// quick lookup of operation
		java.lang.Integer opsIndex = (java.lang.Integer)m_opsHash.get ( method );
		// A name missing from the table raises BAD_OPERATION before any argument is read.
		if ( null == opsIndex )
			throw new BAD_OPERATION(method + " not found");

		switch ( opsIndex.intValue() )
		{
			case 0: // getAvailableVcatPaths
			{
				// The unsigned 16-bit value lands in a signed short, so 40000 on the wire becomes
				// -25536 here; maxMembers, by contrast, is read as signed.
				short capacity = _input.read_ushort();
				short maxMembers = _input.read_short();
				_out = handler.createReply();
				sStsPathInfoListHelper.write(_out,this.getAvailableVcatPaths(capacity,maxMembers));
				break;
			}

			case 1: // _get_containerName
			{
				_out = handler.createReply();
				_out.write_string(this.containerName());
				break;
			}

			case 2: // getVtStsIndexes
			{
				// Both holders start at 0 and are filled by the call, then written as stsIndex
				// then vtIndex, the order in which the caller reads them.
				short objIndex = _input.read_ushort();
				ShortHolder stsIndex =  new ShortHolder();
				ShortHolder vtIndex =  new ShortHolder();
				_out = handler.createReply();
				this.getVtStsIndexes(objIndex,stsIndex,vtIndex);
				_out.write_ushort(stsIndex.value);
				_out.write_ushort(vtIndex.value);
				break;
			}

			case 3: // getPortIndex
			{
				_out = handler.createReply();
				_out.write_ulong(this.getPortIndex());
				break;
			}

			case 4: // addConnectedVtAditPath
			{
				ShortHolder objIndex =  new ShortHolder();
				// objIndex is inout: its incoming value is read first, the call may change it, and
				// the reply carries the boolean result followed by the updated index.
				objIndex._read(_input);
				_out = handler.createReply();
				_out.write_boolean(this.addConnectedVtAditPath(objIndex));
				_out.write_ushort(objIndex.value);
				break;
			}

			case 5: // addConnectedPath
			{
				short capacity = _input.read_ushort();
				ShortHolder objIndex =  new ShortHolder();
				// Same inout handling as case 4; capacity comes before objIndex in the request.
				objIndex._read(_input);
				_out = handler.createReply();
				_out.write_boolean(this.addConnectedPath(capacity,objIndex));
				_out.write_ushort(objIndex.value);
				break;
			}

			case 6: // _get_connectedPaths
			{
				_out = handler.createReply();
				sStsPathInfoListHelper.write(_out,this.connectedPaths());
				break;
			}

			case 7: // _get_bundleOnePlusOne
			{
				_out = handler.createReply();
				sBundleInfoHelper.write(_out,this.bundleOnePlusOne());
				break;
			}

			case 8: // _get_biggestPathAvailable
			{
				_out = handler.createReply();
				_out.write_ushort(this.biggestPathAvailable());
				break;
			}

			case 9: // _get_objIndex
			{
				_out = handler.createReply();
				_out.write_ulong(this.objIndex());
				// The Java int is sent as an unsigned 32-bit value.
				break;
			}

			case 10: // removeConnectedPath
			{
				short capacity = _input.read_ushort();
				short bundleIndex = _input.read_ushort();
				_out = handler.createReply();
				this.removeConnectedPath(capacity,bundleIndex);
				// The reply carries no data because removeConnectedPath returns nothing.
				break;
			}

			case 11: // _get_mediumType
			{
				_out = handler.createReply();
				eMediumTypeHelper.write(_out,this.mediumType());
				break;
			}

			case 12: // getAvailablePaths
			{
				short capacity = _input.read_ushort();
				_out = handler.createReply();
				sStsPathInfoListHelper.write(_out,this.getAvailablePaths(capacity));
				break;
			}

			case 13: // _get_includedPath
			{
				_out = handler.createReply();
				sPathInfoHelper.write(_out,this.includedPath());
				break;
			}

			case 14: // _get_bundle1
			{
				_out = handler.createReply();
				sBundleInfoHelper.write(_out,this.bundle1());
				break;
			}

		} // switch
		// Every table entry has a case that sets _out, so any name that passed the lookup gets a
		// non-null reply stream.
		return _out;
	}
	/**
	 * Ignores both arguments and returns the shared ids array itself.
	 */
	public String[] _all_interfaces(POA poa, byte[] objectId)
	{
		return ids;
	}
}
