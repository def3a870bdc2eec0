/*
 * Slot model for a pluggable PIM slot that answers valid change-type questions by delegating to
 * the node's SlotPolicy.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PluggableSlotModel;

import java.util.List;

public class PimSlotModel extends PluggableSlotModel
{
	private SlotPolicy slotPolicy = null;

	// Create
	public PimSlotModel (NodeModelDelegate host, Entity sq, int numPorts, eEqType eqType, eClass eqClass, int slotType)
	{
		super(host, sq, numPorts, eqType, eqClass, slotType);
		// Looked up once at construction; the cast fails if the node's policy is not a SlotPolicy.
		slotPolicy = (SlotPolicy)node.getSlotPolicy();

	}
		
public List getListOfValidChangeType(eEqType eqType)
	{
		return slotPolicy.getListOfValidChangeType(eqType);
		} 
}
