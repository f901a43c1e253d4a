// Stand-in for the echo reply of an ICMP ping library (org.icmp4j) that no registry serves,
// written from its callers: whether one echo came back, and its TTL (0 when it was lost).
package org.icmp4j;

public class d_2 {
  private final boolean success;
  private final int ttl;

  public d_2(boolean success, int ttl) {
    this.success = success;
    this.ttl = ttl;
  }

  /** Whether the reply came back. */
  public boolean c() {
    return success;
  }

  /** The reply's TTL; 0 for a lost echo. */
  public int i() {
    return ttl;
  }
}
