/*
 * Builds the guest tab panes and dialogs that a parent tabbed view asks for by integer index,
 * through one shared instance reached by instance(). Most pane cases first resolve the view's UI
 * model. A network-wide model is passed on as it stands, while any other model is swapped for the
 * node model that the Network singleton holds for the same node id. The circuits case instead
 * blanks a network model and runs the result through an FTG adaptation hook found by reflection.
 * Indices with no case give null.
 */
package sellatix.cms.ui;

import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.aic.AicMaintVWPane;
import sellatix.cms.ui.circuits.CircuitsTabbedView;
import sellatix.cms.ui.provalarms.ProvAlarmsPane;
import sellatix.cms.ui.vlan.VlanStpDialog;
import sellatix.cms.ui.vlan.VlanStpPane;
import sellatix.util.SDebug;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JDialog;

public class DefaultGuestPaneFactory implements IGuestPaneFactory, ITabName {
    /**
     * Class and static method names resolved by reflection in ftgAdaptIfNeeded; renaming either
     * target means updating these strings.
     */
    private static final String FTG_PKG_PREFIX = "sellatix.cms.model.ftg.";
    private static final String FTG_UTIL_CLASS             = FTG_PKG_PREFIX + "FTGUtils";
    private static final String FTG_ADAPTION_METHOD        = "guestPaneFtgAdaptIfNeeded";

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static final DefaultGuestPaneFactory instance = new DefaultGuestPaneFactory();
    private static SDebug db = new SDebug("DefaultGuestPaneFactory");

    public static DefaultGuestPaneFactory instance() {
        return instance;
    }

    /**
     * Delegates with a null parent view.
     */
    public JComponent getGuestPane(int index) {
        return getGuestPane(index, null);
    }

    public JComponent getGuestPane(int index, TabbedView parentView) {
        JComponent jc = null;

        // Indices without a case here, such as 2 or 3, leave jc null and the caller receives null.
        switch ( index ) {
            case 1:
                IModel model = parentView.getUiModel();

                // A network-wide model becomes null before adaptation, so the circuits view gets
                // no node model unless the adaptation returns one.
                if ( model instanceof NetworkModel ) {
                    model = null;
                }
                
                // In an FTG environment the guest implementation adapts the model,
                // looked up via reflection below.
                model = ftgAdaptIfNeeded(model);
                // If the reflective adaptation fails, model is the view's own model here, so a
                // node view's circuits stay node-scoped.
                jc = new CircuitsTabbedView("Circuits", model, parentView);
                break;
            case 5:
                jc = new AicMaintVWPane("Virtual Wires", parentView);
                break;
            case 4:
                // A network model yields a Software pane with a null node model; any other model
                // is replaced by the registry's node model for its node id.
                model = parentView.getUiModel();
                if ( model instanceof NetworkModel ) {
                    jc = new SoftMaintPane("Software", null, parentView);
                } else {
                    INodeModel nodeModel = Network.instance().getNodeModel(model.getNodeModel().getNodeId());
                    jc = new SoftMaintPane("Software", nodeModel, parentView);
                }
                break;
            case 6:
                // Same resolution as the Users and Active Logins cases: the pane receives either
                // the network model or the registry's node model for the view's node.
                model = parentView.getUiModel();

                if ( !(model instanceof NetworkModel ) ) {
                    model = Network.instance().getNodeModel(model.getNodeModel().getNodeId());
                }

                jc = new SecurityUsersPane("Users", model, parentView);
                break;
            case 7:
                model = parentView.getUiModel();

                if ( !(model instanceof NetworkModel ) ) {
                    model = Network.instance().getNodeModel(model.getNodeModel().getNodeId());
                }

                jc = new SecurityActivePane("Active Logins", model, parentView);
                break;
            case 8:
                model = parentView.getUiModel();

                if ( !(model instanceof NetworkModel ) ) {
                    model = Network.instance().getNodeModel(model.getNodeModel().getNodeId());
                }

                jc = new SecurityPolicyPane("Policy", model, parentView);
                break;
            case 9:
                // Same pane type as case 5, built with an extra argument of 16.
                jc = new AicMaintVWPane("Virtual Wires", parentView, 16);
                break;
            case 10:
                jc = new VlanStpPane("Circuits", parentView);
                break;
            case 11:
                Collection nodes = Network.instance().getElements();
                Iterator iNodes = nodes.iterator();
                // Array sized from the collection and filled in iterator order, one node model per
                // network element.
                INodeModel[] nodeArray = new INodeModel[nodes.size()];
                for (int i=0; iNodes.hasNext(); ++i){
                    INetElement nElement = (INetElement) iNodes.next();
                    nodeArray[i] = nElement.getNodeModel();
                }
                jc = new ProvAlarmsPane("Alarm Profiles", parentView, nodeArray, true);
                break;
            case 12:
                jc = new VirtualLinkPane("PPC", true, parentView);
                break;
        }

        return jc;
    }


    /**
     * Only index 1 yields a dialog, a VlanStpDialog given the caller's params; every other index
     * returns null.
     */
    public JDialog getGuestDialog(int index, Component parent, Object[] params){
        VlanStpDialog vstpd = null;
        
        switch ( index ) {
            case 1:
                vstpd = new VlanStpDialog(parent, params);
                break;
        }

        return vstpd;
    }
    
    
    
    // Invokes the FTG adaptation by reflection; returns the model unchanged when it is unavailable
    // or fails.
    private static IModel ftgAdaptIfNeeded(IModel model) {
        // Starts as the input so that each caught failure below falls through and returns the
        // model unchanged.
        IModel adapted = model;
        
        try {
            Class ftgUtilsClass = Class.forName(FTG_UTIL_CLASS);
            Method m = ftgUtilsClass.getDeclaredMethod(FTG_ADAPTION_METHOD, new Class[]{ IModel.class });
            // A null receiver works because the looked-up method is called as a static method; its
            // return value is cast to IModel.
            adapted = (IModel)m.invoke(null, new Object[]{model});            
        } catch (InvocationTargetException ite) {
            // Unwraps the exception thrown inside the adaptation method itself; it is only logged,
            // and only when debugging is on.
            Throwable th = ite.getTargetException();
            if ( db.on()) {  
                db.println("got exception: " + th.getMessage());
            }
        } catch (ClassNotFoundException cnfe) {
            if ( db.on()) {  
                db.println("got exception: " + cnfe.getMessage());
            }
        } catch (NoSuchMethodException nsme) {
            if ( db.on()) {  
                db.println("got exception: " + nsme.getMessage());
            }
        } catch (IllegalAccessException iae) {
            if ( db.on()) {  
                db.println("got exception: " + iae.getMessage());
            }
        }
        
        return adapted;
    }
    
    private DefaultGuestPaneFactory() {
    }
}
