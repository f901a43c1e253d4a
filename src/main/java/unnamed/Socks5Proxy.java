package unnamed;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;

/**
 * A SOCKS5 proxy: its authentication methods by number (0 none, 2 user and password, with its
 * Credentials2); both are offered until one is set otherwise.
 */
public class Socks5Proxy extends SocksProxy {
	final Map<Integer, Object> options = new HashMap<Integer, Object>();

	public Socks5Proxy(String host, int port) throws UnknownHostException {
		super(null, host, port);
		version = 5;
		options.put(0, Boolean.TRUE);
	}

	public Object getOption(int method) {
		return options.get(method);
	}

	public void setOption(int method, Object value) {
		if (value == null)
			options.remove(method);
		else
			options.put(method, value);
	}

	@Override
	protected SocksProxy duplicate() {
		Socks5Proxy copy;
		try {
			copy = new Socks5Proxy(host.getHostAddress(), port);
		} catch (UnknownHostException e) {
			throw new IllegalStateException(e);
		}
		copy.options.putAll(options);
		copy.items = items;
		copy.mode = mode;
		return copy;
	}
}
