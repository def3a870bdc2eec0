/*
 * Holds the editing pane for a new static route and writes it into the device's node model.
 * applyChangesToModel first refuses a route whose IPv4 address matches any existing OSPF static
 * route, and then calls setOspfStaticRoute. Each validation exception the model raises is shown as
 * its own error message. Any refusal ends in a plain Exception, so the caller sees the apply as
 * failed. Unlike the edit pane, this pane gets its node model when it is constructed.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.DefaultGreTunnelExists;
import sellatix.cms.model.DefaultRouterConflict;
import sellatix.cms.model.DestinationExists;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IStaticRoute;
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
import sellatix.util.InetUtil;
import sellatix.util.SDebug;

public class StaticRouteCreatePane extends StaticRouteAttributesPane {

   /**
    * The node model is passed to the base pane here, so nodeModel is already set when
    * applyChangesToModel runs.
    */
   public StaticRouteCreatePane(INodeModel nodeModel) {
      super("CreatePane", nodeModel);
   }

   public boolean hasSubTabs() {
      return true;
   }

   /**
    * apply changes made to editing pane's data back to current device.
    */
   public void applyChangesToModel() throws Exception {
      IStaticRoute[] arIStaticRoutes = nodeModel.getOspfStaticRoutes();

      for (IStaticRoute sr : arIStaticRoutes) {
         if (InetUtil.makeIpV4(sr.getIpAddress()) == InetUtil.makeIpV4(myStaticRoute.getIpAddress()))
            throw new Exception("New Static Route IP address must not match that of an existing static route");
      }

      // applied becomes true only if setOspfStaticRoute returns normally, and every catch below
      // shows a message while leaving it false.
      boolean applied = false;
      try {
         nodeModel.setOspfStaticRoute(myStaticRoute);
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
         // This message also takes the text from formatInternalSubnets, so the user sees which
         // internal subnets apply.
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
         ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_MAX_REACHED);
      } catch (DestinationExists ex) {
         ErrorMsg.displayError(this, EMC.EID_STATIC_ROUTE_DST_EXISTS);
      } catch (DefaultGreTunnelExists ex) {
         ErrorMsg.displayError(this, EMC.EID_INVALID_DEFAULT_STATIC_ROUTE);
      }
      // Any refusal shown above is turned into an exception, so callers do not treat the route as
      // added.
      if (!applied)
         throw new Exception("Static route was not added");
   }

   private static final SDebug db = new SDebug("StaticRouteCreatePane");
}
