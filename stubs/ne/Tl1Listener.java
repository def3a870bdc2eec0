/*
 * Part of the stand-in network element (ne.NeStandIn): its TL1 ports, on the node's own address
 * only: the standard port 3083 (a telnet session) and the raw port 3082 (plain TCP). Each command,
 * ended by ';', is answered as an element answers it: a header with the element's TID (its node
 * name), date and time, then "M <ctag> COMPLD" with the lines of the answer, or "M <ctag> DENY"
 * with the error code, and ';'. It answers ACT-USER and CANC-USER (the element's users),
 * RTRV-HDR, RTRV-NE-GEN (the node's address, mask, default router, name, software and type from
 * its state) and RTRV-ALM-ALL (the alarms standing on the element, as its Alarm::AlarmManager
 * reports them); other commands are denied (IICM), and so is a command for another TID (IITA)
 * and, before a login, any but RTRV-HDR (PLNA). As a gateway, it hands a command whose TID names
 * a DCC neighbour (attr.network.dcc.*.neighbour) on to that neighbour's raw TL1 port, in a session
 * of its own per client session (logged in there with the client's login at the gateway), and
 * returns the neighbour's answer.
 */
package ne;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import sellatix.cms.idl.Alarm.AlarmManagerHelper;
import sellatix.cms.idl.Alarm.sAlarmMessage;
import sellatix.cms.idl.Alarm.sAlarmMessageListHolder;
import sellatix.cms.idl.Alarm.eService;
import sellatix.cms.idl.Alarm.eSeverity;

final class Tl1Listener {

    /** The TL1 ports of an element, as the program names them (Node::TL1_*_PORT). */
    static final int RAW_PORT = sellatix.cms.idl.Node.TL1_RAW_PORT.value;
    static final int STANDARD_PORT = sellatix.cms.idl.Node.TL1_STANDARD_PORT.value;
    private static final int IAC = 255, SB = 250, SE = 240, WILL = 251;
    private static final String[] SEVERITY = { "NR", "NA", "MN", "MJ", "CR" };

    private final NeState ne;
    private final org.omg.CORBA.Object alarmManager;

    Tl1Listener(NeState ne, org.omg.CORBA.Object alarmManager) {
        this.ne = ne;
        this.alarmManager = alarmManager;
    }

    /** Listens on the port of the node's address; telnet: whether the sessions are telnet sessions. */
    void listen(int port, boolean telnet) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName(ne.nodeName));
        daemon("TL1 port " + port, () -> {
            while (true) {
                try {
                    Socket s = server.accept();
                    daemon("TL1 session " + s.getRemoteSocketAddress(), () -> session(s, telnet));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    /** Reads commands up to each ';' and answers them until the client closes the session. */
    private void session(Socket s, boolean telnet) {
        String user = null, password = null;
        Map<String, Socket> relays = new HashMap<>();
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            StringBuilder cmd = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (telnet && c == IAC) {
                    // Telnet option negotiation is no part of the command.
                    int op = in.read();
                    if (op == SB)
                        while ((c = in.read()) != -1 && c != SE)
                            ;
                    else if (op >= WILL && op < IAC)
                        in.read();
                    if (op != IAC)
                        continue;
                }
                if (c != ';') {
                    if (c >= ' ')
                        cmd.append((char) c);
                    continue;
                }
                String line = cmd.toString().trim();
                String[] f = (line + ":::").split(":", -1);
                cmd.setLength(0);
                String verb = f[0].trim().toUpperCase();
                Socket relay = relay(relays, f[1].trim(), user, password);
                if (relay != null)
                    try {
                        relay.getOutputStream().write((line + ";").getBytes(StandardCharsets.ISO_8859_1));
                        out.write(block(relay.getInputStream()).getBytes(StandardCharsets.ISO_8859_1));
                        out.flush();
                        continue;
                    } catch (IOException e) {
                        // the neighbour is gone: the command is denied below
                        relays.remove(f[1].trim()).close();
                    }
                String[] answer = answer(verb, f, user);
                if (verb.equals("ACT-USER") && answer[0].equals("COMPLD")) {
                    user = f[2].trim();
                    password = f.length > 5 ? f[5].trim() : "";
                }
                if (verb.equals("CANC-USER") && answer[0].equals("COMPLD"))
                    user = null;
                if (verb.matches("ACT-USER|CANC-USER") && answer[0].equals("COMPLD"))
                    close(relays); // the neighbours' sessions follow the new login
                out.write(response(f.length > 3 ? f[3].trim() : "", answer).getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
        } catch (IOException e) {
            // the client went away
        } finally {
            close(relays);
        }
    }

    private static void close(Map<String, Socket> relays) {
        for (Socket r : relays.values())
            try {
                r.close();
            } catch (IOException e) {
                // gone already
            }
        relays.clear();
    }

    /**
     * The session with the DCC neighbour that a TID names, opened on first use and logged in with the
     * client's login at the gateway, if any; null for a TID that names no neighbour.
     */
    private Socket relay(Map<String, Socket> relays, String tid, String user, String password) throws IOException {
        if (tid.isEmpty() || tid.equals(tid()))
            return null;
        Socket relay = relays.get(tid);
        if (relay != null)
            return relay;
        boolean neighbour = false;
        synchronized (ne) {
            for (NetworkConfigServant.Dcc d : NetworkConfigServant.dccs(ne))
                neighbour |= tid.equals(d.neighbour);
        }
        if (!neighbour)
            return null;
        relay = new Socket();
        try {
            relay.connect(new java.net.InetSocketAddress(tid, RAW_PORT), 5000);
            relay.setSoTimeout(20000);
            if (user != null) {
                relay.getOutputStream().write(("ACT-USER:" + tid + ":" + user + ":0::" + password + ";")
                        .getBytes(StandardCharsets.ISO_8859_1));
                block(relay.getInputStream());
            }
        } catch (IOException e) {
            relay.close();
            return null;
        }
        relays.put(tid, relay);
        return relay;
    }

    /** One message read up to its ending ';'. */
    private static String block(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1) {
            sb.append((char) c);
            if (c == ';')
                return sb.toString();
        }
        throw new IOException("the neighbour closed its TL1 session");
    }

    /** The completion code and lines of the answer to one command. */
    private String[] answer(String verb, String[] f, String user) {
        String tid = f[1].trim();
        if (!tid.isEmpty() && !tid.equals(tid()))
            return new String[] { "DENY", "IITA", "/* Input, Invalid TArget identifier */" };
        if (verb.equals("RTRV-HDR"))
            return new String[] { "COMPLD" };
        if (verb.equals("ACT-USER")) {
            NeState.User u;
            synchronized (ne) {
                u = ne.users.get(f[2].trim());
            }
            return u != null && u.password.equals(f.length > 5 ? f[5].trim() : "") ? new String[] { "COMPLD" }
                    : new String[] { "DENY", "PICC", "/* Login Not Active */" };
        }
        if (!verb.equals("ACT-USER") && !verb.equals("CANC-USER") && !verb.equals("RTRV-NE-GEN")
                && !verb.equals("RTRV-ALM-ALL"))
            return new String[] { "DENY", "IICM", "/* Input, Invalid CoMmand */" };
        if (user == null)
            return new String[] { "DENY", "PLNA", "/* Login Not Active */" };
        switch (verb) {
        case "RTRV-NE-GEN":
            return new String[] { "COMPLD", neGen() };
        case "RTRV-ALM-ALL":
            return alarms();
        default:
            return new String[] { "COMPLD" };
        }
    }

    /** The element's TID: its node name. */
    private String tid() {
        synchronized (ne) {
            Object name = ne.attributes.get("node.name");
            return name == null ? ne.nodeName : name.toString();
        }
    }

    private String response(String ctag, String[] answer) {
        StringBuilder sb = new StringBuilder("\r\n\n   ").append(tid()).append(' ')
                .append(new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date())).append("\r\nM  ")
                .append(ctag.isEmpty() ? "0" : ctag).append(' ').append(answer[0]).append("\r\n");
        for (int i = 1; i < answer.length; i++)
            sb.append("   ").append(answer[i]).append("\r\n");
        return sb.append(';').toString();
    }

    private String neGen() {
        synchronized (ne) {
            String ip = attr("node.ipAddress", ne.nodeName);
            try {
                ip = InetAddress.getByName(ip).getHostAddress();
            } catch (IOException e) {
                // kept as the settings give it
            }
            int prefix = Integer.parseInt(attr("node.netMaskPrefixLength", "24"));
            long mask = prefix == 0 ? 0 : 0xffffffffL << (32 - prefix) & 0xffffffffL;
            String router = attr("node.defaultRouter", "");
            return "\"IPADDR=" + ip + ",IPMASK=" + (mask >> 24) + "." + (mask >> 16 & 255) + "." + (mask >> 8 & 255) + "."
                    + (mask & 255) + ",DEFRTR=" + (router.isEmpty() ? "0.0.0.0" : router) + ",NAME=\\\"" + tid()
                    + "\\\",SWVER=" + ne.swVersion + ",LOAD=" + ne.swVersion + ",DEFDESC=\\\""
                    + attr("node.systemDescription", "") + "\\\",PLATFORM=" + ne.neType + "\"";
        }
    }

    private String attr(String key, String dflt) {
        Object v = ne.attributes.get(key);
        return v == null || v.toString().isEmpty() ? dflt : v.toString();
    }

    /** The standing alarms, as the element's alarm manager reports them. */
    private String[] alarms() {
        sAlarmMessageListHolder h = new sAlarmMessageListHolder();
        AlarmManagerHelper.narrow(alarmManager).getAllReportedConditions(h);
        h.value = java.util.Arrays.stream(h.value).filter(m -> m.alarmState.severity.value() >= eSeverity._MINOR)
                .toArray(sAlarmMessage[]::new);
        String[] lines = new String[h.value.length + 1];
        lines[0] = "COMPLD";
        SimpleDateFormat date = new SimpleDateFormat("MM-dd"), time = new SimpleDateFormat("HH-mm-ss");
        synchronized (ne) {
            for (int i = 0; i < h.value.length; i++) {
                sAlarmMessage m = h.value[i];
                String aid = new String(m.objectIdent.name).trim(), cond = "", desc = "", type = "EQPT";
                for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
                    String[] v = e.getValue().toString().split(",");
                    if (e.getKey().equals("alarm.cond." + m.alarmState.condition)) {
                        cond = v[0].trim();
                        desc = v.length > 1 ? v[1].trim() : "";
                    }
                }
                for (Map.Entry<String, Object> e : ne.attributes.entrySet()) {
                    String[] v = e.getValue().toString().split(",");
                    if (e.getKey().startsWith("alarm.raise.") && v.length > 3 && v[1].trim().equals(aid)
                            && v[3].trim().equals(cond))
                        type = v[2].trim();
                }
                Date at = new Date(m.timeStamp * 1000L);
                lines[i + 1] = "\"" + aid + "," + type + ":" + SEVERITY[m.alarmState.severity.value()] + "," + cond + ","
                        + (m.alarmState.service.value() == eService._ServiceAffecting ? "SA" : "NSA") + ","
                        + date.format(at) + "," + time.format(at) + ",,:\\\"" + desc + "\\\"\"";
            }
        }
        return lines;
    }
}
