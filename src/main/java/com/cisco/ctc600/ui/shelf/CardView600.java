/*
 * Swing panel that draws one card at a fixed 45 by 220 size with absolute positioning.
 * paintComponent paints extractors, a status LED, a service LED and four dashed port-group
 * outlines, while addPorts places the card's port graphics in up to four connector panels that
 * line up with those outlines. The equipment type is read from the model once in the constructor
 * and selects variants such as the ASAP 4-line layout, which has no extractors. Alarm changes
 * arrive through update, which recolors the card from the card alarm store and, for three
 * equipment types, pushes per-port severities to the port graphics.
 */
package com.cisco.ctc600.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IServiceState;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.model.event.IAlarmStatus;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.GenericPortGraphic;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.CompoundBorder;

public class CardView600 extends CardView {
  /**
   * At most four connector panels are built, however many port models the card has.
   */
  private static final int MAX_CONNECTORS = 4;
  private static final int MAX_PORTS_PER_CONNECTOR = 4;

  /**
   * Size of a multi-port connector panel; single-port connectors use a width of 16 instead.
   */
  protected static final int PORT_WIDTH=40;
  protected static final int PORT_HEIGHT=20;
  
  protected static final int CARD_WIDTH=45;
  protected static final int CARD_HEIGHT=220;
  
  protected static final int TOP_SERIAL_OFFSET=0;
  protected static final int SERIAL_WIDTH = 7;
  protected static final int SERIAL_HEIGHT   = 20;
  protected static final int BOTTOM_SERIAL_OFFSET = 196;
  
  protected static final int TOP_EXTRACTOR_OFFSET = 10;
  protected static final int BOTTOM_EXTRACTOR_OFFSET  = 168;
  protected static final int EXTRACTOR_WIDTH = 11;
  protected static final int EXTRACTOR_HEIGHT= 52;
  
  protected static final int LED_WIDTH            = 5;
  protected static final int LED_HEIGHT           = 6;
  protected static final int STATUS_LED_X_OFFSET  = 15;
  protected static final int STATUS_LED_Y_OFFSET  = 21;

  /**
   * Replaced by the model's type in the constructor; it drives the ASAP and port-alarm branches.
   */
  protected int eqType = eEqType._UNKNOWN_CARD;

  public CardView600(EntityModel model) {
    super(model);
    eqType=model.getEqType();
    // A null layout lets addPorts place the connector panels with setBounds; a layout manager
    // would move them.
    setLayout(null);
    // Runs the alarm update once at construction so the card starts in the store's current color;
    // it does nothing while the node model is not initialised.
    update(cardAlarmStore.getAlarmStatusObservable(), cardAlarmStore.getAlarmStatus());
  }
  
  /**
   * Splits the port models across at most four connector panels stacked 27 pixels apart; with no
   * port models no connector panel is added.
   */
  protected void addPorts(boolean isTop) {
    CompoundBorder opticonBorder = BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(),
                                             BorderFactory.createLoweredBevelBorder());
    int connectorCount, portsPerConnectorCount, counter, optionalPortsCount;

    optionalPortsCount = portModels.size();
    if (optionalPortsCount == 0)
      return;
    // The connector count is min(ports, 4), and each connector gets ports / connectors: 3 ports
    // give 3 connectors of 1, and 10 ports give 4 connectors of 2 with 2 left over.
    if (optionalPortsCount < MAX_CONNECTORS)
      connectorCount = optionalPortsCount;
    else
      connectorCount = MAX_CONNECTORS;
    portsPerConnectorCount = optionalPortsCount / connectorCount;

    JPanel[] opticonPanel = new JPanel[connectorCount];
    for (counter = 0; counter < connectorCount; ++counter) {
      opticonPanel[counter] = new JPanel(new GridLayout(1,0));
      opticonPanel[counter].setBorder(opticonBorder);
      // Single-port connectors are narrow and centered (x 14, width 16), while wider ones span x 2
      // to 42. Rows start at y 61 and are 27 pixels apart, inside the dashed outline paintIcon
      // draws at 59 + 27 × i.
      if (portsPerConnectorCount == 1)
        opticonPanel[counter].setBounds(14, 61+counter * 27,
                                        16, PORT_HEIGHT);
      else
        opticonPanel[counter].setBounds(2, 61+counter * 27,
                                        PORT_WIDTH, PORT_HEIGHT);
      add(opticonPanel[counter]);
    }

    int index = 0;
    
    for (counter = 0; counter < connectorCount;++counter) {
      for (int counter2=0; counter2 < portsPerConnectorCount; ++counter2) {
        // Port models are taken in order, connector by connector, and recorded in ports so that
        // updatePortAlarms can reach them by index.
        EntityModel pModel = (EntityModel) portModels.get(counter*portsPerConnectorCount+counter2);
        ports[index] =new GenericPortGraphic(this,pModel, pModel.getPort());
        opticonPanel[counter].add(ports[index]);
        index++;
      }
    }

    // ports that do not divide evenly among the connectors go on the last one
    int leftOverConnectors = optionalPortsCount - index;
    // These extra graphics are added to the last panel but not stored in ports. With 10 ports,
    // indexes 8 and 9 go to the fourth panel, which then holds four.
    for (counter = 0; counter < leftOverConnectors; ++counter) {
      EntityModel pModel = (EntityModel) portModels.get(index + counter);
      opticonPanel[connectorCount - 1].add(new GenericPortGraphic(this, pModel ,pModel.getPort()));
    }
    repaint();
  }

  /**
   * paintIcon draws over whatever the superclass painted.
   */
  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    paintIcon(g);
  }

  /**
   * Only pluggable models have a state; for any other model paintIcon draws nothing.
   */
  protected eEqState getState() {
    if (model instanceof PluggableModel)
      return ( (PluggableModel) model).getState();

    return null;
  }

  /**
   * Any exception from the cast or the call yields null, which getServiceColor paints in the
   * darkened disabled color.
   */
  protected IServiceState getServiceState()
  {
    try{
      return ((MfgEntityModel)model).getServiceSt();
    }
    catch (Exception e) {
    }
    return null;
  }

  public void paintIcon(Graphics g) {
    Graphics2D g2 = (Graphics2D) g;
    // Without a state nothing at all is drawn, not even the LEDs.
    if(getState()==null)
      return ;
    int state = getState().value();

    Stroke stroke = g2.getStroke();
    g2.setFont(g2.getFont().deriveFont(Font.BOLD));

    g2.addRenderingHints(new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                                            RenderingHints.VALUE_ANTIALIAS_ON));
    Font font = g2.getFont();

    g2.setStroke(new BasicStroke(1));

    g2.setColor(Color.gray);
    
    // The ASAP 4-line card gets no extractors, no serial strips and no dashed group outlines.
    if(eqType!=eEqType._ASAP_4_LINE_CARD) {
    g2.fill(new Rectangle(0, 0, EXTRACTOR_WIDTH, EXTRACTOR_HEIGHT));
    g2.fill(new Rectangle(0, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH, EXTRACTOR_HEIGHT));

    g2.setColor(Color.black);
    g2.draw(new Rectangle(0, 0, EXTRACTOR_WIDTH, EXTRACTOR_HEIGHT));
    g2.draw(new Rectangle(0, BOTTOM_EXTRACTOR_OFFSET, EXTRACTOR_WIDTH, EXTRACTOR_HEIGHT));
    g2.setColor(Color.lightGray);
    g2.draw(new Rectangle(3, 3, SERIAL_WIDTH, SERIAL_HEIGHT));
    g2.draw(new Rectangle(3, BOTTOM_SERIAL_OFFSET, SERIAL_WIDTH, SERIAL_HEIGHT));
    }

    //-----------------------------------------------------------------------------------------
    g2.setColor(Color.black);

    String label = model.getEqLabel();

    // OC labels are drawn without their first two characters in 9 point, 10 pixels above the LED
    // baseline: "OC48" shows "48" at y 11. Other labels draw no text here.
    if (label.startsWith("OC")) {
      g2.setFont(font.deriveFont(9.0f));
      g2.drawString(label.substring(2, label.length()), getLedXOffset(),
                    getLedYOffset()-10);
    }
    /*----------Status------------*/
    g2.setFont(font.deriveFont(8.0f));
    g2.setColor(getStatusColor(state));
    // The "O" glyph and its caption use a baseline level with the bottom of the LED oval, 3 pixels
    // right of it.
    g2.fillOval(getLedXOffset(), getStatusLedYOffset(), LED_WIDTH, LED_HEIGHT);
    g2.setColor(Color.black);
    g2.drawString("O", getLedXOffset(), getStatusLedYOffset()+LED_HEIGHT);
    g2.drawString("STA", getLedXOffset()+LED_WIDTH+3, getStatusLedYOffset()+LED_HEIGHT);
    /*---------Service-----------*/
    IServiceState ss=getServiceState();
    g2.setColor(getServiceColor(ss));
    g2.fillOval(getLedXOffset(), getServiceLedYOffset(), LED_WIDTH, LED_HEIGHT);
    g2.setColor(Color.black);
    g2.drawString("O", getLedXOffset(), getServiceLedYOffset()+LED_HEIGHT);
    g2.drawString("SRV", getLedXOffset()+LED_WIDTH+3, getServiceLedYOffset()+LED_HEIGHT);


    if(eqType!=eEqType._ASAP_4_LINE_CARD) {
    g2.setColor(Color.darkGray);
    float dash1[]={1.5f};
    g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 3, dash1, 0f));
    // The outlines are 23 tall and 27 apart, so each one frames a 20-pixel connector row that
    // addPorts places at y 61 + 27 × i.
    g2.draw(new Rectangle(0,59,  CARD_WIDTH,23));
    g2.draw(new Rectangle(0,86,  CARD_WIDTH,23));
    g2.draw(new Rectangle(0,113, CARD_WIDTH,23));
    g2.draw(new Rectangle(0,140, CARD_WIDTH,23));
    }

    g2.setStroke(stroke);
  }

  /**
   * Ignores updates until the node model is initialised. An AlarmStatus carries the new card
   * status directly, while an Integer only signals a change, so the status is re-read from the
   * store; any other object is ignored.
   */
  public void update(Observable observableObject, Object updateObject) {
    if (model == null || !model.getNodeModel().isInited()) {
      return;
    }
    if(updateObject instanceof AlarmStatus) {
      setAlarmColor(((AlarmStatus)updateObject).getHighestSeverity());

      // Only these three types also refresh the per-port alarm colors.
      if (eqType == eEqType._OC48_16_LINE_CARD || eqType == eEqType._OC192_4_LINE_CARD || eqType == eEqType._PPM_1_PORT) {
     		updatePortAlarms();
     	}
    }
    else if(updateObject instanceof Integer){
      AlarmStatus as=(AlarmStatus)cardAlarmStore.getAlarmStatus();
      setAlarmColor(as.getHighestSeverity());
    }
  }
  /**
   * Walks the first numPorts port models, looks up each one's alarm status in the store and colors
   * the matching ports entry; entries with no status or no graphic are left as they are. Each
   * portModels entry below numPorts must be a PortModel.
   */
  protected void updatePortAlarms() {
      for (int i=0; i<numPorts; i++) {
        PortModel pm = (PortModel)portModels.get(i);
          IAlarmStatus as=cardAlarmStore.getEntityAlarmStatus(pm);
         if(as!=null && ports[i]!=null) {
             ports[i].setAlarmState(as.getHighestSeverity());
         }
      }
  
  }


  protected Dimension getCardSize() {
    return new Dimension(CARD_WIDTH, CARD_HEIGHT);
  }
  
  public Dimension getPreferredSize() {
    return getCardSize();
  }
  
  protected int getLedXOffset() {
    return STATUS_LED_X_OFFSET;
  }

  protected int getLedYOffset() {
  	return STATUS_LED_Y_OFFSET;
  }
  
  /**
   * 21 − 6 = 15 puts the status LED above the service LED; the ASAP card moves it 8 pixels higher,
   * to 7.
   */
  protected int getStatusLedYOffset() {
    int offs=STATUS_LED_Y_OFFSET-LED_HEIGHT;
    if(eqType==eEqType._ASAP_4_LINE_CARD)
      offs=offs-8;
      return offs;
  }
  /**
   * Returns 23 (21 + 2) for every type.
   */
  protected int getServiceLedYOffset() {
  	int offs=STATUS_LED_Y_OFFSET+2;
  	if(eqType==eEqType._ASAP_4_LINE_CARD)
  		offs=STATUS_LED_Y_OFFSET+2;
  	return offs;
  }
  /**
   * A missing service state, or a card that is NOT_PRESENT, DELETED or LOADING, draws in the
   * darkened disabled color. Otherwise a PST value of 0 means in service and any other value draws
   * the major-alarm color.
   */
  protected Color getServiceColor(IServiceState ss) {
  	if(ss==null)
      return ElementDefaults.OOS_DSBLD_COLOR.darker();
    eEqState ostate=getState();
    if (ostate == eEqState.NOT_PRESENT ||
        ostate == eEqState.DELETED ||
        ostate == eEqState.LOADING) {
      return ElementDefaults.OOS_DSBLD_COLOR.darker();
    }
    else {
      switch (ss.getPSTValue()) {
        case 0:
          return ElementDefaults.IS_COLOR;
        default:
          return ElementDefaults.MAJOR_ALARM_COLOR;

      }
    }
  }

  /**
   * State 3 is plain red and every other state plain gray, unlike the ElementDefaults colors used
   * for the service LED.
   */
  protected Color getStatusColor(int state) {
    switch (state) {
      case 3:
        return Color.red;
      default:
        return Color.gray;
    }
  }
}
