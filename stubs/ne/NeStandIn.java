/*
 * Stand-in for a network element (NE), which is a device and is not rebuilt here. It serves what
 * the program asks of a node while it logs in and initialises it: over HTTP the IORs of the
 * node's CORBA objects and the node's type, software version, API version and login disclaimer;
 * over CORBA the node's top-level objects (the POA classes of sellatix.cms.idl), and any further
 * objects the settings name ("objects"), which serve plain attributes only. Its state comes
 * from a settings file; it listens only on the address of the node name given there, which must
 * point at this machine.
 *
 *   java -cp <classes and ORB jars> ne.NeStandIn stubs/ne/ne.properties
 */
package ne;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

import sellatix.cms.idl.Alarm.AlarmManagerOperations;
import sellatix.cms.idl.Alarm.AlarmManagerPOATie;
import sellatix.cms.idl.Circuits.CircuitFactoryOperations;
import sellatix.cms.idl.Circuits.CircuitFactoryPOATie;
import sellatix.cms.idl.Equipment.EntityTableOperations;
import sellatix.cms.idl.Equipment.EntityTablePOATie;
import sellatix.cms.idl.Event.EventManagerOperations;
import sellatix.cms.idl.Event.EventManagerPOATie;
import sellatix.cms.idl.Node.GeneralOperations;
import sellatix.cms.idl.Node.GeneralPOATie;
import sellatix.cms.idl.Node.NetworkConfigOperations;
import sellatix.cms.idl.Node.NetworkConfigPOATie;
import sellatix.cms.idl.Node.RootOperations;
import sellatix.cms.idl.Node.RootPOATie;
import sellatix.cms.idl.Node.sNamedRef;

public final class NeStandIn {

    private final NeState ne;
    private final ORB orb;
    /** The node's objects by IDL name, e.g. "Security::General", Node::Root first. */
    private final Map<String, org.omg.CORBA.Object> objects = new LinkedHashMap<>();

    private NeStandIn(NeState ne) throws Exception {
        this.ne = ne;
        System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
        Properties p = new Properties();
        p.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        p.setProperty("com.sun.corba.ee.ORBServerHost", ne.nodeName);
        p.setProperty("com.sun.corba.ee.ORBServerPort", String.valueOf(ne.iiopPort));
        // IIOP 1.0 profiles carry no tagged components, as the program's IOR parser expects of a node.
        p.setProperty("com.sun.corba.ee.giop.ORBGIOPVersion", "1.0");
        // A client that is gone (its event receiver refuses connections) is given up after 3 s, not a minute.
        p.setProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "250:3000:100:1000");
        orb = ORB.init(new String[0], p);
        POA poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        poa.the_POAManager().activate();

        objects.put("Node::Root", new RootPOATie(new Servant(ne, "root") {
            @Override
            protected Object call(String op, Object[] a, java.lang.reflect.Method m) throws Exception {
                if (!op.equals("topLevelObjects"))
                    return super.call(op, a, m);
                sNamedRef[] refs = new sNamedRef[objects.size()];
                int i = 0;
                for (Map.Entry<String, org.omg.CORBA.Object> e : objects.entrySet())
                    refs[i++] = new sNamedRef(e.getKey(), e.getValue());
                return refs;
            }
        }.operations(RootOperations.class))._this(orb));
        objects.put("Node::General", new GeneralPOATie(new NodeServant(ne).operations(GeneralOperations.class))._this(orb));
        objects.put("Node::NetworkConfig",
                new NetworkConfigPOATie(new NetworkConfigServant(ne).operations(NetworkConfigOperations.class))._this(orb));
        objects.put("Security::General", new sellatix.cms.idl.Security.GeneralPOATie(
                new SecurityServant(ne).operations(sellatix.cms.idl.Security.GeneralOperations.class))._this(orb));
        objects.put("Equipment::EntityTable",
                new EntityTablePOATie(new EquipmentServant(ne, orb).operations(EntityTableOperations.class))._this(orb));
        objects.put("Event::EventManager",
                new EventManagerPOATie(new EventServant(ne, orb).operations(EventManagerOperations.class))._this(orb));
        objects.put("Alarm::AlarmManager",
                new AlarmManagerPOATie(new AlarmServant(ne).operations(AlarmManagerOperations.class))._this(orb));
        // The STS pools of the optical ports of the entity table, the cross-connects and the circuits.
        SonetMediaServant media = new SonetMediaServant(ne, orb,
                ((EntityTablePOATie) poa.reference_to_servant(objects.get("Equipment::EntityTable")))._delegate());
        objects.put("SonetMedia::General", new sellatix.cms.idl.SonetMedia.GeneralPOATie(
                media.operations(sellatix.cms.idl.SonetMedia.GeneralOperations.class))._this(orb));
        objects.put("SonetTopology::SonetFactory", new sellatix.cms.idl.SonetTopology.SonetFactoryPOATie(
                new SonetServant(ne, orb, media).operations(sellatix.cms.idl.SonetTopology.SonetFactoryOperations.class))._this(orb));
        objects.put("Circuits::CircuitFactory",
                new CircuitFactoryPOATie(new CircuitServant(ne, orb, media).operations(CircuitFactoryOperations.class))._this(orb));
        objects.put("OpticsTopology::VirtualLink", new sellatix.cms.idl.OpticsTopology.VirtualLinkPOATie(
                new VirtualLinkServant(ne, media).operations(sellatix.cms.idl.OpticsTopology.VirtualLinkOperations.class))._this(orb));
        objects.put("OpticsTopology::OchncCircuits", new sellatix.cms.idl.OpticsTopology.OchncCircuitsPOATie(
                new OchncCircuitsServant(ne, orb).operations(sellatix.cms.idl.OpticsTopology.OchncCircuitsOperations.class))._this(orb));
        objects.put("OspfTopology::OSPFTopo", new sellatix.cms.idl.OspfTopology.OSPFTopoPOATie(
                new OspfTopoServant(ne, orb).operations(sellatix.cms.idl.OspfTopology.OSPFTopoOperations.class))._this(orb));
        objects.put("Synchronization::Sync", new sellatix.cms.idl.Synchronization.SyncPOATie(
                new SyncServant(ne).operations(sellatix.cms.idl.Synchronization.SyncOperations.class))._this(orb));
        objects.put("OSI::General", new sellatix.cms.idl.OSI.GeneralPOATie(
                new OsiGeneralServant(ne).operations(sellatix.cms.idl.OSI.GeneralOperations.class))._this(orb));
        objects.put("OSI::TarpConfig", new sellatix.cms.idl.OSI.TarpConfigPOATie(
                new TarpConfigServant(ne).operations(sellatix.cms.idl.OSI.TarpConfigOperations.class))._this(orb));
        ProtectionServant.create(ne, orb, ((EntityTablePOATie) poa.reference_to_servant(objects.get("Equipment::EntityTable")))._delegate());
        objects.put("OSI::RouterManager", new sellatix.cms.idl.OSI.RouterManagerPOATie(
                new RouterManagerServant(ne).operations(sellatix.cms.idl.OSI.RouterManagerOperations.class))._this(orb));
        objects.put("OSI::SubnetManager", new sellatix.cms.idl.OSI.SubnetManagerPOATie(
                new SubnetManagerServant(ne).operations(sellatix.cms.idl.OSI.SubnetManagerOperations.class))._this(orb));
        objects.put("OSI::LapdFactory", new sellatix.cms.idl.OSI.LapdFactoryPOATie(
                new LapdFactoryServant(ne).operations(sellatix.cms.idl.OSI.LapdFactoryOperations.class))._this(orb));
        objects.put("Epos::MSTBridge", new sellatix.cms.idl.Epos.MSTBridgePOATie(
                new MSTBridgeServant(ne, media).operations(sellatix.cms.idl.Epos.MSTBridgeOperations.class))._this(orb));
        // The ports of the cards by their index: line, Ethernet, electrical, Fibre Channel, DWDM and optical attributes.
        EntityTableOperations ports = ((EntityTablePOATie) poa.reference_to_servant(objects.get("Equipment::EntityTable")))._delegate();
        objects.put("If::General", new sellatix.cms.idl.If.GeneralPOATie(
                new IfServant(ne, ports, media).operations(sellatix.cms.idl.If.GeneralOperations.class))._this(orb));
        objects.put("Rmon::General", new sellatix.cms.idl.Rmon.GeneralPOATie(
                new RmonServant(ne, ports).operations(sellatix.cms.idl.Rmon.GeneralOperations.class))._this(orb));
        objects.put("EtherMedia::General", new sellatix.cms.idl.EtherMedia.GeneralPOATie(
                new EtherMediaServant(ne, ports).operations(sellatix.cms.idl.EtherMedia.GeneralOperations.class))._this(orb));
        objects.put("Ds123Media::General", new sellatix.cms.idl.Ds123Media.GeneralPOATie(
                new Ds123MediaServant(ne, ports).operations(sellatix.cms.idl.Ds123Media.GeneralOperations.class))._this(orb));
        objects.put("FCMedia::General", new sellatix.cms.idl.FCMedia.GeneralPOATie(
                new FcMediaServant(ne, ports).operations(sellatix.cms.idl.FCMedia.GeneralOperations.class))._this(orb));
        objects.put("Dwdm::Trunk", new sellatix.cms.idl.Dwdm.TrunkPOATie(
                new DwdmTrunkServant(ne, ports).operations(sellatix.cms.idl.Dwdm.TrunkOperations.class))._this(orb));
        objects.put("Dwdm::Client", new sellatix.cms.idl.Dwdm.ClientPOATie(
                new DwdmClientServant(ne, ports).operations(sellatix.cms.idl.Dwdm.ClientOperations.class))._this(orb));
        objects.put("Optics::OpticalLine", new sellatix.cms.idl.Optics.OpticalLinePOATie(
                new OpticalLineServant(ne, ports).operations(sellatix.cms.idl.Optics.OpticalLineOperations.class))._this(orb));
        objects.put("Optics::AmplifiedOpticalLine", new sellatix.cms.idl.Optics.AmplifiedOpticalLinePOATie(new AmplifiedOpticalLineServant(ne,
                ports).operations(sellatix.cms.idl.Optics.AmplifiedOpticalLineOperations.class))._this(orb));
        objects.put("Optics::OpticalChannel", new sellatix.cms.idl.Optics.OpticalChannelPOATie(
                new OpticalChannelServant(ne, ports).operations(sellatix.cms.idl.Optics.OpticalChannelOperations.class))._this(orb));
        objects.put("Optics::OpticalMultiplexSection", new sellatix.cms.idl.Optics.OpticalMultiplexSectionPOATie(new OpticalMultiplexSectionServant(
                ne, ports).operations(sellatix.cms.idl.Optics.OpticalMultiplexSectionOperations.class))._this(orb));
        objects.put("SonetTopology::OverheadFactory", new sellatix.cms.idl.SonetTopology.OverheadFactoryPOATie(
                new OverheadServant(ne, orb).operations(sellatix.cms.idl.SonetTopology.OverheadFactoryOperations.class))._this(orb));
        objects.put("OverheadCircuits::OverheadCircuitFactory", new sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactoryPOATie(
                new OhCircuitServant(ne, orb).operations(sellatix.cms.idl.OverheadCircuits.OverheadCircuitFactoryOperations.class))._this(orb));
        objects.put("Node::Defaults", new sellatix.cms.idl.Node.DefaultsPOATie(
                new NodeDefaultsServant(ne).operations(sellatix.cms.idl.Node.DefaultsOperations.class))._this(orb));
        objects.put("Lmp::General", new sellatix.cms.idl.Lmp.GeneralPOATie(
                new LmpServant(ne).operations(sellatix.cms.idl.Lmp.GeneralOperations.class))._this(orb));
        // The ends of the server trails between its optical ports and other nodes'.
        objects.put("ServerTrail::Trail", new sellatix.cms.idl.ServerTrail.TrailPOATie(
                new ServerTrailServant(ne, orb, media).operations(sellatix.cms.idl.ServerTrail.TrailOperations.class))._this(orb));
        for (String name : ne.objects) {
            // e.g. OpticsTopology::DwdmOpticalSetup: a tie of its Operations interface, attributes "attr.OpticsTopology.DwdmOpticalSetup.*"
            String type = "sellatix.cms.idl." + name.replace("::", ".");
            Class<?> ops = Class.forName(type + "Operations");
            objects.put(name, poa.servant_to_reference((org.omg.PortableServer.Servant) Class.forName(type + "POATie")
                    .getConstructor(ops).newInstance(new Servant(ne, name.replace("::", ".")) {
                    }.operations(ops))));
        }
    }

    /** Answers one HTTP request: "/getIOR" + the object's IDL name, or one fact of the node. */
    private String answer(String request) {
        if (request.startsWith("getIOR")) {
            org.omg.CORBA.Object ref = objects.get(request.substring("getIOR".length()));
            return ref == null ? null : orb.object_to_string(ref);
        }
        synchronized (ne) {
            switch (request) {
            case "getNeType":
                return ne.neType;
            case "getSwVersion":
                return Software.working(ne);
            case "getApiVersion":
                return ne.apiVersion;
            case "getLegalDisclaimer":
                return ne.disclaimer();
            default:
                return null;
            }
        }
    }

    private void handle(HttpExchange x) throws IOException {
        String answer = x.getRequestMethod().equals("GET") ? answer(x.getRequestURI().getPath().substring(1)) : null;
        byte[] body = (answer == null ? "Not found: " + x.getRequestURI().getPath() : answer).getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        x.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        try (OutputStream out = x.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        NeState ne = NeState.load(args.length > 0 ? args[0] : "stubs/ne/ne.properties");
        NeStandIn standIn = new NeStandIn(ne);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(ne.nodeName), ne.httpPort), 0);
        http.createContext("/", standIn::handle);
        FileTransfers.serve(ne, http);
        http.start();
        Tl1Listener tl1 = new Tl1Listener(ne, standIn.objects.get("Alarm::AlarmManager"));
        tl1.listen(Tl1Listener.STANDARD_PORT, true);
        tl1.listen(Tl1Listener.RAW_PORT, false);
        IosConsole.listen(ne);
        System.out.println("Network element " + ne.nodeName + " (" + ne.neType + " " + ne.swVersion + ") listening on "
                + http.getAddress());
        standIn.orb.run();
    }
}
