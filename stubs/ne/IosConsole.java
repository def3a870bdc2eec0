/*
 * Part of the stand-in network element (ne.NeStandIn): the IOS consoles of its ML (IOS) cards, a
 * telnet port 2000 + slot for each such card, on the node's own address only. The console echoes
 * what is typed and answers each line as the card's IOS does at its prompt ("<name>>" or, after
 * enable, "<name>#", the name being "attr.ios.<slot>.hostname", else the card's slot): enable,
 * disable, show version (the card's type and the element's software), hostname <name> (kept),
 * exit; any other line gets the IOS error for invalid input.
 */
package ne;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class IosConsole {

    /** The first console port; a card's console is on this plus its slot. */
    static final int PORT_BASE = 2000;
    /** The card types that run IOS. */
    private static final List<String> IOS_CARDS = Arrays.asList("L2SC_100_LINE_CARD", "L2SC_GIG_LINE_CARD",
            "ML_FX_100_LINE_CARD", "MS_ISC_100T_CARD", "ML2_EXIGE_MAPPER_CARD");
    private static final int IAC = 255, WILL = 251, SB = 250, SE = 240, ECHO = 1, SUPPRESS_GO_AHEAD = 3;

    private final NeState ne;

    private IosConsole(NeState ne) {
        this.ne = ne;
    }

    /** Opens the console port of each IOS card of the element. */
    static void listen(NeState ne) throws IOException {
        IosConsole console = new IosConsole(ne);
        for (Map.Entry<Integer, String> card : ne.cards.entrySet())
            if (IOS_CARDS.contains(card.getValue().split(",")[0].trim())) {
                int slot = card.getKey();
                ServerSocket server = new ServerSocket(PORT_BASE + slot, 50, InetAddress.getByName(ne.nodeName));
                daemon("IOS console of slot " + slot, () -> {
                    while (true) {
                        try {
                            Socket s = server.accept();
                            daemon("IOS session of slot " + slot, () -> console.session(s, slot));
                        } catch (IOException e) {
                            return;
                        }
                    }
                });
            }
    }

    private static void daemon(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private String hostname(int slot) {
        synchronized (ne) {
            Object n = ne.attributes.get("ios." + slot + ".hostname");
            return n == null ? "slot" + slot : n.toString();
        }
    }

    private void session(Socket s, int slot) {
        try (Socket socket = s) {
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            // The console echoes and needs no go-ahead.
            out.write(new byte[] { (byte) IAC, (byte) WILL, ECHO, (byte) IAC, (byte) WILL, SUPPRESS_GO_AHEAD });
            boolean enabled = false;
            write(out, "\r\n" + hostname(slot) + ">");
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c == IAC) {
                    int op = in.read();
                    if (op == SB)
                        while ((c = in.read()) != -1 && c != SE)
                            ;
                    else if (op >= WILL && op < IAC)
                        in.read();
                    continue;
                }
                if (c == '\n' || c == 0)
                    continue;
                if (c == 8 || c == 127) {
                    if (line.length() > 0) {
                        line.setLength(line.length() - 1);
                        write(out, "\b \b");
                    }
                    continue;
                }
                if (c != '\r') {
                    line.append((char) c);
                    write(out, String.valueOf((char) c));
                    continue;
                }
                // Real IOS puts the caret under the character where the input goes wrong; this
                // stub always draws it at one fixed column.
                String cmd = line.toString().trim();
                line.setLength(0);
                write(out, "\r\n");
                if (cmd.equals("exit") || cmd.equals("logout"))
                    return;
                if (cmd.equals("enable"))
                    enabled = true;
                else if (cmd.equals("disable"))
                    enabled = false;
                else if (cmd.equals("show version"))
                    write(out, version(slot));
                else if (enabled && cmd.startsWith("hostname ") && cmd.length() > 9) {
                    // Real IOS takes hostname only in global configuration mode, after configure
                    // terminal; this stub takes it right after enable.
                    synchronized (ne) {
                        ne.attributes.put("ios." + slot + ".hostname", cmd.substring(9).trim());
                    }
                } else if (!cmd.isEmpty())
                    write(out, "              ^\r\n% Invalid input detected at '^' marker.\r\n\r\n");
                write(out, hostname(slot) + (enabled ? "#" : ">"));
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private String version(int slot) {
        synchronized (ne) {
            long up = (System.currentTimeMillis() - ne.bootMillis) / 60000;
            return "IOS Software, " + ne.cards.get(slot).split(",")[0].trim() + " in slot " + slot + " of " + ne.nodeName
                    + ", element software " + ne.swVersion + "\r\n" + hostname(slot) + " uptime is " + up / 60
                    + " hours, " + up % 60 + " minutes\r\n\r\n";
        }
    }

    private static void write(OutputStream out, String s) throws IOException {
        out.write(s.getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
    }
}
