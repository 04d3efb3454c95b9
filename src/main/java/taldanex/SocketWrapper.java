package taldanex;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

/* Client socket connections. */
public final class SocketWrapper {
		/** The socket connection. */
		private SocketConnection connection;

		/** Returns the output stream. */
		public final DataOutputStream openOutputStream() {
				try {
						return connection.openDataOutputStream();
				}
				catch (IOException e) {
						// On failure null is returned instead of throwing, so callers must check
						// before writing.
						e.printStackTrace();
						return null;
				}
		}

		/** Closes the connection. */
		public final void close() {
				try {
						connection.close();
				}
				catch (IOException e) {
						e.printStackTrace();
				}
		}

		/**
		 * Constructs the socket connection.
		 * @param host The host.
		 * @param port The port number.
		 */
		public SocketWrapper(String host, int port) {
				try {
						// The address is the first decoded piece, then the host, then the second
						// decoded piece, then the port number, joined in that order.
						connection = (SocketConnection)Connector.open(
								new StringBuffer(StringCodec.decode("1B1A0D0C55400B1F47")).append(host).append(StringCodec.decode("52")).append(port).toString());
				}
				catch (IOException e) {
						// An open failure is only printed, so construction never throws an
						// IOException.
						e.printStackTrace();
				}
		}

		/** Returns the input stream. */
		public final DataInputStream openInputStream() {
				try {
						return connection.openDataInputStream();
				}
				catch (IOException e) {
						// On failure the trace is printed and null is returned, so callers must
						// check for null before reading.
						e.printStackTrace();
						return null;
				}
		}
}
