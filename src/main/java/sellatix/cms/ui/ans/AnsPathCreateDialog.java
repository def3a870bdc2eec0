/*
 * Shows a modal Swing dialog in which the user picks a From and a To endpoint (shelf on multishelf
 * nodes, then card, then port) and records an optical link between them through the table model's
 * data source. Each constructor resolves the node model and builds the panes with initMainPane,
 * which fills the card and port lists before attaching item listeners, so setup selections fire no
 * handlers. Later selections reach itemStateChanged, which uses initLater to rebuild dependent
 * lists, recompute the Bidirectional box and enable OK when test(true) passes. OK runs test and
 * then apply, which may add a reverse link from getBidiBoardIndex.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ChassisModel;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.DwdmPortModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IOpticsChannelModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmModuleModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.SellatixDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Create Dialog for Optical Links.
 */
public class AnsPathCreateDialog extends JDialog
   implements ActionListener, ItemListener, Observer
{
   private static final String TITLE                        = "Create Optical Link";
   private static final String TITLE_EDIT                   = "Edit Optical Link";
   public static final String  OK                           = "OK";
   public static final String  CANCEL                       = "Cancel";
   public static final String  CHECK                        = "Bidirectional";
   public static final int     MARGIN                       = 5;

   private static final String SHELF                        = "ShelfId: ";
   private static final String SLOT                         = "Slot: ";
   private static final String PORT                         = "Port: ";

   private static String       ALL                          = "All";
   /**
    * Placeholder put into a port combo that ends up empty, and the renderer's text for values it
    * does not recognise; being a String, it fails the PortModel checks in test, so OK stays
    * disabled while it is shown.
    */
   private static String       NA                           = "N/A";

   /**
    * FROM and TO index the two-element combo arrays (0 is the From pane, 1 the To pane) and also
    * select the port rebuilds in initLater; the CHASSIS_ values are only initLater selectors and
    * never index an array.
    */
   private static final int    FROM                         = 0;
   private static final int    TO                           = 1;
   private static final int    CHASSIS_FROM                 = 2;
   private static final int    CHASSIS_TO                   = 3;

   private static final SDebug db                           = new SDebug(
                                                               "OnsPathCreateDialog");

   private ArrayList           onsTypeList;

   private JButton             okButton;
   private JButton             cancelButton;
   private JCheckBox           bidiCheck;

   private AnsConnTableModel   dataModel;
   private NodeModelDelegate   nodeModel;

   /**
    * Created only when the node is multishelf and left null otherwise; every use is guarded by
    * isMultishelf.
    */
   private JComboBox           shelfCB[]                    = null;
   private JComboBox           slotCB[]                     = new JComboBox[2];
   private JComboBox           portCB[]                     = new JComboBox[2];

   private ArrayList           westModelList                = new ArrayList(0);
   private ArrayList           eastModelList                = new ArrayList(0);

   private TDMTerminology      terms                        = null;

   /**
    * Set only by the edit constructor; it keeps setbidiflag from offering a reverse link and makes
    * apply replace the link whose port entity indices are stored in from_edit and to_edit.
    */
   private boolean             isedit                       = false;
   private boolean             isMultishelf                 = false;
   private int                 from_edit                    = 0;
   private int                 to_edit                      = 0;
   private int                 item                         = 0;

   /**
    * Collects the pre-provisioned cards met while filling a slot combo, one entry per line;
    * initSlotCombo replaces it with an empty buffer and handleWarnings shows it when non-empty.
    */
   private StringBuffer        warningMessage               = null;

   /**
    * Create mode: for a node or chassis model it builds and shows the dialog; for any other model
    * it shows an error and returns before anything is laid out or shown. The dialog is modal, so
    * setVisible at the end blocks and the constructor returns only after the dialog closes. The
    * shelf array must exist before initMainPane fills it, and handleWarnings runs afterwards
    * because building the slot combos is what fills warningMessage.
    */
   public AnsPathCreateDialog(final Frame f, final IModel model,
         AnsConnTableModel tableModel)
   {
      super(f, TITLE, true);

      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            dispose();
         }
      });

      // check node
      if (model instanceof ChassisModel || model instanceof NodeModelDelegate)
      {
         // The cast assumes getNodeModel returns a NodeModelDelegate; any other node type throws
         // ClassCastException here.
         nodeModel = (NodeModelDelegate) model.getNodeModel();
         terms = nodeModel.getTDMTerminology();
      }
      else
         if (model instanceof ChassisModel)
         {
            nodeModel = (NodeModelDelegate) ((ChassisModel) model)
                  .getNodeModel();
            terms = nodeModel.getTDMTerminology();
         }
         else
         {
            ErrorMsg.displayError(this, EMC.EID_NOT_BAROLO_CARD);
            return;
         }

      isMultishelf = nodeModel.isMultishelf();

      if (isMultishelf)
         shelfCB = new JComboBox[2];
      dataModel = tableModel;

      // The extra height makes room for the shelf row in each endpoint pane.
      setSize(300, isMultishelf ? 350 : 250);
      initMainPane(f);
      handleWarnings(f);
      setVisible(true);
   }

   /**
    * Edit mode: from and to are the entity indices of the ports of the link being edited. After
    * the panes are built and listeners attached, initCombosEdit selects the link's current shelf,
    * card and port, and each selection fires itemStateChanged, which rebuilds the dependent lists.
    * Bidirectional is unchecked and disabled because the edit branch of apply creates a single
    * link.
    */
   public AnsPathCreateDialog(final Frame f, final IModel model,
         AnsConnTableModel tableModel, int from, int to)
   {
      // initally set true the flag
      super(f, TITLE_EDIT, true);
      isedit = true;
      from_edit = from;
      to_edit = to;
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            dispose();
         }
      });
      // check node
      if (model instanceof ChassisModel || model instanceof NodeModelDelegate)
      {
         nodeModel = (NodeModelDelegate) model.getNodeModel();
         terms = nodeModel.getTDMTerminology();
      }
      else
         if (model instanceof ChassisModel)
         {
            nodeModel = (NodeModelDelegate) ((ChassisModel) model)
                  .getNodeModel();
            terms = nodeModel.getTDMTerminology();
         }
         else
         {
            ErrorMsg.displayError(this, EMC.EID_NOT_BAROLO_CARD);
            return;
         }

      isMultishelf = nodeModel.isMultishelf();

      if (isMultishelf)
         shelfCB = new JComboBox[2];
      dataModel = tableModel;

      setSize(300, isMultishelf ? 350 : 250);
      setResizable(false);
      // initMainPane must come first: it creates the combos and attaches the listeners that
      // initCombosEdit relies on.
      initMainPane(f);
      initCombosEdit(from, to);
      bidiCheck.setSelected(false);
      bidiCheck.setEnabled(false);
      setVisible(true);
   }

   /**
    * Looks up both ports by entity index in the node's entity table and selects, for each pane,
    * the chassis when multishelf, then the port's parent card, then the port; the card is chosen
    * before the port because choosing it rebuilds the port list through the listener. Any failure,
    * such as an index whose entity is not an OpticsPortModel, is swallowed and the defaults chosen
    * by initMainPane stay in place.
    */
   private void initCombosEdit(int from, int to)
   {
      try
      {
         OpticsPortModel port = ((OpticsPortModel) nodeModel
               .getEntityTable().getEntityModelByIndex(from));
         ModuleModel mod = (ModuleModel) port.getParent();
         if (isMultishelf)
            shelfCB[0].setSelectedItem((ChassisModel) mod.getChassis());
         slotCB[0].setSelectedItem(mod);
         portCB[0].setSelectedItem(port);

         port = ((OpticsPortModel) nodeModel.getEntityTable()
               .getEntityModelByIndex(to));
         mod = (ModuleModel) port.getParent();
         if (isMultishelf)
            shelfCB[1].setSelectedItem((ChassisModel) mod.getChassis());
         slotCB[1].setSelectedItem(mod);
         portCB[1].setSelectedItem(port);
      }
      catch (AbstractCmsNoSuchEntityException exc)
      {}
      catch (Exception e)
      {}
   }

   /**
    * Lays out the From pane, the To pane and the button row as three equal rows. The From ports
    * are built before the To ports because the To list is filtered against the selected From port,
    * while the From list is filtered against the To card.
    */
   private void initMainPane(final Frame parent)
   {
      Container mainPane = getContentPane();
      mainPane.setLayout(new GridLayout(0, 1));
      mainPane.add(initCBPane(FROM, "From"));
      mainPane.add(initCBPane(TO, "To"));
      mainPane.add(initButtonPanel());

      setLocationRelativeTo(parent);

      updatePortCombo(FROM);
      updatePortCombo(TO);
      // Clearing and reselecting index 0 leaves the first card chosen; no listener is attached
      // yet, so the port lists built above are not rebuilt. An empty combo is left with no
      // selection.
      slotCB[FROM].setSelectedIndex(-1);
      slotCB[TO].setSelectedIndex(-1);

      if (slotCB[FROM].getModel().getSize() > 0)
         slotCB[FROM].setSelectedIndex(0);
      if (slotCB[TO].getModel().getSize() > 0)
         slotCB[TO].setSelectedIndex(0);

      if (isMultishelf)
      {
         if (shelfCB[0].getModel().getSize() > 0)
            shelfCB[FROM].setSelectedIndex(0);
         if (shelfCB[1].getModel().getSize() > 0)
            shelfCB[TO].setSelectedIndex(0);
      }

      // Listeners go on last, so none of the setup selections above reach itemStateChanged.
      enableComboslistener();
   }

   /**
    * Registers the dialog on each combo; a second call would deliver every event twice.
    */
   private void enableComboslistener()
   {
      if (isMultishelf)
      {
         shelfCB[0].addItemListener(this);
         shelfCB[1].addItemListener(this);
      }

      slotCB[0].addItemListener(this);
      slotCB[1].addItemListener(this);

      portCB[0].addItemListener(this);
      portCB[1].addItemListener(this);
   }

   /**
    * Builds one endpoint pane: a label column on the west and the matching combos in the centre,
    * under a titled border. The shelf combo is created first because the slot combo is filled from
    * the shelf that getActualChassismodel reads from it; a JComboBox selects the first item added,
    * which is the lowest shelf id.
    */
   private JPanel initCBPane(int index, String borderTitle)
   {
      JPanel westPanel = new JPanel();

      if (isMultishelf)
      {
         westPanel.setLayout(new GridLayout(3, 1));
         westPanel.add(new JLabel(SHELF));
      }
      else
         westPanel.setLayout(new GridLayout(0, 1));

      westPanel.add(new JLabel(SLOT));
      westPanel.add(new JLabel(PORT));

      if (isMultishelf)
      {
         shelfCB[index] = initShelfCombo();
         shelfCB[index].setRenderer(new OnsCardRenderer());
      }

      slotCB[index] = initSlotCombo(getActualChassismodel(index));
      slotCB[index].setRenderer(new OnsCardRenderer());

      // The port combo starts empty and disabled; initMainPane fills it through updatePortCombo.
      portCB[index] = new JComboBox();
      portCB[index].setRenderer(new AnsCardPortRenderer());
      portCB[index].setEnabled(false);

      JPanel centerPanel = new JPanel();
      if (isMultishelf)
      {
         centerPanel.setLayout(new GridLayout(3, 1));
         centerPanel.add(shelfCB[index]);
      }
      else
         centerPanel.setLayout(new GridLayout(0, 1));

      centerPanel.add(slotCB[index]);
      centerPanel.add(portCB[index]);

      JPanel southPanel = new JPanel();
      southPanel.setBorder(BorderFactory.createTitledBorder(borderTitle));
      southPanel.setLayout(new BorderLayout());
      southPanel.add(westPanel, BorderLayout.WEST);
      southPanel.add(centerPanel, BorderLayout.CENTER);

      return southPanel;
   }

   private JPanel initButtonPanel()
   {
      okButton = new JButton(OK);
      okButton.addActionListener(this);
      // OK stays disabled until itemStateChanged finds a card and a port selected in both panes.
      okButton.setEnabled(false);

      cancelButton = new JButton(CANCEL);
      cancelButton.addActionListener(this);

      bidiCheck = new JCheckBox(CHECK);
      JPanel bp = new JPanel();
      bp.setLayout(new FlowLayout(FlowLayout.CENTER, MARGIN, MARGIN));
      // Inserted at position 0 so the check box sits left of the buttons.
      bp.add(bidiCheck, 0);
      bp.add(okButton);
      bp.add(cancelButton);
      return bp;
   }

   /**
    * Lists the node's chassis sorted by ascending shelf id; ids 3, 1, 2 appear in the combo as 1,
    * 2, 3.
    */
   private JComboBox initShelfCombo()
   {
      JComboBox combo = new JComboBox();
      IChassisModel models[] = nodeModel.getChassisModelsInstance()
            .getChassisModelsArray();

      Arrays.sort(models, new Comparator()
      {
         public int compare(Object a, Object b)
         {
            IChassisModel lhs = (IChassisModel) a;
            IChassisModel rhs = (IChassisModel) b;
            return lhs.getShelfId() - rhs.getShelfId();
         }
      });

      for (int i = 0; i < models.length; i++)
         combo.addItem(models[i]);

      return combo;
   }

   public void dispose()
   {
      super.dispose();
   }

   /**
    * OK closes the dialog only when test(false) passes, which otherwise shows its error, and apply
    * returns true; a false from apply, after its wavelength warning, keeps the dialog open for
    * another choice. Any other source is rejected with IllegalArgumentException.
    */
   public void actionPerformed(ActionEvent e)
   {
      Object s = e.getSource();
      if (s == okButton)
      {
         if (test(false))
            if (apply())
               dispose();
      }
      else
         if (s == cancelButton)
            dispose();
         else
            throw new IllegalArgumentException(
                  "actionPerformed: unexpected source " + s);
   }

   /**
    * Routes a selection change to the rebuilds it affects. A shelf change reloads that pane's
    * cards; the reload selects the first card, whose event then rebuilds the ports. A From card
    * change rebuilds the From ports, and any From port event rebuilds the To ports. A To port
    * event only updates OK.
    */
   public void itemStateChanged(ItemEvent itm)
   {
      Object s = itm.getSource();

      if (db.on)
      {
         db.println("------------------------------------");
         db.println(itm.paramString());
         db.println("------------------------------------");
      }

      // Shelf changed
      if (isMultishelf)
      {
         // Only the DESELECTED half of a shelf change is acted on, so the card reload runs once
         // per change rather than twice.
         if (s == shelfCB[0] && itm.getStateChange() == ItemEvent.DESELECTED)
            initLater(CHASSIS_FROM);
         else
            if (s == shelfCB[1] && itm.getStateChange() == ItemEvent.DESELECTED)
               initLater(CHASSIS_TO);
      }

      // Card changes react to both the DESELECTED and the SELECTED event, so the port lists are
      // rebuilt twice per card change.
      if (s == slotCB[FROM])
         initLater(FROM);
      else
         if (s == slotCB[TO])
         {
            // The From list is filtered by the To card's class, so it is rebuilt first; that
            // rebuild also empties the To list, which is then refilled.
            initLater(FROM);
            initLater(TO);
         }
         else
            if (s == portCB[FROM]
                  && itm.getStateChange() == ItemEvent.DESELECTED)
               initLater(TO);
            else
               if (s == portCB[FROM]
                     && itm.getStateChange() == ItemEvent.SELECTED)
                  initLater(TO);

      // A silent test, so OK follows the current selections without any error dialog.
      okButton.setEnabled(test(true));
   }

   /**
    * Each branch rebuilds one list and then recomputes the Bidirectional box, which depends on
    * both cards and both ports; an unknown code does nothing.
    */
   private void initLater(int arg)
   {
      switch (arg)
      {
         case FROM:
            updatePortCombo(FROM);
            setbidiflag();
            break;
         case TO:
            updatePortCombo(TO);
            setbidiflag();
            break;
         case CHASSIS_FROM:
            updateSlotCombo(FROM);
            setbidiflag();
            break;
         case CHASSIS_TO:
            updateSlotCombo(TO);
            setbidiflag();
            break;
      }
   }

   /**
    * Observer callback: only a CmsObservable notification whose argument is the Integer 0 is
    * handled, and the argument must be an Integer. The sender is cast to ModuleModel and stops
    * being observed, a new From card combo is built from the current chassis and stored in
    * slotCB[FROM], which also refills warningMessage, and any pre-provisioned cards found are
    * reported.
    */
   public void update(Observable changedEntity, Object arg1)
   {
      if (changedEntity instanceof CmsObservable)
      {
         switch (((Integer) arg1).intValue())
         {
            case 0:
               ((ModuleModel) changedEntity).deleteObserver(this);
               slotCB[FROM] = initSlotCombo(getActualChassismodel(FROM));
               handleWarnings(this);
               break;
            default:
               break;
         }
      }
   }

   // update list combo
   private void updateSlotCombo(int arg)
   {
      if (db.on)
         db.println("updateSlotCombo(int index)" + arg);

      // With several shelves the card list is refilled only while a shelf is selected, and the
      // first card is then selected, which with listeners attached rebuilds the port list; on a
      // single shelf the node's chassis is used. Either way the combo is disabled when it ends up
      // empty.
      if (isMultishelf)
      {
         if (shelfCB[arg].getSelectedIndex() >= 0)
         {
            ChassisModel chassis = (ChassisModel) shelfCB[arg]
                  .getSelectedItem();
            slotCB[arg].removeAllItems();
            fillSlotCombo(slotCB[arg], chassis);
            if (slotCB[arg].getModel().getSize() > 0)
               slotCB[arg].setSelectedIndex(0);
         }

      }
      else
      {
         slotCB[arg].removeAllItems();
         fillSlotCombo(slotCB[arg], nodeModel.getNcChassis());
      }

      slotCB[arg].setEnabled(slotCB[arg].getModel().getSize() > 0);
   }

   /**
    * Returns the pane's selected shelf when multishelf, which is null if the shelf combo is empty,
    * and the node's chassis otherwise.
    */
   private ChassisModel getActualChassismodel(int index)
   {
      ChassisModel chasisModel = null;

      if (isMultishelf)
         chasisModel = (ChassisModel) shelfCB[index].getSelectedItem();
      else
         chasisModel = nodeModel.getNcChassis();

      return chasisModel;
   }

   /**
    * Creates a slot combobox holding the patchcord-capable cards of the
    * given chassis.
    */
   private JComboBox initSlotCombo(ChassisModel chassis)
   {
      if (db.on)
         db.println("initSlotCombo(ChassisModel chassis)");

      JComboBox combo;

      // Each call starts a new buffer, so after both panes are built it holds only the entries
      // found while filling the To card list.
      warningMessage = new StringBuffer();

      combo = new JComboBox();

      // A missing chassis falls back to the node's chassis only on single-shelf nodes; on
      // multishelf nodes the combo stays empty because fillSlotCombo returns at once.
      if (chassis == null && !isMultishelf)
         chassis = nodeModel.getNcChassis();

      // fill the combo

      fillSlotCombo(combo, chassis);

      return combo;
   }

   /*
    * Add the patchcord-capable cards of the shelf to the combo; ITU-T cards
    * only if they are colored
    */
   private void fillSlotCombo(JComboBox combo, ChassisModel chassis)
   {
      if (combo == null || chassis == null)
         return;

      // Requires the chassis to have at least one BACKPLANE child; only the first is walked, and
      // get(0) throws on a list without one.
      List backplaneList = ((EntityModel) chassis).getChildrenOfType(eClass.BACKPLANE);

      EntityModel backplane = (EntityModel) backplaneList.get(0);

      List entityList = backplane.getChildren();

      int eqtype;
      // get the equipment vectors
      for (int i = 0; i < entityList.size(); i++)
      {
         // Each backplane child is examined through its first child only; that child is listed
         // when it is a ModuleModel whose equipment type passes isPatchcordCard, and for the two
         // ITU-T types also isColoredLinecard. Cards keep the backplane's child order.
         EntityModel portModel = ((EntityModel) entityList.get(i));
         List plist = portModel.getChildren();
         if (plist.size() > 0)
         {
            Object o = plist.get(0);
            if (o instanceof ModuleModel)
            {
               eqtype = ((ModuleModel) o).getEqType();
               if (isPatchcordCard(eqtype))
               {
                  if (isITU_TCard(eqtype))
                  {
                     if (isColoredLinecard((ModuleModel) o))
                        combo.addItem(o);
                  }
                  else
                     combo.addItem(o);
               }
            }
         }
      }
   }

   /**
    * Membership test against a fixed list of equipment type codes; every code accepted by
    * isTrunkCard or isITU_TCard is also in this list.
    */
   private boolean isPatchcordCard(int eqtype)
   {
      boolean patchcordCard = false;

      switch (eqtype)
      {
         case 11:
         case 60:
         case 118:
         case 119:
         case 120:
         case 121:
         case 127:
         case 128:
         case 129:
         case 130:
         case 131:
         case 132:
         case 133:
         case 134:
         case 135:
         case 136:
         case 137:
         case 138:
         case 181:
         case 182:
         case 183:
         case 184:
         case 191:
         case 192:
         case 196:
         case 219:
         case 239:
         case 240:
         case 241:
         case 242:
         case 243:
         case 249:
         {
            patchcordCard = true;
            break;
         }
         default:
         {
            break;
         }
      }

      return patchcordCard;
   }

   /**
    * Decides whether an ITU-T card may appear in a card list. A provisioned card must be a
    * TdmModuleModel; it qualifies when any of its lines supports wavelengths, and the loop stops
    * at the first such line. A line whose check throws is logged and counts as not supporting. A
    * pre-provisioned card qualifies and is recorded in warningMessage, which must already exist;
    * two such cards give one entry per line, for example "<type>/Slot 5", a newline, then
    * "<type>/Slot 12".
    */
   private boolean isColoredLinecard(ModuleModel modelToTest)
   {
      boolean mux = false;
      TdmLineModel[] lines;

      if (!modelToTest.isPreProvisioned())
      {
         lines = ((TdmModuleModel) modelToTest).getTdmLineModels();

         for (int i = 0; !mux && i < lines.length; i++)
         {
            TdmLineModel linemodel = lines[i];
            try
            {
               mux = linemodel.isWavelengthSupported();
            }
            catch (Exception e)
            {
               if (db.on())
               {
                  db.println("Cannot state if port " + linemodel
                        + " is colored");
                  SDebug.printStackTrace(e);
               }
            }
         }
      }
      else
      {
         // keep note of PRE_PROV_CARD
         if (warningMessage.length() > 0)
            warningMessage.append("\n");
         warningMessage.append(modelToTest.getEqTypeName() + "/Slot "
               + modelToTest.getSlot());
         mux = true;
      }

      return mux;
   }

   /**
    * Shows one warning listing the pre-provisioned cards gathered in warningMessage; nothing is
    * shown when the buffer is null or empty.
    */
   private void handleWarnings(Component owner)
   {
      // keep note of PRE_PROV_CARD
      if (warningMessage != null && warningMessage.length() > 0)
         SellatixDialog.warningDialog(
               owner,
               ErrorMsg
                     .getString(
                           EMC.WID_OPTICAL_LINK_NON_EQUIPPED_OCN_PARAM_1,
                           warningMessage));
   }

   // end list combo
   // update ports
   private void updatePortCombo(int index)
   {
      // Rebuilds one pane's port list from its selected card, filtering against the other pane:
      // the From list depends on the To card's class, the To list on the selected From port and
      // card. At the end the first port is selected, or "N/A" is added and the combo disabled when
      // nothing qualifies, including when no card is selected.
      if (db.on)
         db.println("updatePortCombo(int index) " + index);
      if (portCB[index].getItemCount() > 0)
         portCB[index].removeAllItems();
      if (slotCB[index].getSelectedIndex() >= 0)
      {
         ModuleModel mod = ((ModuleModel) slotCB[index].getSelectedItem());
         PortModel[] ports = mod.getPortModels();

         switch (index)
         {
            case FROM:
               // reset entry on second port combo
               if (portCB[TO].getItemCount() > 0)
                  portCB[TO].removeAllItems();
               // From ports are listed only while the To pane holds a card; with no To card this
               // list ends up as "N/A".
               if (slotCB[TO].getSelectedItem() instanceof ModuleModel)
               {
                  ModuleModel modtemp = (ModuleModel) slotCB[TO]
                        .getSelectedItem();
                  for (int i = 0; i < ports.length; i++)
                  {
                     PortModel portTemp = ports[i];
                     // Optics ports must transmit; toward an optics-module To card they must also
                     // pass testFilterPort, toward any other card they must be channel ports as
                     // isPortCHAN defines them. DWDM ports are listed unless they are client
                     // ports. Other ports come only from cards that are neither optics nor DWDM
                     // modules, and TDM ports among them only with the two equipment type codes of
                     // isOC48_oc192Port.
                     if (portTemp instanceof OpticsPortModel)
                     {
                        if (modtemp instanceof OpticsModuleModel)
                        {
                           if (isPortTX(portTemp) && testFilterPort(portTemp))
                              portCB[index].addItem(portTemp);
                        }
                        else
                           if (isPortTX(portTemp)
                                 && isPortCHAN(portTemp))
                           {
                              portCB[index].addItem(portTemp);
                           }
                     }
                     else
                        if (portTemp instanceof DwdmPortModel)
                        {
                           if (!((DwdmPortModel) portTemp).isClientPort())
                              portCB[index].addItem(portTemp);
                        }
                        else
                           if ((!(mod instanceof OpticsModuleModel))
                                 && (!(mod instanceof DwdmModuleModel)))
                           {
                              if (portTemp instanceof TdmPortModel)
                              {
                                 if (isOC48_oc192Port(portTemp.getEqType()))
                                    portCB[index].addItem(portTemp);
                              }
                              else
                                 portCB[index].addItem(portTemp);
                           }
                  }
               }
               break;

            case TO:
               PortModel porto = null;
               // To ports are listed only when the From pane holds a real port, not the "N/A"
               // placeholder.
               if (portCB[FROM].getSelectedItem() instanceof PortModel)
               {
                  porto = (PortModel) portCB[FROM].getSelectedItem();
                  if (porto == null)
                     break;
                  ModuleModel modtemp = (ModuleModel) slotCB[FROM]
                        .getSelectedItem();
                  // A card cannot be linked to itself: with the same card in both panes the To
                  // list stays empty and becomes "N/A".
                  if (modtemp.getEntityIndex() == mod.getEntityIndex())
                     break;

                  int portoDir = getPortDir(porto);
                  int portoIf = getOptIfType(porto);

                  for (int i = 0; i < ports.length; i++)
                  {
                     PortModel portTemp = ports[i];

                     // From an optics-module card, a To optics port needs a direction different
                     // from the From port, the same interface type or the 18/19 pair in either
                     // order, and an optics line port type other than 14; a port whose type cannot
                     // be read is skipped. From any other card, it needs direction 1 and must be a
                     // channel port. For example a From port of type 18 and direction 2 accepts To
                     // ports of type 18 or 19 with direction 1 or 0.
                     if (portTemp instanceof OpticsPortModel)
                     {
                        int portDir = getPortDir(portTemp);
                        int portIf = getOptIfType(portTemp);

                        if (modtemp instanceof OpticsModuleModel)
                        {
                           if (portDir != portoDir)
                           {
                              if (portIf == portoIf
                                    || ((portIf == 18 && portoIf == 19))
                                    || ((portIf == 19 && portoIf == 18)))
                              {
                                 AbstractOpticsLineModel optL = (AbstractOpticsLineModel) (portTemp
                                       .getInterfaceModel());
                                 try
                                 {
                                    if (optL.getPortType().value() != 14)
                                       portCB[index].addItem(portTemp);

                                 }
                                 catch (Exception e)
                                 {}
                              }
                           }
                        }
                        else
                           if (portDir == 1)
                           {
                              if (isPortCHAN(portTemp))
                                 portCB[index].addItem(portTemp);
                           }
                     }
                     else
                        if (portTemp instanceof DwdmPortModel)
                        {
                           // Non-client DWDM To ports are accepted only when the From card is
                           // neither a DWDM nor a TDM module and the From port is a channel port.
                           if (!((DwdmPortModel) portTemp).isClientPort())
                           {
                              if ((!(modtemp instanceof DwdmModuleModel))
                                    && (!(modtemp instanceof TdmModuleModel)))
                              {
                                 if (isPortCHAN(porto))
                                    portCB[index].addItem(portTemp);
                              }

                           }
                        }
                        else
                           if ((!(mod instanceof OpticsModuleModel))
                                 && (!(mod instanceof DwdmModuleModel)))
                           {
                              // Remaining port kinds are accepted only when the To card is neither
                              // an optics nor a DWDM module and the From card is neither a TDM nor
                              // a DWDM module.
                              if ((!(modtemp instanceof TdmModuleModel))
                                    && (!(modtemp instanceof DwdmModuleModel)))
                                 portCB[index].addItem(portTemp);
                           }
                  }
               }
         }

         portCB[index].setEnabled(portCB[index].getItemCount() > 0);

      }

      if (portCB[index].getItemCount() > 0)
         portCB[index].setSelectedIndex(0);
      else
      {
         portCB[index].addItem(NA);
         portCB[index].setEnabled(false);
      }
   }

   /**
    * Decides whether the Bidirectional box is offered and, when it is, ticks it; enabled and
    * selected are always set to the same value. Both cards must be selected and different, and the
    * From card's type must not be 129. For non-trunk cards each selected port's paired index from
    * getOppositeDir must exist in the entity table, so port 40 needs 41. A port combo without a
    * real port turns the box off, as does edit mode.
    */
   private void setbidiflag()
   {
      boolean isBidi = false;
      ModuleModel mod_from = null;
      ModuleModel mod_to = null;
      try
      {
         // A null selection in either card combo turns the box off early below.
         mod_from = (ModuleModel) slotCB[0].getSelectedItem();
         mod_to = (ModuleModel) slotCB[1].getSelectedItem();
      }
      catch (ClassCastException e)
      {}
      if (mod_from == null || mod_to == null)
      {
         isBidi = false;
         bidiCheck.setEnabled(isBidi);
         bidiCheck.setSelected(isBidi);
         return;
      }
      int eq_from = mod_from.getEqType();
      int eq_to = mod_to.getEqType();
      isBidi = (eq_from != 129)
            && mod_from.getEntityIndex() != mod_to.getEntityIndex();

      PortModel portFrom = null;
      PortModel portTo = null;
      try
      {
         portFrom = (PortModel) portCB[0].getSelectedItem();
         portTo = (PortModel) portCB[1].getSelectedItem();
      }
      catch (ClassCastException e)
      {
         // A placeholder string in a port combo lands here; the null port it leaves also fails the
         // final check.
         isBidi = false;
      }

      // Trunk cards skip the paired-port lookup and keep the result of the card checks.
      if (this.isTrunkCard(eq_from) || this.isTrunkCard(eq_to))
      {
         isBidi = isBidi ? true : false;
      }
      else
      {
         // A null port makes getIndex throw, and the catch below turns the box off.
         EntityModel fromOpposite = null;
         EntityModel toOpposite = null;
         try
         {
            // throws if a port is null
            fromOpposite = (EntityModel) nodeModel.getEntityTableModel()
                  .getEntityModelByIndex(getOppositeDir(portFrom.getIndex()));
            toOpposite = (EntityModel) nodeModel.getEntityTableModel()
                  .getEntityModelByIndex(getOppositeDir(portTo.getIndex()));

            isBidi = (isBidi && (fromOpposite != null) && (toOpposite != null)) ? true
                  : false;
         }
         catch (Exception e)
         {
            isBidi = false;
         }
      }

      // Edit mode never offers the reverse link, and both ports must be real PortModel selections.
      isBidi = (!isedit && isBidi && (portFrom != null) && (portTo != null)) ? true
            : false;
      bidiCheck.setEnabled(isBidi);
      bidiCheck.setSelected(isBidi);
      return;
   }

   /**
    * Fixed subset of the isPatchcordCard codes; it decides whether setbidiflag skips the
    * paired-port check and which pool getNextOpticsCardPool picks.
    */
   private boolean isTrunkCard(int eq)
   {
      switch (eq)
      {
         case 11:
         case 60:
         case 118:
         case 119:
         case 120:
         case 121:
         case 181:
         case 182:
         case 183:
         case 184:
         case 219:
         case 243:
         {
            return true;
         }
         default:
         {
            return false;
         }
      }
   }

   /**
    * Non-optics ports count as non-transmit, so they are left out wherever isPortTX is required.
    */
   private boolean isPortTX(PortModel port)
   {
      if (port instanceof OpticsPortModel)
         return ((OpticsPortModel) port).getOpticsLineModel()
               .isPortTypeTX();
      else
         return false;
   }

   /*
    * Apply certain port filters for opt and dense
    */
   private boolean testFilterPort(PortModel port)
   {
      // Non-optics ports pass unchanged; an optics port fails when its line port type is 12 or 13,
      // or when reading the type throws.
      boolean pass = true;
      if (port instanceof OpticsPortModel)
      {
         OpticsPortModel op = (OpticsPortModel) port;
         try
         {
            pass = op.getOpticsLineModel().getPortType().value() != 12
                  && (op.getOpticsLineModel().getPortType().value() != 13);
         }
         catch (Exception e)
         {
            pass = false;
         }
      }
      return pass;
   }

   /**
    * Test if the given port is a receive port.
    */
   private boolean isPortRX(PortModel port)
   {
      if (port instanceof OpticsPortModel)
         return ((OpticsPortModel) port).getOpticsLineModel()
               .isPortTypeRX();
      else
         return false;
   }

   /**
    * Non-optics ports get interface type 0 from getOptIfType, so they are never channel ports.
    */
   private boolean isPortCHAN(PortModel port)
   {
      return (getOptIfType(port) == 21);
   }

   /**
    * Get the direction of the given port.
    */
   private int getPortDir(final PortModel port)
   {
      // Returns 0 for non-optics ports or when the line model cannot be read; getIdByDir steps
      // only for 1 and 2 and leaves the index unchanged for 0.
      int dir = 0;

      if (port instanceof OpticsPortModel)
         try
         {
            dir = ((OpticsPortModel) port).getOpticsLineModel()
                  .getPortTypeDir();
         }
         catch (Exception e)
         {
            dir = 0;
         }
      return dir;
   }

   /**
    * Same fallback to 0 as getPortDir; 0 matches none of the codes 18, 19 and 21 tested in this
    * class.
    */
   private int getOptIfType(final PortModel port)
   {
      int interfType = 0;

      if (port instanceof OpticsPortModel)
         try
         {
            interfType = ((OpticsPortModel) port).getOpticsLineModel()
                  .getOptIfType().value();
         }
         catch (Exception e)
         {
            interfType = 0;
         }
      return interfType;
   }

   // test ports status
   private boolean test(boolean silent)
   {
      // Checks first that both panes hold a card and then that both hold a real port; the first
      // failing rule is reported, so with nothing selected only the card error appears. In silent
      // mode nothing is shown and the boolean only drives OK. An "N/A" entry counts as no port
      // because it is not a PortModel.
      int i = 0;
      boolean slotCond[] = new boolean[4];
      String message = "";

      // slot 1 source
      slotCond[i++] = slotCB[0].getSelectedIndex() >= 0
            && (slotCB[0].getSelectedItem() instanceof ModuleModel) ? true
            : false;
      // port 1 source
      slotCond[i++] = portCB[0].getSelectedIndex() >= 0
            && (portCB[0].getSelectedItem() instanceof PortModel) ? true
            : false;

      // slot 2 destination
      slotCond[i++] = slotCB[1].getSelectedIndex() >= 0
            && (slotCB[1].getSelectedItem() instanceof ModuleModel) ? true
            : false;
      // port 2 destination
      slotCond[i++] = portCB[1].getSelectedIndex() >= 0
            && (portCB[1].getSelectedItem() instanceof PortModel) ? true
            : false;

      // there is at least one card to connect
      if (slotCond[0] == false || slotCond[2] == false)
      {
         if (!silent)
            ErrorMsg.displayError(this,
                  EMC.EID_NOT_SELECTED_PARAM_1, "slot");
         return false;
      }

      // there are some ports on all cards
      if (slotCond[1] == false || slotCond[3] == false)
      {
         if (!silent)
            ErrorMsg.displayError(this,
                  EMC.EID_NOT_SELECTED_PARAM_1, "port");
         return false;
      }

      return true;
   }

   /**
    * Entity index of the pane's selected port, or 0 when it holds no port.
    */
   private int getBoardIndex(int index)
   {
      int i = 0;
      if (portCB[index].getSelectedItem() instanceof PortModel)
         i = ((PortModel) portCB[index].getSelectedItem())
               .getEntityIndex();
      return i;
   }

   // calculate the opposite port signal
   private int getBidiBoardIndex(int index) throws Exception
   {
      // Computes this pane's end of the reverse link. An optics port on one of the six card types
      // named in the condition is resolved against the other pane's card, as below; other optics
      // ports are stepped by direction through getIdByDir, and non-optics ports keep their own
      // index. A 0 or null result from that resolution throws, which apply reports as a failed
      // reverse link.
      int i = 0;
      int muxExisting = 0;
      Integer j = null;

      Object obj = portCB[index].getSelectedItem();
      if (obj instanceof OpticsPortModel)
      {
         OpticsPortModel opm = (OpticsPortModel) obj;
         ModuleModel fromModule = (ModuleModel) opm.getParent();
         if (fromModule.getEqType() == eEqType._MUX32_O_CARD
               || fromModule.getEqType() == eEqType._WSS_32_CARD
               || fromModule.getEqType() == eEqType._WSS32_L_CARD
               || fromModule.getEqType() == eEqType._DMX32_O_CARD
               || fromModule.getEqType() == eEqType._DMX32_R_CARD
               || fromModule.getEqType() == eEqType._DMX32_L_CARD)
         {
            int selIndex = 0;
            if (index == 1)
               selIndex = 0;
            else
               selIndex = 1;
            // When the other pane holds no port, i stays 0 and 0 is returned without an error.
            Object toObj = portCB[selIndex].getSelectedItem();
            if (toObj instanceof PortModel)
            {
               ModuleModel disModuleModel = (ModuleModel) ((PortModel) toObj)
                     .getModuleModel();

               // muxExisting is set when the other card's type is one of the eight listed codes.
               int disEqType = disModuleModel.getEqType();
               if (disEqType == 127 || disEqType == 128 || disEqType == 129
                     || disEqType == 240 || disEqType == 130
                     || disEqType == 239 || disEqType == 196
                     || disEqType == 249)
                  muxExisting = 1;

               // A differing card type outside that set sends the search through getNextMux over
               // the pool from getNextOpticsCardPool; otherwise this port's index is stepped by
               // direction.
               if ((disModuleModel.getEqType() != fromModule.getEqType())
                     && !(muxExisting == 1))
               {
                  j = getNextMux(
                        opm,
                        getNextOpticsCardPool(fromModule,
                              disModuleModel));
               }
               else
               {
                  j = new Integer(getIdByDir(getPortDir(opm),
                        opm.getEntityIndex()));
               }

               if (j.intValue() != 0)
                  i = j.intValue();
               else
               {
                  throw new Exception("bidi board problem");
               }
            }
         }
         else
         {
            i = getIdByDir(getPortDir(opm), opm.getEntityIndex());
         }
      }
      else
         i = ((PortModel) obj).getEntityIndex();

      return i;
   }

   // calculate next index by direction
   private int getIdByDir(int dir, int id)
   {
      // Steps an index by direction: 40 becomes 41 for direction 1, 39 for direction 2, and stays
      // 40 for any other value.
      int ret = id;
      if (dir == 1)
         ret++;
      else
         if (dir == 2)
            ret--;
      return ret;
   }

   private int[] getNextOpticsCardPool(ModuleModel f, ModuleModel d)
   {
      // Chooses the card types in which getNextMux looks for the paired port. With group A = 131,
      // 191, 242 and group B = 132, 192, 241: trunk with A, A with trunk, or A with B gives B; B
      // with A or B with trunk gives A; any other differing pair gives f's type alone, and equal
      // types give an empty pool, which makes getNextMux return null. For example f = 131 and d =
      // 132 yields 132, 192, 241.
      int fEqType = f.getEqType();
      int dEqType = d.getEqType();

      boolean fEqMuxB = false;
      boolean fEqMux = false;
      boolean fEqTrunk = false;
      boolean dEqMuxB = false;
      boolean dEqMux = false;
      boolean dEqTrunk = false;

      fEqMux = (fEqType == 131
            || fEqType == 191 || fEqType == 242) ? true
            : false;
      fEqMuxB = (fEqType == 132
            || fEqType == 192 || fEqType == 241) ? true
            : false;
      fEqTrunk = isTrunkCard(fEqType);

      dEqMux = (dEqType == 131
            || dEqType == 191 || dEqType == 242) ? true
            : false;
      dEqMuxB = (dEqType == 132
            || dEqType == 192 || dEqType == 241) ? true
            : false;
      dEqTrunk = isTrunkCard(dEqType);

      if ((fEqTrunk && dEqMux) || (fEqMux && dEqTrunk))
         return new int[] { 132, 192, 241 };
      else
         if (fEqMux && dEqMuxB)
         {
            // both classes mux and muxb
            return new int[] { 132, 192, 241 };
         }
         else
            if (fEqMuxB && dEqMux)
            {
               // both classes mux and muxb
               return new int[] { 131, 191, 242 };
            }
            else
               if (fEqMuxB && dEqTrunk)
               {
                  return new int[] { 131, 191, 242 };
               }
               else
                  if (fEqType != dEqType)
                     return new int[] { fEqType };
                  else
                     return new int[] {};
   }

   // get the portmodel of a muxport
   private Integer getNextMux(PortModel a, int[] types)
   {
      // Searches the first backplane of every chassis for a port, in a card of one of the given
      // types, whose port number equals a's. A hit with parity different from a's is taken as is;
      // one with the same parity is replaced by its getOppositeDir pair, so with a = 41 a hit of
      // 40 gives 40 and a hit of 43 gives 42. Exactly one hit yields that index; none or several
      // yield null. a must be an OpticsPortModel.
      boolean controlloCuscinetti = false;
      boolean trovato = false;

      int i = 0;
      int j = 0;

      IEntityModel[] chassisModels = nodeModel.getChassisModels();
      ArrayList palla = new ArrayList();
      ArrayList farfalla = null;
      Integer scoiattolo = null;

      for (i = 0; i < chassisModels.length; i++)
      {
         List backplaneList = ((EntityModel) chassisModels[i]).getChildrenOfType(eClass.BACKPLANE);

         EntityModel backplane = (EntityModel) backplaneList.get(0);

         List entityList = backplane.getChildren();

         for (j = 0; j < entityList.size(); j++)
         {
            EntityModel portModel = ((EntityModel) entityList.get(j));

            List plist = portModel.getChildren();

            if (plist.size() > 0)
            {
               Object o = plist.get(0);
               if (o instanceof ModuleModel)
               {
                  ModuleModel mod = (ModuleModel) o;
                  int om = mod.getEqType();
                  for (int n = 0; n < types.length; n++)
                  {
                     if (om == types[n])
                     {
                        List mods = mod.getChildren();
                        for (int m = 0; m < mods.size(); m++)
                        {
                           OpticsPortModel port = (OpticsPortModel) mods.get(m);
                           try
                           {
                              // Inside a matching card, scanning stops at the first child with the
                              // same optical direction as a, so only the children before it are
                              // compared by port number.
                              if (port.getOpticsLineModel().getOptDirection() == (((OpticsPortModel) a)
                                    .getOpticsLineModel().getOptDirection()))
                              {
                                 controlloCuscinetti = true;
                                 break;
                              }
                              if (port.getPort() == a.getPort())
                              {
                                 if (!haveSameDir(port.getEntityIndex(),
                                       a.getEntityIndex()))
                                 {
                                    palla.add(new Integer(port.getEntityIndex()));
                                 }
                                 else
                                 {
                                    palla.add(new Integer(getOppositeDir(port
                                          .getEntityIndex())));
                                 }
                                 // trovato ends the walk of the current chassis's backplane only;
                                 // later chassis are still walked, and a second hit there makes
                                 // the result null.
                                 trovato = true;
                                 break;
                              }
                           }
                           catch (Exception ex)
                           {
                              continue; // not an optics port
                           }
                        }
                        if (controlloCuscinetti)
                           break;
                     }
                  }
               }
            }
            if (trovato)
               break;
         }
      }

      if (palla.size() > 1 || palla.size() == 0)
      {
         scoiattolo = null;
      }
      else
      {
         scoiattolo = (Integer) palla.get(0);
      }

      return scoiattolo;
   }

   /**
    * Returns true when both indices are odd or both are even, that is when the two ports share a
    * direction.
    */
   private boolean haveSameDir(int entityIndex, int entityIndex2)
   {
      boolean isDiverse = false;

      // A negative index leaves a remainder of -1 or 0, so it takes the even branch.
      if ((entityIndex % 2) > 0)
      {
         if ((entityIndex2 % 2) > 0)
            isDiverse = true;
      }
      else
         if ((entityIndex2 % 2) == 0)
            isDiverse = true;

      return isDiverse;
   }

   private int getOppositeDir(int entityIndex)
   {
      // Pairs indices as 2k and 2k+1: 41 gives 40 and 40 gives 41. setbidiflag and getNextMux use
      // it to find the paired port.
      if ((entityIndex % 2) > 0)
      {
         entityIndex--;
      }
      else
         entityIndex++;

      return entityIndex;
   }

   private int getMuxEntityId(OpticsPortModel modleaf, EntityModel muxcard)
   {
      int i = 0;
      int id = 0;

      int possiblePortLabel = ((PortModel) muxcard).getPort();

      List children = modleaf.getChildren();

      if (children.size() > 0)
      {
         for (i = 0; i < children.size(); i++)
         {
            OpticsPortModel modleaf2 = (OpticsPortModel) children.get(i);
            if (((PortModel) modleaf2).getPort() == possiblePortLabel)
            {
               return modleaf2.getEntityIndex();
            }
         }
      }

      else
         id = 0;

      return id;
   }

   /**
    * Records the link through the table model's data source and returns whether the dialog may
    * close. Each forward link passes the To port index first, while the reverse link passes the
    * From-side index first. Edit mode deletes the edited link by its stored indices and creates
    * the new one, with no wavelength check. Otherwise, when either card is a wavelength card, a
    * conflict found by testWavelegth between two cards that are not pre-provisioned ITU-T cards
    * shows a warning and returns false.
    */
   private boolean apply()
   {
      AnsConnDataSource dataSource = (AnsConnDataSource) dataModel
            .getDataSource();

      if (isedit)
      {
         dataSource.deleteLocalOptLink(from_edit, to_edit);
         dataSource.createDummyOptLink(getBoardIndex(TO),
               getBoardIndex(FROM));
         return true;
      }
      else
      {
         if (isWavelengthCard(FROM) || isWavelengthCard(TO))
         {
            if (testPreProv() && testWavelegth())
            {
               SellatixDialog.warningDialog(this, ErrorMsg
                     .getString(EMC.WID_OPTICAL_LINK_WAVE_NO_MATCH));
               return false;
            }
            else
            {
               dataSource.createDummyOptLink(getBoardIndex(TO),
                     getBoardIndex(FROM));
               // A failure while computing or creating the reverse link is reported, but the
               // forward link stays and apply still returns true, so the dialog closes.
               if (bidiCheck.isSelected())
               {
                  try
                  {
                     dataSource.createDummyOptLink(getBidiBoardIndex(FROM),
                           getBidiBoardIndex(TO));
                  }
                  catch (Exception ex)
                  {
                     ErrorMsg
                           .displayError(
                                 this,
                                 EMC.EID_FAIL_CREATE_BIDI_OPTICAL_LINK);
                  }

               }
            }
         }
         else
         {
            // Neither card is a wavelength card, so the link is created without the wavelength
            // check.
            dataSource.createDummyOptLink(getBoardIndex(TO),
                  getBoardIndex(FROM));
            if (bidiCheck.isSelected())
            {
               try
               {
                  dataSource.createDummyOptLink(getBidiBoardIndex(FROM),
                        getBidiBoardIndex(TO));
               }
               catch (Exception ex)
               {
                  ErrorMsg
                        .displayError(
                              this,
                              EMC.EID_FAIL_CREATE_BIDI_OPTICAL_LINK);
               }
            }
         }
      }

      return true;
   }

   /**
    * Returns true when the wavelengths conflict and creation must be refused. Either side reading
    * 173, or both reading 0, counts as a conflict; exactly one 0 does not; otherwise values
    * conflict only when they differ, so 5 and 5 pass while 5 and 7 are refused. A missing port or
    * a failed read returns false and lets the link be created.
    */
   private boolean testWavelegth()
   {
      PortModel[] ports = new PortModel[2];
      Object obj[] = new Object[2];
      for (int i = 0; i <= 1; i++)
      {
         obj[i] = portCB[i].getSelectedItem();
         if (obj[i] instanceof PortModel)
            ports[i] = (PortModel) obj[i];
      }

      if (!(ports[0] == null || ports[1] == null))
      {
         try
         {

            int wlen_a = getWlen(ports[0]);
            int wlen_b = getWlen(ports[1]);
            if (wlen_a == 173
                  || wlen_b == 173)
               return true;
            // wavelength not set
            if (wlen_a == 0
                  && wlen_b == 0)
               return true;
            else
               // wavelength not set on one side
               if (wlen_a == 0
                     || wlen_b == 0)
                  return false;
               else
                  if (wlen_a == wlen_b)
                     return false;
                  else
                     return true;
         }
         catch (Exception ex)
         {
            return false;
         }
      }
      else
         return false;
   }

   private boolean testPreProv()
   {
      // True only when both cards are selected and neither is a pre-provisioned ITU-T card; apply
      // checks wavelengths only in that case.
      ModuleModel a = (ModuleModel) slotCB[0].getSelectedItem();
      ModuleModel b = (ModuleModel) slotCB[1].getSelectedItem();
      if (a == null || b == null)
         return false;
      int board_a = a.getEqType();
      int board_b = b.getEqType();

      boolean aq = isITU_TCard(board_a)
            && a.isPreProvisioned();
      boolean bq = isITU_TCard(board_b)
            && b.isPreProvisioned();

      if (aq || bq)
      {
         return false;
      }

      return true;
   }

   private static int getWlen(PortModel pm) throws NoSuchInterface,
         WrongInterfaceType
   {
      // Reads the actual wavelength and falls back to the expected one when the actual is 0. The
      // port's interface model must be an IOpticsChannelModel; otherwise the cast throws and
      // testWavelegth treats the pair as no conflict.
      IOpticsChannelModel iocm = (IOpticsChannelModel) pm
            .getInterfaceModel();
      int wlen = iocm.getActualWaveLength();
      if (wlen == 0)
      {
         if (db.on())
            db.println("Using expected wlen for local port");
         wlen = iocm.getExpectedWaveLength();
      }
      else
      {
         if (db.on())
            db.println("Using expected wlen for local port");
      }

      return wlen;
   }

   /**
    * is wavelength card.
    */
   private boolean isWavelengthCard(int index)
   {
      // Only the pane's selected card is matched against the listed equipment types; no selection
      // or a non-card item gives false.
      Object obj = slotCB[index].getSelectedItem();
      if (obj != null)
      {
         if (obj instanceof ModuleModel)
         {
            ModuleModel mod = (ModuleModel) obj;
            switch (mod.getEqType())
            {
               case eEqType._OC48_LINE_CARD:
               case eEqType._OC192_LINE_CARD:
               case eEqType._TXP_MR_10G_LINE_CARD:
               case eEqType._MXP_2_5G_10G_LINE_CARD:
               case eEqType._TXP_MR_2_5G_LINE_CARD:
               case eEqType._TXPP_MR_2_5G_LINE_CARD:
               case eEqType._AD_1C_CARD:
               case eEqType._AD_2C_CARD:
               case eEqType._AD_4C_CARD:
               case eEqType._TXP_MR_10E_LINE_CARD:
               case eEqType._MXP_2_5G_10E_LINE_CARD:
               case eEqType._MXP_MR_2_5G_LINE_CARD:
               case eEqType._MXPP_MR_2_5G_LINE_CARD:
               case eEqType._WSS_32_CARD:
               case eEqType._MRC_12_LINE_CARD:
               case eEqType._WSS32_L_CARD:
               case eEqType._MXP_MR_10DME_LINE_CARD:
               {
                  return true;
               }
               default:
               {
                  return false;
               }
            }
         }
         else
            return false;
      }
      return false;
   }

   private boolean isOC48_oc192Port(int eq)
   {
      // Used only when filling the From list, where TDM ports pass only with one of these two
      // equipment type codes.
      switch (eq)
      {
         case 30:
         case 61:
            return true;
         default:
            return false;
      }
   }

   private boolean isITU_TCard(int eq)
   {
      // The two codes treated as ITU-T cards: fillSlotCombo lists them only when isColoredLinecard
      // agrees, and testPreProv skips the wavelength check when either card is pre-provisioned.
      switch (eq)
      {
         case 11:
         case 60:
            return true;
         default:
            return false;
      }
   }

   private boolean isBidiWSS()
   {
      boolean a = false;
      boolean b = false;
      Object objA = slotCB[0].getSelectedItem();
      Object objB = slotCB[1].getSelectedItem();

      if (objA instanceof ModuleModel)
      {
         if (objB instanceof ModuleModel)
         {
            ModuleModel m = (ModuleModel) objA;
            a = (m.getEqType() == eEqType._WSS_32_CARD
                  || m.getEqType() == eEqType._WSS32_L_CARD) ? true
                  : false;
            ModuleModel mb = (ModuleModel) objB;
            b = (mb.getEqType() == eEqType._WSS_32_CARD
                  || mb.getEqType() == eEqType._WSS32_L_CARD) ? true
                  : false;
         }
      }

      if (a && b)
         return true;
      else
         return false;
   }

   /**
    * Renders cards as their slot number followed by the equipment type name from the node's
    * terminology, chassis as their shelf id, strings as they are and anything else as "N/A"; it
    * serves both the shelf and the slot combos. The same label is returned for every cell, with
    * the list's selection background and white text when selected, black on white otherwise.
    */
   class OnsCardRenderer extends JLabel implements ListCellRenderer
   {
      public OnsCardRenderer()
      {
         // Opaque so the background set for each cell is actually painted.
         setOpaque(true);
      }

      public Component getListCellRendererComponent(JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus)
      {
         ModuleModel m = null;
         ChassisModel c = null;

         String text = NA;

         if (value instanceof ModuleModel)
         {
            m = (ModuleModel) value;
            text = m.getSlot()
                  + " "
                  + EntityModel.eqType2Name(terms, m.getEqType());
         }
         else
            if (value instanceof ChassisModel)
            {
               c = (ChassisModel) value;
               text = new Integer(c.getShelfId()).toString();
            }
            else
               if (value instanceof String)
               {
                  text = (String) value;
               }

         try
         {
            setText(text);
         }
         catch (Exception e)
         {
            db.println("getListCellRendererComponent");
         }

         setBackground(isSelected ? list.getSelectionBackground()
               : Color.white);
         setForeground(isSelected ? Color.white : Color.black);

         return this;
      }
   }
}
