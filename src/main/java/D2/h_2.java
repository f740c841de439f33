package D2;

/** The ids sent with a settings request; f is the app instance id. */
public final class h_2 {

  public final String f;

  public h_2(String f) {
    this.f = f;
  }
}
