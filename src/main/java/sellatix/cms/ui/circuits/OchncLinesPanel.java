package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.OchPortsHelper;
import sellatix.cms.model.OchTrailHelper;
import sellatix.cms.ncp.CircuitCreatInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Read-only panel listing the OTS lines for a chosen OCHNC or OCH trail endpoint, with a validity
 * flag and an error message that callers read after each selection.
 */
public class OchncLinesPanel extends JPanel
{
   /* Labels */
   private final static String OUT_PORT             = "Out:";
   private final static String IN_PORT              = "In:";
   private final static String OUT_WORKING_PORT     = "Out[w]:";
   private final static String IN_WORKING_PORT      = "In[w]:";
   private final static String OUT_PROTECTION_PORT  = "Out[p]:";
   private final static String IN_PROTECTION_PORT   = "In[p]:";
   private final static String UNKNOWN_PORT          = "Unknown";

   private SDebug     db;
   private boolean    isOchnc;
   private boolean    isOchTrail;
   private int        cktOptChannel;
   private boolean    isBidirectional;

   // validation result
   private boolean    isValid;
   private String     errorMessage;

   private GridBagLayout   gbl = new GridBagLayout();
   private GridBagConstraints gbc = new GridBagConstraints();

   public OchncLinesPanel(SDebug db, CircuitCreatInfo info)
   {
      this.db = db;
      // Direction 1 means bidirectional; circuit type 9 is OCHNC and type 14 is OCH trail. Any
      // other type leaves the panel empty.
      this.isBidirectional = (info.dir() == 1);
      this.cktOptChannel = info.cktOptChannel();
      this.isOchnc = (info.type() == 9);
      this.isOchTrail = (info.type() == 14);

      init();
      initLayout();

      setBorder(BorderFactory.createTitledBorder("OTS Lines"));
   }

   /**
    * Constructor for OCHTRAIL
    * @param db
    * @param cktOptChannel
    */
   public OchncLinesPanel(SDebug db, int cktOptChannel)
   {
      this.db = db;
      this.cktOptChannel = cktOptChannel;
      this.isBidirectional = true;
      this.isOchnc = false;
      this.isOchTrail = true;

      init();
      initLayout();

      setBorder(BorderFactory.createTitledBorder("OTS Lines"));
   }

   /**
    * This will check if the endpoint has OTS Lines attached to it and
    * shows them.
    *
    * @param ncend      the network circuit endpoint that has been just picked by the user
    * @param dontEnable for OCH trails, true if the Out line is shown before the In line
    */
   public void setSelectedEntity(INetCircuitEnd ncend, boolean dontEnable)
   {
      // reset clears the components and marks the panel valid before the type-specific method
      // fills it in.
      reset();

      // Call the real methods
      if (isOchnc)
         setSelectedEntityForOchnc(ncend, dontEnable);
      else if (isOchTrail)
         setSelectedEntityForOchTrail( ncend, dontEnable );

      // Redo the layout
      gbl.layoutContainer(this);
      repaint();
   }/*public void setSelectedEntity( INetCircuitEnd ncend, boolean dontEnable )*/

   /**
    * This will check if the port has OTS Lines attached to it and
    * shows them.
    *
    * @param port       the port that has been just picked by the user
    * @param dontEnable for OCH trails, true if the Out line is shown before the In line
    */
   public void setSelectedEntity(IEntityModel port, boolean dontEnable)
   {
      reset();

      // Call the real methods
      if (isOchnc)
         setSelectedEntityForOchnc(port, dontEnable);
      else if (isOchTrail)
         setSelectedEntityForOchTrail(port, dontEnable);

      // Redo the layout
      gbl.layoutContainer(this);
      repaint();
   }/*public void setSelectedEntity( IEntityModel port, boolean dontEnable )*/

   public boolean isSelectionValid()
   {
      return isValid;
   }

   public String getErrorMessage()
   {
      return errorMessage;
   }

   public void setSelectedEntityForOchTrail( INetCircuitEnd ncend, boolean isEndA )
   {
      INodeModel nodeModel = ncend.getNodeModel();
      nodeModel.getEntityTable();

      // Get the port (entity model) corresponding to this endpoint
      IEntityModel port = null;
      try
      {
         port = ncend.getEntityModel();
      }
      catch ( ObjNotFound ex )
      {
         if (db.on()) { db.println("Cannot find endpoint entity model for " + ncend); SDebug.printStackTrace(ex); }

         isValid = false;
         errorMessage = "Cannot find entity model for endpoint:\n" +
                        ncend + "\nError: " + ex.getMessage();

         return;
      }

      setSelectedEntityForOchTrail(port, isEndA);
   }/*public void setSelectedEntityForOchTrail( INetCircuitEnd ncend, boolean isEndA )*/

   public void setSelectedEntityForOchTrail( IEntityModel port, boolean isEndA )
   {
      INodeModel nodeModel = port.getNodeModel();

      int eqtype = port.getEqType();
      int mdleqtype = port.getModuleModel().getEqType();

      boolean isClientPort  = OchTrailHelper.isClientPort(eqtype);
      // A port that is not a client port is wrapped as its own single trunk below, even when
      // isTrunkPort is false.
      boolean isTrunkPort   = !isClientPort && OchTrailHelper.isTrunkPort(eqtype);
      boolean isProtected   = OchTrailHelper.isProtected(mdleqtype);

      //
      // Get the trunk ports (either this same port or for a CLIENT PORT)
      //
      IEntityModel trunks[] = new IEntityModel[0];
      if (isClientPort)
      {
         nodeModel.getEntityTable();
         try
         {
            trunks = OchTrailHelper.getTrunkPorts( nodeModel, port.getEntityIndex() );
         }
         catch( Exception ex )
         {
            if (db.on()) { db.println("Cannot find trunk ports for client " + port); SDebug.printStackTrace(ex); }

            isValid = false;
            errorMessage = "Failed to get trunk ports for client " + port +
                           "\nError: " + ex.getMessage();
         }
      }
      else
      {
         trunks = new IEntityModel[]{ port };
      }


      //
      // Just to be sure, these two variables should be consistent!
      //
      if (isValid)
      {
         // The label code below reads colocated[1] on protected cards, so fewer than two trunks
         // would cause an index error there.
         if (isProtected && (trunks.length != 2))
         {
            isValid = false;
            errorMessage = "Protected cards must have 2 trunk ports (found " + trunks.length + ")";
            return;
         }
      }/*if (isValid)*/

      // Now get the colocated ports of each trunk port
      IEntityModel colocated[][] = new IEntityModel[ trunks.length ][];
      boolean foundSome = false;
      for (int i = 0; i < trunks.length; i++)
      {
         colocated[ i ] = new IEntityModel[0];

         try
         {
            colocated[ i ] = OchTrailHelper.getColocatedOchPorts(trunks[i]);
         }
         catch (Exception ex)
         {
            if (db.on()) { db.println("Cannot find colocated ports for trunk " + trunks[i]); SDebug.printStackTrace(ex); }

            isValid = false;
            errorMessage = "Failed to get colocated OCH ports for trunk:\n" +
                           trunks[i] + "\nError: " + ex.getMessage();
         }

         if (!foundSome)
            foundSome = colocated[ i ].length > 0;
      }
      // Without colocated OCH ports the panel is left empty but still valid, unless an earlier
      // step has failed.
      if (!foundSome)
      {
         if (db.on())
            db.println("Non colocated trunk ports. No OTS Lines.");

         return;
      }/*if (!foundSome)*/

      if (isValid)
      {
         for (int i = 0; isValid && i < colocated.length; i++)
         {
         }
      }/*if (isValid)*/

      //
      // Now add the components for the user to edit
      //
      initLayout();
      JLabel outLabels[] = new JLabel[0];
      JLabel inLabels[]  = new JLabel[0];
      if (isProtected)
      {
         outLabels = new JLabel[]
         {
            new JLabel(OUT_WORKING_PORT),
            new JLabel(OUT_PROTECTION_PORT)
         };
         inLabels = new JLabel[]
         {
            new JLabel(IN_WORKING_PORT),
            new JLabel(IN_PROTECTION_PORT)
         };
      }
      else
      {
         outLabels = new JLabel[]{ new JLabel(OUT_PORT) };
         inLabels = new JLabel[]{ new JLabel(IN_PORT) };
      }
      JTextField outPorts[] = new JTextField[ outLabels.length ];
      JTextField inPorts[]  = new JTextField[ inLabels.length ];

      // There are at most two rows each of Out and In. The Out field goes before In on end A and
      // after it otherwise.
      for (int i = 0; i < 2; i++)
      {
         //
         // A) Out port before the In port
         //
         if (isEndA && i < outLabels.length)
         {
            outPorts[i] = addTF(outLabels[i], gbc);
         }

         //
         // B) In port
         //
         if (i < inLabels.length)
         {
            inPorts[i] = addTF(inLabels[i], gbc);
         }

         //
         // C) Out port after the In port
         //
         if (!isEndA && i < outLabels.length)
         {
            outPorts[i] = addTF(outLabels[i], gbc);
         }
      }/*for(*/

      // Set the first OUT port label
      String outPortLabel = UNKNOWN_PORT;
      // colocated[0][0] gives the Out line and colocated[0][1] the In line; a missing entry shows
      // "Unknown" without marking the panel invalid.
      if (colocated[0].length > 0)
      {
         IEntityModel outLinePort = OchPortsHelper.getOutLinePort(cktOptChannel, colocated[0][0]);
         if (outLinePort != null)
            outPortLabel = CircuitMapUtil.getSpanLabel(outLinePort, null, null);
      }
      outPorts[0].setText(outPortLabel);

      // IN
      String inPortLabel = UNKNOWN_PORT;
      if (colocated[0].length > 1)
      {
         IEntityModel inLinePort = OchPortsHelper.getInLinePort(cktOptChannel, colocated[0][1]);
         if (inLinePort != null)
            inPortLabel = CircuitMapUtil.getSpanLabel(inLinePort, null, null);
      }
      inPorts[0].setText(inPortLabel);

      // Set the second OUT port label
      if (isProtected)
      {
         outPortLabel = UNKNOWN_PORT;
         if (colocated[1].length > 0)
         {
            IEntityModel outLinePort = OchPortsHelper.getOutLinePort(cktOptChannel, colocated[1][0]);
            if (outLinePort != null)
               outPortLabel = CircuitMapUtil.getSpanLabel(outLinePort, null, null);
         }
         outPorts[1].setText(outPortLabel);

         // IN
         inPortLabel = UNKNOWN_PORT;
         if (colocated[1].length > 1)
         {
            IEntityModel inLinePort = OchPortsHelper.getInLinePort(cktOptChannel, colocated[1][1]);
            if (inLinePort != null)
               inPortLabel = CircuitMapUtil.getSpanLabel(inLinePort, null, null);
         }
         inPorts[1].setText(inPortLabel);
      }/*if (isProtected)*/
   }/*public void setSelectedEntityForOchTrail( IEntityModel port, boolean isEndA )*/

   public void setSelectedEntityForOchnc(INetCircuitEnd ncend, boolean dontEnable)
   {
      INodeModel nodeModel = ncend.getNodeModel();
      nodeModel.getEntityTable();

      // Get the port (entity model) corresponding to this endpoint
      IEntityModel port = null;
      try
      {
         port = ncend.getEntityModel();
      }
      catch ( ObjNotFound ex )
      {
         if (db.on()) { db.println("Cannot find endpoint entity model for " + ncend); SDebug.printStackTrace(ex); }

         isValid = false;
         errorMessage = "Cannot find entity model for endpoint:\n" +
                        ncend + "\nError: " + ex.getMessage();

         return;
      }

      setSelectedEntityForOchnc(port, dontEnable);
   }/*public void setSelectedEntityForOchnc( INetCircuitEnd ncend, boolean dontEnable )*/

   /**
    * On a unidirectional circuit an add port gets only an Out field and any other port only an In
    * field. A bidirectional circuit gets both, with Out first on add ports.
    */
   public void setSelectedEntityForOchnc(IEntityModel port, boolean dontEnable)
   {
      int eqtype = port.getEqType();
      int mdleqtype = port.getModuleModel().getEqType();

      boolean isAddPort = OchPortsHelper.isAddPort(port);

      //
      // Set the labels
      //
      initLayout();
      JLabel outLabels[] = new JLabel[0];
      JLabel inLabels[]  = new JLabel[0];
      if (isBidirectional)
      {
         outLabels = new JLabel[]{ new JLabel(OUT_PORT) };
         inLabels  = new JLabel[]{ new JLabel(IN_PORT) };
      }
      else
      {
         if (isAddPort)
            outLabels = new JLabel[]{ new JLabel(OUT_PORT) };
         else
            inLabels  = new JLabel[]{ new JLabel(IN_PORT) };
      }
      JTextField outPorts[] = new JTextField[ outLabels.length ];
      JTextField inPorts[]  = new JTextField[ inLabels.length ];

      //
      // Now add the components for the user to edit
      //
      for (int i = 0; i < 2; i++)
      {
         //
         // A) Out port before the In port
         //
         if (isAddPort && i < outLabels.length)
         {
            outPorts[i] = addTF(outLabels[i], gbc);
         }

         //
         // B) In port
         //
         if (i < inLabels.length)
         {
            inPorts[i] = addTF(inLabels[i], gbc);
         }

         //
         // C) Out port after the In port
         //
         if (!isAddPort && i < outLabels.length)
         {
            outPorts[i] = addTF(outLabels[i], gbc);
         }
      }/*for(*/

      //
      // Now set the value of the fields
      //
      if (isAddPort || isBidirectional)
      {
         // A missing line is shown as "Unknown" and, unlike OCH trails, marks the panel invalid.
         IEntityModel outLinePort = OchPortsHelper.getOutLinePort(cktOptChannel, port);
         if (outLinePort != null)
            outPorts[0].setText(CircuitMapUtil.getSpanLabel(outLinePort, null, null));
         else
         {
            outPorts[0].setText(UNKNOWN_PORT);
            
            isValid = false;
            errorMessage = "Cannot find Out OTS line for selected endpoint";
         }
      }
      if (!isAddPort || isBidirectional)
      {
         IEntityModel inLinePort = OchPortsHelper.getInLinePort(cktOptChannel, port);
         if (inLinePort != null)
            inPorts[0].setText(CircuitMapUtil.getSpanLabel(inLinePort, null, null));
         else
         {
            inPorts[0].setText(UNKNOWN_PORT);
            
            isValid = false;
            errorMessage = "Cannot find In OTS line for selected endpoint";
         }
      }
   }/*public void setSelectedEntityForOchnc( IEntityModel port, boolean dontEnable )*/

   /**
    * Adds a new label and a text field in a new row.
    * The GirdBagConstraints is modified increasing the y() by one.
    */
   protected JTextField addTF( JLabel label, GridBagConstraints gbc )
   {
      label.setPreferredSize( new Dimension(50, 20) );
      gbc.gridx = 0;

      JTextField tf = new JTextField();
      tf.setPreferredSize( new Dimension(250, 22) );
      tf.setMinimumSize( new Dimension(100, 22) );
      tf.setEditable(false);

      add(label, gbc);
      gbc.gridx = 1;
      add(tf, gbc);

      gbc.gridy++;

      return tf;
   }/*protected JTextField addTF( JLabel label, GridBagConstraints gbc )*/

   /**
    * Clears the panel and initializes the validation variables
    */
   void reset()
   {
      removeAll();

      isValid = true;
      errorMessage = null;

      repaint();
   }

   private void init()
   {
      setLayout(gbl);
   }

   private void initLayout()
   {
      gbc.anchor  = GridBagConstraints.NORTHWEST;
      gbc.fill    = GridBagConstraints.BOTH;
      gbc.insets  = new Insets(5, 5, 0, 0);
      gbc.gridx = 0;
      gbc.gridy = 0;
      gbc.gridwidth = 1;
      gbc.gridheight= 1;
   }
}
