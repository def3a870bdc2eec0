/*
 * Extends SimpleMuxIndex with a port name and a medium string for display. The medium is filled in
 * through EntityCellRenderer only for TDM line clients and is otherwise empty.
 */
package sellatix.cms.ui;

import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.SimpleMuxIndex;
import sellatix.cms.model.TdmLineModel;

public class MuxIndex extends SimpleMuxIndex
{
	protected String	medium;
	protected String	portName;


	public MuxIndex( InterfaceModel client, int channel)
		{
		super( client, channel);
		portName = "";
		medium = getMediumString( client);
		}

	public MuxIndex()
		{
		medium = portName = "";
		}

	private String getMediumString( InterfaceModel client)
		{
		String mediumStr = "";

		if( client instanceof TdmLineModel)
			{
			TdmLineModel tlm = (TdmLineModel)client;

			EntityCellRenderer ecr = new EntityCellRenderer();
			mediumStr = ecr.getMediumTypeStr( tlm);
			}

		return mediumStr;
		}

	/**
	 * Joins the inherited index text and the port name, then adds the medium in parentheses only
	 * when it is non-empty, so an empty medium leaves no brackets.
	 */
	public String toString()
		{
		String mString = ""+
				  toStringMuxIndex + 
				  portName;

		if( medium.length() > 0)
			mString += " (" + medium + ")";

		return mString;
		}

	public String toShortString()
		{
		String mString = toStringMuxIndex.toString();

		return mString;
		}

	public void setPortName( String port)
		{
		portName = port;
		}

	public String getPortName()
	{
		return portName;
	}
}
