/*
 * Server-side dispatcher that receives General requests by operation name and unmarshals their
 * arguments in wire order. It then calls the matching abstract operation and marshals the result
 * or a declared user exception into the reply. A subclass or the tie supplies the
 * GeneralOperations methods. The static name table picks the switch case, and the ResponseHandler
 * given by the ORB creates the output stream returned to it.
 */
package sellatix.cms.idl.CMS;

abstract public class GeneralPOA extends org.omg.PortableServer.Servant
		implements org.omg.CORBA.portable.InvokeHandler, GeneralOperations
{
	/**
	 * Maps each operation name to its switch case in _invoke; it is filled once in the static
	 * block and only read afterwards, so all servant instances share it. Attributes appear under
	 * their "_get_" names, for example "_get_elements" maps to 7.
	 */
	static private final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	static
	{
		m_opsHash.put ( "getCurViewTabSpecs", new Integer(0));
		m_opsHash.put ( "setWindowState", new Integer(1));
		m_opsHash.put ( "showNodeView", new Integer(2));
		m_opsHash.put ( "_get_lastTopologyChangeTime", new Integer(3));
		m_opsHash.put ( "terminate", new Integer(4));
		m_opsHash.put ( "showTab", new Integer(5));
		m_opsHash.put ( "showShelfView", new Integer(6));
		m_opsHash.put ( "_get_elements", new Integer(7));
		m_opsHash.put ( "showCardView", new Integer(8));
		m_opsHash.put ( "login", new Integer(9));
		m_opsHash.put ( "showNetworkView", new Integer(10));
		m_opsHash.put ( "getWindowTitle", new Integer(11));
		m_opsHash.put ( "setProxyClients", new Integer(12));
	}
	/**
	 * Repository ids reported by _all_interfaces; its single entry matches the id in
	 * GeneralHelper.
	 */
	private String[] ids = { "IDL:CMS/General:1.0"};
	public General _this()
	{
		// _this_object yields an untyped reference for this servant; narrowing turns it into a
		// General.
		return GeneralHelper.narrow(_this_object());
	}

	public General _this(org.omg.CORBA.ORB orb)
	{
		return GeneralHelper.narrow(_this_object(orb));
	}

	public org.omg.CORBA.portable.OutputStream _invoke(
		String $method,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler $rh
	) throws org.omg.CORBA.SystemException
	{
		org.omg.CORBA.portable.OutputStream out = null;
		// Unknown names get null from the table and are reported to the caller as BAD_OPERATION,
		// with the name in the message.
		java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
		if ( null == __method )
			throw new org.omg.CORBA.BAD_OPERATION(new StringBuffer().append($method).append(" not found").toString());

		switch ( __method.intValue() )
		{

			//  CMS/General/getCurViewTabSpecs
			case 0:
			{

				// There is no try block because getCurViewTabSpecs declares no user exception; any
				// other exception propagates out of _invoke to the ORB.
				out = $rh.createReply();
				sTabSpecListHelper.write(out, getCurViewTabSpecs() );

				break;
			}


			//  CMS/General/setWindowState
			case 1:
			{
				// Arguments must be read in the same order the client wrote them: maximized first,
				// then minimized.
				boolean $maximized = in.read_boolean();
				boolean $minimized = in.read_boolean();


				out = $rh.createReply();
				setWindowState($maximized, $minimized);

				break;
			}


			//  CMS/General/showNodeView
			case 2:
			{
				try
				{
					// An IDL unsigned long is read into a signed int, so values above 2147483647
					// arrive negative; for example 4294967295 becomes -1.
					int $neId = in.read_ulong();
					eTabId $tabType = eTabIdHelper.read(in);


					// The normal reply is created before the call. If the operation throws a
					// declared exception, out is replaced by an exception reply, so exactly one
					// stream is returned.
					out = $rh.createReply();
					showNodeView($neId, $tabType);

				}
				catch ( xBadNeId $ex )
				{
					out = $rh.createExceptionReply();
					xBadNeIdHelper.write(out, $ex );

				}
				catch ( xBadTabId $ex )
				{
					out = $rh.createExceptionReply();
					xBadTabIdHelper.write(out, $ex );

				}
				catch ( xModalDialogShowing $ex )
				{
					out = $rh.createExceptionReply();
					xModalDialogShowingHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/lastTopologyChangeTime
			case 3:
			{

				out = $rh.createReply();
				// The signed int result is written as unsigned, so a returned -1 reaches the
				// client as 4294967295.
				out.write_ulong( lastTopologyChangeTime() );

				break;
			}


			//  CMS/General/terminate
			case 4:
			{
				try
				{
					boolean $silent = in.read_boolean();


					out = $rh.createReply();
					terminate($silent);

				}
				catch ( xBackgroundProcessingActive $ex )
				{
					out = $rh.createExceptionReply();
					xBackgroundProcessingActiveHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/showTab
			case 5:
			{
				try
				{
					int $neId = in.read_ulong();
					// Unsigned shorts map onto short in the same way: shelf 65535 is read as -1.
					short $shelfNumber = in.read_ushort();
					short $slotNumber = in.read_ushort();
					// The tab spec arrives as a string sequence and is passed to showTab as a
					// String array.
					String $tabSpec[] = sTabSpecHelper.read(in);


					out = $rh.createReply();
					showTab($neId, $shelfNumber, $slotNumber, $tabSpec);

				}
				catch ( xBadNeId $ex )
				{
					// Each catch writes the exception through its own helper, so the client can
					// tell which declared exception occurred.
					out = $rh.createExceptionReply();
					xBadNeIdHelper.write(out, $ex );

				}
				catch ( xBadShelfNumber $ex )
				{
					out = $rh.createExceptionReply();
					xBadShelfNumberHelper.write(out, $ex );

				}
				catch ( xModalDialogShowing $ex )
				{
					out = $rh.createExceptionReply();
					xModalDialogShowingHelper.write(out, $ex );

				}
				catch ( xBadTabSpec $ex )
				{
					out = $rh.createExceptionReply();
					xBadTabSpecHelper.write(out, $ex );

				}
				catch ( xBadSlotNumber $ex )
				{
					out = $rh.createExceptionReply();
					xBadSlotNumberHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/showShelfView
			case 6:
			{
				try
				{
					int $neId = in.read_ulong();
					short $shelfNumber = in.read_ushort();
					eTabId $tabType = eTabIdHelper.read(in);


					out = $rh.createReply();
					showShelfView($neId, $shelfNumber, $tabType);

				}
				catch ( xBadNeId $ex )
				{
					out = $rh.createExceptionReply();
					xBadNeIdHelper.write(out, $ex );

				}
				catch ( xBadTabId $ex )
				{
					out = $rh.createExceptionReply();
					xBadTabIdHelper.write(out, $ex );

				}
				catch ( xBadShelfNumber $ex )
				{
					out = $rh.createExceptionReply();
					xBadShelfNumberHelper.write(out, $ex );

				}
				catch ( xModalDialogShowing $ex )
				{
					out = $rh.createExceptionReply();
					xModalDialogShowingHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/elements
			case 7:
			{

				out = $rh.createReply();
				sNetElementListHelper.write(out, elements() );

				break;
			}


			//  CMS/General/showCardView
			case 8:
			{
				try
				{
					int $neId = in.read_ulong();
					short $shelfNumber = in.read_ushort();
					short $slotNumber = in.read_ushort();
					eTabId $tabId = eTabIdHelper.read(in);


					out = $rh.createReply();
					showCardView($neId, $shelfNumber, $slotNumber, $tabId);

				}
				catch ( xBadNeId $ex )
				{
					out = $rh.createExceptionReply();
					xBadNeIdHelper.write(out, $ex );

				}
				catch ( xBadTabId $ex )
				{
					out = $rh.createExceptionReply();
					xBadTabIdHelper.write(out, $ex );

				}
				catch ( xBadShelfNumber $ex )
				{
					out = $rh.createExceptionReply();
					xBadShelfNumberHelper.write(out, $ex );

				}
				catch ( xModalDialogShowing $ex )
				{
					out = $rh.createExceptionReply();
					xModalDialogShowingHelper.write(out, $ex );

				}
				catch ( xBadSlotNumber $ex )
				{
					out = $rh.createExceptionReply();
					xBadSlotNumberHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/login
			case 9:
			{
				try
				{
					String $userName = in.read_string();
					String $password = in.read_string();


					out = $rh.createReply();
					// login returns nothing; a failed login is signalled only by xLoginError.
					login($userName, $password);

				}
				catch ( xLoginError $ex )
				{
					out = $rh.createExceptionReply();
					xLoginErrorHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/showNetworkView
			case 10:
			{
				try
				{
					eTabId $tabType = eTabIdHelper.read(in);


					out = $rh.createReply();
					showNetworkView($tabType);

				}
				catch ( xBadTabId $ex )
				{
					out = $rh.createExceptionReply();
					xBadTabIdHelper.write(out, $ex );

				}
				catch ( xModalDialogShowing $ex )
				{
					out = $rh.createExceptionReply();
					xModalDialogShowingHelper.write(out, $ex );

				}
				break;
			}


			//  CMS/General/getWindowTitle
			case 11:
			{

				out = $rh.createReply();
				// IDL strings have no null value, so getWindowTitle must return a non-null string
				// for this write.
				out.write_string( getWindowTitle() );

				break;
			}


			//  CMS/General/setProxyClients
			case 12:
			{
				try
				{
					String $path = in.read_string();
					sProxyClient $clients[] = sProxyClientListHelper.read(in);


					out = $rh.createReply();
					setProxyClients($path, $clients);

				}
				catch ( xIoException $ex )
				{
					out = $rh.createExceptionReply();
					xIoExceptionHelper.write(out, $ex );

				}
				break;
			}


		}

		// out is never null here: every case assigns it, and unknown names have already thrown.
		return out;
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		// The same id list is returned whatever POA or object id is passed.
		return ids;
	}
}
