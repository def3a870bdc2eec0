/*
 * Wraps one OhXconModel as a table row and turns its raw port indices and type codes into display
 * values. Slots and port numbers are looked up through the input or output port index. Channel and
 * circuit type codes are mapped to names. The renderer calls these getters on each paint and sort,
 * and each call queries the model again.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.OhCircuitType;
import sellatix.cms.model.OhXconModel;
import sellatix.util.SDebug;

public class OhXConnectionRowObject
{
	private OhXconModel ohXconModel; 
	private static final SDebug db = new SDebug(OhXConnectionPane.db, "OhXConnectionRowObject"); 
	public OhXConnectionRowObject( OhXconModel ohXconModel )
	{
		if(db.on()) db.finer("<init>");
		this.ohXconModel = ohXconModel;
	}
	
	public OhXconModel  getOhXconModel() { return ohXconModel; }
	public int			getInputSlot() throws AbstractCmsNoSuchEntityException
	{ 
		try
		{
		// A missing port reaches the caller as AbstractCmsNoSuchEntityException, and the renderer
		// then shows an empty cell.
		int ndx = ohXconModel.getInputPortIndex();
		return ohXconModel.getSlotByIndex( ndx );
		}
		catch( AbstractCmsNoSuchEntityException ex ) { throw ex; }
	}
	
	public int[] getInputPortNum() throws AbstractCmsNoSuchEntityException 
	{ 
		try
		{
		int i = ohXconModel.getInputPortIndex();
		return  ohXconModel.getPortNumByIndex( i );
		}
		catch( AbstractCmsNoSuchEntityException ex ) { throw ex; }		
	}
	
	public String getInputChannelType() 
	{ 
		// Maps the model's channel type code to its OhChannelType display name.
		return OhChannelType.getOhChannelTypeObj(ohXconModel.getInputChannelType()).getName();
	}
	
	public int	getOutputSlot() throws AbstractCmsNoSuchEntityException 
	{ 
		try
		{		
		int ndx = ohXconModel.getOutputPortIndex();		
		return ohXconModel.getSlotByIndex( ndx );
		}
		catch( AbstractCmsNoSuchEntityException ex ) { throw ex; }
	}
	
	public int[] getOutputPortNum() throws AbstractCmsNoSuchEntityException
	{ 
		try
		{
		int i = ohXconModel.getOutputPortIndex();
		return ohXconModel.getPortNumByIndex( i );
		}
		catch( AbstractCmsNoSuchEntityException ex ) { throw ex; }		
	}
	
	public String getOutputChannelType() { return OhChannelType.getOhChannelTypeObj(ohXconModel.getOutputChannelType()).getName(); }
	public String getName() { return ohXconModel.getName(); }
	/**
	 * Uses the circuit type's long name, not its short form.
	 */
	public String getCircuitType() { return OhCircuitType.getOhCktTypeObj(ohXconModel.getCircuitType()).getLongName(); }
}
