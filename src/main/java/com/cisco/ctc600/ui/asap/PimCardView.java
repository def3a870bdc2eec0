/*
 * Shows a PIM card as a Swing panel that stacks one PpmSlotView per pluggable-slot child in a grid
 * column, ordered by child index. Its tooltip text, alarm status and right-click menu come from
 * the card's model; the alarm status reported upward is the most severe of the card's own status
 * and those of the first card in each PPM slot. Menu items that are enabled route back through
 * actionPerformed to the card behaviour, which adds, deletes or hard-resets the card, or to the
 * change-type dialog. dispose releases the slot views before the superclass.
 */
package com.cisco.ctc600.ui.asap;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.model.event.StoreObservable;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.ppm.PpmCardView;
import sellatix.cms.ui.ppm.PpmSlotView;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import com.cisco.ctc600.model.PimSlotModel;
import com.cisco.ctc600.ui.shelf.CardBehavior600;
import com.cisco.ctc600.ui.shelf.CardView600;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

public class PimCardView extends CardView600  implements ActionListener
{
	protected static final String CHANGE_PIM_TYPE = "Change PIM...";

	/**
	 * Looked up once from the node model in the constructor and used by every menu action.
	 */
	protected CardBehavior600 cardBehavior;

	/**
	 * Indexed like the model's children; an entry stays null when that child is null or is not a
	 * pluggable slot, so readers must skip nulls.
	 */
	private PpmSlotView[] ppmSlotViews = null;

	protected String alarmProfileString = "";
	protected String statusString = "";

	protected static final SDebug db = new SDebug("PimCardView");

	public PimCardView(EntityModel em)
	{
		super(em);
		cardBehavior = (CardBehavior600)pci.getCardBehavior(em.getNodeModelDelegate(), db);

		setLayout(new GridBagLayout() );

		// Children are built before the first alarm update so that getAlarmStatus already sees the
		// PPM slots.
		addChildren();
		updateStatus();
		// The argument is an alarm status rather than CHANGED, so update does not run updateStatus
		// a second time; super.update then receives the freshly aggregated status.
		update(cardAlarmStore.getAlarmStatusObservable(), getAlarmStatus());

		addMouseListener(new MouseAdapter()
		{
			 public void mouseClicked(MouseEvent e)
			 {
				 // The modifiers must equal the right-button mask exactly, so a right click with a
				 // modifier key held down opens no menu.
				 if (e.getModifiers() == InputEvent.BUTTON3_MASK)
					 showPopupMenu(e.getPoint());
			 }
		 }
		);
	}

	protected void addPorts(boolean showCrossConnects) {
		// no ports under CTC-Pim card
	}

	private void addChildren()
	{
		try
		{
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 1;
			gbc.gridy = 1;
			gbc.gridwidth = 1;
			gbc.gridheight = 1;
			gbc.weightx = 1;
			gbc.weighty = 1;
			gbc.ipadx = 2;
			gbc.ipady = 0;
			gbc.insets = new Insets(0,0,0,0);

			List entityMs = model.getChildren();
			ppmSlotViews = new PpmSlotView[entityMs.size()];

			for (int i = 0; i < entityMs.size() ; i++)
			{
				EntityModel ent = (EntityModel) entityMs.get(i);
				if (ent == null)
					continue;

				PluggableSlotModel slotM = null;

				if (ent instanceof PluggableSlotModel)
				{
					slotM = (PluggableSlotModel) ent;
					ppmSlotViews[i] = new PpmSlotView (slotM);
					// The row follows the child index plus one, so a skipped child leaves a gap
					// rather than shifting later slots up.
					gbc.gridy = i + 1;
					add(ppmSlotViews[i], gbc);
				}
				else
				{
					if (db.on())
						db.println("Entity is NOT PluggableSlotModel");
				}
			}
		}
		catch (Exception e)
		{
			if (db.on())
			{
				db.println("PimCardView:createChildren:Exception");
				SDebug.printStackTrace(e);
			}
		}
		repaint();
	}

	/*
	 * Sets the alarmProfileString/statusString data members and then
	 * refreshes the tooltip.
	 * */
	private void updateStatus()
	{
		if (model != null)
		{
			try
			{
				alarmProfileString = model.getAlarmProfileName();

				// Kept at -1 when the model is not a PimModel, and that value is what the
				// terminology lookup receives.
				int serviceState = -1;

				if (model instanceof PimModel)
				{
					serviceState = ((PimModel)model).getServiceSt().getType();
				}

				statusString = PimModel.getTDMTerminology(model).getTermForServiceState(serviceState);
			}
			catch (Exception e)
			{
				if (db.on())
					SDebug.printStackTrace(e);
			}
		}

		updateToolTipText();
	}

	public void update(Observable o, Object arg)
	{
		if (o instanceof StoreObservable && arg instanceof Object[]
								&& ((Object[])arg)[0] == ModelUpdateType.DELETED   )
		{
			return;
		} else if ( arg == ModelUpdateType.DELETED ) {
			return;
		}

		// Status strings are refreshed only for a CHANGED notice from the card's own model; the
		// superclass is told about every notice, but always with the recomputed alarm status
		// instead of the original argument.
		if (arg == ModelUpdateType.CHANGED && o.equals(model))
			updateStatus();

		super.update(o, getAlarmStatus());

		if (db.on())
		{
			db.println("PIMCard:update PIM with " + getAlarmStatus());
		}
	}

	private void updateToolTipText()
	{
		if (model == null)
			return;

		// Builds text of the form "label [location]: status, Alarm Profile: profile".
		StringBuffer buf = new StringBuffer();
		buf.append(model.getEqLabel());
		buf.append(" [");
		buf.append(((PluggableModel)model).getLocation());
		buf.append("]: ");
		buf.append(statusString);
		buf.append(", Alarm Profile: ");
		buf.append(alarmProfileString);

		super.setToolTipText(buf.toString());
	}

	public IAlarmStatus getAlarmStatus()
	{
		// A card with no alarm entry starts from an empty AlarmStatus, so the result is never
		// null.
		IAlarmStatus ret = cardAlarmStore.getEntityAlarmStatus(model);
		if (ret == null)
			ret = new AlarmStatus();
		if (ppmSlotViews == null) {
			return ret;
		}
		int highestSev = ret.getHighestSeverity();
    List l = null;
    PpmCardView ppvc = null;
		for (int i = 0; i < ppmSlotViews.length ; i++)
		{
			if (ppmSlotViews[i] != null) {
				l = ppmSlotViews[i].getChildren();
      	if (l.size() > 0) {
        	ppvc = (PpmCardView) l.get(0);
        	if (ppvc == null)
						continue;
        	IAlarmStatus as = ppvc.getAlarmStatus();
        	if (as == null)
        		continue;
        	int sev = ppvc.getAlarmStatus().getHighestSeverity();
        	// Only a strictly higher severity replaces the result. For example, with the card at 2
        	// and the first two slots both holding cards at 4, the first slot's status is
        	// returned.
        	if (sev > highestSev) {
          	highestSev = sev;
          	ret = ppvc.getAlarmStatus();
						}
        }
			}
		}
    return ret;
	}

	public void paintIcon(Graphics g)
	{
		return;
	}

	private void showPopupMenu(Point p)
	{
		boolean userAuth = AbstractPane.isUserAuthorized(model, SecurityLevel.PROVISIONING);
		if ( getState() == eEqState.DELETED)
		{
			// card deleted: offer the types that can be added
			JPopupMenu pop = new JPopupMenu();

			JMenuItem mi = new NonSelectableMI("Add Card");
			pop.add(mi);
			pop.addSeparator();

			// The type list is used only if it is an eEqType array; otherwise pluggableTypeList
			// stays null and no types are offered.
			Object l = ((PluggableSlotModel)model.getParent()).getPluggableTypeList();

			eEqType[] pluggableTypeList = null;
			if (l != null)
			{
				if ( l instanceof eEqType[] )
				{
					pluggableTypeList = (eEqType[]) l;
				}
			}

			if (pluggableTypeList != null)
			for(int i = 0; i < pluggableTypeList.length; i++)
			  pop.add(createMenuItem(EnumStrings.getString(eEqType.class, pluggableTypeList[i].value()), userAuth));

			pop.show(this, p.x, p.y);
		}
		else
		{
			JPopupMenu pop = new JPopupMenu();
			String eqType = EntityModel.eqType2Name(model.getNodeModel().getTDMTerminology(), model.getEqType());
			JMenuItem mi = new NonSelectableMI(eqType + " Card");
			pop.add(mi);
			pop.addSeparator();

			// Items are disabled, with no listener attached, when the user lacks the required
			// level; hard reset also needs the card to be hard-resettable.
			pop.add(createMenuItem("Delete Card", userAuth));
			pop.add(createMenuItem("Hard-reset Card", AbstractPane.isUserAuthorized(model, SecurityLevel.MAINTENANCE) && ((PluggableModel)model).isHardResettable()));

			addCustomMenuItems(pop);

			pop.show(this, p.x, p.y);
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() instanceof JMenuItem)
		{
			String action = e.getActionCommand();
			// In the deleted state the action command is the chosen type's label, which is handed
			// to addCard together with the parent slot.
			if ( getState() == eEqState.DELETED)
			{
				cardBehavior.addCard(this, (PluggableSlotModel)model.getParent(), action);
			}
			else
			{
				if ( action.equals("Delete Card") )
				{
					cardBehavior.deleteCard(this, (PimModel)model);
				}
				else if ( action.equals("Hard-reset Card") )
				{
					cardBehavior.hardResetPim(this, (PimModel)model);
				}
				else if ( action.equals(CHANGE_PIM_TYPE) )
				{
					new ChangePimDialog(JOptionPane.getFrameForComponent(this), (PimModel)getModel());
				}
			}
		}
	}

	private JMenuItem createMenuItem(String label, boolean enabled)
	{
		JMenuItem mi = new JMenuItem(label);

		mi.setEnabled(enabled);

		// A listener is attached only to enabled items, so actionPerformed is only reached through
		// items the user is permitted to use.
		if (enabled)
			mi.addActionListener(this);

		return mi;
	}

	protected void addCustomMenuItems(JPopupMenu pop)
	{
		EntityModel em = getModel();

		if (em == null || !(em instanceof PimModel))			// sanity check
			return;


		PimModel pim = (PimModel) em;
		IEntityModel parent = pim.getParent();
		if (parent instanceof PimSlotModel)
		{
			// only PIM slots can have CHANGE PIM option
			PimSlotModel pms = (PimSlotModel) parent;

			// Asks the slot which types the current card type may change to.
			List pimList = pms.getListOfValidChangeType(eEqType.from_int(pim.getEqType()));

			if (pimList.size() > 0)
			{
				// change type is offered only if the slot lists a valid type to change to
				pop.addSeparator();
				pop.add(createMenuItem(CHANGE_PIM_TYPE, AbstractPane.isUserAuthorized(pim, SecurityLevel.PROVISIONING)));
			}
		}
	}

	public Dimension getPreferredSize()
	{
		// equipment type 250 gets a shorter card
		return new Dimension(78, (model.getEqType() == eEqType._PIM_1_PPM) ? 50 : 176);
	}

	/**
	 * Each slot view is disposed and dropped before the array is cleared; getAlarmStatus then
	 * reports only the card's own status.
	 */
	public void dispose()
	{
		if (ppmSlotViews != null)
		{
			for (int i = 0; i < ppmSlotViews.length ; i++)
			{
				if (ppmSlotViews[i] != null)
				{
					ppmSlotViews[i].dispose();
					ppmSlotViews[i] = null;
				}
			}
		}
		ppmSlotViews = null;
		super.dispose();
	}

	private class NonSelectableMI extends JMenuItem
	{
		public NonSelectableMI(String s)
		{
			super(s);
		}

		/**
		 * Left empty, so the header item is not armed or highlighted as the menu selection moves
		 * over it.
		 */
		public void menuSelectionChanged(boolean isIncluded)
		{
		}
	}
}
