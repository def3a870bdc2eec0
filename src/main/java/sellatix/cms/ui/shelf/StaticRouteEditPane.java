/*
 * Holds the editing pane for an existing static route and writes the edited route back to the node
 * model. The pane starts with no node model and with its destination field disabled. The owning
 * dialog supplies the route through setStaticRoute and the model through setNodeModel.
 * applyChangesToModel sends the route to setOspfStaticRoute and maps each model exception to an
 * error message. It then throws, so a refused edit is reported as a failed apply.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.DefaultGreTunnelExists;
import sellatix.cms.model.DefaultRouterConflict;
import sellatix.cms.model.DestinationExists;
import sellatix.cms.model.InvalidMask;
import sellatix.cms.model.InvalidNextHop;
import sellatix.cms.model.InvalidStaticDefaultRouteMask;
import sellatix.cms.model.InvalidStaticRouteToAllOnes;
import sellatix.cms.model.InvalidStaticRouteToBroadcast;
import sellatix.cms.model.InvalidStaticRouteToClassA;
import sellatix.cms.model.InvalidStaticRouteToClassB;
import sellatix.cms.model.InvalidStaticRouteToClassC;
import sellatix.cms.model.InvalidStaticRouteToClassDE;
import sellatix.cms.model.InvalidStaticRouteToInternalNet;
import sellatix.cms.model.InvalidStaticRouteToLocalNet;
import sellatix.cms.model.InvalidStaticRouteToSelf;
import sellatix.cms.model.InvalidStaticRouteToSelfSubnet;
import sellatix.cms.model.MaxStaticRoutes;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

public class StaticRouteEditPane extends StaticRouteAttributesPane {

   public StaticRouteEditPane(String name) {
      // No node model is passed here, and the owning dialog supplies one through setNodeModel
      // after construction.
      super(name, null);

      // disable dest field since we don't need it in editing
      destTF.setEnabled(false);
   }

   /**
    * apply changes made to editing pane's data back to current device.
    */
   public void applyChangesToModel() throws Exception {
      if (db.on())
         db.println("applyChangesToModel: start");

      // With no route loaded, the method returns normally without touching the model, so no
      // failure is reported.
      if (getStaticRoute() == null) {
         if (db.on())
            db.println("applyChangesToModel: IStaticRoute is null");
         return;
      }

      // Model rejections are shown as messages and then reported as a failed apply, so the dialog
      // stays open.
      boolean applied = false;
      // Unlike the create pane, no existing route addresses are compared before the update is
      // sent.
      try {
         nodeModel.setOspfStaticRoute(getStaticRoute());
         applied = true;
      } catch (InvalidStaticRouteToSelf ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_SELF_PARAM_1, "static");
      } catch (InvalidStaticRouteToSelfSubnet ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_SELF_SUBNET_PARAM_1, "static");
      } catch (InvalidStaticRouteToAllOnes ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_ALL_ONES_PARAM_1, "static");
      } catch (InvalidStaticRouteToLocalNet ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_LOCAL_NET_PARAM_1, "static");
      } catch (InvalidMask ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_INVALID_MASK);
      } catch (InvalidStaticDefaultRouteMask ex) {
         ErrorMsg.displayError(this, EMC.EID_DEFAULT_ROUTE_MASK);
      } catch (InvalidStaticRouteToInternalNet ex) {
         // Internal subnets are listed in this message, as they are for an invalid next hop below.
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_INTERNAL_NET_2, "static", formatInternalSubnets());
      } catch (InvalidStaticRouteToClassDE ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_CLASS_DE_PARAM_1, "static");
      } catch (InvalidStaticRouteToClassA ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_CLASS_A_PARAM_1, "static");
      } catch (InvalidStaticRouteToClassB ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_CLASS_B_PARAM_1, "static");
      } catch (InvalidStaticRouteToClassC ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_CLASS_C_PARAM_1, "static");
      } catch (InvalidStaticRouteToBroadcast ex) {
         ErrorMsg.displayError(this, EMC.EID_ROUTE_TO_BROADCAST_PARAM_1, "static");
      } catch (InvalidNextHop ex) {
         ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_INVALID_NEXT_HOP_1,
                               formatInternalSubnets());
      } catch (DefaultRouterConflict ex) {
         ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_DEFROUTER_CONFLICT);
      } catch (MaxStaticRoutes ex) {
         // A full route table is caught here too, so callers see it only as the generic exception
         // below.
         ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_MAX_REACHED);
      } catch (DestinationExists ex) {
         ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_DST_EXISTS);
      } catch (DefaultGreTunnelExists ex) {
         ErrorMsg.displayError(this, EMC.EID_INVALID_DEFAULT_STATIC_ROUTE);
      }
      // Any caught refusal leaves applied false and becomes this exception, which also skips the
      // finish trace line.
      if (!applied)
         throw new Exception("Static route was not changed");

      if (db.on())
         db.println("applyChangesToModel: finish");
   }

   /**
    * Debug channel for the start, null-route and finish trace lines, each printed only when
    * db.on() is true.
    */
   private static SDebug db = new SDebug("StaticRouteEditPane");
}
