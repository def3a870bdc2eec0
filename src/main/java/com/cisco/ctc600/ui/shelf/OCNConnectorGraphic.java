/*
 * Shows one line connector of a card as a row of port rectangles and tracks a single display
 * colour for the connector. The constructor must run its steps in order. First it places the
 * ports. Then it collects each port's port model and interface model. Next it registers as an
 * observer of those models, and last it computes the initial colour. After that, CHANGED
 * notifications from any model recompute the colour from admin state and alarm severity. dispose
 * detaches from every model.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.ui.shelf.AbstractPortGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.OpticalPortGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Observable;
import java.util.Observer;

/**
 * Line connector area of a CTC600 OC-N card. It contains the port graphics.
 */

public class OCNConnectorGraphic extends Rectangle implements Observer
{
    private OpticalPortGraphic[] portGraphics = null;
    private InterfaceModel[] ifModel = null;
    private PortModel[] portModel = null;
    private OCNCard600 parent;
    private String statusString = "";
    private String alarmProfileString = "";
    private Color currentColor = Color.gray;
    private int numPorts = 0;
    public int nodeId;
    public int portNo;
    public int slotNo;
    public int connectorNo;

    private int currentSeverity = 0;
    private int currentAdminState = -1;

    public OCNConnectorGraphic(OCNCard600 par, int x, int y, int connectorNo, OpticalPortGraphic[] portGraphics)
    {
        super();

        // Set offset
        this.x = x;
        this.y = y;
        parent = par;
        this.connectorNo = connectorNo;
        this.portGraphics = portGraphics;

        // A null port array fails here. An empty one gives a connector with no ports, and every
        // loop below does nothing.
        numPorts = portGraphics.length;
        width = WIDTH;
        height = HEIGHT;

        // setIfModels must come before registerWithModel and updateCurrentState, because both read
        // the ifModel and portModel arrays it fills.
        setPortPosition();
        // Interface model and port model state listener
        setIfModels();
        registerWithModel();
        updateCurrentState();
    }

    private void setIfModels()
    {
        ifModel = new InterfaceModel[numPorts];
        portModel = new PortModel[numPorts];
        for(int i = 0; i < numPorts; i++)
        {
            portModel[i] = portGraphics[i].getPortModel();
            ifModel[i] = (InterfaceModel)portModel[i].getInterfaceModel(); 
        }
    }

    public void update(Observable ob, Object o)
    {
        // Both the interface models and the port models notify this observer, and only an Integer
        // equal to CHANGED triggers a recompute. The new colour is stored but not repainted here.
        if((o instanceof Integer)&&
           ((Integer)o).equals(ModelUpdateType.CHANGED))
        {
            if(db.on()) db.println("Got state changed message ");
            updateCurrentState();
        }
    }

    public String getTooltipText()
    {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < numPorts; i++)
        {
            // Each port's tooltip is followed by a newline, so the text ends in a newline. With
            // zero ports it is empty.
            sb.append(portGraphics[i].getTooltipText()+"\n");
        }
        return sb.toString();
    }
    public void dispose()
    {
        for(int i = 0; i < numPorts; i++)
        {
            
            // Entries are nulled so that a second dispose does nothing, and so later state updates
            // skip the detached ports.
            if(ifModel[i]!=null)
            { 
                ifModel[i].deleteObserver(this);
                ifModel[i]=null;
            } 
            if(portModel[i]!=null)
            {
                portModel[i].deleteObserver(this);
                portModel[i]=null;
            }
        }
    }

    /**
    * A port graphic is only equal to this connector if it is the same object;
    * anything else is compared as a rectangle.
    */
    public boolean equals(Object o)
   {
      if(o instanceof OpticalPortGraphic)
      {
         return (o == this);
      }
       else
         return(super.equals(o));
    
   }
    

    protected void setAlarmState(int sev)
    {
        if (db.on()) db.println("set alrm st="+sev);
        // A new severity changes the colour and repaints the card only when the last admin state
        // seen is 0. Otherwise the severity is just stored for the next updateCurrentState.
        if (currentSeverity!=sev)
        {
            currentSeverity=sev;
            if (currentAdminState==0)
            {
                currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState, currentSeverity);
                parent.repaint();  
            }
        }
    }
   
    /**
     * Ports are checked in order, and the first one with admin state 0 sets the in-service colour
     * and stops the loop. Before that, state 2 sets the maintenance colour, which later non-zero
     * states can't override. For example, states [3,2,0] end in service, and [2,5] end in
     * maintenance colour with currentAdminState 5. A NoSuchInterface aborts the loop and keeps
     * whatever was set so far.
     */
    private void updateCurrentState()
    {
        boolean hasMaintenanceState = false;

        try
        {
            for(int i = 0; i < numPorts; i++)  
            {
                if(ifModel[i] != null)  
                {
                    int adminState = ifModel[i].getAdminState(); 
                    currentAdminState = adminState;
                    // 0: in service, 2: maintenance
                    if (adminState==0)
                    {
                        currentColor = AbstractPortGraphic.getPortColorByAdminStateAndSeverity(currentAdminState, currentSeverity);
                        return;
                    }
                       
                    if(adminState == 2)
                    {   
                        currentColor = ElementDefaults.OOS_MT_COLOR;
                        hasMaintenanceState = true;
                    }
                    if(!hasMaintenanceState && 
                        adminState != 0 && 
                        adminState != 2)
                    {
                       currentColor = ElementDefaults.OOS_DSBLD_COLOR;
                    }
                }
            }   
         }
         catch(NoSuchInterface nsi)
         {}
    }   

    protected Rectangle getConnector()
    {
      return connector;
    }

    protected Color getCurrentColor()
    {
      return currentColor;
    }
    
    private void registerWithModel()
    {
        for(int i = 0; i < numPorts; i++)
        {
            if(ifModel[i] != null)
            {
                if(db.on()) db.println("registering with "+ifModel[i]);
                ifModel[i].addObserver(this);
            }

            if(portModel[i] != null)
            {
                if(db.on()) db.println("registering with "+portModel[i]);
                portModel[i].addObserver(this);
            }

        }
    }

    protected int getConnector1XOffset()
    {
        return x+CONN_X;
    }


    protected int getConnector1YOffset()
    {
        return y+CONN1_Y;
    }

    /**
     * Positions are absolute, not offset by this rectangle's x and y. A lone port sits at x=14;
     * otherwise x is 4+i*7, giving 4, 11, 18 and so on. Connectors 0 to 3 get y 93, 113, 135 or
     * 155, and any other connector number leaves y untouched.
     */
    private void setPortPosition()
    {
        int portWidth=4;
        int portHeight=12;
        int spaceWidth=3;   //space between two ports
        int portsQty =  portGraphics.length;

        for(int i=0; i<portsQty; i++)
        {
            portGraphics[i].width=portWidth;
            portGraphics[i].height=portHeight;
            if (portsQty == 1)
            portGraphics[i].x=14+i*(portWidth+spaceWidth);
            else
            portGraphics[i].x=4+i*(portWidth+spaceWidth);
            if (connectorNo == 0)
            portGraphics[i].y=93;
            else if (connectorNo == 1)
            portGraphics[i].y=113;
            else if (connectorNo == 2)
            portGraphics[i].y=135;
            else if (connectorNo == 3)
            portGraphics[i].y=155;
        }
    }

    public void draw(Graphics2D g2d)
    {
       // Each port is filled with its own current colour and outlined in black. The connector's
       // currentColor isn't used for drawing.
       for(int i=0; i<portGraphics.length; i++)
       {
          g2d.setColor(portGraphics[i].getCurrentColor());
          g2d.fill(portGraphics[i]);
          g2d.setColor(Color.black);
          g2d.draw(portGraphics[i]);
       }
    }

   /**
   * x offset of line connection terminal relative to left edge of card
   */
    private static int CONN_X  = 4;

   /**
   * y offset of line connection terminal relative top of card
   */

    private static int CONN1_Y = 2;

    /**
     * WIDTH and HEIGHT size this rectangle in the constructor.
     */
    private static int WIDTH = 25;
    private static int HEIGHT = 8;
    /**
     * Returned by getConnector.
     */
    private Rectangle connector = new Rectangle(0,0,2,2);
    final static protected SDebug db = new SDebug(AbstractShelfLayout.db,"OCNConnectorGraphic");
}
