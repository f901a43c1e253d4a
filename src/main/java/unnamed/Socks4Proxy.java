/*
 * Holds the settings of a SOCKS4 proxy: host, port and a user id, optionally behind a parent
 * proxy. It builds SOCKS4 requests for two modes when SocksMessage.getState() is set, and reads
 * replies as Socks4Message. clone and duplicate copy the settings for reuse.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ProtocolException;
import java.net.UnknownHostException;

public class Socks4Proxy
	extends SocksProxy
	implements Cloneable
{
	String userId;

	public Socks4Proxy (SocksProxy parent, String host, int port, String userId)
		throws	UnknownHostException
	{
		super (parent, host, port);
		// userId must not be null, since new String throws on null.
		this.userId = new String (userId);
		version = 4;
	}

	public Socks4Proxy (String host, int port, String userId)
		throws	UnknownHostException
	{
		this (null, host, port, userId);
	}

	public Socks4Proxy (SocksProxy parent, InetAddress host, int port, String userId)
	{
		super (parent, host, port);
		this.userId = new String (userId);
		version = 4;
	}

	public Socks4Proxy (InetAddress host, int port, String userId)
	{
		this (null, host, port, userId);
	}

	@Override
	public Object clone ()
// Copies the settings together with a clone of the item list
	{
		// Both copies go through the parentless constructor with this proxy's host, port and user
		// id.
		Socks4Proxy copy = new Socks4Proxy (host, port, userId);
		copy.items = (ItemList)items.clone();
		copy.mode = mode;

		return copy;
	}

	@Override
	protected SocksProxy duplicate ()
// Copies the settings, sharing the item list
	{
		Socks4Proxy copy = new Socks4Proxy (host, port, userId);
		copy.items = items;
		copy.mode = mode;

		return copy;
	}

	@Override
	protected SocksMessage createRequest (int mode, InetAddress host, int port)
	{
		String[] state = SocksMessage.getState ();
		// mode is passed on as the request's command code; any other mode, or a null state, yields
		// null.
		switch (mode)
		{
			case 1 :
				if (state == null)
					return null;
				return new Socks4Message (1, host, port, userId);
			case 2 :
				if (state == null)
					return null;
				return new Socks4Message (2, host, port, userId);
		}

		return null;
	}

	@Override
	protected SocksMessage createRequest (int mode, String host, int port)
		throws	UnknownHostException
	{
		// getByName resolves the name first and throws UnknownHostException when it can't.
		return createRequest (mode, InetAddress.getByName (host), port);
	}

	@Override
	protected SocksMessage readReply (InputStream in)
		throws	ProtocolException, IOException
	{
		return new Socks4Message (in, true);
	}
}
