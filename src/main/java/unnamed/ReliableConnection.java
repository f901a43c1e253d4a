package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayDeque;
import java.util.TreeMap;
import java.util.function.Consumer;

/**
* A peer of the UDP relay. Packets to it wait in a queue until an ack names its host and port
* (HostResolveTask2); packets from it are held and handed on in the order of their message ids.
*/
public class ReliableConnection {
	final DatagramSocket socket;
	final Consumer<NetPacket> receiver;
	String hostName;
	InetAddress peerAddress;
	int peerPort;
	/** Whether the peer sends to this side directly: its packets are then handed on, none flushed. */
	boolean acceptingDirect;
	final ArrayDeque<NetPacket> queued = new ArrayDeque<NetPacket>();
	final TreeMap<Integer, NetPacket> received = new TreeMap<Integer, NetPacket>();

	public ReliableConnection(DatagramSocket socket, boolean acceptingDirect, Consumer<NetPacket> receiver) {
		this.socket = socket;
		this.acceptingDirect = acceptingDirect;
		this.receiver = receiver;
	}

	public synchronized void queue(NetPacket packet) {
		queued.add(packet);
	}

	public synchronized void received(NetPacket packet) {
		received.put(packet.getMessageId(), packet);
	}

	/** Resolves the peer named by its ack in the background, then flushes or hands on. */
	public void acknowledged(AckPacket ack) {
		AppContext.Worker.daemon(new HostResolveTask2(this, ack)).start();
	}

	synchronized void flushQueued() {
		for (NetPacket packet; (packet = queued.poll()) != null;) {
			DatagramPacket datagram = packet.getPacket();
			datagram.setAddress(peerAddress);
			datagram.setPort(peerPort);
			try {
				socket.send(datagram);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	synchronized void deliverInOrder() {
		while (!received.isEmpty())
			receiver.accept(received.pollFirstEntry().getValue());
	}
}
