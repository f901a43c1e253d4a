/*
 * Tests each relay packet by building it, sending its datagram from one loopback UDP socket to
 * another and parsing the received datagram back into the same packet type. Then it compares the
 * fields. carry overwrites each datagram's destination with the target socket's address and port,
 * so it does not matter where a packet was addressed when built. The last test runs
 * ReliableConnection on a third socket, checking queued sends after an ack and in-order delivery
 * of received packets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each relay packet is built, sent over a UDP socket on loopback and parsed back. */
public class PacketsTest {
  /**
   * Opened once for the whole class and shared by every test. The receiver's 5 s timeout turns a
   * lost datagram into a failure instead of a hang.
   */
  static DatagramSocket sender, receiver;

  @BeforeClass
  public static void open() throws Exception {
    InetAddress loopback = InetAddress.getLoopbackAddress();
    receiver = new DatagramSocket(0, loopback);
    receiver.setSoTimeout(5000);
    sender = new DatagramSocket(0, loopback);
  }

  @AfterClass
  public static void close() {
    sender.close();
    receiver.close();
  }

  static DatagramPacket roundTrip(NetPacket packet) throws Exception {
    return carry(packet, sender, receiver);
  }

  static DatagramPacket carry(NetPacket packet, DatagramSocket from, DatagramSocket to) throws Exception {
    return carry(packet.getPacket(), from, to);
  }

  /**
   * Changes the destination on the packet object itself before sending, so later sends of that
   * same packet go to the last target.
   */
  static DatagramPacket carry(DatagramPacket sent, DatagramSocket from, DatagramSocket to) throws Exception {
    sent.setAddress(to.getLocalAddress());
    sent.setPort(to.getLocalPort());
    from.send(sent);
    return receiveOn(to);
  }

  @Test
  public void everyPacketParsesBackFromADatagram() throws Exception {
    // A negative session id and a message id above 65535 check that both come back without being
    // cut short or changing sign.
    HeaderPacket header = new HeaderPacket(roundTrip(new HeaderPacket(-7, 70000)));
    assertEquals(-7, header.getSessionId());
    assertEquals(70000, header.getMessageId());
    assertEquals(RelayConfig.protocolVersion, header.getVersion());
    assertEquals(CommandCodes.header, header.opcode);

    // Each byte of 0x12345678 differs, so a byte-order mistake would change the value read back.
    StatusPacket status = new StatusPacket(roundTrip(new StatusPacket(1, 2, 0x12345678)));
    assertEquals(0x12345678, status.getValue());
    assertEquals(CommandCodes.status, status.opcode);

    BandwidthPacket bandwidth = new BandwidthPacket(roundTrip(new BandwidthPacket(3, 4, 500000, 64 * 1024, 8 * 1024)));
    assertEquals(500000, bandwidth.getInRate());
    assertEquals(64 * 1024, bandwidth.getOutRate());
    assertEquals(8 * 1024, bandwidth.getBurst());
    assertEquals(4, bandwidth.getMessageId());

    TimedPacket timedSent = new TimedPacket(5, 6, 123456789);
    TimedPacket timed = new TimedPacket(roundTrip(timedSent));
    assertEquals(timedSent.getTimestamp(), timed.getTimestamp());
    assertEquals(123456789, timed.getTimestamp());

    assertEquals(42, new Request(roundTrip(new Request(42))).getCount());
    // The parsed counter is compared with what the sent packet reports, not with the -1 passed in.
    Response responseSent = new Response(-1);
    Response response = new Response(roundTrip(responseSent));
    assertEquals(responseSent.getCounter(), response.getCounter());
    assertEquals(CommandCodes.response, response.opcode);

    byte[] bytes = "relay payload".getBytes("UTF-8");
    DataPacket dataSent = new DataPacket(99, bytes, 6, (short) 7, 8, 9);
    // Addressed on the DataPacket and sent straight from the sender without carry, because
    // buildPacket(3) must run before getPacket. The asserts below map the arguments: timestamp 99,
    // session 8, length 7, and fragment index 3 from buildPacket.
    dataSent.setAddress(receiver.getLocalAddress());
    dataSent.setPort(receiver.getLocalPort());
    dataSent.buildPacket(3);
    sender.send(dataSent.getPacket());
    DataPacket data = new DataPacket(receiveOn(receiver));
    assertEquals(3, data.getFragmentIndex());
    assertEquals(99, data.getTimestamp());
    assertEquals(8, data.getSessionId());
    assertEquals(7, data.getLength());
    assertEquals(null, data.getPayload()); // the empty key decrypts nothing, so there is no payload
  }

  @Test
  public void aDataPacketCutShortCarriesNoPayload() throws Exception {
    DataPacket sent = new DataPacket(1, new byte[40], 0, (short) 40, 2, 3);
    sent.buildPacket(0);
    // A second datagram over the same byte array but only 30 of its bytes, cutting into the
    // 40-byte payload, so the parser must give no payload.
    DatagramPacket cut = new DatagramPacket(sent.getPacket().getData(), 30);
    assertEquals(null, new DataPacket(roundTripRaw(cut)).getPayload());
  }

  @Test
  public void anAckNamesThePeerThenQueuedPacketsGoToItOrReceivedOnesComeInOrder() throws Exception {
    LinkedBlockingQueue<NetPacket> delivered = new LinkedBlockingQueue<NetPacket>();
    try (DatagramSocket own = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
      own.setSoTimeout(5000);
      // In this mode both queued packets wait until the ack arrives. The ack is carried from the
      // receiver socket, so the receiver is where the two packets are then sent, 11 before 22.
      ReliableConnection relayed = new ReliableConnection(own, false, delivered::add);
      relayed.queue(new StatusPacket(1, 1, 11));
      relayed.queue(new StatusPacket(1, 2, 22));
      relayed.acknowledged(new AckPacket(carry(new HeaderPacket(1, 0), receiver, own)));
      assertEquals(11, new StatusPacket(receiveOn(receiver)).getValue());
      assertEquals(22, new StatusPacket(receiveOn(receiver)).getValue());

      ReliableConnection direct = new ReliableConnection(own, true, delivered::add);
      // Messages arrive as 3, 1, 2. After the ack for message 3, the delivered queue must hold
      // their values in message order, 11, 22, 33, each polled for up to 5 s.
      for (int messageId : new int[] {3, 1, 2})
        direct.received(new StatusPacket(carry(new StatusPacket(1, messageId, messageId * 11), sender, own)));
      direct.acknowledged(new AckPacket(carry(new HeaderPacket(1, 3), sender, own)));
      for (int value : new int[] {11, 22, 33})
        assertEquals(value, ((StatusPacket) delivered.poll(5, TimeUnit.SECONDS)).getValue());
    }
  }

  static DatagramPacket receiveOn(DatagramSocket socket) throws Exception {
    // Datagrams larger than 1500 bytes would be cut to this buffer's size.
    DatagramPacket received = new DatagramPacket(new byte[1500], 1500);
    socket.receive(received);
    return received;
  }

  static DatagramPacket roundTripRaw(DatagramPacket packet) throws Exception {
    return carry(packet, sender, receiver);
  }
}
