/*
 * Server-side skeleton for LapdFactory. _invoke maps the operation name through a static table to
 * one of three switch cases, reads any argument, opens a reply, calls the abstract
 * LapdFactoryOperations method a subclass supplies, and writes its result. An unknown name raises
 * BAD_OPERATION.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xConfigErrorHelper;
import sellatix.cms.idl.SonetMedia.xInvalidDcc;
import sellatix.cms.idl.SonetMedia.xInvalidDccHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class LapdFactoryPOA extends Servant implements InvokeHandler, 
LapdFactoryOperations
 {
	/**
	 * Keys must match the names the ORB passes, and the numbers 0 to 2 must match the case labels
	 * below.
	 */
	private static final Hashtable m_opsHash = new Hashtable();
	static {
		m_opsHash.put("editLapdTerm", new Integer(0));
		m_opsHash.put("getLapdTerms", new Integer(1));
		m_opsHash.put("getMinMtu", new Integer(2));
	}

	private String[] ids = {
		"IDL:OSI/LapdFactory:1.0"
	};

	public LapdFactory _this() {
		return LapdFactoryHelper.narrow(_this_object());
	}

	public LapdFactory _this(ORB orb) {
		return LapdFactoryHelper.narrow(_this_object(orb));
	}

	public OutputStream _invoke(final String m_method, final InputStream in, final ResponseHandler m_reply) throws SystemException {
		OutputStream m_result = null;
		final Integer __method = (Integer)m_opsHash.get(
				m_method);
		if (null == __method)
			throw new BAD_OPERATION(m_method + " not found");
		switch (__method.intValue()) {
			// void editLapdTerm (sLapdTerm term) throws xConfigError, xNoSuchLapdTerm, xInvalidDcc, xLspSizeExceedsMtu
			case 0: {
					 // The term is read and the reply created before editLapdTerm runs. Any of its
					 // four declared exceptions replaces the reply with an exception reply holding
					 // that exception; xInvalidDcc is written by a helper from the SonetMedia
					 // package.
					 try {
						 final sLapdTerm term = sLapdTermHelper.read(in);
						 m_result = m_reply.createReply();
						 this.editLapdTerm(term);
					 } catch (xConfigError $ex) {
						 m_result = m_reply.createExceptionReply();
						 xConfigErrorHelper.write(m_result, $ex);
					 } catch (xNoSuchLapdTerm $ex) {
						 m_result = m_reply.createExceptionReply();
						 xNoSuchLapdTermHelper.write(m_result, $ex);
					 } catch (xInvalidDcc $ex) {
						 m_result = m_reply.createExceptionReply();
						 xInvalidDccHelper.write(m_result, $ex);
					 } catch (xLspSizeExceedsMtu $ex) {
						 m_result = m_reply.createExceptionReply();
						 xLspSizeExceedsMtuHelper.write(m_result, $ex);
					 }
				 }
				 break;
				 // sLapdTerm[] getLapdTerms ()
			case 1: {
					 m_result = m_reply.createReply();
					 // sLapdTermListHelper writes the terminations array as a sequence.
					 sLapdTermListHelper.write(m_result, this.getLapdTerms());
				 }
				 break;
				 // short getMinMtu ()
			case 2: {
					 m_result = m_reply.createReply();
					 // getMinMtu takes no argument, so the reply holds only its 16-bit result.
					 m_result.write_short(this.getMinMtu());
				 }
				 break;

			default: {
					 break;
				 }
		}
		return m_result;
	}

	/**
	 * Returns the same ids array for any POA and object id, without copying it.
	 */
	public String[] _all_interfaces(final POA poa, final byte[] objectId) {
		return ids;
	}
}
