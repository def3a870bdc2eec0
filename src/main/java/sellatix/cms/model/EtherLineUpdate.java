package sellatix.cms.model;

/**
 * Update carrying the Ethernet and POS line models of a port container.
 */
public class EtherLineUpdate extends ModuleModelUpdate
{
	private EtherLineModel[] etherLines;
	private EtherLineModel[] posLines;

	/**
	 * Only the POS lines go to the superclass. The Ethernet lines are kept only in this object.
	 */
	public EtherLineUpdate
		(
			EtherLineModel[] etherLines,
			EtherLineModel[] posLines,
			IPortContainer container
		)
	{
		super(posLines, container);
		this.etherLines = etherLines;
		this.posLines = posLines;
	}

	public EtherLineModel[] getEtherLineModels()
	{
		return etherLines;
	}

	public EtherLineModel[] getPosLineModels()
	{
		return posLines;
	}
}
