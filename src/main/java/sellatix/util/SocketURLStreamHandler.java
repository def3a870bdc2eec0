package sellatix.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * This class handles a Socket as if it were a URL, returning the Streams
 * of the socket to the virtual URL user.
 * 
 * A properly formed URL would be of the form:
 *  "socket://" + <hostname> + ":" + <port>
 * 
 */
public class SocketURLStreamHandler extends URLStreamHandler {
    
    
/**
 *  The majority of the work in this class is to redirect the
 *  calls to retrieve connection info to the open Socket.
 * 
 *  The following methods are used from URLConnection:
 *        getURL
 *        connect
 *        getOutputStream
 *        getInputStream
 */
    private class SocketURLConnection extends URLConnection {
        
        /**
         * Set only by connect(). The stream getters check connected before using it.
         */
        private Socket socket;
        
        public SocketURLConnection(URL url) {
            super(url);
        }
        
        public void connect() throws IOException {
            // Makes connect idempotent, so a call after openConnection does not open a second
            // socket.
            if (connected)
                return;
            
            int port = getURL().getPort();
            // URL.getPort() returns -1 when no port is given, and there is no default port for
            // this scheme.
            if (port < 0)
                throw new IOException("port required in URL");
            // create new socket
            socket = new Socket(getURL().getHost(), port);
            connected = true;
        }
        
        public OutputStream getOutputStream() throws IOException {
            // Every call returns the stream of the same socket.
            if (connected)
                return socket.getOutputStream();
            else 
                throw new IOException("not connected");
        }
        
        public InputStream getInputStream() throws IOException {
            if (connected)
                return socket.getInputStream();
            else
                throw new IOException("not connected");
        }
    }    

/**
 * Returns a connected SocketURLConnection.
 */
    protected URLConnection openConnection(URL url) throws IOException {
        // Connects at once, so the caller can get streams without calling connect, and a
        // connection failure is thrown from here.
        SocketURLConnection conn = new SocketURLConnection(url);
        conn.connect();
        return conn;
    }
}
