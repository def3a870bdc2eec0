/*
 * Models an Ethernet line interface that owns an RMON model and an optics provisioning extension
 * model, and finds its connections through the pool model at its index. Both child models are
 * disposed or destroyed before the inherited teardown.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

public class EtherLineModel
	extends EtherMediaModel
	implements ISupportsRMON, ISupportsOpticsProvExtModel
{
	private RmonModel rmonModel;
	private OpticsProvExtModel opticsProvExtModel;

	public EtherLineModel(NodeModelDelegate ndo, int index)
	{
		this(ndo, index, ndo.getChildDebug(EtherLineModel.class));
	}

	public EtherLineModel(NodeModelDelegate ndo, int index, SDebug db)
	{
		super(ndo, index, db);
		// Stays true unless the module model is a DwdmModuleModel; if the module lookup throws,
		// the line is still treated as copper.
		boolean isCopper = true;
		try
		{
			if (getModuleModel() instanceof DwdmModuleModel)
			{
				isCopper = false;
			}			
		} catch (AbstractCmsNoSuchEntityException e)
		{
		}
	
		opticsProvExtModel = new OpticsProvExtModel(this);
		//DWDM cards cannot do RMON
		rmonModel = new RmonModel((NodeModelDelegate) getNodeModel(), this, isCopper);
	}

	public List getConnectionsList()
	{
		PoolModel pm =
			((PoolModel) getNodeModelDelegate().getPoolModels().getPoolModel(
				getIndex()));

		if (pm != null)
		{
			return pm.getConnectionsList();
		}
		// No pool model at this index gives a new empty list.
		return new LinkedList();
	}

	public IRmonModel getRmonModel()
	{
		return rmonModel;
	}

	public IOpticsProvExtModel getOpticsProvExtModel()
	{
		return opticsProvExtModel;
	}

	public void dispose()
	{
		rmonModel.dispose();
		opticsProvExtModel.dispose();
		super.dispose();
	}

	public void destroy()
	{
		rmonModel.destroy();
		opticsProvExtModel.destroy();
		super.destroy();
	}

}
