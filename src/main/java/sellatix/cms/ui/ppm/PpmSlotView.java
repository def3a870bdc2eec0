/*
 * Swing view of a PPM slot laid out with GridBagLayout. addChildren places a PpmCardView for the
 * first child when it is a PpmModel. For an empty slot in an ASAP module it places the label
 * instead. The menu action provisions a single-port PPM and shows a card-add error when that
 * fails. The preferred size depends on the parent card type and on whether the module is ASAP.
 */
package sellatix.cms.ui.ppm;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AsapModuleModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.ResourceInUse;
import sellatix.cms.ui.shelf.PluggableSlotView;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.List;

public class PpmSlotView extends PluggableSlotView 
{

  /**
  * Constructor.
  * @param parent model
  */
  public PpmSlotView(EntityModel parent) 
  {
    super(parent);
	  setLayout(new GridBagLayout());
	  if (db.on()) db.println("PpmSlotView: " +
		parent.getEqLabel() + "\tIndex: " +
		parent.getPositionInParent() + "\tNum of children: " +
		parent.getChildren().size());
  }


  protected void addChildren()
  {
    if (model == null) return;
    // One cell in column 1 that stretches both ways. Vertical port layout moves it down to row 1,
    // and the other branch keeps column 1.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1;
    gbc.weighty = 1;
    if (pci.positionPortsVertically())
    {
      gbc.gridy = 1;
    }
    else
    {
      gbc.gridx = 1;
    }

    List children = model.getChildren();
    if (children.size() > 0)
    {
      EntityModel child = (EntityModel)children.get(0);
      // A slot contains a card. So, just create the CardView.
      if(child instanceof PpmModel) 
      {
        // Stores the model in the superclass field; createPpmCard fills pluggableCardView as well.
        pluggableCardModel = (PpmModel)child;
        add(createPpmCard((PpmModel)pluggableCardModel), gbc);
      }
      else
      {
        if (db.on()) db.println("PpmSlotView: Entity is NOT PpmModel");
      }
    }
    else if (isAsap())
    {
      add(getLabel(), gbc);
    }
  }


  protected void doActionEvent(ActionEvent ev)
  {
    try
    {
      ((PluggableSlotModel)model).provisionPluggable(eEqType.PPM_1_PORT);
    }
    catch (ProvisionError pe) 
    {
      ErrorMsg.displayError(this, EMC.EID_FAIL_CARD_ADD);
    }
    catch (ResourceInUse re) 
    {
      ErrorMsg.displayError(this, EMC.EID_FAIL_CARD_ADD);
    }
  }


  protected PpmCardView createPpmCard(PpmModel model)
  {
    pluggableCardView = new PpmCardView(model);
    return (PpmCardView)pluggableCardView;
  }


  protected String getMenuTitle()
  {
    return "Add PPM";
  }


  public Dimension getPreferredSize()
  {
    // The parent type is checked first, so an ASAP slot on that line card still gets 36x26.
    if (model.getParent().getEqType() == eEqType._MRC_12_LINE_CARD)
    {
      return new Dimension(36, 26);
    }
    else if (isAsap())
    {
      return new Dimension(61, 36);
    }
    else
    {
      return super.getPreferredSize();
    }
  }


  protected boolean isAsap()
  {
    return model.getModuleModel() instanceof AsapModuleModel;
  }

}
