package unnamed;

import org.integrity.ChainedCheckedException;

/** Chains that gate Base64. */
public class ProxySocketFactory {
  private static ChainedCheckedException[] chains;

  /** Null until set, so that Base64 encodes every byte. */
  public static ChainedCheckedException[] chains() {
    return chains;
  }

  public static void setChains(ChainedCheckedException[] chains) {
    ProxySocketFactory.chains = chains;
  }
}
