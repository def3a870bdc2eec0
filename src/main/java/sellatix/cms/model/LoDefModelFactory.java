/*
 * Converts low-order path definitions between the IDL sVtDef form and ILoDefModel objects. In the
 * IDL-to-model direction, the adit is looked up by vtAditObjIndex among the node's connection
 * models. A LoNum is then built from the node's framing type, the circuit size for the path width,
 * and the group and VT numbers. The model-to-IDL direction reads the adit reference and index and
 * the LoNum's IDL group and number. The array forms convert item by item and return null for null
 * input.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eVtPathWidth;
import sellatix.cms.idl.SonetTopology.VtAdit;
import sellatix.cms.idl.SonetTopology.sVtDef;
import sellatix.cms.idl.SonetTopology.sVtPathInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

public class LoDefModelFactory
{
	public static ILoDefModel[] getILoDefModelArray( NodeModelDelegate node, sVtDef[] idl)
	{

		if( idl==null)
			return null;
		ILoDefModel[] ret = new ILoDefModel[idl.length];
		
		for (int i = 0; i < ret.length; i++)
			try {
				// A definition whose adit is missing is logged and leaves a null slot, so the
				// result always has the input's length.
				ret[i] = getILoDef(node, idl[i]);
			} catch (CmsObjectNotExistException e)
			{
				db.println("CmsObjectNotExistException:"+e);
			}
		return ret;
	}

	
	public static sVtDef[] getVtDefArray( ILoDefModel[] loDefs)
	{
		if( loDefs == null)
			return null;
		sVtDef[] ret = new sVtDef[loDefs.length];
		for (int i = 0; i < ret.length; i++)
			ret[i] = getVtDef( loDefs[i]);
		return ret;
	}
	
	public static sVtDef getVtDef( ILoDefModel loDef)
	{
		// The adit must be a LoAditModel, because its VtAdit reference and index go into the
		// sVtDef.
		LoAditModel loAdit = (LoAditModel)loDef.getLoAdit();
		return createVtDef(
			loAdit.getVtAditRef(),
			loAdit.getIndex(),
			loDef.getLoNum(),
			loDef.getLoPathWidth(),
			loDef.getPathIdentifier(),
			loDef.getPortIndex()
		);
		
	}
	/**
	 * Note that pathWidth is pathWidth of affected Lo circuit instance, NOT HO circuits!
	 */
	protected static sVtDef createVtDef(
		VtAdit vtAdit,
		int vtAditIndex,
		ILoNum loNum,
		int pathWidth,
		short pathIdentifier,
		int portIndex)
	{
		short vtGroupNum = 0, vtNum = 0;
		
		// With no LoNum, the group and VT number both go out as 0.
		if( loNum != null)
		{
			vtGroupNum = loNum.getIdlGroupNum();
			vtNum = loNum.getIdlNumInGroup();
		}
		return new sVtDef(
			vtAdit,
			vtAditIndex,
			vtGroupNum,
			vtNum,
			eVtPathWidth.from_int( pathWidth),
			pathIdentifier,
			portIndex);
	}
	public static ILoDefModel getILoDef( NodeModelDelegate node, sVtDef loDef)
	{
		ConnectionModelsDelegate conns  = (ConnectionModelsDelegate)node.getConnectionModels();
		// The IDL carries only the adit's object index, and the node's loAdits map turns it back
		// into a model.
		LoAditModel loAdit = (LoAditModel)conns.loAdits.get( loDef.vtAditObjIndex);
		if( loAdit == null)
		{
			if (db.on())
				db.println("Cannot find VtAdit Index = "+loDef.vtAditObjIndex);
			throw new CmsObjectNotExistException("Cannot find VtAdit Index = "+loDef.vtAditObjIndex);
		}
		return createLoDefModel(
			node,
			loAdit,
			loDef.vtGroupNum,
			loDef.vtNum,
			loDef.pathWidth.value(),
			loDef.pathIdentifier,
			loDef.port);
	}
	
	protected static ILoDefModel createLoDefModel(
		INodeModel node,
		ILoAditModel adit,
		int vtGroupNum,
		int vtNum,
		int pathWidth,
		short pathIdentifier,
		int portIndex)
	{
		// The LoNum gets its width from pathWidth, and the LoDefModel constructor throws
		// IllegalStateException if the LoNum's width differs from pathWidth.
		ICircuitSize size = CircuitSize.width2sizeOfLoCircuit( pathWidth);
		ILoNum loNum = HoLoFactory.idlVtStruct2LoNum( node.getFramingType(), size.getEnum(), vtGroupNum, vtNum);
		return new LoDefModel(node, adit, loNum, pathWidth, pathIdentifier, portIndex);
	}
	
	private static final SDebug db = new SDebug("LoDefModelFactory");
	
	public static sVtPathInfo[] applyPathWidth2VtPathInfoArray(sVtPathInfo[] src, eVtPathWidth pathWidth)
	{
		if( src==null)
			return null;
		sVtPathInfo[] ret = new sVtPathInfo[src.length];
		for (int i = 0; i < ret.length; i++)
			ret[i] = applyPathWidth2VtPathInfo(src[i], pathWidth);
		return ret;
	}
	
	public static sVtPathInfo applyPathWidth2VtPathInfo(sVtPathInfo src, eVtPathWidth pathWidth)
	{
		// only path infos with width value 4 take the given width
		if( src.pathWidth.value() == 4)
			return new sVtPathInfo( src.vtGroupNum, src.vtNum, pathWidth); 
		else
			return new sVtPathInfo( src.vtGroupNum, src.vtNum, src.pathWidth);
	}
}
