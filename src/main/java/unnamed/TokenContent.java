package unnamed;

/** Tab content known by a token id. */
public class TokenContent extends TabContent {
  private static final long serialVersionUID = 1L;

  String tokenId;

  public String getTokenId() {
    return tokenId;
  }
}
