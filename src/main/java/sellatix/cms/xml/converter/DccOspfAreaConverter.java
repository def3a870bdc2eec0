/*
 * Converts between the IDccOspfArea interface and the concrete DccOspfArea, one at a time or as
 * arrays; Java picks the overload from the argument's static type.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.DccOspfArea;
import sellatix.cms.model.IDccOspfArea;
import sellatix.cms.model.INodeModel;
import sellatix.cms.xml.BaseConverter;

public class DccOspfAreaConverter extends BaseConverter
{
	/**
	 * Builds a new DccOspfArea from only the index and area id read through the interface.
	 */
	public static DccOspfArea convert(IDccOspfArea ds, INodeModel nodeModel)
		throws CTCUserException
	{
		DccOspfArea dcc = new DccOspfArea(ds.getDccIndex(), ds.getAreaId());
		return dcc;
	}

	/**
	 * Returns an array of the same length, converting each element in order; an empty input gives
	 * an empty array.
	 */
	public static DccOspfArea[] convert(IDccOspfArea[] dccs, INodeModel nodeModel)
		throws CTCUserException
	{
		int len = dccs.length;
		DccOspfArea[] ret = new DccOspfArea[len];
		for (int i=0; i<len; i++)
		{
			ret[i] = convert(dccs[i], nodeModel);
		}
		return ret;
	}

	/**
	 * No copy is made: the DccOspfArea is returned as its interface, so both references share
	 * state.
	 */
	public static IDccOspfArea convert(DccOspfArea dto, INodeModel nodeModel)
		throws CTCUserException
	{
		return dto;
	}

	/**
	 * Each element goes through the single-object overload, so the result holds the same objects
	 * as the input.
	 */
	public static IDccOspfArea[] convert(DccOspfArea[] dtos, INodeModel nodeModel)
		throws CTCUserException
	{
		int len = dtos.length;
		IDccOspfArea[] ret = new IDccOspfArea[len];
		for (int i=0; i<len; i++)
		{
			ret[i] = convert(dtos[i], nodeModel);
		}
		return ret;
	}
}
