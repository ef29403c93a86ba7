/*
 * Stand-in backend: builds the Backend with the app's endpoints. Run alone: java server.Main [port]
 */
package server;

import java.io.IOException;

public class Main {

	public static Backend start(int port) throws IOException {
		Backend backend = new Backend();
		return backend.start(port);
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
	}
}
