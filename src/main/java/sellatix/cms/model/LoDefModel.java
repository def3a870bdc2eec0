package sellatix.cms.model;

import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

/**
 * Implementation of ILoDefModel and IVtDefModel interface.
 * 
 * Instances are typically created through LoDefModelFactory.
 */
public class LoDefModel implements ILoDefModel, IVtDefModel
{
	public INodeModel node = null;

	/**
	 * If loNum is set it decides the path width, and setLoNum() checks it against the path width
	 * given to the constructor.
	 */
	protected ILoNum loNum;  //(framingType, sizeOfVt|LoCircuit, globaLoNum)
	protected ILoAditModel adit = null; //contains also framing type and circuit width
	protected IVtAditModel vtadit; //FTG delegate of adit
	protected short pathIdentifier;
	protected int portIndex;

	/**
	 * -1 means no width was given. With loNum also null, getPathWidth() then throws.
	 */
	private int pathWidth = -1;
	
	public LoDefModel( INodeModel node, ILoAditModel adit, ILoNum loNum, int pathWidth, short pathIdentifier, int portIndex)
	{
		// This has to be assigned before init(), because init() calls setLoNum(), which checks
		// against pathWidth.
		this.pathWidth = pathWidth;
		init( node, adit, loNum);
		this.pathIdentifier = pathIdentifier;
		this.portIndex = portIndex; 
	}

	private void init( INodeModel nd, ILoAditModel loAditMd, ILoNum loNumFormatted)
	{
		this.adit = loAditMd;
		this.node = nd;
		vtadit = null;
		// The VT adit view exists only when the adit is an FTG delegator. In every other case
		// vtadit stays null.
		if( this.adit!=null&& adit instanceof IFTGDelegator)
			vtadit = (IVtAditModel)((IFTGDelegator)adit).getDeleg();
		setLoNum( loNumFormatted);
	}

	public ILoNum getLoNum()
	{
		return loNum;
	}

	/**
	 * It's just wrapper
	 * @see sellatix.cms.idl.SonetTopology.sVtDef#vtGroupNum
	 * @see sellatix.cms.model.IVtAditModel#getVts()
	 */
	public short getVtGroupNum()
	{
		// framing type 1 takes the pre-FTG SDH numbering
		return loNum==null? (short)0:
			(loNum.getFramingType() == 1) ? HoLoFactory.getPreFTGSdhGroupNum( loNum) : loNum.getIdlGroupNum();
	}

	/**
	 * It's just wrapper
	 * @see sellatix.cms.idl.SonetTopology.sVtDef#vtNum
	 * @see sellatix.cms.model.IVtAditModel#getVts()
	 */
	public short getVtNum()
	{
		// Framing type 1 takes the pre-FTG SDH numbering, as getVtGroupNum() does. A null loNum
		// gives 0.
		return loNum==null? (short)0:
			loNum.getFramingType() == 1 ? HoLoFactory.getPreFTGSdhNumInGroup( loNum) : loNum.getIdlNumInGroup();
	}
	
	public int getPathWidth()
	{
		if( loNum != null)
			return loNum.getLoPathWidth();
		if( pathWidth == -1)
		{
			
			throw new IllegalStateException( "getPathWidth");
		}
		return pathWidth;
	}
	
	public void setPathWidth( int pathWidth)
	{
		throw new DeprecatedMethodCalled( "FTG deprecated LoDefModel.setPathWidth(int)");		
	}
	
	public int getLoPathWidth()
	{
		return getPathWidth();
	}
	
	
	public ILoAditModel getLoAdit(){ return adit;}
	public INodeModel getNodeModel(){ return node;}
	public IVtAditModel getVtAdit(){ return vtadit;}
	public void setLoNum(ILoNum loNum)
	{
		// A loNum whose width differs from the fixed constructor width is rejected with
		// IllegalStateException.
		if( pathWidth!=-1&& loNum!=null&& loNum.getLoPathWidth()!=pathWidth)
			throw new IllegalStateException("setLoNum");
		this.loNum = loNum;
	}
	
	public void setLoAdit(ILoAditModel loAdit)
	{
		init( node, loAdit, loNum);
	}
	public boolean equals( Object other)
	{
		if( other instanceof ILoDefModel)
		{ILoDefModel iother = ((ILoDefModel)other);
		// Compares the node id of the other's adit with this node, then the adit, loNum, path
		// identifier and port. The other's adit and loNum must not be null.
		return iother.getLoAdit().getNodeModel().getNodeId()==node.getNodeId()&&
			
			iother.getLoAdit().equals( adit)&&
			
			iother.getLoNum().equals( getLoNum())&&
			iother.getPathIdentifier()==pathIdentifier&&
			iother.getPortIndex()==portIndex;
		}
		return false;
	}
	public int hashCode()
	{
		int hash = 17;
		// Throws NullPointerException when loNum or adit is null, even though equals() and the
		// getters accept a null loNum.
		hash = hash*37 + loNum.hashCode();
		hash = hash*37 + adit.hashCode();
		hash = hash*37 + node.getNodeId();
		hash = hash*37 + pathIdentifier;
		hash = hash*37 + portIndex;
		return hash;
	}


	/**
	 * Returns the physical high order path number regardless of the type of ho adit.
	 */
	static public IHoNum physicalHo(ILoDefModel por)
	{
		if (por.getLoAdit() != null)
			return HoPathDefModel.physicalHo(por.getLoAdit().getHo());
		return null;
	}
	
	
	/**
	 * Returns the physical high order path number regardless of the type of ho adit.
	 */
	static public IHoNum physicalHo(IHoPathDefModel ho)
	{
		return HoPathDefModel.physicalHo(ho);
	}
	

	/**
	 * Returns the physical high order path number regardless of the type of ho adit.
	 */
	static public IHoNum physicalHo(ILoAditModel loAdit)
	{
		return HoPathDefModel.physicalHo(loAdit.getHo());
	}

	public short getPathIdentifier() {
		return pathIdentifier;
	}

	public int getPortIndex() {
		return portIndex;
	}

	public void setPathIdentifier(short pathIdentifier) {
		this.pathIdentifier = pathIdentifier;
	}

	public void setPortIndex(int portIndex) {
		this.portIndex = portIndex;
	}
	
	public String toString()
	{
		Model pool = (Model)adit.getHo().getPool();
		return "LoDefModel["+"Pool index="+Integer.toHexString( pool.getIndex())+" : "+pool+
		";"+" Port index="+Integer.toHexString( getPortIndex())+
		";"+" LoNum="+getLoNum()+"]";
	}
}
